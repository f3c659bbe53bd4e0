/*
 * Spins an image with two linear animators that start() launches together. The main animator runs
 * one cycle every `second` seconds forever and calls repeatCb at each repeat. startScanMode
 * rotates the view itself six times per cycle. pause, resume and destory act on both animators,
 * and after destory the repeat callback no longer fires.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R

class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var animator: ValueAnimator? = null
    private var onlyRotation: ValueAnimator? = null
    /**
     * Set only by destory and checked in the listener, so a repeat arriving after cancellation
     * skips repeatCb.
     */
    private var isDestory = false
    private var sweepAngle = 0f

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        this.setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    private fun startScanMode(second: Int) {
        // Cancels any earlier spin so repeated calls do not stack two rotations.
        onlyRotation?.cancel()
        rotation = 0f
        visibility = View.VISIBLE
        val onlyRotation = ValueAnimator.ofFloat(0F, 360F)
        onlyRotation.addUpdateListener {
            // Rotation comes from the fraction, not the animated value; both span 0 to 360.
            sweepAngle = it.animatedFraction * 360
            rotation = sweepAngle
        }
        onlyRotation.interpolator = LinearInterpolator()
        // Example: second = 3 gives 3000 / 6 = 500 ms per turn, which is six turns per main cycle.
        val perTime = (second * 1000) / 6L
        onlyRotation.repeatCount = ValueAnimator.INFINITE
        onlyRotation.duration = perTime
        onlyRotation.start()
        this.onlyRotation = onlyRotation
    }


    fun addCircle() {
        animator?.let {
            it.repeatCount = it.repeatCount + 1
            it.start()
        }
    }


    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    fun start(second: Int, repeatTotal: Int, repeatCb: () -> Unit) {
        val animator = ValueAnimator.ofFloat(0F, 360F)
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                if (isDestory) {
                    return
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
                super.onAnimationRepeat(animation)
                if (isDestory) {
                    return
                }
                repeatCb.invoke()
            }
        })
        animator.repeatCount = ValueAnimator.INFINITE
        visibility = View.VISIBLE
        animator.duration = second * 1000L
        animator.start()
        this.animator = animator
        // Uses the same second, so the scan period is derived from the main cycle.
        startScanMode(second)
    }

    fun subCircle() {
        animator?.let {
            val total = it.repeatCount - 1
            // Clamps at zero, because a repeatCount of -1 would mean INFINITE.
            it.repeatCount = if (total < 0) 0 else total
        }
    }
}
