/*
 * Gives process-wide access to user account requests: each public method asks UserNetController
 * for data, parses the JSON reply with fastjson into a UserInfoBean, passes it through
 * saveUserInfo and reports the outcome. Progress goes out as UserEvent codes on the default
 * EventBus: refresh uses 1 then 2, coin loading uses 11 then 12 or 13, and binding uses 21 then 22
 * or 23. requestUserInfo instead answers only its own listener and posts no events. Callers get
 * the single instance through getInstance before making any request.
 */
package com.xm.ark.coin.controller;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import com.xm.ark.base.services.IUserService;

public class UserManager {
    private Context context;
    private UserNetController netController;
    private static UserManager instance;

    private UserManager(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to an
        // Activity or other short-lived context.
        this.context = context.getApplicationContext();
        netController = new UserNetController(this.context);
    }

    /**
     * Double-checked locking creates the instance on the first call; later calls return that
     * instance and ignore their context argument.
     */
    public static UserManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager(context);
                }
            }
        }
        UserManager result = instance;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * 目前只做同步，不保存任何内容
     */
    private void saveUserInfo(UserInfoBean bean) {
        if (bean != null) {
            synchronized (CoinBean.class) {
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 发起绑定请求，开始、成功与失败分别通过 EventBus 通知
     */
    public void bindAccount(int requestCode, int bindType, String bindCode) {
        // Posted before the request is issued; the outcome comes later as 22 with the parsed bean,
        // or as 23 from EventErrorListener.
        EventBus.getDefault().post(new UserEvent(21));

        netController.requestRecordList(requestCode, bindType, bindCode,
            response -> {
                UserInfoBean bean = JSON.parseObject(response.toString(), UserInfoBean.class);

                saveUserInfo(bean);

                EventBus.getDefault().post(new UserEvent(22, bean));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }, EventErrorListener.INSTANCE);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 刷新用户信息
     */
    public void refreshUser() {
        // Code 1 marks the start; success posts 2 with the bean, while failure is left to
        // UserEventErrorListener.
        EventBus.getDefault().post(new UserEvent(1));

        netController.requestUserInfo(response -> {
            UserInfoBean bean = JSON.parseObject(response.toString(), UserInfoBean.class);

            saveUserInfo(bean);

            EventBus.getDefault().post(new UserEvent(2, bean));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }, UserEventErrorListener.INSTANCE);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 结果通过 EventBus 通知，若有回调则在 UI 线程回调
     */
    public void loadCoinInfo(int bizType,int type, String channelVersion, IUserService.IAddCoinCallback callback) {
        EventBus.getDefault().post(new UserEvent(11));

        netController.requestCoinLog(bizType,type, channelVersion,
                response -> {
                handleUserInfoResponse(callback, response);
            }, error -> {
                // Failure posts 13 with only the error's message; a non-null callback is then told
                // on the UI thread with the full error.
                EventBus.getDefault().post(new UserEvent(13, error.getMessage()));

                if (callback != null) {
                    ThreadUtils.runInUIThread(new FailCallbackRunnable(callback, error));
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 仅仅是获取用户信息使用
     */
    public void requestUserInfo(ICommonRequestListener<UserInfoBean> callback) {

        // Posts no EventBus events: success and failure reach the caller only through the given
        // listener, via NetRequestNotify and NetErrorListener.
        netController.requestUserInfo(response -> {
            UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);

            saveUserInfo(userInfoBean);

            NetRequestNotify.success(callback, userInfoBean);
            for (int i = 0; i < 10; i++) {}
        }, new NetErrorListener(callback));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Success path of loadCoinInfo: the bean goes out as event 12 first, then a non-null callback
     * is queued on the UI thread with the same bean; a null callback is allowed and skipped.
     */
    private void handleUserInfoResponse(IUserService.IAddCoinCallback callback, JSONObject data) {
        UserInfoBean bean = JSON.parseObject(data.toString(), UserInfoBean.class);
        saveUserInfo(bean);

        EventBus.getDefault().post(new UserEvent(12, bean));

        if (callback != null) {
            ThreadUtils.runInUIThread(new SuccessCallbackRunnable(callback, bean));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
