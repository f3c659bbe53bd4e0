/*
 * Shows a dialog that the back key and outside taps cannot close, with the awarded amount from
 * progressRedpackBean and the total balance fetched from DataCenter. The close and go buttons each
 * dismiss the dialog and then pass the red pocket's on-screen location to closeRunnable or
 * goRunnable. Callers set progressRedpackBean, goTvText and the callbacks before the dialog
 * starts, because onStart reads them. Below the total, the dialog shows how much is still needed
 * to reach the withdrawal minimum, or nothing once that is reached.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.ActivityInfo3
import unnamed.DecimalMath
import unnamed.StringDecoder
import unnamed.ViewLocationUtil

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }

    private val ivGo: TextView? by lazy { findViewById(R.id.iv_go) }

    /**
     * Read only in onStart; null leaves tv_balance_num as the layout defines it.
     */
    var progressRedpackBean: ActivityInfo3? = null
    /**
     * Both receive the red pocket location, or null when iv_red_pocket is not found.
     */
    var closeRunnable: ((IntArray?) -> Unit)? = null
    var goRunnable: ((IntArray?) -> Unit)? = null
    /**
     * An empty value keeps the button label set in init.
     */
    var goTvText = ""

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    override fun init() {
        super.init()

        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The location is captured before dismiss(), while the dialog's views are still on screen,
        // and the callback runs after dismissal.
        findViewById<View>(R.id.iv_close)?.apply {
            setOnClickListener {
                val location = ivRedPocket?.let {
                    ViewLocationUtil.getViewLocation(it)
                }
                dismiss()
                closeRunnable?.invoke(location)
            }
        }
        findViewById<View>(R.id.iv_go)?.apply {
            setOnClickListener {
                val location = ivRedPocket?.let {
                    ViewLocationUtil.getViewLocation(it)
                }
                dismiss()
                goRunnable?.invoke(location)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (goTvText.isNotEmpty()) {
            // Replaces the label that init gave the same iv_go view.
            findViewById<TextView>(R.id.iv_go)?.text = goTvText
        }

        progressRedpackBean?.apply {
            tvBalanceNum?.text = DecimalMath.formatDouble(awardNumber).toString()
        }
        DataCenter.Companion.getInstance().getBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance + ""

            // block is the withdrawal minimum minus the shown balance; for example, a minimum of
            // 30 and a balance of 12.5 give 17.5, which is shown. A value of zero or below clears
            // the description.
            val block = DecimalMath.subtractDecimal(it.withdrawMinMoney.toString(), it.showBalance).toDouble()
            if (block > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        DecimalMath.formatDouble(block) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""

            }
        }
    }
}
