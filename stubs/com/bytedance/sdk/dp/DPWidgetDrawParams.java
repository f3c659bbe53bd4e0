// Stand-in for the Pangle content SDK: options of the draw (vertical video feed) widget.
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {
    View.OnClickListener close;
    IDPDrawListener listener;
    IDPAdListener adListener;

    public static DPWidgetDrawParams obtain() { return new DPWidgetDrawParams(); }
    public DPWidgetDrawParams enableRefresh(boolean on) { return this; }
    public DPWidgetDrawParams progressBarStyle(int style) { return this; }
    public DPWidgetDrawParams drawContentType(int type) { return this; }
    public DPWidgetDrawParams drawChannelType(int type) { return this; }
    public DPWidgetDrawParams showGuide(boolean show) { return this; }
    public DPWidgetDrawParams hideFollow(boolean hide) { return this; }
    public DPWidgetDrawParams hideChannelName(boolean hide) { return this; }
    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener onClose) { close = hide ? null : onClose; return this; }
    public DPWidgetDrawParams listener(IDPDrawListener l) { listener = l; return this; }
    public DPWidgetDrawParams adListener(IDPAdListener l) { adListener = l; return this; }
}
