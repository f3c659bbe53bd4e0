/*
 * Timer task that, when the timer fires, passes its two stored strings to
 * AsyncLogger.deleteLogFiles.
 */
package unnamed;

import java.util.TimerTask;

public class DelayedCallTask extends TimerTask {

    public final String source;
    public final String target;

    public DelayedCallTask(String source, String target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public void run() {
        AsyncLogger.deleteLogFiles(source, target);
    }
}
