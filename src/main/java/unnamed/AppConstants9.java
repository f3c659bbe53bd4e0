/*
 * Holds fixed constants: a debug flag that is off, three strings built by StringDecoder.decode
 * when the class is first loaded, and an integer version number.
 */
package unnamed;

public final class AppConstants9 {
    public static final boolean DEBUG = false;
    public static final String TAG_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String LABEL_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String FORMAT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int VERSION = 3020000;
}
