/*
 * Starts the winning dialog's network calls and reports their progress only as EventBus events,
 * from a single process-wide instance. Each request method posts a start event, hands the call to
 * a WinningDialogNetController built once from the application context, and returns at once. The
 * outcome arrives later on listeners that post a success or failure event. The wheel coin-double
 * request uses WheelEvent codes 10, 12 and 11 for start, success and failure. Third-party data
 * uses ThirdPartyDataEvent codes 0, 1 and 2 in the same roles.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.net.NetErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WinningDialogController {
    /**
     * Volatile, so the double-checked locking in getIns publishes a fully built controller to
     * other threads.
     */
    private static volatile WinningDialogController instance = null;
    private Context context;
    private final WinningDialogNetController netController;

    private WinningDialogController(Context context2) {
        // The application context is kept instead of the caller's, so the singleton does not hold
        // an Activity alive.
        this.context = context2.getApplicationContext();
        this.netController = new WinningDialogNetController(this.context);
    }

    /**
     * The first call's context decides the controller, and later calls ignore their argument. A
     * constructor failure is rethrown and leaves instance null, so the next call tries again.
     */
    public static WinningDialogController getIns(Context context2) {
        if (instance == null) {
            synchronized (WinningDialogController.class) {
                try {
                    if (instance == null) {
                        instance = new WinningDialogController(context2);
                    }
                } catch (Throwable e) {
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    throw e;
                }
            }
        }
        WinningDialogController winningDialogController = instance;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return winningDialogController;
    }

    public void requestWheelCoinDouble(long j, int i, int i2) {
        EventBus.getDefault().post(new WheelEvent(10));
        this.netController.requestDoubleCoin(j, i, i2, WheelCoinResponseListener.INSTANCE, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError volleyError) {
                // The shared net error handler runs before WheelEvent(11) is posted.
                NetErrorHandler.handleNetError(WinningDialogController.this.context, volleyError);
                EventBus.getDefault().post(new WheelEvent(11));
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void thirdPartyDouble(String str) {
        EventBus.getDefault().post(new ThirdPartyDataEvent(0));
        this.netController.requestThirdPartyData(str, new Response.Listener<JSONObject>() {

            public void onResponse(JSONObject jSONObject) {
                // The success event carries null data, and the response body is not passed on.
                EventBus.getDefault().post(new ThirdPartyDataEvent(1, null));
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError volleyError) {
                EventBus.getDefault().post(new ThirdPartyDataEvent(2));
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
