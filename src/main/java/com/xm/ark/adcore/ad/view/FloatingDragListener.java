/*
 * Makes a view draggable within its parent by changing its translation as the finger moves, then
 * on release animating it sideways to the left or right bound. ACTION_DOWN computes translation
 * bounds from the parent size and margins. ACTION_MOVE moves the view once the finger passes touch
 * slop. ACTION_UP either reports a click or picks an edge from position and horizontal velocity,
 * then starts a 400 ms animator whose updates come back through onAnimationUpdate. While animating
 * is set touches are ignored until DragAnimationEndListener clears it, and release cancels the
 * animator and drops the view, tracker and callback.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.ref.WeakReference;

public class FloatingDragListener implements View.OnTouchListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * Both thresholds come from the app's ViewConfiguration, already scaled to pixels for the
     * device density.
     */
    private final int touchSlop;
    private final int maxFlingVelocity;
    /**
     * Horizontal speed in pixels per second (300 dp) that overrides the position-based choice of
     * edge on release.
     */
    private static final int flingVelocity = PxUtils.dip2px(300);
    private static final int defaultMargin = PxUtils.dip2px(10);
    private final Context appContext;

    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private long downTime;
    private float startTranslationX;
    private float startTranslationY;

    /**
     * The chained initializers give all four margins the same 10 dp value.
     */
    private int marginLeft = defaultMargin;
    private int marginTop = marginLeft;
    private int marginRight = marginTop;
    private int marginBottom = marginRight;

    /**
     * Translation limits, recomputed on each ACTION_DOWN when the view has a View parent; until
     * then all four are 0.
     */
    private int maxX = 0;
    private int minX;
    private int maxY;
    private int minY;

    private VelocityTracker velocityTracker;

    private FloatEvaluator evaluator = new FloatEvaluator();
    /**
     * Held weakly so this listener does not keep the view alive; release clears it and
     * onAnimationUpdate tolerates it being gone.
     */
    private WeakReference<View> viewRef;
    /**
     * Target translation of the snap animation; endY is set to the current Y, so the snap moves
     * only horizontally.
     */
    private int endX;
    private int endY;
    /**
     * Package-private so DragAnimationEndListener can reset it when the animation ends.
     */
    boolean animating;
    private ValueAnimator animator;
    private OnClickCallback clickCallback;

    /**
     * Registers itself as the view's touch listener, so constructing it is enough to make the view
     * draggable.
     */
    public FloatingDragListener(View contentView) {
        viewRef = new WeakReference<>(contentView);
        contentView.setOnTouchListener(this);
        Context context = contentView.getContext();
        appContext = context.getApplicationContext();
        ViewConfiguration configuration = ViewConfiguration.get(appContext);

        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Returns the tracker to the system pool and nulls it; the next ACTION_DOWN obtains a fresh
     * one.
     */
    private void resetVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Clamps the target to the bounds before applying it; e.g. with minX -890 and maxX 30, x = 50
     * becomes 30.
     */
    private void moveTo(View contentView, float x, float y) {
        if (contentView == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        x = Math.min(Math.max(x, minX), maxX);
        y = Math.min(Math.max(y, minY), maxY);

        contentView.setTranslationX(x);
        contentView.setTranslationY(y);
        for (int i = 0; i < 10; i++) {}
    }

    public void setClickCallback(OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Cancels a running snap and drops every reference, so the listener can be discarded while the
     * view lives on.
     */
    public void release() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator = null;
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        resetVelocityTracker();
        clickCallback = null;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Uses only the animated fraction, since the animator itself runs over 0 to 1; e.g. fraction
     * 0.5 from startTranslationX -400 to endX -890 gives -645, which moveTo then clamps.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        WeakReference<View> contentViewRef = viewRef;
        View contentView = contentViewRef != null ? contentViewRef.get() : null;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (contentView != null) {
            float x = evaluator.evaluate(fraction, startTranslationX, endX);
            float y = evaluator.evaluate(fraction, startTranslationY, endY);
            moveTo(contentView, x, y);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returning true for every event while idle makes the view receive the rest of the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // During the snap animation the event is not consumed, so the gesture is neither tracked
        // nor moved.
        if (animating) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down time and position are kept for the click test on ACTION_UP; lastX/lastY are
                // the reference for incremental moves.
                downTime = System.currentTimeMillis();
                downX = event.getRawX();
                downY = event.getRawY();
                lastX = downX;
                lastY = downY;

                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                velocityTracker.clear();
                velocityTracker.addMovement(event);

                // Bounds are translations measured from the view's layout position. With parent
                // width 1080, left 900, right 1040 and margins 10, minX = -890 puts the left edge
                // at x 10 and maxX = 30 puts the right edge at x 1070.
                ViewParent parent = v.getParent();
                if (parent instanceof View) {
                    View parentView = (View) parent;
                    int requiredWidth = parentView.getWidth();
                    int requiredHeight = parentView.getHeight();
                    int width = v.getWidth();
                    int height = v.getHeight();
                    int left = v.getLeft();
                    int top = v.getTop();
                    int right = v.getRight();
                    minX = -(left - marginLeft);
                    maxX = (requiredWidth - right - marginRight);
                    minY = -(top - marginTop);
                    maxY = (requiredHeight - top - height - marginBottom);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }

                float currentX = event.getRawX();
                float currentY = event.getRawY();

                // Slop is measured from the down point, not from the last event, so the view moves
                // only while the finger stays farther than touchSlop from where it started.
                int deltaX = (int) (currentX - downX);
                int deltaY = (int) (currentY - downY);
                double distance = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                if (distance > touchSlop) {
                    //过滤掉抖动
                    float dx = currentX - lastX;
                    float x = v.getTranslationX() + dx;

                    float dy = currentY - lastY;
                    float y = v.getTranslationY() + dy;
                    moveTo(v, x, y);
                }
                // The last position is updated even below slop, so when dragging begins the view
                // follows only the movement past that point and does not jump by the distance
                // already covered.
                lastX = currentX;
                lastY = currentY;

                break;
            case MotionEvent.ACTION_UP:
                currentX = event.getRawX();
                currentY = event.getRawY();

                float upDeltaX = currentX - downX;
                float upDeltaY = currentY - downY;
                distance = Math.sqrt(upDeltaY * upDeltaY + upDeltaX * upDeltaX);
                long useDuration = System.currentTimeMillis() - downTime;
                // A release counts as a tap only when total travel is under touchSlop and the
                // press lasted less than 400 ms; anything else snaps to an edge.
                if (distance < touchSlop && useDuration < 400) {
                    // 说明是点击事件
                    if (clickCallback != null) clickCallback.onClick(v);
                } else {
                    float vx = 0;
                    if (velocityTracker != null) {
                        // Velocity is in pixels per second (units 1000), capped at the system
                        // maximum fling velocity.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        vx = velocityTracker.getXVelocity();
                    }

                    startTranslationX = v.getTranslationX();
                    startTranslationY = v.getTranslationY();
                    endY = (int) v.getTranslationY();

                    // Because of precedence this reads (past half of minX and not flung right
                    // fast) or flung left fast; with minX -890, half is -445, so startX -500 with
                    // vx 100 goes left, while vx 400 goes right.
                    if (startTranslationX < minX / 2 && vx < flingVelocity || vx < -flingVelocity) {
                        endX = minX;
                    } else {
                        endX = maxX;
                    }
                    animating = true;
                    // The animator is built once and reused, so its listeners are attached only
                    // once; a second release while it runs does not restart it.
                    if (animator == null) {
                        animator = ObjectAnimator.ofInt(0, 1);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.setDuration(400);
                        animator.addUpdateListener(this);
                        animator.addListener(new DragAnimationEndListener(this));
                    }
                    if (!animator.isRunning()) {
                        animator.start();
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
                // The tracker is recycled after each release, whether it was a tap or a snap.
                resetVelocityTracker();
                break;

        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    /**
     * Receives the touched view when ACTION_UP detects a tap.
     */
    public interface OnClickCallback {
        void onClick(View view);
    }
}
