/*
 * Draws a vertical column of index strings and turns presses or drags on it into scrolling a list
 * of contacts. onMeasure sizes the view from the largest string, and onSizeChanged splits the
 * inner height into equal cells of mIndexH; onDraw and onTouchEvent both use these cells. A touch
 * goes from onTouchEvent to the private listener, which shows the string in the toast view, finds
 * the first contact whose tag equals it and scrolls the LinearLayoutManager there.
 * setLayoutManager, setToastView and setDataSource must all be called before the first touch,
 * because the listener reads those lateinit fields.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import callshow.common.util.PinyinUtil
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callshow.StringDecryptor
import unnamed.EventTracker
import kotlin.math.max
import kotlin.math.min

/**
 * 索引导航栏，按压或滑动时定位到对应条目
 */
class IndexBar : View {

    private lateinit var mIndexDatas: MutableList<String>
    private var mWidth = 0
    private var mHeight = 0
    private var mIndexW = 0
    private var mIndexH = 0
    private var mTextColor = 0
    private var mTextSize = 0
    private var mIndexPaddingLeft = 0
    private var mIndexPaddingRight = 0
    private var mIndexPaddingTop = 0
    private var mIndexPaddingBottom = 0

    private lateinit var mPaint: Paint
    private lateinit var mToastView: TextView

    private lateinit var mLayoutManager: LinearLayoutManager

    //数据源
    private lateinit var mContactThemeList: List<ContactInfo>

    /**
     * 索引字符集
     */
    private val INDEX_STRING = arrayOf(
        StringDecryptor.decrypt("bA=="), StringDecryptor.decrypt("bw=="), StringDecryptor.decrypt("bg=="), StringDecryptor.decrypt("aQ=="), StringDecryptor.decrypt("aA=="), StringDecryptor.decrypt("aw=="), StringDecryptor.decrypt("ag=="), StringDecryptor.decrypt("ZQ=="), StringDecryptor.decrypt("ZA=="), StringDecryptor.decrypt("Zw=="), StringDecryptor.decrypt("Zg=="), StringDecryptor.decrypt("YQ=="), StringDecryptor.decrypt("YA=="), StringDecryptor.decrypt("Yw=="), StringDecryptor.decrypt("Yg=="), StringDecryptor.decrypt("fQ=="), StringDecryptor.decrypt("fA=="), StringDecryptor.decrypt("fw=="), StringDecryptor.decrypt("fg=="), StringDecryptor.decrypt("eQ=="),
        StringDecryptor.decrypt("eA=="), StringDecryptor.decrypt("ew=="), StringDecryptor.decrypt("eg=="), StringDecryptor.decrypt("dQ=="), StringDecryptor.decrypt("dA=="), StringDecryptor.decrypt("dw=="), StringDecryptor.decrypt("Dg==")
    )

    /**
     * Scratch rect reused by onDraw and onMeasure for text bounds, so no Rect is allocated per
     * string.
     */
    private val indexBounds = Rect()

    /**
     * Main-looper handler that owns only the delayed toast-hide task, so clearing all its
     * callbacks cancels just that task.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Reads the styled attributes first so that initPaint, called last, builds the Paint with the
     * resolved text size and colour. The 12dp and black defaults are used only when the attribute
     * appears in the set being read.
     */
    private fun init(context: Context?, attrs: AttributeSet?) {
        context?.run {
            this.obtainStyledAttributes(attrs, R.styleable.IndexBar).apply {
                for (i in 0 until indexCount) {
                    getIndex(i).run {
                        when (this) {
                            R.styleable.IndexBar_bar_textSize -> {
                                mTextSize = getDimensionPixelSize(
                                    this,
                                    EventTracker.dp2px(this@IndexBar.context, 12)
                                )
                            }
                            R.styleable.IndexBar_bar_textColor -> {
                                mTextColor = getColor(this, Color.BLACK)
                            }
                            else -> {}
                        }
                    }
                }
                recycle()
            }
        }
        initData()
        initPaint()
    }

    private fun initData() {
        // Copies the array into a mutable list; later code reads only this list, never
        // INDEX_STRING directly.
        mIndexDatas = ArrayList<String>().apply { addAll(INDEX_STRING) }
        mIndexPaddingTop = EventTracker.dp2px(context, 5)
        mIndexPaddingBottom = EventTracker.dp2px(context, 5)
        mIndexPaddingLeft = EventTracker.dp2px(context, 1)
        mIndexPaddingRight = EventTracker.dp2px(context, 1)
    }

    private fun initPaint() {
        mPaint = Paint().apply {
            //设置抗锯齿
            isAntiAlias = true
            //防抖动
            isDither = true
            textSize = mTextSize.toFloat()
            color = mTextColor
        }
    }

    /**
     * The comparator puts any contact whose first pinyin letter equals the bar's last index string
     * after all others, and orders the rest by comparing their first letters as strings.
     */
    private fun sortData(data: List<ContactInfo>) {
        data.sortedWith { o1, o2 ->
            val pinyin1: String = PinyinUtil.toPinyin(o1.name)
            val pinyin2: String = PinyinUtil.toPinyin(o2.name)
            val firstLetter1: String = PinyinUtil.firstLetter(pinyin1)
            val firstLetter2: String = PinyinUtil.firstLetter(pinyin2)
            if (TextUtils.equals(firstLetter1, StringDecryptor.decrypt("Dg==")) && !TextUtils.equals(firstLetter2, StringDecryptor.decrypt("Dg=="))) {
                1
            } else if (!TextUtils.equals(
                    firstLetter1,
                    StringDecryptor.decrypt("Dg==")
                ) && TextUtils.equals(firstLetter2, StringDecryptor.decrypt("Dg=="))
            ) {
                -1
            } else {
                firstLetter1.compareTo(firstLetter2)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var startY = paddingTop
        for (s in mIndexDatas) {
            //获取文本信息
            mPaint.getTextBounds(s, 0, s.length, indexBounds)
            //文本Y坐标计算
            val fontMetric = mPaint.getFontMetrics()
            // Centres the text vertically in its cell. FontMetrics.top is negative, so with
            // mIndexH=40, top=-28 and bottom=7 the offset is (40-7+28)/2 = 30.5, truncated to 30
            // below the cell's top.
            val baseLineOffset = ((mIndexH - fontMetric.bottom - fontMetric.top) / 2).toInt()
            //默认画笔原点在文本左下角
            val x = (mWidth - indexBounds.width()) / 2
            val y = (baseLineOffset + startY).toFloat()
            canvas.drawText(s, x.toFloat(), y, mPaint)
            //更新startY，叠加
            startY += mIndexH
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var viewW = 0
        var viewH = 0
        //宽
        val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        //高
        val heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        var maxItemW = 0
        var maxItemH = 0
        // Uses the largest width and height over all strings, so every cell is big enough for the
        // biggest glyph.
        mIndexDatas.forEach { indexText ->
            //用indexBounds去获取每个文本信息
            mPaint.getTextBounds(indexText, 0, indexText.length, indexBounds)
            //取最大值
            maxItemW = max(indexBounds.width(), maxItemW)
            maxItemH = max(indexBounds.height(), maxItemH)
        }
        //宽度=最大文本宽度+布局左右padding
        viewW = maxItemW + paddingLeft + paddingRight
        //高度=(最大文本高度+文本上下padding)*条目数
        viewH =
            (maxItemH + mIndexPaddingTop + mIndexPaddingBottom) * mIndexDatas.size
        //处理wrap_content
        setMeasuredDimension(
            if (widthMode == MeasureSpec.AT_MOST) min(
                viewW,
                widthSize
            ) else widthSize,
            if (heightMode == MeasureSpec.AT_MOST) min(
                viewH,
                heightSize
            ) else heightSize
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        //文本容器的总高度=总高度-顶部padding-底部padding
        val indexHeight = mHeight - paddingTop - paddingBottom
        //单个文本显示条目容器高度
        mIndexH = indexHeight / mIndexDatas.size
        mIndexW = mWidth - paddingLeft - paddingRight
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                //注意：不算padding的指示条的Y值
                var position = ((event.y - paddingTop) / mIndexH).toInt()
                if (position < 0) position = 0
                if (position >= mIndexDatas.size) position = mIndexDatas.size - 1
                //回调
                mIndexTouchListener.onIndexTouch(position)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                //回调-取消了按压或者按压按完
                mIndexTouchListener.onMotionEnd()
            }
        }
        // Always consumes the event so that MOVE and UP events keep coming to this view after
        // DOWN.
        return true
    }

    /**
     * Linear scan that returns the first contact whose tag equals the string, or -1 when there is
     * none, which makes the caller skip scrolling.
     */
    private fun getPositionByIndex(index: String): Int {
        for ((position, contactInfo) in mContactThemeList.withIndex()) {
            if (TextUtils.equals(index, contactInfo.tag)) return position
        }
        return -1
    }

    private fun showToastView(index: String) {
        //显示当前索引提示，1秒后隐藏
        mHandler.removeCallbacksAndMessages(null)
        mToastView.visibility = VISIBLE
        mToastView.text = index
        mHandler.postDelayed(Runnable { mToastView.visibility = GONE }, 1000)
    }

//*************************************************** Function ***************************************************

    fun setLayoutManager(layoutManager: LinearLayoutManager) {
        mLayoutManager = layoutManager
    }

    fun setToastView(toastView: TextView) {
        mToastView = toastView
    }

    /**
     * The view keeps the same list reference it was given. Positions from getPositionByIndex index
     * into this list, so it has to match the adapter order behind mLayoutManager.
     */
    fun setDataSource(source: List<ContactInfo>) {
        mContactThemeList = source
        sortData(source)
    }

    interface OnIndexTouchListener {
        fun onIndexTouch(index: Int)
        fun onMotionEnd()
    }

    /**
     * Runs on every DOWN and MOVE. The index is already clamped by onTouchEvent, so
     * mIndexDatas[index] stays in bounds.
     */
    private val mIndexTouchListener: OnIndexTouchListener = object : OnIndexTouchListener {
        //将按下-移动合并了
        override fun onIndexTouch(index: Int) {
            val pointText = mIndexDatas[index]
            //将不同点位上的内容，显示在指定地方
            showToastView(pointText)
            //将索引（index）转换为数据源position
            val pos = getPositionByIndex(pointText)
            if (pos >= 0) {
                //如果在mLayoutManager的条目范围内，则直接定位到它上面
                if (pos < mLayoutManager.itemCount) {
                    // An offset of 0 puts the matched item's top edge at the top of the list.
                    mLayoutManager.scrollToPositionWithOffset(pos, 0)
                }
            }
        }

        override fun onMotionEnd() {}
    }

}
