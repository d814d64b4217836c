// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: base of its ad objects com.qq.e.ads.LiteAbstractAD.
// A placeholder ad carries no price: ECPM -1, no level; win/loss notices are kept, not sent.
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD implements IBidding {
    private Integer winPrice;
    private Integer lossPrice;

    public int getECPM() { return -1; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", Integer.toHexString(System.identityHashCode(this)));
        return info;
    }

    @Override
    public void sendWinNotification(int price) { winPrice = price; }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) { lossPrice = price; }
}
