/*
 * Holds a Runnable with a public delay value. run executes the task once, then drops it, and
 * prints any Throwable except NoClassDefFoundError.
 */
package unnamed;

public class TimedRunnable implements  Runnable {

    public long delayMillis;

    private Runnable runnable;

    public TimedRunnable(Runnable runnable, long delayMillis) {
        this.runnable = runnable;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (runnable != null) {
                runnable.run();
                // This line is reached only when run returns normally, so a task that throws stays
                // set and runs again on the next call.
                runnable = null;
            }
        } catch (Throwable t) {
            if (!(t instanceof NoClassDefFoundError)) {
                t.printStackTrace();
            }
        }
    }
}
