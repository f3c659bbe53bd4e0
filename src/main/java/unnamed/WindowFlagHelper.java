/*
 * Window setup helpers for activities. One sets a vendor-specific window flag by reflection on
 * Android 8.0/8.1, another lets layout extend into the display cutout on Android 9 and later, and
 * applyFullscreen runs the cutout step first and the flag step second. The class also caches the
 * status bar height and reads system properties reflectively, falling back to a default on any
 * error.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class WindowFlagHelper {
    public static final int FLAG_LAYOUT_STABLE = 256;
    public static final int FLAG_LAYOUT_FULLSCREEN = 512;
    public static final int FLAG_LAYOUT_HIDE_NAV = 1024;
    /**
     * A value of -1 means not yet measured. The first non-null Activity fixes the height returned
     * to every later caller.
     */
    private static int cachedStatusBarHeight = -1;

    public static void applyWindowFlags(Window window) {
        applyMiuiFlags(window);
    }

    public static void applyLayoutFlags(Activity activity) {
        Window window = activity.getWindow();

        applyNotchMode(window);
    }

    public static void applyMiuiFlags(Window window) {
        // Only for Android 8.0/8.1 on a specific brand and system property value
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            // Both the brand match and the system property value must hold. If reflection fails,
            // the property read returns its default, and the flag is then applied only if that
            // default equals the expected value.
            if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && (invokeSystemProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
                    int darkModeFlag = 768;
                    method.invoke(window, darkModeFlag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void applyMiuiActivityFlags(Activity activity) {
        applyMiuiFlags(activity.getWindow());
    }

    public static int getStatusBarHeight(Activity context) {
        if (context == null) {
            return 0;
        }
        if (cachedStatusBarHeight == -1) {
            // Any result from the helper, including 0, is cached, because only -1 triggers another
            // lookup.
            cachedStatusBarHeight = DisplayInsetsHelper.getSafeInsetTopActivity(context);
        }
        return cachedStatusBarHeight;
    }

    public static void applyNotchMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The edited params take effect only once setAttributes hands them back to the window.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }

    public static boolean hasNotch(Activity activity) {
        return DisplayInsetsHelper.hasDisplayCutout(activity);
    }

    public static void applyFullscreen(Activity activity) {
        applyLayoutFlags(activity);
        applyMiuiActivityFlags(activity);
    }

    private static String invokeSystemProperty(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method get = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);

            // The Class object is passed as the receiver, which reflection ignores for a static
            // method.
            return (String) get.invoke(clazz, key, defaultValue);
        } catch (Exception ignored) {

            ignored.printStackTrace();
        }
        // Reached when the class or method cannot be found or the call throws.
        return defaultValue;

    }
}
