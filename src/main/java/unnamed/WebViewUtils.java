/*
 * Helpers that set up, track, script and tear down Android WebViews, and that build JSON posts,
 * fill template strings and route URLs. A static list of weak references records every WebView
 * passed to initWebView or addWebView, so setAllBlockNetworkImage can change image loading on each
 * live view without keeping any view alive. Both methods that touch the list are synchronized on
 * the class, so an add and a bulk update never interleave. Other helpers are stateless and take
 * the WebView or DWebView they act on, so callers own each view's lifecycle.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * @describe WebView工具类
 */
public class WebViewUtils {
    /**
     * 所有正在使用中的WebView的弱引用
     */
    private static ArrayList<WeakReference<WebView>> webViews = null;

    /**
     * 所有webView设置是否可以加载网络图片
     * @param blockNetworkImage
     */
    public synchronized static void setAllBlockNetworkImage(boolean blockNetworkImage) {
        // Nothing has been registered yet, so there is nothing to update.
        if (webViews == null) {
            return;
        }

        // Cleared or null references are gathered here and removed after the loop, because
        // removing from the ArrayList inside the for-each would throw
        // ConcurrentModificationException.
        List<WeakReference<WebView>> currentWebViews = new ArrayList();
        for (WeakReference<WebView> webViewWeakReference : webViews) {
            if (webViewWeakReference == null) {
                currentWebViews.add(webViewWeakReference);
                continue;
            }

            WebView webView = webViewWeakReference.get();
            if (webView == null) {
                currentWebViews.add(webViewWeakReference);
                continue;
            }

            WebSettings nowWebViewSettings = webView.getSettings();
            if (nowWebViewSettings != null) {
                nowWebViewSettings.setBlockNetworkImage(blockNetworkImage);
            }
        }
        // Pruning happens only here and in addWebView, so dead entries stay in the list until one
        // of them runs.
        webViews.removeAll(currentWebViews);
    }

    /**
     * Post数据
     * @param webView
     * @param url
     * @param obj
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject obj) {
        // Two decoded keys are set to 0 and a third holds the caller's object. If a put throws,
        // the error is printed and whatever was already put is still posted.
        JSONObject root = new JSONObject();
        try {
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() uses the platform default charset, so the body encoding follows the device.
        byte[] data =  root.toString().getBytes();
        webView.postUrl(url, data);

        // The same URL and bytes are also passed to the analytics helper.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, data);
    }

    /**
     * 移除js接口
     * @param webView
     */
    public static void removeJsInterfaces(WebView webView) {
        // Runs only below API 17; on newer versions this method does nothing.
        if (webView != null && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 释放webView
     * @param webView
     */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        // On API 15 and above the view is first detached from its parent, which is assumed to be a
        // ViewGroup, so it is no longer in a layout when destroyed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
        }

        webView.removeAllViews();

        // Must come last; the view should not be used after destroy().
        webView.destroy();

    }

    /**
     * 填充
     * @param base
     * @param replace
     * @return
     */
    public static String formatString(String base, Object... replace) {
        // Null, blank or no-argument input is returned unchanged.
        if (base == null || TextUtils.isEmpty(base.trim()) || replace == null) {
            return base;
        }

        // Values are inserted after the first character of the first match of the decoded marker;
        // without a match the base is returned as is.
        int index = base.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index == -1) {
            return base;
        }

        // For example, with a match at index 5, characters 0 to 5 are kept, the values follow,
        // then the text from index 6 on.
        StringBuffer sb = new StringBuffer();
        sb.append(base.substring(0, index + 1));
        int appendIndex = 0;
        // Null arguments are skipped and do not count, so for (null, 3, "x") the 3 is written bare
        // and the separator goes only before the wrapped "x".
        for (Object object: replace) {
            if (object != null) {
                Object append = object;
                if (object instanceof String) {
                    // String values get a decoded prefix and suffix around them; other types use
                    // their toString form.
                    append = StringDecoder.decode(new byte[]{}, new byte[]{}) + append
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (appendIndex == 0) {
                    sb.append(append);
                } else {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(append);
                }
                appendIndex++;
            }
        }
        sb.append(base.substring(index + 1, base.length()));
        return sb.toString();
    }

    //调用js代码
    public static void evaluateScript(DWebView dWebView, String script) {
        if (dWebView == null || script == null) {
            return;
        }

        try {
            // Blank scripts are skipped, and evaluation errors are printed, not thrown.
            if (!TextUtils.isEmpty(script.trim())) {
                dWebView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化设置WebView
     * @param context
     * @param webView
     * @param debug
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(Context context, WebView webView, boolean debug) {
        if (webView == null || context == null) {
            return;
        }
        // Only the application context is kept, so the database directory does not depend on an
        // Activity.
        context = context.getApplicationContext();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        // JavaScript, DOM storage, databases and file access are turned on, while universal access
        // from file URLs is turned off.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);

        settings.setDomStorageEnabled(true);

        // 设置html允许手动缩放
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        String dir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath();
        settings.setDatabasePath(dir);
        settings.setGeolocationEnabled(true);
        // Fixed at 100 percent so page text does not scale with the system font setting.
        settings.setTextZoom(100);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Registering the view lets later setAllBlockNetworkImage calls reach it.
        addWebView(webView);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Runs last; it only has an effect below API 17.
        removeJsInterfaces(webView);
    }

    /**
     * 验证结果参数结果
     * @param webView
     * @param script
     * @param valueCallback
     */
    public static void checkScriptResult(WebView webView, String script, final ValueCallback<Boolean> valueCallback) {
        // An empty or null script reports false at once when there is a callback.
        if (TextUtils.isEmpty(script) && valueCallback != null) {
            valueCallback.onReceiveValue(false);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // replaceAll treats the decoded patterns as regular expressions; every match is
                // stripped before the script goes into the template.
                script = script.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                script = script.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The script is placed twice into the decoded format template, and the JavaScript
                // result string is compared in the callback.
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), script, script), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (valueCallback != null) {
                            // The callback gets true only when the result equals the decoded
                            // expected value exactly.
                            valueCallback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), s));
                        }
                    }
                });
            } catch (Exception e) {
                if (valueCallback != null) {
                    // When evaluation throws, and below KitKat where evaluateJavascript does not
                    // exist, the check reports true instead of false.
                    valueCallback.onReceiveValue(true);
                }
            }
        } else {
            if (valueCallback != null) {
                valueCallback.onReceiveValue(true);
            }
        }
    }

    public static void postEvent(int code, String msg) {
        // Null messages are dropped, so subscribers never get an event with a null message.
        if (msg == null) {
            return;
        }
        WebViewEvent event = new WebViewEvent(code, msg);
        EventBus.getDefault().post(event);
    }

    /**
     * 新增WebView弱引用
     * @param webView
     */
    public synchronized static void addWebView(WebView webView) {
        // Duplicates are found by identity; if the view is already present the method returns
        // before pruning, so dead entries stay until a later call.
        if (webView == null) {
            return;
        }
        if (webViews == null) {
            webViews = new ArrayList<>();
        }
        List<WeakReference<WebView>> currentWebViews = new ArrayList();
        for (WeakReference<WebView> webViewWeakReference : webViews) {
            if (webViewWeakReference == null) {
                currentWebViews.add(webViewWeakReference);
                continue;
            }

            if (webViewWeakReference.get() == null) {
                currentWebViews.add(webViewWeakReference);
                continue;
            }

            if (webViewWeakReference.get() == webView) {
                return;
            }
        }

        webViews.removeAll(currentWebViews);

        webViews.add(new WeakReference<WebView>(webView));
    }

    /**
     * 打开URL
     * @param context
     * @param url
     * @return
     */
    public static boolean openUrl(Context context, String url) {

        // Returns false only for these two prefixes; special schemes return true without opening
        // anything.
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        } else if (isSpecialScheme(url)) {
            return true;
        } else {
            // Any other URL is sent in an Intent with the decoded action. Launch failures are
            // swallowed and true is still returned.
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);

            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * 填充单个参数
     * @param base
     * @param replace
     * @return
     */
    public static String fillPlaceholder(String base, Object replace) {
        // Same insertion rule as formatString but with one value, so no separator is needed.
        if (base == null || TextUtils.isEmpty(base.trim()) || replace == null) {
            return base;
        }

        int index = base.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (index == -1) {
            return base;
        }

        Object append = replace;
        if (replace instanceof String) {
            append = StringDecoder.decode(new byte[]{}, new byte[]{}) + append
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // For a match at index 2 in "abcdef" and a value v, the result is "abc" + v + "def".
        base = base.substring(0, index + 1) + append + base.substring(index + 1, base.length());
        return base;
    }

    /**
     * Null counts as special, so openUrl returns true for it without building an Intent; otherwise
     * the URL must start with one of four decoded prefixes.
     */
    private static boolean isSpecialScheme(String urlStr) {
        if (urlStr == null) {
            return true;
        }

        if (urlStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        } else if (urlStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        } else if (urlStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }

        return urlStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
