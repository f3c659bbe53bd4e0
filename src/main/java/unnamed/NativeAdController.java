/*
 * Base class for a native ad holding a payload of type T: subclasses supply the text, image, icon
 * and tags, while this class keeps the payload and listener, drives display and relays events.
 * attachAndShow runs the prepareView hook at once, then 200 ms later on the main thread wraps the
 * root view in a list and passes it to showViews. showViews clears pending handler work and fires
 * onViewsReady only the first time. Click, close, ready and error events are handed to
 * ThreadUtils3.postToMainThread and reach the listener only if one is set. toJson collects the
 * display fields into one object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is per ad instance: payload, listener, attach flag and main-thread handler; subclasses add
 * the source-specific getters, createView and release.
 */
public abstract class NativeAdController<T> {


    public List<String> labels;
    /**
     * Assigned by setBridge and stored for callers and subclasses.
     */
    public AdViewHolder bridge;
    public T data;
    public static final String sdkTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Guards onViewsReady. The constructor sets it false and the first showViews call sets it
     * true. No method here sets it back, so one instance reports its views at most once.
     */
    private boolean attached;
    /**
     * May be null; each notify method checks it first, so events with no listener are dropped.
     */
    public AdEventListener2 listener;

    /**
     * Bound to the main looper, so the delayed show in attachAndShow runs on the UI thread.
     */
    public Handler mainHandler;

    public NativeAdController(T data, @Nullable AdEventListener2 listener) {
        this.data = data;
        // Uses setListener, so a subclass override of it runs here, before mainHandler is
        // assigned.
        setListener(listener);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.attached = false;
    }

    public abstract String getAdId();

    public abstract boolean isReady();

    /**
     * Default has no key and returns null unless a subclass overrides it.
     */
    public String getCacheKey() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612240L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract View createView();

    /**
     * prepareView runs at once with the container and root view; the show step waits 200 ms on
     * mainHandler. If this is called twice, two shows are queued, but the first to run calls
     * showViews, which removes the other from the handler.
     */
    public void attachAndShow(@NonNull ViewGroup adContainer, @NonNull View rootList) {
        long startTime = System.currentTimeMillis();
        prepareView(adContainer, rootList);
        // Argument order is swapped to match showDelayed, which takes the view first and the
        // container second.
        mainHandler.postDelayed(() -> showDelayed(rootList, adContainer), 200L);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612240L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Wraps the single root view in a one-element list, because showViews takes a list of action
     * views, then logs a warning through AppLog.
     */
    private void showDelayed(View contentTV, ViewGroup adView) {
        long startTime = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        views.add(contentTV);
        showViews(adView, views);
        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612240L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBridge(AdViewHolder adBridge) {
        long startTime = System.currentTimeMillis();
        this.bridge = adBridge;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612240L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Default returns null unless a subclass overrides it.
     */
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612240L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setListener(AdEventListener2 listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
long endTime = System.currentTimeMillis();
long duration = endTime - startTime;
if (duration > 1711434612240L) {
    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }

    /**
     * The lambda reads the listener when it runs, not when reportClick is called, so a setListener
     * in between changes which listener hears the click.
     */
    public void reportClick() {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.postToMainThread(() -> NativeAdController.this.notifyAdClicked(), false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612240L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The error record is captured by the lambda and reaches notifyAdError later; which callback
     * gets it depends on the listener's type at that moment.
     */
    public void postAdError(DataRecord error) {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.postToMainThread(() -> notifyAdError(error), false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612240L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the resource id R.id.tag_native_render unchanged; subclasses may override it.
     */
    public int getRenderTagId() {
        long startTime = System.currentTimeMillis();
        int tag_native_render = R.id.tag_native_render;
long endTime = System.currentTimeMillis();
long duration = endTime - startTime;
if (duration > 1711434612240L) {
    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return tag_native_render;

    }

    /**
     * Reached only through showViews on its first call for this instance; when the path starts in
     * attachAndShow, the list holds just the root view.
     */
    public void onViewsReady(@NonNull ViewGroup adView, @NonNull List<View> adActionViews) {
        long startTime = System.currentTimeMillis();
      // Hook for subclasses; does nothing here.
long endTime = System.currentTimeMillis();
long duration = endTime - startTime;
if (duration > 1711434612240L) {
    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }

    public abstract String getHeadline();

    public abstract String getDescription();

    public abstract String getAppName2();

    @DrawableRes
    public abstract int getIconRes();

    /**
     * Default returns null unless a subclass overrides it.
     */
    public String getSubtitle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612240L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract String getImageUrl();

    @Nullable
    public AdEventListener2 getListener() {
        long startTime = System.currentTimeMillis();
        AdEventListener2 listener1 = listener;
long endTime = System.currentTimeMillis();
long duration = endTime - startTime;
if (duration > 1711434612240L) {
    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return listener1;

    }

    /**
     * Posts notifyAdClosed, which calls onAdClosed only if a listener is set when the task runs.
     */
    public void scheduleAdClosed() {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.postToMainThread(() -> notifyAdClosed(), false);
long endTime = System.currentTimeMillis();
long duration = endTime - startTime;
if (duration > 1711434612240L) {
    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }

    /**
     * The posted notifyReady calls the listener's onAdDestroyed callback when a listener is set.
     */
    public void scheduleReady() {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.postToMainThread(() -> notifyReady(), false);
long endTime = System.currentTimeMillis();
long duration = endTime - startTime;
if (duration > 1711434612240L) {
    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }

    public abstract String getButtonText();

    /**
     * Default returns null unless a subclass overrides it.
     */
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612240L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract List<String> getTags();

    /**
     * Builds one object from five subclass getters: headline, app name, button text, tag list and
     * image URL.
     */
    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // A JSONException from any put jumps to the catch. The fields added before it stay,
            // the rest are missing, and the object is still returned.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getHeadline());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getAppName2());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getButtonText());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getTags());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getImageUrl());
        } catch (JSONException ignored) {
            // ignore
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612240L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return json;
    }

    /**
     * Called by attachAndShow before the delayed show is scheduled, with the container and the
     * root view.
     */
    public void prepareView(@NonNull ViewGroup adView, @NonNull View  adActionViews) {
        long startTime = System.currentTimeMillis();
        // Hook for subclasses; does nothing here.
long endTime = System.currentTimeMillis();
long duration = endTime - startTime;
if (duration > 1711434612240L) {
    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }

    /**
     * Drops every pending task on mainHandler first, including a show queued by a second
     * attachAndShow call, before the attached check.
     */
    public void showViews(@NonNull ViewGroup adView, @NonNull List<View> adActionViews) {
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        // The first call marks the ad attached and hands the views to onViewsReady; later calls
        // only log a warning through AppLog.
        if (!attached) {
            attached = true;
            onViewsReady(adView, adActionViews);
        } else {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1711434612240L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public abstract void release();

    /**
     * Runs on whatever thread ThreadUtils3 uses for the posted task; it does nothing when the
     * listener is null.
     */
    private void notifyReady() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdDestroyed();
        }
long endTime = System.currentTimeMillis();
long duration = endTime - startTime;
if (duration > 1711434612240L) {
    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }

    /**
     * Same null check as the other notify methods; forwards only the close event, with no
     * arguments.
     */
    private void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClosed();
        }
long endTime = System.currentTimeMillis();
long duration = endTime - startTime;
if (duration > 1711434612240L) {
    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }

    /**
     * Called only from the task posted by reportClick; forwards onAdClicked when a listener is
     * set.
     */
    private void notifyAdClicked() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClicked();
        }
long endTime = System.currentTimeMillis();
long duration = endTime - startTime;
if (duration > 1711434612240L) {
    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }

    /**
     * Default returns null and ignores the container unless a subclass overrides it.
     */
    public ViewGroup buildContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
long endTime = System.currentTimeMillis();
long duration = endTime - startTime;
if (duration > 1711434612240L) {
    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return null;

    }
    private void notifyAdError(DataRecord error) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            // A listener of type AdEventListener gets onAdError with the record. Any other
            // listener gets onAdExposed with no arguments, so the record is not passed on.
            if (listener instanceof AdEventListener) {
                ((AdEventListener) listener).onAdError(error);
            } else {
                listener.onAdExposed();
            }
        }
long endTime = System.currentTimeMillis();
long duration = endTime - startTime;
if (duration > 1711434612240L) {
    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }
}
