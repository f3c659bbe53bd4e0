/*
 * Reads channel data from the running app's own APK file. getApkPath resolves the APK location
 * from the application info, and the public methods pass that file to ChannelFileReader, which
 * returns either a RequestParams object or a string map. getChannel and getChannelValue build on
 * those two entry points and fall back to a default or null when no path or data is found. Every
 * method also times itself and prints the elapsed milliseconds only when a fixed limit is
 * exceeded.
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
 * Static-only holder; the private constructor blocks instantiation.
 */
public final class ChannelUtils {
    private ChannelUtils() {
    }

    /**
     * 功能描述：获取渠道相关信息
     *
     * @param context the context
     * @return 渠道信息 channelInfo
     */
    @Nullable
    public static RequestParams getChannelInfo(@NonNull Context context) {
        // Start time for the elapsed check done before each return; the same pattern repeats in
        // every method here.
        long b = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        // An empty or null path means the application info was missing or threw, so there is no
        // file to read and null is returned.
        if (TextUtils.isEmpty(apkPath)) {
            long e = System.currentTimeMillis() - b;
            if (e > 1711434614333L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Callers such as getChannel check this result for null and fall back to their own
        // default.
        RequestParams t = ChannelFileReader.readChannelInfo(new File(apkPath));
        long e = System.currentTimeMillis() - b;
        if (e > 1711434614333L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * 功能描述：获取当前运行app的apk路径全路径
     *
     * @param context a context
     * @return apk路径，例如：/data/app/com.xyz.xyz/base.apk
     */
    @Nullable
    private static String getApkPath(@NonNull Context context) {
        long b = System.currentTimeMillis();
        try {
            // sourceDir of ApplicationInfo is the full path of the installed base APK, which is
            // the file both channel readers parse.
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                long e = System.currentTimeMillis() - b;
                if (e > 1711434614333L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            String t = info.sourceDir;
            long e = System.currentTimeMillis() - b;
            if (e > 1711434614333L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return t;
        } catch (Throwable throwable) {
            // ignore
        }
        // Reached only when getApplicationInfo or reading sourceDir threw; the error is dropped
        // and null is returned, so callers see the same result as a missing path.
        long e = System.currentTimeMillis() - b;
        if (e > 1711434614333L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 功能描述：获取渠道相关信息映射字典
     *
     * @param context the context
     * @return 渠道信息 channelInfo
     */
    @Nullable
    public static Map<String, String> getChannelMap(@NonNull Context context) {
        long b = System.currentTimeMillis();
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            long e = System.currentTimeMillis() - b;
            if (e > 1711434614333L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // Same lookup as getChannelInfo, but the reader yields the channel entries as a key-value
        // map, which getChannelValue uses.
        Map<String, String> t = ChannelFileReader.parseJsonToMap(new File(apkPath));
        long e = System.currentTimeMillis() - b;
        if (e > 1711434614333L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * 获取渠道字符串 code
     *
     * @param context      context
     * @param defaultValue 默认值
     * @return channel string
     */
    @Nullable
    public static String getChannel(@NonNull Context context, @NonNull String defaultValue) {
        long b = System.currentTimeMillis();
        // Reuses getChannelInfo; when there is no APK path or no parsed info, the caller's default
        // is returned instead.
        RequestParams channelInfo = getChannelInfo(context);
        if (channelInfo == null) {
            long e = System.currentTimeMillis() - b;
            if (e > 1711434614333L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }

        // The channel string is taken from the url field of the parsed RequestParams.
        String t = channelInfo.getUrl();
        long e = System.currentTimeMillis() - b;
        if (e > 1711434614333L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * 获取渠道字符串 code
     *
     * @param context context
     * @return channel string
     */
    @Nullable
    public static String getChannel(@NonNull Context context) {
        long b = System.currentTimeMillis();
        // Delegates with a null default, so a missing channel yields null.
        String t = getChannel(context, null);
        long e = System.currentTimeMillis() - b;
        if (e > 1711434614333L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }


    /**
     * 功能描述：根据渠道字典key获取对应的值，如果对应的值不存在，则返回null。
     *
     * @param context the context
     * @param key     the key
     * @return the value for key, null is null
     */
    @Nullable
    public static String getChannelValue(@NonNull Context context, @NonNull String key) {
        long b = System.currentTimeMillis();
        // Parses the channel map afresh on each call; nothing is cached in this class.
        Map<String, String> map = getChannelMap(context);
        if (map == null) {
            long e = System.currentTimeMillis() - b;
            if (e > 1711434614333L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A key absent from the map gives null, the same result as a missing map.
        String t = map.get(key);
        long e = System.currentTimeMillis() - b;
        if (e > 1711434614333L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }
}
