/*
 * Draws a radar ring that counts finished circles and a red pocket that reacts to scanned ads, and
 * animates balance increases on screen. setRadarData reads the circle counts and starts the ring,
 * whose per-circle callback raises currentCount. On the first valid call it also attaches this
 * view to the shared RadarRedPacketsCenter scanner. Taps, scanner hits and the host's nullable
 * callbacks lead to dialogs, and closing or accepting a dialog either resumes the radar or uses up
 * a circle through advanceOrFinish. Pausing and resuming post StatusHolder(0) and StatusHolder(1)
 * on EventBus. destroy cancels animators, handlers and scanning and drops the host callbacks, so
 * it has to run when the view goes away.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityInfo2
import unnamed.AdSlot2
import unnamed.DecimalMath
import unnamed.DimenUtil
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.ThreadUtils2
import unnamed.ViewLocationUtil

/**
 * Inflates its layout and stays invisible until setRadarData receives data with status 0 and an
 * achieve condition, or until test runs. The host sets the callback properties before feeding
 * data, because almost every flow here ends by invoking one of them through a null-safe call.
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Every view lookup is lazy, so it resolves on first access. That is only valid after the
     * inflate in init, which is why init inflates before it touches any of these properties.
     */
    private val mRadarDoubleView: RadarRedPacketsCirqueView by lazy {
        findViewById<RadarRedPacketsCirqueView>(
            R.id.double_it_red_envelope_cirque_view
        )
    }
    private val mRadarRedPacketsCircleIv: ImageView by lazy { findViewById(R.id.iv_radar_red_envelope_cirque_view) }
    private val mTvCircle: TextView by lazy { findViewById(R.id.tv_circle) }
    private val mTvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }
    fun getBalanceTextView(): TextView = mTvBalanceNum
    private val mTvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }
    private val mBalanceNumLayout: View by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val mBalanceAddTipLayout: View by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    val mAniContainer: ViewGroup by lazy { findViewById(R.id.fl_ani) }
    private val mTvBalanceNumIcon: View by lazy { findViewById<View>(R.id.iv_balance_num) }
    val mIvBigPocket: ImageView by lazy { findViewById(R.id.iv_red_pocket) }
    private val mIvFullTip: View by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val mTvFullTip: TextView by lazy { findViewById(R.id.tv_full_tip) }
    private val mIvCenterAnim: View by lazy { findViewById(R.id.iv_radar_red_pocket_center_ani) }
    private val mTvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val mTvBalanceUnit: TextView by lazy { findViewById(R.id.tv_balance_unit) }

    /**
     * Holds views whose ViewPropertyAnimator destroy cancels. Because it is a set, adding
     * mIvFullTip or mBalanceNumLayout again on later rounds does not create duplicates.
     */
    private val animatingViews = LinkedHashSet<View>()
    /**
     * Starting vertical offset of the "+amount" tip, which playBalanceAniSet slides from this
     * value up to 0.
     */
    private val mSpace: Float = DimenUtil.dimenFloat(R.dimen.gz_dp_64)

    /**
     * Both handlers are only cleared in destroy, where all their callbacks and messages are
     * removed.
     */
    private val mNoFullTipHandler: Handler by lazy(NoFullTipHandlerFactory)

    private val mBalanceNumHandler: Handler by lazy(BalanceNumHandlerFactory)

    /**
     * The dialogs are built on first use, so a view that never opens one never creates it; two of
     * them are public so the host can configure them.
     */
    private val doubleItDialog by lazy(DoubleItRedEnvelopeViewDialogProvider(context))
    val mRadarRedPacketsBigViewDialog by lazy(RadarRedPacketsBigViewDialogProvider(context))
    val fanliDialog by lazy(FanliSuccessRedEnvelopeViewDialogProvider(context))

    init {
        View.inflate(getContext(), R.layout.gz_drama_view_doubleit_red_envelope2, this)
        isInvisible = true

        // The full-circle tip and the ring image both lead to the same click logic.
        mIvFullTip.setOnClickListener {
            onCenterRedPocketClick()
        }

        mRadarRedPacketsCircleIv.setOnClickListener {
            onCenterRedPocketClick()
        }
        mTvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        mTvBalanceUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        mTvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // Size of the light behind the opened red pocket
    private val lightSize: Int = DimenUtil.dimenInt(R.dimen.gz_dp_638)

    /**
     * Called just before a dialog is shown, in startWatchVideo and prepareDialog.
     */
    var readyCallback: (() -> Unit)? = null

    /**
     * Receives the final balance text once the count-up animation in playBalanceAniSet ends.
     */
    var onBalanceAddedListener: ((String) -> Unit)? = null

    var onNoFullTip: ((String?) -> Unit)? = null

    /**
     * Gets currentCount and a reply. A null reply resumes the radar; a non-null reply is the award
     * number shown in fanliDialog.
     */
    var onRequestVideo: ((Int, (String?) -> Unit) -> Unit)? = null

    /**
     * Read only once, on the first valid setRadarData, when it is copied into the scanner's
     * onRedPacketFound; assigning it later does not reach the scanner.
     */
    var onValidCache: ((ValidCache) -> Unit)? = null

    var onPocketOpened: ((String, Boolean) -> Unit)? = null

    var onPocketClosed: ((String, Boolean) -> Unit)? = null

    var onPocketShown: ((String, Boolean) -> Unit)? = null

    var onAwardResult: ((String, String, Boolean) -> Unit)? = null

    /**
     * Invoked on each completed circle with a ShowBalanceNumFetchCallback built from the current
     * radar data.
     */
    var onRedeemRequest: (((String?) -> Unit) -> Unit)? = null

    var onBigDialogReady: (() -> Unit)? = null

    var finishCallback: (() -> Unit)? = null

    /**
     * Fired by advanceOrFinish when currentCount equals maxCount, in place of decrementing.
     */
    var onAllOpened: (() -> Unit)? = null

    var watchVideoFirstCallback: (() -> Unit)? = null

    var watchVideoSecondCallback: (() -> Unit)? = null

    companion object {
        // An award of a watched video arrived: fly it into the balance like a redeemed pocket
        fun handleAwardResult(radarView: RadarRedPacketsView, awardIds: IntArray?, addBalance: String) {
            // A null id array is replaced by a new two-element array before it is used as the
            // location passed to redeem.
            radarView.redeem(awardIds ?: IntArray(2), addBalance)
        }
    }

    /**
     * Gets a reply that takes an AdSlot2. A slot whose adInfo has a reward starts the video flow;
     * anything else just resumes the radar.
     */
    var fanliClickListener: (((AdSlot2?) -> Unit) -> Unit)? = null

    var onDoubleItResult: ((String, String, Boolean) -> Unit)? = null

    var onFanliTip: ((String) -> Unit)? = null

    var onCloseCallback: ((String) -> Unit)? = null

    var onWatchVideoCallback: ((String) -> Unit)? = null

    var onFanliResult: ((String, String, Boolean) -> Unit)? = null

    var onCirqueAward: ((String) -> Unit)? = null

    /**
     * setRadarData clamps currentCount into 0..maxCount, and advanceOrFinish never lowers it below
     * 0.
     */
    private var maxCount: Int = 0
    var currentCount: Int = 0
    private var mRadarData: ActivityInfo2? = null
    /**
     * Set first in destroy so that a scanner ad callback arriving later is ignored.
     */
    private var destroyed: Boolean = false

    /**
     * Makes sure the scanner listeners are attached and scanning is scheduled only once per view,
     * however often setRadarData runs.
     */
    private var mStarted: Boolean = false

    /**
     * Public so the host can cancel them; startRadarRedPacketAni also cancels both before it
     * builds a new run.
     */
    var mPlayAniSet: AnimatorSet? = null

    var mRotateAniSet: AnimatorSet? = null

    private var mAniDoneAnimSet: AnimatorSet? = null

    private var mTvBalanceNumAnimSet: AnimatorSet? = null

    /**
     * Overlay views of the last pocket run. They are kept so the next run can remove them, and the
     * animation listeners read these fields, so they always act on the newest overlay.
     */
    var mBigRedPocket: ImageView? = null
    var mLottieImageView: LottieAnimationView? = null
    var mIvCenterAnimFg: ImageView? = null

    /**
     * Unlike pauseRadarAndPost and resumeRadarAndPost, these two post no EventBus status.
     */
    fun pauseCirque() {
        mRadarDoubleView.pause()
    }

    fun resumeCirque() {
        mRadarDoubleView.resume()
    }

    /**
     * Cancels property animations first, then the balance animator sets, then clears the overlay
     * container, stops the ring and the shared scanner, and flushes both handlers. Nulling the
     * callbacks drops the view's references to the host.
     */
    fun destroy() {
        destroyed = true
        animatingViews.forEach { it.animate()?.cancel() }
        animatingViews.clear()
        mTvBalanceNumAnimSet?.cancel()
        mAniDoneAnimSet?.cancel()
        mAniContainer.removeAllViews()
        mAniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        mRadarDoubleView.destory()
        RadarRedPacketsCenter.instance.stopScanning()
        mNoFullTipHandler.removeCallbacksAndMessages(null)
        mBalanceNumHandler.removeCallbacksAndMessages(null)
        onRequestVideo = null
        onAllOpened = null
        fanliClickListener = null
        onRedeemRequest = null
        onCirqueAward = null
        onBalanceAddedListener = null
        onNoFullTip = null
        readyCallback = null
        onBigDialogReady = null
        finishCallback = null
        mPlayAniSet?.cancel()
        mRotateAniSet?.cancel()
    }

    /**
     * Does nothing when no radar data has been set, and then onReward is never called. A non-null
     * amount runs the pocket animation and shows the double-it dialog at the landing point. A null
     * amount skips the animation, rewards straight away and resumes the radar.
     */
    fun startWatchBigVideo(
        validCache: ValidCache,
        holder2: Boolean,
        onReward: () -> Unit
    ) {
        mRadarData?.let { activityInfo2 ->
            RadarRedPacketsCenter.instance.startWatchBigVideo(
                ActivityUtils.getTopActivity(),
                validCache,
                activityInfo2.activityType,
                currentCount
            ) { amount ->
                if (amount != null) {
                    startRadarRedPacketAni(
                        holder2,
                        { location, finishAni, startAni ->
                            doubleItDialog.addBalance = amount
                            // Accepting tears down the overlay, then flies the amount from the
                            // landing point into the balance; redeem also uses up one circle.
                            doubleItDialog.watchVideoRunnable = {
                                startAni()
                                redeem(location, amount)
                            }
                            // Closing only tears down the overlay and resumes the radar; no circle
                            // is used up.
                            doubleItDialog.closeRunnable = {
                                finishAni()
                                resumeRadarAndPost()
                            }
                            // Landing position of the pocket (x, y, width, height), used by the
                            // dialog and as the origin of the flying pockets.
                            doubleItDialog.xy = location
                            doubleItDialog.show()
                        },
                        onReward
                    )
                } else {
                    onReward.invoke()
                    resumeRadarAndPost()
                }
            }
        }
    }

    /**
     * Shows the view and runs the first-time pocket animation with the big dialog. Both of its
     * buttons only tear the overlay down, after which the resting pocket image switches to the big
     * one.
     */
    fun test() {
        isVisible = true
        startRadarRedPacketAni(
            true,
            { location, finishAni, startAni ->
                mRadarRedPacketsBigViewDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                mRadarRedPacketsBigViewDialog.goRunnable = { startAni() }
                mRadarRedPacketsBigViewDialog.closeRunnable = { finishAni() }
                mRadarRedPacketsBigViewDialog.xy(location)
                mRadarRedPacketsBigViewDialog.show()
            }, {
                mIvBigPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            }
        )

    }

    /**
     * Pending scanned packets take priority over earned circles. With no pending packets and
     * currentCount at 0, a tap does nothing.
     */
    private fun onCenterRedPocketClick() {
        val instance = RadarRedPacketsCenter.instance
        if (instance.hasPendingRedPackets()) {
            alpha = 1f
            instance.checkScanRedPacked(true)
            return
        }
        if (currentCount > 0) {
            alpha = 1f
            fanliClickListener?.invoke {
                // The slot rate is divided by 1000 before it is shown as a balance, so a rate of
                // 2500 shows as 2.5; once that display is done the video request starts.
                if (it != null && it.adInfo.reward != null) {
                    DataCenter.instance.dealShowBalance(
                        DecimalMath.divideDefault(
                            it.adInfo.rate, 1000.0
                        ).toString()
                    ) {
                        startWatchVideo()
                    }
                } else {
                    resumeRadarAndPost()
                }
            }
        }

    }

    /**
     * Asks the host for a video award. On success it pauses the radar and shows the rebate dialog,
     * whose buttons both dim the view and resume the radar.
     */
    private fun startWatchVideo() {
        onRequestVideo?.invoke(currentCount) { number ->
            if (number == null) {
                resumeRadarAndPost()
            } else {
                fanliDialog.awardNumber = number
                fanliDialog.closeRunnable = {

                    alpha = 0.6f

                    resumeRadarAndPost()

                }
                fanliDialog.goRunnable = {

                    alpha = 0.6f
                    DataCenter.instance.getBalanceInfo { data ->
                        val formatSum = DecimalMath.formatNumberString(data.showBalance)
                        resumeRadarAndPost()

                        // Passing a null location shows the balance and the "+number" tip only;
                        // the flying pockets and the count-up run only when a location is given.
                        playBalanceAniSet(formatSum, number, null, 1f)
                    }
                    advanceOrFinish()

                }
                readyCallback?.invoke()

                // Pausing after readyCallback and before show keeps the ring still while the
                // dialog is up.
                pauseRadarAndPost()

                fanliDialog.show()

            }
        }
    }

    /**
     * The server balance already contains the award, so the tip is subtracted first and the
     * count-up adds it back. For example, a balance of 10.50 with a tip of 0.30 starts the
     * animation from 10.20 and ends at 10.50.
     */
    private fun redeem(xy: IntArray, tipMoney: String) {
        resumeRadarAndPost()
        DataCenter.instance.getBalanceInfo { data ->
            val formatSum = DecimalMath.formatNumberString(
                DecimalMath.subtractDecimal(
                    data.showBalance,
                    tipMoney,
                ).toString()
            )
            playBalanceAniSet(formatSum, tipMoney, xy, 1f)
        }
        advanceOrFinish()
        // Scanning is resumed through the scanner's delayed path rather than immediately.
        RadarRedPacketsCenter.instance.resumeScanningLater()
    }

    /**
     * Writes formatSum plus tipMoney as the final text and reports it. Android also calls
     * onAnimationEnd when the animator is cancelled, so the final value is written in that case
     * too.
     */
    class BalanceTextAnimationListener(val formatSum: String, val tipMoney: String, val view: RadarRedPacketsView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            val balance = DecimalMath.addFormatted(formatSum, tipMoney)
            view.mTvBalanceNum.text = balance
            view.onBalanceAddedListener?.invoke(balance)
        }

    }


    /**
     * Shows formatSum plus tipMoney times the animated fraction (0 to 1). For formatSum "10.20", a
     * sum of "10.3" is padded to "10.30" and a sum of "10.345" is cut to "10.34", so the width
     * stays the same while it counts.
     */
    private fun updateBalanceText(formatSum: String, tipMoney: String, animation: ValueAnimator) {
        val plus = DecimalMath.addFormatted(
            formatSum,
            DecimalMath.multiplyBig(tipMoney, animation.animatedValue.toString()).toString()
        )
        var text = plus
        // Pad or cut so the text keeps the length of the final balance
        val moneys = formatSum.length - plus.length
        if (moneys > 0) {
            for (i in 0 until moneys) {
                text += "0"
            }
        } else {
            text = text.substring(0, formatSum.length)
        }
        mTvBalanceNum.text = text

    }

    /**
     * Resumes the ring and posts StatusHolder(1) for EventBus subscribers; pauseRadarAndPost posts
     * 0.
     */
    fun resumeRadarAndPost() {
        mRadarDoubleView.resume()
        EventBus.getDefault().post(StatusHolder(1))
    }

    // Before a dialog shows: report ready and pause the radar
    fun prepareDialog() { readyCallback?.invoke(); pauseRadarAndPost() }

    // After the rebate dialog: dim and resume the radar; going on also uses up a pocket
    fun resetView() { dimView(); resumeRadarAndPost() }

    /**
     * Same as resetView, and in addition uses up a circle or, when all circles are full, fires
     * onAllOpened.
     */
    fun dismissView() { resetView(); advanceOrFinish() }

    private fun pauseRadarAndPost() {
        mRadarDoubleView.pause()
        EventBus.getDefault().post(StatusHolder(0))
    }

    /**
     * Does nothing until radar data is set. The circle label is refreshed right after the host is
     * asked, without waiting for its answer.
     */
    @SuppressLint("SetTextI18n")
    private fun showBalanceNum(achieveCondition: ActivityInfo2.AchieveCondition) {
        val radarData = mRadarData
        if (radarData != null) {
            onRedeemRequest?.invoke(ShowBalanceNumFetchCallback(radarData, this))
            mTvCircle.text = "$currentCount/$maxCount"
        }
    }

    /**
     * The data is stored even when it is null or its status is not 0, but only status 0 with an
     * achieve condition updates the view. Counts are clamped: with requireCircles 5 and currCircle
     * 7, the view shows 5/5 with the full tip and hides the label.
     */
    @SuppressLint("SetTextI18n")
    fun setRadarData(data: ActivityInfo2?) {
        mRadarData = data
        if (data != null && data.status == 0) {
            data.achieveCondition?.let { achieveCondition ->
                isVisible = true

                maxCount = achieveCondition.requireCircles
                currentCount = achieveCondition.currCircle
                if (currentCount < 0) {
                    currentCount = 0
                }
                if (currentCount > maxCount) {
                    currentCount = maxCount
                }

                mTvCircle.text = "$currentCount/$maxCount"
                mTvCircle.isVisible = true
                if (currentCount >= maxCount) {
                    mIvFullTip.alpha = 1f
                    mTvFullTip.alpha = 1f
                    mIvFullTip.isVisible = true
                    mTvFullTip.isVisible = true
                    mTvCircle.isInvisible = true
                } else {
                    mIvFullTip.alpha = 0f
                    mTvFullTip.alpha = 0f
                    mIvFullTip.isInvisible = true
                    mTvFullTip.isInvisible = true
                    // Below full, the view starts bright and is dimmed to 0.6 after 15 seconds.
                    alpha = 1f
                    ThreadUtils2.postDelayed({
                        dimView()
                    }, 15 * 1000L)
                }

                // The ring gets the circle time and the number of remaining circles minus one (2
                // of 5 done gives 2). Its callback runs once per finished circle and ignores
                // circles after the count is full.
                mRadarDoubleView.start(achieveCondition.circleTime, maxCount - currentCount - 1) {
                    if (currentCount >= maxCount) {
                        return@start
                    }
                    currentCount++
                    showBalanceNum(achieveCondition)
                    mTvCircle.isVisible = true
                    // The circle that fills the count fades the full tip in over 300 ms in place
                    // of the label and brightens the view for 15 seconds.
                    if (currentCount == maxCount) {
                        // 全部都看完了，收获红包
                        alpha = 1f

                        ThreadUtils2.postDelayed({
                            dimView()
                        }, 15 * 1000L)

                        mTvCircle.isInvisible = true

                        mIvFullTip.alpha = 0f
                        mTvFullTip.alpha = 0f
                        mIvFullTip.isVisible = true
                        mTvFullTip.isVisible = true

                        animatingViews.add(mIvFullTip)

                        mIvFullTip.animate().setDuration(300).alpha(1f).start()
                        mTvFullTip.animate().setDuration(300).alpha(1f).start()


                    }
                }
                // The scanner is a shared singleton, so these listeners replace any set earlier
                // elsewhere.
                if (!mStarted) {
                    //启动定时扫描
                    val instance = RadarRedPacketsCenter.instance
                    // The resting pocket shows the big image while the scanner holds cached
                    // packets and the small one when its list is empty.
                    instance.onCacheListChanged = { cacheList ->
                        if (cacheList.isEmpty()) {
                            mIvBigPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        } else {
                            mIvBigPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                        }
                    }
                    instance.onRedPacketFound = this.onValidCache
                    // An ad loaded after destroy is ignored. Otherwise the radar pauses, the
                    // cache's ecpm is converted and shown as a balance, and StartShowAction
                    // carries on with the type, cache and callback.
                    instance.adLoadedListener = adLoadedListener@{ type, cache, callback ->
                        if (destroyed) {
                            return@adLoadedListener
                        }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pauseRadarAndPost()
                        DataCenter.instance.dealShowBalance(
                            DecimalMath.divideDefaultString(
                                cache.ecpm.toString(),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ).toString(),
                            StartShowAction(this, type, cache, callback)
                        )

                    }

                    // The first scan starts one second after the listeners are attached.
                    ThreadUtils2.postDelayed({
                        resumeCenterTask()
                    }, 1 * 1000L)

                    mStarted = true
                }
            }
        }

    }

    private fun dimView() {
        alpha = 0.6f
    }

    @SuppressLint("SetTextI18n")
    private fun advanceOrFinish() {
        if (currentCount == maxCount) {
            onAllOpened?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount--
                mTvCircle.text = "$currentCount/$maxCount"
            }
            mRadarDoubleView.resume()
        }
    }

    private fun resumeCenterTask() {
        val instance = RadarRedPacketsCenter.instance
        instance.startScanRedPacked()
    }

    /**
     * Three overlapping timelines run. The balance row fades in over 150 ms and fades out from
     * 1150 ms. After 400 ms the "+amount" tip fades in, slides up for 1 s and fades, ending at
     * 1600 ms. With both locations known, three pockets fly at 0, 100 and 200 ms, and at 500 ms
     * the icon pulses while the number counts up for 200 ms.
     */
    fun playBalanceAniSet(
        formatSum: String,
        tipMoney: String,
        xy: IntArray?,
        factor: Float
    ) {
        mTvBalanceNum.text = formatSum
        mTvBalanceAdd.text = "+$tipMoney"

        animatingViews.add(mBalanceNumLayout)
        // Cancelling the previous set before resetting alpha lets a quick second call restart
        // cleanly instead of two sets fighting over the same view.
        mTvBalanceNumAnimSet?.cancel()
        mBalanceNumLayout.alpha = 0f
        mBalanceNumLayout.isVisible = true

        mTvBalanceNumAnimSet = AnimatorSet().apply {
            val inAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 150L
                addUpdateListener { mBalanceNumLayout.alpha = it.animatedValue as Float }
            }
            val outAnim = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                startDelay = 1150L
                duration = 150L
                addUpdateListener { mBalanceNumLayout.alpha = it.animatedValue as Float }
            }
            // Both animators start at once, so the fade-out's startDelay decides how long the row
            // stays fully visible.
            playTogether(inAnim, outAnim)
        }
        mTvBalanceNumAnimSet?.start()



        mAniDoneAnimSet?.cancel()

        mBalanceAddTipLayout.alpha = 0f
        mBalanceAddTipLayout.isVisible = true
        mBalanceAddTipLayout.translationY = mSpace

        mAniDoneAnimSet = AnimatorSet().apply {

            val inAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                addUpdateListener { mBalanceAddTipLayout.alpha = it.animatedValue as Float }
            }
            val moveAnim = ValueAnimator.ofFloat(mSpace, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000L
                addUpdateListener { mBalanceAddTipLayout.translationY = it.animatedValue as Float }
            }
            val outAnim = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                addUpdateListener { mBalanceAddTipLayout.alpha = it.animatedValue as Float }
            }
            // The startDelay belongs to the whole set, so the fade-in, slide and fade-out all
            // shift by 400 ms.
            playSequentially(inAnim, moveAnim, outAnim)
            startDelay = 400L
        }
        mAniDoneAnimSet?.start()

        // If the icon location is unknown, no pockets fly and no count-up runs, so the text stays
        // at formatSum and onBalanceAddedListener is not called.
        val end = ViewLocationUtil.getLocation(mTvBalanceNumIcon)

        mAniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Clears leftover overlay views, including finished flying pockets, before new ones are
        // added.
        mAniContainer.removeAllViews()
        if (xy != null && end != null) {
            flyRedPocket(xy, end, factor, 0)
            flyRedPocket(xy, end, factor, 100)
            flyRedPocket(xy, end, factor, 200)

            val numSetAnim = AnimatorSet()
            // With repeatCount 1 the pulse 1 → 1.2 → 1 plays twice, 100 ms each.
            val index = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator();
                repeatCount = 1;
                duration = 100L;
                this.addUpdateListener {
                    mTvBalanceNumIcon.scaleX = it.animatedValue as Float
                    mTvBalanceNumIcon.scaleY = it.animatedValue as Float
                }
            }

            val animation = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator();
                duration = 200L;
                addListener(BalanceTextAnimationListener(formatSum, tipMoney, this@RadarRedPacketsView))
                addUpdateListener { anim ->
                    updateBalanceText(
                        formatSum,
                        tipMoney,
                        anim
                    )
                }
            }


            numSetAnim.playTogether(index, animation)
            numSetAnim.startDelay = 500L
            numSetAnim.start()
        }
    }

    /**
     * Location arrays hold x, y, width and height. endX and endY centre the pocket over the centre
     * view: with the end at x 100, width 200 and a pocket width of 80, endX = 100 − (80 − 200)/2 =
     * 160, which centres it on 200. If either location is null nothing runs, and neither the
     * dialog callback nor imgRun is called.
     */
    fun startRadarRedPacketAni(
            isFirst: Boolean,
            showDialogRun: (IntArray, () -> Unit, () -> Unit) -> Unit,
            imgRun: () -> Unit
        ) {
        mAniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        mPlayAniSet?.cancel()
        mRotateAniSet?.cancel()
        mIvBigPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        val start = ViewLocationUtil.getLocation(mIvBigPocket)
        val end = ViewLocationUtil.getLocation(mIvCenterAnim)
        if (start == null || end == null) {
            return
        }
        val startX = start[0].toFloat()
        val endX = end[0] - (start[2] - end[2]) / 2f
        val startY = start[1].toFloat()
        val endY = (end[1] - (start[3] - end[3]) / 2f)

        // Removes the previous run's views; a failed removal is swallowed so the new run still
        // starts.
        val lastBigRedPocket = mBigRedPocket
        if (lastBigRedPocket != null) {
            try {
                mAniContainer.removeView(lastBigRedPocket)
            } catch (e: Exception) {
            }
        }
        val lastLottieImageView = mLottieImageView
        if (lastLottieImageView != null) {
            try {
                mAniContainer.removeView(lastLottieImageView)
            } catch (e: Exception) {
            }
        }
        val lastCenterAnimFg = mIvCenterAnimFg
        if (lastCenterAnimFg != null) {
            try {
                mAniContainer.removeView(lastCenterAnimFg)
            } catch (e: Exception) {
            }
        }

        mRotateAniSet?.cancel()

        val bigRedPocket = ImageView(context)
        bigRedPocket.scaleType = ImageView.ScaleType.FIT_XY
        bigRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        mAniContainer.addView(
            bigRedPocket,
            FrameLayout.LayoutParams(start[2], start[3])
        )
        bigRedPocket.translationX = startX
        bigRedPocket.translationY = startY

        // On a first run the pocket pops in twice with a wiggle, and the drop waits 1700 ms (the
        // second pop ends at 850 + 700 = 1550 ms). On other runs it drops at once.
        val shakeAniSets = arrayListOf<Animator>()
        var shakeDur = 0L
        if (isFirst) {
            shakeDur += 1500 + 200
            // 首次显示，震动一下
            bigRedPocket.scaleX = 0f
            bigRedPocket.scaleY = 0f
            val anim1 = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator();
                duration = 700L;
                this.addUpdateListener {
                    // Update listeners go through mBigRedPocket, which is assigned after the set
                    // starts; animator updates arrive on a later frame, so the field already
                    // points at this pocket by then.
                    mBigRedPocket?.scaleX = it.animatedValue as Float
                    mBigRedPocket?.scaleY = it.animatedValue as Float
                }
            }
            shakeAniSets.add(anim1)

            val anim2 = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator();
                duration = 700L;
                this.startDelay = 850L

                this.addUpdateListener {
                    mBigRedPocket?.scaleX = it.animatedValue as Float
                    mBigRedPocket?.scaleY = it.animatedValue as Float
                }
            }
            shakeAniSets.add(anim2)

            val anim3 = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                interpolator = LinearInterpolator();
                duration = 700L;
                this.addUpdateListener {
                    mBigRedPocket?.rotation = it.animatedValue as Float
                }
            }
            shakeAniSets.add(anim3)

            val anim4 = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                interpolator = LinearInterpolator();
                duration = 700L;
                this.startDelay = 850L

                this.addUpdateListener {
                    mBigRedPocket?.rotation = it.animatedValue as Float
                }
            }
            shakeAniSets.add(anim4)

        }

        // Both axes accelerate over the same 500 ms with the same delay, so the pocket moves in a
        // straight line toward the centre.
        val downAnim1 = ValueAnimator.ofFloat(startX, endX).apply {
            interpolator = AccelerateInterpolator();
            duration = 500L;
            this.startDelay = shakeDur;

            this.addUpdateListener {
                mBigRedPocket?.translationX = it.animatedValue as Float
            }
        }
        shakeAniSets.add(downAnim1)

        val downAnim2 = ValueAnimator.ofFloat(startY, endY).apply {
            interpolator = AccelerateInterpolator();
            duration = 500L;
            this.startDelay = shakeDur
            this.addUpdateListener {
                mBigRedPocket?.translationY = it.animatedValue as Float
            }
            // On landing the pocket is hidden and the Lottie view plays. After 800 ms the light
            // scales in over 300 ms while it starts an endless 10-second rotation, and when the
            // scale-in ends the dialog is shown at the landing point.
            this.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    mAniContainer.setBackgroundColor(Color.parseColor(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ))
                    mBigRedPocket?.isInvisible = true
                    mLottieImageView?.isVisible = true

                    // 开始播放动画
                    mLottieImageView?.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    mLottieImageView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    mLottieImageView?.playAnimation()
                    mRotateAniSet?.cancel()
                    mRotateAniSet = AnimatorSet().apply {
                        val scale = ValueAnimator.ofFloat(0f, 1f).apply {
                            interpolator = LinearInterpolator();
                            duration = 300L;
                            this.addUpdateListener {

                                mIvCenterAnimFg?.scaleX = it.animatedValue as Float
                                mIvCenterAnimFg?.scaleY = it.animatedValue as Float

                            }
                            this.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator?) {
                                    super.onAnimationEnd(animation)
                                    // Both teardown lambdas cancel the endless rotation before
                                    // they clear the container; without that cancel the rotation
                                    // would keep running after the views are removed.
                                    showDialogRun(end, {
                                        mRotateAniSet?.cancel()
                                        mAniContainer.removeAllViews()
                                        imgRun()
                                    }, {
                                        mRotateAniSet?.cancel()
                                        mAniContainer.removeAllViews()
                                        imgRun()
                                    })
                                }
                            })
                        }
                        val fg = ValueAnimator.ofFloat(0f, 360f).apply {
                            interpolator = LinearInterpolator();
                            repeatCount = ValueAnimator.INFINITE;
                            duration = 10 * 1000L;
                            this.addUpdateListener {
                                mIvCenterAnimFg?.rotation = it.animatedValue as Float
                            }
                        }
                        playTogether(scale, fg)
                        startDelay = 800L
                    }
                    mRotateAniSet?.start()

                }
            })
        }
        shakeAniSets.add(downAnim2)

        mPlayAniSet = AnimatorSet().apply {
            playTogether(shakeAniSets)

        }
        mPlayAniSet?.start()
        // Set only after the set has started, which is why every listener above uses a null-safe
        // call on this field.
        mBigRedPocket = bigRedPocket

        // 创建遮罩
        val centerAnimFg = ImageView(context).apply {
            this.scaleX = 0f
            this.scaleY = 0f
            this.scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
        }
        mAniContainer.addView(centerAnimFg, LayoutParams(lightSize, lightSize).apply {
            this.gravity = Gravity.CENTER
        })
        mIvCenterAnimFg = centerAnimFg
        val lottieImageView = LottieAnimationView(context)
        mAniContainer.addView(
            lottieImageView,
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Stays hidden until the drop ends, when the landing listener shows it and plays it.
        lottieImageView.isInvisible = true;
        mLottieImageView = lottieImageView
    }

    /**
     * Moves a small pocket of the start size from the start point to a point centred over end
     * while it shrinks from 1 to 0 over 500 ms. The horizontal move uses an overshoot with factor
     * as tension. A finished pocket stays in mAniContainer at scale 0 until the next
     * removeAllViews there.
     */
    private fun flyRedPocket(start: IntArray, end: IntArray, factor: Float, delay: Long) {
        val smallRedPocket = ImageView(context)
        smallRedPocket.scaleType = ImageView.ScaleType.FIT_XY
        smallRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        mAniContainer.addView(
            smallRedPocket,
            FrameLayout.LayoutParams(start[2], start[3])
        )
        val animationSet = AnimatorSet()
        smallRedPocket.translationY = start[1].toFloat()
        smallRedPocket.translationX = start[0].toFloat()
        val translateY = ValueAnimator.ofFloat(
            smallRedPocket.translationY,
            end[1] - (start[3] - end[3]) / 2f
        ).apply {
            interpolator = LinearInterpolator();
            duration = 500;
            addUpdateListener {
                smallRedPocket.translationY = it.animatedValue as Float
            }
        }
        val translateX = ValueAnimator.ofFloat(
            smallRedPocket.translationX,
            end[0] - (start[2] - end[2]) / 2f
        ).apply {
            interpolator = OvershootInterpolator(factor);
            duration = 500;
            addUpdateListener {
                smallRedPocket.translationX = it.animatedValue as Float
            }
        }
        val scale = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator();
            duration = 500;
            addUpdateListener {
                smallRedPocket.scaleX = it.animatedValue as Float
                smallRedPocket.scaleY = it.animatedValue as Float
            }
        }
        animationSet.playTogether(translateY, translateX, scale)
        animationSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        animationSet.startDelay = delay
        animationSet.start()
    }

}
