/*
 * Decides which missed call, if any, should be announced. It checks a runtime permission against
 * the weakly held context, reads today's rows through CallLogHelper.queryCallLogs, and emits the
 * first missed-type row whose callId CallLogHelper.hasCallLog does not find. At most one item is
 * emitted before completion, and without a context or permission the stream completes empty.
 */
package com.quavafen.callmodule.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.CallLog.Calls;

import androidx.core.content.ContextCompat;

import com.quavafen.callmodule.data.model.CallLogEntity;
import com.quavafen.callshow.StringDecryptor;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.List;

final class MissedCallSubscriber implements ObservableOnSubscribe<CallLogEntity> {

    final WeakReference<Context> contextRef;

    MissedCallSubscriber(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    @Override
    public void subscribe(ObservableEmitter<CallLogEntity> emitter) throws Exception {
        boolean hasPermission = false;
        Context context = contextRef.get();
        if (context != null) {
            // Below Android M, permission is taken as granted at install, so no runtime check is
            // made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasPermission = ContextCompat.checkSelfPermission(context,
                        StringDecryptor.decrypt(""))
                        == PackageManager.PERMISSION_GRANTED;
            } else {
                hasPermission = true;
            }
        }
        if (!hasPermission) {
            emitter.onComplete();
            return;
        }

        List<CallLogEntity> callLogs = CallLogHelper.queryCallLogs(contextRef.get());
        boolean emitted = false;
        for (CallLogEntity callLog : callLogs) {
            if (callLog.getType() == Calls.MISSED_TYPE) {
                // hasCallLog is queried for every missed row, but once emitted is set no further
                // row is sent, so only the earliest unstored missed call in cursor order is
                // announced.
                if (!CallLogHelper.hasCallLog(callLog.getCallId()) && !emitted) {
                    emitter.onNext(callLog);
                    emitted = true;
                }
            }
        }
        emitter.onComplete();
    }
}
