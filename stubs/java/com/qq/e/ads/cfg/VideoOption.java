// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: com.qq.e.ads.cfg.VideoOption (how ad videos play).
package com.qq.e.ads.cfg;

public class VideoOption {
    final boolean autoPlayMuted;
    final int autoPlayPolicy;
    final boolean detailPageMuted;

    private VideoOption(Builder b) {
        autoPlayMuted = b.autoPlayMuted;
        autoPlayPolicy = b.autoPlayPolicy;
        detailPageMuted = b.detailPageMuted;
    }

    public static class Builder {
        private boolean autoPlayMuted = true;
        private int autoPlayPolicy;
        private boolean detailPageMuted;

        public Builder setAutoPlayMuted(boolean muted) { this.autoPlayMuted = muted; return this; }

        public Builder setAutoPlayPolicy(int policy) { this.autoPlayPolicy = policy; return this; }

        public Builder setDetailPageMuted(boolean muted) { this.detailPageMuted = muted; return this; }

        public VideoOption build() { return new VideoOption(this); }
    }
}
