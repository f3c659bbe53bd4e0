/*
 * Holds a debug flag, a request code and three strings that are decoded once, when the class is
 * initialized.
 */
package unnamed;

public final class AppConstants13 {
    public static final boolean DEBUG = false;
    public static final int REQUEST_CODE = 3001;
    public static final String ENCODED_A = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String ENCODED_B = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    public static final String ENCODED_C = StringDecoder.decode(
            new byte[]{}, new byte[]{});
}
