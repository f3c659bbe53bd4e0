/*
 * A dialog that cannot be cancelled and offers three buttons: open, double open and close. Each
 * button stores one of the caller's Runnables and dismisses the dialog, and callDismiss runs the
 * stored one afterwards. On each start it asks DataCenter for a minimum value and fills the
 * balance and double texts. It uses kpEcpm or jlEcpm divided by 1000, or the requested value when
 * those are zero or less. show and show2 differ only in needIvNoWatchA, which picks the field that
 * feeds the balance and whether ivNoWatchA is visible.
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
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.DecimalMath
import unnamed.TextStyler

class UnlockDramaDialog2(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Callers assign these three actions before showing; the dialog never calls them directly,
     * only through runnable after dismissal.
     */
    var closeRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var openRunnable: Runnable? = null
    /**
     * Values of zero or less, including the default 0.0, make onStart fall back to the value
     * returned by requestMinEcpm.
     */
    var kpEcpm: Double = 0.0
    var jlEcpm: Double = 0.0
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvDouble by lazy { findViewById<TextView>(R.id.tv_double) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val ivNoWatchA by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }
    /**
     * Null until a button is clicked; each click handler sets it immediately before dismiss so
     * callDismiss knows which action to run.
     */
    private var runnable: Runnable? = null
    var needIvNoWatchA: Boolean = true

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    /**
     * The base dismissal runs first, so the chosen action starts only after the dialog has gone
     * through its own dismissal.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    override fun init() {
        super.init()
        // Back presses and outside touches are ignored, leaving the three buttons as the shown
        // ways for a user to close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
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

        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TextStyler.setGradientText(tvBalanceNum, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextStyler.setGradientText(tvBalanceNumUnitRight, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Everything inside this callback runs with s from requestMinEcpm; the visibility line
        // below does not wait for it.
        DataCenter.getDataCenter().requestMinEcpm { s ->
            if (needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var txt = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                // When kpEcpm is positive it is divided by 1000 instead, so 2500.0 becomes 2.5
                // before dealShowFanli formats it.
                if (kpEcpm <= 0.0) {
                    DataCenter.getDataCenter().dealShowFanli(DecimalMath.divideDefaultString(s, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) { s2 ->
                        tvBalanceNum?.text = s2
                    }
                } else {
                    DataCenter.getDataCenter().dealShowFanli(DecimalMath.divideDefault(this@UnlockDramaDialog2.kpEcpm, 1000.0).toString()) { s2 ->
                        tvBalanceNum?.text = s2
                    }
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var txt2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
            // With needIvNoWatchA false, the balance text comes from this jlEcpm branch rather
            // than from the kpEcpm branch above.
            if (jlEcpm <= 0.0) {
                tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (!needIvNoWatchA) DataCenter.getDataCenter().dealShowFanli(DecimalMath.divideDefaultString(s, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) { s2 ->
                    tvBalanceNum?.text = s2
                }
            } else {
                DataCenter.getDataCenter().dealShowFanli(DecimalMath.divideDefault(this@UnlockDramaDialog2.jlEcpm, 1000.0).toString()) { s2 ->
                    if (!needIvNoWatchA) tvBalanceNum?.text = DecimalMath.formatNumberString(DecimalMath.divideString(s2, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4))
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s2 + ""
                }
            }
        }

        // This is set synchronously in onStart, so the image state matches the mode even before
        // the callback fills the texts.
        if (needIvNoWatchA) ivNoWatchA?.visibility = View.VISIBLE else ivNoWatchA?.visibility = View.INVISIBLE
    }

    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        // Must be set before show(), because onStart reads needIvNoWatchA to pick the kpEcpm path.
        needIvNoWatchA = true
        show()
    }

    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        // Set false before show(), so onStart takes the balance from the jlEcpm path and hides
        // ivNoWatchA.
        needIvNoWatchA = false
        show()
    }
}
