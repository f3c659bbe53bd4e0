/*
 * Initializes an ad SDK inside the app's own processes and starts an identifier SDK that reports
 * an OAID. doLoad stops on an empty value from isMute, gives WebView a per-process data directory
 * on Android 9 and later, initializes the ad SDK only in processes whose name starts with the
 * package name, and then starts the identifier SDK. onActivityAttached, while the inherited
 * enabled flag is set and on Android 6 or later, sets ad SDK permission flags for runtime
 * permissions the activity lacks, then clears the flag. The class reports support for two ad types
 * and returns a code held in a static field.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.Iterator;

public class SdkInitActivity extends AdLoadController {
    /**
     * Both values are decoded once at class load; appListFlagKey names the preference that records
     * whether the app-list flag has been set.
     */
    private static final String sdkId;
    private static final String appListFlagKey;

    static {
        final byte[] appListFlagKeyCodes = new byte[]{};
        final byte[] appListFlagKeyValues = new byte[]{};
        appListFlagKey = StringDecoder.decode(appListFlagKeyCodes, appListFlagKeyValues);
        byte[] codes = new byte[]{};
        byte[] values = new byte[]{};
        sdkId = StringDecoder.decode(codes, values);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(final Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        final byte[] array = new byte[0];
        final byte[] array2 = new byte[0];
        // When the checked permission is not granted, the matching ad SDK permission flag is set
        // to true.
        if (activity.checkSelfPermission(StringDecoder.decode(array, array2)) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        final byte[] array3 = new byte[0];
        final byte[] array4 = new byte[0];
        if (activity.checkSelfPermission(StringDecoder.decode(array3, array4)) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        final byte[] array5 = new byte[0];
        final byte[] array6 = new byte[0];
        // A missing grant for either of the two checked permissions is enough to set the location
        // flag.
        if (activity.checkSelfPermission(StringDecoder.decode(array5, array6)) != PackageManager.PERMISSION_GRANTED || activity.checkSelfPermission(StringDecoder.decode(new byte[0], new byte[0])) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        final SharedPrefsStore sharedPrefsStore = new SharedPrefsStore(activity, StringDecoder.decode(new byte[0], new byte[0]));
        final String appListFlagKey = SdkInitActivity.appListFlagKey;
        // The preference is written before the flag is set, so later calls with the same store
        // skip this branch.
        if (!sharedPrefsStore.getBooleanWithDefault(appListFlagKey, false)) {
            sharedPrefsStore.putBoolean(appListFlagKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1711434612532L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Matches this process's pid against the running processes and returns that entry's name, or
     * null for a null context or when no entry matches.
     */
    private String getCurrentProcessName(final Context context) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (context == null) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1711434612532L) {
                System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }
        final Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[0], new byte[0]))).getRunningAppProcesses().iterator();
        while (iterator.hasNext()) {
            final ActivityManager.RunningAppProcessInfo runningAppProcessInfo = iterator.next();
            if (runningAppProcessInfo.pid == Process.myPid()) {
                final String processName = runningAppProcessInfo.processName;
                final long n2 = System.currentTimeMillis() - currentTimeMillis;
                if (n2 > 1711434612532L) {
                    System.out.println(n2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return processName;
            }
        }
        final long n3 = System.currentTimeMillis() - currentTimeMillis;
        if (n3 > 1711434612532L) {
            System.out.println(n3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    private void initAdSdk(final Context context, final AdConfig adConfig) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The value from getAppSecret goes to setAppName and the value from isMute to setAppsid;
        // build receives the application context rather than the context passed in.
        new BDAdConfig.Builder().setAppName(adConfig.getAppSecret()).setAppsid(adConfig.isMute()).build(context.getApplicationContext()).init();
        // Set after init whatever the permission checks in requestPermissions found.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1711434612532L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Callback for the identifier SDK: logs the OAID at warn level when a supplier is given; the
     * boolean argument is not used.
     */
    private static void onOaidObtained(final boolean b, final IdSupplier idSupplier) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (idSupplier != null) {
            final String oaID = idSupplier.getOAID();
            AppLog.warn(null, StringDecoder.decode(new byte[0], new byte[0]) + oaID);
        }
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1711434612532L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void doLoad(final Context context, final AdConfig adConfig) {
        final long currentTimeMillis = System.currentTimeMillis();
        // An empty value from isMute ends loading after an error log, before any SDK is touched;
        // the same value is passed to setAppsid later.
        if (TextUtils.isEmpty(adConfig.isMute())) {
            AppLog.error(null, StringDecoder.decode(new byte[0], new byte[0]));
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1711434612532L) {
                System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        final String currentProcessName = AppUtils2.getCurrentProcessName(context);
        // On Android 9 and later WebView data directories cannot be shared between processes, so
        // every process whose name differs from the package name, the main process's name, gets
        // its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !context.getPackageName().equals(currentProcessName)) {
            WebView.setDataDirectorySuffix(currentProcessName);
        }
        // A process such as "com.example:push" starts with the package name "com.example", so it
        // initializes the ad SDK and marks this loader active just like the main process; a null
        // or unrelated name skips both.
        if (currentProcessName != null && currentProcessName.startsWith(context.getPackageName())) {
            this.initAdSdk(context, adConfig);
            this.markActive();
        }
        // Initialize the identifier SDK and log its result code
        initMdid:
        {
            final int initSdk;
            try {
                // The identifier SDK starts on every call that passes the empty check, in any
                // process; if InitSdk throws, the labeled break skips only the result log.
                initSdk = MdidSdkHelper.InitSdk(AppInitializer2.getApplication(), true, (boolean value, IdSupplier supplier) -> onOaidObtained(value, supplier));
            }
            catch (Throwable t) {
                t.printStackTrace();
                break initMdid;
            }
            final String tag = StringDecoder.decode(new byte[0], new byte[0]);
            try {
                // The code returned by InitSdk is logged; a failure while logging is printed and
                // ignored.
                AppLog.info(tag, StringDecoder.decode(new byte[0], new byte[0]) + initSdk);
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }

        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1711434612532L) {
            System.out.println(n2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    @Override
    public boolean isAllowed(final int type) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Every type is allowed here; isSupported is what narrows the types to 5 and 6.
        final boolean allowed = true;
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1711434612532L) {
            System.out.println(n2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return allowed;
    }

    @Override
    public boolean isSupported(final int type) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Only types 5 and 6 pass; type 4, for example, returns false.
        final boolean supported = type == 6 || type == 5;
        final long n2 = System.currentTimeMillis() - currentTimeMillis;
        if (n2 > 1711434612532L) {
            System.out.println(n2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return supported;
    }

    @Override
    public String getAdCode() {
        final long currentTimeMillis = System.currentTimeMillis();
        final String sdkId = SdkInitActivity.sdkId;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1711434612532L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sdkId;
    }

    @Override
    public void onActivityAttached(final Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        // The parent handles the attachment first. enabled is cleared even when the version check
        // fails, so the permission mapping runs at most once unless something sets enabled again.
        super.onActivityAttached(activity);
        if (this.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(activity);
        }
        this.enabled = false;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1711434612532L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
