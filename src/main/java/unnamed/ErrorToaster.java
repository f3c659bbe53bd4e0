/*
 * Shows a short toast for an error. For a VolleyError the text is chosen by its type and the
 * caller's message is discarded; otherwise the caller's message is used, with a fallback when it
 * is null or blank. On the main thread the toast is shown at once; from any other thread it is
 * posted there. The result tells whether the exception was a VolleyError, not whether a toast
 * appeared; a null context shows nothing and returns false.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

public class ErrorToaster {
    public static boolean showErrorToast(Context context, Exception e, String message) {
        if (context == null) {
            return false;
        }
        boolean isVolleyError;
        // The first matching type wins, so StarbabaServerError is tested before the general Volley
        // types.
        if (e != null && (e instanceof VolleyError)) {
            if (e instanceof StarbabaServerError) {
                // If the server error carries no message, the blank check below replaces it with
                // the fallback text.
                message = ((StarbabaServerError) e).getMessage();
            } else if (e instanceof TimeoutError) {
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (e instanceof ServerError) {
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (e instanceof ParseError) {
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (e instanceof NetworkError) {
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (e instanceof AuthFailureError) {
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                message = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            isVolleyError = true;
        } else {
            isVolleyError = false;
        }
        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        // Comparing the current looper with the main looper detects the UI thread without posting
        // when it is not needed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils3.makeToast(context, message, 0).show();
        } else {
            // The message variable is reassigned above, so it is copied into a final local for the
            // anonymous Runnable to capture.
            final String toastMessage = message;
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Context toastContext = context;
                    if (toastContext != null) {
                        ToastUtils3.makeToast(toastContext, toastMessage, 0).show();
                    }
                }
            });
        }
        return isVolleyError;
    }

    public static boolean showObjectErrorToast(Context context, Object error) {
        // An error that is not an Exception, or is null, becomes a null exception, so the fallback
        // text is shown and false is returned.
        return showErrorToast(context, error != null && (error instanceof Exception) ? (Exception) error : null, null);
    }

    public static boolean showExceptionToast(Context context, Exception e) {
        return showErrorToast(context, e, null);
    }
}
