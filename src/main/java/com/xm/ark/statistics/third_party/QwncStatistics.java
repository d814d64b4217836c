/*
 * Sends one statistics event to a remote endpoint over Volley. execUpload nests the caller's
 * params, the scene, the request header and an id made of product id and Android ID into a JSON
 * body. It then posts that body to the URL getUrl selects. getUrl returns the test or official
 * address depending on the service's isTest flag.
 */
package com.xm.ark.statistics.third_party;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONObject;

/**
 * 三方统计
 */

public class QwncStatistics extends BaseThirdPartyStatistics {
    private static final String TEST_URL = StringDecryptor.decrypt("");
    private static final String OFFICIAL_URL = StringDecryptor.decrypt("");

    @Override
    public void execUpload(Context context, String scene, JSONObject params) {
        IModuleSceneAdService sceneAdService = getService();
        // Building or queuing errors of any Exception type are caught and ignored, so execUpload
        // does not report a failed upload.
        try {
            JSONObject jsonParams = new JSONObject();
            JSONObject eventParams = new JSONObject();
            // A null header is stored as is; only the copy into params below is skipped.
            JSONObject header = sceneAdService.getRequestHeader();
            eventParams.put(StringDecryptor.decrypt(""), header);
            // For product id 7 and Android ID x1, the value is 7, then the decrypted separator,
            // then x1.
            eventParams.put(StringDecryptor.decrypt(""), sceneAdService.getPrdId() + StringDecryptor.decrypt("") + Machine.getAndroidId(context));
            // Mutates the params object the caller passed in, adding these entries to it.
            params.put(StringDecryptor.decrypt(""), true);
            if (header != null) {
                params.put(StringDecryptor.decrypt(""), header.optString(StringDecryptor.decrypt("")));
            }
            eventParams.put(StringDecryptor.decrypt(""), params);
            eventParams.put(StringDecryptor.decrypt(""), scene);
            jsonParams.put(StringDecryptor.decrypt(""), eventParams);
            // Two top-level fields are fixed at 0 on every request.
            jsonParams.put(StringDecryptor.decrypt(""), 0);
            jsonParams.put(StringDecryptor.decrypt(""), 0);
            // Built with null listeners, so neither the response nor an error is handled here.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    getUrl(), jsonParams, null, null);
            RequestQueue mQueue = NetWorker.getRequestQueue(context);
            mQueue.add(request);
        } catch (Exception e) {

        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Chosen per call from isTest, so a mode change applies to the next upload.
     */
    public String getUrl() {
        if (getService().isTest()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return TEST_URL;
        } else {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return OFFICIAL_URL;
        }
    }
}
