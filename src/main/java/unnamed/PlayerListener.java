package unnamed;

/**
 * 播放器监听器，列出常见回调事件。
 */
public interface PlayerListener {

    /**
     * 播放开始回调。
     */
    void onStart();

    /**
     * 播放完成回调。
     */
    void onCompletion();

    /**
     * 播放错误回调。
     *
     * @param code    错误码
     * @param message 错误信息
     */
    void onError(int code, String message);

    /**
     * 页面关闭回调。
     */
    void onPageClose();

    /**
     * 播放暂停回调。
     */
    void onPause();

    /**
     * 播放进行中回调。
     */
    void onPlay();
}
