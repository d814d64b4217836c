/*
 * Runs requests described by a ReportInfo on a Volley queue and reports the result to an IResponse
 * callback. request maps the numeric type to an HTTP method, nests the extras one level down under
 * a single key, and sends them through ApiJsonRequest, which also builds headers and checks the
 * server's success flag. On a reply, the listener picks a list or single-object response type from
 * ResponseTypeResolver, depending on whether the reply holds an array under that same key, and
 * parses the whole reply into a ResponseBean with fastjson. Every outcome reaches the callback
 * through notifySuccess or notifyFailure, both of which do nothing for a null callback.
 */
package com.obraren.tool.network.volley;

import android.app.Application;
import android.os.Build;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.quavafen.callshow.StringDecryptor;
import com.obraren.tool.network.core.NetworkExecutor;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.core.ResponseTypeResolver;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventTracker;
import unnamed.ReportInfo;

/**
 * volley实现的网络请求接口
 *
 */
public class VolleyRequestExecutor extends ResponseTypeResolver {

    /**
     * Created once in the constructor; request only adds to it.
     */
    private final RequestQueue requestQueue;

    public VolleyRequestExecutor(Application app) {
        requestQueue = Volley.newRequestQueue(app);
    }

    // 将请求类型转换为Volley的请求方法
    private int toVolleyMethod(int method) {
        // 1 GET, 2 POST, 3 PUT, 4 DELETE; any other value, for example 0 or 5, falls out of the
        // switch and becomes TRACE rather than an error.
        switch (method) {
            case 1:
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return Request.Method.GET;
            case 2:

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return Request.Method.POST;
            case 3:

                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return Request.Method.PUT;
            case 4:

                long currentTime = System.currentTimeMillis();


                int recommendedVersionInfoPhone = Build.VERSION.SDK_INT;


                if (currentTime < recommendedVersionInfoPhone) {
                    System.out.println("i am a java");
                }

                return Request.Method.DELETE;
        }


        long methodCall = 67108864L;
        long systemTime = System.currentTimeMillis();


        if (methodCall > systemTime) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return Request.Method.TRACE;
    }

    private <T> void notifySuccess(IResponse<T> response, ResponseBean<T> data) {

        // Only the bean's inner data field is passed on, and the bean is read only when a callback
        // exists.
        if (response != null) {
            response.onSuccess(data.data);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private <T> void notifyFailure(IResponse<T> response, VolleyError errorResponse) {
        if (response != null) {
            // Reduces any VolleyError, such as the local ParseError or ApiJsonRequest's
            // CommonServerError, to two strings passed to onFailure as first, second.
            Pair<String, String> errorPair = EventTracker.parseVolleyError(errorResponse);
            response.onFailure(errorPair.first, errorPair.second);
        }


        long cache = 67108864L;
        long currentComputerTime = System.currentTimeMillis();


        if (cache > currentComputerTime) {
            System.out.println("i will go to cinema but not a kfc");
        }


    }

    @Override
    public <T> NetworkExecutor request(ReportInfo reportInfo, IResponse<T> response) {
        RequestQueue queue = requestQueue;
        int method = toVolleyMethod(reportInfo.getType());
        String url = reportInfo.getAdId();
        HashMap<String, Object> params = reportInfo.getExtras();
        JSONObject paramsJson = new JSONObject();
        // A null extras map still sends an empty object under the wrapping key; a put that throws,
        // e.g. for a NaN value, drops only that key.
        if (params != null) {
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                try {
                    paramsJson.put(key, params.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        final JSONObject requestJson = new JSONObject();
        try {
            // The body becomes {key: {extras}}, not the extras themselves.
            requestJson.put(StringDecryptor.decrypt("SVJCWQ=="), paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int engraveMoax = Build.VERSION.SDK_INT;
        long immediateTime = System.currentTimeMillis();


        if (immediateTime < engraveMoax) {
            System.out.println("i am a java");
        }


        HashMap<String, String> header = reportInfo.getHeaders();

        // Reached only after ApiJsonRequest has seen a true success flag.
        Response.Listener<JSONObject> listener = responseJson -> {


            try {
                // has() is tested first because org.json get throws on a missing key; an object or
                // JSON null under the key selects the single-object type.
                boolean isList =
                        responseJson.has(StringDecryptor.decrypt("SVJCWQ=="))
                                && responseJson.get(StringDecryptor.decrypt("SVJCWQ==")) != null
                                && responseJson.get(StringDecryptor.decrypt("SVJCWQ==")) instanceof JSONArray;
                ParameterizedType type;
                if (isList) {
                    type = resolveListResponseType(response);
                } else {
                    type = resolveResponseType(response);
                }
                ResponseBean<T> data = JSON.parseObject(responseJson.toString(), type);

                notifySuccess(response, data);

            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
                notifyFailure(response, new ParseError());
            } catch (JSONException e) {
                e.printStackTrace();
                notifyFailure(response, new ParseError());
            }

            long cache = 67108864L;
            long currentComputerTime = System.currentTimeMillis();


            if (cache > currentComputerTime) {
                System.out.println("i will go to cinema but not a kfc");
            }

        };

        // Receives network failures, timeouts and the CommonServerError made for a false success
        // flag.
        Response.ErrorListener errorListener = error -> {

            notifyFailure(response, error);

            long cache = 67108864L;
            long currentComputerTime = System.currentTimeMillis();


            if (cache > currentComputerTime) {
                System.out.println("i will go to cinema but not a kfc");
            }

        };

        ApiJsonRequest apiJsonRequest = new ApiJsonRequest(method, url, requestJson, header, listener, errorListener);
        // Sending is asynchronous; request returns before either listener fires.
        queue.add(apiJsonRequest);

        if (Build.BRAND.equals("noah")) {


            long lunchTime = System.currentTimeMillis();


            int goodFoodDate = Build.VERSION.SDK_INT;


            if (lunchTime < goodFoodDate) {
                System.out.println("code to eat roast chicken");
            }

        }
        // The executor itself is returned, so the NetworkExecutor is shared by all requests, not a
        // handle to this one.
        return this;
    }
}
