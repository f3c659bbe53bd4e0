/*
 * Provides twenty-eight public string constants, each computed by StringDecoder.decode in
 * declaration order while the class initializes, which happens on first access to any of them.
 */
package unnamed;

/**
 * If any decode call throws, class initialization fails with ExceptionInInitializerError, and
 * later accesses to the class throw NoClassDefFoundError.
 */
public class StringConstants {


    /**
     * These are method results, not constant expressions, so they can't be used as switch case
     * labels or annotation values.
     */
    public static final String CONST_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONST_28 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
