/*
 * Shows an agreement dialog that cannot be cancelled. Its layout and link spans depend on
 * DeviceActivateManager2's privacy dialog style. Style 0 uses UserAgreementSpan and
 * PrivacyPolicySpan, and any other value uses AgreementClickSpan and PolicyLinkSpan. Callers pass
 * the agree and disagree callbacks through showWithCallbacks, which shows the dialog and reports
 * the show. The type given at construction tags every EventTracker report. Together with the
 * privacy category from AdSdkLauncher's scene params, it also picks the disagree label and whether
 * disagree just dismisses the dialog or finishes all activities.
 */
package com.xm.ark.privacyAgreement;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.deviceActivate.DeviceActivateManager2;

import unnamed.EventTracker;

public class PrivacyAgreementAgainDialog extends AnimationDialog {

    /**
     * This field is package-private so the link spans can report clicks under the same type. The
     * value 2 enables the privacy-category branch in init, and BackPrivacyAgreementAuthorizeDialog
     * passes 6.
     */
    int type;

    public PrivacyAgreementAgainDialog(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int getLayoutResource() {
        // init looks up tv_desc for style 0 and tv_detail for any other style, so this check and
        // the one in init have to stay the same.
        if (DeviceActivateManager2.getInstance().getPrivacyDialogStyle2() == 0) {
            return R.layout.dialog_privacy_agreement_again_layout;
        }
        return R.layout.dialog_privacy_agreement_v_change_green_layout;
    }

    private Runnable agreeCallback;
    private Runnable disagreeCallback;
    @Override
    protected void init() {
        setCancelable(false);
        if (DeviceActivateManager2.getInstance().getPrivacyDialogStyle2() == 0) {
            TextView textView = findViewById(R.id.tv_desc);
            // The text is built as a plain lead-in, a clickable agreement link, a separator, a
            // clickable policy link, then closing text. Only the link parts are built with
            // textView; the lead-in uses null because it has no click span.
            SpannableStringBuilder builder = SpanUtils.with(null)
                    .append(StringDecryptor.decrypt("y5OP3rud3auO04OF3p+y1paq3Iqh2qq406O01re5yL650Jid3ba204OK0K6P1ref24m21rOd04ms16eewo+63rSb3b+c0paW37is24e32q6o25mD05201qaCyrq+"))
                    .create();
            builder.append(SpanUtils.with(textView)
                    .append(StringDecryptor.decrypt("zrO836Kb3riE06C83paY0Li7"))
                    .setClickSpan(new UserAgreementSpan(this))
                    .create())
                    .append(StringDecryptor.decrypt("yKG6"))
                    .append(SpanUtils.with(textView)
                            .append(StringDecryptor.decrypt("zrO80ayj35ey0LmM0ZWg0Li7"))
                            .setClickSpan(new PrivacyPolicySpan(this))
                            .create())
                    .append(StringDecryptor.decrypt("yYmw0JGQ0J+V0Za10oeX1bmf0LavOdOetNW6mNamodWyt9mPtNicgcqxj92xiNqwr9O9v9C8udG4rdaKrdaRs9C9ndW8ocu7p9yNn9+qt9CxvtOyl9C4sg=="));
            textView.setText(builder);
        } else {
            // Same text as style 0, but it goes into tv_detail and uses AgreementClickSpan and
            // PolicyLinkSpan for the links.
            TextView textView = findViewById(R.id.tv_detail);
            SpannableStringBuilder builder = SpanUtils.with(null)
                    .append(StringDecryptor.decrypt("y5OP3rud3auO04OF3p+y1paq3Iqh2qq406O01re5yL650Jid3ba204OK0K6P1ref24m21rOd04ms16eewo+63rSb3b+c0paW37is24e32q6o25mD05201qaCyrq+"))
                    .create();
            builder.append(SpanUtils.with(textView)
                    .append(StringDecryptor.decrypt("zrO836Kb3riE06C83paY0Li7"))
                    .setClickSpan(new AgreementClickSpan(this))
                    .create())
                    .append(StringDecryptor.decrypt("yKG6"))
                    .append(SpanUtils.with(textView)
                            .append(StringDecryptor.decrypt("zrO80ayj35ey0LmM0ZWg0Li7"))
                            .setClickSpan(new PolicyLinkSpan(this))
                            .create())
                    .append(StringDecryptor.decrypt("yYmw0JGQ0J+V0Za10oeX1bmf0LavOdOetNW6mNamodWyt9mPtNicgcqxj92xiNqwr9O9v9C8udG4rdaKrdaRs9C9ndW8ocu7p9yNn9+qt9CxvtOyl9C4sg=="));
            textView.setText(builder);
        }
        int disagreeId = R.id.disagree;
        TextView disagree = (TextView) findViewById(disagreeId);
        // Example: type 2 with a non-empty privacy category gets the first label. Type 6 from the
        // back dialog, or type 2 with a null or empty category, gets the second label.
        if (type == 2 && !TextUtils.isEmpty(AdSdkLauncher.getSceneAdParams().getPrivacyCategory())){
            disagree.setText(StringDecryptor.decrypt("yYiz3oO80Je7"));
        } else {
            disagree.setText(StringDecryptor.decrypt("yYu73aa/3rS82ZG/37i21r+KckZd"));
        }
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                EventTracker.trackDialogClick(type, 1);
                // The dialog closes without its exit animation before the agree callback runs.
                dismissNoAnimation();
                if (agreeCallback != null){
                    agreeCallback.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(disagreeId).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                EventTracker.trackDialogClick(type, 2);
                // The callback runs before the dialog is dismissed or the activities are finished.
                if (disagreeCallback != null){
                    disagreeCallback.run();
                }
                // This is the same condition as the label choice, but it is checked again at click
                // time. A privacy category that changes after init therefore affects this branch
                // but not the label.
                if (type == 2 && !TextUtils.isEmpty(AdSdkLauncher.getSceneAdParams().getPrivacyCategory())){
                    dismiss();
                } else {
                    ActivityUtils.finishAllActivities();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Close runs neither callback. It only dismisses the dialog and reports click code 3.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                EventTracker.trackDialogClick(type, 3);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Callbacks are set before show(), so they are ready for the first click. A null callback is
     * skipped by the handlers.
     */
    public void showWithCallbacks(Runnable agreeCallback, Runnable disagreeCallback) {
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
        show();
        EventTracker.trackDialogShow(type);
    }

}
