/*
 * Groups app-wide helpers that all run through the Application returned by getApplication():
 * permission checks, app-settings and share intents, alert dialogs, a persisted random ID and a
 * scan of installed packages. The permission checks all funnel into checkPermissionByRom, which
 * can answer from MediaPropertyStore when FeatureFlags allows it and otherwise asks
 * AppUtils3.isAppInstalled. The dialogs may finish the host Activity and may lead into
 * openAppSettings.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppActionHelper {

    private AppActionHelper() {
    }

    /**
     * Points a settings intent at this app by appending the package name to a URI prefix; NEW_TASK
     * is needed because the Context is the Application, not an Activity.
     */
    public static void openAppSettings() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean hasFloatPermission() {
        return checkPermissionByRom(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasFloatPermissionFor(Context context) {
        return checkPermissionByRom(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always returns a two-slot array of device ID then MAC; both slots stay null when context is
     * null, and if getMac throws after getDeviceId succeeded, only the second slot is null.
     */
    public static String[] getDeviceIdAndMac(Context context) {
        String[] res = new String[2];
        try {
            if (context != null) {
                res[0] = DeviceConfig.getDeviceId(context);
                res[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception ignored) {
        }
        return res;
    }

    /**
     * 显示对话框，点击按钮后不会finish当前Activity
     */
    public static void showAlert(Context context, String content) {
        // Uses finish=false, so both buttons leave the caller's Activity open, though the positive
        // button still opens app settings.
        showAlertDialog(context, content, false);
    }

    public static Application getApplication() {
        return AppContextProvider.getInstance().getContextHolder();
    }

    /**
     * 打开文件
     *
     * @param fileName 文件名
     * @param context  上下文
     */
    public static void openFileWithIntent(String fileName, Context context) {
        // FileUriHelper fills in the data URI and MIME type; AppUtils3.startActivitySafely then
        // launches it, with NEW_TASK so a non-Activity context can start it.
        Intent embed = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        embed.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(fileName);
        FileUriHelper.setFileDataAndType(context, embed,
                StringDecoder.decode(new byte[]{}, new byte[]{}), file, false
        );
        AppUtils3.startActivitySafely(context, embed);
    }

    /**
     * 显示权限询问弹窗
     */
    public static void showPermissionRationale(Activity context, String rationale, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // The positive button answers again(true) and the negative again(false); because the
        // dialog stays cancelable, dismissing it with back or an outside tap calls neither.
        new AlertDialog.Builder(context)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(rationale)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    /**
     * Returns the same ID on every call once one is saved; a new one is generated and committed
     * only while the stored value is empty.
     */
    public static String getOrCreateStoredId() {
        PreferenceStore preferenceStore = PreferenceStore.openLegacyStore(getApplication());

        String buid = preferenceStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(buid)) {
            buid = generateRandomId();
            preferenceStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), buid);
            // Commit right away so a later call, even in a fresh process, reads the saved ID
            // instead of making a different one.
            preferenceStore.commitEditor();
        }
        return buid;
    }

    /**
     * Current epoch milliseconds followed by five random decimal digits, e.g. millis 1234567890123
     * and digits 4,0,2,1,3 give "123456789012340213"; IDs made in the same millisecond differ only
     * in the digits.
     */
    private static String generateRandomId() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            int s = random.nextInt(10);
            sb.append(s);
        }
        return sb.toString();
    }

    public static void shareText(String content, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The chooser gets a null title, so the title string only travels as an extra on the inner
        // intent.
        shareIntent = Intent.createChooser(shareIntent, null);
        // 从Application启动Activity需要新任务栈
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(shareIntent);
    }

    public static boolean hasNotifyPermission() {
        return checkPermissionByRom(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasBackgroundPopPermission() {
        return checkPermissionByRom(getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    /**
     * 显示Alert，确定按钮会打开应用设置
     *
     * @param finish true，点击任一按钮后finish当前Activity
     */
    public static void showAlertDialog(final Context context, String content, final boolean finish) {
        // Builds the title, message and both buttons from the arguments, then shows the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(content);
        // Dismisses, and when finish is true finishes the Activity behind context if ActivityUtils
        // can resolve one.
        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Runs the same dismiss-and-maybe-finish steps as the negative button, then opens this
        // app's settings page.
        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (finish) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Not cancelable, so the dialog closes only through one of its two buttons and every path
        // runs the finish logic.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Maps package name to label for each installed app whose ApplicationInfo lacks FLAG_SYSTEM;
     * it is empty when context is null.
     */
    public static Map<String, String> getNonSystemAppLabels(Context context) {
        Map<String, String> appLabelMap = new HashMap<>();
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    // skip system app
                    continue;
                }
                String packageName = packageInfo.packageName;
                CharSequence name = pm.getApplicationLabel(packages.get(i).applicationInfo);
                // Packages whose label equals their package name are left out of the map.
                if (!name.equals(packageName)) {
                    appLabelMap.put(packageName, String.valueOf(name));
                }
            }
        }
        return appLabelMap;
    }

    /**
     * Resolves op to one of four indexes, reads a value from MediaPropertyStore for it, and
     * returns true or false when that value matches one of two known strings; in every other case,
     * including a disabled flag, it falls back to AppUtils3.isAppInstalled(context, op).
     */
    public static boolean checkPermissionByRom(Context context, String op) {
        if (FeatureFlags.getDeviceInfoEnabled()) {
            int index = -1;
            // The hash code only narrows the candidates; the equals check confirms the match, so
            // an op whose hash collides still ends with index -1.
            switch (op.hashCode()) {
                case -973170826:
                    if (op.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case -69877540:
                    if (op.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                case 1855462465:
                    if (op.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 2049668591:
                    if (op.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            // Indexes 0 to 3 each read a different key pair; any other index yields an empty
            // result.
            String permissionResult;
            switch (index) {
                case 0: {
                    permissionResult = MediaPropertyStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                case 1: {
                    permissionResult = MediaPropertyStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                case 2: {
                    permissionResult = MediaPropertyStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                case 3: {
                    permissionResult = MediaPropertyStore.getInstance().get(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                default:
                    permissionResult = "";
                    break;
            }
            // A value that matches neither string does not decide the answer and drops through to
            // the installed-app check below.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionResult)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionResult)) {
                return false;
            }
        }
        return AppUtils3.isAppInstalled(context, op);
    }
}
