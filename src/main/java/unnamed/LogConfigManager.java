/*
 * Builds the AdConfig the ad SDK is set up with, filling it from ConfigConstants, device and
 * channel checks, feature gates and the given LaunchTarget. A single instance is created through
 * the nested holder. buildConfig caches its first result, so every later call returns that same
 * object whatever target it passes. getEnabledLogs maps the target's thirteen boolean flags onto
 * the LogConfigE categories to switch on.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class LogConfigManager {
    /**
     * Copies the holder's instance, so both getInstance methods return the same object.
     */
    private static final LogConfigManager INSTANCE = LogConfigManager.SingletonHolder.getInstance();

    /**
     * Null flags fall back to two defaults, AD_LOAD and AD_SOURCE; otherwise the categories follow
     * flag order, one per true flag, so all-false flags give an empty array rather than the
     * defaults. Example: only flag5 and flag11 true gives the same two entries as the null case.
     */
    private LogConfigE[] getEnabledLogs(FeatureFlags2 logFlags) {
        if (logFlags == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        List<LogConfigE> logList = new ArrayList<>();
        if (logFlags.getFlag1()) {
            logList.add(LogConfigE.USER_TAG);
        }
        if (logFlags.getFlag2()) {
            logList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (logFlags.getFlag3()) {
            logList.add(LogConfigE.AD_STATIST_LOG);
        }
        if (logFlags.getFlag4()) {
            logList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (logFlags.getFlag5()) {
            logList.add(LogConfigE.AD_LOAD);
        }
        if (logFlags.getFlag6()) {
            logList.add(LogConfigE.HIGH_ECPM);
        }
        if (logFlags.getFlag7()) {
            logList.add(LogConfigE.NET_REQUEST);
        }
        if (logFlags.getFlag8()) {
            logList.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (logFlags.getFlag9()) {
            logList.add(LogConfigE.WIND_CONTROL);
        }
        if (logFlags.getFlag10()) {
            logList.add(LogConfigE.BEHAVIOR);
        }
        if (logFlags.getFlag11()) {
            logList.add(LogConfigE.AD_SOURCE);
        }
        if (logFlags.getFlag12()) {
            logList.add(LogConfigE.PUSH);
        }
        if (logFlags.getFlag13()) {
            logList.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return logList.toArray(new LogConfigE[0]);
    }

    public static LogConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Set by the first successful buildConfig call; nothing here resets it.
     */
    private AdConfig cachedConfig;

    /**
     * Only the first call reads target; a later call with a different target still gets the config
     * built from the first one.
     */
    public AdConfig buildConfig(@NonNull LaunchTarget target) {
        if (cachedConfig == null) {
            // Timeout is 0 when DeviceInfo.isDefaultSourceC(), else 2 when isDefaultSourceB(),
            // else 1, and C is tested first, so it wins if both hold. Limit is 1 or 0 from
            // FeatureGate.isFeatureEnabled(). The strategy is passed as a lambda, so
            // getAdStrategyInfo runs whenever the config asks for it, not now.
            AdConfig.AdConfigBuilder builder = AdConfig.newBuilder()
                    .setIntervalFlag(target.specialGroup)
                    .setTimeout(DeviceInfo.isDefaultSourceC() ? 0
                            : (DeviceInfo.isDefaultSourceB() ? 2 : 1))
                    .setAdSourceValue(ConfigConstants.AD_SOURCE)
                    .setAdSlotId(ConfigConstants.AD_SLOT_ID)
                    .setPackageName(ConfigConstants.PACKAGE_NAME)
                    .setAppName(ConfigConstants.PACKAGE_NAME)
                    .resolveSlotTitle(
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setRewardType(ConfigConstants.REWARD_TYPE)
                    .setDeviceChannel(ChannelUtil.getChannel(AppActionHelper.getApplication()))
                    .setSdkVersion(ConfigConstants.SDK_VERSION)
                    .setMinCount(ConfigConstants.MIN_COUNT)
                    .setAdTypeCode(ConfigConstants.AD_TYPE_CODE)
                    .setAppIdValue(AppActionHelper.getApplication().getResources().getString(R.string.app_name))
                    .setStrategy(() -> ComponentManager.Companion.getInstance().getComponentProvider().getAdStrategyInfo())
                    .setLabel(ConfigConstants.LABEL)
                    .setTagLabel(ConfigConstants.TAG_LABEL)
                    .setRequestUrl(ConfigConstants.REQUEST_URL)
                    .setKeyword(ConfigConstants.KEYWORD)
                    .getSourceList(ConfigConstants.SOURCE_LIST)
                    .setRegion(ConfigConstants.REGION)
                    .setIconKey(ConfigConstants.ICON_KEY)
                    .setSlotTitle(ConfigConstants.SLOT_TITLE)
                    .setParams(MetaDataUtils.getMetaDataInApp(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    ))
                    .setUserTag(ConfigConstants.USER_TAG)
                    .setAdSlot(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setActivityClass(target.targetClass)
                    .setLimitFlag(FeatureFlags.getDeviceInfoEnabled())
                    .setAutoLoad(true)
                    .setRewardClass(AdActivity.class)
                    .setRewardEnabled(FeatureGate.isAllowed())
                    .setLimit(FeatureGate.isFeatureEnabled() ? 1 : 0)
                    .setRankLimit(0)
                    .setLlist(FeatureGate.createEntryList())
                    .setAdCallback(new FlagLoader())
                    .setShowClose(target.deviceInfoEnabled)
                    .setSourceName(ChannelChecker.getChannelName(AppActionHelper.getApplication()))
                    .setExtraOpen(ChannelChecker.getBuildVariant())
                    .setLogConfigs(getEnabledLogs(target.flags));
            // Wrapped on its own, so a throwable here skips only this setting and the config is
            // still built.
            try {
                builder.meteorAppId(ConfigConstants.APP_ID);
            } catch (Throwable ignore) {
            }
            // If build throws, cachedConfig stays null and the next call rebuilds from the start.
            cachedConfig = builder.build();
        }
        return cachedConfig;
    }

    /**
     * Private, so only the holder creates the instance.
     */
    private LogConfigManager() {

    }

    /**
     * Holder idiom: INSTANCE is created when the JVM initializes this nested class, which the
     * outer class's static field triggers as soon as LogConfigManager itself initializes.
     */
    public static class SingletonHolder {
        private static final LogConfigManager INSTANCE = new LogConfigManager();

        private SingletonHolder() {

        }

        public static LogConfigManager getInstance() {
            return INSTANCE;
        }
    }
}
