/*
 * Shows a dialog confirming a red pocket award. onStart fills in the amount from awardNumber and
 * asks DataCenter for balance info, which supplies the total balance and the gap to the withdrawal
 * minimum. The close and go buttons each read the red pocket image's screen location, dismiss the
 * dialog, then pass that location to closeRunnable or goRunnable, while back press calls
 * backPressedRunnable. Set awardNumber and the callbacks before the dialog starts, since onStart
 * reads awardNumber on each start.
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

class NewUserRedPocketSuccessDialogV2(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Each view is looked up once, on first access, and the result is cached, so none may be read
     * before the layout is set; a missing id yields null, hence the safe calls below.
     */
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }


    var awardNumber: String? = null
    var goRunnable: ((IntArray?) -> Unit)? = null
    var closeRunnable: ((IntArray?) -> Unit)? = null
    var backPressedRunnable: (() -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v2
    }

    override fun init() {
        super.init()
        // The back key can cancel the dialog but an outside tap cannot, so the buttons and back
        // are the only ways out.
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Location is taken before dismissing, while the view is still attached
            val location = ivRedPocket?.let { ViewLocationUtil.getLocation(it) }
            dismiss()
            closeRunnable?.invoke(location)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            // Same order as the close button: the location is read, then the dialog is dismissed,
            // then the callback runs; the location is null if the image view is missing.
            val location = ivRedPocket?.let { ViewLocationUtil.getLocation(it) }
            dismiss()
            goRunnable?.invoke(location)
        }

    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // A null awardNumber leaves the layout's existing text in place.
        if (awardNumber != null) {
            tvBalanceNum?.text = awardNumber
        }

        DataCenter.getInstance().getBalanceInfo { userData ->
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userData.showBalance + ""
            // The gap is withdrawMinMoney minus showBalance, so a minimum of 30 and a balance of
            // "12.5" gives 17.5; a zero or negative gap means the minimum is already reached, so
            // the hint is cleared.
            val offsetMoney = DecimalMath.subtractDecimal(userData.withdrawMinMoney.toString(), userData.showBalance).toDouble()

            if (offsetMoney > 0.0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatDouble(offsetMoney) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Runs after the default handling, which cancels the dialog because it is cancelable.
        backPressedRunnable?.invoke()

    }
}
