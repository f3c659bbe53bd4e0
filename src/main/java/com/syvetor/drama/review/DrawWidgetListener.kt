/*
 * Gives the draw widget no-op callbacks, ignoring refresh, page and playback events and binding no
 * quiz data.
 */
package com.syvetor.drama.review

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.DrawWidgetHandler

class DrawWidgetListener : DrawWidgetHandler {
    override fun onRefreshFinish() {
    }

    override fun onPageChange(v: Int, map: Map<String, Any>?) {
    }

    override fun bindQuizData(v: View, list: MutableList<String>, i: Int, j: Int, callback: (Int) -> Unit, map: Map<String, Any>) {
    }

    /**
     * An empty frame from the parent's context gives the widget a real view that shows nothing.
     */
    override fun createQuizView(v: ViewGroup): View {
        return FrameLayout(v.context)
    }

    override fun onVideoPlay(map: Map<String, Any>) {
    }

    override fun onVideoContinue(map: Map<String, Any>) {
    }

    override fun onVideoCompletion(map: Map<String, Any>?) {
    }
}
