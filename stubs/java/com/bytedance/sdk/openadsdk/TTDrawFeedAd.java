// Stand-in for the Pangle (CSJ) ad SDK draw (full-screen feed) ad com.bytedance.sdk.openadsdk.TTDrawFeedAd
// (no registry serves the SDK).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context) {
        super(context);
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {}

    public void setActivityForDownloadApp(Activity activity) {}
}
