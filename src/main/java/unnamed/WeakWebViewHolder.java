/*
 * Holds a WebView and an AdPageHost callback through weak references plus a strong Context, so the
 * holder alone does not keep the view or callback alive. The getters return null once a referent
 * has been collected or release has run. release marks the holder destroyed, clears and nulls both
 * references, and drops the context.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WeakWebViewHolder {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public Context context;
    public WeakReference<WebView> webViewRef;
    public WeakReference<AdPageHost> callbackRef;
    /**
     * Only release sets this, and nothing here resets it, so a released holder stays marked as
     * destroyed.
     */
    public boolean destroyed = false;

    public WeakWebViewHolder(Context context, WebView adWebView, AdPageHost weakCallback) {
        this.context = context;
        webViewRef = new WeakReference<>(adWebView);
        this.callbackRef = new WeakReference<>(weakCallback);
    }

    public AdPageHost getCallback() {
        long startTime = System.currentTimeMillis();
        AdPageHost callback = null;
        // callbackRef is null after release, so it is checked before get.
        if (callbackRef != null) {
            callback = callbackRef.get();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612561L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public WebView getWebView() {
        long startTime = System.currentTimeMillis();
        WebView webView = null;
        if (webViewRef != null) {
            webView = webViewRef.get();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612561L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webView;
    }

    public void release() {
        long startTime = System.currentTimeMillis();
        destroyed = true;
        if (webViewRef != null) {
            // Clearing before nulling makes the referent unreachable even through a copy of this
            // public WeakReference held elsewhere.
            this.webViewRef.clear();
            webViewRef = null;
        }
        if (callbackRef != null) {
            this.callbackRef.clear();
            callbackRef = null;
        }
        context = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612561L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
