package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** One ad slot as the app sees it: load, show, hide and report it; the subclass drives the loading. */
public abstract class AdComponent {
    private final AdRequestBuilder request;
    private boolean expired;

    public AdComponent(AdRequestBuilder request) {
        this.request = request;
    }

    public AdRequestBuilder getRequest() {
        return request;
    }

    public AdRequestBuilder getRequestBuilder() {
        return request;
    }

    public void setAdListener(AdListener2 listener) {
        request.setListener(listener);
    }

    public void setListener(AdListener2 listener) {
        request.setListener(listener);
    }

    public void setCallback(AdListener2 listener) {
        request.setListener(listener);
    }

    public void load() {
        requestLoad();
    }

    public void retry() {
        requestReload();
    }

    public void refresh() {
        refreshAd();
    }

    /** Clears the expiry before a new load. */
    public void prepare() {
        expired = false;
    }

    /** Clears the expiry and loads a new ad. */
    public void reset() {
        expired = false;
        requestLoad();
    }

    /** The loaded ad is too old to show. */
    public void expire() {
        expired = true;
    }

    public boolean isReady() {
        return !expired && isAdReady();
    }

    public void prepareShow() {
        View container = request.getContainer();
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    public void show(Activity activity) {
        showAd(activity);
    }

    public void requestShow(Activity activity) {
        showAd(activity);
    }

    /** Shows the ad into the request's container for the given page. */
    public void attach(Activity activity) {
        showAd(activity);
    }

    /** Shows the slot's container again after {@link #hide()}. */
    public void show() {
        ViewGroup container = request.getContainer();
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        } else {
            Context context = request.getContext();
            showAd(context instanceof Activity ? (Activity) context : null);
        }
    }

    public void hide() {
        ViewGroup container = request.getContainer();
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void pause() {
        pauseAd();
    }

    public void resume() {
        resumeAd();
    }

    public void stop() {
        pauseAd();
    }

    public void finish() {
        destroyAd();
    }

    public void destroy() {
        destroyAd();
    }

    /** A page that renders the ad reports a click. */
    public void performClick() {
        AdListener2 listener = request.getListener();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /** A page that renders the ad reports that it could not. */
    public void notifyError() {
        AdListener2 listener = request.getListener();
        if (listener != null) {
            listener.onAdShowFailed(new StatusInfo2(-1, request.getPlacementId()));
        }
    }

    public AdInfo2 getAdInfo() {
        return buildAdInfo();
    }

    /** Source of the loaded ad. */
    public AdInfo2 getSource() {
        return buildAdInfo();
    }

    public abstract void loadAd(Activity activity, AdRequestBuilder builder);

    public abstract void showAd(Activity activity);

    public abstract void hideAd(Activity activity);

    public abstract boolean isAdReady();

    public abstract void destroyAd();

    public abstract void requestLoad();

    public abstract void requestReload();

    public abstract void pauseAd();

    public abstract void resumeAd();

    public abstract void refreshAd();

    public abstract AdInfo2 buildAdInfo();
}
