/*
 * Classifies touch gestures for this player container in onInterceptTouchEvent: a down event
 * records the start point, each move updates a horizontal-swipe flag from the step since the
 * previous event, and the up event measures total travel from the down point to decide whether to
 * intercept. Movement within touch slop counts as a tap and runs the tap callback. slideThreshold
 * starts at a quarter of the screen height and becomes a quarter of the view height after each
 * layout.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs

/**
 * Player container that decides which swipes to intercept and reports taps.
 */
class CsjPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var horizontalSwipe = false
    private var slideThreshold = ScreenUtils.getScreenHeight() / 4

    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f

    private var tapCallback: Runnable? = null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // For example, a height of 1600 px gives a 400 px threshold.
        slideThreshold = (height / 4)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                horizontalSwipe = false
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                lastY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                // These deltas are measured from the previous event, so the flag reflects only the
                // latest move step.
                val dx = ev.x - lastX
                val dy = ev.y - lastY
                // horizontal distance is weighted at half
                val absDx = abs(dx) * 0.5f
                val absDy = abs(dy) * 1.0f
                lastX = ev.x
                lastY = ev.y
                if (absDx > touchSlop || absDy > touchSlop) {
                    // With absDx 10, absDy 60 exceeds 50 and counts as vertical, while absDy 25 is
                    // under 30 and counts as horizontal.
                    if (absDy > 5 * absDx) {
                        horizontalSwipe = false
                    } else if (absDy < 3 * absDx) {
                        horizontalSwipe = true
                    } else if (absDy < absDx) {
                        horizontalSwipe = true
                    } else if (absDx < touchSlop) {
                        horizontalSwipe = false
                    } else {
                        horizontalSwipe = absDx > touchSlop * 1.5
                    }
                } else {
                    // A step within touch slop also sets the flag to true.
                    horizontalSwipe = true
                }
            }

            MotionEvent.ACTION_UP -> {
                // Unlike MOVE, this measures the whole gesture from the down point.
                val dx = ev.x - downX
                val dy = ev.y - downY
                val absDx = abs(dx) * 0.5f
                val absDy = abs(dy) * 1.0f

                if (absDx > touchSlop || absDy > touchSlop) {
                    // moved beyond the touch slop
                    if (absDy > absDx) {
                        // mostly vertical; long slides are left to the children
                        if (absDy > slideThreshold) {
                            return false
                        }
                        // Between the slop and the threshold, the last move's flag decides.
                        if (horizontalSwipe) {
                            return true
                        } else {
                            return false
                        }
                    } else {
                        // mostly horizontal
                        return true
                    }
                } else {
                    // Runs while intercepting, before the child sees the up event.
                    tapCallback?.run()
                    return true
                }
            }

            else -> {
            }
        }
        // Only ACTION_UP can return true.
        return false
    }

    fun setTapCallback(callback: Runnable?) {
        tapCallback = callback
    }

    fun getTapCallback(): Runnable? {
        return tapCallback
    }
}
