/*
 * Provides the clickable policy link used by PrivacyAgreementAgainDialog. A click reports a link
 * click with the owning dialog's type and code 2. It then opens the policy page through the
 * ISupportService that ModuleService returns, using the dialog's context.
 */
package com.xm.ark.privacyAgreement;

import android.graphics.Color;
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

class PolicyLinkSpan extends ClickableSpan {

    final PrivacyAgreementAgainDialog dialog;

    PolicyLinkSpan(PrivacyAgreementAgainDialog dialog) {
        this.dialog = dialog;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(@NonNull View widget) {
        EventTracker.trackLinkClick(dialog.type, 2);
        ISupportService service = ModuleService.getService(ISupportService.class);
        service.launchPolicyPage(dialog.getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps the default link styling from super and replaces only the text colour with a
        // decoded colour string. Color.parseColor throws IllegalArgumentException if that string
        // is not a valid colour.
        ds.setColor(Color.parseColor(StringDecryptor.decrypt("DgIBe3IEew==")));
    }
}
