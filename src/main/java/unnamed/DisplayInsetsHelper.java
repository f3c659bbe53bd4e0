/*
 * Works out whether the display has a cutout and how far content must be inset on each side. On
 * API 28 and later it reads the DisplayCutout from the root WindowInsets of a View or of an
 * Activity's decor view. On older releases it falls back to RomDetector brand checks, each paired
 * with a reflective, system-feature or resource-based probe. The cutout answer and the pre-28
 * inset Rects sit in static caches shared by all callers, with one Rect per display rotation. Each
 * public getSafeInset method checks for a cutout first, returns 0 without one, and otherwise reads
 * one side of the selected Rect.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DisplayInsetsHelper {
    /**
     * Passed as the only Integer argument to the method that hasNotchByMethodName finds.
     */
    private static final int NOTCH_FLAG = 32;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PROPERTY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until a cutout check succeeds; no shown code resets it, so the first definite
     * answer is kept for the life of the process.
     */
    private static Boolean cachedHasCutout = null;
    /**
     * Pre-28 inset Rects, one per rotation: ROTATION_0 and unrecognised values use
     * cachedSafeInsets, 90 uses cachedLeftInsets, 180 uses cachedFlippedInsets and 270 uses
     * cachedRightInsets.
     */
    private static Rect cachedSafeInsets = null;
    private static Rect cachedLeftInsets = null;
    private static Rect cachedFlippedInsets = null;
    private static Rect cachedRightInsets = null;
    /**
     * Holds the array from the reflective size query, or {0, 0} once a lookup has failed; callers
     * read index 1 as an inset size.
     */
    private static int[] cachedSystemDimens = null;
    /**
     * Last secure-setting result seen by computeSafeInsets on hasEmulatorBrand devices;
     * buildLeftInsets and buildRightInsets unbox it, so it must be set before they run.
     */
    private static Boolean cachedFlagEnabled = null;

    public static boolean isAndroidPOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isCutoutCompat(View view) {
        // Only devices that match matchesManufacturer or hasGenericBrand are probed; all other
        // devices report no cutout.
        if (RomDetector.matchesManufacturer() || RomDetector.hasGenericBrand()) {
            return hasCutout(view);
        }
        return false;
    }

    public static boolean hasDisplayCutout(Activity activity) {
        if (cachedHasCutout == null) {
            // On 28 and later, a missing window or decor view returns false without caching
            // anything, so a later call can still decide.
            if (isAndroidPOrLater()) {
                Window window = activity.getWindow();
                if (window == null) {
                    return false;
                }
                View decorView = window.getDecorView();
                if (decorView == null) {
                    return false;
                }
                // If the insets are not available yet, the cache stays null and the next call
                // tries again.
                if (!updateCutoutFlag(decorView)) {
                    return false;
                }
            } else {
                cachedHasCutout = hasNotchByVendor(activity);
            }
        }
        // Comparing the Boolean with true unboxes it; every path that reaches this line has either
        // found the cache set or just set it.
        return cachedHasCutout == true;
    }

    // Returns false while the view is not attached yet (no root insets available).
    @TargetApi(Build.VERSION_CODES.P)
    private static boolean updateCutoutFlag(View view) {
        // Any non-null DisplayCutout counts as a cutout, even one whose safe insets are all zero.
        Object rootInsets = view.getRootWindowInsets();
        if (rootInsets == null) {
            return false;
        }
        WindowInsets insets = (WindowInsets) rootInsets;
        DisplayCutout displayCutout = insets.getDisplayCutout();
        if (displayCutout == null) {
            cachedHasCutout = false;
        } else {
            cachedHasCutout = true;
        }
        return true;
    }

    public static boolean hasCutout(View view) {
        if (cachedHasCutout == null) {
            if (isAndroidPOrLater()) {
                if (!updateCutoutFlag(view)) {
                    return false;
                }
            } else {
                cachedHasCutout = hasNotchByVendor(view.getContext());
            }
        }
        return cachedHasCutout == true;
    }

    public static boolean hasNotchByVendor(Context context) {
        // The brand checks run in this order and the first match decides; a device that matches
        // none reports no notch. Each reflective probe turns its own failures into false.
        if (RomDetector.hasEmulatorBrand()) {
            return queryNotchClass(context);
        }
        if (RomDetector.hasGenericBrand()) {
            return hasNotchByMethodName(context);
        }
        if (RomDetector.matchesBrand()) {
            return hasSystemFeature2(context);
        }
        if (RomDetector.matchesManufacturer()) {
            return hasNotchByProperty(context);
        }
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // getIdentifier returns 0 when no such resource exists, and this method then returns -1
        // instead of using a fallback.
        int id = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (id > 0) {
            return res.getDimensionPixelSize(id);
        }
        return -1;
    }

    public static int getTopCutoutSize(Context context) {
        // A fixed value, 27 passed through DeviceDisplayUtils.dpToPxWithContext, not measured from
        // the display.
        return DeviceDisplayUtils.dpToPxWithContext(context, 27);
    }

    public static int getScreenWidth(Context context) {
        // Also a fixed value, 100 passed through the same helper, whatever the actual display is.
        return DeviceDisplayUtils.dpToPxWithContext(context, 100);
    }

    public static int getStatusBarHeightRes(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (id > 0) {
            return res.getDimensionPixelSize(id);
        }
        // Unlike getStatusBarHeight, a missing resource falls back to DeviceInfoUtil instead of
        // returning -1.
        return DeviceInfoUtil.getStatusBarHeight(context);
    }

    private static Rect getSafeInsets(View view) {
        // On 28 and later a fresh Rect is built on each call and stays all zero if the view is
        // null, detached or has no cutout. Before 28 the cached Rect is returned as a shared
        // instance, so callers must not modify it.
        if (isAndroidPOrLater()) {
            Rect insets = new Rect();
            readSafeInsets(view, insets);
            return insets;
        } else {
            return computeSafeInsets(view.getContext());
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    private static void readSafeInsets(View view, Rect insets) {
        if (view == null) {
            return;
        }
        WindowInsets windowInsets = view.getRootWindowInsets();
        if (windowInsets == null) {
            return;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout != null) {
            // Only a present cutout fills the Rect; otherwise the caller's Rect keeps its zero
            // values.
            insets.set(displayCutout.getSafeInsetLeft(), displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom());
        }
    }

    private static Rect getActivitySafeInsets(Activity activity) {
        if (isAndroidPOrLater()) {
            Rect insets = new Rect();
            // The same reading as getSafeInsets, but taken from the activity's decor view.
            View decorView = activity.getWindow().getDecorView();
            readSafeInsets(decorView, insets);
            return insets;
        } else {
            return computeSafeInsets(activity);
        }
    }

    // Pre-P fallback: vendor-specific insets, cached per display rotation.
    private static Rect computeSafeInsets(Context context) {
        // Only hasEmulatorBrand devices track the secure setting. When the setting differs from
        // the last call, the two landscape caches are dropped, because buildLeftInsets and
        // buildRightInsets read the flag and the portrait builders do not. The first call only
        // records the value.
        if (RomDetector.hasEmulatorBrand()) {
            boolean currentFlag = DeviceDisplayUtils.isSecureSettingOff(context);
            if (cachedFlagEnabled != null) {
                boolean cachedVal = cachedFlagEnabled.booleanValue();
                if (cachedVal != currentFlag) {
                    clearLeftRightCache();
                }
            }
            cachedFlagEnabled = currentFlag;
        }
        // getRotation yields 0 when the display cannot be read, and 0 selects the top-inset Rect
        // below. For example, at ROTATION_270 the right-side Rect is built once and then reused on
        // later calls.
        int rotation = getRotation(context);

        if (rotation == Surface.ROTATION_90) {
            if (cachedLeftInsets == null) {
                cachedLeftInsets = buildLeftInsets(context);
            }
            return cachedLeftInsets;
        } else {
            if (rotation == Surface.ROTATION_180) {
                if (cachedFlippedInsets == null) {
                    cachedFlippedInsets = buildTopBottomInsets(context);
                }
                return cachedFlippedInsets;
            } else {
                if (rotation == Surface.ROTATION_270) {
                    if (cachedRightInsets == null) {
                        cachedRightInsets = buildRightInsets(context);
                    }
                    return cachedRightInsets;
                } else {
                    if (cachedSafeInsets == null) {
                        cachedSafeInsets = buildTopInsets(context);
                    }
                    return cachedSafeInsets;
                }
            }
        }
    }

    private static void clearLeftRightCache() {
        cachedLeftInsets = null;
        cachedRightInsets = null;
    }

    /**
     * Drops only the portrait and upside-down Rects, the counterpart of clearLeftRightCache.
     */
    private static void clearRectCache() {
        cachedSafeInsets = null;
        cachedFlippedInsets = null;
    }

    /**
     * Drops all four rotation Rects so that each one is rebuilt the next time it is needed.
     */
    private static void clearCache() {
        cachedSafeInsets = null;
        cachedLeftInsets = null;
        cachedFlippedInsets = null;
        cachedRightInsets = null;
    }

    private static Rect buildLeftInsets(Context context) {
        Rect rect = new Rect();
        // The brand checks here run generic, brand, emulator, then manufacturer, an order that
        // differs from hasNotchByVendor; if none matches, the Rect stays all zero. At ROTATION_90
        // the inset is placed on the left edge.
        if (RomDetector.hasGenericBrand()) {
            rect.left = getTopCutoutSize(context);
            rect.right = 0;
        } else {
            if (RomDetector.matchesBrand()) {
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
                rect.left = statusBarHeight;
                rect.right = 0;
            } else {
                if (RomDetector.hasEmulatorBrand()) {
                    int inset = 0;
                    // Unboxes cachedFlagEnabled, which computeSafeInsets assigns on this same
                    // brand branch before any builder runs; when the flag is false, the inset
                    // stays 0.
                    if (cachedFlagEnabled) {
                        inset = getScreenSize(context)[1];
                    }
                    rect.left = inset;
                    rect.right = 0;
                } else {
                    if (RomDetector.matchesManufacturer()) {
                        rect.left = getStatusBarHeightRes(context);
                        rect.right = 0;
                    }
                }
            }
        }
        return rect;
    }

    private static Rect buildTopBottomInsets(Context context) {
        Rect rect = new Rect();

        // At ROTATION_180 the same per-brand sizes go into rect.bottom instead of rect.top, and
        // this hasEmulatorBrand branch does not consult cachedFlagEnabled.
        if (RomDetector.hasGenericBrand()) {
            rect.top = 0;
            rect.bottom = getTopCutoutSize(context);
        } else {
            if (RomDetector.matchesBrand()) {
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
                rect.top = 0;
                rect.bottom = statusBarHeight;
            } else {
                if (RomDetector.hasEmulatorBrand()) {
                    int[] dimens = getScreenSize(context);
                    rect.top = 0;
                    rect.bottom = dimens[1];
                } else {
                    if (RomDetector.matchesManufacturer()) {
                        int statusBarHeight = getStatusBarHeightRes(context);
                        rect.top = 0;
                        rect.bottom = statusBarHeight;
                    }
                }
            }
        }

        return rect;
    }

    private static Rect buildRightInsets(Context context) {
        Rect rect = new Rect();

        // Mirror of buildLeftInsets for ROTATION_270: the per-brand size goes into rect.right.
        if (RomDetector.hasGenericBrand()) {
            rect.right = getTopCutoutSize(context);
            rect.left = 0;
        } else {
            if (RomDetector.matchesBrand()) {
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
                rect.right = statusBarHeight;
                rect.left = 0;
            } else {
                if (RomDetector.hasEmulatorBrand()) {
                    int inset = 0;
                    if (cachedFlagEnabled)
                        inset = getScreenSize(context)[1];

                    rect.right = inset;
                    rect.left = 0;
                } else {
                    if (RomDetector.matchesManufacturer()) {
                        rect.right = getStatusBarHeightRes(context);
                        rect.left = 0;
                    }
                }
            }
        }
        return rect;
    }

    private static Rect buildTopInsets(Context context) {
        Rect rect = new Rect();

        // Default orientation: the per-brand size becomes rect.top, and the hasEmulatorBrand
        // branch always uses index 1 of getScreenSize.
        if (RomDetector.hasGenericBrand()) {
            rect.top = getTopCutoutSize(context);
            rect.bottom = 0;
        } else {
            if (RomDetector.matchesBrand()) {
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
                rect.top = statusBarHeight;
                rect.bottom = 0;
            } else {
                if (RomDetector.hasEmulatorBrand()) {
                    int[] dimens = getScreenSize(context);
                    rect.top = dimens[1];
                    rect.bottom = 0;
                } else {
                    if (RomDetector.matchesManufacturer()) {
                        int statusBarHeight = getStatusBarHeightRes(context);
                        rect.top = statusBarHeight;
                        rect.bottom = 0;
                    }
                }
            }
        }

        return rect;
    }

    public static int getSafeInsetTop(View view) {
        // Returns 0 when no cutout is detected, including on 28 and later while the view is not
        // yet attached, so a caller that measures too early gets 0.
        if (!hasCutout(view)) {
            return 0;
        }
        Rect insets = getSafeInsets(view);
        return insets.top;
    }

    public static int getSafeInsetTopActivity(Activity activity) {
        // The Activity variants follow the same pattern but check and read through the decor view
        // of the activity's window.
        if (!hasDisplayCutout(activity)) {
            return 0;
        }
        Rect insets = getActivitySafeInsets(activity);
        return insets.top;
    }

    public static int getSafeInsetBottom(View view) {
        if (!hasCutout(view)) {
            return 0;
        }
        Rect insets = getSafeInsets(view);
        return insets.bottom;
    }

    public static int getSafeInsetBottomActivity(Activity activity) {
        if (!hasDisplayCutout(activity)) {
            return 0;
        }
        Rect insets = getActivitySafeInsets(activity);
        return insets.bottom;
    }

    public static int getSafeInsetLeft(View view) {
        if (!hasCutout(view)) {
            return 0;
        }
        Rect insets = getSafeInsets(view);
        return insets.left;
    }

    public static int getSafeInsetLeftActivity(Activity activity) {
        if (!hasDisplayCutout(activity)) {
            return 0;
        }
        Rect insets = getActivitySafeInsets(activity);
        return insets.left;
    }

    public static int getSafeInsetRight(View view) {
        // Example: before 28, on a hasGenericBrand device at ROTATION_270, this returns the
        // getTopCutoutSize value; at ROTATION_0 it returns 0, because only top is set there.
        if (!hasCutout(view)) {
            return 0;
        }
        Rect insets = getSafeInsets(view);
        return insets.right;
    }

    public static int getSafeInsetRightActivity(Activity activity) {
        if (!hasDisplayCutout(activity)) {
            return 0;
        }
        Rect insets = getActivitySafeInsets(activity);
        return insets.right;
    }

    private static int getRotation(Context context) {
        // A missing service or display falls back to 0, the same value as Surface.ROTATION_0.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        if (display == null) {
            return 0;
        }
        return display.getRotation();
    }

    public static int[] getScreenSize(Context context) {
        if (cachedSystemDimens == null) {
            // The {0, 0} default is stored before the lookup, so a failed lookup is cached and
            // never retried; a successful lookup replaces it with the returned array.
            cachedSystemDimens = new int[]{0, 0};
            try {
                ClassLoader loader = context.getClassLoader();
                Class cls = loader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The Class object is passed as the receiver. A static target ignores it, while an
                // instance target makes the call fail, and that failure is caught below.
                int[] dimens = (int[]) method.invoke(cls);
                cachedSystemDimens = dimens;
            } catch (ClassNotFoundException e) {
                Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (NoSuchMethodException e) {
                Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return cachedSystemDimens;
    }

    public static boolean queryNotchClass(Context context) {
        boolean notch = false;
        try {
            ClassLoader loader = context.getClassLoader();
            Class cls = loader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Any failure leaves notch false, including a null or non-Boolean result. A missing
            // class is logged at info level and other failures at error level.
            Object result = method.invoke(cls);
            notch = ((Boolean) result).booleanValue();
        } catch (ClassNotFoundException e) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchMethodException e) {
            Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return notch;
    }

    public static boolean hasNotchByMethodName(Context context) {
        boolean notch = false;
        try {
            ClassLoader loader = context.getClassLoader();
            Class cls = loader.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method[] methods = cls.getDeclaredMethods();
            if (methods != null) {
                int i = 0;
                // Takes the first declared method whose name matches ignoring case, calls it with
                // NOTCH_FLAG and stops; with no match the answer stays false.
                while (i < methods.length) {
                    Method method = methods[i];
                    String name = method.getName();
                    boolean matches = name.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (matches) {
                        Object result = method.invoke(cls, Integer.valueOf(NOTCH_FLAG));
                        notch = ((Boolean) result).booleanValue();
                        break;
                    } else {
                        i++;
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            Log.i(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return notch;
    }

    public static boolean hasSystemFeature2(Context context) {
        // Answers from the package manager's list of system features, with no reflection involved.
        return context.getPackageManager().hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads an integer through a reflected static (String, int) method, passing PROPERTY_KEY and a
     * default of 0. Only a result of exactly 1 means a notch, so 0, 2 or a failure all give false,
     * and failures print a stack trace.
     */
    @SuppressLint("PrivateApi")
    public static boolean hasNotchByProperty(Context context) {
        boolean property = false;
        boolean enabled;
        try {
            Class cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, Integer.TYPE);
            method.setAccessible(true);
            int result = ((Integer) method.invoke(null, PROPERTY_KEY, Integer.valueOf(0))).intValue();
            if (result == 1) {
                enabled = true;
            } else {
                enabled = false;
            }
            property = enabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return property;
    }
}
