/*
 * Checks whether this app's notifications are enabled and opens a system screen where the user can
 * change that. The check picks its method by SDK level: below 4.4 it always returns true, on 4.4
 * to 6.x it calls an AppOpsManager method by reflection, and on 7.0 and above it uses
 * NotificationManagerCompat. The settings launcher tests the device model first and then the SDK
 * level to choose the intent action and its data or extras. The reflection names and all other
 * text values are resolved once per call site or at class initialization.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionUtil {

    // 反射调用的方法名与字段名
    private static final String reflectMethodName = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Resolved once at class initialization, like the method name above. It names a static int
     * field on AppOpsManager whose value is the op code passed to the reflected method.
     */
    private static final String reflectFieldName = StringDecoder.decode(new byte[]{},new byte[]{});

    /////////////////////////////////////////////////////////////////////////////////////
    // 通知权限检查:
    /////////////////////////////////////////////////////////////////////////////////////

    /**
     * 检查通知权限
     *
     * @param context 上下文，用于获取包名、系统服务
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long callStart = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // 4.4以下直接返回true
            long cost = System.currentTimeMillis() - callStart;
            if (cost > 1711434612366L){
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) { // 4.4 - 7.0
            // The cast sits outside the try block, so a service that is not an AppOpsManager
            // throws instead of returning false.
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            // The uid and the package name identify this app to the op check.
            int uid = appInfo.uid;
            boolean innerBooleanValue;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                // The method must take (int, int, String) to match this lookup; any other
                // signature throws and ends in the catch below.
                Method checkOpNoThrowMethod = appOpsClass.getMethod(reflectMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opValue = appOpsClass.getDeclaredField(reflectFieldName);
                // Field.get ignores its argument only for a static field. For an instance field
                // this call throws and the check reports false.
                int value = (int) opValue.get(Integer.class);
                Object innerBooleanObject = checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
                // The result is unboxed to int, and only MODE_ALLOWED counts as enabled; any other
                // mode gives false.
                innerBooleanValue = ((int) innerBooleanObject == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                // Any reflection failure, whether a missing member, denied access or a non-int
                // result, is printed and reported as disabled rather than thrown.
                e.printStackTrace();
                long localCost = System.currentTimeMillis() - callStart;
                if (localCost > 1711434612366L){
                    System.out.println(localCost + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
            }
            long cost = System.currentTimeMillis() - callStart;
            if (cost > 1711434612366L){
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return innerBooleanValue;
        } else {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            // Reached only on API 24 and above, where the compat call reads the system's per-app
            // notification setting directly.
            boolean flag = notificationManagerCompat.areNotificationsEnabled();
            long cost = System.currentTimeMillis() - callStart;
            if (cost > 1711434612366L){
                System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return flag;
            // Android 7.0 以上的系统可直接调用此方法
        }
    }

    /**
     * 跳转到系统设置页面
     */
    public static void openNotificationSettings(Context context) {
        long callStart = System.currentTimeMillis();
        Intent intent = new Intent();
        // The context may not be an Activity, and starting an activity from a non-activity context
        // requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes before every SDK branch, so a matching device uses the package-URI
        // form even on 8.0 and above.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{},new byte[]{}));
            // The URI carries this app's package name as its scheme-specific part, with no
            // fragment.
            Uri origin = Uri.fromParts(StringDecoder.decode(new byte[]{},new byte[]{}), context.getPackageName(), null);
            intent.setData(origin);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android 8.0 及以上
            intent.setAction(StringDecoder.decode(new byte[]{},new byte[]{}));
            // The package name and uid are passed as extras under decoded keys rather than as URI
            // data.
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // android 5.1-7.1
            intent.setAction(StringDecoder.decode(new byte[]{},new byte[]{}));
            // This branch covers API 22 to 25: the condition is greater than LOLLIPOP (21), and
            // API 26 and above was already taken by the previous branch.
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), context.getApplicationInfo().uid);
        } else {
            // 其他
            intent.setAction(StringDecoder.decode(new byte[]{},new byte[]{}));
            Uri packageUri = Uri.fromParts(StringDecoder.decode(new byte[]{},new byte[]{}), context.getPackageName(), null);
            intent.setData(packageUri);
        }
        // If no activity handles the chosen intent, startActivity throws
        // ActivityNotFoundException, which this method does not catch.
        context.startActivity(intent);
        long cost = System.currentTimeMillis() - callStart;
        if (cost > 1711434612366L){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static boolean isTargetModel() {
        long callStart = System.currentTimeMillis();
        // An exact, case-sensitive comparison with Build.MODEL. Calling equals on the constant
        // means a null model just gives false.
        boolean innerBooleanValue = StringDecoder.decode(new byte[]{},new byte[]{}).equals(Build.MODEL);
        long cost = System.currentTimeMillis() - callStart;
        if (cost > 1711434612366L){
            System.out.println(cost + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return innerBooleanValue;
    }
}
