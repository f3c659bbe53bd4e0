/*
 * Pulls a device id, user id and token out of a string map by matching keys against decoded
 * constants. It exposes them through getters and a labelled toString.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class KeyValueParams {
    private String deviceId;
    private String userId;
    private String token;

    /**
     * A null map leaves all three fields null, and keys that match no constant are skipped. The
     * branches are tested in order, so each entry sets at most one field, and a repeated match
     * keeps the last value seen.
     */
    public KeyValueParams(Map<String, String> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceId = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                userId = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                token = entry.getValue();
            }
        }
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String toString() {
        // Fields that were never set appear as "null" in the output.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + token +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + userId +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
