/*
 * Fetches the configuration of one ad position in protobuf form. fetchPositionConfig chooses the
 * URL parameter by group-package support, then builds an AdConfigRequest. The request carries the
 * position id, session id, network type and operation counter, plus a cached strategy id and a
 * bid-support flag when they apply. It is posted through ProtobufNetRequest, which parses the
 * reply as AdConfigResp. Success goes to an AdConfigResponseListener wrapped around the caller's
 * PositionConfigBean listener, and errors go straight to the caller's error listener.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto.AdConfigRequest;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto.AdConfigResp;
import com.xm.ark.adcore.ad.loader.AdConfigLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCache;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;

import unnamed.CounterStore;
import unnamed.NetworkTypeHelper;
import unnamed.StringHelper;

public class PositionConfigNetController extends BaseNetController {

    public static final int DEFAULT_MODE = 0;

    static {
        StringDecryptor.decrypt("");
    }

    public PositionConfigNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String ret = StringDecryptor.decrypt("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ret;
    }

    @Override
    protected String getNewUrl(String param) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), param);
        for (int i = 0; i < 10; i++) {
        }
        return url;
    }

    /**
     * 拉取广告位配置
     * 响应结果为二进制（Protobuf）格式
     */

    public void fetchPositionConfig(String adPosId, String sessionId,
                                    Response.Listener<PositionConfigBean> successListener,
                                    Response.ErrorListener errorListener) {
        String url;
        // The path parameter depends on whether the launcher's params report group-package
        // support.
        if (AdSdkLauncher.getSceneAdParams().isSupportGroupPackages()) {
            url = getNewUrl(StringDecryptor.decrypt(""));
        } else {
            url = getNewUrl(StringDecryptor.decrypt(""));
        }
        // Each string goes through toNonNullString because protobuf setters reject null. The
        // counter value is cast to int for the int32 field.
        AdConfigRequest.Builder requestBuilder = AdConfigRequest.newBuilder().
                setPosition(ProtobufUtils.toNonNullString(adPosId))
                .setSessionId(ProtobufUtils.toNonNullString(sessionId))
                .setNetworkType(ProtobufUtils.toNonNullString(NetworkTypeHelper.getNetworkType(AdSdkLauncher.getAppContext())))
                .setOperationCount((int) CounterStore.getInstance().getCount());

        // 有缓存时带上缓存的策略ID
        if (AdCache.isCached(adPosId)) {
            requestBuilder.setPreStgId(ProtobufUtils.toNonNullString(AdCache.findStgId(adPosId)));
        } else {
            StringHelper.checkThreeStrings("VV5FW1NdXUNXXXJycmd6fHl0bA==",
                    "xZyT3Y+M3aG50pC+bQ==",
                    "cNSalNKLuNafl8Wcgd6HsdeMv9KVvtKFidSsmENESGBCX39X14y/05GJ07CA1bO51rm71aq40KWI16myyIqJ3ae53I2+36i+0YWY");
        }

        // 版本号不低于 220 时向服务器声明支持竞价
        AdConfigLoader.BuildVersionInfo versionInfo = AdConfigLoader.loadConfig(StringDecryptor.decrypt(""));
        // A missing version info or a code such as 219 leaves bidSupport at its proto default,
        // while 220 or higher sets it to true.
        if (versionInfo != null && versionInfo.versionCode >= 220) {
            requestBuilder.setBidSupport(true);
        }

        // Giving AdConfigResp's default instance tells the request which message type to parse the
        // binary response into.
        ProtobufNetRequest request = (ProtobufNetRequest) ProtobufNetRequest.requestBuilder(AdSdkLauncher.getAppContext(), AdConfigResp.getDefaultInstance())
                .RequestProtobuf(requestBuilder.build())
                .Url(url)
                .Method(Request.Method.POST)
                .Success(new AdConfigResponseListener(successListener))
                .Fail(errorListener)
                .build();
        request.request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }



}
