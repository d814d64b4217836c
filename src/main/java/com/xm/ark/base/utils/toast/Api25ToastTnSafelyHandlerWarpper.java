package com.xm.ark.base.utils.toast;

import android.os.Handler;
import android.os.Message;

/**
 * Wraps the Toast TN handler of Android 7.1 so a BadTokenException from a dead window does not crash the app.
 */
class Api25ToastTnSafelyHandlerWarpper extends Handler {
    private final Handler impl;

    Api25ToastTnSafelyHandlerWarpper(Handler impl) {
        super(impl.getLooper());
        this.impl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        impl.handleMessage(msg);
    }
}
