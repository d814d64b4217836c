package com.quavafen.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ui.adapter.ThemeDetailsAdapter

/**
 * One page of the theme detail list: the theme's cover (its video plays over it), its title and category, and its
 * actions (back, set as call show with a preview of the incoming-call buttons, wallpaper, ringtone, download, like,
 * sound on/off). Sound and preview are shared by all pages.
 */
class VideoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var data: ThemeData? = null
        private set
    var position: Int = -1
        private set
    private var adapter: ThemeDetailsAdapter? = null
    private var recommendStyle = false
    private var fromTabPage = false

    private val titleView: TextView? get() = findViewById(R.id.view_video_item_title)
    private val classifyView: TextView? get() = findViewById(R.id.view_video_item_classify)
    private val setShowView: TextView? get() = findViewById(R.id.view_video_item_set_show_preview)
    private val wxShowView: TextView? get() = findViewById(R.id.view_video_item_wx_show)

    /** The container the playing video is put in. */
    val videoContainer: FrameLayout? get() = findViewById(R.id.view_video_item_container)

    fun setData(item: ThemeData, position: Int) {
        data = item
        this.position = position
        titleView?.text = item.title
        findViewById<View>(R.id.view_video_item_back)?.visibility = if (fromTabPage) View.GONE else View.VISIBLE
        findViewById<View>(R.id.view_video_item_answer)?.visibility = if (isPreview()) View.VISIBLE else View.GONE
        findViewById<View>(R.id.view_video_item_hangup)?.visibility = if (isPreview()) View.VISIBLE else View.GONE
    }

    fun setRecommendStyle(recommend: Boolean) {
        recommendStyle = recommend
        classifyView?.visibility = if (recommend) View.GONE else View.VISIBLE
    }

    fun setFromTabPage(fromTab: Boolean) {
        fromTabPage = fromTab
    }

    fun setVideoAdapter(adapter: ThemeDetailsAdapter) {
        this.adapter = adapter
    }

    fun setClassifyTitle(title: String?) {
        classifyView?.text = title ?: ""
    }

    fun resetSetShowBtnText() {
        setShowView?.setText(R.string.p4_set_call_show)
    }

    fun resetWxShowBtnText() {
        wxShowView?.setText(R.string.p4_set_wx_show)
    }

    companion object {
        private var mute = false
        private var preview = false

        @JvmStatic
        fun isMute(): Boolean = mute

        @JvmStatic
        fun setMute(isMute: Boolean) {
            mute = isMute
        }

        @JvmStatic
        fun isPreview(): Boolean = preview

        @JvmStatic
        fun setPreview(isPreview: Boolean) {
            preview = isPreview
        }
    }
}
