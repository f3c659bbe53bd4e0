/*
 * Shows a non-cancelable dialog with a spinning red-envelope image and three buttons, each of
 * which dismisses the dialog and then calls a callback set by the caller. init builds the views,
 * the click handlers and a rotation animator. onStart fills the amount texts from
 * progressRedpackBean and starts the animator; onStop cancels it.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import unnamed.ActivityInfo3
import unnamed.DecimalMath
import unnamed.StringDecoder
import unnamed.ViewLocationUtil

class DoubleItRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private val ivRedPack: View? by lazy {
        findViewById(R.id.iv_red_pack_ani)
    }

    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom: TextView? by lazy { findViewById(R.id.tv_red_envelope_bottom) }
    private val tvGiveUup: TextView? by lazy { findViewById(R.id.give_up) }
    var watchVideoRunnable: (() -> Unit)? = null

    /**
     * Receives the on-screen location of ivRedPocket, or null when that view is missing.
     */
    var giveUpRunnable: ((IntArray?) -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null

    /**
     * Read only in onStart, so it must be set before the dialog is shown.
     */
    var progressRedpackBean: ActivityInfo3? = null


    override fun init() {
        super.init()
        // With both flags off, the dialog closes only through its three buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 红包图片匀速无限旋转
        val animator = ValueAnimator.ofFloat(0f, 360f)
        animator.interpolator = LinearInterpolator()
        // A repeat count of -1 repeats forever, so the image makes one full turn every 10000 ms.
        animator.repeatCount = -1
        animator.duration = 10000
        // Rotation comes from the fraction. For example, at 2500 ms the fraction is 0.25, giving
        // 90 degrees.
        animator.addUpdateListener { animation ->
            ivRedPack?.rotation = animation.animatedFraction * 360
        }
        // Kept so that onStart can start it and onStop can cancel it.
        this.animator = animator
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }

        tvGiveUup?.setOnClickListener {
            // The location is read before dismiss, while the view is still attached.
            val points = ivRedPocket?.let { ViewLocationUtil.getViewLocation(it) }
            dismiss()
            giveUpRunnable?.invoke(points)
        }


    }

    private var animator: ValueAnimator? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_dialog
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        progressRedpackBean?.let {
            val floats = it.achieveCondition.circleAward
            // If the list is null or empty, both texts keep whatever init set.
            if (floats != null && floats.isNotEmpty()) {

                // Only the last element is used. For [0.5, 1.0, 2.0], the amount is 2.0 after
                // formatting.
                val float = floats[floats.size - 1]
                val amount = DecimalMath.formatDouble(float)
                tvBalanceNum?.text = "+${amount}"
                tvGiveUup?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${amount}"
            }

            // Set whether or not circleAward has values.
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatDouble(it.awardNumber)

        }
        //开始旋转动画
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
//停止旋转动画
        animator?.cancel()
    }


}
