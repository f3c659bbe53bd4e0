/*
 * Tracks app activity lifecycle to keep a static weak reference to the most recent activity and a
 * count of started activities. Create, start and resume each pass through updateCurrentActivity,
 * and destroy clears the reference only when it points at the destroyed activity. The started
 * count drives foreground and background events: going from 0 to 1 runs the daily refresh, posts
 * IntegerModelItem(1) and logs out the UserApi2 component, while falling back to 0 posts
 * IntegerModelItem(2). An optional SessionTracker receives the create, start and stop events along
 * with the current count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 维护当前的 activity，并统计处于 started 状态的 activity 数量。
 */


public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    // 当前的 activity。
    private static WeakReference<Activity> currentActivity;

    // 是否还未创建过 activity。
    private boolean firstLaunch = true;

    /**
     * Null when no package name was configured, so every call on it is guarded by a null check.
     */
    private final SessionTracker activityListener;

    // 处于 started 状态的 activity 数量。
    private int startedCount;


    /**
     * A null config and an empty package name are treated the same way: the tracker still works,
     * but without session tracking.
     */
    public ActivityTracker(AdConfig config) {
        String packageNameValue = null;
        if (config != null) {
            packageNameValue = config.getPackageNameValue();
        }
        if (TextUtils.isEmpty(packageNameValue)) {
            activityListener = null;
        }
        else {
            activityListener = new SessionTracker(packageNameValue);
        }
    }

    // 把 {@code activity} 记录到 {@link #currentActivity}。
    private void updateCurrentActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A different activity clears the old reference, so the check below sees null and stores
        // the new one. For example, with A current and B arriving, the reference is cleared, get()
        // returns null, and a new reference to B is created.
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        // Also replaces a reference whose activity was already garbage collected. If the same
        // activity arrives again, nothing changes.
        if ((currentActivity == null || currentActivity.get() == null)) {
            currentActivity = new WeakReference<>(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns null before any activity has been recorded, after the current one is destroyed, or
     * once the activity has been collected.
     */
    public static Activity getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        Activity activity = currentActivity == null ? null : currentActivity.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return activity;
    }


    /**
     * 记录 activity，并通知会话追踪。
     *
     * @param activity
     *         创建的 activity。
     * @param savedInstanceState
     *         保存的状态。 */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + activity.getLocalClassName());
        // Recording at creation makes the activity available before it is started or resumed.
        updateCurrentActivity(activity);

        if (this.activityListener != null) {
            // On creation the tracker calls the listener's onActivityVisible.
            activityListener.onActivityVisible(activity);
        }

        if (firstLaunch) {
            firstLaunch = false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Destroying a background activity leaves the reference alone. Only destroying the
        // recorded one makes getCurrentActivity return null until the next create, start or
        // resume.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 记录 activity，并在需要时展示协议弹窗。
     *
     * @param activity
     *         The current visible activity。 */
    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + activity.getLocalClassName());
        // Recording again on resume keeps the reference on the foreground activity when the user
        // returns to an activity that was not recreated.
        updateCurrentActivity(activity);

        // Runs on every resume, so the agreement check repeats each time any activity comes to the
        // front.
        AgreementManager.showAgreementIfNeeded(activity);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 计数可见 activity；
     *
     * @param activity
     *         The current visible activity。 */
    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + activity.getLocalClassName());
        // Recording happens before the counter changes, so foreground handlers can already read
        // the new activity through getCurrentActivity.
        updateCurrentActivity(activity);
        // 第一个 activity 启动，应用回到前台。
        if (++startedCount == 1) {
            // With a pre-increment, a count of 0 becomes 1 and this block runs. A second activity
            // started while one is visible makes the count 2, and the block is skipped.
            AdUserState.getInstance().scheduleDailyRefresh();
            EventBus.getDefault().post(new IntegerModelItem(1));
            ComponentRegistry.get(UserApi2.class).logout();
        }
        if (activityListener != null) {
            // Passes the count after the increment, for example 1 for the first visible activity.
            activityListener.onActivityResumed(activity, startedCount);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 计数可见 activity；
     *
     * @param activity
     *         停止可见的 activity. */
    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        // 最后一个 activity 停止，应用进入后台。
        if (--startedCount == 0) {
            EventBus.getDefault().post(new IntegerModelItem(2));
        }
        if (activityListener != null) {
            // Passes the count after the decrement, which is 0 when the app goes to the
            // background.
            activityListener.onActivityStopped(activity, startedCount);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612328L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
