/*
 * Volley string request whose parse step decodes the body with the charset name from
 * StringDecoder.decode rather than one from the response headers. It also attaches cache metadata
 * parsed from the headers. The constructors only forward to the Volley base class.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.NetworkResponse;

import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

public class StringRequest extends com.android.volley.toolbox.StringRequest {

    public StringRequest(int method, String url, Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
    }

    public StringRequest(String url, Response.Listener<String> successListener, Response.ErrorListener errorListener) {
        super(url, successListener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long start = System.currentTimeMillis();
        String responseText;
        try {
            byte[] bytes = new byte[]{};
            // Decodes the whole of response.data. If the charset name is unsupported, the catch
            // below decodes it instead.
            responseText = new String(response.data, StringDecoder.decode(bytes, bytes));
        } catch (UnsupportedEncodingException e) {
            // Fall back to the platform default charset
            responseText = new String(response.data);
        }
        // The cache entry from parseCacheHeaders travels with the Response so Volley can store it.
        // This method always yields a success Response, never an error.
        Response<String> apiCallbacks = Response.success(responseText, HttpHeaderParser.parseCacheHeaders(response));
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1711434612578L) {
            byte[] bArr = new byte[]{};
            System.out.println(elapsedTime + StringDecoder.decode(bArr, bArr));
        }
        return apiCallbacks;
    }
}
