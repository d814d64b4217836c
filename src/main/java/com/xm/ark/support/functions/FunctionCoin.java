/*
 * Provides static entry points for the coin and withdrawal features. Almost every method forwards
 * its arguments and listeners to the CoinProvider singleton, and results reach callers only
 * through the success or error listener passed in. The local logic is limited to two things. A
 * zero multiplier is turned into null. The two launch methods build a JSON descriptor that
 * AdSdkLauncher uses to open the withdrawal page.
 */
package com.xm.ark.support.functions;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state; each call obtains CoinProvider afresh through getInstance.
 */
public class FunctionCoin {

    /**
     * 获取金币配置列表
     */
    public static void getCoinConfigList(CallBackListener<List<CoinConfig>> callback,
                                         CallBackErrorListener failCallback) {
        // Returns nothing itself; the list arrives through callback, or an error through
        // failCallback.
        CoinProvider.getInstance().getCoinConfigList( callback,
                failCallback );
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 获取金币行为配置
     */
    public static void getCoinConfig(String key,CallBackListener<CoinConfig> callback,
                                     CallBackErrorListener failCallback) {
        // Delivers results the same way as getCoinConfigList, but for the single configuration
        // selected by key.
        CoinProvider.getInstance().getCoinConfig( key, callback,
                failCallback );
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * 添加用户金币
     */
    public static void addCoin(String key, int count,double multiple,
                               CallBackListener<OperateCoinInfo> callback,
                               CallBackErrorListener failCallback) {
        // Delegates to the scene overload with a null scene, so the zero-multiplier rule there
        // applies here too.
        addCoin( key, count,multiple,null,callback, failCallback );
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 添加用户金币
     */
    public static void addCoin(String key, int count,double multiple, String scene,
                               CallBackListener<OperateCoinInfo> callback,
                               CallBackErrorListener failCallback) {
        // An exact zero multiplier is passed to the provider as null, and any other value,
        // including negatives, is boxed and passed. For example, 0.0 (or -0.0) sends null and 1.5
        // sends 1.5.
        if (multiple == 0){
            CoinProvider.getInstance().addCoin( key, count,null,scene,callback, failCallback );
        }else {
            CoinProvider.getInstance().addCoin( key, count,multiple,scene,callback, failCallback );
        }
        for (int i = 0; i < 10; i++) {}
    }


    /**
     * 扣除金币
     */
    public static void subtractCoin(String key, int count,double multiple,
                                    CallBackListener<OperateCoinInfo> callback,
                                    CallBackErrorListener failCallback) {
        // Applies the same zero-to-null rule as addCoin, but this operation takes no scene.
        if (multiple == 0){
            CoinProvider.getInstance().subtractCoin( key,count,null,callback,failCallback );
        }else {
            CoinProvider.getInstance().subtractCoin( key,count,multiple,callback,failCallback );
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 获取用户金币信息
     */
    public static void getUserCoinInfo(String sceneName, CallBackListener<UserCoinInfo> callback,
                                       CallBackErrorListener failCallback) {
        // sceneName is forwarded unchanged and selects whose coin info the provider reports.
        CoinProvider.getInstance().getUserCoinInfo( sceneName,
                callback, failCallback );
        for (int i = 0; i < 10; i++) {}
    }


    /**
     * 获取用户的金币明细列表
     */
    public static void getUserCoinDetailInfo(String sceneName,CallBackListener<JSONArray> callback, CallBackErrorListener failCallback){
        // The detail list is delivered as a raw JSONArray for the caller to parse.
        CoinProvider.getInstance().getUserCoinDetailInfo( sceneName, callback, failCallback );
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * 获取提现状态信息列表
     */
    public static void getWithdrawList(String sceneName, CallBackListener<JSONArray> callBackListener,
                                       CallBackErrorListener callBackErrorListener){
        // Like getAllWithdrawList, this delivers a raw JSONArray; both forward sceneName unchanged
        // and differ only in the provider method they call.
        CoinProvider.getInstance().getWithdrawList( sceneName,callBackListener,callBackErrorListener );
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 提现申请
     */
    public static void withdrawApplyWithdrawId(String value,String sceneName,CallBackListener<CommonResp> callback,
                                               CallBackErrorListener failCallback){
        // This overload has no id; the one below adds an int id and forwards it along with the
        // same value and scene.
        CoinProvider.getInstance().withdrawApplyWithdrawId( value,sceneName,callback,failCallback );
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * 提现申请
     */
    public static void withdrawApplyWithdrawId(int id, String value, String sceneName,
                                               CallBackListener<CommonResp> callback,
                                               CallBackErrorListener failCallback){
        // All five arguments go to the provider in the same order; no checks are made here.
        CoinProvider.getInstance().withdrawApplyWithdrawId( id,value,sceneName,callback,failCallback );
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 获取所有提现状态信息列表
     */
    public static void getAllWithdrawList(String sceneName, CallBackListener<JSONArray> callBackListener,
                                          CallBackErrorListener callBackErrorListener) {
        CoinProvider.getInstance().getAllWithdrawList( sceneName, callBackListener, callBackErrorListener );
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 生成金币
     */
    public static void generateCoin(String postData,int delayedSeconds,CallBackListener<JSONObject> callback, CallBackErrorListener failCallback) {
        // postData and delayedSeconds are forwarded untouched, and the result arrives as a raw
        // JSONObject.
        CoinProvider.getInstance().generateCoin( postData,delayedSeconds, callback, failCallback );
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds a launch descriptor made of one fixed top-level pair and a nested params object.
     * params holds a URL made from the second host, a fixed path and the scene, plus a boolean
     * flag set to true; the descriptor's string form is passed to AdSdkLauncher.openLaunchPage.
     */
    public static void launchWithDrawActivity(Context context, String scene){

        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject params = new JSONObject();
            jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            // params is attached before it is filled; org.json keeps the object reference, so
            // entries added afterwards still appear in toString.
            jsonObject.put(StringDecryptor.decrypt(""), params);
            // scene is appended as the last part of the URL; for a scene of "abc", the value ends
            // with "abc".
            params.put(StringDecryptor.decrypt(""), NetSeverUtils.getHost2() +StringDecryptor.decrypt("")+ scene);
            params.put(StringDecryptor.decrypt(""), true);
            AdSdkLauncher.openLaunchPage(context, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Builds the same descriptor as launchWithDrawActivity, except that the last params entry is
     * the integer 1 instead of boolean true.
     */
    public static void launchWithDrawDialog(Context context, String scene){

        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject params = new JSONObject();
            jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            jsonObject.put(StringDecryptor.decrypt(""), params);
            params.put(StringDecryptor.decrypt(""), NetSeverUtils.getHost2() + StringDecryptor.decrypt("") +scene);
            params.put(StringDecryptor.decrypt(""), 1);
            AdSdkLauncher.openLaunchPage(context, jsonObject.toString());
        } catch (Exception e) {
            // As in the activity variant, errors are only printed; the method returns normally
            // either way.
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
