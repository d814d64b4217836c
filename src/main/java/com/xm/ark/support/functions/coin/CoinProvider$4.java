/*
 * Reports a failed single coin-config request by passing the VolleyError and the caller's error
 * listener to CoinProvider.reportError, which posts a CommonResp built from the error to that
 * listener on the UI thread unless the listener is null.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.function.common.CallBackErrorListener;

class CoinProvider$4 implements Response.ErrorListener {
   final CoinProvider coinProvider;
   final CallBackErrorListener callBackErrorListener;

   CoinProvider$4(CoinProvider coinProvider, CallBackErrorListener callBackErrorListener) {
      this.coinProvider = coinProvider;
      this.callBackErrorListener = callBackErrorListener;
   }

   @Override
   public void onErrorResponse(VolleyError volleyError) {
      this.coinProvider.reportError(volleyError, this.callBackErrorListener);

      for(int i = 0; i < 10; ++i) {
         ;
      }

   }
}
