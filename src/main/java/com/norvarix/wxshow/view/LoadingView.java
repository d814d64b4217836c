/*
 * A FrameLayout that inflates loading_view and adds it as its only child. Every constructor
 * performs the same setup.
 */
package com.norvarix.wxshow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvarix.wxshow.R;

public class LoadingView extends FrameLayout {
    public LoadingView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the root's XML layout_ attributes, so the child gets
        // FrameLayout's default params. Each constructor calls this once, so an instance holds one
        // copy of the layout.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.loading_view, null));
        ImageView iv_circle = findViewById(R.id.iv_circle);
        ImageView iv_dialer1 = findViewById(R.id.iv_dialer1);
        ImageView iv_dialer2 = findViewById(R.id.iv_dialer2);
        TextView tv_title = findViewById(R.id.tv_title);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
