/*
 * An ImageView that clips its drawing either to a circle or to a rectangle with a separate radius
 * for each corner, and the circle wins when both are set. The setters only store values and
 * invalidate. onDraw rebuilds the clip path from the current size on every draw, so the shape
 * follows size changes with no extra calls.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * 圆角 / 圆形图片: 统一圆角, 四角分别设置, 或自动裁成圆
 */
public class RoundImageView extends ImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    /**
     * Holds x and y radius pairs in Path order: top-left, top-right, bottom-right, bottom-left.
     * When all are zero, the corners stay square.
     */
    private final float[] radii = new float[8];
    private boolean autoCircle;

    public RoundImageView(Context context) {
        super(context);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    public void setCusCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        int[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < corners.length; i++) {
            radii[2 * i] = corners[i];
            radii[2 * i + 1] = corners[i];
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        if (autoCircle) {
            // The radius is half the shorter side, so a 200×100 view gets a circle of radius 50
            // centred at (100, 50).
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        // Saving before the clip and restoring to that count afterwards keeps the clip from
        // affecting later drawing on the same canvas.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
