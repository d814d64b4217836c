/*
 * Does the same conversion as AlipayErrorAdapter. Volley errors become a CommonResp through
 * CommonResp.dealByVolleyError and go to the wrapped CallBackErrorListener; InnerBuyPresenter uses
 * this adapter for the order history request.
 */
package com.xm.ark.support.functions.innerbuy;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CommonResp;

public final class CallBackErrorAdapter implements Response.ErrorListener{

    public final CallBackErrorListener errorListener;

    public CallBackErrorAdapter(CallBackErrorListener listener){
        errorListener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The only effect is forwarding the converted error to the wrapped listener; no value goes
        // back to Volley.
        errorListener.onError(CommonResp.dealByVolleyError(error));
        if (64 * 1024 * 1024 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ;
    }
}
