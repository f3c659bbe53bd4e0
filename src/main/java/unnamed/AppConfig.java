/*
 * Build-wide constants read as static fields: a debug flag, an integer version code, a default
 * channel id, and string values each produced by StringDecoder.decode from two byte arrays. The
 * boolean and int fields are compile-time constants, so the compiler copies their values into
 * calling classes. The decoded strings are method results, so they are computed once when
 * AppConfig is first initialized and read from here at run time.
 */
package unnamed;

public final class AppConfig {
    /**
     * Inlined into callers, so changing it needs those callers recompiled too.
     */
    public static final boolean debug = false;
    public static final String valueOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String valueTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String valueThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String valueFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String valueFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String valueSix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String valueSeven = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String valueEight = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String valueNine = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String valueTen = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Also a compile-time constant, inlined wherever it is referenced.
     */
    public static final int versionCode = 5010516;
    public static final String IDENTIFY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String UMENG_PUSH_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String newsChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int DEFAULT_CHANNEL_ID = 0;
}
