/*
 * Gives each item of a RecyclerView a leading gap, and the last item also a trailing gap. The gaps
 * run along x for a horizontal LinearLayoutManager and along y otherwise.
 */
package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a linear list: {@code start} before the first item, {@code space} between items and {@code end}
 * after the last one, along the list's direction.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int start;
    private final int space;
    private final int end;

    /**
     * No gap before the first item or after the last.
     */
    public SpaceItemDecoration(int space) {
        this(0, space, 0);
    }

    public SpaceItemDecoration(int start, int space, int end) {
        this.start = start;
        this.space = space;
        this.end = end;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps the offsets it was
        // given.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With 3 items, start 8, space 4 and end 8: item 0 gets 8 before, item 1 gets 4 before,
        // and item 2 gets 4 before and 8 after. A single item gets both start and end.
        int last = state.getItemCount() - 1;
        int before = position == 0 ? start : space;
        int after = position == last ? end : 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A GridLayoutManager is a LinearLayoutManager too; any other layout manager, or none, is
        // treated as vertical.
        boolean horizontal = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }
}
