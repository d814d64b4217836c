/*
 * Builds a request's JSON body from an optional builder, sends it through the controller's request
 * builder, and turns the outcome into a typed model for a callback. On success the JSON is mapped
 * onto the model class with Gson and marked successful. A QuavafenServerError becomes a fresh
 * model instance that carries only the error code and is marked failed. Every other outcome
 * reaches the callback as an empty DataSupplier.
 */
package com.xm.ark.base.net;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import unnamed.Consumer2;
import unnamed.DataSupplier;

/**
 * 请求辅助类
 */
public class RequestUtil {

    /**
     * 构造请求完整参数JSON
     *
     * @param paramsBuilder 参数提供者，可以为 null
     * @return 参数的 JSON
     */
    private static JSONObject creatParameter(@Nullable Consumer2<JSONObject> paramsBuilder) {
        // A null builder gives an empty object. If the builder throws, the exception is printed
        // and whatever it had already put into the object is still sent.
        JSONObject params = new JSONObject();
        if (paramsBuilder == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return params;
        }
        try {
            paramsBuilder.accept(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return params;
    }
    /**
     * The callback runs exactly once per response or error on the normal paths. A present model
     * means the server answered: success is true when the body was parsed, and false with a code
     * when the server reported an error. An empty supplier means parsing failed or the error was
     * not a server error.
     */
    public static <T extends BaseModel> void request(BaseNetController netController, Object target, int method, String action,
        final Class<T> modelClass, @Nullable Consumer2<JSONObject> paramsBuilder, @NonNull
                                         final Consumer2<DataSupplier<T>> callback) {
        //获取完整的url请求地址
        final String url = netController.getUrl(action);

        //双重加固的网络请求，这里的回调有自定义的错误（errorCode）返回
        netController.requestBuilder()
                .Url(url)
                .Json(creatParameter(paramsBuilder))
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        //网络请求的返回体是 JSONObject 格式
                        try {
                            //首先约定数据回调的数据格式，然后自定义错误码处理
                            T model = new GsonBuilder().create().fromJson(response.toString(),modelClass);
                            model.setSuccess(true);
                            callback.accept(DataSupplier.of(modelClass.cast(model)));
                        } catch (Exception e){
                            e.printStackTrace();
                            callback.accept(DataSupplier.empty());
                        }

                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }
                })
                .Fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //网络错误，业务数据定义的错误
                        if (error instanceof QuavafenServerError) {
                            QuavafenServerError serverError = (QuavafenServerError) error;
                            try {
                                // newInstance needs an accessible no-argument constructor; other
                                // exceptions from it are not caught here and propagate out of the
                                // error listener.
                                T model = modelClass.newInstance();
                                model.setCode(serverError.getErrorCode());
                                model.setSuccess(false);
                                callback.accept(DataSupplier.of(modelClass.cast(model)));
                                // Returning here keeps the empty callback below from also firing
                                // after a server-error model was delivered.
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        callback.accept(DataSupplier.empty());

                        if (1024 * 64 * 1024 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                }).Method(method)
                .build()
                .request();

        if (1024 * 64 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    static public<T> void post(final Object target, final String action, final
    Class<T> modelClass,
                                                 final Consumer2<JSONObject> paramsBuilder, final Consumer2<DataSupplier<T>> callback){

        if (1024 * 64 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
