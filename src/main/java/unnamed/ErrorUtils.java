/*
 * Static helpers that turn failures into user-facing errors. toVolleyError maps an exception to a
 * YGServerError with a fixed negative code by exception type, passes a YGServerError through
 * unchanged, and returns null for cancellation. withDefaultError replaces a null or network-type
 * VolleyError with a localized message taken from the application context of the ContentOptions
 * module. The two fallback getters pick one of two texts by comparing the AdService cache size
 * with DeviceInfoHelper.MODE_NONE.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

/**
 * 异常工具类
 *
 */
public final class ErrorUtils {

    /**
     * Throws so the class can never be instantiated, even reflectively.
     */
    private ErrorUtils() {
        throw new RuntimeException(ErrorUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 将服务器返回的异常信息或者 {@link Exception} 转为 {@link VolleyError} 类型。
     *
     */
    @Nullable
    public static VolleyError toVolleyError(Exception e) {
        long performanceStartTime = System.currentTimeMillis();
        try {

            // The branches are tested in order. ConnectException is a SocketException, so it takes
            // the -11110003 branch before reaching -11110005. A null e matches no instanceof test
            // and falls through to -11110001.
            VolleyError error;
            if (e instanceof YGServerError) {
                error = (VolleyError) e;
            } else if (e instanceof JSONException) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                error = new YGServerError();
                ((YGServerError) error).setErrorCode(-11110002);
                ((YGServerError) error).setMessage(str);
            } else if (e instanceof ConnectException) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                error = new YGServerError();
                ((YGServerError) error).setErrorCode(-11110003);
                ((YGServerError) error).setMessage(str);
            } else if (e instanceof SocketTimeoutException) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                error = new YGServerError();
                ((YGServerError) error).setErrorCode(-11110004);
                ((YGServerError) error).setMessage(str);
            } else if (e instanceof CancellationException) {
                // Cancellation gives null, so callers must handle a null result.
                error = null;
            } else if (e instanceof UnknownHostException || e instanceof UnknownServiceException || e instanceof SocketException) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                error = new YGServerError();
                ((YGServerError) error).setErrorCode(-11110005);
                ((YGServerError) error).setMessage(str);
            } else {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                error = new YGServerError();
                ((YGServerError) error).setErrorCode(-11110001);
                ((YGServerError) error).setMessage(str);
            }

            return error;
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617430L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    public static String getFallbackTitle() {
        long performanceStartTime = System.currentTimeMillis();
        try {
            // The registry must return an AdService; the cache size only chooses which of the two
            // texts is returned.
            int adCacheSize = ComponentRegistry.get(AdService.class).getAdCacheSize();
            if (adCacheSize == DeviceInfoHelper.MODE_NONE) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617430L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    public static String getFallbackMessage() {
        long performanceStartTime = System.currentTimeMillis();
        try {
            // This uses the same cache-size test as getFallbackTitle, so the title and message
            // always come from matching branches.
            int adCacheSize = ComponentRegistry.get(AdService.class).getAdCacheSize();
            if (adCacheSize == DeviceInfoHelper.MODE_NONE) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617430L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * 如果错误为空则返回默认的错误文本，或者显示无网络、网络错误等。
     *
     */
    @NonNull
    public static VolleyError withDefaultError(VolleyError e) {
        long performanceStartTime = System.currentTimeMillis();
        try {
            // The context is fetched before e is inspected, so the module is needed even when e is
            // returned unchanged.
            ContentOptions module = ModuleRegistry.getModule(ContentOptions.class);
            Context context = module.getApplicationContent();

            if (e == null) {
                e = new VolleyError(context.getString(R.string.content_sdk_error_message));
            } else if (e instanceof NoConnectionError) {
                e = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
            } else if (e instanceof NetworkError) {
                e = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
            }

            return e;
        } finally {
            long est = System.currentTimeMillis() - performanceStartTime;
            if (est > 1711434617430L) {
                System.out.println(est + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
