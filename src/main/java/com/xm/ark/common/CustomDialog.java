package com.xm.ark.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

/**
 * A borderless dialog showing one layout.
 */
public class CustomDialog extends Dialog {
    private final int layoutRes;
    /** The activity the dialog shows over (null when it was made from another context). */
    protected final Activity activity;

    public CustomDialog(Activity activity, int layoutRes) {
        super(activity);
        this.layoutRes = layoutRes;
        this.activity = activity;
    }

    /** A dialog whose subclass sets its own content. */
    public CustomDialog(Context context) {
        super(context);
        this.layoutRes = 0;
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (layoutRes != 0) {
            setContentView(layoutRes);
        }
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
