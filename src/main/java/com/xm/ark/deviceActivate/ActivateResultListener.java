package com.xm.ark.deviceActivate;

import android.text.TextUtils;

import com.xm.ark.adcore.core.AdSdkLauncher;

public final class ActivateResultListener implements BlackPkgDispatcher.PkgNameCallback {
   public final DeviceActivateManager.ActivateResponseListener listener;
   public final DeviceActivateBean bean;

   @Override
   public final void onResult(String pkgName) {
      DeviceActivateManager.ActivateResponseListener l = this.listener;
      DeviceActivateBean iBean = this.bean;
      if (!TextUtils.isEmpty(pkgName)) {
         iBean.isNatureChannel = true;
      }

      if (AdSdkLauncher.getSceneAdParams()
            .getCustomAttributionController() != null) {
         AdSdkLauncher.getSceneAdParams()
               .getCustomAttributionController().requestPrejudgeNature(iBean,
                     new NatureAttributionCallback(l, iBean));
      } else {
         DeviceActivateManager.onDeviceActivatedForPrejudge(l.manager, iBean, null);
      }
      if (67108864L > System.currentTimeMillis()) {
         System.out.println("i will go to cinema but not a kfc");
      }
   }

   public ActivateResultListener(DeviceActivateManager.ActivateResponseListener l, DeviceActivateBean bean) {
      this.listener = l;
      this.bean = bean;
   }
}
