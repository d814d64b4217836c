/*
 * Provides the Alipay module service: login authorization, payment, and opening a market link.
 * Login first asks IUserService whether an account is already bound. If not, it fetches a sign
 * string from AliLoginNetController, runs AuthTask on a cached executor thread, and asks the
 * server to bind the returned ids before it reports success. Payment goes through AliPayRunnable
 * on the same executor. Login progress is tracked through AdSdkLauncher.trackEvent2 with state 1
 * for start, 2 for auth success and 3 for failure.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.ali.IAliPayCallBack;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.support.commonsdk.aliapi.util.CompressorUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class AliSdkService extends BaseModuleService implements IAliSdkService {

    private final static String TAG = StringDecryptor.decrypt("");

    /**
     * Epoch milliseconds of the last sign request. It stays 0 until the first request and is used
     * to drop repeat calls within one second.
     */
    private long aiLoginTime;
    /**
     * Created in init. Until init runs it is null, and a login that reaches getAiLoginSign would
     * throw NullPointerException.
     */
    private AliLoginNetController aliLoginNetController;

    @Override
    public void init(Application application) {
        super.init(application);
        aliLoginNetController = new AliLoginNetController(mApplication);
    }

    /**
     * With an account already bound, this succeeds at once with the stored user id and logs a
     * bind-success event without contacting Alipay. Otherwise it starts the sign-then-authorize
     * flow.
     */
    @Override
    public void callAliLoginAuthorize(Activity activity, boolean isNewUser, IAliCallback callback) {
        IUserService service = ModuleService.getService(IUserService.class);
        if(service.hasBindAliInfo()){
            bindingAliUserIdTrack(true, StringDecryptor.decrypt(""), service.getWxUserInfo().getAliUserId(), null);
            AliLoginResult result = new AliLoginResult();
            result.setAliUserId(service.getWxUserInfo().getAliUserId());
            callback.onLoginSuccessful(result);
            for (int i = 0; i < 10; i++) {}
        }else{
            getAiLoginSign(activity, isNewUser, callback);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
    }

    /**
     * Calls within 1000 ms of the previous request return without invoking the callback at all.
     * For example, requests at t=5000 and t=5600 give sub=600, so the second is dropped silently.
     * The timestamp is set before the network call, so a request still pending also blocks
     * repeats.
     */
    private void getAiLoginSign(Activity activity, boolean isNewUser, IAliCallback callback){
        if(aiLoginTime != 0) {
            long sub = System.currentTimeMillis() - aiLoginTime;
            if (sub < 1000) {
                String message = StringDecryptor.decrypt("");
                for (int i = 0; i < 10; i++) {}
                return;
            }
        }
        aiLoginTime = System.currentTimeMillis();
        aliLoginNetController.getAiLoginSign(
                result -> {
                    try {
                        // The response must carry a field named by StringDecryptor; its value is
                        // expanded with CompressorUtils before use.
                        if(result != null && result.has(StringDecryptor.decrypt(""))){
                            String info = CompressorUtils.decompress(result.getString(StringDecryptor.decrypt("")));
                            // When the expanded sign lacks a given marker, a suffix chosen by
                            // isNewUser is appended. The braceless nested if binds only to this
                            // check, so aliLogin runs in either case.
                            if(!info.contains(StringDecryptor.decrypt("")))
                                if(isNewUser)
                                    info = info + StringDecryptor.decrypt("");
                                else
                                    info = info + StringDecryptor.decrypt("");
                            aliLogin(activity, info, callback);
                        }else{
                            // A missing field, malformed JSON and a network error all end in
                            // loginSignFailure.
                            loginSignFailure(StringDecryptor.decrypt(""), callback);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loginSignFailure(StringDecryptor.decrypt(""), callback);
                    }
                    for (int i1 = 0; i1 < 10; i1++) {}
                },
                error -> {
                    loginSignFailure(StringDecryptor.decrypt(""), callback);
                    for (int i1 = 0; i1 < 10; i1++) {}
                });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Tells the caller first, then logs a state-3 login event with no ids.
     */
    private void loginSignFailure(String message, IAliCallback callback){
        callback.onLoginFailure(message);
        aliLoginTrack(3, message, null, null);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * doAliLogin calls authV2 synchronously, so it is moved onto a CommonCachedExecutors thread
     * instead of blocking the caller's thread.
     */
    private void aliLogin(Activity activity, String authInfo, IAliCallback callback) {
        CommonCachedExecutors.runInThread(()->doAliLogin(activity, authInfo, callback));
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Failure callbacks from this method fire on the executor thread, unlike the pay path, which
     * posts its results to the UI thread.
     */
    private void doAliLogin(Activity activity, String authInfo, IAliCallback callback) {
        try {
            // throws when the Alipay SDK is not on the classpath
            Class.forName(StringDecryptor.decrypt(""));
            // Both branches log state 1; only the message differs, depending on whether the Alipay
            // app is installed.
            if(AppUtils.isInstallAlipay(activity.getApplicationContext()))
                aliLoginTrack(1, StringDecryptor.decrypt(""), null, null);
            else
                aliLoginTrack(1, StringDecryptor.decrypt(""), null, null);
            AuthTask authTask = new AuthTask(activity);
            Map<String, String> result = authTask.authV2(authInfo, true);
            // Passing true makes AuthResult trim marker characters from each parsed id value.
            AuthResult authResult = new AuthResult(result, true);
            String resultStatus = authResult.getResultStatus();
            StringDecryptor.decrypt("");
            // Success means resultStatus matches one StringDecryptor value. For any other status,
            // the caller gets a message ending in the raw status, while the tracking event gets a
            // formatted status-and-memo string.
            if (TextUtils.equals(StringDecryptor.decrypt(""), resultStatus)) {
                String alipayOpenId = authResult.getAlipayOpenId();
                String userId = authResult.getUserId();
                String msg = StringDecryptor.decrypt("");
                aliLoginTrack(2, msg, userId, alipayOpenId);
                // The login counts as successful only after the server bind succeeds. The user id
                // is then saved to the account before onLoginSuccessful is called.
                aliLoginNetController.bindAli(alipayOpenId, userId,
                        result1 -> {
                            ModuleService.getService(IUserService.class).saveAliInfoToAccount(userId);
                            AliLoginResult aliLoginResult = new AliLoginResult();
                            aliLoginResult.setAliUserId(userId);
                            callback.onLoginSuccessful(aliLoginResult);
                            bindingAliUserIdTrack(true, StringDecryptor.decrypt(""), userId, alipayOpenId);
                            for (int i = 0; i < 10; i++) {}
                        },
                        e -> onBindAliUserIdFailure(callback, userId, alipayOpenId, e));
            } else {
                String message = String.format(StringDecryptor.decrypt("") , resultStatus, authResult.getMemo());
                callback.onLoginFailure(StringDecryptor.decrypt("") + resultStatus);
                aliLoginTrack(3, message, null, null);
            }
        } catch (ClassNotFoundException e) {
            String msg = StringDecryptor.decrypt("");
            callback.onLoginFailure(msg);
            aliLoginTrack(3, msg, null, null);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Adds the Volley error's text to the message, reports it to the caller, and logs a failed
     * bind event with both ids.
     */
    private void onBindAliUserIdFailure(IAliCallback callback, String userId, String alipayOpenId, VolleyError e) {
        String message = StringDecryptor.decrypt("") + e.toString();
        callback.onLoginFailure(message);
        bindingAliUserIdTrack(false, message, userId, alipayOpenId);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns at once; the result arrives later through AliPayRunnable and AliSdkService$1.
     */
    @Override
    public void pay(Activity activity, String orderInfo, IAliPayCallBack callback) {
        CommonCachedExecutors.runInThread(new AliPayRunnable(this, activity, orderInfo, callback));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * userId and openId are added only when they are non-empty. A JSONException is only printed,
     * so the event is still sent with whatever fields were already put.
     */
    private void aliLoginTrack(int state, String msg, String userId, String alipayOpenId) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecryptor.decrypt(""), state);
            data.put(StringDecryptor.decrypt(""), msg);
            data.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            if(!TextUtils.isEmpty(userId))
                data.put(StringDecryptor.decrypt(""), userId);
            if(!TextUtils.isEmpty(alipayOpenId))
                data.put(StringDecryptor.decrypt(""), alipayOpenId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSdkLauncher.trackEvent2(StringDecryptor.decrypt(""), data);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same shape as aliLoginTrack but carries a success flag instead of a numeric state, with no
     * fixed extra field.
     */
    private void bindingAliUserIdTrack(boolean isSuccess, String msg, String userId, String alipayOpenId){
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecryptor.decrypt(""), isSuccess);
            data.put(StringDecryptor.decrypt(""), msg);
            if(!TextUtils.isEmpty(userId))
                data.put(StringDecryptor.decrypt(""), userId);
            if(!TextUtils.isEmpty(alipayOpenId))
                data.put(StringDecryptor.decrypt(""), alipayOpenId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSdkLauncher.trackEvent2(StringDecryptor.decrypt(""), data);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the Application, start this
     * intent. marketUrl is parsed as given, with no check.
     */
    @Override
    public void subscribe(Context context, String marketUrl) {
        Intent intent = new Intent(StringDecryptor.decrypt(""), Uri.parse(marketUrl));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        for (int i = 0; i < 10; i++) {}
    }
}
