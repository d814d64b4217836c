/*
 * Sends the back-end requests that come before a payment: commodity list, subscription, order
 * creation, order status and order history. Each public method resolves its endpoint through the
 * inherited getUrl with one of the static path constants, fills a JSONObject body from its
 * arguments, builds a POST SecurityNetRequest with the caller's Volley listeners and fires it.
 * Results reach the caller only through those listeners, never as return values. getHost and
 * getFunName override BaseNetController. Apart from the context held by the base class the object
 * keeps no state, so its methods may be called in any order.
 */
package com.xm.ark.support.functions.innerbuy;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付模块 发起支付前, 后台接口处理
 */
public class InnerBuyModel extends BaseNetController {

    /**
     * Endpoint paths are resolved once, when the class loads, through StringDecryptor; each public
     * method hands exactly one of them to getUrl.
     */
    private static final String commodityListUrl = StringDecryptor.decrypt("");
    private static final String orderUrl = StringDecryptor.decrypt("");
    private static final String orderStatusUrl = StringDecryptor.decrypt("");
    private static final String orderHistoryUrl = StringDecryptor.decrypt("");
    private static final String subscribeUrl = StringDecryptor.decrypt("");

    /**
     * Protected, so only this package or a subclass can create it; InnerBuyPresenter builds one
     * per presenter with the Application as context.
     */
    protected InnerBuyModel(Context context) {
        super(context);
    }

    /**
     * The host is fetched from NetSeverUtils on every call and not cached, so it follows whatever
     * that utility returns at the time of the call.
     */
    @Override
    protected String getHost() {
        String hostCommerceNew = NetSeverUtils.getHostCommerceNew();
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return hostCommerceNew;
    }

    /**
     * Recomputed through StringDecryptor on each call, unlike the endpoint paths, which are held
     * in static fields.
     */
    @Override
    protected String getFunName() {
        String funName = StringDecryptor.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return funName;
    }

    /**
     * 商品列表
     */
    public void queryCommodityList(String classify, Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
        // When classify is null or empty the body is null rather than an empty object, so the
        // request goes out with no JSON at all. For example, classify "a" gives a one-field
        // object, while "" gives null.
        String url = getUrl(commodityListUrl);
        JSONObject json = TextUtils.isEmpty(classify)? null: new JSONObject();
        // The same emptiness test guards the put, which keeps it from touching the null json. A
        // JSONException is swallowed, and the request is still sent with whatever fields were set.
        try {
            if (!TextUtils.isEmpty(classify)){
                json.put(StringDecryptor.decrypt(""), classify);
            }
        } catch (JSONException e) {
        }

        // Every endpoint here is called with POST. The caller's listener and errorlistener are
        // attached unchanged, so parsing the reply is left entirely to them.
        SecurityNetRequest request =
                (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                        .Url(url)
                        .Json(json)
                        .Success(listener)
                        .Fail(errorlistener)
                        .Method(Request.Method.POST).build();
        request.request();
        if (Build.BRAND.equals("noah")&&(System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return ;
    }

    /**
     * 订阅
     */
    public void subscribeWithCommodity(String userId, String commodityId, int payType, Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
        String url = getUrl(subscribeUrl);
        // The subscription body is always an object, even when userId is null or empty; only the
        // user id is optional.
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)){
                json.put(StringDecryptor.decrypt(""), userId);
            }
            // org.json removes a key whose value is null, so a null commodityId is simply left out
            // of the body rather than sent as null.
            json.put(StringDecryptor.decrypt(""), commodityId);
            json.put(StringDecryptor.decrypt(""), payType);
            // This last field is the literal 1 on every subscription, whatever the arguments are.
            json.put(StringDecryptor.decrypt(""), 1);
        } catch (JSONException e) {
        }

        SecurityNetRequest request =
                (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                        .Url(url)
                        .Json(json)
                        .Success(listener)
                        .Fail(errorlistener)
                        .Method(Request.Method.POST).build();
        request.request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ;
    }

    /**
     * 创建商品订单
     */
    public void orderWithCommodity(String userId, String commodityId, int count, int payType, Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
        // Same body shape as the subscription, but it carries count instead of the fixed 1. count
        // and payType are sent as given; InnerBuyPresenter restricts payType to 1 or 2 before
        // calling.
        String url = getUrl(orderUrl);
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)){
                json.put(StringDecryptor.decrypt(""), userId);
            }
            json.put(StringDecryptor.decrypt(""), commodityId);
            json.put(StringDecryptor.decrypt(""), count);
            json.put(StringDecryptor.decrypt(""), payType);
        } catch (JSONException e) {
        }

        SecurityNetRequest request =
                (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                        .Url(url)
                        .Json(json)
                        .Success(listener)
                        .Fail(errorlistener)
                        .Method(Request.Method.POST).build();
        request.request();
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ;
    }

    /**
     * 查询订单状态
     */
    public void queryOrderStatus(String orderId, Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
        String url = getUrl(orderStatusUrl);
        // Like queryCommodityList, an empty or null orderId produces a request with a null body,
        // not an empty object.
        JSONObject json = TextUtils.isEmpty(orderId)? null: new JSONObject();
        try {
            if (!TextUtils.isEmpty(orderId)){
                json.put(StringDecryptor.decrypt(""), orderId);
            }
        } catch (JSONException e) {
        }

        SecurityNetRequest request =
                (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                        .Url(url)
                        .Json(json)
                        .Success(listener)
                        .Fail(errorlistener)
                        .Method(Request.Method.POST).build();
        request.request();
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ;
    }

    /**
     * 查询用户历史中订单列表
     */
    public void queryOrderHistoryList(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorlistener){
        String url = getUrl(orderHistoryUrl);
        // Unlike queryCommodityList and queryOrderStatus, an empty userId still produces an empty
        // JSON object body rather than null.
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(userId)){
                json.put(StringDecryptor.decrypt(""), userId);
            }
        } catch (JSONException e) {
        }

        SecurityNetRequest request =
                (SecurityNetRequest) SecurityNetRequest.requestBuilder(mContext)
                        .Url(url)
                        .Json(json)
                        .Success(listener)
                        .Fail(errorlistener)
                        .Method(Request.Method.POST).build();
        request.request();
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ;
    }
}
