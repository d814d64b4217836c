package com.xm.ark.deviceActivate.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.blankj.utilcode.util.PhoneUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.BlackPkgDispatcher;
import com.xm.ark.sensorsdata.EventTracker;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DateFormatter;
import unnamed.DeviceFingerprint;
import unnamed.PrivacyConfig;

public class DeviceActivateNetController extends BaseNetController{

    private SharePrefenceUtils prefs;
    private long cachedInstallTime;

    public DeviceActivateNetController(Context context) {
        super(context);
        prefs = new SharePrefenceUtils(AdSdkLauncher.getAppContext(), StringDecryptor.decrypt(""));
        cachedInstallTime = prefs.getLong(StringDecryptor.decrypt(""));
    }

    private void saveInstallTime(long installTime) {
        if (installTime != cachedInstallTime) {
            cachedInstallTime = installTime;
            prefs.putLong(StringDecryptor.decrypt(""), installTime);
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecryptor.decrypt(""), AdSdkLauncher.getPrdid());
                json.put(StringDecryptor.decrypt(""), DateFormatter.formatDate(cachedInstallTime,null));
                EventTracker.getInstance().track(StringDecryptor.decrypt(""), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    @Override
    protected String getFunName() {
        String funName = StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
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

    public void uploadDeviceInfo(Response.Listener<JSONObject> succListen, Response.ErrorListener eror) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject json = new JSONObject();
            long installTime = Machine.getInstallTime(mContext);
            json.put(StringDecryptor.decrypt(""), installTime);
            String userWeb = Machine.getUserAgentWeb();
            String userHttp = Machine.getUserAgentHttp();
            if (!TextUtils.isEmpty(userWeb)) {
                json.put(StringDecryptor.decrypt(""), URLEncoder.encode(userWeb));
            }
            if (!TextUtils.isEmpty(userHttp)) {
                json.put(StringDecryptor.decrypt(""), URLEncoder.encode(userHttp));
            }
            if (AdSdkLauncher.getSceneAdParams().isEnableLocationAttribution()){
                double[] locations = Machine.getLocation(mContext);
                if (locations!=null){
                    json.put(StringDecryptor.decrypt(""), locations[0]);
                    json.put(StringDecryptor.decrypt(""), locations[1]);
                }
            }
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
            // The request is sent once the device id is available
            DeviceFingerprint.fetchDeviceId(
                    new ActivateCallback(this, json, url, succListen, eror, installTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void reportChannel(String channel) {
        String url = getUrl(StringDecryptor.decrypt(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decrypt(""), true);
            json.put(StringDecryptor.decrypt(""), channel);
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");

            SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(json)
                    .Method(Request.Method.POST)
                    .build()
                    .request();

            JSONObject jsonLog = new JSONObject();
            try {
                jsonLog.put(StringDecryptor.decrypt(""), AdSdkLauncher.getPrdid());
                jsonLog.put(StringDecryptor.decrypt(""), channel);
                EventTracker.getInstance().track(StringDecryptor.decrypt(""), jsonLog);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public void postActivateRequest(JSONObject json, String url,
            Response.Listener succListen, Response.ErrorListener eror, final long installTime,
            String deviceId) {
        try {
            if (!TextUtils.isEmpty(deviceId)) {
                json.put(StringDecryptor.decrypt(""), deviceId);
            }
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            json.toString();
            SecurityNetRequest.requestBuilder(mContext).Url(url).Json(json).Success(succListen)
                    .Fail(eror).Method(Request.Method.POST).build().request();
            saveInstallTime(installTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
