/*
 * A non-cancelable dialog that shows the user's level next to a withdrawal amount and the level
 * needed to reach it. refreshWithdrawInfo stores the withdrawal data, and onStart reads it each
 * time the dialog starts to fill in the texts and set gotoWithdrawPage. Each button stores its own
 * callback in runnable and dismisses the dialog. callDismiss then calls that callback with
 * gotoWithdrawPage, which says whether the first withdrawal condition is met.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.TextStyler
import unnamed.UserDataResponse

class UpLevelDramaDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    private var tvLevel: TextView? = null
    internal var tvTargetLevel: TextView? = null
    /**
     * Called on dismiss after the acknowledge button, with gotoWithdrawPage as the argument.
     */
    var iSeeRunnable: ((Boolean) -> Unit)? = null
    var closeRunnable: ((Boolean) -> Unit)? = null
    private var withdrawInfo: UserDataResponse.WithdrawInfo? = null
    private var tvTargetQian: TextView? = null
    internal var tvDesc: TextView? = null
    private var ivClose: View? = null
    internal var tvISee: TextView? = null
    private var tvTargetQianUnit: TextView? = null

    /**
     * Holds the callback picked by the most recent button click; it is not cleared after use.
     */
    private var runnable: ((Boolean) -> Unit)? = null
    internal  var gotoWithdrawPage = false

    override fun callDismiss() {
        // Does nothing if no button has set a callback yet.
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    override fun init() {
        // The back key and outside touches cannot close the dialog, so in init only the two
        // buttons below call dismiss.
        setCancelable(false)
        tvLevel = findViewById<TextView?>(R.id.tv_level)
        TextStyler.setGradientText(tvLevel, StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        tvTargetLevel = findViewById<TextView?>(R.id.tv_target_level)
        tvTargetQian = findViewById<TextView?>(R.id.tv_target_qian)
        tvDesc = findViewById<TextView?>(R.id.tv_desc)
        tvISee = findViewById<TextView?>(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        tvTargetQianUnit = findViewById<TextView?>(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        ivClose = findViewById<View?>(R.id.iv_close)
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Cleared on every start so a reopened dialog does not keep the previous result; only the
        // level callback below sets it to true.
        gotoWithdrawPage = false
        DataCenter.getInstance().getUserExpAndLevel { exp, level ->
            tvLevel?.text = level.toString()
        }
        val information = withdrawInfo
        // With no withdrawal data, only the current level is shown.
        if (information != null){
            tvTargetQian?.text = "${information.amount}"
            DataCenter.getInstance().getUserExpAndLevel { exp, level ->

                val collection = information.withdrawConditions
                collection?.let {
                    // Only the first condition is used. With targetNum 5 and level 3, the
                    // description shows a gap of 2 and the flag stays false. With level 5 or more,
                    // the flag becomes true.
                    if (collection.isEmpty().not()) {
                        val condition = information.withdrawConditions.get(0)
                        tvTargetLevel?.text = "${StringDecoder.decode(byteArrayOf(),byteArrayOf())}${condition.targetNum}"
                        if (level >= condition.targetNum){
                            tvDesc?.text = "${  StringDecoder.decode(byteArrayOf(),byteArrayOf())}${information.amount}"
                            tvISee?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                            gotoWithdrawPage = true
                        }else{
                            tvISee?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                            gotoWithdrawPage = false
                            tvDesc?.text = "${StringDecoder.decode(byteArrayOf(),byteArrayOf())}${condition.targetNum - level}${StringDecoder.decode(byteArrayOf(),byteArrayOf())}${information.amount}"
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes effect the next time onStart runs, so call it before showing the dialog.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserDataResponse.WithdrawInfo){
        this.withdrawInfo = withdrawInfo
    }


}
