// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: com.qq.e.ads.nativ.MediaView (where a native ad's video plays).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
