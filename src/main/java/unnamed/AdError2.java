/*
 * Error value built through ValueHolder's constructors, with an optional code and message, and a
 * zero default code.
 */
package unnamed;

/**
 * 广告错误
 */
public class AdError2 extends ValueHolder {
    public static final int DEFAULT_CODE = 0;

    public AdError2() {
        super();
    }

    public AdError2(int code) {
        super(code);
    }

    public AdError2(int code, String message) {
        super(code, message);
    }


}
