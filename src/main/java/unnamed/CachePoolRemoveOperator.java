package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/** What a cache pool does with a loader that is taken out of it for showing (CachePoolRemoveOperatorFactory builds one per pool). */
public interface CachePoolRemoveOperator {
    void handle(StatisticsAdBean adBean, AdLoader loader);
}
