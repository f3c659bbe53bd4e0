// Stand-in for the Pangle/CSJ ad SDK: a feed ad (a self-rendered ad).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context) { super(context); }
}
