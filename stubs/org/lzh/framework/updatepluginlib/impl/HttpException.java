// Stand-in for the UpdatePlugin library: an HTTP answer outside 2xx.
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends RuntimeException {
    public final int code;

    public HttpException(int code, String message) {
        super(code + " " + message);
        this.code = code;
    }
}
