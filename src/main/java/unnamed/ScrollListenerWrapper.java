package unnamed;

import android.widget.AbsListView;

public class ScrollListenerWrapper implements AbsListView.OnScrollListener {
    private final AbsListView.OnScrollListener wrappedListener;
    private final boolean loadOnTouchScroll;
    private final boolean loadOnFling;
    private ImageLoaderHolder callback;

    public ScrollListenerWrapper(ImageLoaderHolder callback, boolean loadOnTouchScroll, boolean loadOnFling) {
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
            case 0:
                callback.resumeLoading();
                break;
            case 1:
                if (loadOnTouchScroll) {
                    callback.pauseLoading();
                    break;
                }
                break;
            case 2:
                if (loadOnFling) {
                    callback.pauseLoading();
                    break;
                }
                break;
        }
        if (wrappedListener != null) {
            wrappedListener.onScrollStateChanged(view, scrollState);
        }
    }

    public ScrollListenerWrapper(ImageLoaderHolder callback, boolean loadOnTouchScroll, boolean loadOnFling, AbsListView.OnScrollListener wrappedListener) {
        this.callback = callback;
        this.loadOnTouchScroll = loadOnTouchScroll;
        this.loadOnFling = loadOnFling;
        this.wrappedListener = wrappedListener;
    }
}
