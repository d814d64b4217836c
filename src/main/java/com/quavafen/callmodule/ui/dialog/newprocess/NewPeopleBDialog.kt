/*
 * Shows a full-screen guide dialog whose process view and skip view both close it, may send an
 * analytics event, and then run the settings callback. The "newuser_process" event carries
 * process_name and process_state and is tracked only while the NEW_PEOPLE value in MmkvStore is
 * true, which is the default when unset. show writes the same config flag as NewPeopleADialog.
 */
package com.quavafen.callmodule.ui.dialog.newprocess

import android.app.Activity
import callshow.common.util.ConfigUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.base.ext.bindClick
import com.quavafen.callmodule.databinding.DialogNewProcessBBinding
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.utils.MmkvStore
import org.json.JSONObject

class NewPeopleBDialog(activity: Activity) : NewPeopleDialog<DialogNewProcessBBinding>(activity) {

    override fun initBinding() {
        binding = DialogNewProcessBBinding.inflate(layoutInflater)

    }

    override fun initView() {
        super.initView()
        binding.processView.setThemeResource(false)
        binding.processView.bindClick {
            // Dismissed before tracking, so the callback runs after the close is requested.
            dismiss()
            var processName = StringDecryptor.decrypt("yrGP3bGI0J6N0ZCd0KWT1KyF1JGt")
            var processState = StringDecryptor.decrypt("y7q93byb")
            // An unset value counts as true, so the event is sent until the flag is stored false.
            if (MmkvStore.getBoolean("NEW_PEOPLE", true)) {
                // Any exception from building or sending the event is caught, so the callback
                // below still runs.
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("process_name", processName)
                    jsonObject.put("process_state", processState)
                    SensorsDataAPI.sharedInstance().track("newuser_process", jsonObject)
                } catch (e: Exception) {
                    "异常" + e.message
                }
            }
            setCallShowBlock?.invoke()
        }
        // Sends the same name and state values as the process view, so the two taps give identical
        // events.
        binding.skipView.bindClick {
            dismiss()
            var processName = StringDecryptor.decrypt("yrGP3bGI0J6N0ZCd0KWT1KyF1JGt")
            var processState = StringDecryptor.decrypt("y7q93byb")
            if (MmkvStore.getBoolean("NEW_PEOPLE", true)) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("process_name", processName)
                    jsonObject.put("process_state", processState)
                    SensorsDataAPI.sharedInstance().track("newuser_process", jsonObject)
                } catch (e: Exception) {
                    "异常" + e.message
                }
            }
            setCallShowBlock?.invoke()
        }
    }


    /**
     * Set through setSettingBlock; both click handlers invoke it if present.
     */
    private var setCallShowBlock: (() -> Unit)? = null
    fun setSettingBlock(block: () -> Unit) {
        setCallShowBlock = block
    }

    override fun show() {
        super.show()
        ConfigUtil.putBoolean(StringDecryptor.decrypt("yI+23ZG43qaD0KS40I231JC7"))
    }
}
