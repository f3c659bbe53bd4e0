/*
 * Holds an ordered list of two StrategyListener handlers, a RequestFrequencyLimiter then a
 * DailyUsageTracker, and fans each call out to them. dispatchStats pushes configuration to each
 * handler by its concrete type. dispatchShow asks the handlers in order and returns the first
 * positive answer. broadcastResult and notifyEvent forward to every handler. getInstance gives a
 * lazily built shared instance, and every public method except the constructor measures its own
 * elapsed time and prints it only past a fixed threshold.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdDispatcher {
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * dispatcher to other threads.
     */
    private static volatile AdDispatcher ins;
    /**
     * Order matters, because dispatchShow stops at the first positive result, so the limiter is
     * always consulted before the tracker.
     */
    private ArrayList<StrategyListener> handlers = new ArrayList<>();

    /**
     * The constructor is public, so a caller can also build dispatchers apart from the shared one,
     * each with its own new handler objects.
     */
    public AdDispatcher() {
        this.handlers.add(new RequestFrequencyLimiter());
        this.handlers.add(new DailyUsageTracker());
    }

    public static AdDispatcher getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building one.
        if (ins == null) {
            synchronized (AdDispatcher.class) {
                if (ins == null) {
                    ins = new AdDispatcher();
                }
            }
        }
        AdDispatcher adDispatcher = ins;
        long currentTimeMillis2 = System.currentTimeMillis();
        // The timing check never changes the returned value; it only prints when the elapsed time
        // exceeds the constant.
        if (currentTimeMillis2 - currentTimeMillis > 1711434612243L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDispatcher;
    }

    public void logDebug(String tag, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag, msg);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434612243L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parameters are routed by concrete type: the limiter gets windowSeconds and maxCount, and the
     * tracker gets sampleRate and allowedIds. A handler of any other type would be skipped.
     * Calling this again reconfigures the same handler objects.
     */
    public void dispatchStats(int windowSeconds, int maxCount, int sampleRate, List<String> allowedIds) {
        long currentTimeMillis = System.currentTimeMillis();
        for (StrategyListener strategyListener : this.handlers) {
            if (strategyListener instanceof RequestFrequencyLimiter) {
                ((RequestFrequencyLimiter) strategyListener).configure(windowSeconds, maxCount);
            } else if (strategyListener instanceof DailyUsageTracker) {
                ((DailyUsageTracker) strategyListener).configure(sampleRate, allowedIds);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434612243L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Results of zero or below count as declines. For example, if the limiter returns 0 and the
     * tracker returns 2, the result is 2. If both return 0 or a negative value, the result is 0.
     */
    public int dispatchShow(String str, String str2, String str3, boolean z, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        // the first handler that returns a positive result wins
        for (StrategyListener strategyListener : this.handlers) {
            int result = strategyListener.submit(str, str2, str3, z, z2);
            if (result > 0) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1711434612243L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1711434612243L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Every handler gets reportEvent, whatever dispatchShow returned. An exception thrown by one
     * handler ends the loop, so later handlers are not called.
     */
    public void broadcastResult(String str, String str2, String str3, int i, String str4) {
        long currentTimeMillis = System.currentTimeMillis();
        for (StrategyListener strategyListener : this.handlers) {
            strategyListener.reportEvent(str, str2, str3, i, str4);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434612243L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike dispatchShow, this does not stop early: reportError reaches every handler in list
     * order.
     */
    public void notifyEvent(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        for (StrategyListener strategyListener : this.handlers) {
            strategyListener.reportError(str, str2, str3);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1711434612243L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
