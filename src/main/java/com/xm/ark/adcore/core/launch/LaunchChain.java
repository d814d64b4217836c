/*
 * Builds one handler chain when the class loads and hands each launched URL to its head. launch
 * returns the head's handle result.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;

import unnamed.DeepLinkHandler;
import unnamed.DialogActionHandler;
import unnamed.InterceptHandler;
import unnamed.WebOpenHandler;
import unnamed.WithdrawActionHandler;

class LaunchChain {
    private static InterceptHandler handlerChain = new WebOpenHandler();

    static {
        // The handlers are linked in the order WebOpenHandler, WithdrawActionHandler,
        // DialogActionHandler, DeepLinkHandler. Inserting a handler means relinking the setNext
        // calls around it.
        InterceptHandler withdrawHandler = new WithdrawActionHandler();
        handlerChain.setNext(withdrawHandler);

        InterceptHandler dialogHandler = new DialogActionHandler();
        withdrawHandler.setNext(dialogHandler);

        InterceptHandler deepHandler = new DeepLinkHandler();
        dialogHandler.setNext(deepHandler);
    }

    public static boolean launch(Context context, String url) {
        boolean launch = handlerChain.handle(context, url);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return launch;
    }
}
