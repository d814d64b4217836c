/*
 * Draws contact-list group headers in a RecyclerView, where a group is a run of adjacent
 * ContactInfo items with the same tag. getItemOffsets reserves a header-height gap above each item
 * that starts a group, onDraw fills that gap through drawItem with a band and the tag text, and
 * onDrawOver paints a pinned header for the first visible item's group. All three share one Paint
 * and one Rect from init, so color and text size are set again before each draw. Positions index
 * contactInfos directly, so the list must match the adapter's order and size.
 */
package com.quavafen.callmodule.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callshow.StringDecryptor
import unnamed.EventTracker

/**
 * 通讯录列表分组切面类
 *
 * @desc 根据ContactInfo#tag属性，对列表分组做切面，按照分组添加标签布局。
 */
class ContactItemDecoration(val context: Context, val contactInfos: List<ContactInfo>) :
    RecyclerView.ItemDecoration() {
    /**
     * 列表项的高度
     */
    private var mItemHeight = 0

    /**
     * 文本标题与边框左对齐边距
     */
    private var mPaddingLeft = 0

    /**
     * 文本标题大小
     */
    private var mTitleSize = 0

    /**
     * 分组背景色
     */
    private var mItemBgColor = 0

    /**
     * 文本标题色值
     */
    private var mTitleColor = 0

    /**
     * 画笔对象
     */
    private lateinit var mPaint: Paint

    /**
     * 临时矩形框,用来测量标题文本宽高使用
     */
    private lateinit var mBounds: Rect

    init {
        init()
    }

    /**
     * Converts the 30dp header height, 13dp text inset and 15sp text size to pixels once;
     * Color.parseColor throws IllegalArgumentException if a decrypted string is not a valid color.
     */
    private fun init() {
        //初始化变量值
        mItemHeight = EventTracker.dp2px(context, 30)
        mPaddingLeft = EventTracker.dp2px(context, 13)
        mTitleSize = QMUIDisplayHelper.sp2px(context, 15)
        mItemBgColor =
            Color.parseColor(StringDecryptor.decrypt(""))
        mTitleColor =
            Color.parseColor(StringDecryptor.decrypt(""))
        //初始化画笔对象
        mPaint = Paint()
        mPaint!!.setAntiAlias(true)
        mPaint!!.setDither(true) //防抖动
        mBounds = Rect()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // A view without a valid adapter position, such as -1 during removal, keeps the offsets
        // set by super.
        if (contactInfos.isEmpty() || position < 0 || position > contactInfos.size - 1) {
            return
        }
        // Position 0 always starts a group, so it always gets the gap.
        if (position == 0) {
            //当第一项或者与前一项不是同一个分组时，则预留一定空白画布
            outRect[0, mItemHeight, 0] = 0
        } else if (!TextUtils.equals(
                contactInfos[position].tag,
                contactInfos[position - 1].tag
            )
        ) {
            outRect[0, mItemHeight, 0] = 0
        } else {
            //同Tag，则不预留空白
            outRect[0, 0, 0] = 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.getPaddingLeft()
        val right = parent.getWidth() - parent.getPaddingRight()
        val childCount = parent.getChildCount()
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child
                .getLayoutParams() as RecyclerView.LayoutParams?
                ?: throw NullPointerException(
                    StringDecryptor.decrypt("")
                )
            // Uses the layout position here, while getItemOffsets uses the adapter position.
            val position: Int = params.getViewLayoutPosition()

            //列表为空或position越界时停止绘制
            if (contactInfos.isEmpty() || position < 0 || position > contactInfos.size - 1) {
                // This returns from onDraw, so the children after the first out-of-range one get
                // no header in this frame.
                return
            }
            if (position == 0) {
                // The non-null assertion throws if a group-starting contact has a null tag.
                drawItem(c, left, right, child, contactInfos[position].tag!!)
            } else if (!TextUtils.equals(
                    contactInfos[position].tag,
                    contactInfos[position - 1].tag
                )
            ) {
                drawItem(c, left, right, child, contactInfos[position].tag!!)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // The cast throws if the list uses any other layout manager.
        val lm = parent.getLayoutManager() as LinearLayoutManager
        val firstVisibleItemPositon: Int = lm.findFirstVisibleItemPosition()
        if (contactInfos.isEmpty() || firstVisibleItemPositon < 0 || firstVisibleItemPositon > contactInfos.size - 1
        ) {
            return
        }
        val tag = contactInfos[firstVisibleItemPositon].tag
        // Throws if no holder is laid out at the first visible position.
        val holder: RecyclerView.ViewHolder = parent.findViewHolderForLayoutPosition(firstVisibleItemPositon)!!
        val child: View = holder.itemView
        //true 说明画布已被平移，绘制完成后需要恢复
        var flag = false
        // Example: with mItemHeight 90px, a child at top -40 and height 100 has its bottom at 60,
        // which is less than 90. If the next tag differs, offsetY is -(90-60) = -30, so the pinned
        // header rises by 30px and its bottom meets the bottom of the outgoing item.
        if (firstVisibleItemPositon + 1 < contactInfos.size && !TextUtils.equals(
                contactInfos[firstVisibleItemPositon].tag,
                contactInfos[firstVisibleItemPositon + 1].tag
            )
            && (child.getTop() + child.getHeight()) < mItemHeight
        ) {
            //两相邻条目间的tag 不等且item将要滑出屏幕的高度，则吸顶的标签向上偏移
            c.save()
            val offsetY = -(mItemHeight - (child.getHeight() + child.getTop()))
            c.translate(0f, offsetY.toFloat())
            flag = true
        }

        //绘制分组主体
        mPaint!!.color = mItemBgColor
        // The band covers the padded width and one header height from the top padding, drawn over
        // the items.
        c.drawRect(
            parent.getPaddingLeft().toFloat(),
            parent.getPaddingTop().toFloat(),
            parent.getRight() - parent.getPaddingRight()
                .toFloat(),
            parent.getPaddingTop() + mItemHeight
                .toFloat(),
            mPaint
        )
        //绘制标题
        mPaint!!.color = mTitleColor
        mPaint!!.textSize = mTitleSize.toFloat()
        mPaint!!.getTextBounds(tag, 0, tag.length, mBounds)
        // Baseline = top + itemHeight - (itemHeight/2 - textHeight/2), using integer halves. With
        // 90 and 30 this puts the baseline 60px below the top, which centers the text vertically.
        c.drawText(
            tag,
            child.getPaddingLeft() + mPaddingLeft.toFloat(),
            (parent.getPaddingTop() + mItemHeight) - (mItemHeight / 2 - mBounds!!.height() / 2).toFloat(),
            mPaint
        )
        // Restore only when save was called, so the save and restore calls stay paired.
        if (flag) {
            c.restore()
        }
    }

    /**
     * 画一项的内容
     *
     * @param canvas
     * @param left    此item距离canvas左边的距离
     * @param right   此item距离canvas右边的距离
     * @param child   此item的view
     * @param itemTag 分组标签上显示的内容
     */
    private fun drawItem(
        canvas: Canvas,
        left: Int,
        right: Int,
        child: View,
        itemTag: String
    ) {
        mPaint!!.color = mItemBgColor
        // Fills exactly the gap that getItemOffsets reserved above the child, from top -
        // mItemHeight to top.
        canvas.drawRect(
            left.toFloat(),
            (child.getTop() - mItemHeight).toFloat(),
            right.toFloat(),
            child.getTop().toFloat(),
            mPaint
        )
        mPaint!!.color = mTitleColor
        mPaint!!.textSize = mTitleSize.toFloat()
        mPaint!!.getTextBounds(itemTag, 0, itemTag.length, mBounds)
        // x is mPaddingLeft alone, so the left parameter does not shift the text.
        canvas.drawText(
            itemTag,
            mPaddingLeft.toFloat(),
            child.getTop()
                .toFloat() - (mItemHeight / 2 - mBounds!!.height() / 2).toFloat(),
            mPaint
        )
    }
}
