package com.xm.ark.base.common.ad;

/**
 * Result of a winning dialog's double-reward request: the doubled reward, or a failure message.
 */
public interface IDoubleListener {
    void onSuccess(int reward);

    void onFail(String msg);
}
