/*
 * Shows a screen after a call ends that lets the user call back, send a text or close, using the
 * number from the CallEndedData in the intent. A companion flag lets only one instance show at a
 * time, and only the instance that set the flag clears it in onDestroy. The screen also closes
 * when any open activity's class name contains either of two decoded markers. canShow ties showing
 * to a permission check on some ROMs.
 */
package com.quavafen.callmodule.ui.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker
import com.quavafen.callmodule.R
import com.quavafen.callmodule.call.IdleView
import com.quavafen.callmodule.data.model.CallEndedData
import com.quavafen.callmodule.databinding.ActivityCallEndedBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecryptor
import com.test.rommatch.entity.GuideType
import unnamed.EventTracker

/**
 * 通话结束页面
 */
class CallEndedActivity : SimpleActivity<ActivityCallEndedBinding>(R.layout.activity_call_ended) {
    companion object {
        /**
         * Shared by all instances. It is set by the first instance that shows and is reset only by
         * that instance's onDestroy.
         */
        private var isShow: Boolean = false

        /**
         * 华为、OPPO、小米机型需检查权限状态
         */
        fun canShow(): Boolean {
            // On Huawei, OPPO and Xiaomi ROMs, only a checker result of 3 allows showing. Every
            // other ROM always allows it.
            if (RomUtils.isHuawei() || RomUtils.isOppo() || RomUtils.isXiaomi()) {
                return AccessibilityPermissionChecker.checkPermission(
                    Utils.getApp(),
                    100,
                    1
                ) == 3
            }
            return true
        }
    }

    private var data: CallEndedData? = null
    /**
     * Marks the instance that set isShow, so a duplicate instance that finishes at once does not
     * clear the flag for the visible one.
     */
    private var ownsShow: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        if (!isShow && !isShowLockScreen()) {
            isShow = true
            ownsShow = true
            EventTracker.track(StringDecryptor.decrypt("xLOs0Jmu34ug0LCs35mD"), "")
        } else {
            // finish only schedules closing, so the view setup below still runs for a rejected
            // instance.
            finish()
        }

        window.setBackgroundDrawable(ColorDrawable(0))
        binding = ActivityCallEndedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        data = intent.getParcelableExtra(GuideType.KEY_DATA)
        binding.idleCallShow.setOnUserActionListener(getOnUserActionListener())

    }

    /**
     * 用户操作回调
     */
    private fun getOnUserActionListener(): IdleView.UserActionListener {
        return object : IdleView.UserActionListener {
            override fun actionCall() {
                // Does nothing when the intent carried no data.
                data?.apply { SystemUtil.openUri(this@CallEndedActivity, phoneNumber) }
            }

            override fun actionClose() {
                finish()
            }

            override fun actionSms() {
                // 跳转短信界面
                data?.apply {
                    try {
                        // If no activity handles this intent, the start throws, and the exception
                        // is caught and printed.
                        startActivity(
                            Intent(
                                StringDecryptor.decrypt("TF1SSllaXB5aWFlWWEwYUltEWllDHWV9eHdsfw=="),
                                Uri.parse(StringDecryptor.decrypt("Xl5FTFkJ") + phoneNumber)
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onAdClick() {
                finish()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (ownsShow) {
            isShow = false
            ownsShow = false
        }
    }

    private fun isShowLockScreen(): Boolean {
        // True when any activity in the tracked list has a local class name containing either
        // decoded marker.
        return ActivityUtils.getActivityList().filter {
            var result = false
            it.localClassName.apply {
                if (contains(StringDecryptor.decrypt("YVxVU2VQSlVWWGxQQlFAWkxJ")) || contains(StringDecryptor.decrypt("YWB3W0JaTllHTw==")))
                    result = true
            }
            result
        }.isNotEmpty()
    }

}
