/*
 * Splits the column gap among the cells of a grid so that each cell gives up the same width and no
 * space falls outside the first and last column. Only rows after the first get a top gap.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the cells of a grid of [spanCount] columns, none at its edges.
 */
class GridSpaceItemDecoration2(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = position % spanCount
        // The left inset is c·h/s and the right is h − (c+1)·h/s, so one column's right inset plus
        // the next column's left inset is exactly h, even after integer rounding. With 3 columns
        // and h 30, the insets are 0/20, 10/10 and 20/0.
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        if (position >= spanCount) {
            outRect.top = verticalSpacing
        }
    }
}
