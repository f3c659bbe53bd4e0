/*
 * Holds fixed settings: a numeric code, a debug flag set to false, and three string keys that
 * StringDecoder.decode computes once when the class initializes.
 */
package unnamed;

public final class AppConfig4 {
    /**
     * These two primitive values are compile-time constants, so code that reads them keeps a
     * copied value until it is recompiled. The decoded strings below are read at run time instead.
     */
    public static final int errorCodeValue = 30042;
    public static final boolean debugEnabled = false;
    public static final String configKey01 = StringDecoder.decode(new byte[] {},
         new byte[] {});
    public static final String configKey02 = StringDecoder.decode(new byte[] {},
         new byte[] {});
    public static final String configKey03 = StringDecoder.decode(new byte[] {},
         new byte[] {});

}
