/*
 * Runs the in-app purchase flow on top of InnerBuyModel. It sends each request, reads the JSON
 * reply and reports the outcome through CallBackListener and CallBackErrorListener. For orders and
 * subscriptions the reply carries a payment config that is decrypted with AESUtils and handed to
 * IWeChatService or IAliSdkService, obtained from ModuleService. Success yields an OrderResult
 * holding the reply's order id. The user id set by setUserId is read when each order, subscription
 * or history request starts, so it should be set first; otherwise the model leaves it out of the
 * body. Failures found locally are reported as CommonResp with code -1.
 */
package com.xm.ark.support.functions.innerbuy;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 支付模块 流程处理
 */
public class InnerBuyPresenter implements FunctionInnerBuy {

    /**
     * Used as the context for the app-install check and for IWeChatService.pay.
     */
    private Application application;
    /**
     * Created once in the constructor and shared by every request this presenter makes.
     */
    private InnerBuyModel innerBuyModel;
    /**
     * Null until setUserId is called; the model omits the field while it is null or empty.
     */
    private String userId;

    public InnerBuyPresenter(Application application){
        this.application = application;
        innerBuyModel = new InnerBuyModel(application);
    }

    @Override
    public void setUserId(String id) {
        // The id is only stored. A request already started keeps the id that was current when it
        // was made.
        this.userId = id;
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ;
    }

    @Override
    public String getUserId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return userId;
    }

    /**
     * The caller's listeners are wrapped in JsonArrayListener for the reply and VolleyErrorRelay
     * for network errors.
     */
    @Override
    public void queryCommodityList(String classify, CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener) {
        innerBuyModel.queryCommodityList(
                classify,
                new JsonArrayListener(successListener, errorListener),
                new VolleyErrorRelay(errorListener));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ;
    }

    @Override
    public void queryCommodityList(CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener) {
        // A null classify makes the model send this request with no JSON body.
        queryCommodityList(null, successListener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ;
    }

    @Override
    public void orderWithCommodity(OrderConfig orderConfig, CallBackListener<OrderResult> successListener, CallBackErrorListener errorListener) {
        // Defaults to payType 1 and the top activity from ActivityUtils. With payType 1 that
        // activity is never used, because only the type 2 branch passes it on.
        orderWithCommodity(ActivityUtils.getTopActivity(), 1, orderConfig, successListener, errorListener);
        if (Build.BRAND.equals("noah")&&(System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return ;
    }

    @Override
    public void subscribeCommodityByAlipay(OrderConfig orderConfig, CallBackListener<OrderResult> successListener, CallBackErrorListener errorListener) {
        // If the app checked by AppUtils.isAppInstall is absent, the error is reported with code
        // -1 and no request is made.
        if (!AppUtils.isAppInstall(application, StringDecryptor.decrypt(""))){
            errorListener.onError(new CommonResp(-1, StringDecryptor.decrypt("")));
            if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return ;
        }
        // The pay type is fixed at 2 for subscriptions, and userId is read at this moment.
        innerBuyModel.subscribeWithCommodity(userId,
                orderConfig.getCommodityID(),
                2,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        // A null reply is reported as code -1, and successListener is not called.
                        if(json == null){
                            errorListener.onError(
                                    new CommonResp(-1, StringDecryptor.decrypt("")));
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                            return ;
                        }
                        String config = json.optString(StringDecryptor.decrypt(""));
                        String orderId = json.optString(StringDecryptor.decrypt(""));
                        try {
                            // Success is reported as soon as IAliSdkService.subscribe returns,
                            // using the reply's order id. Unlike orderWithCommodity, there is no
                            // pay callback to wait for.
                            final String decryptConf = AESUtils.decrypt(config);
                            ModuleService.getService(IAliSdkService.class).subscribe(AdSdkLauncher.getAppContext(), decryptConf);

                            OrderResult result = new OrderResult();
                            result.setOrderId(orderId);
                            successListener.onSuccess(result);
                        } catch (Exception e) {
                            // Any exception from decryption, the subscribe call or successListener
                            // itself ends up here and is reported as -1. So if onSuccess throws,
                            // the caller receives both callbacks.
                            e.printStackTrace();
                            errorListener.onError(
                                    new CommonResp(-1, StringDecryptor.decrypt("")));
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                },
                new AlipayErrorAdapter(errorListener));
        for (int node: new int[10]){
        }
        return ;
    }

    @Override
    public void orderWithCommodity(Activity activity, int payType, OrderConfig orderConfig, CallBackListener<OrderResult> successListener, CallBackErrorListener errorListener) {
        // 0: any type, 1: WeChat, 2: Alipay
        if (payType != 0 && payType != 1 && payType != 2){
            // Any other value, for example 3, is rejected with code -1 before a request is sent.
            errorListener.onError(new CommonResp(-1, StringDecryptor.decrypt("")));
            if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return ;
        }

        // 0 means any type and resolves to 1, so payType 0 follows the IWeChatService path below;
        // 1 and 2 pass through unchanged.
        final int resolvedPayType = payType == 0? 1: payType;
        // The server receives the resolved type, never 0.
        innerBuyModel.orderWithCommodity(userId,
                orderConfig.getCommodityID(),
                orderConfig.getCommodityNum(),
                resolvedPayType, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject json) {
                        // A null reply is reported as -1, and no pay service is called.
                        if(json == null){
                            errorListener.onError(
                                    new CommonResp(-1, StringDecryptor.decrypt("")));
                            for (int node: new int[10]){
                            }
                            return ;
                        }
                        // The pay callbacks below capture orderId, so the OrderResult reports the
                        // id from this reply.
                        String orderId = json.optString(StringDecryptor.decrypt(""));
                        String config = json.optString(StringDecryptor.decrypt(""));
                        try {
                            // Creating the order is not yet success. Success is reported only from
                            // the chosen service's paySuccess, and payFail forwards that service's
                            // own code and message instead of -1.
                            final String decryptConf = AESUtils.decrypt(config);
                            if(resolvedPayType == 1){
                                // Type 1 pays through IWeChatService with the Application as
                                // context; the activity argument plays no part here.
                                ModuleService.getService(IWeChatService.class).pay(application, decryptConf, new IWXPayCallBack() {

                                    @Override
                                    public void paySuccess() {
                                        OrderResult result = new OrderResult();
                                        result.setOrderId(orderId);
                                        successListener.onSuccess(result);
                                        for (int node: new int[10]){
                                        }
                                    }

                                    @Override
                                    public void payFail(int errCode, String msg) {
                                        errorListener.onError(new CommonResp(errCode, msg));
                                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                            System.out.println("i am a java");
                                        }
                                    }
                                });
                            } else if(resolvedPayType == 2){
                                // Type 2 needs the caller's activity, which is passed to
                                // IAliSdkService.pay.
                                ModuleService.getService(IAliSdkService.class).pay(activity, decryptConf, new IAliPayCallBack() {
                                    @Override
                                    public void paySuccess() {
                                        OrderResult result = new OrderResult();
                                        result.setOrderId(orderId);
                                        successListener.onSuccess(result);
                                        if (Math.floorDiv(12, 10) < 0) {
                                            System.out.println("no, I am going to eat launch");
                                        }
                                    }

                                    @Override
                                    public void payFail(int errCode, String msg) {
                                        errorListener.onError(new CommonResp(errCode, msg));
                                        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                                            System.out.println("i will go to cinema but not a kfc");
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // A decryption failure, or an exception thrown while starting either
                            // pay call, is reported as -1.
                            errorListener.onError(
                                    new CommonResp(-1, StringDecryptor.decrypt("")));
                        }
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                }, new VolleyErrorRelayAlt(errorListener));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ;
    }

    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener) {
        // Success requires the reply to hold an array under the expected key. optJSONArray returns
        // null when the key is missing or holds something else, and that case is reported as -1.
        // Network errors go through CallBackErrorAdapter.
        innerBuyModel.queryOrderHistoryList(userId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                JSONArray array = json.optJSONArray(StringDecryptor.decrypt(""));
                if (array != null){
                    successListener.onSuccess(array);
                } else {
                    errorListener.onError(new CommonResp(-1, StringDecryptor.decrypt("")));
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        }, new CallBackErrorAdapter(errorListener));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ;
    }

    @Override
    public void queryOrderStatus(String orderId, CallBackListener<OrderStatus> successListener, CallBackErrorListener errorListener) {
        innerBuyModel.queryOrderStatus(orderId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                // fastjson maps the reply onto OrderStatus through its text form. Only a null
                // result counts as failure, so fields missing from the reply just keep the
                // defaults of OrderStatus.
                OrderStatus status = JSON.parseObject(json.toString(), OrderStatus.class);
                if (status != null){
                    successListener.onSuccess(status);
                } else {
                    errorListener.onError(new CommonResp(-1, StringDecryptor.decrypt("")));
                }
                for (int node: new int[10]){
                }
            }
        }, new Response.ErrorListener() {
            // Converts the error the same way CallBackErrorAdapter does, written inline.
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onError(CommonResp.dealByVolleyError(error));
                if (64 * 1024 * 1024 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        for (int node: new int[10]){
        }
        return ;
    }
}
