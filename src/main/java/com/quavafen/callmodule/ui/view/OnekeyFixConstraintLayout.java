/*
 * Swipe-to-dismiss container. In slide mode it consumes every touch and resizes its own layout
 * height to follow a vertical drag that starts near its lower edge. An upward release of more than
 * 20 px then shrinks it to zero with an animation. Both the drag path and the animation go through
 * updateLayout, which writes the height into the layout params and, at zero or below, hides the
 * view and notifies the display listener. The press position and height captured on ACTION_DOWN
 * are shared state read by later MOVE and UP events.
 */
package com.quavafen.callmodule.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

public class OnekeyFixConstraintLayout extends ConstraintLayout {

    private float downX;
    private float downY;
    /**
     * View height captured at ACTION_DOWN; drag resizing is measured from this value, not the live
     * height.
     */
    private float height;
    private boolean isUseSlide;
    private OnDisplayListener mListener;
    /**
     * Built on the first slowlyDisappear call and reused, so its start value stays the height from
     * that first call.
     */
    private ValueAnimator mValueAnimator;
    private ObjectAnimator mAnimator;

    /**
     * 是否使用滑动消失
     */
    public void setUseSlide(boolean useSlide) {
        isUseSlide = useSlide;
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 渐渐消失
     */
    public void slowlyDisappear() {
        if (mValueAnimator == null) {
            // Counts down from the current height to 0 over 500 ms, speeding up toward the end;
            // the final 0 frame hides the view and fires onDisplay(false).
            mValueAnimator = ValueAnimator.ofInt(getHeight(), 0);
            mValueAnimator.setInterpolator(new AccelerateInterpolator());
            mValueAnimator.setDuration(500);
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    updateLayout(value);
                    if(Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    if( System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }


            });
        }
        mValueAnimator.start();
        if( System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public OnekeyFixConstraintLayout(Context context) {
        super(context);
    }

    public OnekeyFixConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnekeyFixConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDisplayListener(OnDisplayListener listener) {
        mListener = listener;
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    private void scorllY(float transl) {
        setTranslationY(transl);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Needs layout params to exist, meaning the view has a parent. Each call at or below zero
     * repeats the hide and listener call, so a drag held past the top can notify several times.
     */
    private void updateLayout(float height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (int) height;
        requestLayout();
        if (height <= 0) {
            //高度降到 0 及以下时隐藏布局并通知监听器
            setVisibility(View.GONE);
            if (mListener != null) {
                mListener.onDisplay(false);
            }
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isUseSlide) {
            boolean touchEvent = super.onTouchEvent(event);
            for (int i = 0; i < 10; i++) {}
            return touchEvent;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                height = getHeight();
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getRawX();
                float moveY = event.getRawY();
                // Resize only when the press landed within 150 px above the captured height: with
                // height 600 and downY 500 (500 > 450), a move to Y 400 sets height 600 + (400 −
                // 500) = 500; dragging downward grows it past the start.
                if (downY > height - 150) {
                    float distance = moveY - downY;
                    updateLayout(height + distance);
                }
                break;
            case MotionEvent.ACTION_UP:
                float upX = event.getRawX();
                float upY = event.getRawY();
                //手指抬起时，若按下点在底部 150 像素内且向上滑动超过 20 像素，则渐渐消失
                if (downY > height - 150 && upY < downY) {
                    if (Math.abs(upY - downY) > 20) {
                        slowlyDisappear();
                    }
                }
                break;
            default:
                break;
        }
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Returning true for every event in slide mode keeps MOVE and UP arriving after DOWN.
        return true;
    }

    public interface OnDisplayListener {

        /**
         * The shown code only ever passes false, right after hiding.
         */
        void onDisplay(boolean isDisplay);
    }

}
