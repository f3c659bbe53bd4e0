package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * 广告事件的Callback
 */
public class DefaultAdListener implements ContentAdListener {

    /**
     * 广告加载失败
     */
    @Override
    public void onAdFailed(ContentAdType contentAdType, String msg) {
        long timeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434617433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告点击
     */
    @Override
    public void onAdClicked() {
        long timeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434617433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告展示
     */
    @Override
    public void onAdShown(ContentAdType contentAdType) {
        long timeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434617433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告关闭
     */
    @Override
    public void onAdDismissed(ContentAdType contentAdType) {
        long timeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434617433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载成功
     */
    @Override
    public void onAdLoaded(ContentAdType contentAdType) {
        long timeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434617433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告ID
     */
    @Override
    public String getPlacementId() {
        long timeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434617433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    @Override
    public void onLoaded() {
        long timeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434617433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedError(String error) {
        long timeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timeMillis;
        if (elapsed > 1711434617433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
