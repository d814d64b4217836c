/*
 * Holds the observable text and icon values for the mine screen; populate fills them with the app
 * name, a V-prefixed version, and fixed titles and mipmap icons for the favorites and settings
 * entries.
 */
package com.telderix.heartbeat

import callshow.common.mine.BaseMineViewModel
import callshow.heartbeat.R
import com.blankj.utilcode.util.AppUtils
import com.obraren.tool.base.live.Live

class MineViewModel : BaseMineViewModel() {
    val appName = Live<String>()
    val appVersion = Live<String>()

    val collectTitle = Live<String>()
    val collectIcon = Live<Int>()

    val settingTitle = Live<String>()
    val settingIcon = Live<Int>()

    fun populate() {
        appName.value = AppUtils.getAppName()
        // A version name of 1.2.0 shows as V1.2.0.
        appVersion.value = "V" + AppUtils.getAppVersionName()

        collectTitle.value = "我的收藏"
        collectIcon.value = R.mipmap.video_ic_collect

        settingTitle.value = "我的设置"
        settingIcon.value = R.mipmap.video_ic_setting
    }
}
