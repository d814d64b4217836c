package com.quavafen.callmodule.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.PermissionItemInfo
import com.quavafen.callmodule.ui.adapter.FixToolAdapter
import com.quavafen.callmodule.ui.view.NestedExpandableListView
import com.quavafen.callshow.StringDecryptor
import com.test.rommatch.util.AutoPermissionManager

/**
 * The call-show fix tool: the permissions the call show needs, in two groups (still to grant, granted); each one
 * opens its grant page, and a one-key fix asks for all that are missing.
 */
@Route(path = "/callshow/FixToolActivity")
class FixToolActivity : AppCompatActivity() {

    private lateinit var adapter: FixToolAdapter
    private lateinit var listView: NestedExpandableListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.p4_activity_fix_tool)
        shouldShowOneKey = intent.getBooleanExtra(StringDecryptor.decrypt(""), true)
        findViewById<android.view.View>(R.id.iv_back).setOnClickListener { finish() }
        adapter = FixToolAdapter(this)
        adapter.setOnPermissionClickOpenListener { item -> request(item.permissionId) }
        listView = findViewById(R.id.fix_tool_list)
        listView.setAdapter(adapter)
        val oneKey = findViewById<TextView>(R.id.btn_one_key_fix)
        oneKey.visibility = if (shouldShowOneKey) android.view.View.VISIBLE else android.view.View.GONE
        oneKey.setOnClickListener { items().firstOrNull { !it.isGranted }?.let { request(it.permissionId) } }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        val all = items()
        val missing = all.filter { !it.isGranted }
        val granted = all.filter { it.isGranted }
        val groups = ArrayList<String>()
        val children = ArrayList<List<PermissionItemInfo>>()
        if (missing.isNotEmpty()) {
            groups.add(getString(R.string.p4_fix_tool_missing))
            children.add(missing)
        }
        if (granted.isNotEmpty()) {
            groups.add(StringDecryptor.decrypt(""))
            children.add(granted)
        }
        adapter.setData(groups, children)
        for (i in groups.indices) listView.expandGroup(i)
    }

    /** The permissions of the call show, with whether each is granted. */
    private fun items(): List<PermissionItemInfo> = listOf(
        item(PERMISSION_FLOAT_WINDOW, R.string.p4_permission_float_window, Settings.canDrawOverlays(this)),
        item(PERMISSION_SYSTEM_SETTING, R.string.p4_permission_system_setting, Settings.System.canWrite(this)),
        item(
            PERMISSION_NOTIFICATION, R.string.p4_permission_notification,
            NotificationManagerCompat.getEnabledListenerPackages(this).contains(packageName)
        ),
        item(PERMISSION_PHONE, R.string.p4_permission_phone, PHONE_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        })
    )

    private fun item(id: Int, name: Int, granted: Boolean) = PermissionItemInfo().apply {
        permissionId = id
        this.name = getString(name)
        resId = R.drawable.p4_placeholder
        isGranted = granted
    }

    private fun request(permissionId: Int) {
        if (permissionId == PERMISSION_PHONE) {
            ActivityCompat.requestPermissions(this, PHONE_PERMISSIONS, PERMISSION_PHONE)
        } else {
            AutoPermissionManager.getInstance().requestActivityPermissionWithCode(this, permissionId, permissionId)
        }
    }

    companion object {
        /** Whether the one-key fix is offered (a caller may open the page without it). */
        @JvmField
        var shouldShowOneKey = true

        private const val PERMISSION_FLOAT_WINDOW = 1
        private const val PERMISSION_NOTIFICATION = 3
        private const val PERMISSION_SYSTEM_SETTING = 31
        private const val PERMISSION_PHONE = 100
        private val PHONE_PERMISSIONS = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS
        )
    }
}
