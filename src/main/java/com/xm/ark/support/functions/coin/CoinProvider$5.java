/*
 * Resumes a withdraw after the WeChat login that CoinProvider.withdrawApplyWithdrawId(userId,
 * openId, ...) starts when no WeChat info is bound. It keeps the ids and both caller listeners
 * from that call. Only onWxLoginAuthorizeResult acts: it either re-enters
 * applyWithdrawAfterWxLogin with the same ids or sends an error to reportError, so the caller
 * hears back through one of its listeners. loginCallback and onResp take no part in the withdraw.
 */
package com.xm.ark.support.functions.coin;

import android.os.Build;

import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecryptor;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

class CoinProvider$5 implements IWxCallback {
   final CoinProvider coinProvider;
   final String openId;
   final CallBackErrorListener callBackErrorListener;
   final String userId;
   final CallBackListener callBackListener;


   CoinProvider$5(CoinProvider coinProvider, String userId, String openId, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
      this.coinProvider = coinProvider;
      this.userId = userId;
      this.openId = openId;
      this.callBackListener = callBackListener;
      this.callBackErrorListener = callBackErrorListener;
   }

   @Override
   public void loginCallback(WxUserLoginResult wxUserLoginResult) {
      for(int i = 0; i < 10; ++i) {
         ;
      }

   }

   @Override
   public void onResp(BaseResp baseResp) {
      if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("code to eat roast chicken");
      }

   }

   @Override
   public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
      // A null result counts as a failure in the same way as a non-zero result code; only code 0
      // goes on to the withdraw request.
      if(wxLoginResult != null && wxLoginResult.getResultCode() == 0) {
         this.coinProvider.applyWithdrawAfterWxLogin(this.userId, this.openId, this.callBackListener, this.callBackErrorListener);
      } else {
         this.coinProvider.reportError(new VolleyError(StringDecryptor.decrypt("")), this.callBackErrorListener);
      }

      if(67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }

   }
}
