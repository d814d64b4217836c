/*
 * Forwards a TabLayout's selection callbacks to a RingtoneTabView. A selection stores the new
 * position and restyles the tab before notifying the view's optional selectionListener, while an
 * unselection restyles and notifies in the same way. A reselection is forwarded as onTabSelected
 * without touching state, so listeners cannot tell it apart from a fresh selection.
 */
package com.quavafen.callmodule.ringtone.widget

import android.os.Build
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 监听 TabLayout 的选中状态
 */
class RingtoneTabListener internal constructor(internal val tabView: RingtoneTabView) :
    TabLayout.OnTabSelectedListener {

    /**
     * A null tab is recorded as position 0.
     */
    @SensorsDataInstrumented
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // 立即更新位置并刷新 UI
        tabView.setSelectedPosition(tab?.position ?: 0)
        tabView.updateTabState(tab, true)
        // 通知外部监听者选中状态变化
        tabView.selectionListener?.onTabSelected(tab)
        // Reports the selection to the analytics auto-track helper after the listener has been
        // notified.
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Only restyles; the stored selected position is left for the next onTabSelected to
        // overwrite.
        tabView.updateTabState(tab, false)
        tabView.selectionListener?.onTabUnselected(tab)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // 重新选中当前 Tab，通知外部
        tabView.selectionListener?.onTabSelected(tab)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
