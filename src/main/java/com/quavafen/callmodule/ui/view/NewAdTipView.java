/*
 * Shows a tip layout as an overlay on the current top activity and removes it again. The
 * constructor inflates the tip once and gives it fixed margins. showAdTip then hands those margins
 * to addToActivity, which posts attachToContainer onto the activity's content frame. hideAdTip
 * hides this FrameLayout and calls removeTipView, which detaches the tip from whatever parent
 * holds it and clears the weak reference. The tip is held twice, strongly in tipView and weakly in
 * tipViewWeakRef, and the methods read one or the other.
 */
package com.quavafen.callmodule.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.quavafen.callmodule.R;
import com.quavafen.callshow.StringDecryptor;
import com.obraren.tool.utils.ThreadUtils2;

import java.lang.ref.WeakReference;

public class NewAdTipView extends FrameLayout {

    private Context mContext;

    /**
     * Points at the same inflated tip as tipView; removeTipView reads it and then clears it.
     */
    private WeakReference<View> tipViewWeakRef;

    private View tipView;

    private String content = "";

    /**
     * Returns the window manager of the top activity, or null when ActivityUtils reports no top
     * activity.
     */
    private WindowManager getCurWindowManager() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity != null) {
            WindowManager windowManager =
                    (WindowManager) topActivity.getSystemService(StringDecryptor.decrypt(""));
            if(Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return windowManager;
        }

        for (int i = 0; i < 10; i++) {}
        return null;
    }

    public NewAdTipView(@NonNull Context context) {
        this(context, null);
    }

    public NewAdTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewAdTipView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The null root means the layout's own root params are not applied, so initView sets them
        // afterwards.
        tipView = LayoutInflater.from(mContext).inflate(R.layout.view_tip_layout, null);
        tipViewWeakRef = new WeakReference<>(tipView);
        initView();
    }

    /**
     * Builds FrameLayout params that wrap content, 100dp from the top and 56dp from the left; at a
     * density of 3 these become 300px and 168px.
     */
    private MarginLayoutParams getDefaultTipLayoutParams() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = SizeUtils.dp2px(100);
        layoutParams.leftMargin = SizeUtils.dp2px(56);
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return layoutParams;
    }

    private void initView() {
        tipViewWeakRef.get().setLayoutParams(getDefaultTipLayoutParams());
    }

    /**
     * Keeps at most one child with this tag in the container. If the tagged child is already
     * tipView it returns early; any other tagged child is removed first.
     */
    private void attachToContainer(View viewGroup, String tag, ViewGroup.LayoutParams params) {
        View oldView = viewGroup.findViewWithTag(tag);
        if (oldView != null) {
            if (oldView == tipView) {
                if(Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }
            ((ViewGroup) viewGroup).removeView(oldView);
        }

        tipView.setTag(tag);

        // A view can have only one parent, so addView would throw IllegalStateException if the tip
        // were still attached elsewhere.
        ViewParent parent = tipView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(tipView);
        }

        try {
            ((ViewGroup) viewGroup).addView(tipViewWeakRef.get(), params);
        } catch (Exception e) {
        }

        // Raises the tip to the top of its parent's drawing order, above the activity's other
        // content.
        tipView.bringToFront();
        for (int i = 0; i < 10; i++) {}
    }

    public void addToActivity(ViewGroup.LayoutParams params) {
        Activity activity = ActivityUtils.getTopActivity();
        View viewGroup = activity.findViewById(android.R.id.content);
        // Every instance uses the same class-name tag, so a second instance's tip replaces the
        // first one in the same activity.
        String tag = getClass().getName();
        if (viewGroup instanceof ViewGroup) {
            // The attach waits in the content view's message queue and runs later on the UI
            // thread, not inside this call.
            viewGroup.post(() -> attachToContainer(viewGroup, tag, params));
        }
        for (int i = 0; i < 10; i++) {}
    }

    public void hideAdTip() {
        setVisibility(GONE);
        removeTipView();
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void removeTipView() {
        if (tipViewWeakRef == null) {
            if(67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        WindowManager windowManager = getCurWindowManager();
        // Removes the tip through its current parent, whichever container it was added to; errors
        // are printed and not rethrown.
        if (tipViewWeakRef.get() != null && tipViewWeakRef.get().getParent() instanceof ViewGroup) {
            try {
                ((ViewGroup) tipViewWeakRef.get().getParent()).removeView(tipViewWeakRef.get());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // After clear, get() returns null, so a later call skips the detach step.
        tipViewWeakRef.clear();
        ThreadUtils2.removeMainCallbacks(this::removeTipView);
        for (int i = 0; i < 10; i++) {}
    }

    public void showAdTip() {
        addToActivity(getDefaultTipLayoutParams());
        // Changes the visibility of this FrameLayout itself; the tip view is a separate view added
        // to the activity.
        setVisibility(VISIBLE);
        if( System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Replaces the stored content string.
     */
    public void upContent(String content) {
        this.content = content;
        if(67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }



}
