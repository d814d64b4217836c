// Stand-in for the Kuaishou (kwad) ad SDK, which no registry serves: com.kwad.sdk.api.KsImage (a picture of a native ad).
package com.kwad.sdk.api;

public class KsImage {
    private final String imageUrl;

    KsImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
