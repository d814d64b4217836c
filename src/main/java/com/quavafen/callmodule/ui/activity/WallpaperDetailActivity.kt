/*
 * Shows one wallpaper and lets the user apply it. ARouter injection at the start of initView fills
 * the @Autowired fields from the route. For a static wallpaper, the image at sourceUrl is then
 * loaded into imageView while a loading view shows. The set button shows loading again, builds a
 * ThemeData from the fields and hands it to WallpaperSettingHelper. Its result callback switches
 * to the main thread, toasts on success and hides the loading view either way.
 */
package com.quavafen.callmodule.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.blankj.utilcode.util.ToastUtils
import callshow.common.function.permission.notification.ViewVisibilityHelper
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivityWallpaperDetailBinding
import com.quavafen.callmodule.helper.WallpaperSettingHelper
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.ThreadUtils2

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

@Route(path = "/fakepage/WallpaperDetailActivity")
class WallpaperDetailActivity : AbstractActivity<ActivityWallpaperDetailBinding>() {

    /**
     * These fields keep their initializer values unless the Intent carries matching extras,
     * because the injector passes each current value as its fallback.
     */
    @JvmField
    @Autowired
    var id = 0L
    @JvmField
    @Autowired
    var isDynamicWallpaper = false
    @JvmField
    @Autowired
    var title: String = StringDecryptor.decrypt("AAI=")
    @JvmField
    @Autowired
    var sourceUrl: String = StringDecryptor.decrypt("AAI=")
    @JvmField
    @Autowired
    var sourceUrlSmall: String = StringDecryptor.decrypt("AAI=")

    /**
     * 懒加载 WallpaperSettingHelper 实例
     * 使用 lazy 委托，在首次调用时创建并初始化 helper
     */
    private val wallpaperSettingHelper by lazy {
        // The helper is created on the first tap of the set button, so its callback is registered
        // before the first request goes out.
        WallpaperSettingHelper().apply {
            setResultCallback { isSuccess ->
                ThreadUtils2.runOnMainThread {
                    if (isSuccess) {
                        ToastUtils.showLong(StringDecryptor.decrypt("yJC334yL0J6N0ZCd0LCm1rKv"))
                    }
                    // This also runs on failure, so the loading view shown in startSetWallpaper is
                    // always cleared when a result arrives.
                    ViewVisibilityHelper.hide(binding.loadingView)
                }
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityWallpaperDetailBinding =
        ActivityWallpaperDetailBinding.inflate(inflater)

    override fun initData() {
    }

    override fun initView() {
        // Injection must come before the reads below; until it runs, isDynamicWallpaper and
        // sourceUrl still hold their defaults.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)
        binding.run {
            backButton.setOnClickListener {
                finish()
            }
            setWallpaperButton.setOnClickListener {
                startSetWallpaper()
            }

            // Only static wallpapers get a preview fetched here; for dynamic ones imageView is
            // left untouched.
            if (!isDynamicWallpaper) {
                binding.loadingView.showLoading(StringDecryptor.decrypt("yJC334yL3bqT3pCO0oCbHRYe"))
                Glide.with(this@WallpaperDetailActivity)
                    .asBitmap()
                    .load(sourceUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(object : CustomViewTarget<ImageView, Bitmap>(imageView) {
                        override fun onResourceCleared(placeholder: Drawable?) {
                        }

                        // Without this, a failed load would leave the loading view showing.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            binding.loadingView.hideLoading()
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // binding.imageView is the same view handed to the target, so the
                            // bitmap is set on the view Glide is bound to.
                            binding.imageView.setImageBitmap(resource)
                            binding.loadingView.hideLoading()
                        }

                    })

            }
        }
    }

    /**
     * 使用懒加载的 helper 实例来处理壁纸设置
     */
    private fun startSetWallpaper() {
        binding.loadingView.showLoading(StringDecryptor.decrypt("yJC334yL0J6N0ZCd0oCbHRYe"))
        // The dynamic flag goes to the helper alongside the theme data, whose URLs were chosen by
        // that same flag.
        wallpaperSettingHelper.requestPermissionsAndApply(
            this,
            lifecycleScope,
            "",
            createNewThemeData(),
            isDynamicWallpaper
        )
    }

    /**
     * 根据页面参数构建 ThemeData 对象
     */
    private fun createNewThemeData(): ThemeData {
        return ThemeData().apply {
            // The long id becomes its decimal string, for example 42L gives "42".
            this.id = this@WallpaperDetailActivity.id.toString()
            this.isTheme = true
            this.title = this@WallpaperDetailActivity.title
            // Every theme built by this screen uses type 2 and isTheme true.
            this.type = 2
            // For a dynamic wallpaper, sourceUrl becomes the video and sourceUrlSmall the cover.
            // For a static one, sourceUrl is the cover and videoUrl is not assigned here.
            if (isDynamicWallpaper) {
                this.videoUrl = sourceUrl
                this.detailCoverUrl = sourceUrlSmall
            } else {
                this.detailCoverUrl = sourceUrl
            }
        }
    }
}
