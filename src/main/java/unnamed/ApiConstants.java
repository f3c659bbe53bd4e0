/*
 * Holds a version code, a debug switch and three setting strings that are decoded once, when the
 * class is first initialized.
 */
package unnamed;

public final class ApiConstants {
    public static final int VERSION_CODE = 30002;
    public static final boolean DEBUG = false;

 public static final String SETTING_NAME = StringDecoder.decode(new byte[]{},
         new byte[]{});

  public static final String SETTING_PATH = StringDecoder.decode(new byte[]{},
          new byte[]{});

  public static final String SETTING_TAG = StringDecoder.decode(new byte[]{},
          new byte[]{});
}
