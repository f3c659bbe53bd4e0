package unnamed;

public final class CacheConstants {
    public static final int VERSION_CODE = 30002;
    public static final boolean DEBUG = false;

  public static final String KEY_PRIMARY = IllII111l.li1llI1ll(new byte[]{},
          new byte[]{});

  public static final String KEY_SECONDARY = IllII111l.li1llI1ll(new byte[]{},
          new byte[]{});

  public static final String KEY_TERTIARY = IllII111l.li1llI1ll(new byte[]{},
          new byte[]{});
}
