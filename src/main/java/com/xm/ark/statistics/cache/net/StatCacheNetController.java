/*
 * Concrete stat controller. uploadStats builds a POST request with the base builder, aims it at
 * the host from getHost, attaches the given JSON, and sets a success listener and an error
 * listener; the error listener reports failures back to this controller. flush defers to the base
 * class, which hands the call to the cache event controller.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

import org.json.JSONObject;

/**
 * 负责处理与统计相关的网络请求
 */

public final class StatCacheNetController extends StatCacheBaseController {
    /**
     * Decoded once, when the class loads, and passed to getHostXmsensors to look up the upload
     * host.
     */
    private static final String hostKey = StringDecryptor.decrypt("AlJGURlAXV5AWV8cU05TXUw=");


    public StatCacheNetController(Context context) {
        super(context);
    }

    protected String getHost() {
        String url = getHostXmsensors(hostKey);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return url;
    }

    /**
     * 网络请求上传统计
     *
     * @param jsonObject 统计信息
     */
    public void uploadStats(JSONObject jsonObject) {
        // newRequestBuilder is needed here because it attaches the cache listener; a plain
        // NetRequest builder would leave the cache controller out of the response path.
        StatCacheRequest.StatCacheRequestBuilder builder = newRequestBuilder();
        builder.setUrl(getHost());
        builder.setJson(jsonObject);
        // 1 is Volley's Request.Method.POST code, so the JSON is sent as the request body.
        builder.setMethod(1);
        builder.setSuccessListener(new StatCacheSuccessListener(this));
        builder.setErrorListener(new StatCacheErrorListener(this));
        StatCacheRequest request = builder.build();
        request.request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void flush() {
        super.flush();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
