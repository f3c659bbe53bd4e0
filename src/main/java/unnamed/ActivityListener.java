package unnamed;

public interface ActivityListener {

    /**
     * 接收消息
     *
     * @param msg 消息
     */
    void onMessage(String msg);

    /**
     * 结束 Activity
     */
    void onFinishActivity();
}
