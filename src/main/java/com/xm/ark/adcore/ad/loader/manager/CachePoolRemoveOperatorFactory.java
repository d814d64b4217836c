/*
 * Chooses, by an int pool type, an operator that updates one ad cache pool for a loader and
 * records the change on a statistics bean. Each operator reads its pool key from the AdWorker and
 * stores the pool's description on the bean. It then reports the bean with the constant 3 and the
 * loader's position id. After that it changes the pool and describes the pool again, so the bean
 * is updated after the change. The normal and high-eCPM operators remove the loader, while the
 * share operator passes it to addLoaderToShare.
 */
package com.xm.ark.adcore.ad.loader.manager;

import androidx.annotation.IntDef;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCacheOperator;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool2;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPoolCache;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AdStatisticsReporter;
import unnamed.CachePoolRemoveOperator;

public class CachePoolRemoveOperatorFactory {
    /**
     * Any type other than highEcpmCachePool or shareCachePool, including values outside the Type
     * constants, falls back to the normal pool operator.
     */
    public static CachePoolRemoveOperator create(@Type int type, AdWorker worker, String tag) {
        if (type == Type.highEcpmCachePool) {
            return new HighEcpmPoolRemoveOperator(worker, tag);
        }
        if(type == Type.shareCachePool){
            return new SharePoolRemoveOperator(worker,tag);
        }
        return new NormalPoolRemoveOperator(worker, tag);
    }


    /**
     * Works on the pool addressed by the worker's high-eCPM cache key.
     */
    private final static class HighEcpmPoolRemoveOperator implements CachePoolRemoveOperator {
        private final String tag;
        private final AdWorker worker;

        public HighEcpmPoolRemoveOperator(AdWorker worker, String tag) {
            this.tag = tag;
            this.worker = worker;
        }

        @Override
        public void handle(StatisticsAdBean mAdBean, AdLoader sLoader) {
            String mHighEcpmPoolCacheKey = worker.getHighEcpmPoolCacheKey();
            
            StringDecryptor.decrypt("yI+23ZG435eI37SX35Ou14OH1YeN1Iqr056gENyKt0BVXVhWcVQT");
            sLoader.getSceneAdId();
            StringDecryptor.decrypt("ARNGV0VaTFlcWGRXFgI=");
            sLoader.getPositionId();
            StringDecryptor.decrypt("AVhTQQwT");
            
            // The settings object is cast to AdCachePool. Any other runtime type throws
            // ClassCastException here, before anything is reported or removed.
            AdCachePool highEcpmCachePool = (AdCachePool) AdCachePool2.getSettings();
            mAdBean.setCachePoolStrWhenAdShow(highEcpmCachePool.describeCache(mHighEcpmPoolCacheKey));
            // Reporting happens before removal, so the bean sent still holds the description taken
            // before the loader left the pool.
            AdStatisticsReporter.reportCachePoolAd(mAdBean, mHighEcpmPoolCacheKey, 3, sLoader.getPositionId());
            highEcpmCachePool.removeLoader(mHighEcpmPoolCacheKey, sLoader);
            mAdBean.setCachePoolStrWhenAdShow(highEcpmCachePool.describeCache(mHighEcpmPoolCacheKey));
             
        }
    }

    /**
     * Works on the pool addressed by the worker's ad-code share-pool key.
     */
    private final static class SharePoolRemoveOperator implements CachePoolRemoveOperator{

        private final AdWorker mWorker;
        private final String tag;

        public SharePoolRemoveOperator(AdWorker worker, String tag){
            this.mWorker =worker;
            this.tag = tag;
        }

        @Override
        public void handle(StatisticsAdBean mAdBean, AdLoader sLoader) {
            String shareKey = mWorker.getAdCodeSharePoolCacheKey();
            
            StringDecryptor.decrypt("yI+23ZG435eI37SX072H14Kb1YeN1Iqr056gENyKt0BVXVhWcVQT");
            sLoader.getSceneAdId();
            StringDecryptor.decrypt("ARNGV0VaTFlcWGRXFgI=");
            sLoader.getPositionId();
            StringDecryptor.decrypt("AVhTQQwT");
            
            // The selector is cast to AdLoaderPoolCache. Any other runtime type throws here,
            // before the report is sent.
            AdLoaderPoolCache adLoaderPoolCache = (AdLoaderPoolCache) AdCachePool2.getSelector();
            mAdBean.setCachePoolStrWhenAdShow(adLoaderPoolCache.describeCache(shareKey));
            AdStatisticsReporter.reportCachePoolAd(mAdBean, shareKey, 3, sLoader.getPositionId());
            // Unlike the other two operators, this one gives the loader to addLoaderToShare under
            // the share key instead of removing it.
            adLoaderPoolCache.addLoaderToShare(shareKey, sLoader);
            mAdBean.setCachePoolStrWhenAdShow(adLoaderPoolCache.describeCache(shareKey));
             
        }
    }
    /**
     * Default operator, used for the normal pool and for any unrecognized type, keyed by the
     * worker's plain cache key.
     */
    private final static class NormalPoolRemoveOperator implements CachePoolRemoveOperator {
        private final String tag;
        private final AdWorker worker;

        public NormalPoolRemoveOperator(AdWorker worker, String tag) {
            this.worker = worker;
            this.tag = tag;
        }

        @Override
        public void handle(StatisticsAdBean mAdBean, AdLoader sLoader) {
            String mAdCachePoolKey = worker.getCacheKey();
            
            StringDecryptor.decrypt("yI+23ZG435eI37SX0KGY2riq1YeN1Iqr056gENyKt0BVXVhWcVQT");
            sLoader.getSceneAdId();
            StringDecryptor.decrypt("ARNGV0VaTFlcWGRXFgI=");
            sLoader.getPositionId();
            StringDecryptor.decrypt("AVhTQQwT");
            
            // The logger is used as an AdCacheOperator directly, with no cast.
            AdCacheOperator logger = AdCachePool2.getLogger();
            mAdBean.setCachePoolStrWhenAdShow(logger.describeCache(mAdCachePoolKey));
            AdStatisticsReporter.reportCachePoolAd(mAdBean, mAdCachePoolKey, 3, sLoader.getPositionId());
            // Removal comes after the report, matching the order used by the high-eCPM operator.
            logger.removeLoaderFromPool(mAdCachePoolKey, sLoader);
            mAdBean.setCachePoolStrWhenAdShow(logger.describeCache(mAdCachePoolKey));
            
        }
    }

    //cache pool type to remove
    @IntDef({Type.normalCachePool, Type.highEcpmCachePool,Type.shareCachePool})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        // These are the values create compares against. Only 1 and 2 select a special operator,
        // and 0 matches the fallback.
        int normalCachePool = 0;
        int highEcpmCachePool = 1;
        int shareCachePool = 2;
    }
}
