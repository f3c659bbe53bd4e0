/*
 * A `ScrollView` that coordinates its own scrolling with a nested scrolling child inside the
 * `drama_total_list_ll` container. `onMeasure` stretches that container to this view's height, so
 * the container can be scrolled up to fill the whole viewport. On an upward nested scroll the
 * parent scrolls itself first. Once it can take no more, the tab layout gets an "on top"
 * background, and the child keeps the rest. On a downward scroll the child goes first, and the
 * parent scrolls back and clears the background only after the child reaches its top. Vertical
 * drags that start above the container are intercepted so this view scrolls directly.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R
import kotlin.math.abs
import kotlin.math.max
import unnamed.DimenUtil
import unnamed.StringDecoder

class HomeNestedScrollView : ScrollView, NestedScrollingParent3 {

    val TAG =
        StringDecoder.decode(byteArrayOf(100, -66, -78, 72), byteArrayOf(-116, 110, -18, -116, 65, 116))

    /**
     * Touch position at `ACTION_DOWN`, used as the origin for the first move's direction test.
     */
    private var mDownX = 0
    private var mDownY = 0
    /**
     * Set after the first `ACTION_MOVE` of a gesture is evaluated, so the intercept decision is
     * made once per gesture.
     */
    private var isInSameEvent = false
    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    /**
     * Cached state so `setTabOnTheTop` only touches the background when the state actually
     * changes.
     */
    private var isTabOnTheTop = false
    private var dramaTabLayoutHeight = 0
    /**
     * Reused buffer for `getLocationInWindow`, avoiding an allocation on each read of
     * `tabTopToWindow`.
     */
    private val tabOutLocation = IntArray(2)
    private var mTopMargin = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_88)
    private var scaledTouchSlop = 0
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    private val scrollingParentHelper: NestedScrollingParentHelper?
        get() {
            if (mScrollingParentHelper == null) {
                mScrollingParentHelper = NestedScrollingParentHelper(this)
            }
            return mScrollingParentHelper
        }

    /**
     * Distance the container can still move before its top reaches `mTopMargin`. Example: top at
     * 500 and margin 200 gives 300; a top above the margin gives 0.
     */
    private val tabCanScrollY: Int
        get() = max(tabTopToWindow - mTopMargin, 0)

    private val isTabScrolledTop: Boolean
        get() = dramaTotalListLl != null && tabTopToWindow <= mTopMargin
    /**
     * Window y of the list container, not of the tab layout. Returns 0 when the container is
     * absent.
     */
    private val tabTopToWindow: Int
        get() {
            var tabTop = 0
            dramaTotalListLl?.let {
                it.getLocationInWindow(tabOutLocation)
                tabTop = tabOutLocation[1]
            }
            return tabTop
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        val vc = ViewConfiguration.get(context)
        scaledTouchSlop = vc.scaledTouchSlop
    }

    /**
     * Returns true only on the first move of a gesture, when the motion is more vertical than
     * horizontal and the touch lies above the container. Example: scrollY 100, y 200 and container
     * top 400 gives 300 < 400, so this view intercepts. The superclass is consulted only on
     * `ACTION_DOWN`, to prime its drag state, and its result is ignored.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var rt = false
        ev?.apply {
            var ee = y.toInt()
            var xx = x.toInt()
            when (actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = ee
                    mDownX = xx
                    isInSameEvent = false
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Decide only once per gesture, on the first move
                    if (!isInSameEvent) {
                        val yDiff = ee - mDownY
                        val xDiff = xx - mDownX
                        if (abs(yDiff) > abs(xDiff)) {
                            dramaTotalListLl?.let {
                                if (scrollY + ee < it.top) {
                                    rt = true
                                }
                            }
                        }
                        isInSameEvent = true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
        }
        return rt
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    /**
     * Forces the container's height to equal this view's measured height. The inequality check
     * keeps the `layoutParams` assignment from requesting layout on every pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let {
            val lp = it.layoutParams
            if (lp.height != measuredHeight) {
                lp.height = measuredHeight
                it.layoutParams = lp
            }
        }
        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }
    }


    /**
     * Accepts every nested scroll regardless of axis or touch/fling type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        scrollingParentHelper?.onNestedScrollAccepted(child ,target, axes, type)
    }

    /**
     * With dy > 0 the parent scrolls before the child and reports what it took in `consumed[1]`.
     * When it can take nothing, the container is fully up and the tab is marked as on top.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) { return }
        if (isScrollUp(dy)) {
            if (onNestedScrollInternal(dy, consumed) <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    /**
     * Leftover downward scroll is taken only after the child can no longer scroll toward its
     * start.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        scrollingParentHelper?.onStopNestedScroll(target, type)
    }

    /**
     * Left empty; the overload above with `consumed` handles nested scroll steps.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
    }

    /**
     * Returning false leaves flings entirely to the child.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    private fun viewCanScrollUp(view: View) = view.canScrollVertically(1)
    private fun viewCanScrollDown(view: View) = view.canScrollVertically(-1)

    private fun isScrollDown(dy: Int) = dy < 0
    private fun isScrollUp(dy: Int) = dy > 0

    /**
     * `scrollBy` is clamped to this view's range, so the consumed amount is measured from the real
     * change. Example: scrollY 500, dy 80 and a maximum of 540 gives 40.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldY = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - oldY
        if (consumed != null) {
            consumed[1] += myConsumed
        }

        return myConsumed
    }

    private fun setTabOnTheTop(onTheTop: Boolean) {
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            if (onTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.background = null
            }
        }
    }
}
