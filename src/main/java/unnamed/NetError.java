package unnamed;

import com.android.volley.VolleyError;

/** Failure of a server call: a code (the HTTP status when there is one) and a message. */
public class NetError {

    private final int code;
    private final String message;

    public NetError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static NetError fromVolleyError(VolleyError error) {
        if (error == null) return new NetError(-1, null);
        int code = error.networkResponse != null ? error.networkResponse.statusCode : -1;
        return new NetError(code, error.getMessage());
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() { return code + " " + message; }
}
