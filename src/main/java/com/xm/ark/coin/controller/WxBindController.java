/*
 * Sends WeChat binding requests to the commerce server: bind, query, unbind, and attaching extra
 * key-value data. Each request is a POST whose URL getNewUrl builds from the commerce host, the
 * service name from getFunName and one of four fixed paths; endpoint paths and JSON field names
 * come from StringDecryptor. Results go straight to the caller's success and error listeners, and
 * nothing is parsed or kept here.
 */
package com.xm.ark.coin.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WxBindController extends BaseNetController {
    /**
     * Resolved once when the class is initialised and reused by every call.
     */
    private static final String BIND_WX_PATH =   StringDecryptor.decrypt("");
    private static final String QUERY_WX_PATH =  StringDecryptor.decrypt("");
    private static final String UNBIND_WX_PATH =  StringDecryptor.decrypt("");
    private static final String BIND_EXTRAS_PATH =  StringDecryptor.decrypt("");

    /**
     * Protected, so instances come from subclasses or from this package.
     */
    protected WxBindController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String funName = StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return funName;
    }

    /**
     * 以 POST 方式提交，参数放在 JSON body 中
     */
    public void bindWx(String uuid, String wxOpenId, String wxUnionId, String wxNickName, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // org.json drops a key whose value is null, so a null argument is left out of the body;
        // any failure while filling the object is printed and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put( StringDecryptor.decrypt(""), uuid);
            jsonObject.put( StringDecryptor.decrypt(""), wxOpenId);
            jsonObject.put( StringDecryptor.decrypt(""), wxUnionId);
            jsonObject.put( StringDecryptor.decrypt(""), wxNickName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestBuilder().Url(getNewUrl(BIND_WX_PATH))
                .Json(jsonObject)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void queryWxBind( Response.Listener<JSONObject> successListener,  Response.ErrorListener errorListener) {

        // Carries no JSON object; only the path differs from unbindWx.
        requestBuilder().Url(getNewUrl(QUERY_WX_PATH))
                .Json(null)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
        for (int i = 0; i < 10; i++) {}
    }

    public void unbindWx( Response.Listener<JSONObject> successListener,  Response.ErrorListener errorListener) {

        requestBuilder().Url(getNewUrl(UNBIND_WX_PATH))
                .Json(null)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected String getNewUrl(String path) {
        // Overridden so that every path sits under the new commerce host, joined in the order
        // host, service name, path.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(),getFunName(),path);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return url;
    }

    /**
     * 将每个键值对转成一个 JSON 对象，以 JSON 数组提交
     */
    public void bindExtras(Map<String, String> extras,   Response.Listener<JSONObject> successListener,  Response.ErrorListener errorListener) {
        // extras must not be null. Each entry becomes its own object, so {a=1, b=2} yields an
        // array of two objects, each holding one key and its value under the same two field names,
        // in the map's iteration order; an empty map sends an empty array.
        JSONArray jsonArray = new JSONArray();

        Set<Map.Entry<String, String>> entries = extras.entrySet();

        for (Map.Entry<String, String> entry: entries) {

            JSONObject object = new JSONObject();
            try {
                object.put( StringDecryptor.decrypt(""), entry.getKey());
                object.put( StringDecryptor.decrypt(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }

        requestBuilder().Url(getNewUrl(BIND_EXTRAS_PATH))
                .JsonArray(jsonArray)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
