/*
 * Turns ScrollView's per-pixel scroll changes into one start and one stop callback. The first
 * change sets the scrolling flag and reports the start. Each change then moves a check 100 ms
 * forward, and that check reports the stop once scrollY has stayed the same between two checks.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A scroll view that tells when scrolling starts and when it has come to rest.
 */
class ScrollStateScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    interface OnScrollStateListener {
        fun onScrollStart()
        fun onScrollStop()
    }

    private var listener: OnScrollStateListener? = null
    private var scrolling = false
    private val stopCheck = Runnable { checkStopped() }
    private var lastScrollY = 0

    fun setOnScrollStateListener(listener: OnScrollStateListener?) {
        this.listener = listener
    }

    /**
     * removeCallbacks before postDelayed keeps only one check pending, so a steady scroll keeps
     * pushing the check later.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!scrolling) {
            scrolling = true
            listener?.onScrollStart()
        }
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_DELAY_MS)
    }

    /**
     * lastScrollY is updated only here. A scroll from 0 that ends at 500 is therefore seen as
     * moving at the first check, and the stop is reported one check later, at least 200 ms after
     * the last change.
     */
    private fun checkStopped() {
        if (scrollY != lastScrollY) {
            lastScrollY = scrollY
            postDelayed(stopCheck, STOP_DELAY_MS)
            return
        }
        scrolling = false
        listener?.onScrollStop()
    }

    /**
     * This removes the pending check, so it cannot fire after the view has left the window.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(stopCheck)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val STOP_DELAY_MS = 100L
    }
}
