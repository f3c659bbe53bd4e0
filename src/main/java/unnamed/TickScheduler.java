/*
 * Runs a Runnable repeatedly on an Android Handler. schedule stores the task, first delay and
 * interval, then start posts a message that queues the first tick, and each tick runs the task and
 * queues the next one, so the handler's queue holds the loop. The suspended flag, read from and
 * written back to shared preferences, chooses between waiting the initial delay or one interval
 * before the first tick, and it carries across instances. needsStart lets start queue only one
 * chain until cancel clears the pending ticks.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TickScheduler {

    /**
     * Codes dispatched in handleMessage; only MSG_TICK requeues itself, and it is the only code
     * cancel removes.
     */
    private static final int MSG_RESET  = 0;
    private static final int MSG_START  = 1;
    private static final int MSG_RESUME = 2;
    private static final int MSG_TICK   = 3;

    /**
     * The no-argument Handler constructor binds to the constructing thread's Looper, so this
     * object must be built on a thread that has one, and ticks run on that thread.
     */
    private Handler handler = new TickHandler();

    private long     initialDelay;
    private long     interval;
    private Runnable task;

    private SharedPrefsStore prefs = new SharedPrefsStore(AppContextProvider.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    // Once set, later starts skip the initial delay and tick at the regular interval.
    private boolean suspended = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

    /**
     * Stays false while a chain is queued, so a repeated start adds no second chain; cancel sets
     * it back to true.
     */
    private boolean needsStart = true;

    public class TickHandler extends Handler {

        private TickHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            long start = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_RESET:
                    // Clearing pending ticks first makes a reset restart the countdown rather than
                    // add a parallel chain.
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, getInterval(TickScheduler.this));
                    break;
                case MSG_START:
                    Message smsg = Message.obtain();
                    smsg.what = MSG_TICK;
                    smsg.arg1 = (int) getInitialDelay(TickScheduler.this);
                    sendMessageDelayed(smsg, getInitialDelay(TickScheduler.this));
                    break;
                case MSG_RESUME:
                    sendEmptyMessageDelayed(MSG_TICK, getInterval(TickScheduler.this));
                    break;
                case MSG_TICK:
                    // If the task throws, the requeue below is never reached and the loop stops.
                    getTask(TickScheduler.this).run();
                    if (msg.what == getInitialDelay(TickScheduler.this)) {
                        suspend(TickScheduler.this);
                    }
                    // Each tick is queued after the task returns, so with a 1000 ms interval and a
                    // 200 ms task, ticks land about 1200 ms apart.
                    sendEmptyMessageDelayed(MSG_TICK, getInterval(TickScheduler.this));
                    break;
            }
            long time = System.currentTimeMillis() - start;
            if (time > 1711434612111L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persisting the flag lets a new instance, which reads it when its fields are set up, begin in
     * the resume path.
     */
    private void suspendTask() {
        long start = System.currentTimeMillis();
        suspended = true;
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time = System.currentTimeMillis() - start;
        if (time > 1711434612111L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs the task at once on the caller's thread after dropping queued ticks; needsStart stays
     * true, so a later start must be called to resume ticking.
     */
    public void runTask() {
        long start = System.currentTimeMillis();
        cancel();
        task.run();
        if (!suspended) {
            suspendTask();
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1711434612111L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only MSG_TICK is removed; a start or resume message still in the queue will still queue a
     * tick after this returns.
     */
    public void cancel() {
        long start = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        needsStart = true;
        long time = System.currentTimeMillis() - start;
        if (time > 1711434612111L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public TickScheduler() {
    }

    /**
     * If a chain is already running, start posts nothing, and the running chain uses the new task
     * and interval from its next tick, since the handler reads them through the getters each time.
     */
    public void schedule(Runnable task, long initialDelay, long interval) {
        long start = System.currentTimeMillis();
        this.task = task;
        this.initialDelay = initialDelay;
        this.interval = interval;
        start();
        long time = System.currentTimeMillis() - start;
        if (time > 1711434612111L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void start() {
        long start = System.currentTimeMillis();
        // With initialDelay 5000 and interval 1000: if not suspended, the first tick comes at 5000
        // ms and then about every 1000 ms; if suspended, the first tick comes at 1000 ms.
        if (needsStart) {
            if (!suspended) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        needsStart = false;
        long time = System.currentTimeMillis() - start;
        if (time > 1711434612111L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void suspend(TickScheduler scheduler) {
        long start = System.currentTimeMillis();
        scheduler.suspendTask();
        long time = System.currentTimeMillis() - start;
        if (time > 1711434612111L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The static getters give the inner handler reads of the current field values on each message.
     */
    public static long getInitialDelay(TickScheduler scheduler) {
        long start = System.currentTimeMillis();
        long initialDelay = scheduler.initialDelay;
        long time = System.currentTimeMillis() - start;
        if (time > 1711434612111L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return initialDelay;
    }

    public static long getInterval(TickScheduler scheduler) {
        long start = System.currentTimeMillis();
        long interval = scheduler.interval;
        long time = System.currentTimeMillis() - start;
        if (time > 1711434612111L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return interval;
    }

    public static Runnable getTask(TickScheduler scheduler) {
        long start = System.currentTimeMillis();
        Runnable task = scheduler.task;
        long time = System.currentTimeMillis() - start;
        if (time > 1711434612111L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return task;
    }
}
