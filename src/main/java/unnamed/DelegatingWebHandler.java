/*
 * A lazily created singleton that implements WebViewBridge by forwarding calls to a delegate
 * bridge taken from a BridgeFactory.DelegateSource. Until bindDelegateSource supplies a delegate,
 * the void methods do nothing and the methods with results return null. Each forwarding method
 * reads the delegate field once into a local, so its null check and its call see the same
 * reference even if a rebind happens in between. clearCache is the exception: it ignores the
 * delegate and calls AssetLoader's preload instead.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class DelegatingWebHandler implements WebViewBridge {

    private WebViewBridge delegate;
    /**
     * This field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile DelegatingWebHandler instance;


    public static DelegatingWebHandler getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (DelegatingWebHandler.class) {
                if (instance == null) {
                    instance = new DelegatingWebHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void reportEvent(String eventType, Map<String, String> dataParams, String sourcePageKey) {
        WebViewBridge current = delegate;
        if (current == null) return;
        current.reportEvent(eventType, dataParams, sourcePageKey);
    }

    @Override
    public InputStream loadResource(String templateName) {
        WebViewBridge current = delegate;
        if (current == null) return null;
        return current.loadResource(templateName);
    }

    @Override
    public void injectScript(WebView webView, String script) {
        WebViewBridge current = delegate;
        if (current == null) return;
        current.injectScript(webView, script);
    }

    @Override
    public WebResourceResponse interceptRequest(String requestUrl) {
        WebViewBridge current = delegate;
        if (current == null) return null;
        return current.interceptRequest(requestUrl);
    }

    @Override
    public void setEnabled(boolean enabled) {
        WebViewBridge current = delegate;
        if (current == null) return;
        current.setEnabled(enabled);
    }

    @Override
    public File getCacheFile() {
        WebViewBridge current = delegate;
        if (current == null) return null;
        return current.getCacheFile();
    }

    /**
     * A null source is ignored and keeps the current delegate. A non-null source replaces the
     * delegate with whatever getBridge returns, and a null there turns forwarding off again.
     */
    public void bindDelegateSource(BridgeFactory.DelegateSource source) {
        if (source != null) {
            delegate = source.getBridge();
        }
    }

    @Override
    public void clearCache() {
        AssetLoader.getInstance().preload();
    }

    @Override
    public void storeValue(String key, String value) {
        WebViewBridge current = delegate;
        if (current == null) return;
        current.storeValue(key, value);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse interceptWebRequest(WebResourceRequest request) {
        WebViewBridge current = delegate;
        if (current == null) return null;
        return current.interceptWebRequest(request);
    }

    @Override
    public void release() {
        WebViewBridge current = delegate;
        if (current == null) return;
        current.release();
    }

    @Override
    public void loadUrl(WebView webView, String targetUrl, Map<String, String> headers) {
        WebViewBridge current = delegate;
        if (current == null) return;
        current.loadUrl(webView, targetUrl, headers);
    }
}
