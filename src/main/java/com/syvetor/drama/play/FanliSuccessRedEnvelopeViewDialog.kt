/*
 * Shows a red-envelope success dialog that only its two buttons can close. On start it fills in
 * the award amount, then asks DataCenter for balance info to show the total balance and, when the
 * withdrawal minimum is still above it, the remaining gap. The close and go buttons each record
 * the red-pocket view's screen location, dismiss the dialog, then pass that location to
 * closeRunnable or goRunnable. awardNumber is read in onStart, so it must be set before the dialog
 * is shown; the callbacks are read at click time.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalMath
import unnamed.StringDecoder
import unnamed.ViewLocationUtil

class FanliSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }

    /**
     * Null leaves tv_balance_num with its layout text.
     */
    var awardNumber: String? = null
    /**
     * Receives the red pocket's location, or null when that view is not found in the layout.
     */
    var goRunnable: ((locationIntArray: IntArray?) -> Unit)? = null
    var closeRunnable: ((locationIntArray: IntArray?) -> Unit)? = null

    override fun getLayoutResource() = R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog

    override fun init() {
        super.init()
        // With touch-outside also disabled, the back key and outside taps cannot close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The location is taken before dismiss(), while the dialog's views are still on
            // screen.
            val location: IntArray? = if (null != ivRedPocket) ViewLocationUtil.locationOf(ivRedPocket) else null
            dismiss()
            closeRunnable?.invoke(location)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val location: IntArray? = if (null != ivRedPocket) ViewLocationUtil.locationOf(ivRedPocket) else null
            // The dialog is dismissed before the callback runs, so the callback cannot rely on
            // this dialog still being visible.
            dismiss()
            goRunnable?.invoke(location)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        if (awardNumber != null) {
            tvBalanceNum?.text = awardNumber
        }
        DataCenter.getInstance().getBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${it.showBalance}"
            // differ is withdrawMinMoney minus showBalance, computed through the decimal helper
            // from their string forms; for example, a minimum of 30 and a balance of 12.5 gives
            // 17.5.
            val differ = DecimalMath.subtractDecimal((it.withdrawMinMoney).toString(), it.showBalance).toDouble()
            // A positive gap is shown between two decoded texts; a zero or negative gap clears the
            // hint.
            if (differ > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatDouble(differ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
