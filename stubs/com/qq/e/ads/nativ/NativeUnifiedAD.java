// Stand-in for the GDT (Tencent) ad SDK: loads self-rendered ads (plain "Ad" texts).
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) { this(context, posId, listener, null); }
    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Ads are made locally, not fetched, and a count of 0 or less still gives one ad.
     */
    public void loadData(int count) {
        AdError e = StandIn.check(posId);
        StandIn.post(() -> {
            if (e != null) { listener.onNoAD(e); return; }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) ads.add(new NativeUnifiedADData());
            listener.onADLoaded(ads);
        });
    }
}
