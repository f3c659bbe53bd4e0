/*
 * Turns a position-config callback into a simpler AdListenerAdapter that only needs an ad ID to
 * load. onConfigLoaded takes an ad ID from a non-empty config, onConfigError logs and reports the
 * failure, and both pass their result to the listener on the main thread. A fallback ad ID set
 * through setAdId turns any config failure into a load of that ID. setTag and setAdId should be
 * called before the callbacks fire, because the log calls and the posted error runnable read those
 * fields when they run.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置回调的代理类，将配置结果转交给 AdListenerAdapter
 */
public final class AdRequestHandler implements PositionConfigCallback {

    private final String logPrefix;
    private String adId;
    private String tag;

    private final AdListenerAdapter listener;

    public AdRequestHandler(String logDesc, AdListenerAdapter listener) {
        this.logPrefix = logDesc;
        this.listener = listener;
    }

    /**
     * 通知loadAdById可以向广告SDK请求广告
     */
    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        // A null config, a null ad list and an empty list are all treated as an error with code
        // -1, so a fallback ad ID can still rescue the request.
        if (config == null
                || config.getAdConfig() == null
                || config.getAdConfig().isEmpty()) {
            AppLog.error(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AppLog.debug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first entry of the ad list is used; any further entries are ignored.
        dispatchLoadAd(config.getAdConfig().get(0).getAdId());
    }

    /**
     * 广告配置下载失败，通知listener处理错误
     *
     * @param code    标识错误的种类
     * @param message 描述错误的原因
     */
    @Override
    public void onConfigError(int code, String message) {
        AppLog.error(tag, logPrefix + message);

        StatsTracker2.getInstance(AppInitializer2.getApplication())
                .reportStatus(3, logPrefix, "", "", message);

        dispatchError(code, message);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 设置预配置广告ID
     *
     * @param adId 预配置广告ID
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * 广告配置下载失败时，调用listener的回调函数；若已设置预配置广告ID，则改用该ID加载广告
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    private void dispatchError(final int code, final String msg) {
        if (listener == null) {
            return;
        }

        ThreadUtils3.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // adId is read from the field when the runnable runs on the main thread, not when
                // the error was dispatched, so a later setAdId call can still change the outcome.
                if (TextUtils.isEmpty(adId)) {
                    listener.onConfigError(code, msg);
                } else {
                    listener.loadAdById(adId);
                }
            }
        });
    }

    private void dispatchLoadAd(final String adId) {
        if (this.listener == null) {
            return;
        }

        ThreadUtils3.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.loadAdById(adId);
            }
        });
    }

    /**
     * 获取广告位信息下载失败的AdListener
     */
    public abstract static class AdListenerAdapter implements PositionConfigCallback {

        @Override
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean config) {
            // 本类已经处理了onConfigLoaded
        }

        @Override
        public void onConfigError(int code, String msg) {
            // 默认没有任何操作
        }

        public abstract void loadAdById(String s);
    }
}
