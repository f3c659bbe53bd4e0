/*
 * A dialog that cannot be cancelled shows an added amount, spins a red-pack image while it is
 * visible, and hands its two buttons to actions supplied by the caller. init wires the views and
 * builds the rotation, onStart fills the texts and starts the rotation, and onStop cancels it.
 * Callers set addBalance and the two actions before the dialog starts, because onStart reads the
 * amount and the click handlers read the actions when clicked.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

class DoubleItRedEnvelopeView2Dialog(
    context: Context
) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Each view is looked up on first use and then cached, including a null result if the id is
     * not in the layout.
     */
    private val ivRedPack: View? by lazy { findViewById(R.id.iv_red_pack_ani) }
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }

    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom: TextView? by lazy { findViewById(R.id.tv_red_envelope_bottom) }

    /**
     * These run after the dialog dismisses itself; a null value means the click only dismisses it.
     */
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    var addBalance: String? = null
    var xy: IntArray? = null
    /**
     * Built in init, started in onStart and cancelled in onStop.
     */
    private var animator: ValueAnimator? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope2_dialog
    }

    override fun init() {
        super.init()
        // The back key and outside taps do not close the dialog; the buttons call dismiss
        // themselves.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val tvBalanceUnit = findViewById<TextView>(R.id.tv_balance_unit)
        tvBalanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Each turn lasts 10 seconds and repeats forever. The listener uses the fraction rather
        // than the animated value, so 2.5 s into a turn gives 90 degrees.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10000
            addUpdateListener {
                ivRedPack?.rotation = it.animatedFraction * 360
            }
        }

        findViewById<View?>(R.id.red_envelope_bottom)?.apply {
            // Dismisses first, then runs the caller's action, then records the click for
            // analytics.
            this.setOnClickListener {
                dismiss()
                watchVideoRunnable?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        findViewById<View?>(R.id.iv_close)?.apply {
            this.setOnClickListener {
                dismiss()
                closeRunnable?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // The texts are set only when an amount was provided; for example, "0.50" shows as +0.50.
        addBalance?.let { addBalance ->
            tvRedEnvelopeBottom?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvBalanceNum?.setText("+$addBalance")
        }
        // Restarted on each start and cancelled on stop, so the rotation does not keep running
        // after the dialog stops.
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }

}
