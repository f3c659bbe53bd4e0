/*
 * Measures how long news-detail and draw-play activities live, from creation to destruction, and
 * reports each duration through AdReportHub. onActivityCreated records a start time and
 * onActivityDestroyed reads it back, so the instance must be registered as application lifecycle
 * callbacks to see both events. The static config is attached to every report, so setConfig should
 * run before the first tracked activity is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ActivityDurationTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared by all tracker instances and null until setConfig is called; whatever value is
     * current at destroy time goes into the report.
     */
    private static ContentConfig config;

    public static void setConfig(ContentConfig config) {
        ActivityDurationTracker.config = config;
    }

    /**
     * Keyed by activity class name, so a second instance of the same class overwrites the start
     * time of the first.
     */
    private final Map<String, Long> startTimes = new HashMap<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // 监听详情页和视频页的开启
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            // 保存打开时间
            startTimes.put(activity.getClass().getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            Long startTime = startTimes.get(activity.getClass().getName());
            // With no recorded start, 0 is used, so the reported duration equals the current epoch
            // time in milliseconds rather than a viewing time.
            if (startTime == null) {
                startTime = 0L;
            }
            // 计算浏览时长
            long duration = System.currentTimeMillis() - startTime;
            // 构造日志上报内容
            AdReportHub.newBuilder(StringFog.decrypt(new byte[]{}, new byte[]{})).withContentConfig(config).put(StringFog.decrypt(new byte[]{}, new byte[]{}), duration).send();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }
}
