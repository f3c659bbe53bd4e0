/*
 * Resolves the app's distribution channel id and caches it in the static channel field. It tries
 * ApkChannelUtils first, then a specially named entry inside the installed APK. If the result is
 * not numeric, it falls back to a MediaPropertyStore value when the device-info flag is on, and
 * finally to the configured default. A separate integer id is kept in default SharedPreferences
 * through setChannel, and getChannel does not read it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
    // 取值为:渠道id
    public static String channel;
    /**
     * Name of the matching APK entry; null means not scanned yet, and "" means scanned with no
     * match.
     */
    private static String zipEntryName;
    private final static String channelKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static int defaultChannelId = AppConfig.DEFAULT_CHANNEL_ID;

    public ChannelUtil() {
    }

    // 读取id
    public static String getChannel(Context context) {
        // Any non-empty cached value is returned directly, without being checked again.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = ApkChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            // The APK is only scanned once per process; readChannelFromApk always leaves
            // zipEntryName non-null, so the split is safe.
            if (zipEntryName == null) {
                readChannelFromApk(context);
            }
            String[] values = zipEntryName.split(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            channel = "";
            // The id is the second piece of the entry name; a name that does not split into two or
            // more pieces yields "", which then fails the number check.
            if (values.length >= 2) {
                channel = values[1];
            }
        }
        // 渠道不是数字时使用备用值
        try {
            // Only used as a check: a non-numeric or empty channel, such as "", throws and goes to
            // the fallbacks.
            Integer.parseInt(channel);
        } catch (Exception e) {
            if ((FeatureFlags.getDeviceInfoEnabled())) {
                channel = MediaPropertyStore.getInstance().get(StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
            }
            if (TextUtils.isEmpty(channel)) {
                // Used when both the APK lookup and the property store give nothing, so getChannel
                // never returns an empty string.
                channel = String.valueOf(defaultChannelId);
            }
        }
        return channel;
    }

    /**
     * Reads the id stored by saveChannelId, or the default if none was saved.
     */
    private static int getSavedChannelId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(channelKey, defaultChannelId);
    }

    public static void setChannel(Context context, int channelId) {
        // -1 means that no id was given, so the default id is stored instead.
        if (channelId == -1) {
            saveChannelId(context, defaultChannelId);
        } else {
            saveChannelId(context, channelId);
        }
    }

    private static void saveChannelId(Context context, int channelId) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(channelKey, channelId);
        // apply writes to disk asynchronously and does not report failure.
        editor.apply();
    }

    /**
     * Scans every entry in the installed APK file; if several names match the prefix, the last one
     * wins. An entry containing the marker string throws, which stops the scan and is only
     * printed, keeping any match found before it.
     */
    private static synchronized void readChannelFromApk(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        String startWith = StringDecoder.decode(new byte[]{},
                new byte[]{});
        ZipFile file = null;
        try {
            file = new ZipFile(sourceDir);
            final Enumeration<? extends ZipEntry> enumeration = file.entries();
            while (enumeration.hasMoreElements()) {
                String entryName = enumeration.nextElement().getName();
                if (entryName.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    if (entryName.startsWith(startWith)) {
                        zipEntryName = entryName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != file)
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            // Guarantees non-null, so getChannel does not rescan or split null.
            if (null == zipEntryName)
                zipEntryName = "";
        }
    }
}
