package unnamed;

import android.view.View;

/** The view a guide mask leaves uncovered, with its corner radii in px (top-left, top-right, bottom-left, bottom-right). */
public class RoundedCornerTarget {
    public final View view;
    public final int[] corners;

    public RoundedCornerTarget(View view, int[] corners) {
        this.view = view;
        this.corners = corners;
    }
}
