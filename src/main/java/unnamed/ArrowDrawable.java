/*
 * Draws a downward-pointing arrow that fills the drawable's bounds, using the paint inherited from
 * SolidPaintDrawable. The outline path is built in local coordinates starting at 0,0, and is kept
 * between draws, so it is only recomputed when the bounds width or height changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * 封装 向下箭头 的 Drawable
 */
public class ArrowDrawable extends SolidPaintDrawable {
    private int cachedWidth = 0;
    private int cachedHeight = 0;
    private Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // Both cached sizes start at 0, so the first draw with non-empty bounds builds the path; a
        // 0x0 bounds never builds it and draws an empty path.
        if (cachedWidth != width || cachedHeight != height) {

            // The shaft is 30/225 of the width in integer math: width 225 gives 30, a leg offset
            // of about 21.2 and a waist height of about 42.4.
            int waistLength = width * 30 / 225;
            float waistToLegLength = (float) (waistLength * Math.sin(Math.PI / 4));
            float waistHeight = (float) (waistLength / Math.sin(Math.PI / 4));

            path.reset();
            // The outline runs from the tip at bottom centre, out to each wing and up both sides
            // of the shaft, which spans the full height.
            path.moveTo(width / 2, height);

            path.lineTo(0, height / 2);
            path.lineTo(waistToLegLength, height / 2 - waistToLegLength);
            path.lineTo(width / 2 - waistLength / 2, height - waistHeight - waistLength / 2);
            path.lineTo(width / 2 - waistLength / 2, 0);
            path.lineTo(width / 2 + waistLength / 2, 0);
            path.lineTo(width / 2 + waistLength / 2, height - waistHeight - waistLength / 2);
            path.lineTo(width - waistToLegLength, height / 2 - waistToLegLength);
            path.lineTo(width, height / 2);

            path.close();

            cachedWidth = width;
            cachedHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
