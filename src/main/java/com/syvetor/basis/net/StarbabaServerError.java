package com.syvetor.basis.net;

import com.android.volley.VolleyError;

/**
 * An error answered by the app's own server; its message is the server's message.
 */
public class StarbabaServerError extends VolleyError {

    public StarbabaServerError() {
    }

    public StarbabaServerError(String exceptionMessage) {
        super(exceptionMessage);
    }
}
