/*
 * Holds one response: a status code, a header map and raw body bytes, all public and mutable.
 */
package unnamed;

import java.util.Map;

public class Response2 {
    public int statusCode;
    public Map<String, String> headers;
    public byte[] body;
    public Response2(int code, Map<String, String> headerMap, byte[] bodyByte) {
        this.statusCode = code;
        this.headers = headerMap;
        this.body = bodyByte;
    }

    /**
     * headers stays null with this constructor.
     */
    public Response2(int i, byte[] bodyByte) {
        this.statusCode = i;
        this.body = bodyByte;
    }
}
