/*
 * A horizontal seek bar built from three child views: bg1 is the full track, bg2 is the filled
 * part whose right edge is moved by calling layout() directly, and the header image is the thumb
 * centred on that edge. Touch down and move record the x position, and updateProgress turns the
 * filled width into a progress value; setProgress goes the other way, from a value to a position.
 * Both paths notify the listener and pick the thumb image. The stored progress is reapplied 300 ms
 * after inflation, once the children have widths.
 */
package com.xm.module_flash.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.xm.module_flash.R;

public class FlashSeekbar extends LinearLayout {

    private OnSeekListener seekListener;

    public FlashSeekbar setSeekListener(OnSeekListener seekListener) {
        this.seekListener = seekListener;
        return this;
    }

    private int maxProgress = 100;

    private int progress = 0;

    /**
     * Integer.MIN_VALUE means no touch is being handled, so updateProgress positions from the
     * stored progress instead.
     */
    private int touchX = Integer.MIN_VALUE;

    private View background1;
    private View background2;
    private ImageView headerImage;
    private boolean enabled = true;

    public FlashSeekbar(Context context) {
        super(context);
        initView(context);
    }

    public FlashSeekbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlashSeekbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private int activeDrawable = R.drawable.seek_2;
    private int inactiveDrawable = R.drawable.seek_1;

    private void initView(Context context) {
        inflate(context, R.layout.layout_widget_flash_seekbar, this);
        background1 = findViewById(R.id.bg1);
        background2 = findViewById(R.id.bg2);
        headerImage = findViewById(R.id.header);
    }

    /**
     * Clamps x to the track: left of bg1 the fill shrinks to zero width, right of it the fill
     * reaches bg1's right edge, and the thumb is centred on whichever edge results.
     */
    private void updateThumbPosition(int currentX) {
        if (currentX <= background1.getLeft()) {
            background2.layout(background1.getLeft(), background2.getTop(), background1.getLeft(), background2.getBottom());
            headerImage.layout(
                    background1.getLeft() - headerImage.getWidth() / 2, headerImage.getTop(),
                    background1.getLeft() + headerImage.getWidth() / 2, headerImage.getBottom()
            );
        } else if (currentX >= background1.getRight()) {
            background2.layout(background2.getLeft(), background2.getTop(), background1.getRight(), background2.getBottom());
            headerImage.layout(
                    background1.getRight() - headerImage.getWidth() / 2, headerImage.getTop(),
                    background1.getRight() + headerImage.getWidth() / 2, headerImage.getBottom()
            );
        } else {
            background2.layout(background2.getLeft(), background2.getTop(), currentX, background2.getBottom());
            headerImage.layout(
                    currentX - headerImage.getWidth() / 2, headerImage.getTop(),
                    currentX + headerImage.getWidth() / 2, headerImage.getBottom()
            );
        }
    }

    private void updateProgress() {
        float progress;
        if (touchX != Integer.MIN_VALUE) {
            updateThumbPosition(touchX);
            // layout() has already updated bg2, so its width gives the fraction; e.g. a 400 px
            // track, a 100 px fill and max 100 give 25.
            progress = (float) background2.getWidth() / background1.getWidth() * maxProgress;
        } else {
            float bgProgress = (float) this.progress / maxProgress;
            // e.g. progress 30 of 100 on a 400 px track gives w = 120, placing the edge 120 px
            // right of the fill's left.
            int w = (int) (background1.getWidth() * bgProgress);
            updateThumbPosition(background2.getLeft() + w);
            progress = this.progress;
        }
        // Truncates, so a touch worth 24.9 stores 24.
        this.progress = (int) progress;
        // Fires for programmatic changes as well as for touches.
        if (seekListener != null) seekListener.onProgressChanged(this, this.progress);
        if (!enabled) {
            headerImage.setImageResource(inactiveDrawable);
        } else {
            headerImage.setImageResource(this.progress > 0 ? activeDrawable : inactiveDrawable);
        }
    }

    /**
     * 设置最大progress
     */
    public FlashSeekbar setMaxProgress(int maxProgress) {
        // Does not re-layout; the new maximum is used at the next update.
        this.maxProgress = maxProgress;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A disabled bar still consumes every event, so neither it nor its children react.
        if (!enabled) return true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_DOWN:
                touchX = (int) ev.getX();
                updateProgress();
                // Stops scrolling parents from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // 处理完后同样重置触摸位置
            case MotionEvent.ACTION_UP:
            default:
                touchX = Integer.MIN_VALUE;
                break;
        }
        return true;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 可动态设置三个背景图片
     *
     * @param bg1          进度条底背景
     * @param bg2          进度条覆盖上面的
     * @param headerDrawable 滑块小图标
     */
    public void setDrawables(@DrawableRes int bg1, @DrawableRes int bg2, @DrawableRes int headerDrawable) {
        background1.setBackgroundResource(bg1);
        background2.setBackgroundResource(bg2);
        headerImage.setImageResource(headerDrawable);
        // With one icon for both states the thumb no longer changes when progress reaches 0.
        activeDrawable = inactiveDrawable = headerDrawable;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Delayed so that bg1 has been laid out and has a width when the stored progress is
        // converted to a position.
        background1.postDelayed(() -> setProgress(progress), 300);
    }

    public FlashSeekbar setProgress(int progress) {
        // Only values above maxProgress are rejected; the accepted value is laid out and reported
        // at once.
        if (progress > maxProgress) throw new IllegalArgumentException("进度值不能大于最大进度值");
        this.progress = progress;
        updateProgress();
        return this;
    }

    public void setEnable(boolean enable) {
        enabled = enable;
        // INVISIBLE keeps the fill's space in the layout while hiding it.
        background2.setVisibility(enable ? VISIBLE : INVISIBLE);
        headerImage.setImageResource(enabled && this.progress > 0 ? activeDrawable : inactiveDrawable);
    }

    public interface OnSeekListener {

        /**
         * progress 值：0-maxProgress
         */
        void onProgressChanged(FlashSeekbar widget, int progress);
    }
}
