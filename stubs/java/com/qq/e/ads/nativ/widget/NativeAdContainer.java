// Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: com.qq.e.ads.nativ.widget.NativeAdContainer (the view a native ad is bound to).
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
