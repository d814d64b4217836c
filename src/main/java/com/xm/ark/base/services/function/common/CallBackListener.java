package com.xm.ark.base.services.function.common;

/**
 * Success callback of the SDK's function calls.
 */
public interface CallBackListener<T> {
    void onSuccess(T result);
}
