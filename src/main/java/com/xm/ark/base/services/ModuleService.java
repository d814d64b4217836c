/*
 * Maps each module service interface's canonical name to an implementation class name, then
 * creates and caches those implementations. init instantiates each implementation by reflection,
 * calls its init with the Application and stores it under the interface name. getService only
 * reads that cache, so init must run first. If a configured class cannot be created, a fallback
 * class name built from the interface name is tried. If that also fails, an IllegalStateException
 * escapes init.
 */
package com.xm.ark.base.services;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.services.base.IModuleService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.StringHelper;

public class ModuleService {
    /**
     * Keys are interface canonical names and values are implementation class names; init reads
     * this map and never changes it.
     */
    private static final Map<String, String> sServiceNameMap = new HashMap<>();
    /**
     * Filled only by init, with the same keys as sServiceNameMap, so a lookup by an interface's
     * canonical name finds its instance.
     */
    private static final Map<String, IModuleService> sModuleServiceMap;

    static {
        // requireNonNull turns a null canonical name into an exception during class
        // initialization, so no null key can enter the map.
        sServiceNameMap.put(Objects.requireNonNull(IModuleSceneAdService.class.getCanonicalName()), StringDecryptor.decrypt(""));
        sServiceNameMap.put(Objects.requireNonNull(ISdkConfigService.class.getCanonicalName()), StringDecryptor.decrypt(""));
        sServiceNameMap.put(Objects.requireNonNull(IUserService.class.getCanonicalName()), StringDecryptor.decrypt(""));
        sServiceNameMap.put(Objects.requireNonNull(ISupportService.class.getCanonicalName()), StringDecryptor.decrypt(""));

        sServiceNameMap.put(Objects.requireNonNull(IWeChatService.class.getCanonicalName()), StringDecryptor.decrypt(""));
        sServiceNameMap.put(Objects.requireNonNull(IAliSdkService.class.getCanonicalName()), StringDecryptor.decrypt(""));

        sServiceNameMap.put(Objects.requireNonNull(IInnerBuyService.class.getCanonicalName()), StringDecryptor.decrypt(""));

        sModuleServiceMap = new HashMap<>();
    }

    /**
     * 返回已加载的模块服务，尚未加载时为 null
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <T extends IModuleService> T getService(Class<T> serviceClass) {
        // Uses the same canonical-name key that init stores under, so an interface missing from
        // sServiceNameMap also yields null here.
        IModuleService service = sModuleServiceMap.get(serviceClass.getCanonicalName());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return (T) service;
    }

    /**
     * 公共库通过反射加载所有模块提供者实现
     */
    @SuppressWarnings("unchecked")
    public static void init(Application application) {
        // Once any service is cached, later calls return at once, so each implementation is
        // created and initialized a single time.
        if (!sModuleServiceMap.isEmpty()) {
            return;
        }
        IModuleService moduleService;
        for (Map.Entry<String, String> entry : sServiceNameMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            try {
                // newInstance needs an accessible no-argument constructor; any failure, including
                // a missing class or a failed cast, goes to the fallback.
                moduleService = (IModuleService) Class.forName(value).newInstance();
            } catch (Exception e) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                moduleService = tryGenerateDefaultImplement(key);
            }
            // A service is stored only after its own init returns, so a service whose init throws
            // is never cached.
            moduleService.init(application);
            sModuleServiceMap.put(key, moduleService);
        }
    }

    @NonNull
    @SuppressWarnings("unchecked")
    private static IModuleService tryGenerateDefaultImplement(String interfaceName) {
        // The fallback class name is the interface's canonical name followed by a fixed suffix
        // that StringHelper decodes and appends.
        String implementName = StringHelper.appendDecodedToString("CXZbSEJKa1VBQERQUw==", StringHelper.builderOf(interfaceName));
        IModuleService moduleService;
        try {
            moduleService = (IModuleService) Class.forName(implementName).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            // The message combines the fallback class name, the interface name and the cause's
            // message, and the exception propagates out of init.
            throw new IllegalStateException(StringDecryptor.decrypt("") + implementName + StringDecryptor.decrypt("") + interfaceName + StringDecryptor.decrypt("") + e.getMessage());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return moduleService;
    }
}
