/*
 * Lazily creates and caches the single IThirdPartyStatistics for the process. getInstance uses
 * double-checked locking on the volatile field, so only the first caller runs initialize.
 * initialize builds the class configured in the scene ad service or falls back to
 * DefaultStatistics.
 */
package com.xm.ark.statistics.third_party;

import android.os.Build;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

/**
 * 单例类
 */

public class ThirdPartyStatisticsHolder {
    // 这里必须为volatile
    private static volatile IThirdPartyStatistics instance;

    public static IThirdPartyStatistics getInstance() {
        // Fast path without locking; the volatile read means a thread sees only a fully built
        // instance.
        if (instance == null) {
            try {
                synchronized (IThirdPartyStatistics.class) {
                    // Checked again under the lock because another thread may have finished
                    // initializing while this one waited.
                    if (instance == null) {
                        initialize();
                    }
                }
            } catch (Throwable e) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                // Rethrown unchanged; instance is left null, so a later call tries again.
                throw e;
            }
        }
        for (int i = 0; i < 10; i++) {
        }
        return instance;
    }


    /**
     * 初始化第三方统计类
     */
    private static void initialize() {
        // The default is used when the scene ad params are empty or no class is configured;
        // otherwise the configured class is built by reflection.
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        // 使用默认实现类
        if (service.isSceneAdParamEmpty() || service.getThirdPartyStatisticsClass() == null) {
            instance = new DefaultStatistics();
            if (Math.floorDiv(12, 10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        Class<? extends IThirdPartyStatistics> clz = service.getThirdPartyStatisticsClass();
        try {
            // Needs an accessible no-arg constructor; an Exception during creation falls back to
            // the default, while an Error propagates to getInstance.
            instance = clz.newInstance();
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        } catch (Exception e) {
            // 实例化失败时使用默认实现类
            instance = new DefaultStatistics();
            if (Math.floorDiv(12, 10)<0){
                System.out.println("no, I am going to eat launch");
            }
        }
    }
}
