/*
 * Adapts an HdAdBean to HdAdBinding: image and label come straight from the bean, and bindClick
 * installs a click listener on the given view. A click stores a close trigger and a web interface
 * in PendingWebState, opens the bean's jump protocol, notifies the HdAdListener and sends the
 * click report. The stored trigger later routes runClose back to that listener's onClose.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.os.Build;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.adcore.core.launch.DeepLinkLauncher;
import com.xm.ark.common.HdAdBean;

import unnamed.HdAdListener;
import unnamed.HdAdRepository;
import unnamed.PendingWebState;

/**
 * 描述：HdAdData
 */
public class HdAdData implements HdAdBinding {
    private HdAdBean bean;

    public HdAdListener listener;
    public HdAdData(HdAdBean bean, HdAdListener listener) {
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    public String getImage() {
        String image = bean.getImage();
        if ((64L << 20) > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
        return image;
    }

    @Override
    public String getLabel() {
        String label = bean.getLabel();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() <Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return label;
    }

    @Override
    public void bindClick(View hudongView) {
        // A null view is skipped, so no click handling is installed.
        if (hudongView != null) {
            hudongView.setOnClickListener(new CloseClickListener());
        }
        if ((64L << 20) > System.currentTimeMillis()) { System.out.println("i will go to cinema but not a kfc"); }
    }

    /**
     * Inner class so it can read the outer bean and listener fields.
     */
    public class CloseClickListener implements View.OnClickListener {

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The pending trigger and interface are set before the launch below, so both already
            // exist when the jump target opens.
            PendingWebState.getInstance().setPendingData(new CloseTrigger(this));
            PendingWebState.getInstance().setPendingInterface(StringDecryptor.decrypt("eXJ+WVhXVFVB"),
                    TuiAHdWebInterface.class);
            DeepLinkLauncher.launch(view.getContext(), bean.getJumpProtocol());
            // A null listener is skipped here.
            if (listener != null) {
                listener.onAdClick();
            }
            // The report goes to the bean's click callback URL, using the clicked view's context
            // to get the repository.
            HdAdRepository.getInstance(view.getContext()).sendReport(bean.getClickCallbackUrl());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            if (System.currentTimeMillis() <Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void runClose() {
            notifyClose();
        }
        /**
         * Reads the outer HdAdData listener, not a field of this inner class.
         */
        private void notifyClose() {
            listener.onClose();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }
}
