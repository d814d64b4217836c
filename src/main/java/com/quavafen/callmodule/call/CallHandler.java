/*
 * Contract for one way of acting on a call; true means the action was carried out.
 */
package com.quavafen.callmodule.call;

import android.content.Context;

public interface CallHandler {
    boolean handleCall(Context context);
}
