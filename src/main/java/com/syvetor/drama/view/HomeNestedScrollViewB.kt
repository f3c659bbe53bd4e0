/*
 * A ScrollView that acts as a nested-scrolling parent for a list section found by id, so that
 * vertical scrolling moves this outer view before or after the inner scrolling child. onMeasure
 * sets the list section's height to this view's own measured height. onInterceptTouchEvent checks
 * each gesture once, on its first move, and takes a vertical drag only when it starts above the
 * list section. Upward nested pre-scrolls are consumed by scrolling this view. Downward leftovers
 * are consumed only once the child cannot scroll further toward its top. Both paths call
 * setTabOnTheTop, which keeps isTabOnTheTop and the tab container's background in step.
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

class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {


    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaTotalListLl: View? = null
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    private var dramaTabLayout: TabLayout? = null

    /**  是否在这次事件流里，方向验证过了 */
    private var isInSameEvent = false

    private var dramaTabLl: View? = null

    private var dramaTabLayoutHeight = 0
    /**
     * Down coordinates of the current gesture; the first MOVE measures its direction against them.
     */
    private var mDownX = 0
    private var mDownY = 0
    private var scaledTouchSlop: Int = 0

    init {
        val configuration = ViewConfiguration.get(context)
        scaledTouchSlop = configuration.scaledTouchSlop
    }

    /**
     * Creates the helper lazily, bound to this view; onNestedScrollAccepted and onStopNestedScroll
     * forward to it.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Any of these lookups can give null when the id is absent; the scroll and touch paths
        // then do nothing with that view.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    /**
     * Returns true only on the first MOVE of a gesture that is more vertical than horizontal and
     * starts above the list section. Example: scrollY 100, y 300 and list top 500 give 400 < 500,
     * so the gesture is intercepted. With list top 350 it is not, and later moves are not checked
     * again.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var result = false
        if (ev == null) return result
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.actionMasked) {
            MotionEvent.ACTION_UP -> {
                isInSameEvent = false
            }

            MotionEvent.ACTION_DOWN -> {
                mDownY = y
                mDownX = x
                isInSameEvent = false
                // The result of super is ignored and result stays false, but the call still lets
                // ScrollView record the down state for its own drag handling.
                super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                //只验证同一次事件流方向就ok了，但是并不需要在DOWN时候就验证
                if (!isInSameEvent) {
                    val dy = y - mDownY
                    val dx = x - mDownX
                    if (abs(dy) > abs(dx)) {
                        val totalListLl = dramaTotalListLl
                        if (totalListLl != null) {
                            val debugMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + totalListLl.top
                            // Adding scrollY puts the touch y in scrolled-content terms, so it can
                            // be compared with the list section's top.
                            if (scrollY + y < totalListLl.top) {
                                result = true
                            }
                        }
                    }
                    // Set whatever the direction turned out to be, so a mostly horizontal first
                    // move also ends the check until the next DOWN or UP clears the flag.
                    isInSameEvent = true
                }
            }
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val totalListLl = dramaTotalListLl
        if (totalListLl != null) {
            val layoutParams = totalListLl.layoutParams
            // The height is written only when it differs, because assigning layoutParams requests
            // another layout, which would otherwise run again on every measure.
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                totalListLl.layoutParams = layoutParams
                val debugMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }

        if (dramaTabLayout != null) {
            dramaTabLayoutHeight = dramaTabLayout!!.measuredHeight
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val tabOutLocation = IntArray(2)

    /**
     * Remaining distance before the list section reaches mTopMargin, clamped at zero. With a
     * window top of 300 and a margin of 250, it gives 50; with a window top of 200, it gives 0.
     */
    private fun getTabCanScrollY(): Int {
        return max(getTabTopToWindow() - mTopMargin, 0)
    }

    /**
     * 获取tab 上边到屏幕上边的距离
     */
    private fun getTabTopToWindow(): Int {
        val totalListLl = dramaTotalListLl
        if (totalListLl != null) {
            // Window coordinates include the offsets of all ancestors. The shared array is
            // refilled on each call.
            totalListLl.getLocationInWindow(tabOutLocation)
            val debugMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        } else return 0
    }

    /**  默认顶部距离 */
    private var mTopMargin = DimenUtil.getDimenPx(R.dimen.gz_dp_88)


    /**
     * dy向上滑动 正数
     * dy 向下滑动 负数
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }
        // Only upward motion is pre-consumed. Downward motion goes to the child first, so the list
        // returns to its own top before this view moves.
        if (isScrollUp(dy)) {
            //向上滑 TabLayout悬停
            val needIntercept = onNestedScrollInternal(dy, consumed)
            // A consumption of zero means this view could not scroll further, so the tab is marked
            // as on top.
            if (needIntercept <= 0) {
                setTabOnTheTop(true)

            }
        }
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type);
    }

    /**
     * 判断tab是否滚动到了顶部
     */
    private fun isTabScrolledTop(): Boolean {
        if (dramaTotalListLl == null) {
            return false
        }
        return getTabTopToWindow() <= mTopMargin
    }

    /**
     * scrollBy clamps to the ScrollView's range, so the real consumption is the change in scrollY,
     * not dy. For example, dy 40 with 15 px left consumes 15 and adds 15 to consumed[1], which
     * leaves 25 for the child.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - oldScrollY
        consumed?.let {
            it[1] += myConsumed
        }
        return myConsumed
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) {
    }

    /**
     * Negative leftovers are downward motion the child could not use.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        if (isScrollDown(dyUnconsumed)) {
            // canScrollVertically(-1) asks whether the child can still move toward its top. While
            // it can, this view does nothing.
            if (viewCanScrollDown(target)) {
                //向下滑 列表自己消化
            } else {
                onNestedScrollInternal(dyUnconsumed, consumed)
                //列表已经滚动到顶部了，不能再滚动了
                setTabOnTheTop(false)
            }
        }
    }

    /**
     * 设置tab的显示状态
     */
    private fun setTabOnTheTop(isOnTheTop: Boolean) {
        // Acts only on a change, so the background is not reset on every scroll event.
        if (isTabOnTheTop != isOnTheTop) {
            isTabOnTheTop = isOnTheTop
            val debugMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (isTabOnTheTop) {
                dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLl?.background = null
            }

        }
    }

    private fun viewCanScrollDown(target: View): Boolean {
        return target.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(target: View): Boolean {
        return target.canScrollVertically(1)
    }


    //手指向上滑动 dy 正，列表向下滑动dy负
    private var isTabOnTheTop = false

    /**
     * 始终接受嵌套滚动
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Accepts every axis and type, though only vertical deltas are handled.
        return true
    }


    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type);
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean,
    ): Boolean {
        // Returning false from both fling callbacks leaves flings to the child.
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }


}
