/*
 * Runnable that hands a JSON object, serialised to a string, to the interface's web view container
 * as its action buttons. It does nothing when the interface has no container at run time.
 */
package com.xm.ark.adcore.web;

import android.os.Build;

import com.xm.ark.base.common.IBaseWebViewContainer;

import org.json.JSONObject;

public final class SetActionButtonsRunnable implements Runnable {
    public final JSONObject json;
    public final SceneSdkBaseWebInterface webInterface;

    public SetActionButtonsRunnable(SceneSdkBaseWebInterface sceneSdkBaseWebInterface, JSONObject json) {
        this.webInterface = sceneSdkBaseWebInterface;
        this.json = json;
    }

    @Override
    public final void run() {
        // The container is looked up when the runnable runs, so one removed in the meantime is
        // skipped rather than used.
        IBaseWebViewContainer container = this.webInterface.getContainer();
        if (container != null) {
            container.setActionButtons(this.json.toString());
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
