/*
 * Pauses an ImageLoader while an AbsListView scrolls and resumes it when scrolling stops. Each
 * flag chooses whether one kind of scrolling, finger drag or fling, causes a pause. After the
 * loader is handled, every scroll event is forwarded to an optional wrapped listener, so existing
 * scroll handling keeps working.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.widget.AbsListView;

public class ScrollListenerWrapper implements AbsListView.OnScrollListener {
    private final AbsListView.OnScrollListener wrappedListener;
    private final boolean loadOnTouchScroll;
    private final boolean loadOnFling;
    /**
     * Must be non-null. onScrollStateChanged calls it without a check.
     */
    private ImageLoader callback;

    public ScrollListenerWrapper(ImageLoader callback, boolean loadOnTouchScroll, boolean loadOnFling) {
        // Leaves no wrapped listener, so events stop here after the loader is adjusted.
        this(callback, loadOnTouchScroll, loadOnFling, null);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (wrappedListener != null) {
            wrappedListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // The idle state always resumes the loader, even if it was never paused.
            case 0:
                callback.resume();
                break;
            case 1:
                // A touch scroll pauses the loader only when this flag is true. Otherwise the
                // loader's current state is left as it is.
                if (loadOnTouchScroll) {
                    callback.pause();
                    break;
                }
                break;
            case 2:
                // A fling pauses the loader only when this flag is true.
                if (loadOnFling) {
                    callback.pause();
                    break;
                }
                break;
        }
        // Forwarding happens after pause or resume, so the wrapped listener sees the loader
        // already in its new state.
        if (wrappedListener != null) {
            wrappedListener.onScrollStateChanged(view, scrollState);
        }
    }

    public ScrollListenerWrapper(ImageLoader callback, boolean loadOnTouchScroll, boolean loadOnFling, AbsListView.OnScrollListener wrappedListener) {
        this.callback = callback;
        this.loadOnTouchScroll = loadOnTouchScroll;
        this.loadOnFling = loadOnFling;
        this.wrappedListener = wrappedListener;
    }
}
