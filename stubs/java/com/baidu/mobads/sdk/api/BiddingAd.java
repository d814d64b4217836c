// Stand-in for the Baidu Mobads ad SDK, which no registry serves: the bidding calls its ad objects share.
// A placeholder ad has no price: ECPM level "", win/loss notices are kept, not sent.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

abstract class BiddingAd {
    private String winPrice;
    private String lossReason;

    public String getECPMLevel() { return ""; }

    public void biddingSuccess(String price) { winPrice = price; }

    public void biddingFail(String reason, HashMap<String, Object> extras) { lossReason = reason; }
}
