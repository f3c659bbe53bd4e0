/*
 * Reads a JSON object from a file through ApkChannelReader and turns it into a map of strings. It
 * then splits that map into a channel value plus the remaining entries, which together form a
 * RequestParams. readChannelInfo drives the chain through parseJsonToMap and readFileText, and a
 * null at any step comes back to the caller as null.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelFileReader {
    public static final String CHANNEL_KEY = "channel";

    private ChannelFileReader() {
    }

    /**
     * Any JSONException, whether from parsing the text or from reading a value with getString,
     * discards the partial map and returns null.
     */
    public static Map<String, String> parseJsonToMap(File file) {
        try {
            String readFileText = readFileText(file);
            if (readFileText == null) {
                return null;
            }
            JSONObject jSONObject = new JSONObject(readFileText);
            Iterator<String> it = jSONObject.keys();
            Map<String, String> hashMap = new HashMap<String, String>();
            while (it.hasNext()) {
                String key = it.next().toString();
                hashMap.put(key, jSONObject.getString(key));
            }
            return hashMap;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readFileText(File file) {
        return ApkChannelReader.readChannelString(file, 1903654775);
    }

    public static RequestParams readChannelInfo(File file) {
        Map<String, String> parseJsonToMap = parseJsonToMap(file);
        if (parseJsonToMap == null) {
            return null;
        }
        String channel = parseJsonToMap.get(CHANNEL_KEY);
        // The channel entry is taken out so that the map passed on holds only the other entries. A
        // file without that entry yields a null channel, not a null result.
        parseJsonToMap.remove(CHANNEL_KEY);
        return new RequestParams(channel, parseJsonToMap);
    }
}
