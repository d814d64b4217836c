/*
 * Declares the user-account service: profile queries, account binding, attribution timestamps and
 * coin changes, most of them reporting through Volley listeners or the nested IAddCoinCallback. In
 * EmptyService, the fallback, methods with an error channel fail at once and synchronously with
 * COMMON_ERROR, and one binding overload reports failure through its success listener. Its boolean
 * queries answer false, its timestamp getters answer 0, getWxUserInfo answers null, and the rest
 * return without effect. Nothing is stored, so save or bind calls leave the has-bind queries
 * false.
 */
package com.xm.ark.base.services;

import android.os.Build;

import androidx.annotation.Keep;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;

import org.json.JSONObject;

/**
 * description ：用户相关服务管理
 */
@Keep
public interface IUserService extends IModuleService {

    /**
     * 查询用户自己的信息
     *
     * @param response 回调的类
     * @param error    失败回调
     */
    void queryUserInfo(Response.Listener<WxUserLoginResult> response, Response.ErrorListener error);

    /**
     * Binds a uuid through a JSONObject listener pair; EmptyService calls neither listener.
     */
    void bindUuidFormAid(String uuid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    /**
     * 更新用户cdid
     */
    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void bindWeChatInfoToAccount(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> response, Response.ErrorListener error);

    void bindWeChatInfoToAccount(WxUserInfo wxUserInfo, Response.Listener<WxBindResult> response);

    void saveAliInfoToAccount(String openId);

    void loginByAdHead(Response.Listener<WxUserLoginResult> response, Response.ErrorListener error);

    /**
     * <pre>
     * 保存用户 userId
     * </pre>
     *
     * @param adid 设备号
     * @param aid  用户账号
     */
    void bindWeChat(String adid, String aid, String openId, String refresh_token);

    /**
     * <pre>
     * 获取微信用户相关信息
     * </pre>
     *
     * @return the wx user info
     */
    WxUserLoginResult getWxUserInfo();

    boolean hasBindWxInfo();

    boolean hasBindAliInfo();

    boolean hasBindIntegralWallInfo();

    /**
     * Result channel for addCoin; EmptyService only ever calls onFail, passing COMMON_ERROR.
     */
    interface IAddCoinCallback {

        void onSuccess(UserInfoBean userInfo);

        void onFail(String errMsg);
    }

    void addCoin(int addCount, int costCount, String sessionId, IAddCoinCallback callback);

    /**
     * Unlike addCoin, this takes no callback, so the caller cannot learn whether the subtraction
     * happened.
     */
    void subtractCoin(int subCount, int decreaseCount, String sessionId);

    long getUserInfoCTime();

    long getUserAttributionTime();

    void saveUserSecondAttributionTime(long currentTime);

    void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> ICommonRequestListener);

    @Keep
    final class EmptyService extends BaseModuleService implements IUserService {

        /**
         * Shared failure text, decoded once and used both as the VolleyError message and as the
         * onFail argument.
         */
        private static final String COMMON_ERROR = StringDecryptor.decrypt("y6+c0a213rijFkxQVVdDXUwQ1Z6M1quv");

        /**
         * The error is delivered on the calling thread before this method returns. A null error
         * listener means no notification at all, and the success listener is never called.
         */
        @Override
        public void queryUserInfo(Response.Listener<WxUserLoginResult> response, Response.ErrorListener error) {
            if (error != null) {
                error.onErrorResponse(new VolleyError(COMMON_ERROR));
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * Neither listener is called, unlike queryUserInfo, so this fallback reports neither
         * success nor failure.
         */
        @Override
        public void bindUuidFormAid(String uuid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            if (Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * Uses the same immediate VolleyError pattern as queryUserInfo; wxLoginResult is not read.
         */
        @Override
        public void bindWeChatInfoToAccount(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> response, Response.ErrorListener error) {
            if (error != null) {
                error.onErrorResponse(new VolleyError(COMMON_ERROR));
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }

        /**
         * This overload has no error listener, so failure goes through the success listener as a
         * WxBindResult with success false, code -1 and a decoded message. A null response means
         * nothing is reported.
         */
        @Override
        public void bindWeChatInfoToAccount(WxUserInfo wxUserInfo, Response.Listener<WxBindResult> response) {
            if (response != null) {
                WxBindResult result = new WxBindResult();
                result.setSuccess(false);
                result.setCode(-1);
                result.setMsg(StringDecryptor.decrypt("y6+c3r+N3biD05Od0oeX24yW1rma1I2p052i1q+7yLmX14q/0J+E0I6z0KeTUkhA1YGa1YG+37a1146Y"));
                response.onResponse(result);
            }
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * openId is not saved, so hasBindAliInfo stays false afterwards.
         */
        @Override
        public void saveAliInfoToAccount(String openId) {
            int i = 0;
            while (i < 10) {

                i++;
            }
        }

        /**
         * Fails immediately with COMMON_ERROR when an error listener is given.
         */
        @Override
        public void loginByAdHead(Response.Listener<WxUserLoginResult> response, Response.ErrorListener error) {
            if (error != null) {
                error.onErrorResponse(new VolleyError(COMMON_ERROR));
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * None of the four identifiers is stored, so getWxUserInfo still returns null afterwards.
         */
        @Override
        public void bindWeChat(String adid, String aid, String openId, String refresh_token) {
            if (Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * Returns null, so callers must null-check before reading any field.
         */
        @Override
        public WxUserLoginResult getWxUserInfo() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return null;
        }

        /**
         * Reports false whatever binding calls came before.
         */
        @Override
        public boolean hasBindWxInfo() {
            int i = 0;
            while (i < 10) {
                i++;
            }
            return false;
        }

        @Override
        public boolean hasBindAliInfo() {
            if (Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }

        @Override
        public boolean hasBindIntegralWallInfo() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return false;
        }

        /**
         * addCount and costCount are ignored. A non-null callback receives onFail(COMMON_ERROR)
         * synchronously, and onSuccess is never called.
         */
        @Override
        public void addCoin(int addCount, int costCount, String sessionId, IAddCoinCallback callback) {
            if (callback != null) {
                callback.onFail(COMMON_ERROR);
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * No coins are subtracted, and nothing signals that.
         */
        @Override
        public void subtractCoin(int subCount, int decreaseCount, String sessionId) {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * Returns 0 rather than a recorded creation time.
         */
        @Override
        public long getUserInfoCTime() {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }

        /**
         * Also 0, and saveUserSecondAttributionTime does not change it.
         */
        @Override
        public long getUserAttributionTime() {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return 0;
        }

        @Override
        public void saveUserSecondAttributionTime(long currentTime) {
            if (Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * A non-null listener gets onFail(COMMON_ERROR) before the method returns; no network
         * request is made.
         */
        @Override
        public void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> ICommonRequestListener) {
            if (ICommonRequestListener != null) {
                ICommonRequestListener.onFail(COMMON_ERROR);
            }
            int i = 0;
            while (i < 10) {

                i++;
            }
        }

    }

}
