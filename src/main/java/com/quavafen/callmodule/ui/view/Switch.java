package com.quavafen.callmodule.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/** The switch of the call module's setting rows: the permission guides' switch, coloured by setColor. */
public class Switch extends com.test.rommatch.view.Switch {

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Track colour off and on, thumb colour off and on. */
    public void setColor(int trackOff, int trackOn, int thumbOff, int thumbOn) {
        setColors(trackOff, trackOn, thumbOff, thumbOn);
    }
}
