/*
 * Holds the app's shared constants as public static final fields. Every String field is set at
 * class initialization by calling StringDecoder.decode with two empty byte arrays. The first
 * access to any field of this class therefore runs all of those calls, and each field holds
 * whatever StringDecoder returns for that input.
 */
package unnamed;

/** Build constants of the app; the text ones are hidden and stay blank. */
public final class ConfigConstants {
    /**
     * These initializers are method calls, not compile-time constants, so callers read the fields
     * at run time instead of inlining them. An exception thrown while StringDecoder runs here
     * surfaces as an ExceptionInInitializerError on the first access to this class.
     */
    public static final String deviceLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String clientSource = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pathVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRODUCT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FLAVOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultSourceType = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultSource = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PLATFORM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String specialChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String name = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String buildTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String altValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String USER_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SOURCE_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SLOT_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SDK_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REQUEST_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REGION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRODUCT_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRD_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String NOTIFICATION_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KSDJ_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEYWORD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ICON_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXCLUSION_CHECKER_CLASS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AD_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String AD_SLOT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTIVITY_NAME_MARKER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The int literals here and below (platformCode, REWARD_TYPE, MIN_COUNT, AD_TYPE_CODE) are
     * compile-time constants, so callers inline them, and a changed value needs those callers
     * recompiled.
     */
    public static final int platformCode = 0;
    /**
     * defaultVersion is taken from AppConfig.versionCode, so it follows that field instead of
     * being set here.
     */
    public static final int defaultVersion = AppConfig.versionCode;
    public static final int REWARD_TYPE = 0;
    public static final int MIN_COUNT = 0;
    public static final int AD_TYPE_CODE = 0;
    /** Background stay after which the hot-start splash opens when no interval is configured. */
    public static final long DEFAULT_INTERVAL_MS = 30_000L;
}
