/*
 * Runs a one-shot reward-ad flow behind a lazily created singleton. processPendingDelay checks
 * eligibility, which isRewardAvailable caches. It then loads an ad with a delay value that
 * onDelayReceived already stored, reports no result, or starts a 5-second timer that waits for
 * that value. When the timer is running, onDelayReceived cancels it and continues the flow itself.
 * An ad that loads is posted through SignedRequestClient, and the server response stores settings
 * and reports success. notifyResult and finishWithoutAd both post a sticky EnabledFlag event
 * before calling the reward callback.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardAdManager {

    /**
     * Sentinel meaning no ad should be loaded. pendingDelay uses 0 for "nothing received yet", so
     * a received delay of 0 looks the same as no value.
     */
    public static final long NO_DELAY = -1;

    private volatile static RewardAdManager instance;
    private final AtomicLong pendingDelay = new AtomicLong(0);
    /**
     * Null until the first isRewardAvailable call, then cached; nothing shown resets it.
     */
    private Boolean rewardAvailable;
    private Disposable timerDisposable;
    /**
     * True only while processPendingDelay's 5-second wait is active; onDelayReceived and
     * onTimerTick clear it.
     */
    private AtomicBoolean timerRunning = new AtomicBoolean(false);
    /**
     * Destroyed and replaced by each non-debug loadRewardAd call.
     */
    public AdController currentRequest;

    private RewardAdManager() {
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Flag pairs used in this class: (false, false) means not eligible or NO_DELAY was received;
     * (true, false) means a load was tried and failed; (true, true) means the ad loaded and the
     * server accepted the report.
     */
    private void notifyResult(boolean hasResult, boolean adLoaded) {
        postEnabledFlag(adLoaded);
        ComponentManager.Companion.getInstance().getRewardCallback().onResult(hasResult, adLoaded);
    }

    /**
     * Refreshes status before a sticky post, so subscribers that register later still receive the
     * latest flag.
     */
    private void postEnabledFlag(boolean enabled) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        String message = StringCipher.decode(new byte[]{}, new byte[]{}) + enabled;
        ComponentManager.Companion.getInstance().getStatusProvider().refreshStatus();
        EventBus.getDefault().postSticky(new EnabledFlag(enabled));
    }

    /**
     * Timeout path: calls onTimeout instead of onResult and always posts a false flag.
     */
    private void finishWithoutAd() {
        postEnabledFlag(false);
        ComponentManager.Companion.getInstance().getRewardCallback().onTimeout();
    }

    /**
     * Nulling after destroy lets the listener's null check notice a released request.
     */
    private void releaseRequest() {
        if (currentRequest != null) {
            StringCipher.decode(new byte[]{}, new byte[]{});
            StringCipher.decode(new byte[]{}, new byte[]{});
            currentRequest.destroy();
            currentRequest = null;
        }
    }

    /**
     * Sends the source id, ecpm, position id and session id. A success callback continues in
     * onAdLoaded and an error callback in onRequestError. An exception while building the JSON or
     * calling the client reports (true, false).
     */
    private void reportAdRequest(AdInfo2 adInfo) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringCipher.decode(new byte[]{}, new byte[]{}), adInfo.getSourceId());
            data.put(StringCipher.decode(new byte[]{}, new byte[]{}), adInfo.getEcpm());
            data.put(StringCipher.decode(new byte[]{}, new byte[]{}), adInfo.getPositionId());
            data.put(StringCipher.decode(new byte[]{}, new byte[]{}), adInfo.getSessionId());
            StringCipher.decode(new byte[]{}, new byte[]{});
            String logText = StringCipher.decode(new byte[]{}, new byte[]{}) + data.toString();
            SignedRequestClient.getInstance().postRequestWithTimeout(
                    data,
                    response -> onAdLoaded(adInfo, response),
                    error -> onRequestError(error)
            );
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(true, false);
        }
    }

    /**
     * The ecpm is stored as its String.valueOf text, for example 12.5 becomes "12.5".
     */
    private void onAdLoaded(AdInfo2 adInfo, JSONObject response) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        AppSettings.getInstance().setFlag(true);
        AppSettings.getInstance().setStoredString(String.valueOf(adInfo.getEcpm()));
        notifyResult(true, true);
    }

    private void onRequestError(VolleyError error) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        notifyResult(true, false);
    }

    /**
     * Runs on the io scheduler 5000 ms after startTimer when no delay arrived and the timer was
     * not disposed.
     */
    private void onTimerTick(Long tick) throws Exception {
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        timerRunning.set(false);
        finishWithoutAd();
    }

    /**
     * In debug mode a saved price can stand in for a real ad. Otherwise the delay becomes the
     * position id, so a delay of 1234 is sent as "1234".
     */
    private void loadRewardAd(long delay) {
        StringCipher.decode(new byte[]{}, new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});
        if (tryRequestCachedAd()){
            return;
        }
        releaseRequest();
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setApplication(AppActionHelper.getApplication());
        builder.setPositionId(String.valueOf(delay));
        currentRequest = ComponentManager.Companion.getInstance().getAdProvider().createAdController(builder);
        // The listener is attached before load() so any callback that load triggers finds it.
        currentRequest.setListener(new AdStatusListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringCipher.decode(new byte[]{}, new byte[]{});
                StringCipher.decode(new byte[]{}, new byte[]{});
                // Reads currentRequest at callback time; if releaseRequest ran meanwhile, this is
                // null and the attempt counts as failed.
                AdController request = currentRequest;
                if (request == null) {
                    notifyResult(true, false);
                    return;
                }

                AdInfo2 adInfo = request.getAdInfo();
                if (adInfo == null) {
                    notifyResult(true, false);
                    return;
                }


                reportAdRequest(adInfo);

            }

            @Override
            public void onAdFailed(String errorMessage) {
                super.onAdFailed(errorMessage);
                StringCipher.decode(new byte[]{}, new byte[]{});
                StringCipher.decode(new byte[]{}, new byte[]{});
                notifyResult(true, false);
            }
        });
        currentRequest.load();
    }

    /**
     * Checks run in this order. Disabled by config gives false. An expired stored date gives true
     * and skips the ad-source check. A non-empty ad source or a disabled flag gives false.
     * Otherwise the result is true. Whatever is returned first is kept for later calls.
     */
    public boolean isRewardAvailable() {
        if (rewardAvailable == null) {
            if (!AppSettings.getInstance().isEnabledByConfig()) {
                StringCipher.decode(new byte[]{}, new byte[]{});
                StringCipher.decode(new byte[]{}, new byte[]{});
                rewardAvailable = false;
                return false;
            }
            if (AppSettings.getInstance().isStoredDateExpired()) {
                StringCipher.decode(new byte[]{}, new byte[]{});
                StringCipher.decode(new byte[]{}, new byte[]{});
                rewardAvailable = true;
                return true;
            }
            String adSource = ComponentManager.Companion.getInstance().getConfigProvider().getAdSourceId();
            if (!TextUtils.isEmpty(adSource) || AppSettings.getInstance().isFlagDisabled()) {
                StringCipher.decode(new byte[]{}, new byte[]{});
                StringCipher.decode(new byte[]{}, new byte[]{});
                rewardAvailable = false;
                return false;
            } else {
                rewardAvailable = true;
            }
        }
        return rewardAvailable;
    }

    /**
     * If processPendingDelay is waiting, this continues its flow at once; otherwise the value is
     * kept for a later processPendingDelay call.
     */
    public void onDelayReceived(long delay) {
        if (timerRunning.get()) {
            timerRunning.set(false);
            disposeTimer();
            if (delay != NO_DELAY)
                loadRewardAd(delay);
            else
                notifyResult(false, false);
        } else {
            pendingDelay.set(delay);
        }
    }

    /**
     * Cases by stored delay: 0 starts the 5-second wait, -1 reports (false, false), and any other
     * value such as 300 loads an ad with it.
     */
    public void processPendingDelay() {
        if (isRewardAvailable()) {
            StringCipher.decode(new byte[]{}, new byte[]{});
            String logMsg = StringCipher.decode(new byte[]{}, new byte[]{}) + pendingDelay.get();
            long delay = pendingDelay.get();
            if (delay == 0) {
                // no delay received yet: wait for onDelayReceived, or time out
                StringCipher.decode(new byte[]{}, new byte[]{});
                StringCipher.decode(new byte[]{}, new byte[]{});
                timerRunning.set(true);
                startTimer();
            } else if (delay == NO_DELAY) {
                StringCipher.decode(new byte[]{}, new byte[]{});
                StringCipher.decode(new byte[]{}, new byte[]{});
                timerRunning.set(false);
                notifyResult(false, false);
            } else {
                timerRunning.set(false);
                loadRewardAd(delay);
            }
        } else {
            timerRunning.set(false);
            notifyResult(false, false);
        }
    }

    /**
     * The tick does not reset pendingDelay, so a later processPendingDelay call sees the same
     * stored value.
     */
    private void startTimer() {
        timerDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimerTick);
    }

    /**
     * Cancels only the pending tick; callers must clear timerRunning themselves, as
     * onDelayReceived does first.
     */
    public void disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Only in debug mode. A saved price such as "3.5" becomes a reward-video AdInfo2 priced at 3.5
     * that is reported directly, and the method returns true. An empty or unparsable price returns
     * false so the normal load runs.
     */
    private boolean tryRequestCachedAd() {
        if (FeatureFlags.isDebugMode()) {

            String cachedPrice = InformationEdit.getSavedPrice();
            if (!TextUtils.isEmpty(cachedPrice) && !StringCipher.decode(new byte[]{}, new byte[]{}).equals(cachedPrice)) {
                AdInfo2 cachedAdInfo = new AdInfo2();
                cachedAdInfo.setAdId(StringCipher.decode(new byte[]{}, new byte[]{}));
                cachedAdInfo.setAdPlatform(StringCipher.decode(new byte[]{}, new byte[]{}));
                cachedAdInfo.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                cachedAdInfo.setAdName(StringCipher.decode(new byte[]{}, new byte[]{}));

                try {
                    double price = Double.parseDouble(cachedPrice);
                    cachedAdInfo.setPrice(price);
                } catch (NumberFormatException e) {
                    StringCipher.decode(new byte[]{}, new byte[]{});
                    StringCipher.decode(new byte[]{}, new byte[]{});
                    return false;
                }

                reportAdRequest(cachedAdInfo);

                return true;
            }
        }
        return false;
    }
}
