/*
 * Wraps the com.qq.e unified interstitial ad as a bidding ad source for the surrounding load
 * controller. finishLoad builds an SDK listener, creates the UnifiedInterstitialAD for the current
 * activity and starts loading. SDK callbacks then record price and extra params, set the loaded
 * flag, and forward load, exposure, click and close events to the AdEventListener2. Auction
 * results go back to the SDK through onBidResult (loss) and onAdLoaded2 (win). show and destroy
 * act only after finishLoad has created the SDK object, and getExtraData reads the ad's JSON from
 * that same object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通插屏广告（UnifiedInterstitialAD）的适配器。
 */
public class InterstitialAdAdapter extends GdtRewardVideoBidding {
    /**
     * Created on each finishLoad call that finds an activity and null until then; the public
     * methods check it before use, except the reflection path behind getExtraData.
     */
    private UnifiedInterstitialAD interstitialAD;

    public InterstitialAdAdapter(Context context, AdLoadController loadController, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 listener, ContentItem adCallback, String adSourceId) {
        super(context, loadController, positionConfigItem, listener, adCallback, adSourceId);
    }

    @Override
    public Object getExtraData() throws Throwable {
        return extractJsonObject();
    }

    /**
     * Reports a lost auction to the SDK, passing secondHighPrice and mainPlatformAppId along with
     * the constant 1; with no ad created, nothing is logged or sent.
     */
    @Override
    public void onBidResult(String mainPlatformAppId, int secondHighPrice) {
        if (interstitialAD != null) {
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadController().getAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + mainPlatformAppId + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondHighPrice);
            interstitialAD.sendLossNotification(secondHighPrice, 1, mainPlatformAppId);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is released if one was created.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    /**
     * Reports a win to the SDK using the inherited price field.
     */
    @Override
    public void onAdLoaded2() {
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(price);
        }
    }

    @Override
    public void finishLoad() {
        // Without an activity the SDK ad cannot be constructed, so the load fails at once: loading
        // state is cleared before onLoadFailed, and the toast appears only when debugging is
        // enabled.
        if (getActivity() == null) {
            String reasonErr = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(logTag, reasonErr);
            clearLoadingState();
            onLoadFailed(reasonErr);

            if (AppInitializer2.isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + " " + reasonErr, Toast.LENGTH_SHORT).show();
            }

            return;
        }

        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price comes from the SDK's eCPM value and level, which are read only once
                // the ad has arrived.
                updatePrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                applyExtraParams(interstitialAD.getExtraInfo());

                // Set before notifying the listener, so a listener that checks the flag already
                // sees the ad as ready.
                loaded = true;

                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                reportEvent("", 0, 3);
                // Follows the same failure order as the missing-activity path: clear loading
                // state, then report the SDK error code and message joined into one reason string.
                clearLoadingState();
                onLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onADExposure() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onADClicked() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        };

        Activity activity = getActivity();
        // A null or empty adId uses the three-argument constructor; otherwise the five-argument
        // form passes adId, with null as the fourth argument.
        if (TextUtils.isEmpty(adId)) {
            interstitialAD = new UnifiedInterstitialAD(activity, posId, unifiedInterstitialADListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, posId, unifiedInterstitialADListener, null, adId);
        }

        // Video options are set on the new object before loadAD starts the request.
        applyVideoOption();
        interstitialAD.loadAD();
    }

    @Override
    public boolean isBidding() {
        // Always marks this source as a bidding source.
        return true;
    }

    @Override
    public void show(Activity activity) {
        if (interstitialAD != null) {
            // Options are reapplied before showing, so the configured mute mode is set on the ad
            // again right before display.
            applyVideoOption();
            interstitialAD.show(activity);
        }
    }

    private void applyVideoOption() {
        // 0 keeps the SDK default; 1 mutes the video, any other mode plays with sound
        if (interstitialAD != null && positionConfigItem.muted != 0) {
            // For example, muted 1 gives true for both auto-play and the detail page, while muted
            // 2 gives false for both.
            boolean autoVideoMuted = positionConfigItem.muted == 1;
            VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(autoVideoMuted).setDetailPageMuted(autoVideoMuted).build();
            interstitialAD.setVideoOption(videoOption);
        }
    }

    /**
     * Has no null check: if it is called before finishLoad creates the ad, uniAdInterAd.getClass()
     * throws a NullPointerException, and a final value that is not a JSONObject fails the cast
     * with a ClassCastException.
     */
    public JSONObject extractJsonObject() throws Throwable {
        // Walks the SDK's internal fields by reflection down to the ad's JSON data
        UnifiedInterstitialAD uniAdInterAd = interstitialAD;
        // The first field is looked up on the grandparent class of the ad object, and each later
        // step reads from the object the previous step returned.
        Object b = ReflectionUtils.getFieldValue(uniAdInterAd, uniAdInterAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object c = ReflectionUtils.getFieldValue(b, b.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object d = ReflectionUtils.getFieldValue(c, c.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object e = ReflectionUtils.getFieldValue(d, d.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object f = ReflectionUtils.getFieldValue(e, e.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object g = ReflectionUtils.getFieldValue(f, f.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last two fields are looked up on the superclass of each object's runtime type rather
        // than on the type itself.
        Object h = ReflectionUtils.getFieldValue(g, g.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(h, h.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
