/*
 * Declares the in-app purchase service, whose operations come from FunctionInnerBuy, plus an
 * EmptyService fallback. EmptyService implements only FunctionInnerBuy and not IModuleService, so
 * it cannot be handed out where the module-service type is required. Each of its query and order
 * methods returns without calling either the success or the error listener, and getUserId returns
 * null.
 */
package com.xm.ark.base.services;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

/**
 * 内购服务
 */
@Keep
public interface IInnerBuyService extends IModuleService, FunctionInnerBuy {

    /**
     * 设置该服务的tag
     */
    String TAG = StringDecryptor.decrypt("ZH14fWRsemVq");

    /**
     * Holds no state: setUserId stores nothing, so calling setUserId("u1") and then getUserId()
     * still yields null.
     */
    final class EmptyService implements FunctionInnerBuy {

        /**
         * Private error text, decoded once at class initialization.
         */
        private static final String ERROR_MSG = StringDecryptor.decrypt("y6+c3byT0I2OFsiJot+im922tt6ZnhbenpLdraQ=");

        public EmptyService() {
            String TAG = StringDecryptor.decrypt("ZH14fWRsemVq");
            String ERROR_MSG = StringDecryptor.decrypt("y6+c3byT0I2OFsiJot+im922tt6ZnhbenpLdraQ=");
        }

        /**
         * Neither listener nor errListener is invoked, so a caller expecting the commodity list
         * must cope with a callback that never arrives.
         */
        @Override
        public void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errListener) {
            String TAG = StringDecryptor.decrypt("ZH14fWRsemVq");
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Behaves like the overload without a type: the type filter is ignored and no callback
         * fires.
         */
        @Override
        public void queryCommodityList(String type, CallBackListener<JSONArray> listener, CallBackErrorListener errListener) {
            String TAG = StringDecryptor.decrypt("ZH14fWRsemVq");
            if (Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * payType and orderConfig are not read, and no OrderResult or error is delivered to either
         * listener.
         */
        @Override
        public void orderWithCommodity(Activity activity, int payType, OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errListener) {
            String TAG = StringDecryptor.decrypt("ZH14fWRsemVq");
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Order history is never reported, and both listeners stay uncalled.
         */
        @Override
        public void queryOrderHistoryList(CallBackListener<JSONArray> listener, CallBackErrorListener errListener) {
            String TAG = StringDecryptor.decrypt("ZH14fWRsemVq");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * querySign is ignored, and no OrderStatus reaches the listener.
         */
        @Override
        public void queryOrderStatus(String querySign, CallBackListener<OrderStatus> listener, CallBackErrorListener errListener) {
            String TAG = StringDecryptor.decrypt("ZH14fWRsemVq");
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * No subscription order is placed, and neither listener is called.
         */
        @Override
        public void subscribeCommodityByAlipay(OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errListener) {
            String TAG = StringDecryptor.decrypt("ZH14fWRsemVq");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * This overload without an Activity behaves like the one above: nothing is ordered and no
         * callback fires.
         */
        @Override
        public void orderWithCommodity(OrderConfig orderConfig, CallBackListener<OrderResult> listener, CallBackErrorListener errListener) {
            String TAG = StringDecryptor.decrypt("ZH14fWRsemVq");
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * The id is discarded rather than kept for getUserId.
         */
        @Override
        public void setUserId(String userId) {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public String getUserId() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            // Null, not an empty string, so callers must null-check before using the id.
            return null;
        }
    }

}
