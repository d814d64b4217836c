/*
 * Shows a permission-guidance dialog that lists the permissions still to be enabled and walks the
 * user through opening them one at a time. init fills a vertical RecyclerView from the permission
 * list after AccessibilityPermissionChecker filters it. onResume lazily creates a CallShowPrefs
 * helper bound to the adapter and this dialog, then starts and binds it with that same list. Each
 * repair tap asks the helper to open the next permission. When it reports none left, or its own
 * completion callback fires, onAllPermissionsOpen runs the caller's Runnable and dismisses. The
 * companion show opens PermissionRetainDialog rather than this class.
 */
package com.quavafen.callmodule.ui.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker
import com.quavafen.callshow.StringDecryptor
import com.test.rommatch.R
import com.test.rommatch.adapters.PermissionListAdapter
import com.test.rommatch.dialog.PermissionRetainDialog
import com.test.rommatch.entity.AutoPermission
import com.test.rommatch.util.AutoPermissionManager
import com.test.rommatch.util.PermissionHelper
import com.xm.ark.base.common.EventBusUtil

import org.json.JSONException
import org.json.JSONObject

import unnamed.AdPolicy
import unnamed.CallShowPrefs
import unnamed.EventTracker

/**
 * description ：权限教学弹窗
 */
class PermissionTipsDialog : BaseDialog {

    private var dialog: AlertDialog? = null

    constructor() : super()

    constructor(activity: FragmentActivity?) : super(activity)

    //自动适配白名单弹窗的权限列表
    private var permissionList: ArrayList<AutoPermission> = PermissionHelper.getPermissionList()
    private var mAdapter: PermissionListAdapter? = null
    /**
     * Created in the first onResume. Until then a repair tap does nothing, because a null result
     * compared with false is false.
     */
    private var mPermissionOperatingUtil: CallShowPrefs? = null
    //当前的权限
    private var mCurrentPermission: AutoPermission? = null

    //所有权限开启
    private fun onAllPermissionsOpen() {
        if (runnable != null) runnable!!.run()
        dismiss()
        for (i in 0 until 10) {
        }
    }

    /**
     * Sends one tracking event with the fixed value 2 and the given module name.
     */
    private fun trackCSAppDialogClick(module: String) {
        EventTracker.trackEvent(StringDecryptor.decrypt(""), 2, module)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun getLayoutId(): Int {
        val layoutId = R.layout.dialog_permissiontps
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return layoutId
    }

    /**
     * A null view returns before the adapter is built, so onResume would then hand the helper a
     * null adapter.
     */
    override fun init(view: View?) {
        if (view == null) return
        setBackgroundColor(Color.TRANSPARENT)
        setOnClickListener(R.id.dialog_permissiontps_close)
        val rv: RecyclerView = view.findViewById(R.id.dialog_permissiontps_top_list)
        val layoutManager = LinearLayoutManager(hostActivity)
        layoutManager.isAutoMeasureEnabled = true
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = layoutManager
        rv.setHasFixedSize(true)
        // Filtering has to happen before the adapter is created, so the rows shown match the list
        // the helper later walks through.
        permissionList = AccessibilityPermissionChecker.filterPermissions(permissionList)
        mAdapter = PermissionListAdapter(permissionList, false)
        rv.adapter = mAdapter
        setOnClickListener(R.id.dialog_permissiontps_repair)

    }

    /**
     * Optional completion callback set through setRunnable. It is skipped when null.
     */
    private var runnable: Runnable? = null

    fun setRunnable(runnable: Runnable?) {
        this.runnable = runnable
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * The id checks are independent ifs. Since the two ids differ, at most one branch acts on a
     * tap.
     */
    override fun onClick(id: Int) {
        if (id == R.id.dialog_permissiontps_close) {
            dismiss()
            // dismiss has already posted event 1, so the close button sends 1 and then 20.
            EventBusUtil.setEvent(20)
        }
        if (id == R.id.dialog_permissiontps_repair) {
            trackCSAppDialogClick(StringDecryptor.decrypt(""))
            // openNextPermission returning false is taken to mean nothing is left to open. A true
            // result keeps the dialog up for the next tap.
            if (mPermissionOperatingUtil?.openNextPermission(permissionList) == false) {
                onAllPermissionsOpen()
            }
        }
        if (java.lang.Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Runs on every resume, for example when returning from a settings screen. The helper is
     * created once, but start and bind are called again with the current list each time.
     */
    override fun onResume() {
        AutoPermissionManager.setEnabled(true)
        if (mPermissionOperatingUtil == null) {
            mPermissionOperatingUtil =
                CallShowPrefs(mAdapter, this, Runnable {
                    onAllPermissionsOpen()
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                })
        }
        // Fixed 305dp width, with height following the content.
        setSize(SizeUtils.dp2px(305f), ViewGroup.LayoutParams.WRAP_CONTENT)
        mPermissionOperatingUtil?.apply {
            start(permissionList, Runnable {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            })
        }
        mPermissionOperatingUtil?.bind(permissionList)
        super.onResume()
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Every closing path goes through here: the close button, onAllPermissionsOpen, and any
     * external dismiss call.
     */
    override fun dismiss() {
        EventBusUtil.setEvent(1)
        trackCSAppDialogClick(StringDecryptor.decrypt(""))
        super.dismiss()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    companion object {
        init {
            TextUtils.equals(StringDecryptor.decrypt(""), AdPolicy.getKey())
        }

        val RETAIN_CLOSE_COUNT: Int = 0
            get() {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                return field
            }

        /**
         * Opens PermissionRetainDialog, passing the runnable through, and then logs a JSON event
         * carrying a source type and the number 15. A JSONException is only printed, so the event
         * is still sent with whatever fields were already added.
         */
        fun show(activity: FragmentActivity?, runnable: Runnable?) {
            PermissionRetainDialog.show(activity, runnable)
            val swSourceType = StringDecryptor.decrypt("")

            val properties = JSONObject()
            try {
                properties.put(StringDecryptor.decrypt(""), swSourceType)
                properties.put(StringDecryptor.decrypt(""), 15)
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }
            EventTracker.trackEventJson(StringDecryptor.decrypt(""), properties)
            for (i in 0 until 10) {
            }
        }
    }
}
