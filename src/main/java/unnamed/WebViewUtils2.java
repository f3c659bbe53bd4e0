package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils2 {

    // Weakly held views whose image loading can be toggled together.
    private static ArrayList<WeakReference<DWebView>> webViewRefs;

    public static final String fallbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean containsKeyword(String str) {
        return str != null && (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private static boolean isSpecialScheme(String str) {
        if (str == null) {
            return true;
        }
        if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean matchesPattern(String str) {
        boolean matches = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim()).matcher(str.trim()).matches();
        return matches ? true : matches;
    }

    public static String buildSearchUrl(@NonNull String str) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return fallbackUrl;
        }
    }

    public static String normalizeUrl(@NonNull String str) {
        if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        }
        return matchesPattern(str) ? str : buildSearchUrl(str);
    }

    private static void runJs(DWebView dWebView, String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dWebView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, null);
            return;
        }
        String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        dWebView.loadUrl(str2);
        SensorsDataAutoTrackHelper.loadUrl2(dWebView, str2);
    }

    public static void dispatchJsEventA(DWebView dWebView) {
        runJs(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void dispatchJsEventB(DWebView dWebView) {
        runJs(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void callJsFunction(DWebView dWebView) {
        runJs(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void callJsWithFlag(DWebView dWebView, boolean z) {
        if (z) {
            runJs(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runJs(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView dWebView, boolean z, final PageListener pageListener) {
        if (dWebView == null) {
            return;
        }
        dWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(z);
        }
        dWebView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = dWebView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        removeJsInterfaces(dWebView);
        DeviceInfo.setOverrideId(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
        dWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                PageListener pageListener2 = pageListener;
                if (pageListener2 != null) {
                    pageListener2.onPageFinished2(webView, str);
                }
                super.onPageFinished(webView, str);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                PageListener pageListener2 = pageListener;
                if (pageListener2 == null || !pageListener2.shouldOverrideUrl(webView, str)) {
                    return super.shouldOverrideUrlLoading(webView, str);
                }
                return true;
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, DWebView dWebView, boolean z) {
        if (dWebView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(z);
        }
        dWebView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = dWebView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        settings.setGeolocationEnabled(true);
        addWebViewReference(dWebView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        removeJsInterfaces(dWebView);
        SensorsTracker.enableWebViewTracking(dWebView);
        DeviceInfo.setOverrideId(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    public static void postJsonPayload(WebView webView, String str, JSONObject jSONObject) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] bytes = jSONObject2.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(str, bytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, str, bytes);
    }

    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    // Non-web URLs are handed to the system; web URLs are only opened externally for one suffix.
    public static boolean handleUrlIntent(Context context, String str) {
        boolean startsWith = str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean handled = false;
        if (!startsWith && !str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (isSpecialScheme(str)) {
                return true;
            }
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(str)));
            } catch (Exception unused) {
            }
            return true;
        }
        if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(str)));
                handled = true;
            } catch (Exception unused2) {
            }
        }
        return handled;
    }

    public static void evaluateScript(BaseWebView baseWebView, String str) {
        try {
            if (baseWebView == null || str == null || TextUtils.isEmpty(str.trim())) {
                return;
            }
            baseWebView.evaluateJavascript(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeJsInterfaces(WebView webView) {
        if (webView == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static void addWebViewReference(DWebView dWebView) {
        if (dWebView == null) {
            return;
        }
        synchronized (WebViewUtils2.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            ArrayList arrayList = new ArrayList();
            Iterator<WeakReference<DWebView>> it = webViewRefs.iterator();
            while (it.hasNext()) {
                WeakReference<DWebView> next = it.next();
                if (next == null) {
                    arrayList.add(next);
                } else if (next.get() == null) {
                    arrayList.add(next);
                } else if (next.get() == dWebView) {
                    return;
                }
            }
            webViewRefs.removeAll(arrayList);
            webViewRefs.add(new WeakReference<>(dWebView));
        }
    }

    public static void setBlockNetworkImage(boolean z) {
        synchronized (WebViewUtils2.class) {
            if (webViewRefs == null) {
                return;
            }
            ArrayList arrayList = new ArrayList();
            Iterator<WeakReference<DWebView>> it = webViewRefs.iterator();
            while (it.hasNext()) {
                WeakReference<DWebView> next = it.next();
                if (next == null) {
                    arrayList.add(next);
                } else {
                    DWebView dWebView = next.get();
                    if (dWebView == null) {
                        arrayList.add(next);
                    } else {
                        WebSettings settings = dWebView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(z);
                        }
                    }
                }
            }
            webViewRefs.removeAll(arrayList);
        }
    }

    public interface PageListener {
        void onPageFinished2(WebView webView, String str);

        boolean shouldOverrideUrl(WebView webView, String str);
    }
}
