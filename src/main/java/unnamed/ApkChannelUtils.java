/*
 * Reads channel data embedded in the installed APK file, located through
 * ApplicationInfo.sourceDir. getSourceDir is the shared entry point: an empty or unreadable path
 * makes every public method return null, or the given default in getChannelOrDefault. The channel
 * string comes from the RequestParams object returned by ChannelFileReader.readChannelInfo, read
 * through its getUrl method, while single keys come from the map that
 * ChannelFileReader.parseJsonToMap builds from the same file.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 读取多渠道打包时设置进去的 Channel 字段工具类
 */
public final class ApkChannelUtils {

    private ApkChannelUtils() {
    }

    @Nullable
    public static RequestParams getChannelReader(@NonNull Context context) {
        String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }

        return ChannelFileReader.readChannelInfo(new File(sourceDir));
    }

    @Nullable
    private static String getSourceDir(@NonNull Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return info == null ? null : info.sourceDir;
        } catch (Throwable throwable) {
            return null;
        }
    }

    @Nullable
    public static Map<String, String> getChannelMap(@NonNull Context context) {
        String sourceDir = getSourceDir(context);

        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }

        return ChannelFileReader.parseJsonToMap(new File(sourceDir));
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        RequestParams reader = getChannelReader(context);
        // The default is returned only when no reader could be built; a reader whose getUrl is
        // null still yields null.
        return reader == null ? defaultChannel : reader.getUrl();
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        // Passing null as the default means a missing channel comes back as null.
        return getChannelOrDefault(context, null);
    }

    @Nullable
    public static String getChannelValue(@NonNull Context context, @NonNull String key) {
        Map<String, String> channelMap = getChannelMap(context);
        // Null when the APK path or the parsed map is missing, otherwise the map's value for key,
        // which may also be null.
        return channelMap == null ? null : channelMap.get(key);
    }
}
