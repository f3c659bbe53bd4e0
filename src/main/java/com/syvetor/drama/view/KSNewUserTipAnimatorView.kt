/*
 * Draws an animated dashed outline along the view's rounded-rectangle bounds, using a paint that
 * takes its colours from a bitmap. On the first layout, onLayout builds the outline path from the
 * view size, computes its perimeter and a four-entry dash pattern, then starts an endless
 * animator. Each animator frame installs a new DashPathEffect with a shifted phase and
 * invalidates, so onDraw redraws the path with the dashes moved along it. The path, perimeter and
 * pattern are set once and kept through later layouts, and the animator is cancelled when the view
 * leaves the window.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import unnamed.DimenUtil
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleRes) {
    val label: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * Stroke width in pixels (6dp); the path is inset by half of it so the whole stroke stays
     * inside the view.
     */
    val strokeWidth = SizeUtils.dp2px(6f).toFloat()
    /**
     * Corner radius in pixels; each corner arc is drawn in a square of side 2 * cornerRadius.
     */
    private val cornerRadius = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_20)
    private val paint = Paint()
    /**
     * Null until the first onLayout, and onDraw draws nothing while it is null.
     */
    private var path: Path? = null
    /**
     * On/off lengths for DashPathEffect, set together with pathLength in onLayout; updateDashPhase
     * does nothing while this is null.
     */
    private var dashIntervals: FloatArray? = null

    /**
     * Perimeter of the outline and the end value of the phase animation; 0 means it is not
     * computed yet.
     */
    private var pathLength = 0f
    private var animator: ValueAnimator? = null


    // Rounded-rectangle outline, inset by half the stroke width
    private fun buildPath(height: Int, width: Int) {
        // Only appends to an existing path, so onLayout must create it first. The outline runs
        // down the left side, along the bottom, up the right side and back along the top, with a
        // quarter arc of negative sweep after each side, and it ends where it started.
        path?.apply {
            val halfStroke = strokeWidth / 2

            val boundsText = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + left + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + top + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + right + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + bottom
            moveTo(halfStroke, cornerRadius + halfStroke)
            lineTo(halfStroke, height.toFloat() - cornerRadius - halfStroke)
            // Turns the bottom-left corner from 180° to 90°; with height 100, halfStroke 3 and
            // radius 20 the arc's box spans y 57 to 97.
            arcTo(
                RectF(
                    halfStroke,
                    height.toFloat() - halfStroke - 2 * cornerRadius,
                    halfStroke + 2 * cornerRadius,
                    height.toFloat() - halfStroke
                ), 180f, -90f
            )
            lineTo(width.toFloat() - halfStroke - cornerRadius, height.toFloat() - halfStroke)
            arcTo(
                RectF(
                    width.toFloat() - halfStroke - 2 * cornerRadius,
                    height.toFloat() - halfStroke - 2 * cornerRadius,
                    width.toFloat() - halfStroke,
                    height.toFloat() - halfStroke
                ), 90f, -90f
            )
            lineTo(width.toFloat() - halfStroke, halfStroke + cornerRadius)
            arcTo(
                RectF(
                    width.toFloat() - halfStroke - 2 * cornerRadius,
                    halfStroke,
                    width.toFloat() - halfStroke,
                    halfStroke + 2 * cornerRadius
                ), 0f, -90f
            )
            lineTo(halfStroke + cornerRadius, halfStroke)
            arcTo(
                RectF(
                    halfStroke,
                    halfStroke,
                    halfStroke + 2 * cornerRadius,
                    halfStroke + 2 * cornerRadius
                ), 270f, -90f
            )
        }
    }

    /**
     * Builds the animator once and reuses it. The phase runs linearly from 0 to pathLength every 3
     * seconds and then restarts, so the dash pattern moves one full outline length per cycle.
     */
    private fun startDashAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, pathLength).apply {
                duration = 3000L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART

                addUpdateListener { updateDashPhase(it) }
            }
        }
        animator?.start()
    }

    private fun stopDashAnimation() {
        animator?.cancel()
    }

    /**
     * A DashPathEffect cannot be changed once made, so each frame installs a new one with the
     * current phase and invalidates to trigger onDraw.
     */
    private fun updateDashPhase(animator: ValueAnimator) {
        dashIntervals?.let {
            paint.pathEffect =
                DashPathEffect(dashIntervals, animator.animatedValue as Float)
            invalidate()
        }
    }

    init {
        paint.isAntiAlias = true;
        paint.style = Paint.Style.STROKE;
        paint.strokeWidth = strokeWidth
        // Round caps and joins give each dash rounded ends and smooth the corners.
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND


        // The bitmap is used at its decoded size and placed at the view's origin; CLAMP repeats
        // its edge pixels wherever the outline lies beyond it.
        var bitmapShader = BitmapShader(
            BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg),
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
        paint.shader = bitmapShader
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the infinite animator so it no longer invalidates a detached view.
        stopDashAnimation()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()).let {
            path?.let { canvas?.drawPath(it, paint) }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The path is built only on the first layout; later size changes keep the first outline.
        if (path == null) {
            path = Path()
            buildPath(bottom - top, right - left)
        }
        // Runs after the first layout only, since even a zero-size view gives a nonzero (negative)
        // length. With width 200, height 100, stroke 6 and radius 20, the dash pattern below comes
        // to about 187.4 on, 96.9 off, 109.8 on, 121.9 off.
        if (pathLength == 0f) {
            // Adds two vertical and two horizontal straight sides, each being the side minus the
            // stroke and two radii, plus four quarter arcs that make one full circle. Example:
            // width 200, height 100, stroke 6, radius 20 gives 2*54 + 2*154 + 2π*20 ≈ 541.7.
            pathLength =
                (bottom - top - strokeWidth - 2 * cornerRadius + right - left - strokeWidth - 2 * cornerRadius + 2 * Math.PI * cornerRadius + right - left - strokeWidth - 2 * cornerRadius + bottom - top - strokeWidth - 2 * cornerRadius).toFloat()
            // Dash and gap lengths built from the straight sides and the quarter-circle corners
            dashIntervals =
                floatArrayOf(
                    ((Math.PI * cornerRadius / 2) + 3f / 4 * (right - left - strokeWidth - 2 * cornerRadius) + 3f / 4 * (bottom - top - strokeWidth - 2 * cornerRadius)).toFloat(),
                    ((1f / 2 * (bottom - top - strokeWidth - 2 * cornerRadius) + Math.PI * cornerRadius / 2) + 1f / 4 * (right - left - strokeWidth - 2 * cornerRadius)).toFloat(),
                    ((1f / 2 * (bottom - top - strokeWidth - 2 * cornerRadius) + Math.PI * cornerRadius / 2) + 1f / 3 * (right - left - strokeWidth - 2 * cornerRadius)).toFloat(),
                    ((1f / 2 * (right - left - strokeWidth - 2 * cornerRadius) + Math.PI * cornerRadius / 2) + 1f / 4 * (bottom - top - strokeWidth - 2 * cornerRadius)).toFloat()
                )

            // The only call that starts the animator, so it begins once the length and the pattern
            // both exist.
            startDashAnimation()
        }
    }
}
