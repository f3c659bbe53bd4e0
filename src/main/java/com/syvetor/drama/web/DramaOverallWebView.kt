/*
 * Wraps a QuanWebView that loads the task page, or a debug URL, and lets touches through only
 * inside rectangles the page reports. The web callback stores those rectangles and the back-press
 * flag. On each ACTION_DOWN the raw screen coordinates are tested against the rectangles, after
 * converting them from dp, and the result sets touchEnabled. That flag then decides for the whole
 * gesture whether events are dispatched or refused.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import kotlin.jvm.JvmOverloads
import unnamed.DisplayUtils
import unnamed.FeatureFlags
import unnamed.LiveValue
import unnamed.StringDecoder
import unnamed.TouchAreaHandler

class DramaOverallWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var webView: QuanWebView? = null
    /**
     * Rectangles in dp pushed by the page through applyTouchAreas. While this is null,
     * checkTouchArea leaves touchEnabled at its last value, which starts out false, so no touch
     * reaches the web view.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null

    // Touches are only passed on while the last down event hit one of the reported areas
    private var touchEnabled = false
    /**
     * Holds the last value the page sent through enableOnBackPressed; false until then.
     */
    var backPressEnabled = false

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)

        // Reads from the layout just inflated; the !! throws if that layout has no quan_web_view.
        val quanWebView: QuanWebView = findViewById(R.id.quan_web_view)!!
        quanWebView.enablePullToRefresh(false)
        quanWebView.setWebCallback(null, object : TouchAreaHandler() {
            override fun enableOnBackPressed(enabled: Boolean) {
                backPressEnabled = enabled
            }

            override fun applyTouchAreas(areas: List<DisableTouchAreaBean>) {
                disableTouchAreas = areas
            }
        })
        quanWebView.setShowLoading(false)
        quanWebView.setShowTitleBar(false)

        loadHomeUrl(quanWebView)
        webView = quanWebView
    }

    private fun checkTouchArea(x: Float, y: Float) {
        disableTouchAreas?.let { areas ->
            touchEnabled = false

            for (area in areas) {
                val left = DisplayUtils.dpToPx(area.x)
                val right = left + DisplayUtils.dpToPx(area.w)
                val top = DisplayUtils.dpToPx(area.y)
                val bottom = top + DisplayUtils.dpToPx(area.h)
                val resp = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + "-" +
                        right + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + "-" +
                        bottom

                // Bounds are exclusive. If dpToPx doubles values, an area with x=10, y=20, w=100
                // and h=50 gives left 20, right 220, top 40 and bottom 140. A down at (30,50)
                // hits, while one at (20,50) misses.
                if (x > left &&
                    x < right &&
                    y > top &&
                    y < bottom
                ) {
                    val hit = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + "-" +
                            right + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top +
                            "-" + bottom
                    touchEnabled = true
                    // The first hit ends the search, so later areas are not checked.
                    return
                }
            }
        }
    }

    private fun loadHomeUrl(webView: QuanWebView?) {
        // The debug URL is used only with deviceInfoEnabled and when it is non-empty; otherwise
        // the task path loads.
        if (FeatureFlags.deviceInfoEnabled) {
            val debugUrl = DramaDebug.getFloatWindowUrl()
            if (debugUrl.isNotEmpty()) {
                webView?.loadUrl(debugUrl, true)
                return
            }
        }
        webView?.loadUrl(DramaRouterPath.getTaskPath(), true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Raw coordinates are relative to the screen, so the areas are matched against screen
        // position rather than this view's own offset.
        val x = ev.rawX
        val y = ev.rawY

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                checkTouchArea(x, y)
            }
        }

        // Returning false for a refused ACTION_DOWN means the rest of that gesture is not
        // delivered here. An accepted down keeps touchEnabled true until the next down.
        return if (touchEnabled) {
            super.dispatchTouchEvent(ev)
        } else {
            false
        }
    }

    fun queryCanGoBack(callback: LiveValue<Boolean>) {
        webView?.queryCanGoBack(callback)
    }

    fun getWebView(): WebView? {
        return webView?.getWebView()
    }

    /**
     * Reloads only after the web view reports a failed load, and goes through loadHomeUrl so the
     * debug-URL choice applies again.
     */
    fun reloadIfFailed() {
        webView?.let {
            if (it.isLoadFailed()) {
                loadHomeUrl(it)
            }
        }
    }
}
