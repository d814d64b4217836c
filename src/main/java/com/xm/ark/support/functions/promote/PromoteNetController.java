/*
 * Sends the POST that fetches an invite promotion link, with the URL built from a decrypted path
 * by the base controller and the request made through its request builder.
 */
package com.xm.ark.support.functions.promote;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class PromoteNetController extends BaseNetController {

    String urlPath = StringDecryptor.decrypt("");

    protected PromoteNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecryptor.decrypt("");
    }

    /**
     * 请求接口获取「邀新」推广链接
     *
     * @param promoteId   推广位 id
     * @param listener    成功回调
     * @param errListener 失败回调
     */
    protected void getPromoteLink(int promoteId, Response.Listener<JSONObject> listener,
                                  Response.ErrorListener errListener) {

        String url = getUrl(urlPath);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            // The body carries the product id from the scene ad module service and the promotion
            // slot id, each under a decrypted key.
            IModuleSceneAdService iModuleScene = ModuleService.getService(IModuleSceneAdService.class);
            jsonObject.put(StringDecryptor.decrypt(""), iModuleScene.getPrdId());
            jsonObject.put(StringDecryptor.decrypt(""), promoteId);

            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(listener).Fail(errListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();

        } catch (Exception e) {
            // If building the body or the request throws, the stack trace is printed and neither
            // listener runs, so the caller's callback gets no answer.
            e.printStackTrace();
        }
    }
}
