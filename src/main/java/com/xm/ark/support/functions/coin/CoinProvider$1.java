/*
 * Handles a successful coin-config list response for CoinProvider.getCoinConfigList, which creates
 * one instance per request along with CoinProvider$2 for failures. The untyped Volley callback
 * casts the body to JSONObject and delegates to the typed overload. That overload reads one string
 * field under a key from StringDecryptor.decrypt, parses it with fastjson into CoinConfig objects,
 * and passes the list to CoinProvider.deliverResult, which delivers it on the UI thread.
 */
package com.xm.ark.support.functions.coin;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import java.util.List;

import org.json.JSONObject;

class CoinProvider$1 implements Response.Listener {
   final CoinProvider coinProvider;
   final CallBackErrorListener callBackErrorListener;
   final CallBackListener callBackListener;


   CoinProvider$1(CoinProvider coinProvider, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
      this.coinProvider = coinProvider;
      this.callBackErrorListener = callBackErrorListener;
      this.callBackListener = callBackListener;
   }

   @Override
   public void onResponse(Object response) {
      // A body that is not a JSONObject throws ClassCastException here, before any caller callback
      // runs.
      this.onResponse((JSONObject)response);
      if(67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }

   }

   public void onResponse(JSONObject jsonObject) {
      List coinConfigs = JSON.parseArray(jsonObject.optString(StringDecryptor.decrypt("")), CoinConfig.class);
      this.coinProvider.deliverResult(coinConfigs, this.callBackListener);
      if(67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }

   }
}
