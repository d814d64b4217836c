/*
 * Hosts the theme detail screen. It reads category, position, paging, source and wallpaper flags
 * from the launching extras and reports a screen-view event to Sensors Analytics. It then places a
 * ThemeShowFragment built from those values into fc_container. handleIntent must run first,
 * because it sets the content view and fills the fields the fragment is built from. The activity
 * finishes when a value is posted on a LiveDataBus key, forwards activity results to its
 * fragments, and posts notifications on other bus keys when destroyed.
 */
package com.quavafen.callmodule.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityThemeDetailBinding
import com.quavafen.callmodule.simple.base.SimpleActivity
import com.quavafen.callmodule.ui.fragment.ThemeShowFragment
import com.quavafen.callmodule.util.AdLoader2
import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.core.bus.LiveDataBus
import org.json.JSONObject

/**
 * 主要作用： 主题详情
 */
class ThemeDetailAct : SimpleActivity<ActivityThemeDetailBinding>(R.layout.activity_theme_detail) {
    
    /**
     * Category id, read as a string or, when that is blank, as an int turned into a string. For
     * example, an int extra of 12 gives "12", and with neither extra present it is "0".
     */
    private var themeClass: String = ""
    private var newPrecessType: String = ""
    /**
     * Without extras the fields keep these defaults: position 0, page 1, type 1, empty strings and
     * false flags.
     */
    private var themePosition: Int = 0

    /* 页码 */
    private var pageNumber: Int = 1
    private var pageType: Int = 1

    private var dataSource: String = ""
    private var dataSourceThemeId: String = ""
    private var dataSourceCategoryName: String = ""

    private var dataSourceCategory: String = ""


    private var dataSourceFromWallpaper: Boolean = false

    private var dataSourceFromTab: Boolean = false
    
    private var isStaticWallpaper = false
    
    override fun initView(savedInstanceState: Bundle?) {

        handleIntent()

        // Sent as the title property of the screen-view event below.
        var
                themePageStatisticTitle = StringDecryptor.decrypt("")

        // JSONObject.put can throw, so the catch stops a tracking failure from aborting fragment
        // setup.
        try {
            val properties = JSONObject().apply {
                put("title", themePageStatisticTitle)
                put("screen_name", this@ThemeDetailAct.localClassName)
                put("app_version", AppUtils.getAppVersionCode())
            }
            SensorsDataAPI.sharedInstance().track("AppViewScreen", properties)
        } catch (e: Exception) {
            "异常" + e.message
        }
        // commitNowAllowingStateLoss attaches the fragment synchronously, so it already exists
        // when initView returns and can receive forwarded results.
        supportFragmentManager.beginTransaction()
                .add(R.id.fc_container, ThemeShowFragment.newInstance(themeClass,
                        themePosition, newPrecessType, pageNumber, pageType, dataSource, dataSourceThemeId, dataSourceCategoryName,
                        dataSourceFromWallpaper, isStaticWallpaper,dataSourceFromTab,dataSourceCategory)
                )
                .commitNowAllowingStateLoss()
        // With this activity as the lifecycle owner, any string posted on this key closes the
        // screen.
        LiveDataBus.observeString(StringDecryptor.decrypt(""), this) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //fragment使用startActivityForResult方法，调起一个其他界面的Activity,然后需要获取返回数据的方法，在Activity的onActivityResult方法下实现
        if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.size > 0) {
            val fragments: List<Fragment> = supportFragmentManager.fragments
            for (fragment in fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // These notices are posted after super.onDestroy, whenever the screen is destroyed.
        LiveDataBus.postString(StringDecryptor.decrypt(""),"")
        LiveDataBus.postInt(StringDecryptor.decrypt(""),1)
        // The extra notice depends on the ad position; for example, 2 skips it and 3 posts it.
        if(AdLoader2.getAdPosition() >= 3){
            LiveDataBus.postString(StringDecryptor.decrypt(""),"")
        }
    }

    private fun handleIntent(){
        // Inflates and shows the layout before any extras are read.
        binding = ActivityThemeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle: Bundle? = intent.extras
        // Without extras, every field keeps the value it was declared with.
        if (bundle != null) {
            themeClass = bundle.getString(StringDecryptor.decrypt(""),"")
            newPrecessType = bundle.getString(StringDecryptor.decrypt(""),"")

            if (themeClass.isBlank()) {
                // The fallback reads an int under its own key when the string form is blank.
                themeClass = bundle.getInt(StringDecryptor.decrypt(""),0).toString()
            }

            themePosition = bundle.getInt(StringDecryptor.decrypt(""),0)

            pageNumber = bundle.getInt(StringDecryptor.decrypt(""),1)
            pageType = bundle.getInt(StringDecryptor.decrypt(""),1)
            // Unlike the other strings, dataSource falls back to a separately decrypted default
            // instead of a literal.
            dataSource = bundle.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            dataSourceThemeId = bundle.getString(StringDecryptor.decrypt(""),"")
            dataSourceCategoryName = bundle.getString(StringDecryptor.decrypt(""),"")
            dataSourceCategory = bundle.getString(StringDecryptor.decrypt(""),"")

            dataSourceFromWallpaper = bundle.getBoolean(StringDecryptor.decrypt(""),false)

            dataSourceFromTab = bundle.getBoolean(StringDecryptor.decrypt(""),false)
            
            isStaticWallpaper = bundle.getBoolean(StringDecryptor.decrypt(""),false)
        }

    }
}
