package unnamed;

/**
 * 广告事件回调， 用于接收广播展示事件
 */
public interface AdEventListener extends AdEventListener2 {


    /**
     * 广告已就绪
     */
    void onAdReady(AdImpression adImpression);


    /**
     * 广告加载失败
     */
    void onAdFailed2(DataRecord error);

    /**
     * 处理错误
     */
    void onAdError(DataRecord error);

}
