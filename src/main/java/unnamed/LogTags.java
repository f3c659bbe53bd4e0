/*
 * Two log tag strings, decoded once when the class is first loaded and then shared as constants.
 */
package unnamed;

public class LogTags {
    public static final String TAG_MAIN;
    public static final String TAG_DEBUG;

    static {
        TAG_MAIN = StringDecoder.decode(new byte[]{}, new byte[]{});
        TAG_DEBUG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
