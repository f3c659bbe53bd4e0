/*
 * Shows a payment-success dialog whose close icon and confirm button both just dismiss it.
 * closeRunnable is run after a back press and after callDismiss, each time following the
 * superclass call. The click handlers call dismiss() directly and never invoke closeRunnable
 * themselves.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DramaPaySuccessDialog(activity: Activity): AnimationDialog(activity,R.style.drama_common_animation_dialog2 ) {
    var activity: Activity = activity
    var closeRunnable: Runnable? = null


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_pay_success_drama_dialog
    }

    override fun init() {

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // This handle is local because the button is used only in init, for its text and its click
        // listener.
        val sure_tv: TextView? = findViewById(R.id.sure_tv)
        sure_tv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        sure_tv?.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeRunnable?.run()
    }

    override fun callDismiss() {
        super.callDismiss()
        closeRunnable?.run()
    }

}
