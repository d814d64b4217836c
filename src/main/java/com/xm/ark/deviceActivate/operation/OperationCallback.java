package com.xm.ark.deviceActivate.operation;

/**
 * Answer of OperationStateManager.requestOperation: whether an account cancellation (logout) is pending.
 */
public interface OperationCallback {
    void onResult(boolean cancellationPending);

    void onDismiss();
}
