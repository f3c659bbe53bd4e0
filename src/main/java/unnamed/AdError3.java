/*
 * Immutable pair of an integer error code and a message; toString joins them with a colon, so code
 * 3 and message "timeout" give "3:timeout".
 */
package unnamed;

/** Error reported to an {@link AdStatusListener}. */
public class AdError3 {
    private final int code;
    private final String message;

    public AdError3(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String errorMsg() {
        return message;
    }

    @Override
    public String toString() {
        return code + ":" + message;
    }
}
