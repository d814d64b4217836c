package unnamed;

/**
 * Lifecycle events of one ad request, each keyed by the ad ID.
 */
public interface EventReporter {
    /**
     * 报告请求开始事件
     *
     * @param adId 广告ID
     */
    void reportStart(String adId);

    /**
     * 报告价格更新事件
     *
     * @param adId  广告ID
     * @param price 价格
     */
    void reportPrice(String adId, double price);

    /**
     * 报告请求成功事件
     *
     * @param adId 广告ID
     */
    void reportSuccess(String adId);

    /**
     * 报告请求失败事件
     *
     * @param adId 广告ID
     */
    void reportFailure(String adId);
}
