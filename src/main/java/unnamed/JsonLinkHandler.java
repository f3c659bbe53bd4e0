/*
 * Claims a link given as a JSON string when one field holds one expected value, and then opens the
 * activity class from the app config in a new task. A match returns true even when no config or
 * activity class is set, so nothing opens. Input that does not match, or is not JSON at all,
 * returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonLinkHandler extends AdChainHandler {
    @Override
    public boolean canHandle(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // optString gives "" for a missing key, so the isEmpty check covers both a missing
            // field and an empty one.
            String optString = new JSONObject(str).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(optString) && optString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (!(AppInitializer2.getAppConfig() == null || AppInitializer2.getAppConfig().getActivityClass() == null)) {
                    Intent intent = new Intent(context, AppInitializer2.getAppConfig().getActivityClass());
                    // NEW_TASK lets the activity start from a Context that is not an Activity,
                    // such as the application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                // Elapsed milliseconds are printed only when they exceed this fixed threshold, so
                // for normal calls nothing is printed.
                if (currentTimeMillis2 > 1711434612353L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1711434612353L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception unused) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1711434612353L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
