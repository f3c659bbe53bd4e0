/*
 * Wraps another EventHandler and forwards each event to it, reporting the delegate's answer as its
 * own.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 可以委托处理的 EventHandler
 */
public class ChainedEventHandler implements EventHandler {

    /**
     * May be null; handleEvent then reports every event as not handled.
     */
    private final EventHandler delegate;

    public ChainedEventHandler(EventHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handleEvent(String event, JSONObject reserve) {
        long start = System.currentTimeMillis();
        // With a null delegate the && stops early and the result is false; otherwise the
        // delegate's return value passes through unchanged.
        boolean result = null != this.delegate && this.delegate.handleEvent(event, reserve);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612034L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
