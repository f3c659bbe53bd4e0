/*
 * Handles one kind of jump instruction as an AdChainHandler: canHandle parses the jump string as
 * JSON, and when its type field matches the single type this handler accepts and a data object is
 * present, it copies fields from that object into Intent extras and opens YGSdkWebActivity. The
 * check and the launch happen in the same call, so a true result means the activity has already
 * been started. Any other type, missing data or thrown exception returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebJumpHandler extends AdChainHandler {

    @Override
    public boolean canHandle(Context context, String jump) {
        long start = System.currentTimeMillis();

        try {
            // Throws JSONException for a string that is not a JSON object; the catch below turns
            // that into a false result.
            JSONObject json = new JSONObject(jump);
            // optString and optJSONObject return an empty string or null for a missing key instead
            // of throwing, which the test below relies on.
            String jumpType = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jumpData = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(jumpType) && jumpType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && jumpData != null) {
                // optInt yields 0 when the key is missing or not numeric.
                int openType = jumpData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), openType);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The url is held in a local because it is written under two extras and also
                // passed to putExtrasAndTrack.
                String url = jumpData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                // Each optBoolean supplies its own default, true for some keys and false for
                // others, so a field absent from the data still gets a fixed value; changing a
                // default changes behaviour for every jump that omits that field.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                String fileType = jumpData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String filePath = jumpData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), fileType);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), filePath);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                // Activity, such as an application context; setFlags replaces all flags, which
                // loses nothing on this fresh Intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This optBoolean has no explicit default, so a missing key gives false.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jumpData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Runs after the fixed extras, so any extra it writes under a key already used
                // above replaces that value, since putExtra overwrites by key.
                AppLauncher.putOptionalExtra(intent, jumpData);
                AppLauncher.putExtrasAndTrack(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                intent.setClass(context, YGSdkWebActivity.class);
                // If no activity can be resolved, startActivity throws; the catch then turns that
                // into false even though the extras were built.
                context.startActivity(intent);
                long __elapsed = System.currentTimeMillis() - start;
                if (__elapsed > 1711434612353L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            // Exceptions are only printed, not rethrown, so the caller sees just the false result.
            e.printStackTrace();
        }
        long __elapsed = System.currentTimeMillis() - start;
        if (__elapsed > 1711434612353L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
