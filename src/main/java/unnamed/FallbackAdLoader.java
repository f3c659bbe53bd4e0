/*
 * Ad slot that reports readiness from a cached loader and falls back along a chain of loaders.
 * canLoad accepts a usable cached loader. Otherwise it swaps the cached loader for the next one
 * found by findLoaderNoFallback and checks again recursively, and with no cached loader it defers
 * to the parent slot. Showing is handed entirely to ChainedAdController.doLoad.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdLoader extends AbstractAdSlot {

    /**
     * adType and slotId are inherited fields read after super(...), so the superclass constructor
     * has to set them before logTag is built.
     */
    public FallbackAdLoader(AppState adRequestContext, PositionConfigBean positionConfig) {
        super(adRequestContext, positionConfig);
        logTag = StringDecoder.decode(new byte[] {}, new byte[] {}) + adType + StringDecoder.decode(new byte[] {},
                new byte[] {}) + adRequestContext.getName() + StringDecoder.decode(new byte[] {},
                new byte[] {}) + this.slotId + StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    @Override
    public boolean canLoadNow() {
        long startTime = System.currentTimeMillis();
        boolean ready = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ready;
    }

    /**
     * 展示缓存中的广告。
     *
     * @return 展示是否成功。 */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader cachedLoader = findCachedLoader(true);
        boolean result = false;
        if (cachedLoader != null) {
            // 缓存的 loader 可以直接使用。
            if (!cachedLoader.isShowing() && !cachedLoader.isFailed() && (cachedLoader.isCache() == false || !cachedLoader.hasShown() && !LoaderEntry.isLoaderExpired(cachedLoader))) {
                result = true;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434612268L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
            else {
                // 缓存的 loader 不可用，换成下一个 loader。
                AdLoader nextLoader = findLoaderNoFallback(cachedLoader.isCache());
                // Releases the rejected loader, appends the replacement and calls canLoad again on
                // the updated cache. This repeats until a usable loader is found or no replacement
                // is left.
                if (nextLoader != null) {
                    AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[] {}, new byte[] {}) + nextLoader.getSourceName(), enabled);
                    logBuffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // 释放当前 Loader。
                    releaseLoader(cachedLoader);
                    // 放入下一个 Loader。
                    appendLoader(nextLoader);
                    // 用新的 Loader 重新执行 canLoad。
                    result = canLoad();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612268L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
                else {
                    // No replacement exists, so the result stays false.
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1711434612268L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            }
        }
        else if (parent != null) {
            // With no cached loader, readiness is taken from the parent slot.
            result = parent.canLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612268L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        else {

            // With no cached loader and no parent, the result stays false.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612268L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        return result;
    }


    /**
     * 在 activity 中展示广告。
     *
     * @param activity
     *         展示广告的 activity。
     * @param orientation
     *         屏幕方向。 */
    @Override
    public void showAd(Activity activity, int orientation) {
        long startTime = System.currentTimeMillis();
        // The slot and its loader state are passed to ChainedAdController, which performs the load
        // and show.
        ChainedAdController.doLoad(this, activity, orientation);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612268L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
