/*
 * Wraps an external SDK's full-screen video ad in the shared AbstractAdLoader contract, so the ad
 * can be loaded, shown, priced and bid like any other ad source. loadAd creates the SDK ad with an
 * anonymous listener, sets request parameters and the app sid, then starts loading. The SDK's
 * callbacks are routed back into inherited state (eventListener, error message, ecpm, failure
 * notification) through static accessors that take the source as an argument. showAd,
 * fetchAdObject and the bidding callbacks all act on the ad object that loadAd stores, and most
 * methods wrap their work in a wall-clock timing block that prints only past a fixed millisecond
 * limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Holds at most one SDK ad at a time; every other member either builds it, acts on it, or forwards
 * its events to the inherited listener.
 */
public class FullScreenVideoSource extends AbstractAdLoader {

    /**
     * Stays null until loadAd runs and is replaced by a fresh SDK ad on each loadAd call; showAd,
     * fetchAdObject, reportBiddingFail and getFullScreenAd all read it.
     */
    private FullScreenVideoAd fullScreenAd;

    /**
     * Passes every argument straight to the superclass and does no setup of its own, so
     * fullScreenAd is still null after construction.
     */
    public FullScreenVideoSource(Context context, AdLoadController controller,
                                 PositionConfigBean.PositionConfigItem configItem,
                                 AdEventListener2 listener,
                                 ContentItem contentItem, String stage) {
        super(context, controller, configItem, listener, contentItem, stage);
    }

    /**
     * Readiness comes entirely from the superclass; this override only measures how long that call
     * takes.
     */
    @Override
    public boolean isAdReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = super.isAdReady();
        // Elapsed-time check; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed is a difference of two millisecond clock readings, so a call that takes 3 ms
        // gives elapsed 3, far under the limit, and nothing is printed.
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Always reports FULL_VIDEO, whatever state the ad is in.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Each call builds a new SDK ad and overwrites fullScreenAd, so a previous ad is no longer
     * reachable through this source once this runs.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad is stored in the field before load() is called, so callbacks that run after
        // loading can reach it through getFullScreenAd; the last constructor argument is passed as
        // false.
        fullScreenAd = new FullScreenVideoAd(context, slotId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getClickTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(FullScreenVideoSource.this) != null) {
                    getClickCallback(FullScreenVideoSource.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612536L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getCloseTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(FullScreenVideoSource.this) != null) {
                    getCloseCallback(FullScreenVideoSource.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612536L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.error(getFailedTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                setFailedMessage(FullScreenVideoSource.this, s);
                // Load failures and video download failures end in the same notifyFailure call, so
                // downstream code cannot tell them apart except by the stored error message.
                handleLoadFailure(FullScreenVideoSource.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612536L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getLoadedTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612536L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getShowTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowListener(FullScreenVideoSource.this) != null) {
                    getShowCallback(FullScreenVideoSource.this).onAdShowed();
                }
                if (getFullScreenAd(FullScreenVideoSource.this) != null) {
                    // Logs the content item's listener, the slot id and the ECPM level in one line
                    // for tracing the win.
                    AppLog.debug(getShowPriceTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoSource.this.getContentItem().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(FullScreenVideoSource.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getFullScreenAd(FullScreenVideoSource.this).getECPMLevel());
                    // The winning price passed to biddingSuccess is the same ECPM level the ad
                    // itself reports, read a second time from the SDK.
                    getFullScreenAd(FullScreenVideoSource.this).biddingSuccess(getFullScreenAd(FullScreenVideoSource.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612536L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getSkipTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListener(FullScreenVideoSource.this) != null) {
                    getSkipCallback(FullScreenVideoSource.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612536L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.error(getDownloadFailedTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                setDownloadErrorMessage(FullScreenVideoSource.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Goes through the same notifyFailure path as a load failure.
                handleDownloadFailure(FullScreenVideoSource.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612536L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getVideoSuccessTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is recorded only when isLoaded() is true; otherwise the stored ecpm is
                // left unchanged while the loaded callback below still fires.
                if (FullScreenVideoSource.this.isLoaded()) {
                    FullScreenVideoSource source = FullScreenVideoSource.this;
                    // parsePrice turns the SDK's ECPM level into a double, which setEcpmValue then
                    // boxes to a Double.
                    double price = source.parsePrice(getFullScreenAd(source).getECPMLevel());
                    setEcpmValue(FullScreenVideoSource.this, price);
                }
                // getDownloadCallback and getLoadedCallback both read eventListener, so the null
                // check guards the very object that is then called.
                if (getDownloadCallback(FullScreenVideoSource.this) != null) {
                    getLoadedCallback(FullScreenVideoSource.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612536L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLog.info(getCompletionTag(FullScreenVideoSource.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionListener(FullScreenVideoSource.this) != null) {
                    getCompletionCallback(FullScreenVideoSource.this).onAdPrepared();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1711434612536L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The request parameters come from the inherited builder and must be set before load() so
        // they apply to this request.
        fullScreenAd.setRequestParameters(buildRequestParameters().build());
        // The app sid comes from the global app config and is also applied before load().
        fullScreenAd.setAppSid(AppInitializer2.getAppConfig().getLongUserValue());
        // Starts the request; every result, success or failure, reaches this class only through
        // the listener passed above.
        fullScreenAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
                ).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    public void reportBiddingFail(AdLoader lose) {
        long currentTimeMillis = System.currentTimeMillis();
        super.reportBiddingFail(lose);
        if (fullScreenAd != null) {
            // The price label and the report map built from the winning loader are logged and then
            // passed unchanged to biddingFail, so the log shows exactly what the SDK receives.
            String priceLabel = getPriceLabel();
            HashMap reportMap = buildReportMap(lose);
            AppLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getContentItem().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            fullScreenAd.biddingFail(priceLabel, reportMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ad field as it is, which is null before loadAd; the callbacks and this class's
     * other code rely on this accessor to reach the ad from inside the anonymous listener.
     */
    public static FullScreenVideoAd getFullScreenAd(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        FullScreenVideoAd fullScreenAd = fullScreenVideoSource.fullScreenAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenAd;
    }

    /**
     * Returns the inherited eventListener; like every listener getter below it may be null, which
     * is why callers check it first.
     */
    public static AdEventListener2 getCompletionListener(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = fullScreenVideoSource.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited tag used as the log tag for show events; all the tag getters in this
     * class return the same field.
     */
    public static String getShowTag(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = fullScreenVideoSource.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Same tag field as getShowTag, used for the price line logged when the ad is shown.
     */
    public static String getShowPriceTag(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = fullScreenVideoSource.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Signals a load failure through the inherited notifyFailure; the error message should already
     * be set by the caller, as onAdFailed does.
     */
    public static void handleLoadFailure(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoSource.notifyFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identical in effect to handleLoadFailure; used after a video download failure has set its
     * own message.
     */
    public static void handleDownloadFailure(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoSource.notifyFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns eventListener for the close callback; it is the same object getCloseListener checks
     * for null.
     */
    public static AdEventListener2 getCloseCallback(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = fullScreenVideoSource.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the shared tag for click logging.
     */
    public static String getClickTag(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = fullScreenVideoSource.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns the shared tag for the download-failure error log.
     */
    public static String getDownloadFailedTag(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = fullScreenVideoSource.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns eventListener; used as the null check before a skip is forwarded.
     */
    public static AdEventListener2 getSkipListener(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = fullScreenVideoSource.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the shared tag for skip logging.
     */
    public static String getSkipTag(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = fullScreenVideoSource.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns the shared tag for the download-success log.
     */
    public static String getVideoSuccessTag(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = fullScreenVideoSource.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns eventListener; it serves as the null check before onAdLoaded is sent.
     */
    public static AdEventListener2 getDownloadCallback(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = fullScreenVideoSource.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the message through the inherited setErrorMessage; it has the same effect as
     * setFailedMessage and differs only in the callback that uses it.
     */
    public static void setDownloadErrorMessage(FullScreenVideoSource fullScreenVideoSource, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoSource.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the SDK's failure text through the inherited setErrorMessage before the failure is
     * signalled.
     */
    public static void setFailedMessage(FullScreenVideoSource fullScreenVideoSource, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoSource.setErrorMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns eventListener, which receives onAdShowed.
     */
    public static AdEventListener2 getShowCallback(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = fullScreenVideoSource.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the shared tag for the load-failure error log.
     */
    public static String getFailedTag(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = fullScreenVideoSource.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns eventListener; used as the null check before onAdShowed.
     */
    public static AdEventListener2 getShowListener(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = fullScreenVideoSource.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Takes a boxed Double and hands it to the inherited setEcpm; the only caller passes the price
     * parsed from the ECPM level.
     */
    public static void setEcpmValue(FullScreenVideoSource fullScreenVideoSource, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenVideoSource.setEcpm(d);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns eventListener; used as the null check before a click is forwarded.
     */
    public static AdEventListener2 getClickListener(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = fullScreenVideoSource.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the shared tag for the log written when the SDK reports the ad loaded.
     */
    public static String getLoadedTag(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = fullScreenVideoSource.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns the slot id that loadAd passes to the SDK, for use in the show-time price log.
     */
    public static String getSlotId(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = fullScreenVideoSource.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Returns the shared tag for the playback-completion log.
     */
    public static String getCompletionTag(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = fullScreenVideoSource.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns eventListener; used as the null check before onAdClosed.
     */
    public static AdEventListener2 getCloseListener(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = fullScreenVideoSource.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns eventListener, which receives onSkippedVideo.
     */
    public static AdEventListener2 getSkipCallback(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = fullScreenVideoSource.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns eventListener, which receives onAdPrepared when playback completes.
     */
    public static AdEventListener2 getCompletionCallback(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = fullScreenVideoSource.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns eventListener, which receives onAdLoaded after the video has downloaded.
     */
    public static AdEventListener2 getLoadedCallback(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = fullScreenVideoSource.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns eventListener, which receives onAdClicked.
     */
    public static AdEventListener2 getClickCallback(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 listener = fullScreenVideoSource.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the shared tag for the close log.
     */
    public static String getCloseTag(FullScreenVideoSource fullScreenVideoSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = fullScreenVideoSource.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
