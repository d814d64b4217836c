/*
 * Keeps one shared registry of ad platform sources, keyed by platform name. The constructor
 * registers each built-in platform through loadSource, which skips platforms with a missing
 * credential. loadSource uses the factory's adapter when there is one, or otherwise a
 * NamedAdSource placeholder. Only real adapters are recorded, upper-cased, in loadedPlatforms.
 * Depending on the launcher's attribution settings, the constructor may call initAll, which
 * initializes the sources listed in sourceKeys once. Later, loadFromConfig adds platforms from
 * cached configuration that were not loaded yet, by reflection or through loadSource. getInstance
 * must have run before requireInstance can succeed.
 */
package com.xm.ark.adcore.core;

import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdConfigLoader;
import com.xm.ark.adcore.ad.loader.AdVersion;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.InitializedAdSource;
import com.xm.ark.adcore.ad.source.NamedAdSource;
import com.xm.ark.deviceActivate.DeviceActivateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AdSourceCache;
import unnamed.StringHelper;

public class AdSourceManager {

    /**
     * Set by the first getInstance call; requireInstance throws while it is still null.
     */
    private static AdSourceManager instance;
    /**
     * Supplies the per-platform ids and keys read by the constructor; initAll uses the launcher's
     * params instead.
     */
    private SceneAdParams params;
    // 包含的广告平台Map
    private Map<String, AdSource> sources;
    /**
     * Only sources registered under these keys are initialized by initAll; other registered
     * sources are left for their own callers.
     */
    private final String[] sourceKeys = {StringDecryptor.decrypt("")};
    /**
     * Holds upper-cased names, so loadFromConfig's skip check ignores case.
     */
    private Set<String> loadedPlatforms;
    private boolean initialized = false;
    /**
     * Maps a platform name to an adapter class that loadFromConfig creates by reflection instead
     * of through the factory.
     */
    private static final Map<String, Class<? extends AdSource>> adapterClasses = new HashMap<>();

    private AdSourceManager(SceneAdParams params) {
        this.params = params;
        this.loadedPlatforms = new HashSet<>();
        if (sources == null) {
            sources = new HashMap<>();
        } else {
            sources.clear();
        }
        // 内置支持的广告平台参数初始化
        loadSource(StringDecryptor.decrypt(""),
                this.params.getGdtAppId());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getCsjAppId());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getCsjMediationAppId());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getMobvistaAppId(),
                this.params.getMobvistaAppKey());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getTongWanAppKey());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getAdTalkAppKey());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getKuaiShouAppId());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getSigmobAppId(),
                this.params.getSigmobAppKey());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getPlbAppKey());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getVloveplayerAppId(),
                this.params.getVloveplayerApiKey());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getHongYiAppId());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getMercuryMediaId(),
                this.params.getMercuryMediaKey());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getOneWayAppId());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getTuiaAppKey());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getBaiduAppId());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getWangMaiAppKey(),
                this.params.getWangMaiApptoken());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getKleinAppId()
        );

        loadSource(StringDecryptor.decrypt(""),
                this.params.getMustangAppId()
        );

        loadSource(StringDecryptor.decrypt(""),
                this.params.getInmobiAppId()
        );

        loadSource(StringDecryptor.decrypt(""),
                this.params.getBingomobiAppId());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getIqiyiAppId());

        // These credentials are fixed values rather than fields of params, so this platform passes
        // the empty-parameter check whenever those values are non-empty.
        loadSource(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));

        loadSource(StringDecryptor.decrypt(""),
                this.params.getUmAppKey(),
                this.params.getUmAppSecret());

        // The instance is stored under its own getSourceType(), while this key goes into
        // loadedPlatforms so loadFromConfig skips it; if instantiation fails, neither is touched.
        String key = StringDecryptor.decrypt("");
        AdSource initAd = null;
        try {
            initAd = InitializedAdSource.class.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (initAd != null) {
            sources.put(initAd.getSourceType(), initAd);
            loadedPlatforms.add(key.toUpperCase());
        }

        loadSource(StringDecryptor.decrypt(""),
                this.params.getMobTechAppKey(),
                this.params.getMobTechAppSecret());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getOppoAppId());

        loadSource(StringDecryptor.decrypt(""),
                this.params.getVivoAppId()
        );

        loadSource(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        loadSource(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        loadSource(StringDecryptor.decrypt(""),
                this.params.getTuiaAppId());
        // Example: with inner attribution enabled and a device that is not natural traffic, this
        // becomes true; without attribution, it is true unless forceNatureUser is set.
        boolean initAllAtInit = true;
        if (AdSdkLauncher.getSceneAdParams() != null) {
            if (AdSdkLauncher.getSceneAdParams().isEnableInnerAttribution()) {
                initAllAtInit = !DeviceActivateManager.getInstance().isNature(); // 自然量才不提前初始化
            } else {
                initAllAtInit = !AdSdkLauncher.getSceneAdParams().isForceNatureUser();
            }
        } else {
            // 没初始化提前耗时没有意义
            initAllAtInit = false;
        }

        // 非自然量用户初始化广告SDK
        if (initAllAtInit) {
            // When skipped, sources stay uninitialized until some caller invokes initAll.
            initAll();
        }
    }

    /**
     * 判断广告平台的版本号是否正确
     *
     * @param platform 广告平台名称
     * @return 始终返回 true；版本号低于要求时抛出 RuntimeException
     */
    private boolean checkVersion(String platform) {
        // Version checking happens only in debug mode; release builds always pass.
        if (AdSdkLauncher.isDebugMode()) {
            AdConfigLoader.BuildVersionInfo config = AdConfigLoader.loadConfig(platform);
            // Defaults to 0 when no target version is configured, so any non-negative build code
            // passes.
            int targetCode = 0;
            String targetName = null;
            AdVersion adVersion = AdConfigLoader.versionsByKey.get(platform);
            if (adVersion == null) {
                // 该平台的版本号校验配置读取失败，不做版本号校验
            } else {
                targetCode = adVersion.getTargetCode();
                targetName = adVersion.getTargetName();
            }
            if (config != null) {
                int currentBuildCode = config.getVersionCode();
                // Example: an installed build code of 3400 against a target of 3500 throws, which
                // aborts the constructor that called loadSource.
                if (currentBuildCode < targetCode) {
                    throw new RuntimeException(StringDecryptor.decrypt("")
                            + platform +
                            StringDecryptor.decrypt("")
                            + targetName);
                }
            }
        }
        return true;
    }

    /**
     * 判断是是否有空的参数
     *
     * @param params 需要判空的参数数组
     * @return true: 包含空参数； false: 不包含空参数
     */
    private boolean hasEmptyParam(String... params) {
        // A call with no credentials counts as complete, so loadSource(platform) with zero params
        // still registers the platform.
        if (params == null || params.length == 0) {
            return false;
        }
        boolean hasEmptyParam = false;
        for (String param : params) {
            if (TextUtils.isEmpty(param)) {
                hasEmptyParam = true;
                break;
            }
        }
        return hasEmptyParam;
    }

    /**
     * 加载广告平台sdk
     *
     * @param platform 广告平台名称
     * @param params   广告平台参数数组
     * @return 是否加载成功
     */
    private boolean loadSource(String platform, String... params) {
        // Example: loadSource(p, "123", "") finds an empty value, registers nothing and returns
        // false.
        if (!hasEmptyParam(params)) {
            AdSource adSource = AdComponentLoaderFactory.tryCreateAdSource(platform);
            if (adSource == null) {
                // The placeholder keeps getSource non-null, but it is not added to
                // loadedPlatforms, so loadFromConfig may try this platform again.
                adSource = new NamedAdSource(platform);
            }
            sources.put(platform, adSource);
            boolean isLoadSuccess = !(adSource instanceof NamedAdSource);
            if (isLoadSuccess) {
                // checkVersion may throw before the platform is recorded as loaded.
                checkVersion(platform);
                loadedPlatforms.add(platform.toUpperCase());
            }
            return isLoadSuccess;
        }
        return false;
    }

    /**
     * Only the first call's params are used; arguments passed to later calls are ignored.
     */
    public static AdSourceManager getInstance(SceneAdParams sceneAdParams) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(sceneAdParams);
                }
            }
        }
        return instance;
    }

    public static AdSourceManager requireInstance() {
        AdSourceManager adSourceManager = instance;
        if (adSourceManager == null) {
            throw new RuntimeException(StringDecryptor.decrypt(""));
        }
        return adSourceManager;
    }

    public void initAll() {
        // The flag is set only after the loop, so an exception from a source's init leaves it
        // false and allows a retry.
        if (initialized) return;
        for (String adSourceTypeKey : sourceKeys) {
            AdSource source = getSource(adSourceTypeKey);
            if (source != null && !source.isReady()) {
                // Locks on the key string and re-checks isReady, so concurrent callers do not
                // initialize the same source twice.
                synchronized (adSourceTypeKey) {
                    if (!source.isReady()) {
                        // Uses the launcher's context and params, so AdSdkLauncher must be set up
                        // before this runs.
                        source.init(AdSdkLauncher.getAppContext(), AdSdkLauncher.getSceneAdParams());
                    }
                }
            }
        }
        initialized = true;
    }

    public void loadFromConfig() {
        // 从Cache中获取配置信息
        Map<String, AdSourceIDConfig> adSourceIDConfigMap = AdSourceCache.getInstance().getAdSourceMap();
        // 对未加载的平台，对照adapter,看看是否需要加载
        for (String key : adSourceIDConfigMap.keySet()) {
            AdSourceIDConfig adSourceIDConfig = adSourceIDConfigMap.get(key);
            // Entries whose platform is already loaded (ignoring case) or whose config is null
            // fall to the else branch.
            if (!loadedPlatforms.contains(key.toUpperCase()) && adSourceIDConfig != null) {
                // Only non-empty values are collected. Example: appId "123", an empty appKey and a
                // null appSecret give ["123"]. An entry with no values gives zero params, which
                // still passes hasEmptyParam.
                List<String> paramsList = new ArrayList<>();
                if (!TextUtils.isEmpty(adSourceIDConfig.appId)) {
                    paramsList.add(adSourceIDConfig.appId);
                }
                if (!TextUtils.isEmpty(adSourceIDConfig.appKey)) {
                    paramsList.add(adSourceIDConfig.appKey);
                }
                if (!TextUtils.isEmpty(adSourceIDConfig.appSecret)) {
                    paramsList.add(adSourceIDConfig.appSecret);
                }
                String[] params = paramsList.toArray(new String[0]);
                // Membership is tested with the map key, but the class is fetched with the
                // config's platform field; if that field has no entry, the method throws.
                if (adapterClasses.containsKey(key)) {
                    String tempSourceType = adSourceIDConfig.platform;
                    Class<? extends AdSource> adapterClass = adapterClasses.get(tempSourceType);
                    if (adapterClass != null) {
                        if (!hasEmptyParam(params)) {
                            AdSource adSource = null;
                            try {
                                adSource = adapterClass.newInstance();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (adSource != null) {
                                // Registered under the adapter's getSourceType(), while
                                // loadedPlatforms records the config's platform name.
                                sources.put(adSource.getSourceType(), adSource);
                                loadedPlatforms.add(tempSourceType.toUpperCase());
                            }
                        }

                    } else {
                        throw new IllegalArgumentException(StringDecryptor.decrypt(""));
                    }
                } else {
                    // Falls back to the factory path, with a NamedAdSource placeholder when no
                    // adapter exists.
                    loadSource(adSourceIDConfig.platform, params);
                }
            } else {
                StringHelper.checkThreeStrings("VV5FW1NdXUNXXXJycmdlfG1icHM=", "TFdlV0NBW1UTDA0=", "ARPTj4TWsK3WkabWuq7ejL/fj7rJi7vQkLXfq6UW");
            }
        }
    }

    /**
     * Returns null for platforms that were never registered, and a NamedAdSource for platforms
     * that had credentials but no adapter.
     */
    public AdSource getSource(String sourceType) {
        return sources.get(sourceType);
    }
}
