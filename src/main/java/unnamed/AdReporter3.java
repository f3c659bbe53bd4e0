/*
 * Builds small JSONObject payloads from ad dimensions or a user id and hands each one to
 * EventReporter4.sendJson under a decoded event name. Every key and event name is produced by
 * StringDecoder at call time. The nested interfaces hold int constants for ad style, view type and
 * click type, plus decoded key strings. Each report method uses the same elapsed-time print guard
 * found elsewhere in the package.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter3 {
    public static void reportDimensions(int width, int height) {
        long start = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        // A JSONException is only printed. The event is still sent with whatever keys were added
        // before the failure, or with an empty object if the first put failed.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter4.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434612446L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The user id goes into the payload as an int.
     */
    public static void reportWithUserId(int userId) {
        long start = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);

            // The app id key is added only when the config returns a non-empty id. A null or "" id
            // leaves the payload with just the user id. The config is read a second time when the
            // value is put.
            String appId = AppInitializer2.getAppConfig().getAppId();
            if (!TextUtils.isEmpty(appId)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInitializer2.getAppConfig().getAppId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter4.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434612446L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the same payload as reportDimensions, height put before width, but sends it under its
     * own decoded event name.
     */
    public static void reportImpression(int width, int height) {
        long start = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter4.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

        long end = System.currentTimeMillis();
        long interval = end - start;
        if (interval > 1711434612446L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface AdStyle {
        int STYLE_ONE = 1;
        int STYLE_TWO = 2;
        int STYLE_THREE = 3;
        int STYLE_FOUR = 4;
        /**
         * STYLE_SIX holds 5 and STYLE_THREE_B holds 6. Compare against these constants rather than
         * assuming a value from the name.
         */
        int STYLE_SIX = 5;
        int STYLE_THREE_B = 6;
    }

    public interface ViewType {
        int VIEW_NONE = 1;
        int VIEW_BANNER = 2;
        int VIEW_SMALL = 3;
        int VIEW_FULL = 4;
    }

    public interface ClickType {
        int CLICK_BODY = 1;
        int CLICK_BUTTON = 2;
    }

    public interface ExtraKeys {
        /**
         * Interface fields are static final, so each decode runs once, when the interface is first
         * initialised.
         */
        String KEY_EXTRA_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_EXTRA_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface ReportKeys {
        String KEY_AD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_USER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_WIDTH = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_HEIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
