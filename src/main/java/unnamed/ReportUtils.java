/*
 * Fills an AdReportHub.Builder with report fields and builds request ids through static helpers.
 * addContentConfig and addSceneConfig copy fields from a ContentConfig or a SceneConfig.
 * addDeviceInfo gathers app, OS, network, package and screen data using the application Context
 * held by AppInitializer2. generateRequestId hashes device and time values into an id. Each helper
 * measures its own run with System.currentTimeMillis and prints the elapsed time only when it
 * passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

/**
 * 上报工具
 *
 */
public final class ReportUtils {

    /**
     * Throwing here stops instantiation of this static-only class, including through reflection.
     */
    private ReportUtils () {
        throw new RuntimeException (ReportUtils.class.getSimpleName () + StringDecoder.decode (new byte[] {}, new byte[] {}));
    }

    /**
     * Writes nine content fields into the builder in one chain, so contentConfig must be non-null;
     * the channel id is converted to text with String.valueOf before it is stored.
     */
    public static void addContentConfig (AdReportHub.Builder builder, ContentConfig contentConfig) {
        final long time = System.currentTimeMillis();
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), contentConfig.contentPosId)
        .put (StringDecoder.decode (new byte[] {}, new byte[] {}), contentConfig.contentPosName)
        .put (StringDecoder.decode (new byte[] {}, new byte[] {}), contentConfig.type)
        .put (StringDecoder.decode (new byte[] {}, new byte[] {}), contentConfig.stgId)
        .put (StringDecoder.decode (new byte[] {}, new byte[] {}), contentConfig.platform)
        .put (StringDecoder.decode (new byte[] {}, new byte[] {}), contentConfig.sourceId)
        .put (StringDecoder.decode (new byte[] {}, new byte[] {}), String.valueOf (contentConfig.getChannelId ()))
        .put (StringDecoder.decode (new byte[] {}, new byte[] {}), contentConfig.adPosId)
        .put (StringDecoder.decode (new byte[] {}, new byte[] {}), contentConfig.getSessionId ());
        // Elapsed wall-clock milliseconds for the chain; the message below is printed only when
        // this value exceeds the constant.
        long endTime = System.currentTimeMillis () - time;
        if (endTime > 1711434617432L) {
            System.out.println (endTime + StringDecoder.decode (new byte[] {}, new byte[] {}));
        }
    }

    public static void addDeviceInfo (AdReportHub.Builder builder) {
        final long time = System.currentTimeMillis ();
        // Every lookup below uses this application Context; a null Context fails at the
        // getResources call, which sits outside any try.
        Context context = AppInitializer2.getApplication ();
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), AppInitializer2.getAppVersion ());
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), ComponentRegistry.get (AdSdkProvider.class).getSdkName ());
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), 3001);
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), StringDecoder.decode (new byte[] {}, new byte[] {}));
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), StringDecoder.decode (new byte[] {}, new byte[] {}));
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}),
                TextUtils.isEmpty (Build.VERSION.RELEASE) ? StringDecoder.decode (new byte[] {}, new byte[] {}) : Build.VERSION.RELEASE.trim ());
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}),
                TextUtils.isEmpty (Build.MODEL) ? StringDecoder.decode (new byte[] {}, new byte[] {}) : Build.MODEL.trim ());
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), NetworkNameHelper.getNetworkName (context));
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), StringDecoder.decode (new byte[] {}, new byte[] {}));
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), 3001);
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), StringDecoder.decode (new byte[] {}, new byte[] {}));
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), Boolean.TRUE);
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), DeviceReporter4.getManufacturer ());
        // The package lookup has its own try, so a failure skips only versionCode and versionName;
        // the exception goes to Logger5 and the remaining fields are still added.
        try {
            PackageInfo packageInfo = context.getPackageManager ().getPackageInfo (context.getPackageName (), 0);
            builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), packageInfo.versionCode);
            builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), packageInfo.versionName);
        } catch (Exception e) {
            Logger5.reportException (e);
        }
        // 1. 物理分辨率优先
        DisplayMetrics metrics = context.getResources ().getDisplayMetrics ();
        // Starts from the DisplayMetrics sizes, which the real display size replaces below when
        // the API allows it.
        int lineWidth = metrics.widthPixels;
        int lineHeight = metrics.heightPixels;
        try {
            // Any exception from here on, such as a failed service lookup, jumps to the catch,
            // which stores whichever width and height were set last.
            WindowManager windowManager = (WindowManager) context.getSystemService (StringDecoder.decode (new byte[] {}, new byte[] {}));
            Display display = windowManager.getDefaultDisplay ();
            int rotation = display.getRotation ();
            // 获取物理宽/高
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // getRealSize needs API 17, so on older releases the DisplayMetrics values stay in
                // place.
                Point size = new Point ();
                display.getRealSize (size);
                lineWidth = size.x;
                lineHeight = size.y;
            }
            // The rotation and both sizes are passed to DeviceReporter4, whose two helpers produce
            // the value stored under each of these two keys.
            builder.put (StringDecoder.decode (new byte[] {76, 94, 102, 75, 83, 66, 81, 85, 86, 107, 68, 80, 92, 68, 88}, new byte[] {}), DeviceReporter4.selectIfOtherThanZeroOrTwo (rotation, lineWidth, lineHeight));
            builder.put (StringDecoder.decode (new byte[] {76, 94, 102, 75, 83, 66, 81, 85, 86, 107, 91, 92, 81, 87, 88, 64}, new byte[] {}), DeviceReporter4.selectIfZeroOrTwo (rotation, lineWidth, lineHeight));
        } catch (Exception e) {
            // 获取失败时回退为 DisplayMetrics 的宽高
            builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), lineWidth);
            // If getRealSize succeeded but a later put threw, these are the real sizes rather than
            // the DisplayMetrics ones, because lineWidth and lineHeight were already overwritten.
            builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), lineHeight);
        }
        // The Android ID is stored only when it is non-empty, so a report can lack this field.
        String androidId = DeviceInfo3.readAndroidId (context);
        if (!TextUtils.isEmpty (androidId)) {
            builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), androidId);
        }
        long endTime = System.currentTimeMillis () - time;
        if (endTime > 1711434617432L) {
            System.out.println (endTime + StringDecoder.decode (new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Copies six SceneConfig values into the builder through its getters, so config must be
     * non-null.
     */
    public static void addSceneConfig (AdReportHub.Builder builder, SceneConfig config) {
        final long time = System.currentTimeMillis ();
        builder.put (StringDecoder.decode (new byte[] {}, new byte[] {}), config.getId ())
                .put (StringDecoder.decode (new byte[] {}, new byte[] {}), config.getSceneId ())
                .put (StringDecoder.decode (new byte[] {}, new byte[] {}), config.getPlaceId ())
                .put (StringDecoder.decode (new byte[] {}, new byte[] {}), config.getAdId ())
                .put (StringDecoder.decode (new byte[] {}, new byte[] {}), config.getAdInsertId ())
                .put (StringDecoder.decode (new byte[] {}, new byte[] {}), config.getPlatformName ());

        long endTime = System.currentTimeMillis () - time;
        if (endTime > 1711434617432L) {
            System.out.println (endTime + StringDecoder.decode (new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the HashUtils hex digest of the Android ID, a random UUID, the wall-clock time and
     * the elapsed nanoseconds joined into one string. Two calls in the same millisecond still
     * differ through the UUID and the nanosecond counter, and a null Android ID is joined as the
     * text "null".
     */
    public static String generateRequestId () {
        final long time = System.currentTimeMillis ();
        String requestId = HashUtils.digestHex (DeviceInfo3.readAndroidId (AppInitializer2.getApplication ()) + UUID.randomUUID () + System.currentTimeMillis () + SystemClock.elapsedRealtimeNanos ());
        long endTime = System.currentTimeMillis () - time;
        if (endTime > 1711434617432L) {
            System.out.println (endTime + StringDecoder.decode (new byte[] {}, new byte[] {}));
        }
        return requestId;
    }

}
