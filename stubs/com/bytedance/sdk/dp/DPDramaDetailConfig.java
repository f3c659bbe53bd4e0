// Stand-in for the Pangle content SDK: look and listener of the drama detail player.
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPDramaDetailConfig {
    int bottomOffset, topMargin;
    View.OnClickListener back;
    IDPDramaListener listener;

    /**
     * The mode is ignored, as are the values passed to infiniteScrollEnabled and hideMore below,
     * which the SDK applies to its player.
     */
    public static DPDramaDetailConfig obtain(String mode) { return new DPDramaDetailConfig(); }
    public DPDramaDetailConfig bottomOffset(int px) { bottomOffset = px; return this; }
    public DPDramaDetailConfig infiniteScrollEnabled(boolean on) { return this; }
    public DPDramaDetailConfig scriptTipsTopMargin(int px) { topMargin = px; return this; }
    public DPDramaDetailConfig hideLeftTopTips(boolean hide, View.OnClickListener onBack) { back = hide ? null : onBack; return this; }
    public DPDramaDetailConfig hideMore(boolean hide) { return this; }
    public DPDramaDetailConfig listener(IDPDramaListener l) { listener = l; return this; }
}
