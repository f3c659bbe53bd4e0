/*
 * Holds a log prefix and a key salt, both decoded once when the class loads, plus a compile-time
 * debug switch that is off.
 */
package unnamed;

public final class DebugFlags2 {
    public static final String PREFIX_LOG;
    public static final String KEY_SALT;
    public static final boolean DEBUG_ENABLED = false;

    static {
        PREFIX_LOG = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_SALT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


}
