/*
 * Defines three priority constants, LOW 1 to HIGH 3, and hands a wrapped int to ValueHolder.
 */
package unnamed;

/**
 * 优先级定义
 */
public class PriorityLevel extends ValueHolder {

    /**
     * 高优先级
     */
    public static final int HIGH = 3;

    /**
     * 中优先级
     */
    public static final int MEDIUM = 2;

    /**
     * 低优先级
     */
    public static final int LOW = 1;

    public PriorityLevel(int value) {
        super(value);
    }
}
