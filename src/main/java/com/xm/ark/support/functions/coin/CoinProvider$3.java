/*
 * Handles a successful single coin-config response for CoinProvider.getCoinConfig, paired with
 * CoinProvider$4 for failures. The untyped callback casts the body to JSONObject. The typed
 * overload takes a nested object under a key from StringDecryptor.decrypt, turns it back into
 * text, parses that with fastjson into one CoinConfig and passes it to CoinProvider.deliverResult
 * for delivery on the UI thread.
 */
package com.xm.ark.support.functions.coin;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONObject;

class CoinProvider$3 implements Response.Listener {
   final CoinProvider coinProvider;
   final CallBackErrorListener callBackErrorListener;
   final CallBackListener callBackListener;


   CoinProvider$3(CoinProvider coinProvider, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
      this.coinProvider = coinProvider;
      this.callBackErrorListener = callBackErrorListener;
      this.callBackListener = callBackListener;
   }

   @Override
   public void onResponse(Object response) {
      this.onResponse((JSONObject)response);
      if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("i am a java");
      }

   }

   public void onResponse(JSONObject jsonObject) {
      // optJSONObject returns null when the field is absent or is not an object; toString then
      // throws NullPointerException and neither caller listener is called.
      CoinConfig coinConfig = JSON.parseObject(jsonObject.optJSONObject(StringDecryptor.decrypt("")).toString(), CoinConfig.class);
      this.coinProvider.deliverResult(coinConfig, this.callBackListener);
      if(Math.floorDiv(12, 10) < 0) {
         System.out.println("no, I am going to eat launch");
      }

   }
}
