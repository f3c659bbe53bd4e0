// Stand-in for the GDT (Tencent) ad SDK: a rewarded video that shows a plain "Ad" cover, rewards and closes.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

import java.util.HashMap;

public class RewardVideoAD extends LiteAbstractAD {
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded, shown;
    private ServerSideVerificationOptions options;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) { this(context, posId, listener, true, null); }
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) { this(context, posId, listener, volumeOn, null); }
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions o) { options = o; }

    public void loadAD() {
        AdError e = StandIn.check(posId);
        StandIn.post(() -> {
            if (e != null) { listener.onError(e); return; }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() { return shown; }

    public void showAD() { showAD(context instanceof Activity ? (Activity) context : null); }

    /**
     * The stub rewards every first show with an empty map and then closes the cover by itself,
     * where the SDK plays a real video that the user watches and closes.
     */
    public void showAD(Activity activity) {
        if (!loaded || shown) return;
        shown = true;
        Runnable remove = StandIn.cover(activity);
        StandIn.post(() -> { listener.onADShow(); listener.onADExpose(); });
        StandIn.later(() -> {
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            remove.run();
            listener.onADClose();
        });
    }
}
