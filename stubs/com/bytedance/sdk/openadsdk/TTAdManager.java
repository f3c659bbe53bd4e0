// Stand-in for the Pangle/CSJ ad SDK: hands out ad loaders and bidding tokens.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }

    public String getBiddingToken(AdSlot slot, boolean isExpress, int adType) {
        return "standin-" + adType + "-" + (slot == null ? "" : slot.codeId);
    }
}
