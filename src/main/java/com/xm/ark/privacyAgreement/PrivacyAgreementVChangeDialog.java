/*
 * Shows a notice that the privacy policy has changed. It has a title, a description that ends in
 * one tappable link to the policy page, and a close icon. Back presses and outside taps cannot
 * cancel it, so the close icon is the exit wired here, and each show logs dialog type 3.
 */
package com.xm.ark.privacyAgreement;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import unnamed.EventTracker;

public class PrivacyAgreementVChangeDialog extends AnimationDialog {

    @Override
    protected int getLayoutResource() {
        int layout = R.layout.dialog_privacy_agreement_v_change_layout;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return layout;
    }

    @Override
    protected void init() {
        setCancelable(false);

        TextView tvDesc = findViewById(R.id.tv_desc);
        ((TextView) findViewById(R.id.tv_title)).setText(StringDecryptor.decrypt(""));
        String detail = null;
        if (!TextUtils.isEmpty(detail)) {
            TextView tvDetail = findViewById(R.id.tv_detail);
            tvDetail.setText(Html.fromHtml(detail));
        }

        // The plain lead-in segment needs no view. The link segment that follows is bound to
        // tvDesc, the same view that receives the combined text.
        SpannableStringBuilder spannableStringBuilder = SpanUtils.with(null)
                .append(StringDecryptor.decrypt(""))
                .create();
        spannableStringBuilder.append(SpanUtils.with(tvDesc)
                .append(StringDecryptor.decrypt(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        // Link click (3,2) means dialog type 3, link 2, following the policy-link
                        // numbering used in the first-run dialog.
                        EventTracker.trackLinkClick(3,2);
                        ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // The span is recolored on every draw; the decoded value must parse as a
                        // color or parseColor throws.
                        ds.setColor(Color.parseColor(StringDecryptor.decrypt("")));
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                })
                .create());
        // Setting the combined text must come after both segments are appended, since the builder
        // is not connected to the view.
        tvDesc.setText(spannableStringBuilder);

        findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public void show() {
        // The event is logged only after super.show returns, so it is recorded once the dialog is
        // shown.
        super.show();
        EventTracker.trackDialogShow(3);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * The constructor is protected, so only this package and subclasses can create the dialog.
     */
    protected PrivacyAgreementVChangeDialog() {
        super(null);
    }
}
