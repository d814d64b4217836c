package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONObject;

import unnamed.Consumer2;
import unnamed.DataSupplier;

/**
 * Base of the SDK's request controllers: builds the url host/function/path and hands out request builders.
 */
public abstract class BaseNetController {
    protected final Context mContext;
    protected final RequestQueue mRequestQueue;

    protected BaseNetController(Context context) {
        Context appContext = context != null ? context.getApplicationContext() : null;
        mContext = appContext != null ? appContext : context;
        mRequestQueue = NetWorker.getRequestQueue(mContext);
    }

    /**
     * The service (function) name that is the first path part of every url of this controller.
     */
    protected abstract String getFunName();

    protected String getHost() {
        return NetSeverUtils.getBaseHost();
    }

    protected String getUrl(String path) {
        return NetSeverUtils.getUrl(getHost(), getFunName(), path);
    }

    /**
     * Url of a path with a query part (starting with '?') the request adds.
     */
    protected String getUrl(String path, String query) {
        return NetSeverUtils.getUrl(getHost(), getFunName(), path + query);
    }

    protected String getNewUrl(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost2(), getFunName(), path);
    }

    protected String getHostCommerceNew(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), path);
    }

    protected String getHostXmsensors(String path) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostXmsensors(), getFunName(), path);
    }

    protected NetRequest.NetRequestBuilder requestBuilder() {
        return NetRequest.requestBuilder(mContext);
    }

    /** The tag the requests of this controller are made under. */
    public String getTag() {
        return getClass().getSimpleName();
    }

    /** Posts to a path of this controller; the callback gets the parsed model, or nothing when the request failed. */
    public <T extends BaseModel> void post(Object target, String action, Class<T> modelClass,
                                           Consumer2<JSONObject> paramsBuilder, Consumer2<DataSupplier<T>> callback) {
        RequestUtil.request(this, target, Request.Method.POST, action, modelClass, paramsBuilder, callback);
    }
}
