package unnamed;

/**
 * 操作结果回调
 */
public interface ResultCallback12 extends Cancellable {
    /**
     * 操作结果
     */
    void onResult();
}
