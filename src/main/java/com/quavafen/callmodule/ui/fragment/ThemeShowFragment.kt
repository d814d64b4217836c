package com.quavafen.callmodule.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.guide.SettingCallShowManager
import com.quavafen.callmodule.ringtone.permission.RingtonePermissionImpl
import com.quavafen.callmodule.ui.adapter.ThemeDetailsAdapter
import com.quavafen.callmodule.ui.dialog.CommonSetSuccessDialog
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callmodule.ui.permission.CallshowPermissionManager
import com.quavafen.callmodule.ui.view.VideoItemView
import com.quavafen.callmodule.vm.ThemeListViewModel
import com.quavafen.callmodule.vm.ThemeShowAdViewModel
import com.quavafen.callmodule.vm.ThemeShowViewModel
import com.quavafen.callmodule.R
import kotlinx.coroutines.launch
import unnamed.FilePathManager

/**
 * The theme detail page: the themes of a list, one a screen, paged up and down; the shown one plays its video, and
 * can be set as the call show, as the wallpaper or as the ringtone, downloaded, liked.
 */
class ThemeShowFragment : Fragment() {

    val viewModel: ThemeShowViewModel by viewModels()
    val adViewModel: ThemeShowAdViewModel by viewModels()

    lateinit var layoutManager: LinearLayoutManager
    lateinit var videoPlayerView: VideoPlayerView
    private lateinit var adapter: ThemeDetailsAdapter

    /** Where the call show was set from (4: this detail page). */
    var callShowFromType = 0

    private val args get() = requireArguments()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(requireContext()).apply {
            id = R.id.p4_theme_show_list
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view as RecyclerView
        val position = args.getInt(KEY_POSITION)
        viewModel.setup(
            args.getString(KEY_CLASS, ""),
            args.getString(KEY_CATEGORY_NAME, ""),
            args.getInt(KEY_PAGE_NUMBER, 1),
            ThemeListViewModel.getWallpaperThemes(),
            position
        )
        viewModel.wallpaperResultListener = WallpaperSetCallback(this)

        videoPlayerView = VideoPlayerView(requireContext())
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = ThemeDetailsAdapter(
            viewModel.themes,
            requireActivity(),
            position,
            args.getBoolean(KEY_FROM_WALLPAPER),
            args.getBoolean(KEY_FROM_TAB),
            args.getString(KEY_CATEGORY_NAME, "")
        )
        adapter.setManager(layoutManager)
        adapter.setOnPositionCoverListener(object : ThemeDetailsAdapter.OnPositionCoverListener {
            override fun onCover(videoItemView: VideoItemView, position: Int) {
                playAt(videoItemView, position)
            }
        })
        adapter.addChildClickViewIds(R.id.view_video_item_like, R.id.view_video_item_voice_switch)
        adapter.setOnItemChildClickListener { _, child, index -> onAction(child.id, index) }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val shown = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (shown < 0 || shown == viewModel.currentPosition) return
                val item = layoutManager.findViewByPosition(shown)
                if (item is VideoItemView) playAt(item, shown) else videoPlayerView.pause()
                if (shown >= viewModel.themes.size - 2) viewModel.loadNextPage()
            }
        })
        recyclerView.scrollToPosition(position)
        recyclerView.post { ClassifyTitleUpdater(this).run() }

        viewModel.themeListLiveData().observe(viewLifecycleOwner) { list ->
            val before = viewModel.themes.size
            viewModel.appendThemes(list)
            if (viewModel.themes.size > before) adapter.addData(viewModel.themes.subList(before, viewModel.themes.size).toList())
        }
        viewModel.getToastLiveData().observe(viewLifecycleOwner) { if (it && viewModel.toastMessage.isNotEmpty()) android.widget.Toast.makeText(requireContext(), viewModel.toastMessage, android.widget.Toast.LENGTH_SHORT).show() }
        viewModel.downloadStatusLiveData().observe(viewLifecycleOwner) { ShowAdOnResult(this).invoke(it) }
    }

    /** Plays the shown theme in its page. */
    private fun playAt(item: VideoItemView, position: Int) {
        viewModel.currentPosition = position
        (videoPlayerView.parent as? ViewGroup)?.removeView(videoPlayerView)
        item.videoContainer?.addView(videoPlayerView)
        item.data?.let { videoPlayerView.start(it, position) }
        ClassifyTitleUpdater(this).run()
    }

    private fun onAction(id: Int, position: Int) {
        if (position !in viewModel.themes.indices) return
        viewModel.currentPosition = position
        val theme = viewModel.currentItem
        when (id) {
            R.id.view_video_item_back, R.id.item_advertisement_back, R.id.view_video_item_hangup -> requireActivity().finish()
            R.id.view_video_item_set_show_preview, R.id.view_video_item_answer -> setCallShow(theme)
            R.id.view_video_item_wallpaper -> ApplyWallpaperAction(this).invoke()
            R.id.view_video_item_ring -> setRingtone()
            R.id.view_video_item_download -> viewModel.downloadInAlbum(requireActivity())
            R.id.view_video_item_like -> toggleLike(theme, position)
            R.id.view_video_item_voice_switch -> {
                VideoItemView.setMute(!VideoItemView.isMute())
                videoPlayerView.setIsMute(VideoItemView.isMute())
                adapter.notifyItemChanged(position)
            }
        }
    }

    /** Asks for the call-show permissions, then sets the theme as the call show for every caller. */
    private fun setCallShow(theme: ThemeData) {
        val activity = requireActivity()
        CallshowPermissionManager.checkAndRequestPermission(activity, SOURCE) { granted ->
            PageShowTrackAction(this).invoke(granted)
            if (!granted) return@checkAndRequestPermission
            SettingCallShowManager.setCurrentTheme2(theme)
            SettingCallShowManager.startSettingCallShow(activity) { success ->
                if (success) setSuccessDialog(CommonSetSuccessDialog.TYPE_CALL)
                else viewModel.postToast(getString(R.string.p4_set_failed))
            }
        }
    }

    /** Asks for the ringtone permissions, fetches the theme's sound and sets it as the phone's ringtone. */
    private fun setRingtone() {
        val activity = requireActivity()
        RingtonePermissionImpl().checkAndRequestPermission(activity) { granted ->
            if (!granted) return@checkAndRequestPermission
            val theme = viewModel.currentItem
            viewModel.downloadRingtone(FilePathManager.getExternalFilePath(theme.title)) { ok ->
                if (ok) lifecycleScope.launch { ThemeShowResultLoader(this@ThemeShowFragment).run() }
                else viewModel.postToast(getString(R.string.p4_set_failed))
            }
        }
    }

    private fun toggleLike(theme: ThemeData, position: Int) {
        val liked = FilePathManager.getThemeList().contains(theme)
        lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            if (liked) {
                ThemeDao.getLikeThemeList().filter { it.id == theme.id }.forEach { ThemeDao.themeDataBox.remove(it.entityId) }
            } else {
                ThemeDao.put(theme.deepCopy().apply { entityId = 0L; setLike(true) })
            }
        }
        if (liked) FilePathManager.getThemeList().remove(theme) else FilePathManager.getThemeList().add(theme)
        adapter.notifyItemChanged(position)
    }

    /** Tells that a setting succeeded (3 call show, 4 wallpaper, 5 ringtone); the video is muted meanwhile. */
    fun setSuccessDialog(type: Int) {
        if (!isAdded) return
        VideoMuteAction(this).invoke()
        CommonSetSuccessDialog(type, requireActivity()).show()
    }

    override fun onPause() {
        super.onPause()
        if (::videoPlayerView.isInitialized) videoPlayerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::videoPlayerView.isInitialized) videoPlayerView.onResume()
    }

    override fun onDestroyView() {
        if (::videoPlayerView.isInitialized) videoPlayerView.release()
        super.onDestroyView()
    }

    companion object {
        private const val SOURCE = "theme_detail"
        private const val KEY_CLASS = "theme_class"
        private const val KEY_POSITION = "position"
        private const val KEY_PROCESS_TYPE = "new_process_type"
        private const val KEY_PAGE_NUMBER = "page_number"
        private const val KEY_PAGE_TYPE = "page_type"
        private const val KEY_DATA_SOURCE = "data_source"
        private const val KEY_THEME_ID = "data_source_theme_id"
        private const val KEY_CATEGORY_NAME = "data_source_category_name"
        private const val KEY_FROM_WALLPAPER = "from_wallpaper"
        private const val KEY_STATIC_WALLPAPER = "static_wallpaper"
        private const val KEY_FROM_TAB = "from_tab"
        private const val KEY_CATEGORY = "data_source_category"

        @JvmStatic
        fun newInstance(
            themeClass: String,
            position: Int,
            newProcessType: String,
            pageNumber: Int,
            pageType: Int,
            dataSource: String,
            dataSourceThemeId: String,
            dataSourceCategoryName: String,
            fromWallpaper: Boolean,
            isStaticWallpaper: Boolean,
            fromTab: Boolean,
            dataSourceCategory: String
        ): ThemeShowFragment = ThemeShowFragment().apply {
            arguments = bundleOf(
                KEY_CLASS to themeClass,
                KEY_POSITION to position,
                KEY_PROCESS_TYPE to newProcessType,
                KEY_PAGE_NUMBER to pageNumber,
                KEY_PAGE_TYPE to pageType,
                KEY_DATA_SOURCE to dataSource,
                KEY_THEME_ID to dataSourceThemeId,
                KEY_CATEGORY_NAME to dataSourceCategoryName,
                KEY_FROM_WALLPAPER to fromWallpaper,
                KEY_STATIC_WALLPAPER to isStaticWallpaper,
                KEY_FROM_TAB to fromTab,
                KEY_CATEGORY to dataSourceCategory
            )
        }
    }
}
