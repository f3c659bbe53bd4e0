/*
 * Configures DWebView instances and helps load, navigate and script them. setupWebView and
 * initWebView apply two different settings profiles. initWebView also registers the view in a
 * static list of weak references, and setBlockNetworkImage later walks that list to toggle image
 * loading; both take the class lock. normalizeUrl turns user input into either a URL that matches
 * a decoded pattern or a search URL, and handleUrlIntent decides which URLs are handed to other
 * apps as intents. The script helpers all go through runJs, which chooses evaluateJavascript or
 * loadUrl depending on the API level.
 */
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

    /**
     * buildSearchUrl returns this when the charset name is rejected, so callers still get a string
     * instead of an exception.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A null input yields false. Otherwise the result is true when either of two decoded
     * substrings occurs anywhere in the string.
     */
    public static boolean containsKeyword(String str) {
        return str != null && (str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * A null URL counts as special, so handleUrlIntent returns true for it without launching
     * anything. Otherwise the result is true when the URL starts with any of four decoded
     * prefixes.
     */
    private static boolean isSpecialScheme(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The pattern is recompiled on every call, and both the pattern and the input are trimmed, so
     * surrounding whitespace never changes the outcome. matches() requires the whole string to fit
     * the pattern. A null input throws NullPointerException at trim.
     */
    public static boolean matchesPattern(String input) {
        boolean matches = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim()).matcher(input.trim()).matches();
        return matches ? true : matches;
    }

    /**
     * URL-encodes the query with a decoded charset name and appends it to a decoded base string.
     * The checked encoding exception falls back to fallbackUrl.
     */
    public static String buildSearchUrl(@NonNull String query) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(query, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return fallbackUrl;
        }
    }

    /**
     * The prefix test looks at the original input, but the pattern check sees the possibly
     * prefixed string. Input that fails the pattern is treated as a search query and sent to
     * buildSearchUrl.
     */
    public static String normalizeUrl(@NonNull String input) {
        if (input.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            input = StringDecoder.decode(new byte[]{}, new byte[]{}) + input;
        }
        return matchesPattern(input) ? input : buildSearchUrl(input);
    }

    /**
     * On KitKat and above, the script is run with a decoded prefix through evaluateJavascript,
     * with no result callback. Older versions load it as a URL with a decoded prefix and also
     * report that load through SensorsDataAutoTrackHelper.loadUrl2.
     */
    private static void runJs(DWebView dWebView, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dWebView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
            return;
        }
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
        dWebView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(dWebView, url);
    }

    /**
     * dispatchJsEventA, dispatchJsEventB and callJsFunction differ only in the decoded script they
     * pass to runJs.
     */
    public static void dispatchJsEventA(DWebView dWebView) {
        runJs(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void dispatchJsEventB(DWebView dWebView) {
        runJs(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void callJsFunction(DWebView dWebView) {
        runJs(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The flag chooses which of two decoded scripts is run.
     */
    public static void callJsWithFlag(DWebView dWebView, boolean z) {
        if (z) {
            runJs(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runJs(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns early on a null view. It also returns if getSettings returns null, which leaves the
     * chrome client and overscroll mode set but no settings applied. Compared with initWebView,
     * this profile denies file access, disables the database and geolocation, turns off
     * overscroll, and installs a client that forwards to pageListener. It does not register the
     * view, so setBlockNetworkImage never reaches it.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView dWebView, boolean debuggable, final PageListener pageListener) {
        if (dWebView == null) {
            return;
        }
        dWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static, so the flag applies to every WebView in
            // the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(debuggable);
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
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJsInterfaces(dWebView);
        // The user agent string is read after the settings above are applied and is passed to
        // DeviceInfo.setOverrideId.
        DeviceInfo.setOverrideId(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
        dWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // The listener is notified before the superclass handler runs.
                PageListener listener = pageListener;
                if (listener != null) {
                    listener.onPageFinished2(webView, url);
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returns true, which stops this WebView from loading the URL, only when a
                // listener exists and claims the URL. Otherwise the default handling decides.
                PageListener listener = pageListener;
                if (listener == null || !listener.shouldOverrideUrl(webView, url)) {
                    return super.shouldOverrideUrlLoading(webView, url);
                }
                return true;
            }
        });
    }

    /**
     * context must be non-null because getDir is called on it. Unlike setupWebView, this profile
     * allows file access, enables the database and geolocation, and calls addWebViewReference, so
     * setBlockNetworkImage can toggle images on this view later.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, DWebView dWebView, boolean debuggable) {
        if (dWebView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debuggable);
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
        // getDir creates the named app-private directory if it is missing (mode 0 is
        // MODE_PRIVATE), and its path becomes the database location.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());
        settings.setGeolocationEnabled(true);
        addWebViewReference(dWebView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        removeJsInterfaces(dWebView);
        SensorsTracker.enableWebViewTracking(dWebView);
        DeviceInfo.setOverrideId(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Wraps the given object under one decoded key, next to two decoded keys set to 0, and posts
     * the UTF-8 JSON text as the request body. If a put throws, the error is printed and whatever
     * was already added is posted anyway. The post is also reported through
     * SensorsDataAutoTrackHelper.postUrl2.
     */
    public static void postJsonPayload(WebView webView, String url, JSONObject jSONObject) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] bytes = payload.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, bytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
    }

    /**
     * A false result tells the caller that no history step was taken, so it can apply its own back
     * handling instead.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    // Non-web URLs are handed to the system; web URLs are only opened externally for one suffix.
    public static boolean handleUrlIntent(Context context, String url) {
        // URLs with either decoded prefix are treated as web URLs. Any other URL starts an
        // activity with a decoded action, unless isSpecialScheme matches it. Launch failures, such
        // as no matching activity, are swallowed, and the method still returns true.
        boolean startsWith = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean handled = false;
        if (!startsWith && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (isSpecialScheme(url)) {
                return true;
            }
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception unused) {
            }
            return true;
        }
        // A web URL leaves the WebView only when it ends with the decoded suffix. The method
        // returns true only if startActivity did not throw.
        if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
                handled = true;
            } catch (Exception unused2) {
            }
        }
        return handled;
    }

    /**
     * A null view, a null script, or a script that is empty or only whitespace is a no-op. Any
     * exception thrown during evaluation is printed rather than propagated.
     */
    public static void evaluateScript(BaseWebView baseWebView, String script) {
        try {
            if (baseWebView == null || script == null || TextUtils.isEmpty(script.trim())) {
                return;
            }
            baseWebView.evaluateJavascript(script);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only below API 17. From JELLY_BEAN_MR1 on it returns at once, and there it removes
     * three decoded interface names.
     */
    public static void removeJsInterfaces(WebView webView) {
        if (webView == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The view is detached from its parent before removeAllViews and destroy. The cast expects the
     * parent to be a ViewGroup.
     */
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

    /**
     * Under the class lock, cleared references are collected, and the method returns early if the
     * view is already listed; that path skips pruning. So a view appears at most once. Example:
     * with [A, cleared, B], adding C gives [A, B, C], while adding A again leaves the list
     * unchanged.
     */
    public static void addWebViewReference(DWebView dWebView) {
        if (dWebView == null) {
            return;
        }
        synchronized (WebViewUtils2.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            // Stale entries are removed after the loop, not inside it, because removing from an
            // ArrayList while iterating over it would throw ConcurrentModificationException.
            ArrayList staleRefs = new ArrayList();
            Iterator<WeakReference<DWebView>> it = webViewRefs.iterator();
            while (it.hasNext()) {
                WeakReference<DWebView> next = it.next();
                if (next == null) {
                    staleRefs.add(next);
                } else if (next.get() == null) {
                    staleRefs.add(next);
                } else if (next.get() == dWebView) {
                    return;
                }
            }
            webViewRefs.removeAll(staleRefs);
            webViewRefs.add(new WeakReference<>(dWebView));
        }
    }

    /**
     * Does nothing until some view has been registered. In one pass it applies the flag to every
     * live registered view and prunes the cleared references.
     */
    public static void setBlockNetworkImage(boolean block) {
        synchronized (WebViewUtils2.class) {
            if (webViewRefs == null) {
                return;
            }
            ArrayList staleRefs = new ArrayList();
            Iterator<WeakReference<DWebView>> it = webViewRefs.iterator();
            while (it.hasNext()) {
                WeakReference<DWebView> next = it.next();
                if (next == null) {
                    staleRefs.add(next);
                } else {
                    DWebView dWebView = next.get();
                    if (dWebView == null) {
                        staleRefs.add(next);
                    } else {
                        WebSettings settings = dWebView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(block);
                        }
                    }
                }
            }
            webViewRefs.removeAll(staleRefs);
        }
    }

    /**
     * setupWebView's client calls these methods. Returning true from shouldOverrideUrl stops the
     * WebView from loading that URL.
     */
    public interface PageListener {
        void onPageFinished2(WebView webView, String url);

        boolean shouldOverrideUrl(WebView webView, String url);
    }
}
