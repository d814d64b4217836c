/*
 * Receives the result of a request made for EcpmAdActivity; a successful result carries a Boolean
 * that says whether cached data exists. A success sets the static adSuccess flag and sets
 * firstAdRequest to the opposite of the cache flag. If the static video state is on, it also asks
 * the activity to display the ad; failures change nothing.
 */
package com.quavafen.web.handle.ecpm;

import android.os.Build;

import com.obraren.tool.network.response.IResponse;

class EcpmAdResultCallback implements IResponse {

    final EcpmAdActivity activity;

    EcpmAdResultCallback(EcpmAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void onCheckResult(Boolean hasCacheData) {
        EcpmAdActivity.adSuccess = true;
        // For example, true (cached) gives firstAdRequest false, and false gives true.
        EcpmAdActivity.firstAdRequest = !hasCacheData;
        if (EcpmAdActivity.getVideoState()) {
            activity.displaySuccessAd();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onSuccess(Object object) {
        // The payload must be a non-null Boolean: any other type fails the cast, and null fails
        // when negated.
        onCheckResult((Boolean) object);
        for (int i = 0; i < 10; i++) {}
    }
}
