package unnamed;

public final class ApiConstants {
    public static final int VERSION_CODE = 30002;
    public static final boolean DEBUG = false;

 public static final String SETTING_NAME = IllII111l.li1llI1ll(new byte[]{},
         new byte[]{});

  public static final String SETTING_PATH = IllII111l.li1llI1ll(new byte[]{},
          new byte[]{});

  public static final String SETTING_TAG = IllII111l.li1llI1ll(new byte[]{},
          new byte[]{});
}
