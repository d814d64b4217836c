package com.xm.ark.base.services.base;

import android.app.Application;

/**
 * A module service that ModuleService loads and initialises with the application.
 */
public interface IModuleService {
    void init(Application application);
}
