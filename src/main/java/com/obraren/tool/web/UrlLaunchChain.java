/*
 * Links LaunchHandler implementations found by ServiceLoader into a chain in load order and hands
 * each URL to the head of that chain. loadLaunchHandlers must run first; until the head is set,
 * canHandle returns false.
 */
package com.obraren.tool.web;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

import java.util.Iterator;
import java.util.ServiceLoader;

import unnamed.InterceptHandler;

/**
 * 拦截器 chain ,内部加载每个launchHandler。按照加载的顺序放入责任链中
 */
public class UrlLaunchChain extends InterceptHandler {
    private static LaunchHandler firstHandler;

    /**
     * Any exception, such as a provider failing the LaunchHandler cast, ends loading; handlers
     * already linked stay in the chain.
     */
    public static void loadLaunchHandlers(Context context) {
        try {
            ServiceLoader<BaseModuleProtocolHandle> loader = ServiceLoader.load(BaseModuleProtocolHandle.class, context.getClassLoader());
            Iterator<BaseModuleProtocolHandle> it = loader.iterator();
            LaunchHandler preHandler = null;
            while (it.hasNext()) {
                final LaunchHandler launchHandler = (LaunchHandler) it.next();
                StringDecryptor.decrypt("YFxSTVpWaEJcQkJQWVR+UlZUX1M=");
                launchHandler.getClass().getSimpleName();
                // Only the first handler ever loaded becomes the head; on a repeated call, new
                // handlers link to each other but not to the existing chain.
                if (firstHandler==null ){
                    firstHandler=launchHandler;
                }else {
                    if (preHandler!=null){
                        preHandler.setNextLaunchHandle(launchHandler);
                    }
                }
                preHandler=launchHandler;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean canHandle(Context context, String url) {
        boolean b =firstHandler==null?false:firstHandler.doLaunch(context, url);
        if (Build.BRAND.equals("noah")){
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
        return b;
    }
}
