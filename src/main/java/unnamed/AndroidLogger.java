/*
 * Forwards each callback message both to LoggerProvider and to the Android log at the given
 * priority level.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AndroidLogger implements MessageCallback {
    public static final String DEFAULT_TAG = "NO_TAG";

    @Override
    public void onMessage(int level,
                          @Nullable String tag,
                          @NonNull String message) {
        LoggerProvider.log(message);
        // A null tag is replaced with DEFAULT_TAG before printing.
        Log.println(level, null == tag ? DEFAULT_TAG : tag, message);
    }
}
