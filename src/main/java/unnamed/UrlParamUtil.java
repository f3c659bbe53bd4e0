/*
 * Merges query parameters into a URL string. Keys that already carry a non-empty value are
 * rewritten in place by a regex replace; all other keys are appended with Uri.Builder. The result
 * is returned as a new string.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtil {

    /**
     * Returns str unchanged when str or key is empty. The key goes into the pattern and the value
     * into the replacement as they are, so String.replaceAll reads both with regex rules.
     */
    private static String replaceParam(String str, String key, String value) {
        long __ps = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(key)) {
            str = str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}), key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612366L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String appendParams(String token, Map<String, String> map) {
        long __ps = System.currentTimeMillis();
        Uri uri = Uri.parse(token);
        Map<String, String> lackParams = new HashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                lackParams.put(key, entry.getValue());
            } else {
                token = replaceParam(token, key, entry.getValue());
            }
        }
        // The token is parsed again because the replacements may have changed it. Appended keys
        // follow HashMap iteration order, not the order of the caller's map.
        if (lackParams.size() > 0) {
            Uri.Builder builder = Uri.parse(token).buildUpon();
            for (Map.Entry<String, String> entry2 : lackParams.entrySet()) {
                builder.appendQueryParameter(entry2.getKey(), entry2.getValue());
            }
            token = builder.toString();
        }
        long __pe = System.currentTimeMillis();
        if (__pe - __ps > 1711434612366L) {
            System.out.println((__pe - __ps) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
