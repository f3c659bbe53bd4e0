/*
 * Static helpers that colour or clear the status bar, switch its icon style, and offset views by
 * its height. The height comes from getStatusBarHeight, which caches the first positive value in a
 * static field. The padding, margin and height helpers all read it. The style methods branch on
 * API level: Lollipop and later use window flags and setStatusBarColor, KitKat uses the
 * translucent flag plus SystemBarTintHelper, and older versions do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏相关工具类。
 */
public class StatusBarUtils2 {


    // 已加载的状态栏高度（缓存）
    private static int statusBarHeight;

    /**
     * 在 View 顶部添加高度（状态栏高度）作为 padding。
     */
    public static void applyPaddingTop(Activity activity, View view) {
        // Returns quietly for a null activity. A null view fails inside the try and is only
        // printed. The height replaces the top padding rather than adding to it: an existing 8
        // with a height of 72 becomes 72.
        if (activity == null) return;
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            view.setPadding(
                    view.getPaddingLeft(),
                    statusBarHeight,
                    view.getPaddingRight(),
                    view.getPaddingBottom()
            );
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置透明状态栏并调整样式。
     */
    public static void setStatusBarStyle(Activity activity, boolean isWhiteBackground, int statusBarWhiteColor, int statusBarGrayColor) {
        if (activity == null) return;
        Window window = activity.getWindow();
        // Clears the translucent flag, lays content under the bar and lets the window draw the bar
        // background. On M and later the bar gets the white colour, plus dark icons when asked.
        // Before M it gets the gray colour, because SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists
        // from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(statusBarWhiteColor);
                if (isWhiteBackground) {
                    setLightStatusBarIcons(activity);
                }
            } else {
                window.setStatusBarColor(statusBarGrayColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTintHelper tintHelper = new SystemBarTintHelper(activity);
                tintHelper.setStatusBarVisible(true);
                tintHelper.setBarColor(statusBarGrayColor);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 为 View 设置 topMargin（状态栏高度），抹平透明状态栏。
     */
    public static <T extends ViewGroup.MarginLayoutParams> void applyTopMargin(Activity activity, View view) {
        if (activity == null) return;
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // Layout params that are not margin params make the cast throw, which is caught and
            // printed. The margin field is set without setLayoutParams or requestLayout, so it
            // only takes effect at the next layout pass.
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginParams.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏背景颜色。
     *
     * @param activity 当前页面的 Activity。
     * @param color    颜色值。
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity == null) return;
        // Below KitKat this method does nothing. From Lollipop the window colour is set directly;
        // on KitKat the tint helper is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(color);
            } else {
                try {
                    SystemBarTintHelper tintHelper = new SystemBarTintHelper(activity);
                    tintHelper.setStatusBarVisible(true);
                    tintHelper.setBarResource(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 从 Activity 下 android.R.id.content 第一个 child view 的 topMargin 中减去状态栏高度。
     */
    public static void clearTopMargin(Activity activity) {
        if (activity == null) return;
        // The height is subtracted only when the margin is at least that large, so the margin
        // never goes negative. A margin of 72 with a height of 72 becomes 0, while a margin of 40
        // stays 40.
        int statusBarHeight = getStatusBarHeight(activity);
        View view = activity.findViewById(android.R.id.content);
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            final View targetView = vg.getChildAt(0);
            if (targetView != null) {
                // The cast assumes the content frame's first child has FrameLayout params. There
                // is no try, so other params types throw.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) targetView.getLayoutParams();
                if (params != null && params.topMargin >= statusBarHeight) {
                    params.topMargin = params.topMargin - statusBarHeight;
                    targetView.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * 设置某个 View 的高度（默认为状态栏高度）。
     */
    public static void setViewHeightToStatusBar(Activity activity, View view) {
        // An offset of 0 makes the view exactly as tall as the status bar.
        addHeightOffset(activity, view, 0);
    }

    /**
     * 启用浅色状态栏（深色图标）。
     *
     * @param activity 当前页面的 Activity。
     */
    public static void setLightStatusBarIcons(Activity activity) {
        if (activity == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR keeps the other visibility flags and only turns on dark icons.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 清除浅色状态栏。
     *
     * @param activity 当前页面的 Activity。
     */
    public static void clearLightStatusBarIcons(Activity activity) {
        if (activity == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // AND with the inverted mask clears only the light-status-bar bit.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 透明状态栏
     */
    public static void resetStatusBar(Activity activity) {
        if (activity == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                View decorView = window.getDecorView();
                // These are the same flags as setStatusBarStyle, but the colour is transparent. On
                // KitKat the tint view is hidden instead.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    SystemBarTintHelper tintHelper = new SystemBarTintHelper(activity);
                    tintHelper.setStatusBarVisible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将 Activity 下 android.R.id.content 第一个 child view 的 topMargin 设为状态栏高度。
     */
    public static void applyContentTopMargin(Activity activity) {
        if (activity == null) return;
        int statusBarHeight = getStatusBarHeight(activity);
        View view = activity.findViewById(android.R.id.content);
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            final View targetView = vg.getChildAt(0);
            if (targetView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) targetView.getLayoutParams();
                // Overwrites rather than adds, so repeated calls leave the same margin.
                // clearTopMargin undoes it.
                params.topMargin = statusBarHeight;
                targetView.setLayoutParams(params);
            }
        }
    }

    /**
     * 获取状态栏高度，未缓存时先加载。
     *
     * @param activity 当前页面的 Activity。
     * @return 状态栏高度。
     */
    public static int getStatusBarHeight(Activity activity) {
        // The cache is static and shared by all activities. If both sources fail the value stays
        // at or below 0, so every later call tries to load it again.
        if (statusBarHeight <= 0) {
            loadStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    /**
     * 预加载并缓存状态栏高度。
     */
    public static void loadStatusBarHeight(Activity activity) {
        if (activity == null) return;
        if (statusBarHeight <= 0) {
            Rect frame = new Rect();
            // The top of the visible display frame equals the status bar height when the window
            // sits below the bar. It can be 0 before layout or in full screen, so a resource
            // lookup follows as a fallback.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;

            if (statusBarHeight <= 0) {
                Resources resources = activity.getResources();
                int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // If getIdentifier finds nothing it returns 0, and getDimensionPixelSize then
                // throws Resources.NotFoundException to the caller.
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
    }

    /**
     * 添加 View 高度（在状态栏高度基础上添加指定值）。
     */
    public static void addHeightOffset(Activity activity, View view, int offsetPx) {
        if (activity == null) return;
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Sets the height absolutely, so a status bar height of 72 with an offset of 10 makes
            // the view 82 px tall.
            params.height = statusBarHeight + offsetPx;
            view.setLayoutParams(params);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否浅色状态栏
     *
     * @param activity 当前页面的 Activity。
     * @return true：已启用浅色状态栏。
     */
    public static boolean isLightStatusBar(Activity activity) {
        if (activity == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Masks out the single flag and compares, so other set flags do not affect the result.
            return (decorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return false;
    }

}
