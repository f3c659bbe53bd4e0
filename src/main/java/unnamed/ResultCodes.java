/*
 * Shared result constants: string values decoded by StringDecoder when the class is initialized,
 * mixed with plain int codes.
 */
package unnamed;

public class ResultCodes {
    /**
     * Each string field is computed at class initialization, so the first read of any of them runs
     * every decode call in this class, in declaration order.
     */
    public static final String ENCODED_STRING_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Int fields with literal initializers are compile-time constants: callers inline the value,
     * reading one does not initialize this class, and changing one requires recompiling those
     * callers.
     */
    public static final int ERROR_CODE_NEG500 = -500;
    public static final String ENCODED_STRING_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int ERROR_CODE_503 = 503;
    public static final String ENCODED_STRING_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int ERROR_CODE_506 = 506;
    public static final int ERROR_CODE_507 = 507;
    public static final int ERROR_CODE_515 = 515;
    public static final String ENCODED_STRING_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int ERROR_CODE_701 = 701;
    public static final String ENCODED_STRING_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Decoded strings are not compile-time constants, so unlike the int codes they cannot serve as
     * switch case labels.
     */
    public static final String ENCODED_STRING_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
