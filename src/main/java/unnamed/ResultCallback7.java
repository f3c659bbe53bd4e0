package unnamed;

/**
 * 结果回调
 *
 **/
public interface ResultCallback7<T> {
    /**
     * 完成回调
     */
    void onSuccess(T data);
}
