/*
 * Decides whether an ad slot can serve an ad, and hands the display to a shared chained-load
 * routine. canLoad looks up a cached loader through inherited helpers and then does one of three
 * things: it accepts that loader, swaps in a fallback and checks again, or defers to the parent
 * slot when nothing is cached. The swap changes inherited state by releasing the old loader and
 * appending the new one, so the repeated check runs against the updated set.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotController extends AdPositionLoader {

    public AdSlotController(AppState adRequestContext, PositionConfigBean positionConfigBean) {
        super(adRequestContext, positionConfigBean);
        // adType and unitId are read after the superclass constructor has run, so the tag holds
        // whatever values that constructor left in them, joined with the context's name.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adRequestContext.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Always answers false, so this slot never loads at once through this path; the timing around
     * the return has no effect on the result.
     */
    @Override
    public boolean canLoadNow() {
        long startTime = System.currentTimeMillis();
        
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1711434612269L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        
        AdLoader adLoader = findCachedLoader(true);

        if (adLoader != null) {
            // && binds tighter than ||, so the loader passes when it is unshown, not from cache
            // and not high priority, or when it is neither invalidated nor expired; e.g. a shown,
            // high-priority loader still passes if it is valid and unexpired.
            if (!adLoader.isShown() && !adLoader.isFromCache() && !adLoader.isHighPriority()
                    || !adLoader.isInvalidated() && !LoaderEntry.isLoaderExpired(adLoader)) {
                long __elapsed = System.currentTimeMillis() - startTime;
                if (__elapsed > 1711434612269L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                // 当前加载器不可用时，换成下一级加载器后重新判断
                AdLoader fallbackAdLoader = findLoaderNoFallback(adLoader.isHighPriority());
                if (fallbackAdLoader != null) {
                    AppLog.infoAndSave(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackAdLoader.getPositionId(), enabled);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The old loader is released before the fallback is appended, and canLoad then
                    // recurses, so the whole check runs again on the updated loader set rather
                    // than trusting the fallback unchecked.
                    releaseLoader(adLoader);
                    appendLoader(fallbackAdLoader);
                    boolean __result = canLoad();
                    long __elapsed = System.currentTimeMillis() - startTime;
                    if (__elapsed > 1711434612269L) {
                        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return __result;
                } else {
                    long __elapsed = System.currentTimeMillis() - startTime;
                    if (__elapsed > 1711434612269L) {
                        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
        } else {
            // With no cached loader, the parent slot's answer is returned as is; with no parent,
            // the answer is false.
            if (parent != null) {
                boolean __result = parent.canLoad();
                long __elapsed = System.currentTimeMillis() - startTime;
                if (__elapsed > 1711434612269L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return __result;
            } else {
                long __elapsed = System.currentTimeMillis() - startTime;
                if (__elapsed > 1711434612269L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

    }

    @Override
    public void showAd(Activity activity, final int level) {
        long startTime = System.currentTimeMillis();
        
        // No availability check happens here; the slot, activity and level go straight to the
        // chained loader, so callers that need a check call canLoad first.
        ChainedAdController.doLoad(this, activity, level);
        long __elapsed = System.currentTimeMillis() - startTime;
        if (__elapsed > 1711434612269L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
