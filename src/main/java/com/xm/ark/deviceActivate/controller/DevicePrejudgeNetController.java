package com.xm.ark.deviceActivate.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.blankj.utilcode.util.PhoneUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.deviceActivate.BlackPkgDispatcher;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.PrivacyConfig;

public class DevicePrejudgeNetController extends BaseNetController {
    public DevicePrejudgeNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecryptor.decrypt("");
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return funName;
    }

    @Override
    protected String getUrl(String subUrl) {
        String fullUrl = NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), subUrl);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return fullUrl;
    }

    public void reportPrejudge(int actScene,String predictResult) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decrypt(""), actScene);
            json.put(StringDecryptor.decrypt(""), predictResult);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(new PrejudgeResponseListener(actScene, predictResult))
                    .Fail(DefaultErrorListener.INSTANCE)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public void uploadPrejudgeInfo(Response.Listener<JSONObject> succListen, Response.ErrorListener eror){
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject json = new JSONObject();
            String userWeb = Machine.getUserAgentWeb();
            String userHttp = Machine.getUserAgentHttp();
            if (!TextUtils.isEmpty(userWeb)){
                json.put(StringDecryptor.decrypt(""), URLEncoder.encode(userWeb));
            }
            if (!TextUtils.isEmpty(userHttp)){
                json.put(StringDecryptor.decrypt(""), URLEncoder.encode(userHttp));
            }
            long installTime = Machine.getInstallTime(mContext);
            json.put(StringDecryptor.decrypt(""), installTime);
            json.put(StringDecryptor.decrypt(""), Machine.isOpenDevelopmentSettings(mContext));
            json.put(StringDecryptor.decrypt(""), Machine.isOpenUsbDebug(mContext));
            json.put(StringDecryptor.decrypt(""), NetUtil.isVPN());
            if (!PrivacyConfig.isSimRestricted()) {
                json.put(StringDecryptor.decrypt(""), PhoneUtils.isSimCardReady());
            }
            if (!PrivacyConfig.isPkgRestricted()) {
                String pkgName = BlackPkgDispatcher.getInstance().getInstalledPkgName();
                if (!TextUtils.isEmpty(pkgName)) {
                    JSONArray array = new JSONArray();
                    array.put(pkgName);
                    json.put(StringDecryptor.decrypt(""), array);
                }
            }
            json.put(StringDecryptor.decrypt(""), Machine.isOpenHwShare(mContext));
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            json.toString();
            SecurityNetRequest.requestBuilder(mContext).Url(url).Json(json).Success(succListen)
                    .Fail(eror).Method(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
