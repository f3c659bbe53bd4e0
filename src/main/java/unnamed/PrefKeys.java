/*
 * Preference key names for user and session, decoded when the class loads, plus a compile-time
 * release flag that is false.
 */
package unnamed;

public final class PrefKeys {
    public static final boolean IS_RELEASE = false;
    public static final String KEY_USER;
    public static final String KEY_SESSION;

    static {
        KEY_USER = StringDecoder.decode(new byte[]{}, new byte[]{});
        KEY_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});

    }
}
