package unnamed;

/**
 * 返回索引
 */
public interface IndexCallback {
    /**
     * 索引
     *
     * @param index 返回索引
     */
    void onResult(int index);
}
