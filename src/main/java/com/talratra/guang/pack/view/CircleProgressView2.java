/*
 * Draws progress as a ring arc and ties an optional ValueAnimator to the view's window attachment:
 * the animator starts when the view is attached and is cancelled when it is detached.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度 (开屏倒计时): 进度 0..1 画成从顶部顺时针的圆弧, 绑定的动画随视图挂上 / 摘下而开始 / 取消
 */
public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        // Width is in pixels, as passed.
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void updateProcess(float process) {
        // Clamped to 0..1; for example, 1.4 draws a full ring and -0.2 draws nothing.
        this.process = Math.max(0f, Math.min(1f, process));
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        // A different old animator is cancelled; passing the same animator again leaves it
        // running.
        if (this.animator != null && this.animator != animator) {
            this.animator.cancel();
        }
        this.animator = animator;
        // Started only when the view is attached; otherwise onAttachedToWindow starts it later.
        if (animator != null && isAttachedToWindow() && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2f;
        // Inset by half the stroke width so the ring fits inside the view.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        // The arc starts at -90 degrees, the top, and sweeps clockwise; for example, 0.25 ends at
        // three o'clock.
        canvas.drawArc(bounds, -90f, 360f * process, false, paint);
    }
}
