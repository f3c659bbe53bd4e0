/*
 * Shows a permission statement screen and asks for storage and, depending on the API level and
 * AppSettings, phone-state permission. A caller passes a callback to requestPermission, which
 * stores it in a static field and starts the activity. Runtime results go through
 * PermissionRequester to the annotated handlers below, and each handler ends in rejectAndFinish or
 * allowAndFinish, which finish the activity and notify the callback. A denial time saved in
 * PreferenceStore stops the screen from reappearing for 24 hours, and needRequestPermission
 * combines that check with the current grant state. There are two parallel handler sets, one for
 * storage plus phone state and one for storage alone, and EventReporter3 records each stage and
 * result.
 */
package com.syvetor.drama.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityOrientationFixer;
import unnamed.AppActionHelper;
import unnamed.AppSettings;
import unnamed.Cancellable;
import unnamed.EventReporter3;
import unnamed.PermissionRequester;
import unnamed.PreferenceStore;
import unnamed.StringDecoder;

/**
 * Marks the activity for PermissionsDispatcher, which routes permission outcomes to the methods
 * annotated below.
 */
@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Each outcome path ends by calling exactly one of these methods through rejectAndFinish or
     * allowAndFinish.
     */
    public interface PermissionCallback {
        void onRejected();
        void onGranted();
    }

    /**
     * Set by requestPermission and read when the activity ends; a later request replaces the
     * earlier callback.
     */
    public static PermissionCallback mDramaPermissionCallback = null;

    private static boolean hasDenied() {
        // A missing key gives 0, so the elapsed time is the whole current epoch time, far more
        // than a day, and the method returns false.
        long lastDeniedTimeMillis = PreferenceStore.openLegacyStore(AppActionHelper.getApplication())
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // The window is 1000*60*60*24 = 86,400,000 ms; a denial 23 hours ago returns true, and one
        // 25 hours ago returns false.
        return System.currentTimeMillis() - lastDeniedTimeMillis < (1000L * 60 * 60 * 24); // 24小时内曾拒绝过
    }

    private static void saveDenied() {
        PreferenceStore store = PreferenceStore.openLegacyStore(AppActionHelper.getApplication());
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // The timestamp only persists after this commit.
        store.commitEditor();
    }

    public static boolean needRequestPermission(Context context) {
        // True only when permissions are still missing and there has been no denial in the last 24
        // hours.
        return !hasPermission(context) && !hasDenied();
    }

    public static boolean hasPermission(Context context) {
        // Two permissions are checked when phone state is not needed, and three otherwise.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 检查存储权限
    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 检查PhoneState权限
    public static boolean hasPhoneStatePermission() {
        boolean b = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + b;

        return b;
    }

    // 无需申请PhoneState权限
    private static boolean isNotNeedImeiPermission() {
        // False only below API 29 (Q) when AppSettings holds a custom value. For example, API 28
        // with a custom value gives false, so phone state is also required.
        boolean b = !(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && AppSettings.getInstance().hasCustomValue());
        if (b) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return b;
    }

    public static void requestPermission(PermissionCallback permissionCallback) {
        mDramaPermissionCallback = permissionCallback;
        // The activity is started from the application context through ActivityUtils.
        ActivityUtils.startActivity(new Intent(AppActionHelper.getApplication(), DramaCheckPermissionActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);

        // 24小时内拒绝过权限申请，就不再弹窗
        if (hasDenied()) {
            // Rejects before any layout is set, so the callback gets onRejected without the screen
            // appearing.
            rejectAndFinish();
            return;
        }

        setContentView(R.layout.gz_drama_permission_statement);

        ((TextView)findViewById(R.id.tv_title)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        TextView permStorageTv = findViewById(R.id.permission_storage);
        SpannableString spanStr = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds the first 5 characters; the decoded text must be at least 5 characters long, or
        // setSpan throws.
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permStorageTv.setText(spanStr);

        TextView permPhoneStateTv = findViewById(R.id.permission_phonestate);
        SpannableString spanStr1 = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds the first 8 characters, so this text needs at least 8 characters.
        spanStr1.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        permPhoneStateTv.setText(spanStr1);
        // The phone-state explanation is hidden on this branch, and the request made differs from
        // the one made in the else branch.
        if (isNotNeedImeiPermission()) {
            permPhoneStateTv.setVisibility(View.GONE);
            PermissionRequester.requestPhoneStatePermission(this);
            EventReporter3.reportFiftyPingA();
        }else{
            PermissionRequester.requestStoragePermission(this);
            EventReporter3.reportFiftyPingA();
            EventReporter3.reportIdleStage();
        }
    }
    @Override
    public void finish(){
        // Reported before super.finish on every finish, including the early 24-hour rejection.
        EventReporter3.reportForeground(true);

        super.finish();

        // 不要动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the grant results to PermissionRequester, which calls the matching annotated
        // handler.
        PermissionRequester.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        // On this success path both reporters receive true, then the callback's onGranted runs.
        EventReporter3.reportOrientation(true);
        EventReporter3.reportNetworkState(true);
        allowAndFinish();
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        EventReporter3.reportOrientation(true);
        allowAndFinish();
    }

    /**
     * 用户拒绝权限
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        // Saving the denial starts the 24-hour suppression; the never-ask-again handlers do not
        // save it.
        saveDenied();
        // Reports the actual grant state of each group, since storage and phone state can be
        // granted separately.
        EventReporter3.reportOrientation(hasStoragePermission());
        EventReporter3.reportNetworkState(hasPhoneStatePermission());
        rejectAndFinish();
    }
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        // The storage-only path always reports false here.
        EventReporter3.reportOrientation(false);
        rejectAndFinish();
    }

    /**
     * 表示用户点了拒绝并且不再提示按钮，或者系统默认不允许申请的时回调
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        // Reports real grant state without recording a denial time, so hasDenied stays unaffected.
        EventReporter3.reportOrientation(hasStoragePermission());
        EventReporter3.reportNetworkState(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        EventReporter3.reportOrientation(false);
        rejectAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final Cancellable request) {
        // No rationale is shown; the pending request is disposed straight away.
        request.dispose();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final Cancellable request) {
        request.dispose();
    }

    public void rejectAndFinish() {
        // finish runs before the callback, so the caller is notified while this activity is
        // already finishing.
        finish();
        if (null != mDramaPermissionCallback){
            mDramaPermissionCallback.onRejected();
        }
    }

    public void allowAndFinish() {
        finish();
        if (null != mDramaPermissionCallback){
            mDramaPermissionCallback.onGranted();
        }
    }
}
