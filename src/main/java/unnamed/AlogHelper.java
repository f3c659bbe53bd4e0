package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.ad.android.alog.Alog;

/** The log writer that {@link LogHandler} hands lines to, and the text forms of what log entries carry. */
public final class AlogHelper {
    public static volatile Alog alog;

    private AlogHelper() {
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("Bundle[");
        for (String key : bundle.keySet()) {
            sb.append(key).append('=').append(bundle.get(key)).append(", ");
        }
        if (!bundle.isEmpty()) {
            sb.setLength(sb.length() - 2);
        }
        return sb.append(']').toString();
    }
}
