/*
 * Static key-value store shared by the whole process. Each report or set method writes one fixed
 * key into a single LinkedHashMap and replaces any earlier value for that key. Keys keep the order
 * in which they were first inserted. A later report of the same key updates its value without
 * moving it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects what the SDKs tell about the ad that loaded last (creative, app, price, bid parameters). */
public class AdInfoReporter {
    /**
     * Static and never cleared in this class, so a value stays until the same key is reported
     * again; a null value is stored as a null entry.
     */
    private static final Map<String, String> fields = new LinkedHashMap<>();

    /**
     * Synchronized on the class because LinkedHashMap has no locking of its own, and
     * unsynchronized concurrent writes could corrupt it.
     */
    private static synchronized void put(String key, String value) {
        fields.put(key, value);
    }

    public static void reportAdCode(String value) { put("adCode", value); }
    public static void reportSource(String value) { put("source", value); }
    public static void reportPrice(String value) { put("price", value); }
    public static void reportTitle(String value) { put("title", value); }
    public static void reportId(String value) { put("id", value); }
    public static void reportBidParams(String value) { put("bidParams", value); }
    public static void reportFirst(String value) { put("first", value); }
    public static void reportSecond(String value) { put("second", value); }
    public static void reportClassName(String value) { put("className", value); }
    public static void reportFieldOne(String value) { put("field1", value); }
    public static void reportFieldTwo(String value) { put("field2", value); }
    public static void reportFieldThree(String value) { put("field3", value); }
    public static void reportFieldFour(String value) { put("field4", value); }
    public static void reportFieldFive(String value) { put("field5", value); }
    public static void setAppName(String value) { put("appName", value); }
    public static void setCorporationName(String value) { put("corporationName", value); }
    public static void setPackageName(String value) { put("packageName", value); }
    public static void setDescription(String value) { put("description", value); }
    public static void setExtraValue(String value) { put("extra", value); }
}
