// Stand-in for the Pangle (CSJ) ad SDK class com.bytedance.sdk.openadsdk.TTAdConfig (no registry serves the SDK).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    final String appId;
    final String appName;
    final String data;
    final boolean debug;
    final TTCustomController customController;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        data = b.data;
        debug = b.debug;
        customController = b.customController;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private String data;
        private boolean debug;
        private TTCustomController customController;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder appName(String appName) { this.appName = appName; return this; }

        public Builder data(String data) { this.data = data; return this; }

        public Builder debug(boolean debug) { this.debug = debug; return this; }

        public Builder customController(TTCustomController controller) { this.customController = controller; return this; }

        public Builder useTextureView(boolean use) { return this; }

        public Builder titleBarTheme(int theme) { return this; }

        public Builder allowShowNotify(boolean allow) { return this; }

        public Builder allowShowPageWhenScreenLock(boolean allow) { return this; }

        public Builder directDownloadNetworkType(int... types) { return this; }

        public Builder supportMultiProcess(boolean support) { return this; }

        public TTAdConfig build() { return new TTAdConfig(this); }
    }
}
