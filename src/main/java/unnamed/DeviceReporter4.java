/*
 * Static helpers that copy or case-insensitively merge JSON objects and pick between two ints by a
 * mode value. They also normalise the device manufacturer name and build app and device records
 * for EventTracker2. reportAppInfo hands its record to submit, while reportDeviceInfo and sendJson
 * hand theirs to mergeData. JSON and copy failures are swallowed or printed and never thrown to
 * the caller.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReporter4 {

    /**
     * A null source returns at once and leaves target untouched. Any exception while copying, such
     * as a null target, stops the loop silently, so target keeps only the keys copied before the
     * failure. Equal keys in target are overwritten.
     */
    public static void copyJsonObject(JSONObject source, JSONObject target) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612451L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                target.put(key, source.get(key));
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    // Returns selected when mode is 0 or 2, otherwise fallback.
    public static int selectIfOtherThanZeroOrTwo(int mode, int fallback, int selected) {
        long startTime = System.currentTimeMillis();
        // With fallback 5 and selected 9, mode 0 or 2 returns 9, and any other mode, such as 1,
        // returns 5.
        if (mode == 0 || mode == 2) {
            fallback = selected;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    // Copies every key of source into target, replacing keys that differ only in case.
    public static void mergeJsonIgnoreCase(JSONObject source, JSONObject target) {
        long startTime = System.currentTimeMillis();
        try {
            // A null source throws here and is caught, leaving target unchanged.
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A fresh key iterator over target is needed for each source key, so the merge
                // costs source size times target size comparisons.
                Iterator<String> targetKeys = target.keys();
                while (targetKeys.hasNext()) {
                    String targetKey = targetKeys.next();
                    // Lowercasing uses the default locale. An empty source key skips the search
                    // and is simply put. Only the first case-insensitive match is removed: with
                    // target {"UserId":1} and source {"userid":2}, target ends as {"userid":2}.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(targetKey.toLowerCase())) {
                        target.remove(targetKey);
                        // Breaking right after remove means the target iterator is never advanced
                        // after the object has changed under it.
                        break;
                    }
                }
                target.put(key, source.get(key));
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a three-field record from the primary id, the secondary id and the app name.
     */
    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject record = new JSONObject();
            record.put(StringCipher.decrypt(new byte[]{},
                    new byte[]{}), AppIdentity.getPrimaryId());
            record.put(StringCipher.decrypt(new byte[]{},
                    new byte[]{}), AppIdentity.getSecondaryId());
            record.put(StringCipher.decrypt(new byte[]{},
                    new byte[]{}), AppUtils.getAppName());
            // submit sits inside the try, so if any put throws, the exception is printed and
            // nothing is submitted.
            EventTracker2.getInstance().submit(record);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    // Returns selected when mode is neither 0 nor 2, otherwise fallback.
    public static int selectIfZeroOrTwo(int mode, int fallback, int selected) {
        long startTime = System.currentTimeMillis();
        // With fallback 5 and selected 9, mode 1 returns 9, and mode 0 or 2 returns 5.
        if (mode != 0 && mode != 2) {
            fallback = selected;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    public static void sendJson(JSONObject record) {
        long startTime = System.currentTimeMillis();
        // The record goes to mergeData as is, with no null check or copy.
        EventTracker2.getInstance().mergeData(record);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static String getManufacturer() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        String result;
        // A null Build.MANUFACTURER is replaced by a decrypted default. Otherwise the value is
        // trimmed so that surrounding spaces do not defeat the comparisons below.
        if (manufacturer == null) {
            result = StringCipher.decrypt(new byte[]{},
                    new byte[]{});
        } else {
            result = manufacturer.trim();
        }
        try {
            // An empty result skips the mapping and is returned as is.
            if (!TextUtils.isEmpty(result)) {
                // Compares case-insensitively against three decrypted names in order. The first
                // match replaces result with its decrypted counterpart, and no match keeps the
                // trimmed value.
                if (StringCipher.decrypt(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(result)) {
                    result = StringCipher.decrypt(new byte[]{},
                            new byte[]{});
                } else if (StringCipher.decrypt(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(result)) {
                    result = StringCipher.decrypt(new byte[]{},
                            new byte[]{});
                } else if (StringCipher.decrypt(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(result)) {
                    result = StringCipher.decrypt(new byte[]{},
                            new byte[]{});
                }
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject record = new JSONObject();
        try {
            // The primary and secondary ids are each written under two separate keys, and app
            // version code and SDK level follow.
            record.put(StringCipher.decrypt(new byte[]{},
                    new byte[]{}), AppIdentity.getPrimaryId());
            record.put(StringCipher.decrypt(new byte[]{},
                    new byte[]{}), AppIdentity.getPrimaryId());
            record.put(StringCipher.decrypt(new byte[]{},
                    new byte[]{}), AppIdentity.getSecondaryId());
            record.put(StringCipher.decrypt(new byte[]{},
                    new byte[]{}), AppIdentity.getSecondaryId());
            record.put(StringCipher.decrypt(new byte[]{},
                    new byte[]{}), AppUtils.getAppVersionCode());
            record.put(StringCipher.decrypt(new byte[]{},
                    new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // mergeData is called outside the try, so if a put fails partway, the keys added before
        // the failure are still merged.
        EventTracker2.getInstance().mergeData(record);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612451L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
