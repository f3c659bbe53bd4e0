/*
 * Image destination that reports its size, id, scale type, wrapped View and collected state, and
 * accepts a Bitmap or Drawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public interface ImageTarget {
    int getHeight();

    int getId();

    ViewScaleType getScaleType();

    View getWrappedView();

    int getWidth();

    boolean isCollected();

    boolean setImageBitmap(Bitmap bitmap);

    boolean setImageDrawable(Drawable drawable);
}
