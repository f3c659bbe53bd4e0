/*
 * Runs the runtime permission flow for two permission sets on a DramaCheckPermissionActivity. Each
 * request either proceeds at once when already granted, hands the activity a rationale object when
 * the system says an explanation is wanted, or asks the system directly. The activity must pass
 * the system's result back through onRequestPermissionsResult, which uses the request code to
 * route it to the granted, denied or never-ask-again callbacks. The rationale objects hold the
 * activity weakly and either re-issue the request or report a denial.
 */
package unnamed;

import permissions.dispatcher.PermissionUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class PermissionRequester {

    /**
     * The checks and the requestPermissions calls use these two arrays, and the getters return the
     * same array instances.
     */
    private static final String[] STORAGE_PERMISSIONS = {};

    private static final String[] PHONE_STATE_PERMISSIONS = {};

    /**
     * Request code for requesting storage permissions.
     */
    private static final int REQUEST_STORAGE = 0;
    /**
     * Request codes must stay distinct, because onRequestPermissionsResult decides which set a
     * result belongs to by them alone.
     */
    private static final int REQUEST_PHONE_STATE = 1;

    private PermissionRequester() {
    }

    /**
     * Granted leads to checkStorageNeedPermission; otherwise the activity gets a StorageRationale
     * to show, or the system dialog opens at once.
     */
    public static void requestStoragePermission(@NonNull DramaCheckPermissionActivity activity) {
        String[] permissions = STORAGE_PERMISSIONS;

        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            // 已经有存储权限
            activity.checkStorageNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                activity.onStorageShowRationale(new StorageRationale(activity));
            } else {
                // 请求权限
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_STORAGE);
            }
        }
    }

    /**
     * Same three-way flow as the storage request, using the phone-state callbacks and
     * REQUEST_PHONE_STATE.
     */
    public static void requestPhoneStatePermission(@NonNull DramaCheckPermissionActivity activity) {
        String[] permissions = PHONE_STATE_PERMISSIONS;

        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            // 已经有权限
            activity.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                activity.onStorageNotPhoneStateShowRationale(new PhoneStateRationale(activity));
            } else {
                // 请求权限
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_PHONE_STATE);
            }
        }
    }

    /**
     * Routes a permission result to the matching activity callback; request codes other than the
     * two known ones are ignored.
     */
    public static void onRequestPermissionsResult(@NonNull DramaCheckPermissionActivity activity,
                                           int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else {
                    // After a denial, a false rationale check means the system will not ask again,
                    // so the never-ask-again callback is used instead of plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStorageDenied();
                    }
                }
                break;
            case REQUEST_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)) {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        activity.onStorageNotPhoneStateDenied();
                    }
                }
            default:
                break;
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    /**
     * Pending phone-state rationale: cancel reports a denial and dispose re-requests the
     * permissions; both do nothing once the activity has been collected.
     */
    public static final class PhoneStateRationale implements Cancellable {

        private final WeakReference<DramaCheckPermissionActivity> activityRef;


        private PhoneStateRationale(@NonNull DramaCheckPermissionActivity activity) {
            // A weak reference lets a rationale left pending after the activity is destroyed not
            // keep that activity in memory.
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void dispose() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // 继续请求权限
            String[] permissions = PermissionRequester.getPhoneStatePermissions();
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PHONE_STATE);
        }
    }


    /**
     * Pending storage rationale with the same cancel and dispose behaviour as PhoneStateRationale,
     * using the storage callbacks and code.
     */
    public static final class StorageRationale implements Cancellable {

        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull DramaCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageDenied();
        }

        @Override
        public void dispose() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // 继续请求权限
            String[] permissions = PermissionRequester.getStoragePermissions();
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_STORAGE);
        }
    }
}
