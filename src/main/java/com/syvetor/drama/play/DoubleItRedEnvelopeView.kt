/*
 * Shows a circle-progress red envelope widget. start() reads the required and current circle
 * counts from an ActivityInfo3, runs cirqueView through the remaining circles, claims per-circle
 * rewards and reports progress through DataCenter, then fades in a full tip. Taps on the circle or
 * on the full tip go to clickDoubleView. Before the target is reached this flashes a hint; once
 * currentCount equals totalCount it opens a dialog whose actions post DialogStateEvent values,
 * fire the registered callbacks and may start a video flow. playRewardAnimation runs the balance
 * pop-up, the rising add tip, the flying icons and a balance count-up. Host code wires behaviour
 * through the setters and watchVideoStarter, and resetView cancels the tracked animations and
 * handler messages and drops the callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityInfo3
import unnamed.DecimalMath
import unnamed.DialogStateEvent
import unnamed.DimenUtil
import unnamed.StringDecoder
import unnamed.ThreadUtils3
import unnamed.ViewLocationUtil
import kotlin.jvm.JvmOverloads

class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Like the other child-view fields, this is looked up lazily on first access. That first
     * access comes only after init has inflated the layout into this view, so findViewById can
     * find the child.
     */
    private val cirqueView: DoubleItRedEnvelopeCirqueView by lazy { findViewById(R.id.double_it_red_envelope_cirque_view) }

    private val tvCircle: TextView by lazy { findViewById(R.id.tv_circle) }

    private val tvNoFullTip: TextView by lazy { findViewById(R.id.tv_no_full_tip) }

    val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }

    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }

    private val llBalanceNum: View by lazy { findViewById(R.id.ll_balance_num) }

    private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }

    private val flAni: ViewGroup by lazy { findViewById(R.id.fl_ani) }

    private val ivBalanceNum: View by lazy { findViewById(R.id.iv_balance_num) }

    val ivRedPocket: View by lazy { findViewById(R.id.iv_red_pocket) }

    private val tvNoFullTipArrow: View by lazy { findViewById(R.id.tv_no_full_tip_arrow) }

    private val ivFullTip: View by lazy { findViewById(R.id.iv_full_tip) }

    private val ivFullTipBg: View by lazy { findViewById(R.id.iv_full_tip_bg) }

    private val tvFullTip: TextView by lazy { findViewById(R.id.tv_full_tip) }

    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }

    private val tvBalanceAddUnit: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }

    /**
     * Starting vertical offset, in pixels, of the balance add tip; playRewardAnimation slides the
     * tip from this offset back to 0.
     */
    private val translationDistance: Float = DimenUtil.getDimen(R.dimen.gz_dp_64).toFloat()

    private val noFullTipHandler: Handler by lazy(NoFullTipHandlerProvider)

    private val llBalanceNumHandler: Handler by lazy(LlBalanceNumHandlerProvider)

    private var redpackBean: ActivityInfo3? = null

    /**
     * Number of circles the activity needs, copied from achieveCondition.requireCircles in
     * start().
     */
    private var totalCount = 0

    /**
     * Circles reached so far. It starts from achieveCondition.currCircle, grows by one in each
     * cirque step lambda and is forced to totalCount on completion. clickDoubleView compares it
     * with totalCount to choose between the dialog and the hint.
     */
    private var currentCount = 0

    private var balanceAddCallback: (() -> Unit)? = null

    private var watchVideoCallback: ((ActivityInfo3?) -> Unit)? = null

    private var balanceAddTipCallback: (() -> Unit)? = null

    private var doubleClickCallback: ((ActivityInfo3?) -> Unit)? = null

    private var fullTipClickCallback: ((ActivityInfo3?) -> Unit)? = null

    private var redpackShowCallback: ((ActivityInfo3?) -> Unit)? = null

    private var preShowCallback: (() -> Unit)? = null

    // 弹窗成功加币回调
    private var successCallback: (() -> Unit)? = null

    private var progressUpdateCallback: ((String?) -> Unit)? = null

    /**
     * Set by the host. startWatchVideo passes it a result lambda, and a non-null value handed to
     * that lambda opens the success dialog.
     */
    var watchVideoStarter: ((watchVideoCallback: ((String?) -> Unit)?) -> Unit)? = null

    /**
     * Kept so a later playRewardAnimation or resetView can cancel a pop-up sequence that is still
     * running before starting another.
     */
    private var addBalanceAnimator: AnimatorSet? = null

    private var balanceAddTipAnimator: AnimatorSet? = null

    private val successDialog by lazy(DoubleItSuccessRedEnvelopeViewDialogFactory(context))

    private val redEnvelopeDialog: DoubleItRedEnvelopeViewDialog by lazy(DoubleItRedEnvelopeViewDialogFactory(context))

    /**
     * The layout is inflated before anything else so the lazy view lookups can resolve. The view
     * stays invisible until start() finds an active bean.
     */
    init {
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        visibility = INVISIBLE
        ivFullTip.setOnClickListener {
            clickDoubleView()
        }
        cirqueView.setOnClickListener {
            clickDoubleView()
        }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 开始视频
     */
    private fun startWatchVideo() {
        // A null result from the starter returns early, so no success dialog is shown. Both dialog
        // runnables get the old gold count, and preShowCallback runs before show() so the host can
        // prepare first.
        watchVideoStarter?.invoke { oldGoldCount ->
            oldGoldCount ?: return@invoke
            // 成功弹窗关闭后刷新余额并播放加币动画
            successDialog.progressRedpackBean = redpackBean
            successDialog.closeRunnable = WatchVideoFirstCallback(this, oldGoldCount)
            successDialog.goRunnable = WatchVideoSecondCallback(this, oldGoldCount)
            preShowCallback?.invoke()
            successDialog.show()
        }
    }

    fun resetCirque() {
        cirqueView.resume()
    }

    fun pauseCirque() {
        cirqueView.pause()
    }

    /**
     * Makes the view visible and runs cirqueView with fixed arguments. Its step lambda only
     * reveals tvCircle, and its completion lambda is empty.
     */
    fun test() {
        visibility = VISIBLE
        cirqueView.animate(3, 1000, {
            tvCircle.visibility = VISIBLE
        }, {})
    }

    /**
     * Views whose ViewPropertyAnimator resetView must cancel. Because it is a set, tapping again
     * and adding the same view twice still keeps one entry.
     */
    private val animatingViews = LinkedHashSet<View>()

    /**
     * Both tap targets lead here. The branch depends only on whether the circle count has reached
     * its target.
     */
    private fun clickDoubleView() {
        // 领取红包完成后，点击解锁按钮，显示完成领取弹窗
        if (currentCount == totalCount) {
            alpha = 1f
            // The bean and all three runnables are assigned before show(), so the dialog acts on
            // the current bean and the current callbacks. DialogStateEvent(0) is posted as the
            // dialog opens, and the close and give-up paths post DialogStateEvent(1).
            redEnvelopeDialog.progressRedpackBean = redpackBean
            EventBus.getDefault().post(DialogStateEvent(0))
            redEnvelopeDialog.closeRunnable = {
                EventBus.getDefault().post(DialogStateEvent(1))
                doubleClickCallback?.invoke(redpackBean)
            }
            redEnvelopeDialog.giveUpRunnable = { ints ->
                EventBus.getDefault().post(DialogStateEvent(1))
                fullTipClickCallback?.invoke(redpackBean)
                redpackBean?.let {
                    // The IntArray the dialog hands to giveUpRunnable is passed on to
                    // ClickDoubleAddBalanceCallback together with a progress value of -1.
                    DataCenter.getInstance().updateActivityProgress(it.activityId, -1, 0, ClickDoubleAddBalanceCallback(this, ints))
                }
            }
            redEnvelopeDialog.watchVideoRunnable = {
                watchVideoCallback?.invoke(redpackBean)
                startWatchVideo()
            }
            redpackShowCallback?.invoke(redpackBean)
            redEnvelopeDialog.show()
        } else {
            alpha = 1f
            // Drops any hide still pending from an earlier tap. Example: taps at 0 s and 2 s.
            // Without this call, the first tap's hide would run at 3 s, one second after the
            // second hint appeared, instead of at 5 s.
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatingViews.add(tvNoFullTip)
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = VISIBLE
            tvNoFullTip.animate()
                .setDuration(300)
                .alpha(1f)
                .start()
            animatingViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = VISIBLE
            tvNoFullTipArrow.animate()
                .setDuration(300)
                .alpha(1f)
                .start()
            // After 3 s the hint and its arrow fade out over 300 ms and the whole view dims to 60%
            // opacity.
            noFullTipHandler.postDelayed({
                tvNoFullTip.animate().setDuration(300L).alpha(0f).start()
                tvNoFullTipArrow.animate().setDuration(300L).alpha(0f).start()
                alpha = 0.6f
            }, 3000)
        }
    }

    @SuppressLint("")
    private fun showBalanceNum(achieve: ActivityInfo3.AchieveCondition?) {
        // A null achieve skips all network work and only refreshes the texts.
        if (achieve != null) {
            if (currentCount < totalCount) {
                // The reward for the circle just finished is at index currentCount - 1, because
                // the caller has already incremented the count. Example: with currCircle 0, the
                // first step makes currentCount 1 and claims circleAward[0]. When currentCount
                // equals totalCount no reward is claimed here, but the progress report below still
                // sends totalCount.
                DataCenter.getInstance().getBalanceInfo { userData ->
                    alpha = 0.6f
                    DataCenter.getInstance().claimCircleReward(
                        achieve.circleAward[currentCount - 1].toString()
                    ) { reward -> reward?.let(ShowBalanceNumCallback(this, userData)) }
                }
            }
            redpackBean?.let {
                DataCenter.getInstance().updateActivityProgress(it.activityId, currentCount, 0) { result ->
                    progressUpdateCallback?.invoke(result)
                }
            }
        }
        // The counter and the hint are rebuilt on each call, so the text matches currentCount even
        // when no achieve is given. The hint embeds the remaining count, totalCount minus
        // currentCount.
        tvCircle.text = "$currentCount/$totalCount"
        tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalCount - currentCount) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun setFullTipClickCallback(callback: ((ActivityInfo3?) -> Unit)?) {
        fullTipClickCallback = callback
    }

    fun setDoubleClickCallback(callback: ((ActivityInfo3?) -> Unit)?) {
        doubleClickCallback = callback
    }

    fun setSuccessCallback(callback: (() -> Unit)?) {
        successCallback = callback
    }

    fun setProgressUpdateCallback(callback: ((String?) -> Unit)?) {
        this.progressUpdateCallback = callback
    }

    fun setWatchVideoCallback(callback: ((ActivityInfo3?) -> Unit)?) {
        this.watchVideoCallback = callback
    }

    fun setRedpackShowCallback(callback: ((ActivityInfo3?) -> Unit)?) {
        this.redpackShowCallback = callback
    }

    fun setBalanceAddTipCallback(callback: (() -> Unit)?) {
        this.balanceAddTipCallback = callback
    }

    fun setBalanceAddCallback(callback: (() -> Unit)?) {
        this.balanceAddCallback = callback
    }

    @SuppressLint("")
    fun start(bean: ActivityInfo3?) {
        redpackBean = bean
        ivRedPocket.visibility = VISIBLE
        cirqueView.visibility = VISIBLE
        // The elvis binds tighter than ==, so a null bean or a null status becomes -1 and nothing
        // more than the red pocket and the circle view is shown. Only status 0 starts progress.
        if (bean?.status ?: -1 == 0) {
            bean?.achieveCondition?.let { achieve ->
                visibility = VISIBLE
                // Example: requireCircles 5 and currCircle 2 show "2/5" and a hint with 3
                // remaining, and cirqueView receives 5 - 2 - 1 = 2 as its second argument.
                totalCount = achieve.requireCircles
                currentCount = achieve.currCircle
                tvCircle.text = "$currentCount/$totalCount"
                tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalCount - currentCount) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvCircle.visibility = VISIBLE
                // The full-tip views are hidden at zero alpha up front, so a restarted view never
                // shows the tip before the circles finish.
                ivFullTip.alpha = 0f
                ivFullTipBg.alpha = 0f
                tvFullTip.alpha = 0f
                ivFullTip.visibility = INVISIBLE
                ivFullTipBg.visibility = INVISIBLE
                tvFullTip.visibility = INVISIBLE
                cirqueView.animate(achieve.circleTime, totalCount - currentCount - 1, {
                    // Step lambda: advances the count by one and runs the claim, progress and text
                    // refresh for the new value.
                    currentCount += 1
                    showBalanceNum(achieve)
                    tvCircle.visibility = VISIBLE
                }, {
                    // Completion lambda. If fewer step lambdas ran than circles remained, the
                    // count jumps to the target. Example: with two steps run after currCircle 2,
                    // currentCount is 4 and is set to 5, and progress is reported once more.
                    if (currentCount != totalCount) {
                        currentCount = totalCount
                        showBalanceNum(achieve)
                    }
                    alpha = 1f
                    // The view stays fully opaque for 15 s after completion and is then dimmed to
                    // 60%.
                    ThreadUtils3.postMainDelayed({
                        alpha = 0.6f
                    }, 15000L)
                    tvCircle.visibility = INVISIBLE
                    tvNoFullTip.visibility = INVISIBLE
                    ivFullTip.alpha = 0f
                    ivFullTipBg.alpha = 0f
                    tvFullTip.alpha = 0f
                    // The tip views become visible at alpha 0 and then fade in over 300 ms,
                    // replacing the counter and the hint.
                    ivFullTip.visibility = VISIBLE
                    ivFullTipBg.visibility = VISIBLE
                    tvFullTip.visibility = VISIBLE
                    animatingViews.add(ivFullTip)
                    ivFullTip.animate().setDuration(300L).alpha(1f).start()
                    tvFullTip.animate().setDuration(300L).alpha(1f).start()
                    ivFullTipBg.animate().setDuration(300L).alpha(1f).start()
                })
            }
        }
    }

    /**
     * currAmt and reward are decimal strings that DecimalMath combines. ints gives the flying
     * icons' start x, y, width and height. v is the overshoot tension for their horizontal path.
     */
    fun playRewardAnimation(
        currAmt: String,
        reward: String,
        ints: IntArray?,
        v: Float
    ) {
        tvBalanceNum.text = currAmt

        tvBalanceAdd.text = "+$reward"
        // 区域加币动画
        animatingViews.add(llBalanceNum)
        // The local copy shadows the field so the previous set can be cancelled before the field
        // is replaced with the new one.
        val addBalanceAnimator = addBalanceAnimator
        addBalanceAnimator?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = VISIBLE
        val set = AnimatorSet()

        // Both animators run under playTogether. The fade-in takes 0 to 150 ms and the fade-out
        // takes 1150 to 1300 ms, so the balance row stays fully visible for about one second.
        set.playTogether(ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 150
            addUpdateListener {
                llBalanceNum.alpha = it.animatedValue as Float
            }
        }, ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            startDelay = 1150
            duration = 150
            addUpdateListener {
                llBalanceNum.alpha = it.animatedValue as Float
            }
        })
        this.addBalanceAnimator = set
        set.start()
        // 加币tip提示加币动画
        val balanceAddTipAnimator = balanceAddTipAnimator
        balanceAddTipAnimator?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = VISIBLE
        llBalanceAddTip.translationY = translationDistance
        // Played in sequence after a 400 ms delay: fade in for 100 ms, slide up from
        // translationDistance to 0 for 1000 ms, then fade out for 100 ms. The tip is gone at about
        // 1600 ms.
        val set2 = AnimatorSet()
        set2.playSequentially(
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    llBalanceAddTip.alpha = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(translationDistance, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener {
                    llBalanceAddTip.translationY = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    llBalanceAddTip.alpha = it.animatedValue as Float
                }
            }
        )
        set2.startDelay = 400
        this.balanceAddTipAnimator = set2
        set2.start()
        val startLocation = ViewLocationUtil.getLocation(ivBalanceNum)
        // Icons left over from an earlier run are removed first. If ints or the target location is
        // null the method returns here, so no icons fly, no count-up runs, and tvBalanceNum keeps
        // showing currAmt.
        flAni.removeAllViews()
        if (ints == null || startLocation == null) {
            return
        }
        // Three icons start 100 ms apart and each takes 500 ms, so the last one lands at about 700
        // ms.
        flyRedEnvelopeIcon(ints, startLocation, v, 0L)
        flyRedEnvelopeIcon(ints, startLocation, v, 100)
        flyRedEnvelopeIcon(ints, startLocation, v, 200)
        val set3 = AnimatorSet()
        set3.playTogether(
            ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                repeatCount = 1
                duration = 100
                addUpdateListener {
                    ivBalanceNum.scaleX = it.animatedValue as Float
                    ivBalanceNum.scaleY = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 200
                addListener(AnimationEndTextSetter(currAmt, reward, this@DoubleItRedEnvelopeView))
                addUpdateListener {
                    // Shows currAmt plus reward times the animated fraction. Example: currAmt
                    // "10.00" and reward "0.50" at fraction 0.5 show 10 plus 0.25. The end
                    // listener then writes the exact sum.
                    var nAmount = DecimalMath.addFormatted(
                        currAmt,
                        DecimalMath.multiplyBig(reward, it.animatedValue.toString()).toString()
                    )
                    // 位数不足时补0，超出时截断到原长度
                    val digitNum = currAmt.length - nAmount.length
                    // The displayed string is kept to the length of currAmt so the text width
                    // stays steady. Example: for currAmt "1.50", a sum of "1.6" becomes "1.60" and
                    // a sum of "1.625" becomes "1.62".
                    if (digitNum > 0) {
                        for (i in 0 until digitNum) {
                            nAmount = nAmount + "0"
                        }
                    } else {
                        nAmount = nAmount.substring(0, currAmt.length)
                    }
                    tvBalanceNum.text = nAmount
                }
            }
        )
        set3.startDelay = 500
        set3.start()
    }

    /**
     * 飞金币
     */
    private fun flyRedEnvelopeIcon(
        ints: IntArray,
        startLocation: IntArray,
        v: Float,
        t: Long
    ) {
        // Each call adds one icon to flAni. The icons stay there until the next
        // playRewardAnimation or resetView removes them.
        val view = ImageView(context)

        view.scaleType = ImageView.ScaleType.FIT_XY

        view.setImageResource(R.drawable.hh_drama_detail_red_pocket)

        flAni.addView(view, FrameLayout.LayoutParams(ints[2], ints[3]))

        val startY = ints[1].toFloat()
        // The end point centres the icon over ivBalanceNum. Example: a target at x 100 with width
        // 40 and an icon width of 60 give endX = 100 - 10 = 90, so the icon spans 90 to 150 around
        // the target's centre at 120.
        val endY = (startLocation[1] - (ints[3] - startLocation[3]) / 2f)
        val startX = ints[0].toFloat()
        val endX = (startLocation[0] - (ints[2] - startLocation[2]) / 2f)

        val set = AnimatorSet()
        view.translationY = startY
        view.translationX = startX
        set.playTogether(ValueAnimator.ofFloat(startY, endY).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener {
                view.translationY = it.animatedValue as Float
            }
        }, ValueAnimator.ofFloat(startX, endX).apply {
            // Y moves linearly while X uses an overshoot with tension v, so the icon passes endX
            // and comes back, tracing a curve. At the same time it shrinks to scale 0 over 500 ms.
            interpolator = OvershootInterpolator(v)
            duration = 500
            addUpdateListener {
                view.translationX = it.animatedValue as Float
            }
        }, ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener {
                view.scaleX = it.animatedValue as Float
                view.scaleY = it.animatedValue as Float
            }
        })

        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        // t staggers the icons that share the same start and end points.
        set.startDelay = t
        set.start()
    }

    /**
     * A nested, not inner, class, so it reaches the widget through the view it is given. When the
     * count-up ends it writes the exact sum, replacing the padded or cut value of the last frame.
     */
    class AnimationEndTextSetter(
        private val currAmt: String,
        private val reward: String,
        private val view: DoubleItRedEnvelopeView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            view.tvBalanceNum.text = DecimalMath.addFormatted(currAmt, reward)
        }
    }

    /**
     * These getters return the stored lambdas as they are now. All of them are null after
     * resetView until the setters are called again.
     */
    fun getProgressUpdateCallbackPublic() = progressUpdateCallback

    fun getBalanceAddCallbackPublic() = balanceAddCallback

    fun setPreShowCallback(callback: (() -> Unit)?) {
        this.preShowCallback = callback
    }

    fun getDoubleClickCallbackPublic() = doubleClickCallback

    fun getRedpackShowCallbackPublic() = redpackShowCallback

    fun getBalanceAddTipCallbackPublic() = balanceAddTipCallback

    fun getFullTipClickCallbackPublic() = fullTipClickCallback

    fun getSuccessCallbackPublic() = successCallback

    fun getWatchVideoCallbackPublic() = watchVideoCallback

    fun getPreShowCallbackPublic() = preShowCallback


    /**
     * Cancels the tracked view animators, both pop-up sets, the cirque animation and any pending
     * hint hide, and clears the flying icons. It then nulls each callback that has a setter, so
     * the host must register them again before the next use.
     */
    fun resetView() {
        animatingViews.forEach {
            it.animate()?.cancel()
        }
        animatingViews.clear()
        addBalanceAnimator?.cancel()
        balanceAddTipAnimator?.cancel()
        flAni.removeAllViews()
        cirqueView.cancel()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        redpackShowCallback = null
        doubleClickCallback = null
        fullTipClickCallback = null
        watchVideoCallback = null
        preShowCallback = null
        balanceAddCallback = null
        balanceAddTipCallback = null
        successCallback = null
        progressUpdateCallback = null
    }
}
