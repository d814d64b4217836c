/*
 * Passes a URL to a single UrlLaunchChain handler, created once when the class loads, and returns
 * whether that handler reports it handled the URL.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;
import android.os.Build;

import unnamed.InterceptHandler;

class HandleDoLaunch2 {

    private static InterceptHandler sLaunchHandle = new com.obraren.tool.web.UrlLaunchChain();

    public static boolean launch(Context context, String url) {
        boolean handle = sLaunchHandle.handle(context, url);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return handle;
    }
}
