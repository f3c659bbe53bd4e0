/*
 * Draws a filled circle with a gradient-stroked arc that sweeps clockwise from the top, driven by
 * one ValueAnimator whose lap repeats and end are passed to caller callbacks. onLayout sets the
 * center, radius and arc bounds that onDraw and the lazily built arc paint read. animate creates
 * the animator, and the control methods below act on it and do nothing before it exists. cancel
 * sets a flag that silences later callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import kotlin.jvm.JvmOverloads

import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //画外切圆圈
    private val circlePaint: Paint by lazy {
        Paint().apply {
            this.isAntiAlias = true
            this.style = Paint.Style.FILL
            this.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * The gradient is built once, on first use, around the center at that moment. Rotating it by
     * -90 degrees moves the gradient's start from three o'clock to twelve o'clock, matching the
     * arc's start angle in onDraw.
     */
    private val arcPaint: Paint by lazy {
        val sweepGradient = SweepGradient(centerX, centerY, gradientColors, null)
        val matrix = Matrix().apply {
            setRotate(-90f, centerX, centerY)
        }
        sweepGradient.setLocalMatrix(matrix)
        // 弧形
        Paint().apply {
            this.isAntiAlias = true
            // The qualified this picks the view's strokeWidth, not the Paint property of the same
            // name.
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            this.style = Paint.Style.STROKE
            this.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            shader = sweepGradient
        }
    }

    /**
     * Declared after the lazy paints, but they read it only when first used, so it is already set
     * by then.
     */
    private val strokeWidth = DimenUtil.getDimension(R.dimen.gz_dp_3).toFloat()
    private var centerX = 0f
    private var centerY = 0f

    private var radius = 0f

    private val gradientColors = intArrayOf()

    private var animator: ValueAnimator? = null

    private var sweepAngle = 0f

    /**
     * 圆弧绘制区域，按描边宽度的一半向内收缩
     */
    private var arcBounds: RectF? = null

    fun animate(
        seconds: Int, repeat: Int, onRepeat: () -> Unit, onEnd: () -> Unit
    ) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener { animation ->
                val evaluatedValue = animation.animatedFraction
                // With linear interpolation from 0 to 360 this equals the animated value; for
                // example, a fraction of 0.25 gives 90 degrees, a quarter of the ring.
                sweepAngle = (360f * evaluatedValue)
                invalidate()
            }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // ValueAnimator still calls onAnimationEnd after cancel(), so this check keeps
                    // onEnd from firing then.
                    if (cancelled) return
                    onEnd.invoke()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (cancelled) return
                    onRepeat.invoke()
                }
            })
        }

        // For example, seconds 5 and repeat 2 give three 5000 ms laps: onRepeat is called twice,
        // then onEnd. A negative repeat gives one 300 ms lap, and repeatCount stays at its default
        // of 0.
        var millis = seconds * 1000L
        if (repeat < 0) millis = 300L
        else animator?.repeatCount = repeat

        animator?.duration = millis
        animator?.start()
    }

    fun pause() {
        animator?.pause()
    }

    /**
     * Raising repeatCount on a running animator adds one more lap and one more onRepeat call.
     */
    fun addRepeat() {
        animator?.let {
            it.repeatCount = it.repeatCount + 1
        }
    }

    fun start2() {
        animator?.start()
    }

    fun resume() {
        animator?.resume()
    }

    /**
     * The count is clamped at 0, so at most the current lap becomes the last one.
     */
    fun decrementRepeat() {
        animator?.let {
            val repeatCount = it.repeatCount - 1
            it.repeatCount = (if (repeatCount >= 0) repeatCount else 0)
        }
    }

    // 取消后不再回调 onRepeat / onEnd
    private var cancelled = false
    fun cancel() {
        cancelled = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        // The radius is half the width, so in a non-square view the circle follows the width while
        // the arc bounds follow both sides.
        canvas.drawCircle(centerX, centerY, radius, circlePaint)
        //画移动部分
        arcBounds?.let {
            // The sweep grows clockwise from twelve o'clock. Passing false for useCenter draws
            // only the ring stroke, with no wedge.
            canvas.drawArc(it, -90F, sweepAngle, false, arcPaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2F
        centerY = height / 2F
        radius = width / 2F
        // The bounds are inset by half the stroke so the stroked arc stays inside the view; for
        // example, a 6 px stroke in a 100 px view gives bounds from 3 to 97.
        arcBounds = RectF(
            0f + (strokeWidth / 2), 0f + (strokeWidth / 2),
            width - (strokeWidth / 2), height - (strokeWidth / 2),
        )
    }
}
