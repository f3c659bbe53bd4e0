package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * PangleBiddingAdapter 是 Pangle 竞价广告的适配器类。
 * 它继承自 BiddingAdLoader 类。
 */
public class PangleBiddingAdapter extends BiddingAdLoader {
    /**
     * 构造函数用于初始化 PangleBiddingAdapter 实例。
     *
     * @param context             应用的上下文信息。
     * @param adWaterfallManager  广告加载控制器。
     * @param positionConfigItem  广告位配置的实例。
     * @param adEventListener2    广告事件监听器的实例。
     * @param entityLoadCallback  传给父类的内容项。
     * @param arkAdEntityId       传给父类的标识字符串。
     */
    public PangleBiddingAdapter(Context context, AdLoadController adWaterfallManager, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 adEventListener2, ContentItem entityLoadCallback, String arkAdEntityId) {
        super(context, adWaterfallManager, positionConfigItem, adEventListener2, entityLoadCallback, arkAdEntityId);
    }

    /**
     * 获取用于竞价请求的 Token。
     * 该方法调用 Pangle SDK 的接口获取用于竞价的 Token。
     *
     * @return 竞价请求的 Token。
     */
    @Override
    public String getBidToken() {
        long timestamp = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long diff = System.currentTimeMillis() - timestamp;
        if (diff > 1711434612066L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
        return token;
    }

    /**
     * 完成广告加载操作。
     */
    @Override
    public void finishLoad() {
        long startTime = System.currentTimeMillis();
        setErrorMessage(StringDecoder.decode(new byte[] {  }, new byte[] {  }));

        // 调用父类的 completeLoad 方法进行进一步加载处理。
        onLoadFailed();


        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612066L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * 目前没有具体的实现。
     *
     * @param activity 当前的 Activity。
     */
    @Override
    public void onResume(Activity activity) {
        long timestamp = System.currentTimeMillis();

        long diff = System.currentTimeMillis() - timestamp;
        if (diff > 1711434612066L) {
            System.out.println(diff + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
