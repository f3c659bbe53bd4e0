package unnamed;

/**
 * 广告状态监听器接口
 * 用于监听广告的状态变化
 */
public interface AdStateListener {
    /**
     * 空闲状态,未加载
     */
    int STATE_IDLE = 1;
    /**
     * 加载中状态
     */
    int STATE_LOADING = 2;
    /**
     * 已加载状态
     */
    int STATE_LOADED = 3;

    /**
     * 广告状态变化回调
     *
     * @param state 当前广告状态，可能的值：STATE_IDLE, STATE_LOADING, STATE_LOADED
     */
    void onStateChanged(int state);
}
