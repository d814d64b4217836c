/*
 * Resolves the invite promotion link for a promotion slot id and can open it. getLink rejects ids
 * of zero or below, answers from an in-memory map when the id was fetched before, and otherwise
 * asks PromoteNetController, caches the returned URL field and reports through IPromoteCallback
 * via deliverLink. jumpLink builds on getLink: it wraps a successful URL between two decrypted
 * strings and launches the result as a deep link, or shows a toast on failure.
 */
package com.xm.ark.support.functions.promote;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.launch.DeepLinkLauncher;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 邀新Business
 */
public class PromoteManager {

    /**
     * Set once under the class lock by getInstance, so the context passed on the first call is the
     * one kept.
     */
    private static volatile PromoteManager instance;
    private PromoteNetController netController;
    private Context appContext;

    public PromoteManager(Context context) {
        netController = new PromoteNetController(context);
        appContext = context.getApplicationContext();
    }

    public static PromoteManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PromoteManager.class) {
                if (instance == null) {
                    instance = new PromoteManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Holds the URL field of each successful response, whatever its value, so a later getLink for
     * the same id skips the network; failed requests store nothing.
     */
    private Map<Integer, String> promoteLinks = new HashMap<>();

    /**
     * Success needs a URL that is non-empty and also differs from one decrypted constant. Anything
     * else, including a cached value, yields false with null.
     */
    private void deliverLink(String targetUrl, IPromoteCallback callback) {
        if (!TextUtils.isEmpty(targetUrl) && !targetUrl.equals(StringDecryptor.decrypt(""))) {
            callback.getLinkResult(true, targetUrl);
        } else {
            callback.getLinkResult(false, null);
        }
    }

    /**
     * 获取「邀新」推广链接
     *
     * @param promoteId 推广位 id
     * @param callback  结果回调
     */
    public void getLink(int promoteId, IPromoteCallback callback) {
        if (promoteId <= 0) {
            callback.getLinkResult(false, null);
            return;
        }

        if (promoteLinks.containsKey(promoteId)) {
            deliverLink(promoteLinks.get(promoteId), callback);
            return;
        }

        netController.getPromoteLink(promoteId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optString returns an empty string when the field is absent, which deliverLink
                // then reports as failure.
                String targetUrl = response.optString(StringDecryptor.decrypt(""));
                promoteLinks.put(promoteId, targetUrl);

                deliverLink(targetUrl, callback);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.getLinkResult(false, null);
            }

        });
    }

    /**
     * 跳转链接
     *
     * @param promoteId 推广位 id
     */
    public void jumpLink(int promoteId) {
        getLink(promoteId, new IPromoteCallback() {
            @Override
            public void getLinkResult(boolean isSuccess, String targetUrl) {
                if (isSuccess) {
                    DeepLinkLauncher.launch(appContext, StringDecryptor.decrypt("") + targetUrl + StringDecryptor.decrypt(""));
                } else {
                    ToastUtils.makeText(appContext, StringDecryptor.decrypt(""), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
