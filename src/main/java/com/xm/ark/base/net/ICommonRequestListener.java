package com.xm.ark.base.net;

/**
 * Result of a request: the parsed value, or a failure message.
 */
public interface ICommonRequestListener<T> {
    void onSuccess(T result);

    void onFail(String msg);
}
