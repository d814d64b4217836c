package com.xm.module_flash.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** The call-flash switch; its change listener asks for the phone permissions before the flash is switched. */
public class PhonePermissionSwitchCompat extends SwitchCompat {

    public PhonePermissionSwitchCompat(Context context) {
        super(context);
    }

    public PhonePermissionSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhonePermissionSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
