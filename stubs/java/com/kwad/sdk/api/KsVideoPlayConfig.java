// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: com.kwad.sdk.api.KsVideoPlayConfig (how a full-screen ad's video plays).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    boolean landscape;
    boolean soundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        this.soundEnable = enable;
    }

    public static class Builder {
        private boolean landscape;

        public Builder showLandscape(boolean landscape) { this.landscape = landscape; return this; }

        public KsVideoPlayConfig build() {
            KsVideoPlayConfig config = new KsVideoPlayConfig();
            config.landscape = landscape;
            return config;
        }
    }
}
