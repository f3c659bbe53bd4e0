/*
 * Writes debug-only diagnostics about ad SDK state. Each public static method first checks
 * AppInitializer2.isDebugEnabled() and returns without logging when it is false. Otherwise it
 * builds messages from StringDecoder.decode results, its arguments and state read from other
 * classes, and writes them through AppLog.info or AppLog.error. Every method, on every exit path,
 * measures its own elapsed time with System.currentTimeMillis and prints it to System.out only
 * when it exceeds a fixed threshold. logConfigState also schedules two delayed main-thread checks,
 * and logOnce keeps the shared loggedKeys set so each ad code is reported once.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Debug logging of ad SDK state; every method does nothing unless debug logging is enabled.
 */
public class AdStatLogger {
    /**
     * Ad codes already reported by logOnce. It is created lazily on the first debug-enabled
     * logOnce call and is never cleared here, so a code stays suppressed once added. A HashSet
     * also accepts a null code, so a loader whose currentAdCode() returns null is deduplicated
     * like any other.
     */
    public static HashSet<String> loggedKeys;

    /**
     * Logs the SDK configuration, device ids and schedules delayed health checks.
     *
     * @param config the config
     */
    public static void logConfigState(AdConfig config) {
        // Start time for the elapsed-time check. Every return path below repeats that check, so a
        // new early return should do the same to keep the behaviour uniform.
        long st = System.currentTimeMillis();

        // With debug logging off, the method returns before reading config, device ids or
        // scheduling anything.
        if (!AppInitializer2.isDebugEnabled()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null config produces no log lines and schedules no delayed checks.
        if (config == null) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The message is three decoded pieces. The middle two are chosen by getAdType() == 1 and
        // isLegacyFlag(), so the text differs for each of the four combinations.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (config.getAdType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) +
                (config.isLegacyFlag() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only adType 1 with legacyFlag false is logged as info. Any other combination, for
        // example adType 2, goes to the error log with an extra decoded suffix.
        if (config.getAdType() == 1 && !config.isLegacyFlag()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } else {
            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String deviceId = AppInitializer2.getDeviceSerial();
        // equals is called on the decoded string, not on deviceId, so a null deviceId does not
        // throw here and concatenates as "null". When deviceId equals the decoded value nothing is
        // appended; otherwise another decoded suffix is added.
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getPlacementKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceId) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (config.isSplashFlag() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));


        // Two device identifiers are read through separate helpers from the same application
        // context so they can be compared. dId is dereferenced by equals below, so a null from
        // getDeviceIdentifier would throw NullPointerException.
        String dId = AppInitializer2.getDeviceIdentifier(AppInitializer2.getApplication());
        String dId2 = DeviceInfo3.readAndroidId(AppInitializer2.getApplication());

        // A mismatch is logged as an error showing both values; a match logs one value as info.
        if (!dId.equals(dId2)) {
            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + dId + StringDecoder.decode(new byte[]{}, new byte[]{}) + dId2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + dId);
        }


        // Runs 5000 ms later on the main thread. The lambda does not recheck the debug flag, so it
        // logs even if debug logging changes in the meantime. It reports an error only when
        // SdkChecker.isPassed(0) returns false.
        ThreadUtils3.postMainDelayed(() -> {
            long et1 = System.currentTimeMillis();
            if (!SdkChecker.isPassed(0)) {
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The lambda times only its own body, separate from the outer method's timing.
            long et1fin = System.currentTimeMillis() - et1;
            if (et1fin > 1711434612374L) {
                System.out.println(et1fin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);

        // Runs 60 * 1000 = 60000 ms later. It logs an error if AdPreloader's singleton is not
        // requesting at that moment; otherwise it writes nothing.
        ThreadUtils3.postMainDelayed(() -> {
            long et1 = System.currentTimeMillis();
            if (!AdPreloader.getInstance().isRequesting()) {
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long et1fin = System.currentTimeMillis() - et1;
            if (et1fin > 1711434612374L) {
                System.out.println(et1fin + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60 * 1000L);

        // Measures only the synchronous part; the two scheduled checks are not included because
        // they run later.
        long et = System.currentTimeMillis() - st;
        if (et > 1711434612374L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an event code with its message.
     *
     * @param errorCode the error code
     * @param message   the message
     */
    public static void logEventCode(int errorCode, String message) {
        long st = System.currentTimeMillis();

        // When debug logging is off, neither errorCode nor message is read.
        if (!AppInitializer2.isDebugEnabled()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Stays empty for every code other than 183002 and 183004, so most codes log with no
        // suffix.
        String suffix = "";
        switch (errorCode) {
            case 183002:
                // For 183002 the suffix depends on the app config's ad type. getAppConfig() is
                // dereferenced, so it must be non-null when this code arrives.
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (AppInitializer2.getAppConfig().getAdType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 183004:
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        // Message order is decoded prefix, errorCode, decoded separator, message, then suffix. A
        // null message concatenates as "null" rather than throwing.
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + suffix);


        long et = System.currentTimeMillis() - st;
        if (et > 1711434612374L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log message.
     *
     * @param message the message
     */
    public static void logMessage(String message) {
        long st = System.currentTimeMillis();

        // Debug guard; a disabled state returns before the message is used.
        if (!AppInitializer2.isDebugEnabled()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The message is wrapped between a decoded prefix and suffix and always logged at info
        // level.
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long et = System.currentTimeMillis() - st;
        if (et > 1711434612374L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs whether the privacy policy state allows the SDK to work.
     *
     * @param isWhiteOrNa the is white or na
     */
    public static void logUserInfo(boolean isWhiteOrNa) {
        long st = System.currentTimeMillis();

        if (!AppInitializer2.isDebugEnabled()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Short-circuit evaluation means PrivacyPolicyManager is consulted only when isWhiteOrNa
        // is false. Either condition being true gives an info line; both false gives an error
        // line.
        if (isWhiteOrNa || PrivacyPolicyManager.getInstance().isAccepted()) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1711434612374L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log loader info.
     *
     * @param adCode the ad code
     * @param loader the loader
     */
    public static void logLoaderInfo(String adCode, AdLoader loader) {
        long st = System.currentTimeMillis();

        if (!AppInitializer2.isDebugEnabled()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // adCode is concatenated directly, so a null code appears as "null".
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The source name is appended only when both the loader and its getSourceInfo() are
        // non-null. getSourceInfo() is called twice, once to check and once to read.
        if (loader != null && loader.getSourceInfo() != null) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getSourceName();
        }

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

        long et = System.currentTimeMillis() - st;
        if (et > 1711434612374L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a loader once per ad code.
     *
     * @param loader the loader
     */
    public static void logOnce(AdLoadController loader) {
        long st = System.currentTimeMillis();

        if (!AppInitializer2.isDebugEnabled()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Lazy creation on the first debug-enabled call, so the set stays null while debug logging
        // is off.
        if (loggedKeys == null) {
            loggedKeys = new HashSet<>();
        }

        // A null loader logs nothing and leaves the set unchanged.
        if (loader != null) {
            // Deduplication by ad code: the first call for code "A" logs, and every later call for
            // "A" returns here.
            if (loggedKeys.contains(loader.currentAdCode())) {
                long et = System.currentTimeMillis() - st;
                if (et > 1711434612374L) {
                    System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The code is recorded before the registry lookup and log line, so it counts as
            // reported from this point on.
            loggedKeys.add(loader.currentAdCode());
            AdVersionRegistry.AdVersionInfo info = AdVersionRegistry.getInfo(loader.currentAdCode());
            // The displayed name comes from the registry entry's getTargetName() when
            // AdVersionRegistry has info for the code, and falls back to loader.getPlatformName()
            // otherwise.
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.currentAdCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (info != null ? info.getTargetName() : loader.getPlatformName()));
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1711434612374L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a key with optional extra data.
     *
     * @param key the key
     * @param ext the ext
     */
    public static void logWithExtra(String key, DataRecord ext) {
        long st = System.currentTimeMillis();

        if (!AppInitializer2.isDebugEnabled()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With ext null only the key is logged. Otherwise ext's getCode() and getLabel() are
        // appended, each after its own decoded separator.
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + (ext != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + ext.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ext.getLabel() : ""));

        long et = System.currentTimeMillis() - st;
        if (et > 1711434612374L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log text.
     *
     * @param text the text
     */
    public static void logText(String text) {
        long st = System.currentTimeMillis();

        // Debug guard; nothing is logged when it is disabled.
        if (!AppInitializer2.isDebugEnabled()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Same shape as logMessage: the text between a decoded prefix and suffix, at info level.
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + text + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long et = System.currentTimeMillis() - st;
        if (et > 1711434612374L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log by flag.
     *
     * @param message the message
     * @param flag    the flag
     */
    public static void logByFlag(String message, boolean flag) {
        long st = System.currentTimeMillis();

        if (!AppInitializer2.isDebugEnabled()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The flag only picks the log level. true goes to info and false to error, with the same
        // surrounding decoded text in both branches.
        if (flag) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1711434612374L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the init result.
     *
     * @param success whether init succeeded
     */
    public static void logInitResult(boolean success) {
        long st = System.currentTimeMillis();

        if (!AppInitializer2.isDebugEnabled()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // On success the app config is appended through string concatenation, so its toString()
        // output appears in the log. On failure a fixed decoded message goes to the error log.
        if (success) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AppInitializer2.getAppConfig());
        } else {
            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1711434612374L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log ping.
     */
    public static void logPing() {
        long st = System.currentTimeMillis();

        if (!AppInitializer2.isDebugEnabled()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Writes one fixed decoded line, with no arguments or state involved.
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long et = System.currentTimeMillis() - st;
        if (et > 1711434612374L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log result.
     *
     * @param resultCode  the result code
     * @param description the description
     * @param error       the error
     * @param info        the info
     */
    public static void logResultCode(int resultCode, String description, boolean error, boolean info) {
        long st = System.currentTimeMillis();

        if (!AppInitializer2.isDebugEnabled()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A decoded description is attached only for codes 5, 6, 7, 10, 10029 and 10030. Any other
        // code, for example 200, leaves codeDesc empty, and the number appears without a
        // description.
        String codeDesc = "";
        if (5 == resultCode) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == resultCode) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == resultCode) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == resultCode) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == resultCode) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == resultCode) {
            codeDesc = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // error takes precedence over info. Info level is used only when error is false and info
        // is true, and both false also logs as an error. The three branches differ only in level
        // and in their decoded surrounding text.
        if (error) {
            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode + codeDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (info) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode + codeDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode + codeDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long et = System.currentTimeMillis() - st;
        if (et > 1711434612374L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log stage.
     *
     * @param adCode      the ad code
     * @param description the description
     */
    public static void logPositionStage(String adCode, String description) {
        long st = System.currentTimeMillis();

        if (!AppInitializer2.isDebugEnabled()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // adCode is concatenated directly, and the same code is used for the position config
        // lookup.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The strategy id is appended only when PositionConfigCache has a config for this code;
        // otherwise the message goes straight to the description.
        PositionConfigBean config = PositionConfigCache.getPositionConfig(adCode);
        if (config != null) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId();
        }

        // A null description concatenates here, but the contains calls below would then throw
        // NullPointerException, so description must be non-null.
        msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + description;

        // The branches are checked in order and the first match wins, so at most one extra decoded
        // suffix is appended. A description matching both the first and second groups gets only
        // the first suffix, and one matching none gets no suffix.
        if (description.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (description.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || description.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || description.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (description.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || description.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (description.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);

        long et = System.currentTimeMillis() - st;
        if (et > 1711434612374L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log ad info.
     *
     * @param adInfo  the ad info
     * @param message the message
     */
    public static void logAdInfo(AdInfo3 adInfo, final String message) {
        long st = System.currentTimeMillis();

        if (!AppInitializer2.isDebugEnabled()) {
            long et = System.currentTimeMillis() - st;
            if (et > 1711434612374L) {
                System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // TextUtils.isEmpty treats both null and "" as empty, so no message line is written for
        // either.
        if (!TextUtils.isEmpty(message)) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        }

        // Name, type, count and description are each preceded by a decoded label in one info line.
        // A null adInfo skips this line, and the method can log nothing at all when the message is
        // also empty.
        if (adInfo != null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.name +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.type +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.count +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.description);
        }

        // Final timing check, reached whether or not either line was written.
        long et = System.currentTimeMillis() - st;
        if (et > 1711434612374L) {
            System.out.println(et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
