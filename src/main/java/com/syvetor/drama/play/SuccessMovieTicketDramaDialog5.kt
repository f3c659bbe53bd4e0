/*
 * Shows a non-cancelable reward dialog whose content is chosen in onStart from the base class's
 * callback flags. The signedIn and successOver flags pick the title image and button text, and
 * awardBalance picks either the balance-award views or the experience-only views. applyNavBarColor
 * binds the views and click handlers, and onStart can start a three-second countdown that closes
 * the dialog. Both show and callDismiss measure the ticket and red-pocket images into shared
 * location fields. callDismiss then passes those locations to resultCallback, which is set to
 * denyCallback by the go button and to grantCallback by the close button or the countdown.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimationDialogBase
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * 短剧成功提示弹窗
 */
class SuccessMovieTicketDramaDialog5(activity: Activity) : AnimationDialogBase(activity) {

    /**
     * Set just before dismissing and invoked once in callDismiss with (redPocketLocation,
     * ticketLocation), in that order; if it is still null at that point, no result is reported.
     */
    private var resultCallback: ((IntArray?, IntArray?) -> Unit)? = null


    private var containerView: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var goButtonText: TextView? = null

    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null

    private var moveTicketImage2: ImageView? = null
    private var expNum2Text: TextView? = null
    private var expUnit2Text: TextView? = null

    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var ticketTitleText: TextView? = null
    private var balanceDescText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    /**
     * Both groups are looked up lazily on first access, which happens in onStart or show, and the
     * lookup can yield null.
     */
    private val balanceGroup: Group? by lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expGroup: Group? by lazy { findViewById<Group>(R.id.g_exp) }

    private var aniContainer: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null
    /**
     * Holds [x, y, width, height] in window coordinates, or null when the measured view had no
     * size yet.
     */
    private var ticketLocation: IntArray? = null
    private var redPocketLocation: IntArray? = null
    private var countdownDisposable: Disposable? =null
    private var overTitleImage: ImageView? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    /**
     * Binds every view field; until this runs the fields stay null, and every later use goes
     * through ?. so a missing view is skipped rather than crashing.
     */
    override fun applyNavBarColor() {
        super.applyNavBarColor()
        // Back press and outside taps cannot close the dialog, so it closes only through the two
        // buttons or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView = findViewById(R.id.container)
        overTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.onVisibilityChanged(false)
        aniContainer = findViewById(R.id.fl_ani)
        goButtonText = findViewById(R.id.iv_go)
        goButtonText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The go button reports through denyCallback, while the close button below reports through
        // grantCallback; either way the balance view is hidden before dismissing.
        goButtonText?.setOnClickListener {
            resultCallback = denyCallback
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithResult()
        }

        // moveTicketImage2 and redPocketImage share the exp drawable, while moveTicketImage gets
        // the red-pocket drawable.
        moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        callback?.let {
            // When withdrawal is possible, the countdown label is shown and the auto-close timer
            // starts; otherwise the label is removed and the dialog waits for a button press.
            if(it.canWithdraw){
                autoCloseTimeText?.let { view ->
                    view.visibility = View.VISIBLE
                    startCountdown()
                }

            }else{
                autoCloseTimeText?.visibility = View.GONE
            }
            // The description ends with awardMovieTicket times balance, cut to Int; toInt
            // truncates toward zero, so a product of 2.7 shows 2.
            DataCenter.instance.getEpisodeBalanceAward { balance ->
                balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ((it.awardMovieTicket * balance).toInt()) + ""
            }
            // signedIn is checked before successOver, so a callback with both set gets the
            // signed-in layout.
            if (it.signedIn) {
                titleImage?.apply {
                    layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_205)
                    // layoutParams are changed in place, so requestLayout is needed for the new
                    // 205x40 size to take effect.
                    layoutParams.height = DimenUtil.getDimenPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                val code = DataCenter.instance.withdrawGuideVersion
                // The button text depends on whether withdrawGuideVersion passes any of the three
                // UserUtil checks.
                if (UserUtil.isCode12(code) || UserUtil.isCode13(code) || UserUtil.isCode14(code)) goButtonText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else goButtonText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleImage?.visibility = View.INVISIBLE
            } else if (it.successOver) {
                titleImage?.apply {
                    // Only the successOver branch uses the narrower 175-wide title and shows the
                    // over-title image.
                    layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtil.getDimenPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                goButtonText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.apply {
                    layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.getDimenPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                goButtonText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleImage?.visibility = View.INVISIBLE
            }
            // The balance info passed in is ignored; inside this lambda, it still refers to the
            // dialog callback, whose awardBalance picks the layout.
            DataCenter.instance.getBalanceInfo { _ ->
                if (it.awardBalance <= 0) {
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumText?.visibility = View.INVISIBLE
                    balanceUnitText?.visibility = View.INVISIBLE
                    ticketTitleText?.visibility = View.INVISIBLE
                    balanceGroup?.visibility = View.INVISIBLE
                    expUnitText?.visibility = View.INVISIBLE
                    expNumText?.visibility = View.INVISIBLE

                    expGroup?.visibility = View.VISIBLE
                    moveTicketImage2?.visibility = View.VISIBLE
                    expNum2Text?.visibility = View.VISIBLE
                    expUnit2Text?.visibility = View.VISIBLE
                } else {
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicketImage2?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNum2Text?.visibility = View.INVISIBLE
                    expUnit2Text?.visibility = View.INVISIBLE

                    balanceGroup?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumText?.visibility = View.VISIBLE
                    balanceUnitText?.visibility = View.VISIBLE
                    expUnitText?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE

                }
                // These texts are set in both branches, so hidden views still carry values if they
                // are shown later.
                expNum2Text?.text = "+" + it.awardExp
                expNumText?.text = "+" + it.nickname
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumText?.text = "+" + it.awardExp
                balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Any earlier timer is disposed first, so a repeated onStart cannot run two countdowns at
        // once.
        countdownDisposable?.dispose()
        // interval(0, 1s) emits 0 immediately, then 1, 2, 3, so the label reads 3, 2, 1, 0.
        // Observing on the main thread lets the tick update the TextView.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { countdown ->
               val b=  3 - countdown
                val bc = b.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                autoCloseTimeText?.text = bc
                // On the fourth tick (countdown 3) the timer stops itself and closes through the
                // grant path.
                if (countdown >= 3) {
                    // 3秒结束
                    countdownDisposable?.dispose()
                    dismissWithResult()
                }
            }
    }


    private fun dismissWithResult() {
        // The close button and the countdown both close through this method, so both report
        // grantCallback.
        resultCallback = grantCallback
        dismiss()
    }

    override fun show() {
        // Bounds are read after super.show. If the views have not been laid out yet, getViewBounds
        // returns null and the locations stay null.
        super.show()

        balanceGroup?.let {
            if (it.visibility == View.VISIBLE) {
                moveTicketImage?.let { view ->
                    ticketLocation = getViewBounds(view)
                }
                redPocketImage?.let { view ->
                    redPocketLocation = getViewBounds(view)
                }
            }
        }
        // When either group is visible, ticketLocation is replaced by the bounds of
        // moveTicketImage2, overriding the moveTicketImage bounds taken just above.
        if (balanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let { view ->
                ticketLocation = getViewBounds(view)
            }
        }
        callback?.let {
            // The drag animation starts only when sessionToken matches the decoded string and both
            // the animation container and the balance view exist.
            if (it.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf()) && aniContainer != null && balanceView != null) {
                balanceView?.startDrag(aniContainer!!,this.ticketLocation, redPocketLocation, it)
            }
        }
    }

    /**
     * Returns [x, y, width, height] for a laid-out view and null otherwise. For example, a 120x80
     * view at window position (40, 300) gives [40, 300, 120, 80].
     */
    private fun getViewBounds(view: View): IntArray? {
        val point = IntArray(2)
        val location: IntArray?
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(point)
            location = intArrayOf(point[0], point[1], view.width, view.height)
        } else {
            location = null
        }
        return location
    }

    override fun callDismiss() {
        // The timer is disposed first so a pending tick cannot call dismissWithResult again during
        // dismissal.
        countdownDisposable?.dispose()
        // The locations are measured again here because the values from show may be null or stale;
        // the same ticketLocation override applies.
        balanceGroup?.let{
            if (it.visibility == View.VISIBLE) {
                moveTicketImage?.let { view ->
                    ticketLocation = getViewBounds(view)
                }
                redPocketImage?.let { view ->
                    redPocketLocation = getViewBounds(view)
                }
            }
        }
        if (balanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let { view ->
                ticketLocation = getViewBounds(view)
            }
        }

        // The callback runs before super.callDismiss, while the views are still attached and
        // measurable.
        resultCallback?.let { it(redPocketLocation, ticketLocation) }

        super.callDismiss()
    }

}
