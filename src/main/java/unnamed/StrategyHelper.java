/*
 * Static entry points that forward each call unchanged to the AdDispatcher singleton and return
 * its result where there is one. No state is kept here; the instance is fetched again on every
 * call, so all behaviour and ordering rules belong to the dispatcher.
 */
package unnamed;

import java.util.List;

/**
 * 广告调度器的静态调用入口
 */
public class StrategyHelper {

    /**
     * Returns dispatchShow's int unchanged. What each value means, and how limit and cooldown
     * affect it, is decided by the dispatcher.
     */
    public static int queryStatus(String positionType, String positionName,
                                  String req, boolean limit,
                                  boolean cooldown) {
        long startTime = System.currentTimeMillis();
        int state = AdDispatcher.getInstance().dispatchShow(positionType, positionName, req, limit, cooldown);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612243L) {
            String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(endTime - startTime + infoTips);
        }
        return state;
    }

    /**
     * Forwards the event string without checking it, so null or unknown events reach notifyEvent
     * as they are.
     */
    public static void reportEvent(String positionType, String positionName, String event) {
        long startTime = System.currentTimeMillis();
        AdDispatcher.getInstance().notifyEvent(positionType, positionName, event);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612243L) {
            String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(endTime - startTime + infoTips);
        }
    }

    /**
     * Stores nothing itself despite its name: the three ints and the list go, in the same order,
     * to dispatchStats.
     */
    public static void saveIds(int firstValue, int secondValue, int thirdValue, List<String> items) {
        long startTime = System.currentTimeMillis();
        AdDispatcher.getInstance().dispatchStats(firstValue, secondValue, thirdValue, items);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612243L) {
            String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(endTime - startTime + infoTips);
        }
    }

    /**
     * Passes the action, code and reason to broadcastResult unchanged; nothing is returned to the
     * caller.
     */
    public static void submitRecord(String positionType, String positionName,
                                    String action, int code,
                                    String reason) {
        long startTime = System.currentTimeMillis();
        AdDispatcher.getInstance().broadcastResult(positionType, positionName, action, code, reason);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1711434612243L) {
            String infoTips = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(endTime - startTime + infoTips);
        }
    }
}
