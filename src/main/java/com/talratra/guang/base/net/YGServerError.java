/*
 * A Volley error carrying a server result code and message. Both start unset, as 0 and null, and
 * are filled in through setters after construction.
 */
package com.talratra.guang.base.net;

import com.android.volley.VolleyError;

/**
 * 服务端返回的业务错误 (结果码非 0)
 */
public class YGServerError extends VolleyError {
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns this field instead of Throwable's detail message, so the result is null until
     * setMessage runs.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
