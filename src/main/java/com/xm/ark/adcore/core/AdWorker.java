/*
 * Drives one ad position through loading, cache reuse and showing. Each public load entry point
 * resets a bit-flag load mode and calls loadAd, which checks SDK initialisation, config freshness
 * and the closed-position list. It then either reuses the highest-ecpm cached loader from the
 * high-ecpm pool, the code-share pool or the normal cache, or fetches the position config. On
 * config success, SessionConfigListener builds an AdLoaderStratifyGroup through LoaderMerger,
 * starts it and arms a main-thread timeout. The wrapped listener cancels that timeout on any load
 * callback and, after destroy, parks an unshown loaded loader in a cache pool. Per-session
 * statistics live in a concurrent map keyed by session id and are reported once per session by
 * uploadAdUnitRequestEvent; show and destroy post their work to the UI thread.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.controller.AdPositionConfigManager;
import com.xm.ark.adcore.ad.data.AdPriceInfo;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerWrapper;
import com.xm.ark.adcore.ad.listener.ConfigResultListener;
import com.xm.ark.adcore.ad.loader.AdLoadConfig;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderDispatcher;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.HighEcpmPoolLoader;
import com.xm.ark.adcore.ad.loader.LoaderMerger;
import com.xm.ark.adcore.ad.loader.ShowStratifyGroup;
import com.xm.ark.adcore.ad.loader.cache.AdCacheOperator;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool2;
import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPoolCache;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsInfo;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdStatisticsReporter;
import unnamed.StringHelper;

/**
 * Holds the mutable state of one ad position: the current stratify group, load mode bits, cache
 * key and per-session statistics. Only isLoading, mIsDestroy and isAllAdFailed are atomic or
 * volatile, and only uploadAdUnitRequestEvent is synchronized.
 */
public class AdWorker {

    /**
     * 业务日志打印标识
     */
    @Deprecated
    public static final String AD_LOG_TAG = StringDecryptor.decrypt("");

    /**
     * Bit flags combined into loadMode. Every load entry point first clears loadMode and then ORs
     * in one or two of these. For example, loadPushCacheSafe gives 0x2 | 0x80 = 0x82, which
     * getLoadMode reports as "10000010".
     */
    private static final int LOAD_MODE_NORMAL = 0x1;
    private static final int LOAD_MODE_PUSH_CACHE_MODE = 0x2;
    private static final int LOAD_VAD_POS_ID_REQUEST = 0x8;
    private static final int LOAD_MODE_VAD_POS_ID_HOST_REQUEST = 0x10;
    private static final int LOAD_MODE_FILL_VAD_POS_ID_CACHE = 0x20;
    /**
     * Declared out of numeric order but fills the 0x4 bit between 0x2 and 0x8. isFillHighEcpmMode
     * and isCacheHighEcpmMode both test this same bit.
     */
    private static final int LOAD_MODE_FILL_HIGH_ECPM = 0x4;
    private static final int LOAD_MODE_FILL_HIGH_ECPM_POOL = 0x40;

    /**
     * 安全模式
     */
    private static final int LOAD_MODE_PUSH_CACHE_SAFE_MODE = 0x80;

    /**
     * 开始预加载模式
     */
    private static final int LOAD_MODE_START_PRE_LOAD_MODE = 0x100;

    /**
     * 0x200 -> 曝光后预加载模式
     */
    private static final int LOAD_MODE_PRELOAD_AFTER_IMPRESSION_MODE = 0x200;

    /**
     * Set once the position config is known. It holds the normal key, the position type in
     * high-ecpm pool mode, or the key of whichever pool supplied a reused loader.
     * refreshCacheToAdCachePool and the post-destroy branch of onAdLoaded both store loaders under
     * it.
     */
    protected String cacheKey;

    /**
     * Null when AdConfigManager does not know the request's product id. In that case adPositionID
     * holds the request's id directly.
     */
    private final String adProductID;
    private final String adPositionID;
    /**
     * Set only by loadFillHighEcpm. Its type, description, price, name and duration are copied
     * into the unit bean as cache placement values during upload, and getLowestEcmp returns its
     * price.
     */
    private com.xm.ark.adcore.core.bean.ProductInfo fillHighEcpmCacheAdLoader;
    /**
     * Extra listeners handed to every AdListenerWrapper built by setAdListener. The copy-on-write
     * list lets addAdListener append while another thread iterates it.
     */
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();

    private AdWorkerParams params;
    /**
     * Bound to the main looper, so maxWaitingTimeTrigger always runs on the UI thread whatever
     * thread built the worker. It is cleared by setIsHasLoad and just before each new timeout is
     * posted.
     */
    private final Handler maxWaitingTimeTriggerHandler;

    private Context mContext;
    private SceneAdRequest mSceneAdRequest;

    private String adWorkerLog;
    /**
     * Reset to false just before a group starts loading and set to true by setIsHasLoad.
     * maxWaitingTimeTrigger reads it to decide whether AdWorkerCache must be told about a failure.
     */
    private boolean hasDealCallBack;
    /**
     * Set by the wrapper's onAdClosed. build reads and resets it when it replaces the previous
     * group, to decide whether to show its debug toast.
     */
    private boolean hasDealOnAdClosed;

    /**
     * Written from listener callbacks. It becomes true only when a failure message equals the
     * string that onAdFailed compares against.
     */
    private volatile boolean isAllAdFailed;

    /**
     * The current group. It stays null until build or a cache reuse assigns one, and most getters
     * return false or null while it is null.
     */
    private AdLoaderStratifyGroup adLoaderStratifyGroup;

    /**
     * 统计的广告位类型
     */
    private int adPositionType;

    /**
     * 统计的广告位类型描述
     */
    private String adPositionTypeName;

    /**
     * 是否正在加载
     */
    private final AtomicBoolean isLoading;

    /**
     * Set once by destroy. loadAd, show, both config callbacks and the wrapper's onAdLoaded check
     * it.
     */
    private final AtomicBoolean mIsDestroy;

    /**
     * Replaced by every setAdListener call and never null after construction, because the
     * constructor always calls setAdListener.
     */
    private AdListenerWrapper listener;

    /**
     * 加载模式，按位组合
     */
    private int loadMode;
    /**
     * Set to true when a cached loader is reused. loadCacheAdLoader also sets it on the loader's
     * originating worker.
     */
    private boolean isCacheMode;

    /**
     * Per-position statistics tracker. It is package-visible and is also reachable through
     * getStatsTracker.
     */
    final AdStatsTracker mShowHelper;

    /**
     * 自动缓存池
     */
    private ICacheOperate adCachePool;

    /**
     * One AdStatisticsInfo per session id, created on first access by
     * getCurrentAdWorkerStatisticsAdBean. This class never removes entries.
     */
    private final Map<String, AdStatisticsInfo> sessionIdAdUnitRequestBean = new ConcurrentHashMap<>();

    private long mStartLoadTime;
    /**
     * Uptime at the start of a normal load. build subtracts it from the current uptime to get
     * requestConfigTimeCost.
     */
    private long mStartLoadTimeStamp;

    /**
     * Supplied by loadFillHighEcpmPool. The start time becomes the session's load time in
     * startFillHighEcpmPoolMode, and the finish time is reported as the config finish time in pool
     * mode.
     */
    private long fillHighEcpmPoolPositionConfigBeanStartRequestTimeMillis;
    private long fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis;

    /**
     * Created lazily. appendDebugMessage only grows it in debug mode.
     */
    private StringBuilder debugMessage;

    /**
     * Taken from the position config. When non-empty it replaces adPositionID as the normal cache
     * key and as the grouping key passed to AdWorkerCache.addWorker.
     */
    private String vAdPosId;

    /**
     * Set by loadVAdPosIdRequest. In VAdPosId request mode it is wrapped into a ShowStratifyGroup
     * instead of starting a fresh load.
     */
    private AdLoader vAdPosIdHostSucceedLoader;

    /**
     * 填充高价广告池的配置广告位
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem;

    /**
     * Delegates with null params and null listener. The listener field still gets a wrapper around
     * null.
     */
    public AdWorker(Context context, @NonNull SceneAdRequest sceneAdRequest) {
        this(context, sceneAdRequest, null, null);
    }

    public AdWorker(Context context, @NonNull SceneAdRequest sceneAdRequest, AdWorkerParams params) {
        this(context, sceneAdRequest, params, null);
    }

    /**
     * Resolves the product and position ids, creates the timeout handler and wraps the listener.
     * No loading starts until a load entry point is called.
     */
    public AdWorker(Context context, @NonNull SceneAdRequest sceneAdRequest,
                    AdWorkerParams params, IAdListener listener) {
        this.isAllAdFailed = false;
        mIsDestroy = new AtomicBoolean();
        loadMode = 0;
        mContext = context;

        // Created on the main looper so posted timeouts run on the UI thread.
        maxWaitingTimeTriggerHandler = new Handler(Looper.getMainLooper());

        AdConfigManager adConfigManager = AdConfigManager.getInstance();
        // A product id known to AdConfigManager is mapped to its position id. Any other id is
        // treated as the position id itself, with adProductID left null.
        if (adConfigManager.containsProductId(sceneAdRequest.getAdProductId())) {
            adProductID = sceneAdRequest.getAdProductId();
            adPositionID = AdConfigManager.getInstance().getPositionId(adProductID);
        } else {
            adProductID = null;
            adPositionID = sceneAdRequest.getAdProductId();
        }

        this.params = params;
        // Always installs a wrapper, even for a null listener. That is why listener is non-null
        // from here on.
        setAdListener(listener);

        mSceneAdRequest = sceneAdRequest;
        adWorkerLog = StringDecryptor.decrypt("") + adPositionID;
        isLoading = new AtomicBoolean(false);
        // The tracker is keyed by position id, and a new one is created per worker.
        mShowHelper = new AdStatsTracker(adPositionID);
    }

    /**
     * Builds a fresh worker that shares the source's request and the same params object, whose
     * event data is reset first. It falls back to the SDK context when destroy has already cleared
     * the source's context. The source's listener is not carried over.
     */
    public static AdWorker newCacheAdWorker(AdWorker adWorker) {
        Context context = adWorker.mContext;
        if (context == null) {
            context = AdSdkLauncher.getContext();
        }
        AdWorkerParams params = adWorker.params;
        if (params != null) {
            params.resetEventDataJsonObject();
        }
        return new AdWorker(context, adWorker.mSceneAdRequest, adWorker.params);
    }

    /**
     * ORs a flag into the current mode. Callers that want a single mode call resetLoadMode first.
     */
    private void addLoadMode(int mode) {
        this.loadMode |= mode;
    }

    /**
     * 返回广告是否可展示
     *
     * @return
     */
    @Keep
    public boolean isReady() {
        // Delegates to the group's canShow and returns false before any group exists.
        if (adLoaderStratifyGroup != null) {
            return adLoaderStratifyGroup.canShow();
        }
        return false;
    }

    /**
     * A null path is ignored. Otherwise the shared request's path is replaced, and build hands
     * that request to LoaderMerger on the next load.
     */
    public void updateAdPath(SceneAdPath sceneAdPath) {
        if (sceneAdPath == null) {
            StringDecryptor.decrypt("");
            return;
        }
        StringDecryptor.decrypt("");
        sceneAdPath.getActivityEntrance();
        StringDecryptor.decrypt("");
        sceneAdPath.getActivitySource();
        mSceneAdRequest.setAdPath(sceneAdPath);
    }

    @Keep
    public void trackMGet() {
        // Reports the current loader to the tracker. If a load is still in flight, it also records
        // a failure with code 500 through onAdFailAndCallMShow, which posts to the UI thread.
        mShowHelper.onLoaderReady(getSucceedLoader(), getParams());

        if (isLoading.get()) {
            onAdFailAndCallMShow(new ErrorInfo(
                    500,
                    StringDecryptor.decrypt("")
            ));
        }
    }

    @Deprecated
    @Keep
    public void trackMPrepare() {
        // Shows a toast only in debug mode, then records a skip with the params' scene or null.
        if (AdSdkLauncher.isDebugMode()) {
            Toast.makeText(mContext, StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show();
        }
        mShowHelper.onSkipped(params != null ? params.getAdScene() : null);
    }

    /**
     * 返回广告类型是否原生渲染
     *
     * @return
     */
    public boolean isSupportNativeRender() {
        // Returns false when no loader is available, including before any group exists.
        if (getSucceedLoader() != null) {
            return getSucceedLoader().isSupportNativeRender();
        }
        return false;
    }

    void addAdListener(IAdListener adListener) {
        // Appends to the list shared with every wrapper created by setAdListener.
        listeners.add(adListener);
    }

    public void setAdListener(IAdListener l) {
        // Each override updates worker state before calling super, so the user's listener sees the
        // timeout already cancelled and flags already set.
        listener = new AdListenerWrapper(l, listeners) {

            @Override
            public void onAdLoaded() {
                getAdWorkerLog();
                String str =
                        AdWorker.this + StringDecryptor.decrypt("");
                // Cancels the timeout, clears isLoading and marks the callback as handled before
                // the user is told.
                setIsHasLoad();
                super.onAdLoaded();

                // If the worker was destroyed while loading, a loader that was neither shown nor
                // from cache and has a non-zero priority is stored under cacheKey so a later
                // worker can reuse it. Pool mode stores it in the high-ecpm pool and other modes
                // in the normal pool.
                if (isDestroy()) {
                    AdLoader adLoader = getSucceedLoader();
                    if (adLoader != null && !adLoader.isHasTransferShow() && !adLoader.isCache() && adLoader.getPriorityS() != 0) {
                        if (isFillHighEcpmPoolMode()) {
                            ((AdCachePool) AdCachePool2.getSettings()).putHighEcpmLoader(cacheKey, adLoader);
                        } else {
                            AdCachePool2.getLogger().putLoader(cacheKey, adLoader);
                        }
                    }
                }
            }

            @Override
            public void onAdFailed(String errMsg) {
                getAdWorkerLog();
                String str =
                        AdWorker.this + StringDecryptor.decrypt("");
                // Failures also cancel the timeout, so maxWaitingTimeTrigger will not report this
                // load again.
                setIsHasLoad();
                if (StringDecryptor.decrypt("").equals(errMsg)) {
                    isAllAdFailed = true;
                }
                super.onAdFailed(errMsg);
            }

            @Override
            public void onAdShowed() {
                // Posts AdWorkerHandle, which runs AdWorkerTask, to the UI thread before the
                // user's onAdShowed.
                ThreadUtils.runInUIThread(new AdWorkerHandle(AdWorker.this));
                super.onAdShowed();
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                // Records the failure with the tracker on the UI thread before delegating.
                onAdFailAndCallMShow(errorInfo);
                super.onAdShowFailed(errorInfo);
            }

            @Override
            public void onAdClosed() {
                hasDealOnAdClosed = true;
                super.onAdClosed();
            }
        };
    }

    public void setAdWorkerLog(String msg) {
        adWorkerLog = msg;
    }

    public String getAdWorkerLog() {
        return adWorkerLog;
    }

    /**
     * Counts the groups in the parent chain and first unwraps a dispatcher to its strategy. For
     * example, group → parent → null gives 2. The config callback multiplies this count by the
     * start time to get the timeout.
     */
    public int getAdLoaderStratifyGroupCount() {
        AdLoaderStratifyGroup adLoaderStratifyGroup = this.adLoaderStratifyGroup;
        if ((adLoaderStratifyGroup instanceof AdLoaderDispatcher)) {
            adLoaderStratifyGroup = ((AdLoaderDispatcher) adLoaderStratifyGroup).getStrategy();
        }
        int i = 0;
        while (adLoaderStratifyGroup != null) {
            adLoaderStratifyGroup = adLoaderStratifyGroup.getParentGroup();
            i++;
        }
        return i;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public IAdListener2 getADListener() {
        return listener;
    }

    public AdLoaderStratifyGroup getAdLoaderStratifyGroup() {
        return adLoaderStratifyGroup;
    }

    public AdSource getAdSource() {
        AdLoader loader = getSucceedLoader();
        return loader != null ? loader.getSource() : null;
    }

    public AdStatisticsBean getAdPrepareGetStatisticsBean() {
        return mShowHelper.getStatisticsBean();
    }

    /**
     * The unit request count is stored in AdStatisticsInfo's position field. This call and the
     * getters below create the session entry on demand if it is missing.
     */
    public void addUnitRequestNum(String sessionId) {
        AdStatisticsInfo currentAdWorkerStatisticsInfo = getCurrentAdWorkerStatisticsAdBean(sessionId);
        currentAdWorkerStatisticsInfo.setPosition(currentAdWorkerStatisticsInfo.getPosition() + 1);
    }

    /**
     * The loaded-success count is stored in the retryCount field, and upload later reports it as
     * fillCount.
     */
    public void addAdLoadedSuccessCount(String sessionId) {
        AdStatisticsInfo currentAdWorkerStatisticsInfo = getCurrentAdWorkerStatisticsAdBean(sessionId);
        currentAdWorkerStatisticsInfo.setRetryCount(currentAdWorkerStatisticsInfo.getRetryCount() + 1);
    }

    /**
     * Reads the loaded flag, which is seeded from shouldRequestSource(adPositionID) when the
     * session entry is first created.
     */
    public boolean isPositionIsSourceRequestUpload(String sessionId) {
        AdStatisticsInfo adStatisticsInfo = getCurrentAdWorkerStatisticsAdBean(sessionId);
        return adStatisticsInfo.isLoaded();
    }

    /**
     * The unit request type is stored in the posId field by initUnitRequestType.
     */
    public String getUnitRequestType(String sessionId) {
        AdStatisticsInfo currentAdWorkerStatisticsInfo = getCurrentAdWorkerStatisticsAdBean(sessionId);
        return currentAdWorkerStatisticsInfo.getPosId();
    }

    public int getUnitRequestNum(String sessionId) {
        AdStatisticsInfo currentAdWorkerStatisticsInfo = getCurrentAdWorkerStatisticsAdBean(sessionId);
        return currentAdWorkerStatisticsInfo.getPosition();
    }

    public long getCallShowTime(String sessionId) {
        return mShowHelper.getElapsedTime(sessionId);
    }

    /**
     * Reads the closed flag that uploadAdUnitRequestEvent sets after reporting.
     */
    public boolean hasUploadUnit(String sessionId) {
        AdStatisticsInfo adStatisticsInfo = getCurrentAdWorkerStatisticsAdBean(sessionId);
        return adStatisticsInfo.isClosed();
    }

    /**
     * Synchronized, so the closed check and setClosed(true) cannot interleave. Within this method
     * each session therefore reports at most once, while refreshCacheToAdCachePool still runs on
     * every call.
     */
    public synchronized void uploadAdUnitRequestEvent(String sessionId) {

        AdStatisticsInfo currentAdWorkerStatisticsInfo = getCurrentAdWorkerStatisticsAdBean(sessionId);
        boolean hasUploadUnitRequest = currentAdWorkerStatisticsInfo.isClosed();
        int adLoadRetryCount = currentAdWorkerStatisticsInfo.getRetryCount();
        int unitRequestNum = currentAdWorkerStatisticsInfo.getPosition();
        String unitRequestType = currentAdWorkerStatisticsInfo.getPosId();
        StatisticsAdBean unitBean = currentAdWorkerStatisticsInfo.getAdBean();
        // The tracker's session id is stamped on the session bean even when the event was already
        // uploaded.
        unitBean.setMSessionId(mShowHelper.getSessionId());

        if (!hasUploadUnitRequest) {
            // With a loader, the report uses its statistics bean and timings. Without one, it uses
            // the session's own bean with a fill count of 0.
            AdLoader loader = getSucceedLoader();
            long everyRequestUtilStartTime = unitBean.getStartRequestTime();
            long everyRequestUtilFinishTime = SystemClock.uptimeMillis();
            if (loader != null) {

                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                loader.getPositionId();
                StringDecryptor.decrypt("");
                loader.getSceneAdId();
                StringDecryptor.decrypt("");
                loader.getEcpmByProperty();

                // A code-share pool loader from another session keeps this session's bean. In
                // every other case the loader's own bean replaces it.
                if (loader.isAdCodeSharePoolCache() && !loader.getSessionId().equals(sessionId)) {
                    // 共享缓存池的广告 sessionId 和当前 sessionId 不一样，沿用当前广告单元的统计数据
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                } else {
                    unitBean = loader.getStatisticsAdBean();
                }

                addParameterToUnit(unitBean, getAdPrepareGetStatisticsBean()); //携带额外属性参数
                // Records the cached ad this load tried to beat next to the new loader. cacheTake
                // is the loader's cache time minus the cached ad's duration; for example, 5000 −
                // 3000 gives 2000.
                if (isFillHighEcpmMode()) {
                    unitBean.setStgType(StringDecryptor.decrypt(""));
                    unitBean.setCachePlacementId(fillHighEcpmCacheAdLoader.getType());
                    unitBean.setCacheSourceId(fillHighEcpmCacheAdLoader.getDescription());
                    unitBean.setCachePlacementEcpm(fillHighEcpmCacheAdLoader.getPrice());
                    unitBean.setCachePlacementPriority(fillHighEcpmCacheAdLoader.getName());
                    unitBean.setCurrentPlacementId(loader.getPositionId());
                    unitBean.setCurrentSourceId(loader.getSource().getSourceType());
                    unitBean.setCurrentPlacementEcpm(loader.getEcpm());
                    unitBean.setCurrentPlacementPriority(loader.getStatisticsAdBean().getPriority());
                    unitBean.setCacheTake(loader.getCacheTime() - fillHighEcpmCacheAdLoader.getDuration());
                } else if (isFillHighEcpmPoolMode()) {
                    unitBean.setStgType(StringDecryptor.decrypt(""));
                }

                if (loader.getTargetWorker() != null) {
                    unitBean.setTargetAdWorkerHashCode(loader.getTargetWorker().hashCode());
                }
                unitBean.setFillCount(adLoadRetryCount);
                unitBean.setUnitRequestNum(unitRequestNum);
                unitBean.setUnitRequestType(unitRequestType);
                unitBean.setOpenShare(loader.getStatisticsAdBean().isOpenShare());
                // showTime is set when the config succeeds, so take measures from then to now.
                long showTime = currentAdWorkerStatisticsInfo.getShowTime();
                long take = everyRequestUtilFinishTime - showTime;
                // A non-positive result, for example showTime equal to the finish reading, is
                // recomputed with a fresh clock reading.
                if (take <= 0L) {
                    // 对于负值情况，重新取当前时间计算
                    take = SystemClock.uptimeMillis() - showTime;
                }
                mShowHelper.setLoadTime(take);

                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                unitBean.getPlacementId();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                AdStatisticsReporter.reportPlacementDetailLocal(unitBean, showTime, everyRequestUtilFinishTime, take);
                currentAdWorkerStatisticsInfo.setClosed(true);

                // The shown flag makes submitLoaderResult run at most once per session, because it
                // is cleared before submitting.
                if (currentAdWorkerStatisticsInfo.isShown()) {
                    currentAdWorkerStatisticsInfo.setShown(false);
                    mShowHelper.submitLoaderResult(adLoaderStratifyGroup);
                }

                // Tells BidRecordManager that this session's winning loader loaded, using the
                // winner bean's session, position, true ecpm and source, stamped with wall-clock
                // time.
                StatisticsAdBean winnedAdBean = loader.getStatisticsAdBean();
                BidRecordManager.getInstance().notifyLoaded(true,
                        winnedAdBean.getSessionId(),
                        loader.getSourceSessionId(),
                        winnedAdBean.getAdPosId(),
                        loader.getPositionId(),
                        loader.getPositionType(),
                        winnedAdBean.getTrueEcpm(),
                        winnedAdBean.getSourceId(),
                        false,
                        System.currentTimeMillis()
                );
            } else {
                // Without a loader, the worker's own hash code is used as the target and the
                // bean's request take is reported as the load time.
                addParameterToUnit(unitBean, getAdPrepareGetStatisticsBean()); //携带额外属性参数
                if (isFillHighEcpmMode()) {
                    unitBean.setStgType(StringDecryptor.decrypt(""));
                } else if (isFillHighEcpmPoolMode()) {
                    unitBean.setStgType(StringDecryptor.decrypt(""));
                }
                unitBean.setTargetAdWorkerHashCode(this.hashCode());
                unitBean.setFillCount(0);
                unitBean.setUnitRequestNum(unitRequestNum);
                unitBean.setUnitRequestType(unitRequestType);
                unitBean.setFinishRequestTime(SystemClock.uptimeMillis());
                AdStatisticsReporter.reportPlacementDetailLocal(
                        unitBean,
                        everyRequestUtilStartTime,
                        everyRequestUtilFinishTime,
                        unitBean.getAdRequestTake()
                );
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                unitBean.getAdRequestTake();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                mShowHelper.setLoadTime(unitBean.getAdRequestTake());

                currentAdWorkerStatisticsInfo.setClosed(true);

                if (currentAdWorkerStatisticsInfo.isShown()) {
                    currentAdWorkerStatisticsInfo.setShown(false);
                    mShowHelper.submitLoaderResult(adLoaderStratifyGroup);
                }
            }
        } else {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        // Runs even when the event was already uploaded, so this worker's pool is re-registered
        // under cacheKey each time.
        refreshCacheToAdCachePool(cacheKey);

    }

    /**
     * Maps the load mode to a preload type: 3 for fill high ecpm, 4 for the high-ecpm pool, and
     * for push cache or VAdPosId fill, 1 for start preload, 2 for after impression, else 0. For
     * example, loadPushCacheForStartPreLoad sets 0x102, giving 1. The first matching branch wins,
     * so high-ecpm flags take precedence.
     */
    private void addParameterToUnit(StatisticsAdBean mShowPrepareGetStatisticsBean, AdStatisticsBean adStatisticsBean) {
        mShowPrepareGetStatisticsBean.setMSessionId(adStatisticsBean.getTag());
        if (isFillHighEcpmMode()) {
            mShowPrepareGetStatisticsBean.setPreloadType(3);
        } else if (isFillHighEcpmPoolMode()) {
            mShowPrepareGetStatisticsBean.setPreloadType(4);
        } else if (isPushCacheMode() || isFillVAdPosIdCacheMode()) {
            if (isStartPreLoadMode()) {
                mShowPrepareGetStatisticsBean.setPreloadType(1);
            } else if (isPreloadAfterImpressionMode()) {
                mShowPrepareGetStatisticsBean.setPreloadType(2);
            } else {
                mShowPrepareGetStatisticsBean.setPreloadType(0);
            }
        } else {
            mShowPrepareGetStatisticsBean.setPreloadType(0);
        }
    }

    /**
     * Creates the session's entry on first use, seeding its loaded flag from
     * AdConfigManager.shouldRequestSource for this position.
     */
    AdStatisticsInfo getCurrentAdWorkerStatisticsAdBean(String sessionId) {
        AdStatisticsInfo currentAdWorkerStatisticsBean;
        if (sessionIdAdUnitRequestBean.containsKey(sessionId)) {
            currentAdWorkerStatisticsBean = sessionIdAdUnitRequestBean.get(sessionId);
        } else {
            currentAdWorkerStatisticsBean = new AdStatisticsInfo();
            currentAdWorkerStatisticsBean.setLoaded(AdConfigManager.getInstance().shouldRequestSource(adPositionID));
            sessionIdAdUnitRequestBean.put(sessionId, currentAdWorkerStatisticsBean);
        }
        return currentAdWorkerStatisticsBean;
    }

    /**
     * 根据分层结构设置广告单元的请求类型
     */
    private void initUnitRequestType(String sessionId) {
        AdLoaderStratifyGroup group = this.adLoaderStratifyGroup;
        boolean isDispatcher = group instanceof AdLoaderDispatcher;
        boolean hasHighTypeGroup = false;
        boolean hasLowTypeGroup = false;
        for (; group != null; group = group.getParentGroup()) {
            if (group.getType() < 2) {
                hasLowTypeGroup = true;
            } else {
                hasHighTypeGroup = true;
            }
            if (hasLowTypeGroup && hasHighTypeGroup) {
                break;
            }
        }
        String unitRequestType = hasHighTypeGroup
                ? (isDispatcher ? StringDecryptor.decrypt("")
                : StringDecryptor.decrypt(""))
                : (isDispatcher ? StringDecryptor.decrypt("")
                : StringDecryptor.decrypt(""));
        getCurrentAdWorkerStatisticsAdBean(sessionId).setPosId(unitRequestType);
    }

    /**
     * Created lazily with whatever cacheKey holds at that moment, and not rebuilt if cacheKey
     * changes later. Pool mode uses an AdCachePool keyed by a StringHelper-built string around
     * cacheKey; every other mode uses an AdCacheOperator.
     */
    public ICacheOperate getAdCachePool() {
        if (adCachePool != null) {
            return adCachePool;
        }
        if (isFillHighEcpmPoolMode()) {
            adCachePool = new AdCachePool(StringHelper.buildString("bHdpaHl8dG97f2p7aX11Y3Vv", new StringBuilder(), cacheKey));
        } else {
            adCachePool = new AdCacheOperator(cacheKey);
        }
        return adCachePool;
    }

    /**
     * Registers this worker's pool with the global store under the given key. Pool mode uses the
     * settings store and every other mode uses the logger store.
     */
    public void refreshCacheToAdCachePool(String cacheKey) {
        ICacheOperate adCachePool = getAdCachePool();
        if (isFillHighEcpmPoolMode()) {
            ((AdCachePool) AdCachePool2.getSettings()).putCache(cacheKey, adCachePool);
        } else {
            AdCachePool2.getLogger().sharePoolLoaders(cacheKey, adCachePool);
        }
    }

    /**
     * 自动获取匹配运行广告池Key的本地缓存
     *
     * @return 缓存的广告管理器
     */
    public AdLoader autoGetCache(boolean assignCached) {
        String normalCacheKey = getNormalCacheKey();
        String highEcpmPoolCacheKey = getHighEcpmPoolCacheKey();
        String adCodeSharePoolCacheKey = getAdCodeSharePoolCacheKey();

        AdLoader highEcpmPoolCacheAdLoader = null;

        if (assignCached) {
            AdCachePool settings = (AdCachePool) AdCachePool2.getSettings();
            highEcpmPoolCacheAdLoader = settings.peekLoader(highEcpmPoolCacheKey);
        }

        AdLoader adCodeSharePoolCacheLoader = ((AdLoaderPoolCache) AdCachePool2.getSelector()).createCachedLoader(
                adCodeSharePoolCacheKey,
                getPosition(),
                getVAdPosId()
        );

        AdLoader normalCacheLoader = AdCachePool2.getLogger().getLoader(normalCacheKey);

        AdLoader maxPriceAdLoader = null;

        if (highEcpmPoolCacheAdLoader == null) {
            maxPriceAdLoader = adCodeSharePoolCacheLoader;
        } else if (adCodeSharePoolCacheLoader != null && adCodeSharePoolCacheLoader.getEcpm() > highEcpmPoolCacheAdLoader.getEcpm()) {
            maxPriceAdLoader = adCodeSharePoolCacheLoader;
        } else {
            maxPriceAdLoader = highEcpmPoolCacheAdLoader;
        }

        if (normalCacheLoader != null
                && (maxPriceAdLoader == null || normalCacheLoader.getEcpm() > maxPriceAdLoader.getEcpm())) {
            maxPriceAdLoader = normalCacheLoader;
        }

        return maxPriceAdLoader;
    }

    /**
     * Stores into this worker's lazily created pool.
     */
    public void autoPutCache(String key, AdLoader adLoader) {
        getAdCachePool().putLoader(key, adLoader);
    }

    public AdLoader getCache(String key, String position, int type) {
        return getAdCachePool().getLoader(key, position, type);
    }

    /**
     * 此处构建广告分层管理器，实现AdLoader管理
     */
    private void build(final String sessionId, PositionConfigBean positionConfigBean) {

        // 判断渠道商的广告单元配置是否存在，不存在就返回
        if (positionConfigBean.getAdConfig() == null) {
            // Without ad config the method returns early and the previous group stays in place, so
            // the caller's null check does not fire in this case.
            return;
        }

        // 清理上一次的分层加载
        if (adLoaderStratifyGroup != null) {
            // Debug builds only: warn when the group about to be replaced holds a loaded ad that
            // was never shown or closed.
            if (AdSdkLauncher.isDebugMode()) {
                AdLoader succeedLoader = getSucceedLoader();
                if (succeedLoader != null && !succeedLoader.isHasTransferShow() && !hasDealOnAdClosed) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    ToastUtils.showShort(StringDecryptor.decrypt(""));
                }
            }
            hasDealOnAdClosed = false;
            // Detaches the old group's listener so its late callbacks no longer reach this worker.
            adLoaderStratifyGroup.clearListener();
        }

        long requestConfigTimeCost = SystemClock.uptimeMillis() - mStartLoadTimeStamp;

        // Every non-normal fill or push mode counts as preload. The VAdPosId request modes do not.
        boolean isPreload = (isPushCacheMode()
                || isFillHighEcpmMode()
                || isFillVAdPosIdCacheMode()
                || isFillHighEcpmPoolMode());

        LoaderMerger.LoadRequest loadRequest = new LoaderMerger.LoadRequest();
        loadRequest.sessionId = sessionId;
        loadRequest.preLoad = isPreload;
        loadRequest.context = mContext;
        loadRequest.adWorker = this;
        loadRequest.positionConfig = positionConfigBean;
        loadRequest.sceneAdRequest = this.mSceneAdRequest;
        loadRequest.requestConfigTimeCost = requestConfigTimeCost;

        adLoaderStratifyGroup = LoaderMerger.loadAds(loadRequest);
    }

    /**
     * 返回 ecpm 较高的一个，相同时取第一个
     */
    private AdLoader compare(AdLoader loader, AdLoader other) {
        if (other == null) {
            return loader;
        }
        if (loader == null) {
            return other;
        }
        return loader.getEcpm() >= other.getEcpm() ? loader : other;
    }

    /**
     * 从高价广告池、共享缓存池、普通缓存中取出 ecpm 最高的缓存广告
     */
    private AdLoader judgmentCacheAdLoaderFromAdPool(PositionConfigBean positionConfigBean) {
        String normalCacheKey = getNormalCacheKey();
        String highEcpmPoolCacheKey = getHighEcpmPoolCacheKey();
        String adCodeSharePoolCacheKey = getAdCodeSharePoolCacheKey();

        AdLoader highEcpmPoolCacheAdLoader;
        // The high-ecpm pool is only peeked here. When it is empty, an asynchronous fill for that
        // key is requested, so a later load may find an ad.
        if (positionConfigBean.isEnableCacheHighEcpmAdPool()) {
            StringDecryptor.decrypt("");
            highEcpmPoolCacheAdLoader = ((AdCachePool) AdCachePool2.getSettings()).peekLoader(highEcpmPoolCacheKey);
            if (highEcpmPoolCacheAdLoader != null) {
                StringDecryptor.decrypt("");
                highEcpmPoolCacheAdLoader.getPositionId();
                StringDecryptor.decrypt("");
                highEcpmPoolCacheAdLoader.getEcpm();
            } else {
                StringDecryptor.decrypt("");
                HighEcpmPoolLoader.getInstance().requestPosition(highEcpmPoolCacheKey);
            }
        } else {
            StringDecryptor.decrypt("");
            highEcpmPoolCacheAdLoader = null;
        }

        AdLoader adCodeSharePoolCacheLoader = ((AdLoaderPoolCache) AdCachePool2.getSelector()).createCachedLoader(
                adCodeSharePoolCacheKey,
                getPosition(),
                getVAdPosId()
        );
        // A share-pool candidate alone is not enough: this readiness check must also pass,
        // otherwise the method returns null.
        boolean canUseSharePool = ((AdLoaderPoolCache) AdCachePool2.getSelector())
                .hasReadyLoader(normalCacheKey, adCodeSharePoolCacheKey);
        if (adCodeSharePoolCacheLoader != null) {
            StringDecryptor.decrypt("");
            adCodeSharePoolCacheLoader.getPositionId();
            StringDecryptor.decrypt("");
            adCodeSharePoolCacheLoader.getEcpm();
        } else {
            StringDecryptor.decrypt("");
        }

        AdLoader normalCacheLoader;
        if (positionConfigBean.isEnableCache()) {
            StringDecryptor.decrypt("");
            normalCacheLoader = AdCachePool2.getLogger().getLoader(normalCacheKey);
            if (normalCacheLoader != null) {
                StringDecryptor.decrypt("");
                normalCacheLoader.getPositionId();
                StringDecryptor.decrypt("");
                normalCacheLoader.getEcpm();
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            normalCacheLoader = null;
        }

        // Ties prefer the high-ecpm pool, then the share pool, then the normal cache.
        AdLoader maxPriceAdLoader = compare(compare(highEcpmPoolCacheAdLoader, adCodeSharePoolCacheLoader), normalCacheLoader);
        if (highEcpmPoolCacheAdLoader == null && normalCacheLoader == null && !canUseSharePool) {
            maxPriceAdLoader = null;
        }
        if (maxPriceAdLoader == null) {
            return null;
        }
        // Records on the losing high-ecpm pool ad its own ecpm and the winner's. For example, high
        // 8 against share 12 stores 8 and 12.
        if (highEcpmPoolCacheAdLoader != null && maxPriceAdLoader != highEcpmPoolCacheAdLoader) {
            highEcpmPoolCacheAdLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(highEcpmPoolCacheAdLoader.getEcpm());
            highEcpmPoolCacheAdLoader.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(maxPriceAdLoader.getEcpm());
        }
        StringDecryptor.decrypt("");
        maxPriceAdLoader.getPositionId();
        // Polls the winner out of its pool instead of returning the compared candidate. The normal
        // cache branch asks for a waterfall loader.
        if (maxPriceAdLoader.isHighEcpmPoolCache()) {
            cacheKey = highEcpmPoolCacheKey;
            return ((AdCachePool) AdCachePool2.getSettings()).pollLoader(highEcpmPoolCacheKey);
        }
        if (maxPriceAdLoader.isAdCodeSharePoolCache()) {
            cacheKey = adCodeSharePoolCacheKey;
            return ((AdLoaderPoolCache) AdCachePool2.getSelector()).createLoader(
                    adCodeSharePoolCacheKey,
                    getPosition(),
                    getVAdPosId()
            );
        }
        cacheKey = normalCacheKey;
        return AdCachePool2.getLogger().getWaterfallLoader(normalCacheKey);
    }

    /**
     * Notifies the listener of a close and then destroys the current loader, if any.
     */
    public void close() {
        if (listener != null) {
            listener.onAdClosed();
        }
        AdLoader succeedLoader = getSucceedLoader();
        if (succeedLoader != null) {
            destroyAdLoader(succeedLoader);
        }
    }

    /**
     * Runs on the UI thread. The destroy flag is set first so in-flight callbacks stop, and the
     * user's listener is detached from the wrapper.
     */
    public void destroy() {
        ThreadUtils.runInUIThread(() -> {

            String adWorkerLog = AdWorker.this + StringDecryptor.decrypt("");
            mIsDestroy.set(true);
            if (listener != null) {
                listener.setListener(null);
            }

            AdLoader loader = getSucceedLoader();
            if (loader != null) {
                // The loader is kept when AdWorkerCache reports no new load is needed. Otherwise
                // only an already-shown loader is destroyed, and an unshown one survives for the
                // onAdLoaded parking path.
                if (!AdWorkerCache.getInstance().needsNewLoad(AdWorker.this)) {
                    adWorkerLog = AdWorker.this + StringDecryptor.decrypt("");
                } else if (loader.isHasTransferShow()) {
                    adWorkerLog = AdWorker.this + StringDecryptor.decrypt("") + loader;
                    destroyAdLoader(loader);
                }
            }

            // Cleared after the loader handling. newCacheAdWorker falls back to the SDK context
            // when it finds this null.
            mContext = null;
            params = null;

        }, false);
    }

    public void setLoadVAdPosIdHostRequest() {
        // Adds a flag without resetting. The next load entry point clears it, so it survives only
        // when set after that reset.
        addLoadMode(LOAD_MODE_VAD_POS_ID_HOST_REQUEST);
    }

    /**
     * Copies request ids, source, placement and ecpm from a shared-pool loader into this session's
     * bean. It does nothing until the config callback has stored a bean for the session.
     */
    public void updateUnitBeanByShareCachePoolAd(String sessionId, AdLoader adLoader) {
        AdStatisticsInfo currentAdWorkerStatisticsInfo = getCurrentAdWorkerStatisticsAdBean(sessionId);
        StatisticsAdBean value = adLoader.getStatisticsAdBean();
        StatisticsAdBean mStatisticsBean = currentAdWorkerStatisticsInfo.getAdBean();
        if (mStatisticsBean != null) {
            mStatisticsBean.setCsjRequestId(value.getCsjRequestId());
            mStatisticsBean.setPlacementRequestId(value.getPlacementRequestId());
            mStatisticsBean.setSourceId(value.getSourceId());
            mStatisticsBean.setPlacementId(value.getPlacementId());
            mStatisticsBean.setAdEcpm(value.getAdEcpm());
            mStatisticsBean.setAdEcpmReveal(value.getTrueEcpm());
            mStatisticsBean.setOpenShare(value.isOpenShare());
        }
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    /**
     * The position type as text, the same value as getHighEcpmPoolCacheKey; the two pools are told
     * apart by store, not by key. For example, type 3 gives "3", and 0 is used before any config
     * arrives.
     */
    public String getAdCodeSharePoolCacheKey() {
        return adPositionType + "";
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public String getPosition() {
        return adPositionID;
    }

    /**
     * Common load path for every mode. It fails fast, tries cached ads, and otherwise requests the
     * position config whose callback builds the group.
     */
    private void loadAd() {

        // 如果平台未初始化，走失败回调
        if (!AdSdkLauncher.isInitialized()) {
            if (listener != null) {
                listener.onAdFailed(StringDecryptor.decrypt(""));
            }
            return;
        }

        if (isDestroy()) {
            StringDecryptor.decrypt("");
            return;
        }

        boolean isConfigLoaded = AdConfigManager.getInstance().isConfigLoaded();
        boolean needRequestGlobalConfig = AdCache.isGlobalConfigExpired();
        // A missing or expired global config triggers a single background refresh. The load still
        // continues with whatever config is cached now.
        if (!isConfigLoaded || needRequestGlobalConfig) {
            if (!isConfigLoaded) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            } else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }

            // 如果已经在配置请求中，不再重复请求
            if (!AdConfigManager.getInstance().isRequesting()) {
                AdConfigManager.getInstance().refreshConfig();
            } else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
        }

        GlobalConfigBean globalConfigBean = AdCache.loadGlobalConfig();
        List<String> closePositionList = globalConfigBean != null ? globalConfigBean.closePositionList : null;

        StringDecryptor.decrypt("");
        GlobalConfigBean.listToString(closePositionList);

        // A position listed in the cached global config's close list fails immediately.
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(adPositionID)) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (listener != null) {
                listener.onAdFailed(StringDecryptor.decrypt(""));
            }
            return;
        }

        mShowHelper.reset();

        // Pool mode skips the steps below: it hops to a background executor, then back to the UI
        // thread in startFillHighEcpmPoolMode.
        if (isFillHighEcpmPoolMode()) {
            CommonCachedExecutors.getInstance().execute(() -> startFillHighEcpmPoolMode());
            return;
        }

        // 开始加载广告
        mStartLoadTimeStamp = SystemClock.uptimeMillis();

        // May be null when no config is cached for this position yet. In that case the normal
        // branch skips cache reuse and a config fetch follows.
        PositionConfigBean basicBuildPositionConfigBean = AdCache.loadPositionConfig(adPositionID);
        // 生成本次加载的session
        final String sessionId = AdStatisticsReporter.newSessionId();
        if (isNormalMode()) {
            StatisticsAdBean adPosBean = new StatisticsAdBean();
            adPosBean.setAdPosId(adPositionID);
            adPosBean.setSessionId(sessionId);
            AdStatisticsReporter.reportAdPosId(adPosBean);

            if (basicBuildPositionConfigBean != null) {
                vAdPosId = basicBuildPositionConfigBean.getVAdPosId();
                adPositionType = basicBuildPositionConfigBean.getAdPositionType();
                adPositionTypeName = basicBuildPositionConfigBean.getAdPositionTypeName();

                mShowHelper.fillPositionConfig(basicBuildPositionConfigBean, sessionId);

                cacheKey = getNormalCacheKey();

                // When AdWorkerCache.addWorker returns true, this call ends here without loading.
                if (!TextUtils.isEmpty(vAdPosId)) {
                    boolean addWorkerHashNoRepeat = AdWorkerCache.getInstance().addWorker(vAdPosId, this);
                    if (addWorkerHashNoRepeat) {
                        StringDecryptor.decrypt("");
                        return;
                    } else {
                        StringDecryptor.decrypt("");
                    }
                }
            }

            // Only one load runs at a time. The flag is cleared by setIsHasLoad on any load
            // callback or by the timeout.
            if (!isLoading.compareAndSet(false, true)) {
                // 正在加载中，直接返回
                StringDecryptor.decrypt("");
                return;
            }

            // A loaded, unshown ad is reported again as loaded. That callback runs setIsHasLoad,
            // which clears the isLoading flag set just above.
            if (!allAdLoaderLoadError()) {
                AdLoader succeedLoader = getSucceedLoader();
                if (succeedLoader != null && !succeedLoader.isHasTransferShow()) {
                    StringDecryptor.decrypt("");
                    if (listener != null) {
                        listener.onAdLoaded(); //已有加载成功且未展示的广告，直接回调广告准备完毕
                    }
                    return;
                }
            }

            String adScene = getParams() != null ? getParams().getAdScene() : null;
            mShowHelper.onRequestStart(adScene);
            // 如果可以，尝试取缓存的广告管理器实例
            if (basicBuildPositionConfigBean != null) {

                vAdPosId = basicBuildPositionConfigBean.getVAdPosId();
                adPositionType = basicBuildPositionConfigBean.getAdPositionType();
                adPositionTypeName = basicBuildPositionConfigBean.getAdPositionTypeName();

                // A reused cached loader is wrapped and started immediately. The config is still
                // fetched with a null listener to refresh it.
                AdLoader adLoader = judgmentCacheAdLoaderFromAdPool(basicBuildPositionConfigBean);
                if (adLoader != null) {

                    loadCacheAdLoader(basicBuildPositionConfigBean, adLoader, sessionId);

                    // 拉取广告位配置
                    AdPositionConfigManager.getInstance(mContext)
                            .loadPositionConfig(adProductID, sessionId, adPositionID, null);

                    return;
                }
            }
        }

        // VAdPosId request mode never fetches a config here. Without a host loader nothing is
        // started and no listener callback is made.
        if (isVAdPosIdRequestMode() && basicBuildPositionConfigBean != null) {
            vAdPosId = basicBuildPositionConfigBean.getVAdPosId();
            adPositionType = basicBuildPositionConfigBean.getAdPositionType();
            adPositionTypeName = basicBuildPositionConfigBean.getAdPositionTypeName();
            cacheKey = getNormalCacheKey();
            if (vAdPosIdHostSucceedLoader != null) {
                loadVAdPosIdHostSucceedLoader(basicBuildPositionConfigBean, vAdPosIdHostSucceedLoader);
                StringDecryptor.decrypt("");
            }
            return;
        }

        // Safe push mode reports success without loading when the normal pool already holds an ad
        // for the normal key.
        if (isPushCacheSafeMode()) {
            if (basicBuildPositionConfigBean != null) {

                vAdPosId = basicBuildPositionConfigBean.getVAdPosId();

                String adSaveKey = getNormalCacheKey();

                AdLoader adLoader = AdCachePool2.getLogger().getLoader(adSaveKey);
                if (adLoader != null) {
                    StringDecryptor.decrypt("");

                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    return;
                }
            }
        }

        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // 初始化加载时间
        getCurrentAdWorkerStatisticsAdBean(sessionId).setLoadTime(SystemClock.uptimeMillis());
        AdPositionConfigManager.getInstance(mContext).loadPositionConfig(
                adProductID,
                adPositionID,
                sessionId,
                new SessionConfigListener(AdWorker.this, sessionId));
    }

    /**
     * Feeds the config item supplied by loadFillHighEcpmPool straight into SessionConfigListener
     * instead of fetching one. The session load time is the caller's start time, a missing item
     * fails the load, and an unsuccessful item is reported as error code -1.
     */
    private void startFillHighEcpmPoolMode() {
        ThreadUtils.runInUIThread(() -> {
            if (highEcpmPositionConfigItem != null) {
                String sessionId = AdStatisticsReporter.newSessionId();
                AdStatisticsInfo currentAdWorkerStatisticsInfo = getCurrentAdWorkerStatisticsAdBean(sessionId);
                currentAdWorkerStatisticsInfo.setLoadTime(fillHighEcpmPoolPositionConfigBeanStartRequestTimeMillis);
                if (highEcpmPositionConfigItem.isSuccess()) {
                    new SessionConfigListener(this, sessionId).onSuccess(highEcpmPositionConfigItem);
                } else {
                    new SessionConfigListener(this, sessionId).onFail(-1, highEcpmPositionConfigItem.errorMsg);
                }
            } else {
                if (listener != null) {
                    listener.onAdFailed(StringDecryptor.decrypt(""));
                }
            }
        });
    }

    /**
     * Receives one session's config result. It holds the worker and session id, and both callbacks
     * do nothing once the worker is destroyed.
     */
    private static class SessionConfigListener implements ConfigResultListener {

        private final String sessionId;
        private final AdWorker adWorker;

        public SessionConfigListener(AdWorker adWorker, String sessionId) {
            this.sessionId = sessionId;
            this.adWorker = adWorker;
        }

        @Override
        public void onSuccess(PositionConfigBean configBean) {
            if (adWorker == null || adWorker.isDestroy()) {
                return;
            }

            // These fields come from the fetched config. In loadAd they were only set when a
            // cached config existed.
            adWorker.vAdPosId = configBean.getVAdPosId();
            adWorker.adPositionType = configBean.getAdPositionType();
            adWorker.adPositionTypeName = configBean.getAdPositionTypeName();

            adWorker.mShowHelper.fillPositionConfig(configBean, sessionId);

            // Pool mode keys by position type. Every other mode uses vAdPosId or, when that is
            // empty, the position id.
            if (adWorker.isFillHighEcpmPoolMode()) {
                adWorker.cacheKey = String.valueOf(configBean.getAdPositionType());
            } else {
                adWorker.cacheKey = adWorker.getNormalCacheKey();
            }
            // Repeats loadAd's worker registration and cache reuse with the fetched config. loadAd
            // ran them only when a cached config existed.
            if (adWorker.isNormalMode()) {
                if (!TextUtils.isEmpty(adWorker.getVAdPosId())) {
                    boolean addWorkerHashNoRepeat = AdWorkerCache.getInstance().addWorker(adWorker.getVAdPosId(), adWorker);
                    if (addWorkerHashNoRepeat) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        return;
                    } else {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                    }
                }

                AdLoader adLoader = adWorker.judgmentCacheAdLoaderFromAdPool(configBean);
                if (adLoader != null) {
                    // 广告有缓存，使用缓存广告，不继续往下走流程
                    adWorker.loadCacheAdLoader(configBean, adLoader, sessionId);
                    return;
                }
            }

            if (adWorker.isVAdPosIdRequestMode()) {
                if (adWorker.vAdPosIdHostSucceedLoader != null) {
                    adWorker.loadVAdPosIdHostSucceedLoader(configBean, adWorker.vAdPosIdHostSucceedLoader);
                    StringDecryptor.decrypt("");
                    return;
                }
            }

            if (adWorker.isPushCacheSafeMode()) {
                if (AdCachePool2.getLogger().getLoader(adWorker.cacheKey) != null) {
                    StringDecryptor.decrypt("");

                    if (adWorker.listener != null) {
                        adWorker.listener.onAdLoaded();
                    }
                    return;
                }
            }

            int adPositionType = configBean.getAdPositionType();
            // The stratify wait time comes from the global config for this position type and is
            // reported as stratifyBestWaiting.
            int stgWaiting = AdConfigManager.getInstance().getConfig(adPositionType).overTime;

            AdStatisticsInfo currentAdWorkerStatisticsInfo = adWorker.getCurrentAdWorkerStatisticsAdBean(sessionId);

            long loadTime = currentAdWorkerStatisticsInfo.getLoadTime();

            // An empty config that still carries a strategy id is reported as a config result with
            // code 0. The load then fails on the UI thread with the position name.
            if (configBean.isEmpty() && !TextUtils.isEmpty(configBean.getStgId())) {
                // 广告配置为空并且有策略号，说明是无效的广告单元
                StatisticsAdBean mResultConfigParamsAdPosBean = StatisticsAdBean.makeCommonStatisticsAdBean(configBean);
                mResultConfigParamsAdPosBean.setTargetAdWorkerHashCode(adWorker.hashCode());
                AdStatisticsReporter.applyPositionLimit(mResultConfigParamsAdPosBean, configBean);
                mResultConfigParamsAdPosBean.setSessionId(sessionId);
                mResultConfigParamsAdPosBean.setAdPosId(adWorker.getPosition());

                mResultConfigParamsAdPosBean.setStartRequestTime(SystemClock.uptimeMillis());
                if (adWorker.isFillHighEcpmMode()) {
                    mResultConfigParamsAdPosBean.setStgType(StringDecryptor.decrypt(""));
                } else if (adWorker.isFillHighEcpmPoolMode()) {
                    mResultConfigParamsAdPosBean.setStgType(StringDecryptor.decrypt(""));
                } else {
                    mResultConfigParamsAdPosBean.setStgType(configBean.isCache() ? StringDecryptor.decrypt("")
                            : StringDecryptor.decrypt(""));
                }
                mResultConfigParamsAdPosBean.setUseLocalStg(configBean.isCache());

                if (adWorker.isFillHighEcpmPoolMode()) {
                    mResultConfigParamsAdPosBean.setFinishRequestTime(adWorker.fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis);
                } else {
                    mResultConfigParamsAdPosBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }

                mResultConfigParamsAdPosBean.setConfigResultCode(0);

                mResultConfigParamsAdPosBean.setStratifyBestWaiting(stgWaiting);
                mResultConfigParamsAdPosBean.setLoadMode(adWorker.getLoadMode());
                if (adWorker.params != null) {
                    mResultConfigParamsAdPosBean.setEventDataJsonObject(adWorker.params.getEventDataJsonObject());
                }

                AdStatisticsReporter.reportConfigResult(mResultConfigParamsAdPosBean);

                StringDecryptor.decrypt("");

                ThreadUtils.runInUIThread(() -> {
                    adWorker.appendDebugMessage(configBean.getAdPosName());
                    if (adWorker.listener != null) {
                        adWorker.listener.onAdFailed(configBean.getAdPosName() + StringDecryptor.decrypt(""));
                    }
                });
                return;
            }

            long currentTimeMillis = SystemClock.uptimeMillis();
            // Marks the point from which uploadAdUnitRequestEvent measures take.
            currentAdWorkerStatisticsInfo.setShowTime(currentTimeMillis);

            StatisticsAdBean statisticsAdBean = StatisticsAdBean.makeCommonStatisticsAdBean(configBean);
            statisticsAdBean.setSessionId(sessionId);
            statisticsAdBean.setAdPosId(adWorker.getPosition());

            statisticsAdBean.setStartRequestTime(currentTimeMillis);
            if (adWorker.isFillHighEcpmMode()) {
                statisticsAdBean.setStgType(StringDecryptor.decrypt(""));
            } else if (adWorker.isFillHighEcpmPoolMode()) {
                statisticsAdBean.setStgType(StringDecryptor.decrypt(""));
            } else {
                statisticsAdBean.setStgType(configBean.isCache() ? StringDecryptor.decrypt("")
                        : StringDecryptor.decrypt(""));
            }
            long stratifyBestWaiting = stgWaiting;
            statisticsAdBean.setStratifyBestWaiting(stratifyBestWaiting);
            statisticsAdBean.setUseLocalStg(configBean.isCache());

            ArrayList<PositionConfigBean.PositionConfigItem> adConfig = configBean.getAdConfig();
            if (adConfig != null && adConfig.size() > 0) {
                // Priority is taken from the last config item, for example the third of three.
                statisticsAdBean.setPriority(String.valueOf(adConfig.get(adConfig.size() - 1).getPriorityS()));
            }

            statisticsAdBean.setLoadMode(adWorker.getLoadMode());
            if (adWorker.params != null) {
                statisticsAdBean.setEventDataJsonObject(adWorker.params.getEventDataJsonObject());
            }

            AdStatisticsReporter.applyPositionLimit(statisticsAdBean, configBean);

            currentAdWorkerStatisticsInfo.setAdBean(statisticsAdBean);

            // 此处独立出来一个 StatisticsAdBean 进行单独的上报
            StatisticsAdBean mResultConfigParamsAdPosBean = StatisticsAdBean.makeCommonStatisticsAdBean(configBean);
            AdStatisticsReporter.applyPositionLimit(mResultConfigParamsAdPosBean, configBean);
            mResultConfigParamsAdPosBean.setSessionId(sessionId);
            mResultConfigParamsAdPosBean.setTargetAdWorkerHashCode(adWorker.hashCode());
            mResultConfigParamsAdPosBean.setAdPosId(adWorker.getPosition());
            mResultConfigParamsAdPosBean.setStartRequestTime(loadTime);
            if (adWorker.isFillHighEcpmMode()) {
                mResultConfigParamsAdPosBean.setStgType(StringDecryptor.decrypt(""));
            } else if (adWorker.isFillHighEcpmPoolMode()) {
                mResultConfigParamsAdPosBean.setStgType(StringDecryptor.decrypt(""));
            } else {
                mResultConfigParamsAdPosBean.setStgType(configBean.isCache() ? StringDecryptor.decrypt("")
                        : StringDecryptor.decrypt(""));
            }
            mResultConfigParamsAdPosBean.setUseLocalStg(configBean.isCache());

            if (adWorker.isFillHighEcpmPoolMode()) {
                mResultConfigParamsAdPosBean.setFinishRequestTime(adWorker.fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis);
            } else {
                mResultConfigParamsAdPosBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }

            mResultConfigParamsAdPosBean.setConfigResultCode(0);

            mResultConfigParamsAdPosBean.setStratifyBestWaiting(stratifyBestWaiting);
            mResultConfigParamsAdPosBean.setLoadMode(adWorker.getLoadMode());
            if (adWorker.params != null) {
                mResultConfigParamsAdPosBean.setEventDataJsonObject(adWorker.params.getEventDataJsonObject());
            }
            AdStatisticsReporter.reportConfigResult(mResultConfigParamsAdPosBean);

            adWorker.appendDebugMessage(StringDecryptor.decrypt("") + adWorker.adProductID);
            adWorker.appendDebugMessage(StringDecryptor.decrypt("") + adWorker.getPosition());
            adWorker.appendDebugMessage(StringDecryptor.decrypt("") + configBean.getCpAdPosId());
            adWorker.appendDebugMessage(StringDecryptor.decrypt("") + configBean.getVAdPosId());
            adWorker.appendDebugMessage(StringDecryptor.decrypt("") + configBean.getAdPosName());
            adWorker.appendDebugMessage(StringDecryptor.decrypt("") + configBean.getStgId());

            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            configBean.getVAdPosId();

            adWorker.build(sessionId, configBean);

            // No group was built. Fill high ecpm mode uploads the unit event first so the attempt
            // is still recorded, then the listener fails with the product and position ids.
            if (adWorker.adLoaderStratifyGroup == null) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                ThreadUtils.runInUIThread(() -> {
                    if (adWorker.isFillHighEcpmMode()) {
                        adWorker.getAdWorkerLog();
                        StringDecryptor.decrypt("");
                        adWorker.uploadAdUnitRequestEvent(sessionId);
                    }
                    if (adWorker.listener != null) {
                        AdListenerWrapper adListener = adWorker.listener;
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecryptor.decrypt(""));
                        StringHelper.appendPair(builder, adWorker.adProductID, "wo+637+a36C10pC+f3zZj6I=");
                        adListener.onAdFailed(builder.append(adWorker.adPositionID)
                                .append(StringDecryptor.decrypt(""))
                                .toString());
                    }
                });
                return;
            }

            adWorker.initUnitRequestType(sessionId);
            StringDecryptor.decrypt("");

            // Reset before starting so that a callback from this load, and not an earlier one, is
            // what cancels the timeout.
            adWorker.hasDealCallBack = false;
            adWorker.adLoaderStratifyGroup.startLoad();
            int adLoaderStratifyGroupCount = adWorker.getAdLoaderStratifyGroupCount();
            // 超时定时器：分层等待时间 x 分层数量

            adWorker.maxWaitingTimeTriggerHandler.removeCallbacksAndMessages(null);
            // The timeout is the group's start time multiplied by the chain length. For example,
            // 3000 with 2 groups gives 6000 ms, and any timer from a previous load is dropped
            // first.
            adWorker.maxWaitingTimeTriggerHandler.postDelayed(adWorker::maxWaitingTimeTrigger, adWorker.adLoaderStratifyGroup.getStartTime() * adLoaderStratifyGroupCount);

        }

        @Override
        public void onFail(int errorCode, String errorMsg) {
            if (adWorker == null || adWorker.isDestroy()) {
                return;
            }
            AdStatisticsInfo currentAdWorkerStatisticsInfo = adWorker.getCurrentAdWorkerStatisticsAdBean(sessionId);
            long loadTime = currentAdWorkerStatisticsInfo.getLoadTime();
            if (errorCode == -2) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            } else {
                StringDecryptor.decrypt("");
            }
            SystemClock.uptimeMillis();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StatisticsAdBean mResultConfigParamsAdPosBean = new StatisticsAdBean();
            mResultConfigParamsAdPosBean.setTargetAdWorkerHashCode(adWorker.hashCode());
            mResultConfigParamsAdPosBean.setSessionId(sessionId);
            mResultConfigParamsAdPosBean.setAdPosId(adWorker.getPosition());
            mResultConfigParamsAdPosBean.setStartRequestTime(loadTime);
            if (adWorker.isFillHighEcpmPoolMode()) {
                mResultConfigParamsAdPosBean.setFinishRequestTime(adWorker.fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis);
            } else {
                mResultConfigParamsAdPosBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            if (adWorker.isFillHighEcpmMode()) {
                mResultConfigParamsAdPosBean.setStgType(StringDecryptor.decrypt(""));
            } else if (adWorker.isFillHighEcpmPoolMode()) {
                mResultConfigParamsAdPosBean.setStgType(StringDecryptor.decrypt(""));
            } else {
                mResultConfigParamsAdPosBean.setStgType(StringDecryptor.decrypt(""));
            }
            mResultConfigParamsAdPosBean.setConfigResultCode(errorCode);
            mResultConfigParamsAdPosBean.setConfigResultMessage(errorMsg);

            mResultConfigParamsAdPosBean.setLoadMode(adWorker.getLoadMode());
            if (adWorker.params != null) {
                mResultConfigParamsAdPosBean.setEventDataJsonObject(adWorker.params.getEventDataJsonObject());
            }
            AdStatisticsReporter.reportConfigResult(mResultConfigParamsAdPosBean);

            // 广告策略配置失败，上报失败结果
            StatisticsReporter.getInstance(adWorker.mContext).reportAdResult(3, adWorker.getPosition(), "", "", errorMsg);
            ThreadUtils.runInUIThread(() -> {
                adWorker.appendDebugMessage(errorMsg);
                if (adWorker.listener != null) {
                    adWorker.listener.onAdFailed(errorMsg);
                }
            });
        }
    }

    public void show(Activity activity, int slotIndex) {
        show(activity, slotIndex, null);
    }

    public void show(Activity activity, AdWorkerParams params) {
        show(activity, -1, params);
    }

    public void show(Activity activity) {
        show(activity, -1, null);
    }

    /**
     * New params replace the worker's synchronously before the post. Showing then runs on the UI
     * thread and does nothing if the worker is destroyed or no group exists.
     */
    public void show(Activity activity, int slotIndex, AdWorkerParams adWorkerParams) {
        if (adWorkerParams != null) this.params = adWorkerParams;
        ThreadUtils.runInUIThread(() -> {
            if (isDestroy()) {
                return;
            }

            if (adLoaderStratifyGroup == null) {
                return;
            }
            // 已经触发展示
            mShowHelper.trackRequest(AdWorker.this, adPositionID, adLoaderStratifyGroup.getAdCode());

            AdStatisticsReporter.reportKeyValue(adPositionID, adLoaderStratifyGroup.getAdCode());

            adLoaderStratifyGroup.showAd(activity, slotIndex);

        });
    }

    /**
     * 最大等待时间触发事件
     */
    private void maxWaitingTimeTrigger() {
        isLoading.compareAndSet(true, false);
        if (!hasDealCallBack) {
            AdWorkerCache.getInstance().notifyAdFailed(this);
        }
    }

    /**
     * Wraps a cached loader in a single-loader ShowStratifyGroup for this session and starts it,
     * so the result arrives through the normal listener. The retry count is 0 for priority 0 and 1
     * otherwise.
     */
    private void loadCacheAdLoader(PositionConfigBean positionConfigBean, AdLoader value, String sessionId) {

        AdLoadConfig adGroupConfig = new AdLoadConfig();
        adGroupConfig.setWorker(this);
        adGroupConfig.setPlacementId(adPositionID);
        adGroupConfig.setListener(listener);
        adGroupConfig.setContext(mContext);
        adGroupConfig.setParams(params);
        adGroupConfig.setTag(positionConfigBean.getStgId());
        adGroupConfig.setSlotIndex(positionConfigBean.getAdPositionType());
        adGroupConfig.setScene(sessionId);
        adGroupConfig.setRetryCount(value.getPriorityS() == 0 ? 0 : 1);

        AdWorker cacheAdWorker = value.getTargetWorker();

        // Marks the loader's originating worker as in cache mode. Pool-mode loaders receive this
        // position's module and position metadata, while non-fill loaders get a strategy type
        // chosen by whether the config is a local cache.
        if (cacheAdWorker != null) {

            cacheAdWorker.isCacheMode = true;

            if (cacheAdWorker.isFillHighEcpmMode() || cacheAdWorker.isFillHighEcpmPoolMode()) {
                if (cacheAdWorker.isFillHighEcpmPoolMode()) {
                    value.getStatisticsAdBean().setAdModule(positionConfigBean.getModuleId());
                    value.getStatisticsAdBean().setAdModuleName(positionConfigBean.getModuleName());
                    value.getStatisticsAdBean().setAdPosName(positionConfigBean.getAdPosName());
                    value.getStatisticsAdBean().setAdPositionType(positionConfigBean.getAdPositionType());
                    value.getStatisticsAdBean().setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
                }
            } else {
                if (positionConfigBean.isLocalCacheConfig()) {
                    // 本地缓存配置
                    value.getStatisticsAdBean().setStgType(StringDecryptor.decrypt(""));
                } else {
                    value.getStatisticsAdBean().setStgType(StringDecryptor.decrypt(""));
                }
            }

        }

        adLoaderStratifyGroup = ShowStratifyGroup.create(adGroupConfig, value);
        isCacheMode = true;
        appendDebugMessage(StringDecryptor.decrypt("") + value.getSource().getSourceType());
        appendDebugMessage(StringDecryptor.decrypt("") + value.getPriorityS());
        appendDebugMessage(StringDecryptor.decrypt("") + value.getWeightL());
        appendDebugMessage(StringDecryptor.decrypt(""));
        appendDebugMessage(StringDecryptor.decrypt("") + value.getPositionId());

        // Marks the tracker finished before startLoad, because no config fetch follows for this
        // path.
        mShowHelper.markFinished();

        adLoaderStratifyGroup.startLoad();
    }

    /**
     * 使用主广告位加载成功的loader进行加载
     *
     * @param positionConfigBean
     * @param value
     */
    private void loadVAdPosIdHostSucceedLoader(PositionConfigBean positionConfigBean, AdLoader value) {

        AdLoadConfig adGroupConfig = new AdLoadConfig();
        adGroupConfig.setWorker(this);
        adGroupConfig.setPlacementId(adPositionID);
        adGroupConfig.setListener(listener);
        adGroupConfig.setContext(mContext);
        adGroupConfig.setParams(params);
        adGroupConfig.setTag(positionConfigBean.getStgId());
        adGroupConfig.setSlotIndex(positionConfigBean.getAdPositionType());
        adGroupConfig.setRetryCount(value.getPriorityS() == 0 ? 0 : 1);
        adGroupConfig.setScene(value.getSessionId());
        adLoaderStratifyGroup = ShowStratifyGroup.create(adGroupConfig, value);

        appendDebugMessage(StringDecryptor.decrypt("") + value.getSource().getSourceType());
        appendDebugMessage(StringDecryptor.decrypt("") + value.getPriorityS());
        appendDebugMessage(StringDecryptor.decrypt("") + value.getWeightL());
        appendDebugMessage(StringDecryptor.decrypt(""));
        appendDebugMessage(StringDecryptor.decrypt("") + value.getPositionId());

        adLoaderStratifyGroup.startLoad();
    }

    private void onAdFailAndCallMShow(ErrorInfo errorInfo) {
        ThreadUtils.runInUIThread(() -> mShowHelper.onAdFailed(AdWorker.this, getSucceedLoader(), errorInfo));
    }

    /**
     * 判断是否无论何种广告，都处于加载失败状态，也包括没有加载的
     *
     * @return 是否都处于加载失败状态
     */
    public boolean allAdLoaderLoadError() {
        AdLoaderStratifyGroup ecpmGroup = this.adLoaderStratifyGroup;
        if (ecpmGroup == null) {
            return true;
        }
        AdLoaderStratifyGroup loaderStrategy = ecpmGroup;
        while (loaderStrategy != null) {
            if (!loaderStrategy.allLoadedAndFailed()) {
                return false;
            }
            loaderStrategy = loaderStrategy.getParentGroup();
        }
        return true;
    }

    /**
     * 获取当前加载结束的广告管理器实例
     *
     * @return 广告管理器实例
     */
    public AdLoader getSucceedLoader() {
        if (adLoaderStratifyGroup != null) {
            return adLoaderStratifyGroup.takeLoader();
        } else {
            return null;
        }
    }

    /**
     * Compares identity with the group's obtainLoader(false) result. It is false whenever either
     * side is missing.
     */
    public boolean isSuccessLoader(AdLoader adLoader) {
        if (adLoaderStratifyGroup != null) {
            AdLoader succeedLoader = adLoaderStratifyGroup.obtainLoader(false);
            return succeedLoader != null && succeedLoader == adLoader;
        }
        return false;
    }

    /**
     * 销毁广告实例
     *
     * @param adLoader
     */
    private void destroyAdLoader(AdLoader adLoader) {
        if (adLoader == null) {
            return;
        }
        adLoader.getParentAdLoaderStratifyGroup();
        adLoader.destroy();
    }

    /**
     * 请求广告回调了，不用设置超时处理
     */
    private void setIsHasLoad() {
        maxWaitingTimeTriggerHandler.removeCallbacksAndMessages(null);
        isLoading.compareAndSet(true, false);
        hasDealCallBack = true;
    }

    public boolean isFillHighEcpmMode() {
        return hasLoadMode(LOAD_MODE_FILL_HIGH_ECPM);
    }

    public boolean isFillHighEcpmPoolMode() {
        return hasLoadMode(LOAD_MODE_FILL_HIGH_ECPM_POOL);
    }

    /**
     * 返回当前的模式是否为 填充vAdPos缓存池模式
     *
     * @return
     */
    public boolean isFillVAdPosIdCacheMode() {
        return hasLoadMode(LOAD_MODE_FILL_VAD_POS_ID_CACHE);
    }

    public boolean isPushCacheSafeMode() {
        return hasLoadMode(LOAD_MODE_PUSH_CACHE_SAFE_MODE);
    }

    public boolean isStartPreLoadMode() {
        return hasLoadMode(LOAD_MODE_START_PRE_LOAD_MODE);
    }

    public boolean isPreloadAfterImpressionMode() {
        return hasLoadMode(LOAD_MODE_PRELOAD_AFTER_IMPRESSION_MODE);
    }

    public boolean isCacheMode() {
        return isCacheMode;
    }

    public boolean isCacheHighEcpmMode() {
        return hasLoadMode(LOAD_MODE_FILL_HIGH_ECPM);
    }

    /**
     * 返回当前的模式是否为 VAdPosId请求模式
     *
     * @return
     */
    public boolean isVAdPosIdRequestMode() {
        return hasLoadMode(LOAD_VAD_POS_ID_REQUEST);
    }

    /**
     * 返回当前的模式是否为 VAdPosId作为host的请求模式
     *
     * @return
     */
    public boolean isLoadVAdPosIdHostRequest() {
        return hasLoadMode(LOAD_MODE_VAD_POS_ID_HOST_REQUEST);
    }

    /**
     * 返回当前的模式是否为 普通模式
     *
     * @return
     */
    public boolean isNormalMode() {
        return hasLoadMode(LOAD_MODE_NORMAL);
    }

    public boolean isPushCacheMode() {
        return hasLoadMode(LOAD_MODE_PUSH_CACHE_MODE);
    }

    public boolean isDestroy() {
        return mIsDestroy.get();
    }

    /**
     * 移除当前的模式
     */
    private void removeLoadMode(int mode) {
        this.loadMode = this.loadMode & (~mode);
    }

    /**
     * 判断是否包含指定的模式
     */
    private boolean hasLoadMode(int mode) {
        return ((this.loadMode & mode) == mode);
    }

    /**
     * 重置当前的模式
     */
    private void resetLoadMode() {
        this.loadMode = 0;
    }

    /**
     * Binary text of the flags. For example, loadPushCacheCheckCacheEmptyAutoPush gives 0x202,
     * which is "1000000010".
     */
    public String getLoadMode() {
        return Integer.toBinaryString(this.loadMode);
    }

    /**
     * 普通模式加载广告
     */
    public void load() {
        String log = this + StringDecryptor.decrypt("");

        resetLoadMode();
        addLoadMode(LOAD_MODE_NORMAL);
        loadAd();
    }

    /**
     * 填充高价广告的加载模式
     *
     * @param adLoader 可用的填充广告信息
     */
    public void loadFillHighEcpm(com.xm.ark.adcore.core.bean.ProductInfo adLoader) {
        resetLoadMode();
        addLoadMode(LOAD_MODE_FILL_HIGH_ECPM);
        this.fillHighEcpmCacheAdLoader = adLoader;
        loadAd();
    }

    /**
     * Stores the supplied config and request times before loadAd, which hands them to
     * startFillHighEcpmPoolMode.
     */
    public void loadFillHighEcpmPool(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem,
                                     long startRequestTime, long finishRequestTime) {
        resetLoadMode();
        addLoadMode(LOAD_MODE_FILL_HIGH_ECPM_POOL);
        this.highEcpmPositionConfigItem = highEcpmPositionConfigItem;
        this.fillHighEcpmPoolPositionConfigBeanStartRequestTimeMillis = startRequestTime;
        this.fillHighEcpmPoolPositionConfigBeanFinishRequestTimeMillis = finishRequestTime;
        loadAd();
    }

    public void loadPushCache() {
        resetLoadMode();
        addLoadMode(LOAD_MODE_PUSH_CACHE_MODE);
        loadAd();
    }

    /**
     * 使用主广告位加载成功的广告实例进行加载
     *
     * @param adLoader 主广告位的广告实例
     */
    public void loadVAdPosIdRequest(AdLoader adLoader) {
        // Stores the host loader before loadAd so the VAdPosId branch can wrap it.
        resetLoadMode();
        addLoadMode(LOAD_VAD_POS_ID_REQUEST);
        vAdPosIdHostSucceedLoader = adLoader;
        loadAd();
    }

    public void loadFillVADPosIdCache() {
        resetLoadMode();
        addLoadMode(LOAD_MODE_FILL_VAD_POS_ID_CACHE);
        loadAd();
    }

    /**
     * Combines after-impression and VAdPosId fill flags, which gives preload type 2.
     */
    public void loadFillVADPosIdCacheEmptyAutoPush() {
        resetLoadMode();
        addLoadMode(LOAD_MODE_PRELOAD_AFTER_IMPRESSION_MODE);
        addLoadMode(LOAD_MODE_FILL_VAD_POS_ID_CACHE);
        loadAd();
    }

    /**
     * Combines start-preload and VAdPosId fill flags, which gives preload type 1.
     */
    public void loadFillVADPosIdCacheForStartPreLoad() {
        resetLoadMode();
        addLoadMode(LOAD_MODE_START_PRE_LOAD_MODE);
        addLoadMode(LOAD_MODE_FILL_VAD_POS_ID_CACHE);
        loadAd();
    }

    @Keep
    public void loadPushCacheSafe() {
        resetLoadMode();
        addLoadMode(LOAD_MODE_PUSH_CACHE_MODE);
        addLoadMode(LOAD_MODE_PUSH_CACHE_SAFE_MODE);
        loadAd();
    }

    public void loadPushCacheCheckCacheEmptyAutoPush() {
        resetLoadMode();
        addLoadMode(LOAD_MODE_PRELOAD_AFTER_IMPRESSION_MODE);
        addLoadMode(LOAD_MODE_PUSH_CACHE_MODE);
        loadAd();
    }

    public void loadPushCacheForStartPreLoad() {
        resetLoadMode();
        addLoadMode(LOAD_MODE_START_PRE_LOAD_MODE);
        addLoadMode(LOAD_MODE_PUSH_CACHE_MODE);
        loadAd();
    }

    public AdPriceInfo getAdInfo() {
        AdLoader loader = getSucceedLoader();
        AdPriceInfo adInfo = null;
        if (loader != null) {
            adInfo = loader.getAdInfo();
        }
        return adInfo;
    }

    /**
     * Null until loadFillHighEcpmPool has supplied a config item.
     */
    public Double getBidLimitEcpmWhenFillHighEcpmPoolMode() {
        if (highEcpmPositionConfigItem == null) {
            return null;
        }
        return highEcpmPositionConfigItem.bidLimitEcpm;
    }

    public Double getLowestEcmp() {
        if (fillHighEcpmCacheAdLoader != null) {
            return fillHighEcpmCacheAdLoader.getPrice();
        }
        return null;
    }

    /**
     * Records nothing outside debug mode. In debug mode it appends a line and returns the whole
     * log so far.
     */
    public String appendDebugMessage(String message) {
        if (!AdSdkLauncher.isDebugMode()) {
            return StringDecryptor.decrypt("");
        }
        if (debugMessage == null) {
            debugMessage = new StringBuilder("");
        }
        debugMessage.append(message);
        debugMessage.append("\n");
        return debugMessage.toString();
    }

    public String getDebugMessage() {
        if (debugMessage == null) {
            debugMessage = new StringBuilder("");
        }
        return debugMessage.toString();
    }

    /**
     * For example, an empty vAdPosId falls back to adPositionID.
     */
    public String getNormalCacheKey() {
        return TextUtils.isEmpty(vAdPosId) ? adPositionID : vAdPosId;
    }

    public String getHighEcpmPoolCacheKey() {
        return adPositionType + "";
    }

    static AdStatsTracker getStatsTracker(AdWorker worker) {
        return worker.mShowHelper;
    }

    /**
     * 广告展示后上报本次请求的统计
     */
    static final class AdWorkerHandle implements Runnable {
        final AdWorker worker;

        AdWorkerHandle(AdWorker worker) {
            this.worker = worker;
        }

        @Override
        public void run() {
            new AdWorkerTask(this).run();
        }
    }
}
