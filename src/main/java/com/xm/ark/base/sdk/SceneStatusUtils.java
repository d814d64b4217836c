/*
 * Builds a one-entry JSON object whose key is decoded at runtime through StringDecryptor and whose
 * value is the boolean false, then returns its serialized text.
 */
package com.xm.ark.base.sdk;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneStatusUtils {

    public static String getCommonStatusJson(Context context) {
        JSONObject statusJson = new JSONObject();
        try {
            statusJson.put(StringDecryptor.decrypt("REB5SFNdeUVHWX9aRV1mVkpdWkVeWllW"), false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        // The result always carries that single false entry, whatever context is passed in.
        return statusJson.toString();
    }


}
