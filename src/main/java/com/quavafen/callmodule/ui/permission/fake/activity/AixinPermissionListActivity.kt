package com.quavafen.callmodule.ui.permission.fake.activity

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import callshow.common.function.permission.notification.ViewVisibilityHelper
import callshow.common.function.player.XPlayer
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.blankj.utilcode.util.RomUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityPermissionUtil
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityAixinPermissionListBinding
import com.quavafen.callshow.StringDecryptor
import com.test.rommatch.util.AutoPermissionManager
import com.test.rommatch.util.GuideToastHelper
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.AppContextHolder

/**
 * 爱心动态权限界面
 */
public class AixinPermissionListActivity : AbstractActivity<ActivityAixinPermissionListBinding>() {

    /////////////////////////////////////////////////////////////////////////////////////////////
    //////// new instance
    /////////////////////////////////////////////////////////////////////////////////////////////
    companion object {
        /**
         * Does nothing when fragment is null. The result goes back to the fragment under
         * requestCode, and every exit path here sets RESULT_OK.
         */
        fun newInstance(fragment: Fragment?, requestCode: Int) {
            if (fragment != null) {
                val intent = Intent(
                    fragment.requireContext(),
                    AixinPermissionListActivity::class.java
                )
                fragment.startActivityForResult(intent, requestCode)
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //////// lifecycle
    /////////////////////////////////////////////////////////////////////////////////////////////
    override fun getBinding(inflater: LayoutInflater) = ActivityAixinPermissionListBinding.inflate(inflater)

    /**
     * The flow row is shown only when no video ringtone is set. In that case checkPermission also
     * needs accessibility enabled before it closes the screen.
     */
    override fun initData() {
        if(!VideoRingtoneHelper.isVideoRingtoneSet(this)) {
            ViewVisibilityHelper.show(binding.flowPermissionLayout)
        }
    }

    override fun initView() {
        configWindow()
        binding.closeIcon.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.systemPermissionText.setOnClickListener {
            jumpToSystemSettingPage()
        }
        binding.flowPermissionText.setOnClickListener {
            jumpToFlowWindowPage()
        }
        changeUiState()
    }

    /**
     * Results other than RESULT_OK are ignored, so the buttons keep their state. Code 31 comes
     * from jumpToSystemSettingPage and also refreshes the buttons. Code 1 comes from
     * jumpToFlowWindowPage and only re-checks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode != Activity.RESULT_OK) {
            return
        }
        when(requestCode) {
            31 -> {
                GuideToastHelper.dismiss()
                changeUiState()
                checkPermission()
            }
            1 -> {
                GuideToastHelper.dismiss()
                checkPermission()
            }
        }
    }

    public override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //////// logic
    /////////////////////////////////////////////////////////////////////////////////////////////
    private fun configWindow() {
        // 24dp side padding on the decor view plus full width, content height and centre gravity
        // make the activity show as a centred dialog.
        window.decorView.setPadding(
            resources!!.getDimensionPixelOffset(R.dimen.base_dp_24),
            0,
            resources!!.getDimensionPixelOffset(R.dimen.base_dp_24),
            0
        )
        val attributes = window!!.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.CENTER
        window!!.attributes = attributes
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window pass to the windows behind it
        // instead of being consumed here.
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
    }

    /**
     * A granted item gets the decrypted label and is disabled. Nothing here re-enables it, so a
     * button only moves from clickable to disabled.
     */
    private fun changeUiState() {
        if(AccessibilityPermissionChecker.isPermissionGranted(this)) {
            binding.systemPermissionText.setText( StringDecryptor.decrypt("yISE3Yqz3aCc"))
            binding.systemPermissionText.isEnabled = false
        }
        if(AccessibilityPermissionUtil.isAccessibilityEnabled(this)) {
            binding.flowPermissionText.setText(StringDecryptor.decrypt("yISE3Yqz3aCc"))
            binding.flowPermissionText.isEnabled = false
        }
    }

    /**
     * Closes with RESULT_OK once the system permission is granted, and, if no video ringtone is
     * set, once accessibility is also enabled. Otherwise the screen stays open.
     */
    private fun checkPermission() {
        if(AccessibilityPermissionChecker.isPermissionGranted(this)) {
            if (!VideoRingtoneHelper.isVideoRingtoneSet(this)) {
                if(!AccessibilityPermissionUtil.isAccessibilityEnabled(this)) {
                    return
                }
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    }

    private fun jumpToSystemSettingPage() {
        // The voice guide starts before the request is made. Request and result code 31 are what
        // onActivityResult matches.
        XPlayer.play(AppContextHolder.appContext, R.raw.guide_permission_system_setting)
        AutoPermissionManager.getInstance()
            .requestActivityPermissionWithCode(this, 31, 31)
    }

    private fun jumpToFlowWindowPage() {
        // OPPO ROMs get their own guide audio. The request that follows is the same on every ROM.
        val isOppo = RomUtils.isOppo()
        if(isOppo) {
            XPlayer.play(AppContextHolder.appContext, R.raw.guide_permission_flow_oppo)
        } else {
            XPlayer.play(AppContextHolder.appContext, R.raw.guide_permission_flow)
        }
        AutoPermissionManager.getInstance().requestActivityPermissionWithCode(this, 1, 1)
    }
}
