/*
 * Holds an int value in ValueHolder and defines two type constants, 1 and 2.
 */
package unnamed;

/**
 * 整数类型的模型
 */
public class IntegerModelItem extends ValueHolder<Integer> {

    /**
     * 一级类型
     */
    public static final int TYPE_PRIMARY = 1;
    /**
     * 二级类型
     */
    public static final int TYPE_SECONDARY = TYPE_PRIMARY + 1;

    /**
     * The int is autoboxed to Integer for the holder.
     */
    public IntegerModelItem(int value) {
        super(value);
    }
}
