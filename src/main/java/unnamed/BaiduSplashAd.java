/*
 * Wraps a Baidu SplashAd in the app's AbstractAdLoader contract. loadAd builds request parameters
 * sized to the screen, creates the SplashAd with an anonymous SplashInteractionListener and starts
 * loading, and showAd later renders the ad into the content item's container. SDK callbacks are
 * turned into AdEventListener2 calls (loaded, clicked, closed, showed) and into base-class state
 * such as the eCPM and load errors. The listener reaches instance state only through the public
 * static accessors near the bottom, each of which takes the loader as an explicit argument. Bid
 * results go back to the SDK: biddingSuccess when the ad is presented, and biddingFail when
 * notifyBiddingFail reports another winner.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Subclass of AbstractAdLoader that reads the inherited fields context, placementId, logTag and
 * listener directly. splashAd is the only state this class adds.
 */
public class BaiduSplashAd extends AbstractAdLoader {

    /**
     * Null until loadAd runs, and each call to loadAd assigns a new SDK object. showAd uses it
     * without a null check. notifyBiddingFail, destroy and the onAdPresent callback check it for
     * null first.
     */
    private SplashAd splashAd;

    /**
     * Hands every argument to the superclass unchanged. No SDK object exists until loadAd is
     * called.
     */
    public BaiduSplashAd(Context context,
                         AdLoadController loadController,
                         PositionConfigBean.PositionConfigItem adInfo,
                         AdEventListener2 listener,
                         ContentItem contentItem,
                         String logTag) {

        super(context, loadController, adInfo, listener, contentItem, logTag);
    }

    @Override
    public void loadAd() {
        long varStartTime = System.currentTimeMillis();
        // Starts from the base-class builder and sets height and width from the current
        // Configuration, which Android reports in dp. For example, a 360 by 800 dp portrait screen
        // requests width 360 and height 800. Three extras follow, and StringDecoder produces each
        // key and value.
        RequestParameters.Builder b = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Passes the application context rather than context itself, so the SDK object never holds
        // the Context the loader was built with. The callbacks below reach the loader through
        // BaiduSplashAd.this and the static accessors.
        splashAd = new SplashAd(context.getApplicationContext(),
                placementId,
                b.build(),
                new SplashInteractionListener() {

                    @Override
                    public void onAdCacheSuccess() {
                        long varStartTime = System.currentTimeMillis();
                        AppLog.info(getCacheLogTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The eCPM is read and stored only when the base class already reports
                        // isLoaded(). parsePrice turns the SDK's ECPM level into a double, and
                        // that double is autoboxed to the Double parameter of reportBidPrice,
                        // which passes it to setEcpm.
                        if (isLoaded()) {
                            double price = parsePrice(getSplashAd(BaiduSplashAd.this).getECPMLevel());
                            reportBidPrice(BaiduSplashAd.this, price);
                        }
                        // getLoadedCallback and getLoadedListener both return the same listener
                        // field, so this null check guards the onAdLoaded call. In this class,
                        // onAdLoaded is sent only from here.
                        if (getLoadedCallback(BaiduSplashAd.this) != null) {
                            getLoadedListener(BaiduSplashAd.this).onAdLoaded();
                        }
                        long varEndTime = System.currentTimeMillis();
                        if ((varEndTime - varStartTime) > 1711434612538L) {
                            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClick() {
                        long varStartTime = System.currentTimeMillis();
                        AppLog.info(getClickLogTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Same pattern as the cache-success case: getClickListener and
                        // getClickedListener read the same field. onAdClicked is skipped when no
                        // listener is set.
                        if (getClickListener(BaiduSplashAd.this) != null) {
                            getClickedListener(BaiduSplashAd.this).onAdClicked();
                        }
                        long varEndTime = System.currentTimeMillis();
                        if ((varEndTime - varStartTime) > 1711434612538L) {
                            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        long varStartTime = System.currentTimeMillis();
                        AppLog.info(getDismissLogTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Dismissal is reported as onAdClosed. The SDK object is not destroyed
                        // here; that happens only in destroy.
                        if (getDismissListener(BaiduSplashAd.this) != null) {
                            getCloseListener(BaiduSplashAd.this).onAdClosed();
                        }
                        long varEndTime = System.currentTimeMillis();
                        if ((varEndTime - varStartTime) > 1711434612538L) {
                            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdFailed(String error) {
                        long varStartTime = System.currentTimeMillis();
                        AppLog.error(getFailLogTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                        // The SDK error text is logged, then passed to onLoadFailed before
                        // releaseAd runs, so the base class has the error before the ad is
                        // released. The AdEventListener2 is not called directly from this
                        // callback.
                        recordLoadError(BaiduSplashAd.this, error);
                        releaseOnFailure(BaiduSplashAd.this);
                        long varEndTime = System.currentTimeMillis();
                        if ((varEndTime - varStartTime) > 1711434612538L) {
                            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdPresent() {
                        long varStartTime = System.currentTimeMillis();
                        AppLog.info(getPresentTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The listener hears onAdShowed before the bid result is sent to the SDK.
                        if (getShowListener(BaiduSplashAd.this) != null) {
                            getPresentListener(BaiduSplashAd.this).onAdShowed();
                        }

                        // Confirms the win with biddingSuccess, passing back the same value that
                        // getECPMLevel returns. The debug line before it records the ad code, the
                        // placement id and that level.
                        if (getSplashAd(BaiduSplashAd.this) != null) {
                            AppLog.debug(getPresentLogTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadController().getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduSplashAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSplashAd(BaiduSplashAd.this).getECPMLevel());
                            getSplashAd(BaiduSplashAd.this).biddingSuccess(getSplashAd(BaiduSplashAd.this).getECPMLevel());
                        }
                        long varEndTime = System.currentTimeMillis();
                        if ((varEndTime - varStartTime) > 1711434612538L) {
                            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onLpClosed() {
                        long varStartTime = System.currentTimeMillis();
                        // Only logged. Closing the landing page reaches no listener.
                        AppLog.info(getLpClosedLogTag(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long varEndTime = System.currentTimeMillis();
                        if ((varEndTime - varStartTime) > 1711434612538L) {
                            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADLoaded() {
                        // Takes no action. Load success is reported to the listener from
                        // onAdCacheSuccess instead.
                        long varStartTime = System.currentTimeMillis();
                        long varEndTime = System.currentTimeMillis();
                        if ((varEndTime - varStartTime) > 1711434612538L) {
                            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdCacheFailed() {
                        // Takes no action. In this listener, only onAdFailed records a load error.
                        long varStartTime = System.currentTimeMillis();
                        long varEndTime = System.currentTimeMillis();
                        if ((varEndTime - varStartTime) > 1711434612538L) {
                            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        // Runs after the SplashAd is assigned to the field at construction, so splashAd is already
        // set when load() is called and when callbacks read it through getSplashAd.
        splashAd.setAppSid(AppInitializer2.getAppConfig().getLongUserValue());
        splashAd.load();
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long varStartTime = System.currentTimeMillis();
        // Showing needs a container from the content item. Without one, the error is logged and
        // stored with setError, and the method returns before touching splashAd.
        if (getContentItem().getContainer() == null) {
            AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long varEndTime = System.currentTimeMillis();
            if ((varEndTime - varStartTime) > 1711434612527L) {
                System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Requires a prior loadAd, because splashAd is dereferenced here without a null check.
        splashAd.show(getContentItem().getContainer());
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCacheValid() {
        long varStartTime = System.currentTimeMillis();
        // Defers entirely to the base-class rule. Nothing specific to the SDK object is checked.
        boolean valid = super.isCacheValid();
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long varStartTime = System.currentTimeMillis();
        // Reads two levels of private state by reflection: first a field of splashAd, then a field
        // of the object found there. StringDecoder produces both field names. If either field is
        // missing, the lookup throws instead of returning a value, so callers must handle the
        // declared Throwable.
        Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void notifyBiddingFail(AdLoader winnerAd) {
        long varStartTime = System.currentTimeMillis();
        // Base-class handling always runs first, even if loadAd never ran. The SDK is told only
        // when splashAd exists.
        super.notifyBiddingFail(winnerAd);
        if (splashAd != null) {
            // The label from getPriceLabel and the map that buildReportMap builds from the winning
            // loader are logged, then handed to biddingFail unchanged.
            String label = getPriceLabel();
            HashMap internalMap = buildReportMap(winnerAd);
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadController().getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + internalMap.toString());
            splashAd.biddingFail(label, internalMap);
        }
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long varStartTime = System.currentTimeMillis();
        // Fixed value: this loader always reports SPLASH.
        AdSourceType type = AdSourceType.SPLASH;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * These static accessors let the anonymous listener read instance fields through an explicit
     * loader argument. getFailLogTag, getCacheLogTag, getClickLogTag, getPresentLogTag,
     * getLpClosedLogTag, getPresentTag and getDismissLogTag all return the same logTag.
     */
    public static String getFailLogTag(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        String value = baiduSplashAd.logTag;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getCacheLogTag(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        String value = baiduSplashAd.logTag;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * getPresentListener, getClickedListener, getClickListener, getLoadedListener,
     * getLoadedCallback, getCloseListener, getShowListener and getDismissListener all return the
     * one listener field. Each callback's null check and its call therefore see the same object
     * unless the field changes in between.
     */
    public static AdEventListener2 getPresentListener(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        AdEventListener2 value = baiduSplashAd.listener;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener2 getClickedListener(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        AdEventListener2 value = baiduSplashAd.listener;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener2 getClickListener(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        AdEventListener2 value = baiduSplashAd.listener;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getClickLogTag(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        String value = baiduSplashAd.logTag;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener2 getLoadedListener(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        AdEventListener2 value = baiduSplashAd.listener;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener2 getLoadedCallback(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        AdEventListener2 value = baiduSplashAd.listener;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getPresentLogTag(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        String value = baiduSplashAd.logTag;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Takes a boxed Double and forwards it to setEcpm as is. The only caller here passes the
     * double from parsePrice, which is autoboxed on the way in.
     */
    public static void reportBidPrice(BaiduSplashAd baiduSplashAd, Double price) {
        long varStartTime = System.currentTimeMillis();
        baiduSplashAd.setEcpm(price);
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the SDK error string unchanged to the base-class onLoadFailed.
     */
    public static void recordLoadError(BaiduSplashAd baiduSplashAd, String error) {
        long varStartTime = System.currentTimeMillis();
        baiduSplashAd.onLoadFailed(error);
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls the base-class releaseAd. In onAdFailed it runs right after recordLoadError, so the
     * error is stored first.
     */
    public static void releaseOnFailure(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        baiduSplashAd.releaseAd();
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLpClosedLogTag(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        String value = baiduSplashAd.logTag;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the field as is, which may be null. onAdPresent checks the result for null before
     * using it.
     */
    public static SplashAd getSplashAd(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        SplashAd value = baiduSplashAd.splashAd;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getPresentTag(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        String value = baiduSplashAd.logTag;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void destroy() {
        long varStartTime = System.currentTimeMillis();
        // Base-class cleanup runs before the SDK object is destroyed. The field is copied to a
        // local so that the null check and the destroy call use the same reference.
        super.destroy();
        SplashAd ad = this.splashAd;
        if (ad != null) {
            ad.destroy();
        }
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited placementId, the same value loadAd passes to the SplashAd constructor.
     * It is used only in the debug log at present time.
     */
    public static String getPlacementId(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        String value = baiduSplashAd.placementId;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdEventListener2 getCloseListener(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        AdEventListener2 value = baiduSplashAd.listener;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Checked for null in onAdPresent before getPresentListener sends onAdShowed.
     */
    public static AdEventListener2 getShowListener(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        AdEventListener2 value = baiduSplashAd.listener;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Checked for null in onAdDismissed before getCloseListener sends onAdClosed.
     */
    public static AdEventListener2 getDismissListener(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        AdEventListener2 value = baiduSplashAd.listener;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getDismissLogTag(BaiduSplashAd baiduSplashAd) {
        long varStartTime = System.currentTimeMillis();
        String value = baiduSplashAd.logTag;
        long varEndTime = System.currentTimeMillis();
        if ((varEndTime - varStartTime) > 1711434612527L) {
            System.out.println(varEndTime - varStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
