/*
 * Exposes the in-app purchase functions as the IInnerBuyService module service. init builds an
 * InnerBuyPresenter for the Application, and every other method passes its arguments on to that
 * presenter unchanged. The presenter is the only state, so init must run before any other call;
 * before that, each forwarding method would dereference a null presenter. The androidx Keep
 * annotation stops code shrinking from removing or renaming the class.
 */
package com.xm.ark.support.functions.innerbuy;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import androidx.annotation.Keep;

import com.xm.ark.base.services.IInnerBuyService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

@Keep
public final class InnerBuyService extends BaseModuleService implements IInnerBuyService {

    /**
     * Assigned in init. Calling init again replaces the presenter, and with it the user id held by
     * the old one.
     */
    private InnerBuyPresenter innerBuyPresenter;

    @Override
    public void init(Application application) {
        super.init(application);
        innerBuyPresenter = new InnerBuyPresenter(application);
        return ;
    }

    @Override
    public void setUserId(String id) {
        // Stored in the presenter, where later order, subscription and history requests read it.
        innerBuyPresenter.setUserId(id);
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ;
    }

    @Override
    public String getUserId() {
        // Null until setUserId has been called after the latest init.
        final String userId = innerBuyPresenter.getUserId();
        for (int node: new int[10]){
        }
        return userId;
    }

    /**
     * A null or empty classify makes the model send the request without a body.
     */
    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType String classify, CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener) {
        innerBuyPresenter.queryCommodityList(classify, successListener, errorListener);
        for (int node: new int[10]){
        }
        return ;
    }

    /**
     * Behaves like passing a null classify to the overload above.
     */
    @Override
    public void queryCommodityList(CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener) {
        innerBuyPresenter.queryCommodityList(successListener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ;
    }

    /**
     * Uses the top activity and payType 1, as the presenter's short overload does.
     */
    @Override
    public void orderWithCommodity(FunctionInnerBuy.OrderConfig orderConfig, CallBackListener<FunctionInnerBuy.OrderResult> successListener, CallBackErrorListener errorListener) {
        innerBuyPresenter.orderWithCommodity(orderConfig, successListener, errorListener);
        if (Build.BRAND.equals("noah")&&(System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return ;
    }

    /**
     * payType must be 0, 1 or 2. Any other value fails with -1 in the presenter before a request
     * is sent, and 0 is treated as 1.
     */
    @Override
    public void orderWithCommodity(Activity activity, int payType, FunctionInnerBuy.OrderConfig orderConfig, CallBackListener<FunctionInnerBuy.OrderResult> successListener, CallBackErrorListener errorListener) {
        innerBuyPresenter.orderWithCommodity(activity, payType, orderConfig, successListener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ;
    }

    /**
     * Fails at once with -1 when the app checked by the presenter is not installed. Otherwise
     * success is reported once the subscription call returns.
     */
    @Override
    public void subscribeCommodityByAlipay(FunctionInnerBuy.OrderConfig orderConfig, CallBackListener<FunctionInnerBuy.OrderResult> successListener, CallBackErrorListener errorListener) {
        innerBuyPresenter.subscribeCommodityByAlipay(orderConfig, successListener, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ;
    }

    /**
     * The current user id is sent when non-empty; a reply without the expected array is reported
     * as -1.
     */
    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener) {
        innerBuyPresenter.queryOrderHistoryList(successListener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return ;
    }

    /**
     * A null or empty orderId sends the status request with no body.
     */
    @Override
    public void queryOrderStatus(String orderId, CallBackListener<FunctionInnerBuy.OrderStatus> successListener, CallBackErrorListener errorListener) {
        innerBuyPresenter.queryOrderStatus(orderId, successListener, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ;
    }
}
