package com.quavafen.callmodule.dialog

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.support.functions.FunctionEntrance
import unnamed.AnalyticsEvents

/**
 * Feedback entry click listener
 *
 * @param feedbackDialog the dialog whose activity opens the feedback page
 */
class FeedbackEntryClickListener(@JvmField val feedbackDialog: FeedbackDialog): View.OnClickListener {
    /**
     * Click callback, tracks the click and navigates to the feedback page
     * @param v view
     */
    override fun onClick(v: View?) {
        // Runs inside the dialog's scope so requireActivity resolves against the dialog, which
        // must still be attached when clicked.
        feedbackDialog.run {
            AnalyticsEvents.trackEvent(
                StringDecryptor.decrypt("yLy70ZC7"),
                StringDecryptor.decrypt("yrGP3bGI3b++34u70KOC1pyq"),
                null,
                null,
                12
            )
            FunctionEntrance.launchUserFeedBackActivity(requireActivity())
        }
        // Reports the click to the analytics SDK after the event and navigation.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
