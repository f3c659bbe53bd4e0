/*
 * Draws a sweep gradient that turns around a rounded border once every ROUND_MILLIS and redraws
 * every animation frame while the view is visible. Time is measured from the drawing time of the
 * first frame. When two color sets are given, the set in use changes on each turn.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告卡片四周的跑马灯边框: 一段渐变光沿圆角边框转圈.
 * 样式 2 用一组颜色; 样式 3 在两组颜色之间每转一圈切换一次.
 */
public class AdMarqueeView extends View {
    private static final long ROUND_MILLIS = 2000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Matrix matrix = new Matrix();
    private int style;
    /**
     * The default is one set of two equal colors; setColors and setMultiColors replace the whole
     * array.
     */
    private int[][] colorSets = {{0xFFFFCC00, 0xFFFFCC00}};
    private long startTime = -1;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        colorSets = new int[][]{colors};
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] otherColors) {
        colorSets = new int[][]{colors, otherColors};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        long now = getDrawingTime();
        if (startTime < 0) {
            startTime = now;
        }
        long elapsed = now - startTime;
        // The turn number picks the set: for example, 4500 ms elapsed is turn 2, which picks set 0
        // when there are two sets.
        int[] colors = colorSets[(int) ((elapsed / ROUND_MILLIS) % colorSets.length)];
        int[] gradient = new int[colors.length + 1];
        // A transparent first stop makes the light fade in from nothing. It also lets a one-color
        // set meet the two-color minimum of SweepGradient.
        gradient[0] = 0x00FFFFFF;
        System.arraycopy(colors, 0, gradient, 1, colors.length);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        SweepGradient shader = new SweepGradient(cx, cy, gradient, null);
        // The rotation is the fraction of the current turn; for example, 500 ms into a turn gives
        // 90 degrees.
        matrix.setRotate(360f * (elapsed % ROUND_MILLIS) / ROUND_MILLIS, cx, cy);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float half = paint.getStrokeWidth() / 2f;
        // Inset by half the stroke width so the line is not clipped at the view edges.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        float radius = 8 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(bounds, radius, radius, paint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
