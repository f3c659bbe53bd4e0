// Stand-in for the Pangle content SDK: which drama and episode the detail player opens.
package com.bytedance.sdk.dp;

public final class DPWidgetDramaDetailParams {
    long id;
    int index = 1;
    DPDramaDetailConfig config = DPDramaDetailConfig.obtain(null);

    public static DPWidgetDramaDetailParams obtain() { return new DPWidgetDramaDetailParams(); }
    public DPWidgetDramaDetailParams id(long id) { this.id = id; return this; }
    public DPWidgetDramaDetailParams index(int index) { this.index = index; return this; }
    public DPWidgetDramaDetailParams detailConfig(DPDramaDetailConfig config) { if (config != null) this.config = config; return this; }
}
