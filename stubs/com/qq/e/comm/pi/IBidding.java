// Stand-in for the GDT (Tencent) ad SDK: bidding results reported back to an ad.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);
    void sendLossNotification(int price, int reason, String winnerAdnId);
}
