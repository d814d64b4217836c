package com.test.rommatch.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 透传拦截器类
 * 
 * 功能说明：
 * 1. 提供简单直接的请求透传功能
 * 2. 不对请求和响应进行任何处理，直接传递
 */
public final class PassthroughInterceptor implements Interceptor {
    // 单例实例
    public static final PassthroughInterceptor INSTANCE = new PassthroughInterceptor();

    /**
     * 私有构造函数，防止外部创建实例
     */
    private PassthroughInterceptor() {
    }

    /**
     * 拦截器核心方法，直接透传请求
     * 
     * 执行流程：
     * 1. 构建一个新的请求对象（与原始请求相同）
     * 2. 直接将请求传递给后续拦截器或服务器
     * 3. 返回服务器的响应
     * 
     * @param chain 拦截器链，用于处理请求
     * @return 服务器的原始响应
     * @throws IOException 当网络请求失败时抛出
     */
    @Override
    public final Response intercept(Chain chain) throws IOException {
        // Later interceptors receive a rebuilt Request with the same content rather than the
        // original object. Any IOException from proceed reaches the caller unchanged.
        String tag = RequestUtil.TAG;

        // 构建新的请求对象（与原始请求内容相同）
        Request build = chain.request().newBuilder().build();

        // 直接将请求传递给后续处理，不对请求和响应进行任何修改
        return chain.proceed(build);
    }
}
