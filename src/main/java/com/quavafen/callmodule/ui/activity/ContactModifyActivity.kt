package com.quavafen.callmodule.ui.activity

import android.os.Bundle
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivityModifyContactBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.ui.adapter.ContactAdapter
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callmodule.util.UserUtil
import com.quavafen.callshow.oOOoo00

import com.obraren.tool.utils.StatusBarUtils as StatusBarUtil

class ContactModifyActivity : SimpleActivity<ActivityModifyContactBinding>(R.layout.activity_modify_contact), View.OnClickListener {

    private lateinit var mContactAdapter: ContactAdapter
    private lateinit var mContactThemeList: List<ContactInfo>
    private var mThemeDataList: List<ThemeData> = ThemeDao.getContactThemeList()

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityModifyContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        getData()
    }

    override fun onResume() {
        super.onResume()
        UserUtil.oOOoo00(this)
        binding.ivRedpoint.visibility = View.VISIBLE
    }

    private fun initView() {
        StatusBarUtil.setLightStatusBar(this, true)
        initActionBar()
        mContactAdapter = ContactAdapter.newInstance(emptyList(), ContactAdapter.Type.MODIFY, this)

        UserUtil.oOOoo00(this)
        binding.ivRedpoint.visibility = View.VISIBLE
    }


    private fun getData() {
        mThemeDataList = ThemeDao.getContactThemeList()
        mContactThemeList = SystemUtil.getContactInfoList(this)
        mContactAdapter.setNewData(mContactThemeList.toMutableList())
    }


    private fun initActionBar() {
        binding.apply {
            tvTitle.text = oOOoo00.oOOoo00("")
            ivBack.setOnClickListener(this@ContactModifyActivity)
            btnThemeSetting.setOnClickListener(this@ContactModifyActivity)
            btnRingSetting.setOnClickListener(this@ContactModifyActivity)
        }

    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.btn_theme_setting -> {

                ThemeDao.getCurrentSettingTheme()

                finish()
            }
            R.id.btn_ring_setting -> {

                finish()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
