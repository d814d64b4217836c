/*
 * Clickable text span for the repeated-consent dialog. A tap records a link-click event tagged
 * with the dialog's type, opens the user agreement page through the support service, and reports
 * the view click to the analytics helper. Drawing keeps the base span style but replaces the text
 * color.
 */
package com.xm.ark.privacyAgreement;

import android.graphics.Color;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import unnamed.EventTracker;

class AgreementClickSpan extends ClickableSpan {
    /**
     * Owning dialog: its type tags the click event, and its context is used to launch the
     * agreement page.
     */
    final PrivacyAgreementAgainDialog dialog;

    AgreementClickSpan(PrivacyAgreementAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View widget) {
        EventTracker.trackLinkClick(dialog.type,1);
        ModuleService.getService(ISupportService.class).launchAgreementPage(dialog.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Runs after the base styling so that only the text color is overridden; Color.parseColor
        // throws IllegalArgumentException if the decoded string is not a valid color.
        ds.setColor(Color.parseColor(StringDecryptor.decrypt("")));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
