// Stand-in for the GDT (Tencent) ad SDK: base of full-screen ads (price, extra info, bidding results).
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.StandIn;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD implements IBidding {
    protected int ecpm = StandIn.DEFAULT_ECPM;
    protected boolean lost;

    public int getECPM() { return ecpm; }
    public String getECPMLevel() { return String.valueOf(ecpm); }

    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }

    @Override public void sendWinNotification(int price) { ecpm = price; }
    @Override public void sendLossNotification(int price, int reason, String winnerAdnId) { lost = true; }
}
