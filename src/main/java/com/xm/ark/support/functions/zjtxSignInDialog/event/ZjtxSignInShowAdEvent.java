package com.xm.ark.support.functions.zjtxSignInDialog.event;

import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.base.common.BaseEvent;

/**
 * State of the zjtx request whether the close ad shows.
 */
public class ZjtxSignInShowAdEvent extends BaseEvent<SignInShowAdBean> {
    public ZjtxSignInShowAdEvent(int what) {
        super(what);
    }

    public ZjtxSignInShowAdEvent(int what, SignInShowAdBean data) {
        super(what, data);
    }
}
