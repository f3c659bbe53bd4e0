/*
 * Volley JSON request built on BaseJsonRequest that gzip-compresses its body and adds one header.
 * Both constructors pass straight through, and the second also forwards retryCount. getBody takes
 * the parent's serialized bytes and returns FileUtils5.gzipCompress of them. getHeaders takes the
 * parent's header map and puts one more entry into it. Each override times itself and prints the
 * elapsed time only above a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class SignedJsonRequest extends BaseJsonRequest {

    public SignedJsonRequest(int method, String url, JSONObject jsonRequest, String postType, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, postType, listener, errorListener);
    }

    public SignedJsonRequest(int method, String url, JSONObject jsonRequest, String postType, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int retryCount) {
        super(method, url, jsonRequest, postType, listener, errorListener, retryCount);
    }

    @Override
    public byte[] getBody() {
        long gstartup_tracer_ts = System.currentTimeMillis();
        byte[] ungzipBody = super.getBody();
        // What goes over the wire is the compressed form, not the JSON bytes the parent built.
        byte[] gzipBody = FileUtils5.gzipCompress(ungzipBody);
        {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
        if (gstartup_tracer_te > 1711434612578L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
        return gzipBody;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long gstartup_tracer_ts = System.currentTimeMillis();
        Map<String, String> headers = super.getHeaders();
        // This writes into the map that super returned, so it depends on that map being mutable;
        // put on an unmodifiable map throws UnsupportedOperationException.
        headers.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        {long gstartup_tracer_te = System.currentTimeMillis() - gstartup_tracer_ts;
        if (gstartup_tracer_te > 1711434612578L) {System.out.println(gstartup_tracer_te + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
        return headers;
    }
}
