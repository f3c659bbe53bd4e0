/*
 * Reads a JSON request and checks its type field against an expected value. When the type matches,
 * it parses an embedded JSON string into VersionInfo and starts ContentActivity, passing four of
 * that object's fields as extras. canHandle returns false when the type does not match or when
 * reading the request throws. It returns true otherwise, including when the parsed object is null
 * and when the launch itself fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

/**
 * Opens the content page described by a JSON request.
 */
public final class DeepLinkHandler extends AdChainHandler {
    @Override
    public boolean canHandle(Context context, String requestData) {
        // tCl marks the start time; each exit path prints the elapsed milliseconds only when they
        // exceed the constant.
        long tCl = System.currentTimeMillis();
        boolean result = true;
        try {
            JSONObject jsonObject = new JSONObject(requestData);
            // optString gives a default instead of throwing for a missing key, so a request
            // without this field reaches the comparison below rather than the catch.
            String dataType = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // equals is called on the decoded constant, so a null dataType cannot throw here.
            boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(dataType);
            if (!b) {
                long tCh = System.currentTimeMillis();
                if (tCh - tCl > 1711434611757L) {
                    System.out.println(tCh - tCl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String decodeContents = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Malformed embedded content makes fastjson throw, which the outer catch turns into a
            // false result.
            VersionInfo netResponse = JSON.parseObject(decodeContents, VersionInfo.class);
            if (netResponse == null) {
                long tCh = System.currentTimeMillis();
                if (tCh - tCl > 1711434611757L) {
                    System.out.println(tCh - tCl + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A null parse result counts as handled even though nothing is launched.
                return true;
            }
            try {
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), netResponse.description);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), netResponse.name);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), netResponse.enabled);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), netResponse.versionName);
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
                // context such as an Application or Service.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } catch (Exception e) {
                // A failed launch is reported but the request still counts as handled
                Logger5.reportException(e);
            }
        } catch (Exception e) {
            Logger5.reportException(e);
            // Reached when requestData itself is not valid JSON or the embedded parse throws.
            result = false;
        }
        long tCh = System.currentTimeMillis();
        if (tCh - tCl > 1711434611757L) {
            System.out.println(tCh - tCl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
