/*
 * Contract for ending the current call; the boolean reports whether the attempt went ahead.
 */
package com.quavafen.callmodule.call;

import android.content.Context;

/**
 * 挂断电话
 */
public interface CallEnder {
    boolean endCall(Context context);
}
