package com.xm.ark.base.common.ad;

/**
 * The host's own double-reward request that a winning dialog runs instead of the SDK's (handed over through DoubleRequestSaver).
 */
public interface IGeneralDialogDoubleRequest {
    void doRequest(IDoubleListener listener);
}
