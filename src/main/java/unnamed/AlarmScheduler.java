/*
 * Schedules one-shot and repeating alarms through AlarmManager and sends each firing to a listener
 * keyed by an integer request code. Each alarm is a broadcast PendingIntent that carries the
 * scheduler's own action and the request code as an extra. The constructor registers an
 * AlarmReceiver for that action, so alarms can be delivered once construction returns. The shared
 * SparseArray of AlarmEntry objects links both sides: the schedule methods add entries, the
 * receiver looks them up, drops one-shot entries and re-arms repeating ones before calling the
 * listener, and cancel or cancelAll remove them after cancelling the PendingIntent.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    /**
     * Extra key under which scheduleRepeating and scheduleOnce store the request code in each
     * alarm Intent.
     */
    private static final String EXTRA_REQUEST_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fallback the receiver passes to getIntExtra, so an Intent without the extra looks up request
     * code -1 and is dispatched only if something was scheduled under -1.
     */
    public static final int INVALID_REQUEST_CODE = -1;

    /**
     * Held for the scheduler's lifetime: the receiver is registered on it and every PendingIntent
     * is created from it.
     */
    private Context context;

    private AlarmManager alarmManager = null;

    private AlarmReceiver receiver = null;

    /**
     * Entries keyed by request code. An entry exists from a successful schedule call until a
     * one-shot alarm fires or the code is cancelled; isScheduled checks only this map, not
     * AlarmManager.
     */
    private SparseArray<AlarmEntry> scheduled = new SparseArray<AlarmEntry>();

    /**
     * Broadcast action set on every alarm Intent and on the receiver's filter, so the receiver
     * reacts only to Intents carrying this action.
     */
    private String action;

    /**
     * Runs for each delivered alarm broadcast and reaches the outer scheduler's state through the
     * static accessors.
     */
    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            long p0 = System.currentTimeMillis();
            try {
                // The tracking hook is invoked for every broadcast delivered here, before the
                // action is checked.
                PushAutoTrackHelper.onBroadcastReceiver(this, ctx, intent);
                String receivedAction = intent.getAction();
                // Intents with a different action fall through without touching the map or calling
                // any listener.
                if (getAction(AlarmScheduler.this).equals(receivedAction)) {
                    int requestCode = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            INVALID_REQUEST_CODE);
                    // The static accessor returns a raw SparseArray, hence the cast; an unknown or
                    // already cancelled code yields null and the broadcast is ignored.
                    AlarmEntry entry = (AlarmEntry) getScheduled(AlarmScheduler.this).get(requestCode);
                    if (entry != null) {
                        // One-shot entries are removed before the listener runs, so isScheduled
                        // reports false inside onAlarm and the listener can schedule the same code
                        // again without its new entry being dropped.
                        if (!entry.repeating) {
                            getScheduled(AlarmScheduler.this).remove(requestCode);
                        } else {
                            // exact and window alarms fire once, so repeating entries are re-armed here
                            try {
                                int sdkInt = Build.VERSION.SDK_INT;
                                // Below API 19 nothing is re-armed, because scheduleRepeating used
                                // setRepeating there, which repeats by itself.
                                boolean ok = sdkInt >= 19;
                                if (ok) {
                                    // The next firing counts from delivery, not from the previous
                                    // target, so delivery delays add up; with an interval of 60000
                                    // ms delivered at time T, the next alarm targets T + 60000.
                                    long alarmTime = System.currentTimeMillis() + entry.interval;
                                    // API 23 and up get another exact single alarm that may fire
                                    // in idle mode. API 19 to 22 get a window as long as the
                                    // interval, so with 60000 ms the alarm may arrive anywhere
                                    // from 60000 to 120000 ms after now.
                                    if (sdkInt >= 23) {
                                        getAlarmManager(AlarmScheduler.this)
                                                .setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, entry.pendingIntent);
                                    } else {
                                        getAlarmManager(AlarmScheduler.this)
                                                .setWindow(AlarmManager.RTC_WAKEUP, alarmTime, entry.interval, entry.pendingIntent);
                                    }
                                }
                            } catch (Throwable e) {

                            }
                        }
                        // Called after the bookkeeping for both kinds; if re-arming threw, the
                        // error is swallowed and the listener is still called.
                        entry.listener.onAlarm(requestCode);
                    }
                }
            } finally {
                // Elapsed milliseconds are printed with a decoded suffix only when they exceed the
                // fixed constant; every method below ends with the same measurement.
                long p1 = System.currentTimeMillis();
                long p2 = p1 - p0;
                if (p2 > 1711434612390L) {
                    System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Per-request-code record: cancel hands the PendingIntent to AlarmManager, and the receiver
     * uses repeating and interval to decide on re-arming and to time it.
     */
    public class AlarmEntry {
        public PendingIntent pendingIntent;
        public AlarmListener listener;
        public boolean repeating;
        public int type;
        public long interval;

        public AlarmEntry(PendingIntent pendingIntent, AlarmListener listener, boolean repeating,
                      int type, long interval) {
            this.pendingIntent = pendingIntent;
            this.listener = listener;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }

    /**
     * Receives the request code of the alarm that fired, so one listener can serve several codes.
     */
    public interface AlarmListener {

        void onAlarm(int requestCode);

    }

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        // AlarmManager is looked up once here and reused by every schedule and cancel call.
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;

        registerReceiver();
    }

    private void registerReceiver() {
        long p0 = System.currentTimeMillis();
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(this.action);
            // Registered without a Handler, so onReceive runs on the main thread.
            context.registerReceiver(receiver, filter);
        }  finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612390L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Arms the first firing after initialDelay and keeps it repeating every intervalMs, through
     * the receiver on API 19 and up or through setRepeating below. A null listener throws before
     * anything is scheduled; other failures are printed and leave no entry.
     */
    public void scheduleRepeating(int requestCode, long initialDelay, long intervalMs,
                                  boolean wakeUpDevice, AlarmListener listener) {
        long p0 = System.currentTimeMillis();
        try {
            if (listener == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            try {
                Intent intent = new Intent(action);
                intent.putExtra(EXTRA_REQUEST_CODE, requestCode);

                Context ctx = context;
                // With FLAG_UPDATE_CURRENT, the same request code and action yield the same
                // PendingIntent with updated extras, so scheduling a code again replaces its
                // earlier alarm, and the put below replaces its entry.
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                PushAutoTrackHelper.hookIntentGetBroadcast(ctx, requestCode, intent, flags);
                PendingIntent tempPendingIntent =
                        PendingIntent.getBroadcast(ctx, requestCode, intent, flags);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(tempPendingIntent, ctx, requestCode, intent, flags);
                // Wall-clock target: for example, an initialDelay of 5000 ms gives now + 5000.
                long firstTime = System.currentTimeMillis() + initialDelay;
                int type = wakeUpDevice ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

                int sdkInt = Build.VERSION.SDK_INT;
                // On API 19 and up a single alarm is registered and the receiver re-arms it with
                // the stored interval; setWindow lets the first firing land up to intervalMs after
                // firstTime.
                if (sdkInt >= 23) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, firstTime, tempPendingIntent);
                } else if (sdkInt >= 19) {
                    alarmManager.setWindow(AlarmManager.RTC_WAKEUP, firstTime, intervalMs, tempPendingIntent);
                } else {
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, intervalMs, tempPendingIntent);
                }
                // Stored last, so an entry exists only when the alarm call returned; the receiver
                // re-arms from this interval.
                scheduled.put(requestCode, new
                        AlarmEntry(tempPendingIntent, listener, true, type, intervalMs));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }  finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612390L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Arms a single alarm after delay, using RTC_WAKEUP when wakeUpDevice is set and RTC
     * otherwise; the receiver removes the entry when it fires.
     */
    public void scheduleOnce(int requestCode, long delay, boolean wakeUpDevice,
                             AlarmListener listener) {
        long p0 = System.currentTimeMillis();
        try {
            if (listener == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            try {
                Intent intent = new Intent(action);
                intent.putExtra(EXTRA_REQUEST_CODE, requestCode);

                Context ctx = context;
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                PushAutoTrackHelper.hookIntentGetBroadcast(ctx, requestCode, intent, flags);
                PendingIntent tempPendingIntent = PendingIntent.getBroadcast(ctx, requestCode, intent, flags);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(tempPendingIntent, ctx, requestCode, intent, flags);
                long firstTime = System.currentTimeMillis() + delay;
                int type = wakeUpDevice ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

                // On API 19 and up, set is inexact, so delivery may come later than firstTime.
                alarmManager.set(type, firstTime, tempPendingIntent);
                // Type and interval are zero because the receiver reads interval only for
                // repeating entries.
                scheduled.put(requestCode, new AlarmEntry(tempPendingIntent, listener, false, 0, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }  finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612390L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Unknown codes do nothing; a known code is cancelled in AlarmManager through its stored
     * PendingIntent, then dropped from the map.
     */
    public void cancel(int requestCode) {
        long p0 = System.currentTimeMillis();
        try {
            AlarmEntry entry = scheduled.get(requestCode);
            if (entry != null) {
                alarmManager.cancel(entry.pendingIntent);
                scheduled.remove(requestCode);
            }
        }  finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612390L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True from a successful schedule call until a one-shot alarm fires or the code is cancelled.
     */
    public boolean isScheduled(int requestCode) {
        long p0 = System.currentTimeMillis();
        try {
            return scheduled.get(requestCode) != null;
        }  finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612390L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void cancelAll() {
        long p0 = System.currentTimeMillis();
        try {
            // Entries are only read during the loop and the map is cleared after it, so indices
            // don't shift while iterating.
            for (int i = 0; i < scheduled.size(); i++) {
                AlarmEntry entry = scheduled.valueAt(i);
                alarmManager.cancel(entry.pendingIntent);
            }
            scheduled.clear();
        } finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612390L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * These static accessors let the inner AlarmReceiver read the outer scheduler's map,
     * AlarmManager and action; the map comes back raw and live, not copied.
     */
    public static SparseArray getScheduled(AlarmScheduler scheduler) {
        long p0 = System.currentTimeMillis();
        try {
            return scheduler.scheduled;
        } finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612390L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AlarmManager getAlarmManager(AlarmScheduler scheduler) {
        long p0 = System.currentTimeMillis();
        try {
            return scheduler.alarmManager;
        } finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612390L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The receiver compares this to each received Intent's action.
     */
    public static String getAction(AlarmScheduler scheduler) {
        long p0 = System.currentTimeMillis();
        try {
            return scheduler.action;
        } finally {
            long p1 = System.currentTimeMillis();
            long p2 = p1 - p0;
            if (p2 > 1711434612390L) {
                System.out.println(p2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
