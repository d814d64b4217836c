/*
 * Shows a full-screen dialog that counts down over three one-second ticks and then runs the
 * caller's block, unless the apply button is pressed first, which runs it at once. show() starts
 * the countdown, whose job is shared with dismiss() and the button so either can stop it. Both
 * paths end in requestPermission(), which dismisses, clears the text and invokes the block. A
 * stored flag decides whether process analytics events are sent.
 */
package com.quavafen.callmodule.ui.dialog.newprocess

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import callshow.common.util.ConfigUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.base.ext.bindClick
import com.quavafen.base.ext.live.bind as bindText
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogAutoPermissionApplyBinding
import com.quavafen.callmodule.ui.dialog.BindingDialog
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.base.live.Live
import com.obraren.tool.utils.MmkvStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

class AutoPermissionApplyDialog(activity: Activity) :
    BindingDialog<DialogAutoPermissionApplyBinding>(activity) {

    val activity = activity
    /**
     * Set through setBlock; if it is never set, both paths only dismiss the dialog.
     */
    private var block: (() -> Unit)? = null
    /**
     * Cancelling this job marks the countdown as stopped by hand, which onCompletion checks.
     */
    private var job: Job? = null
    private val liveTime = Live<String>()
    private var isNewPeople = false

    private fun permissionCountDown() {
        GlobalScope.launch {
            // launchIn(this) makes the flow a child of this coroutine, and job is assigned only
            // once this body runs.
            job = flowOf(
                StringDecryptor.decrypt("Hw=="),
                StringDecryptor.decrypt("HA=="),
                StringDecryptor.decrypt("Yg==")
            )
                .onEach {
                    // Each of the three values waits one second, so the block runs about three
                    // seconds after show().
                    delay(1000)
                }.onEach {
                    // flowOn below puts this step and onCompletion on the main dispatcher, so
                    // liveTime, dismiss and the block run there.
                    liveTime.value = it + StringDecryptor.decrypt("XtamttODvti0nMi5nt+XndCelw==")
                }
                .onCompletion {
                    // 已手动取消时不再自动申请
                    if (job?.isCancelled == true) {
                        // Completion also fires on cancellation, so this check keeps a manual
                        // cancel from tracking or requesting a second time.
                        return@onCompletion
                    }
                    // 埋点新用户流程数据
                    val processName = StringDecryptor.decrypt("ypKY0JiX3q2w37Sj0ayF25eH")
                    val processState = StringDecryptor.decrypt("xbSc3byb")
                    if (isNewPeople) {
                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("process_name", processName)
                            jsonObject.put("process_state", processState)
                            SensorsDataAPI.sharedInstance()
                                .track("newuser_process", jsonObject)
                        } catch (ex: Exception) {
                            "异常" + ex.message
                        }
                    }

                    requestPermission()
                }.flowOn(Dispatchers.Main)
                .launchIn(this)
        }
    }

    /**
     * 申请权限
     */
    private fun requestPermission() {
        // 申请权限
        dismiss()
        liveTime.value = ""
        block?.invoke()
    }

    override fun dismiss() {
        super.dismiss()
        // Stops the countdown when the dialog is closed any other way, so the block is not invoked
        // afterwards.
        job?.cancel()
    }

    override fun initBinding() {
        binding = DialogAutoPermissionApplyBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StringDecryptor.decrypt("y6610a+j36SA3oKE35mD").let { screenName ->
            activity.let { act ->
                try {
                    var props = JSONObject()
                    props.put("title", screenName)
                    props.put("screen_name", act.localClassName)
                    props.put("app_version", AppUtils.getAppVersionCode())
                    SensorsDataAPI.sharedInstance().track(
                        "AppViewScreen",
                        props
                    )
                } catch (ex: Exception) {
                    "异常" + ex.message
                }
            }
        }
        binding.tvTime.bindText(liveTime)
        binding.btnApply.bindClick {
            // Cancelling first makes the countdown's onCompletion return early, so the block runs
            // once, from this click.
            job?.cancel()
            // 埋点点击事件
            val processName = StringDecryptor.decrypt("ypKY0JiX3q2w37Sj0ayF25eH")
            val processState = StringDecryptor.decrypt("y7q93byb")
            if (isNewPeople) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("process_name", processName)
                    jsonObject.put("process_state", processState)
                    SensorsDataAPI.sharedInstance()
                        .track("newuser_process", jsonObject)
                } catch (ex: Exception) {
                    "异常" + ex.message
                }
            }
            requestPermission()
        }
        // The hint is shown only on Android 12 (API 31) or later on Oppo or Vivo ROMs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (RomUtils.isOppo() || RomUtils.isVivo())) {
            binding.llVendorHint.visibility = View.VISIBLE
        }
    }

    fun setBlock(block: () -> Unit) {
        this.block = block
    }

    /**
     * Fills the screen with no padding and a transparent background, dimming what is behind to
     * 30%.
     */
    override fun setWindowSize() {
        val lp = window?.attributes

        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.MATCH_PARENT

        window?.attributes = lp
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setDimAmount(0.3f)
    }

    override fun show() {
        super.show()
        liveTime.value = StringDecryptor.decrypt("HkDTqLjWiLbbsYfWvJDRkpbYnZI=")
        // Read before being written false below, so only a showing where the flag is absent or
        // still true sends new-user events.
        isNewPeople = MmkvStore.getBoolean("NEW_PEOPLE", true)
        permissionCountDown()

        ConfigUtil.putBoolean(StringDecryptor.decrypt("yoil3qus3qaD0KS40I231JC7"))
        MmkvStore.putBoolean("NEW_PEOPLE", false)
    }
}
