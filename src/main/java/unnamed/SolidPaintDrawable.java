/*
 * Abstract Drawable base that owns one anti-aliased grey fill Paint; subclasses draw with it, and
 * color, alpha and color-filter changes all land on that same Paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class SolidPaintDrawable extends Drawable {

    public Paint paint;

    public SolidPaintDrawable() {
        super();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    public void setColor(int color) {
        paint.setColor(color);

    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the paint alpha is, so the view system never treats it
        // as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

}
