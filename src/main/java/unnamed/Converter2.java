package unnamed;

/**
 * 类型转换接口
 *
 * @param <T> 目标类型
 * @param <R> 源类型
 */
public interface Converter2<T, R> {
    /**
     * 执行类型转换
     *
     * @param source 源对象
     * @return 转换后的目标对象
     */
    T apply(R source);
}
