/*
 * A modal dialog with two buttons. Each press stores the matching caller-supplied action and
 * dismisses, and the stored action runs after the base dismissal finishes.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import unnamed.StringDecoder

class DramaOverDramaDialog(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {


    // Action chosen by the last button press, run once the dialog is dismissed
    private var runnable : Runnable?=null
    /**
     * super runs first, so the action fires only after dismissal; a null action runs nothing.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_over_drama_dialog
    }

    /**
     * These are read at click time, so setting them after init still takes effect.
     */
    var openRunnable: Runnable?=null
    var closeRunnable: Runnable?=null

    override fun init() {
        super.init()
        // Back presses and outside taps cannot close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        title=findViewById(R.id.tv_title)
        title?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable=openRunnable
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable=closeRunnable
            dismiss()
        }
    }

    private var title: TextView?=null
}
