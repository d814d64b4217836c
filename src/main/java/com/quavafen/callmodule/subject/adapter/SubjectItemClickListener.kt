/*
 * Handles a tap on one subject row. It reports an entry event with the category name, opens the
 * subject detail screen with the category's id, name and introduction, and then passes the click
 * to the Sensors Data tracker. Each instance is fixed to the category it was built with.
 */
package com.quavafen.callmodule.subject.adapter

import android.os.Build
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callmodule.subject.activity.SubjectDetailActivity
import com.quavafen.callshow.StringDecryptor
import unnamed.AnalyticsEvents

internal class SubjectItemClickListener(val category: CategoryBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The category name is passed between two fixed decoded labels.
        AnalyticsEvents.trackActivityEntryDefaults(
            StringDecryptor.decrypt("yYul0ZSr0ZGG3oy/0oCM"),
            category.name,
            StringDecryptor.decrypt("yrGP3bGI3Iig34+r072T1reT")
        )
        // The detail screen gets id, name and introduction from the bound category only.
        SubjectDetailActivity.toSubjectDetail(category.id, category.name, category.introduce)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

}
