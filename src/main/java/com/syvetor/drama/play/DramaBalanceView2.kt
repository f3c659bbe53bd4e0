/*
 * Drives a balance header that shows a balance figure, a level number and an avatar, and plays
 * reward animations over them. Through ViewCallback, startDrag sets up the guide overlay and then
 * calls successMovieTicketAni. That method updates the texts, runs playHintAnimation for each
 * positive reward and sends three staggered flying icons into the caller's overlay through
 * startIvMoveTickectBalanceAni. refresh reloads balance, level and avatar, and it is also where
 * both click listeners are attached. runningAnimators is shared by every hint animation, so a new
 * one cancels the old one on the same view.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.ChannelChecker
import unnamed.DecimalMath
import unnamed.DimenUtil
import unnamed.GlideManagers
import unnamed.RoundedCornerTarget
import unnamed.StringDecoder
import unnamed.UserData
import unnamed.ViewCallback
import unnamed.ViewLocationUtil

/**
 * 余额、经验与下次提现提示视图
 */
class DramaBalanceView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewCallback {

    /**
     * Start offset of every hint rise in playHintAnimation: the tip begins 64dp below its resting
     * place and climbs back to 0.
     */
    private val dp64: Float by lazy { DimenUtil.dimenToPx(R.dimen.gz_dp_64).toFloat() }
    /**
     * Holds one AnimatorSet per animated view. Entries are replaced but never removed, so the map
     * holds at most one set for each view passed in (llTicketNum, llBalanceNum, llExpAddTip,
     * llBalanceAddTip).
     */
    private val runningAnimators = HashMap<View, AnimatorSet>()
    /**
     * Created on the first onShown and then reused, so that removeCallbacks can find and cancel a
     * pending hide.
     */
    private var hideRunnable: Runnable? = null
    /**
     * Written only by refresh from primaryInfo; onTicketClick acts only while this is false.
     */
    private var hasAvatar: Boolean = false

    /**
     * These views are looked up lazily and are only valid after the inflate call in init, which
     * runs before any of them is first read.
     */
    private val llTicketNum: ViewGroup by lazy { findViewById(R.id.ll_ticket_num) }
    private val ivTicketNum: ImageView by lazy { findViewById(R.id.iv_ticket_num) }
    private val tvTicketNum: TextView by lazy { findViewById(R.id.tv_ticket_num) }

    private val llBalanceNum: ViewGroup by lazy { findViewById(R.id.ll_balance_num) }
    private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val llExpAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip) }
    private val ivExpAdd: ImageView by lazy { findViewById(R.id.iv_exp_add) }
    private val tvExpAdd: TextView by lazy { findViewById(R.id.tv_exp_add) }
    private val tvBalanceAddUnit: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd: ImageView by lazy { findViewById(R.id.iv_balance_add) }
    private val ivBalanceNum: ImageView by lazy { findViewById(R.id.iv_balance_num) }
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }

    private val userHeadIv: ImageView by lazy { findViewById(R.id.user_head_iv) }
    private val withdrawals: TextView by lazy { findViewById(R.id.withdrawals) }
    private val tvTicketTitle: TextView by lazy { findViewById(R.id.tv_ticket_title) }

    private val tvNextWithdrawHintLeft: TextView by lazy { findViewById(R.id.tv_next_withdraw_hint_left) }
    private val tvNextWithdrawHintRight: TextView by lazy { findViewById(R.id.tv_next_withdraw_hint_right) }
    private val rlNextWithdrawHint: ViewGroup by lazy { findViewById(R.id.rl_next_withdraw_hint) }
    private val llNextWithdrawHintMiddle: LinearLayout by lazy { findViewById(R.id.ll_next_withdraw_hint_middle) }

    private val guideView2: GuideView2 by lazy { findViewById(R.id.guide_view2) }
    private val vBalanceNum: View by lazy { findViewById(R.id.v_balance_num) }
    private val fingerGuideView: LottieAnimationView by lazy { findViewById(R.id.finger_guide_view) }
    private val ivAniLeft: View by lazy { findViewById(R.id.iv_ani_left) }
    private val ivAniRight: View by lazy { findViewById(R.id.iv_ani_right) }

    /**
     * Pixel sizes for the digit images built in onShown: a '.' is 7dp wide, every other character
     * is 14dp wide, and all are 22dp tall.
     */
    private val dp7: Int = DimenUtil.dimenToPx(R.dimen.gz_dp_7)
    private val dp14: Int = DimenUtil.dimenToPx(R.dimen.gz_dp_14)
    private val dp22: Int = DimenUtil.dimenToPx(R.dimen.gz_dp_22)

    /**
     * Toggled by onVisibilityChanged and defaults to true; onBalanceClick navigates only while it
     * is true.
     */
    private var ticketEnabled = true

    init {
        // Must run before any lazy view property below is touched.
        inflate(context, R.layout.gz_drama_balance_2, this)

        // 运营模式为 5 时隐藏经验数量区域
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                // INVISIBLE rather than GONE keeps the area's layout space, so the views next to
                // it do not shift.
                llTicketNum.visibility = View.INVISIBLE
            } else {
                llTicketNum.visibility = View.VISIBLE
            }
        }

        // These labels are set once here; successMovieTicketAni and refresh write the two unit
        // labels again later.
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawals.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvTicketTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintLeft.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintRight.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Wraps llBalanceNum with four radii alternating 8dp and 26dp; playTicketIntro hands it to
     * guideView2.setDramaHolder.
     */
    private val dramaHolderBUIDone2: RoundedCornerTarget by lazy {
        val radius = IntArray(4).apply {
            this[0] = DimenUtil.dimenToPx(R.dimen.gz_dp_8)
            this[1] = DimenUtil.dimenToPx(R.dimen.gz_dp_26)
            this[2] = DimenUtil.dimenToPx(R.dimen.gz_dp_8)
            this[3] = DimenUtil.dimenToPx(R.dimen.gz_dp_26)
        }
        RoundedCornerTarget(llBalanceNum, radius)
    }

    /**
     * Rect arrays are read as [x, y, width, height]. Texts and icons are updated even when flAni
     * is null; the animations run only when it is not.
     */
    private fun successMovieTicketAni(
        flAni: ViewGroup?,
        ivMoveTickectLocation: IntArray?,
        fromRightReward: IntArray?,
        config: UserData
    ) {
        // Positions are read before any text changes; nulling them below is what makes
        // startIvMoveTickectBalanceAni skip a flight.
        var ivTicketNumPositon: IntArray? = ViewLocationUtil.getLocation(ivTicketNum)
        var balanceNum: IntArray? = ViewLocationUtil.getLocation(ivBalanceNum)

        tvBalanceNum.text = config.avatarUrl.toString()
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.text = "+" + config.nickname
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        ivTicketNum.setImageResource(R.drawable.hh_drama_detail_exp)
        ivExpAdd.setImageResource(R.drawable.hh_drama_detail_exp)
        tvExpAdd.text = "+" + config.awardExp
        tvTicketNum.text = config.userLevel.toString()

        if (flAni != null) {
            if (config.awardExp > 0) {
                // The exp hint passes a null numberView and an empty start value, so
                // applyAnimatedNumber leaves the text alone and only the icon pulse and the tip
                // run.
                llTicketNum.visibility = View.VISIBLE
                // 显示经验加成提示文字
                playHintAnimation(llTicketNum, ivTicketNum, null, "", config.awardExp.toString(), llExpAddTip, "")
            } else {
                // With no exp award, the ticket-icon flight is skipped.
                ivTicketNumPositon = null
            }
            if (config.awardBalance > 0) {
                // 显示金额加成提示文字
                val dec = DecimalMath.formatDouble(
                    DecimalMath.subtractDecimal(config.avatarUrl, config.nickname).toDouble()
                )
                // dec (avatarUrl minus nickname) is the start value, so the counter climbs by
                // nickname from that difference back up toward avatarUrl.
                playHintAnimation(llBalanceNum, ivBalanceNum, tvBalanceNum, dec, config.nickname, llBalanceAddTip, "")
            } else {
                // With no balance award, the red-pocket flight is skipped.
                balanceNum = null
            }
            // Flying icons from an earlier call are removed only here; the animations shrink them
            // but never detach them.
            flAni.removeAllViews()
            // Three copies start 0, 100 and 200 ms apart. Each call adds its own ImageViews, so up
            // to six icons share flAni.
            startIvMoveTickectBalanceAni(ivMoveTickectLocation, fromRightReward, ivTicketNumPositon, flAni, flAni, balanceNum, 0L)
            startIvMoveTickectBalanceAni(ivMoveTickectLocation, fromRightReward, ivTicketNumPositon, flAni, flAni, balanceNum, 100L)
            startIvMoveTickectBalanceAni(ivMoveTickectLocation, fromRightReward, ivTicketNumPositon, flAni, flAni, balanceNum, 200L)
        }
    }

    /**
     * Each apply* helper copies the animator's value into one property. The Float cast holds only
     * because every animator here is built with ofFloat.
     */
    private fun applyTranslationX(imageView: ImageView, animator: ValueAnimator) {
        imageView.translationX = animator.animatedValue as Float
    }

    private fun applyTranslationY(view: View, animator: ValueAnimator) {
        view.translationY = animator.animatedValue as Float
    }

    private fun applyImageTranslationY(imageView: ImageView, animator: ValueAnimator) {
        imageView.translationY = animator.animatedValue as Float
    }

    private fun applyScale(imageView: ImageView, animator: ValueAnimator) {
        imageView.scaleX = animator.animatedValue as Float
        imageView.scaleY = animator.animatedValue as Float
    }

    private fun applyScaleView(view: View, animator: ValueAnimator) {
        view.scaleX = animator.animatedValue as Float
        view.scaleY = animator.animatedValue as Float
    }

    private fun applyAlpha(view: View, animator: ValueAnimator) {
        view.alpha = animator.animatedValue as Float
    }

    /**
     * Does the same as applyAlpha; it is used for the fade-out stage of the hint tip.
     */
    private fun applyFadeAlpha(view: View, animator: ValueAnimator) {
        view.alpha = animator.animatedValue as Float
    }

    /**
     * Shows from + diff × fraction while the fraction runs from 0 to 1, then pads or cuts the
     * result to the length of from. For example, if the sum comes back as "10.3" against "10.20",
     * one "0" is appended; "10.355" would be cut to "10.35".
     */
    private fun applyAnimatedNumber(from: String, diff: String, tv: TextView?, unit: String, animator: ValueAnimator) {
        // An empty start value leaves the text untouched for the whole animation.
        if (!TextUtils.isEmpty(from)) {
            var decimal = DecimalMath.addFormatted(
                from,
                DecimalMath.multiplyBig(diff, animator.animatedValue.toString()).toString()
            )
            // 补零或截断，使显示长度与起始值一致
            val length = from.length - decimal.length
            if (length > 0) {
                for (i in 0 until length) {
                    decimal = (decimal + "0")
                }
            } else {
                // When the lengths are equal, this substring keeps the whole string.
                decimal = decimal.substring(0, from.length)
            }
            tv?.text = "" + decimal + unit
        }
    }

    private fun playHintAnimation(
        targetView: View,
        iconView: View,
        numberView: TextView?,
        fromNumber: String,
        diffNumber: String,
        hintView: View?,
        unit: String
    ) {
        // Cancelling first stops two sets from driving the same icon scale and counter at once.
        runningAnimators[targetView]?.cancel()

        val animatorSet = AnimatorSet()
        // Pulses 1→1.2→1 in 100 ms and repeats once, after a 500 ms delay. The pulse therefore
        // ends about 700 ms in, while the 200 ms count-up below starts at once.
        val scale = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f)
        scale.interpolator = LinearInterpolator()
        scale.repeatCount = 1
        scale.startDelay = 500
        scale.duration = 100
        scale.addUpdateListener { applyScaleView(iconView, it) }

        val va = ValueAnimator.ofFloat(0.0f, 1.0f)
        va.interpolator = LinearInterpolator()
        va.duration = 200
        va.addListener(AnimationEndListener(fromNumber, diffNumber, numberView, unit))
        va.addUpdateListener { applyAnimatedNumber(fromNumber, diffNumber, numberView, unit, it) }

        animatorSet.playTogether(scale, va)
        runningAnimators[targetView] = animatorSet
        animatorSet.start()

        if (hintView != null) {
            // Resets the tip to invisible and 64dp low before each run, so a restarted animation
            // never starts from a half-faded state.
            hintView.alpha = 0.0f
            hintView.visibility = VISIBLE
            hintView.translationY = dp64

            runningAnimators[hintView]?.cancel()

            val animator2 = AnimatorSet()
            val alpha1 = ValueAnimator.ofFloat(0.0f, 1.0f)
            alpha1.interpolator = LinearInterpolator()
            alpha1.duration = 100
            alpha1.addUpdateListener { applyAlpha(hintView, it) }

            val trAnim2 = ValueAnimator.ofFloat(dp64, 0.0f)
            trAnim2.interpolator = LinearInterpolator()
            trAnim2.duration = 1000
            trAnim2.addUpdateListener { applyTranslationY(hintView, it) }

            val alpha2 = ValueAnimator.ofFloat(1.0f, 0.0f)
            alpha2.interpolator = LinearInterpolator()
            alpha2.duration = 100
            alpha2.addUpdateListener { applyFadeAlpha(hintView, it) }

            // Order after the 400 ms delay: fade in over 100 ms, rise over 1000 ms, fade out over
            // 100 ms, ending about 1600 ms in. The tip stays VISIBLE at alpha 0 afterward.
            animator2.playSequentially(alpha1, trAnim2, alpha2)
            animator2.startDelay = 400L
            runningAnimators[hintView] = animator2
            animator2.start()
        }
    }

    /**
     * toView supplies only the Context, and icons are added to flAni. The ticket flight needs both
     * the start and target rects; the red-pocket flight needs nextStartRect and finalRect. Each
     * flight runs independently of the other.
     */
    private fun startIvMoveTickectBalanceAni(
        ivMoveTickectLocation: IntArray?,
        nextStartRect: IntArray?,
        ivTicketNumPositon: IntArray?,
        toView: ViewGroup,
        flAni: ViewGroup,
        finalRect: IntArray?,
        startDelay: Long
    ) {
        if (ivMoveTickectLocation != null && ivTicketNumPositon != null) {
            OperateModeUtil.getInstance().getOperateMode { operateMode ->
                val imageView = ImageView(toView.context)
                // The flying icon takes the size of the start rect, not the target.
                val lp3 = LayoutParams(ivMoveTickectLocation[2], ivMoveTickectLocation[3])
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                if (operateMode != OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW && operateMode != OperateModeUtil.MODE_BIG_CASHBACK_TRYOUT) {
                    imageView.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                } else {
                    imageView.setImageResource(R.drawable.hh_drama_detail_exp)
                }
                flAni.addView(imageView, lp3)

                val xStart = ivMoveTickectLocation[0].toFloat()
                // Centres the start-sized icon over the target: target x − (start width − target
                // width) / 2. With start width 60 and a target at x 300 that is 40 wide, xEnd =
                // 300 − 10 = 290.
                val xEnd = (ivTicketNumPositon[0].toFloat() - ((ivMoveTickectLocation[2] - ivTicketNumPositon[2]) / 2.0f))
                val yStart = ivMoveTickectLocation[1].toFloat()
                val yEnd = (ivTicketNumPositon[1].toFloat() - ((ivMoveTickectLocation[3] - ivTicketNumPositon[3]) / 2.0f))
                // The icon is placed by translation from flAni's top-left, so the rects have to be
                // in flAni's coordinate space.
                imageView.translationX = xStart
                imageView.translationY = yStart

                val animatorSet = AnimatorSet()
                val xAnim = ValueAnimator.ofFloat(xStart, xEnd)
                // A tension of 20 makes the horizontal move swing far past xEnd before it settles,
                // while y moves linearly.
                xAnim.interpolator = OvershootInterpolator(20.0f)
                xAnim.duration = 800
                xAnim.addUpdateListener { applyTranslationX(imageView, it) }
                val yAnim = ValueAnimator.ofFloat(yStart, yEnd)
                yAnim.interpolator = LinearInterpolator()
                yAnim.duration = 800
                yAnim.addUpdateListener { applyImageTranslationY(imageView, it) }
                // Despite its name, this animator drives scale from 1 to 0, so the icon shrinks to
                // nothing as it arrives.
                val alphaAnim = ValueAnimator.ofFloat(1.0f, 0.0f)
                alphaAnim.interpolator = LinearInterpolator()
                alphaAnim.duration = 800
                alphaAnim.addUpdateListener { animator1 ->
                    val scale = animator1.animatedValue as Float
                    imageView.scaleX = scale
                    imageView.scaleY = scale
                }
                animatorSet.playTogether(xAnim, yAnim, alphaAnim)
                animatorSet.startDelay = startDelay
                animatorSet.start()
            }
        }
        // This part runs right away, while the ticket part waits for the getOperateMode callback,
        // so their actual start times can differ.
        if (nextStartRect != null && finalRect != null) {
            val imageView = ImageView(toView.context)
            val lp3 = LayoutParams(nextStartRect[2], nextStartRect[3])
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            flAni.addView(imageView, lp3)
            
            val xStart = nextStartRect[0].toFloat()
            val xEnd = (finalRect[0].toFloat() - ((nextStartRect[2] - finalRect[2]) / 2.0f))
            val yStart = nextStartRect[1].toFloat()
            val yEnd = (finalRect[1].toFloat() - ((nextStartRect[3] - finalRect[3]) / 2.0f))
            imageView.translationX = xStart
            imageView.translationY = yStart
            
            val animatorSet = AnimatorSet()
            val xAnim = ValueAnimator.ofFloat(xStart, xEnd)
            // A tension of 1 gives only a slight overshoot, and the 500 ms run lands before the
            // 800 ms ticket flight does.
            xAnim.interpolator = OvershootInterpolator(1.0f)
            xAnim.duration = 500
            xAnim.addUpdateListener { applyTranslationX(imageView, it) }
            val yAnim = ValueAnimator.ofFloat(yStart, yEnd)
            yAnim.interpolator = LinearInterpolator()
            yAnim.duration = 500
            yAnim.addUpdateListener { applyImageTranslationY(imageView, it) }
            val alphaAnim = ValueAnimator.ofFloat(1.0f, 0.0f)
            alphaAnim.interpolator = LinearInterpolator()
            alphaAnim.duration = 500
            alphaAnim.addUpdateListener { applyScale(imageView, it) }
            animatorSet.playTogether(xAnim, yAnim, alphaAnim)
            animatorSet.startDelay = startDelay
            animatorSet.start()
        }
    }

    /**
     * Any character that is not a digit, including '.', maps to the point image.
     */
    @DrawableRes
    private fun getDigitIcon(digit: Char): Int {
        return when (digit) {
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '.' -> R.drawable.drama_next_withdraw_hint_point
            else -> R.drawable.drama_next_withdraw_hint_point
        }
    }

    /**
     * Undoes what startDrag sets on the hasRated path: hides the guide, stops the finger
     * animation, restores the hint2 background and makes the balance area unclickable again.
     */
    private fun resetTicketHint() {
        guideView2.visibility = GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = GONE
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        llBalanceNum.isClickable = false
    }

    /**
     * Runs 300 ms after startDrag makes the guide views visible, then switches the background and
     * starts the guide and finger animations.
     */
    private fun playTicketIntro(view: DramaBalanceView2) {
        view.vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
        view.guideView2.setDramaHolder(view.dramaHolderBUIDone2)
        view.guideView2.show()
        view.fingerGuideView.playAnimation()
    }

    /**
     * The hasRated flag only chooses the guide state; the reward animation below runs in every
     * case.
     */
    override fun startDrag(toView: ViewGroup?, rewardLeftRect: IntArray?, rewardRightRect: IntArray?, config: UserData) {
        if (config.hasRated) {
            llBalanceNum.isClickable = true
            guideView2.visibility = VISIBLE
            fingerGuideView.visibility = VISIBLE
            guideView2.postDelayed({
                playTicketIntro(this)
            }, 300L)
        } else {
            vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView2.visibility = GONE
        }

        // When both rects are null and hasShared is set, the ivAniRight location becomes the
        // ticket start and the ivAniLeft location becomes the red-pocket start.
        if (rewardLeftRect == null && rewardRightRect == null && config.hasShared) {
            val leftLocation = ViewLocationUtil.getLocation(ivAniLeft)
            successMovieTicketAni(toView, ViewLocationUtil.getLocation(ivAniRight), leftLocation, config)
        } else {
            // In this branch, a null rect simply skips its flight inside
            // startIvMoveTickectBalanceAni.
            successMovieTicketAni(toView, rewardLeftRect, rewardRightRect, config)
        }
    }

    @SensorsDataInstrumented
    private fun onTicketClick(view: DramaBalanceView2, ownerView: View) {
        if (!view.hasAvatar) {
            // The channel is compared only when ChannelChecker reports the default channel.
            val channel = ComponentManager.getInstance()
                    .getBasisProvider()
                    .getChannelInfo()
                    .getChannel()
            if (ChannelChecker.isDefaultChannel(view.context) &&
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel
            ) {
                // 仅解码，结果未使用
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // Only the non-matching path starts a login, and it passes this view to
                // RefreshCallback.
                UserCenter.instance.login(RefreshCallback(view))
            }
        }
        // The analytics event is sent on every tap, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(ownerView)
    }

    @SensorsDataInstrumented
    private fun onBalanceClick(view: DramaBalanceView2, ownerView: View) {
        // When ticketEnabled is false, the tap is only tracked.
        if (view.ticketEnabled) {
            val activity = ActivityUtils.getActivityByContext(view.context)
            if (activity != null) {
                // The guide is visible only after a hasRated startDrag. resetTicketHint hides it,
                // so the next tap takes the default route.
                if (view.guideView2.visibility == VISIBLE) {
                    DramaRouterPath.jumpToWithDrawShowGuide(activity, true)
                    // 恢复默认
                    view.resetTicketHint()
                } else {
                    DramaRouterPath.jumpToWithDrawGuideDefault(activity)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(ownerView)
    }

    override fun onShown() {
        // A null info shows nothing and leaves any earlier digits and alpha as they were.
        DataCenter.instance.nextBalanceCouldWithDrawInfo { info ->
            if (info != null) {
                val chars = info.amount.toCharArray()
                // The digit row is rebuilt on each call, one ImageView per character of amount.
                llNextWithdrawHintMiddle.removeAllViews()
                for (digit in chars) {
                    val imageView = ImageView(context).apply {
                        val w = if (digit == '.') dp7 else dp14
                        layoutParams = LinearLayout.LayoutParams(w, dp22)
                        scaleType = ImageView.ScaleType.FIT_XY
                        setImageResource(getDigitIcon(digit))
                    }
                    llNextWithdrawHintMiddle.addView(imageView)
                }
                // Because the same runnable is reused, removeCallbacks can cancel a pending hide.
                // Calls at 0 s and 2 s therefore hide the hint at 5 s, not 3 s.
                if (hideRunnable == null) {
                    hideRunnable = Runnable {
                        rlNextWithdrawHint.animate()
                            .alpha(0f)
                            .setDuration(300)
                            .start()
                    }
                }
                llNextWithdrawHintMiddle.removeCallbacks(hideRunnable)
                llNextWithdrawHintMiddle.postDelayed(hideRunnable, 3000)
                // The hint fades in over 300 ms now and fades out over 300 ms once the 3 s hide
                // fires.
                rlNextWithdrawHint.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            }
        }
    }

    /**
     * Reports true only while the guide overlay is visible; nothing is hidden here.
     */
    override fun onBackPressed(): Boolean = guideView2.visibility == VISIBLE

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every set still in runningAnimators. The flying-icon sets are never stored
        // there, so they are not reached.
        runningAnimators.forEach { (_, animatorSet) -> animatorSet.cancel() }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // Makes the visibility reported by the caller the gate for balance taps.
        ticketEnabled = isVisible
    }

    override fun refresh() {
        // The three fetches are independent, and their callbacks may finish in any order.
        DataCenter.instance.getBalanceInfo {
            tvBalanceNum.text = it.showBalance
            tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        DataCenter.instance.getUserExpAndLevel { _, level ->
            tvTicketNum.text = level.toString()
        }
        UserCenter.instance.fetchUserInfo(true) {
            it?.let {
                // An empty primaryInfo means the default icon is shown and ticket taps go on to
                // the login path.
                if (it.primaryInfo.isNullOrEmpty()) {
                    hasAvatar = false
                    userHeadIv.setImageResource(R.drawable.drama_user_head_default_icon)
                } else {
                    hasAvatar = true
                    // Loads primaryText unless it equals "", in which case fallbackText is loaded;
                    // either one is cropped to a circle.
                    GlideManagers.getRequestManager(userHeadIv.context)
                            .load(it.primaryText.takeIf { "" != it } ?: it.fallbackText)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(userHeadIv)
                }
            }
        }

        // Listeners are attached only here, so taps do nothing until the first refresh; each
        // refresh replaces them.
        userHeadIv.setOnClickListener { onTicketClick(this@DramaBalanceView2, it) }
        withdrawals.setOnClickListener { onBalanceClick(this@DramaBalanceView2, it) }
    }
}
