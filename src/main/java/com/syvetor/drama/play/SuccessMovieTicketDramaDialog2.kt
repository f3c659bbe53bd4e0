/*
 * Shows a reward dialog whose layout switches between an experience-only panel and an
 * experience-plus-balance panel, picked from balance info fetched in onStart(). The title image
 * and button text follow the callback's signedIn and successOver flags. init() binds views and
 * wires the go and close buttons, and onStart() fills in content and, when canWithdraw holds,
 * starts an auto-close countdown. show() and callDismiss() both measure window rects of the ticket
 * and red-pocket images: show() hands them to balanceView's drag animation, and callDismiss()
 * passes them to whichever dismiss callback the closing path chose.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnimationDialogBase
import unnamed.DimenUtil
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog2(activity: Activity) : AnimationDialogBase(activity) {

  private var moveTicket2Image: ImageView? = null

  private var expNumText: TextView? = null
  private var expNum2Text: TextView? = null
  private var expUnitText: TextView? = null
  private var expUnit2Text: TextView? = null
  private var redPocketImage: ImageView? = null
  private var ticketTitleText: TextView? = null
  private var moveTicketImage: ImageView? = null
  private var balanceDescText: TextView? = null
  private var successOverTitleImage: ImageView? = null
  private var goButtonText: TextView? = null
  private var autoCloseTimeText: TextView? = null
  private var titleImage: ImageView? = null

  private var balanceUnitText: TextView? = null
  private var balanceNumText: TextView? = null
  private var container: ViewGroup? = null
  private var aniContainer: ViewGroup? = null


  private var countdownDisposable: Disposable? = null
  /**
   * Set just before dismissing (grantCallback from the close button or countdown, denyCallback
   * from the go button) and run once from callDismiss().
   */
  private var onDismissCallback: ((redPocketRect: IntArray?, ticketRect: IntArray?) -> Unit)? = null
  /**
   * Each rect is [x, y, width, height] from getViewRect, or null when the view had no size at
   * capture time.
   */
  private var ticketRect: IntArray? = null
  private var redPocketRect: IntArray? = null


  /**
   * Lazy, so findViewById runs on first read rather than while the dialog is being constructed.
   */
  private val expBalanceGroupLazy = lazy { findViewById<Group>(R.id.g_exp_balance) }
  private val expBalanceGroup by expBalanceGroupLazy

  private val expGroupLazy = lazy { findViewById<Group>(R.id.g_exp) }
  private val expGroup by expGroupLazy
  private var balanceView: DramaBalanceView? = null


  // Ticks once per second and dismisses the dialog after three seconds.
  @SuppressLint("")
  private fun startCountdown() {
    // Disposing any earlier subscription keeps a repeated onStart() from running two timers that
    // would each try to dismiss.
    countdownDisposable?.dispose()
    countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        // interval(0, 1) emits 0 at once, so the label reads 3, 2, 1, 0 for ticks 0 to 3.
        autoCloseTimeText?.text = (3 - it).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Tick 3 arrives three seconds after the first; disposing here stops further ticks before
        // the dialog closes.
        if (it >= 3L) {
          countdownDisposable?.dispose()
          dismissWithCallback()
        }
      }
  }

  private fun dismissWithCallback() {
    // The callback must be set before dismiss(), because callDismiss() is what invokes it.
    onDismissCallback = grantCallback
    dismiss()
  }

  override fun show() {
    super.show()
    // These rects are only used here if signedIn holds; they may be null if layout has not
    // happened yet, since getViewRect then returns null.
    if (expBalanceGroup?.visibility == View.VISIBLE) {
      moveTicketImage?.let { ticketRect = getViewRect(it) }
      redPocketImage?.let { redPocketRect = getViewRect(it) }
    }

    // This check runs after the one above and also matches when expBalanceGroup is visible, so in
    // that case ticketRect is replaced by moveTicket2Image's rect.
    val visibility = expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility ==
        View.VISIBLE
    if (visibility) {
      moveTicket2Image?.let { ticketRect = getViewRect(it) }
    }

    // The drag animation only starts for signed-in users and receives the callback itself along
    // with the captured rects.
    callback?.takeIf { it.signedIn }?.apply {
      aniContainer?.let {
        balanceView?.startDrag(it, ticketRect, redPocketRect, this)
      }
    }
  }

  override fun getLayoutResource(): Int {
    return R.layout.gz_drama_success_movie_ticket_drama_dialog2
  }

  override fun init() {
    super.init()
    setCancelable(false)
    setCanceledOnTouchOutside(false)
    container = findViewById(R.id.container)
    successOverTitleImage = findViewById(R.id.iv_success_over_title)
    titleImage = findViewById(R.id.iv_title)
    moveTicketImage = findViewById(R.id.iv_move_tickect)
    moveTicket2Image = findViewById(R.id.iv_move_tickect2)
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

    aniContainer = findViewById(R.id.fl_ani)


    goButtonText = findViewById(R.id.iv_go)
    goButtonText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    goButtonText?.setOnClickListener {
      // Unlike the close button, the go button dismisses with denyCallback.
      onDismissCallback = denyCallback
      // balanceView is hidden before dismissing so it no longer shows while the dialog closes.
      balanceView?.visibility = View.INVISIBLE
      dismiss()
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    findViewById<View>(R.id.iv_close)?.setOnClickListener {
      balanceView?.visibility = View.INVISIBLE
      dismissWithCallback()
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
    redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)

    moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
  }

  override fun callDismiss() {
    // Stops the countdown so it cannot call dismissWithCallback() again during or after this
    // dismissal.
    countdownDisposable?.dispose()
    // Rects are measured again here because the layout may have changed since show(); the same
    // override order as in show() applies.
    if (expBalanceGroup?.visibility == View.VISIBLE) {
      moveTicketImage?.let { ticketRect = getViewRect(it) }
      redPocketImage?.let { redPocketRect = getViewRect(it) }
    }

    val visibility = expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility ==
        View.VISIBLE
    if (visibility) {
      moveTicket2Image?.let { ticketRect = getViewRect(it) }
    }
    // Arguments go red pocket first, then ticket, matching the callback's parameter order; if no
    // closing path set a callback, nothing runs.
    onDismissCallback?.invoke(redPocketRect, ticketRect)
    super.callDismiss()
  }

  @SuppressLint("")
  override fun onStart() {
    super.onStart()
    callback?.apply {

      // Only a withdrawable state gets the visible auto-close countdown; otherwise the label is
      // removed from layout with GONE.
      if (canWithdraw) {
        autoCloseTimeText?.let {
          it.visibility = View.VISIBLE
          startCountdown()
        }
      } else {
        autoCloseTimeText?.visibility = View.GONE
      }

      DataCenter.instance.getEpisodeBalanceAward {
        balanceDescText?.text =
          StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (it * this.awardMovieTicket).toInt() + ""
      }

      when {
        // signedIn is tested before successOver, so when both are true the signed-in title and
        // text win.
        signedIn -> {
          titleImage?.run {
            layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_205)
            layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
            setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
            // layoutParams are changed in place, so requestLayout() is needed for the new 205 by
            // 40 size to take effect.
            requestLayout()
          }
          goButtonText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
          successOverTitleImage?.visibility = View.INVISIBLE
        }
        successOver -> {
          titleImage?.run {
            // The over title uses a narrower 175-wide image, and successOverTitleImage is shown
            // only in this branch.
            layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_175)
            layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
            setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
            requestLayout()
          }
          goButtonText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
          successOverTitleImage?.visibility = View.VISIBLE
        }
        else -> {
          titleImage?.run {
            layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_205)
            layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
            setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
            requestLayout()
          }
          goButtonText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
          successOverTitleImage?.visibility = View.INVISIBLE
        }
      }
      DataCenter.instance.getBalanceInfo {
        // A zero or negative awardBalance shows only the experience panel, and a positive one
        // shows the experience-plus-balance panel. Both branches set every view explicitly, so
        // nothing keeps a state from an earlier show, and show() and callDismiss() read these
        // group visibilities to choose which rects to capture.
        if (this.awardBalance <= 0) {
          moveTicketImage?.visibility = View.INVISIBLE
          redPocketImage?.visibility = View.INVISIBLE
          balanceNumText?.visibility = View.INVISIBLE
          balanceUnitText?.visibility = View.INVISIBLE
          ticketTitleText?.visibility = View.INVISIBLE
          expBalanceGroup?.visibility = View.INVISIBLE
          expUnitText?.visibility = View.INVISIBLE
          expNumText?.visibility = View.INVISIBLE


          expGroup?.visibility = View.VISIBLE
          moveTicket2Image?.visibility = View.VISIBLE
          expNum2Text?.visibility = View.VISIBLE
          expUnit2Text?.visibility = View.VISIBLE

        } else {
          ticketTitleText?.visibility = View.INVISIBLE
          moveTicket2Image?.visibility = View.INVISIBLE
          expGroup?.visibility = View.INVISIBLE
          expNum2Text?.visibility = View.INVISIBLE
          expUnit2Text?.visibility = View.INVISIBLE


          expBalanceGroup?.visibility = View.VISIBLE
          moveTicketImage?.visibility = View.VISIBLE
          redPocketImage?.visibility = View.VISIBLE
          balanceNumText?.visibility = View.VISIBLE
          balanceUnitText?.visibility = View.VISIBLE
          expUnitText?.visibility = View.VISIBLE
          expNumText?.visibility = View.VISIBLE

        }
        // Texts are filled in both branches, whichever panel ends up visible.
        expNum2Text?.text = "+" + awardExp
        expNumText?.text = "+" + this.nickname
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceNumText?.text = "+" + awardExp
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

      }
    }
  }


  // Returns [x, y, width, height] in window coordinates, or null if the view is not laid out yet.
  private fun getViewRect(view: View): IntArray? {
    val location = IntArray(2)
    // A zero width or height means the view has not been measured or was laid out as GONE, so
    // there is no usable position to report.
    return if (view.width > 0 && view.height > 0) {
      view.getLocationInWindow(location)
      intArrayOf(location[0], location[1], view.width, view.height)
    } else null
  }

}
