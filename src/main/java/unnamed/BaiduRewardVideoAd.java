/*
 * Wraps a Baidu reward video ad as a loader in the shared ad framework. loadAd builds the SDK ad
 * with a listener, configures it and starts the request, then keeps the SDK object in a field that
 * showAd, fetchAdObject and reportBiddingLoss use later. The anonymous listener turns SDK events
 * into calls on the framework listener held in adListener and writes log lines under logTag. It
 * also stores the price once the video has downloaded and reports a bidding win when the ad is
 * shown. Request and download failures both go through handleFailure and then destroy, and the
 * static helpers at the end give the listener access to this loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度激励视频广告
 */
public class BaiduRewardVideoAd extends AbstractAdLoader {

    /**
     * SDK ad object, which stays null until loadAd runs. showAd therefore needs loadAd to have run
     * first, while onAdShow and reportBiddingLoss check it for null before using it.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument straight to the base loader, which keeps the context, listener, slot
     * id and other settings that loadAd and the callbacks read later. Nothing is requested from
     * the SDK here.
     */
    public BaiduRewardVideoAd(Context context,
                              AdLoadController adLoadController,
                              PositionConfigBean.PositionConfigItem adPositionItem,
                              AdEventListener2 adListener,
                              ContentItem contentItem, String slotId) {
        super(context, adLoadController, adPositionItem, adListener, contentItem, slotId);
    }

    /**
     * Returns the base loader's validity result unchanged; this class adds no check of its own on
     * the SDK object.
     */
    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        boolean result = super.isValid();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports this loader as FULL_VIDEO whatever its state, so framework code that branches on the
     * source type treats this reward video like a full-screen video.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Creates a fresh SDK ad for slotId on each call, replacing any earlier one in the field. It
     * then sets the app id, download confirmation policy, user id, extra data and request
     * parameters before load, so the request carries those settings. The outcome comes back only
     * through the listener below.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The listener reaches this loader through static helpers that take
        // BaiduRewardVideoAd.this, so each event reads the current adListener, logTag and
        // rewardVideoAd fields at the moment it fires.
        rewardVideoAd = new RewardVideoAd(BaiduRewardVideoAd.this.context, slotId, new RewardVideoAd.RewardVideoAdListener() {

            // When the ad is displayed, the framework listener is told through onAdDestroyed, and
            // the SDK is told it won the bid at its own ECPM level. The win is therefore reported
            // at show time, not at load time.
            @Override
            public void onAdShow() {
                long start = System.currentTimeMillis();
                AppLog.info(getShowTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check and the call read the same adListener field through two helpers, so a
                // null listener just skips the notification.
                if (getShowCallbackForCheck(BaiduRewardVideoAd.this) != null) {
                    getShowCallback(BaiduRewardVideoAd.this).onAdDestroyed();
                }
                // getECPMLevel is read twice, once for the debug line and once as the winning
                // price passed to biddingSuccess, so the log shows the value the SDK is given.
                if (getRewardVideoAd(BaiduRewardVideoAd.this) != null) {
                    AppLog.debug(getShowRewardTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getContentItem().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(BaiduRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel());
                    getRewardVideoAd(BaiduRewardVideoAd.this).biddingSuccess(getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612537L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards a click to onAdClicked on the framework listener when one is set; no other
            // state changes.
            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                AppLog.info(getClickTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickCallbackForCheck(BaiduRewardVideoAd.this) != null) {
                    getClickCallback(BaiduRewardVideoAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612537L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // When playback finishes, the framework listener is notified through onAdPrepared,
            // guarded by the same null check on adListener.
            @Override
            public void playCompletion() {
                long start = System.currentTimeMillis();
                AppLog.info(getCompleteTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompleteCallbackForCheck(BaiduRewardVideoAd.this) != null) {
                    getCompleteCallback(BaiduRewardVideoAd.this).onAdPrepared();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612537L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The verification flag b is not read, and no listener call or state change follows
            // from this event.
            @Override
            public void onRewardVerify(boolean b) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612537L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing maps to onAdClosed on the framework listener; the float v that the SDK
            // passes in is not used.
            @Override
            public void onAdClose(float v) {
                long start = System.currentTimeMillis();
                AppLog.info(getCloseTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCallbackForCheck(BaiduRewardVideoAd.this) != null) {
                    getCloseCallback(BaiduRewardVideoAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612537L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed request logs the SDK message, hands it to handleFailure and then destroys
            // this loader. In that order, failure handling runs while the loader is still intact.
            @Override
            public void onAdFailed(String message) {
                long start = System.currentTimeMillis();
                AppLog.error(getLoadFailedTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                handleLoadError(BaiduRewardVideoAd.this, message);
                destroyAfterLoadFailure(BaiduRewardVideoAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612537L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The framework hears onAdLoaded here, after the video download succeeds, rather than
            // in the SDK's onAdLoaded below. The ad is therefore reported ready only after its
            // video has downloaded.
            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                AppLog.info(getDownloadSuccessTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is stored only when isLoaded() is true. The SDK's ECPM level string is
                // converted by parsePrice to a double and stored through setEcpm before onAdLoaded
                // reaches the listener.
                if (isLoaded()) {
                    double ecpm = parsePrice(getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel());
                    reportEcpm(BaiduRewardVideoAd.this, ecpm);
                }
                // onAdLoaded is sent whether or not a price was stored above; it is skipped only
                // when adListener is null.
                if (getLoadCallbackForCheck(BaiduRewardVideoAd.this) != null) {
                    getLoadCallback(BaiduRewardVideoAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612537L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A download failure takes the same route as a request failure: an error log line,
            // handleFailure with a fixed message, then destroy.
            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                AppLog.error(getDownloadFailedTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                handleDownloadError(BaiduRewardVideoAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                destroyAfterDownloadFailure(BaiduRewardVideoAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612537L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A skip is forwarded to onSkippedVideo; the float v from the SDK is not read.
            @Override
            public void onAdSkip(float v) {
                long start = System.currentTimeMillis();
                AppLog.info(getSkipTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipCallbackForCheck(BaiduRewardVideoAd.this) != null) {
                    getSkipCallback(BaiduRewardVideoAd.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612537L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only writes a log line. Readiness is signalled from onVideoDownloadSuccess instead,
            // so a request that loads but whose video fails to download ends in the failure path.
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AppLog.info(getLoadedTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1711434612537L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The app id comes from the global config held by AppInitializer2, read with
        // getLongUserValue, not from this loader's constructor arguments.
        rewardVideoAd.setAppSid(AppInitializer2.getAppConfig().getLongUserValue());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getCustomData());
        // buildRequestParameters returns a builder, and build() is called here so the SDK receives
        // the finished parameters.
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Starts the request; success, failure and download results arrive later through the
        // listener callbacks above, not as a return value.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls show on the SDK ad and does not use the activity argument; rewardVideoAd must already
     * have been set by loadAd.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field of rewardVideoAd by reflection, then a field of the object found there, and
     * returns that inner value. Any reflection failure from ReflectUtils reaches the caller
     * through the declared Throwable.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs the base class handling first. Then, only if an SDK ad exists, it tells the SDK it
     * lost, passing the winning price label and a report map built from the winning loader. Before
     * loadAd has run, the SDK call is skipped.
     */
    @Override
    public void reportBiddingLoss(AdLoader winLoader) {
        long start = System.currentTimeMillis();
        super.reportBiddingLoss(winLoader);
        if (rewardVideoAd != null) {
            // getPriceLabel gives the price string sent as the winning price, and buildReportMap
            // turns winLoader into the extra data map. Both are logged before biddingFail, so the
            // log matches what the SDK receives.
            String winPrice = getPriceLabel();
            HashMap reportMap = buildReportMap(winLoader);
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getContentItem().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            rewardVideoAd.biddingFail(winPrice, reportMap);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the null check before onAdLoaded. It reads the same field as
     * getLoadCallback, so the check and the call see the same listener unless the field changes
     * between them.
     */
    public static AdEventListener2 getLoadCallbackForCheck(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the onAdClosed call, which is made after getCloseCallbackForCheck has
     * found it non-null.
     */
    public static AdEventListener2 getCloseCallback(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the onAdClicked call in onAdClick, after the matching null check.
     */
    public static AdEventListener2 getClickCallback(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag, used as the tag of the log line written when the video download succeeds.
     */
    public static String getDownloadSuccessTag(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the parsed price through setEcpm; the double from parsePrice is boxed to Double when
     * passed in.
     */
    public static void reportEcpm(BaiduRewardVideoAd ad, Double ecpm) {
        long start = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the onSkippedVideo call in onAdSkip.
     */
    public static AdEventListener2 getSkipCallback(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the log line written by the SDK's onAdLoaded callback.
     */
    public static String getLoadedTag(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the log line written on each click.
     */
    public static String getClickTag(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the log line written when the ad is shown.
     */
    public static String getShowTag(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the onAdDestroyed call made when the ad is shown.
     */
    public static AdEventListener2 getShowCallback(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends the download failure message to handleFailure, just as handleLoadError does; the two
     * differ only in which callback calls them.
     */
    public static void handleDownloadError(BaiduRewardVideoAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.handleFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current SDK ad field. onAdShow checks it for null, and onVideoDownloadSuccess
     * reads its ECPM level.
     */
    public static RewardVideoAd getRewardVideoAd(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        RewardVideoAd result = ad.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the debug line logged just before biddingSuccess in onAdShow.
     */
    public static String getShowRewardTag(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the onAdLoaded call made after a successful download.
     */
    public static AdEventListener2 getLoadCallback(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the null check that guards onSkippedVideo.
     */
    public static AdEventListener2 getSkipCallbackForCheck(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the null check that guards onAdClicked.
     */
    public static AdEventListener2 getClickCallbackForCheck(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the null check that guards onAdClosed.
     */
    public static AdEventListener2 getCloseCallbackForCheck(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the error line written when the SDK reports a failed request.
     */
    public static String getLoadFailedTag(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends the request failure message to handleFailure; it is called before
     * destroyAfterLoadFailure, so failure handling sees the loader before teardown.
     */
    public static void handleLoadError(BaiduRewardVideoAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.handleFailure(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the null check that guards the onAdDestroyed call in onAdShow.
     */
    public static AdEventListener2 getShowCallbackForCheck(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Destroys this loader after a request failure, running after handleLoadError.
     */
    public static void destroyAfterLoadFailure(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        ad.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the log line written when the user skips.
     */
    public static String getSkipTag(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Destroys this loader after a download failure, running after handleDownloadError.
     */
    public static void destroyAfterDownloadFailure(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        ad.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the error line written when the video download fails.
     */
    public static String getDownloadFailedTag(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the null check that guards onAdPrepared in playCompletion.
     */
    public static AdEventListener2 getCompleteCallbackForCheck(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the log line written when playback completes.
     */
    public static String getCompleteTag(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener for the onAdPrepared call in playCompletion.
     */
    public static AdEventListener2 getCompleteCallback(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        AdEventListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns logTag for the log line written when the ad closes.
     */
    public static String getCloseTag(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotId for the onAdShow debug line. This is the same id that loadAd passes to the
     * SDK constructor.
     */
    public static String getSlotId(BaiduRewardVideoAd ad) {
        long start = System.currentTimeMillis();
        String result = ad.slotId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612533L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
