/*
 * Wraps another drawable and paints a yellow, 8-pixel stroked rectangle on top of it. The
 * rectangle is sized to the whole canvas, not to this drawable's bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 具备边框的 Drawable
 */
public final class BorderDrawable extends DrawableWrapper {
    public final Paint borderPaint = new Paint();

    /**
     * The wrapped drawable may be null, in which case only the border is drawn.
     */
    public BorderDrawable(@Nullable Drawable drawable) {
        super(drawable);

        borderPaint.setColor(Color.YELLOW);
        borderPaint.setStrokeWidth(8);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.draw(canvas);
        }
        // Drawn after the content so the border lies on top; the stroke is centred on the edges,
        // so about half of it falls outside the canvas.
        canvas.drawRect(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), borderPaint);
    }
}
