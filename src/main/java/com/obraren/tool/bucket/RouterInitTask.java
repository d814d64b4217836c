/*
 * Deferred Runnable that initializes the router service manager's provider with the stored
 * Application. ToolInitializer schedules it on a worker thread two seconds after startup.
 */
package com.obraren.tool.bucket;

import android.app.Application;

import com.obraren.tool.router.RouterServiceManager;

/**
 * Scene: 初始化路由操作
 */
public final class RouterInitTask implements Runnable {
    public final Application application;

    public RouterInitTask(Application app) {
        this.application = app;
    }

    @Override
    public final void run() {
        RouterServiceManager.getInstance().getKdProvider().init(application);
    }
}
