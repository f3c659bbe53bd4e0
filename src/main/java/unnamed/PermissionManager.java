/*
 * Decides, for one runtime permission, whether to run a caller's granted task at once, run its
 * denied task and show an explanation dialog, or ask the system through the PermissionUtils
 * library. A single lazily built instance holds the last grant and deny times, read from shared
 * preferences when it is built; saveTime writes new times back and refreshes those fields. Before
 * a system request, the tip text goes to a PermissionTipController for delayed display, and each
 * result callback cancels it through clearRecords. The explanation dialog can send the user to a
 * settings screen for this app's package.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

/**
 * 功能：权限管理
 */
public class PermissionManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static PermissionManager instance;
    /**
     * saveRequest schedules a tip through this controller and clearRecords cancels it, so a tip
     * scheduled for one request is cancelled by that request's result.
     */
    private PermissionTipController store;
    // 一天的毫秒数
    private final static int DAY_MILLIS = 1000 * 60 * 60 * 24;
    /**
     * Milliseconds since the epoch, loaded in the constructor; saveTime refreshes it only when its
     * key matches the first key it compares.
     */
    private long lastGrantTime;
    /**
     * requestPermission treats zero as no recorded denial; any other value opens a DAY_MILLIS
     * window (86,400,000 ms, which fits in an int) during which no system request is made.
     */
    private long lastDenyTime;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reads both stored times once, so requestPermission compares against memory instead of
     * reading preferences on every call.
     */
    private PermissionManager() {
        SharedPrefsStore mPrefsStore = new SharedPrefsStore(AppInitializer2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastGrantTime = mPrefsStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDenyTime = mPrefsStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        store = new PermissionTipController();
    }

    public static PermissionManager getInstance() {
        long methodStartTime = System.currentTimeMillis();
        // The unlocked check skips the lock once the instance exists; the check repeated inside
        // the lock stops a thread that was waiting on the lock from building a second instance.
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }

        // The elapsed time is printed only when it exceeds the fixed threshold; the same pattern
        // closes every method and callback below.
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1711434612458L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;

    }


    /**
     * Static bridge to the private dialog method; the onDenied callback calls it with
     * PermissionManager.this as the manager.
     */
    public static void showRationale(
            PermissionManager manager,
            Activity activity,
            String tip
    ) {
        long methodStartTime = System.currentTimeMillis();
        manager.showRationaleDialog(activity, tip);
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1711434612458L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 按系统版本设置用户状态：低于 Android 6.0 为 1，否则为 2
     */
    public void applyPermissionState(
            Context activity
    ) {
        long methodStartTime = System.currentTimeMillis();
        // Runtime permission prompts exist only from Android 6.0 (API 23, M) onward; the Context
        // argument is not used, and only the platform version picks the value passed to
        // scheduleRequest.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdUserState.getInstance().scheduleRequest(1);
            long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
            if (methodExecutionTime > 1711434612458L) {
                System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdUserState.getInstance().scheduleRequest(2);
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1711434612458L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 用于申请权限
    public void requestPermission(
            final Activity activity,
            String tip,
            final Runnable grantedExecutor,
            final Runnable deniedExecutor
    ) {
        // In the first two branches the chosen task runs before this method returns; in the last
        // branch it runs later, from onGranted or onDenied, so callers cannot assume either task
        // has run on return.
        long methodStartTime = System.currentTimeMillis();
        // 权限已经获得，直接执行授权任务
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // Already granted: no time is saved, no tip is scheduled and no library callbacks are
            // registered.
            grantedExecutor.run();
            long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
            if (methodExecutionTime > 1711434612458L) {
                System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null or empty tip is replaced by a fixed default, so both the tip controller and the
        // dialogs get text.
        if (TextUtils.isEmpty(tip)) {
            tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // 用户 24 小时内拒绝过，直接执行拒绝任务并弹出权限说明
        if (lastDenyTime != 0 && System.currentTimeMillis() - lastDenyTime < DAY_MILLIS) {
            // Example: a denial saved 10 hours earlier gives 36,000,000 ms, under 86,400,000, so
            // this branch runs; 25 hours gives 90,000,000 ms and the code goes on to a fresh
            // request. The denied task runs before the dialog is shown.
            AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            deniedExecutor.run();
            showRationaleDialog(activity, tip);
            long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
            if (methodExecutionTime > 1711434612458L) {
                System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 记录当前请求的时间点
        saveTime(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 交给提示控制器处理弹窗文案
        saveRequest(tip);

        // 获取权限
        final String rationale = tip;

        // Taken after saveTime and saveRequest, so the 500 ms window in onDenied is measured from
        // just before the library request starts.
        long requestTime = System.currentTimeMillis();

        // theme makes the library's helper activity full-screen, and request() starts the flow
        // whose outcome arrives in the callbacks below.
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        // again(true) lets the library go on with the system request at its
                        // rationale step; no custom explanation is shown here.
                        long methodStartTime = System.currentTimeMillis();
                        // 继续发起请求
                        shouldRequest.again(true);
                        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                        if (methodExecutionTime > 1711434612458L) {
                            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        long methodStartTime = System.currentTimeMillis();
                        // Cancels the tip scheduled by saveRequest before the granted task runs.
                        clearRecords();
                        grantedExecutor.run();
                        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                        if (methodExecutionTime > 1711434612457L) {
                            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsGranted, List<String> permissionsDeniedForever) {
                        long methodStartTime = System.currentTimeMillis();
                        clearRecords();
                        // A null list and an empty list count the same; the dialog needs both
                        // lists to be non-empty.
                        boolean hasGrantedPermissions = permissionsGranted != null && permissionsGranted.size() > 0;
                        boolean hasDeniedPermissionsForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        // 两个列表均非空且在 500 毫秒内回调时，弹出权限说明
                        if (hasGrantedPermissions
                                && hasDeniedPermissionsForever
                                && System.currentTimeMillis() - requestTime < 500) {
                            // Example: a result 300 ms after requestTime with both lists non-empty
                            // shows the dialog; at 800 ms, or with either list empty, only
                            // deniedExecutor runs. The activity here is the requestPermission
                            // parameter, not the library's helper activity.
                            showRationale(PermissionManager.this, activity, rationale);
                        }
                        // Runs whether or not the dialog was shown; this callback does not call
                        // saveTime, so lastDenyTime is unchanged by it.
                        deniedExecutor.run();
                        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                        if (methodExecutionTime > 1711434612457L) {
                            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).theme(ScreenUtils::setFullScreen).request();
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1711434612458L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only cancels the controller's tip; stored times and in-memory fields are left unchanged.
     */
    public void clearRecords() {
        long methodStartTime = System.currentTimeMillis();
        store.cancelTip();
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1711434612458L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 交给提示控制器处理弹窗文案
    public void saveRequest(String tip) {
        long methodStartTime = System.currentTimeMillis();
        // Only hands the text to the controller; the delay and the display are decided there.
        store.showTipDelayed(tip);
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1711434612458L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // 获取上次调用权限的时间
    public long getLastTime(String key) {
        // Opens the preferences store on every call and reads the key directly, so it also returns
        // values written by saveTime for keys that have no in-memory field.
        long methodStartTime = System.currentTimeMillis();
        SharedPrefsStore store = new SharedPrefsStore(AppInitializer2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long lastTime = store.getLong(key);
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1711434612458L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastTime;
    }

    // 保存最近一次调用权限的时间
    public void saveTime(String key) {
        long methodStartTime = System.currentTimeMillis();
        // One timestamp serves both the stored value and the in-memory field, so the two always
        // match.
        long currentTime = System.currentTimeMillis();
        new SharedPrefsStore(AppInitializer2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(key, currentTime);
        // A key that equals neither compared string is still written to preferences but changes no
        // field.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            this.lastGrantTime = currentTime;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            this.lastDenyTime = currentTime;
        }
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1711434612458L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 弹出权限原因问询
     */
    private void showRationaleDialog(
            final Activity activity,
            String rationale
    ) {
        long methodStartTime = System.currentTimeMillis();
        // Shows the dialog with a fixed first text, the rationale and two actions; the first opens
        // settings, and the second does nothing beyond the timing check.
        new PermissionTipDialog(activity).show(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                rationale,
                new Runnable() {
                    @Override
                    public void run() {
                        long methodStartTime = System.currentTimeMillis();
                        ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The intent uses a fixed action, and its data URI carries this app's
                        // package name, so the opened screen is for this app.
                        Intent mIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
                        mIntent.setData(uri);
                        // FLAG_ACTIVITY_NEW_TASK starts the target screen in a new task instead of
                        // the caller's task.
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(mIntent);
                        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                        if (methodExecutionTime > 1711434612458L) {
                            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        long methodStartTime = System.currentTimeMillis();
                        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
                        if (methodExecutionTime > 1711434612458L) {
                            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        long methodExecutionTime = System.currentTimeMillis() - methodStartTime;
        if (methodExecutionTime > 1711434612458L) {
            System.out.println(methodExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
