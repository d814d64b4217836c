package com.obraren.tool.web;

import android.content.Context;

/**
 * 责任链的handler 通过实现{@link BaseModuleProtocolHandle}添加到链中
 */
interface LaunchHandler {

    /**
     *处理传入的路由地址
     */
    boolean doLaunch(Context context, String url);

    /**
     *设置下一个节点
     */
    void setNextLaunchHandle(LaunchHandler launchHandler);
}
