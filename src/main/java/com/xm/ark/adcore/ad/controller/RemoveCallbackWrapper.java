/*
 * Wraps an ObservableRemoveView.RemoveListener so that a null callback is skipped and any
 * Exception it throws is swallowed. The caller's removal flow therefore goes on regardless of the
 * wrapped listener.
 */
package com.xm.ark.adcore.ad.controller;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

public final class RemoveCallbackWrapper implements ObservableRemoveView.RemoveListener {
    public final ObservableRemoveView.RemoveListener callback;

    public RemoveCallbackWrapper(ObservableRemoveView.RemoveListener callback) {
        this.callback = callback;
    }


    @Override
    public final void onRemove() {
        if (this.callback != null) {
            // Exceptions are caught and dropped with no logging, so a failing callback leaves no
            // trace.
            try {
                this.callback.onRemove();
            } catch (Exception e) {
            }
        }

    }
}
