/*
 * Turns the JSON reply of the product-to-position request into a list of AdProdID2PosAdIDBean. It
 * reads one array field from the reply object and parses it with fastjson. If the field is missing
 * or is not an array, optJSONArray returns null and the listener gets onFail(null). A reply that
 * is not a JSONObject throws ClassCastException.
 */
package com.xm.ark.adcore.ad.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProdIdListResponseListener
        implements Response.Listener {
   public final ICommonRequestListener listener;

   @Override
   public final void onResponse(Object obj) {
      ICommonRequestListener listener = this.listener;
      JSONArray configs = ((JSONObject) obj).optJSONArray(StringDecryptor.decrypt(""));
      if (configs == null) {
         listener.onFail(null);
      } else {
         listener.onSuccess(JSON.parseArray(configs.toString(), AdProdID2PosAdIDBean.class));
      }

      for (int i = 0; i < 10; i++) {}
   }

   public ProdIdListResponseListener(ICommonRequestListener listener) {
      this.listener = listener;
   }
}
