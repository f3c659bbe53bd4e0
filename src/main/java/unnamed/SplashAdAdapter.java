/*
 * Wraps a splash ad from the com.qq.e SDK as a bidding ad source. finishLoad builds an SDK
 * listener and fetches the ad without showing it. On success the listener records the price and
 * extra info; it forwards clicks, dismissal, presentation and a near-end countdown notice to the
 * adapter's own listener. On failure it branches on whether a load had already succeeded. After
 * the auction, onBidResult sends a loss notice or onAdLoaded2 sends a win notice. showAd renders
 * only when the holder's container is attached and the activity is alive, and buildResult returns
 * the raw response JSON read from the SDK by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdAdapter extends GdtRewardVideoBidding {

    /**
     * Passed to the SplashAD constructor as its fetch timeout in milliseconds, giving each fetch
     * 5000 ms.
     */
    private static final int LOAD_TIME_OUT = 5000;

    /**
     * Replaced by each finishLoad call. onBidResult and onAdLoaded2 skip their notices while it is
     * null, but showSplashAd and readResponseJson use it unchecked, so finishLoad must run first.
     */
    private SplashAD splashAd;
    /**
     * Set only in onADLoaded. onNoAD reads it to choose between the after-load error path and the
     * load-failure path.
     */
    private boolean loaded;
    /**
     * Latches the countdown notice so onAdPrepared fires at most once per adapter instance even
     * though onADTick keeps arriving; nothing resets it.
     */
    private boolean tickFired;


    public SplashAdAdapter(Context context,
                           AdLoadController loadController,
                           PositionConfigBean.PositionConfigItem adItem, AdEventListener2 adListener,
                           ContentItem activityHolder, String bidToken) {
        super(context, loadController, adItem, adListener, activityHolder, bidToken);
    }

    @Override
    public void finishLoad() {
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdAdapter.this.adListener != null) {
                    SplashAdAdapter.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdAdapter.this.adListener != null) {
                    SplashAdAdapter.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // The price is recorded before loaded is set and before the listener hears
                // onAdLoaded, so the value is already in place when that callback runs.
                updatePrice(splashAd.getECPM(), splashAd.getECPMLevel());
                loaded = true;
                applyExtraParams(splashAd.getExtraInfo());
                if (SplashAdAdapter.this.adListener != null) {
                    SplashAdAdapter.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onADPresent() {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdAdapter.this.adListener != null) {
                    SplashAdAdapter.this.adListener.onAdDestroyed();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // Notifies once when the countdown drops to 900 ms or less
                if (millisUntilFinished <= 900 && SplashAdAdapter.this.adListener != null && !tickFired) {
                    AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    SplashAdAdapter.this.adListener.onAdPrepared();
                    tickFired = true;
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // These defaults apply only when the SDK passes a null error.
                int code = 500;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Pending is cleared on both branches, so the adapter no longer counts as loading
                // either way.
                pending = false;
                // With loaded true, the failure is reported through notifyError and setError;
                // otherwise an event with code 3 is reported and onLoadFailed ends the load.
                if (loaded) {
                    SplashAdAdapter.this.notifyError(code, msg);
                    setError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                } else {
                    //加载广告出错,上报情况
                    reportEvent("", 0, 3);
                    setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                    onLoadFailed();
                }
            }
        };

        // The constructor overload taking adId is used only when adId is non-empty.
        if (TextUtils.isEmpty(adId)) {
            splashAd = new SplashAD(context, posId, adListener, LOAD_TIME_OUT);
        } else {
            splashAd = new SplashAD(context, posId, adListener, LOAD_TIME_OUT, adId);
        }
        // Only fetches; the ad is drawn later when showSplashAd passes the container to
        // splashAd.showAd.
        splashAd.fetchAdOnly();
    }

    @Override
    public void onBidResult(String winnerPid, int price) {
        if (splashAd != null) {
            AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadController().getAdCode() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPid +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // The loss notice carries the winning price and the winner's id.
            splashAd.sendLossNotification(price, 1, winnerPid);
        }
    }

    @Override
    public void onAdLoaded2() {
        if (splashAd != null) {
            // The win notice sends the adapter's current price field, which updatePrice set in
            // onADLoaded.
            splashAd.sendWinNotification(price);
        }
    }

    @Override
    public void showAd(Activity activity) {
        showSplashAd(activity);
    }

    private void showSplashAd(Activity activity) {
        boolean validContainer = contentItem != null && contentItem.getContainer() != null;
        boolean validActivity = activity != null && !activity.isFinishing();
        // All three checks must hold. For example, a finishing activity or a container not yet
        // attached makes canShow false, and the failure is then reported with code -500 instead of
        // showing.
        boolean canShow = validContainer && contentItem.getContainer().isAttachedToWindow() && validActivity;
        AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            splashAd.showAd(contentItem.getContainer());
        } else {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAdAdapter.this.setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBidding() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    // Reads the raw ad response JSON from the SDK's internal objects via reflection
    public JSONObject readResponseJson() throws Throwable {
        SplashAD splashAdClone;
        splashAdClone = splashAd;
        // Walks a fixed chain of private fields. It starts two superclasses above SplashAD, steps
        // through three nested objects, and reads the last one's field from its superclass, ending
        // at a JSONObject. A null link makes the next getClass call throw.
        Class<?> clazz1 = (Class<?>) splashAdClone.getClass().getSuperclass().getSuperclass();
        Object abstractSplashADImpl;
        abstractSplashADImpl = ReflectionUtils.getFieldValue(splashAdClone, clazz1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> clazz2 = (Class<?>) abstractSplashADImpl.getClass();
        Object abstractSplashADApiImpl;
        abstractSplashADApiImpl = ReflectionUtils.getFieldValue(abstractSplashADImpl, clazz2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> clazz3 = (Class<?>) abstractSplashADApiImpl.getClass();
        Object adInfo;
        adInfo = ReflectionUtils.getFieldValue(abstractSplashADApiImpl, clazz3, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> clazz4 = (Class<?>) adInfo.getClass();
        Object adItem;
        adItem = ReflectionUtils.getFieldValue(adInfo, clazz4, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> clazz5 = (Class<?>) adItem.getClass().getSuperclass();
        JSONObject jsonObject = (JSONObject) ReflectionUtils.getFieldValue(adItem, clazz5, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonObject;
    }

    @Override
    public Object buildResult() throws Throwable {
        // Reflection failures are not caught here and reach the caller as a Throwable.
        return readResponseJson();
    }

}
