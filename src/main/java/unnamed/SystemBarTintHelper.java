/*
 * Tints the status and navigation bars by adding plain coloured Views to the window's decor view
 * when the theme or window flags make those bars translucent. SystemBarConfig measures the device
 * once at construction: bar sizes, action bar height, whether a navigation bar exists and which
 * side it sits on. The helper uses it to size and place the views and to answer padding queries.
 * Both views start hidden; callers show them with the visibility setters and style them with the
 * colour, drawable, resource and alpha setters, which do nothing for a bar that is not enabled.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTintHelper {
    /**
     * Default tint: black with alpha 0x99, about 60% opacity.
     */
    public static final int SCRIM_COLOR = 0x99000000;
    /**
     * Filled once by the static block; stays null before KitKat or when the reflective lookup
     * throws.
     */
    private static String systemPropertyValue;

    static {
        // Looks up a static method by reflection and caches the string it returns for the nav-bar
        // override in checkHasNavBar; any Throwable just leaves the value null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName(StringDecoder.decode(new byte[]{},
                                                             new byte[]{}));
                Method m = c.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                                                                    new byte[]{}), String.class);
                m.setAccessible(true);
                systemPropertyValue = (String) m.invoke(null,
                                                        StringDecoder.decode(new byte[]{},
                                                                             new byte[]{}));
            } catch (Throwable e) {
                systemPropertyValue = null;
            }
        }
    }


    private final SystemBarConfig config;
    private boolean statusBarEnabled;
    private boolean navBarEnabled;
    private View statusBarView;
    private View navBarView;
    private boolean statusBarVisible;
    private boolean navBarVisible;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarTintHelper(Activity activity) {
        // Create a status bar view and a nav bar view
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        // test status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Theme attributes give the starting flags; below KitKat both stay false, so no views
            // are created and every setter is a no-op.
            TypedArray typedArray = activity.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus,
                                                                              android.R.attr.windowTranslucentNavigation});
            try {
                statusBarEnabled = typedArray.getBoolean(0, false);
                navBarEnabled = typedArray.getBoolean(1, false);
            } finally {
                typedArray.recycle();
            }
            // Window flags can only switch a bar on, never off, so either source is enough to
            // enable tinting.
            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if ((winParams.flags & bits) != 0) {
                statusBarEnabled = true;
            }
            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                navBarEnabled = true;
            }
        }

        // The config receives the flags before the nav-bar presence check, so translucentNav can
        // be true on a device with no nav bar; its height and width are then 0, so padding stays
        // 0.
        config = new SystemBarConfig(activity, statusBarEnabled, navBarEnabled);
        // no navigation bar to tint
        if (!config.hasNavBar()) {
            // This must run before addStatusBarView, which reads navBarEnabled to decide its right
            // margin.
            navBarEnabled = false;
        }

        // initialize the views for all system bars
        if (statusBarEnabled) {
            addStatusBarView(activity, decorViewGroup);
        }
        if (navBarEnabled) {
            addNavBarView(activity, decorViewGroup);
        }
    }

    private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                             config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // When the nav bar sits on the right side, the status tint stops short of it by the
        // nav-bar width so the two views do not overlap.
        if (navBarEnabled && !config.isTablet()) {
            params.rightMargin = config.getNavBarWidthPx();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(SCRIM_COLOR);
        // Added hidden; the tint appears only after setStatusBarVisible(true).
        statusBarView.setVisibility(View.GONE);
        decorViewGroup.addView(statusBarView);
    }

    private void addNavBarView(Context context, ViewGroup decorViewGroup) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // A config that reports tablet gets a full-width bar along the bottom; otherwise a
        // full-height bar on the right side, navBarWidth pixels wide.
        if (config.isTablet()) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                  config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavBarWidthPx(),
                                                  ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }

        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(SCRIM_COLOR);
        navBarView.setVisibility(View.GONE);
        decorViewGroup.addView(navBarView);
    }


    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }

    /**
     * The visible flag is stored even when the bar is disabled, so isStatusBarVisible can report
     * true while no view exists.
     */
    public void setStatusBarVisible(boolean show) {
        statusBarVisible = show;
        if (statusBarEnabled) {
            statusBarView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isNavBarVisible() {
        return navBarVisible;
    }

    public void setNavBarVisible(boolean show) {
        navBarVisible = show;
        if (navBarEnabled) {
            navBarView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Both bars receive the same Drawable instance.
     */
    public void setBarDrawable(Drawable white) {
        setStatusBarDrawable(white);
        setNavBarDrawable(white);
    }

    public void setStatusBarDrawable(Drawable white) {
        if (statusBarEnabled)
            statusBarView.setBackgroundDrawable(white);
    }

    public void setNavBarDrawable(Drawable black) {
        if (navBarEnabled)
            navBarView.setBackgroundDrawable(black);
    }

    public void setBarColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    public void setStatusBarColor(int color) {
        if (statusBarEnabled)
            statusBarView.setBackgroundColor(color);
    }

    public void setNavBarColor(int color) {
        if (navBarEnabled)
            navBarView.setBackgroundColor(color);
    }

    public void setBarResource(int resource) {
        setStatusBarResource(resource);
        setNavBarResource(resource);
    }

    public void setStatusBarResource(int resource) {
        if (statusBarEnabled)
            statusBarView.setBackgroundResource(resource);
    }

    public void setNavBarResource(int resource) {
        if (navBarEnabled)
            navBarView.setBackgroundResource(resource);
    }

    public void setBarAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setStatusBarAlpha(float alpha) {
        // Below Honeycomb the alpha is silently ignored.
        if (statusBarEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            statusBarView.setAlpha(alpha);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setNavBarAlpha(float alpha) {
        if (navBarEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            navBarView.setAlpha(alpha);
    }

    public SystemBarConfig getConfig() {
        return config;
    }

    /**
     * Returns null when the static lookup failed or the API level is below KitKat.
     */
    public static String getSystemProperty() {
        return systemPropertyValue;
    }


    /**
     * Immutable snapshot of bar geometry taken at construction; it is not recomputed after a
     * rotation, so orientation-dependent values reflect the orientation at that moment.
     */
    public static class SystemBarConfig {
        private static final String statusBarHeightRes = StringDecoder.decode(new byte[]{},
                                                                              new byte[]{});
        private static final String navBarHeightRes = StringDecoder.decode(new byte[]{},
                                                                           new byte[]{});
        private static final String navBarHeightLandRes = StringDecoder.decode(new byte[]{},
                                                                               new byte[]{});
        private static final String navBarWidthRes = StringDecoder.decode(new byte[]{},
                                                                          new byte[]{});
        private static final String navBarShownRes = StringDecoder.decode(new byte[]{},
                                                                          new byte[]{});
        private final boolean isPortrait;
        private final int actionBarHeight;
        private final int statusBarHeight;
        private final int navBarHeight;
        private final int navBarWidth;
        private final boolean translucentNav;
        private final boolean translucentStatus;
        private final boolean navBarPresent;
        private final float smallestWidthDp;

        private SystemBarConfig(Activity activity, boolean statusBarEnabled, boolean navBarEnabled) {
            Resources resources = activity.getResources();
            isPortrait = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = getSmallestWidth(activity);
            statusBarHeight = getDimensionByName(resources, StringDecoder.decode(new byte[]{},
                                                                                 new byte[]{}));
            actionBarHeight = readActionBarHeight(activity);
            navBarHeight = readNavBarHeight(activity);
            navBarWidth = readNavBarWidth(activity);
            // Presence rests on the measured height, so if the height resource is missing this
            // reports no nav bar even when checkHasNavBar said there is one.
            navBarPresent = navBarHeight > 0;
            this.translucentStatus = statusBarEnabled;
            this.translucentNav = navBarEnabled;
        }

        /**
         * Uses the real display size where available, which includes the system bars. For example
         * 1080 by 2340 px at density 2.625 gives 411.4 by 891.4 dp, so 411.4 is returned.
         */
        @SuppressLint("NewApi")
        private float getSmallestWidth(Activity activity) {
            DisplayMetrics dm = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            }
            float width = dm.widthPixels / dm.density;
            float height = dm.heightPixels / dm.density;
            return Math.min(width, height);
        }

        public boolean hasNavBar() {
            return navBarPresent;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readNavBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            // Returns 0 below API 14 or when no nav bar is detected; otherwise it reads the
            // portrait or landscape height resource for the current orientation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && checkHasNavBar(context)) {
                String key;
                if (isPortrait) {
                    key = navBarHeightRes;
                } else {
                    key = navBarHeightLandRes;
                }
                return getDimensionByName(res, key);
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readNavBarWidth(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && checkHasNavBar(context)) {
                return getDimensionByName(res, navBarWidthRes);
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean checkHasNavBar(Context context) {
            // If the boolean resource exists, its value is used unless the cached system property
            // matches one of two decoded values: the first forces false, the second forces true.
            // If the resource is absent, a nav bar is assumed whenever there is no permanent menu
            // key.
            int id = context.getResources().getIdentifier(navBarShownRes,
                                                          StringDecoder.decode(new byte[]{},
                                                                               new byte[]{}),
                                                          StringDecoder.decode(new byte[]{},
                                                                               new byte[]{}));
            if (id != 0) {
                boolean hasNav = context.getResources().getBoolean(id);
                if (StringDecoder.decode(new byte[]{},
                                         new byte[]{}).equals(SystemBarTintHelper.getSystemProperty())) {
                    hasNav = false;
                } else {
                    if (StringDecoder.decode(new byte[]{},
                                             new byte[]{}).equals(SystemBarTintHelper.getSystemProperty())) {
                        hasNav = true;
                    }
                }
                return hasNav;
            } else {
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        /**
         * Resolves a dimension by name and returns its pixel size, or 0 when the identifier lookup
         * yields no resource.
         */
        private int getDimensionByName(Resources res, String key) {
            int result = 0;
            int resourceId = res.getIdentifier(key,
                                               StringDecoder.decode(new byte[]{},
                                                                    new byte[]{}),
                                               StringDecoder.decode(new byte[]{},
                                                                    new byte[]{}));
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
            return result;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private int readActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                Resources.Theme theme = context.getTheme();
                // Converts the theme's actionBarSize to pixels; for example 56 dp at density 2.625
                // becomes 147 px. Below API 14 the height is 0.
                theme.resolveAttribute(android.R.attr.actionBarSize, tv, true);
                return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        /**
         * True for a smallest width of at least 600 dp or any portrait orientation. A 411 dp phone
         * in landscape is false, so its nav bar is treated as a right-side bar; the same phone in
         * portrait is true and gets a bottom bar.
         */
        public boolean isTablet() {
            return smallestWidthDp >= 600 || isPortrait;
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public int getActionBarHeightPx() {
            return actionBarHeight;
        }

        /**
         * For example, a translucent status bar of 63 px plus a 147 px action bar gives 210; with
         * the status bar not translucent and includeActionBar false the result is 0.
         */
        public int getTopInset(boolean includeActionBar) {
            return (translucentStatus ? statusBarHeight : 0) + (includeActionBar ? actionBarHeight : 0);
        }

        /**
         * The bottom and right paddings are complementary: for a given isTablet result at most one
         * of them is non-zero.
         */
        public int getPaddingBottom() {
            if (translucentNav && isTablet()) {
                return navBarHeight;
            }
            return 0;
        }

        /**
         * Non-zero only for a right-side nav bar under a translucent navigation flag.
         */
        public int getPaddingRight() {
            if (translucentNav && !isTablet()) {
                return navBarWidth;
            }
            return 0;
        }

        public int getNavBarHeight() {
            return navBarHeight;
        }

        public int getNavBarWidthPx() {
            return navBarWidth;
        }
    }
}
