package com.obraren.tool.web;

import android.content.Context;

/**
 * A link of the URL launch chain: a module handles the URLs of its own protocol and hands the others on. Modules
 * register their handle as a java.util.ServiceLoader service of this class.
 */
public abstract class BaseModuleProtocolHandle implements LaunchHandler {
    private LaunchHandler next;

    @Override
    public void setNextLaunchHandle(LaunchHandler launchHandler) {
        next = launchHandler;
    }

    @Override
    public boolean doLaunch(Context context, String url) {
        return handle(context, url) || (next != null && next.doLaunch(context, url));
    }

    /** Opens the URL if it is this module's; answers whether it did. */
    protected abstract boolean handle(Context context, String url);
}
