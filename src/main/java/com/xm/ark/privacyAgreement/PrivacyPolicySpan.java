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

class PrivacyPolicySpan extends ClickableSpan {

    final PrivacyAgreementAgainDialog dialog;

    PrivacyPolicySpan(PrivacyAgreementAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View widget) {
        // Code 2 marks the policy link; the user-agreement span sends 1 for the same dialog type.
        EventTracker.trackPrivacyClick(dialog.type, 2);
        // The support service is looked up again on each click rather than held by the span.
        ModuleService
                .getService(ISupportService.class)
                .launchPolicyPage(dialog.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The base call applies the default link styling first, and this line then overrides only
        // the color. Color.parseColor throws IllegalArgumentException for text it cannot parse.
        ds.setColor(Color.parseColor(StringDecryptor.decrypt("")));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
