/*
 * Holds SDK build constants: a version code, a debug switch fixed to false, and three strings
 * produced by StringDecoder.decode when the class initializes.
 */
package unnamed;

public final class SdkConstants2 {
    public static final int VERSION_CODE = 3010003;
    public static final boolean DEBUG_ENABLED = false;

    public static final String PRIMARY_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String SECONDARY_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TERTIARY_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
}
