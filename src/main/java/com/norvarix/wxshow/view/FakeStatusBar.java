/*
 * A full-width view whose height is always the status bar height, for use as a spacer. Every
 * layout-params assignment goes through the overridden setLayoutParams, which overwrites the
 * height, so a height set in XML or by a parent is replaced.
 */
package com.norvarix.wxshow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.obraren.tool.utils.AppUtils2;

public class FakeStatusBar extends View {
    public FakeStatusBar(Context context) {
        super(context);
    }

    public FakeStatusBar(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FakeStatusBar(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // 构造时尚未被添加到父布局，布局参数可能为空
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, 0);
        }
        // -1 is MATCH_PARENT and is applied to existing params too; the 0 height is only a
        // placeholder that setLayoutParams replaces.
        layoutParams.width = -1;
        setLayoutParams(layoutParams);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The height is read from AppUtils2.getStatusBarHeight again on each call.
        params.height = AppUtils2.getStatusBarHeight(getResources());
        super.setLayoutParams(params);
    }
}
