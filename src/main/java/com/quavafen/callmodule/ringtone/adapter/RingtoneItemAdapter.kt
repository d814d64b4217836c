package com.quavafen.callmodule.ringtone.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ringtone.bean.PlayingState

/**
 * The ringtones of one category: a tap on an item plays or stops it, its button sets it as the ringtone.
 */
class RingtoneItemAdapter(private val activity: Activity) : RecyclerView.Adapter<RingtoneItemAdapter.Holder>() {

    /** What was done on an item. One kind of action stands under two names (set = download, play, stop). */
    class RingtoneItemClickType private constructor(val name: String) {
        override fun toString() = name

        companion object {
            @JvmField val DOWNLOAD = RingtoneItemClickType("DOWNLOAD")
            @JvmField val PLAY = RingtoneItemClickType("PLAY")
            @JvmField val STOP = RingtoneItemClickType("STOP")
            @JvmField val ITEM_CLICK = RingtoneItemClickType("ITEM_CLICK")
            @JvmField val SETTING = DOWNLOAD
            @JvmField val RINGTONE_PLAYING = PLAY
            @JvmField val RINGTONE_STOP = STOP
        }
    }

    var data: MutableList<ThemeData> = mutableListOf()
        private set

    private var listener: ((Int, RingtoneItemClickType, ThemeData) -> Unit)? = null

    private var selectedPosition = -1

    fun setOnItemActionListener(listener: (Int, RingtoneItemClickType, ThemeData) -> Unit) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: MutableList<ThemeData>) {
        data = list
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun addData(list: MutableList<ThemeData>) {
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /** Shows the item of the state as playing (or not) and every other one as stopped. */
    fun updatePlayingState(state: PlayingState) {
        data.forEachIndexed { index, item ->
            val playing = index == state.position && state.isPlaying
            if (item.isPlayingRingtone != playing) {
                item.setPlayingRingtone(playing)
                notifyItemChanged(index)
            }
        }
        selectedPosition = state.position
    }

    fun clearPlaying() {
        data.forEachIndexed { index, item ->
            if (item.isPlayingRingtone) {
                item.setPlayingRingtone(false)
                notifyItemChanged(index)
            }
        }
    }

    fun clearSelected() {
        val old = selectedPosition
        selectedPosition = -1
        if (old in data.indices) notifyItemChanged(old)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(activity).inflate(R.layout.p4_item_ringtone, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.title.text = item.songName ?: item.title
        holder.hot.text = item.ringtoneHot.toString()
        holder.play.setImageResource(
            if (item.isPlayingRingtone) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        )
        holder.itemView.isSelected = position == selectedPosition
        holder.play.setOnClickListener(PlayToggleClickListener(item, listener, position))
        holder.setting.setOnClickListener(SingleClickListener(holder.setting, 1000L, listener, position, item))
        holder.itemView.setOnClickListener { listener?.invoke(position, RingtoneItemClickType.ITEM_CLICK, item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
        val hot: TextView = view.findViewById(R.id.tv_hot)
        val play: ImageView = view.findViewById(R.id.iv_play)
        val setting: TextView = view.findViewById(R.id.btn_setting)
    }
}
