/*
 * Makes the status bar transparent or coloured and switches its icons dark across Android versions
 * and ROM variants, keeping what it learns in static fields. setStatusBarColor uses RomDetector
 * checks to choose between the translucent flag and an explicit colour. On Android P and later it
 * also lets content extend into a display cutout, waiting for the decor view to attach if needed.
 * detectAndApplyDarkMode probes setMiuiDarkMode, then setFlymeDarkMode, then the Marshmallow
 * light-status-bar flag, and stores the first that works in detectedMode. setStatusBarDarkMode
 * reverts with that same technique, so it does nothing before detection. The status bar height and
 * a View field value are also loaded once and cached.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * -1 means no scale was set. When a scale is set, the fallback height is statusBarScale * 25
     * rounded; for example, 3.0 gives 75 px.
     */
    public static float statusBarScale = -1;
    public static float navBarScale = -1;

    private static final int DEFAULT_BAR_HEIGHT_DP = 25;

    private static final int MODE_DEFAULT = 0;
    private static final int MODE_MIUI = 1;
    private static final int MODE_FLYME = 2;
    private static final int MODE_MARSHMALLOW = 3;

    /**
     * -1 marks the height as not loaded yet. getStatusBarHeight loads it on first use, and later
     * calls return the cached value even for a different Context.
     */
    private static int statusBarHeight = -1;
    /**
     * Stays MODE_DEFAULT until detectAndApplyDarkMode succeeds with one technique. After that,
     * both dark-mode entry points use only that technique.
     */
    private static int detectedMode = MODE_DEFAULT;
    /**
     * Stays null until findSystemFieldValue reads a matching int field. A failed lookup leaves it
     * null, so the search runs again on the next call.
     */
    private static Integer cachedNavBarHeight;

    /**
     * True on a build-prop ROM below Android M; otherwise true when any of the four RomDetector
     * build checks matches. detectAndApplyDarkMode tries setMiuiDarkMode only when this holds.
     */
    private static boolean supportsDarkStatusBar() {
        boolean isCustomRom = RomDetector.hasBuildProp();
        if (isCustomRom && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return RomDetector.hasDevKeys() || RomDetector.hasUnsignedBuild() || RomDetector.hasOfficialTags() || RomDetector.hasTestKeys();
    }

    /**
     * Anything below API 19 is rejected. From API 26 up the result is always true; below 26 it is
     * true only when RomDetector.hasBrandMarker is false.
     */
    private static boolean isStatusBarSupported() {
        int version = Build.VERSION.SDK_INT;
        if (version < 19) {
            return false;
        } else if (!RomDetector.hasBrandMarker() || version >= 26) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isStandardAndroid() {
        return !RomDetector.matchesModel() && !RomDetector.matchesModelMarker();
    }

    /**
     * Returns currentFlags with flag OR-ed in only if every bit of flag is already set on the
     * decor view. For example, a decor value of 0x400 and a flag of 0x400 turn currentFlags 0x2000
     * into 0x2400.
     */
    public static int appendFlagIfSet(Window window, int currentFlags, int flag) {
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        if ((systemUiVisibility & flag) == flag) {
            return currentFlags | flag;
        } else {
            return currentFlags;
        }
    }

    // Keeps the layout/fullscreen/navigation flags that are already set on the decor view
    @TargetApi(Build.VERSION_CODES.M)
    private static int buildSystemUiFlags(Window window, int flags) {
        int flags1 = appendFlagIfSet(window, flags, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        int flags2 = appendFlagIfSet(window, flags1, View.SYSTEM_UI_FLAG_FULLSCREEN);
        int flags3 = appendFlagIfSet(window, flags2, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        int flags4 = appendFlagIfSet(window, flags3, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        int flags5 = appendFlagIfSet(window, flags4, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The chain only ever adds bits. The light-status-bar choice passed in as flags survives,
        // and no existing fullscreen or immersive bit is dropped when setSystemUiVisibility
        // replaces the whole value.
        return appendFlagIfSet(window, flags5, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    @TargetApi(Build.VERSION_CODES.P)
    private static void enableDisplayCutoutMode(Window window, View anchor) {
        // getRootWindowInsets returns null until the view is attached, which is why
        // applyCutoutOnAttach defers this call. The mode changes only when the device reports a
        // cutout.
        WindowInsets insets = anchor.getRootWindowInsets();
        if (insets != null) {
            DisplayCutout displayCutout = insets.getDisplayCutout();
            if (displayCutout != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which lets the window draw into
                // the cutout along the short edges.
                params.layoutInDisplayCutoutMode = 1;
                window.setAttributes(params);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor(Window window, @ColorInt int color) {
        // Unsupported devices keep the system default bar, and get no cutout handling either.
        if (!isStatusBarSupported()) {
            return;
        }
        if (DisplayInsetsHelper.isAndroidPOrLater()) {
            applyCutoutOnAttach(window);
        }
        // Legacy Android, or a build-prop ROM below M, gets only the translucent status flag, and
        // color is ignored.
        boolean isIncompleteImpl = RomDetector.isLegacyAndroid() ||
                (RomDetector.hasBuildProp() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
        if (!isIncompleteImpl) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // These layout flags let content draw behind the status bar while keeping stable
                // insets. They replace any previous system UI visibility, including a
                // light-status-bar flag.
                int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.getDecorView().setSystemUiVisibility(flags);
                // On M+ standard Android the requested color is ignored and the bar becomes
                // transparent; elsewhere the color is applied. FLAG_TRANSLUCENT_STATUS must be
                // cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, otherwise setStatusBarColor
                // has no visible effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isStandardAndroid()) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(color);
                }
            }
        } else {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setActivityStatusBarColor(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        setStatusBarColor(window, color);
    }

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        setTranslucentStatusBar(window);
    }

    public static void setTranslucentStatusBar(Window window) {
        // 0x40000000 is black at alpha 0x40, about 25 percent opacity. It is drawn only on the
        // paths in setStatusBarColor that apply a color.
        setStatusBarColor(window, 0x40000000);
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == -1) {
            loadStatusBarHeight(context);
        }
        return statusBarHeight;
    }

    // Resolves the status bar height resource id by reflection, falling back to a dp-based default
    private static void loadStatusBarHeight(Context context) {
        Class<?> clazz;
        Field hiddenViewField = null;
        Object viewReflectionInstance = null;
        try {
            // Any failure to load the class, create an instance or find a field is only logged.
            // The field stays null, and the method falls through to the defaults below.
            clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            viewReflectionInstance = clazz.newInstance();
            try {
                // On boards flagged by isSuspectBoard an alternative field name is tried first. If
                // that throws or finds nothing, the standard name is used.
                if (RomDetector.isSuspectBoard()) {
                    hiddenViewField = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (hiddenViewField == null) {
                hiddenViewField = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (hiddenViewField != null && viewReflectionInstance != null) {
            try {
                // The field holds a dimension resource id. Its value is read via toString, parsed,
                // and resolved to pixels for this context.
                int i = Integer.parseInt(hiddenViewField.get(viewReflectionInstance).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(i);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // On large screens, a reflective height above DEFAULT_BAR_HEIGHT_DP (as converted by
        // dpToPxWithContext) is discarded as 0. A 0 result is not reloaded, because only -1
        // triggers loading.
        if (RomDetector.isLargeScreenCached(context) && statusBarHeight > DeviceDisplayUtils.dpToPxWithContext(context, DEFAULT_BAR_HEIGHT_DP)) {
            statusBarHeight = 0;
        } else if (statusBarHeight <= 0) {
            if (statusBarScale != -1) {
                statusBarHeight = (int) ((statusBarScale * DEFAULT_BAR_HEIGHT_DP) + 0.5f);
            } else {
                statusBarHeight = DeviceDisplayUtils.dpToPxWithContext(context, DEFAULT_BAR_HEIGHT_DP);
            }
        }
    }

    /**
     * Scans the system shared library names, and the last matching name decides which View
     * constant to read. Exact matches and prefix matches pick different field names. Only a public
     * static int field is accepted. Any reflection failure is swallowed and returns null.
     */
    public static Integer findSystemFieldValue(Context context) {
        if (cachedNavBarHeight != null) {
            return cachedNavBarHeight;
        }
        String[] sharedLibNames = context.getPackageManager().getSystemSharedLibraryNames();
        String targetFieldName = null;
        for (String libName : sharedLibNames) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(libName)) {
                targetFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (libName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                targetFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        if (targetFieldName != null) {
            try {
                Field targetField = View.class.getField(targetFieldName);
                if (targetField != null && targetField.getType() == Integer.TYPE) {
                    cachedNavBarHeight = targetField.getInt(null);
                }
            } catch (Exception e) {
            }
        }
        return cachedNavBarHeight;
    }

    public static void setStatusBarScale(float statusBarScale) {
        StatusBarUtil.statusBarScale = statusBarScale;
    }

    public static void setNavBarScale(float navBarScale) {
        StatusBarUtil.navBarScale = navBarScale;
    }

    public static void applyCutoutMode(Window window, View anchor) {
        enableDisplayCutoutMode(window, anchor);
    }

    /**
     * Reverts the icons to light using the technique remembered by detectAndApplyDarkMode. Before
     * any detection it returns true without touching the window.
     */
    public static boolean setStatusBarDarkMode(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (detectedMode == MODE_DEFAULT) {
            return true;
        } else if (detectedMode == MODE_MIUI) {
            return setMiuiDarkMode(activity.getWindow(), false);
        } else if (detectedMode == MODE_FLYME) {
            return setFlymeDarkMode(activity.getWindow(), false);
        } else if (detectedMode == MODE_MARSHMALLOW) {
            return setMarshmallowDarkMode(activity.getWindow(), false);
        }
        return true;
    }

    /**
     * Reads FLAG_FULLSCREEN from the window attributes. Any exception, such as from a null
     * activity, is logged and reported as false.
     */
    public static boolean isFullScreen(Activity activity) {
        boolean ret = false;
        try {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            ret = (params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns false for MODE_DEFAULT; the only caller passes a mode that was already detected.
     */
    private static boolean applyDarkModeForMode(Activity activity, int mode) {
        if (mode == MODE_MIUI) {
            return setMiuiDarkMode(activity.getWindow(), true);
        } else if (mode == MODE_FLYME) {
            return setFlymeDarkMode(activity.getWindow(), true);
        } else if (mode == MODE_MARSHMALLOW) {
            return setMarshmallowDarkMode(activity.getWindow(), true);
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean setMarshmallowDarkMode(Window window, boolean darkMode) {
        // Without dark mode, only LAYOUT_STABLE is used, which drops LIGHT_STATUS_BAR;
        // buildSystemUiFlags then adds back the existing layout and fullscreen bits. Build-prop
        // ROMs also get the reflective flag. The method returns true in every case.
        int flags = darkMode ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        View decorView = window.getDecorView();
        int uiFlags = buildSystemUiFlags(window, flags);
        decorView.setSystemUiVisibility(uiFlags);
        if (RomDetector.hasBuildProp()) {
            setMiuiDarkMode(window, darkMode);
        }
        return true;
    }

    /**
     * Reads an int flag constant from a class found by reflection and passes it to a two-int
     * window method as (value, mask). (flag, flag) sets the bit and (0, flag) clears it. A null
     * window or any exception returns false, which is how detection learns the technique is
     * unavailable.
     */
    public static boolean setMiuiDarkMode(Window window, boolean darkMode) {
        if (window != null) {
            Class<?> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class<?> layoutParams = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Field field = layoutParams.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class);
                if (darkMode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Applies the Marshmallow flags first whatever the outcome. It then toggles a bit in the
     * meizuFlags field of the window's LayoutParams and writes the params back. The result is true
     * only if the reflective part succeeds.
     */
    public static boolean setFlymeDarkMode(Window window, boolean darkMode) {
        boolean result = false;
        if (window != null) {
            setMarshmallowDarkMode(window, darkMode);
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkMode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.P)
    private static void applyCutoutOnAttach(Window window) {
        View rootView = window.getDecorView();
        if (rootView != null) {
            if (ViewCompat.isAttachedToWindow(rootView)) {
                enableDisplayCutoutMode(window, rootView);
            } else {
                rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View view) {
                        view.removeOnAttachStateChangeListener(this);
                        applyCutoutMode(window, view);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {
                    }
                });
            }
        }
    }

    public static boolean detectAndApplyDarkMode(Activity activity) {
        if (activity == null) {
            return false;
        }
        // When matchesModelMarker is true, nothing changes and false is returned, even if a mode
        // was detected earlier.
        boolean isTransparent = RomDetector.matchesModelMarker();
        if (isTransparent) {
            return false;
        }
        if (detectedMode != MODE_DEFAULT) {
            return applyDarkModeForMode(activity, detectedMode);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Probe order matters, because each successful probe has already changed the
                // window, and the first success is stored so later calls skip probing. A failed
                // setMiuiDarkMode leaves the window unchanged. A failed setFlymeDarkMode has
                // already applied the Marshmallow flags.
                final boolean supportsDark = supportsDarkStatusBar();
                if (supportsDark && setMiuiDarkMode(activity.getWindow(), true)) {
                    detectedMode = MODE_MIUI;
                    return true;
                }
                if (setFlymeDarkMode(activity.getWindow(), true)) {
                    detectedMode = MODE_FLYME;
                    return true;
                }
                // On M+ the flag path counts as success. Below M with no success, detectedMode
                // stays default and false is returned, so the next call probes again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setMarshmallowDarkMode(activity.getWindow(), true);
                    detectedMode = MODE_MARSHMALLOW;
                    return true;
                }
            }
        }
        return false;
    }
}
