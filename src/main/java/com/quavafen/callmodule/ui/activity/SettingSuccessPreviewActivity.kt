/*
 * Shows a theme preview after the theme has been set. The theme and its source come from the
 * launching intent, and the theme plays in a video view while a loading indicator is shown. The
 * player is created in initView only when a theme arrived. onResume starts it on the first resume
 * and only resumes it afterward, while onPause and onDestroy pause and release that same player.
 * Both buttons close the page with RESULT_OK, and the back key is swallowed.
 */
package com.quavafen.callmodule.ui.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AppUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivitySettingSuccessPreviewBinding
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.AppUtils2
import unnamed.AnalyticsEvents

/**
 * 主要作用： 设置成功，预览展示
 */
class SettingSuccessPreviewActivity : AbstractActivity<ViewBinding>() {

    /**
     * Keys under which callers put the theme and the source into the launching intent.
     */
    companion object {
        @JvmField
        val PARAMS_CURRENT_THEME_DATA = StringDecryptor.decrypt("")
        @JvmField
        val PARAMS_FROM_SOURCE = StringDecryptor.decrypt("")
    }


    /**
     * Stays null when the intent carries no theme, so no player is built and nothing plays.
     */
    private var currentThemeData: ThemeData ?= null
    private var playerView: VideoPlayerView ?= null
    private var fromSource: String = ""
    /**
     * Tells the first onResume, which starts playback, apart from later ones that only continue
     * it.
     */
    private var isFirst: Boolean = true
    /**
     * Inflation goes through inflateBinding, so binding is always an
     * ActivitySettingSuccessPreviewBinding, which every cast below relies on.
     */
    override fun getBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }


    override fun initView() {
        AppUtils2.setStatusBarMode(this, false)
        currentThemeData = intent.getParcelableExtra(PARAMS_CURRENT_THEME_DATA)
        // A missing source becomes an empty string, so fromSource is never null when passed to the
        // analytics calls.
        fromSource = intent.getStringExtra(PARAMS_FROM_SOURCE) ?: ""
        AnalyticsEvents.trackActivityEntryDefaults(
            themeName = StringDecryptor.decrypt(""),
            dataSource = fromSource,
            pageName = StringDecryptor.decrypt("")
        )
        
        (binding as ActivitySettingSuccessPreviewBinding).tvAppName.setText(AppUtils.getAppName())
        
        if (currentThemeData != null) {
            
            (binding as ActivitySettingSuccessPreviewBinding).loadingView.showLoading(StringDecryptor.decrypt(""))
            
            // The player is attached here but started only in onResume, once the activity is
            // visible.
            playerView = VideoPlayerView(this)
            (binding as ActivitySettingSuccessPreviewBinding).videoContainer.addView(playerView)
            
            // hide the loading view once the video has loaded
            playerView?.setLoadCompleteListener{
                (binding as ActivitySettingSuccessPreviewBinding).loadingView.hideLoading()
            }
        }
        
        (binding as ActivitySettingSuccessPreviewBinding).closeButton.setOnClickListener {
            // Both buttons log the same event with the intent's source and end the page in the
            // same way.
            AnalyticsEvents.trackActivityEntryDefaults(
                themeName = StringDecryptor.decrypt(""),
                dataSource = fromSource,
                pageName = StringDecryptor.decrypt("")
            )
            closeActivity()
        }
        (binding as ActivitySettingSuccessPreviewBinding).confirmButton.setOnClickListener {
            AnalyticsEvents.trackActivityEntryDefaults(
                themeName = StringDecryptor.decrypt(""),
                dataSource = fromSource,
                pageName = StringDecryptor.decrypt("")
            )
            closeActivity()
        }
        
    }
    
    override fun initData() {

    }
    
    /**
     * Does not call super, so the back key has no effect and the page ends only through its
     * buttons.
     */
    override fun onBackPressed() {
        
    }
    
    override fun onDestroy() {
        // Releases the player, if one was created, before the activity is torn down.
        playerView?.release()
        super.onDestroy()
    }
    
    override fun onPause() {
        super.onPause()
        playerView?.pause()
    }
    
    override fun onResume() {
        super.onResume()
        // Example: launch, then resume with isFirst true calls start(theme). After a pause, the
        // next resume finds isFirst false and calls playerView.onResume().
        if(isFirst){
            isFirst = false
            if (currentThemeData != null) {
                // The theme was checked just above, and the player exists whenever the theme does.
                playerView?.start(currentThemeData!!)
            }
        }else{
            playerView?.onResume()
        }
    }
    
    private fun closeActivity(){
        // Hands RESULT_OK without a data intent back to the caller that started this page for a
        // result.
        setResult(Activity.RESULT_OK,null)
        finish()
    }

    /**
     * 通过ViewBinding加载布局
     */
    protected fun inflateBinding(inflater: LayoutInflater): ActivitySettingSuccessPreviewBinding {
        return ActivitySettingSuccessPreviewBinding.inflate(inflater)
    }
}
