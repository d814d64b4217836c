/*
 * Adapts a listener that expects a position config to a reply carrying a protobuf AdConfigResp.
 * onResponse casts the raw reply, converts it with AdConfigConverter.toPositionConfig and hands
 * the result to the wrapped delegate. The cast runs before the null check, so a reply of another
 * type throws ClassCastException even when there is no delegate.
 */
package com.xm.ark.adcore.ad.controller;

import android.os.Build;

import com.android.volley.Response;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;

public final class AdConfigResponseListener
        implements Response.Listener {
   public final Response.Listener delegate;

   @Override
   public final void onResponse(Object resp) {
      Response.Listener listener = delegate;
      AdConfigProto.AdConfigResp configResp = (AdConfigProto.AdConfigResp) resp;
      int mode = PositionConfigNetController.DEFAULT_MODE;
      if (listener != null) {
         listener.onResponse(AdConfigConverter.toPositionConfig(configResp));
      }

      if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
         System.out.println("code to eat roast chicken");
      }
   }

   public AdConfigResponseListener(Response.Listener delegate) {
      this.delegate = delegate;
   }
}
