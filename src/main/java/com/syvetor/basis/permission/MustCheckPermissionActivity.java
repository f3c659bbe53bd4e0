package com.syvetor.basis.permission;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.Cancellable;
import unnamed.StoragePermissionHelper;

/**
 * A page that needs the storage (and storage + phone state) permissions. {@link StoragePermissionHelper} asks for
 * them and reports here: granted, rationale to show, denied, or denied for good.
 */
public abstract class MustCheckPermissionActivity extends AppCompatActivity {

    /** Storage and phone state are granted. */
    public abstract void checkStorageNeedPermission();

    /** Storage is granted (without phone state). */
    public abstract void checkStorageNotPhoneStateNeedPermission();

    /** The system wants an explanation first; the default goes straight on and asks again. */
    public void onStorageShowRationale(Cancellable request) {
        request.dispose();
    }

    public void onStorageNotPhoneStateShowRationale(Cancellable request) {
        request.dispose();
    }

    public abstract void onStorageDenied();

    public abstract void onStorageNotPhoneStateDenied();

    public abstract void onStorageNeverAskAgain();

    public abstract void onStorageNotPhoneStateNeverAskAgain();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
