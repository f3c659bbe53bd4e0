/*
 * A static facade over the DeviceInfoProvider singleton for identifiers, build details, the app
 * version and permission checks. Each method obtains the provider for the given context and
 * forwards one call. When the provider is null, string and list methods return null and boolean
 * methods return false, so callers must handle those results. getSimOperator and getAppVersion
 * obtain it through getInstanceSafe; all the others use getInstance.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class DeviceInfoUtils {
    public static String getDeviceId(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        return provider == null ? null : provider.getDeviceId();
    }

    public static String getAndroidId(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        return provider == null ? null : provider.getAndroidId();
    }

    public static String getMacAddress(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        return provider == null ? null : provider.getMacAddress();
    }

    /**
     * Returns false rather than throwing when no provider is available.
     */
    public static boolean hasPermissions(Context context, List<String> list) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        return provider == null ? false : provider.hasPermissions(list);
    }

    public static String getSerialNumber(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        return provider == null ? null : provider.getSerialNumber();
    }

    public static String getSimOperator(Context context) {
        // One of only two lookups that use getInstanceSafe instead of getInstance.
        DeviceInfoProvider provider = DeviceInfoProvider.getInstanceSafe(context);
        return provider == null ? null : provider.getSimOperator();
    }

    /**
     * Returns an untyped List from the provider, or null when none is available.
     */
    public static List filterPermissions(Context context, List<String> list) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        return provider == null ? null : provider.filterPermissions(list);
    }

    public static String getAppVersion(Context context) {
        // Uses getInstanceSafe, as getSimOperator does.
        DeviceInfoProvider provider = DeviceInfoProvider.getInstanceSafe(context);
        return provider == null ? null : provider.getAppVersion();
    }

    public static String getImsi(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        return provider == null ? null : provider.getImsi();
    }

    public static String getBrand(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        return provider == null ? null : provider.getBrand();
    }

    public static String getModel(Context context) {
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        return provider == null ? null : provider.getModel();
    }

    public static boolean isInitialized(Context context) {
        // True only if a provider exists for the context and the static isReady flag is set;
        // getInstance is called first, so the lookup also runs here.
        return DeviceInfoProvider.getInstance(context) == null ? false : DeviceInfoProvider.isReady();
    }

    public static String getOsVersion(Context context) {
        // Returns null when no provider instance is available.
        DeviceInfoProvider provider = DeviceInfoProvider.getInstance(context);
        return provider == null ? null : provider.getOsVersion();
    }
}
