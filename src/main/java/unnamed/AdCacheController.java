/*
 * Starts or tears down an AdCacheMonitor in response to SessionChecker events posted on the
 * default EventBus. Events reach the handler only between register2 and unregister2. Within that
 * window, each event's AdStrategyConfig decides whether a monitor should run. The single monitor
 * reference is the only state, and it is reused across events while the status flag stays 1.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdCacheController {

    /**
     * Null until a status-1 event arrives, and set back to null whenever a later event carries any
     * other status.
     */
    private AdCacheMonitor cacheMonitor;

    /**
     * Stops event delivery to this object; call it when the controller is discarded so the default
     * bus no longer holds it.
     */
    public void unregister2() {
        long __ps = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612356L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subscribes this object to the default bus so that onGlobalConfig2Event receives
     * SessionChecker events.
     */
    public void register2() {
        long __ps = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612356L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread, so every create and teardown of the monitor happens on one thread.
     * A null config or a null adReqFreqConfig leaves the monitor as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(SessionChecker event) {
        long __ps = System.currentTimeMillis();
        AdStrategyConfig config = event.getSession();
        if (config != null && config.adReqFreqConfig != null) {
            // Status 1 builds a monitor only if none exists, so repeated status-1 events call init
            // and start once.
            if (config.adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                if (cacheMonitor == null) {
                    cacheMonitor = new AdCacheMonitor();
                    cacheMonitor.init();
                    cacheMonitor.start();
                }
            } else {
                if (cacheMonitor != null) {
                    cacheMonitor.stop();
                    cacheMonitor.release();
                }
                // Cleared even when it is already null, so the next status-1 event builds a fresh
                // monitor instead of reusing a released one.
                cacheMonitor = null;
                AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612356L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
