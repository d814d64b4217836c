/*
 * Manages ad-position configuration as a lazily built singleton that asks the backend for four
 * things: product-to-position mappings, high-eCPM pools, per-position configs and preload
 * strategies. Each answer goes to the caller's listener. Per-position configs come from
 * PositionConfigNetController and pass through dispatchConfig, which uses fillItemsFromBean to
 * copy position-level fields into every ad and bid item before it reports success. Successful
 * configs are saved to AdCache through CachingPositionListener. That cache is read back when a
 * reply has usePreStg set or when the request fails.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.ConfigResultListener;
import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.net.QuavafenServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.CounterStore;
import unnamed.StringHelper;

/**
 * 广告-广告位配置管理者
 */
public class AdPositionConfigManager {

    static {
        StringDecryptor.decrypt("");
    }

    private final Context appContext;
    private final PositionConfigNetController netController;

    private AdPositionConfigManager(Context context) {
        appContext = context.getApplicationContext();
        netController = new PositionConfigNetController(appContext);
    }

    /**
     * Writes the owning config's identity and limits into every item of the list, in place.
     * Product and position ids come from the arguments, which may be null as in the high-eCPM
     * path. Strategy, crowd, module, position type, show limit, eCPM limit and mute come from
     * positionConfigBean. A null list is a no-op.
     */
    private void fillItemsFromBean(
            String adProdId,
            String adPositionId,
            PositionConfigBean positionConfigBean,
            ArrayList<PositionConfigBean.PositionConfigItem> items) {
        if (items == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(positionConfigBean.getVAdPosId());
            item.setVadPosName(positionConfigBean.getVadPosName());
            item.setAdProductID(adProdId);
            item.setAdPositionID(adPositionId);
            item.setStgId(positionConfigBean.getStgId());
            item.setStgName(positionConfigBean.getStgName());
            item.setCrowdId(positionConfigBean.getCrowdId());
            item.setModuleId(positionConfigBean.getModuleId());
            item.setModuleName(positionConfigBean.getModuleName());
            item.setCpAdPosId(positionConfigBean.getCpAdPosId());
            item.setAdPosName(positionConfigBean.getAdPosName());
            item.setAdPositionType(positionConfigBean.getAdPositionType());
            item.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
            // The bean's show limit is stored under the item's maxShowCount.
            item.setMaxShowCount(positionConfigBean.getShowLimit());
            item.setEcpmLimit(positionConfigBean.getEcpmLimit());
            item.setMuted(positionConfigBean.getMuted());
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Turns a fetched config into onSuccess or onFail for the listener. With no listener it
     * returns at once, so item filling is skipped as well. A null bean fails with code -1.
     */
    private void dispatchConfig(String adProdId, String adPositionId,
            ConfigResultListener listener,
            PositionConfigBean configBean) {
        if (listener == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        if (configBean == null) {
            listener.onFail(-1, StringDecryptor.decrypt(""));
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // An empty config still counts as success if it names a strategy, and it is passed on
        // without item filling. With a null or empty stgId it fails with -1.
        if (configBean.isEmpty()) {
            if (TextUtils.isEmpty(configBean.getStgId())) {
                listener.onFail(-1, StringDecryptor.decrypt(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else {
                listener.onSuccess(configBean);
                for (int i = 0; i < 10; i++) {}
            }
            return;
        }

        // Items are filled before onSuccess, so every listener sees filled items, including
        // CachingPositionListener, which saves the bean.
        fillItemsFromBean(adProdId, adPositionId, configBean, configBean.getAdConfig());
        fillItemsFromBean(adProdId, adPositionId, configBean, configBean.getBidConfigs());
        listener.onSuccess(configBean);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private static volatile AdPositionConfigManager instance;

    /**
     * Same double-checked locking as elsewhere: only the first Context is used, through its
     * application context.
     */
    public static AdPositionConfigManager getInstance(Context context) {
        if (null == instance) {
            synchronized (AdPositionConfigManager.class) {
                if (null == instance) {
                    instance = new AdPositionConfigManager(context);
                }
            }
        }
        AdPositionConfigManager current = instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return current;
    }

    /**
     * 获取中台配置
     */
    public void fetchProdIdPositions(
            ICommonRequestListener<List<AdProdID2PosAdIDBean>> listener) {
        // Asks for the product-to-position mapping list. ProdIdListResponseListener parses the
        // reply, and any network error becomes onFail(null), so the caller gets no error detail.
        ProdIdListResponseListener responseListener = new ProdIdListResponseListener(listener);
        Response.ErrorListener errorListener = error -> {
            listener.onFail(null);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        };
        //请求中台广告配置
        String url = AdSdkLauncher.getParams().isSupportGroupPackages()
                ? netController.getNewUrl(StringDecryptor.decrypt(""))
                : netController.getNewUrl(StringDecryptor.decrypt(""));
        // The body is an empty JSON object. DefaultRetryPolicy(30000, 3, 1.0F) allows 3 retries,
        // and Volley adds timeout times multiplier after each try, so the per-attempt timeouts are
        // 30, 60, 120 and 240 seconds.
        JSONObject requestData = new JSONObject();
        ((SecurityNetRequest) SecurityNetRequest.requestBuilder(AdSdkLauncher.getApplication()).Url(url)
                .Json(requestData).Success(responseListener).Fail(errorListener).Method(1)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F)).build()).request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 获取高eCPM配置
     */
    public void fetchHighEcpmConfigs(
            ICommonRequestListener<HighEcpmPositionConfigBean> listener) {

        // Parses the reply into HighEcpmPositionConfigBean. Each success pool and error pool is
        // then treated like an ordinary position: its pool id and name stand in for the position
        // fields, and its ad and bid items are filled with a null product id.
        Response.Listener<JSONObject> jsonResListener = (Response.Listener<JSONObject>) response -> {
            HighEcpmPositionConfigBean highEcpmPositionConfigBean = JSON.parseObject(response.toString(),
                    HighEcpmPositionConfigBean.class);

            if (highEcpmPositionConfigBean != null) {
                List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successPools = highEcpmPositionConfigBean.successPools;
                if (successPools != null) {
                    for (HighEcpmPositionConfigBean.SuccessPositionConfigItem successPool : successPools) {
                        // These setters must run before fillItemsFromBean, which copies the pool's
                        // cpAdPosId, vAdPosId and adPosName into each item; in the other order,
                        // items would receive the old values.
                        successPool.setCpAdPosId(successPool.getAdPoolId());
                        successPool.setVAdPosId(successPool.getAdPoolId());
                        successPool.setAdPosName(successPool.getAdPoolName());
                        fillItemsFromBean(null, successPool.getAdPoolId(), successPool, successPool.getAdConfig());
                        fillItemsFromBean(null, successPool.getAdPoolId(), successPool, successPool.getBidConfigs());
                    }
                }
                List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPools = highEcpmPositionConfigBean.errorPools;
                if (errorPools != null) {
                    for (HighEcpmPositionConfigBean.ErrorPositionConfigItem errorPool : errorPools) {
                        errorPool.setCpAdPosId(errorPool.getAdPoolId());
                        errorPool.setVAdPosId(errorPool.getAdPoolId());
                        errorPool.setAdPosName(errorPool.getAdPoolName());
                        fillItemsFromBean(null, errorPool.getAdPoolId(), errorPool, errorPool.getAdConfig());
                        fillItemsFromBean(null, errorPool.getAdPoolId(), errorPool, errorPool.getBidConfigs());
                    }
                }
            }

            // onSuccess is called even when parsing yields null, so the caller must handle a null
            // bean.
            listener.onSuccess(highEcpmPositionConfigBean);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        };

        // ErrorForwarder sends Volley errors to the same caller listener. The catch block below
        // also uses it directly.
        ErrorForwarder errorListener = new ErrorForwarder(listener);
        //请求中台广告配置
        String url = AdSdkLauncher.getParams().isSupportGroupPackages()
                ? netController.getNewUrl(StringDecryptor.decrypt(""))
                : netController.getNewUrl(StringDecryptor.decrypt(""));
        JSONObject requestData = new JSONObject();
        try {
            // The body carries one field holding CounterStore's current count. If put or building
            // the request throws, the exception is wrapped in a VolleyError and sent to
            // errorListener, so the caller hears of it the same way as a network failure.
            requestData.put(StringDecryptor.decrypt(""), CounterStore.getInstance().getCount());
            ((SecurityNetRequest) SecurityNetRequest.requestBuilder(AdSdkLauncher.getApplication()).Url(url)
                    .Json(requestData).Success(jsonResListener).Fail(errorListener).Method(1)
                    .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F)).build()).request();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 请求广告位配置信息
     *
     * @param adProdId  产品id
     * @param listener    请求配置接口
     */
    public void loadPositionConfig(String adProdId,
            String adPositionId,
            String stgId,
            ConfigResultListener listener) {
        // Fetches one position's config with the given strategy id. On success the position id is
        // registered with AdCache and the fresh bean is marked as not coming from the local cache.
        // The chosen bean then goes through dispatchConfig.
        netController.fetchPositionConfig(
                adPositionId,
                stgId,
                bean -> {
                    AdCache.addCachedKey(adPositionId);
                    PositionConfigBean config = null;
                    if (bean != null) {
                        bean.setLocalCacheConfig(false);
                        // When the bean has usePreStg set, the config cached for this position
                        // replaces it. If nothing is cached, the fresh bean is dispatched. The
                        // cached copy keeps whatever localCacheConfig value it was stored with.
                        if (bean.isUsePreStg()) {
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            config = AdCache.loadPositionConfig(adPositionId);
                            if (config != null) {
                                if (AdSdkLauncher.isDebugMode()) {
                                    StringDecryptor.decrypt("");
                                    StringDecryptor.decrypt("");
                                    JSON.toJSONString(config);
                                }
                            }
                        }
                    }

                    // Success on this path goes through CachingPositionListener, which saves any
                    // dispatched bean whose usePreStg is false to AdCache under this position id.
                    CachingPositionListener listener1 =
                            new CachingPositionListener(AdPositionConfigManager.this, listener, adPositionId);
                    dispatchConfig(adProdId, adPositionId, listener1, config != null ? config : bean);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                },
                error -> {
                    // On a request error, a cached config, if there is one, is dispatched as a
                    // success with localCacheConfig true. It goes to the caller's listener
                    // directly, so it is not written back to the cache.
                    PositionConfigBean configBean = AdCache.loadPositionConfig(adPositionId);
                    if (configBean != null) {
                        configBean.setLocalCacheConfig(true);
                        dispatchConfig(adProdId, adPositionId, listener, configBean);
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    } else {
                        String message = error.getMessage();
                        // With no cache, the code is -1 unless the error is a QuavafenServerError,
                        // which supplies its own code and has its message combined with a fixed
                        // string. For a ParseError, every stack frame is appended to the message
                        // so the failure can be traced.
                        int code = -1;
                        if (error instanceof QuavafenServerError) {
                            message = StringHelper.concat("y6+73byS3amb05Gx04COCQ==", new StringBuilder(), message);
                            code = ((QuavafenServerError) error).getErrorCode();
                        } else if (error instanceof ParseError) {
                            StackTraceElement[] stackTrace = error.getStackTrace();
                            StringBuilder s = new StringBuilder();
                            for (StackTraceElement traceElement : stackTrace) {
                                s.append(StringDecryptor.decrypt(""));
                                s.append(traceElement.toString());
                            }
                            message = StringHelper.newBuilder(message).append(s.toString()).toString();
                        }
                        if (listener != null) {
                            listener.onFail(code, message);
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                });
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 获取预加载策略
     *
     * @param listener 回调
     */
    public void fetchPreLoadConfigs(ICommonRequestListener<PreLoadBean> listener) {

        // Parses the reply into PreLoadBean. Unlike the high-eCPM path, a null result is reported
        // through onFail rather than onSuccess.
        Response.Listener<JSONObject> listener2 = (Response.Listener<JSONObject>) response -> {
            PreLoadBean preLoadBean = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (preLoadBean != null) {
                listener.onSuccess(preLoadBean);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            } else {
                listener.onFail(StringDecryptor.decrypt(""));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        };

        // Only the Volley error message is passed on, and it may be null.
        Response.ErrorListener errorListener = e -> {
            listener.onFail(e.getMessage());
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        };

        //请求中台广告配置
        String url = AdSdkLauncher.getParams().isSupportGroupPackages()
                ? netController.getNewUrl(StringDecryptor.decrypt(""))
                : netController.getNewUrl(StringDecryptor.decrypt(""));
        // Same empty body and retry schedule as fetchProdIdPositions: 30, 60, 120 and 240 seconds
        // per attempt.
        JSONObject requestData = new JSONObject();
        ((SecurityNetRequest) SecurityNetRequest.requestBuilder(AdSdkLauncher.getApplication()).Url(url)
                .Json(requestData).Success(listener2).Fail(errorListener).Method(1)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F)).build()).request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
