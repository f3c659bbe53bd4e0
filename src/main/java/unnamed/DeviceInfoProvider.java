/*
 * Reads device identifiers and facts from Android system services, secure settings and Build
 * fields, using a single process-wide instance that holds the application context. getDeviceId,
 * getMacAddress, getSerialNumber and getImsi catch RuntimeException, which covers a
 * SecurityException when a permission is missing, and return null instead. getAndroidId and
 * getSimOperator have no such guard. A provider must first be made by getInstance with a context
 * before getInstanceSafe(null) or isReady can report one.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** The device's identifiers and facts as Android gives them (DeviceInfoUtils reads them); null where Android refuses. */
@SuppressLint({"HardwareIds", "MissingPermission"})
public final class DeviceInfoProvider {

    // Volatile so that the double-checked locking in getInstance never hands out a partly built
    // instance.
    private static volatile DeviceInfoProvider instance;
    private final Context context;

    private DeviceInfoProvider(Context context) {
        // Holding the application context keeps the singleton from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public static DeviceInfoProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfoProvider.class) {
                // Only the first caller's context is used; contexts passed in later calls are
                // ignored.
                if (instance == null) instance = new DeviceInfoProvider(context);
            }
        }
        return instance;
    }

    /** As getInstance, but null where there is no context to read from. */
    public static DeviceInfoProvider getInstanceSafe(Context context) {
        // A null context returns whatever instance already exists, which is null if getInstance
        // was never called.
        return context == null ? instance : getInstance(context);
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getDeviceId() {
        try {
            return telephony().getDeviceId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getMacAddress() {
        try {
            return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public boolean hasPermissions(List<String> permissions) {
        return filterPermissions(permissions).isEmpty();
    }

    /** The permissions of the list that the app has not been granted. */
    public List<String> filterPermissions(List<String> permissions) {
        List<String> missing = new ArrayList<>();
        if (permissions == null) return missing;
        for (String p : permissions) {
            // Every permission in the list that is not granted is added, so a duplicate entry
            // appears twice in the result.
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        return missing;
    }

    public String getSerialNumber() {
        try {
            // From Android O onward the serial comes from Build.getSerial, which throws
            // SecurityException without the phone-state permission.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getSimOperator() {
        return telephony().getSimOperator();
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getImsi() {
        try {
            return telephony().getSubscriberId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Whether a provider has been made. */
    public static boolean isReady() {
        return instance != null;
    }
}
