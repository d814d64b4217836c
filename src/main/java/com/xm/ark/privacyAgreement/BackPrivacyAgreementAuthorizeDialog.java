/*
 * Shows a dialog that cannot be cancelled, with agree and disagree buttons. Agree opens a second
 * PrivacyAgreementAgainDialog with type 6. Only when that second dialog's agree fires does this
 * dialog close and run its stored agree callback. Disagree closes this dialog and runs the
 * disagree callback directly. The static showAuthorizeDialog sets both callbacks before show(),
 * and the click handlers read them only when clicked. Each show and click is reported to
 * EventTracker under dialog id 5.
 */
package com.xm.ark.privacyAgreement;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;

import unnamed.EventTracker;

public class BackPrivacyAgreementAuthorizeDialog extends AnimationDialog {

    private Runnable agreeCallback;
    private Runnable disagreeCallback;

    public BackPrivacyAgreementAuthorizeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Both callbacks are stored before show(), so they are in place before any button can be
     * clicked. Either may be null, and the handlers then skip it.
     */
    public static void showAuthorizeDialog(Activity act, Runnable count, Runnable unCount){
        BackPrivacyAgreementAuthorizeDialog dialog = new BackPrivacyAgreementAuthorizeDialog(act);
        dialog.agreeCallback = count;
        dialog.disagreeCallback = unCount;
        dialog.show();
        EventTracker.trackDialogShow(5);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_back_privacy_agreement_authorize_layout;
    }

    @Override
    protected void init() {
        // Back press and outside touches cannot close it, so the user has to pick one of the
        // buttons.
        setCancelable(false);
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                EventTracker.trackDialogClick(5, 1);
                // Agree leaves this dialog open and lets the second dialog decide. If the user
                // disagrees there, this dialog's disagree callback runs while it is still showing.
                // Because type 6 is not 2, that second dialog then finishes all activities.
                new PrivacyAgreementAgainDialog(v.getContext(), 6).showWithCallbacks(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog closes before the agree callback runs, so the callback starts
                        // with this dialog gone.
                        dismissNoAnimation();
                        if (agreeCallback != null){
                            agreeCallback.run();
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        if(disagreeCallback != null){
                            disagreeCallback.run();
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                EventTracker.trackDialogClick(5, 2);
                // This dialog closes first, then the disagree callback runs. There is no second
                // confirmation on this path.
                dismissNoAnimation();
                if (disagreeCallback != null){
                    disagreeCallback.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
