/*
 * Assembles a JSON object of device, app, SDK and user fields for outgoing requests, and provides
 * helpers that nest and wrap such objects under keys that StringDecoder.decode produces.
 * buildDeviceInfo reads its settings from the AdService that ComponentRegistry returns, and the
 * optional user ID from UserApi2. attachDeviceInfo places that result inside a caller's data
 * object and then passes it through wrapObject. The text getters use getConfigService and pick one
 * of four decoded strings from the value of getAdCacheSize(). Every method records a start time,
 * compares the elapsed milliseconds against the same fixed threshold, and prints them only when
 * that threshold is exceeded.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * = 设备信息辅助类
 *
 * <p>用于构建请求中的设备信息部分，包含品牌、机型、系统版本、
 * 包名、用户、SDK 信息等维度。
 */
public class DeviceInfoHelper {

    /**
     * The mode-text getters compare getAdCacheSize() against this value, 0, to select their first
     * branch.
     */
    public static final int MODE_NONE = 0;

    /**
     * Holds the same value, 0, as MODE_NONE, so any comparison that matches one of them also
     * matches the other.
     */
    @Deprecated
    public static final int MODE_LEGACY = 0;

    /**
     * Returns one of four decoded strings, chosen by getAdCacheSize(): 0, 2, 3, or anything else.
     * For example, 1 or -1 falls through to the last branch. The getter is called again for each
     * test, so a value that changes between calls can select a later branch than the first read
     * would have.
     */
    public static String getRunModeText() {
        // Start time for the elapsed-time check that each branch performs before it returns.
        long convertStartMs = System.currentTimeMillis();
        AdService service = getConfigService();
        if (service.getAdCacheSize() == MODE_NONE) {
            String modeNone = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            // The check prints the elapsed milliseconds with a decoded suffix only when they
            // exceed this fixed constant. The returned value is the same either way.
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeNone;
        } else if (service.getAdCacheSize() == 2) {
            String mode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode2;
        } else if (service.getAdCacheSize() == 3) {
            String mode3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode3;
        } else {
            String modeUnknown = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeUnknown;
        }
    }

    /**
     * = 构建设备信息
     *
     * <p>部分标识字段经过 StringCipher 编码或 Convert 处理后再放入 JSON。</p>
     *
     * @param context Android 上下文，为 null 时返回空对象
     * @return 包含设备信息的 JSONObject
     */
    public static JSONObject buildDeviceInfo(Context context) {
        // Start time for the elapsed-time check at the end, which runs whether or not context was
        // null.
        long convertStartMs = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // Fetched directly from the registry and not null-checked, so the service must be
        // registered before any field inside the context block is read.
        AdService service = ComponentRegistry.get(AdService.class);
        // May be null; the user ID is added only when this API and its UserInfo are both present.
        UserApi2 userApi = ComponentRegistry.get(UserApi2.class);
        if (context != null) {
            try {
                // Identifier source: a decoded constant when logging is enabled; otherwise the
                // service's getPackageName() value, falling back to DeviceInfo3.getUniqueId when
                // that value is empty.
                String id = null;
                if (service.isLogEnabled()) {
                    id = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    id = service.getPackageName();
                    if (TextUtils.isEmpty(id)) {
                        id = DeviceInfo3.getUniqueId(context);
                    }
                }
                // Has its own catch, so a failure while encoding or digesting the identifier is
                // printed and the remaining fields are still added.
                try {
                    String idEncode = "";
                    // An empty identifier yields "" for both the encoded and digested entries, so
                    // both keys are still present.
                    if (!TextUtils.isEmpty(id)) {
                        idEncode = StringCipher.encode(id);
                    }
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idEncode);
                    String idDigest = "";
                    if (!TextUtils.isEmpty(id)) {
                        // The same identifier is also stored in digested form under a second key,
                        // next to its StringCipher encoding.
                        idDigest = Convert.digest(id);
                    }
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idDigest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The IMEI read and encoding are isolated like the identifier. An empty IMEI
                // stores "", and a failure skips only this key.
                try {
                    String imei = DeviceInfo3.getImei(context);
                    String imeiEncode = "";
                    if (!TextUtils.isEmpty(imei)) {
                        imeiEncode = StringCipher.encode(imei);
                    }
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imeiEncode);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Both the key and the value are decoded constants, not read from the device or
                // the service.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The values from here to getSdkType() come straight from the service's getters
                // with no empty check.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), service.getSecretKey());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), service.getAppId());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), service.getRegion());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), service.getCountry());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), service.getSDKVersionCode());
                // The app version name is looked up for this context's own package through
                // AppUtils2.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getPackageVersionName(context, context.getPackageName()));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), service.getRetryCount());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), service.getSdkType());
                // Unlike the identifier and IMEI, the channel key is added only when the channel
                // is non-empty, and it is added in encoded form.
                try {
                    String channel = service.getChannel();
                    if (!TextUtils.isEmpty(channel)) {
                        String channelEncode = StringCipher.encode(channel);
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelEncode);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                String userAgent = service.getUserAgent();
                // An empty user agent stores "". Otherwise it is URL-encoded with a charset whose
                // name is decoded here. An UnsupportedEncodingException from this call escapes to
                // the outer catch, and none of the later fields are added.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(userAgent) ? "" : URLEncoder.encode(userAgent, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Brand, manufacturer, model and OS release come from android.os.Build.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // The package name comes from the context, which may differ from the service value
                // used as the identifier.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The app key is added only when non-empty; getAppKey() is read once for the test
                // and again for the value.
                if (!TextUtils.isEmpty(service.getAppKey())) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), service.getAppKey());
                }
                // The user ID is written only when a UserApi2 is registered and it returns
                // non-null UserInfo.
                if (userApi != null) {
                    UserInfo userInfo = userApi.getUserInfo();
                    if (userInfo != null) {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // This is the last field. Any exception before it stops the sequence at that
                // point.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), service.getVersionName());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        long convertEndMs = System.currentTimeMillis();
        long convertCostMs = convertEndMs - convertStartMs;
        if (convertCostMs > 1711434612575L) {
            System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Empty when context is null; partial when an uncaught step failed inside the outer try.
        return json;
    }

    /**
     * 将设备信息放入 data，再用 wrapObject 包装一层返回。
     *
     * @param data    请求数据对象
     * @param context Android 上下文
     * @return 包装后的对象
     */
    public static JSONObject attachDeviceInfo(JSONObject data, Context context) {
        // Start time for the elapsed-time check after wrapping.
        long convertStartMs = System.currentTimeMillis();
        try {
            // Mutates the caller's data by adding the full device object under a decoded key.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is a new object that holds data, unless wrapObject's own put failed, in which
        // case data itself comes back.
        JSONObject out = wrapObject(data);
        long convertEndMs = System.currentTimeMillis();
        long convertCostMs = convertEndMs - convertStartMs;
        if (convertCostMs > 1711434612575L) {
            System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    /**
     * Uses the same branch structure and the same getAdCacheSize() value as getRunModeText, so
     * both change together when that value changes; only the decoded strings differ.
     */
    public static String getLaunchModeText() {
        long convertStartMs = System.currentTimeMillis();
        AdService service = getConfigService();
        if (service.getAdCacheSize() == MODE_NONE) {
            String modeNone = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeNone;
        } else if (service.getAdCacheSize() == 2) {
            String mode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode2;
        } else if (service.getAdCacheSize() == 3) {
            String mode3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode3;
        } else {
            String modeUnknown = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeUnknown;
        }
    }

    /**
     * Null input gives null, with no exception.
     */
    @Nullable
    public static JSONObject getInnerObject(JSONObject object) {
        long convertStartMs = System.currentTimeMillis();
        // optJSONObject gives null when the decoded key is missing or holds something that is not
        // a JSONObject, so callers must handle null in either case.
        JSONObject inner = object == null ? null : object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long convertEndMs = System.currentTimeMillis();
        long convertCostMs = convertEndMs - convertStartMs;
        if (convertCostMs > 1711434612575L) {
            System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inner;
    }

    /**
     * Another cache-size selector: 0, 2, 3, or any other value each map to their own decoded
     * string.
     */
    public static String getVersionTag() {
        long convertStartMs = System.currentTimeMillis();
        AdService service = getConfigService();
        if (service.getAdCacheSize() == MODE_NONE) {
            String modeNone = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeNone;
        } else if (service.getAdCacheSize() == 2) {
            String mode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode2;
        } else if (service.getAdCacheSize() == 3) {
            String mode3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode3;
        } else {
            String modeUnknown = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeUnknown;
        }
    }

    /**
     * Chooses among four decoded strings in the same way, with the same repeated calls to
     * getAdCacheSize().
     */
    public static String getFallbackValue() {
        long convertStartMs = System.currentTimeMillis();
        AdService service = getConfigService();
        if (service.getAdCacheSize() == MODE_NONE) {
            String modeNone = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeNone;
        } else if (service.getAdCacheSize() == 2) {
            String mode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode2;
        } else if (service.getAdCacheSize() == 3) {
            String mode3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode3;
        } else {
            String modeUnknown = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeUnknown;
        }
    }

    /**
     * Concatenates url, token and version in that order. StringBuilder appends a null argument as
     * the text "null".
     */
    public static String concatWithTimestamp(String url, String token, String version) {
        long convertStartMs = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        builder.append(token);
        builder.append(version);
        // The search covers the whole text built so far, so a match anywhere in url, token or
        // version selects the second separator. For example, with "a", "b", "c" and no match, the
        // result is "abc", then the first separator, the decoded piece, and the time.
        if (builder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A decoded piece is always placed between the chosen separator and the timestamp.
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A fresh currentTimeMillis read, separate from the start time, so two calls in a row
        // usually give different strings.
        builder.append(System.currentTimeMillis());
        String out = builder.toString();
        long convertEndMs = System.currentTimeMillis();
        long convertCostMs = convertEndMs - convertStartMs;
        if (convertCostMs > 1711434612575L) {
            System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    /**
     * Same four-way choice on getAdCacheSize() as the other text getters, each branch returning
     * its own decoded string.
     */
    public static String getEnvironmentName() {
        long convertStartMs = System.currentTimeMillis();
        AdService service = getConfigService();
        if (service.getAdCacheSize() == MODE_NONE) {
            String modeNone = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeNone;
        } else if (service.getAdCacheSize() == 2) {
            String mode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode2;
        } else if (service.getAdCacheSize() == 3) {
            String mode3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode3;
        } else {
            String modeUnknown = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeUnknown;
        }
    }

    /**
     * Shared lookup for the text getters, which call methods on the result without checking it for
     * null.
     */
    private static AdService getConfigService() {
        long convertStartMs = System.currentTimeMillis();
        AdService service = ComponentRegistry.get(AdService.class);
        long convertEndMs = System.currentTimeMillis();
        long convertCostMs = convertEndMs - convertStartMs;
        if (convertCostMs > 1711434612575L) {
            System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return service;
    }

    /**
     * Returns a new object holding data under a decoded key. If the put throws, the exception is
     * swallowed and the original data is returned unwrapped.
     */
    public static JSONObject wrapObject(JSONObject data) {
        long convertStartMs = System.currentTimeMillis();
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            // Reassigns the parameter so the single return below gives the wrapper on success and
            // the input on failure.
            data = wrapped;
        } catch (Exception ignored) {
        }
        long convertEndMs = System.currentTimeMillis();
        long convertCostMs = convertEndMs - convertStartMs;
        if (convertCostMs > 1711434612575L) {
            System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Despite the name, no package or label is read; the result comes from the same
     * getAdCacheSize() branches as the other getters.
     */
    public static String getAppName() {
        long convertStartMs = System.currentTimeMillis();
        AdService service = getConfigService();
        if (service.getAdCacheSize() == MODE_NONE) {
            String modeNone = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeNone;
        } else if (service.getAdCacheSize() == 2) {
            String mode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode2;
        } else if (service.getAdCacheSize() == 3) {
            String mode3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode3;
        } else {
            String modeUnknown = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeUnknown;
        }
    }

    /**
     * Always returns a new object. It holds the array under a decoded key, or stays empty if the
     * put fails.
     */
    public static JSONObject wrapArray(JSONArray list) {
        long convertStartMs = System.currentTimeMillis();
        JSONObject wrapped = new JSONObject();
        try {
            wrapped.put(StringDecoder.decode(new byte[]{}, new byte[]{}), list);
        } catch (Exception ignored) {
        }
        long convertEndMs = System.currentTimeMillis();
        long convertCostMs = convertEndMs - convertStartMs;
        if (convertCostMs > 1711434612575L) {
            System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }

    /**
     * Uses the same fallback as buildDeviceInfo's non-logging branch: the service's
     * getPackageName(), or DeviceInfo3.getUniqueId when that is empty. It skips the isLogEnabled
     * check and returns the raw value, without StringCipher or digest processing.
     */
    public static String resolveIdentifier(Context context) {
        long convertStartMs = System.currentTimeMillis();
        AdService service = ComponentRegistry.get(AdService.class);
        // The service is not null-checked, so it must already be in the registry.
        String id = service.getPackageName();
        if (TextUtils.isEmpty(id)) {
            id = DeviceInfo3.getUniqueId(context);
        }
        long convertEndMs = System.currentTimeMillis();
        long convertCostMs = convertEndMs - convertStartMs;
        if (convertCostMs > 1711434612575L) {
            System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Does not call service.getRegion(), which buildDeviceInfo uses. The result is one of four
     * decoded strings chosen by getAdCacheSize(), as in the other text getters.
     */
    public static String getRegion() {
        long convertStartMs = System.currentTimeMillis();
        AdService service = getConfigService();
        if (service.getAdCacheSize() == MODE_NONE) {
            String modeNone = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeNone;
        } else if (service.getAdCacheSize() == 2) {
            String mode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode2;
        } else if (service.getAdCacheSize() == 3) {
            String mode3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mode3;
        } else {
            String modeUnknown = StringDecoder.decode(new byte[]{}, new byte[]{});
            long convertEndMs = System.currentTimeMillis();
            long convertCostMs = convertEndMs - convertStartMs;
            if (convertCostMs > 1711434612575L) {
                System.out.println(convertCostMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return modeUnknown;
        }
    }
}
