/*
 * Success callback for stat uploads. It receives the controller but does not keep it, and it does
 * not act on the reply, so the work tied to a successful upload happens in the cache listener that
 * StatCacheRequest calls just before this one.
 */
package com.xm.ark.statistics.cache.net;

import com.android.volley.Response;

import org.json.JSONObject;

import unnamed.StringHelper;

class StatCacheSuccessListener implements Response.Listener {
    StatCacheSuccessListener(StatCacheBaseController controller) {
    }

    @Override
    public void onResponse(Object response) {
        // A reply that is not a JSONObject throws ClassCastException here, while a null reply
        // passes the cast.
        JSONObject responseJson = (JSONObject) response;
        if (67108864L > StringHelper.checkAndGetTime("VV5FW1NdXUNXXXJgYnlibG1gf3lsdw==", "yYu83IqT3rij06esFhUbHhUdEw==")) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
