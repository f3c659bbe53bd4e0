/*
 * Shows a non-cancelable reward dialog after following a drama succeeds. In onStart it fills the
 * title, button and movie-ticket reward text from the base class's callback data, and in show it
 * may start balanceView's drag animation from aniContainer. Each button stores grantCallback or
 * denyCallback in resultCallback and then dismisses. callDismiss reads resultCallback, measures
 * ticketImage's window bounds and passes them to it. Because callDismiss reads resultCallback
 * during dismissal, it must be assigned before dismiss is called.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnimationDialogBase
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * 追剧成功弹框3
 */
class SuccessMovieTicketDramaDialog3(activity: Activity) : AnimationDialogBase(activity) {

    private var container: ViewGroup? = null
    private var ticketImage: ImageView? = null
    private var balanceView: DramaBalanceView? = null
    private var autoCloseText: TextView? = null
    private var goButton: TextView? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Chosen just before dismiss by the click paths. callDismiss invokes it with the start and end
     * bounds, and when it is null the dismissal reports nothing.
     */
    private var resultCallback: ((startBounds: IntArray?, endBounds: IntArray?) -> Unit)? = null

    private var aniContainer: ViewGroup? = null
    private var expUnitText: TextView? = null
    private var expNumText: TextView? = null
    private var balanceDescText: TextView? = null
    private var overTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var startBounds: IntArray? = null
    /**
     * ticketImage's window bounds as [x, y, width, height], written in show and again in
     * callDismiss. It is null whenever the image had no size at that moment.
     */
    private var endBounds: IntArray? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun init() {
        super.init()
        // With back-press cancel and outside touches disabled, the dialog closes through the
        // button handlers, which are where resultCallback gets assigned.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        overTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        ticketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseText = findViewById(R.id.auto_close_time_tv)
        autoCloseText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.setOnClickListener(this::onGoClick)
        findViewById<View>(R.id.iv_close)?.setOnClickListener(this::onCloseClick)
        ticketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    @SuppressLint("")
    private fun startCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { value ->
                autoCloseText?.text = "${3 - value}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (value >= 3) {
                    countdownDisposable?.dispose()
                    dismissWithResult()
                }
            }
    }

    private fun dismissWithResult() {
        // Must be assigned before dismiss, because callDismiss reads resultCallback while the
        // dialog is dismissed.
        resultCallback = grantCallback
        dismiss()
    }

    override fun callDismiss() {
        countdownDisposable?.dispose()
        // 记录退出时票券视图的坐标
        ticketImage?.let {
            // Measured again on exit so the callback gets the ticket's final position. This
            // overwrites the value from show, or sets it to null if the image has no size.
            endBounds = getViewBounds(it)
        }
        resultCallback?.invoke(startBounds, endBounds)
        super.callDismiss()
    }

    /**
     * 获取 View 在窗口中的坐标和尺寸
     * @return [x, y, width, height] 或 null
     */
    private fun getViewBounds(view: android.view.View): IntArray? {
        val location = IntArray(2)
        // A view at window position (40, 300) sized 200x120 gives [40, 300, 200, 120]. A view that
        // has not been measured, with width or height 0, gives null.
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height)
        } else {
            null
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without callback data nothing below runs, and the layout keeps its initial texts and
        // visibilities.
        val data = callback ?: return

        DataCenter.getInstance().getEpisodeBalanceAward(callback = { t1 ->
            run {
                // The product is cut with toInt, so an award of 5 with t1 = 1.5 gives 7.5 and
                // shows as 7.
                balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (data.awardMovieTicket * t1).toInt() + ""
            }
        })
        // The two branches swap the title artwork and its size, 175dp wide when successOver is set
        // and 205dp otherwise, both 40dp high.
        if (data.successOver) {
            titleImage?.let {
                it.layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_175)
                it.layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                // The layout params were changed in place, so requestLayout is needed for the new
                // size to be applied.
                it.requestLayout()
            }
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            overTitleImage?.visibility = View.VISIBLE
        } else {
            titleImage?.let {
                it.layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_205)
                it.layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                it.requestLayout()
            }
            if (data.vipActive) {
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // INVISIBLE rather than GONE keeps the over-title's space in the layout, so the dialog
            // does not shift between the two states.
            overTitleImage?.visibility = View.INVISIBLE
        }
        // The balanceInfo argument is not read. The callback only reveals the ticket and exp views
        // and fills them from data.
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            ticketImage?.visibility = View.VISIBLE
            expNumText?.visibility = View.VISIBLE
            expUnitText?.visibility = View.VISIBLE
            expNumText?.text = "+" + data.nickname
            expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    override fun show() {
        super.show()
        ticketImage?.let {
            // Read right after super.show. If ticketImage has not been measured yet, getViewBounds
            // returns null, and that null is what startDrag receives as the end bounds.
            endBounds = getViewBounds(it)
        }
        val data = callback ?: return
        if (data.vipActive) {
            // The drag starts from aniContainer toward the ticket's bounds, and only when
            // vipActive is set.
            balanceView?.let {
                aniContainer?.let { startContainer ->
                    it.startDrag(startContainer, null, endBounds, data)
                }
            }
        }
        if (data.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            balanceView?.let {
                aniContainer?.let { startContainer ->
                    it.startDrag(startContainer, null, endBounds, data)
                }
            }
        }
    }

    @SensorsDataInstrumented
    private fun onGoClick(v: View) {
        // Stores denyCallback for callDismiss and hides balanceView before the dismissal starts.
        resultCallback = denyCallback
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        // The click is tracked after dismiss has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(v: View) {
        balanceView?.visibility = View.INVISIBLE
        // Closing goes through dismissWithResult, so callDismiss reports through grantCallback.
        dismissWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
