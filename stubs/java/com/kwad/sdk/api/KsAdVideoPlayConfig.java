// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: com.kwad.sdk.api.KsAdVideoPlayConfig (how a native ad's video plays).
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
    void setVideoSoundEnable(boolean enable);
}
