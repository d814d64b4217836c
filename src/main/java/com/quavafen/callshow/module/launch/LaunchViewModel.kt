/*
 * Runs the launch-screen permission chain and signals its end through agreedState.
 * handleLaunchAction picks the entry point: one action goes straight to the storage request, and
 * any other action first asks for the permissionsLazy set, then the permissions set, then storage.
 * Each step is started from the previous request's callback. Every storage outcome (granted,
 * denied or back) sets agreedState to true, so observers see the chain finish whatever the user
 * chooses. A separate notification request is gated by flagStore, which it clears after firing.
 */
package com.quavafen.callshow.module.launch

import android.app.Application
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import callshow.common.util.BrandFlagChecker
import callshow.common.util.ConfigUtil
import callshow.common.util.PermissionManger
import callshow.common.util.Preference
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.blankj.utilcode.util.RomUtils
import com.heytap.msp.push.HeytapPushManager
import com.permissionx.guolindev.PermissionMediator
import com.app.io.utils.EventReporter
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.base.live.Live
import unnamed.AnalyticsEvents
import unnamed.EventTracker

/**
 * 闪屏页 ViewModel
 * 
 * 管理：
 * - 权限请求流程
 * - 通知权限请求
 * 
 */
class LaunchViewModel(application: Application) : AndroidViewModel(application) {
    
    // 权限流程结束或调用 markAgreed 后置为 true
    val agreedState = Live<Boolean>()



    /**
     * Gate for requestNotificationIfReady, delegated to Preference with a default of true. It is
     * set to false once the notification request runs, so later calls skip the request while the
     * value stays false.
     */
    private var flagStore by Preference(StringDecryptor.decrypt(""), true)

    /**
     * 检查是否应该请求通知权限
     */
    fun requestNotificationIfReady() {
        // All three checks must pass. isFlagEnabled comes last, so flagStore is read only when the
        // first two checks hold.
        if (EventTracker.isEnabled() && BrandFlagChecker.isMatched() && isFlagEnabled()) {
            AnalyticsEvents.track(
                StringDecryptor.decrypt(""),
                action = StringDecryptor.decrypt("")
            )
            HeytapPushManager.requestNotificationPermission()
            // Clearing the flag after requesting keeps later calls from asking again.
            flagStore = false
        }
    }
    
    /** 将 agreedState 置为 true */
    fun markAgreed() {
        // Lets the screen mark agreement without running the permission chain, with the same
        // observable effect as finishing it.
        agreedState.value = true
    }


    private fun isFlagEnabled() = flagStore
    /**
     * 请求存储权限
     */
    private fun requestStoragePermission(activity: FragmentActivity) {
        // Final step of both chains. Each of the three callbacks below ends by setting agreedState
        // to true, so the chain always completes.
        AnalyticsEvents.track(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        
        PermissionManger.requestPermission(
            activity,
            onGranted = {
                ConfigUtil.putBoolean(StringDecryptor.decrypt(""), true)
                EventReporter.reportStateChange(StringDecryptor.decrypt(""), true)
                AnalyticsEvents.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                agreedState.value = true
            },
            onPermissionDenied = {
                AnalyticsEvents.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                ConfigUtil.putBoolean(StringDecryptor.decrypt(""), false)
                EventReporter.reportStateChange(StringDecryptor.decrypt(""), false)
                agreedState.value = true
            },
            onBackEvent = {
                AnalyticsEvents.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                ConfigUtil.putBoolean(StringDecryptor.decrypt(""), false)
                agreedState.value = true
            }
        )
    }
    
    /**
     * 请求电话相关权限
     */
    private fun requestPhonePermissions(activity: FragmentActivity) {
        AnalyticsEvents.track(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        
        // The result goes to the companion's requestPermissions along with this model, and that
        // call continues to the next permission set.
        PermissionMediator(activity)
            .permissions(permissionsLazy)
            .request { allGranted, grantedList, deniedList ->
                requestPermissions(activity, this, allGranted, grantedList, deniedList)
            }
    }
    
    /**
     * Fixed when the model is constructed. Huawei, Honor (matched by Build.BRAND, ignoring case)
     * and Xiaomi pick one of two single entries depending on video ringtone support, and other
     * brands get a third. This set is requested second, after permissionsLazy.
     */
    private val permissions: ArrayList<String> = if (RomUtils.isHuawei() || "HONOR".equals(android.os.Build.BRAND, ignoreCase = true)|| RomUtils.isXiaomi()) {
        if  (VideoRingtoneHelper.isSupported(application)) {
            arrayListOf(StringDecryptor.decrypt(""))
        }else{
            arrayListOf(StringDecryptor.decrypt(""))
        }
    } else {
        arrayListOf(StringDecryptor.decrypt(""))
    }

    /**
     * Built on first use by requestPhonePermissions. Example: Xiaomi with video ringtone support
     * on API 30 gives two entries (the base entry plus the Android 8.0 entry). A non-matching
     * brand on API 24 gives three (the base entry plus the two-entry pair).
     */
    private val permissionsLazy by lazy {
        val arrayList = arrayListOf(StringDecryptor.decrypt(""))
        // Android 8.0+ 额外追加一项权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            arrayList.add(StringDecryptor.decrypt(""))
        }
            // Uses the same brand test as permissions. Matched brands add the pair only when video
            // ringtone is unsupported, and other brands always add it.
            if( RomUtils.isHuawei() || "HONOR".equals(Build.BRAND, ignoreCase = true)|| RomUtils.isXiaomi() ) {
                if (VideoRingtoneHelper.isSupported(application).not()) {
                    arrayList.addAll(
                        arrayListOf(
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                        )
                    )
                }
            }else{
                arrayList.addAll(
                    arrayListOf(
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("")
                    )
                )
            }
        arrayList
    }
    companion object {
        @JvmStatic
        fun handleLaunchAction(model: LaunchViewModel, activity: FragmentActivity, position: Int, action: String?) {
            // The matching action skips straight to storage. Any other value runs the phone chain,
            // which also ends in the storage request, so both paths reach agreedState.
            if (StringDecryptor.decrypt("") == action) {
                model.requestStoragePermission(activity)
            } else {
                model.requestPhonePermissions(activity)
            }
        }

        private fun requestPermissions(activity: FragmentActivity,
                                       model: LaunchViewModel,
                                       allGranted: Boolean,
                                       grantedList: List<String>,
                                       deniedList: List<String>
        ) {
            // Only the tracked event depends on the outcome; the chain does not stop on denial,
            // and the next request runs either way.
            if (allGranted) {
                AnalyticsEvents.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            } else {
                AnalyticsEvents.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            }
            // 电话权限请求完成后，继续请求 permissions 中的权限
            AnalyticsEvents.track(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            // Second request of the chain, using the brand-dependent set chosen at construction.
            PermissionMediator(activity)
                .permissions(model.permissions)
                .request { granted, granted2, denied ->
                    onExtraPermissionsResult(model, activity, granted, granted2, denied)
                }
        }

        private fun onExtraPermissionsResult(model: LaunchViewModel,
                                             activity: FragmentActivity,
                                             allGranted: Boolean,
                                             grantedList: List<String>,
                                             deniedList: List<String>
        ) {
            // As in the first step, a denial only changes the tracked event, and storage is still
            // requested afterwards.
            if (allGranted) {
                AnalyticsEvents.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            } else {
                AnalyticsEvents.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            }
            // 之后继续请求存储权限
            model.requestStoragePermission(activity)
        }
    }
}
