package com.norvarix.wxshow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The surface VideoPlayView plays a call-show video on (it scales the picture with setTransform). */
public class CallTextureView extends TextureView {

    public CallTextureView(Context context) {
        super(context);
    }

    public CallTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
