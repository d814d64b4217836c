// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: com.qq.e.comm.managers.GDTAdManager (what GDTAdSdk.getGDTAdManger() returns).
package com.qq.e.comm.managers;

import java.util.Map;
import java.util.UUID;

public class GDTAdManager {
    private String buyerId;

    GDTAdManager() {}

    /** The buyer id for server-side bidding: one random id per process once the SDK is initialised, else null. */
    public synchronized String getBuyerId(Map<String, Object> params) {
        if (!GDTAdSdk.isInitialized()) return null;
        if (buyerId == null) buyerId = UUID.randomUUID().toString().replace("-", "");
        return buyerId;
    }
}
