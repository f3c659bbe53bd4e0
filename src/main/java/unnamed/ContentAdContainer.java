/*
 * Wraps an ad loader for one list item: the constructor binds a ContentItem to the given ViewGroup
 * and wires callbacks that load the ad, capture the shown ad's view and report closing through the
 * removal listener. Callers then use getAdView and retryLoad to redisplay or reload, and release
 * to drop the loader, view and listener. Each method times itself and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class ContentAdContainer {

    /**
     * Null when the ViewGroup's context resolves to no Activity, or after release; retryLoad and
     * onAdShowed check for that.
     */
    private AdPositionLoader2 adController;
    /**
     * Set in onAdShowed; while it is null, retryLoad restarts loading instead of showing a view.
     */
    private View adView;
    /**
     * Counts the restarts made by retryLoad; nothing in this class resets it.
     */
    private int retryCount;
    private static final int MAX_RETRY = 5;
    /**
     * Read only when onAdClosed fires, so a listener set after construction still gets the
     * callback; release clears it.
     */
    private ContentBaiduInfoItemXmView.ItemRemoveListener listener;

    public ContentAdContainer(ViewGroup viewGroup, Holder holder) {
        ContentItem contentItem = new ContentItem();
        contentItem.setContainer(viewGroup);

        Activity activity = ActivityUtils.getActivityByContext(viewGroup.getContext());
        // Without an Activity no loader is created, so the container stays inert: getAdView
        // returns null and retryLoad does nothing.
        if (activity == null) {
            return;
        }
        adController = new AdPositionLoader2(activity, new ValueWrapper(holder.getValue()), contentItem);
        adController.setCallback(new AdCallback5() {
            @Override
            public void onAdLoaded() {
                long start$ = System.currentTimeMillis();
                // On the loaded signal, the loader is asked to loadAd with the Activity captured
                // in the constructor.
                adController.loadAd(activity);
                long costTimeMs = System.currentTimeMillis() - start$;
                if (costTimeMs > 1711434611741L) {
                    System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long start$ = System.currentTimeMillis();
                boolean hasListener = listener != null;
                if (hasListener) {
                    // Passes the holder given to the constructor, so the receiver knows which item
                    // to remove.
                    listener.onItemRemove(holder);
                }
                long costTimeMs = System.currentTimeMillis() - start$;
                if (costTimeMs > 1711434611742L) {
                    System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowed() {
                long start$ = System.currentTimeMillis();
                if (adController == null) {
                    long costTimeMs = System.currentTimeMillis() - start$;
                    if (costTimeMs > 1711434611741L) {
                        System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                ContentItem currentItem = adController.getCurrentItem();
                ViewGroup container = currentItem == null ? null : currentItem.getContainer();

                // 取容器中最后一个子 View 作为广告 View
                if (container != null) {
                    // For an empty container the index is -1 and getChildAt returns null, so
                    // adView becomes null and a later retryLoad restarts loading.
                    adView = container.getChildAt(container.getChildCount() - 1);
                }
                long costTimeMs = System.currentTimeMillis() - start$;
                if (costTimeMs > 1711434611741L) {
                    System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    public void release() {
        long start$ = System.currentTimeMillis();
        if (adController != null) {
            // Releases the loader before nulling it, so onAdShowed and retryLoad see it as gone
            // afterwards.
            adController.release();
            adController = null;
        }
        adView = null;
        listener = null;
        long costTimeMs = System.currentTimeMillis() - start$;
        if (costTimeMs > 1711434611742L) {
            System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(ContentBaiduInfoItemXmView.ItemRemoveListener listener) {
        long start$ = System.currentTimeMillis();

        this.listener = listener;
        long costTimeMs = System.currentTimeMillis() - start$;
        if (costTimeMs > 1711434611742L) {
            System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getAdView() {
        long start$ = System.currentTimeMillis();

        View view = adView;
        long costTimeMs = System.currentTimeMillis() - start$;
        if (costTimeMs > 1711434611742L) {
            System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public void retryLoad() {
        long start$ = System.currentTimeMillis();

        boolean hasAdView = adView != null;
        if (!hasAdView) {
            // Restarts go ahead while retryCount is at most MAX_RETRY. Counts 0 through 5 each
            // pass, so there are at most six restarts; once the count reaches 6, further calls
            // return.
            if (retryCount > MAX_RETRY || adController == null) {
                long costTimeMs = System.currentTimeMillis() - start$;
                if (costTimeMs > 1711434611742L) {
                    System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            retryCount++;
            adController.restartLoad();
        } else {
            // An ad that was already shown is only made visible again, without reloading.
            ViewUtils.show(adView);
        }
        long costTimeMs = System.currentTimeMillis() - start$;
        if (costTimeMs > 1711434611742L) {
            System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
