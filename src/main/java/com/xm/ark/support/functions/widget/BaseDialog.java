/*
 * Base for full-window dialog fragments whose layout must contain a root view with id
 * fl_dialog_root. Tapping that root dismisses the dialog, but only while the dialog is cancelable
 * and touch-outside cancelling is enabled. Each lifecycle and visibility callback is forwarded to
 * the analytics SDK after the superclass runs.
 */
package com.xm.ark.support.functions.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.xm.ark.support.R;

public abstract class BaseDialog extends DialogFragment {

    /**
     * Combined with isCancelable() when the root view is clicked; it defaults to true in onCreate.
     */
    private boolean cancelOnTouchOutside;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A frameless, title-less style lets the subclass layout fill the window, so the root view
        // acts as the area outside the content.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_NoTitleBar);
        // Because this is set in onCreate, a subclass that calls setCancelOnTouchOutside before
        // super.onCreate will have its value overwritten.
        this.cancelOnTouchOutside = true;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置点击其他区域，是否取消dialog
        ViewGroup root = view.findViewById(R.id.fl_dialog_root);
        // Clicks that child views consume never reach this listener, so only taps on the root
        // itself can dismiss. The click is tracked whether or not the dialog is dismissed.
        root.setOnClickListener(v -> {
            if (isCancelable() && cancelOnTouchOutside) {
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //for sensorsdata onFragmentViewCreated callback after the rootview created, can be achieved by the use of fragment lifecycle
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    protected void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    /**
     * getDialog() is null until the dialog exists, so call this from onViewCreated or later. The
     * transparent background lets rounded corners drawn in the layout show through.
     */
    protected void setCornerBkgEnable(){
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Each of these overrides calls super first, then reports the state change to the analytics
     * SDK.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
