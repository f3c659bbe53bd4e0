/*
 * Static helpers around the Bugly CrashReport library: test crash triggers, reporting of caught
 * exceptions, and initialization. Initialization reads the current process name from a file named
 * after its pid, then fills a UserStrategy with device id, model, channel, formatted version and
 * package. It allows uploads only when that name equals the package name or cannot be read. A
 * caller-supplied callback is adapted so it can add extra key-value data to each crash report. The
 * Bugly app id comes from the manifest meta-data.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class DeviceReporter2
{

    /**
     * Deliberately provokes a Bugly test ANR so that reporting can be checked end to end.
     */
    public static void triggerAnrCrash()
    {
        CrashReport.testANRCrash();
    }

    /**
     * 读取指定pid对应的进程名
     */
    public static String readProcessName(int pid)
    {
        // Declared outside the try so the finally block can close it on every path.
        BufferedReader reader = null;

        try
        {
            String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{});

            reader = new BufferedReader(new FileReader(fileName));
            String processName = reader.readLine();
            // readLine returns null for an empty file, so only a non-empty line is trimmed.
            if (!TextUtils.isEmpty(processName))
            {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable e)
        {
            // Any failure, such as a missing or unreadable file, is printed and the method returns
            // null.
            e.printStackTrace();
        } finally
        {
            try
            {
                if (reader != null)
                {
                    reader.close();
                }
            } catch (IOException e1)
            {
                e1.printStackTrace();
            }
        }
        return null;
    }

    public static void triggerJavaCrash()
    {
        CrashReport.testJavaCrash();
    }


    /**
     * Lets the caller attach extra data to each crash report. initCrashReport wraps it in Bugly's
     * own callback.
     */
    public interface CrashHandleCallback
    {
        /**
         * 构建crash报告中附加上报的数据。
         *
         * @param crashType     crash报告类型。
         * @param errorType     错误类型。
         * @param errorMessage  错误信息。
         * @param stackTrace    堆栈信息。
         * @return 返回待上报的Map数组。
         */
        Map<String, String> buildCrashExtras(int crashType, String errorType, String errorMessage, String stackTrace);
    }

    public static void reportCaughtException(Throwable e)
    {
        CrashReport.postCatchedException(e);
    }

    public static void initCrashReport(
            final Context context, String channel, String deviceId, String model, String versionName, String build, boolean test,
            final CrashHandleCallback crashCallback)
    {
        try
        {
            final String packageName = context.getPackageName();
            String processName = readProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Uploading is enabled only for the process whose name equals the package name, or
            // when the name could not be read, so secondary processes do not upload.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));

            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(model);
            strategy.setAppChannel(channel);
            // versionName and build are combined by a two-argument format pattern.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName, build));
            strategy.setAppPackageName(packageName);

            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback()
            {
                // Synchronized, so crashes on different threads reach the callback one at a time.
                // crashCallback must be non-null or this throws while a crash is being handled.
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack)
                {
                    return crashCallback.buildCrashExtras(crashType, errorType, errorMessage, errorStack);
                }
            });

            // Any exception from here on, including NameNotFoundException or missing meta-data, is
            // caught below, and crash reporting then stays uninitialized.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The app id is read from manifest meta-data, and test is passed as Bugly's debug
            // flag.
            CrashReport.initCrashReport(context, appInfo.metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), test, strategy);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * @return 返回应用的版本名称。
     */
    public static String getVersionName(Context context)
    {
        PackageInfo packageInfo;
        try
        {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns null when no PackageInfo comes back and "" when the package is not found, so
            // callers must handle both empty results.
            return packageInfo == null ? null : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Deliberately provokes a Bugly native test crash.
     */
    public static void triggerNativeCrash()
    {
        CrashReport.testNativeCrash();
    }
}
