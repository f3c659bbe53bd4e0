/*
 * Holds one bundle of configuration values: numbered texts, flags and numbers, app IDs and keys,
 * callback classes, lists and a source map. A config is normally made through AdConfigBuilder,
 * reached by newBuilder() or toBuilder(). The builder's setters record values, and some of them
 * also mark a "set" flag. build() puts the static default in place of each flagged field left
 * unset, calls the all-argument constructor, then copies a few extra names onto the result.
 * Readers use plain getters, or the resolveAppIdN/resolveAppKeyN methods, which pass the stored
 * value through resolveValue so that an AdConfigRegistry entry can replace it.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConfig {

    /**
     * Selectors for the switch in resolveValue: 0 reads AdSourceIDConfig.appId, 1 reads appKey and
     * 2 reads appSecret. Any other type except -1 matches no case, leaves the looked-up value null
     * and so returns the stored value. A type of -1 returns the stored value before the registry
     * is touched. DEFAULT_TYPE holds the same number as TYPE_APP_KEY.
     */
    public static final int TYPE_APP_ID = 0;
    public static final int TYPE_APP_SECRET = 2;
    public static final int TYPE_APP_KEY = 1;
    public static final int DEFAULT_TYPE = 1;

    /**
     * The fields from here to sourceMap match the constructor's parameters one for one and in the
     * same order, and toBuilder and AdConfigBuilder.build rely on that order. A field added here
     * therefore needs a constructor parameter, a builder field and setter, an argument in build
     * and a setter call in toBuilder. Without all of these it is lost when a config is rebuilt.
     */
    private int number1;
    private boolean flag1;
    private String text1;
    private String appId1;
    private String appId2;
    private String appId3;
    private String appId4;
    private String text2;
    private String text3;
    private String text4;
    private String text5;
    private String text6;
    private String text7;
    private String text8;
    private String text9;
    private int number2;
    private int number3;
    private String text10;
    private String text11;
    /**
     * Filled from AdConfigBuilder.setStrategy, whose parameter is named initCallback. If that
     * setter is never called the field stays null, because build applies no default to it.
     */
    private AppInitializer2.Strategy strategy;
    private String appId5;
    private String appKey1;
    private String appId6;
    private String appId7;
    private String appKey2;
    private String text12;
    private String appId8;
    private String appKey3;
    private String appId9;
    private String appKey4;
    private boolean flag2;
    private String text13;
    private String text14;
    /**
     * keywordList, extraList and sourceMap hold the very list or map object handed to the builder;
     * neither the builder nor the constructor copies it. Later changes made through the caller's
     * reference, or through the object a getter returns, therefore show up in every config built
     * from that builder.
     */
    private List<String> keywordList;
    private boolean flag3;
    private boolean flag4;
    private String text15;
    private String text16;
    private String appId10;
    private String appId11;
    private String text17;
    private String appId12;
    private String appId13;
    private boolean flag5;
    private boolean flag6;
    /**
     * Marked deprecated but still wired through. The builder's setLegacyFlag and its alias
     * setLimitFlag both set it, build falls back to defaultLegacyFlag (false) when neither was
     * called, and isLegacyFlag reads it back.
     */
    @Deprecated
    private boolean legacyFlag;
    private String text18;
    private String text19;
    private String text20;
    private String appId14;
    private String appKey5;
    private boolean flag7;
    private boolean flag8;
    private int number4;
    private boolean flag9;
    private boolean flag10;
    private String text21;
    private boolean flag11;
    /**
     * These hold Class objects rather than instances. The config only stores them and hands them
     * back through getRewardHandlerClass, getInterstitialHandlerClass and getActivityClass. None
     * of the three has a default, so one the builder never set is null.
     */
    private Class<? extends EventCallback> rewardHandlerClass;
    private Class<? extends RunnableTask> interstitialHandlerClass;
    /**
     * adListener and adPolicy are the two object references that can be replaced after building,
     * through setAdListener and setAdPolicy on the config itself. adCallback and adExtras have no
     * setter on AdConfig, so they keep what the builder gave them.
     */
    private ResultCallback10 adListener;
    private Task adPolicy;
    private Class<? extends Activity> activityClass;
    private Probe adCallback;
    private String text22;
    private String text23;
    private boolean flag12;
    /**
     * Stays null unless the builder's setLogConfigs was called, because logConfigsDefaultValue
     * returns null. getLogConfigs returns the array itself, so a caller that writes into it
     * changes what every later reader of this config sees.
     */
    private LogConfigE[] logConfigs;
    private boolean flag13;
    private int number5;
    /**
     * Like keywordList, this is stored by reference with no default; a builder that never calls
     * setExtraList produces a config whose getExtraList returns null.
     */
    private List<String> extraList;
    private int number6;
    private Signer adExtras;
    private boolean flag14;
    private boolean flag15;
    private boolean flag16;
    /**
     * If the builder never called setSourceMap, this is a new, empty HashMap from
     * sourceMapDefaultValue, made once per build, so separately built configs never share a
     * default map. Calling setSourceMap(null) stores null instead, and getSourceList would then
     * throw NullPointerException on its get call.
     */
    private Map<String, List<String>> sourceMap;

    /**
     * Assigns every argument unchanged, with no checks and no defaults; default substitution
     * happens only in AdConfigBuilder.build. Code that calls this constructor directly gets
     * exactly the raw values, for example 0 for number1 and false for flag2 and flag14 rather than
     * their builder defaults of 1 and true.
     */
    public AdConfig(int number1, boolean flag1, String text1, String appId1, String appId2, String appId3,
            String appId4, String text2, String text3, String text4, String text5, String text6, String text7,
            String text8, String text9, int number2, int number3, String text10, String text11,
            AppInitializer2.Strategy strategy, String appId5, String appKey1, String appId6, String appId7,
            String appKey2, String text12, String appId8, String appKey3, String appId9, String appKey4,
            boolean flag2, String text13, String text14, List<String> keywordList, boolean flag3, boolean flag4,
            String text15, String text16, String appId10, String appId11, String text17, String appId12,
            String appId13, boolean flag5, boolean flag6, boolean legacyFlag, String text18, String text19,
            String text20, String appId14, String appKey5, boolean flag7, boolean flag8, int number4,
            boolean flag9, boolean flag10, String text21, boolean flag11,
            Class<? extends EventCallback> rewardHandlerClass,
            Class<? extends RunnableTask> interstitialHandlerClass, ResultCallback10 adListener, Task adPolicy,
            Class<? extends Activity> activityClass, Probe adCallback, String text22, String text23,
            boolean flag12, LogConfigE[] logConfigs, boolean flag13, int number5, List<String> extraList,
            int number6, Signer adExtras, boolean flag14, boolean flag15, boolean flag16,
            Map<String, List<String>> sourceMap) {
        this.number1 = number1;
        this.flag1 = flag1;
        this.text1 = text1;
        this.appId1 = appId1;
        this.appId2 = appId2;
        this.appId3 = appId3;
        this.appId4 = appId4;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.number2 = number2;
        this.number3 = number3;
        this.text10 = text10;
        this.text11 = text11;
        this.strategy = strategy;
        this.appId5 = appId5;
        this.appKey1 = appKey1;
        this.appId6 = appId6;
        this.appId7 = appId7;
        this.appKey2 = appKey2;
        this.text12 = text12;
        this.appId8 = appId8;
        this.appKey3 = appKey3;
        this.appId9 = appId9;
        this.appKey4 = appKey4;
        this.flag2 = flag2;
        this.text13 = text13;
        this.text14 = text14;
        this.keywordList = keywordList;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.text15 = text15;
        this.text16 = text16;
        this.appId10 = appId10;
        this.appId11 = appId11;
        this.text17 = text17;
        this.appId12 = appId12;
        this.appId13 = appId13;
        this.flag5 = flag5;
        this.flag6 = flag6;
        this.legacyFlag = legacyFlag;
        this.text18 = text18;
        this.text19 = text19;
        this.text20 = text20;
        this.appId14 = appId14;
        this.appKey5 = appKey5;
        this.flag7 = flag7;
        this.flag8 = flag8;
        this.number4 = number4;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.text21 = text21;
        this.flag11 = flag11;
        this.rewardHandlerClass = rewardHandlerClass;
        this.interstitialHandlerClass = interstitialHandlerClass;
        this.adListener = adListener;
        this.adPolicy = adPolicy;
        this.activityClass = activityClass;
        this.adCallback = adCallback;
        this.text22 = text22;
        this.text23 = text23;
        this.flag12 = flag12;
        this.logConfigs = logConfigs;
        this.flag13 = flag13;
        this.number5 = number5;
        this.extraList = extraList;
        this.number6 = number6;
        this.adExtras = adExtras;
        this.flag14 = flag14;
        this.flag15 = flag15;
        this.flag16 = flag16;
        this.sourceMap = sourceMap;
    }

    // Names the callers use. Matched by their defaults: platform type = number1 (default 1, the callers'
    // fallback), init level = number4 (default -1, "unset" for the callers' >= 0 check), the two flags that
    // default on = flag2 (main/ad service) and flag14 (services). The rest have no field that shows them:
    // each is its own member with the plain default.
    private String userToken, placementKey, clientId, deviceId, orderId, adSlotTitle, userId, appId;
    /**
     * sourceKeys, like the other secondary fields in this block and the blocks below, has no
     * writer in this class. Its getter therefore returns null. The only secondary fields that ever
     * get a value are the nine that build copies from the builder, plus deviceId and userId, which
     * setDeviceId and setUserId write.
     */
    private List<String> sourceKeys;
    /**
     * Neither rankCode nor platformMode is ever assigned, so getRankCode and getPlatformMode
     * return 0. The platform type the callers use is number1, read through getPlatformType.
     */
    private int rankCode, platformMode;
    /**
     * No code in the class writes any of these six flags, so isUseCache, isReleaseMode,
     * isPreloadEnabled, isLoginBlocked, isSplashFlag and useAlternateUrl all return false.
     */
    private boolean useCache, releaseMode, preloadEnabled, loginBlocked, splashFlag, alternateUrl;
    /**
     * build sets adType from the builder's setAdTypeCode, so getAdType returns what that setter
     * stored, or 0 if it was never called.
     */
    private int adType;
    /**
     * Never assigned, so getSourceState returns null and callers have to handle that.
     */
    private StateListener sourceState;
    /** Baidu's app sid; the build's config names none, so Baidu ads get a blank one. */
    private String baiduAppSid;
    /**
     * getLongUserValue and isMute further down both read the field described just above. No code
     * here assigns that field, so both return null.
     */
    public String getLongUserValue() { return baiduAppSid; }
    /**
     * isMainFlag, isServiceEnabled, getPlatformType and getInitLevel are second names for isFlag2,
     * isFlag14, getNumber1 and getNumber4, and each pair reads one field. With no builder call for
     * these values they give true, true, 1 and -1.
     */
    public boolean isMainFlag() { return flag2; }
    public boolean isServiceEnabled() { return flag14; }
    public int getPlatformType() { return number1; }
    public int getInitLevel() { return number4; }
    public boolean isUseCache() { return useCache; }
    public boolean isReleaseMode() { return releaseMode; }
    public boolean isPreloadEnabled() { return preloadEnabled; }
    public boolean isLoginBlocked() { return loginBlocked; }
    public boolean isSplashFlag() { return splashFlag; }
    public boolean useAlternateUrl() { return alternateUrl; }
    /** Whether the device report may carry the location; no setting of the host names it, so it stays off. */
    private boolean locationEnabled;
    public boolean isLocationEnabled() { return locationEnabled; }
    /** Whether the installs of apps whose ads were clicked are tracked; no field of the build's config shows it. */
    private boolean enabled;
    public boolean isEnabled() { return enabled; }
    public int getAdType() { return adType; }
    /**
     * userToken, placementKey, clientId and orderId have no writer, so their getters return null.
     * adSlotTitle and appId come from build, which copies them from the builder's setSlotTitle and
     * meteorAppId.
     */
    public String getUserToken() { return userToken; }
    public String getPlacementKey() { return placementKey; }
    public String getClientId() { return clientId; }
    public String getDeviceId() { return deviceId; }
    /**
     * Writes into a config that is already built. toBuilder does not pass deviceId or userId back
     * to the builder, so a config rebuilt through toBuilder().build() starts with both null again.
     */
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getOrderId() { return orderId; }
    public String getAdSlotTitle() { return adSlotTitle; }
    /**
     * The only writer of userId; getUserId further down reads it back.
     */
    public void setUserId(String userId) { this.userId = userId; }
    public String getAppId() { return appId; }
    public List<String> getSourceKeys() { return sourceKeys; }
    public int getRankCode() { return rankCode; }
    public int getPlatformMode() { return platformMode; }
    public StateListener getSourceState() { return sourceState; }
    // More names the start chain's callers use (SDK initializers, ChannelRegistry, AdServiceImpl, StatusChecker,
    // OaidHelper, ActivityTracker); no numbered field shows them, so each has its own plain default.
    private String appName, displayName, packageNameValue, callbackTag, useCacheFlagText, buildTag, processName, token;
    private String gdtAppId, csjAppId, ksAppId, ksIconUrl, ksExtraParams, splashSource, adCode;
    private String keyword, extraTag, payload, payloadName, title, signature, sourceKey, sourceValue, sourceAppKey;
    private String bidPrice, defaultSource, hostName, refreshSeconds;
    private int sdkType;
    private boolean testMode;
    public String getUserId() { return userId; }
    /**
     * Returns appName, the value build copies from the builder's setAppName, so it gives back that
     * name rather than any separately stored value. toBuilder passes it back through setAppName.
     */
    public String getAppSecret() { return appName; }
    /** The app's name as it shows (LogConfigManager sets it from R.string.app_name). */
    public String getDisplayName() { return displayName; }
    /**
     * packageNameValue comes from the builder's setPackageName. displayName above comes from
     * setAppIdValue, the builder method that toBuilder uses to pass it back.
     */
    public String getPackageNameValue() { return packageNameValue; }
    public String getCallbackTag() { return callbackTag; }
    public String getUseCacheFlagText() { return useCacheFlagText; }
    public String getBuildTag() { return buildTag; }
    public String getProcessName() { return processName; }
    public String getToken() { return token; }
    public int getSdkType() { return sdkType; }
    public boolean isTestMode() { return testMode; }
    /**
     * These String-returning methods are plain field reads with no registry lookup, whatever their
     * boolean-sounding or "resolve" names suggest. Of the fields they read, only keyword and
     * sourceValue are ever assigned (by build). resolveKeyword and resolveSourceValue can
     * therefore return a value, and the others return null.
     */
    public String isInteractFlag() { return gdtAppId; }
    public String isMute() { return baiduAppSid; }
    public String resolveRewardSource() { return csjAppId; }
    public String resolveRewardClass() { return ksAppId; }
    public String resolveIconUrl() { return ksIconUrl; }
    public String getExtraParams() { return ksExtraParams; }
    public String getSplashFlag() { return splashSource; }
    public String resolveAdCode() { return adCode; }
    public String resolveKeyword() { return keyword; }
    public String resolveExtraTag() { return extraTag; }
    public String resolvePayload() { return payload; }
    /**
     * Reads payloadName rather than appName, so it does not return what the builder's setAppName
     * stored; getAppSecret is the method that does.
     */
    public String resolveAppName() { return payloadName; }
    public String resolveTitle() { return title; }
    public String resolveSignature() { return signature; }
    public String resolveSourceKey() { return sourceKey; }
    public String resolveSourceValue() { return sourceValue; }
    /**
     * Returns the never-assigned sourceAppKey field and does no lookup. getAppKey just below works
     * differently: on every call it creates an AppConfig2 for AppInitializer2's application and
     * asks that object for the key.
     */
    public String resolveAppKey() { return sourceAppKey; }
    /** The app's own key: its config source (AppConfig2) holds it. */
    public String getAppKey() { return new AppConfig2(AppInitializer2.getApplication()).getAppKey(); }
    public String resolveBidPrice() { return bidPrice; }
    public String resolveDefaultSource() { return defaultSource; }
    public String resolveHostName() { return hostName; }
    public String resolveRefreshSeconds() { return refreshSeconds; }
    /**
     * build sets channel from the builder's setDeviceChannel. channelId and the three booleans
     * below have no writer, so getChannelId returns null and clearCache, getKind and getExpiry
     * return false.
     */
    private String channel, channelId;
    private boolean clearCacheFlag, kind, expiry;
    public String getChannel() { return channel; }
    public String getChannelId() { return channelId; }
    public boolean clearCache() { return clearCacheFlag; }
    public boolean getKind() { return kind; }
    public boolean getExpiry() { return expiry; }

    /**
     * Each private ...DefaultValue method returns one fixed value, and each public defaultX method
     * wraps one of them. build calls defaultX only when the matching builder "set" flag is still
     * false. Here flag16 defaults to false.
     */
    private static boolean flag16DefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The default build uses for flag15 when setFlag15 was never called, which is false. Because
     * this default equals Java's initial value, leaving flag15 unset and calling setFlag15(false)
     * give the same config.
     */
    public static boolean defaultFlag15() {
        long startTime = System.currentTimeMillis();
        boolean result = flag15DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * flag2 and flag14 are the two boolean defaults that are true. A builder that never calls
     * setFlag2 yields isFlag2() == true, while setFlag2(false) yields false, so the set flag
     * changes the result here.
     */
    private static boolean flag2DefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The wrapper build calls for flag14's default, true from flag14DefaultValue. As with flag2,
     * only an explicit setFlag14(false) turns the flag off.
     */
    public static boolean defaultFlag14() {
        long startTime = System.currentTimeMillis();
        boolean result = flag14DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Supplies legacyFlag's default, false. build consults it when neither setLegacyFlag nor
     * setLimitFlag was called on the builder.
     */
    public static boolean defaultLegacyFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = legacyFlagDefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The wrapper build calls for flag2 when flag2Set is false; it returns flag2DefaultValue's
     * true.
     */
    public static boolean defaultFlag2() {
        long startTime = System.currentTimeMillis();
        boolean result = flag2DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The wrapper build calls for flag16 when flag16Set is false; it returns false.
     */
    public static boolean defaultFlag16() {
        long startTime = System.currentTimeMillis();
        boolean result = flag16DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * number5 defaults to 0, so a builder that never sets number5 and one that calls setNumber5(0)
     * produce the same config.
     */
    public static int defaultNumber5() {
        long startTime = System.currentTimeMillis();
        int result = number5DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The fixed false behind defaultLegacyFlag.
     */
    private static boolean legacyFlagDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Gives a fresh builder in which every field holds its Java initial value and every set flag
     * is false. Calling build() on an untouched builder yields number1 1, number4 -1, flag2 and
     * flag14 true, an empty sourceMap, null logConfigs and the decoded default strings for text13
     * and text14. Every other field is null, 0 or false.
     */
    public static AdConfigBuilder newBuilder() {
        long startTime = System.currentTimeMillis();
        AdConfigBuilder builderInstance = new AdConfigBuilder();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builderInstance;
    }

    /**
     * The wrapper build uses for flag9's default, false.
     */
    public static boolean defaultFlag9() {
        long startTime = System.currentTimeMillis();
        boolean result = flag9DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * number1's fixed default of 1. setNumber1(0) and setTimeout(0) both store 0 instead, because
     * each marks number1Set and build then skips this default.
     */
    private static int number1DefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * The fixed true behind defaultFlag14.
     */
    private static boolean flag14DefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * number4's default comes from number4DefaultValue and is -1, a value distinct from Java's
     * initial 0. setNumber4(0) therefore gives 0, not -1, because it marks number4Set.
     */
    public static int defaultNumber4() {
        long startTime = System.currentTimeMillis();
        int result = number4DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the real ID of an ad source from the registry, or the given value if none is registered.
     * Type 0 looks up the app ID, 1 the app key, 2 the app secret; -1 skips the lookup.
     */
    private String resolveValue(String originalValue, String adId, int type) {
        // The -1 type returns originalValue unchanged before any lookup, and that value may be
        // null. The resolve methods in this class pass only TYPE_APP_ID or TYPE_APP_KEY, so each
        // of them goes on to the registry lookup below.
        long startTime = System.currentTimeMillis();
        if (type == -1) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612343L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return originalValue;
        }

        // The map is taken from the AdConfigRegistry singleton on every call and the result is not
        // cached. A change in the registry therefore affects the next resolve call without
        // rebuilding the config.
        Map<String, AdSourceIDConfig> idMap = AdConfigRegistry.getInstance().getConfigMap();
        // Keys are matched in upper case: the source name passes through toUpperCase(), which uses
        // the default locale, before containsKey. Entries have to be stored under upper-case keys
        // to be found; for example, a source name "abc" is looked up as "ABC".
        String upperAdId = adId.toUpperCase();
        // The key check and the null check together mean that a key mapped to null counts as
        // absent, and the method falls through to the stored value.
        if (idMap.containsKey(upperAdId)) {
            AdSourceIDConfig config = idMap.get(upperAdId);
            if (config != null) {
                String idValue = null;
                // type chooses which of the entry's three strings to use. A type outside 0 to 2
                // matches no case and leaves idValue null, which the empty check below turns into
                // the fallback.
                switch (type) {
                    case TYPE_APP_ID:
                        idValue = config.appId;
                        break;
                    case TYPE_APP_KEY:
                        idValue = config.appKey;
                        break;
                    case TYPE_APP_SECRET:
                        idValue = config.appSecret;
                        break;
                    default:
                        break;
                }
                // A registry value that is null or empty never overrides, because
                // TextUtils.isEmpty treats both as missing. For example, if appKey3 holds "k1" and
                // the entry's appKey is "", resolveAppKey3 returns "k1"; if the entry's appKey is
                // "k2", it returns "k2".
                if (!TextUtils.isEmpty(idValue)) {
                    // The debug log records the source name together with the value taken from the
                    // registry, just before that value is returned.
                    AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + idValue);
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1711434612343L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return idValue;
                }
            }
        }

        // The fallback path. It is reached when the key is missing, the entry is null or the
        // chosen string is empty. It logs the source name with the stored value and returns that
        // value unchanged, including null.
        AppLog.debug(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + originalValue);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return originalValue;
    }

    /**
     * Returns a raw Map so build can assign it directly to its raw local. Each call produces a new
     * empty HashMap through sourceMapDefaultValue.
     */
    public static Map defaultSourceMap() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> result = sourceMapDefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Supplies number6's default of 0 through number6DefaultValue.
     */
    public static int defaultNumber6() {
        long startTime = System.currentTimeMillis();
        int result = number6DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Supplies logConfigs' default, which is null, so a builder that never calls setLogConfigs
     * yields a config whose getLogConfigs returns null.
     */
    public static LogConfigE[] defaultLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] result = logConfigsDefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The wrapper for flag12's default, false.
     */
    public static boolean defaultFlag12() {
        long startTime = System.currentTimeMillis();
        boolean result = flag12DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The wrapper for flag6's default, false.
     */
    public static boolean defaultFlag6() {
        long startTime = System.currentTimeMillis();
        boolean result = flag6DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static boolean flag12DefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private static boolean flag11DefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private static boolean flag6DefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private static int number5DefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    private static boolean flag10DefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * text13's default string comes from StringDecoder.decode, which runs again on each call.
     * Calling setText13, even with null, marks text13Set, and build then skips this default.
     */
    public static String defaultText13() {
        long startTime = System.currentTimeMillis();
        String result = text13DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Works the same way for text14: the decoded default is used only when setText14 was never
     * called.
     */
    public static String defaultText14() {
        long startTime = System.currentTimeMillis();
        String result = text14DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The wrapper for flag11's default, false.
     */
    public static boolean defaultFlag11() {
        long startTime = System.currentTimeMillis();
        boolean result = flag11DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static int number6DefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * The wrapper build calls for number1 when number1Set is false; it returns 1.
     */
    public static int defaultNumber1() {
        long startTime = System.currentTimeMillis();
        int result = number1DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static int number4DefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    private static boolean flag9DefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    private static boolean flag15DefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The wrapper for flag10's default, false.
     */
    public static boolean defaultFlag10() {
        long startTime = System.currentTimeMillis();
        boolean result = flag10DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Creates a new HashMap on each call, so configs built without setSourceMap never share a map.
     * Entries added to one config's map through getSourceMap do not show up in another config.
     */
    private static Map<String, List<String>> sourceMapDefaultValue() {
        long startTime = System.currentTimeMillis();
        HashMap<String, List<String>> result = new HashMap<>();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static boolean flag8DefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The private source of text14's default, produced by StringDecoder.decode.
     */
    private static String text14DefaultValue() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The wrapper for flag8's default, false.
     */
    public static boolean defaultFlag8() {
        long startTime = System.currentTimeMillis();
        boolean result = flag8DefaultValue();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The null behind defaultLogConfigs. Because of it, getLogConfigs can return null unless the
     * builder supplied an array.
     */
    private static LogConfigE[] logConfigsDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private static String text13DefaultValue() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the same field as getPlatformType. After build it is 1 unless setNumber1 or setTimeout
     * was called on the builder.
     */
    public int getNumber1() {
        long startTime = System.currentTimeMillis();
        int result = this.number1;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * flag13 has no default and no set flag, so it is false unless the builder called
     * setFlag13(true).
     */
    public boolean isFlag13() {
        long startTime = System.currentTimeMillis();
        boolean result = this.flag13;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null unless the builder called setActivityClass, because no default exists for this field.
     */
    public Class<? extends Activity> getActivityClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends Activity> result = activityClass;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives the latest value written by setFlag15 on this config, which can differ from what the
     * builder supplied. toBuilder copies the current value.
     */
    public boolean isFlag15() {
        long startTime = System.currentTimeMillis();
        boolean result = this.flag15;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the decoded default when the builder never called setText14, and null when it called
     * setText14(null).
     */
    public String getText14() {
        long startTime = System.currentTimeMillis();
        String value = text14;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A plain read with no fallback, unlike getText18: a config whose builder never set text20
     * returns null.
     */
    public String getText20() {
        long startTime = System.currentTimeMillis();
        String value = text20;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Passes appKey3 to resolveValue as an app key under its own source name. A non-empty appKey
     * in the registry entry for that name takes precedence over the stored value.
     */
    public String resolveAppKey3() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appKey3,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                TYPE_APP_KEY);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getText13() {
        long startTime = System.currentTimeMillis();
        String value = this.text13;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same pattern with TYPE_APP_ID: the stored appId11 is returned only when the registry has no
     * non-empty appId for this source.
     */
    public String resolveAppId11() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appId11,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * When text18 is null or empty, the decoded fallback string is returned in its place. For
     * example, a builder that called setText18("") gets the fallback, while setText18("x") gets
     * "x".
     */
    public String getText18() {
        long startTime = System.currentTimeMillis();
        String value = TextUtils.isEmpty(text18)
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : text18;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A plain read of text10, which has no default and is null unless setText10 was called.
     */
    public String getText10() {
        long startTime = System.currentTimeMillis();
        String value = this.text10;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Each resolveAppIdN method follows this pattern: the stored appIdN and a source name from
     * StringDecoder go to resolveValue with TYPE_APP_ID. The stored value is only the fallback for
     * when the registry has nothing usable.
     */
    public String resolveAppId2() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appId2,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getText22() {
        long startTime = System.currentTimeMillis();
        String value = text22;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * flag16 defaults to false through defaultFlag16; only setFlag16(true) on the builder changes
     * that.
     */
    public boolean isFlag16() {
        long startTime = System.currentTimeMillis();
        boolean result = this.flag16;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves appId5 as an app ID under its own source name; the registry wins when it has a
     * non-empty appId.
     */
    public String resolveAppId5() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appId5,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), TYPE_APP_ID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String resolveAppId12() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appId12,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String resolveAppId9() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appId9,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * flag7 has no set flag and no default, so it is false unless the builder called
     * setFlag7(true).
     */
    public boolean isFlag7() {
        long startTime = System.currentTimeMillis();
        boolean result = flag7;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getText11() {
        long startTime = System.currentTimeMillis();
        String value = this.text11;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getText15() {
        long startTime = System.currentTimeMillis();
        String value = text15;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String resolveAppId14() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appId14,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves appKey4 as an app key. A registry entry whose appKey is null or empty leaves the
     * stored appKey4 in place.
     */
    public String resolveAppKey4() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appKey4,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_KEY);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reflects any setText5 call on the built config, which replaces the value the builder
     * supplied.
     */
    public String getText5() {
        long startTime = System.currentTimeMillis();
        String value = this.text5;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads the same field as isServiceEnabled; it is true unless the builder called
     * setFlag14(false).
     */
    public boolean isFlag14() {
        long startTime = System.currentTimeMillis();
        boolean result = this.flag14;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getText6() {
        long startTime = System.currentTimeMillis();
        String value = this.text6;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String resolveAppId8() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appId8,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                TYPE_APP_ID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getText21() {
        long startTime = System.currentTimeMillis();
        String value = this.text21;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * flag1 has no default, so it is false unless setFlag1(true) was called.
     */
    public boolean isFlag1() {
        long startTime = System.currentTimeMillis();
        boolean result = this.flag1;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * One of the setters that change a config after it is built. toBuilder copies the current
     * text6, so a rebuilt config keeps the new value.
     */
    public void setText6(String text6) {
        long startTime = System.currentTimeMillis();
        this.text6 = text6;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves appKey5 through the registry as an app key, falling back to the stored value.
     */
    public String resolveAppKey5() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appKey5,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_KEY);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * number3, like number2 below, has no set flag or default and is 0 unless the builder set it.
     */
    public int getNumber3() {
        long startTime = System.currentTimeMillis();
        int result = number3;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getNumber2() {
        long startTime = System.currentTimeMillis();
        int result = this.number2;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getText17() {
        long startTime = System.currentTimeMillis();
        String value = this.text17;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isFlag8() {
        long startTime = System.currentTimeMillis();
        boolean result = this.flag8;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Not stored in the config: the value is read from AppInitializer2.getGlobalText on every
     * call, so toBuilder has nothing to copy for it.
     */
    public String getGlobalText() {
        long startTime = System.currentTimeMillis();
        String value = AppInitializer2.getGlobalText();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the latest value from setAdPolicy on this config, or what the builder passed if
     * setAdPolicy was never called.
     */
    public Task getAdPolicy() {
        long startTime = System.currentTimeMillis();
        Task result = this.adPolicy;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AppInitializer2.Strategy getStrategy() {
        long startTime = System.currentTimeMillis();
        AppInitializer2.Strategy result = this.strategy;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getText9() {
        long startTime = System.currentTimeMillis();
        String value = this.text9;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the list object the builder was given, not a copy, so edits made through it reach
     * every config that shares it.
     */
    public List<String> getKeywordList() {
        long startTime = System.currentTimeMillis();
        List<String> result = this.keywordList;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String resolveAppId4() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appId4,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getText8() {
        long startTime = System.currentTimeMillis();
        String value = this.text8;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getText3() {
        long startTime = System.currentTimeMillis();
        String value = this.text3;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isFlag6() {
        long startTime = System.currentTimeMillis();
        boolean result = this.flag6;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag2() {
        long startTime = System.currentTimeMillis();
        boolean result = this.flag2;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the array reference itself, which is null when the builder never called
     * setLogConfigs.
     */
    public LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] result = logConfigs;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies each constructor field, plus the nine names that build assigns, back through the
     * builder's setters, so that calling build() again reproduces this config. Setters with a set
     * flag mark it, so the rebuilt config keeps current values instead of falling back to
     * defaults; for example, a flag2 of true stays true. deviceId, userId and the never-written
     * secondary fields are not copied. List, map and array fields are passed as the same objects.
     */
    public AdConfigBuilder toBuilder() {
        long startTime = System.currentTimeMillis();
        AdConfigBuilder builderInstance = new AdConfigBuilder().setNumber1(number1).setFlag1(flag1).setText1(text1)
                .setAppId1(appId1).setAppId2(appId2).setAppId3(appId3).setAppId4(appId4).setText2(text2)
                .setText3(text3).setText4(text4).setText5(text5).setText6(text6).setText7(text7).setText8(text8)
                .setText9(text9).setNumber2(number2).setNumber3(number3).setText10(text10).setText11(text11)
                .setStrategy(strategy).setAppId5(appId5).setAppKey1(appKey1).setAppId6(appId6).setAppId7(appId7)
                .setAppKey2(appKey2).setText12(text12).setAppId8(appId8).setAppKey3(appKey3).setAppId9(appId9)
                .setAppKey4(appKey4).setFlag2(flag2).setText13(text13).setText14(text14)
                .setKeywordList(keywordList).setFlag3(flag3).setFlag4(flag4).setText15(text15).setText16(text16)
                .setAppId10(appId10).setAppId11(appId11).setText17(text17).setAppId12(appId12)
                .setAppId13(appId13).setFlag5(flag5).setFlag6(flag6).setLegacyFlag(legacyFlag).setText18(text18)
                .setText19(text19).setText20(text20).setAppId14(appId14).setAppKey5(appKey5).setFlag7(flag7)
                .setFlag8(flag8).setNumber4(number4).setFlag9(flag9).setFlag10(flag10).setText21(text21)
                .setFlag11(flag11).setRewardHandlerClass(rewardHandlerClass)
                .setInterstitialHandlerClass(interstitialHandlerClass).setAdListener(adListener)
                .setAdPolicy(adPolicy).setActivityClass(activityClass).setAdCallback(adCallback)
                .setText22(text22).setText23(text23).setFlag12(flag12).setLogConfigs(logConfigs)
                .setFlag13(flag13).setNumber5(number5).setExtraList(extraList).setNumber6(number6)
                .setAdExtras(adExtras).setFlag14(flag14).setFlag15(flag15).setFlag16(flag16)
                .setSourceMap(sourceMap).setPackageName(packageNameValue).setAppName(appName).setKeyword(keyword)
                .setDeviceChannel(channel).setAdSourceValue(sourceValue).setSlotTitle(adSlotTitle)
                .setAdTypeCode(adType).meteorAppId(appId).setAppIdValue(displayName);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builderInstance;
    }

    public String getText1() {
        long startTime = System.currentTimeMillis();
        String value = this.text1;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves appId7 as an app ID with the usual fallback to the stored value.
     */
    public String resolveAppId7() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appId7,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), TYPE_APP_ID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getText16() {
        long startTime = System.currentTimeMillis();
        String value = this.text16;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isFlag10() {
        long startTime = System.currentTimeMillis();
        boolean result = this.flag10;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * adExtras has no default, so this returns null unless the builder called setAdExtras.
     */
    public Signer getAdExtras() {
        long startTime = System.currentTimeMillis();
        Signer result = this.adExtras;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getText23() {
        long startTime = System.currentTimeMillis();
        String value = this.text23;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String resolveAppId1() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appId1,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Changes flag15 on a config that is already built; later isFlag15 calls and toBuilder see the
     * new value.
     */
    public void setFlag15(boolean flag15) {
        long startTime = System.currentTimeMillis();
        this.flag15 = flag15;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Class<? extends RunnableTask> getInterstitialHandlerClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends RunnableTask> result = interstitialHandlerClass;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the map itself: the empty default HashMap when the builder never called
     * setSourceMap, or whatever that setter stored, null included.
     */
    public Map<String, List<String>> getSourceMap() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> result = this.sourceMap;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getText2() {
        long startTime = System.currentTimeMillis();
        String value = this.text2;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getText4() {
        long startTime = System.currentTimeMillis();
        String value = text4;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isFlag4() {
        long startTime = System.currentTimeMillis();
        boolean result = this.flag4;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag9() {
        long startTime = System.currentTimeMillis();
        boolean result = this.flag9;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public List<String> getExtraList() {
        long startTime = System.currentTimeMillis();
        List<String> result = this.extraList;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getNumber6() {
        long startTime = System.currentTimeMillis();
        int result = this.number6;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves appId6 through the registry as an app ID, falling back to the stored value.
     */
    public String resolveAppId6() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appId6,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), TYPE_APP_ID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getNumber5() {
        long startTime = System.currentTimeMillis();
        int result = number5;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String resolveAppId3() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appId3,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), TYPE_APP_ID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String resolveAppKey2() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appKey2,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), TYPE_APP_KEY);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A post-build setter: it replaces text5, and toBuilder afterwards carries the new value.
     */
    public void setText5(String text5) {
        long startTime = System.currentTimeMillis();
        this.text5 = text5;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String resolveAppKey1() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appKey1,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), TYPE_APP_KEY);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads the same field as getInitLevel: -1 when setNumber4 was never called.
     */
    public int getNumber4() {
        long startTime = System.currentTimeMillis();
        int result = this.number4;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getText12() {
        long startTime = System.currentTimeMillis();
        String value = this.text12;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the listener on a config that is already built; getAdListener and toBuilder return
     * the new one.
     */
    public void setAdListener(ResultCallback10 adListener) {
        long startTime = System.currentTimeMillis();
        this.adListener = adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String resolveAppId13() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appId13,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), TYPE_APP_ID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setAdPolicy(Task adPolicy) {
        long startTime = System.currentTimeMillis();
        this.adPolicy = adPolicy;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the deprecated legacyFlag, which the builder's setLegacyFlag or setLimitFlag sets and
     * which defaults to false.
     */
    @Deprecated
    public boolean isLegacyFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = legacyFlag;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getText19() {
        long startTime = System.currentTimeMillis();
        String value = text19;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isFlag3() {
        long startTime = System.currentTimeMillis();
        boolean result = flag3;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag12() {
        long startTime = System.currentTimeMillis();
        boolean result = this.flag12;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag11() {
        long startTime = System.currentTimeMillis();
        boolean result = this.flag11;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A single map lookup. It returns null for any key that is absent, which covers every key when
     * the default empty map is in use. With a null sourceMap the get call throws
     * NullPointerException.
     */
    public List<String> getSourceList(String sourceKey) {
        long startTime = System.currentTimeMillis();
        List<String> sourceList = sourceMap.get(sourceKey);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceList;
    }

    public Probe getAdCallback() {
        long startTime = System.currentTimeMillis();
        Probe result = this.adCallback;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves appId10 through the registry as an app ID.
     */
    public String resolveAppId10() {
        long startTime = System.currentTimeMillis();
        String value = resolveValue(appId10,
                StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612343L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getText7() {
        long startTime = System.currentTimeMillis();
        String value = text7;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public Class<? extends EventCallback> getRewardHandlerClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends EventCallback> result = this.rewardHandlerClass;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whatever setAdListener on the config last stored, or the builder's listener if that
     * setter was never called.
     */
    public ResultCallback10 getAdListener() {
        long startTime = System.currentTimeMillis();
        ResultCallback10 ret = this.adListener;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public boolean isFlag5() {
        long startTime = System.currentTimeMillis();
        boolean result = this.flag5;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1711434612344L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Builder for {@link AdConfig}. Values that have a matching "Set" flag fall back to the
     * class defaults when they were never set.
     */
    public static class AdConfigBuilder {
        /**
         * Holds pending values. Fields with a companion ...Set boolean (number1, number4 to
         * number6, flag2, flag6, flag8 to flag12, flag14 to flag16, legacyFlag, text13, text14,
         * logConfigs and sourceMap) get a class default in build when left unset. Every other
         * field goes to the constructor as it stands, which means null, 0 or false if never set.
         */
        private Class<? extends Activity> activityClass;
        private String text21;
        private String text7;
        private String appId14;
        private int number6;
        private boolean flag16;
        private int number5;
        private String appId8;
        private String text3;
        private String text12;
        /**
         * Separates "never set", which gets a new empty map, from "set to null", which keeps null
         * in the built config.
         */
        private boolean sourceMapSet;
        private String text19;
        private boolean text13Set;
        private String text18;
        private boolean flag11;
        private AppInitializer2.Strategy strategy;
        private String appKey3;
        private boolean flag6;
        private boolean flag15;
        private String appId7;
        private Map<String, List<String>> sourceMap;
        private ResultCallback10 adListener;
        private boolean flag14Set;
        private int number2;
        private boolean flag16Set;
        private boolean legacyFlag;
        private boolean flag3;
        private String text15;
        private boolean number6Set;
        private boolean flag9;
        private String text14;
        private boolean flag14;
        private String text4;
        private String text17;
        private String appId13;
        private Signer adExtras;
        private String appId1;
        private Class<? extends RunnableTask> interstitialHandlerClass;
        private boolean number5Set;
        private boolean number4Set;
        private String appId12;
        private boolean logConfigsSet;
        private boolean text14Set;
        private boolean flag5;
        private String appId11;
        private String text22;
        private boolean flag10Set;
        private boolean flag4;
        private String appId9;
        private String appKey2;
        private boolean flag9Set;
        private Task adPolicy;
        private boolean flag8Set;
        private String appKey1;
        private String text11;
        private boolean flag12;
        private boolean flag8;
        private boolean flag2;
        private boolean flag6Set;
        private boolean flag10;
        private String text23;
        private String text16;
        private String text5;
        private int number1;
        private boolean flag12Set;
        private LogConfigE[] logConfigs;
        private boolean legacyFlagSet;
        private boolean flag13;
        private String appId2;
        private String text6;
        private String appKey5;
        private String text1;
        private Class<? extends EventCallback> rewardHandlerClass;
        private String appKey4;
        private boolean flag2Set;
        private boolean flag11Set;
        private String appId5;
        private String text4Value;
        private String appId4;
        private String text10Value;
        private String text9;
        private boolean flag1;
        private List<String> keywordList;
        private String text20;
        private String appId3Value;
        private boolean number1Set;
        private int number4;
        private boolean flag7;
        private Probe adCallback;
        private String appId10;
        private boolean flag15Set;
        private int number3;
        private String text13;
        private String appId3;
        private List<String> extraList;
        private String text10;
        private String appId6;
        private String text2;
        private String text8;

        // The app's names (LogConfigManager). Where a field of the config carries the value, the setter sets it: platform
        // type (number1, default 1 as the app's fallback), the debug flag (legacyFlag, as deviceInfoEnabled drives the
        // other SDKs' debug), the reward class (AdActivity, an EventCallback) and the named fields of the same name.
        // The rest no caller reads: plain fields.
        private String packageName, appName, keyword, channel, adSourceValue, slotTitle, appId, adSlotId, slotTitleText,
                sdkVersion, appIdValue, label, tagLabel, requestUrl, sourceListKey, region, iconKey, params, userTag,
                adSlot, sourceName, extraOpen;
        /**
         * Of these ints only adType reaches the config: build copies it, setAdTypeCode is its
         * setter, and getAdType reads it.
         */
        private int adType, rewardType, minCount, limit, rankLimit;
        private boolean intervalFlag, autoLoad, rewardEnabled, showClose;
        private List<String> llist;
        /**
         * Delegates to setNumber1, so it also marks number1Set. For example, setTimeout(2) makes
         * getPlatformType() and getNumber1() both return 2.
         */
        public AdConfigBuilder setTimeout(int platformType) { return setNumber1(platformType); }
        /**
         * Delegates to setLegacyFlag and therefore marks legacyFlagSet as well. When both setters
         * are called, the later call's value wins.
         */
        public AdConfigBuilder setLimitFlag(boolean debug) { return setLegacyFlag(debug); }
        public AdConfigBuilder setRewardClass(Class<? extends EventCallback> c) { return setRewardHandlerClass(c); }
        /**
         * These one-line setters mark no set flag. After constructing the config, build copies
         * packageName, appName, keyword, channel, adSourceValue (into sourceValue), slotTitle
         * (into adSlotTitle), adType, appId and appIdValue (into displayName) onto it.
         */
        public AdConfigBuilder setPackageName(String v) { packageName = v; return this; }
        public AdConfigBuilder setAppName(String v) { appName = v; return this; }
        public AdConfigBuilder setKeyword(String v) { keyword = v; return this; }
        /**
         * Fills the config's channel, read by getChannel, and not deviceId. deviceId can only be
         * written by AdConfig.setDeviceId on a config that is already built.
         */
        public AdConfigBuilder setDeviceChannel(String v) { channel = v; return this; }
        public AdConfigBuilder setAdSourceValue(String v) { adSourceValue = v; return this; }
        public AdConfigBuilder setSlotTitle(String v) { slotTitle = v; return this; }
        public AdConfigBuilder setAdTypeCode(int v) { adType = v; return this; }
        /**
         * Despite its name, this is the setter for the config's appId field, which getAppId reads;
         * toBuilder calls it to pass appId back.
         */
        public AdConfigBuilder meteorAppId(String v) { appId = v; return this; }
        public AdConfigBuilder setAdSlotId(String v) { adSlotId = v; return this; }
        /**
         * Stores slotTitleText, which is separate from the slotTitle that setSlotTitle writes;
         * only slotTitle reaches the config's getAdSlotTitle.
         */
        public AdConfigBuilder resolveSlotTitle(String v) { slotTitleText = v; return this; }
        public AdConfigBuilder setRewardType(int v) { rewardType = v; return this; }
        public AdConfigBuilder setSdkVersion(String v) { sdkVersion = v; return this; }
        public AdConfigBuilder setMinCount(int v) { minCount = v; return this; }
        /**
         * Fills displayName, read by getDisplayName, and not the appId field that getAppId
         * returns.
         */
        public AdConfigBuilder setAppIdValue(String v) { appIdValue = v; return this; }
        public AdConfigBuilder setLabel(String v) { label = v; return this; }
        public AdConfigBuilder setTagLabel(String v) { tagLabel = v; return this; }
        public AdConfigBuilder setRequestUrl(String v) { requestUrl = v; return this; }
        /**
         * Despite its name, this is a setter that returns the builder. It stores sourceListKey and
         * does not read sourceMap the way AdConfig.getSourceList does.
         */
        public AdConfigBuilder getSourceList(String v) { sourceListKey = v; return this; }
        public AdConfigBuilder setRegion(String v) { region = v; return this; }
        public AdConfigBuilder setIconKey(String v) { iconKey = v; return this; }
        public AdConfigBuilder setParams(String v) { params = v; return this; }
        public AdConfigBuilder setUserTag(String v) { userTag = v; return this; }
        public AdConfigBuilder setAdSlot(String v) { adSlot = v; return this; }
        public AdConfigBuilder setIntervalFlag(boolean v) { intervalFlag = v; return this; }
        public AdConfigBuilder setAutoLoad(boolean v) { autoLoad = v; return this; }
        public AdConfigBuilder setRewardEnabled(boolean v) { rewardEnabled = v; return this; }
        public AdConfigBuilder setLimit(int v) { limit = v; return this; }
        public AdConfigBuilder setRankLimit(int v) { rankLimit = v; return this; }
        public AdConfigBuilder setLlist(List<String> v) { llist = v; return this; }
        public AdConfigBuilder setShowClose(boolean v) { showClose = v; return this; }
        public AdConfigBuilder setSourceName(String v) { sourceName = v; return this; }
        public AdConfigBuilder setExtraOpen(String v) { extraOpen = v; return this; }

        /**
         * Setters without a set flag, like this one, only store the value. Calling one twice keeps
         * the last value, and never calling it leaves the field null for build.
         */
        public AdConfigBuilder setText11(String text11) {
            long startTime = System.currentTimeMillis();
            this.text11 = text11;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Also reached through setRewardClass. There is no default, so the built config's reward
         * handler class is null unless one of the two is called.
         */
        public AdConfigBuilder setRewardHandlerClass(Class<? extends EventCallback> rewardHandlerClass) {
            long startTime = System.currentTimeMillis();
            this.rewardHandlerClass = rewardHandlerClass;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Records flag8Set so build uses the given value. flag8's default is false as well, so
         * only a call with true changes the result.
         */
        public AdConfigBuilder setFlag8(boolean flag8) {
            long startTime = System.currentTimeMillis();
            this.flag8 = flag8;
            flag8Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks number5Set. Since number5's default is 0, setNumber5(0) and no call at all produce
         * the same config.
         */
        public AdConfigBuilder setNumber5(int number5) {
            long startTime = System.currentTimeMillis();
            this.number5 = number5;
            number5Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The only way to turn flag14 off: without this call, build applies defaultFlag14, which
         * returns true.
         */
        public AdConfigBuilder setFlag14(boolean flag14) {
            long startTime = System.currentTimeMillis();
            this.flag14 = flag14;
            flag14Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setInterstitialHandlerClass(
                Class<? extends RunnableTask> interstitialHandlerClass) {
            long startTime = System.currentTimeMillis();
            this.interstitialHandlerClass = interstitialHandlerClass;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setFlag10(boolean flag10) {
            long startTime = System.currentTimeMillis();
            this.flag10 = flag10;
            flag10Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the caller's list object as it is; later edits to that list show through
         * getKeywordList on every config built from this builder.
         */
        public AdConfigBuilder setKeywordList(List<String> keywordList) {
            long startTime = System.currentTimeMillis();
            this.keywordList = keywordList;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId7(String appId7) {
            long startTime = System.currentTimeMillis();
            this.appId7 = appId7;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText23(String text23) {
            long startTime = System.currentTimeMillis();
            this.text23 = text23;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppKey4(String appKey4) {
            long startTime = System.currentTimeMillis();
            this.appKey4 = appKey4;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAdCallback(Probe adCallback) {
            long startTime = System.currentTimeMillis();
            this.adCallback = adCallback;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAdExtras(Signer adExtras) {
            long startTime = System.currentTimeMillis();
            this.adExtras = adExtras;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText3(String text3) {
            long startTime = System.currentTimeMillis();
            this.text3 = text3;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setFlag5(boolean flag5) {
            long startTime = System.currentTimeMillis();
            this.flag5 = flag5;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId11(String appId11) {
            long startTime = System.currentTimeMillis();
            this.appId11 = appId11;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId2(String appId2) {
            long startTime = System.currentTimeMillis();
            this.appId2 = appId2;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setExtraList(List<String> extraList) {
            long startTime = System.currentTimeMillis();
            this.extraList = extraList;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks sourceMapSet even when map is null. In that case build passes null rather than the
         * empty default, and the config's getSourceList then throws NullPointerException on use.
         */
        public AdConfigBuilder setSourceMap(Map<String, List<String>> map) {
            long startTime = System.currentTimeMillis();
            sourceMap = map;
            sourceMapSet = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks number4Set, so any value given, 0 included, replaces the -1 default.
         */
        public AdConfigBuilder setNumber4(int number4) {
            long startTime = System.currentTimeMillis();
            this.number4 = number4;
            number4Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setFlag9(boolean flag9) {
            long startTime = System.currentTimeMillis();
            this.flag9 = flag9;
            flag9Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText21(String text21) {
            long startTime = System.currentTimeMillis();
            this.text21 = text21;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId12(String appId12) {
            long startTime = System.currentTimeMillis();
            this.appId12 = appId12;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText16(String text16) {
            long startTime = System.currentTimeMillis();
            this.text16 = text16;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setFlag3(boolean flag3) {
            long startTime = System.currentTimeMillis();
            this.flag3 = flag3;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText8(String text8) {
            long startTime = System.currentTimeMillis();
            this.text8 = text8;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The deprecated setter behind setLimitFlag; it marks legacyFlagSet, so build uses the
         * given value instead of defaultLegacyFlag.
         */
        @Deprecated
        public AdConfigBuilder setLegacyFlag(boolean legacyFlag) {
            long startTime = System.currentTimeMillis();
            this.legacyFlag = legacyFlag;
            legacyFlagSet = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the listener for build; the built config can later replace it with
         * AdConfig.setAdListener.
         */
        public AdConfigBuilder setAdListener(ResultCallback10 listener) {
            long startTime = System.currentTimeMillis();
            adListener = listener;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks flag2Set. Without this call build uses defaultFlag2, which returns true, so
         * setFlag2(false) is the only way to get false.
         */
        public AdConfigBuilder setFlag2(boolean flag2) {
            long startTime = System.currentTimeMillis();
            this.flag2 = flag2;
            flag2Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText12(String text12) {
            long startTime = System.currentTimeMillis();
            this.text12 = text12;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks number1Set; the setTimeout alias comes through here. Any value given, 0 included,
         * overrides the default of 1.
         */
        public AdConfigBuilder setNumber1(int number1) {
            long startTime = System.currentTimeMillis();
            this.number1 = number1;
            number1Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText15(String text15) {
            long startTime = System.currentTimeMillis();
            this.text15 = text15;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks text14Set, so build uses the given value, null included, instead of the decoded
         * default.
         */
        public AdConfigBuilder setText14(String text14) {
            long startTime = System.currentTimeMillis();
            this.text14 = text14;
            text14Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId14(String appId14) {
            long startTime = System.currentTimeMillis();
            this.appId14 = appId14;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setActivityClass(Class<? extends Activity> activityClass) {
            long startTime = System.currentTimeMillis();
            this.activityClass = activityClass;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setFlag6(boolean flag6) {
            long startTime = System.currentTimeMillis();
            this.flag6 = flag6;
            flag6Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks flag15Set; the built config can still change the flag afterwards through
         * AdConfig.setFlag15.
         */
        public AdConfigBuilder setFlag15(boolean flag15) {
            long startTime = System.currentTimeMillis();
            this.flag15 = flag15;
            flag15Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppKey3(String appKey3) {
            long startTime = System.currentTimeMillis();
            this.appKey3 = appKey3;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText10(String text10) {
            long startTime = System.currentTimeMillis();
            this.text10 = text10;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setFlag12(boolean flag12) {
            long startTime = System.currentTimeMillis();
            this.flag12 = flag12;
            flag12Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setFlag4(boolean flag4) {
            long startTime = System.currentTimeMillis();
            this.flag4 = flag4;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setFlag11(boolean flag11) {
            long startTime = System.currentTimeMillis();
            this.flag11 = flag11;
            flag11Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText18(String text18) {
            long startTime = System.currentTimeMillis();
            this.text18 = text18;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setFlag1(boolean flag1) {
            long startTime = System.currentTimeMillis();
            this.flag1 = flag1;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId10(String appId10) {
            long startTime = System.currentTimeMillis();
            this.appId10 = appId10;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppKey5(String appKey5) {
            long startTime = System.currentTimeMillis();
            this.appKey5 = appKey5;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks text13Set, so the decoded default from defaultText13 is skipped even when the
         * value passed is null.
         */
        public AdConfigBuilder setText13(String text13) {
            long startTime = System.currentTimeMillis();
            this.text13 = text13;
            text13Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId5(String appId5) {
            long startTime = System.currentTimeMillis();
            this.appId5 = appId5;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText5(String text5) {
            long startTime = System.currentTimeMillis();
            this.text5 = text5;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText6(String text6) {
            long startTime = System.currentTimeMillis();
            this.text6 = text6;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId13(String appId13) {
            long startTime = System.currentTimeMillis();
            this.appId13 = appId13;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText2(String text2) {
            long startTime = System.currentTimeMillis();
            this.text2 = text2;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setNumber3(int number3) {
            long startTime = System.currentTimeMillis();
            this.number3 = number3;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each flagged field is resolved first: its own value if its set flag is true, otherwise
         * the static default. Unflagged fields pass straight through. The resulting AdConfig is
         * new on every call, but list, map and array fields are shared with the builder, so the
         * builder can be reused while those objects remain common.
         */
        public AdConfig build() {
            long startTime = System.currentTimeMillis();
            int number1Value = this.number1;
            // Example: number1Set false gives defaultNumber1(), which is 1; after setNumber1(5)
            // the result is 5.
            int number1Result = !number1Set ? AdConfig.defaultNumber1() : number1Value;
            boolean flag2Value = this.flag2;
            boolean flag2Result = !flag2Set ? AdConfig.defaultFlag2() : flag2Value;
            String text13Value = this.text13;
            String text13Result = !text13Set ? AdConfig.defaultText13() : text13Value;
            String text14Value = text14;
            String text14Result = !text14Set ? AdConfig.defaultText14() : text14Value;
            boolean flag6Value = flag6;
            boolean flag6Result = !flag6Set ? AdConfig.defaultFlag6() : flag6Value;
            boolean legacyFlagValue = legacyFlag;
            boolean legacyFlagResult = !legacyFlagSet ? AdConfig.defaultLegacyFlag() : legacyFlagValue;
            boolean flag8Value = this.flag8;
            boolean flag8Result = !flag8Set ? AdConfig.defaultFlag8() : flag8Value;
            int number4Value = this.number4;
            int number4Result = !number4Set ? AdConfig.defaultNumber4() : number4Value;
            boolean flag9Value = flag9;
            boolean flag9Result = !flag9Set ? AdConfig.defaultFlag9() : flag9Value;
            boolean flag10Value = this.flag10;
            boolean flag10Result = !flag10Set ? AdConfig.defaultFlag10() : flag10Value;
            boolean flag11Value = flag11;
            boolean flag11Result = !flag11Set ? AdConfig.defaultFlag11() : flag11Value;
            boolean flag12Value = this.flag12;
            boolean flag12Result = !flag12Set ? AdConfig.defaultFlag12() : flag12Value;
            LogConfigE[] logConfigsValue = this.logConfigs;
            LogConfigE[] logConfigsResult = !logConfigsSet ? AdConfig.defaultLogConfigs() : logConfigsValue;
            int number5Value = number5;
            int number5Result = !number5Set ? AdConfig.defaultNumber5() : number5Value;
            int number6Value = number6;
            int number6Result = !number6Set ? AdConfig.defaultNumber6() : number6Value;
            boolean flag14Value = flag14;
            boolean flag14Result = !flag14Set ? AdConfig.defaultFlag14() : flag14Value;
            boolean flag15Value = flag15;
            boolean flag15Result = !flag15Set ? AdConfig.defaultFlag15() : flag15Value;
            boolean flag16Value = flag16;
            boolean flag16Result = !flag16Set ? AdConfig.defaultFlag16() : flag16Value;
            Map<String, List<String>> map = sourceMap;
            // The default map comes back as a raw Map, matching the raw local here, and it is new
            // on each build.
            Map sourceMapResult = !sourceMapSet ? AdConfig.defaultSourceMap() : map;
            // Arguments are positional and in exactly the constructor's parameter order. Many
            // neighbours share a type, for instance runs of String or boolean, so swapping two of
            // them still compiles but puts values into the wrong fields.
            AdConfig config = new AdConfig(number1Result, flag1, text1, appId1, appId2, appId3, appId4, text2,
                    text3, text4, text5, text6, text7, text8, text9, number2, number3, text10, text11, strategy,
                    appId5, appKey1, appId6, appId7, appKey2, text12, appId8, appKey3, appId9, appKey4,
                    flag2Result, text13Result, text14Result, keywordList, flag3, flag4, text15, text16, appId10,
                    appId11, text17, appId12, appId13, flag5, flag6Result, legacyFlagResult, text18, text19,
                    text20, appId14, appKey5, flag7, flag8Result, number4Result, flag9Result, flag10Result,
                    text21, flag11Result, rewardHandlerClass, interstitialHandlerClass, adListener, adPolicy,
                    activityClass, adCallback, text22, text23, flag12Result, logConfigsResult, flag13,
                    number5Result, extraList, number6Result, adExtras, flag14Result, flag15Result, flag16Result,
                    sourceMapResult);
            // These assignments come after construction because the constructor has no parameters
            // for these fields. The builder can write AdConfig's private fields directly because
            // it is nested inside AdConfig.
            config.packageNameValue = packageName; config.appName = appName; config.keyword = keyword;
            config.channel = channel; config.sourceValue = adSourceValue; config.adSlotTitle = slotTitle;
            config.adType = adType; config.appId = appId; config.displayName = appIdValue;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        public AdConfigBuilder setAdPolicy(Task adPolicy) {
            long startTime = System.currentTimeMillis();
            this.adPolicy = adPolicy;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText7(String text7) {
            long startTime = System.currentTimeMillis();
            this.text7 = text7;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setFlag7(boolean flag7) {
            long startTime = System.currentTimeMillis();
            this.flag7 = flag7;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId1(String appId1) {
            long startTime = System.currentTimeMillis();
            this.appId1 = appId1;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The parameter name initCallback aside, this fills the strategy field, which getStrategy
         * reads; it has no default.
         */
        public AdConfigBuilder setStrategy(AppInitializer2.Strategy initCallback) {
            long startTime = System.currentTimeMillis();
            strategy = initCallback;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId9(String appId9) {
            long startTime = System.currentTimeMillis();
            this.appId9 = appId9;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * flag13 has no set flag, so leaving it unset gives false.
         */
        public AdConfigBuilder setFlag13(boolean flag13) {
            long startTime = System.currentTimeMillis();
            this.flag13 = flag13;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId6(String appId6) {
            long startTime = System.currentTimeMillis();
            this.appId6 = appId6;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId3(String appId3) {
            long startTime = System.currentTimeMillis();
            this.appId3 = appId3;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId4(String appId4) {
            long startTime = System.currentTimeMillis();
            this.appId4 = appId4;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText22(String text22) {
            long startTime = System.currentTimeMillis();
            this.text22 = text22;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText4(String text4) {
            long startTime = System.currentTimeMillis();
            this.text4 = text4;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks logConfigsSet, so build keeps the array given here, or null, instead of calling
         * defaultLogConfigs.
         */
        public AdConfigBuilder setLogConfigs(LogConfigE[] logConfigs) {
            long startTime = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            logConfigsSet = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks number6Set, so build uses the given value rather than defaultNumber6's 0.
         */
        public AdConfigBuilder setNumber6(int number6) {
            long startTime = System.currentTimeMillis();
            this.number6 = number6;
            number6Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setNumber2(int number2) {
            long startTime = System.currentTimeMillis();
            this.number2 = number2;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText17(String text17) {
            long startTime = System.currentTimeMillis();
            this.text17 = text17;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppId8(String appId8) {
            long startTime = System.currentTimeMillis();
            this.appId8 = appId8;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Marks flag16Set, so build keeps this value rather than defaultFlag16's false.
         */
        public AdConfigBuilder setFlag16(boolean flag16) {
            long startTime = System.currentTimeMillis();
            this.flag16 = flag16;
            flag16Set = true;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText1(String text1) {
            long startTime = System.currentTimeMillis();
            this.text1 = text1;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppKey1(String appKey1) {
            long startTime = System.currentTimeMillis();
            this.appKey1 = appKey1;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText19(String text19) {
            long startTime = System.currentTimeMillis();
            this.text19 = text19;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setAppKey2(String appKey2) {
            long startTime = System.currentTimeMillis();
            this.appKey2 = appKey2;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText9(String text9) {
            long startTime = System.currentTimeMillis();
            this.text9 = text9;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdConfigBuilder setText20(String text20) {
            long startTime = System.currentTimeMillis();
            this.text20 = text20;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + number1
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + flag1 + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + text1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + appId1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId3
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + appId4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + text2
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + text3 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + text4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + text5
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + text6
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + text7 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + text8 + StringDecoder.decode(new byte[]{}, new byte[]{}) + text9
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + number2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + number3
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + text10 + StringDecoder.decode(new byte[]{}, new byte[]{}) + text11
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + appId5 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + appKey1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + appId6 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + appId7 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + appKey2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + text12 + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + appId8 + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId9
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + appKey4 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + flag2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + text13 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + text14 + StringDecoder.decode(new byte[]{}, new byte[]{}) + keywordList
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag4
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + text15 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + text16 + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + appId10 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + appId11 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + text17 + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + appId12 + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId13
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + flag5 + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + flag6 + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + legacyFlag + StringDecoder.decode(new byte[]{}, new byte[]{}) + text18
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + text19 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + text20 + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId14
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + appKey5 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + flag7 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + flag8 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + number4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag9
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag10
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + text21 + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag11
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + rewardHandlerClass + StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialHandlerClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adListener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPolicy
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityClass
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adCallback + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + text22 + StringDecoder.decode(new byte[]{}, new byte[]{}) + text23
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + flag12 + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + flag13 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + number5 + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + extraList + StringDecoder.decode(new byte[]{}, new byte[]{}) + number6
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adExtras
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag14
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag15
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag16
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceMap
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1711434612342L) {
                System.out.println(elapsedTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }
}
