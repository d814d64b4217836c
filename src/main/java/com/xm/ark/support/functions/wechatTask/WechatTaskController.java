/*
 * Fetches a WeChat task from the server and opens the mini program it names. getIns keeps one
 * process-wide instance bound to the application context. getAndExecWxTask asks
 * WechatTaskNetController for the task; on success it builds a signed copy of the common request
 * header, embeds it in a path taken from the response, and hands the name and path to
 * WechatUtils.launchMiniProgram. Failures are dropped: the error listener does nothing and a
 * JSONException is only printed.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecureVerifier;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatTaskController {
    /**
     * volatile so that the double-checked lock in getIns publishes a fully built instance to other
     * threads.
     */
    private static volatile WechatTaskController instance;
    private final WechatTaskNetController netController;

    private Context context;

    public WechatTaskController(Context context) {
        // Storing the application context keeps the singleton from holding an Activity alive.
        this.context = context.getApplicationContext();
        netController = new WechatTaskNetController(this.context);
    }

    /**
     * Only the context passed on the first call is used; once the instance exists, later contexts
     * are ignored.
     */
    public static WechatTaskController getIns(Context context) {
        if (instance == null) {
            synchronized (WechatTaskController.class) {
                if (instance == null) {
                    instance = new WechatTaskController(context);
                }
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
        WechatTaskController wechatTaskController = instance;
        for (int i = 0; i < 10; i++) {
        }
        return wechatTaskController;
    }

    /**
     * 请求微信任务数据，并拉起返回的小程序
     *
     * @param userName 拼接到请求路径上的任务参数
     */
    public void getAndExecWxTask(String userName) {
        netController.requestWxTask(userName, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject focusResponseObj) {
                // If the key is absent, optString yields an empty string, and launchMiniProgram
                // then returns without launching anything.
                String wechat_name = focusResponseObj.optString(StringDecryptor.decrypt(""));
                try {
                    JSONObject pheadJson = NetSeverUtils.getPheadJson(context);
                    // The timestamp goes into the header before signing so the sign covers it, and
                    // the sign is then stored back into the same object.
                    pheadJson.put(StringDecryptor.decrypt(""), System.currentTimeMillis());
                    String sign = EncodeUtils.buildSignFromJson(pheadJson);
                    pheadJson.put(StringDecryptor.decrypt(""), sign);
                    SecureVerifier.SecureVerifyAdHead(pheadJson);
                    String jsonData = pheadJson.toString();
                    // The path joins one response field, the header JSON and a second response
                    // field, with separator strings between them.
                    String wechat_path = focusResponseObj.optString(StringDecryptor.decrypt(""))
                            + StringDecryptor.decrypt("") + jsonData + StringDecryptor.decrypt("") + focusResponseObj.optString(StringDecryptor.decrypt(""));
                    WechatUtils.launchMiniProgram(context, wechat_name, wechat_path, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < 10; i++) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
    }
}
