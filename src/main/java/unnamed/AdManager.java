/*
 * Wraps one ad position in an AdPositionLoader2 and passes most calls straight through to it. The
 * constructor builds an internal AdEventListener and gives it to the loader, so each loader event
 * comes back here and is fanned out, first to the single listener slot and then to every listener
 * added with addListener. start and stop set the started flag and then ask PreloadManager for a
 * Boolean. When that value is false, they submit the loader's runLoadTask or pauseAll to
 * ThreadUtils2.execute. The remaining public methods are one-line calls into the loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdManager {

    /**
     * Copy-on-write list, so each forwarding loop iterates a snapshot. A listener added during
     * dispatch causes no ConcurrentModificationException and is first called on the next event.
     * There is no removal method, and a listener added twice receives each event twice.
     */
    private final List<AdEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Created at the end of the construction chain with the forwarding listener, so all loader
     * events pass back through this instance.
     */
    private final AdPositionLoader2 adManager;
    /**
     * Written only by start (true) and stop (false) and read only by isStarted; nothing else in
     * this class branches on it.
     */
    private boolean started = false;

    /**
     * Single replaceable slot. The forwarding callbacks read it when each event fires, so
     * setListener affects later events. A null value is skipped.
     */
    private AdEventListener listener;

    /**
     * 对应一个广告位，初始化一个广告
     */
    public AdManager(Context anyContext, @NonNull ValueWrapper adRequest) {
        // Defaults to a freshly built ContentItem as the config and no single listener.
        this(anyContext, adRequest, new ContentItem(), null);
    }

    public AdManager(Context anyContext, @NonNull ValueWrapper adRequest, ContentItem adConfig) {
        this(anyContext, adRequest, adConfig, null);
    }

    /**
     * The listener is stored before the loader is created, and the loader receives only the
     * forwarding listener, never the caller's one directly.
     */
    public AdManager(Context anyContext, @NonNull ValueWrapper adRequest, ContentItem adConfig, AdEventListener adListener) {
        this.listener = adListener;
        // 将事件转发给单独设置的监听器和所有已添加的监听器
        AdEventListener eventListener = new AdEventListener() {
            @Override
            public void onSkippedVideo() {
                // Order per event is fixed: the single slot first, then the added listeners in
                // insertion order.
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                // The loop variable shadows the listener field, so inside the loop the name refers
                // to the list element.
                for (AdEventListener listener : listeners) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onAdDestroyed() {
                if (listener != null) {
                    listener.onAdDestroyed();
                }
                for (AdEventListener listener : listeners) {
                    listener.onAdDestroyed();
                }
            }

            @Override
            public void onAdPrepared() {
                if (listener != null) {
                    listener.onAdPrepared();
                }
                for (AdEventListener listener : listeners) {
                    listener.onAdPrepared();
                }
            }

            @Override
            public void onAdRequested() {
                if (listener != null) {
                    listener.onAdRequested();
                }
                for (AdEventListener listener : listeners) {
                    listener.onAdRequested();
                }
            }

            @Override
            public void onAdShowed() {
                if (listener != null) {
                    listener.onAdShowed();
                }
                for (AdEventListener listener : listeners) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onAdExposed() {

            }

            @Override
            public void onAdError(DataRecord adError) {
                if (listener != null) {
                    listener.onAdError(adError);
                }
                for (AdEventListener listener : listeners) {
                    listener.onAdError(adError);
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
                for (AdEventListener listener : listeners) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
                for (AdEventListener listener : listeners) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdReady(AdImpression adImpression) {

            }

            @Override
            public void onAdFailed(String placementKey) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = AdManager.getAdManager(AdManager.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                // The placement key received from the loader is passed to every listener
                // unchanged.
                if (listener != null) {
                    listener.onAdFailed(placementKey);
                }
                for (AdEventListener listener : listeners) {
                    listener.onAdFailed(placementKey);
                }
            }

            @Override
            public void onAdFailed2(DataRecord error) {

            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = AdManager.getAdManager(AdManager.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onAdLoaded();
                }
                for (AdEventListener listener : listeners) {
                    listener.onAdLoaded();
                }
            }
        };

        // The anonymous listener reaches this object through AdManager.this, so events can only
        // arrive after this assignment finishes building the loader.
        adManager = new AdPositionLoader2(anyContext, adRequest, adConfig, eventListener);
    }

    public static /* synthetic */ AdEventListener getListener(AdManager adManager) {
        return adManager.listener;
    }

    public static /* synthetic */ List getListeners(AdManager adManager) {
        return adManager.listeners;
    }

    /**
     * Static accessor used by the anonymous callbacks in start, stop and the event listener to
     * reach the loader.
     */
    public static /* synthetic */ AdPositionLoader2 getAdManager(AdManager adManager) {
        return adManager.adManager;
    }

    /**
     * 标记为已开始，预加载结果为否时触发广告加载
     */
    public void start() {
        // Set before the preload query, so isStarted returns true immediately, even if loading
        // happens later in the callback.
        started = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = adManager.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The callback takes a Boolean that is unboxed in the if, so a null value would throw
        // NullPointerException there. Only false leads to any work.
        PreloadManager.getInstance().load(this, new LiveValue<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String result = AdManager.getAdManager(AdManager.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String result = AdManager.getAdManager(AdManager.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Loading is submitted through ThreadUtils2.execute rather than run on the
                    // callback's thread.
                    ThreadUtils2.execute(AdManager.getAdManager(AdManager.this)::runLoadTask);
                }
            }
        });
    }

    /**
     * 标记为已停止，预加载结果为否时暂停广告加载
     */
    public void stop() {
        // Cleared before the query, mirroring start; the flag does not wait for the pause to
        // happen.
        started = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = adManager.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        PreloadManager.getInstance().load(this, new LiveValue<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String result = AdManager.getAdManager(AdManager.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String result = AdManager.getAdManager(AdManager.this).getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // On false, pauseAll is submitted the same way start submits runLoadTask; on
                    // true, no pause is issued.
                    ThreadUtils2.execute(AdManager.getAdManager(AdManager.this)::pauseAll);
                }
            }
        });
    }

    /**
     * 在指定页面展示广告
     */
    public void showAd(Activity activity) {
        // Despite its name, this calls the loader's loadAd with the activity.
        adManager.loadAd(activity);
    }

    /**
     * 使用指定回调配置加载广告
     */
    public void loadAd(Activity activity, ContentItem adCallback) {
        adManager.loadWithCallback(activity, adCallback);
    }

    /**
     * 在指定页面展示 banner 广告
     */
    public void showBanner(Activity activity) {
        // Passes -1 as the second argument to displayAd.
        adManager.displayAd(activity, -1);
    }

    /**
     * 获取广告位的回调配置
     */
    public ContentItem getAdConfig() {
        return adManager.getCallback();
    }

    /**
     * Adds to the fan-out list alongside, not instead of, the single slot set by setListener.
     */
    public void addListener(AdEventListener listener) {
        this.listeners.add(listener);
    }

    /**
     * 获取广告位配置信息
     */
    public AdConfig2 getExtra() {
        return adManager.getLoaderMeta();
    }

    /**
     * 获取广告位的id
     */
    public String getAdId() {
        return adManager.getPositionKey();
    }

    /**
     * 获取广告的Loader
     */
    public AdLoader getAdLoader() {
        return adManager.getCurrentLoader();
    }

    /**
     * 是否已调用 start()
     */
    public boolean isStarted() {
        return started;
    }

    /**
     * Calls the loader's prepareLoader.
     */
    public void releaseAd() {
        adManager.prepareLoader();
    }

    public void release() {
        // Calls the loader's notifyConfigChanged.
        adManager.notifyConfigChanged();
    }

    /**
     * Replaces the single slot; passing null stops forwarding to it, while added listeners keep
     * receiving events.
     */
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * 销毁广告位实例
     */
    public void destroy() {
        adManager.destroy();
    }

    public void pause() {
        adManager.pauseAll();
    }

    public void resume() {
        // Calls the loader's restartLoad, the counterpart to pause's pauseAll.
        adManager.restartLoad();
    }

}
