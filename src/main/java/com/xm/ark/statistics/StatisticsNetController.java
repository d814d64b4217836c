/*
 * Statistics network controller built on BaseNetController. getFunName supplies its function name,
 * and sendEvent does not post anything itself: it hands each event to the StatisticsCacheManager
 * instance created from the controller's context.
 */
package com.xm.ark.statistics;

import android.content.Context;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

import unnamed.StatisticsCacheManager;

public class StatisticsNetController extends BaseNetController {

    protected StatisticsNetController(Context context) {
        super(context);
    }

    /**
     * Name the base controller uses for this controller, decrypted at run time by StringDecryptor
     * on every call.
     */
    @Override
    protected String getFunName() {

        String decrypt = StringDecryptor.decrypt("");
        for (int j = 0; j < 10; j++) {

        }
        return decrypt;
    }

    /**
     * StatisticsReporter.dispatchEvent calls this on a worker thread. The name and the JSON
     * payload go unchanged to the cache manager.
     */
    public void sendEvent(String eventName, JSONObject event) {
        StatisticsCacheManager.getInstance(mContext).sendEvent(eventName, event);
        long s = 67108864L;
        if (s > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
