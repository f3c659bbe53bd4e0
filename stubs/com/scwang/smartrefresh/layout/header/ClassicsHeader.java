// Stand-in for SmartRefreshLayout: the classic header, a line of text telling the refresh state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Text only, unlike the library's header with its arrow and update time.
 */
public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        onStateChanged(RefreshState.None);
    }

    public void onStateChanged(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh: setText("Release to refresh"); break;
            case Refreshing: setText("Refreshing..."); break;
            default: setText("Pull down to refresh");
        }
    }
}
