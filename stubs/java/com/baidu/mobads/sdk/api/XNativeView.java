// Stand-in for the Baidu Mobads ad SDK, which no registry serves: the native ad video view com.baidu.mobads.sdk.api.XNativeView.
// The placeholder ads have no video: it shows the placeholder picture.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse item;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) { this.item = item; }

    public void setShowProgress(boolean show) {}

    public void setProgressBarColor(int color) {}

    public void setProgressBackgroundColor(int color) {}

    public void setProgressHeightInDp(int heightDp) {}

    public void render() {
        removeAllViews();
        if (item == null) return;
        addView(AdPlaceholder.newView(getContext()),
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
