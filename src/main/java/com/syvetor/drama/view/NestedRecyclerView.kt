/*
 * Subclasses RecyclerView and overrides its nested-scrolling and touch-interception hooks. Each
 * override delegates to the RecyclerView implementation and passes its result back unchanged, so
 * scrolling behaves as in a plain RecyclerView. Around each super call, most overrides join their
 * arguments or results with decoded strings. The methods share no state; minTop is set once at
 * construction.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.decode0
import unnamed.decode2

class NestedRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    val TAG = """8h4xwtT8YO53nCDK9LN+/boGIqmPzPi2trR8iVmk9AV56a3je1jfVcnR3NJWr1M83kRi/V3skifb4p3W0sMjQQ==""".decode0()
    /**
     * Pixel size read once, when the view is constructed, from the gz_dp_84 dimension through
     * DimenUtil.
     */
    private var minTop = DimenUtil.getPixelSize(R.dimen.gz_dp_84)

    /**
     * Pure pass-through: whether the parent consumed the fling comes from super and is returned as
     * is.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        val result = super.dispatchNestedFling(velocityX, velocityY, consumed)

        return result
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        val result = super.dispatchNestedPreFling(velocityX, velocityY)

        return result
    }

    /**
     * Called before this view scrolls by itself, so the parent gets the first chance to take part
     * of dx/dy for the given input type.
     */
    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int
    ): Boolean {
        "8h4xwtT8YO53nCDK9LN+/boGIqmPzPi2trR8iVmk9AV56a3je1jfVcnR3NJWr1M83kRi/V3skifb4p3W0sMjQQ==".decode0() + dx + "hM23z3SH696qC3nJh8ZAgw==".decode0() + dy + "4n+1G8atAcY7KUjfTPr8nQ==".decode0() + type
        // Runs only when the caller passed an array. Index 0 holds x and index 1 holds y, so the
        // array needs at least two elements or get throws. The values are read before the super
        // call, so they are what the array held before the parent writes into it.
        consumed?.run {
            "8h4xwtT8YO53nCDK9LN+/boGIqmPzPi2trR8iVmk9AV56a3je1jfVcnR3NJWr1M83kRi/V3skifb4p3W0sMjQQ==".decode0() + get(0) + "hM23z3SH696qC3nJh8ZAgw==".decode0() + get(1)
        }

        // super offers dx/dy to the nested-scrolling parent, which writes the amount it used into
        // consumed. true means the parent took some of the scroll.
        val result = super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

        "eGj5TVtW+7xaNTRAn87pun4H9x7lsk2lzRftgocnnCs=" decode2 result
        return result
    }

    /**
     * Five-argument form with no scroll type; the six-argument overload below carries the type
     * explicitly.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?
    ): Boolean {
        "8h4xwtT8YO53nCDK9LN+/boGIqmPzPi2trR8iVmk9AV56a3je1jfVcnR3NJWr1M83kRi/V3skifb4p3W0sMjQQ==".decode0() + dxConsumed + "hM23z3SH696qC3nJh8ZAgw==".decode0() + dyConsumed + "25xTY6+AZZmIyGyWm45ylA==".decode0() + dxUnconsumed + "k08XaktXuj95eilHGjaZ2Q==".decode0() + dyUnconsumed

        val result = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
        "eGj5TVtW+7xaNTRAn87pun4H9x7lsk2lzRftgocnnCs=" decode2 result
        return result
    }

    override fun isNestedScrollingEnabled(): Boolean {
        val result = super.isNestedScrollingEnabled()

        "eGj5TVtW+7xaNTRAn87pun4H9x7lsk2lzRftgocnnCs=" decode2 result
        return result
    }

    /**
     * super decides whether to intercept first, so the branches below see the final answer and
     * cannot change it. Only DOWN, UP and MOVE are matched; a null event or any other action, such
     * as CANCEL, does nothing extra.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val result = super.onInterceptTouchEvent(ev)
        ev?.run {
            when (actionMasked) {
                MotionEvent.ACTION_DOWN -> "8h4xwtT8YO53nCDK9LN+/boGIqmPzPi2trR8iVmk9AV56a3je1jfVcnR3NJWr1M83kRi/V3skifb4p3W0sMjQQ==".decode0() + result

                MotionEvent.ACTION_UP -> "8h4xwtT8YO53nCDK9LN+/boGIqmPzPi2trR8iVmk9AV56a3je1jfVcnR3NJWr1M83kRi/V3skifb4p3W0sMjQQ==".decode0() + result

                MotionEvent.ACTION_MOVE -> "8h4xwtT8YO53nCDK9LN+/boGIqmPzPi2trR8iVmk9AV56a3je1jfVcnR3NJWr1M83kRi/V3skifb4p3W0sMjQQ==".decode0() + result

                else -> {
                }
            }
        }
        return result
    }

    /**
     * The argument is used before super applies it, so this sees the requested value rather than
     * the applied state.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        "8h4xwtT8YO53nCDK9LN+/boGIqmPzPi2trR8iVmk9AV56a3je1jfVcnR3NJWr1M83kRi/V3skifb4p3W0sMjQQ==".decode0() + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    /**
     * Returns true when super finds a parent that accepts nested scrolling for these axes and this
     * input type.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        val result = super.startNestedScroll(axes, type)

        "8h4xwtT8YO53nCDK9LN+/boGIqmPzPi2trR8iVmk9AV56a3je1jfVcnR3NJWr1M83kRi/V3skifb4p3W0sMjQQ==".decode0() + axes + "hM23z3SH696qC3nJh8ZAgw==".decode0() + type + "hM23z3SH696qC3nJh8ZAgw==".decode0() + result
        return result
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int
    ): Boolean {
        "8h4xwtT8YO53nCDK9LN+/boGIqmPzPi2trR8iVmk9AV56a3je1jfVcnR3NJWr1M83kRi/V3skifb4p3W0sMjQQ==".decode0() + dxConsumed + "hM23z3SH696qC3nJh8ZAgw==".decode0() + dyConsumed + "25xTY6+AZZmIyGyWm45ylA==".decode0() + dxUnconsumed + "k08XaktXuj95eilHGjaZ2Q==".decode0() + dyUnconsumed + "hM23z3SH696qC3nJh8ZAgw==".decode0() + type

        val result =
            super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
        "eGj5TVtW+7xaNTRAn87pun4H9x7lsk2lzRftgocnnCs=" decode2 result
        return result
    }
}
