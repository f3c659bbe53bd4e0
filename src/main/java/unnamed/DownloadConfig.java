/*
 * Holds download constants as static fields of a final class. Most string entries are null, a
 * later group is filled by StringDecoder when the class initializes, and a few numeric and boolean
 * values set timing, sizes and logging switches.
 */
package unnamed;

public final class DownloadConfig {

    /**
     * Null is not a compile-time constant, so these fields are not inlined into callers; each read
     * goes through the field and yields null.
     */
    public static final String CONFIG_TEXT_01 = null;
    public static final String CONFIG_TEXT_02 = null;
    public static final String CONFIG_TEXT_03 = null;
    public static final String CONFIG_TEXT_04 = null;
    public static final String CONFIG_TEXT_05 = null;
    public static final String CONFIG_TEXT_06 = null;
    public static final String CONFIG_TEXT_07 = null;
    public static final String CONFIG_TEXT_08 = null;
    public static final String CONFIG_TEXT_09 = null;
    public static final String CONFIG_TEXT_10 = null;
    public static final String CONFIG_TEXT_11 = null;
    public static final String CONFIG_TEXT_12 = null;
    public static final String CONFIG_TEXT_13 = null;
    public static final String CONFIG_TEXT_14 = null;
    public static final String CONFIG_TEXT_15 = null;
    public static final String CONFIG_TEXT_16 = null;
    public static final String CONFIG_TEXT_17 = null;
    public static final String CONFIG_TEXT_18 = null;
    /**
     * 10 * 60 * 1000 = 600,000 ms, which is ten minutes. As a primitive constant it is inlined
     * into calling classes, so changing it means recompiling them.
     */
    public static final long SYNC_INTERVAL_MILLIS = 10 * 60 * 1000;
    public static final int MAX_BATCH_SIZE = 100;
    public static final String CONFIG_TEXT_19 = null;
    public static final String CONFIG_TEXT_20 = null;
    public static final String CONFIG_TEXT_21 = null;
    public static final String CONFIG_TEXT_22 = null;
    public static final String CONFIG_TEXT_23 = null;
    public static final String CONFIG_TEXT_24 = null;
    public static final String CONFIG_TEXT_25 = null;
    public static final String CONFIG_TEXT_26 = null;
    public static final String CONFIG_TEXT_27 = null;
    public static final String CONFIG_TEXT_28 = null;
    public static final String CONFIG_TEXT_29 = null;
    public static final String CONFIG_TEXT_30 = null;
    public static final String CONFIG_TEXT_31 = null;
    public static final String CONFIG_TEXT_32 = null;
    public static final String CONFIG_TEXT_33 = null;
    public static final String CONFIG_TEXT_34 = null;
    /**
     * This is a compile-time false, so the compiler can drop code guarded by an if on this flag;
     * turning it on requires recompiling every user.
     */
    public static final boolean DEBUG_ENABLED = false;
    public static final String CONFIG_TEXT_35 = null;
    public static final String CONFIG_TEXT_36 = null;
    public static final String CONFIG_TEXT_37 = null;
    public static final String CONFIG_TEXT_38 = null;
    public static final String CONFIG_TEXT_39 = null;
    public static final String CONFIG_TEXT_40 = null;
    public static final String CONFIG_TEXT_41 = null;
    public static final String CONFIG_TEXT_42 = null;
    /**
     * Behaves at compile time the same way as DEBUG_ENABLED.
     */
    public static final boolean VERBOSE_ENABLED = false;
    public static final String CONFIG_TEXT_43 = null;
    public static final String CONFIG_TEXT_44 = null;
    public static final String CONFIG_TEXT_45 = null;
    public static final String CONFIG_TEXT_46 = null;
    public static final String CONFIG_TEXT_47 = null;

    /**
     * Each of these runs StringDecoder.decode once, when the class is first initialized. An
     * exception there fails class initialization, and every later use of DownloadConfig fails with
     * it.
     */
    public static final String CONFIG_TEXT_48 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_50 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_51 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_52 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_53 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_54 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_55 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_56 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_57 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_58 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_59 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_60 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_61 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_62 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_TEXT_63 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The odd underscore does not change the value: 250_0000 is 2,500,000. As a boxed Integer it
     * is not inlined. Comparing it with == against another boxed value this large compares
     * references, so use equals or unbox it.
     */
    public static final Integer MAX_CACHE_SIZE = (250_0000);
    /**
     * Boxed Long, not a compile-time constant. It is never null, so auto-unboxing it does not
     * throw.
     */
    public static final Long NO_TIMEOUT = -1L;

    /**
     * Boxed like MAX_CACHE_SIZE, so the same comparison rule applies.
     */
    public static final Integer ERROR_CODE_DEFAULT  = 372;

}
