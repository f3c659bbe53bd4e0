/*
 * Immutable pair of a URL and a parameter map; the map is stored by reference, so the caller's
 * later changes show through getParams.
 */
package unnamed;

import java.util.Map;

/**
 * 请求参数
 */
public class RequestParams {

    private final String url;
    private final Map<String, String> params;

    public RequestParams(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }
}
