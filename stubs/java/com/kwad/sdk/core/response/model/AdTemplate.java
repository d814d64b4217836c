// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: its ad model com.kwad.sdk.core.response.model.AdTemplate.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
