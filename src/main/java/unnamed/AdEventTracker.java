/*
 * Static helpers that turn ad outcomes into analytics events. Each reporter builds a two-entry
 * JSONObject under decoded keys and hands it, with a decoded event name, to
 * AppInitializer2.reportEvent. reportEvent funnels into logEvent and reportState into logFlag, so
 * the public entry points differ only in which value ends up recorded. Every method times itself
 * with System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventTracker {
    /**
     * Only showId reaches the event; success and positionId are accepted but not read here.
     */
    public static void reportEvent(boolean success, long showId, int positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), showId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The event carries two entries: the eventKey passed in and showId, which is stored as a JSON
     * number.
     */
    public static void logEvent(String eventKey, long showId) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject eventParams = new JSONObject();
        try {
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventKey);
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put above threw JSONException, the trace was printed and the event is still sent,
        // possibly with fewer than two entries, so a failed put never stops reporting.
        AppInitializer2.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventParams);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one log line joining success, positionId and showId, then records only success as a
     * flag event.
     */
    public static void reportState(boolean success, int positionId, long showId) {
        long currentTimeMillis = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + success + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + showId);
        logFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as logEvent, but the second entry is a JSON boolean rather than a number.
     */
    public static void logFlag(String flagName, boolean flagValue) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject flags = new JSONObject();
        try {
            flags.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flagName);
            flags.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flagValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppInitializer2.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), flags);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Type 1 selects the first decoded key; every other value, including 0 and negatives, selects
     * the second.
     */
    public static String getKeyForType(int type) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = (type == 1) ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1711434612448L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
