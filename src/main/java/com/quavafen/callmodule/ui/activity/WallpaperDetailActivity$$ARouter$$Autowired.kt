/*
 * Copies launch parameters from the Intent into a WallpaperDetailActivity, as ARouter's injection
 * step for that screen. inject fetches the SerializationService, casts the target, and then reads
 * a boolean, a long and three strings. Each value uses a key decoded through StringDecryptor and
 * falls back to the field's current value when the extra is missing.
 */
package com.quavafen.callmodule.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callshow.StringDecryptor

class `WallpaperDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The nullable cast accepts null, but the !! on the next line then throws; any target that
        // is not this activity fails the cast itself.
        val substitute: WallpaperDetailActivity? = target as WallpaperDetailActivity?
        substitute!!.isDynamicWallpaper = substitute!!.getIntent().getBooleanExtra(
            StringDecryptor.decrypt("REByQVhSVVlQYUxfWkhXQ11C"),
            substitute!!.isDynamicWallpaper
        )
        substitute!!.id =
            substitute.getIntent().getLongExtra(StringDecryptor.decrypt("RFc="), substitute.id)
        // The Bundle is only read when getExtras is non-null. Otherwise, or when the key is
        // absent, each string field keeps its current value.
        substitute.title =
            if (substitute.getIntent().getExtras() == null) substitute.title
            else substitute.getIntent().getExtras()!!
                .getString(StringDecryptor.decrypt("WVpCVFM="), substitute.title)
        substitute.sourceUrl =
            if (substitute.getIntent().getExtras() == null) substitute.sourceUrl
            else substitute.getIntent().getExtras()!!
                .getString(StringDecryptor.decrypt("XlxDSlVWbUJf"), substitute.sourceUrl)
        substitute.sourceUrlSmall =
            if (substitute.getIntent().getExtras() == null) substitute.sourceUrlSmall
            else substitute.getIntent().getExtras()!!.getString(
                StringDecryptor.decrypt("XlxDSlVWbUJfZUBSWlQ="),
                substitute.sourceUrlSmall
            )
    }
}
