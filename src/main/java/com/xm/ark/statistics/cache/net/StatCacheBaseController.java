/*
 * Base class for stat upload controllers. It owns a single CacheEventController, built around this
 * instance, and sends flush, sendEvent and upload failures to it. Subclasses only have to build
 * and send requests. They must create requests through newRequestBuilder, whose cache listener
 * passes each request's payload back to that controller. The function name reported to the base
 * network layer is fixed here.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

import unnamed.CacheEventController;
import unnamed.EventReporter2;
import unnamed.StatSender;

/**
 * 网络请求相关的基类
 */

abstract class StatCacheBaseController extends BaseNetController implements StatSender, EventReporter2 {
    /**
     * Built with this instance so the controller can call back into this class as a StatSender.
     * There is one per controller instance, and it is shared by every request that controller
     * builds.
     */
    private final CacheEventController mCacheEventController = new CacheEventController(this);

    protected StatCacheBaseController(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        mCacheEventController.flush();
    }

    /**
     * Package-private so StatCacheErrorListener can report a failed upload without this hook
     * becoming public API.
     */
    void onUploadFailed() {
        mCacheEventController.handleFailure();
    }

    @Override
    protected final String getFunName() {
        return StringDecryptor.decrypt("XlBTVlNSXG9AXkhdVV1pQF1CRV9OVg==");
    }

    /**
     * 子类需要请求时，请使用此方法生成参数建造者对象
     */
    protected final StatCacheRequest.StatCacheRequestBuilder newRequestBuilder() {
        StatCacheRequest.StatCacheRequestBuilder builder = new StatCacheRequest.StatCacheRequestBuilder(mContext);
        // The object this listener receives is the request body that StatCacheRequest captured in
        // transformJson, not the server reply.
        builder.setCacheListener(new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                mCacheEventController.handleResponse(jsonObject);
                for (int i = 0; i < 10; i++) {
                }
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }
        });
        return builder;
    }

    /**
     * Final so a subclass cannot record events in a way that bypasses the cache event controller.
     */
    @Override
    public final void sendEvent(String eventName, JSONObject jsonProperties) {
        mCacheEventController.sendEvent(eventName, jsonProperties);
    }
}
