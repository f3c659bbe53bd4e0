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
    public static boolean showErrorToast(Context context, Exception e, String str) {
        if (context == null) {
            return false;
        }
        boolean z;
        if (e != null && (e instanceof VolleyError)) {
            if (e instanceof StarbabaServerError) {
                str = ((StarbabaServerError) e).getMessage();
            } else if (e instanceof TimeoutError) {
                str = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (e instanceof ServerError) {
                str = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (e instanceof ParseError) {
                str = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (e instanceof NetworkError) {
                str = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (e instanceof AuthFailureError) {
                str = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                str = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            z = true;
        } else {
            z = false;
        }
        if (str == null || TextUtils.isEmpty(str.trim())) {
            str = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils3.makeToast(context, str, 0).show();
        } else {
            final String str2 = str;
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Context toastContext = context;
                    if (toastContext != null) {
                        ToastUtils3.makeToast(toastContext, str2, 0).show();
                    }
                }
            });
        }
        return z;
    }

    public static boolean showObjectErrorToast(Context context, Object obj) {
        return showErrorToast(context, obj != null && (obj instanceof Exception) ? (Exception) obj : null, null);
    }

    public static boolean showExceptionToast(Context context, Exception e) {
        return showErrorToast(context, e, null);
    }
}
