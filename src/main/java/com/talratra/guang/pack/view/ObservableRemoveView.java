/*
 * A plain View that calls its listener each time it is detached from a window, so another object
 * can react when the hierarchy holding this view is taken down.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.view.View;

/**
 * 不占空间的标记视图: 从窗口移除时通知监听者
 */
public class ObservableRemoveView extends View {
    private OnRemoveListener removeListener;

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public void setRemoveListener(OnRemoveListener listener) {
        removeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The super call runs before the listener, and a detach with no listener set does nothing
        // more.
        super.onDetachedFromWindow();
        if (removeListener != null) {
            removeListener.onRemove();
        }
    }

    public interface OnRemoveListener {
        void onRemove();
    }
}
