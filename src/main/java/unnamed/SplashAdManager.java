/*
 * Wraps one AdController obtained from the component service, forwards lifecycle calls to it, and
 * routes its callbacks through DelegatingAdListener to a caller's AdStatusListener. scheduleLoad
 * resets the controller and posts a timeout on a Handler. If the timeout fires first, requestAd
 * reports an error and arms skipNext. Any close or error from the controller cancels the pending
 * timeout. When a flag and a stored property match a decoded value, show and load bypass the
 * controller and emit synthetic callbacks instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

public class SplashAdManager {
    private final AdController adComponent;
    private DelegatingAdListener listener;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so timeouts run
     * there and construction needs a Looper.
     */
    private Handler handler = new Handler();
    // set after a load timeout so that the late close or error callback is swallowed
    private boolean skipNext = false;

    /**
     * This constructor attaches no listener; setListener must be called before callbacks can reach
     * a delegate, and the private helpers do nothing while listener is null.
     */
    public SplashAdManager(AdRequestBuilder adRequest) {
        adComponent = ComponentManager.Companion.getInstance().getAdService().createAdController(adRequest);
    }

    public void show(Activity activity) {
        showWithKey(activity, null);
    }

    /**
     * Synthetic path for showWithKey: reports ready and then reward to the delegate without
     * showing anything.
     */
    private void releaseAd() {
        if (listener != null) {
            listener.onReady();
            listener.onReward();
        }
    }

    /**
     * The error goes out before skipNext is set, so the delegate receives this synthetic error;
     * onError then cancels the handler while skipNext is still false. The flag is raised even with
     * no listener, so the controller's next close or error is dropped.
     */
    private void requestAd() {
        if (listener != null) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        skipNext = true;
    }

    private void notifyShown() {
        if (listener != null) {
            listener.onClose();
        }
    }

    public void scheduleLoad(long delay) {
        // Cancels any earlier timeout so at most one is pending.
        handler.removeCallbacksAndMessages(null);
        // When the flag and property match, the controller is not reset and the delegate only gets
        // a close two seconds later.
        if (DebugFlags.getDeviceInfoEnabled() && MediaPropertyStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            BackgroundExecutor.runDelayed(() -> notifyShown(), 2000L);
            return;
        }
        adComponent.reset();
        // Clears a flag left by an earlier timeout so it cannot swallow this load's own close or
        // error.
        skipNext = false;
        handler.postDelayed(() -> requestAd(), delay);
    }

    public void onPause() {
        adComponent.pause();
    }

    public void onResume() {
        adComponent.resume();
    }

    public void onStop() {
        adComponent.stop();
    }

    public void onFinish() {
        adComponent.finish();
    }

    public void showWithKey(Activity activity, String key) {
        handler.removeCallbacksAndMessages(null);
        if (DebugFlags.getDeviceInfoEnabled() && MediaPropertyStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Bypass path: the controller is never shown, and the synthetic ready and reward
            // callbacks follow after 1 ms.
            BackgroundExecutor.runDelayed(() -> releaseAd(), 1L);
            return;
        }
        adComponent.show(activity);
    }

    public void setListener(AdStatusListener statusListener) {
        listener = new DelegatingAdListener(adComponent, statusListener);
        // Registers on the request rather than through setCallback as the other constructors do.
        adComponent.getRequest().registerListener(listener);
    }

    /**
     * Static helper that builds a fresh controller per call and retries it, at once when delay is
     * zero or negative, otherwise after delay milliseconds.
     */
    public static void showAfterDelay(AdRequestBuilder adRequest, int delay) {
        if (delay > 0) {
            BackgroundExecutor.runDelayed(() ->
                    ComponentManager.Companion.getInstance().getAdService().createAdController(adRequest).retry(), delay);
        } else {
            ComponentManager.Companion.getInstance().getAdService().createAdController(adRequest).retry();
        }
    }

    public void loadAd() {
        // Uses a five-second timeout.
        scheduleLoad(5000L);
    }

    public boolean isReady() {
        return adComponent.isReady();
    }

    public void retryIfConnected() {
        // Retries only while AppSettings reports isAgreedAndNotCustom; otherwise nothing happens.
        if (AppSettings.getInstance().isAgreedAndNotCustom()) {
            adComponent.retry();
        }
    }

    public AdRequestBuilder getRequest() {
        return adComponent.getRequest();
    }

    public AdController getAdComponent() {
        return adComponent;
    }

    public AdInfo2 getAdInfo() {
        return adComponent.getAdInfo();
    }

    public SplashAdManager(Context context, String splashCode, AdStatusListener statusListener) {
        AdRequestBuilder adRequest = new AdRequestBuilder();
        adRequest.setContext(context);
        adRequest.setAdCode(splashCode);
        adComponent = ComponentManager.Companion.getInstance().getAdService().createAdController(adRequest);
        // The listener is created before setCallback so the controller's first callback already
        // has a delegate.
        listener = new DelegatingAdListener(adComponent, statusListener);
        adComponent.setCallback(listener);
    }

    public SplashAdManager(Context context, String adPosition, ViewGroup adContainer, AdStatusListener tempListener) {
        AdRequestBuilder adRequest = new AdRequestBuilder();
        adRequest.setContext(context);
        adRequest.setAdCode(adPosition);
        adRequest.setContainer(adContainer);
        adComponent = ComponentManager.Companion.getInstance().getAdService().createAdController(adRequest);
        listener = new DelegatingAdListener(adComponent, tempListener);
        adComponent.setCallback(listener);
    }

    public SplashAdManager(AdRequestBuilder adRequest, AdStatusListener tempListener) {
        adComponent = ComponentManager.Companion.getInstance().getAdService().createAdController(adRequest);
        listener = new DelegatingAdListener(adComponent, tempListener);
        adComponent.setCallback(listener);
    }

    /**
     * Each override runs the base handler and then forwards to the delegate; only close and error
     * also touch the shared timeout state.
     */
    public class DelegatingAdListener extends AdStatusListener {
        private final AdController component;
        private final AdStatusListener delegate;

        public DelegatingAdListener(AdController adComponent, AdStatusListener delegateCallback) {
            component = adComponent;
            delegate = delegateCallback;
        }

        @Override
        public void onLoad() {
            super.onLoad();
            delegate.onLoad();
        }

        @Override
        public void onClick() {
            super.onClick();
            delegate.onClick();
        }

        @Override
        public void onShow() {
            super.onShow();
            delegate.onShow();
        }

        @Override
        public void onExpose() {
            super.onExpose();
            delegate.onExpose();
        }

        @Override
        public void onReward() {
            super.onReward();
            delegate.onReward();
        }

        @Override
        public void onClose() {
            super.onClose();
            // A real close cancels the pending timeout. If the timeout already fired, this close
            // is consumed once and skipNext is cleared, so the delegate gets either the timeout
            // error or the close, not both.
            handler.removeCallbacksAndMessages(null);
            if (skipNext) {
                skipNext = false;
                return;
            }
            delegate.onClose();
        }

        @Override
        public void onSkip() {
            super.onSkip();
            delegate.onSkip();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            delegate.onComplete();
        }

        @Override
        public void onReady() {
            super.onReady();
            delegate.onReady();
        }

        @Override
        public void onError(String errorMsg) {
            super.onError(errorMsg);
            // Same rule as onClose: cancels the timeout and consumes one callback after a fired
            // timeout.
            handler.removeCallbacksAndMessages(null);
            if (skipNext) {
                skipNext = false;
                return;
            }
            delegate.onError(errorMsg);
        }

        @Override
        public void onFail() {
            super.onFail();
            delegate.onFail();
        }

        @Override
        public void onEvent(AdError3 event) {
            super.onEvent(event);
            delegate.onEvent(event);
        }
    }
}
