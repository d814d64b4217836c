/*
 * Runnable that delivers a successful add-coin result by calling the callback's onSuccess with the
 * stored UserInfoBean.
 */
package com.xm.ark.coin.controller;

import com.xm.ark.base.common.account.UserInfoBean;

import com.xm.ark.base.services.IUserService;

public final class SuccessCallbackRunnable implements Runnable {
    public final IUserService.IAddCoinCallback callback;
    public final UserInfoBean userInfo;

    public SuccessCallbackRunnable(IUserService.IAddCoinCallback callback, UserInfoBean userInfo) {
        this.callback = callback;
        this.userInfo = userInfo;
    }

    /**
     * The bean is passed exactly as stored, so a null userInfo reaches onSuccess as null.
     */
    @Override // java.lang.Runnable
    public final void run() {
        this.callback.onSuccess(this.userInfo);
        for (int i = 0; i < 10; i++) {
        }
    }
}
