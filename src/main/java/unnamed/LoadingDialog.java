/*
 * Dialog whose content view is inflated from a layout resource at construction and installed in
 * onCreate, with show and dismiss wrapped so exceptions from the base Dialog do not reach callers.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class LoadingDialog extends Dialog {

    private int layoutRes;
    public View contentView;
    private boolean stopped;

    public LoadingDialog(Activity context, int layoutRes) {
        this(context, R.style.customDialog, layoutRes);
    }

    public LoadingDialog(Activity context, int themeResId, int layoutRes) {
        super(context, themeResId);
        this.layoutRes = layoutRes;
        // Inflating here with no parent lets getContentView hand out the view before the dialog is
        // first shown.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutRes, null);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // Set once and never cleared, so isStopped stays true after the first stop.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // Failures of show are logged only while the device-info flag is on; otherwise they
            // are dropped silently.
            if (FeatureFlags.getDeviceInfoEnabled()) {
                AppLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }
}
