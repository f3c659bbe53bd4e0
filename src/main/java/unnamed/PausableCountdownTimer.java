/*
 * Counts elapsed time up to a total duration. It calls onTick at steps aligned to the interval and
 * onFinish once the total is reached, and it can be halted and continued. accumulated holds the
 * time already counted; startTime is the elapsedRealtime mark from which uncounted time is
 * measured. Each tick and each pause fold the time since the mark into accumulated, while resume
 * only moves the mark to now. Ticks are MSG_TICK messages on a Handler bound to the constructing
 * thread's Looper. The handler and the public instance methods all lock the timer itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PausableCountdownTimer {
    /**
     * Milliseconds counted so far; it grows at every tick and every pause, and is compared against
     * totalDuration.
     */
    private long accumulated;
    private Handler handler;
    private final long interval;
    /**
     * Set by start and cleared by resume and reset; a tick that arrives while it is set does
     * nothing and posts no further tick.
     */
    private boolean paused;
    /**
     * An elapsedRealtime mark. Ticks, pause and resume move it to now, and the next elapsed amount
     * is measured from it.
     */
    private long startTime;
    private final long totalDuration;

    private static final int MSG_TICK = 1;

    /**
     * Must run on a thread that has a Looper, because the no-argument Handler constructor binds to
     * the current thread's Looper; tick callbacks then run on that thread. Nothing is scheduled
     * until resume is called.
     */
    public PausableCountdownTimer(long totalDuration, long interval) {
        this.accumulated = 0L;
        this.paused = false;
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                long currentTime = System.currentTimeMillis();
                try {
                    // Locks the same monitor as the synchronized instance methods, so a tick
                    // cannot interleave with pause, resume, start or reset.
                    synchronized (PausableCountdownTimer.this) {
                        if (!PausableCountdownTimer.this.paused) {
                            long previousStart = PausableCountdownTimer.this.startTime;
                            PausableCountdownTimer.this.startTime = SystemClock.elapsedRealtime();
                            long elapsed = PausableCountdownTimer.this.startTime - previousStart;
                            PausableCountdownTimer.this.accumulated += elapsed;
                            // Reaching or passing the total ends the run: onFinish is called and
                            // no further tick is posted.
                            if (PausableCountdownTimer.this.totalDuration <= PausableCountdownTimer.this.accumulated) {
                                PausableCountdownTimer.this.onFinish(PausableCountdownTimer.this.accumulated);
                            } else {
                                PausableCountdownTimer.this.onTick(PausableCountdownTimer.this.accumulated);
                                long timeRemaining = PausableCountdownTimer.this.totalDuration - PausableCountdownTimer.this.accumulated;
                                // When more than one interval remains, the delay aims the next
                                // tick at the next multiple of interval in counted time, by
                                // subtracting accumulated % interval. Otherwise the delay is
                                // exactly the remaining time, so the last tick lands on
                                // totalDuration. Example with interval 1000 and total 5000: a tick
                                // at accumulated 1002 with no processing delay schedules 998 ms,
                                // so the next tick sees 2000. At accumulated 4500, the remaining
                                // 500 is used directly.
                                long timeToNextTick = timeRemaining > PausableCountdownTimer.this.interval ? PausableCountdownTimer.this.startTime + PausableCountdownTimer.this.interval - SystemClock.elapsedRealtime() - PausableCountdownTimer.this.accumulated % PausableCountdownTimer.this.interval : timeRemaining;
                                // If the handler ran so late that the target has already passed,
                                // whole intervals are added until the delay is non-negative; this
                                // loop relies on interval being positive.
                                while (timeToNextTick < 0) {
                                    timeToNextTick += PausableCountdownTimer.this.interval;
                                }
                                sendMessageDelayed(obtainMessage(MSG_TICK), timeToNextTick);
                            }
                        }
                    }
                } finally {
                    long currentTime2 = System.currentTimeMillis();
                    long timeTaken = currentTime2 - currentTime;
                    // Prints the handler's own run time with a decrypted suffix only above the
                    // fixed threshold; every concrete method in this class ends with the same
                    // check.
                    if (timeTaken > 1711434612118L) {
                        System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            }
        };
        this.totalDuration = totalDuration;
        this.interval = interval;
    }

    /**
     * These static accessors read or write the private fields from outside an instance method, and
     * they do not take the timer's lock. addElapsed adds timeElapsed to accumulated and returns
     * the new total: 1500 plus 200 returns 1700.
     */
    public static long addElapsed(PausableCountdownTimer countdownTimer, long timeElapsed) {
        long currentTime = System.currentTimeMillis();
        long result = countdownTimer.accumulated + timeElapsed;
        countdownTimer.accumulated = result;
        long currentTime2 = System.currentTimeMillis();
        long timeTaken = currentTime2 - currentTime;
        if (timeTaken > 1711434612119L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getStartTime(PausableCountdownTimer countdownTimer) {
        long currentTime = System.currentTimeMillis();
        long result = countdownTimer.startTime;
        long currentTime2 = System.currentTimeMillis();
        long timeTaken = currentTime2 - currentTime;
        if (timeTaken > 1711434612119L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getTotalDuration(PausableCountdownTimer countdownTimer) {
        long currentTime = System.currentTimeMillis();
        long result = countdownTimer.totalDuration;
        long currentTime2 = System.currentTimeMillis();
        long timeTaken = currentTime2 - currentTime;
        if (timeTaken > 1711434612119L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getAccumulated(PausableCountdownTimer countdownTimer) {
        long currentTime = System.currentTimeMillis();
        long result = countdownTimer.accumulated;
        long currentTime2 = System.currentTimeMillis();
        long timeTaken = currentTime2 - currentTime;
        if (timeTaken > 1711434612119L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the mark and returns it. The tick arithmetic subtracts marks from
     * SystemClock.elapsedRealtime, so a value from another clock skews the next elapsed amount.
     */
    public static long setStartTime(PausableCountdownTimer countdownTimer, long startTime) {
        long currentTime = System.currentTimeMillis();
        long result = startTime;
        countdownTimer.startTime = result;
        long currentTime2 = System.currentTimeMillis();
        long timeTaken = currentTime2 - currentTime;
        if (timeTaken > 1711434612119L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports the flag that start sets; pause leaves this flag unchanged.
     */
    public static boolean isPaused(PausableCountdownTimer countdownTimer) {
        long currentTime = System.currentTimeMillis();
        boolean result = countdownTimer.paused;
        long currentTime2 = System.currentTimeMillis();
        long timeTaken = currentTime2 - currentTime;
        if (timeTaken > 1711434612119L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static long getInterval(PausableCountdownTimer countdownTimer) {
        long currentTime = System.currentTimeMillis();
        long result = countdownTimer.interval;
        long currentTime2 = System.currentTimeMillis();
        long timeTaken = currentTime2 - currentTime;
        if (timeTaken > 1711434612119L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Receives the counted time, which can exceed totalDuration when the final tick runs late. It
     * runs on the Looper thread when called from a tick, and on the caller's thread when called
     * from resume.
     */
    public abstract void onFinish(long elapsed);

    /**
     * Receives the time counted so far, not the time remaining. It is called from each tick below
     * the total and from pause, and in pause's case it runs on the caller's thread.
     */
    public abstract void onTick(long elapsed);

    /**
     * Zeroes the count and clears the flag, but leaves startTime and any queued tick untouched. A
     * running timer therefore keeps ticking, and its next tick adds only the time since the last
     * mark to zero.
     */
    public synchronized void reset() {
        long currentTime = System.currentTimeMillis();
        this.accumulated = 0L;
        this.paused = false;
        long currentTime2 = System.currentTimeMillis();
        long timeTaken = currentTime2 - currentTime;
        if (timeTaken > 1711434612119L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Halts ticking: it removes the queued MSG_TICK, and a tick already waiting on the lock sees
     * paused and stops. The count is not updated, and resume later moves the mark, so the time
     * since the last mark is never counted.
     */
    public synchronized void start() {
        long currentTime = System.currentTimeMillis();
        this.paused = true;
        this.handler.removeMessages(MSG_TICK);
        long currentTime2 = System.currentTimeMillis();
        long timeTaken = currentTime2 - currentTime;
        if (timeTaken > 1711434612119L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels the pending tick, folds the time since startTime into accumulated, and reports it
     * through onTick. For example, startTime 10000, now 10400 and accumulated 2000 give
     * onTick(2400), with startTime becoming 10400. It does not compare against totalDuration, so
     * onFinish waits for a later resume or tick.
     */
    public synchronized PausableCountdownTimer pause() {
        long currentTime = System.currentTimeMillis();
        this.handler.removeMessages(MSG_TICK);
        long previousStart = this.startTime;
        this.startTime = SystemClock.elapsedRealtime();
        long elapsed = this.startTime - previousStart;
        this.accumulated += elapsed;
        onTick(this.accumulated);
        long currentTime2 = System.currentTimeMillis();
        long timeTaken = currentTime2 - currentTime;
        if (timeTaken > 1711434612119L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Clears the flag and calls onFinish at once if the total is already reached, without
     * scheduling anything. Otherwise it marks now as startTime without adding to accumulated,
     * which excludes the halted time. It then posts an immediate tick, which reports the count and
     * sets up the aligned schedule.
     */
    public synchronized PausableCountdownTimer resume() {
        long currentTime = System.currentTimeMillis();
        this.paused = false;
        if (this.totalDuration <= this.accumulated) {
            onFinish(this.accumulated);
            long currentTime2 = System.currentTimeMillis();
            long timeTaken = currentTime2 - currentTime;
            if (timeTaken > 1711434612119L) {
                System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        this.startTime = SystemClock.elapsedRealtime();
        this.handler.sendMessage(this.handler.obtainMessage(MSG_TICK));
        long currentTime3 = System.currentTimeMillis();
        long timeTaken2 = currentTime3 - currentTime;
        if (timeTaken2 > 1711434612119L) {
            System.out.println(timeTaken2 + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Live count: the time since the last mark plus accumulated, so it advances between ticks. For
     * example, accumulated 3000 and 250 ms since startTime give 3250.
     */
    public final synchronized long getElapsedTime() {
        long currentTime = System.currentTimeMillis();
        long result = (SystemClock.elapsedRealtime() - this.startTime) + this.accumulated;
        long currentTime2 = System.currentTimeMillis();
        long timeTaken = currentTime2 - currentTime;
        if (timeTaken > 1711434612119L) {
            System.out.println(timeTaken + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
