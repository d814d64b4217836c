/*
 * Shows subject categories as rows in a RecyclerView. setData replaces the adapter's own list and
 * redraws everything, onCreateViewHolder inflates one row binding per holder, and onBindViewHolder
 * hands the category at that position to its holder. The holder sets the title, loads the
 * background image through Glide, and attaches a click listener tied to that category. The
 * category list is the only state, and the item count always follows its size.
 */
package com.quavafen.callmodule.subject.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.RecycleItemSubjectListBinding
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callshow.StringDecryptor

class SubjectAdapter : RecyclerView.Adapter<SubjectAdapter.SubjectItemViewHolder>() {

    /**
     * Owned by the adapter and filled only through setData, which copies the elements in, so later
     * edits to the caller's list do not reach the rows.
     */
    private val categories = ArrayList<CategoryBean>()

    override fun getItemCount(): Int {
        return categories.size.also {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    }

    override fun onBindViewHolder(holder: SubjectItemViewHolder, position: Int) {
        // The position indexes straight into categories; it stays in range because getItemCount
        // reports categories.size.
        holder.bindCategory(categories[position])
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectItemViewHolder {
        // attachToParent is false because RecyclerView adds the row itself; passing parent still
        // lets the row root's layout params resolve.
        val binding = RecycleItemSubjectListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubjectItemViewHolder(binding).also {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(categories: List<CategoryBean>) {
        // Clearing before addAll makes this a replacement, not an append; an empty list leaves the
        // adapter with zero rows.
        this.categories.clear()
        this.categories.addAll(categories)
        // A full refresh rebinds every visible row whatever changed, which is why the lint warning
        // is suppressed above.
        notifyDataSetChanged()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    class SubjectItemViewHolder(private val binding: RecycleItemSubjectListBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            @JvmField
            val defaultViewType = 0

        }

        fun bindCategory(category: CategoryBean) {
            val context = binding.root.context
            // The title is a decoded prefix followed directly by the category name.
            binding.tvTitle.text = StringDecryptor.decrypt("Dg==") + category.name
            // CenterCrop runs before RoundedCorners, so the image first fills the view and then
            // the visible area gets corners whose radius is base_dp_14 in pixels.
            Glide.with(context).asBitmap().load(category.backgroundUrl).transition(BitmapTransitionOptions.withCrossFade()).apply(
                    RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.base_dp_14))
                    )
            )
                .into(binding.ivPicture)
            // A new listener is set on every bind, so a recycled row always opens the category it
            // currently shows.
            binding.root.setOnClickListener(SubjectItemClickListener(category))
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    }
}
