package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a grid of [spanCount] columns: [horizontalSpacing] between columns, [verticalSpacing] between
 * rows, [startEdge] and [endEdge] beside the first and the last column.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val startEdge: Int,
    private val endEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val column = position % spanCount
        // the row's width shared so that every column gets the same space
        val total = startEdge + endEdge + horizontalSpacing * (spanCount - 1)
        val each = total / spanCount
        outRect.left = startEdge + column * (horizontalSpacing - each)
        outRect.right = each - outRect.left
        if (position >= spanCount) {
            outRect.top = verticalSpacing
        }
    }
}
