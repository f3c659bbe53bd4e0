/*
 * Lazily created singleton that passes web handling calls on to a WebViewBridge taken from a
 * DelegateSource. Each override reads the bridge field once into a local. When no bridge has been
 * set, it does nothing or returns null, so nothing reaches a bridge until setDelegate has run.
 * clearCache is the exception: it ignores the bridge and asks AssetPreloader's instance to
 * preload.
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

public class WebCacheProxy extends DelegatingWebHandler {
    /**
     * Volatile, for the double-checked locking in getInstance2.
     */
    private static volatile WebCacheProxy instance2 = null;
    /**
     * Stays null until setDelegate gets a non-null source; a null source keeps whatever bridge was
     * set before.
     */
    private WebViewBridge delegate2;

    public static WebCacheProxy getInstance2() {
        if (instance2 == null) {
            synchronized (WebCacheProxy.class) {
                if (instance2 == null) {
                    instance2 = new WebCacheProxy();
                }
            }
        }
        return instance2;
    }

    public void setDelegate(BridgeFactory.DelegateSource delegate) {
        if (delegate != null) {
            delegate2 = delegate.getBridge();
        }
    }

    @Override
    public void reportEvent(String eventId, Map<String, String> params, String label) {
        // Copying the field to a local means the null check and the call use the same bridge even
        // if setDelegate replaces it in between.
        WebViewBridge bridge = delegate2;
        if (bridge == null) {
            return;
        }
        bridge.reportEvent(eventId, params, label);
    }

    @Override
    public InputStream loadResource(String path) {
        WebViewBridge bridge = delegate2;
        if (bridge == null) {
            return null;
        }
        return bridge.loadResource(path);
    }

    @Override
    public void injectScript(WebView view, String script) {
        WebViewBridge bridge = delegate2;
        if (bridge == null) {
            return;
        }
        bridge.injectScript(view, script);
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        WebViewBridge bridge = delegate2;
        if (bridge == null) {
            return null;
        }
        return bridge.interceptRequest(url);
    }

    @Override
    public void setEnabled(boolean enabled) {
        WebViewBridge bridge = delegate2;
        if (bridge == null) {
            return;
        }
        bridge.setEnabled(enabled);
    }

    @Override
    public File getCacheFile() {
        WebViewBridge bridge = delegate2;
        if (bridge == null) {
            return null;
        }
        return bridge.getCacheFile();
    }

    @Override
    public void clearCache() {
        // Ignores the bridge and starts a preload on AssetPreloader instead of clearing anything
        // through the delegate.
        AssetPreloader.getInstance().preload();
    }

    @Override
    public void storeValue(String key, String value) {
        WebViewBridge bridge = delegate2;
        if (bridge == null) {
            return;
        }
        bridge.storeValue(key, value);
    }

    /**
     * WebResourceRequest exists only from API 21, hence the Lollipop target.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse interceptWebRequest(WebResourceRequest request) {
        WebViewBridge bridge = delegate2;
        if (bridge == null) {
            return null;
        }
        return bridge.interceptWebRequest(request);
    }

    @Override
    public void release() {
        WebViewBridge bridge = delegate2;
        if (bridge == null) {
            return;
        }
        bridge.release();
    }

    @Override
    public void loadUrl(WebView view, String url, Map<String, String> params) {
        WebViewBridge bridge = delegate2;
        if (bridge == null) {
            return;
        }
        bridge.loadUrl(view, url, params);
    }
}
