/*
 * Singleton EventReporter2 that passes events and flushes to a StatCacheNetController, unless an
 * installed EventUploadFilter holds an event back. setSceneListener stores that filter and
 * registers an ActivityLifecycleListener on the application from the scene-ad module service.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.cache.net.StatCacheNetController;

import org.json.JSONObject;

public final class StatisticsCacheManager implements EventReporter2 {
    private static volatile StatisticsCacheManager instance;
    private final EventReporter2 delegate;
    private EventUploadFilter sceneListener;

    /**
     * Only the Context from the first getInstance call is used; later calls get the existing
     * instance whatever they pass.
     */
    private StatisticsCacheManager(Context context) {
        delegate = new StatCacheNetController(context);
    }

    /**
     * 获取统计缓存管理器实例
     * 线程安全：使用双重检查锁定模式创建单例
     */
    public static StatisticsCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsCacheManager.class) {
                if (instance == null) {
                    instance = new StatisticsCacheManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    /**
     * 设置场景监听器
     * 功能：保存过滤器，并注册Activity生命周期回调
     */
    public void setSceneListener(EventUploadFilter eventUploadFilter) {
        // Each call registers one more lifecycle listener, while only the last filter set here is
        // kept.
        this.sceneListener = eventUploadFilter;
        // 注册Activity生命周期回调
        ModuleService.getService(IModuleSceneAdService.class)
                .getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
    }

    @Override
    public void sendEvent(String key, JSONObject jsonObject) {
        // When shouldUpload returns true the event is held back from the delegate; with no filter,
        // every event goes through.
        if (sceneListener != null && sceneListener.shouldUpload(key, jsonObject)) {
            StringHelper.decryptEach("VV5FW1NdXUNXXXJycmdlZ3lkemV5",
                    "y6+73byS3amb36i+0YWYaN68tNODqdKCjNSGlNuJqtWNnNOss9exj8mJvdyNhWXfj7rLr5rempLdr7jRr4pt",
                    "cNuBi96Mv9SLvMmPlg==");
            return;
        }
        delegate.sendEvent(key, jsonObject);
    }
}
