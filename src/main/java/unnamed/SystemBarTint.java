/*
 * Adds a plain view across the top of the window's decor view, sized to the status bar height,
 * which callers then show or hide and colour. Nothing is drawn until
 * setStatusBarTintEnabled(true).
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Colours the status bar area of a translucent-status window with a view laid under it (Android 4.4). */
public class SystemBarTint {
    private final View statusBarView;

    public SystemBarTint(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        statusBarView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils3.getStatusBarHeight(activity.getResources()));
        params.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(params);
        // Starts hidden so adding it does not change the window's look.
        statusBarView.setVisibility(View.GONE);
        // Added as the decor's last child, so it is drawn above the views added before it.
        decor.addView(statusBarView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        statusBarView.setBackgroundColor(color);
    }
}
