/*
 * Hosts the flash settings fragment full-screen inside fl_container. The fragment is looked up by
 * route path and tagged "baibian_flash_setting". It is given isFromTab = false, so it can tell it
 * was opened as a standalone screen.
 */
package com.xm.baibiancallshow.activity

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import callshow.common.util.ext.putArgs
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.baibiancallshow.R
import com.xm.baibiancallshow.databinding.BaibianActivityFlashBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.AppUtils2

@Route(path = "/baibian/BaibianFlashActivity")
class BaiBianFlashActivity : AbstractActivity<BaibianActivityFlashBinding>() {

    override fun getBinding(inflater: LayoutInflater): ViewBinding = BaibianActivityFlashBinding.inflate(inflater)

    override fun initView() {
        AppUtils2.setStatusBarMode(this, false)
        // If navigation returns null, nothing is added and the container stays empty. A non-null
        // result that is not a Fragment makes this cast throw.
        val fragment = ARouter.getInstance().build("/baibian/BaibianFlashSettingFragment")
            .navigation() as Fragment?
        if (fragment != null) {
            fragment.putArgs("isFromTab" to false)
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, fragment, "baibian_flash_setting")
                .commit()
        }
    }

    override fun initData() {

    }
}
