package unnamed;

public interface StateListener {

    /**
     * 状态发生改变
     * @param loading 是否正在加载中
     */
    void onStateChanged(boolean loading);

    /**
     * 内容就绪
     */
    void onReady();
}
