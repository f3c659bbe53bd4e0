/*
 * A FrameLayout that shows two counter rows (a ticket row and a balance row) and animates them
 * when startDrag receives a UserData. The layout is inflated in init, and every child view is
 * looked up lazily by id. startDrag reads the operate mode through a callback and fills in the
 * icons and texts for that mode. It then calls startTicketAnimation for each counter whose award
 * is positive, which counts the number up, pulses the icon and slides a "+N" tip label. Last,
 * animateMoveAndRedPocket flies image copies from the given start locations to the counter icons.
 * runningAnimators keeps one AnimatorSet per animated view, so a new run cancels the old one and
 * detaching cancels them all.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DecimalMath
import unnamed.DimenUtil
import unnamed.Event
import unnamed.StringDecoder
import unnamed.UserData
import unnamed.ViewCallback
import unnamed.ViewLocationUtil

class DramaBalanceView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    FrameLayout(context, attrs), ViewCallback {
    /**
     * Lazily computed float taken from Dp64Supplier; it is used as the starting translationY of
     * the tip labels before they slide to 0.
     */
    private val dp64Px by lazy(Dp64Supplier)

    /**
     * Keyed by the view being animated, with at most one set per key. Entries are overwritten by
     * later runs and never removed.
     */
    private val runningAnimators = HashMap<View, AnimatorSet>()
    /**
     * These lookups are lazy, so they must not be read before inflate in init has added the
     * children. A read done earlier would cache the result of a failed lookup for good.
     */
    private val ticketNumLayout by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ticketNumIcon by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val ticketNumText by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val ticketNumUnitText by lazy { findViewById<TextView>(R.id.tv_ticket_num_unit) }
    private val balanceNumLayout by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
    private val balanceAddTipView by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val expAddTipView by lazy { findViewById<View>(R.id.ll_exp_add_tip) }
    private val expAddIcon by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
    private val expAddText by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val expAddUnitText by lazy { findViewById<TextView>(R.id.tv_exp_add_unit) }
    private val balanceAddUnitText by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val balanceAddIcon by lazy { findViewById<ImageView>(R.id.iv_balance_add) }
    private val balanceNumIcon by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val balanceNumText by lazy { findViewById<TextView>(R.id.tv_balance_num)  }
    private val balanceNumUnitText by lazy { findViewById<TextView>(R.id.tv_balance_num_unit)  }
    private val balanceAddText by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    init {
        // Has to run before the unit-text assignments below, because those are the first reads of
        // the lazy view properties.
        inflate(context, R.layout.gz_drama_balance_1, this)
        ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    /**
     * Runs four animators in parallel on one counter row. Fade-in runs 0–150 ms. The count-up runs
     * 0–200 ms. The icon pulse starts at 500 ms. Fade-out runs 1800–1950 ms. If a tip view is
     * given, its own sequence starts at 400 ms and ends at 1600 ms.
     */
    private fun startTicketAnimation(container: ViewGroup, ticketView: View, ticketText: TextView,
                                     before: String, now: String, addTextContainer: View?, unitText: String) {

        // Cancel previous ticket animation
        runningAnimators[container]?.cancel()

        // New ticket animation sequence
        val ticketAnimatorSet = AnimatorSet()

        // Only visibility is set here. The fade-out ends at alpha 0 but leaves the container
        // VISIBLE.
        container.visibility = VISIBLE

        // 透明度变化
        val fadeAnimator = ValueAnimator.ofFloat(0f, 1f)
        fadeAnimator.interpolator = LinearInterpolator()
        fadeAnimator.duration = 150
        fadeAnimator.addUpdateListener { animation -> fadeAlphaUpdate(container, animation) }
        // 缩放变化
        val scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f)
        scaleAnimator.interpolator = LinearInterpolator()
        // With one repeat the 1→1.2→1 pulse plays twice, at 500–600 ms and again at 600–700 ms.
        scaleAnimator.repeatCount = 1
        scaleAnimator.startDelay = 500
        scaleAnimator.duration = 100
        scaleAnimator.addUpdateListener { animation -> scaleViewUpdate(ticketView, animation) }

        val textAnimator = ValueAnimator.ofFloat(0f, 1f)
        textAnimator.interpolator = LinearInterpolator()
        textAnimator.duration = 200
        // The end listener writes the exact final value. The last update frame may not land on
        // fraction 1, so without it the text could stop short.
        textAnimator.addListener(ValueTextEndListener(before, now, ticketText, unitText))
        textAnimator.addUpdateListener { animation -> updateCounterText(before, now, ticketText, unitText, animation) }

        // 透明度变化
        val fadeAnimator2 = ValueAnimator.ofFloat(1f, 0f)
        fadeAnimator2.interpolator = LinearInterpolator()
        // playTogether starts all children at once, so start delays are what order them. This
        // fade-out begins at 1800 ms, after the text (200 ms) and the pulse (700 ms) are done.
        fadeAnimator2.startDelay = 1800
        fadeAnimator2.duration = 150
        fadeAnimator2.addUpdateListener { animation -> alphaViewUpdate(container, animation) }

        ticketAnimatorSet.playTogether(
            fadeAnimator,
            scaleAnimator,
            textAnimator,
            fadeAnimator2)
        // Stored so the next call for the same container, or onDetachedFromWindow, can cancel it.
        runningAnimators.put(container, ticketAnimatorSet)
        ticketAnimatorSet.start()

        // Ticket added label animation
        addTextContainer?.apply {
            // The set below waits 400 ms before its first frame. Resetting alpha and offset now
            // keeps the label hidden and low during that wait, instead of showing it at its
            // previous state.
            alpha = 0f
            visibility = VISIBLE
            translationY = dp64Px

            // The tip label has its own entry in runningAnimators, separate from its container's
            // entry.
            val currAnimatorSet = runningAnimators[this]
            currAnimatorSet?.cancel()
            val animatorSet = AnimatorSet()


            // 透明度变化
            val fadeAnimator = ValueAnimator.ofFloat(0f, 1f)
            fadeAnimator.interpolator = LinearInterpolator()
            fadeAnimator.duration = 100
            fadeAnimator.addUpdateListener { animation -> fadeInUpdate(this, animation) }

            // 平移
            val translationAnimator = ValueAnimator.ofFloat(dp64Px, 0f)
            translationAnimator.interpolator = LinearInterpolator()
            translationAnimator.duration = 1000
            translationAnimator.addUpdateListener { animation -> translateYUpdate(this, animation) }

            val fadeAnimator2 = ValueAnimator.ofFloat(1f, 0f)
            fadeAnimator2.interpolator = LinearInterpolator()
            fadeAnimator2.duration = 100
            fadeAnimator2.addUpdateListener { animation -> fadeOutUpdate(this, animation) }

            // Timing after the 400 ms delay: the label fades in by 500 ms, rises from dp64Px to 0
            // until 1500 ms, and fades out by 1600 ms.
            animatorSet.playSequentially(
                fadeAnimator,
                translationAnimator,
                fadeAnimator2
            )
            animatorSet.startDelay = 400
            runningAnimators[this] = animatorSet
            animatorSet.start()
        }
    }

    private fun translateYUpdate(view: View, animation: ValueAnimator) {
        // The cast holds because every animator in this class is built with ofFloat.
        view.translationY = animation.animatedValue as Float
    }

    private fun fadeInUpdate(view: View, animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
    }

    private fun fadeOutUpdate(view: View, animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
    }

    /**
     * 透明度变化
     */
    private fun fadeAlphaUpdate(view: View, animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
    }
    /**
     * 透明度变化
     */
    private fun alphaViewUpdate(view: View, animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
    }
    /**
     * scale 变化
     */
    private fun scaleViewUpdate(view: View, animation: ValueAnimator) {
        // The same value is used on both axes, so the icon keeps its aspect ratio while it pulses.
        view.scaleX = animation.animatedValue as Float
        view.scaleY = animation.animatedValue as Float
    }

    /**
     * The text ends as the string DecimalMath.addFormatted returns for first and second, followed
     * by unit. Here first is the starting value and second the increment.
     */
    private class ValueTextEndListener(
        private val first: String,
        private val second: String,
        private val textView: TextView,
        private val unit: String
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            val str = DecimalMath.addFormatted(first, second)
            textView.text = str + unit
        }
    }

    private fun updateCounterText(
        before: String,
        after: String,
        textView: TextView,
        unit: String,
        animation: ValueAnimator
    ) {
        // The animated fraction runs from 0 to 1. At each frame the increment is multiplied by
        // that fraction and combined with before, so the text moves from before toward the final
        // value.
        var str = DecimalMath.addFormatted(before, DecimalMath.multiplyBig(after, animation.animatedValue.toString()).toString())
        // The result is forced to the same length as before. If before is "12.50" (5 chars) and
        // the frame gives "12.7", one "0" is added, making "12.70". If the frame gives "12.755",
        // it is cut to "12.75". Equal lengths leave the text unchanged.
        val needAddCount = before.length - str.length
        if (needAddCount > 0) {
            for (i in 0 until needAddCount) {
                str += "0"
            }
        } else if (before.length < str.length) {
            str = str.substring(0, before.length)
        }
        textView.text = str + unit
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every stored counter and tip set. The map itself is left as it is.
        for ((view, value) in runningAnimators) {
            view.let { value.cancel() }
        }
    }

    /**
     * The ViewCallback hooks below that have no work here are left empty, and onBackPressed does
     * not consume the press.
     */
    override fun onVisibilityChanged(visible: Boolean) {}

    /**
     * The location arrays are read as [x, y, width, height]. Indices 0 and 1 become translation,
     * and 2 and 3 become the image size. container holds the flying images.
     */
    override fun startDrag(container: ViewGroup?, ivMoveTicketLocation: IntArray?, ivRedPocketLocation: IntArray?,
        addData: UserData) {

        if (addData.hasRated) {
            EventBus.getDefault().post(Event())
        }

        // For each start/end pair where both are non-null, adds an ImageView the size of the start
        // rect and moves it to the end while scaling it from 1 to 0. endX centres the start-sized
        // image on the target. With start width 100, end width 40 and end x 300, endX = 300 - 30 =
        // 270, so both centres land at 320.
        fun animateMoveAndRedPocket(startMoveLocation: IntArray?, startRedLocation: IntArray?,
                                    endTicketLocation: IntArray?, endBalanceLocation: IntArray?,
                                    animContainerMove: ViewGroup, animContainerRed: ViewGroup, startDelay: Long) {

            if (startMoveLocation != null && endTicketLocation != null) {
                // The ticket image is chosen inside the mode callback. In the lottery and cashback
                // modes it shows the exp drawable, otherwise the movie-ticket drawable.
                OperateModeUtil.getInstance().getOperateMode { operateMode ->
                    // ===== 漂浮电影票 start =====
                    val iv = ImageView(animContainerMove.context)
                    val parentIvParams = FrameLayout.LayoutParams(startMoveLocation[2], startMoveLocation[3])
                    iv.scaleType = ImageView.ScaleType.FIT_XY
                    if (operateMode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || operateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                        iv.setImageResource(R.drawable.hh_drama_detail_exp)
                    } else {
                        iv.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    }
                    // Added with plain FrameLayout params, so the image starts at the container's
                    // top-left. Its translation values therefore act as its position in the
                    // container.
                    animContainerMove.addView(iv, parentIvParams)
                    val startX = startMoveLocation[0].toFloat();
                    val startY = startMoveLocation[1].toFloat();
                    val endX = endTicketLocation[0].toFloat() - (startMoveLocation[2] - endTicketLocation[2]) / 2f;
                    val endY = endTicketLocation[1].toFloat() - (startMoveLocation[3] - endTicketLocation[3]) / 2f;

                    iv.translationX = startX;
                    iv.translationY = startY;

                    val moveAnimatorSet = AnimatorSet()
                    val xPropertyAnimator = ValueAnimator.ofFloat(startX, endX);
                    // Only X uses OvershootInterpolator and Y stays linear. The path curves and
                    // passes the target horizontally before it settles, shrinking to scale 0 on
                    // the way.
                    xPropertyAnimator.interpolator = OvershootInterpolator()
                    xPropertyAnimator.duration = 800;
                    xPropertyAnimator.addUpdateListener { animation -> iv.translationX = animation.animatedValue as Float }
                    val yPropertyAnimator = ValueAnimator.ofFloat(startY, endY);
                    yPropertyAnimator.interpolator = LinearInterpolator()
                    yPropertyAnimator.duration = 800;

                    yPropertyAnimator.addUpdateListener { animation -> iv.translationY = animation.animatedValue as Float }
                    val scalePropertyAnimator = ValueAnimator.ofFloat(1f, 0f);
                    scalePropertyAnimator.interpolator = LinearInterpolator()
                    scalePropertyAnimator.duration = 800;
                    scalePropertyAnimator.addUpdateListener { animation ->
                        iv.scaleX = animation.animatedValue as Float
                        iv.scaleY = animation.animatedValue as Float
                    }

                    moveAnimatorSet.playTogether(xPropertyAnimator, yPropertyAnimator, scalePropertyAnimator)
                    moveAnimatorSet.startDelay = startDelay
                    // The finished image stays in the container at scale 0. It is cleared by
                    // removeAllViews on the next startDrag.
                    moveAnimatorSet.start()
                }
            }

            // Same flight as the ticket, but over 500 ms and always with the red-pocket drawable.
            if (startRedLocation != null && endBalanceLocation != null) {
                // Red pocket move animation start
                val ivRed = ImageView(animContainerRed.context)
                val parentIvParamsRed = FrameLayout.LayoutParams(startRedLocation[2], startRedLocation[3])
                ivRed.scaleType = ImageView.ScaleType.FIT_XY
                ivRed.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                animContainerRed.addView(ivRed, parentIvParamsRed)
                val startX = startRedLocation[0].toFloat();
                val startY = startRedLocation[1].toFloat();
                val endX = endBalanceLocation[0].toFloat() - (startRedLocation[2] - endBalanceLocation[2]) / 2f;
                val endY = endBalanceLocation[1].toFloat() - (startRedLocation[3] - endBalanceLocation[3]) / 2f;

                ivRed.translationX = startX;
                ivRed.translationY = startY;

                val movePropertyAnimatorSet = AnimatorSet()
                val xPropertyAnimator = ValueAnimator.ofFloat(startX, endX);
                xPropertyAnimator.interpolator = OvershootInterpolator()
                xPropertyAnimator.duration = 500;
                xPropertyAnimator.addUpdateListener { animation -> ivRed.translationX = animation.animatedValue as Float }
                val yPropertyAnimator = ValueAnimator.ofFloat(startY, endY);
                yPropertyAnimator.interpolator = LinearInterpolator()
                yPropertyAnimator.duration = 500;
                yPropertyAnimator.addUpdateListener { animation -> ivRed.translationY = animation.animatedValue as Float }
                val scalePropertyAnimator = ValueAnimator.ofFloat(1f, 0f);
                scalePropertyAnimator.interpolator = LinearInterpolator()
                scalePropertyAnimator.duration = 500;
                scalePropertyAnimator.addUpdateListener { animation ->
                    ivRed.scaleX = animation.animatedValue as Float
                    ivRed.scaleY = animation.animatedValue as Float
                }

                movePropertyAnimatorSet.playTogether(xPropertyAnimator, yPropertyAnimator, scalePropertyAnimator)
                movePropertyAnimatorSet.startDelay = startDelay
                movePropertyAnimatorSet.start()
                // Red pocket move end
            }
        }

        // The mode decides which row shows what. In the lottery and cashback modes the rows swap
        // roles. The flying ticket (exp) goes to balanceNumIcon and the red pocket goes to
        // ticketNumIcon. Both targets are located before any icon is replaced.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            var endMoveLocation: IntArray? = null
            var endRedPocketLocation: IntArray? = null
            if (operateMode == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || operateMode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                endRedPocketLocation = ViewLocationUtil.locate(ticketNumIcon)
                endMoveLocation = ViewLocationUtil.locate(balanceNumIcon)
                ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                expAddIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                ticketNumText.text = addData.avatarUrl.toString()
                ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                expAddText.text = "+" + addData.nickname
                expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                balanceAddIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                balanceAddText.text = "+" + addData.awardExp
                balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                // Shows the value from before the award. startTicketAnimation then counts it up by
                // awardExp to userExp.
                balanceNumText.text = (addData.userExp - addData.awardExp).toString()
                balanceNumUnitText.text = ""
                balanceAddUnitText.text = ""
                if (addData.awardExp > 0) {
                    startTicketAnimation(
                        balanceNumLayout,
                        balanceNumIcon,
                        balanceNumText,
                        (addData.userExp - addData.awardExp).toString(), addData.awardExp.toString(), balanceAddTipView, "")
                } else {
                    // With no award the flight target is cleared, so animateMoveAndRedPocket skips
                    // that image.
                    endMoveLocation = null
                }

                if (addData.awardBalance > 0) {
                    // The starting value is avatarUrl minus nickname, passed through DecimalMath
                    // and formatted. nickname is then counted on top as the increment.
                    val nowValue = DecimalMath.formatDouble(DecimalMath.subtractDecimal(addData.avatarUrl, addData.nickname).toDouble())
                    startTicketAnimation(
                        ticketNumLayout,
                        ticketNumIcon,
                        ticketNumText,
                        nowValue, addData.nickname, expAddTipView, "")
                } else {
                    endRedPocketLocation = null
                }
            } else {
                // In the other modes the ticket flies to the ticket icon and the red pocket to the
                // balance icon. The same zero-award rules clear the targets.
                endMoveLocation = ViewLocationUtil.locate(ticketNumIcon)
                endRedPocketLocation = ViewLocationUtil.locate(balanceNumIcon)

                balanceNumText.text = addData.avatarUrl.toString()
                balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceAddText.text = "+" + addData.nickname
                balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

                balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                expAddIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)

                expAddText.text = "+" + addData.awardMovieTicket
                expAddUnitText.visibility = View.VISIBLE
                // Starts from the ticket count before the award, so the count-up ends at
                // currMovieTicket.
                ticketNumText.text = (addData.currMovieTicket - addData.awardMovieTicket).toString()
                ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (addData.awardMovieTicket > 0) {
                    startTicketAnimation(
                        ticketNumLayout,
                        ticketNumIcon,
                        ticketNumText,
                        (addData.currMovieTicket - addData.awardMovieTicket).toString(),
                        addData.awardMovieTicket.toString(), expAddTipView, "")
                } else {
                    endMoveLocation = null
                }

                if (addData.awardBalance > 0) {
                    val nowValue = DecimalMath.formatDouble(DecimalMath.subtractDecimal(addData.avatarUrl, addData.nickname).toDouble())
                    startTicketAnimation(
                        balanceNumLayout,
                        balanceNumIcon,
                        balanceNumText,
                        nowValue, addData.nickname, balanceAddTipView, "")
                } else {
                    endRedPocketLocation = null
                }
            }

            // With a null container the counters still animate, but no images fly.
            if (container != null) {
                // Removes the shrunken images left by earlier runs before new ones are added.
                container.removeAllViews()
                // Three calls with delays of 0, 100 and 200 ms make three staggered copies of each
                // flying image. Each copy is placed at its start position as soon as it is added
                // and sits there at full size until its delay ends.
                animateMoveAndRedPocket(
                    ivMoveTicketLocation,
                    ivRedPocketLocation,
                    endMoveLocation,
                    endRedPocketLocation,
                    container,
                    container,
                    0)

                animateMoveAndRedPocket(
                    ivMoveTicketLocation,
                    ivRedPocketLocation,
                    endMoveLocation,
                    endRedPocketLocation,
                    container,
                    container,
                    100)

                animateMoveAndRedPocket(
                    ivMoveTicketLocation,
                    ivRedPocketLocation,
                    endMoveLocation,
                    endRedPocketLocation,
                    container,
                    container,
                    200)
            }
        }
    }

    override fun onShown() {}

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun refresh() {}
}
