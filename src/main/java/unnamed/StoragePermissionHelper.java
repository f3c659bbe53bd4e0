/*
 * Drives runtime permission requests for a MustCheckPermissionActivity using PermissionDispatcher
 * utilities and ActivityCompat. Each of the two permission sets has a request method with three
 * outcomes: already granted calls the activity's check method, a rationale case gives the activity
 * a Cancellable rationale object, and otherwise a system request is started. The activity passes
 * results back to onRequestPermissionsResult, which routes them by request code.
 * STORAGE_PHONE_STATE_PERMISSIONS always travels with code 1 and STORAGE_PERMISSIONS with code 0,
 * both in the initial requests and in the rationale retries.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 *<p>
 *     Storage赋予权限Helper类
 *</p>
 *
 */
public final class StoragePermissionHelper {

    /**
     * Requested by requestStoragePermission and StorageRationale, always with request code 0.
     */
    private static final String[] STORAGE_PERMISSIONS =
            {};

    /**
     * Requested by requestStoragePhoneStatePermission and StoragePhoneStateRationale, always with
     * request code 1.
     */
    private static final String[] STORAGE_PHONE_STATE_PERMISSIONS =
            {};

    /**
     * Paired with STORAGE_PHONE_STATE_PERMISSIONS; results with this code go to the NotPhoneState
     * callbacks.
     */
    private static final int REQUEST_CODE_STORAGE = 1;

    /**
     * Paired with STORAGE_PERMISSIONS; results with this code go to the plain storage callbacks.
     */
    private static final int REQUEST_CODE_STORAGE_PHONE_STATE = 0;


    /**
     * All members are static, so the class is never instantiated.
     */
    private StoragePermissionHelper() {
    }

    /**
     * <p>
     *     授权操作
     * </p>
     *
     *
     * @param activity    Activity依赖
     * @param requestCode 授权Code
     * @param grantResults
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity activity, int requestCode,
                                                  int[] grantResults) {
        // Unknown codes fall through the switch and are ignored. For example, with code 1 a full
        // grant calls checkStorageNotPhoneStateNeedPermission, while a denial goes to
        // NeverAskAgain or Denied depending on the rationale check.
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    // After a denial, a false rationale result means Android will no longer show
                    // the prompt, so the activity is told the user chose never to be asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            activity, STORAGE_PHONE_STATE_PERMISSIONS)) {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        activity.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            // Mirrors the code 1 branch using STORAGE_PERMISSIONS and the plain storage callbacks.
            case REQUEST_CODE_STORAGE_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(
                            activity, STORAGE_PERMISSIONS)) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStorageDenied();
                    }
                }
                break;
        }

    }

    /**
     * <p>
     *     获取存储权限
     * </p>
     *
     *
     * @return 权限列表
     */
    public static String[] getStoragePhoneStatePermissions() {
        // Returns the static array itself, not a copy.
        return STORAGE_PHONE_STATE_PERMISSIONS;
    }

    /**
     * <p>
     *     请求存储权限
     * </p>
     *
     *
     * @param activity Activity
     */
    public static void requestStoragePhoneStatePermission(@NonNull MustCheckPermissionActivity activity) {
        // If the permissions are already held, no request is made and the activity's check runs at
        // once.
        if (PermissionUtils.hasSelfPermissions(
                activity, STORAGE_PHONE_STATE_PERMISSIONS)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(
                    activity, STORAGE_PHONE_STATE_PERMISSIONS)) {
                // The activity decides when to show the rationale; the object it gets either
                // cancels or retries the request with the same code.
                activity.onStorageNotPhoneStateShowRationale(
                        new StoragePhoneStateRationale(activity));
            } else {
                // The result arrives later in onRequestPermissionsResult under code 1.
                ActivityCompat.requestPermissions(activity, STORAGE_PHONE_STATE_PERMISSIONS,
                        REQUEST_CODE_STORAGE);
            }
        }
    }

    /**
     * 请求存储权限
     *
     *
     * @param activity Activity
     */
	public static void requestStoragePermission(@NonNull MustCheckPermissionActivity activity) {
        // Same three-way flow as above, for STORAGE_PERMISSIONS with request code 0.
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.checkStorageNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                activity.onStorageShowRationale(new StorageRationale(activity));
            } else {
                ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS,
                        REQUEST_CODE_STORAGE_PHONE_STATE);
            }
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }


    /**
     * Holds the activity only weakly, so a pending rationale does not keep a finished activity
     * alive; both actions do nothing once it has been collected.
     */
    public static final class StorageRationale implements Cancellable {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Cancelling the rationale reports the same outcome as a plain denial.
            activity.onStorageDenied();
        }

        @Override
        public void dispose() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Retries with code 0, so the result reaches the same branch as a direct
            // requestStoragePermission call.
            ActivityCompat.requestPermissions(activity, StoragePermissionHelper.getStoragePermissions(),
                    REQUEST_CODE_STORAGE_PHONE_STATE);
        }


    }

    /**
     * Counterpart of StorageRationale for the phone-state set; it cancels to
     * onStorageNotPhoneStateDenied and retries with code 1.
     */
    public static final class StoragePhoneStateRationale implements Cancellable {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StoragePhoneStateRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void dispose() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Retries with code 1, matching requestStoragePhoneStatePermission so its result is
            // routed to the NotPhoneState callbacks.
            ActivityCompat.requestPermissions(activity, StoragePermissionHelper.getStoragePhoneStatePermissions(),
                    REQUEST_CODE_STORAGE);
        }

    }
}
