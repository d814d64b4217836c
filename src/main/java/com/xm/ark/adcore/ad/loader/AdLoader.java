/*
 * Base class for one ad-source loader in a chain. It turns the source SDK's callbacks, which
 * arrive through the inner AdListenerWrapper, into statistics reports, status flags and notices to
 * the parent stratify group. A load runs load, then checkAndInit, then the subclass's
 * loadAfterInit, with a main-looper timeout of bestWaiting ms behind it; success arrives in the
 * wrapper's onAdLoaded, while a skipped, timed-out or failed attempt ends in loadNext, which posts
 * a LoaderFailTask for the parent group. Two separate bit sets hold state: loadingStatus for
 * bidding progress and mode for how the instance was obtained (cache, pools, VAD request). toCache
 * strips caller-bound fields so the instance can wait in a pool, toEntity rebinds it to a new
 * caller, and show displays a loaded instance once, removes it from its pool and may trigger a
 * cache refill.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.controller.AdConfigConverter;
import com.xm.ark.adcore.ad.data.AdPriceInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool2;
import com.xm.ark.adcore.ad.loader.cache.AdLoaderPoolCache;
import com.xm.ark.adcore.ad.loader.cache.StatisticsBeanCache;
import com.xm.ark.adcore.ad.loader.manager.CachePoolRemoveOperatorFactory;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.ad.view.NativeInteractionView2;
import com.xm.ark.adcore.ad.view.style.BaseFeedRender;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdLayFactory;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.IAdListenerProxy;
import com.xm.ark.adcore.core.QueryBuilder2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.Placeholder;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdLoaderManager;
import unnamed.AdRecord;
import unnamed.AdStatisticsReporter;
import unnamed.EventTracker;
import unnamed.InstallTrackManager;
import unnamed.PluginDispatcher;
import unnamed.StringHelper;

/**
 * 把 SourceListener 的事件回调消化成 IAdListener(外部接口) 统一回调出去
 */
public abstract class AdLoader extends LifeCycleLoader {
    /**
     * Log tag; setParentAdLoaderStratifyGroup replaces it with the group's log prefix joined with
     * the source type, and show passes it to the cache-pool remove operator.
     */
    public String AD_LOG_TAG = StringDecryptor.decrypt("");

    //状态, 按位组合
    protected static final int STATUS_NONE = 0x1;
    /**
     * S2S 已获取到价格
     */
    protected static final int BIDDING_STATUS_S2S_GET_PRICE_SUCCESS = 0x2;
    /**
     * S2S 已获取到广告
     */
    protected static final int BIDDING_STATUS_S2S_HAS_LOAD_AD = 0x20;
    /**
     * S2S 未获取到广告
     */
    protected static final int BIDDING_STATUS_S2S_HAS_LOAD_NO_AD = 0x10;
    /**
     * 竞价获胜
     */
    protected static final int BIDDING_STATUS_SUCCESS = 0x4;
    /**
     * 竞价失败
     */
    protected static final int BIDDING_STATUS_LOSS = 0x8;

    /**
     * 竞价模式的 property 值
     */
    protected static final int PROPERTY_IS_BIDDING_MODE = 5;
    /**
     * 多层瀑布流模式的 property 值
     */
    protected static final int PROPERTY_IS_MULTILEVEL_MODE = 2;

    /**
     * 加载模式, 正常加载
     */
    private static final int MODE_NORMAL = 0x1;
    /**
     * 加载模式, 缓存
     */
    private static final int MODE_CACHE = 0x2;
    /**
     * 加载模式, VAD 广告位请求
     */
    private static final int MODE_VAD_POS_ID_REQUEST = 0x4;
    /**
     * 加载模式, 从高Ecpm队列池中加载的广告
     */
    private static final int MODE_HIGH_ECPM_POOL_CACHE = 0x8;
    /**
     * 加载模式, 从广告源共享缓存池中获取
     */
    private static final int MODE_AD_CODE_SHARE_POOL_CACHE = 0X10;
    /**
     * 请求次数阈值, 达到此值不再请求
     */
    private static final int ERROR_THRESHOLD = 1;
    /**
     * Fallback code used by loadFailStat and showFailStat when the error text carries no code that
     * parses as an integer; the positive 5xx values below are this SDK's own failure codes.
     */
    public static final int FAILED_DEFAULT = -500;
    /**
     * Sent to EventTracker by the timeout task posted in load when the source returns no result
     * within bestWaiting ms.
     */
    public static final int FAILED_AD_SOURCE_LOADING_TIMEOUT = 500;
    public static final int FAILED_NOT_CONFIGURED_SOURCE_ID = 501;
    public static final int FAILED_NOT_SOURCE_SDK = 502;
    /**
     * Code passed to onAdShowFailed by show when the instance was already shown or never loaded
     * and no parent group can take the show over.
     */
    public static final int FAILED_AD_HAS_SHOW = 503;
    public static final int GDT_S2S_GET_TOKEN_FAILED = 504;
    public static final int GDT_S2S_BIDDING_FAILED = 505;
    public static final int FAIL_ALL_AD_LOAD_FAIL = 509;
    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506;
    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507;
    public static final int SCENEAD_AD_NOT_SUPPORT_PRE_LOAD = 508;
    public static final int SCENEAD_AD_NOT_SUPPORT_LOADSHOW_DIFF_ACTIVITY = 509;
    /**
     * Main-looper handler that carries both the load timeout posted in load and the AdTimeoutTask
     * posted by startCountTime; resetLoadAdTimeOutHandler clears everything on it at once, so
     * cancelling one cancels the other too.
     */
    private final Handler timeOutHandler;
    protected Context context;
    /**
     * Timeout in milliseconds for one load attempt, taken from the position config and passed
     * straight to postDelayed; a value of 0 makes the timeout run on the next main-loop pass.
     */
    @Keep
    protected long bestWaiting;
    protected Application application;
    protected String sceneAdId;
    /**
     * Bidding progress flags, changed only through addLoadMode and removeLoadMode. It starts at
     * STATUS_NONE (0x1), so getLoadMode on a fresh loader gives "1", and after an S2S price
     * arrives it gives "11" (0x1 | 0x2 = 0x3).
     */
    protected int loadingStatus = STATUS_NONE;
    //广告源
    private AdSource source;
    /**
     * Render style. show may swap in a caller-given style for one call and restores the previous
     * value afterwards, while fixCacheAdStyle overwrites it for good with the style configured for
     * the showing cache worker's position.
     */
    protected int adStyle;

    /**
     * 业务方传的值
     **/
    protected AdWorkerParams params;
    protected int adType;
    protected String productADId;
    /**
     * How this instance was obtained, kept apart from loadingStatus. It starts at 0, so a fresh
     * loader matches no mode; setHighEcpmPoolCache and setAdCodeSharePoolCache each clear the
     * other pool bit before setting their own, so these two setters never leave both pool bits on.
     */
    private int mode = 0;
    protected String vAdPosId;
    /**
     * Passed to NativeInteractionView2 in renderNativeInteraction as its error-click rate.
     */
    private int errorClickRate;
    /**
     * Screen-ad countdown from the config, used as the total countdown time of the interaction
     * view.
     */
    private int maxCountDownTime;
    /**
     * Full configured ad id; the constructor splits it into portionId and portionId2 through
     * getConfigAdIds, and it is the position id in every tracker and UROI report.
     */
    protected String positionId;
    protected int positionType;
    protected String portionId; //配置广告位 id 拆分后的第一段
    protected String portionId2; //配置广告位 id 拆分后的第二段
    /**
     * 广告事件回调
     */
    public IAdListener adListener;

    /**
     * Group that owns this loader. It receives success through onLoaderSucceed or
     * AdLoadResultReporter and failure through LoaderFailTask; toCache sets it to null, so a
     * cached instance reports to no group until a caller adopts it.
     */
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;

    /**
     * 业务方层级容器中的索引顺序id
     */
    private int mCurrentIndex;
    /**
     * 是否处理过前置后备数据
     */
    private boolean parentHasProcess;
    /**
     * 缓存引用数量
     */
    private int cacheQuoteCount;
    /**
     * 当前广告源实际 ecpm
     */
    protected Double curADSourceEcpmPrice;

    protected long cacheTime;
    /**
     * Native creative filled by subclasses. Its listener is set to a new wrapper in toEntity and
     * cleared in destroy, disconnect and toCache so creative events stop reaching an old caller;
     * renderNativeView and the statistics helpers read titles and images from it.
     */
    protected NativeAd<?> nativeAdData;

    protected boolean hasCallBackADLoadORADFailed;

    /**
     * 填充标记是否处理
     */
    private boolean hasCallLoadFailStat;
    /**
     * Guard that lets showFailStat report only once per instance.
     */
    private boolean hadShowFailStat;

    /**
     * 是否有回调加载下一级
     */
    private boolean hadCallLoadNext;
    /**
     * Set by the first show of a loaded instance; any later show is forwarded to the parent group
     * or fails with FAILED_AD_HAS_SHOW.
     */
    private boolean hasTransferShow;

    /**
     * Request session id given by the caller. It keys the target worker's unit request counts,
     * EventTracker reports and the bid record notice, and differs from mSessionId, which each
     * loader generates for itself.
     */
    private String sessionId;
    /**
     * Defaults to 30 and is only stored and returned here; the reader of getCacheExpireTime
     * decides its unit.
     */
    private int cacheExpireTime = 30;

    /**
     * compareAndSet flips this once, so only the first destroy call walks on to nextLoader; later
     * calls still clear fields but don't recurse, which also stops the walk from looping if the
     * chain ever points back.
     */
    protected AtomicBoolean isDestroy = new AtomicBoolean(false);

    /**
     * 填充请求次数
     */
    private int tryLoadCount = 0;
    /**
     * Set only in the wrapper's onAdLoaded; getSucceedLoader, getSucceedLoaderConsiderS2S and show
     * all branch on it.
     */
    protected boolean loadSucceed;
    /**
     * Next loader in the chain; destroy cascades to it and the getSucceedLoader methods recurse
     * through it.
     */
    private AdLoader nextLoader;
    private AdLoader preLoader;

    /**
     * 是否点击广告了
     */
    protected boolean mIsClick;
    /**
     * 是否关闭广告
     */
    protected boolean mIsClose;
    /**
     * 是否已有加载结果
     */
    protected boolean mHasLoadResult;
    /**
     * 是否已通知过显示事件回调
     */
    protected boolean mIsNotifyShowEvent;
    /**
     * Dialog created by renderNativeInteraction; dismissed on the interaction view's close and
     * again in destroy.
     */
    protected NativeInteractionDialog mNativeInteractionDialog;

    /**
     * 原生的方式调用 activity 的 show 时需要用这个值传递进来进行真实的渲染
     */
    private int mSpecifyAdStyle = -1;
    /**
     * Worker that requested this ad. When it is null, click detail, close, reward, reward-verify
     * and impression-detail reports are skipped, and show does no cache-pool removal.
     */
    @Nullable
    private AdWorker mTargetWorker;
    /**
     * Random UUID per loader, used as the event id of every UROI report (request, fill, show,
     * click) so those events can be tied to one loader.
     */
    private String mCsjCallbackId;
    /**
     * Filled lazily by the version getters from AdConfigLoader when the source reports no version
     * itself.
     */
    private AdConfigLoader.BuildVersionInfo mVersionInfo;
    /**
     * Muted setting from the position config, exposed to subclasses as a protected field.
     */
    protected final int mutedConfig;
    /**
     * Passed to BaseFeedRender.setShakeEnable in renderNativeView.
     */
    private final boolean enableShakeViewNRender;
    /**
     * Worker that is showing this instance out of a cache, set by toEntity. Wherever both are
     * checked it is preferred over mTargetWorker: statistics ids, impression preparation bean,
     * before-show time and cache refill.
     */
    private AdWorker showCacheAdWorker;
    /**
     * 是否允许放入共享缓存池
     */
    protected boolean enablePutSharePool;
    /**
     * Request object passed to the click and show reports made from the wrapper.
     */
    protected SceneAdRequest mSceneAdRequest;
    private boolean isWriteLog;
    private long adLoadedTakeTime;
    /**
     * Stored by setImpressionOrder and written into the impression report and the
     * failed-impression report.
     */
    private int impressionOrder;

    /**
     * Config priority; 0 is written to statistics as a separate fixed value instead of the string
     * "0".
     */
    private int priorityS;
    private int weightL;
    /**
     * Price info returned by getAdInfo. It starts from thirdEcpm, the source type, the strategy id
     * and mSessionId, and its eCPM is replaced by the live source price once one is set.
     */
    private AdPriceInfo mAdInfo;
    /**
     * Per-loader statistics record, filled in the constructor and updated across load, show and
     * the callbacks; setStatisticsAdBean replaces it wholesale.
     */
    protected StatisticsAdBean mStatisticsAdBean;
    protected int randomCsjSeqId;
    private long mRequestConfigTimeCost;
    /**
     * thirdEcpm scaled by 100000 for UROI events, e.g. a config eCPM of 1.5 gives 150000.0. It is
     * computed before the reveal-eCPM fallback, so a config eCPM of 0 gives 0 here even when
     * thirdEcpm falls back.
     */
    private Double mEcpmPrice;
    protected String targetCSJPrimeId;
    /**
     * Set when the load timeout fires. Afterwards loadNext, loadFailStat, showFailStat and the
     * wrapper's onAdLoaded and onAdFailed return at once, so a late source result is dropped.
     */
    protected boolean isTimeOut;
    /**
     * Config eCPM, or the reveal eCPM when the config value is missing or 0.
     */
    protected Double thirdEcpm;
    /**
     * When true, the first show also records an impression tag under recordShowCountKey.
     */
    private boolean needRecordShowCount;
    private final String recordShowCountKey;
    /**
     * Config mode: 5 means bidding and 2 multilevel waterfall. Either one makes getEcpmByProperty
     * use only the live source price and makes the constructor report a reveal eCPM of 0.
     */
    protected final int property;
    /**
     * Per-loader session id from AdStatisticsReporter.newSessionId. It is the source session id in
     * statistics, the price-info remark, the StatisticsBeanCache key on show, and part of the
     * reward extra data.
     */
    private String mSessionId;
    /**
     * S2S 竞价已获取到价格
     */
    @Deprecated
    protected boolean biddingS2sGetPriceSucceed;
    /**
     * S2S 竞价已经向广告平台申请广告素材，但未获取到广告
     */
    @Deprecated
    protected boolean biddingS2sHadLoadGetNoAD;

    /**
     * Counts cache references to this instance; checkPushCache refills a share-pool cache through
     * the target worker's group only while the count is above 1.
     */
    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    /**
     * The count never goes below 0, so extra releases have no effect: 0 becomes -1 and is clamped
     * back to 0.
     */
    void subCacheQuoteCount() {
        cacheQuoteCount--;
        if (cacheQuoteCount < 0) {
            cacheQuoteCount = 0;
        }
    }

    public void setImpressionOrder(int impressionOrder) {
        this.impressionOrder = impressionOrder;
    }

    /**
     * Copies the position config into fields and builds the statistics bean and price info. source
     * and positionConfigItem are read without null checks, so both must be non-null; the listener
     * and params may be null. Construction throws when the source type can't be resolved.
     */
    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener IAdListener,
                    AdWorkerParams params, String sceneAdId) {
        //设置全局 context,后续属性初始化操作需要用到
        this.application = AdSdkLauncher.getAppContext();
        this.context = context;
        this.source = source;
        this.adType = positionConfigItem.getAdType();
        // The caller's listener is wrapped even when null, so every source callback passes through
        // AdListenerWrapper, which records statistics before or after forwarding.
        this.adListener = new AdListenerWrapper(IAdListener);
        this.params = params;
        this.productADId = positionConfigItem.getAdProductID();
        this.sceneAdId = sceneAdId;
        this.vAdPosId = positionConfigItem.getVAdPosId();
        this.adStyle = positionConfigItem.getAdStyle();
        this.errorClickRate = positionConfigItem.getErrorClickRate();
        this.maxCountDownTime = positionConfigItem.getScreenAdCountDown();
        this.positionId = positionConfigItem.getAdId();
        this.recordShowCountKey = positionConfigItem.getRecordShowCountKey();
        this.bestWaiting = positionConfigItem.getBestWaiting();
        this.positionType = positionConfigItem.getAdPositionType();
        this.property = positionConfigItem.getProperty();
        this.enablePutSharePool = positionConfigItem.isOpenShare();
        // Two-part split of the config id; when the id does not split into more than one piece,
        // the second part is empty.
        String[] configAdIds = getConfigAdIds(positionConfigItem.getAdId());
        this.portionId = configAdIds[0];
        this.portionId2 = configAdIds[1];
        this.mRequestConfigTimeCost = 0;
        // A missing config eCPM counts as 0; the UROI price is that value times 100000, e.g. 2.0
        // gives 200000.0.
        double price = positionConfigItem.getThirdEcpm() != null ? positionConfigItem.getThirdEcpm() : 0D;
        this.mEcpmPrice = 100000 * price;
        this.mCsjCallbackId = UUID.randomUUID().toString();
        this.thirdEcpm = positionConfigItem.getThirdEcpm() == null ? 0D : positionConfigItem.getThirdEcpm();

        // A config eCPM of 0, or a missing one, falls back to the reveal eCPM, which is why
        // thirdEcpm and mEcpmPrice can disagree.
        if (thirdEcpm == 0) {
            thirdEcpm = positionConfigItem.getRevealEcpm();
        }
        this.priorityS = positionConfigItem.getPriorityS();
        this.weightL = positionConfigItem.getWeightL();
        // Bound to the main looper, so timeout tasks run on the UI thread whichever thread called
        // load.
        this.timeOutHandler = new Handler(Looper.getMainLooper());
        // Runs before any statistics are built, so a loader whose source type resolves to OTHER
        // fails at construction.
        assertAdSourceType();
        mStatisticsAdBean = new StatisticsAdBean();
        mStatisticsAdBean.setPositionId(productADId);
        mStatisticsAdBean.setAdPosId(sceneAdId);
        mStatisticsAdBean.setOpenShare(enablePutSharePool);
        mStatisticsAdBean.setAdPosDbId(positionConfigItem.getCpAdPosId());
        mStatisticsAdBean.setvAdPosId(positionConfigItem.getVAdPosId());
        mStatisticsAdBean.setvAdPosName(positionConfigItem.getVadPosName());
        mStatisticsAdBean.setAdPosName(positionConfigItem.getAdPosName());
        mStatisticsAdBean.setAdPositionType(positionConfigItem.getAdPositionType());
        mStatisticsAdBean.setAdPositionTypeName(positionConfigItem.getAdPositionTypeName());
        mStatisticsAdBean.setSourceId(source.getSourceType());
        mStatisticsAdBean.setPlacementId(this.positionId);
        mStatisticsAdBean.setMediation(StringDecryptor.decrypt(""));
        mStatisticsAdBean.setMediationId(this.sceneAdId);
        // A priority of 0 is reported as a fixed value rather than its number.
        mStatisticsAdBean.setPriority(priorityS == 0 ? StringDecryptor.decrypt("") : String.valueOf(priorityS));
        mStatisticsAdBean.setWeight(positionConfigItem.getWeightL());
        mStatisticsAdBean.setAdType(this.adType);
        // A style of 0 or below is reported as an empty string.
        mStatisticsAdBean.setAdStyle(adStyle > 0 ? String.valueOf(adStyle) : "");
        if (TextUtils.equals(source.getRealSourceType(), StringDecryptor.decrypt(""))) {
            mStatisticsAdBean.setAdMode(StringDecryptor.decrypt(""));
        } else {
            mStatisticsAdBean.setAdMode(StringDecryptor.decrypt(""));
        }
        mStatisticsAdBean.setAdEcpm(positionConfigItem.getThirdEcpm() == null ? 0D : positionConfigItem.getThirdEcpm());
        // Outside bidding and multilevel modes the reveal eCPM is the resolved thirdEcpm; in those
        // two modes the real price arrives later through setCurADSourceEcpmPrice.
        if (property != PROPERTY_IS_BIDDING_MODE && property != PROPERTY_IS_MULTILEVEL_MODE) {
            mStatisticsAdBean.setAdEcpmReveal(thirdEcpm);
        } else {
            // 多层瀑布流和竞价模式下此处置0
            mStatisticsAdBean.setAdEcpmReveal(0D);
        }
        mStatisticsAdBean.setStgType(StringDecryptor.decrypt(""));
        mStatisticsAdBean.setStgId(positionConfigItem.getStgId());
        mStatisticsAdBean.setStgName(positionConfigItem.getStgName());
        mStatisticsAdBean.setCrowdId(positionConfigItem.getCrowdId());
        mStatisticsAdBean.setAdModule(positionConfigItem.getModuleId());
        mStatisticsAdBean.setAdModuleName(positionConfigItem.getModuleName());
        mStatisticsAdBean.setAdStyleName(positionConfigItem.getAdTypeName());

        mStatisticsAdBean.setAdSdkVersionCode(getThridPartAdSdkVc());
        mStatisticsAdBean.setAdSdkVersionName(getThridPartAdSdkVn());

        mStatisticsAdBean.setEcpmLimit(positionConfigItem.getEcpmLimit());
        mStatisticsAdBean.setShowLimit(positionConfigItem.getMaxShowCount());
        // params is optional here; without it the event data stays unset until fillRealStatistics
        // adopts a worker's params.
        if (params != null) {
            mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
        }
        // Each loader gets its own source session, separate from the caller's request sessionId.
        mSessionId = AdStatisticsReporter.newSessionId();
        mStatisticsAdBean.setSourceSessionId(mSessionId);
        mAdInfo = new AdPriceInfo();
        mAdInfo.setSource(source.getSourceType());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        mAdInfo.setEcpm(thirdEcpm);
        mAdInfo.setExtraInfo(positionConfigItem.getStgId());
        mAdInfo.setRemark(mSessionId);
        for (int i = 0; i < 10; i++) {
        }
        mutedConfig = positionConfigItem.getMuted();
        enableShakeViewNRender = positionConfigItem.isShakeStatus();
    }

    /**
     * Prefers the subclass's getAdSourceType and falls back to AdSourceTypeResolver when it
     * returns null; an OTHER result throws NullPointerException, so an unsupported loader can't be
     * constructed.
     */
    private void assertAdSourceType() {
        AdSourceType adSourceType = getAdSourceType();
        if (adSourceType == null) {
            // 如果子类没有定义广告的类型, 就通过下面的规则解析
            adSourceType = AdSourceTypeResolver.resolveSourceType(this);
        }
        if (adSourceType == AdSourceType.OTHER) {
            StringDecryptor.decrypt("");
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Initialises the source SDK once before loadAfterInit, using double-checked locking on the
     * object returned by getSourceType. The context is the application context of this.context, or
     * the launcher's app context once context has been cleared by destroy or toCache.
     */
    private void checkAndInit() {
        Context sContext = this.context != null ? this.context.getApplicationContext() : AdSdkLauncher.getAppContext();
        if (source != null && !source.isReady()) { //如果没有初始化则进行初始化

            synchronized (source.getSourceType()) { //采用锁对对应类型的广告源加锁,防止重复初始化
                if (!source.isReady()) { //获取锁后再次确认
                    StringDecryptor.decrypt("");
                    source.getSourceType();
                    StringDecryptor.decrypt("");
                    source.init(sContext, AdSdkLauncher.getSceneAdParams());// 各个广告SDK 的初始化
                    StringDecryptor.decrypt("");
                    source.getSourceType();
                    StringDecryptor.decrypt("");
                }
            }
        }
    }

    // 展示后检查缓存池，需要时回填缓存
    private void checkPushCache(String cacheKey) {
        StringDecryptor.decrypt("");
        // High eCPM pool instances only ask HighEcpmPoolLoader to reload the position when the
        // pool holds no cache for the key, then return; none of the other refill paths below run
        // for them.
        if (isHighEcpmPoolCache()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (!((AdCachePool) AdCachePool2.getSettings()).hasCache(cacheKey)) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                HighEcpmPoolLoader.getInstance().loadByPosition(cacheKey);
            }
            return;
        }
        StringDecryptor.decrypt("");
        AdWorker showCacheWorker;
        // The showing cache worker wins over the target worker, so refills follow the position
        // that actually displayed the ad.
        if (getShowCacheAdWorker() != null) {
            showCacheWorker = getShowCacheAdWorker();
        } else {
            showCacheWorker = getTargetWorker();
        }
        if (showCacheWorker != null) {
            // Refills below run only when the normal cache holds no loader for the worker's key;
            // when one exists, only the high eCPM refill at the end runs.
            AdLoader cachedLoader = AdCachePool2.getLogger().getLoader(showCacheWorker.getNormalCacheKey());
            StringDecryptor.decrypt("");
            if (cachedLoader == null) {
                AdLoaderPoolCache sharePoolCache = (AdLoaderPoolCache) AdCachePool2.getSelector();
                String normalCacheKey = showCacheWorker.getNormalCacheKey();
                String adCodeSharePoolCacheKey = showCacheWorker.getAdCodeSharePoolCacheKey();
                // When neither the normal key nor the share key has a ready loader, the parent
                // group is preloaded with the flag set to true.
                if (!sharePoolCache.hasReadyLoader(normalCacheKey, adCodeSharePoolCacheKey)) {
                    StringDecryptor.decrypt("");
                    AdPreloader.getInstance().loadCachedAd(parentAdLoaderStratifyGroup, true);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                } else {
                    StringDecryptor.decrypt("");
                }
                // For a share-pool instance whose share key has no cached loader left, that is
                // also flagged as cache and referenced more than once, the target worker's group
                // (or, without a worker, this loader's parent group) is preloaded with false and
                // the method returns before the high eCPM refill.
                if (isAdCodeSharePoolCache()) {
                    StringDecryptor.decrypt("");
                    AdLoaderPoolCache sharePool = (AdLoaderPoolCache) AdCachePool2.getSelector();
                    boolean hasShareCache = sharePool.hasCachedLoader3(showCacheWorker.getAdCodeSharePoolCacheKey());
                    StringDecryptor.decrypt("");
                    if (!hasShareCache) {
                        StringDecryptor.decrypt("");
                        isCache();
                        if (isCache()) {
                            if (cacheQuoteCount > 1) {
                                StringDecryptor.decrypt("");
                                StringDecryptor.decrypt("");
                                if (cacheQuoteCount > 1) {
                                    StringDecryptor.decrypt("");
                                }
                                if (getTargetWorker() != null) {
                                    AdPreloader.getInstance().loadCachedAd(getTargetWorker().getAdLoaderStratifyGroup(), false);
                                } else {
                                    AdPreloader.getInstance().loadCachedAd(parentAdLoaderStratifyGroup, false);
                                }
                                return;
                            }
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                        } else {
                            StringDecryptor.decrypt("");
                        }
                    } else {
                        StringDecryptor.decrypt("");
                    }
                } else if (isVADPosIdRequest()) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    AdPreloader.getInstance().loadCachedAd(parentAdLoaderStratifyGroup, false);
                    return;
                }
            } else {
                StringDecryptor.decrypt("");
            }
        }
        // Every path that didn't return above ends by asking the preloader to refill the high eCPM
        // cache for the worker, if one exists.
        if (showCacheWorker != null) {
            StringDecryptor.decrypt("");
            AdPreloader.getInstance().loadHighEcpmCache(showCacheWorker);
        }
    }

    /**
     * Sets bits, e.g. 0x1 | 0x20 gives 0x21.
     */
    protected void addLoadMode(int mode) {
        this.loadingStatus |= mode;
    }

    /**
     * Reports this loader's C2S bid as lost, priced from failAdLoader's eCPM; failAdLoader must be
     * non-null since its source is read first.
     */
    protected void biddingECPMLoss(AdLoader failAdLoader) {
        StringDecryptor.decrypt("");
        getSource().getSourceType();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        getEcpmByProperty();
        StringDecryptor.decrypt("");
        failAdLoader.getSource().getSourceType();
        StringDecryptor.decrypt("");
        failAdLoader.getPositionId();
        StringDecryptor.decrypt("");
        failAdLoader.getEcpmByProperty();
        trackC2SBidResult(false, failAdLoader);
    }

    /**
     * Reports a C2S win; failAdLoader may be null, in which case trackC2SBidResult sends a price
     * of 0.
     */
    protected void biddingECPMWin(AdLoader failAdLoader) {
        if (failAdLoader != null) {
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            getEcpmByProperty();
            StringDecryptor.decrypt("");
            failAdLoader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            failAdLoader.getPositionId();
            StringDecryptor.decrypt("");
            failAdLoader.getEcpmByProperty();
        } else {
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            getEcpmByProperty();
            StringDecryptor.decrypt("");
        }
        trackC2SBidResult(true, failAdLoader);
    }

    /**
     * Marks the S2S price as known. Only when the parent is an AdLoaderDispatcher does it mark the
     * parent step done and hand this loader to the dispatcher, as succeeded, or as failed if the
     * dispatcher's S2S timeout has already passed; other parent types get no callback here.
     */
    protected void biddingS2SGetPriceSuccess() {
        addLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
        biddingS2sGetPriceSucceed = true;
        AdLoaderStratifyGroup parent = getParentAdLoaderStratifyGroup();
        if (parent instanceof AdLoaderDispatcher) {
            AdLoaderDispatcher dispatcher = (AdLoaderDispatcher) parent;
            markParentHasProcess();
            if (!dispatcher.s2sTimeout) {
                dispatcher.handleLoadSucceed(this);
            } else {
                dispatcher.handleLoadFailed(this);
            }
        }
    }

    /**
     * Empty hook that loadNext calls in S2S bidding after setting the no-ad bit; subclasses can
     * override it.
     */
    protected void biddingS2sHadLoadGetNoAD() {
    }

    //一些调试信息的toast
    protected void debugToast(String toast) {
        if (AdSdkLauncher.isDebugMode()) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses the interaction dialog, detaches the caller's listener from the wrapper and the
     * native data, destroys the rest of the chain once, then clears params and calls
     * removeObserver. Exceptions from the dialog are swallowed so the rest of the cleanup still
     * runs.
     */
    public void destroy() {
        String loadAdTag = this + StringDecryptor.decrypt("") + portionId + StringDecryptor.decrypt("");
        //移除 dialog
        try {
            if (mNativeInteractionDialog != null) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                mNativeInteractionDialog.dismiss();
            }
        } catch (Exception ignore) {
        }
        //释放内存
        context = null;
        if (adListener instanceof AdListenerWrapper) {
            ((AdListenerWrapper) adListener).delegate = null;
        }

        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        if (isDestroy.compareAndSet(false, true)) {
            if (nextLoader != null) {
                nextLoader.destroy();
            }
        }
        params = null;
        removeObserver();
    }

    /**
     * Detaches the caller's listener only; unlike destroy it keeps context, params and the chain,
     * so the loader stays usable while callbacks no longer reach the old caller.
     */
    public void disconnect() {
        if (adListener instanceof AdListenerWrapper) {
            ((AdListenerWrapper) adListener).delegate = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
    }

    /**
     * Uses this loader's own position id and source type.
     */
    protected void doAdClickStatistics(SceneAdRequest sceneAdRequest) {
        doAdClickStatistics(sceneAdRequest, this.positionId, getSource().getSourceType());
    }

    /**
     * Sends the general click report, then the detailed click report with unit request numbers
     * only when a target worker exists, then the UROI click event with the creative title when
     * native data exists. Any exception is printed and swallowed so a reporting failure can't
     * break the click callback.
     */
    protected void doAdClickStatistics(SceneAdRequest sceneAdRequest, String posId, String sourceType) {
        if (getSource() != null) {
            try {
                StatisticsReporter.getInstance(application).reportAdClick(sceneAdRequest, sourceType,
                        posId, adStyle, getExtraStatistics(), getTransparentStatistics());

                if (mTargetWorker != null) {
                    StatisticsAdBean bean = getStatisticsAdBean();
                    bean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                    bean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                    AdStatisticsReporter.reportAdClickDetail(mStatisticsAdBean);
                }
                StatisticsReporter.getInstance(application).reportUroiAdEvent(mCsjCallbackId, this.positionId,
                        UROIAdEnum.Operate.ad_click, getSource().getSourceType(), mEcpmPrice,
                        nativeAdData != null ? nativeAdData.getTitle() : null);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports a successful fill: the request record with code 200 and the UROI fill event priced
     * with mEcpmPrice.
     */
    protected void doAdLoadStatistics() {
        if (getSource() == null) {
            return;
        }
        AdStatisticsReporter.reportAdRequest(mStatisticsAdBean, 200, "");
        StatisticsReporter.getInstance(application).reportUroiAdEvent(mCsjCallbackId, this.positionId,
                UROIAdEnum.Operate.ad_fill, getSource().getSourceType(), mEcpmPrice, null);
    }

    /**
     * Uses this loader's own position id and source type.
     */
    protected void doAdShowStatistics(SceneAdRequest sceneAdRequest) {
        doAdShowStatistics(sceneAdRequest, this.positionId, getSource().getSourceType());
    }

    /**
     * Reports the impression in order: general show, then, with a target worker, the impression
     * type and order plus the showing worker's preparation bean (cache worker first), then the
     * UROI show event, and last tells AdSdkLauncher an ad was shown. Exceptions are printed and
     * dropped, so a failure partway skips the later steps.
     */
    protected void doAdShowStatistics(SceneAdRequest sceneAdRequest, String posId, String sourceType) {
        if (getSource() != null) {
            try {
                StatisticsReporter.getInstance(application).reportAdShow(sceneAdRequest, sourceType,
                        posId, adStyle, getExtraStatistics(), getTransparentStatistics());
                if (mTargetWorker != null) {
                    // The impression type depends only on whether the target worker is in cache
                    // mode.
                    String impressionType = StringDecryptor.decrypt(mTargetWorker.isCacheMode() ? "" : "");
                    int impressionOrder = getImpressionOrder();
                    mStatisticsAdBean.setImpressionType(impressionType);
                    mStatisticsAdBean.setImpressionOrder(impressionOrder);
                    AdWorker worker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : mTargetWorker;
                    AdStatisticsReporter.reportAdImpression(mStatisticsAdBean, worker.getAdPrepareGetStatisticsBean(), 200, "");
                }
                StatisticsReporter.getInstance(application).reportUroiAdEvent(mCsjCallbackId, this.positionId,
                        UROIAdEnum.Operate.ad_show, getSource().getSourceType(), mEcpmPrice,
                        nativeAdData != null ? nativeAdData.getTitle() : null);
                AdSdkLauncher.notifyAdShowed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subclass hook that actually displays the ad; show calls it once per loaded instance, right
     * after preDoShow and before the bid record notice.
     */
    protected abstract void doShow(Activity activity);

    /**
     * Puts the video stage under one key and then merges the transparent statistics on top, so a
     * transparent entry with the same key would replace the stage.
     */
    private void doVideoAdStatistics(String videoStat) {
        if (getSource() != null) {
            try {
                HashMap<String, Object> extend = new HashMap<>();
                extend.put(StringDecryptor.decrypt(""), videoStat);
                if (getTransparentStatistics() != null) {
                    extend.putAll(getTransparentStatistics());
                }
                StatisticsReporter.getInstance(application).reportAdEvent(sceneAdId, getSource().getSourceType(),
                        positionId, adStyle, extend);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rewrites statistics to describe the position that is actually showing. It takes ids and
     * params from the showing cache worker, or else from the target worker, and adopts those
     * params into this loader. It then reloads that position's config for names and prediction
     * data, computes the fill type and fixes the style.
     */
    private void fillRealStatistics() {
        String showCacheWorkerPosId = null;
        String targetWorkerVadPosId = null;
        AdWorker showCacheWorker = getShowCacheAdWorker();
        if (showCacheWorker != null) {
            if (showCacheWorker.getParams() != null) {
                params = showCacheWorker.getParams();
                mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
            }
            targetWorkerVadPosId = showCacheWorker.getVAdPosId();
            showCacheWorkerPosId = showCacheWorker.getPosition();
            mStatisticsAdBean.setLoadMode(showCacheWorker.getLoadMode());
        } else {
            AdWorker targetWorker = getTargetWorker();
            if (targetWorker != null) {
                targetWorkerVadPosId = targetWorker.getVAdPosId();
                showCacheWorkerPosId = targetWorker.getPosition();
                if (targetWorker.getParams() != null) {
                    params = targetWorker.getParams();
                    mStatisticsAdBean.setEventDataJsonObject(params.getEventDataJsonObject());
                }
            }
        }
        StringDecryptor.decrypt("");
        mStatisticsAdBean.getReqSessionId();

        String curAdposId = mStatisticsAdBean.getAdPosId();
        // When the position config can't be loaded, only the ad position id changes and the fill
        // type keeps its earlier value.
        PositionConfigBean bean = AdCache.loadPositionConfig(showCacheWorkerPosId);
        mStatisticsAdBean.setAdPosId(showCacheWorkerPosId);
        if (bean != null) {
            mStatisticsAdBean.setAdPosName(bean.getAdPosName());
            mStatisticsAdBean.setvAdPosId(bean.getVAdPosId());
            mStatisticsAdBean.setAdPosDbId(bean.getCpAdPosId());
            mStatisticsAdBean.setvAdPosName(bean.getVadPosName());
            mStatisticsAdBean.setPredict(bean.isAlgStrategy());
            mStatisticsAdBean.setPredictEcpm(bean.getPredictEcpmMap());
            mStatisticsAdBean.setPredictId(bean.getPredictId());
            mStatisticsAdBean.setFillAdpos(curAdposId);
            // Fill type for the share pool: 0 when the showing position is this loader's own scene
            // id, 1 when both share this loader's VAD id, else 2; a high eCPM pool gives 3. For
            // example, an ad loaded for scene A and shown by worker B with the same VAD id gives
            // 1.
            if (isAdCodeSharePoolCache()) {
                int fillType = 0;
                if (sceneAdId.equals(showCacheWorkerPosId)) {
                    fillType = 0;
                } else if (!TextUtils.isEmpty(vAdPosId) && vAdPosId.equals(targetWorkerVadPosId)) {
                    fillType = 1;
                } else {
                    fillType = 2;
                }
                mStatisticsAdBean.setFillType(fillType);
            } else if (isHighEcpmPoolCache()) {
                mStatisticsAdBean.setFillType(3);
            } else {
                // Other instances get 1 when they have a VAD id and are shown by a different
                // position, else 0.
                if (!TextUtils.isEmpty(vAdPosId) && !sceneAdId.equals(showCacheWorkerPosId)) {
                    mStatisticsAdBean.setFillType(1);
                } else {
                    mStatisticsAdBean.setFillType(0);
                }
            }
        }

        fixCacheAdStyle();
    }

    /**
     * Only with a showing cache worker: takes the style of the first ad config of its position, or
     * of the first bid config when there are no ad configs, and writes it to adStyle and
     * statistics when it is positive. A missing config or a style of 0 leaves everything
     * unchanged.
     */
    private void fixCacheAdStyle() {
        int targetAdstyle = -1;

        //只有选出了缓存源，才需要把样式修正为缓存的配置
        AdWorker showCacheWorker = getShowCacheAdWorker();
        if (showCacheWorker != null) {
            PositionConfigBean localBean = AdCache.loadPositionConfig(showCacheWorker.getPosition());
            if (localBean != null && localBean.getAdConfig() != null && localBean.getAdConfig().size() > 0) {
                targetAdstyle = localBean.getAdConfig().get(0).getAdStyle();
            } else if (localBean != null && localBean.getBidConfigs() != null && localBean.getBidConfigs().size() > 0) {
                targetAdstyle = localBean.getBidConfigs().get(0).getAdStyle();
            }
        }

        if (targetAdstyle > 0) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            mStatisticsAdBean.setAdStyle(String.valueOf(targetAdstyle));
            adStyle = targetAdstyle;
        }
    }

    /**
     * Same fallback as assertAdSourceType, without the OTHER check.
     */
    private AdSourceType getAdSourceTypeSafe() {
        AdSourceType adSourceType = getAdSourceType();
        return adSourceType == null ? AdSourceTypeResolver.resolveSourceType(this) : adSourceType;
    }

    /**
     * Copies creative details into statistics; only the first image URL is kept, and nothing
     * happens without native data.
     */
    private void mergeAdInfoStatistcs() {
        if (nativeAdData == null) {
            return;
        }
        mStatisticsAdBean.setAdvertiser(nativeAdData.getSource());
        mStatisticsAdBean.setAdTitle(nativeAdData.getTitle());
        mStatisticsAdBean.setAdDesc(nativeAdData.getDescription());
        mStatisticsAdBean.setAdIcon(nativeAdData.getIconUrl());
        List<String> imageUrlList = nativeAdData.getImageUrlList();
        if (imageUrlList != null && imageUrlList.size() > 0) {
            mStatisticsAdBean.setAdImage(imageUrlList.get(0));
        }
    }

    /**
     * Uses the ErrorInfo overload when the listener is an IAdListener2, else the plain callback; a
     * null listener, as after toCache, makes this a no-op.
     */
    private void onAdShowFailed(ErrorInfo errorInfo) {
        if (adListener == null) {
            return;
        }
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(errorInfo);
        } else {
            adListener.onAdShowFailed();
        }
    }

    private void setIsCache() {
        removeMode(MODE_NORMAL);
        addMode(MODE_CACHE);
    }

    /**
     * Subclass hook that starts the source request; load calls it right after checkAndInit, with
     * the timeout already posted.
     */
    protected abstract void loadAfterInit();

    /**
     * Hook that the wrapper's onAdFailed runs before forwarding the error to the caller.
     */
    protected void onLoadAdFailed(String error) {
        StringHelper.checkFourStrings("DUNEV1JGW0RycmRX2YSs", "wo+6S1VWVlVyUmRXDBg=", "DUNZS19HUV9df0kJFg==", "DduGu9GnkNefmsmLv96git6+ltOikNOch9uMldyKtw==");
    }

    /**
     * Clears bits, e.g. 0x31 & ~0x10 gives 0x21.
     */
    protected void removeLoadMode(int mode) {
        this.loadingStatus &= ~mode;
    }

    /**
     * Builds an interaction view over the native data whose show, close and video-finish events go
     * to adListener, lets subclasses wrap its renderer, and shows it in a dialog on the activity.
     * Without an activity the view is built but never shown.
     */
    protected void renderNativeInteraction(Activity activity) {
        NativeInteractionView2 nativeInteractionView = new NativeInteractionView2(application, adStyle, params, nativeAdData, new AdEventListener() {
            @Override
            public void onAdShowed() {
                // Reads adListener when the event fires, so a listener swapped by toCache or
                // toEntity in the meantime is the one used.
                IAdListener sceneAdListener = adListener;
                if (sceneAdListener != null) {
                    sceneAdListener.onAdShowed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdClosed() {
                //移除 dialog
                Dialog dialog = mNativeInteractionDialog;
                if (dialog != null && dialog.isShowing()) {
                    mNativeInteractionDialog.dismiss();
                }
                IAdListener sceneAdListener = adListener;
                if (sceneAdListener != null) {
                    sceneAdListener.onAdClosed();
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onVideoFinish() {
                IAdListener sceneAdListener = adListener;
                if (sceneAdListener != null) {
                    sceneAdListener.onVideoFinish();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }) {
            @Override
            protected IInteractionAdRender wrapRender(IInteractionAdRender render) {
                IInteractionAdRender wrapped = AdLoader.this.wrapperRender(render);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return wrapped;
            }
        };
        // Rate and countdown must be set before initView builds the view.
        nativeInteractionView.setErrorClickRate(errorClickRate);
        nativeInteractionView.setTotalCountdownTime(maxCountDownTime);
        nativeInteractionView.initView();
        if (activity != null) {
            mNativeInteractionDialog = new NativeInteractionDialog(activity);
            mNativeInteractionDialog.setContentView(nativeInteractionView);
            mNativeInteractionDialog.show();
        }
    }

    protected void renderNativeView() {
        renderNativeView(null);
    }

    /**
     * Removes every pending callback and message on the handler, which cancels both the load
     * timeout and any AdTimeoutTask.
     */
    protected void resetLoadAdTimeOutHandler() {
        timeOutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Switching pools clears the high eCPM bit first, so isHighEcpmPoolCache and
     * isAdCodeSharePoolCache don't both hold after this call.
     */
    public void setAdCodeSharePoolCache() {
        removeMode(MODE_HIGH_ECPM_POOL_CACHE);
        addMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    public void setAdWorkerParams(AdWorkerParams params) {
        this.params = params;
    }

    public void setBestWaiting(long bestWaiting) {
        this.bestWaiting = bestWaiting;
    }

    public void setCacheExpireTime(int cacheExpireTime) {
        this.cacheExpireTime = cacheExpireTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /**
     * 设置广告源实际价格并同步到统计数据
     */
    protected void setCurADSourceEcpmPrice(Double curADSourceEcpmPrice) {
        // Once a real price is set, it replaces the config eCPM in statistics and the reveal eCPM
        // drops to 0; a null price only clears the field and leaves statistics alone.
        this.curADSourceEcpmPrice = curADSourceEcpmPrice;
        if (mStatisticsAdBean != null && curADSourceEcpmPrice != null) {
            mStatisticsAdBean.setAdEcpm(curADSourceEcpmPrice);
            mStatisticsAdBean.setAdEcpmReveal(0D);
        }
    }

    public void setCurrentIndex(int mCurrentIndex) {
        this.mCurrentIndex = mCurrentIndex;
    }

    /**
     * Clears the share-pool bit first, mirroring setAdCodeSharePoolCache.
     */
    public void setHighEcpmPoolCache() {
        removeMode(MODE_AD_CODE_SHARE_POOL_CACHE);
        addMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    /**
     * Writes limits, local-strategy use and prediction data from the position config into
     * statistics; the bean must be non-null.
     */
    public void setLimitConfig(PositionConfigBean positionConfigBean) {
        AdStatisticsReporter.applyPositionLimit(mStatisticsAdBean, positionConfigBean);
        mStatisticsAdBean.setUseLocalStg(positionConfigBean.isCache());
        mStatisticsAdBean.setPredict(positionConfigBean.isAlgStrategy());
        mStatisticsAdBean.setPredictEcpm(positionConfigBean.getPredictEcpmMap());
        mStatisticsAdBean.setPredictId(positionConfigBean.getPredictId());
    }

    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    /**
     * The group must be non-null: its log prefix is read to rebuild AD_LOG_TAG together with the
     * source type.
     */
    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup parentAdLoaderStratifyGroup) {
        this.parentAdLoaderStratifyGroup = parentAdLoaderStratifyGroup;
        StringBuilder builder = new StringBuilder();
        StringHelper.appendAndDecoded(builder, parentAdLoaderStratifyGroup.logPrefix, "cg==");
        AD_LOG_TAG = builder.append(source.getSourceType()).toString();
    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }

    public void setRequestConfigTimeCost(long requestConfigTimeCost) {
        this.mRequestConfigTimeCost = requestConfigTimeCost;
    }

    public void setSceneAdRequest(SceneAdRequest sceneAdRequest) {
        this.mSceneAdRequest = sceneAdRequest;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatisticsAdBean(StatisticsAdBean bean) {
        this.mStatisticsAdBean = bean;
    }

    /**
     * The worker must be non-null. Statistics are tagged with its fill mode as strategy type, its
     * hash code, its load mode and whether posId uploads source requests.
     */
    public void setTargetWorker(AdWorker targetWorker, String posId) {
        this.mTargetWorker = targetWorker;
        if (targetWorker.isFillHighEcpmMode()) {
            mStatisticsAdBean.setStgType(StringDecryptor.decrypt(""));
        } else if (mTargetWorker.isFillHighEcpmPoolMode()) {
            mStatisticsAdBean.setStgType(StringDecryptor.decrypt(""));
        } else {
            mStatisticsAdBean.setStgType(StringDecryptor.decrypt(""));
        }
        mStatisticsAdBean.setTargetAdWorkerHashCode(targetWorker.hashCode());
        mStatisticsAdBean.setLoadMode(mTargetWorker.getLoadMode());
        mStatisticsAdBean.setSourceRequestUpload(mTargetWorker.isPositionIsSourceRequestUpload(posId));
    }

    public void setVADPosIdRequest() {
        addMode(MODE_VAD_POS_ID_REQUEST);
    }

    /**
     * Returns every piece of the split when the id contains the separator and splits into more
     * than one piece; otherwise the whole id plus an empty second part, and a null id gives {null,
     * ""}. The constructor reads only indexes 0 and 1.
     */
    protected String[] getConfigAdIds(String jsonPortionID) {
        if (!TextUtils.isEmpty(jsonPortionID) && jsonPortionID.contains(StringDecryptor.decrypt("")) && jsonPortionID.split(StringDecryptor.decrypt("")).length > 1) {
            return jsonPortionID.split(StringDecryptor.decrypt(""));
        }
        return new String[]{jsonPortionID, ""};
    }

    /**
     * Refreshes the price with the live source eCPM when known, so callers see the bidding price
     * once it arrives.
     */
    public AdPriceInfo getAdInfo() {
        if (curADSourceEcpmPrice != null) {
            mAdInfo.setEcpm(curADSourceEcpmPrice);
        }
        getAdSourceTypeSafe();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        getStatisticsAdBean().getAdAppPackageName();
        for (int i = 0; i < 10; i++) {
        }
        return mAdInfo;
    }

    public String getAdPosId() {
        return vAdPosId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdType() {
        return adType;
    }

    public int getCacheExpireTime() {
        return cacheExpireTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * Live source price when set, else the config eCPM, else 0; unlike getEcpmByProperty this
     * ignores the mode.
     */
    public double getEcpm() {
        if (curADSourceEcpmPrice == null) {
            return this.thirdEcpm == null ? 0 : this.thirdEcpm;
        } else {
            return this.curADSourceEcpmPrice;
        }
    }

    /**
     * In bidding and multilevel modes only the live price counts: property 5 with thirdEcpm 3.0
     * and no live price gives 0, while property 1 gives 3.0.
     */
    public double getEcpmByProperty() {
        if (property == PROPERTY_IS_BIDDING_MODE || property == PROPERTY_IS_MULTILEVEL_MODE) {
            return curADSourceEcpmPrice == null ? 0 : curADSourceEcpmPrice;
        } else {
            return thirdEcpm == null ? 0 : thirdEcpm;
        }
    }

    protected int getErrorClickRate() {
        return errorClickRate;
    }

    /**
     * Adds app name and developer name only when they are non-empty; renderNativeView hands the
     * map to BaseFeedRender.
     */
    private Map<String, String> getExtraInfos() {
        Map<String, String> extra = new HashMap<>();
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppName())) {
            extra.put(StringDecryptor.decrypt(""), mStatisticsAdBean.getAdAppName());
        }
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppDeveloperName())) {
            extra.put(StringDecryptor.decrypt(""), mStatisticsAdBean.getAdAppDeveloperName());
        }
        return extra;
    }

    /**
     * Creative fields are added only when native data exists; a fixed entry is added in every
     * case.
     */
    protected Map<String, Object> getExtraStatistics() {
        Map<String, Object> extra = new HashMap<>();
        if (nativeAdData != null) {
            extra.put(StringDecryptor.decrypt(""), nativeAdData.isIsApp());
            extra.put(StringDecryptor.decrypt(""), nativeAdData.getTitle());
        }
        extra.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        return extra;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    /**
     * Returns the weight, not mCurrentIndex.
     */
    public int getIndex() {
        return getWeightL();
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    /**
     * Binary text of loadingStatus, e.g. 0x21 gives "100001".
     */
    protected String getLoadMode() {
        return Integer.toBinaryString(loadingStatus);
    }

    protected int getMaxCountDownTime() {
        return maxCountDownTime;
    }

    public NativeAd<?> getNativeADData() {
        return nativeAdData;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentAdLoaderStratifyGroup;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public int getPriorityS() {
        return priorityS;
    }

    public String getRecordShowCountKey() {
        return recordShowCountKey;
    }

    public SceneAdRequest getSceneAdRequest() {
        return mSceneAdRequest;
    }

    public String getSessionId() {
        return sessionId;
    }

    public AdWorker getShowCacheAdWorker() {
        return showCacheAdWorker;
    }

    public AdSource getSource() {
        return source;
    }

    /**
     * Returns the caller's listener behind the wrapper, or null when adListener isn't the wrapper,
     * as after toCache nulls it.
     */
    protected IAdListener getSourceListener() {
        IAdListener listener = adListener;
        if (listener != null && listener instanceof AdListenerWrapper) {
            IAdListener delegate = ((AdListenerWrapper) listener).delegate;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return delegate;
        }
        return null;
    }

    public String getSourceSessionId() {
        return mSessionId;
    }

    @Keep
    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    /**
     * 返回链上第一个加载成功的 loader
     */
    public AdLoader getSucceedLoader() {
        if (loadSucceed) {
            return this;
        }
        // Recurses along nextLoader, so a chain of n loaders uses up to n stack frames and a chain
        // without a success returns null.
        return nextLoader != null ? nextLoader.getSucceedLoader() : null;
    }


    /**
     * 竞价 S2S 模式下, 已获取价格且未返回无广告的 loader 也视为成功的 loader
     */
    public AdLoader getSucceedLoaderConsiderS2S() {
        if (loadSucceed) {
            return this;
        }
        // isBiddingModeS2s is false in this class, so this branch applies only to subclasses that
        // override it.
        if (isBiddingMode() && isBiddingModeS2s()) {
            if (isBiddingStatusS2sGetPriceSuccess() && !isBiddingStatusS2sHasLoadNoAd()) {
                return this;
            }
        }
        return nextLoader != null ? nextLoader.getSucceedLoaderConsiderS2S() : null;
    }

    public AdWorker getTargetWorker() {
        return mTargetWorker;
    }

    /**
     * 获取广告源的版本code
     *
     * @return 版本code, 获取不到则返回0
     */
    protected int getThridPartAdSdkVc() {
        // Source version first, then AdConfigLoader, cached in mVersionInfo; when the loader
        // returns null the result is 0 and the lookup runs again on the next call.
        if (source.getVersionCode() > 0) {
            return source.getVersionCode();
        }
        if (mVersionInfo == null) {
            mVersionInfo = AdConfigLoader.loadConfig(source.getSourceType());
        }
        return mVersionInfo != null ? mVersionInfo.getVersionCode() : 0;
    }

    /**
     * 获取广告源的版本名
     */
    protected String getThridPartAdSdkVn() {
        // Same lookup order as getThridPartAdSdkVc, sharing the cached mVersionInfo.
        if (!TextUtils.isEmpty(source.getVersionName())) {
            return source.getVersionName();
        }
        if (mVersionInfo == null) {
            mVersionInfo = AdConfigLoader.loadConfig(source.getSourceType());
        }
        String versionName;
        if (mVersionInfo != null) {
            versionName = mVersionInfo.versionName;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            versionName = StringDecryptor.decrypt("");
        }
        return versionName;
    }

    protected Map<String, Object> getTransparentStatistics() {
        Map<String, Object> extra = new HashMap<>();
        extra.put(StringDecryptor.decrypt(""), getThridPartAdSdkVn());
        extra.put(StringDecryptor.decrypt(""), getThridPartAdSdkVc());
        // The index is reported 1-based, so position 0 is sent as 1.
        extra.put(StringDecryptor.decrypt(""), mCurrentIndex + 1);
        // The price entry uses the live price, else the config eCPM, and is left out when both are
        // null.
        if (curADSourceEcpmPrice != null) {
            extra.put(StringDecryptor.decrypt(""), curADSourceEcpmPrice);
        } else if (thirdEcpm != null) {
            extra.put(StringDecryptor.decrypt(""), thirdEcpm);
        }
        extra.put(StringDecryptor.decrypt(""), mSessionId);
        extra.put(StringDecryptor.decrypt(""), mStatisticsAdBean.getAdPositionType());

        AdSourceType adSourceType = getAdSourceTypeSafe();
        if (adSourceType != null) {
            extra.put(StringDecryptor.decrypt(""), adSourceType.getType());
        }
        return extra;
    }

    public int getWeightL() {
        return weightL;
    }

    /**
     * True only when every bit of mode is set: status 0x3 with mode 0x2 gives true, with mode 0x6
     * false.
     */
    protected boolean hasLoadMode(int mode) {
        return (this.loadingStatus & mode) == mode;
    }

    private void addMode(int mode) {
        this.mode |= mode;
    }

    public boolean isAdCodeSharePoolCache() {
        return hasMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    public boolean isBiddingMode() {
        return property == PROPERTY_IS_BIDDING_MODE;
    }

    /**
     * Defaults to false, so every S2S branch in this class needs a subclass override to run.
     */
    protected boolean isBiddingModeS2s() {
        return false;
    }

    protected boolean isBiddingStatusLoss() {
        return hasLoadMode(BIDDING_STATUS_LOSS);
    }

    protected boolean isBiddingStatusS2sGetPriceSuccess() {
        return hasLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
    }

    protected boolean isBiddingStatusS2sHasLoadAd() {
        return hasLoadMode((BIDDING_STATUS_S2S_HAS_LOAD_AD));
    }

    protected boolean isBiddingStatusS2sHasLoadNoAd() {
        return hasLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
    }

    protected boolean isBiddingStatusSuccess() {
        return hasLoadMode(BIDDING_STATUS_SUCCESS);
    }

    public boolean isCache() {
        return hasMode(MODE_CACHE);
    }

    public boolean isEnablePutSharePool() {
        return enablePutSharePool;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public boolean isHighEcpmPoolCache() {
        return hasMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    /**
     * 是否为多层瀑布流模式
     */
    public boolean isMultilevelMode() {
        return property == PROPERTY_IS_MULTILEVEL_MODE;
    }

    /**
     * True for any of the three cache origins; a VAD request instance alone doesn't count.
     */
    protected boolean isOneOfCacheAd() {
        return isCache() || isHighEcpmPoolCache() || isAdCodeSharePoolCache();
    }

    public boolean isParentHasProcess() {
        return parentHasProcess;
    }

    public boolean isSupportNativeRender() {
        return nativeAdData != null;
    }

    public boolean isShow() {
        return false;
    }

    public boolean isSupportCache() {
        return true;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    protected boolean isWrapHeight() {
        return false;
    }

    //该广告源是否支持预加载
    public boolean isSupportPreLoad() {
        if (!isSupportCache()) {
            return false;
        }
        return true;
    }

    private void removeMode(int mode) {
        this.mode &= ~mode;
    }

    public boolean isVADPosIdRequest() {
        return hasMode(MODE_VAD_POS_ID_REQUEST);
    }

    private boolean hasMode(int mode) {
        return (this.mode & mode) == mode;
    }

    /**
     * Uses getAdSourceType directly rather than the resolver, so a subclass that doesn't override
     * it is never treated as video.
     */
    protected boolean isVideo() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO || getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    protected AdSourceType getAdSourceType() {
        return null;
    }

    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    /**
     * Hook called in onAdLoaded right after loadSucceed is set and before creative info is copied.
     */
    protected void setAdvertisersEvent() {
    }

    public void markParentHasProcess() {
        parentHasProcess = true;
    }

    /**
     * Starts one attempt. Cached instances and loaders already tried once go straight to loadNext
     * with a fail report. Otherwise it posts the timeout, asks PluginDispatcher whether the
     * request may run, and on status 0 initialises the SDK, calls loadAfterInit, sends the UROI
     * request event and counts the attempt.
     */
    public void load() {
        toString();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // Cached instances never request again; they hand over to the next loader.
        if (isCache()) {
            loadNext();
            loadFailStat(StringDecryptor.decrypt(""));
            return;
        }

        // ERROR_THRESHOLD is 1, so a second call to load on the same instance is skipped.
        if (tryLoadCount >= ERROR_THRESHOLD) { //达到1次则不再加载
            loadNext();
            loadFailStat(StringDecryptor.decrypt(""));
            return;
        }

        //设置超时响应处理, 以防加载广告失败阻塞加载流程, 需要在加载下个 adloader 前移除 callbacks 和 messages
        timeOutHandler.postDelayed(() -> {
            // Timeout body: reports code 500, moves to the next loader and records the failure,
            // and only then sets isTimeOut; loadNext and loadFailStat therefore still run here,
            // while every later result is dropped.
            EventTracker.reportLoadResult(this.sessionId, this.positionId, source.getSourceType(),
                    FAILED_AD_SOURCE_LOADING_TIMEOUT, StringDecryptor.decrypt(""));

            loadNext();
            loadFailStat(StringDecryptor.decrypt(""));
            isTimeOut = true;
        }, bestWaiting);
        mStatisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
        String positionId = this.positionId;
        String sourceType = source.getSourceType();
        String crowdId = mStatisticsAdBean.getCrowdId();
        // Bidding and multilevel modes are flagged to the dispatcher, together with whether the
        // statistics eCPM is 0.
        boolean bidding = this.property == PROPERTY_IS_BIDDING_MODE || this.property == PROPERTY_IS_MULTILEVEL_MODE;
        boolean priceNull = mStatisticsAdBean.getAdEcpm() == 0;
        int statusCode = PluginDispatcher.getInstance().dispatchQuery(
                positionId,
                sourceType,
                crowdId,
                bidding,
                priceNull);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // A non-zero status skips the source: the status is reported as a pool-put code and the
        // chain moves on, with loadNext also cancelling the timeout just posted.
        if (statusCode != 0) {
            mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            AdStatisticsReporter.reportAdPoolPut(mStatisticsAdBean, statusCode);
            loadNext(); // 跳过此次请求
            return;
        }
        // The SDK must be ready before loadAfterInit, so these two calls must stay in this order.
        checkAndInit();
        loadAfterInit();
        PluginDispatcher.getInstance().dispatchMessage(sessionId, positionId, source.getSourceType());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (source != null) {
            StatisticsReporter.getInstance(application).reportUroiAdEvent(mCsjCallbackId, this.positionId,
                    UROIAdEnum.Operate.ad_request, source.getSourceType(), mEcpmPrice, null);
        }

        // Counted only when the request reached loadAfterInit; skipped and cached calls don't
        // count.
        tryLoadCount++;
    }

    /**
     * Builds one error string from the code and message and hands it to loadFailStat(String).
     */
    protected void loadFailStat(int code, String msg) {
        loadFailStat(StringHelper.joinDecoded("AA==", StringHelper.newBuilderWithInt(code), msg));
    }

    /**
     * Reports a failed request once; it does nothing after a timeout or a previous call. It parses
     * a code and message out of the error, refreshes statistics for the showing position, stamps
     * finish times and sends the request report and the tracker result.
     */
    public void loadFailStat(String error) {
        getSource().getSourceType();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (isTimeOut) {
            return;
        }
        if (hasCallLoadFailStat) {
            return;
        }
        hasCallLoadFailStat = true;
        if (getSource() == null) {
            return;
        }
        String msg = "";
        int errorCode = FAILED_DEFAULT;
        if (!TextUtils.isEmpty(error)) {
            // Text starting with the marker takes its code from the second piece with a prefix
            // added; otherwise, when the separator appears after index 0, the first piece is the
            // code. With more than one piece, the last piece is the message, and a code that
            // doesn't parse leaves -500.
            boolean hasOuterCode = error.startsWith(StringDecryptor.decrypt(""));
            if (hasOuterCode || error.indexOf(StringDecryptor.decrypt("")) > 0) {
                String[] codes = error.split(StringDecryptor.decrypt(""));
                try {
                    errorCode = hasOuterCode ? Integer.valueOf(StringDecryptor.decrypt("") + codes[1]) : Integer.valueOf(codes[0]);
                } catch (Exception ignore) {
                }
                if (codes.length > 1) {
                    msg = codes[codes.length - 1];
                }
            } else {
                msg = error;
            }
        }
        fillRealStatistics();
        long finishRequestTime = SystemClock.uptimeMillis();
        mStatisticsAdBean.setFinishRequestTime(finishRequestTime);
        // For S2S bidding with no price time yet, the failure time also becomes the price time.
        if (isBiddingMode() && isBiddingModeS2s() && mStatisticsAdBean.getS2sRequestPriceTime() <= 0) {
            mStatisticsAdBean.setS2sRequestPriceTime(finishRequestTime);
        }
        mStatisticsAdBean.setS2sRequestMaterialTime(finishRequestTime);
        AdStatisticsReporter.reportAdRequest(mStatisticsAdBean, errorCode, msg);
        EventTracker.reportLoadResult(sessionId, positionId, getSource().getSourceType(), errorCode, msg);
    }

    /**
     * Hands control to the parent group once, and does nothing after a timeout or a previous call.
     * It records that a result exists, marks S2S bidding as no-ad, cancels the timeout and posts a
     * LoaderFailTask on the UI thread; without a parent only the flags change.
     */
    public void loadNext() {
        if (isTimeOut) {
            return;
        }
        if (hadCallLoadNext) {
            return;
        }
        hadCallLoadNext = true;
        mHasLoadResult = true;
        if (isBiddingMode() && isBiddingModeS2s()) {
            addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
            removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
            biddingS2sHadLoadGetNoAD = true;
            biddingS2sHadLoadGetNoAD();
        }
        resetLoadAdTimeOutHandler();
        if (this.parentAdLoaderStratifyGroup != null) {
            StringDecryptor.decrypt("");
            AdLoaderStratifyGroup group = this.parentAdLoaderStratifyGroup;
            ThreadUtils.runInUIThread(new LoaderFailTask(group, this), false);
        }
    }

    protected String makeRewardCallbackExtraData() {
        return makeRewardCallbackExtraData(false);
    }

    /**
     * Formats the launcher's user id prefix together with the device's Android id.
     */
    protected String makeRewardCallbackUserid() {
        return String.format(StringDecryptor.decrypt(""), AdSdkLauncher.getUserIdPrefix(),
                Machine.getAndroidId(application));
    }

    /**
     * Lets the host's QueryBuilder2 build the reward extra data from source, scene id, position,
     * eCPM and session. When there is no builder or it returns empty text, a JSON of device ids,
     * eCPM, position, sessions and user id is used instead, and an empty string when building that
     * JSON throws.
     */
    protected String makeRewardCallbackExtraData(boolean isWeChatLoad) {
        QueryBuilder2 builder = AdSdkLauncher.getSceneAdParams().getExtraRewardParamCreator();
        if (builder != null) {
            Map<String, String> args = new HashMap<>();
            args.put(StringDecryptor.decrypt(""), source.getSourceType());
            args.put(StringDecryptor.decrypt(""), sceneAdId);
            args.put(StringDecryptor.decrypt(""), positionId);
            args.put(StringDecryptor.decrypt(""), String.valueOf(getEcpm()));
            args.put(StringDecryptor.decrypt(""), mSessionId);
            String params = builder.build(args);
            if (!TextUtils.isEmpty(params)) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                return params;
            }
        }
        JSONObject extraJson = null;
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decrypt(""), Machine.getAndroidId(application));
            json.put(StringDecryptor.decrypt(""), AdSdkLauncher.getMdidInfo().getCdid());
            json.put(StringDecryptor.decrypt(""), getEcpm());
            json.put(StringDecryptor.decrypt(""), positionId);
            json.put(StringDecryptor.decrypt(""), positionType);
            json.put(StringDecryptor.decrypt(""), mSessionId);
            json.put(StringDecryptor.decrypt(""), mStatisticsAdBean.getSessionId());
            json.put(StringDecryptor.decrypt(""), makeRewardCallbackUserid());
            extraJson = json;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String extraStr = extraJson != null ? extraJson.toString() : "";
        StringDecryptor.decrypt("");
        return extraStr;
    }

    //渲染组件
    protected void renderNativeView(Activity activity) {
        // Nothing renders without params or a banner container; the application stands in as
        // context when no activity is given.
        if (params == null) {
            return;
        }

        ContextWrapper renderContext = activity;
        if (activity == null) { //如果activity为空则用application
            renderContext = application;
        }
        ViewGroup parentGroup = params.getBannerContainer(); //获取容器
        if (parentGroup == null) { //业务层未传入容器取消渲染
            return;
        }
        // The caller's custom factory takes priority; the built-in factory is used when it is
        // absent or returns null.
        INativeAdRender nativeAdRender = null;
        if (params.getCusStyleRenderFactory() != null) {
            nativeAdRender = params.getCusStyleRenderFactory().getNativeAdRender(adStyle, renderContext,
                    parentGroup, nativeAdData);
        }
        if (nativeAdRender == null) {
            nativeAdRender = NativeAdLayFactory.getNativeAdRender(adStyle, renderContext, parentGroup, nativeAdData);
        }
        if (nativeAdRender instanceof BaseFeedRender) {
            BaseFeedRender baseNativeAdRender = (BaseFeedRender) nativeAdRender;
            baseNativeAdRender.setAdStyle(adStyle);
            // 摇一摇配置
            baseNativeAdRender.setShakeEnable(enableShakeViewNRender);
        }
        // Wrapping happens after style and shake are set and before layout settings, so a subclass
        // wrapper receives a configured render.
        nativeAdRender = wrapperRender(nativeAdRender);
        //关闭下载引导
        nativeAdRender.setEnableDownloadGuide(false);
        nativeAdRender.setWrapHeight(isWrapHeight());
        nativeAdRender.setDisplayMarquee(params.isDisPlayMarquee());
        int width = parentGroup.getWidth();
        ViewGroup renderContainer = nativeAdRender.getAdContainer();
        ViewGroup bannerContainer = nativeAdRender.getBannerContainer();
        // A width of 0, such as a container not laid out yet, leaves the bounds untouched.
        if (width > 0) { //按容器宽度设置左右边界
            renderContainer.setLeft(0);
            renderContainer.setRight(width);
            bannerContainer.setLeft(0);
            bannerContainer.setRight(width);
        }
        // A container still attached elsewhere, such as a reused render, is detached first, since
        // Android refuses to add a view that already has a parent.
        if (renderContainer.getParent() != null) {
            String hasParentMsg = renderContainer + StringDecryptor.decrypt("");
            if (renderContainer.getParent() instanceof ViewGroup) {
                String removeMsg = renderContainer + StringDecryptor.decrypt("");
                ((ViewGroup) renderContainer.getParent()).removeView(renderContainer);
            }
        }
        parentGroup.addView(renderContainer);
        if (nativeAdRender instanceof BaseFeedRender) {
            StringDecryptor.decrypt("");
            ((BaseFeedRender) nativeAdRender).setExtraInfos(getExtraInfos());
        }
        nativeAdRender.setNativeDate(nativeAdData);
        nativeAdRender.setDisplayMarquee(params.isDisPlayMarquee());
        nativeAdRender.getAdContainer().setClickable(true);
        // Attaches a RemoveViewCallback for this loader to the parent group and render container.
        AdConfigConverter.attachRemoveListener(parentGroup, renderContainer, new RemoveViewCallback(this));
    }

    /**
     * -1 means no style override.
     */
    public void show(Activity activity) {
        show(activity, -1);
    }

    /**
     * Shows the ad once. Statistics switch to the showing position first, and a style of 0 or more
     * replaces adStyle for this call only. A loaded, not yet shown instance leaves its cache pool,
     * records the before-show time, runs preDoShow and doShow, notifies bid records,
     * post-processes banner and feed containers and checks for a cache refill. A repeat show, or a
     * show before loading, goes to the parent group for cache instances and otherwise fails with
     * 503.
     */
    public void show(Activity activity, int specifyAdStyle) {
        mSpecifyAdStyle = specifyAdStyle;
        fillRealStatistics();

        // Saved after fillRealStatistics, so a style fixed from cache config survives the restore
        // at the end, while a caller-given style does not.
        int saveAdStyle = 0;
        saveAdStyle = adStyle; // 保留当前的样式
        if (mSpecifyAdStyle >= 0) {
            adStyle = mSpecifyAdStyle;
        }

        if (loadSucceed) {
            if (hasTransferShow) { // 防止重复显示
                toString();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                //缓存类型的 loader 交给父分层组处理
                if (isCache() && parentAdLoaderStratifyGroup != null) {
                    parentAdLoaderStratifyGroup.showAd(activity, specifyAdStyle);
                } else {
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.setCode(AdLoader.FAILED_AD_HAS_SHOW);
                    errorInfo.setMessage(StringDecryptor.decrypt(""));
                    onAdShowFailed(errorInfo);
                }
            } else {
                // Set before doShow, so a show re-entered during display is treated as a repeat.
                hasTransferShow = true;
                String posId = null;
                if (mTargetWorker != null) {
                    posId = mTargetWorker.getCacheKey();
                    // Remove operator mode: 1 for the high eCPM pool, 2 for the share pool, 0 for
                    // the normal cache; a share-pool instance is handed to the mode 2 operator
                    // before it displays.
                    int operateMode = 0;
                    if (isHighEcpmPoolCache()) { //仓内缓存移除逻辑
                        operateMode = 1;
                    } else if (isAdCodeSharePoolCache()) { //共享缓存移除逻辑
                        operateMode = 2;
                    } else { //内存缓存移除逻辑
                        operateMode = 0;
                    }
                    CachePoolRemoveOperatorFactory.create(operateMode, mTargetWorker, AD_LOG_TAG).handle(mStatisticsAdBean, this);
                    StringDecryptor.decrypt("");
                    getSceneAdId();
                    StringDecryptor.decrypt("");
                    getPositionId();
                    StringDecryptor.decrypt("");
                    toString();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                }
                AdWorker showCacheWorker;
                if (getShowCacheAdWorker() != null) {
                    showCacheWorker = getShowCacheAdWorker();
                } else {
                    showCacheWorker = getTargetWorker();
                }
                if (showCacheWorker != null) {
                    // The worker's stratify group must be non-null; its ad code selects which
                    // call-show time is read.
                    mStatisticsAdBean.setBeforeShowTime(showCacheWorker.getCallShowTime(showCacheWorker.getAdLoaderStratifyGroup().adCode));
                }
                preDoShow(activity);
                doShow(activity);
                // 通知竞价结果，请确保在真正展现广告时再调此方法
                BidRecordManager.getInstance().notifyShowed(sessionId, mSessionId, positionType);
                // Banner 与信息流类型的展示后处理
                if (params != null) {
                    // Post-processing applies to the banner container and only for BANNER and FEED
                    // types.
                    postDoShow(params.getBannerContainer(), positionType, new AdSourceType[]{AdSourceType.BANNER, AdSourceType.FEED});
                }
                // 检测是否需要回填缓存
                checkPushCache(posId);
            }
        } else { //广告未加载成功的show事件
            toString();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (isCache() && parentAdLoaderStratifyGroup != null) {
                parentAdLoaderStratifyGroup.showAd(activity, specifyAdStyle);
            } else {
                ErrorInfo errorInfo = new ErrorInfo();
                errorInfo.setCode(AdLoader.FAILED_AD_HAS_SHOW);
                errorInfo.setMessage(StringDecryptor.decrypt(""));
                onAdShowFailed(errorInfo);
            }
        }
        // Restores the style saved before the override, so the next show starts from the
        // configured style again.
        adStyle = saveAdStyle;
    }

    /**
     * Reports a failed impression once; it skips after a timeout or when there is no target worker
     * or source. It parses the error like loadFailStat and attaches the showing worker's
     * preparation bean, cache worker first.
     */
    protected void showFailStat(String error) {
        if (isTimeOut) {
            return;
        }
        if (hadShowFailStat) {
            return;
        }
        hadShowFailStat = true;
        if (mTargetWorker == null || getSource() == null) {
            return;
        }
        String msg = "";
        int errorCode = FAILED_DEFAULT;
        if (!TextUtils.isEmpty(error)) {
            boolean hasOuterCode = error.startsWith(StringDecryptor.decrypt(""));
            if (hasOuterCode || error.indexOf(StringDecryptor.decrypt("")) > 0) {
                String[] codes = error.split(StringDecryptor.decrypt(""));
                try {
                    errorCode = hasOuterCode ? Integer.valueOf(StringDecryptor.decrypt("") + codes[1]) : Integer.valueOf(codes[0]);
                } catch (Exception ignore) {
                }
                if (codes.length > 1) {
                    msg = codes[codes.length - 1];
                }
            } else {
                msg = error;
            }
        }
        String impressionType = StringDecryptor.decrypt(mTargetWorker.isCacheMode() ? "" : "");
        int impressionOrder = getImpressionOrder();
        mStatisticsAdBean.setImpressionType(impressionType);
        mStatisticsAdBean.setImpressionOrder(impressionOrder);
        mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
        AdWorker worker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : mTargetWorker;
        AdStatisticsReporter.reportAdImpression(mStatisticsAdBean, worker.getAdPrepareGetStatisticsBean(), errorCode, msg);
    }

    /**
     * Replaces any pending timeout with an AdTimeoutTask that runs after bestWaiting ms.
     */
    protected void startCountTime() {
        resetLoadAdTimeOutHandler();
        timeOutHandler.postDelayed(new AdTimeoutTask(this), bestWaiting);
    }

    /**
     * Prepares the instance for a cache pool: drops context, the caller's listener, the parent
     * group and params, flags it as cache and sets the strategy type from the target worker's fill
     * mode. Callbacks fired while cached reach no caller until toEntity rebinds one.
     */
    public AdLoader toCache() {
        context = null;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        if (adListener instanceof AdListenerWrapper) {
            ((AdListenerWrapper) adListener).delegate = null;
        }
        adListener = null;
        parentAdLoaderStratifyGroup = null;
        params = null;
        setIsCache();
        // Default strategy type, overwritten below when the target worker is in a fill or cache
        // mode.
        getStatisticsAdBean().setStgType(StringDecryptor.decrypt(""));
        if (mTargetWorker != null) {
            if (mTargetWorker.isFillHighEcpmMode()) {
                getStatisticsAdBean().setStgType(StringDecryptor.decrypt(""));
            } else if (mTargetWorker.isFillHighEcpmPoolMode()) {
                getStatisticsAdBean().setStgType(StringDecryptor.decrypt(""));
            } else if (mTargetWorker.isCacheMode()) {
                getStatisticsAdBean().setStgType(StringDecryptor.decrypt(""));
            }
        }
        return this;
    }

    /**
     * Rebinds a cached or VAD request instance to a new caller: context, a fresh wrapper around
     * the listener (also set on the native data), params and the showing cache worker. Other
     * instances only get the request session id and come back unchanged.
     */
    public AdLoader toEntity(Context context, AdWorker showCacheAdWorker, AdWorkerParams params, String reqSessionId,
                             IAdListener2 listener) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        mStatisticsAdBean.setReqSessionId(reqSessionId);
        if (!isCache() && !isVADPosIdRequest()) {
            return this;
        }
        this.context = context;
        AdListenerWrapper wrapper = new AdListenerWrapper(listener);
        adListener = wrapper;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(wrapper);
        }
        this.params = params;
        this.showCacheAdWorker = showCacheAdWorker;
        // Only high eCPM pool instances record which position took them from the pool.
        if (isHighEcpmPoolCache() && this.showCacheAdWorker != null) {
            mStatisticsAdBean.setAdpoolAdposId(showCacheAdWorker.getPosition());
        }
        return this;
    }

    /**
     * Reports only in bidding mode without S2S; the price is the loader's eCPM times 100,
     * truncated to int, so 12.345 gives 1234, and a null loader gives 0.
     */
    protected void trackC2SBidResult(boolean win, AdLoader loader) {
        if (isBiddingMode() && !isBiddingModeS2s()) {
            int price = loader != null ? (int) (loader.getEcpm() * 100.0) : 0;
            AdStatisticsReporter.reportBidResult(mStatisticsAdBean, win, price);
        }
    }

    /**
     * Identity by default; subclasses can wrap the interaction renderer.
     */
    protected IInteractionAdRender wrapperRender(IInteractionAdRender interactionAdRender) {
        return interactionAdRender;
    }

    /**
     * Identity by default; subclasses can wrap the native renderer.
     */
    protected INativeAdRender wrapperRender(INativeAdRender nativeAdRender) {
        return nativeAdRender;
    }

    /**
     * Sits between the source SDK and the caller's listener: each callback records statistics or
     * updates loader state around forwarding to delegate. destroy, disconnect and toCache set
     * delegate to null, and each forwarding checks for that.
     */
    private class AdListenerWrapper implements IAdListenerProxy {
        IAdListener delegate;
        AdListenerWrapper(IAdListener listener) {
            delegate = listener;
        }

        @Override
        public IAdListener getSourceListener() {
            IAdListener listener = delegate;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return listener;
        }

        @Override
        public void onAdLoaded() {  //广告请求成功
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            getEcpm();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            source.getRealSourceType();
            StringDecryptor.decrypt("");
            // A result after the timeout is dropped, since the chain has already moved on.
            if (isTimeOut) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return;
            }
            // On success it cancels the timeout, sets the result flags, lets subclasses record
            // advertiser data, copies creative info, stamps finish times, reports the fill and,
            // for S2S bidding, swaps the no-ad bit for has-ad. The caller isn't told here; the
            // parent group is notified on the UI thread instead.
            EventTracker.reportLoadResult(sessionId, positionId, getSource().getSourceType(), 200, "");
            resetLoadAdTimeOutHandler();
            mHasLoadResult = true;
            loadSucceed = true;
            setAdvertisersEvent();

            mergeAdInfoStatistcs();

            long finishRequestTime = SystemClock.uptimeMillis();
            mStatisticsAdBean.setFinishRequestTime(finishRequestTime);
            mStatisticsAdBean.setS2sRequestMaterialTime(finishRequestTime);
            doAdLoadStatistics();

            AdLoader.this.toString();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
                removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
            }
            if (parentAdLoaderStratifyGroup != null) {
                AdLoaderStratifyGroup group = parentAdLoaderStratifyGroup;
                AdLoader loader = AdLoader.this;
                // A BaseStratifyGroup gets an AdLoadResultReporter task; any other group gets
                // onLoaderSucceed directly.
                ThreadUtils.runInUIThread(group instanceof BaseStratifyGroup
                        ? new AdLoadResultReporter((BaseStratifyGroup) group, loader) : () -> group.onLoaderSucceed(loader), false);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onAdFailed(String error) {  //广告请求失败
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // Ignored after a timeout. It doesn't call loadNext itself: it cancels the timeout,
            // runs the onLoadAdFailed hook and forwards the error.
            if (isTimeOut) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            resetLoadAdTimeOutHandler();
            onLoadAdFailed(error);
            if (null != delegate) {
                delegate.onAdFailed(error);
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        @Override
        public void onAdClicked() { //广告被点击
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // The caller is told first; the click time, install state and reports follow.
            if (null != delegate) {
                delegate.onAdClicked();
            }
            //记录点击时间戳
            SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(AdSdkLauncher.getAppContext(), StringDecryptor.decrypt(""));
            // Stores the click time in shared preferences.
            sharePrefenceUtils.putLong(StringDecryptor.decrypt(""), System.currentTimeMillis());
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            //判断下安装包是否已安装
            String adAppPackageName = mStatisticsAdBean.getAdAppPackageName();
            // Marks the install in statistics when the advertised package is already on the
            // device, before the click report and install tracking read the bean.
            if (!TextUtils.isEmpty(adAppPackageName) && AppUtils.isAppInstalled(adAppPackageName)) {
                mStatisticsAdBean.setInstall(true);
            }
            //上报点击事件
            doAdClickStatistics(mSceneAdRequest);
            //埋点安装的事件
            InstallTrackManager.getInstance().recordInstall(AdRecord.of(mStatisticsAdBean));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onAdClosed() {  //广告被关闭
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // Flags the close, reports close detail when a target worker exists, forwards to the
            // caller and then calls removeObserver.
            mIsClose = true;
            // 上报广告关闭细节
            if (mTargetWorker != null) {
                StatisticsAdBean bean = getStatisticsAdBean();
                bean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                bean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                AdStatisticsReporter.reportAdClose(mStatisticsAdBean);
            }
            if (null != delegate) {
                delegate.onAdClosed();
            }
            removeObserver();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onAdShowFailed() { //广告展示失败
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (null != delegate) {
                delegate.onAdShowFailed();
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onAdShowed() { //广告展示
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            SystemClock.uptimeMillis();
            // Handles the first show only; mIsNotifyShowEvent is set at the end, so repeated SDK
            // show callbacks return here.
            if (mIsNotifyShowEvent) {
                for (int i = 0; i < 10; i++) {
                }
                return;
            }
            // The impression is recorded before the daily and total counts are read into the bean.
            AdImpressionCounter.getInstance().recordImpression(AdLoader.this);
            mStatisticsAdBean.setTodayImpTimes(AdImpressionCounter.getInstance().getPositionCount(positionType));
            mStatisticsAdBean.setTotalImpTimes(AdImpressionCounter.getInstance().getPositionTotal(positionType));
            //记录广告频次
            AdFrequencyLimiter.recordShowTime(AdLoader.this);
            AdLoaderManager.getInstance().loadAds(AdLoader.this);
            // A show-count tag is recorded only when setNeedRecordShowCount enabled it.
            if (needRecordShowCount) {
                AdImpressionCounter.getInstance().recordTag(recordShowCountKey);
            } else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            mStatisticsAdBean.setStartShowTime(SystemClock.uptimeMillis());
            // Caches the bean under mSessionId so later lookups by source session find the shown
            // record.
            StatisticsBeanCache.getInstance().putBean(mSessionId, mStatisticsAdBean);
            if (null != delegate) {
                delegate.onAdShowed();
            }
            if (isVideo()) {
                doVideoAdStatistics(StringDecryptor.decrypt(""));
            }
            // Show statistics run after the caller is told and after the video stage report.
            doAdShowStatistics(mSceneAdRequest);
            mIsNotifyShowEvent = true;
            for (int i = 0; i < 10; i++) {
            }
        }

        @Override
        public void onRewardFinish() {   // 激励视频播放完毕
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (null != delegate) {
                delegate.onRewardFinish();
            }
            /*视频统计上报*/
            if (isVideo()) {
                // Video statistics are sent only for reward and full-screen video types.
                doVideoAdStatistics(StringDecryptor.decrypt(""));
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void onSkippedVideo() { //跳过视频
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (null != delegate) {
                delegate.onSkippedVideo();
            }
            // Unlike the finish callbacks, the skip report is sent without checking isVideo.
            doVideoAdStatistics(StringDecryptor.decrypt(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onStimulateFail(ErrorInfo error) { //激励视频奖励校验失败
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // The error may be null here and is still passed to the error report.
            if (error != null) {
                error.toString();
            } else {
                StringDecryptor.decrypt("");
            }
            AdStatisticsReporter.reportAdError(mStatisticsAdBean, error);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Forwarded only to IAdListener2 callers; a plain IAdListener hears nothing of a
            // failed reward check.
            if (null != delegate && delegate instanceof IAdListener2) {
                ((IAdListener2) delegate).onStimulateFail(error);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void onStimulateSuccess() { //激励视频奖励校验成功
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");

            // The reward report with unit request numbers is sent only when a target worker
            // exists; the caller is told in every case.
            if (mTargetWorker != null) {
                StatisticsAdBean bean = getStatisticsAdBean();
                bean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                bean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                AdStatisticsReporter.reportAdReward(mStatisticsAdBean);
            }

            if (null != delegate) {
                delegate.onStimulateSuccess();
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo error) {//广告展示失败
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // Reads the error without a null check, so callers must pass one; it is forwarded only
            // to IAdListener2 delegates.
            error.toString();
            if (null != delegate && delegate instanceof IAdListener2) {
                ((IAdListener2) delegate).onAdShowFailed(error);
            }
            for (int i = 0; i < 10; i++) {
            }
        }

        @Override
        public void onVideoFinish() {// 视频播放完毕
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (null != delegate) {
                delegate.onVideoFinish();
            }
            /*视频统计上报*/
            if (isVideo()) {
                // Video statistics are sent only for reward and full-screen video types.
                doVideoAdStatistics(StringDecryptor.decrypt(""));
            }
            for (int i = 0; i < 10; i++) {
            }
        }

        @Override
        public void onAdExtraReward(Placeholder nativeAd) {
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // Reports reward verification with unit request numbers when a target worker exists,
            // then forwards the placeholder only to IAdListener2 delegates.
            if (mTargetWorker != null) {
                StatisticsAdBean bean = getStatisticsAdBean();
                bean.setUnitRequestNum(mTargetWorker.getUnitRequestNum(sessionId));
                bean.setUnitRequestType(mTargetWorker.getUnitRequestType(sessionId));
                AdStatisticsReporter.reportRewardVerify(mStatisticsAdBean);
            }
            if (null != delegate && delegate instanceof IAdListener2) {
                ((IAdListener2) delegate).onAdExtraReward(nativeAd);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }
}
