package unnamed;

import com.blankj.utilcode.util.AppUtils;

/** The app's own identity that DeviceReporter4 reports: its package name and its version name. */
public final class AppIdentity {
    public static String getPrimaryId() {
        return AppUtils.getAppPackageName();
    }

    public static String getSecondaryId() {
        return AppUtils.getAppVersionName();
    }
}
