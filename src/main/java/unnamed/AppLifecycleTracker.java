/*
 * Watches every activity in the application to tell when the app as a whole goes to the foreground
 * or the background, by counting activities between onStart and onStop. When the count rises from
 * zero, it notifies the refresh and provider components. If a recorded background period lasted
 * longer than a configured interval and the settings allow it, it navigates to a route through
 * ARouter. When the count drops to zero, it records the background time, may schedule delayed
 * runnables from stored preferences, and notifies providers. All state lives in the single
 * instance, and each call to register adds another callback, which would double the counting.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppLifecycleTracker {


    /**
     * Taken from InstanceHolder, so both getInstance methods return the same object.
     */
    private static final AppLifecycleTracker instance = InstanceHolder.getInstance();
    /**
     * Compared by exact match against getLocalClassName in isExcluded.
     */
    private static final List<String> excludedActivityNames = new ArrayList<>();

    static {
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        excludedActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Zero means no activity is started, so the app is in the background. The step from 0 to 1 is
     * treated as entering the foreground, and the step from 1 to 0 as leaving it.
     */
    private int startedActivityCount;
    private long launchTime = System.currentTimeMillis();
    /**
     * -1 means no background period is pending. It is set when the count reaches zero. It is
     * cleared after the interval check, or when MainActivity is created, so a fresh MainActivity
     * never triggers the return navigation.
     */
    private long backgroundTime = -1;
    /**
     * Grows by 10 per tick to match the 10-second schedule, and nothing in this class resets it.
     */
    private int tickCounter = 0;

    /**
     * Posted after the stored delay when the app goes to the background, and cancelled on the next
     * foreground entry.
     */
    private Runnable pendingRunnable = () -> {

    };

    /**
     * Reschedules itself through tick every 10 seconds until onActivityStarted cancels it.
     */
    private Runnable tickRunnable = () -> {


        tick();
    };

    private long lastRefreshTime = 0;


    // Runs at most once per second
    private void throttledRefresh() {
        // The first call always runs because lastRefreshTime is 0. elapsedRealtime ignores
        // wall-clock changes. For example, calls at 5000 and 5600 ms: the second is skipped, and a
        // call at 6000 ms runs.
        if (lastRefreshTime == 0 || SystemClock.elapsedRealtime() - lastRefreshTime >= 1000L) {
            lastRefreshTime = SystemClock.elapsedRealtime();
            ComponentManager.Companion.getInstance().getAppProvider().refreshOnForeground();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private long lastSyncTime = 0;

    // Runs at most once per second
    private void throttledSync() {
        // Uses the same one-second throttle as throttledRefresh, with its own timestamp, so a
        // refresh does not block a sync.
        if (lastSyncTime == 0 || SystemClock.elapsedRealtime() - lastSyncTime >= 1000L) {
            lastSyncTime = SystemClock.elapsedRealtime();
            AdStackManager.getInstance().onShow();
            ComponentManager.Companion.getInstance().getAppProvider().syncOnBackground();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public void register(final Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {


                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();

                String activityName = activity.getLocalClassName();
                // Activities whose local class name contains either marker are tracked in
                // TopActivityProvider. If the name equals the provider's activity name, the method
                // returns early, skipping the MainActivity handling and the AdStackManager push as
                // well.
                if (activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String allowedName = ComponentManager.Companion.getInstance().getActivityProvider().getActivityName();
                    if (TextUtils.equals(allowedName, activityName)) {
                        return;
                    }

                    TopActivityProvider.getInstance().addActivity(activity);
                }


                if (activity instanceof MainActivity) {

                    // Clearing the pending background time here stops the next onActivityStarted
                    // from running the interval check.
                    backgroundTime = -1;

                    if (!AppSettings.getInstance().isEnabledByConfig()) {
                        AppInitializer.getInstance().startOnce();
                    }
                }


                // The target is keyed only by the local class name. onActivityDestroyed builds an
                // equal key so the matching entry can be removed.
                DateTarget.Source2 source = new DateTarget.Source2();
                source.text = activity.getLocalClassName();
                DateTarget target = DateTarget.ofSource(source);
                AdStackManager.getInstance().push(target);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {


                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                // Called for every destroyed activity, including those that returned early in
                // onActivityCreated without being added.
                TopActivityProvider.getInstance().removeActivity(activity);


                DateTarget.Source2 source = new DateTarget.Source2();
                source.text = activity.getLocalClassName();
                DateTarget target = DateTarget.ofSource(source);
                AdStackManager.getInstance().remove(target);
            }

            @Override
            public void onActivityResumed(Activity activity) {


                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                TopActivityProvider.getInstance().setResumedActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStarted(Activity activity) {


                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                // The count still rises for excluded activities. Only the foreground callbacks
                // below are skipped for them.
                startedActivityCount++;
                if (startedActivityCount == 1) {

                    RefreshManager.getInstance().onForeground();

                    launchTime = System.currentTimeMillis();

                    // Runs only when a background timestamp was recorded since the last foreground
                    // entry.
                    if (backgroundTime != -1) {

                        String excludedMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + isExcluded(activity);
                        if (!isExcluded(activity)) {
                            // The cached value is in seconds, and multiplying by 1000L keeps the
                            // math in long. For example, a value of 30 gives 30000 ms. A return
                            // after 45 seconds away then navigates, provided both settings flags
                            // are true and navigation is not blocked.
                            long interval = AppSettings.getInstance().getCachedInt() * 1000L;
                            if (interval < 0) {
                                interval = ConfigConstants.DEFAULT_INTERVAL_MS;
                            }

                            if ((launchTime - backgroundTime) > interval && AppSettings.getInstance().isFlagEnabledDefaultTrue() && (AppSettings.getInstance().isEnabledByConfig())) {


                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});

                                if (!ComponentManager.Companion.getInstance().getAppProvider().isNavigationBlocked()) {


                                    // Zero enter and exit animations, with the starting activity
                                    // used as the navigation context.
                                    ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .withTransition(0, 0)
                                            .navigation(activity);
                                }
                            }

                        }

                        // Reset even when the activity is excluded, so each background period gets
                        // at most one check.
                        backgroundTime = -1;
                    }

                    // Stops the delayed and repeating work that the last background entry may have
                    // scheduled.
                    ThreadUtils2.cancel(pendingRunnable);
                    ThreadUtils2.cancelScheduled(tickRunnable);

                    // Excluded activities coming to the front do not count as an app foreground
                    // for the providers.
                    if (!isExcluded(activity)) {
                        ComponentManager.Companion.getInstance().getAppProvider().onAppForeground();
                        throttledRefresh();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {


                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + activity.getLocalClassName();
                startedActivityCount--;
                if (startedActivityCount == 0) {

                    RefreshManager.getInstance().onBackground();

                    // Read by the next 0-to-1 transition in onActivityStarted to measure time
                    // away.
                    backgroundTime = System.currentTimeMillis();

                    // Preferences are read again on every background entry, so changes take effect
                    // the next time the app leaves.
                    PreferenceStore sharedPreferences = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());

                    boolean useFlag = sharedPreferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int seconds = sharedPreferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);


                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String valuesMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + useFlag + seconds;

                    // The delayed work is scheduled only when neither the stored flag nor the
                    // remote flag is set and the stored seconds are positive. For example, 5
                    // seconds posts the runnable after 5000 ms, and the first tick follows 10
                    // seconds after backgrounding.
                    if (!useFlag && !AppSettings.getInstance().isRemoteFlagEnabled()) {
                        if (seconds > 0) {
                            ThreadUtils2.postDelayed(pendingRunnable, seconds * 1000);


                            ThreadUtils2.schedule(tickRunnable, 10000L);
                        }
                    }

                    ComponentManager.Companion.getInstance().getAppProvider().onAppBackground();
                    throttledSync();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }
        });
    }


    // Listed activities, and matching ones the checker class accepts, skip foreground handling
    private boolean isExcluded(Activity activity) {




        // An exact local-name match wins before any reflective check.
        if (excludedActivityNames.contains(activity.getLocalClassName())) {
            return true;
        } else {
            // Only classes whose full name contains the marker are passed to the checker. Its
            // static method is looked up by name, takes an Activity and must return a Boolean. Any
            // exception, such as a missing class or method or a null result failing to unbox, is
            // printed and falls through to false.
            if (activity.getClass().getName().contains(ConfigConstants.ACTIVITY_NAME_MARKER)) {
                try {


                    Class<?> cls = Class.forName(ConfigConstants.EXCLUSION_CHECKER_CLASS);
                    Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                    return (Boolean) method.invoke(null, activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }


    /**
     * Each run adds 10 and schedules the next one, keeping the chain alive until it is cancelled
     * on foreground entry.
     */
    private void tick() {
        tickCounter += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCounter;
        ThreadUtils2.schedule(tickRunnable, 10000L);
    }

    /**
     * Private so that the holder's instance is the only one.
     */
    private AppLifecycleTracker() {
    }

    public static class InstanceHolder {
        private static final AppLifecycleTracker instance = new AppLifecycleTracker();

        private InstanceHolder() {
        }

        public static AppLifecycleTracker getInstance() {
            return instance;
        }
    }

    public static AppLifecycleTracker getInstance() {
        return instance;
    }

}
