// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsAdVideoPlayConfig;

public class KSAdVideoPlayConfigImpl implements KsAdVideoPlayConfig {
    private boolean soundEnable = true;

    @Override
    public void setVideoSoundEnable(boolean enable) {
        this.soundEnable = enable;
    }
}
