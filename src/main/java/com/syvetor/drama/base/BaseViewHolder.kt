/*
 * Tracks a module-show event for a RecyclerView item, at most once per holder, once the item is
 * fully visible. onBind, onResume and onScrollStop each go through trackModuleShow, which posts
 * the check to the item view's queue. The check needs recyclerView to be set and a
 * LinearLayoutManager, plus a local visible rect that reaches the view's measured bottom. A flag
 * shared by these calls stops any tracking after the first success.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var dramaItem: DramaItem? = null
    var moduleName: String? = null
    var moduleOrder: Int = 0
    var recyclerView: RecyclerView? = null
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    // Cleared once the module show has been tracked
    private var callOnBindTrackModuleShow = true

    open fun onBind(dramaItem: DramaItem, position: Int) {
        this.dramaItem = dramaItem
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }
    fun trackModuleShow() {
        // Posting defers the check until after the current message, so it does not run in the
        // middle of binding.
        itemView.post {
            if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    DramaEventTracker.trackModuleShow(dramaItem, moduleName, moduleOrder)
                }
                callOnBindTrackModuleShow = false
            }
        }
    }


    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) return false
        val rect = Rect()
        val isVisible = itemView.getLocalVisibleRect(rect)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isVisible
        if (isVisible) {
            rect.height()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rect.bottom
            val height = itemView.measuredHeight
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + height
            // The visible rect must reach the view's bottom. With measuredHeight 200, a rect
            // bottom of 200 passes, while 150 (bottom clipped) fails. A height of 0 always fails.
            if (height > 0 && rect.bottom >= height) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * Only a LinearLayoutManager is handled. Any other layout manager, a null recyclerView, or a
     * holder with NO_POSITION returns false.
     */
    fun checkViewInListVisible(): Boolean {
        if (recyclerView == null) return false
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            val position = layoutPosition
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstPosition
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastPosition
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + position
            if (position == RecyclerView.NO_POSITION) return false
            if (lastPosition > position) return true
            if (position >= firstPosition && position <= lastPosition) return true
        }
        return false
    }

}
