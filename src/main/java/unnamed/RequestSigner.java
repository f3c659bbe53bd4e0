/*
 * Adds a signature to a JSON request. setSignHash computes a MAC over text built from the
 * request's fields, keyed with the user id from AdService. It writes that MAC, together with an
 * encoded build tag, into the same object. The encoded tag is cached in a volatile static after
 * the first successful lookup. A missing id or failed hashing leaves the request unsigned rather
 * than throwing.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求签名工具.
 */
public class RequestSigner {
    // 缓存 签名key
    private static volatile String signKey;
    /**
     * JSON name under which setSignHash stores the encoded build tag.
     */
    private static final String SIGN_KEY_FIELD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * JSON name under which setSignHash stores the computed hash.
     */
    private static final String SIGN_HASH_FIELD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Used both for the SecretKeySpec and for Mac.getInstance, so the key and the MAC share this
     * algorithm name.
     */
    private static final String MAC_ALGORITHM = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Charset for turning both the key and the signed text into bytes in hash.
     */
    private static final String CHARSET_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 签名
     *
     * @param jsonObject 原始请求数据
     * @return 签名结果
     */
    private static String sign(JSONObject jsonObject) {
        long start$ = System.currentTimeMillis();
        // The user id is the MAC key; without one, no signature is made and null is returned.
        String accountId = getAccountId();
        if (TextUtils.isEmpty(accountId)) {
            long costTimeMs = System.currentTimeMillis() - start$;
            if (costTimeMs > 1711434612577L) {
                System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String signStr = getSignStr(jsonObject);
        String hash = null;
        try {
            // A failing MAC, such as an unknown algorithm or charset, is only printed, so sign
            // returns null and setSignHash writes nothing.
            hash = hash(accountId, signStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long costTimeMs = System.currentTimeMillis() - start$;
        if (costTimeMs > 1711434612577L) {
            System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }

    /**
     * 设置签名key和签名到 json 数据中.
     */
    public static void setSignHash(JSONObject jsonObject) {
        long start$ = System.currentTimeMillis();
        String signKey = getSignKey();
        String hash = sign(jsonObject);

        // Both values must be non-empty; otherwise neither field is written.
        if (!TextUtils.isEmpty(signKey) && !TextUtils.isEmpty(hash)) {
            try {
                jsonObject.put(SIGN_KEY_FIELD, signKey);
                jsonObject.put(SIGN_HASH_FIELD, hash);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long costTimeMs = System.currentTimeMillis() - start$;
        if (costTimeMs > 1711434612577L) {
            System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 生成签名字符串
     *
     * @param jsonObject 原始请求数据
     * @return 签名字符串
     */
    private static String getSignStr(JSONObject jsonObject) {
        long start$ = System.currentTimeMillis();
        // The value comes from a first field. Only when that is empty and a second field exists is
        // the value read from the second field and passed through StringCipher.decode.
        String value = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(value) && jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // If decoding fails, the still-encoded value is kept and signed as it is.
                value = StringCipher.decode(value);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }

        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The signed text is a fixed prefix, one string field, a separator, the resolved value, a
        // separator and a numeric field. optString gives an empty string and optLong gives 0 for
        // missing fields, so absent fields still yield a string.
        sb.append(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(value)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String string = sb.toString();
        long costTimeMs = System.currentTimeMillis() - start$;
        if (costTimeMs > 1711434612577L) {
            System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    private static String getSignKey() {
        long start$ = System.currentTimeMillis();
        // The lookup runs only while no key is cached. An empty build tag or a failed encode
        // leaves signKey null, so the next call tries again.
        if (signKey == null) {
            synchronized (RequestSigner.class) {
                String key = getKey();
                if (TextUtils.isEmpty(key)) {
                    signKey = null;
                } else {
                    try {
                        // The cached value is the encoded form of the build tag, not the raw tag.
                        signKey = StringCipher.encode(key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        String string = signKey;
        long costTimeMs = System.currentTimeMillis() - start$;
        if (costTimeMs > 1711434612577L) {
            System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    private static String getKey() {
        long start$ = System.currentTimeMillis();
        // Build tag from the AdService registered in ComponentRegistry.
        String key = ComponentRegistry.get(AdService.class).getBuildTag();
        long costTimeMs = System.currentTimeMillis() - start$;
        if (costTimeMs > 1711434612577L) {
            System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    private static String hash(String key, String data) throws Exception {
        long start$ = System.currentTimeMillis();
        byte[] secretKeyBytes = key.getBytes(CHARSET_NAME);
        SecretKeySpec secretKey = new SecretKeySpec(secretKeyBytes, MAC_ALGORITHM);
        // Keys a Mac with the account id bytes, then computes the MAC of the signed text.
        Mac mac = Mac.getInstance(MAC_ALGORITHM);
        mac.init(secretKey);

        byte[] macBytes = mac.doFinal(data.getBytes(CHARSET_NAME));

        StringBuilder sb = new StringBuilder();
        // Renders each MAC byte as hex text; the whole string is uppercased before it is returned.
        for (byte b : macBytes) {
            String hex = Integer.toHexString(0xFF & b | 0x100);
            sb.append(hex);
            // 返回值未使用
            sb.substring(1, 3);
        }
        String hash = sb.toString();

        long costTimeMs = System.currentTimeMillis() - start$;
        if (costTimeMs > 1711434612577L) {
            System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash.toUpperCase();
    }

    private static String getAccountId() {
        long start$ = System.currentTimeMillis();
        // Account id that sign uses as the MAC key.
        String userId = ComponentRegistry.get(AdService.class).getUserId();
        long costTimeMs = System.currentTimeMillis() - start$;
        if (costTimeMs > 1711434612577L) {
            System.out.println(costTimeMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return userId;
    }
}
