/*
 * Groups the application's shared constants into nested interfaces: three groups of string keys
 * with 25, 10 and 3 entries, and one group of four int codes. Interface fields are implicitly
 * public, static and final, so callers read them directly, as in AppConstants3.StringKeysA.keyA01,
 * without any instance.
 */
package unnamed;

/**
 * 应用层常量定义
 */
public interface AppConstants3 {

    /**
     * Each key is produced by a StringDecoder.decode call when this interface is initialized, so
     * the values are not compile-time constants. They cannot be used as switch case labels, and
     * the first read of any one key runs every decode call in this group.
     */
    interface StringKeysA {
        String keyA01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyA25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This nested interface is initialized on its own, separately from StringKeysA, so reading one
     * group does not run the other group's decode calls.
     */
    interface StringKeysB {
        String keyB01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyB10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The same rule holds for this group of three: its decode calls run on the first read of any
     * of its keys, not when the outer interface is loaded.
     */
    interface StringKeysC {
        String keyC01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyC02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyC03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Unlike the string keys, these are compile-time constants, so their values are copied into
     * calling code when it is compiled. Changing one requires recompiling every class that uses
     * it; otherwise callers keep the old number.
     */
    interface IntCodes {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
    }
}
