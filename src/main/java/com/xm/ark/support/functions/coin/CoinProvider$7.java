/*
 * Resumes a typed withdraw after the Ali login that CoinProvider.withdrawApplyWithdrawId(type,
 * ...) starts when type is 2, no Ali info is bound and a top activity exists. On success it
 * re-issues the request through applyWithdrawByType with the captured type and ids. On failure it
 * turns the login message into a VolleyError and passes it to reportError.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.VolleyError;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import unnamed.StringHelper;

class CoinProvider$7 implements IAliCallback {
   final CoinProvider coinProvider;
   final String openId;
   final CallBackErrorListener callBackErrorListener;
   final String userId;
   final CallBackListener callBackListener;
   final int type;


   CoinProvider$7(CoinProvider coinProvider, int type, String userId, String openId, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
      this.coinProvider = coinProvider;
      this.type = type;
      this.userId = userId;
      this.openId = openId;
      this.callBackListener = callBackListener;
      this.callBackErrorListener = callBackErrorListener;
   }

   @Override
   public void onLoginFailure(String msg) {
      // StringHelper appends the failure text after a fixed encoded prefix, so the VolleyError's
      // message carries the reason the Ali login gave.
      this.coinProvider.reportError(new VolleyError(StringHelper.appendDecodedAndSuffix("yoin3Zip3qSc0par05ar1pyB24KI3Iqi", new StringBuilder(), msg)), this.callBackErrorListener);
      if(67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }

   }

   @Override
   public void onLoginSuccessful(AliLoginResult aliLoginResult) {
      // The AliLoginResult is not read; the withdraw uses only the values captured when the login
      // began.
      this.coinProvider.applyWithdrawByType(this.type, this.userId, this.openId, this.callBackListener, this.callBackErrorListener);
      if(67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }

   }
}
