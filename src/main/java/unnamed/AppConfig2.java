/*
 * Supplies app configuration through AppConfigSource. Network hosts and the base URL come from
 * StringDecoder.decode, which combines each host's static byte array with the shared KEY. The
 * channel name is looked up in the app's manifest metadata, and most other values are fixed
 * literals. The Application given to the constructor is kept and handed back as the context. Every
 * getter that decodes does so on each call, since no result is cached.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppConfig2 implements AppConfigSource {
    /**
     * Set once by the constructor and returned unchanged by getApplicationContext.
     */
    private Application application;

    public AppConfig2(Application application) {
        this.application = application;
    }

    @Override
    public int getPlatformCode() {
        // Platform code and channel id come from constants held in other classes, not from this
        // instance's state.
        return ConfigConstants.platformCode;
    }

    @Override
    public int getChannelId() {
        return AppConfig.DEFAULT_CHANNEL_ID;
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(INFO, KEY);
    }

    @Override
    public String getChannelName() {
        // The metadata key is itself decoded with KEY first; MetaDataUtils then reads the matching
        // meta-data entry from the application's manifest.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(CHANNEL_KEY, KEY));
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }

    @Override
    public String getApiHost() {
        // Each host getter decodes its own array with the same KEY, so changing KEY changes every
        // decoded host, the base URL and the default channel together.
        return StringDecoder.decode(API_HOST, KEY);
    }

    @Override
    public String getCdnHost() {
        return StringDecoder.decode(CDN_HOST, KEY);
    }

    @Override
    public String getH5Host() {
        return StringDecoder.decode(H5_HOST, KEY);
    }

    @Override
    public String getLogHost() {
        return StringDecoder.decode(LOG_HOST, KEY);
    }

    @Override
    public String getUploadHost() {
        return StringDecoder.decode(UPLOAD_HOST,KEY);
    }

    @Override
    public int getAppType() {
        // The app type reuses a constant defined in DownloadConfig.
        return DownloadConfig.ERROR_CODE_DEFAULT;
    }

    @Override
    public String getUserAgentSuffix() {
        return TextUtils.isEmpty("") ? getDefaultChannel() : "";
    }

    @Override
    public String getImHost() {
        return StringDecoder.decode(IM_HOST,KEY);
    }

    @Override
    public String getPushHost() {
        return StringDecoder.decode(PUSH_HOST,KEY);
    }

    @Override
    public String getPayHost() {
        return StringDecoder.decode(PAY_HOST,KEY);
    }

    @Override
    public String getStaticHost() {
        return StringDecoder.decode(STATIC_HOST,KEY);
    }

    @Override
    public String getWebSocketHost() {
        return StringDecoder.decode(WS_HOST,KEY);
    }

    @Override
    public String getAdHost() {
        return StringDecoder.decode(AD_HOST,KEY);
    }

    @Override
    public String getDefaultChannel() {
        return StringDecoder.decode(DEFAULT_CHANNEL,KEY);
    }

    @Override
    public String getSplashAdSlot() {
        return "";
    }

    @Override
    public String getRewardAdSlot() {
        return "";
    }

    @Override
    public String getBannerAdSlot() {
        return "";
    }

    @Override
    public String getInterstitialAdSlot() {
        return "";
    }

    @Override
    public String getNativeAdSlot() {
        return "";
    }

    @Override
    public String getFeedAdSlot() {
        return "";
    }

    @Override
    public String getDrawAdSlot() {
        return "";
    }

    /**
     * Returns null rather than a number, so a caller that unboxes this to a float without a null
     * check gets a NullPointerException.
     */
    @Override
    public Float getSampleRate() {
        return null;
    }

    @Override
    public String getAdAppId() {
        return "";
    }

    @Override
    public String getShareTitle() {
        return "";
    }

    @Override
    public String getShareText() {
        return "";
    }

    @Override
    public String getShareUrl() {
        return "";
    }

    @Override
    public String getShareImage() {
        return "";
    }

    @Override
    public String getPrivacyUrl() {
        return "";
    }

    @Override
    public String getUserAgreementUrl() {
        return "";
    }

    @Override
    public String getAboutUrl() {
        return "";
    }

    @Override
    public String getHelpUrl() {
        return "";
    }

    @Override
    public String getFeedbackUrl() {
        return "";
    }

    @Override
    public String getVipUrl() {
        return "";
    }

    @Override
    public String getRechargeUrl() {
        return "";
    }

    @Override
    public String getUpdateUrl() {
        // Unlike most string getters here, which return "", this one returns null, as do
        // getSignature and getSdkVersion. Callers must handle both null and empty.
        return null;
    }

    @Override
    public String getDownloadUrl() {
        return "";
    }

    @Override
    public long getCacheExpireMillis() {
        // 600000 ms is ten minutes (600000 / 1000 / 60 = 10).
        return 600000L;
    }

    @Override
    public String getSearchHint() {
        return "";
    }

    @Override
    public String getTagsJson() {
        return "";
    }

    @Override
    public String getThemeName() {
        return "";
    }

    @Override
    public String getFontName() {
        return "";
    }

    @Override
    public String getLanguageCode() {
        return "";
    }

    @Override
    public String getCountryCode() {
        return "";
    }

    @Override
    public String getRegionCode() {
        return "";
    }

    @Override
    public String getTimeZoneId() {
        return "";
    }

    @Override
    public String getLogoUrl() {
        return "";
    }

    @Override
    public String getWelcomeText() {
        return "";
    }

    @Override
    public String getEmptyHint() {
        return "";
    }

    @Override
    public String getErrorHint() {
        return "";
    }

    @Override
    public String getLoadingHint() {
        return "";
    }

    @Override
    public String getRetryHint() {
        return "";
    }

    @Override
    public String getSuccessHint() {
        return "";
    }

    @Override
    public int getMaxRetryCount() {
        // A fixed value of 100, not read from metadata or decoded data.
        return 100;
    }

    @Override
    public String getCancelText() {
        return "";
    }

    @Override
    public String getConfirmText() {
        return "";
    }

    @Override
    public String getAppName() {
        return "";
    }

    @Override
    public String getAppSecret() {
        return "";
    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getAppVersionName() {
        return "";
    }

    @Override
    public String getSignature() {
        return null;
    }

    @Override
    public String getSdkVersion() {
        return null;
    }

    @Override
    public String getBuildTag() {
        return "";
    }

    /**
     * The second argument to every decode call in this class, including the one that builds the
     * channel metadata key.
     */
    private static final byte[] KEY=new byte[]{};

    private static final byte[] INFO=new byte[]{};
    private static final byte[] API_HOST=new byte[]{};
    private static final byte[] CDN_HOST=new byte[]{};
    private static final byte[] H5_HOST=new byte[]{};
    private static final byte[] LOG_HOST=new byte[]{};
    private static final byte[] UPLOAD_HOST=new byte[]{};
    private static final byte[] IM_HOST=new byte[]{};
    private static final byte[] PUSH_HOST=new byte[]{};
    private static final byte[] PAY_HOST=new byte[]{};
    private static final byte[] STATIC_HOST=new byte[]{};
    private static final byte[] WS_HOST=new byte[]{};
    private static final byte[] AD_HOST=new byte[]{};
    private static final byte[] DEFAULT_CHANNEL=new byte[]{};

    /**
     * Once decoded, this gives the manifest meta-data name that getChannelName looks up.
     */
    private static final byte[] CHANNEL_KEY=new byte[]{};

}
