/*
 * Receives the call emitted by MissedCallSubscriber on the main thread and passes it to
 * CallLogHelper.showMissedCallNotification. It does nothing when the call is null or the weakly
 * held context has been collected.
 */
package com.quavafen.callmodule.util;

import android.content.Context;

import com.quavafen.callmodule.data.model.CallLogEntity;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

final class NotificationConsumer implements Consumer<CallLogEntity> {

    final WeakReference<Context> contextRef;

    NotificationConsumer(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    @Override
    public void accept(CallLogEntity callLog) throws Exception {
        if (callLog != null && contextRef.get() != null) {
            CallLogHelper.showMissedCallNotification(callLog, contextRef.get());
        }
    }
}
