/*
 * Opens the privacy policy from the new-user tag. A policy link is built by appending the product
 * id to a decrypted base string, then substituted into a decrypted deep-link template in place of
 * a decrypted placeholder. The result is launched with the application context, and the click is
 * reported for auto-tracking.
 */
package com.xm.ark.support.functions.WinningDialog;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.launch.DeepLinkLauncher;

final class PrivacyLinkClickListener implements View.OnClickListener {
    private final GeneralWinningDialog dialog;

    PrivacyLinkClickListener(GeneralWinningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        String policyLink = StringDecryptor.decrypt(
                ""
        ) + AdSdkLauncher.getPrdid();
        String normalLink = StringDecryptor.decrypt(
                ""
        ).replace(StringDecryptor.decrypt(""), policyLink);
        DeepLinkLauncher.launch(dialog.getApplicationContext(), normalLink);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
