/*
 * Adapts an ImageView for image loading: reports its size, falling back to the view's private max
 * width and height read by reflection when the base size is not positive. It takes the scale type
 * from the view and puts bitmaps or drawables into it. Each getter reads viewRef afresh; if that
 * yields null, the base values are returned.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

/**
 * {@link android.widget.ImageView} wrapper. When the view has no size yet, its max width/height
 * (read by reflection) is used instead.
 */
public class ImageViewSizeAware extends ViewAwareBase {

    /**
     * @param imageView wrapped ImageView
     */
    public ImageViewSizeAware(ImageView imageView) {
        super(imageView);
    }

    /**
     * @param imageView       wrapped ImageView
     * @param checkActualSize passed on to the base class
     */
    public ImageViewSizeAware(ImageView imageView, boolean checkActualSize) {
        super(imageView, checkActualSize);
    }

    /**
     * Looks the field up on ImageView.class itself, so subclass instances work too. Only values
     * strictly between 0 and Integer.MAX_VALUE pass; anything else, a missing field or any
     * reflection error (logged) gives 0. Example: 300 gives 300, Integer.MAX_VALUE gives 0.
     */
    private static int readIntField(Object o, String name) {
        try {
            Field field = ImageView.class.getDeclaredField(name);
            field.setAccessible(true);
            int value = (int) field.get(o);
            if (value > 0 && value < Integer.MAX_VALUE) {
                return value;
            }
        } catch (Exception e) {
            AdLogger2.logThrowable(e);
        }
        return 0;
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        // The fallback runs only for a non-positive base height, and the result can still be 0
        // when the view is gone or its field is unusable.
        if (height <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                height = readIntField(imageView, "mMaxHeight"); // Get maxHeight from the ImageView
            }
        }
        return height;
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        if (width <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                width = readIntField(imageView, "mMaxWidth"); // Get maxWidth from the ImageView
            }
        }
        return width;
    }

    @Override
    public ViewScaleType getScaleType() {
        ImageView imageView = (ImageView) viewRef.get();
        if (imageView != null) {
            return ViewScaleType.fromImageView(imageView);
        }
        return super.getScaleType();
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    /**
     * Both setters cast the given view to ImageView, so a view of another type throws
     * ClassCastException.
     */
    @Override
    public void setImageBitmapInto(Bitmap bitmap, View view) {
        ((ImageView) view).setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawableInto(Drawable drawable, View imageAware) {
        ImageView target = (ImageView) imageAware;
        target.setImageDrawable(drawable);
        // Animated drawables are started right after being set, so they play without the caller
        // starting them.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }
}
