package com.xm.ark.base.services.function.common;

/**
 * Failure callback of the SDK's function calls.
 */
public interface CallBackErrorListener {
    void onError(CommonResp resp);
}
