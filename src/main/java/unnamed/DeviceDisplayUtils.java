/*
 * Static helpers that report screen and window geometry, convert between px, dp and sp, and read
 * system settings, installed features, locale and network state for the running device. The height
 * and width methods share one path: computeScreenSize reads the default display's metrics, then
 * overwrites them with results from reflected Display methods and getRealSize where those calls
 * succeed. The adjusted-size methods then subtract status-bar or inset sizes from that result,
 * depending on orientation, cutout and RomDetector checks. Settings keys and the system density
 * are fixed once in the static initializer. hasAnySystemFeature keeps its first answer in a static
 * field for the rest of the process.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceDisplayUtils {
    /**
     * Settings key names, each set once in the static block; the settings queries below pass them
     * to Settings.Secure or Settings.Global.
     */
    private static final String settingKey;
    private static final String secureFlagKey;
    private static final String secureSettingKey;
    private static final String globalSettingKey;
    private static final String globalFlagKey;
    /**
     * Read from Resources.getSystem(), so it reflects the system display rather than any Context's
     * resources; dpToPx and pxToDp use it without a Context.
     */
    public static final float density;
    /**
     * Null until hasAnySystemFeature first runs, after which it holds that call's combined result.
     */
    private static Boolean cachedFeatureCheck;
    
    /**
     * Starts from the resources' display height and adds the navigation bar resource height only
     * when RomDetector.matchesManufacturer() holds and the global flag setting is non-zero, e.g.
     * 2160 + 126 = 2286. If the resource is absent, the helper returns -1 and that is added as is.
     */
    public static int getFullScreenHeight(final Context context) {
        final int heightPixels = getDisplayMetrics2(context).heightPixels;
        if (RomDetector.matchesManufacturer() && isGlobalSettingEnabled(context)) {
            return heightPixels + getNavigationBarResHeight(context);
        }
        return heightPixels;
    }
    
    /**
     * A missing setting reads as the default 0, so it also counts as off.
     */
    public static boolean isSecureSettingOff(final Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), DeviceDisplayUtils.secureSettingKey, 0) == 0;
    }
    
    public static float getScaledDensity(final Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }
    
    /**
     * Any non-Activity context counts as not full screen; for an Activity, true unless the
     * FLAG_FULLSCREEN bit is set in the window attributes.
     */
    public static boolean isNotFullScreen(final Context context) {
        return !(context instanceof Activity) || (((Activity)context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
    
    /**
     * Uses the first configured locale on API 24 and later, the single legacy locale field before
     * that, and compares country codes case-insensitively.
     */
    public static boolean isSpecificCountry(final Context context) {
        final Configuration configuration = context.getResources().getConfiguration();
        return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? configuration.getLocales().get(0) : configuration.locale).getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    
    /**
     * Returns the real screen width (index 0), reduced only in landscape (orientation 2). Without
     * a cutout, on RomDetector.hasBrandMarker() devices below API 26 it subtracts twice the status
     * bar height, e.g. 2340 - 2 * 80 = 2180. With a cutout, on RomDetector.hasEmulatorBrand()
     * devices whose secure setting is non-zero, it subtracts index 1 of
     * DisplayInsetsHelper.getScreenSize.
     */
    public static int getNavAdjustedHeight(final Context context, final boolean hasCutout) {
        final int screenWidth = getRealScreenSize(context)[0];
        final int landscape = (context.getResources().getConfiguration().orientation != 2) ? 0 : 1;
        if (!hasCutout) {
            return (landscape != 0 && RomDetector.hasBrandMarker() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) ? (screenWidth - StatusBarUtil.getStatusBarHeight(context) * 2) : screenWidth;
        }
        return (landscape != 0 && RomDetector.hasEmulatorBrand() && !isSecureSettingOff(context)) ? (screenWidth - DisplayInsetsHelper.getScreenSize(context)[1]) : screenWidth;
    }
    
    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
    
    @SuppressLint({ "MissingPermission" })
    public static boolean isNetworkAvailable(final Context context) {
        return ((ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).getActiveNetworkInfo() != null;
    }
    
    /**
     * Real screen height, trimmed in portrait by the rule in getContentHeightInternal.
     */
    public static int getActivityContentHeight(final Activity activity) {
        return getContentHeightInternal((Context)activity, DisplayInsetsHelper.hasDisplayCutout(activity));
    }
    
    /**
     * Adding 0.5 before the int cast rounds halves up for positive values, e.g. scaledDensity 2.75
     * and 14 sp give 38.5 + 0.5, which becomes 39.
     */
    public static int spToPx(final Context context, final int sp) {
        return (int)(getScaledDensity(context) * sp + 0.5);
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingOff(final Context context) {
        return Settings.Global.getInt(context.getContentResolver(), DeviceDisplayUtils.globalSettingKey, 0) == 0;
    }
    
    /**
     * Uses the system density, e.g. 300 px at density 3.0 gives 100 dp.
     */
    public static int pxToDp(final float px) {
        return (int)(px / DeviceDisplayUtils.density + 0.5f);
    }
    
    /**
     * Zero when the device has a permanent menu key or a back key. A resource height of 0 is
     * returned as is, because only the -1 not-found marker triggers the fallback.
     */
    public static int getNavigationBarHeight(final Context context) {
        if (!hasNoHardwareKeys(context)) {
            return 0;
        }
        final int navigationBarResHeight = getNavigationBarResHeight(context);
        if (navigationBarResHeight >= 0) {
            return navigationBarResHeight;
        }
        // No resource value: derive it from the real screen height minus the usable height
        return getRealScreenSize(context)[1] - getFullScreenHeight(context);
    }
    
    /**
     * Uses the system density, e.g. 16 dp at 2.625 gives 42.0 + 0.5, which becomes 42.
     */
    public static int dpToPx(final int dp) {
        return (int)(dp * DeviceDisplayUtils.density + 0.5f);
    }
    
    /**
     * Divides by the context's scaledDensity and rounds, e.g. 42 px at 3.0 gives 14 sp.
     */
    public static int pxToSp(final Context context, final int px) {
        return (int)(px / getScaledDensity(context) + 0.5);
    }
    
    /**
     * True only when the setting exists and is non-zero.
     */
    public static boolean isSecureFlagEnabled(final Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), DeviceDisplayUtils.secureFlagKey, 0) != 0;
    }
    
    /**
     * Tests the same FLAG_FULLSCREEN bit as isNotFullScreen, but requires an Activity.
     */
    public static boolean isFullScreen(final Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
    
    /**
     * Always needs the reflected flag; on RomDetector.hasGenericBrand() devices it also needs the
     * secure flag setting. The reflection runs again on every call.
     */
    public static boolean isReflectedFeatureEnabled(final Context context) {
        return isReflectionFlagSet() && (!RomDetector.hasGenericBrand() || isSecureFlagEnabled(context));
    }
    
    /**
     * Below API 11 this always returns true, on API 11 to 13 always false, and from API 14 it asks
     * ViewConfiguration.
     */
    public static boolean hasMenuKey(final Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && ViewConfiguration.get(context).hasPermanentMenuKey();
    }
    
    /**
     * The first call queries two features and stores whether either one is present; every later
     * call ignores its context and returns the stored value.
     */
    public static final boolean hasAnySystemFeature(final Context context) {
        if (DeviceDisplayUtils.cachedFeatureCheck == null) {
            final PackageManager packageManager = context.getPackageManager();
            final boolean systemFeature = packageManager.hasSystemFeature(StringDecoder.decode(new byte[] {}, new byte[] {}));
            final boolean systemFeature2 = packageManager.hasSystemFeature(StringDecoder.decode(new byte[] {}, new byte[] {}));
            DeviceDisplayUtils.cachedFeatureCheck = (systemFeature || systemFeature2);
        }
        return DeviceDisplayUtils.cachedFeatureCheck;
    }
    
    public static boolean matchesExternalStorageState() {
        // The constant is the receiver, so a null storage state gives false instead of throwing.
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(Environment.getExternalStorageState());
    }
    
    public static boolean isGlobalSettingEnabled(final Context context) {
        // True only when the global flag setting exists and is non-zero.
        return Settings.Global.getInt(context.getContentResolver(), DeviceDisplayUtils.globalFlagKey, 0) != 0;
    }
    
    public static int getScreenWidth(final Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }
    
    // Calls a static accessor on a class looked up by name, then a boolean getter on the returned object
    private static boolean isReflectionFlagSet() {
        // Stays false if any step throws: a missing class or method, a null accessor result
        // (getClass then throws), a null or non-Boolean getter result. Such exceptions are printed
        // and swallowed.
        boolean booleanValue = false;
        try {
            final Method declaredMethod = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {})).getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), new Class[0]);
            // setAccessible lets the call reach non-public methods.
            declaredMethod.setAccessible(true);
            final Object invoke = declaredMethod.invoke(null, new Object[0]);
            final Method declaredMethod2 = invoke.getClass().getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), new Class[0]);
            declaredMethod2.setAccessible(true);
            booleanValue = (Boolean)declaredMethod2.invoke(invoke, new Object[0]);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return booleanValue;
    }
    
    public static int getActionBarHeight(final Context context) {
        final TypedValue typedValue = new TypedValue();
        // Returns 0 when the theme does not define actionBarSize; otherwise the dimension is
        // converted with the current display metrics.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
    
    private static int getNavigationBarResHeight(final Context context) {
        // getIdentifier returns 0 when nothing matches, so only a positive id is read.
        final int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        // -1 marks "not found" so callers can tell it apart from a real height of 0;
        // getNavigationBarHeight depends on this.
        return -1;
    }
    
    /**
     * Uses the context's density, which can differ from the system density used by dpToPx.
     */
    public static int dpToPxWithContext(final Context context, final int dp) {
        return (int)(dp * getDensity(context) + 0.5);
    }
    
    public static boolean hasNoHardwareKeys(final Context context) {
        // Key code 4 is KeyEvent.KEYCODE_BACK.
        return !ViewConfiguration.get(context).hasPermanentMenuKey() && !KeyCharacterMap.deviceHasKey(4);
    }
    
    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which becomes false.
     */
    public static boolean isPackageInstalled(final Context context, final String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        }
        catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }
    
    /**
     * Returns the width-based value from getNavAdjustedHeight, with the cutout test taken from the
     * view.
     */
    public static int getViewScreenHeight(final View view) {
        return getNavAdjustedHeight(view.getContext(), DisplayInsetsHelper.hasCutout(view));
    }
    
    /**
     * Each call builds a new array: index 0 is width, index 1 is height.
     */
    public static int[] getRealScreenSize(final Context context) {
        return computeScreenSize(context);
    }
    
    public static int getActivityNavAdjustedHeight(final Activity activity) {
        return getNavAdjustedHeight((Context)activity, DisplayInsetsHelper.hasDisplayCutout(activity));
    }
    
    public static DisplayMetrics getDisplayMetrics2(final Context context) {
        return context.getResources().getDisplayMetrics();
    }
    
    /**
     * On a manufacturer match, looks the dimension up by resource name. Otherwise it reads a
     * resource id from a field of a class found by name. Returns 0 when the id is not positive or
     * when any reflective step throws.
     */
    public static int getSystemDimensionSize(final Context context) {
        if (RomDetector.matchesManufacturer()) {
            final int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (identifier > 0) {
                return context.getResources().getDimensionPixelSize(identifier);
            }
        }
        else {
            try {
                // Read the resource id from a field of a class looked up by name
                final Class<?> forName = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Field.get is called with this instance; newInstance throws without an accessible
                // no-argument constructor, which ends in the 0 result.
                final Object instance = forName.newInstance();
                // toString then parseInt accepts any field whose string form is an integer.
                final int resourceId = Integer.parseInt(forName.getField(StringDecoder.decode(new byte[] {}, new byte[] {})).get(instance).toString());
                if (resourceId > 0) {
                    return context.getResources().getDimensionPixelSize(resourceId);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return 0;
    }
    
    /**
     * Three stages run in order, each overwriting the previous width and height when it succeeds.
     * Any failure silently keeps the earlier values.
     */
    private static int[] computeScreenSize(final Context context) {
        final int[] array = new int[2];
        final Display defaultDisplay = ((WindowManager)context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}))).getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        try {
            // If this call succeeds but the next throws, the width is updated while the height
            // stays from the metrics.
            widthPixels = (Integer)Display.class.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), (Class<?>[])new Class[0]).invoke(defaultDisplay, new Object[0]);
            heightPixels = (Integer)Display.class.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), (Class<?>[])new Class[0]).invoke(defaultDisplay, new Object[0]);
        }
        catch (Exception ex) {}
        // getRealSize needs API 17. The point is copied only when both getRealSize and the
        // reflected call with the same point return normally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                final Point point = new Point();
                defaultDisplay.getRealSize(point);
                Display.class.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), Point.class).invoke(defaultDisplay, point);
                widthPixels = point.x;
                heightPixels = point.y;
            }
            catch (Exception ex2) {}
        }
        array[0] = widthPixels;
        array[1] = heightPixels;
        return array;
    }
    
    /**
     * Adds FLAG_LAYOUT_NO_LIMITS and then FLAG_FULLSCREEN; disableFullScreen clears them in
     * reverse order.
     */
    public static void enableFullScreen(final Activity activity) {
        final Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    
    /**
     * Per-context density, used by the WithContext conversions.
     */
    public static float getDensity(final Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
    
    public static void disableFullScreen(final Activity activity) {
        final Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    
    /**
     * Real screen height; in portrait (orientation 1), without a cutout, on
     * RomDetector.hasBrandMarker() devices below API 26 it subtracts twice the status bar height,
     * e.g. 2400 - 2 * 90 = 2220.
     */
    private static int getContentHeightInternal(final Context context, final boolean hasCutout) {
        final int screenHeight = getRealScreenSize(context)[1];
        final int portrait = (context.getResources().getConfiguration().orientation == 1) ? 1 : 0;
        if (!hasCutout && portrait != 0 && RomDetector.hasBrandMarker() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return screenHeight - StatusBarUtil.getStatusBarHeight(context) * 2;
        }
        return screenHeight;
    }
    
    /**
     * For example, 300 px at density 2.0 gives 150 dp.
     */
    public static int pxToDpWithContext(final Context context, final int px) {
        return (int)(px / getDensity(context) + 0.5);
    }
    
    public static String getLocaleString(final Context context) {
        // Picks the first configured locale on API 24 and later, the legacy field before that,
        // then joins language and country around a StringDecoder separator.
        final Locale locale = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? context.getResources().getConfiguration().getLocales().get(0) : context.getResources().getConfiguration().locale;
        return locale.getLanguage() + StringDecoder.decode(new byte[] {}, new byte[] {}) + locale.getCountry();
    }
    
    public static int getViewContentHeight(final View view) {
        return getContentHeightInternal(view.getContext(), DisplayInsetsHelper.hasCutout(view));
    }
    
    static {
        settingKey = StringDecoder.decode(new byte[0], new byte[0]);
        secureFlagKey = StringDecoder.decode(new byte[0], new byte[0]);
        secureSettingKey = StringDecoder.decode(new byte[0], new byte[0]);
        globalSettingKey = StringDecoder.decode(new byte[0], new byte[0]);
        globalFlagKey = StringDecoder.decode(new byte[0], new byte[0]);
        density = Resources.getSystem().getDisplayMetrics().density;
        DeviceDisplayUtils.cachedFeatureCheck = null;
    }
}
