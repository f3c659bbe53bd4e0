/*
 * Runs a pausable countdown that restarts itself when it finishes, either forever or for a set
 * number of runs. The two constructors choose the run count, and onFinish uses it to decide
 * whether to restart through restartTimer or to stop. The cancelled flag is shared by resume,
 * pause, reset, start and clearCancelled: resume sets it, and the others clear it. While the flag
 * is set, another resume does nothing. startTimer and stopTimer are thin entry points onto resume
 * and pause.
 */
package unnamed;

public class CountingTimer extends PausableCountdownTimer {
    /**
     * Equals Integer.MAX_VALUE, the count that makes onFinish restart the timer endlessly without
     * ever decrementing.
     */
    public static final int INFINITE_COUNT = 2147483647;
    /**
     * While true, resume returns this at once without calling the superclass, so a second resume
     * cannot disturb a running countdown.
     */
    private boolean cancelled;
    /**
     * Runs left before the timer stays stopped; Integer.MAX_VALUE means unlimited and is never
     * decremented.
     */
    private int remainingTicks;

    public CountingTimer(long millisInFuture, long countDownInterval) {
        // The two-argument form passes Integer.MAX_VALUE, so the timer repeats until paused.
        this(millisInFuture, countDownInterval, Integer.MAX_VALUE);
    }

    public CountingTimer(long millisInFuture, long countDownInterval, int remainingTicks) {
        super(millisInFuture, countDownInterval);
        this.cancelled = false;
        this.remainingTicks = remainingTicks;
    }

    /**
     * The order matters: reset clears cancelled, so the following resume reaches super.resume
     * instead of returning early.
     */
    private void restartTimer() {
        long start = System.currentTimeMillis();
        reset();
        resume();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612119L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized PausableCountdownTimer pause() {
        long start = System.currentTimeMillis();
        // Clearing the flag first lets a later resume start the countdown again.
        this.cancelled = false;
        PausableCountdownTimer result = super.pause();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612119L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public final void onFinish(long millisInFuture) {
        long start = System.currentTimeMillis();
        // With a count of 3, the first two finishes leave 2 and then 1 and restart each time. The
        // third leaves 0, so the timer stops after three runs. A count of 1 or less stops after
        // the first run.
        if (this.remainingTicks == Integer.MAX_VALUE) {
            this.restartTimer();
            this.scheduleTicks(Integer.MAX_VALUE);
        } else {
            --this.remainingTicks;
            if (this.remainingTicks > 0) {
                this.restartTimer();
                this.scheduleTicks(this.remainingTicks);
            } else {
                this.scheduleTicks(0);
                // Clearing the flag here lets a later startTimer resume the stopped timer.
                this.clearCancelled();
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612119L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startTimer() {
        long start = System.currentTimeMillis();
        this.resume();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612119L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612119L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook that onFinish calls with the runs left, or 0 once counting is over; this class does
     * nothing further with the value.
     */
    public void scheduleTicks(int remainingTicks) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612119L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized PausableCountdownTimer resume() {
        long start = System.currentTimeMillis();
        if (this.cancelled) {
            long duration1 = System.currentTimeMillis() - start;
            if (duration1 > 1711434612119L) {
                System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        this.cancelled = true;
        PausableCountdownTimer result = super.resume();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612119L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public final synchronized void reset() {
        long start = System.currentTimeMillis();
        super.reset();
        this.cancelled = false;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612119L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearCancelled() {
        long start = System.currentTimeMillis();
        this.cancelled = false;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612119L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void start() {
        long start = System.currentTimeMillis();
        super.start();
        this.cancelled = false;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612119L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void stopTimer() {
        long start = System.currentTimeMillis();
        this.pause();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1711434612119L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
