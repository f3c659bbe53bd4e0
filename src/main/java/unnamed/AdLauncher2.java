/*
 * Drives ad components by SDK slot id, with each request given as JSON. loadAd creates or reuses
 * an AdComponent and attaches a listener that reports each lifecycle event, as a JSON string, to
 * the slot's current StringCallback. show displays a component once its load has been reported,
 * and scheduleRunnable parks a Runnable that runs only if showing fails with the fallback error
 * code. Four maps keyed by slot id hold the components, loaded flags, pending runnables and
 * callbacks, so loadAd must come before show, scheduleRunnable, handleClick or handleError for a
 * slot. The static loading flag and last-shown time are shared by every instance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLauncher2 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private HashMap<String, AdComponent> controllers = new HashMap<>();
    /**
     * Set false on every loadAd call and true by onAdLoaded; show acts only when the value is
     * Boolean.TRUE, so a missing entry counts as not loaded.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Filled by attachRunnable; an entry is dropped when the slot's ad shows, or run and then
     * removed when showing fails with the fallback code.
     */
    private HashMap<String, Runnable> pendingRunnables = new HashMap<>();
    /**
     * Replaced on each loadAd call, and the listener looks the callback up when an event fires, so
     * a reused component reports to the most recent callback.
     */
    private HashMap<String, StringCallback> callbacks = new HashMap<>();
    /**
     * Only showWithType and attachRunnable check this flag; loading and the click or error
     * forwarding still work after destroy.
     */
    private boolean destroyed;
    private Activity activity;
    /**
     * Static, so shared across instances: true from onAdShowed until a non-fallback show failure
     * or onAdClosed.
     */
    private static boolean loadingFlag;
    /**
     * Wall-clock milliseconds, set by onAdClosed only while the loading flag is still true; it
     * stays 0 until then.
     */
    private static long lastShownTime = 0;

    public static boolean isLoading() {
        return loadingFlag;
    }

    public static long getLastShownTime() {
        return lastShownTime;
    }

    public AdLauncher2(Activity onwerActivity) {
        this.activity = onwerActivity;
    }

    /**
     * Forwards a click to the slot's component; returns true only when the slot id is non-empty
     * and loadAd has created a component for it.
     */
    public boolean handleClick(JSONObject marsInfo) {
        if (marsInfo == null) {
            return false;
        }
        String sdkSlotId = marsInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(sdkSlotId)) {
            AdComponent c = controllers.get(sdkSlotId);
            if (c != null) {
                c.performClick();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Same lookup as handleClick, but calls notifyError on the component.
     */
    public boolean handleError(JSONObject marsInfo) {
        if (marsInfo == null) {
            return false;
        }
        String sdkSlotId = marsInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(sdkSlotId)) {
            AdComponent c = controllers.get(sdkSlotId);
            if (c != null) {
                c.notifyError();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }


    /**
     * Returns null for null input. Otherwise it returns the slot's component, either reusing an
     * existing one and calling load() on it again, or building a new one with a listener bound to
     * this slot id.
     */
    public AdComponent loadAd(JSONObject marsInfo, final StringCallback callback) throws JSONException {
        if (marsInfo == null || controllers == null) {
            return null;
        }
        final String sdkSlotId = marsInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // There is one status object per listener. Each event overwrites the same status entry
        // before the object is serialized, so entries added by one event remain for later ones.
        final JSONObject loadStatus = new JSONObject();
        loadStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkSlotId);
        AdComponent controller = controllers.get(sdkSlotId);
        // Resetting the flag before the load means show ignores this slot until onAdLoaded reports
        // again.
        loadedFlags.put(sdkSlotId, false);
        callbacks.put(sdkSlotId, callback);
        if (controller == null) {
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            adRequestBuilder.setActivity(activity);
            adRequestBuilder.setSlotId(sdkSlotId);
            AdListener2 adListener2 = new AdListener2() {

                @Override
                public void onAdShowed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Once the ad has shown there is no fallback to wait for, so the parked
                    // runnable is dropped without running.
                    if (pendingRunnables.get(sdkSlotId) != null) {
                        pendingRunnables.remove(sdkSlotId);
                    }
                    try {
                        // Event codes written into the status object: onAdLoaded 1, onAdFailed 2,
                        // onAdClicked 3, onAdShowed 4, onAdShowFailed 5, onAdClosed 6,
                        // onVideoFinish 7, onRewardFinish 8, onSkippedVideo 9, onRewardVerified
                        // 10.
                        loadStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        callbacks.get(sdkSlotId).call(loadStatus.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Marks a show as in progress for isLoading; onAdClosed later clears the flag
                    // and records the time.
                    loadingFlag = true;
                    // Reporting to SensorsMustangAD happens only for build tags with the given
                    // prefix; the component is fetched again from the map, which holds the one
                    // created for this slot.
                    if(ConfigConstants.buildTag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion.getInstance().reportShow(controllers.get(sdkSlotId));
                        SensorsMustangAD.Companion.getInstance().reportImpression(controllers.get(sdkSlotId));
                        SensorsMustangAD.Companion.getInstance().reportSlotShow(controllers.get(sdkSlotId), sdkSlotId);
                    }
                }

                @Override
                public void onAdShowFailed(StatusInfo2 error) {
                    super.onAdShowFailed(error);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // this code hands over to the pending runnable instead of reporting a failure
                    if (error.getCode() == ComponentManager.Companion.getInstance().getErrorCodes().getFallbackCode()) {
                        // The runnable runs once and is then removed. Without a parked runnable,
                        // the fallback code produces no callback and leaves the loading flag
                        // unchanged.
                        Runnable pending = pendingRunnables.get(sdkSlotId);
                        if (pending != null) {
                            pending.run();
                            pendingRunnables.remove(sdkSlotId);
                        }
                    } else {
                        try {
                            // Code 5 also adds the error name, and because the status object is
                            // shared, that entry stays in the JSON of later events for this slot.
                            loadStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            loadStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getName());
                            callbacks.get(sdkSlotId).call(loadStatus.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        loadingFlag = false;
                    }
                }

                @Override
                public void onVideoFinish() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        loadStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        callbacks.get(sdkSlotId).call(loadStatus.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewardFinish() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        loadStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        callbacks.get(sdkSlotId).call(loadStatus.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded() {
                    // The flag is set before the callback, so a show requested from inside the
                    // callback already sees the slot as loaded.
                    loadedFlags.put(sdkSlotId, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        loadStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        callbacks.get(sdkSlotId).call(loadStatus.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String failText = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                    try {
                        // The failure message is not added to the status JSON; only code 2 goes
                        // out alongside the earlier entries.
                        loadStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        callbacks.get(sdkSlotId).call(loadStatus.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewardVerified() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        loadStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        callbacks.get(sdkSlotId).call(loadStatus.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        loadStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        callbacks.get(sdkSlotId).call(loadStatus.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        loadStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        callbacks.get(sdkSlotId).call(loadStatus.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // lastShownTime is updated only while a show is in progress, so a close after
                    // a non-fallback show failure does not record the time.
                    if (isLoading()) {
                        loadingFlag = false;
                        lastShownTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        loadStatus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        callbacks.get(sdkSlotId).call(loadStatus.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Defaults to -1 when the type is absent, which falls through to the standard load.
            int adType = marsInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if(adType == 1) {
                // sized ad: both values are fractions of the screen size
                double width = marsInfo.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                double height = marsInfo.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                // Example: on a 1080x2340 screen, width 0.5 and height 0.25 give a frame 540 wide
                // and 585 tall, with the casts truncating any fraction. If either value is
                // missing, the standard path is taken.
                if(width != -1 && height != -1) {
                    FrameLayout viewGroupLayout = new FrameLayout(activity);
                    viewGroupLayout.setLeft(0);
                    viewGroupLayout.setRight((int) (ScreenUtils.getScreenWidth() * width));
                    viewGroupLayout.setTop(0);
                    viewGroupLayout.setBottom((int) (ScreenUtils.getScreenHeight() * height));
                    adRequestBuilder.setContainer(viewGroupLayout);

                    // The sized branch builds its component from the raw JSON and returns it
                    // without reaching the load() call at the end of this method.
                    AdComponent sizedController = ComponentManager.Companion.getInstance().getAdService().loadSizedAd(activity, marsInfo, adListener2);
                    String ranStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkSlotId;
                    controllers.put(sdkSlotId, sizedController);
                    return sizedController;
                }
            }
            // New components are cached, so later loadAd, show and click calls for the slot reuse
            // them.
            controller = ComponentManager.Companion.getInstance().getAdService().loadAd(adRequestBuilder, adListener2);
            String ranStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkSlotId;
            controllers.put(sdkSlotId, controller);
        }
        // Also reached for a reused component, so each loadAd call reloads it.
        controller.load();
        return controller;
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * Does nothing unless the slot has a component and onAdLoaded has reported its latest load;
     * the show itself is handed to ThreadUtils2.runInBackground.
     */
    public void show(JSONObject marsInfo) throws JSONException {
        if (controllers == null) {
            return;
        }

        String sdkSlotId = marsInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults to 0 here, unlike the -1 used in loadAd; only type 1 selects the sized show.
        int adType = marsInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent controller = controllers.get(sdkSlotId);
        if (controller != null && Boolean.TRUE.equals(loadedFlags.get(sdkSlotId))) {
            ThreadUtils2.runInBackground(() -> {
                showWithType(adType, marsInfo, controller);
            }, false);
        }
    }

    /**
     * destroyed is checked when the task runs, so a destroy after show was queued still cancels
     * the show.
     */
    private void showWithType(int type, JSONObject marsInfo, AdComponent adComponent) {
        if (destroyed) {
            return;
        }
        // Prefers the current top activity and falls back to the owner activity when there is
        // none.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            activity = this.activity;
        }
        if (type == 1) {
            ComponentManager.Companion.getInstance().getAdService().showSizedAd(
                    activity,
                    marsInfo,
                    adComponent);
        } else {
            adComponent.show(activity);
        }
    }

    /**
     * The runnable is stored before requestShow, so a show failure reported during the request can
     * already find it.
     */
    private void attachRunnable(String sdkSlotId, Runnable runnable, AdComponent controller) {
        if (destroyed) {
            return;
        }
        // A second call for the same slot replaces any runnable still parked there.
        pendingRunnables.put(sdkSlotId, runnable);
        controller.requestShow(activity);
    }

    /**
     * Returns silently for null input or a slot with no component; unlike show, it does not
     * require the loaded flag.
     */
    public void scheduleRunnable(JSONObject marsInfo, final Runnable runnable) {
        if (marsInfo == null) {
            return;
        }
        if (controllers == null) {
            return;
        }
        final String sdkSlotId = marsInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent controller = controllers.get(sdkSlotId);
        if (controller != null) {
            ThreadUtils2.runInBackground(

                    () -> {
                        attachRunnable(sdkSlotId, runnable, controller);
                    }
                    , false
            );
        }
    }
}
