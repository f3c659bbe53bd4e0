package unnamed;

import android.view.View;

import com.nostra13.universalimageloader.core.imageaware.ViewAware;

/** A view that images are loaded into, as an {@link ImageTarget} (the loader's ViewAware). */
public abstract class ViewAwareBase extends ViewAware implements ImageTarget {

    public ViewAwareBase(View view) {
        super(view);
    }

    public ViewAwareBase(View view, boolean checkActualViewSize) {
        super(view, checkActualViewSize);
    }
}
