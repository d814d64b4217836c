/*
 * Screen shown while an account logout is in progress or after it has finished. onCreate reads a
 * pending flag and a timestamp from shared preferences, shows either the logging-out panel or the
 * logged-out panel, and builds a description around the formatted time. Exit buttons call
 * performLogout. The cancel button swaps to a confirm panel, whose OK button hands off to
 * LogoutConfirmClickListener. The back key is swallowed, so only the buttons leave the screen.
 */
package com.xm.ark.adcore.logout;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.logout.LogoutUiStyle;
import com.xm.ark.base.utils.TextViewUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.operation.OperationStateManager;

import unnamed.DateFormatter;

public class LogoutHintActivity extends BaseActivity {

    private View loggingOutView;
    private View loggedOutView;
    private View cancelConfirmView;

    /**
     * LogoutLaunchTask calls this before it starts this screen; the method turns ad tracking on.
     */
    public static void markLogoutPending() {
        AdSdkLauncher.setTrackingEnabled(true);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Resets the stop request and ends the pending agreement with false before closing every
     * activity in the app, including this one, so the state is written before the UI goes away.
     */
    private void performLogout() {
        OperationStateManager.getInstance().setStopRequested(false);
        OperationStateManager.getInstance().finishPendingAgreement(false);
        ActivityUtils.finishAllActivities();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below, because a missing view returns null
        // and the later setText or setOnClickListener calls would throw.
        setContentView(R.layout.activity_logout_hint_sceneadsdk);
        loggingOutView = findViewById(R.id.view_logouting);
        loggedOutView = findViewById(R.id.view_logouted);
        cancelConfirmView = findViewById(R.id.view_cancel_confirm);

        TextView tvLogoutingTitle = findViewById(R.id.tv_logouting_title);
        TextView tvLoggedout = findViewById(R.id.tv_logouted_title);

        // Only the InfoClear style replaces the layout's title and cancel-description texts; any
        // other style keeps the texts from the layout.
        if (AdSdkLauncher.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
            tvLogoutingTitle.setText(StringDecryptor.decrypt(""));
            tvLoggedout.setText(StringDecryptor.decrypt(""));
            TextView cancelDesc = findViewById(R.id.tv_cancel_desc);
            cancelDesc.setText(StringDecryptor.decrypt(""));
            TextViewUtils.setTextMedium(cancelDesc);
        }

        TextViewUtils.setTextMedium(tvLogoutingTitle);
        TextViewUtils.setTextMedium(tvLoggedout);

        TextViewUtils.setTextMedium((TextView) findViewById(R.id.tv_cancel_confirm_title));
        // Both exit buttons, on the logging-out and the logged-out panels, run the same
        // performLogout.
        findViewById(R.id.btn_logouting_exit).setOnClickListener(v -> {
            performLogout();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView logout = findViewById(R.id.btn_logouting_cancel);
        if (AdSdkLauncher.getLogoutUiStyle() == LogoutUiStyle.InfoClear){
            logout.setText(StringDecryptor.decrypt(""));
        }
        // INVISIBLE hides the logging-out panel but keeps its layout space, so the confirm panel
        // can take its place; the cancel-cancel button below reverses the swap.
        logout.setOnClickListener(v -> {
            loggingOutView.setVisibility(View.INVISIBLE);
            cancelConfirmView.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.btn_cancel_cancel).setOnClickListener(v -> {
            loggingOutView.setVisibility(View.VISIBLE);
            cancelConfirmView.setVisibility(View.INVISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Confirming is handled by a separate listener because it makes a network request and
        // finishes this activity from its callbacks.
        findViewById(R.id.btn_cancel_ok).setOnClickListener(new LogoutConfirmClickListener(this));

        findViewById(R.id.btn_logouted_exit).setOnClickListener(v -> {
            performLogout();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        SharePrefenceUtils sp = new SharePrefenceUtils(AdSdkLauncher.getAppContext(),
                StringDecryptor.decrypt(""));
        // The pending flag defaults to false, so when nothing has been stored the logged-out panel
        // is shown.
        boolean logouting = sp.getBoolean(StringDecryptor.decrypt(""), false);
        long time = sp.getLong(StringDecryptor.decrypt(""));
        // Only one of the two status panels is made visible here; which one depends on the stored
        // flag.
        if (logouting) {
            loggingOutView.setVisibility(View.VISIBLE);
            // The message is a prefix, then the stored time formatted with the decrypted pattern,
            // then style-dependent text; the logging-out version adds a second line after a
            // newline.
            StringBuffer msg = new StringBuffer();
            msg.append(StringDecryptor.decrypt(""));
            msg.append(DateFormatter.formatDate(time, StringDecryptor.decrypt("")));
            if (AdSdkLauncher.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                msg.append(StringDecryptor.decrypt(""));
                msg.append("\n");
                msg.append(StringDecryptor.decrypt(""));
            } else {
                msg.append(StringDecryptor.decrypt(""));
                msg.append("\n");
                msg.append(StringDecryptor.decrypt(""));
            }
            ((TextView) findViewById(R.id.tv_logouting_desc)).setText(msg);
        } else {
            // For the finished state the message has a single line: prefix, formatted time, then a
            // style-dependent suffix.
            loggedOutView.setVisibility(View.VISIBLE);
            StringBuffer msg = new StringBuffer();
            msg.append(StringDecryptor.decrypt(""));
            msg.append(DateFormatter.formatDate(time, StringDecryptor.decrypt("")));
            if (AdSdkLauncher.getLogoutUiStyle() == LogoutUiStyle.InfoClear) {
                msg.append(StringDecryptor.decrypt(""));
            } else {
                msg.append(StringDecryptor.decrypt(""));
            }
            ((TextView) findViewById(R.id.tv_logouted_desc)).setText(msg);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * super is not called, so the back key never closes the screen.
     */
    @Override
    public void onBackPressed() {
        // disable back pressed
        for (int i = 0; i < 10; i++) {}
    }

}
