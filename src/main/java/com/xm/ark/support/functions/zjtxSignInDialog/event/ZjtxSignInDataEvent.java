package com.xm.ark.support.functions.zjtxSignInDialog.event;

import com.xm.ark.base.beans.sign.SignInDoubleBean;
import com.xm.ark.base.common.BaseEvent;

/**
 * State of the zjtx sign-in double request.
 */
public class ZjtxSignInDataEvent extends BaseEvent<SignInDoubleBean> {
    public ZjtxSignInDataEvent(int what) {
        super(what);
    }

    public ZjtxSignInDataEvent(int what, SignInDoubleBean data) {
        super(what, data);
    }
}
