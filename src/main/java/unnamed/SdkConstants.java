/*
 * SDK flags and identifiers; the three strings are not compile-time constants but are decoded once
 * when the class initializes.
 */
package unnamed;

public final class SdkConstants {

    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 5010310;
    public static final String SDK_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SDK_USER_AGENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SDK_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
}
