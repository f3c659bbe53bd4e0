/*
 * Records when an AppActivity instance is created and, when one is destroyed, reports how long it
 * lived through AdReportHub, tagging the report with the statically shared ContentConfig. Start
 * times are kept in a per-tracker map keyed by the AppActivity class name, so every AppActivity
 * instance shares one slot and a later creation overwrites an earlier start time. setConfig should
 * be called before a destroy callback; otherwise the static field is still null when it is passed
 * to the report. The other lifecycle callbacks only time themselves.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Creation timestamps in epoch milliseconds; entries are never removed here, so the last put
     * for a key wins.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();
    // 配置字段
    private static ContentConfig config;

    /**
     * Static, so the last call from any tracker instance sets the config that every instance reads
     * in onActivityDestroyed.
     */
    public static void setConfig(ContentConfig config) {
        long start = System.currentTimeMillis();
        ActivityLifecycleTracker.config = config;
        long elapsed = System.currentTimeMillis() - start;
        // Prints the elapsed milliseconds only when they exceed the fixed threshold; every
        // callback below ends with the same check.
        if (elapsed > 1711434617447L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        // The key is the AppActivity class name, not the runtime class of the activity, so
        // subclasses share the same entry.
        String AppActivityname = AppActivity.class.getName();
        boolean isAppActivity = activity instanceof AppActivity;
        // instanceof also matches subclasses; activities of any other type are ignored.
        if (isAppActivity) activityStartTimes.put(AppActivityname, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617447L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        String AppActivityname = AppActivity.class.getName();
        boolean isAppActivity = activity instanceof AppActivity;
        if (isAppActivity) {
            String activityName = AppActivityname;
            // A missing entry means no creation was observed for this key, for example when the
            // tracker was registered after the activity was created.
            Long startTime = activityStartTimes.get(activityName);
            // With the fallback of 0, duration becomes the whole current epoch time in
            // milliseconds rather than a lifetime.
            if (startTime == null) startTime = 0L;
            long currentTime = System.currentTimeMillis();
            // Lifetime in milliseconds, e.g. created at 1000 and destroyed at 4500 gives 3500.
            long duration = currentTime - startTime;
            // Sends one event carrying the config and the duration under a decoded key; the map
            // entry is left in place for the next creation to overwrite.
            AdReportHub.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(config).put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration).send();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617447L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617447L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617447L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617447L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617447L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434617447L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
