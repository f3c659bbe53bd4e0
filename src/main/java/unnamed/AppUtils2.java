/*
 * Static helpers around Android's PackageManager and Context: they look up installed packages
 * (presence, icons, labels, versions, install time), build and start intents, find the current
 * process name through several fallbacks, and build an intent that opens a file through a content
 * or file URI. Nothing is shared between calls except the cached first-install time. Several
 * launching methods pass their intent to startActivitySafely, so a failed launch becomes a false
 * result instead of an exception. Each public method records a start time and, before each return,
 * prints the elapsed milliseconds with a decoded suffix when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless apart from one cached value, so its methods can be called in any order from any
 * component that has a Context.
 */
public class AppUtils2 {

    /**
     * Cached install time of this app in milliseconds; 0 means not loaded yet. Only
     * getFirstInstallTime writes it, and only after a successful lookup, so a failed lookup leaves
     * 0 and the next call tries again.
     */
    private static long firstInstallTime;

    /**
    * 获取外部存储路径
    */
    public static String getExternalStoragePath() {
        // The start time is read on entry so that the elapsed time can be measured at each return
        // point below.
        long start = System.currentTimeMillis();
        // 检查外部存储状态
        if(Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            String ret =  Environment.getExternalStorageDirectory().toString();
            long cost = System.currentTimeMillis() - start;
            // The measured milliseconds are printed only when they exceed this constant; the same
            // check is repeated before every return in the class.
            if (cost > 1711434612593L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        long cost2 = System.currentTimeMillis() - start;
        if (cost2 > 1711434612593L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers get null, not an empty string, when the state does not match, so they must check
        // before building paths on it.
        return null;
    }

    /**
     * 返回activity的icon
     */
    public static Drawable getActivityIcon2(Context context,ComponentName componentName){
        long start = System.currentTimeMillis();
        Drawable icon = null ;
        // Returns null without touching the PackageManager when either argument is null.
        if(context == null || componentName == null){
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434612593L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return icon ;
        }
        try{
            // getActivityIcon throws NameNotFoundException when the component cannot be found; the
            // catch below lets that fall through to the null return.
            icon = context.getPackageManager().getActivityIcon(componentName);
            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1711434612593L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return icon ;
        }catch (Exception w){
            w.printStackTrace();
        }catch (OutOfMemoryError e){
        }
        long cost3 = System.currentTimeMillis() - start;
        if (cost3 > 1711434612593L) {
            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null ;
    }

    /**
     * Returns true when startActivity returns normally and false when it throws any Exception, for
     * example when no activity matches the intent or the context is null. Errors are not caught.
     * startActionActivitySafely, openOwnPackageUri, openPackageUri and startFileIntent launch
     * through this method.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long start = System.currentTimeMillis();
        try {
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            long cost3 = System.currentTimeMillis() - start;
            if (cost3 > 1711434612593L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost2 = System.currentTimeMillis() - start;
        if (cost2 > 1711434612593L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Starts the activity for a decoded action. Unlike startActionActivitySafely, any exception
     * from startActivity reaches the caller.
     */
    public static void startActionActivity(Context context){
        long start = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context such as the
        // application context; without it such a launch throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only checks whether some activity would handle an intent built from a decoded action and a
     * decoded URI; nothing is started.
     */
    public static boolean canResolveUriIntent(Context context) {
        long start = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        boolean ret = intent.resolveActivity(context.getPackageManager()) != null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }



    /**
     * Checks a decoded permission. If it is granted, the screen for a decoded action is opened.
     * Otherwise the permission is requested, but only when the context is an Activity; any other
     * context gets no request and no feedback.
     */
    public static void grantPermissionOrRequest(Context context){
        long start = System.currentTimeMillis();
        String permission = StringDecoder.decode(new byte[]{}, new byte[]{});
        int res = ContextCompat.checkSelfPermission(context,permission);
        if(res == PackageManager.PERMISSION_GRANTED){

            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            if(context instanceof Activity){
                // The user's answer goes to that Activity's onRequestPermissionsResult with
                // request code 1001, so the handler must match that code.
                ActivityCompat.requestPermissions((Activity) context, new String[]{permission},1001);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**获取当前进程名*/
    public static String getCurrentProcessName(Context context) {
        // The name is tried from three sources in turn: the platform API, then a file read by pid,
        // then the running-process list. If the process list is null, the reflection helper is the
        // last resort.
        long start = System.currentTimeMillis();
        // Application.getProcessName exists only from API 28; an empty result there does not stop
        // the search.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long cost2 = System.currentTimeMillis() - start;
                if (cost2 > 1711434612593L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        try {
            // The path is made from a decoded prefix, this process's pid and a decoded suffix, and
            // the trimmed first line of that file is taken as the name.
            String filePath = StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader reader = new BufferedReader(new FileReader(new File(filePath)));
            // If the file is empty, readLine returns null and trim throws; the catch below then
            // moves on to the process list.
            String firstLine = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(firstLine)) {
                long cost3 = System.currentTimeMillis() - start;
                if (cost3 > 1711434612593L) {
                    System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return firstLine;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pid = android.os.Process.myPid();
        ActivityManager.RunningAppProcessInfo info;
        // The service named by the decoded string is cast to ActivityManager. A null process list
        // sends the lookup to getStringViaReflection.
        List list = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        if (list == null) {
            String ret =  getStringViaReflection();
            long cost4 = System.currentTimeMillis() - start;
            if (cost4 > 1711434612593L) {
                System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        Iterator iterator = list.iterator();
        // The loop scans the list until an entry's pid equals ours and returns null if the list
        // runs out first. Example: our pid is 4321 and the list holds pids 100 and 4321, so the
        // second entry's processName is returned.
        do {
            if (!iterator.hasNext()) {
                long cost5 = System.currentTimeMillis() - start;
                if (cost5 > 1711434612593L) {
                    System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            info = (ActivityManager.RunningAppProcessInfo) iterator.next();
        }
        while (info.pid != pid);
        String ret = info.processName;
        long cost5 = System.currentTimeMillis() - start;
        if (cost5 > 1711434612593L) {
            System.out.println(cost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the app's icon resource id from its ApplicationInfo. The result is 0 for null
     * arguments, an unknown package or any failure, and also when the app declares no icon; 0 is
     * never a valid resource id.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long start = System.currentTimeMillis();
        if(context == null || packageName == null){
            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1711434612593L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0 ;
        }
        try{
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            int iconResId = applicationInfo.icon;
            long cost3 = System.currentTimeMillis() - start;
            if (cost3 > 1711434612593L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return iconResId;
        }catch (Exception e){
            e.printStackTrace();
        }catch (OutOfMemoryError e){
        }
        long cost4 = System.currentTimeMillis() - start;
        if (cost4 > 1711434612593L) {
            System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0 ;
    }




    /**
     * result starts as true and only becomes false when the lookup or the launch throws. A package
     * with no launcher entry yields a null intent, which startActivity does not accept, so the
     * catch reports false.
     */
    public static boolean launchPackage(Context context, String packageName){
        long start = System.currentTimeMillis();
        boolean result = true ;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        }catch (Exception e) {
            e.printStackTrace();
            result = false ;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result ;
    }

    /**
     * Returns false for null arguments. getPackageInfo throws when the package is missing; that
     * exception is dropped silently so packageInfo stays null and false is returned.
     */
    public static boolean isPackageInstalled(Context context,String packageName){
        long start = System.currentTimeMillis();
        if(context == null || packageName == null){
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434612593L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false ;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        if (packageInfo == null) {
            long cost3 = System.currentTimeMillis() - start;
            if (cost3 > 1711434612593L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost4 = System.currentTimeMillis() - start;
        if (cost4 > 1711434612593L) {
            System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;

    }

    /**
     * Resolves an explicit intent that carries only the component. The result is true when at
     * least one activity matches, and false when the list is null or empty or the query throws.
     */
    public static boolean isComponentAvailable(Context context, ComponentName componentName) {
        long start = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1711434612593L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(componentName);
                List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 0);
                if (resolveInfo != null) {
                    if (!resolveInfo.isEmpty()) {
                        long cost4 = System.currentTimeMillis() - start;
                        if (cost4 > 1711434612593L) {
                            System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            long cost3 = System.currentTimeMillis() - start;
            if (cost3 > 1711434612593L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }


    /**
     * Loads this app's first-install time once and then serves it from the cache. The first and
     * last-update times are both sent to the debug log.
     */
    public static long getFirstInstallTime(Context ctx){
        long start = System.currentTimeMillis();
        // Any non-zero cached value is returned at once, without a PackageManager call.
        if(firstInstallTime != 0){
            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1711434612593L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime ;
        }
        PackageManager pm = ctx.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(ctx.getPackageName(), 0);
            long installTime = packageInfo.firstInstallTime ;
            long lastUpdateTime = packageInfo.lastUpdateTime ;
            AppLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + installTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastUpdateTime);
            firstInstallTime = installTime ;

        }catch (Exception e){
            // On failure the cache is left untouched, so the return below gives 0 if nothing was
            // cached before.
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime ;
    }

    /**
     * Returns package names of apps without the system flag. The result is null for a null context
     * and otherwise a new list, which may be empty.
     */
    public static List<String> getUserInstalledPackageNames(Context context){
        long start = System.currentTimeMillis();
        if(context == null){
            long cost = System.currentTimeMillis() - start;
            if (cost > 1711434612593L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null ;
        }
        PackageManager packageManager =  context.getPackageManager();
        List<PackageInfo> packageList= packageManager.getInstalledPackages(0);
        List<String> userInstalledPkgNameList = new ArrayList<>();
        for(PackageInfo packageInfo : packageList){
            int appFlag = packageInfo.applicationInfo.flags;
            // FLAG_SYSTEM is bit 0x1. Example: flags 0x1 give a non-zero AND, so the package is
            // skipped; flags 0x0 give zero, so it is kept.
            if((appFlag & ApplicationInfo.FLAG_SYSTEM) == 0){
                userInstalledPkgNameList.add(packageInfo.packageName);
            }
        }
        long cost2 = System.currentTimeMillis() - start;
        if (cost2 > 1711434612593L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInstalledPkgNameList ;
    }

    /**
     * Returns "" rather than null when either argument is null or when loadLabel yields null.
     */
    public static String getAppLabel(Context context, ApplicationInfo info){
        long start = System.currentTimeMillis();
        String name = "";
        if(context == null ||  info == null){
            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1711434612593L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name ;
        }

        CharSequence label = info.loadLabel(context.getPackageManager());
        if(label != null){
            name = label.toString();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name ;
    }

    /**
     * 获取应用的启动Intent
     */
    public static Intent getLaunchIntent(String pkgName,Context mContext){
        // Returns null for null arguments and also when the package has no launchable activity or
        // is not installed, which getLaunchIntentForPackage reports as null.
        long start = System.currentTimeMillis();
        if(pkgName == null || mContext == null){
            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1711434612593L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null ;
        }
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(pkgName);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent ;
    }

    /**
     * The icon is loaded through the package's ApplicationInfo. An unknown package throws inside
     * the try and ends in the null return, as does an OutOfMemoryError.
     */
    public static Drawable getAppIcon(Context context, String pkgName) {
        long start = System.currentTimeMillis();
        Drawable icon = null ;
        if(context == null || pkgName == null){
            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1711434612593L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return icon ;
        }
        try {
            PackageManager manager = context.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(pkgName, 0);
            icon = info.loadIcon(manager);
            long cost3 = System.currentTimeMillis() - start;
            if (cost3 > 1711434612593L) {
                System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return icon;
        } catch (Exception e) {
            e.printStackTrace();
        }catch (OutOfMemoryError e2){
        }
        long cost4 = System.currentTimeMillis() - start;
        if (cost4 > 1711434612593L) {
            System.out.println(cost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Uses an intent with the same decoded action as startActionActivity, but launches through
     * startActivitySafely, so failures are printed and not thrown. The boolean result is
     * discarded.
     */
    public static void startActionActivitySafely(Context context){
        long start = System.currentTimeMillis();
        Intent actionIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setFlags replaces every flag on the intent, unlike addFlags; on this new intent both
        // leave only FLAG_ACTIVITY_NEW_TASK.
        actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, actionIntent);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射调用静态方法获取字符串
     */
    public static String getStringViaReflection() {
        // Loads a class by its decoded name through Application's class loader, without running
        // its static initializer (the false argument). It then invokes a declared no-argument
        // method on it with a null receiver, so that method must be static.
        long start = System.currentTimeMillis();
        String result = null;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible lets a non-public method be invoked; otherwise invoke would throw
            // IllegalAccessException.
            method.setAccessible(true);
            Object value = method.invoke(null);
            // Only a String result is returned; any other type, and any Throwable caught below,
            // leaves null.
            if (value instanceof String) {
                result = (String) value;
            }
        } catch (Throwable e) {
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Tries to open a URI made of a decoded prefix and this app's package name. If no activity
     * resolves it, a second decoded prefix is tried; if that fails too, nothing happens and the
     * caller is not told.
     */
    public static void openOwnPackageUri(Context context){
        long start = System.currentTimeMillis();
        Uri packageUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})+ context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(packageUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        // Resolving first avoids an exception on the launch; the launch still goes through
        // startActivitySafely and its result is ignored.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Only the data is swapped; the action stays the same, and setting the same flag again
            // changes nothing.
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})+ context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns "" when the lookup throws. It can still return null when the package exists but
     * declares no versionName.
     */
    public static String getPackageVersionName(Context context, String packageName) {
        long start = System.currentTimeMillis();
        String versionName = "" ;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName ;

        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName ;
    }

    /**
     * Returns true only when startActivity returns normally for an intent with a decoded action
     * and the parsed URI. A null url or a thrown exception gives false.
     */
    public static boolean openUrl(Context context, String url) {
        long start = System.currentTimeMillis();
        boolean result = false;
        if(url == null){
            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1711434612593L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false ;
        }
        Uri uri = Uri.parse(url);
        if(uri != null) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            // setFlags leaves only FLAG_ACTIVITY_NEW_TASK on the intent, so a non-Activity context
            // can start it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns null for null arguments; otherwise whatever loadIcon yields, without any catch
     * around it.
     */
    public static Drawable getApplicationIcon(Context context, ApplicationInfo info){
        long start = System.currentTimeMillis();
        if(context == null || info == null){
            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1711434612593L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null ;
        }
        Drawable icon =  info.loadIcon(context.getPackageManager());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon ;
    }

    /**
     * Reads the int versionCode field and returns 0 when the lookup throws, so 0 cannot tell a
     * failure from a real code of 0.
     */
    public static int getPackageVersionCode(Context context, String packageName) {
        long start = System.currentTimeMillis();
        int versionCode = 0 ;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode ;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode ;
    }

    /**
     * Always returns an intent with a decoded action. When the context is null or the path is not
     * an existing regular file, the intent comes back with no data or type set.
     */
    public static Intent createFileIntent(final Context context, final File file) {
        long start = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_GRANT_READ_URI_PERMISSION gives the receiving activity read access to the content
        // URI; FLAG_ACTIVITY_NEW_TASK allows a launch from the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (context == null || ! file.exists() ||! file.isFile()) {
            long cost2 = System.currentTimeMillis() - start;
            if (cost2 > 1711434612593L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }

        Uri uri = null;
        // A content URI is used only when both the app's target SDK and the device are at API 24
        // or higher. Example: with targetSdk 23 on an API 30 device, the file URI branch is taken.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus a decoded suffix. It must match a
            // FileProvider declared by this app, and the file must sit under that provider's
            // configured paths, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        } else {
            uri = Uri.fromFile(file);
        }
        // Sets the URI and a decoded MIME type together, because setting the type alone would
        // clear the data and setting the data alone would clear the type.
        intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    /**
     * Same two-step fallback as openOwnPackageUri, but for the given package. A null packageName
     * is joined as the text "null" by string concatenation.
     */
    public static void openPackageUri(Context context, String packageName) {
        long start = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})+packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})+packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any failure, including a null context or an unknown package, is caught and leaves the name
     * as "".
     */
    public static String getAppName(Context context, String packageName){
        long start = System.currentTimeMillis();
        String name = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = null;
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            name = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }


    /**
     * Builds the intent with createFileIntent and launches it from the application context, which
     * works because that intent already carries FLAG_ACTIVITY_NEW_TASK. Returns
     * startActivitySafely's result, which is false when no activity can open the file.
     */
    public static boolean startFileIntent(final Context context, final File file) {
        long start = System.currentTimeMillis();
        Intent intent = createFileIntent(context,file);
        boolean result = startActivitySafely(context.getApplicationContext(),intent);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1711434612593L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


}
