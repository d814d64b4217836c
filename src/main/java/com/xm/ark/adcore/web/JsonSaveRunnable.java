/*
 * Runnable that passes a JSON object, as a string, to AdSdkLauncher.openLaunchPage, using the
 * context held by a SceneSdkBaseWebInterface.
 */
package com.xm.ark.adcore.web;

import android.content.Context;

import com.xm.ark.adcore.core.AdSdkLauncher;

import org.json.JSONObject;

public final class JsonSaveRunnable implements Runnable {
    public final JSONObject json;
    public final SceneSdkBaseWebInterface webInterface;

    public JsonSaveRunnable(SceneSdkBaseWebInterface sceneSdkBaseWebInterface, JSONObject json) {
        this.webInterface = sceneSdkBaseWebInterface;
        this.json = json;
    }

    @Override
    public final void run() {
        // Context and JSON text are read when the runnable runs, not at construction, so later
        // changes to the JSON object are included.
        Context context = this.webInterface.mContext;
        String jsonString = this.json.toString();
        AdSdkLauncher.openLaunchPage(context, jsonString);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
