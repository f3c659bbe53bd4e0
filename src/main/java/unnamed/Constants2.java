/*
 * Groups shared constants in nested interfaces. LevelCodes holds compile-time ints. The string
 * groups are decoded at run time when their interface is first initialized.
 */
package unnamed;

public interface Constants2 {
    /**
     * Four int levels, 1 to 4, declared out of numeric order. As compile-time constants they are
     * inlined wherever they are used.
     */
    public interface LevelCodes
    {
        int VALUE_2 = 2;
        int VALUE_4 = 4;
        int VALUE_3 = 3;
        int VALUE_1 = 1;
    }

    /**
     * These are not compile-time constants. Each decode runs once, when this nested interface is
     * first initialized, and all readers then share the value.
     */
    public interface ErrorStrings
    {
        String TEXT_A1 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_A2 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_A3 = StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * Fifteen decoded strings, initialized together on first access to any of them.
     */
    public interface LogStrings
    {
        String TEXT_B01 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_B02 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_B03 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_B04 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_B05 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_B06 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_B07 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_B08 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_B09 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_B10 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_B11 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_B12 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_B13 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_B14 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_B15 = StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * Three decoded strings, initialized like the groups above.
     */
    public interface DialogStrings
    {
        String TEXT_C1 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_C2 = StringDecoder.decode(new byte[]{},new byte[]{});
        String TEXT_C3 = StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
