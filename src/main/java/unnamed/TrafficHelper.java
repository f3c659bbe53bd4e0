/*
 * Adds up the bytes this app received and sent on one network type within a time window, using the
 * NetworkStatsManager summary. The app's uid is looked up once and cached in a shared static.
 * Usage is read only on SDK 23 to 27 with READ_PHONE_STATE granted, and in any other case the
 * method returns 0.
 */
package unnamed;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class TrafficHelper {
    /**
     * A value of -1 means the uid is not yet resolved. Once PackageManager supplies it, it stays
     * set for the rest of the process.
     */
    public static volatile int appUid = -1;

    public static boolean hasPhoneStatePermission() {
        // LOLLIPOP_MR1 is 22 and P is 28, so only SDK 23 through 27 pass this check.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.P && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(SdkGlobals.appContext, "android.permission.READ_PHONE_STATE");
    }

    public static long queryTrafficBytes(@NonNull Context context, long startTimeMillis, long endTimeMillis, int networkType) {
        if (!hasPhoneStatePermission()) {
            return 0L;
        }
        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getApplicationContext().getSystemService("netstats");
        if (networkStatsManager == null) {
            return 0L;
        }
        NetworkStats networkStats = null;
        long rx = 0;
        long tx = 0;
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        try {
            // If querySummary throws, networkStats stays null, the loop is skipped, and the method
            // returns 0.
            networkStats = networkStatsManager.querySummary(networkType, null, startTimeMillis, endTimeMillis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        while (networkStats != null && networkStats.hasNextBucket()) {
            networkStats.getNextBucket(bucket);
            int uid = bucket.getUid();
            // The uid lookup repeats on each bucket until it succeeds, so a failed package lookup
            // is retried rather than cached.
            if (appUid == -1) {
                PackageManager packageManager = context.getApplicationContext().getPackageManager();
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                    if (packageInfo != null) {
                        appUid = packageInfo.applicationInfo.uid;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Only buckets owned by this app count. For example, matching buckets of 100 rx/40 tx
            // and 10 rx/5 tx return 155.
            if (appUid == uid) {
                rx += bucket.getRxBytes();
                tx += bucket.getTxBytes();
            }
        }
        if (networkStats != null)
            networkStats.close();
        return rx + tx;
    }
}
