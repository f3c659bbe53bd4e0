/*
 * Decides whether an update should be offered: its version code must be above the installed app's,
 * and the update must be forced or not in the user's ignored-version set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 检测更新
 */
public class UpdateChecker extends Checker {

    // 获取本地版本号
    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException if the package manager cannot find the app's own package
        // name.
        PackageManager manager = context.getPackageManager();
        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
        return info.versionCode;
    }

    @Override
    public boolean check(UpdateInfo updateInfo) throws Exception {
        // For example, with a remote code of 12 and a local code of 10, an unforced update is
        // offered unless "12" is ignored; equal or lower codes never are.
        int localVersionCode = getVersionCode(AppContextHolder3.getInstance().getContext());

        // newer versions are offered when forced or not ignored by the user
        return updateInfo.getVersionCode() > localVersionCode
                && (updateInfo.isForced() || !IgnoredVersionStore.getIgnoredVersions().
                contains(String.valueOf(updateInfo.getVersionCode())));

    }

}
