/*
 * A non-cancelable unlock dialog that offers open, double-open and close buttons. Each click
 * stores the matching caller-supplied Runnable as the pending action and then dismisses the
 * dialog. When callDismiss is invoked, the base dismissal runs first and then the pending action.
 * Callers set the three runnables and the jlEcpm and kpEcpm fields before calling show or show2.
 * onStart then requests a minimum ecpm from DataCenter and, in its callback, fills the balance and
 * double-button texts through dealShowFanli.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import unnamed.DecimalMath
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextStyler

class UnlockDramaDialog3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val ivClose: View? by lazy { findViewById(R.id.iv_close) }
    private val ivNoWatchA: ImageView? by lazy { findViewById(R.id.iv_no_watch_a) }
    val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    val tvDouble: TextView? by lazy { findViewById(R.id.tv_double) }
    private val tvTitle: TextView? by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_title_desc) }

    /**
     * Each of these is assigned to runnable by exactly one button in init and may be left null, in
     * which case that button only dismisses.
     */
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null

    // Action chosen by the clicked button, run once the dialog is dismissed
    private var runnable: Runnable? = null

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null


    /**
     * runnable is null until a button is clicked, so before any click this adds nothing beyond the
     * base dismissal.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog6
    }

    override fun init() {
        super.init()
        // Back presses and outside touches cannot close the dialog, so user-driven closing goes
        // through the three buttons, each of which picks an action first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // runnable is assigned before dismiss() so that the dismissal path already sees the chosen
        // action.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }

        tvTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTitleDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextStyler.setGradientText(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        TextStyler.setGradientText(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * These are set by the caller. A value at or below zero makes onStart use the requested
     * minimum for the balance text (jlEcpm) or a fixed decoded text for the double button
     * (kpEcpm).
     */
    var jlEcpm = 0.0
    var kpEcpm = 0.0
    /**
     * Set true by show and false by show2. In the shown code it only changes the format of the
     * text written to tvDouble.
     */
    var needIvNoWatchA = true
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // The lambda reads jlEcpm, kpEcpm and needIvNoWatchA when it runs, not when the request is
        // made. It writes to the views inside the callback.
        DataCenter.getDataCenterHolder().requestMinEcpm { jsonMin ->
            val logAllTAG2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val jlEcpm2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm

            // With the default 0.0, jsonMin is passed as a string to divideDefaultString. A
            // positive jlEcpm is instead passed with 1000.0 to divideDefault. Either result goes
            // through dealShowFanli into tvBalanceNum.
            if (jlEcpm <= 0.0) {
                val dividedKp = DecimalMath.divideDefaultString(jsonMin, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                DataCenter.getDataCenterHolder().dealShowFanli(
                    dividedKp.toString()
                ) { text: String ->
                    tvBalanceNum?.setText(text)
                }
            }else {
                val dividedKp = DecimalMath.divideDefault(jlEcpm, 1000.0)
                DataCenter.getDataCenterHolder().dealShowFanli(
                    dividedKp.toString()
                ) { text: String ->
                    tvBalanceNum?.setText(text)
                }
            }

            if (!needIvNoWatchA) {
                val logAllTAG3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logAllTAG4 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            val logAllTAG5 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val kpEcpm3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
            if (kpEcpm <= 0.0) {
                tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                // A positive kpEcpm is passed with 1000.0 to divideDefault, and dealShowFanli
                // formats the result for the double button.
                val dividedKp = DecimalMath.divideDefault(kpEcpm, 1000.0)
                DataCenter.getDataCenterHolder().dealShowFanli(
                    dividedKp.toString()
                ) { text: String ->
                    if (needIvNoWatchA) {
                        tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + text + "")
                    } else {
                        tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatNumberString(DecimalMath.divideString(text, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4))  + "")
                    }
                }
            }
        }

        // This runs right after the request is issued, not inside the callback, so the icon is
        // hidden whatever needIvNoWatchA is.
        ivNoWatchA?.visibility = View.INVISIBLE
    }

    /**
     * The fields are set before show() so that the following onStart and its callback read them.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = true
        show()
    }
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = false
        show()
    }
}
