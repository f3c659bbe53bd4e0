package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

/** Place of a view for the reward animations: x, y in its window, width, height; null while it has no size. */
public final class ViewLocationUtil {

    @Nullable
    public static int[] getLocation(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        return new int[]{xy[0], xy[1], view.getWidth(), view.getHeight()};
    }

    @Nullable
    public static int[] getViewLocation(View view) { return getLocation(view); }

    @Nullable
    public static int[] locate(View view) { return getLocation(view); }

    @Nullable
    public static int[] locationOf(View view) { return getLocation(view); }
}
