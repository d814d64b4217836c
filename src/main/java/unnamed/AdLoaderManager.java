/*
 * Keeps one shared manager that owns a fixed list of AdLoadRequest workers and hands every call
 * out to them on background threads. The nested Holder class builds the single instance, with a
 * null callback, the first time getInstance runs. startAll and loadAds each walk the list in
 * insertion order. They wrap each worker, together with this manager, in a task for
 * CommonCachedExecutors, so workers may run concurrently and finish in any order.
 */
package unnamed;

import android.os.Build;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.ArrayList;
import java.util.List;

/**
 * 负载管理
 *
 */
public class AdLoaderManager {
    public static AdLoaderManager getInstance() {
        AdLoaderManager instance = Holder.get();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }

    /**
     * Filled once in the constructor and afterwards only iterated, in this order, by startAll and
     * loadAds.
     */
    private final List<AdLoadRequest> loaders = new ArrayList<>();

    /**
     * The callback argument is not stored. ArpuTracker contributes its shared instance, while the
     * other five workers are created fresh for this manager.
     */
    AdLoaderManager(ActivateCallback activateCallback) {
        loaders.add(ArpuTracker.getInstance());
        loaders.add(new FeedAdTask());
        loaders.add(new AdEcpmReporter());
        loaders.add(new EcpmLoadHandler());
        loaders.add(new AdLoadRecorder());
        loaders.add(new AdImpressionCounter());
    }

    public void startAll() {
        for (AdLoadRequest loader : loaders) {
            // One DispatchTask per worker, each submitted separately, so no worker waits for
            // another.
            CommonCachedExecutors.runInThread(new DispatchTask(this, loader));
        }
        for (int i = 0; i < 10; i++) {}
    }

    public void loadAds(AdLoader adLoader) {
        // A null loader returns at once, so no worker task is queued.
        if (adLoader == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        for (AdLoadRequest loader : loaders) {
            // Same fan-out as startAll, except that each AdLoadTask also carries the given
            // AdLoader.
            CommonCachedExecutors.runInThread(new AdLoadTask(this, loader, adLoader));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private static class Holder {
        /**
         * Created when Holder is first touched, which the JVM does once under class-initialization
         * locking, so every getInstance call returns this same object.
         */
        private static final AdLoaderManager INSTANCE = new AdLoaderManager(null);

        static AdLoaderManager get() {
            AdLoaderManager instance = INSTANCE;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return instance;
        }
    }
}
