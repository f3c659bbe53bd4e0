/*
 * Static helpers that post a short-lived notification, check whether this app's package is in the
 * foreground or at the top of a task, resolve the current process name, and query or launch
 * packages through PackageManager. Every method takes a Context from the caller and keeps no state
 * between calls. Process-name lookup tries the platform API first, then a per-pid file, then the
 * running-process list, and uses a reflective lookup only when that list is null. Most package
 * queries catch exceptions and return a default such as null, false, zero or an empty string
 * instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils3 {

   
   
    /**
     * Builds a high-priority, auto-cancelling notification and posts it under the app-name tag and
     * a fixed id. It reports the notification to PushAutoTrackHelper, then cancels it from a
     * background thread after about two seconds. Any exception while building or posting is
     * swallowed, so the caller gets no sign of failure.
     */
    public static void showNotification(@DrawableRes int icon, Context context, String title,String description){

        try {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(description)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();

            // The tag and id together identify this notification. Posting again with the same pair
            // replaces the earlier one, and the cancel below must use the same pair to remove it.
            final String NOTIFY_TAG = context.getString(R.string.app_name);
            final int NOTIFY_ID = 65670;
            notificationManager.notify(NOTIFY_TAG, NOTIFY_ID, notification);
            // The tracker receives the same manager, tag, id and notification, so its record
            // matches what was posted.
            PushAutoTrackHelper.onNotify(notificationManager, NOTIFY_TAG, NOTIFY_ID, notification);
            // Remove the notification again after two seconds
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The wait runs on its own thread so the caller is not blocked. If the
                        // sleep is interrupted, the stack trace is printed and the cancel runs at
                        // once.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Rebuilds the tag from the app-name resource and reuses 65670, so it matches
                    // the pair passed to notify.
                    notificationManager.cancel(context.getString(R.string.app_name), 65670);
                }
            }).start();
        } catch (Exception e) {

        }

    }

    /**
     * Returns true as soon as one of up to 50 tasks from getRunningTasks has a top activity in
     * this app's package. An empty list gives false.
     */
    public static boolean isAppOnTop(Context context) {

        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // get the info from the currently running task
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : taskInfo) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for a running process with foreground importance whose name equals this app's main
     * process name from ApplicationInfo. A foreground secondary process of the same app does not
     * count.
     */
    public static boolean isAppInForeground(Context context) {
        //Get Activity manager
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> taskInfo = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : taskInfo) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && info.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first usable name from these sources, in order: Application.getProcessName on
     * API 28 and later, the first line of a file whose path is built around myPid, then the
     * running-process entry with the same pid. A null process list defers to
     * getProcessNameReflect. A list with no matching pid gives null.
     */
    public static String getCurrentProcessName(Context cxt) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String procName = Application.getProcessName();
            if (!TextUtils.isEmpty(procName)) {
                return procName;
            }
        }
        try {
            String path1 = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The path is the decoded prefix, then the numeric pid, then the decoded suffix; for
            // pid 1234 it is prefix + "1234" + suffix.
            String path = path1 + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File cmdlineFile = new File(path);
            BufferedReader reader = new BufferedReader(new FileReader(cmdlineFile));
            // trim strips surrounding whitespace. If the file is empty, readLine returns null and
            // trim throws inside the try, so lookup falls through to the process list.
            String processName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) cxt.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfo = mActivityManager.getRunningAppProcesses();
        if (processInfo != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfo) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        } else {
            return getProcessNameReflect();
        }
        return null;
    }


	/**
	 * Reports success as a boolean. A non-Activity context gets FLAG_ACTIVITY_NEW_TASK because it
	 * has no task of its own to start into; the flag is added to the caller's Intent object. Any
	 * exception is printed and gives false.
	 */
	public static boolean startActivitySafely(Context context, Intent intent) {
        boolean result = true;
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

   
    /**
     * Loads the user-visible label for the package. Returns null when the package is not found or
     * any other failure occurs.
     */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
        }catch (Exception e){
            return null;
        }
        
    }

    /**
     * Loads a class named by a decoded string without initialising it. It calls a declared
     * no-argument method on that class with a null receiver, after making the method accessible,
     * and returns the result only if it is a String. Any Throwable, such as a missing class or
     * method, leads to null.
     */
    public static String getProcessNameReflect(){
	    try {

	        final String clsName = StringDecoder.decode(new byte[]{}, new byte[]{});

	        Class<?> clazz = Class.forName(clsName, false, Application.class.getClassLoader());

	        final String mtdName = StringDecoder.decode(new byte[]{}, new byte[]{});

	        Method declaredMethod = clazz.getDeclaredMethod(mtdName);

	        declaredMethod.setAccessible(true);

	        Object invoke = declaredMethod.invoke(null);

	        if (invoke instanceof String) {

	            return (String) invoke;

	        }

	    } catch (Throwable e) {



	    }

	    return null;

	}

	
	/**
	 * Finds the first of up to 50 running tasks whose top activity belongs to this package and
	 * moves that task to the front with no flags. Does nothing when no task matches.
	 */
	public static void bringAppToFront(Context context){
		final ActivityManager manager = (ActivityManager)
		context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(50);
        for(ActivityManager.RunningTaskInfo info : taskInfo){
        	if(info.topActivity.getPackageName().equals(context.getPackageName())){
				manager.moveTaskToFront(info.id,0);
                break;
        	}
        }		
	}

  
    /**
     * Returns the package's versionName, or the empty string if lookup fails. The result can still
     * be null when the package declares no versionName.
     */
    public static String getVersionName(Context context, String appPackageName) {
        String appVersionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(appPackageName, 0);
            appVersionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appVersionName;
    }

    /**
     * Asks PackageManager for the package's launch intent and starts it. Any exception from the
     * lookup or the start is printed and returns false.
     */
    public static boolean launchApp(Context context, String appPackageName) {
        boolean launchResult = true;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(appPackageName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            launchResult = false;
        }
        return launchResult;
    }

    /**
     * A null context or empty name returns false at once. Otherwise the result is true only when
     * getPackageInfo returns a value; a not-found package or any other failure counts as not
     * installed.
     */
    public static boolean isAppInstalled(Context context, String appPackageName) {
        if (context == null || TextUtils.isEmpty(appPackageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(appPackageName, 0);
        } catch (Exception ignored) {
        }
        return packageInfo !=null;
    }

    /**
     * Returns the integer versionCode, or 0 on any failure, so 0 cannot tell a missing package
     * from a real code of 0.
     */
    public static int getVersionCode(Context context, String appPackageName) {
        int appVersionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(appPackageName, 0);
            appVersionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appVersionCode;
    }

    /**
     * Parses the archive at apkPath and counts it valid only if a non-empty package name comes
     * out. A null archive result, a null applicationInfo or any exception leaves packageURI empty
     * and gives false.
     */
    public static Boolean isApkValid(Context context, String apkPath){
        String packageURI = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                ApplicationInfo appInfo = info.applicationInfo;
                packageURI = appInfo.packageName;
            }
        }catch (Exception e){
        }

        return !TextUtils.isEmpty(packageURI);
    }


    /**
     * Returns null for a null context, an empty name or a package that is not found; otherwise
     * returns the icon loaded through PackageManager.
     */
    public static Drawable getAppIcon(Context context, String appPackageName) {
        if (context == null || TextUtils.isEmpty(appPackageName)) {
            return null;
        }
        PackageManager pManager = context.getPackageManager();
        Drawable appIcon = null;
        try {
            ApplicationInfo appInfo = pManager.getApplicationInfo(appPackageName, 0);
            appIcon = appInfo.loadIcon(pManager);
        } catch (Exception ignored) {

        }
        return appIcon;
    }

    /**
     * Takes up to 10 running tasks and picks the first whose top or base activity is in this
     * package, returning that task's top activity class name. If none match, the index stays 0, so
     * the first task's top activity is returned even if it belongs to another package. Null is
     * returned only for a null or empty list.
     */
    public static String getTopActivityName(Context context){


        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(10);
        String packageName = context.getPackageName();

        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            int cnt = runningTaskInfos.size();
            int runningTaskIndex = 0;
            for (int idx = 0; idx < cnt; ++idx) {
                ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(idx);
                if (runningTaskInfo.topActivity.getPackageName().equals(packageName)
                        || runningTaskInfo.baseActivity.getPackageName().equals(packageName)) {
                    runningTaskIndex = idx;
                    break;
                }
            }
            return runningTaskInfos.get(runningTaskIndex).topActivity.getClassName();
        }


        return null;
    }
}
