/*
 * Injects BaiBianCallActivity for ARouter: inject casts the target to that activity and sets
 * isPreview from the intent's "isPreview" boolean extra, keeping the current value when the extra
 * is absent.
 */
package com.xm.baibiancallshow.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BaiBianCallActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as BaiBianCallActivity
        substitute.isPreview = substitute.intent.getBooleanExtra("isPreview", substitute.isPreview)
    }
}
