package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** An ad slot for a page: loads the placement of its request and shows it when asked. */
public class AdSlot2 {
    private final AdRequestBuilder request;
    private final AdComponent component;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdSlot2(AdRequestBuilder request) {
        this.request = request;
        this.component = new AdController(request);
        if (request.isAutoRequest()) {
            load();
        }
    }

    public AdRequestBuilder getRequest() {
        return request;
    }

    public AdRequestBuilder params() {
        return request;
    }

    public void setAdListener(AdListener2 listener) {
        request.setListener(listener);
    }

    public void setListener(AdListener2 listener) {
        request.setListener(listener);
    }

    public void attachActivity(Activity activity) {
        request.setActivity(activity);
    }

    public void bindActivity(Activity activity) {
        request.setActivity(activity);
    }

    public void load() {
        component.load();
    }

    public void loadAd() {
        component.load();
    }

    public void requestAd() {
        component.load();
    }

    /** Loads the ad ahead of time; a later show uses it. */
    public void preload() {
        component.load();
    }

    /** Loads, and reports a failure when no ad is ready after the given time. */
    public void loadWithTimeout(long timeoutMillis) {
        component.load();
        handler.postDelayed(() -> {
            AdListener2 listener = request.getListener();
            if (!component.isReady() && listener != null) {
                listener.onAdFailed((String) null);
            }
        }, timeoutMillis);
    }

    public void show() {
        component.show(request.getActivity());
    }

    public void show(Activity activity) {
        component.show(activity);
    }

    public void show(Activity activity, String scene) {
        component.show(activity);
    }

    public void showAd(Activity activity) {
        component.show(activity);
    }

    public void showAd(Activity activity, String scene) {
        component.show(activity);
    }

    public void showAlternate(Activity activity, String scene) {
        component.show(activity);
    }

    /** Loads with no time limit (the new-user ad when its config gives no timeout). */
    public void showImmediately() {
        load();
    }

    /** Loads within the given time (the new-user ad: its config's timeout and a second). */
    public void showAfterDelay(long delayMillis) {
        loadWithTimeout(delayMillis);
    }

    public AdInfo2 getAdInfo() {
        return component.getAdInfo();
    }

    public AdInfo2 getAd() {
        return component.getAdInfo();
    }

    public AdInfo2 adInfo() {
        return component.getAdInfo();
    }

    public AdInfo2 priceInfo() {
        return component.getAdInfo();
    }

    public AdInfo2 loadedInfo() {
        return component.getAdInfo();
    }
}
