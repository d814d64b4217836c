/*
 * Binds ThemeData items into a list where each row is either a full-screen theme preview (a
 * VideoItemView) or an ad slot, chosen by item view type in convert. Type 3 rows load a randomly
 * picked picture, then setAdView builds a PreloadAdWorker on a main-thread coroutine and shows it
 * whenever the row view attaches to the window. Every other type configures the VideoItemView,
 * loads its cover, sets the sound and like icons and forwards clicks on child buttons through
 * setOnItemChildClick. The firstPosition field makes onPositionCoverListener fire once, for the
 * row the screen opened at, so the listener must be set before that row binds.
 */
package com.quavafen.callmodule.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import callshow.common.util.PlaceholderProvider
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.PreloadAdWorker
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ui.view.VideoItemView
import com.xm.ark.adcore.ad.listener.AdEventListener
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.image.glide.GlideApp
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import unnamed.AdPolicy
import unnamed.FilePathManager

class ThemeDetailsAdapter : BaseMultiItemQuickAdapter<ThemeData, BaseViewHolder> {
    private var manager: LinearLayoutManager? = null
    private var onPositionCoverListener: OnPositionCoverListener? = null
    /**
     * Keyed by adapter position as a Long; a position with no entry reads as false.
     */
    private val mSetShowAdArray = LongSparseArray<Boolean>()

    /**
     * Coroutines launched here run on the main thread, which the view and ad calls inside
     * setAdView rely on.
     */
    private val adapterScope = CoroutineScope(Dispatchers.Main)

    private var categoryName: String = ""         // 分类详情页title显示使用

    private var themeDetailsActivity: Activity? = null

    /**
     * Adapter position whose cover callback is still pending; it is set to -1 once the callback
     * fires, so no later position can match. With the first constructor it stays 0, so row 0 is
     * the target.
     */
    private var firstPosition = 0

    var isRecommendStyle: Boolean = false

    /**
     * Types 0, 1, 2 and 8 share the theme layout and type 3 gets the ad layout; no activity is
     * stored, so ad workers from this adapter receive a null activity.
     */
    constructor(data: List<ThemeData>) : super(data.toMutableList()) {
        addItemType(0, R.layout.adapter_theme_item)
        addItemType(1, R.layout.adapter_theme_item)
        addItemType(2, R.layout.adapter_theme_item)
        addItemType(8, R.layout.adapter_theme_item)
        addItemType(3, R.layout.adapter_theme_item_ad)
    }

    /**
     * Stores the activity that setAdView passes to PreloadAdWorker, plus the flags and title that
     * every theme row reads when bound.
     */
    constructor(
        data: List<ThemeData>,
        themeDetailsActivity: Activity,
        position: Int,
        isPageFromWallpaer: Boolean,
        isFromTab: Boolean = false,
        categoryName: String
    ) : super(data.toMutableList()) {
        this.themeDetailsActivity = themeDetailsActivity
        this.firstPosition = position
        this.isPageFromWallpaer = isPageFromWallpaer
        this.isFromTab = isFromTab
        this.categoryName = categoryName
        addItemType(0, R.layout.adapter_theme_item)
        addItemType(1, R.layout.adapter_theme_item)
        addItemType(2, R.layout.adapter_theme_item)

        addItemType(8, R.layout.adapter_theme_item)
        addItemType(3, R.layout.adapter_theme_item)

        addItemType(6, R.layout.adapter_theme_item)
    }


    var isPageFromWallpaer: Boolean = false
        set(value) {
            field = value
        }

    var isFromTab: Boolean = false
        set(value) {
            field = value
        }

    interface OnPositionCoverListener {
        fun onCover(videoItemView: VideoItemView, position: Int)
    }


    /**
     * Picks one picture at random on each bind, e.g. a list of three URLs gives Random.nextInt(3),
     * an index from 0 to 2.
     */
    private fun convertAdView(helper: BaseViewHolder, item: ThemeData) {
        val mImageUrl = if (item.picUrlList.isNotEmpty()) {
            item.picUrlList[Random.nextInt(item.picUrlList.size)]
        } else {
            ""
        }
        GlideApp.with(helper.itemView.context)
            .asBitmap()
            .load(mImageUrl)
            .fitCenter()
            .placeholder(PlaceholderProvider.getPlaceholder())
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(helper.getView<View>(R.id.item_advertisement_image) as ImageView)
        // INVISIBLE hides the back button but keeps its layout space, so the ad row keeps the same
        // arrangement in both styles.
        helper.getView<View>(R.id.item_advertisement_back)
            .visibility = if (isRecommendStyle) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        addChildClick(helper, R.id.item_advertisement_back)
        setAdView(helper, item)
    }

    private fun convertThemeDetailsView(helper: BaseViewHolder, item: ThemeData) {
        val videoItemView = helper.itemView as VideoItemView
        videoItemView.setRecommendStyle(isRecommendStyle)
        videoItemView.setFromTabPage(isFromTab)
        videoItemView.setVideoAdapter(this)
        videoItemView.setClassifyTitle(categoryName)
        // This one position is the row index for setData, the key into mSetShowAdArray and the
        // value compared with firstPosition.
        val position = helper.adapterPosition
        videoItemView.setData(item, position)

        // Zero means no color was assigned yet; the color chosen for this position is stored on
        // the item, so later binds reuse it.
        if (item.coverColor == 0) {
            item.coverColor = PlaceholderProvider.coverColor(position)
        }
        //加载封面
        val videoUrl = if (item.detailCoverUrl.isEmpty()) item.videoUrl else item.detailCoverUrl
        GlideApp.with(helper.itemView.context).asBitmap()
            .load(videoUrl)
            .fitCenter()
            .diskCacheStrategy(
                DiskCacheStrategy.ALL
            )
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(helper.getView<View>(R.id.view_video_item_cover) as ImageView)

        //设置声音按钮
        val ivSound = helper.getView<View>(R.id.view_video_item_voice_switch) as TextView
        // Mute state is global in VideoItemView, so every row shows the same icon and only picks
        // up a change when it is bound again.
        val mute =
            if (VideoItemView.isMute()) R.mipmap.ic_view_video_item_voice_close else R.mipmap.ic_view_video_item_voice_open
        ivSound.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, mute, 0)

        addChildClick(helper, R.id.view_video_item_back)   //设置返回按钮点击
        addChildClick(helper, R.id.view_video_item_set_show_preview)   //设置预览按钮点击
        addChildClick(helper, R.id.view_video_item_answer) //设置接听按钮点击
        addChildClick(helper, R.id.view_video_item_hangup) //设置挂断按钮点击
        addChildClick(helper, R.id.view_video_item_wallpaper)
        addChildClick(helper, R.id.view_video_item_ring)
        addChildClick(helper, R.id.view_video_item_download)

        // 设置收藏
        val resId = if (FilePathManager.themeList.isEmpty()) {
            R.mipmap.ic_video_like_nor
        } else {
            if (FilePathManager.themeList.contains(item)) {
                R.mipmap.ic_video_like_sel
            } else {
                R.mipmap.ic_video_like_nor
            }
        }

        (helper.getView<View>(R.id.view_video_item_like) as TextView).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0)
        }

        val showSetShowBtn = mSetShowAdArray.get(position.toLong(), false)
        // Recycled views keep the previous row's button text, so both texts are reset on every
        // bind.
        videoItemView.resetSetShowBtnText()
        videoItemView.resetWxShowBtnText()
        // Fires only when a listener is already set; if it is not, firstPosition stays unchanged
        // and a later bind of the same row can still trigger the callback.
        if (firstPosition == position && onPositionCoverListener != null) {
            onPositionCoverListener?.onCover(videoItemView, position)
            firstPosition = -1
        }
    }



    /**
     * Each override only defers to AdEventListener, so ad events get no handling specific to this
     * adapter.
     */
    private fun getIAdListener(helper: BaseViewHolder, item: ThemeData): IAdListener {
        return object : AdEventListener() {

            override fun onAdLoaded() {
                super.onAdLoaded()

            }

            override fun onAdShowed() {
                super.onAdShowed()

            }

            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdFailed(msg: String) {
                super.onAdFailed(msg)
            }
        }
    }

    @SuppressLint("checkResult")
    private fun setAdView(helper: BaseViewHolder, data: ThemeData) {
        val view = helper.getViewOrNull<View>(R.id.item_advertisement_container) ?: return
        val blocked1 = AdPolicy.isAdBlocked()
        if (blocked1 || AdPolicy.isAdDisabled()) {
            return
        }
        val container = view as ViewGroup
        val params = AdWorkerParams()
        // Clears the ad a recycled container may still hold from the row it showed before.
        container.removeAllViews()
        params.setBannerContainer(container)
        // A redirect id on the attached advertisement wins; when advertisement is null the item's
        // own adId is used.
        val adId = data.advertisement?.redirectId ?: data.adId
        if (adId.isEmpty()) {
            return
        }
        LogUtils.e(adId)
        adapterScope.launch {
            // 创建worker 并获取广告数据
            val worker = PreloadAdWorker(
                themeDetailsActivity,
                SceneAdRequest(adId),
                params,
                helper,
                getIAdListener(helper, data)
            )
            worker.load()

            // The current listener is kept in a view tag so a rebind of a recycled holder can
            // remove it first; without that, each bind would add another listener showing its own
            // worker.
            val onAttachStateChangeListener =
                helper.itemView.getTag(R.id.OnAttachStateChangeListener)
            if (onAttachStateChangeListener is View.OnAttachStateChangeListener) {
                helper.itemView.removeOnAttachStateChangeListener(onAttachStateChangeListener)
            }


            // Shows the ad on every attach, so a row scrolled away and back shows the same worker
            // again.
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    adapterScope.launch(Dispatchers.Main) {
                        // 显示广告
                        worker.show(themeDetailsActivity)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {

                }
            }

            helper.itemView.setTag(
                R.id.OnAttachStateChangeListener,
                listener
            )
            helper.itemView.addOnAttachStateChangeListener(listener)

        }


    }

    override fun convert(helper: BaseViewHolder, item: ThemeData) {
        // Type 3 goes to the ad path; every other type, including 6 and 8, goes to the theme path,
        // which casts itemView to VideoItemView.
        if (helper.itemViewType == 3) {
            convertAdView(helper, item)
        } else {
            convertThemeDetailsView(helper, item)
        }
    }

    /**
     * Clears the flag on all items only while no preview is showing; nothing is notified, so
     * visible rows change only when rebound.
     */
    fun refreshData() {
        if (!VideoItemView.isPreview()) {
            for (themeData in data) {
                themeData.showSetShowBtn = false
            }
        }
    }

    private fun addChildClick(helper: BaseViewHolder, id: Int) {
        // bindingAdapterPosition is read when the click happens, not at bind time, so the reported
        // position stays correct after items move.
        helper.getViewOrNull<View>(id)?.setOnClickListener { setOnItemChildClick(it, helper.bindingAdapterPosition) }
    }

    fun setManager(manager: LinearLayoutManager) {
        this.manager = manager
    }


    fun setOnPositionCoverListener(mOnPositionCoverListener: OnPositionCoverListener) {
        this.onPositionCoverListener = mOnPositionCoverListener
    }
}
