package unnamed;

/**
 * Marker4
 * 标记接口
 * Description: 不声明任何方法的标记接口
 */
public interface Marker4 {
}
