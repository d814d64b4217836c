package com.quavafen.callmodule.ui.permission.fake.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import callshow.common.function.player.XPlayer
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.blankj.utilcode.util.RomUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker
import com.imusic.ringshow.accessibilitysuper.util.AccessibilityPermissionUtil
import com.quavafen.callmodule.R
import com.test.rommatch.util.AutoPermissionManager
import com.test.rommatch.util.GuideToastHelper
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.AppContextHolder

/**
 * 差异化权限弹框页面
 */
public abstract class BaseFakePermissionListActivity<VB : ViewBinding> : AbstractActivity<VB>() {

    /////////////////////////////////////////////////////////////////////////////////////////////
    //////// ABS
    /////////////////////////////////////////////////////////////////////////////////////////////
    abstract fun changeUiState()

    /////////////////////////////////////////////////////////////////////////////////////////////
    //////// lifecycle
    /////////////////////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        // configWindow and the size hooks it calls run before super.onCreate, so overrides must
        // not rely on anything set up there.
        configWindow()
        super.onCreate(savedInstanceState)
    }

    /**
     * Results other than RESULT_OK are ignored. Code 31 (system setting) also refreshes the
     * buttons through changeUiState. Code 1 (flow window) only re-checks.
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
        // Back reports RESULT_OK, the same as the close icon.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    //////// logic
    /////////////////////////////////////////////////////////////////////////////////////////////
    private fun configWindow() {
        val window: Window = window
        val padding = getPadding()
        window.decorView.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        val attributes = window.attributes
        attributes.width = getWidthParams()
        attributes.height = getHeightParams()
        attributes.gravity = getGravity()
        window.attributes = attributes
        // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog to the windows behind it.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
    }
    /**
     * Defaults are no padding, full width, content height and centre gravity. Subclasses override
     * these to reshape the dialog frame.
     */
    protected open fun getPadding(): Rect = Rect(0, 0, 0, 0)
    protected open fun getWidthParams() = ViewGroup.LayoutParams.MATCH_PARENT
    protected open fun getHeightParams() = ViewGroup.LayoutParams.WRAP_CONTENT
    protected open fun getGravity() = Gravity.CENTER

    /**
     * Finishes with RESULT_OK when the system permission is granted and, if no video ringtone is
     * set, accessibility is enabled too. Otherwise it leaves the screen open.
     */
    protected fun checkPermission() {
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

    /**
     * Uses code 31, which onActivityResult maps to refreshing the UI and re-checking.
     */
    protected fun jumpToSystemSettingPage() {
        XPlayer.play(AppContextHolder.appContext, R.raw.guide_permission_system_setting)
        AutoPermissionManager.getInstance().requestActivityPermissionWithCode(this, 31, 31)
    }

    protected fun jumpToFlowWindowPage() {
        // OPPO ROMs get their own guide audio. Code 1 is used for the request either way.
        val isOppo = RomUtils.isOppo()
        if(isOppo) {
            XPlayer.play(AppContextHolder.appContext, R.raw.guide_permission_flow_oppo)
        } else {
            XPlayer.play(AppContextHolder.appContext, R.raw.guide_permission_flow)
        }
        AutoPermissionManager.getInstance().requestActivityPermissionWithCode(this, 1, 1)
    }
}
