package com.xm.ark.support.functions.jindou_pendant.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;

import org.json.JSONObject;

/**
 * The floating coin pendant's reward: asks the coin service for the coins a watched transition video gives
 * (TransitionAdListener, when the video's reward is due).
 */
public class JindouFloatController {

    private static volatile JindouFloatController instance;

    private final NetController netController;

    private JindouFloatController(Context context) {
        netController = new NetController(context);
    }

    public static JindouFloatController getInstance() {
        if (instance == null) {
            synchronized (JindouFloatController.class) {
                if (instance == null) {
                    instance = new JindouFloatController(AdSdkLauncher.getAppContext());
                }
            }
        }
        return instance;
    }

    public void requestReward(final ICommonRequestListener<JindouFloatConfig> listener) {
        netController.requestReward(listener);
    }

    private static final class NetController extends BaseNetController {
        NetController(Context context) {
            super(context);
        }

        @Override
        protected String getFunName() {
            return "scenead-core-service";
        }

        void requestReward(final ICommonRequestListener<JindouFloatConfig> listener) {
            requestBuilder()
                    .Url(getUrl("api/jindouFloat/reward"))
                    .Json(new JSONObject())
                    .Method(Request.Method.POST)
                    .Success(response -> {
                        if (listener != null) {
                            JSONObject data = response.optJSONObject("data");
                            listener.onSuccess(JSON.parseObject(String.valueOf(data != null ? data : response),
                                    JindouFloatConfig.class));
                        }
                    })
                    .Fail(error -> {
                        if (listener != null) {
                            listener.onFail(error.getMessage());
                        }
                    })
                    .build()
                    .request();
        }
    }
}
