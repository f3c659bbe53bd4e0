/*
 * Assembles a JSON snapshot of the device and app: SDK version, build model and OS, app version
 * and channel, account and client ids, time zone, screen size, network type, density, optional
 * mdid values and an override id. It stamps that snapshot with the current time and a lower-cased
 * hash of a string built from the client source, the device identifier and that same time.
 * buildDeviceInfo builds a fresh object on each call, but once setCacheEnabled(true) has been
 * called it defers to buildCachedDeviceInfo. That method keeps one shared object whose fixed
 * fields are filled once and whose changing fields are rewritten on each call. Separate static
 * helpers join a source string from ConfigStore or ConfigConstants with a value, flags and the
 * current time to form signature strings, and the wrap helpers nest a payload under two numeric
 * fields.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Holds the encodeDeviceId result for the cached path. It is computed only while it is empty
     * and a non-empty identifier exists, then reused across calls until resetCachedOaid sets it
     * back to "".
     */
    private static String cachedOaid;
    /**
     * Starts false and is changed only through setCacheEnabled. While true, every buildDeviceInfo
     * call goes through the synchronized cached path.
     */
    private static boolean cacheEnabled;
    private static StringBuilder sharedBuilder;
    /**
     * The one object that buildCachedDeviceInfo mutates under the class lock. It stays null until
     * a call arrives with a non-null context, and on the normal path callers receive copies of it.
     */
    private static JSONObject cachedInfo = null;
    // the web view's user agent, handed in by WebViewUtils2
    private static String overrideId;

    /**
     * The value is written into every device-info object built afterwards, on both paths, with no
     * null check. Because org.json's put with a null value removes the key, a null override leaves
     * that field absent.
     */
    public static void setOverrideId(String id) {
        overrideId = id;
    }

    /**
     * Returns an empty object for a null context. With withId false, no identifier field is
     * written and the hash input skips the identifier. The raw identifier is added only when
     * includeRawId and withId are both true. If a JSONException is thrown, filling stops at the
     * failing put and the fields added so far are returned.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean includeRawId, boolean withId) {
        if (cacheEnabled) {
            return buildCachedDeviceInfo(context, includeRawId, withId);
        }

        // startTime feeds the elapsed-time text built just before returning.
        long startTime = SystemClock.elapsedRealtime();
        JSONObject jSONObject = new JSONObject();
        if (context != null) {
            try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkVersion());
                if (includeRawId && withId) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }

                if (withId) {
                    try {
                        // Any exception from reaching the provider or encoding falls back to
                        // storing the raw identifier under the same key, so this field is present
                        // whenever withId is true. getDeviceIdentifier can run up to three times
                        // in one call.
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceIdProvider().encodeDeviceId(getDeviceIdentifier(context)));
                    } catch (Exception e) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                    }
                }

                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(context));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAccountProvider().getAccountId());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // These four fields are fixed at -1 on both paths.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.clientSource);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtil.getTimeZoneName());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtil.getTimeZoneId());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtil.getScreenSize(context));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getClientId());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtil.getNetworkType(context));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), overrideId);
                // The mdid bean may be null, and then neither mdid field is written. The oaid
                // value comes through getOaid2, so it can be "" when settings disable identifiers,
                // or a stored override in debug builds.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceDisplayUtils.getDensity(AppContextProvider.getApplication()));
                // A single timestamp serves both as the time field and as part of the hash input,
                // so the stored time and the hashed time always match.
                long now = System.currentTimeMillis();
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now);

                // Hash input order is decoded prefix, clientSource, separator, identifier (only
                // with withId), separator, now, then two trailing decoded pieces.
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(ConfigConstants.clientSource);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withId) {
                    builder.append(getDeviceIdentifier(context));
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(now);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The Md5Util result is lower-cased, so the field's case does not depend on
                // Md5Util's own output.
                String md5 = Md5Util.md5(builder.toString()).toLowerCase();
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), md5);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedText = StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime);
        return jSONObject;
    }

    /**
     * Appends in the order first, third, second argument: rc4Key, then str2, then sourceValue.
     * After that come a decoded separator, 1 when useConfig is false or 0 when true, a separator,
     * a literal "0", a separator and the current millis. Because of the time suffix, calls in
     * different milliseconds give different strings.
     */
    public static String buildKeyString(String rc4Key, String sourceValue, String str2, boolean useConfig) {
        StringBuilder builder = new StringBuilder();
        builder.append(rc4Key);
        builder.append(str2);
        builder.append(sourceValue);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(!useConfig ? 1 : 0);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append("0");
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(System.currentTimeMillis());
        return builder.toString();
    }

    public static String buildSignatureFromSource(String signatureType, String value, boolean useConfig) {
        // Given the argument order above, the result starts with the resolved source, then value,
        // then signatureType.
        return buildKeyString(resolveSource(useConfig), signatureType, value, useConfig);
    }

    public static String buildSignedValue(int type, String value, boolean useConfig) {
        // The prefix is resolveSource(useConfig), so the same flag picks both the prefix and the
        // 1/0 digit.
        return buildSignatureString(type, value, resolveSource(useConfig), useConfig);
    }

    public static String buildFixedPrefixSignature(int type, String value, boolean useConfig) {
        // The prefix is getEmptyString's decoded constant for either flag value; useConfig only
        // changes the 1/0 digit.
        return buildSignatureString(type, value, getEmptyString(useConfig), useConfig);
    }

    /**
     * A null string comes back as null, and a string already containing the decoded marker is
     * returned unchanged. Otherwise a separator and the current millis are appended.
     */
    public static String appendTimestamp(String str) {
        if (str != null && !str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return str + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
        }
        return str;
    }

    /**
     * Layout is prefix, the value named rc4Key, two decoded pieces, type, separator, flag,
     * separator, "0", separator, millis. For example, type 3 with useConfig false gives prefix,
     * value, the two pieces, "3", separator, "1", separator, "0", separator, then the time.
     */
    public static String buildSignatureString(int type, String rc4Key, String signaturePrefix, boolean useConfig) {
        StringBuilder builder = new StringBuilder();
        builder.append(signaturePrefix);
        builder.append(rc4Key);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(type);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(!useConfig ? 1 : 0);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append("0");
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(System.currentTimeMillis());
        return builder.toString();
    }

    /**
     * The prefix comes from resolveSource with the debug flag as useConfig. Unlike
     * buildSignatureString, there is no 1/0 flag and no "0" field: two decoded pieces follow the
     * type, and then the time.
     */
    public static String buildSimpleSignature(int type, String value) {
        StringBuilder sb = new StringBuilder();
        sb.append(resolveSource(DebugFlags.isDebug()));
        sb.append(value);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(type);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }

    public static String prefixWithSource(String value, boolean decryptConfig) {
        // Simple concatenation; a null value adds the text "null" after the source.
        return resolveSource(decryptConfig) + value;
    }

    /**
     * With the flag set and a non-empty stored string, three decoded markers are tested in order
     * and the first match picks its decoded result. If the string holds more than one marker, the
     * earliest test wins. No match, an empty string or a false flag all give
     * ConfigConstants.defaultSourceType.
     */
    public static String resolveSourceType(boolean sourceType) {
        if (sourceType) {
            // isEmpty is called on the stored string directly, so this path requires ConfigStore
            // to return a non-null string.
            String string = ConfigStore.getInstance().getString();
            if (!string.isEmpty()) {
                return string.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : string.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : string.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ConfigConstants.defaultSourceType;
            }
        }
        return ConfigConstants.defaultSourceType;
    }

    public static boolean isDefaultSourceB() {
        // In non-debug builds resolveSource returns ConfigConstants.defaultSource, so there the
        // result depends only on that constant.
        return resolveSource(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildSignature(int type, String value, boolean useConfig) {
        // Same layout as buildSignedValue, but the prefix comes from resolveSourceType rather than
        // resolveSource.
        return buildSignatureString(type, value, resolveSourceType(useConfig), useConfig);
    }

    /**
     * With useConfig, an empty stored string falls back to a decoded constant rather than
     * ConfigConstants.defaultSource, which is the value used when useConfig is false.
     */
    public static String resolveSource(boolean useConfig) {
        if (useConfig) {
            String string = ConfigStore.getInstance().getString();
            return !string.isEmpty() ? string : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return ConfigConstants.defaultSource;
    }

    /**
     * A stored value equal to one decoded constant is first swapped for another decoded constant.
     * Only an empty result falls back to ConfigConstants.defaultSource.
     */
    public static String resolveMappedSource(boolean useConfig) {
        if (useConfig) {
            String string = ConfigStore.getInstance().getString();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(string)) {
                string = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!string.isEmpty()) {
                return string;
            }
        }
        return ConfigConstants.defaultSource;
    }

    public static boolean isDefaultSourceC() {
        // Same debug-dependent source as isDefaultSourceB, compared against a different decoded
        // constant.
        return resolveSource(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isDefaultSourceA() {
        // Same check again, with a third decoded constant.
        return resolveSource(DebugFlags.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a new object holding a 0 field, then 0 when silent or 1 when not, then the payload.
     * If any put throws, the bare payload is returned instead, so callers can receive either
     * shape.
     */
    public static JsonObject wrapPayloadObject(JsonObject payload, boolean silent) {
        JsonObject data = new JsonObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), silent ? 0 : 1);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (Exception e) {
            e.printStackTrace();
            data = payload;
        }
        return data;
    }

    /**
     * The org.json counterpart of wrapPayloadObject, with the same 0 field, silent-to-0/1 mapping
     * and fallback to the bare payload on failure.
     */
    public static JSONObject wrapPayload(JSONObject payload, boolean silent) {
        JSONObject data = new JSONObject();
        try {
            int statusCode = 0;
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode);
            int statusMessage = silent ? 0 : 1;
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusMessage);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (Exception e) {
            e.printStackTrace();
            data = payload;
        }
        return data;
    }

    public static JSONObject getDeviceInfoLite(Context context) {
        // The nested snapshot includes the encoded identifier but never the raw one, because
        // wrapDeviceInfo passes includeRawId as false.
        return wrapDeviceInfo(context, true);
    }

    public static JSONObject getDeviceInfoFull(Context context, boolean includeRawId) {
        return buildDeviceInfo(context, includeRawId, true);
    }

    public static JSONObject getDeviceInfoSimple(Context context) {
        // Resolves to buildDeviceInfo(context, false, true): encoded identifier present, raw
        // identifier absent.
        return getDeviceInfoFull(context, false);
    }

    /**
     * Nests the snapshot under one key. If that put fails, the wrapper is returned empty.
     */
    public static JSONObject wrapDeviceInfo(Context context, boolean withId) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, withId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }

    /**
     * The settings check comes first, so a disabled setting yields "" even in debug builds that
     * hold an override. In debug builds a non-empty stored value wins over
     * DeviceInfoUtil.getComponentId.
     */
    public static String getDeviceIdentifier(Context ctx) {
        if (!AppSettings.getInstance().isEnabledByConfig()) {
            return "";
        }
        if (DebugFlags.isDebug()) {
            String value = MediaPropertyStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!android.text.TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return DeviceInfoUtil.getComponentId(ctx);
    }

    public static String getStoredOverride() {
        // Returns null when the store has no entry, since null is the default passed in.
        return MediaPropertyStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Release builds always report ConfigConstants.defaultVersion. Only debug builds read the
     * parsed value from AppSettings.
     */
    public static int getSdkVersion() {
        if (!DebugFlags.isDebug()) {
            return ConfigConstants.defaultVersion;
        }
        return AppSettings.getInstance().getParsedIntOrDefault();
    }

    /**
     * Follows the same gating as getDeviceIdentifier. The last step dereferences getMdidInfo()
     * directly, and both builders call this only after confirming that bean and its oaid are
     * non-null.
     */
    public static String getOaid2(Context ctx) {
        if (!AppSettings.getInstance().isEnabledByConfig()) {
            return "";
        }
        if (DebugFlags.isDebug()) {
            String value = MediaPropertyStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!android.text.TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo().getOaid();
    }

    public static String getClientId() {
        return ComponentManager.Companion.getInstance().getAccountProvider().getClientId();
    }

    public static void setCacheEnabled(boolean enabled) {
        // Takes effect on the next buildDeviceInfo call. cachedInfo is kept while caching is off,
        // so turning it back on reuses the fields already built.
        cacheEnabled = enabled;
    }

    // Static fields are built once; the changing ones are refreshed on every call and a copy is returned.
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean includeRawId, boolean withId) {
        long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // These fields are computed once per process. Later changes to, for example, time
                // zone, screen size or app version are not reflected while the cached object
                // lives.
                if (cachedInfo == null) {
                    cachedInfo = new JSONObject();
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkVersion());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            AppUtils3.getVersionName(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            AppUtils3.getVersionCode(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.clientSource);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtil.getTimeZoneName());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtil.getTimeZoneId());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtil.getScreenSize(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // Removed before the conditional put so that a raw identifier stored by an earlier
                // call does not linger when this call omits it.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (includeRawId && withId) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }
                // Same clearing for the encoded-identifier field, so it disappears on calls with
                // withId false.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withId) {
                    String deviceId = getDeviceIdentifier(context);
                    // While the identifier is "" (settings disabled), nothing is encoded and
                    // cachedOaid stays empty, so a later call retries. Once set, the encoded value
                    // is reused even if the identifier changes.
                    if (TextUtils.isEmpty(cachedOaid) && !TextUtils.isEmpty(deviceId)) {
                        cachedOaid = ComponentManager.Companion.getInstance().getDeviceIdProvider().encodeDeviceId(deviceId);
                    }
                    try {
                        // If cachedOaid is still null here, put removes the key instead of storing
                        // a value. If the put throws, the raw identifier is stored under the same
                        // key.
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedOaid);
                    } catch (Exception e) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    }
                }
                // Account and client ids are fetched only while the stored value is missing or
                // empty. Once present they persist across calls, unlike the uncached path, which
                // refreshes them every time.
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAccountProvider().getAccountId());
                }
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getClientId());
                }
                // Network type, override id, density and time are cleared and rewritten on every
                // call, so each copy carries current values.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtil.getNetworkType(context));
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), overrideId);
                // The mdid fields are not cleared first. Values from an earlier call remain when
                // the current bean is null or lacks oaid or cdid.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceDisplayUtils.getDensity(AppContextProvider.getApplication()));
                long currentTime = System.currentTimeMillis();
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime);

                // Same prefix, clientSource, separator and optional identifier as buildDeviceInfo.
                // After the time, one decoded piece follows here instead of two.
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigConstants.clientSource + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (withId) {
                    sb.append(getDeviceIdentifier(context));
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(currentTime).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String deviceInfoMd5 = Md5Util.md5(sb.toString()).toLowerCase();
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfoMd5);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        long endTime = SystemClock.elapsedRealtime();
        JSONObject result;
        try {
            // The toString round-trip copies the cache, so callers can mutate the result without
            // touching the shared object. A null cache, as after a first call with a null context,
            // yields an empty object. If reparsing fails, the shared object itself is returned.
            result = cachedInfo == null ? new JSONObject() : new JSONObject(cachedInfo.toString());
        } catch (JSONException e3) {
            return cachedInfo;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedText = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);
        return result;
    }

    public static String getEmptyString(boolean useConfig) {
        // The parameter does not affect the result; the same decoded constant comes back for true
        // and false.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void resetCachedOaid() {
        // Makes the next cached call with withId re-run encodeDeviceId, provided the identifier is
        // non-empty.
        cachedOaid = "";
    }

    /**
     * Starts from getDeviceInfoSimple, which has the encoded identifier but no raw one. When the
     * checked key exists, one field is set to AESUtils.encrypt of another field's string (or "" if
     * absent) and a key is removed. Any exception is swallowed, so the object may be returned
     * partly changed.
     */
    public static JSONObject getEncryptedDeviceInfo(Context context) {
        JSONObject result = getDeviceInfoSimple(context);
        try {
            if (result.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(result.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                result.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
        }
        return result;
    }
}
