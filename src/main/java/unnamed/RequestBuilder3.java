/*
 * Collects a request's URL, method, parameters and headers through chainable setters. The method
 * defaults to GET.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder3 {

    private String url;
    private Map<String, String> params;
    private Map<String, String> headers;

    private String method = "GET";

    /**
     * Keeps the caller's map itself, so later edits through getParams change that same map.
     */
    public RequestBuilder3 setParams(Map<String, String> params){
        this.params = params;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public RequestBuilder3 setMethod(String method) {
        this.method = method;
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Creates the map on first read, so callers can add headers to the returned map without
     * setting one first. After setHeaders(null), the next read creates a new empty map.
     */
    public Map<String, String> getHeaders() {
        if(headers == null){
            headers = new HashMap<>();
        }
        return headers;
    }

    public RequestBuilder3 setUrl(String url){
        this.url = url;
        return this;
    }

    public Map<String, String> getParams() {
        if(params == null){
            params = new HashMap<>();
        }
        return params;
    }

    public RequestBuilder3 setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }
}
