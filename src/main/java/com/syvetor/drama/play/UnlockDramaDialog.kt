/*
 * Shows a modal unlock dialog for a drama episode in one of four layouts and reports the user's
 * choice by running one of the caller-supplied Runnable fields after the dialog closes. The caller
 * assigns the callbacks, addBalance and the flags, then calls show(dramaItem, episode, style).
 * style picks the layout, init fills the texts and wires the buttons, and onStart renders the
 * drama id, episode title and balance text. Each exit path stores its callback in runnable, and
 * callDismiss stops the countdown and runs that callback. When enabled and the ad config gives a
 * positive duration, a one-second RxJava interval counts down on the main thread and closes the
 * dialog through openTimeOutRunnable.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) : NavBarColor000000Dialog(
    activity, R.style.drama_common_animation_dialog2
) {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Views are looked up on first access, so they resolve against whichever layout
     * getLayoutResource picked; a view missing from that layout yields null and its updates are
     * skipped.
     */
    private val tvTitle: TextView? by lazy { findViewById(R.id.tv_title) }
    private val tvSubTitle: TextView? by lazy { findViewById(R.id.tv_sub_title) }
    private val tvUnlockitle: TextView? by lazy { findViewById(R.id.tv_unlock_title) }
    private val tvTitleContent: TextView? by lazy { findViewById(R.id.tv_title_content) }
    private val ivLottieAnimationView: LottieAnimationView? by lazy { findViewById(R.id.iv_lottie_animation_view) }
    private val timberTv: TextView? by lazy { findViewById(R.id.timber_tv) }
    private val canGetMoneyTv: TextView? by lazy { findViewById(R.id.tv_can_get_money) }
    private val tvUnlockTitle1: TextView? by lazy { findViewById(R.id.tv_unlock_title1) }
    private val tvUnlockTitle2: TextView? by lazy { findViewById(R.id.tv_unlock_title2) }
    /**
     * Holds the callback chosen by the last exit path; callDismiss runs it, and null means nothing
     * runs.
     */
    private var runnable: Runnable? = null
    private var style = 1
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    private var isEnableStartOpenTimber = false
    /**
     * Counts the ticks already consumed; the displayed number is countDownTotalSecond minus this
     * value minus one.
     */
    private var countDownSecond = 0.0
    private var countDownTotalSecond = 0.0
    private var openTimberDisposable: Disposable? = null

    /**
     * Read only in init, so it must be set before the dialog initialises to change whether back
     * cancels it.
     */
    var enableBackPressedCancel: Boolean = false
    var addBalance: String? = null
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null
    var backPressedRunnable: Runnable? = null
    var openTimeOutRunnable: Runnable? = null


    /**
     * style is assigned before show() because getLayoutResource and init read it;
     * enableStartOpenTimber must already be set, since checkStartOpenTimber runs right after
     * show().
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, style: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.style = style
        show()
        checkStartOpenTimber()
    }

    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }

    /**
     * While true, interval ticks still arrive but are skipped, so countDownSecond stops advancing
     * and the shown number holds.
     */
    private var pauseOpenCountDown = false

    fun pauseOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val pausedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    fun resumeOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val resumedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    /**
     * 检测是否需要自动开启
     */
    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            // If the config callback delivers null, countDownTotalSecond keeps its previous value,
            // which starts at 0 and so hides the countdown.
            DataCenter.getInstance().getFastAdConfig {
                it?.apply {
                    countDownTotalSecond = it.redPacketAutoOpenSec
                }
                if (countDownTotalSecond > 0) {
                    timberTv?.apply {
                        visibility = View.VISIBLE
                        setText(countDownTotalSecond.toInt().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        startOpenTimber()
                    }
                } else {
                    timberTv?.apply {
                        visibility = View.GONE
                    }
                }
            }
        } else {
            timberTv?.apply {
                visibility = View.GONE
            }
        }
    }

    /**
     * 启动计时，每一秒 countDownSecond 加1，倒计时结束后执行 openTimeOutRunnable。
     */

    private fun startOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // Each tick is delivered on the main thread, so the view updates and dismiss below run
        // where Android requires.
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (pauseOpenCountDown) {
                    return@subscribe
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val tickMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
                // Example: with countDownTotalSecond 5 the first four ticks show 4, 3, 2, 1 and
                // the fifth shows 0 and closes; with 5.5, toInt truncates 0.5 to 0, so it also
                // ends on the fifth tick.
                var countDown = countDownTotalSecond - (countDownSecond + 1)

                val second = countDown.toInt()
                timberTv?.text = second.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                if (second <= 0) {
                    openTimberDisposable?.dispose()
                    // Stored before dismiss so callDismiss runs the timeout callback and not an
                    // earlier choice.
                    runnable = openTimeOutRunnable
                    dismiss()
                } else {
                    countDownSecond++
                }
            }
    }

    /**
     * Styles 2 to 4 choose their own layouts; 1 and any other value fall back to the default.
     */
    override fun getLayoutResource(): Int {
        var layoutResource = R.layout.gz_drama_un_lock_drama_dialog
        if (style == 2)
            layoutResource = R.layout.gz_drama_un_lock_drama_dialog2
        else if (style == 3)
            layoutResource = R.layout.gz_drama_un_lock_drama_dialog3
        else if (style == 4)
            layoutResource = R.layout.gz_drama_un_lock_drama_dialog4
        return layoutResource
    }

    override fun init() {
        super.init()
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)
        // The final else covers style 1 and unknown values, matching the default layout.
        if (style == 2) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (style == 3) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (style == 4) {
            tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            // The callback is stored before dismiss so callDismiss finds it.
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Unlike open and close, this keeps the dialog showing and clears runnable, so a later
        // dismissal runs nothing unless another path stores a callback.
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            runnable = null
            gotoMemberRunnable?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Fills the unlock title asynchronously with whatever value the ticket callback delivers.
        DataCenter.getInstance().getGlobalAdAwardTicket() {
            tvUnlockitle?.text = "" + it
        }
    }

    override fun callDismiss() {
        super.callDismiss()
        // Disposing here stops the interval whichever path closed the dialog, so no tick can fire
        // after dismissal.
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    override fun onBackPressed() {
        // When the dialog is not cancelable, Dialog.onBackPressed does not close it, but runnable
        // keeps backPressedRunnable until a button or the countdown replaces it.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // Ids longer than eight characters keep their first seven and get a decoded suffix; a
        // ten-character id keeps characters 0 to 6.
        val dramaId = if (dramaItem?.dramaId != null && dramaItem?.dramaId!!.length > 8) {
            dramaItem!!.dramaId!!.substring(0, 7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            dramaItem?.dramaId
        }
        // A null addBalance leaves canGetMoneyTv as laid out. An empty string shows one decoded
        // text; any other value is wrapped between two decoded pieces and parsed as HTML.
        addBalance?.let {
            val content =
                if (it == ""){
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }else{
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                }
            canGetMoneyTv?.text = Html.fromHtml(content)

            canGetMoneyTv?.visibility = View.VISIBLE
        }
        tvTitleContent?.apply {
            text = "$dramaId ${episode?.episodeTitle}"
        }
    }

}
