/*
 * Process-wide singleton that turns the sign-in network calls into events on the default EventBus.
 * Each method fires a request through SignDialogNetController, parses the JSON reply into a bean
 * with fastjson, and posts an event whose first argument marks the phase. postDouble and
 * hasShowCloseAd post 0 before the request, 1 with the bean on success, and 2 on a network error.
 * postJddSignInThreeTimesAward posts 2 with the bean on a usable reply, or 3 on failure or a zero
 * award. Only subscribers registered on the default bus receive these.
 */
package com.xm.ark.support.functions.signInDialog.controller;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.sign.SignInDoubleBean;
import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInJddDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 签到翻倍相关请求
 */
public class SignInDialogController {
    /**
     * The field is volatile so that the double-checked locking in getIns hands other threads a
     * fully built instance.
     */
    private static volatile SignInDialogController instance = null;
    private final SignDialogNetController netController;
    private Context appContext;

    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored.
     */
    public static SignInDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (SignInDialogController.class) {
                if (instance == null) {
                    instance = new SignInDialogController(context);
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    private SignInDialogController(Context context) {
        // The application context is kept instead of the one passed in, so a caller's Activity is
        // not held by the singleton.
        this.appContext = context.getApplicationContext();
        netController = new SignDialogNetController(appContext);
    }

    /**
     * 发送给服务端请求：签到数据 翻倍
     */
    public void postDouble() {
        // Phase 0 is posted synchronously before the request is queued, so subscribers see it
        // before any result.
        EventBus.getDefault().post(new SignInDataEvent(0));
        netController.requestSignDouble(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SignInDoubleBean params = JSON.parseObject(response.toString(), SignInDoubleBean.class);
                EventBus.getDefault().post(new SignInDataEvent(1, params));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new SignInDataEvent(2));
                if (Build.BRAND.equals("noah")
                        && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void postJddSignInThreeTimesAward() {
        netController.requestJddAward(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SignInJddAwardBean jddBean = JSON.parseObject(response.toString(), SignInJddAwardBean.class);
                // A null bean or a coin count of 0 is handled like a network error and posts phase
                // 3, so only a positive award reaches subscribers as phase 2.
                if (jddBean == null || jddBean.getCoinCount() == 0) {
                    EventBus.getDefault().post(new SignInJddDataEvent(3));
                } else{
                    EventBus.getDefault().post(new SignInJddDataEvent(2, jddBean));
                }
                for (int i = 0; i < 10; i++) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new SignInJddDataEvent(3));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 发送给服务端请求：关闭弹窗全屏广告是否展示
     */
    public void hasShowCloseAd(int taskState) {
        // As in postDouble, phase 0 goes out first, then 1 with the parsed bean or 2 on a network
        // error.
        EventBus.getDefault().post(new SignInShowAdEvent(0));
        netController.requestShowCloseAd(taskState, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SignInShowAdBean params = JSON.parseObject(response.toString(), SignInShowAdBean.class);
                EventBus.getDefault().post(new SignInShowAdEvent(1, params));
                for (int i = 0; i < 10; i++) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new SignInShowAdEvent(2));
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        if (Build.BRAND.equals("noah")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
