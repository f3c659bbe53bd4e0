// Stand-in for the Pangle/CSJ ad SDK: a full-screen feed ("draw") ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    boolean canInterrupt;

    TTDrawFeedAd(Context context) { super(context); }

    public void setActivityForDownloadApp(Activity activity) { }
    public void setCanInterruptVideoPlay(boolean can) { canInterrupt = can; }
}
