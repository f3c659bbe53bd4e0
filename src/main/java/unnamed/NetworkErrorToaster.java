/*
 * Shows a short toast for a failure and returns whether it was a Volley error.
 * showObjectErrorToast and showExceptionToast narrow their argument and call showErrorToast with
 * no fallback text. showErrorToast picks the text by error type, uses a generic network message
 * when that text is blank, and posts the toast to the main thread when called from another thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetworkErrorToaster {

    public static boolean showErrorToast(final Context context, Exception volleyError, String errorTips) {
        long startTime = System.currentTimeMillis();
        // A null context shows nothing and returns false.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1711434612573L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean isNetWorkError = false;
        // Only VolleyError and its subtypes set the true result and replace the caller's
        // errorTips; any other exception keeps the caller's text.
        if (volleyError != null && volleyError instanceof VolleyError) {
            isNetWorkError = true;
            // Tested before the other types so that its own message is used instead of the fixed
            // strings below; a null or blank message is replaced by the check further down.
            if (volleyError instanceof YGServerError) {
                errorTips = volleyError.getMessage();
            } else if (volleyError instanceof TimeoutError) {
                errorTips = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (volleyError instanceof ServerError) {
                errorTips = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (volleyError instanceof ParseError) {
                errorTips = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (volleyError instanceof NetworkError) {
                errorTips = context.getString(R.string.yg_sdk_net_work_error);
            } else if (volleyError instanceof AuthFailureError) {
                // AuthFailureError and any unmatched Volley subtype get the same generic text as
                // NetworkError.
                errorTips = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                errorTips = context.getString(R.string.yg_sdk_net_work_error);
            }
        }
        // Trimming makes whitespace-only text count as empty, so "  " becomes the generic network
        // error string.
        if (errorTips == null || TextUtils.isEmpty(errorTips.trim())) {
            errorTips = context.getString(R.string.yg_sdk_net_work_error);
        }
        // On the main thread the toast is shown at once; otherwise the text is copied into a final
        // local and the toast is posted through ThreadUtils3.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils3.makeToast(context, errorTips, Toast.LENGTH_SHORT).show();
        } else {
            final String tipsToShow = errorTips;
            ThreadUtils3.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtils3.makeToast(context, tipsToShow, Toast.LENGTH_SHORT).show();
                    }
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1711434612573L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNetWorkError;
    }

    public static boolean showObjectErrorToast(Context context, Object error) {
        long startTime = System.currentTimeMillis();
        Exception volleyError = null;
        // null and non-Exception objects become null, so the toast shows the generic message and
        // the method returns false.
        if (error != null && error instanceof Exception) {
            volleyError = (Exception) error;
        }
        boolean result = showErrorToast(context, volleyError, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean showExceptionToast(Context context, Exception volleyError) {
        long startTime = System.currentTimeMillis();
        // No fallback text is passed, so a non-Volley exception shows the generic network message.
        boolean result = showErrorToast(context, volleyError, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1711434612573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
