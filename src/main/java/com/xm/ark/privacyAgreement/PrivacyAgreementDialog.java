/*
 * Shows the first privacy-consent dialog. It picks one of two layouts from the privacy dialog
 * style flag and fills the body with the app name, an optional company sentence, an optional
 * stored passage and two tappable links to the agreement and policy pages. Callers go through
 * showWithCallbacks, which stores the agree and disagree runnables that the button handlers later
 * read. Agree dismisses the dialog and hands off to dispatchAgreement, which runs the agree
 * callback at once or one second later depending on the channel. Disagree opens a second dialog of
 * type 2, whose two actions route back into this dialog's flow.
 */
package com.xm.ark.privacyAgreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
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
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.DeviceActivateManager2;

import java.util.List;

import unnamed.EventTracker;
import unnamed.ReportNetController;

public class PrivacyAgreementDialog extends AnimationDialog {
    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Style 0 selects the default layout and any other value selects the green layout. Because
     * init looks up tv_title, tv_detail, agree and disagree in both branches, those ids must exist
     * in both layouts; tv_desc is only read for style 0.
     */
    @Override
    protected int getLayoutResource() {
        if(DeviceActivateManager2.getInstance().getPrivacyDialogStyle2()==0){
            int layout = R.layout.dialog_privacy_agreement_layout;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return layout;
        } else {
            int greenLayout = R.layout.dialog_privacy_agreement_green_layout;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return greenLayout;
        }
    }

    /**
     * Runs only when the user also declines in the second dialog. It may be null, in which case it
     * is skipped.
     */
    private Runnable disagreeCallback;
    @SuppressLint("SetTextI18n")
    @Override
    protected void init() {
        // Back presses and outside taps cannot close the dialog, so it is left only through the
        // agree or disagree flows.
        setCancelable(false);

        // Reads the same style flag as getLayoutResource, so the views looked up here match the
        // layout that was inflated.
        if (DeviceActivateManager2.getInstance().getPrivacyDialogStyle2()==0) {
            TextView tvDesc = findViewById(R.id.tv_desc);
            String appName = AppUtils.getAppName(getContext(), getContext().getPackageName());
            ((TextView) findViewById(R.id.tv_title)).setText(StringDecryptor.decrypt(""));
            TextView tvDetail = findViewById(R.id.tv_detail);
            // The decoded string passed as the second argument becomes the text color of both
            // links in the body.
            tvDetail.setText(buildAgreementText(tvDetail, StringDecryptor.decrypt("")));
            tvDesc.setText(StringDecryptor.decrypt(""));
        } else {
            String alias = AppUtils.getAppName(getContext(), getContext().getPackageName());
            ((TextView) findViewById(R.id.tv_title)).setText(StringDecryptor.decrypt(""));
            TextView tvDetail = findViewById(R.id.tv_detail);
            tvDetail.setText(buildAgreementText(tvDetail, StringDecryptor.decrypt("")));
        }

        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Click event codes: (1,1) is agree on this dialog and (1,2) is disagree.
                EventTracker.trackButtonClick(1,1);
                ReportNetController.getInstance().reportEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), DeviceActivateManager2.getInstance().getSessionId());
                // Dismissing first means the agree callback, whether immediate or delayed, runs
                // with this dialog already off screen.
                dismissNoAnimation();
                dispatchAgreement();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            }
        });
        // Declining does not close this dialog. It opens a confirmation dialog of type 2, and this
        // one stays underneath until one of that dialog's actions runs.
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventTracker.trackButtonClick(1,2);
                ReportNetController.getInstance().reportEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), DeviceActivateManager2.getInstance().getSessionId());
                // The first runnable is the confirmation dialog's agree action and repeats this
                // dialog's agree path; the second is its disagree action.
                new PrivacyAgreementAgainDialog(v.getContext(), 2).showWithCallbacks(new Runnable() {
                    @Override
                    public void run() {
                        ReportNetController.getInstance().reportEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), DeviceActivateManager2.getInstance().getSessionId());
                        dismissNoAnimation();
                        dispatchAgreement();
                        for (int i = 0; i < 10; i++) {}
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        ReportNetController.getInstance().reportEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), DeviceActivateManager2.getInstance().getSessionId());
                        if (disagreeCallback != null) {
                            disagreeCallback.run();
                        }
                        // The decline path closes with the animated dismiss, while both agree
                        // paths use dismissNoAnimation.
                        dismiss();
                        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
    }

    // Some channels receive the agree callback only after a delay
    private void dispatchAgreement() {
        // Two checks decide whether to delay: a match on one fixed channel name, then membership
        // in the ad SDK's delay-callback channel list. Example: a channel found only in the list
        // posts DelayedAgreeTask to run 1000 ms later on the UI thread, while a channel in neither
        // runs the callback immediately.
        boolean delay = false;
        // The channel name must be non-null, because equals is called on it directly.
        if (AdSdkLauncher.getChannelName().equals(StringDecryptor.decrypt(""))) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            delay = true;
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (delay) {
            ThreadUtils.runInUIThreadDelayed(new DelayedAgreeTask(this), 1000);
            for (int i = 0; i < 10; i++) {}
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        } else {
            // A null list counts as no match. Each entry must be non-null, since equals is called
            // on it, and the loop stops at the first match.
            List<String> delayCallbackChannels = AdSdkLauncher.getSceneAdParams().getPrivacyDelayCallbackChannels();
            String channelName = AdSdkLauncher.getChannelName();
            boolean found = false;
            if (delayCallbackChannels != null) {
                for (String temp : delayCallbackChannels) {
                    if (temp.equals(channelName)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                ThreadUtils.runInUIThreadDelayed(new DelayedAgreeTask(this), 1000);
                for (int i = 0; i < 10; i++) {}
                for (int i = 0; i < 10; i++) {}
            } else {
                // The immediate path calls the callback synchronously on the click-handling
                // thread.
                if (agreeCallback != null) {
                    agreeCallback.run();
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }
    }

    /**
     * Builds the body in this order: intro text around the app name, an optional company sentence,
     * an optional stored passage plus a newline, a lead-in, the agreement link, a separator, the
     * policy link, then two closing strings. The color argument is parsed each time either link is
     * drawn.
     */
    private CharSequence buildAgreementText(TextView tvDetail, String color) {
        String appName = AppUtils.getAppName(getContext(), getContext().getPackageName());
        // A missing key yields null, which the isEmpty check below skips.
        String text1 = EventTracker.getKeyValueStore(StringDecryptor.decrypt(""))
                .decodeString(StringDecryptor.decrypt(""), null);

        // This first segment has no click span, so no view is passed; the link segments below pass
        // tvDetail.
        SpannableStringBuilder spannableStringBuilder = SpanUtils.with(null)
                .append(StringDecryptor.decrypt("") + appName
                        + StringDecryptor.decrypt(""))
                .create();

        // The company sentence is formatted with the app name and the company name, and appears
        // only when the SDK parameters hold a non-empty company name.
        if (!TextUtils.isEmpty(AdSdkLauncher.getSceneAdParams().getCompanyName())) {
            spannableStringBuilder.append(String.format(StringDecryptor.decrypt(""), appName, AdSdkLauncher.getSceneAdParams().getCompanyName()));
        }
        if (!TextUtils.isEmpty(text1)) {
            spannableStringBuilder.append(text1).append("\n");
        }
        spannableStringBuilder.append(StringDecryptor.decrypt(""));
        // The agreement link logs link click (1,1) and opens the agreement page.
        spannableStringBuilder.append(SpanUtils.with(tvDetail)
                .append(StringDecryptor.decrypt(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        // Uses the dialog's context rather than the widget's to launch the page.
                        EventTracker.trackLinkClick(1,1);
                        ModuleService.getService(ISupportService.class).launchAgreementPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(color));
                        for (int i = 0; i < 10; i++) {}
                    }
                })
                .create())
                .append(StringDecryptor.decrypt(""))
                .append(SpanUtils.with(tvDetail)
                        .append(StringDecryptor.decrypt(""))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(@NonNull View widget) {
                                // The policy link logs (1,2), matching the agreement link's (1,1).
                                EventTracker.trackLinkClick(1,2);
                                ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                                if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor(color));
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }
                        })
                        .create())
                .append(StringDecryptor.decrypt(""));
        spannableStringBuilder.append(StringDecryptor.decrypt(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return spannableStringBuilder;
    }

    /**
     * Package-private so that DelayedAgreeTask can read it. Because it is read when the task runs,
     * it is the value present at that moment that gets called.
     */
    Runnable agreeCallback;

    /**
     * Both callbacks are stored before show, so the button handlers always see them; either may be
     * null. After showing, it logs dialog type 1 and reports the show event with the session id
     * and a null second argument.
     */
    public void showWithCallbacks(Runnable agreeCallback, Runnable disagreeCallback) {
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
        show();
        EventTracker.trackDialogShow(1);
        ReportNetController.getInstance().reportEvent(StringDecryptor.decrypt(""), null, DeviceActivateManager2.getInstance().getSessionId());
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }
}
