// Stand-in for SmartRefreshLayout: a FrameLayout around its content whose header shows on a pull or autoRefresh(), calling the refresh listener, until finishRefresh().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, the header never slides with the finger or animates: setState only swaps its
 * text and shows or hides it over the content. A pull of at least 60dp arms the refresh, and
 * finishRefresh() hides the header at once, with no delay or closing animation.
 */
public class SmartRefreshLayout extends FrameLayout {
    private ClassicsHeader header;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;
    private float downY;

    public SmartRefreshLayout(Context context) { super(context); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public SmartRefreshLayout setRefreshHeader(ClassicsHeader newHeader) {
        if (header != null) removeView(header);
        header = newHeader;
        header.setVisibility(state == RefreshState.None ? GONE : VISIBLE);
        header.onStateChanged(state);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (state == RefreshState.Refreshing) return false;
        setState(RefreshState.Refreshing);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        setState(RefreshState.None);
        return this;
    }

    private void setState(RefreshState newState) {
        state = newState;
        if (header != null) {
            header.onStateChanged(newState);
            header.setVisibility(newState == RefreshState.None ? GONE : VISIBLE);
            header.bringToFront();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) != header) return getChildAt(i);
        return null;
    }

    private float pullThreshold() { return 60 * getResources().getDisplayMetrics().density; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        View content = content();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None && ev.getY() > downY
                && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float pulled = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != RefreshState.Refreshing) setState(pulled >= pullThreshold() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                return true;
            case MotionEvent.ACTION_UP:
                if (state == RefreshState.ReleaseToRefresh) autoRefresh();
                else if (state == RefreshState.PullDownToRefresh) setState(RefreshState.None);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (state != RefreshState.Refreshing) setState(RefreshState.None);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
