package com.xm.ark;

import android.app.Application;

import com.xm.ark.adcore.core.SceneAdModuleService;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.support.SupportService;
import com.xm.ark.support.commonsdk.aliapi.AliSdkService;
import com.xm.ark.support.commonsdk.wxapi.WeChatService;
import com.xm.ark.support.functions.innerbuy.InnerBuyService;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test host: ModuleService finds the SDK's module services by class names the code hides, so under the tests it finds
 * none. This puts the program's own implementations (the user and SDK-config modules: their empty defaults) where
 * ModuleService.init would, as the names do on a device.
 */
public final class ModuleServicesHost {

    private ModuleServicesHost() {
    }

    @SuppressWarnings("unchecked")
    public static void install(Application app) throws ReflectiveOperationException {
        Field field = ModuleService.class.getDeclaredField("sModuleServiceMap");
        field.setAccessible(true);
        Map<String, IModuleService> services = (Map<String, IModuleService>) field.get(null);
        services.clear();
        put(services, app, IModuleSceneAdService.class, new SceneAdModuleService());
        put(services, app, ISupportService.class, new SupportService());
        put(services, app, IInnerBuyService.class, new InnerBuyService());
        put(services, app, IAliSdkService.class, new AliSdkService());
        put(services, app, IWeChatService.class, new WeChatService());
        put(services, app, IUserService.class, new IUserService.EmptyService());
        put(services, app, ISdkConfigService.class, new ISdkConfigService.EmptyService());
    }

    private static void put(Map<String, IModuleService> services, Application app, Class<?> type, IModuleService service) {
        service.init(app);
        services.put(type.getCanonicalName(), service);
    }
}
