/*
 * Volley success listener tied to a BiddingAdLoader; onResponse throws NullPointerException when
 * that loader is null.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Objects;

/**
 * 响应监听器适配器
 * 功能：Volley框架的响应回调
 */
public final class ResponseCallbackAdapter implements Response.Listener<String> {

    // 竞价广告加载器
    public final BiddingAdLoader callback;

    /**
     * 构造函数
     * 功能：创建响应监听器适配器
     * @param callback 竞价广告加载器
     */
    public ResponseCallbackAdapter(BiddingAdLoader callback) {
        this.callback = callback;
    }

    /**
     * 响应成功回调
     * @param response 响应内容字符串
     */
    @Override
    public final void onResponse(String response) {
        // requireNonNull throws before any other step runs if the adapter was built with a null
        // loader.
        Objects.requireNonNull(callback);
        com.quavafen.callshow.StringDecryptor.decrypt("");
    }
}
