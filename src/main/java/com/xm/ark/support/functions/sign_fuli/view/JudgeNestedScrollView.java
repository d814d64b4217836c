/*
 * A NestedScrollView that decides for each gesture whether to take the touch stream from its
 * children. On down it resets the summed horizontal and vertical travel. On each move it adds the
 * absolute deltas. Once a gesture is mostly vertical and past the touch slop, it intercepts only
 * if needScroll is set and this view can still scroll in the finger's direction. onMeasure sets
 * needScroll back to true whenever the first child's measured height changes, so a false value
 * from setNeedScroll lasts only until the content height changes.
 */
package com.xm.ark.support.functions.sign_fuli.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView {
    /**
     * The system touch slop, scaled to pixels; vertical travel must reach it before interception
     * is considered.
     */
    private int       touchSlop;  // 最小滑动距离
    private float     lastTouchX;
    private float     lastTouchY;
    /**
     * Sums of absolute per-move deltas since the last ACTION_DOWN, so back-and-forth motion still
     * adds to the totals.
     */
    private float     accumulatedDy;
    private float     accumulatedDx;
    private boolean   needScroll    = true;
    /**
     * Last measured height of the first child, starting at 0, used to detect changes in content
     * size.
     */
    private int lastChildHeight;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context.getApplicationContext())
                        .getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts from zero travel; ACTION_DOWN then falls through to super
                // so the base class records its own drag state.
                accumulatedDy = 0;
                accumulatedDx = 0;
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                // The signed delta keeps the direction: positive means the finger is moving down,
                // toward content above.
                float dy = y - lastTouchY;
                accumulatedDx += Math.abs(x - lastTouchX);
                accumulatedDy += Math.abs(y - lastTouchY);
                lastTouchX = x;
                lastTouchY = y;
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                // Example: moves of (2,5) then (1,6) give Dx 3 and Dy 11, so with a slop of 8 the
                // gesture counts as vertical; before that point, or when mostly horizontal, false
                // is returned and the child keeps the events.
                if (accumulatedDx < accumulatedDy && accumulatedDy >= touchSlop){
                    if (needScroll){
                        // Dragging down needs room to scroll up (-1), and dragging up needs room
                        // to scroll down (1); at an edge the child gets the drag instead.
                        if ((canScrollVertically(-1) && dy > 0) ||
                                (canScrollVertically(1) && dy < 0)) {
                            // 父布局拦截事件
                            return true;
                        }else {
                            // 交给子布局处理
                            return false;
                        }
                    }else {
                        return false;
                    }
                }
                // Moves that are not yet classified return here, so super.onInterceptTouchEvent
                // never sees ACTION_MOVE.
                return false;
        }
        // Down, up, cancel and other actions use the base class's own interception logic.
        boolean intercepted = super.onInterceptTouchEvent(ev);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return intercepted;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            View scrollChild = getChildAt(0);
            int h            = scrollChild.getMeasuredHeight();
            if (h != lastChildHeight) {
                lastChildHeight = h;
                needScroll = true;
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Passing false makes every vertical move return false so children handle the drag, until the
     * next change in measured child height.
     */
    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
