package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function4;

/** Per-request parameters handed to the ad loaders: where to show the ad and how to render it. */
public class ContentItem {
    private ViewGroup container;
    /** Builds the view of a native ad: (position, context, parent, ad) -> holder. */
    private Function4<Integer, Context, ViewGroup, NativeAdController<?>, AdViewHolder> listener;
    private boolean ready;
    private boolean visible;
    private boolean closed;
    private int[] dimensions;
    private int index;
    private String url;
    private String title;
    private String contentId;
    private boolean iconEnabled;

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public Function4<Integer, Context, ViewGroup, NativeAdController<?>, AdViewHolder> getListener() {
        return listener;
    }

    public void setListener(Function4<Integer, Context, ViewGroup, NativeAdController<?>, AdViewHolder> listener) {
        this.listener = listener;
    }

    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    /** Gradient colours of a draw-ad render, or null for the default. */
    public int[] getDimensions() {
        return dimensions;
    }

    /** Text colour of a draw-ad render, 0 for the default. */
    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContentId() {
        return contentId;
    }

    public boolean isIconEnabled() {
        return iconEnabled;
    }
}
