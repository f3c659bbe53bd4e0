/*
 * Keeps a view shifted by a chosen offset from the position it got in layout. onViewLayout must be
 * called after every layout pass, because layout moves the view back; it records the laid-out top
 * and left and reapplies the stored offsets. Each setter stores the new offset and calls
 * applyOffsets. A setter returns true only when an enabled axis actually changed value.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 实现上下左右偏移
 *
 */
public final class ViewOffsetHelper {
    private final View view;

    private int layoutTop;
    private int layoutLeft;
    /**
     * Desired shift from the laid-out top, in pixels; the same field is used for both top and
     * bottom edges.
     */
    private int topAndBottomOffset;
    private int leftAndRightOffset;

    private boolean verticalOffsetEnabled = true;
    private boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void onViewLayout() {
        // Now grab the intended top
        this.layoutTop = this.view.getTop();
        this.layoutLeft = this.view.getLeft();

        // And offset it as needed
        this.applyOffsets();
    }

    /**
     * Moves the view only by the difference between the desired offset and its current
     * displacement. For example, with a laid-out top of 100, a current top of 110 and a desired
     * offset of 30, it shifts by 30 - 10 = 20, so the top ends at 130.
     */
    private void applyOffsets() {
        ViewCompat.offsetTopAndBottom(
                this.view, this.topAndBottomOffset - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(
                this.view, this.leftAndRightOffset - (this.view.getLeft() - this.layoutLeft));
    }

    public boolean setTopAndBottomOffset(int offset) {
        // A disabled axis ignores the request, and an unchanged value skips the move.
        if (this.verticalOffsetEnabled && this.topAndBottomOffset != offset) {
            this.topAndBottomOffset = offset;
            this.applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setLeftAndRightOffset(int offset) {
        if (this.horizontalOffsetEnabled && this.leftAndRightOffset != offset) {
            this.leftAndRightOffset = offset;
            this.applyOffsets();
            return true;
        }
        return false;
    }

    /**
     * When both axes are enabled, both offsets change and are applied in one pass. When only one
     * axis is enabled, the call goes to that axis's setter and the other argument is dropped. When
     * neither is enabled, it returns false.
     */
    public boolean setOffsets(int leftOffset, int topOffset) {
        if (verticalOffsetEnabled || horizontalOffsetEnabled) {
            if (verticalOffsetEnabled && horizontalOffsetEnabled) {
                if (leftAndRightOffset != leftOffset || topAndBottomOffset != topOffset) {
                    leftAndRightOffset = leftOffset;
                    topAndBottomOffset = topOffset;
                    applyOffsets();
                    return true;
                } else {
                    return false;
                }
            } else if (horizontalOffsetEnabled) {
                return setLeftAndRightOffset(leftOffset);
            } else {
                return setTopAndBottomOffset(topOffset);
            }
        } else {
            return false;
        }
    }

    public int getTopAndBottomOffset() {
        return this.topAndBottomOffset;
    }

    public int getLeftAndRightOffset() {
        return this.leftAndRightOffset;
    }

    public int getLayoutTop() {
        return layoutTop;
    }

    public int getLayoutLeft() {
        return layoutLeft;
    }

    /**
     * Disabling an axis only blocks later setters; the offset already stored for that axis is
     * still applied on each layout.
     */
    public void setVerticalOffsetEnabled(boolean enabled) {
        this.verticalOffsetEnabled = enabled;
    }

    public boolean isVerticalOffsetEnabled() {
        return this.verticalOffsetEnabled;
    }

    public void setHorizontalOffsetEnabled(boolean enabled) {
        this.horizontalOffsetEnabled = enabled;
    }

    public boolean isHorizontalOffsetEnabled() {
        return this.horizontalOffsetEnabled;
    }
}
