/*
 * Error screen container whose refresh button is looked up by id after inflation and is given a
 * click listener by callers.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.ark.R;

/**
 * function: 通用错误页面
 */
public class CommonErrorView extends FrameLayout {

    // 点击刷新视图
    private TextView refreshButton;

    public CommonErrorView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshButton = findViewById(R.id.btn_refresh);
        ImageView loadingView = findViewById(R.id.loading_view);
    }

    /**
     * 刷新按钮点击事件
     *
     * @param l 监听器对象
     */
    public void setRefrshBtClickListner(OnClickListener l) {
        // Valid only after onFinishInflate has found btn_refresh; when that lookup has not
        // happened or found nothing, refreshButton is null and this call throws
        // NullPointerException.
        refreshButton.setOnClickListener(l);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
