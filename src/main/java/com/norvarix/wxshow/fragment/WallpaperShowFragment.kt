package com.norvarix.wxshow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.quavafen.callmodule.ui.fragment.ThemeListFragment

/** A home tab showing one wallpaper category: the theme list fed from the wallpaper source. */
class WallpaperShowFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        val args = requireArguments()
        val list = ThemeListFragment.createFragment(
            args.getString(KEY_FROM, ""),
            args.getInt(KEY_PAGE_CONTENT),
            args.getInt(KEY_CATEGORY_ID),
            args.getString(KEY_CATEGORY_NAME, ""),
            args.getInt(KEY_PAGE_CATEGORY_ID),
            args.getBoolean(KEY_STATIC),
            dataSourceFromWallpaper = true,
            dataSourceFromTab = true
        )
        childFragmentManager.beginTransaction().add(view.id, list).commit()
    }

    companion object {
        private const val KEY_FROM = "from"
        private const val KEY_PAGE_CONTENT = "pageContent"
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_CATEGORY_NAME = "categoryName"
        private const val KEY_PAGE_CATEGORY_ID = "pageCategoryId"
        private const val KEY_STATIC = "isWallpaperStatic"

        @JvmStatic
        fun newInstance(
            from: String, pageContent: Int, categoryId: Int,
            categoryName: String, pageCategoryId: Int, isWallpaperStatic: Boolean
        ): WallpaperShowFragment {
            return WallpaperShowFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_FROM, from)
                    putInt(KEY_PAGE_CONTENT, pageContent)
                    putInt(KEY_CATEGORY_ID, categoryId)
                    putString(KEY_CATEGORY_NAME, categoryName)
                    putInt(KEY_PAGE_CATEGORY_ID, pageCategoryId)
                    putBoolean(KEY_STATIC, isWallpaperStatic)
                }
            }
        }
    }
}
