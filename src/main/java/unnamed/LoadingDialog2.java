/*
 * Wraps a separate progress dialog inside a Dialog subclass that can also inflate its own layout.
 * onStart and onStop flip a stopped flag, and showIfNotStopped reads it to decide whether to build
 * and show the inner dialog. The inner dialog is created once through ProgressDialogFactory from
 * the stored Activity and reused until the object is dropped. The show and dismiss overrides act
 * on this Dialog itself and catch framework exceptions rather than letting them escape.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog2 extends Dialog {
    /**
     * Log tag for the exceptions caught in dismiss and show.
     */
    private static final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Set true in onStop and false in onStart; it starts false, so showIfNotStopped works even
     * before this dialog has ever been started.
     */
    private boolean stopped;
    public Activity activity;
    /**
     * The inner progress dialog, distinct from this Dialog; showIfNotStopped, isDialogShowing and
     * dismissDialog act on it, not on this.
     */
    public Dialog dialog;
    private int layoutResId;
    public View contentView;

    public LoadingDialog2(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }


    public LoadingDialog2(Context context, int layoutResId) {
        this(context, R.style.SSdkCustomDialog, layoutResId);
    }

    /**
     * The context is cast to Activity, so any non-Activity context throws ClassCastException here.
     * A layoutResId of 0 means onCreate inflates nothing.
     */
    public LoadingDialog2(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        this.activity = (Activity) context;
        this.layoutResId = layoutResId;
    }

    /**
     * While stopped this does nothing. Otherwise it builds the inner dialog on first use and
     * reuses it afterwards, and calls show only when that dialog isn't already showing, so
     * repeated calls don't show it twice.
     */
    public void showIfNotStopped() {
        long time1 = System.currentTimeMillis();
        if (this.stopped) {
            long time2 = System.currentTimeMillis();
            long dt = time2 - time1;
            if (dt > 1711434612373L) {
                System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            if (this.dialog == null) {
                this.dialog = this.createDialog();
            }

            if (!this.isDialogShowing()) {
                this.dialog.show();
            }

            long time2 = System.currentTimeMillis();
            long dt = time2 - time1;
            if (dt > 1711434612373L) {
                System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns false when the inner dialog hasn't been created yet; this Dialog's own isShowing is
     * separate.
     */
    public boolean isDialogShowing() {
        long time1 = System.currentTimeMillis();
        boolean showing = this.dialog != null && this.dialog.isShowing();
        long time2 = System.currentTimeMillis();
        long dt = time2 - time1;
        if (dt > 1711434612373L) {
            System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return showing;
    }

    /**
     * Dismisses only the inner dialog and keeps the reference, so a later showIfNotStopped shows
     * the same instance again.
     */
    public void dismissDialog() {
        long time1 = System.currentTimeMillis();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        long time2 = System.currentTimeMillis();
        long dt = time2 - time1;
        if (dt > 1711434612373L) {
            System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any exception from the framework dismiss is logged and swallowed, so callers need no guard.
     */
    @Override
    public void dismiss() {
        long time1 = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch (Exception e) {
            AppLog.logException(TAG, e);
        }

        long time2 = System.currentTimeMillis();
        long dt = time2 - time1;
        if (dt > 1711434612373L) {
            System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public View getContentView() {
        long time1 = System.currentTimeMillis();
        View view = this.contentView;
        long time2 = System.currentTimeMillis();
        long dt = time2 - time1;
        if (dt > 1711434612373L) {
            System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Builds a new dialog on every call; showIfNotStopped calls it only while the field is null.
     */
    public Dialog createDialog() {
        long time1 = System.currentTimeMillis();
        AlertDialog dialog = ProgressDialogFactory.createProgressDialog(this.activity);
        long time2 = System.currentTimeMillis();
        long dt = time2 - time1;
        if (dt > 1711434612373L) {
            System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long time1 = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Only positive ids are inflated, with no parent; passing the view through setContentView
        // also records it in contentView.
        if (this.layoutResId > 0) {
            this.contentView = LayoutInflater.from(this.getContext()).inflate(this.layoutResId, null);
            this.setContentView(this.contentView);
        }

        long time2 = System.currentTimeMillis();
        long dt = time2 - time1;
        if (dt > 1711434612373L) {
            System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long time1 = System.currentTimeMillis();
        this.stopped = false;
        super.onStart();
        long time2 = System.currentTimeMillis();
        long dt = time2 - time1;
        if (dt > 1711434612373L) {
            System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long time1 = System.currentTimeMillis();
        this.stopped = true;
        super.onStop();
        long time2 = System.currentTimeMillis();
        long dt = time2 - time1;
        if (dt > 1711434612373L) {
            System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long time1 = System.currentTimeMillis();
        boolean result = this.stopped;
        long time2 = System.currentTimeMillis();
        long dt = time2 - time1;
        if (dt > 1711434612373L) {
            System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Keeps contentView in step with the view actually set, so getContentView returns it whether
     * it came from layoutResId or from a caller.
     */
    @Override
    public void setContentView(@NonNull View contentView) {
        long time1 = System.currentTimeMillis();
        super.setContentView(contentView);
        this.contentView = contentView;
        long time2 = System.currentTimeMillis();
        long dt = time2 - time1;
        if (dt > 1711434612373L) {
            System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A failing show is logged only by its message, at debug level, and is not rethrown.
     */
    @Override
    public void show() {
        long time1 = System.currentTimeMillis();

        try {
            super.show();
        } catch (Exception e) {
            AppLog.debug(TAG, e.getMessage());
        }

        long time2 = System.currentTimeMillis();
        long dt = time2 - time1;
        if (dt > 1711434612373L) {
            System.out.println(dt + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
