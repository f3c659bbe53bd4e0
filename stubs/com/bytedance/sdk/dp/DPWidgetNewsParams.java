// Stand-in for the Pangle content SDK: options of the news feed widget.
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams {
    String category = "";
    IDPNewsListener listener;
    IDPAdListener adListener;

    public static DPWidgetNewsParams obtain() { return new DPWidgetNewsParams(); }
    public DPWidgetNewsParams channelCategory(String c) { category = c == null ? "" : c; return this; }
    public DPWidgetNewsParams showRefreshAnim(boolean on) { return this; }
    public DPWidgetNewsParams listener(IDPNewsListener l) { listener = l; return this; }
    public DPWidgetNewsParams adListener(IDPAdListener l) { adListener = l; return this; }
}
