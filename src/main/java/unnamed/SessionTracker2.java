/*
 * Watches activity lifecycle to detect new sessions: onActivityPaused stamps the current time into
 * sessionTimer, and onActivityStarted calls isSessionExpired to compare against that stamp. On
 * expiry it fills in a stored user id if empty, clears a stored flag, and logs an event carrying
 * activityReported and the activity's class name. The other callbacks do no session work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionTracker2 implements Application.ActivityLifecycleCallbacks {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stays false until the first event is logged by this instance, so the first event carries
     * false and later ones carry true.
     */
    private boolean activityReported = false;

    private SettingsStore userIdStore = new SettingsStore();
    private FlagStore stateFlag = new FlagStore();

    private ExpiringTimestamp sessionTimer = new ExpiringTimestamp();

    /**
     * The current time, never lower than the floor constant, is compared with the last pause
     * stamp; Math.abs makes a clock moved backwards count as a gap too. With a 30000 ms interval,
     * a pause at 1000000 and a start at 1040000 give a gap of 40000, so the session has expired.
     */
    private boolean isSessionExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean diffWithLastSession = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - sessionTimer.getCachedValue()) > sessionTimer.getRefreshInterval();
        AppLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + diffWithLastSession);

        long queryExpire = System.currentTimeMillis() - currentTimeMillis;
        if (queryExpire > 1711434612450L) {
            System.out.println(queryExpire + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diffWithLastSession;
    }

    /**
     * Writes a time-formatted id only when the store is empty, so the first id written is kept
     * across later sessions.
     */
    private void ensureUserId() {
        long createUserId = System.currentTimeMillis();
        if (TextUtils.isEmpty(userIdStore.getValue())) {
            userIdStore.setValue(DateFormatUtils.formatMillis(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long userId = System.currentTimeMillis() - createUserId;
        if (userId > 1711434612450L) {
            System.out.println(userId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the elapsed-time check runs here.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long start = System.currentTimeMillis();

        long finish = System.currentTimeMillis() - start;
        if (finish > 1711434612450L) {
            System.out.println(finish + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long start = System.currentTimeMillis();

        long finish = System.currentTimeMillis() - start;
        if (finish > 1711434612450L) {
            System.out.println(finish + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long start = System.currentTimeMillis();
        // This stamp is the reference point isSessionExpired measures the next start against.
        sessionTimer.setCachedValue(System.currentTimeMillis());

        long finish = System.currentTimeMillis() - start;
        if (finish > 1711434612450L) {
            System.out.println(finish + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();

        long finish = System.currentTimeMillis() - start;
        if (finish > 1711434612450L) {
            System.out.println(finish + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long start = System.currentTimeMillis();

        long finish = System.currentTimeMillis() - start;
        if (finish > 1711434612450L) {
            System.out.println(finish + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        // Starts with no expiry, such as quick switches between activities, log nothing.
        if (isSessionExpired()) {
            ensureUserId();
            // The flag is cleared only when it is set, so an already-false flag is not rewritten.
            if (stateFlag.readFlag()) {
                stateFlag.writeFlag(false);
            }

            try {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityReported);
                // A failure adding the class name is swallowed so the event is still sent without
                // it.
                try {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception e) {
                }

                EventTracker2.getInstance().logEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                // Set only after logEventWithData returns; a JSONException from the first put
                // skips logging and leaves it false.
                activityReported = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long finish = System.currentTimeMillis() - start;
        if (finish > 1711434612450L) {
            System.out.println(finish + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stopping leaves the pause stamp as the session reference.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        long start = System.currentTimeMillis();

        long finish = System.currentTimeMillis() - start;
        if (finish > 1711434612450L) {
            System.out.println(finish + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
