/*
 * Builds a read-only view of a session from a map of query parameters. Three keys are copied
 * straight into sessionKey, payload and signature. The payload is then split into tokens, and four
 * more fields are taken from tokens that start with known prefixes. When decodePlusValue is set,
 * each of those four values is also trimmed by trimValue. Every field is set only in the
 * constructor and read back through getters and toString.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class SessionInfo {
    /**
     * These three fields are copied from the map as given and stay null when their key is absent.
     */
    private String sessionKey;
    private String payload;
    private String signature;

    /**
     * These four fields are parsed from payload tokens and stay null when no token carries their
     * prefix.
     */
    private String userId;
    private String deviceId;
    private String appVersion;
    private String channel;

    public SessionInfo(Map<String, String> queryParams, boolean decodePlusValue) {
        // A null map leaves all seven fields null and skips parsing.
        if (queryParams == null) return;
        // Each key matches at most one branch, so the map's iteration order does not change the
        // result.
        for (String key : queryParams.keySet()) {

            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                sessionKey = queryParams.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                payload = queryParams.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                signature = queryParams.get(key);
            }
        }

        // Payload must be set by this point; if the map lacked its key, split throws
        // NullPointerException. Split treats its argument as a regular expression and drops
        // trailing empty tokens.
        String[] tokens = payload.split(StringDecoder.decode(new byte[]{18}, new byte[]{}));
        for (String token : tokens) {

            // Each token goes to the first prefix it matches, so a prefix that begins with an
            // earlier prefix is never reached. A later token with the same prefix overwrites an
            // earlier one.
            if (token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // startsWith has just confirmed the prefix, so the substring in removePrefix stays
                // within range.
                userId = removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                userId = trimValue(userId, decodePlusValue);
            } else if (token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceId = removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                deviceId = trimValue(deviceId, decodePlusValue);
            } else if (token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                appVersion = removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                appVersion = trimValue(appVersion, decodePlusValue);
            } else if (token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                channel = removePrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                channel = trimValue(channel, decodePlusValue);
            }
        }
    }

    // Strips a leading marker and the trailing character from the value when enabled
    private String trimValue(String value, boolean decodePlusValue) {
        long ttcb = System.currentTimeMillis();
        // A false flag or a null or empty value returns the value unchanged.
        if (decodePlusValue && !TextUtils.isEmpty(value)) {
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // replaceFirst reads its pattern as a regular expression and removes the first
                // match of it.
                value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Exactly one character is cut, whatever the length of the suffix tested; for
                // example "abc" becomes "ab".
                value = value.substring(0, value.length() - 1);
            }
        }
        long time = System.currentTimeMillis() - ttcb;
        if (time > 1711434611993L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    private String removePrefix(String prefix, String source) {
        long ttcb = System.currentTimeMillis();
        // Keeps everything after the first prefix.length() characters, for example a prefix of
        // length 3 turns "abcxyz" into "xyz". The source must be at least as long as the prefix.
        String content = source.substring(prefix.length(), source.length());
        long time = System.currentTimeMillis() - ttcb;
        if (time > 1711434611993L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    public String getChannel() {
        long ttcb = System.currentTimeMillis();
        String task = channel;
        long time = System.currentTimeMillis() - ttcb;
        if (time > 1711434611993L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    public String getAppVersion() {
        long ttcb = System.currentTimeMillis();
        String task = appVersion;
        long time = System.currentTimeMillis() - ttcb;
        if (time > 1711434611993L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    public String getSessionKey() {
        long ttcb = System.currentTimeMillis();
        String task = sessionKey;
        long time = System.currentTimeMillis() - ttcb;
        if (time > 1711434611993L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    public String getPayload() {
        long ttcb = System.currentTimeMillis();
        String task = payload;
        long time = System.currentTimeMillis() - ttcb;
        if (time > 1711434611993L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    public String getSignature() {
        long ttcb = System.currentTimeMillis();
        String task = signature;
        long time = System.currentTimeMillis() - ttcb;
        if (time > 1711434611993L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    public String getUserId() {
        long ttcb = System.currentTimeMillis();
        // Null when the map was null or no payload token carried the user prefix.
        String task = userId;
        long time = System.currentTimeMillis() - ttcb;
        if (time > 1711434611993L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    public String getDeviceId() {
        long ttcb = System.currentTimeMillis();
        String task = deviceId;
        long time = System.currentTimeMillis() - ttcb;
        if (time > 1711434611993L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    @Override
    public String toString() {
        long ttcb = System.currentTimeMillis();
        // Only appVersion, sessionKey, signature and payload appear here. A null field is written
        // as the text "null" by string concatenation.
        String task = StringDecoder.decode(new byte[]{}, new byte[]{})
                + appVersion
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sessionKey
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + signature
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + payload
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - ttcb;
        if (time > 1711434611993L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }
}
