/*
 * Shows themes in a RecyclerView, mixing plain theme cards with one ad row. Rows live in mData:
 * addData appends, setData replaces everything, and addAdData or removeAdData insert or drop an ad
 * entry at the fixed AD_POSITION index. getItemViewType marks entries that carry an advertisement,
 * and onCreateViewHolder inflates the matching binding. onBindViewHolder then either loads a cover
 * with Glide and wires the click callback, or renders the entry's AdWorker into the ad container.
 * Taps do nothing until setOnClickListener registers a callback.
 */
package com.quavafen.callmodule.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callshow.common.function.permission.notification.ViewVisibilityHelper
import callshow.common.util.PlaceholderProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.show
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ItemThemeListBinding
import com.quavafen.callmodule.databinding.RecycleItemThemeAdBinding
import com.quavafen.callmodule.ui.adstyle.ThemeListAdStyle
import com.quavafen.callshow.StringDecryptor
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.obraren.tool.image.glide.GlideApp
import com.obraren.tool.utils.MmkvStore
import unnamed.EventTracker

class ThemeListAdapter(private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for every row, ad entries included. Each change to it is paired with a notify
     * call so RecyclerView stays in step.
     */
    private val mData = mutableListOf<ThemeData>()
    private var listener: ((ThemeData, Int) -> Unit)? = null

    private var fromWallpaper = false
    private var isWallpaperStatic = false

    /**
     * Announces only the appended range. For example, with 10 existing rows and 5 new ones,
     * positions 10 to 14 are inserted.
     */
    fun addData(data: List<ThemeData>) {
        val startPosition = mData.size
        mData.addAll(data)
        notifyItemRangeInserted(startPosition, data.size)
    }

    /**
     * 处理主题标签，取分隔后的第一段
     */
    private fun handleThemeTag(tag: String): String {
        var result = ""
        try {
            result = tag.split(StringDecryptor.decrypt("AQ==")).first()
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * A row is an ad row exactly when its advertisement is non-null. The values 6 and 5 must match
     * the check in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mData[position].advertisement != null) {
            6
        } else {
            5
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 6) {
            val adBinding = RecycleItemThemeAdBinding.inflate(LayoutInflater.from(parent.context))
            ThemeAdViewHolder(adBinding)
        } else {
            val binding = ItemThemeListBinding.inflate(LayoutInflater.from(parent.context))
            ThemeViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mData[position]
        when (holder) {
            is ThemeViewHolder -> {
                // Only the first card can play the animation, and only while the stored flag is
                // true, which is also the default when it is unset. Every other card gets the
                // animation view hidden, so a recycled holder never keeps it playing.
                if (position == 0 && MmkvStore.getBoolean(
                        StringDecryptor.decrypt("TlJaVGlaS29AXkJEaV9DWlxV"),
                        true
                    )
                ) {
                    ViewVisibilityHelper.playAnimation(holder.binding.lottieView)
                } else {
                    holder.binding.lottieView.hide()
                }
                // Visibility is reset on every bind because holders are reused.
                holder.binding.placeholderView.hide()
                holder.binding.coverImage.show()

                // Releases any AdWorker still held by this card holder before it is rebound.
                holder.adWorker?.destroy()

                // The cover is requested at the card's current size, cached on disk with
                // DiskCacheStrategy.ALL, and encoded at quality 80 when Glide writes bitmaps to
                // that cache.
                GlideApp.with(holder.itemView.context)
                    .asBitmap()
                    .load(data.detailCoverUrl)
                    .placeholder(PlaceholderProvider.getPlaceholder())
                    .override(
                        holder.binding.rootView.width,
                        holder.binding.rootView.height
                    )
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions().apply {
                        encodeQuality(80)
                    })
                    .into(holder.binding.coverImage)

                // The lambda captures the bound position. After an ad row is inserted or removed,
                // the range-changed notify rebinds the later rows so their captured positions are
                // refreshed.
                holder.binding.rootView.setOnClickListener {
                    listener?.invoke(data, position)
                }
            }


            is ThemeAdViewHolder -> {
                val adWorkerParams = AdWorkerParams()
                adWorkerParams.bannerContainer = holder.binding.flContainer
                // Ads in this list are drawn with ThemeListAdStyle inside flContainer.
                adWorkerParams.setCusStyleRenderFactory { _, context, library, adData ->
                    ThemeListAdStyle(context, library)
                }
                // Nothing is shown unless the entry has an AdWorker that reports ready. Otherwise
                // the container stays as it was inflated.
                data.adWorker?.run {
                    if (isReady) {
                        val activity = getActivity()
                        // 仅在允许展示且页面仍存活时展示广告
                        if (EventTracker.canShow() && !activity.isDestroyed && !activity.isFinishing) {
                            show(activity, adWorkerParams)
                        }
                    }
                }
            }


        }
    }

    fun setOnClickListener(listener: (item: ThemeData, position: Int) -> Unit) {
        this.listener = listener
    }


    /**
     * Needs at least AD_POSITION (3) rows. With exactly 3, the ad becomes the fourth row; with
     * fewer, the call is ignored. Later rows shift down by one and are rebound so their positions
     * update.
     */
    fun addAdData(data: ThemeData) {
        if (mData.size < AD_POSITION) {
            return
        }
        mData.add(AD_POSITION, data)
        this.notifyItemInserted(AD_POSITION)
        notifyItemRangeChanged(AD_POSITION, mData.size - AD_POSITION)
    }

    /**
     * Returns a copy, so callers who change it leave the adapter's rows untouched.
     */
    fun getDataList(): List<ThemeData> {
        return mutableListOf<ThemeData>().apply { 
            addAll(mData)
        }
    }

    fun getActivity(): Activity {
        return activity
    }

    /**
     * Removes the row only when the entry at index 3 really is an ad, so a plain theme at that
     * index is never dropped.
     */
    fun removeAdData() {
        if (mData.size <= AD_POSITION) {
            return
        }
        val adBean = mData[AD_POSITION]
        if (adBean.advertisement != null) {
            mData.removeAt(AD_POSITION)
            this.notifyItemRemoved(AD_POSITION)
            notifyItemRangeChanged(AD_POSITION, mData.size - AD_POSITION)
        }
    }

    inner class ThemeViewHolder(
        val binding: ItemThemeListBinding,
        var adWorker: AdWorker? = null
    ) : RecyclerView.ViewHolder(binding.rootView)

    class ThemeAdViewHolder(val binding: RecycleItemThemeAdBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    companion object {
        private const val AD_POSITION = 3
    }

    fun setPageData(fromWallpaper: Boolean, isWallpaperStatic: Boolean) {
        this.fromWallpaper = fromWallpaper
        this.isWallpaperStatic = isWallpaperStatic
    }

    /**
     * Replaces all rows and redraws the whole list. Any ad entry added earlier is lost unless the
     * new data contains one.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ThemeData>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }
}
