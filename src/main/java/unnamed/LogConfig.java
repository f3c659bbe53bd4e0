/*
 * The log tag and prefix are decoded once, when the class loads, and debug logging is off as a
 * compile-time constant.
 */
package unnamed;

public final class LogConfig {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean debugEnabled = false;
}
