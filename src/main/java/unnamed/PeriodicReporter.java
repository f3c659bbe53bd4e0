/*
 * Schedules report to run five minutes after startup and then every 25 minutes. It uses
 * java.util.Timer when both the target SDK and the device are Android S or later, and an
 * AlarmScheduler job otherwise. The scheduler handles live in static fields, so a second
 * startReporting call cancels the earlier schedule before making a new one. Each report run calls
 * AdDispatcher2.onFailed, sends an empty JSON object through EventReporter4 and logs a timestamped
 * line.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * @description 周期上报调度器
 */
public class PeriodicReporter {
    /**
     * Created on the first non-S start and reused; the fixed job ID lets a later start cancel the
     * earlier job.
     */
    private static AlarmScheduler jobScheduler;

    private static final int ID_SCHEDULE_NOTIFICATION = 4;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 5 分钟延迟
    private static final int DELAY_MS = 5 * 60 * 1000;

    // 25 分钟周期
    private static final int PERIOD_MS = 25 * 60 * 1000;

    /**
     * Replaced on each S-path start. The old timer is cancelled first so that only one keeps
     * firing.
     */
    private static Timer timer;

    public static void startReporting() {
        long start = System.currentTimeMillis();
        log(currentTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both checks must pass; for example, a target SDK below S on a newer device still takes
        // the alarm path.
        if (AppInitializer2.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // java.util.Timer runs the task on its own background thread, so report runs off the
            // main thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long taskStart = System.currentTimeMillis();
                    PeriodicReporter.report();
                    long taskElapsed = System.currentTimeMillis() - taskStart;
                    if (taskElapsed > 1711434612391L) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, DELAY_MS, PERIOD_MS);
        } else {
            if (jobScheduler != null) {
                jobScheduler.cancel(ID_SCHEDULE_NOTIFICATION);
            } else {
                jobScheduler = InstanceCache.getInstance(AppInitializer2.getApplication())
                        .getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Uses the same delay and period as the Timer path, under the fixed notification ID.
            jobScheduler.scheduleRepeating(
                    ID_SCHEDULE_NOTIFICATION,
                    DELAY_MS,
                    PERIOD_MS,
                    true,
                    new AlarmScheduler.AlarmListener() {
                        @Override
                        public void onAlarm(int jobId) {
                            long alarmStart = System.currentTimeMillis();
                            PeriodicReporter.report();
                            long alarmElapsed = System.currentTimeMillis() - alarmStart;
                            if (alarmElapsed > 1711434612391L) {
                                System.out.println(alarmElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
            );
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String currentTimestamp() {
        long start = System.currentTimeMillis();
        Date date = new Date();
        // A new formatter is built on each call, so no SimpleDateFormat is shared between the
        // timer thread and other callers.
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String formatted = format.format(date);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    public static void report() {
        long start = System.currentTimeMillis();
        Application context = AppInitializer2.getApplication();
        // With no application, the dispatch and send are skipped, but the log line below is still
        // written.
        if (context != null) {
            AdDispatcher2.getInstance().onFailed();
            JSONObject jsonObject = new JSONObject();
            // The JSON object is sent without any fields added.
            EventReporter4.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            init(context);
        }
        log(currentTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void log(String message) {
        long start = System.currentTimeMillis();
        if (AppInitializer2.isDebugEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        }
        // A null app config counts as the flag being off, so nothing is written to AppLog.
        boolean openLogCat = AppInitializer2.getAppConfig() != null ? AppInitializer2.getAppConfig().isLegacyFlag() : false;
        if (openLogCat) {
            AppLog.createTagLogger(TAG).writeLog(message);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing but the timing check, so its call from report has no further effect.
     */
    private static void init(Context context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711434612391L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
