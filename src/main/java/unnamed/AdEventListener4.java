package unnamed;

import androidx.annotation.Nullable;

/**
 * 广告事件监听器，用于监听广告的各种状态变化
 */
public interface AdEventListener4 {


    /**
     * 广告关闭回调
     */
    void onAdClosed();

    /**
     * 广告点击回调
     */
    void onAdClicked();

    /**
     * 广告失败回调
     *
     * @param msg 失败原因
     */
    void onAdFailed(@Nullable String msg);

    /**
     * 广告展示回调
     */
    void onAdShown();

    /**
     * 广告播放完成回调
     */
    void onAdCompleted();

    /**
     * 静音状态改变回调
     *
     * @param state 静音状态
     */
    void onMuteChanged(boolean state);





}
