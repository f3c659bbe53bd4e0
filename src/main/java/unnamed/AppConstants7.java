/*
 * Holds app-wide constants: a numeric version code, three string values that StringDecoder
 * computes when the class loads, and a compile-time debug flag.
 */
package unnamed;

public final class AppConstants7 {

    public static final int VERSION_CODE = 3001;

    public static final String PRIMARY_VALUE =  StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TERTIARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;
}
