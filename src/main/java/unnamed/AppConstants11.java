/*
 * Holds static constants: a debug flag, three preference-related strings decoded by
 * StringDecoder.decode when the class initializes, and an integer request code.
 */
package unnamed;

public final class AppConstants11 {

    /** 调试模式 */
    public static final boolean DEBUG_MODE = false;

    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String PREF_FILE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 请求码
     */
    public static final int REQUEST_CODE = 0xBB9;
}
