// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: the annotation com.kwad.sdk.api.model.KsExtraRewardType (kinds of extra reward).
package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
