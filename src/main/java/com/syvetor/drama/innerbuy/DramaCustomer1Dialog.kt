/*
 * Full-screen overlay view with two panels, each hosting a fragment built through ARouter, that
 * leads the user to a confirm tap. showInnerBuy must come first: it stores the activity and close
 * action and places a fragment in panel one's container, and showPanelTwo relies on that stored
 * activity to place a goods-specific fragment, make the overlay visible, slide panel one up and
 * record a show event. Panel one's button swaps to panel two and starts a main-thread countdown
 * that blocks panel two's button. At zero, that button hides the overlay, runs the close action
 * and records a confirm event. hidePanel slides out whichever panel is visible.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath

import unnamed.DimenUtil
import unnamed.DramaCustomerTracker
import unnamed.StringDecoder
import unnamed.UserDataResponse

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Each child is looked up lazily on first access, and that first access happens in init after
     * the layout is inflated, so the lookup can find it; if the layout lacks an id, `!!` throws.
     */
    private val viewOne by lazy {
        findViewById<View>(R.id.view_one)!!
    }
    private val viewOneTitle by lazy {
        findViewById<TextView>(R.id.view_one_title)!!
    }
    private val viewTwoTitle by lazy {
        findViewById<TextView>(R.id.view_two_title)!!
    }
    private val viewOneButton by lazy {
        findViewById<TextView>(R.id.view_one_button)!!
    }
    private val oneVClose by lazy {
        findViewById<View>(R.id.one_v_close)!!
    }
    private val viewTwo by lazy {
        findViewById<View>(R.id.view_two)!!
    }
    private val viewTwoButton by lazy {
        findViewById<TextView>(R.id.view_two_button)!!
    }
    private val twoVClose by lazy {
        findViewById<View>(R.id.two_v_close)!!
    }
    /**
     * Both are set only by showInnerBuy; until then showPanelTwo skips its fragment transaction
     * and the navigation bar color change.
     */
    private var closeAction: Runnable? = null
    private var activity: FragmentActivity? = null

    // Seconds left before the second panel's button accepts a tap
    private var countdownSeconds = 3
    /**
     * Bound to the main looper so countdown ticks run on the UI thread and may update the button.
     */
    private val countdownHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Holds the goods passed to showPanelTwo, possibly null, and is handed to every tracker call
     * along with trackingId.
     */
    private var callback: UserDataResponse.MemberInfo.MemberGoods? = null
    private var trackingId: String? = null

    fun showInnerBuy(activity: FragmentActivity, closeAction: Runnable) {
        this.closeAction = closeAction
        this.activity = activity
        val fragment =
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    DramaRouterPath.getVersionedPath()
                )
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .navigation() as Fragment
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state, at the cost of losing it if that state is later restored.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.view_one_webView, fragment)
            .commitAllowingStateLoss()
    }

    fun showPanelTwo(goods: UserDataResponse.MemberInfo.MemberGoods?, trackingId: String) {
        this.callback = goods
        this.trackingId = trackingId

        // With null goods no fragment goes into panel two's container, yet the overlay is still
        // shown and the show event is still recorded.
        if (goods != null) {
            val fragment =
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        DramaRouterPath.buildSubPath(goods.commodityId)
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                    .navigation() as Fragment
            activity?.supportFragmentManager?.beginTransaction()?.replace(
                R.id.view_two_webView,
                fragment
            )?.commitAllowingStateLoss()
        }
        visibility = View.VISIBLE
        // Panel one starts pushed down by the gz_dp_400 dimension, so the animation below slides
        // it up to its resting place over 300 ms.
        viewOne.translationY = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = View.VISIBLE
        viewTwo.translationY = 0f
        // Panel two waits invisible at offset 0, so the button in init can reveal it without an
        // animation.
        viewTwo.visibility = View.INVISIBLE
        activity?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(context, R.color.color_ffffff)
            )
        }
        // A view's animator is reused, so the end listener from an earlier hide animation is
        // cleared here; otherwise it would hide the overlay again when this slide ends.
        viewOne.animate().apply {
            cancel()
            setListener(null)
        }
        viewOne.animate()
            .translationY(0f)
            .setDuration(300)
            .start()
        DramaCustomerTracker.trackShow(
            callback,
            this.trackingId
        )
    }

    /**
     * Each tick shows the remaining seconds and posts the next tick one second later. Starting
     * from 3, the text shows 3, 2 and 1, then at 0 the final text appears and the button returns
     * to full opacity, about three seconds after the start.
     */
    private fun updateCountdownText() {
        if (countdownSeconds == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1f
        } else {
            viewTwoButton.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdownSeconds + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Dropping pending ticks first keeps only one chain running, so restarting the
            // countdown from the button does not make it tick twice as fast.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdownSeconds--
                updateCountdownText()
            }, 1000)
        }
    }

    /**
     * Returns true when a slide-out animation was started, and false when the overlay is already
     * hidden or neither panel is visible.
     */
    fun hidePanel(): Boolean {
        if (isVisible) {
            if (viewTwo.isVisible) {
                viewTwo.animate().apply {
                    cancel()
                    setListener(null)
                }
                // Panel two slides down by its own height; the overlay is hidden and the
                // navigation bar turned black only once the animation ends.
                viewTwo.animate()
                    .translationY(viewTwo.height.toFloat())
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            visibility = View.INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(
                                    it,
                                    ContextCompat.getColor(this@DramaCustomer1Dialog.context, R.color.color_000000)
                                )
                            }
                        }

                    })
                    .start()
            } else if (viewOne.isVisible) {
                viewOne.animate().apply {
                    cancel()
                    setListener(null)
                }
                // Panel one slides back to the same offset it started from in showPanelTwo.
                viewOne.animate()
                    .translationY(DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_400).toFloat())
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            visibility = View.INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(
                                    it,
                                    ContextCompat.getColor(this@DramaCustomer1Dialog.context, R.color.color_000000)
                                )
                            }
                        }

                    })
                    .start()
            } else {
                return false
            }
            return true
        }
        return false
    }

    init {
        View.inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // A clickable view consumes touches, so taps on the overlay do not reach the views beneath
        // it.
        isClickable = true
        oneVClose.setOnClickListener {
            hidePanel()
        }
        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewOneButton.setOnClickListener {
            // The switch is instant; panel one is hidden, not slid away.
            viewOne.visibility = View.INVISIBLE
            viewTwo.visibility = View.VISIBLE
            DramaCustomerTracker.trackOpenClick(
                callback,
                this.trackingId
            )
            // Each opening restarts the countdown at 3 and dims the button to half opacity until
            // it reaches 0.
            countdownSeconds = 3
            viewTwoButton.alpha = 0.5f
            updateCountdownText()
        }
        viewTwoButton.setOnClickListener {
            // Taps are ignored until the countdown reaches 0.
            if (countdownSeconds == 0) {
                visibility = View.INVISIBLE
                closeAction?.run()
                DramaCustomerTracker.trackConfirmClick(
                    callback,
                    this.trackingId
                )
            }
        }
        twoVClose.setOnClickListener {
            hidePanel()
        }
        val appName = AppUtils.getAppName()
        // The app name appears twice, each time followed by a decoded string.
        viewOneTitle.text =
            appName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    appName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoTitle.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoButton.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The overlay starts hidden; showPanelTwo makes it visible.
        visibility = View.INVISIBLE
    }
}
