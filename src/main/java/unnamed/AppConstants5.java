/*
 * Holds fixed app constants: a debug switch that is off, an integer version code, and three
 * strings that StringDecoder produces when the class initializes.
 */
package unnamed;

public final class AppConstants5 {

    public static final boolean debugEnabled = false;

    public static final String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int versionCode = 5010311;
    public static final String tertiaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
