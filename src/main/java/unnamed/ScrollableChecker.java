/*
 * Answers click and long-click checks for a view by forwarding to delegate when one is set;
 * otherwise it asks ViewScrollUtils, using startPoint for both checks and enabled for clicks only.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ScrollableChecker implements ViewFilter {

    public PointF startPoint;
    public boolean enabled = true;

    public ViewFilter delegate;

    @Override
    public boolean onViewClick(View clickedView) {
        if (delegate != null)
            return delegate.onViewClick(clickedView);

        return ViewScrollUtils.canChildScroll(clickedView, startPoint, enabled);
    }

    @Override
    public boolean onViewLongClick(View clickedView) {
        if (delegate != null)
            return delegate.onViewLongClick(clickedView);

        return ViewScrollUtils.isTouchAllowed(clickedView, startPoint);
    }
}
