/*
 * Shows a placeholder image and tip text for an empty list or screen. Every constructor inflates
 * the layout and looks up both child views, so the setters can be called right after construction
 * and simply forward to those views.
 */
package com.quavafen.callmodule.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.callmodule.R;

/**
 * 无数据展示视图
 */
public class EmptyView extends FrameLayout {

    private ImageView mIvEmptyLogo;

    private TextView mTvEmptyTis;

    public EmptyView(@NonNull Context context) {
        super(context);
        init();
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is inflated with no parent, so its root's own layout attributes are ignored.
        // addView then gives it FrameLayout's default params, which match the parent in both
        // directions.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.empty_view, null);
        addView(view);

        mIvEmptyLogo = view.findViewById(R.id.iv_empty_logo);
        mTvEmptyTis = view.findViewById(R.id.tv_empty_tips);
    }

    public void setEmptyLogo(int resId) {
        mIvEmptyLogo.setImageResource(resId);
    }

    public void setEmptyLogo(Drawable drawable) {
        mIvEmptyLogo.setImageDrawable(drawable);
    }

    public void setEmptyTips(CharSequence tips) {
        mTvEmptyTis.setText(tips);
    }
}
