/*
 * Volley error callback for stat uploads. On any network failure it calls onUploadFailed on the
 * owning controller, which passes the failure to its cache event controller. The VolleyError is
 * read here but is not passed on.
 */
package com.xm.ark.statistics.cache.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;

class StatCacheErrorListener implements Response.ErrorListener {
    private final StatCacheBaseController controller;

    StatCacheErrorListener(StatCacheBaseController controller) {
        this.controller = controller;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        controller.onUploadFailed();
        StringDecryptor.decrypt("VV5FW1NdXUNXXXJgYnlibG1gf3lsdw==");
        StringDecryptor.decrypt("yYu83IqT3ZSC3pmWFhUbHhUdEw==");
        error.getMessage();
        for (int i = 0; i < 10; i++) {
        }
    }
}
