/*
 * Keeps one launch timestamp in MmkvStore, written only while none is stored, and checks whether
 * it is at or after the current day's start from startOfDayMillis; until recordFirstLaunch runs,
 * the check reports true.
 */
package com.quavafen.callmodule.guide

import callshow.common.util.ext.startOfDayMillis
import com.obraren.tool.utils.MmkvStore
import java.util.Calendar

/**
 * 应用首次打开时间追踪器
 * 
 * 作用：
 * - 仅记录应用首次启动时间
 */
object FirstLaunchTracker {
    
    private val lastTimeKey = com.quavafen.callshow.StringDecryptor.decrypt("")
    
    /**
     * 记录应用首次启动
     * 若已记录则不再更新
     */
    fun recordFirstLaunch() {
        // 仅在首次无记录时写入
        if (getFirstLaunchTime() == 0L) {
            MmkvStore.putLong(lastTimeKey, System.currentTimeMillis())
        }
    }
    
    /**
     * 检查应用首次启动是否发生在今天
     * 
     * @return true表示无记录或首次启动在今天，false表示首次启动早于今天
     */
    fun isFirstLaunchToday(): Boolean {
        val lastTime = getFirstLaunchTime()
        if (lastTime == 0L) {
            // 无记录视为本日首次
            return true
        }
        // 记录时间早于今日00:00则返回false
        return lastTime >= startOfDayMillis(Calendar.getInstance())
    }
    
    /**
     * 获取首次启动时间记录
     */
    fun getFirstLaunchTime(): Long {
        // The 0L default is the no-record value that both recordFirstLaunch and isFirstLaunchToday
        // test for.
        return MmkvStore.getLong(lastTimeKey, 0L)
    }
}
