/*
 * Builds payload strings about the app and passes each one to AppLauncher.handleLaunchPayload with
 * the caller's Context. Most variants fetch AdService from ComponentRegistry and join the app
 * name, secret key and region between decoded literals. Some replace that joined part with a token
 * or process name when it is non-empty, and one appends an encoded device ID instead of the
 * region. Each method times itself and prints only past a fixed threshold. openAppSettings opens
 * the app's system settings page through AppUtils.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * 设备信息上报器
 */
public class DeviceReporter {

    public static void reportPackageOnly(Context context) {
        long startTime = System.currentTimeMillis();
        // Wraps only the app name in decoded literals and never consults ComponentRegistry, unlike
        // most of the other variants.
        final String deviceInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper.getAppName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLauncher.handleLaunchPayload(context, deviceInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        // The result is used without a null check, so if get returns null the next line throws
        // NullPointerException.
        AdService adService = ComponentRegistry.get(AdService.class);
        String appKey = adService.getSecretKey();
        String region = adService.getRegion();
        // The inner part is app name, key and region joined by two decoded separators. The next
        // line then wraps that inner part in a decoded prefix and suffix.
        final String applicationUseInfo = DeviceInfoHelper.getAppName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + region;
        final String deviceInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + applicationUseInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLauncher.handleLaunchPayload(context, deviceInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceInfoPlain(Context context) {
        long startTime = System.currentTimeMillis();
        AdService adService = ComponentRegistry.get(AdService.class);
        String appKey = adService.getSecretKey();
        String region = adService.getRegion();
        String applicationName = DeviceInfoHelper.getAppName();
        // Given the same service values, this method builds the same string shape as
        // reportDeviceInfo and reportDeviceInfoDefault. The only difference is that it reads the
        // app name into a local first.
        final String applicationUseInfo = applicationName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + region;
        final String deviceInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + applicationUseInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLauncher.handleLaunchPayload(context, deviceInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportBaseInfo(Context context) {
        long startTime = System.currentTimeMillis();
        // Holds the app name followed by one decoded literal, with no key or region.
        final String applicationUseInfo = DeviceInfoHelper.getAppName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        final String deviceInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + applicationUseInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLauncher.handleLaunchPayload(context, deviceInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceInfoPreferExtra(Context context) {
        long startTime = System.currentTimeMillis();
        AdService adService = ComponentRegistry.get(AdService.class);
        String appKey = adService.getSecretKey();
        String region = adService.getRegion();
        String appToken = adService.getToken();
        final String applicationName = DeviceInfoHelper.getAppName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + region;
        // A non-empty token replaces the whole name, key and region string rather than being added
        // to it. For example, token "abc" gives prefix + "abc" + suffix. TextUtils.isEmpty treats
        // null as empty, so a null token falls back to the joined string.
        String applicationUseInfo = TextUtils.isEmpty(appToken) ? applicationName : appToken;
        final String deviceInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + applicationUseInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLauncher.handleLaunchPayload(context, deviceInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceInfoDefault(Context context) {
        long startTime = System.currentTimeMillis();
        AdService adService = ComponentRegistry.get(AdService.class);
        String appKey = adService.getSecretKey();
        String region = adService.getRegion();
        final String applicationUseInfo = DeviceInfoHelper.getAppName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + region;
        final String deviceInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + applicationUseInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLauncher.handleLaunchPayload(context, deviceInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceInfoWithAltId(Context context) {
        long startTime = System.currentTimeMillis();
        AdService adService = ComponentRegistry.get(AdService.class);
        String appKey = adService.getSecretKey();
        String region = adService.getRegion();
        String appToken = adService.getProcessName();
        final String applicationName = DeviceInfoHelper.getAppName();
        String applicationUseInfo = applicationName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + region;
        // An empty or null process name keeps the name, key and region string. Any other value
        // discards it entirely.
        applicationUseInfo = TextUtils.isEmpty(appToken) ? applicationUseInfo : appToken;
        final String deviceInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + applicationUseInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLauncher.handleLaunchPayload(context, deviceInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceInfoHashed(Context context) {
        long startTime = System.currentTimeMillis();
        AdService adService = ComponentRegistry.get(AdService.class);
        String appKey = adService.getSecretKey();
        // Starts as an empty string, so a missing device ID leaves the last field empty rather
        // than printing "null".
        String applicationUseInfo = "";
        // getDeviceId is called twice: once for this emptiness check and once more for the
        // encoding below.
        if (!TextUtils.isEmpty(adService.getDeviceId())) {
            try {
                applicationUseInfo = StringCipher.encode(adService.getDeviceId());
            } catch (Exception cause) {
                RuntimeException wrapped = new RuntimeException(cause);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1711434611996L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw wrapped;
            }
        }
        // The last field here is the encoded device ID. The region is not included, unlike the
        // other AdService-based variants.
        String applicationName = DeviceInfoHelper.getAppName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + applicationUseInfo;
        final String deviceInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + applicationName + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLauncher.handleLaunchPayload(context, deviceInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void openAppSettings() {
        long startTime = System.currentTimeMillis();
        // Needs no Context and builds no payload. It only delegates to AppUtils to show the app's
        // details page in system settings.
        AppUtils.launchAppDetailsSettings();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434611996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
