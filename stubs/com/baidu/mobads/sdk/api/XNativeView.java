// Stand-in for the Baidu Mobads SDK: the view a feed ad's video plays in (shows a plain "Ad" text).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse item;
    boolean showProgress;
    int progressBarColor, progressBackgroundColor, progressHeightDp;

    public XNativeView(Context context) { super(context); }

    public void setNativeItem(NativeResponse item) { this.item = item; }
    public void setShowProgress(boolean v) { showProgress = v; }
    public void setProgressBarColor(int v) { progressBarColor = v; }
    public void setProgressBackgroundColor(int v) { progressBackgroundColor = v; }
    public void setProgressHeightInDp(int v) { progressHeightDp = v; }

    public void render() {
        if (item != null && getChildCount() == 0) addView(StandIn.adView(getContext()), new LayoutParams(-1, -1));
    }
}
