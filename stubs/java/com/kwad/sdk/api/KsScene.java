// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: com.kwad.sdk.api.KsScene (one ad request).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    final long posId;
    final String bidResponse;

    private KsScene(Builder b) {
        posId = b.posId;
        bidResponse = b.bidResponse;
    }

    public static class Builder {
        private final long posId;
        private String bidResponse;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extra) { return this; }

        public Builder setBidResponse(String bidResponse) { this.bidResponse = bidResponse; return this; }

        public KsScene build() { return new KsScene(this); }
    }
}
