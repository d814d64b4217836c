package com.norvarix.wxshow.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.norvarix.wxshow.fragment.CallShowTabFragment

/**
 * A page holding one category tab page on its own (route "/wxshow/commonTabPageActivity");
 * "pageContent" 2 opens the wallpaper categories, otherwise the call-show ones.
 */
class CommonTabPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = CallShowTabFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isFromWallpaper", intent.getIntExtra("pageContent", 0) == PAGE_WALLPAPER)
                }
            }
            supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
        }
    }

    private companion object {
        const val PAGE_WALLPAPER = 2
    }
}
