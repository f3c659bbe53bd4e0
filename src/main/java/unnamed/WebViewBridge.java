/*
 * Declares what a WebView helper offers: loading URLs with parameters, and intercepting requests
 * by URL or by WebResourceRequest to supply responses. It also covers injecting scripts, storing
 * values, loading resources, reporting events, enabling or disabling itself, clearing its cache
 * and releasing itself.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebViewBridge {
    void loadUrl(WebView webView, String url, Map<String, String> param);
    
    WebResourceResponse interceptRequest(String url);
    
    void injectScript(WebView webView, String scriptPath);
    
    void setEnabled(boolean enabled);
    
    void clearCache();
    
    void storeValue(String key, String value);
    
    InputStream loadResource(String path);
    
    void reportEvent(String path, Map<String, String> param, String data);
    
    File getCacheFile();
    
    void release();
    
    WebResourceResponse interceptWebRequest(WebResourceRequest request);
}
