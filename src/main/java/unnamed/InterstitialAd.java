/*
 * Wraps the com.qq.e SDK's UnifiedInterstitialAD for an ad loader that takes part in bidding.
 * finishLoad builds the SDK ad with an anonymous listener, applies the configured mute option and
 * starts a full-screen load. SDK callbacks come back through that listener, which records eCPM and
 * extra info when the ad arrives, marks the ad loaded and forwards load, click, exposure and close
 * events to the single AdEventListener2 kept in the parent's listener field. After the auction,
 * onAdLoaded2 reports a win at the stored price and onBidResult reports a loss with the winner's
 * id and price, while showAd and destroyAd act on the same SDK object. The ad field stays null
 * until finishLoad runs with an activity, so each method that uses it either checks for null or,
 * like extractAdInfoJson, needs a load to have started first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 广点通插屏广告，可接广告聚合平台竞价
 */
public class InterstitialAd extends GdtRewardVideoBidding {
    /**
     * SDK ad object, assigned only in finishLoad once an activity is available and before the load
     * request is sent; it stays null if finishLoad returns early or has not run yet.
     */
    private UnifiedInterstitialAD ad;

    /**
     * Passes every argument to the parent unchanged; nothing is created here, so the SDK ad is not
     * built until finishLoad runs.
     */
    public InterstitialAd(Context context, AdLoadController loadController, PositionConfigBean.PositionConfigItem spec, AdEventListener2 listener, ContentItem callback, String adId) {
        super(context, loadController, spec, listener, callback, adId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long j = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - j;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public Object getAdInfoJson() throws Throwable {
        long j = System.currentTimeMillis();
        // Delegates to the reflective extractor, so the same preconditions and exceptions apply:
        // the ad must already exist, and any failed field lookup is thrown to the caller.
        Object adInfoJson = extractAdInfoJson();
        long l = System.currentTimeMillis() - j;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfoJson;
    }

    @Override
    public boolean isCacheValid() {
        long j = System.currentTimeMillis();
        long l = System.currentTimeMillis() - j;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A loaded ad is reported as cacheable in every case; there is no expiry check against the
        // SDK object.
        return true;
    }

    @Override
    public boolean isBidding() {
        long j = System.currentTimeMillis();
        long l = System.currentTimeMillis() - j;
        if (l > 1711434611776L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports bidding, so the loader is expected to call onAdLoaded2 or onBidResult for
        // this ad after the auction.
        return true;
    }

    @Override
    public void onBidResult(String winnerAdnId, int winnerPrice) {
        long j = System.currentTimeMillis();
        // A loss before finishLoad has built the ad is silently ignored; there is nothing to
        // notify the SDK about.
        if (ad != null) {
            // Logs the position code, placement id, winner id and winner price together, before
            // the SDK is told about the loss.
            AppLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionItem().getCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdnId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            // Tells the SDK the auction was lost, passing the winner's price and id; the middle
            // argument 1 is passed as is.
            ad.sendLossNotification(winnerPrice, 1, winnerAdnId);
        }
        long l = System.currentTimeMillis() - j;
        if (l > 1711434611776L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroyAd() {
        long j = System.currentTimeMillis();
        // The parent's teardown runs first, and only then is the SDK object destroyed if one was
        // created.
        super.destroyAd();
        // A destroy before any load skips the SDK call; the field is not reset to null afterwards.
        if (ad != null) {
            ad.destroy();
        }
        long l = System.currentTimeMillis() - j;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long j = System.currentTimeMillis();
        // Showing before finishLoad has created the ad does nothing, and no failure is reported to
        // the listener.
        if (ad != null) {
            ad.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - j;
        if (l > 1711434611776L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded2() {
        long j = System.currentTimeMillis();
        // Copies the field into a local of the SDK base type LiteAbstractAD and checks it for null
        // before sending the win notification with the inherited price value.
        LiteAbstractAD ad = this.ad;
        if (ad != null) {
            ad.sendWinNotification(price);
        }
        long l = System.currentTimeMillis() - j;
        if (l > 1711434611776L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载插屏广告。
     */
    @Override
    public void finishLoad() {
        // Loads the interstitial in one of two ways. Without an activity it fails at once: it
        // clears loading state, reports the failure, shows a toast in debug builds and returns.
        // Otherwise it builds the callback listener, creates the SDK ad with or without adId,
        // applies the mute option and requests a full-screen load. Results arrive later and only
        // through the listener's callbacks.
        long j = System.currentTimeMillis();
        // The SDK constructor takes an Activity, so a missing one ends the load here before any
        // SDK object is created and leaves ad unchanged.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, msg);
            // Loading state is cleared before the failure is reported, the same order onNoAD
            // follows through resetState and notifyLoadFailed.
            clearLoadingState();
            reportFailure(msg);
            // The toast is only shown when debug mode is on, and it prefixes the message with
            // logTag so the failing source can be told apart on screen.
            if (AppInitializer2.isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - j;
            if (l > 1711434611776L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The anonymous listener reaches the outer instance through the static accessors below,
        // each of which takes InterstitialAd.this explicitly.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long j = System.currentTimeMillis();
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getUnifiedAd returns the ad field, which is already set here because
                // loadFullScreenAD is only called after the assignment; price and price level come
                // straight from the SDK's eCPM values.
                updatePrice(getUnifiedAd(InterstitialAd.this).getECPM(), getUnifiedAd(InterstitialAd.this).getECPMLevel());
                // Extra info from the SDK is applied before the loaded flag is set and before the
                // listener hears about the load.
                applyExtraParams(getUnifiedAd(InterstitialAd.this).getExtraInfo());
                // The loaded flag is set before onAdLoaded so that anything the listener does in
                // response already sees the ad as loaded.
                setLoaded(InterstitialAd.this, true);
                // getLoadDelegate and fetchLoadDelegate both return the same listener field, so
                // the null check covers the call that follows.
                if (getLoadDelegate(InterstitialAd.this) != null) {
                    fetchLoadDelegate(InterstitialAd.this).onAdLoaded();
                }
                // The media listener is attached only after the ad has been received. Of its
                // callbacks, only onVideoComplete reaches the event listener; the others only log.
                getUnifiedAd(InterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long j = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - j;
                        if (l > 1711434611776L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long j = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - j;
                        if (l > 1711434611776L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        long j = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
                        long l1 = System.currentTimeMillis() - j;
                        if (l1 > 1711434611776L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long j = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - j;
                        if (l > 1711434611776L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long j = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - j;
                        if (l > 1711434611776L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long j = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A completed video is forwarded as onAdPrepared, guarded by the same
                        // listener field that the accessor pair returns.
                        if (getVideoDelegate(InterstitialAd.this) != null) {
                            fetchVideoDelegate(InterstitialAd.this).onAdPrepared();
                        }
                        long l = System.currentTimeMillis() - j;
                        if (l > 1711434611776L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long j = System.currentTimeMillis();
                        // The error message and code are appended only when the SDK passes an
                        // error object; a null error logs the prefix alone.
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (error != null
                                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode()
                                : ""));
                        long l = System.currentTimeMillis() - j;
                        if (l > 1711434611776L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long j = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - j;
                        if (l > 1711434611776L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long j = System.currentTimeMillis();
                        AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - j;
                        if (l > 1711434611776L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - j;
                if (l1 > 1711434611776L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long j = System.currentTimeMillis();
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - j;
                if (l > 1711434611776L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long j = System.currentTimeMillis();
                // The no-fill event is reported with an empty string, a zero and 3 before any
                // state changes.
                reportEvent("", 0, 3);
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Clearing the loading state comes before the failure report, the same order the
                // missing-activity path in finishLoad uses.
                resetState(InterstitialAd.this);
                // The failure text is the SDK error code, a separator, then the SDK message, so a
                // code such as 5004 comes first in the string.
                notifyLoadFailed(InterstitialAd.this, adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
                long l = System.currentTimeMillis() - j;
                if (l > 1711434611776L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long j = System.currentTimeMillis();
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - j;
                if (l > 1711434611776L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long j = System.currentTimeMillis();
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is forwarded only when a listener is set; both accessors read the same
                // field, so the check and the call see the same object.
                if (getExposureDelegate(InterstitialAd.this) != null) {
                    getExposureHandler(InterstitialAd.this).onAdDestroyed();
                }
                long l = System.currentTimeMillis() - j;
                if (l > 1711434611776L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long j = System.currentTimeMillis();
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clicks go to the listener's onAdClicked; with no listener set the click is only
                // logged.
                if (getClickDelegate(InterstitialAd.this) != null) {
                    fetchClickDelegate(InterstitialAd.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - j;
                if (l > 1711434611776L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long j = System.currentTimeMillis();
                long l = System.currentTimeMillis() - j;
                if (l > 1711434611776L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long j = System.currentTimeMillis();
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Every accessor used here returns the same listener field, so this single null
                // check covers both the onAdShowed call and the onAdClosed call, which run in that
                // order.
                if (getCloseDelegate(InterstitialAd.this) != null) {
                    getShowDelegate(InterstitialAd.this).onAdShowed();
                    fetchCloseDelegate(InterstitialAd.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - j;
                if (l > 1711434611776L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long j = System.currentTimeMillis();
                long l = System.currentTimeMillis() - j;
                if (l > 1711434611776L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long j = System.currentTimeMillis();
                long l = System.currentTimeMillis() - j;
                if (l > 1711434611776L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The activity is read again rather than reused from the earlier check; the SDK ad is
        // bound to whatever getActivity returns at this point.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and an empty string, so either case uses the
        // three-argument constructor; any other adId uses the five-argument form with null as its
        // fourth argument.
        if (TextUtils.isEmpty(adId)) {
            ad = new UnifiedInterstitialAD(activity, placementId, listener);
        } else {
            ad = new UnifiedInterstitialAD(activity, placementId, listener, null, adId);
        }
        // Must follow the assignment, because applyVideoOption skips everything while ad is null,
        // and must come before loadFullScreenAD so the option is in place when loading starts.
        applyVideoOption();
        // Starts the asynchronous load; the result comes back only through onADReceive or onNoAD
        // on the listener built above.
        ad.loadFullScreenAD();
        long l = System.currentTimeMillis() - j;
        if (l > 1711434611776L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns the position's muted setting into an SDK VideoOption. Any nonzero value sets both the
     * autoplay and the detail-page mute flags to the same value; zero leaves the SDK's own
     * defaults untouched.
     */
    private void applyVideoOption() {
        long j = System.currentTimeMillis();
        if (ad != null && positionConfigItem.muted != 0) {//0表示默认行为
            // 仅 1 时自动播放与详情页均静音
            boolean isMuted = positionConfigItem.muted == 1;
            // Example: muted 1 gives isMuted true, so both flags are muted; muted 2 gives isMuted
            // false, so both flags are explicitly unmuted rather than left at the defaults.
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(isMuted)
                    .setDetailPageMuted(isMuted)
                    .build();
            // Sets the option on the SDK object just created; finishLoad calls this between
            // construction and the load request.
            ad.setVideoOption(videoOption);
        }
        long l = System.currentTimeMillis() - j;
        if (l > 1711434611776L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // ----------------------------- JSON 提取分割线 ----------------------------

    /**
     * 通过反射逐层读取字段，提取广告信息JSON
     */
    public JSONObject extractAdInfoJson() throws Throwable {
        // Walks a chain of five private fields inside the SDK object, each one read from the value
        // the previous step returned. It needs ad to be non-null, otherwise ad0.getClass() throws
        // NullPointerException. A null at any later step also throws at the next getClass() call,
        // and any ReflectionUtils failure is passed on as a Throwable.
        long j = System.currentTimeMillis();
        UnifiedInterstitialAD ad0 = ad;
        // The first field is looked up on the grandparent class of the ad's runtime class, so a
        // change in the SDK's class hierarchy makes this lookup fail.
        Object mAdBase = ReflectionUtils.getFieldValue(ad0, ad0.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The middle steps look up each field on the runtime class of the object returned before
        // it.
        Object adContainer = ReflectionUtils.getFieldValue(mAdBase, mAdBase.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectionUtils.getFieldValue(adContainer, adContainer.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object mAdInfo = ReflectionUtils.getFieldValue(adData, adData.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of the info object's class and cast to
        // JSONObject, which throws ClassCastException if the field holds another type.
        JSONObject mAdInfoJson = (JSONObject) ReflectionUtils.getFieldValue(mAdInfo, mAdInfo.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - j;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdInfoJson;
    }

    /**
     * Each static accessor from here on that returns AdEventListener2 reads the same listener
     * field; they differ only in name and in the callback that calls them.
     */
    public static AdEventListener2 getVideoDelegate(InterstitialAd interstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = interstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getLoadDelegate(InterstitialAd interstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = interstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 fetchLoadDelegate(InterstitialAd interstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = interstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Writes the parent's loaded flag and returns the value that was passed in, the way an
     * assignment expression does.
     */
    public static boolean setLoaded(InterstitialAd interstitialAd, boolean isLoaded) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAd.loaded = isLoaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoaded;
    }

    public static AdEventListener2 fetchVideoDelegate(InterstitialAd interstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = interstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Lets the anonymous listener route a load failure through the instance's reportFailure with
     * the message built in onNoAD.
     */
    public static void notifyLoadFailed(InterstitialAd interstitialAd, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAd.reportFailure(msg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the anonymous listener clear the instance's loading state; onNoAD calls it before
     * notifyLoadFailed.
     */
    public static void resetState(InterstitialAd interstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAd.clearLoadingState();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener2 getCloseDelegate(InterstitialAd interstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = interstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getShowDelegate(InterstitialAd interstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = interstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 fetchCloseDelegate(InterstitialAd interstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = interstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getExposureHandler(InterstitialAd interstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = interstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 fetchClickDelegate(InterstitialAd interstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = interstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getExposureDelegate(InterstitialAd interstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = interstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    public static AdEventListener2 getClickDelegate(InterstitialAd interstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener2 adEventListener2 = interstitialAd.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener2;
    }

    /**
     * Returns the ad field as it is, which is null before finishLoad has built the SDK object;
     * callers in the listener rely on it already being set.
     */
    public static UnifiedInterstitialAD getUnifiedAd(InterstitialAd interstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAd.ad;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1711434611777L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }
}
