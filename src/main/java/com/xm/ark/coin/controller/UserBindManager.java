/*
 * Tracks the current user's Weixin and Ali binding state and the login result behind it. The login
 * result and both bound flags live only in memory and are filled by fetchLoginResult or a Weixin
 * bind, while the two bind times are also written to MMKV under CACHE_ID and read back in the
 * constructor. All network calls go through one WxBindController; fetchLoginResult shares one
 * in-flight request among concurrent callers by queuing their callbacks, and the verify methods
 * send nothing until a login result is held.
 */
package com.xm.ark.coin.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.deviceActivate.DeviceActivateManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.ShumengInitializer;
import unnamed.StringHelper;

public class UserBindManager {
    private static final String CACHE_ID = StringDecryptor.decrypt("");
    private static final String KEY_ALI_BIND_TIME = StringDecryptor.decrypt("");
    private static final String KEY_WX_BIND_TIME = StringDecryptor.decrypt("");
    /**
     * Set only by a login fetch or bindAliUserId and never persisted, so it starts false in each
     * new instance.
     */
    private boolean aliBound;
    private long aliBindTime;
    /**
     * Failure callbacks waiting on the in-flight fetchLoginResult request, paired with
     * loginListeners; a non-empty list in either marks a request as running, and
     * CopyOnWriteArrayList lets the completion loops iterate while other callers add entries.
     */
    private final List<Response.ErrorListener> errorListeners;
    /**
     * Turned true by a Weixin bind whose result carries the bind flag, and set to the server value
     * either way by a login fetch.
     */
    private boolean weixinBound;
    private long wxBindTime;
    private final WxBindController netController;
    public static final int DEFAULT_ZERO = 0;
    private final List<Response.Listener<WxUserLoginResult>> loginListeners;
    /**
     * Null until a login fetch or a Weixin bind succeeds; the verify methods and bindAliUserId
     * need it non-null.
     */
    private WxUserLoginResult loginResult;

    public UserBindManager(Context context) {
        this.netController = new WxBindController(context);
        this.loginListeners = new CopyOnWriteArrayList<>();
        this.errorListeners = new CopyOnWriteArrayList<>();
        // A key never written reads as 0, which the rest of the class treats as no bind recorded.
        MMKV mmkv = MMKVUtils.mmkvWithID(CACHE_ID);
        this.wxBindTime = mmkv.decodeLong(KEY_WX_BIND_TIME);
        this.aliBindTime = mmkv.decodeLong(KEY_ALI_BIND_TIME);
    }

    /**
     * A time of 0 is ignored, so a response without a creation time never erases a stored one;
     * otherwise memory and MMKV are updated together.
     */
    private void saveWxBindTime(long bindTime) {
        if (bindTime == 0) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
                return;
            }
            return;
        }
        this.wxBindTime = bindTime;
        MMKVUtils.mmkvWithID(CACHE_ID).encode(KEY_WX_BIND_TIME, this.wxBindTime);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public long getWxBindTime() {
        long bindTime = this.wxBindTime;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return bindTime;
    }

    /**
     * Asks the server for the Weixin bind status and hands the caller a freshly parsed result,
     * leaving loginResult and the flags untouched unlike fetchLoginResult.
     */
    public void fetchBindStatus(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        this.netController.queryWxBind(response -> {
            if (listener != null) {
                listener.onResponse(JSON.parseObject(response.toString(), WxUserLoginResult.class));
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }, new ForwardingErrorListener(listener, errorListener));
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same zero rule as saveWxBindTime, applied to the Ali time.
     */
    public void saveAliBindTime(long bindTime) {
        if (bindTime == 0) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
                return;
            }
            return;
        }
        this.aliBindTime = bindTime;
        MMKVUtils.mmkvWithID(CACHE_ID).encode(KEY_ALI_BIND_TIME, this.aliBindTime);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public boolean isWeixinBound() {
        boolean bound = this.weixinBound;
        for (int i = 0; i < 10; i++) {
        }
        return bound;
    }

    /**
     * Sends the given value as a single bind-extras parameter, but only once a login result is
     * held; before that the error listener is called at once without a null check, so it must not
     * be null.
     */
    public void verifyAliAccount(String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (this.loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecryptor.decrypt("")));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
                return;
            }
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecryptor.decrypt(""), str);
        this.netController.bindExtras(params, listener, errorListener);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Binds a Weixin login to the account; a null login result fails at once through errorListener
     * when one is given.
     */
    public void bindWeixin(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        if (wxLoginResult == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecryptor.decrypt("")));
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
                return;
            }
            return;
        }
        WxLoginResult.UserInfo userInfo = wxLoginResult.getUserInfo();
        // A missing user info block sends empty strings for nickname and icon rather than nulls.
        String nickName = userInfo != null ? userInfo.getNickName() : "";
        String iconUrl = userInfo != null ? userInfo.getIconUrl() : "";
        this.netController.bindWx(iconUrl, nickName, wxLoginResult.getOpenId(), wxLoginResult.getUnionId(), response -> {
            StringHelper.newBuilderChecked("VV5FW1NdXUNXXXJmZX1k").append(StringDecryptor.decrypt("")).append(response).toString();
            // The parsed result replaces loginResult and its creation time is saved before the
            // caller is told, so getBindTime already reflects it inside the listener.
            this.loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
            saveWxBindTime(this.loginResult.getCtime());
            WxUserLoginResult result = this.loginResult;
            // The flag only goes from false to true here; a result without the bind flag leaves
            // the previous value.
            if (result != null && result.isBindWeixinFlag()) {
                this.weixinBound = true;
            }
            if (listener != null) {
                listener.onResponse(this.loginResult);
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }, new ErrorForwarder(errorListener));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Prefers the Ali bind time whenever it is positive, else falls back to the Weixin time: Ali 3
     * and Weixin 5 gives 3, Ali 0 and Weixin 5 gives 5, and with neither recorded the result is 0.
     */
    public long getBindTime() {
        if (this.aliBindTime > 0) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this.aliBindTime;
        }
        long bindTime = this.wxBindTime;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return bindTime;
    }

    /**
     * Callback-free Weixin bind that does nothing when already bound; otherwise it runs the same
     * success handling as bindWeixin and leaves failures to DefaultErrorListener.INSTANCE.
     */
    public void bindWeixinAccount(String iconUrl, String nickName, String openId, String unionId) {
        if (this.weixinBound) {
            if (StringHelper.checkAndGetTime("VV5FW1NdXUNXXXJmZX1k", "T1qWFMCJd6dRHp7FCu2Umz+BbcTNxz5ScL==") < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        this.netController.bindWx(iconUrl, nickName, openId, unionId, response -> {
            StringHelper.newBuilderChecked("VV5FW1NdXUNXXXJmZX1k").append(StringDecryptor.decrypt("")).append(response).toString();
            this.loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
            saveWxBindTime(this.loginResult.getCtime());
            WxUserLoginResult result = this.loginResult;
            if (result != null && result.isBindWeixinFlag()) {
                this.weixinBound = true;
            }
            for (int i = 0; i < 10; i++) {
            }
        }, DefaultErrorListener.INSTANCE);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Same flow and non-null error listener rule as verifyAliAccount, sending the value under this
     * method's own parameter key.
     */
    public void verifyAccountCode(String str, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (this.loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecryptor.decrypt("")));
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
                return;
            }
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecryptor.decrypt(""), str);
        this.netController.bindExtras(params, listener, errorListener);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public WxUserLoginResult getLoginResult() {
        WxUserLoginResult wxUserLoginResult = this.loginResult;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return wxUserLoginResult;
    }

    public boolean isAliBound() {
        boolean bound = this.aliBound;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return bound;
    }

    /**
     * Returns the cached login result synchronously when one exists; otherwise joins or starts the
     * single request, made through netController.unbindWx, whose response becomes loginResult.
     */
    public void fetchLoginResult(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        WxUserLoginResult wxUserLoginResult = this.loginResult;
        if (wxUserLoginResult != null) {
            if (listener != null) {
                listener.onResponse(wxUserLoginResult);
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
                return;
            }
            return;
        }
        // A request is already in flight: queue the callbacks, they are notified when it finishes.
        if (!this.loginListeners.isEmpty() || !this.errorListeners.isEmpty()) {
            if (listener != null) {
                this.loginListeners.add(listener);
            }
            if (errorListener != null) {
                this.errorListeners.add(errorListener);
            }
            StringDecryptor.decrypt("");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
                return;
            }
            return;
        }
        // The first caller registers before the request is sent, so callers arriving while it runs
        // see non-empty lists and queue; a call with both callbacks null registers nothing, so a
        // later call still starts its own request.
        if (listener != null) {
            this.loginListeners.add(listener);
        }
        if (errorListener != null) {
            this.errorListeners.add(errorListener);
        }
        this.netController.unbindWx(response -> {
            this.loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
            // Side effects run only for a non-null result: login state is reported, both flags
            // take the server values and may turn false, server time and creation time are stored,
            // and flushPendingCdid is called.
            if (this.loginResult != null) {
                DeviceActivateManager.getInstance().onLoginStateChanged(true);
                this.weixinBound = this.loginResult.isBindWeixinFlag();
                this.aliBound = this.loginResult.isBindAliFlag();
                TimeCompat.updateCurrentTime(this.loginResult.getCurrentTimeStamp());
                saveWxBindTime(this.loginResult.getCtime());
                ShumengInitializer.getInstance().flushPendingCdid();
            }
            // Every queued success listener gets the same result, which is null if parsing
            // produced none.
            for (Response.Listener<WxUserLoginResult> pendingListener : this.loginListeners) {
                if (pendingListener != null) {
                    pendingListener.onResponse(this.loginResult);
                }
            }
            // Clearing both lists after notifying marks the request as finished, so the next
            // uncached call sends a new one.
            this.loginListeners.clear();
            this.errorListeners.clear();
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }, volleyError -> {
            // On failure loginResult stays null, so a later call retries; queued success listeners
            // are dropped without being called.
            DeviceActivateManager.getInstance().onLoginStateChanged(false);
            for (Response.ErrorListener pendingErrorListener : this.errorListeners) {
                if (pendingErrorListener != null) {
                    pendingErrorListener.onErrorResponse(volleyError);
                }
            }
            this.loginListeners.clear();
            this.errorListeners.clear();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Records an Ali user id on the held login result and marks Ali as bound; with an empty id or
     * no login result nothing changes, and the Ali bind time is not touched.
     */
    public void bindAliUserId(String str) {
        if (!TextUtils.isEmpty(str) && this.loginResult != null) {
            this.loginResult.setAliUserId(str);
            this.loginResult.setBindAliFlag(true);
            this.aliBound = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
                return;
            }
            return;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
