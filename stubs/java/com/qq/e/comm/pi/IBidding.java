// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: com.qq.e.comm.pi.IBidding (bidding results told to the SDK).
package com.qq.e.comm.pi;

public interface IBidding {
    int LOSS_REASON_LOW_PRICE = 1;

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
