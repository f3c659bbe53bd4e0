/*
 * Holds a version code, a debug switch and three key strings that are decoded once at class
 * initialization and shared as static finals.
 */
package unnamed;

public final class CacheConstants {
    public static final int VERSION_CODE = 30002;
    public static final boolean DEBUG = false;

  public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
          new byte[]{});

  public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
          new byte[]{});

  public static final String KEY_TERTIARY = StringDecoder.decode(new byte[]{},
          new byte[]{});
}
