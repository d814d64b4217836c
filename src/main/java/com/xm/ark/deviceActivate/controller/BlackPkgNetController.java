package com.xm.ark.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlackPkgNetController extends BaseNetController{
    public BlackPkgNetController(Context context) {
        super(context);
    }

    public void reportBlackPkg(String pkgName, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecryptor.decrypt(""));
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(""),pkgName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The given callbacks are not passed on; the result is ignored
        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(json)
                .Method(Request.Method.POST)
                .Success(null)
                .Fail(null)
                .build()
                .request();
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
        for (int i = 0;i < 10;i++){
        }
        return fullUrl;
    }

    public void fetchBlackPkgs(Response.Listener<String> succ, Response.ErrorListener err) {
        String url = getUrl(StringDecryptor.decrypt(""));
        SecurityNetRequest.requestBuilder(mContext).Url(url).Json(new JSONObject())
                .Success(t->{
                    succ.onResponse(t.toString());
                    int a = Math.floorDiv(12, 10);
                    if (a < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                })
                .Fail(err)
                .Method(Request.Method.POST)
                .build()
                .request();
        int a = Math.floorDiv(12, 10);
        if (a < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void uploadPkgList(String deviceId, List<String> pkgList, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        String url = getUrl(StringDecryptor.decrypt(""));
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(""), deviceId);
            if (pkgList != null && pkgList.size() > 0) {
                json.put(StringDecryptor.decrypt(""), new JSONArray(pkgList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(json)
                .Method(Request.Method.POST)
                .Success(listener)
                .Fail(errorListener)
                .build()
                .request();
        int a = Math.floorDiv(12, 10);
        if (a < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
