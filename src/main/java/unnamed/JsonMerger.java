/*
 * Copies into target every key of src that target lacks, and leaves the values target already has
 * unchanged.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class JsonMerger {
    public static void copyMissingProperties(final JSONObject src, JSONObject target) {
        try {
            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!target.has(key)) {
                    Object value = src.get(key);
                    // Date values are stored as text formatted by TimeUtils under Locale.CHINA,
                    // except for the one key matched by the decoded string, which keeps its Date
                    // object.
                    if (value instanceof Date && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                        target.put(key, TimeUtils.formatDate((Date) value, Locale.CHINA));
                    } else {
                        target.put(key, value);
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure is logged and ends the copy, so keys copied before it stay in target.
            SALog.printStackTrace(ex);
        }
    }
}
