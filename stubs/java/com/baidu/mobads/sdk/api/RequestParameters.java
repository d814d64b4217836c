// Stand-in for the Baidu Mobads ad SDK, which no registry serves: com.baidu.mobads.sdk.api.RequestParameters.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    final int width;

    private RequestParameters(Builder b) {
        width = b.width;
    }

    public static class Builder {
        private int width;

        public Builder() {}

        public Builder setWidth(int width) { this.width = width; return this; }

        public RequestParameters build() { return new RequestParameters(this); }
    }
}
