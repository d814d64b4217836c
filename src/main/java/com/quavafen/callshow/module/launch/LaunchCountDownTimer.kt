package com.quavafen.callshow.module.launch

import android.os.CountDownTimer
import com.quavafen.callshow.StringDecryptor

/**
 * 闪屏页倒计时定时器
 * 
 * 功能：
 * 1. 每次 Tick 进度加一，不超过最大进度值
 * 2. 倒计时结束后交给 LaunchActivity 处理
 * 
 * @param millisInFuture 总时长（毫秒）
 * @param countDownInterval 间隔时间（毫秒）
 * @param activity 闪屏页 Activity 引用
 * @param maxProgress 最大进度值
 */
class LaunchCountDownTimer internal constructor(
    millisInFuture: Long,
    countDownInterval: Long,
    private val activity: LaunchActivity,
    private val maxProgress: Int
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * 每次 Tick 调用
     */
    override fun onTick(millisUntilFinished: Long) {
        // 更新进度（如果Activity未销毁）
        if (!activity.isDestroyed) {
            activity.currentProgress++
            if (activity.currentProgress > maxProgress) {
                activity.currentProgress = maxProgress
            }
            // The view is nullable; when it is absent only the counter advances.
            activity.progress?.progress = activity.currentProgress
        }
    }

    /**
     * 倒计时结束时调用
     */
    override fun onFinish() {
        activity.toSplashPage()
        StringDecryptor.decrypt("")
    }
}
