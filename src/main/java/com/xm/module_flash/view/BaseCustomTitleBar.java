/*
 * A title bar view configured from XML attributes. The constructor only reads the
 * BaseCustomTitleBar styleable into fields; onFinishInflate then inflates the bar layout into this
 * view, looks up its child views and applies the stored values. The public setters and getters
 * work on those child views, so they are meant to be used after inflation has finished: until then
 * the view fields are null, and only some setters check for that. The top spacer is sized for the
 * status bar unless the top activity's window is fullscreen.
 */
package com.xm.module_flash.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.base.utils.TextViewUtils;
import com.xm.module_flash.R;
import com.obraren.tool.utils.DeviceInfoUtils;

/**
 * 自定义的标题栏
 */
public class BaseCustomTitleBar extends RelativeLayout {

    private LinearLayout leftImageLayout;
    private ImageView leftImageView;

    private RelativeLayout titleBarLayout;

    private LinearLayout rightTextLayout;
    private TextView rightTextView;
    private ImageView rightTextArrowImage;

    private LinearLayout rightImageLayout;
    private ImageView rightImageView;
    
    private ImageView backImage;
    private TextView titleTextView;

    /**
     * Values from XML, fixed at construction and applied once in onFinishInflate.
     */
    private final boolean hideBack;
    private final String title;
    private int titleColor;
    private float titleSize;
    private final boolean mediumText;
    private final int titleBarBackground;
    private final int backImageColor;
    private final boolean defaultTopMargin;//tb_is_default_top_margin
    /**
     * In pixels; -1 means the attribute is absent and the layout's own height is kept.
     */
    private final float titleBarHeight;//tb_height
    private final boolean hideUnderLine;
    private final Drawable backIcon;

    private View underLine;
    private View titleBar;
    private View topSpace;

    public BaseCustomTitleBar(Context context) {
        this(context, null);
    }

    public BaseCustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseCustomTitleBar);
        title = typedArray.getString(R.styleable.BaseCustomTitleBar_title);
        titleColor = typedArray.getColor(R.styleable.BaseCustomTitleBar_title_color, android.graphics.Color.BLACK);
        mediumText = typedArray.getBoolean(R.styleable.BaseCustomTitleBar_is_medium_text, false);
        // A resource id rather than a color, since it is applied with setBackgroundResource;
        // defaults to white.
        titleBarBackground = typedArray.getResourceId(R.styleable.BaseCustomTitleBar_title_bar_background_color, R.color.white);
        // 0 means no tint is applied to the back image.
        backImageColor = typedArray.getColor(R.styleable.BaseCustomTitleBar_common_action_bar_back_img_color, 0);
        // Defaults to true, so the status bar spacer is sized unless XML turns it off.
        defaultTopMargin = typedArray.getBoolean(R.styleable.BaseCustomTitleBar_tb_is_default_top_margin, true);
        titleBarHeight = typedArray.getDimension(R.styleable.BaseCustomTitleBar_tb_height, -1);
        hideUnderLine = typedArray.getBoolean(R.styleable.BaseCustomTitleBar_hide_under_line, false);
        backIcon = typedArray.getDrawable(R.styleable.BaseCustomTitleBar_back_icon);
        hideBack = typedArray.getBoolean(R.styleable.BaseCustomTitleBar_hide_back, false);
        // getDimension returns pixels, which is why the size is later set with COMPLEX_UNIT_PX; 0
        // keeps the layout's text size.
        titleSize = typedArray.getDimension(R.styleable.BaseCustomTitleBar_title_size, 0);
        // The TypedArray is released here, so every attribute must be read above this call.
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // With a non-null root the inflater attaches the layout to this view and returns the root,
        // so titleBar refers to this view itself and the background setters below change the same
        // view that setBackgroundResource styles.
        titleBar = LayoutInflater.from(getContext()).inflate(R.layout.super_commom_action_bar_layout, this);
        backImage = titleBar.findViewById(R.id.back_img);
        titleTextView = titleBar.findViewById(R.id.title_tx);
        titleBarLayout = titleBar.findViewById(R.id.title_bar_layout);
        underLine = titleBar.findViewById(R.id.title_bar_under_line);
        topSpace = titleBar.findViewById(R.id.top_space);
        leftImageLayout = titleBar.findViewById(R.id.left_image_layout);
        leftImageView = titleBar.findViewById(R.id.title_bar_left_view);
        rightImageLayout = titleBar.findViewById(R.id.right_image_layout);
        rightImageView = titleBar.findViewById(R.id.title_bar_right_view);
        rightTextLayout = titleBar.findViewById(R.id.right_text_layout);
        rightTextView = titleBar.findViewById(R.id.right_text);
        rightTextArrowImage = titleBar.findViewById(R.id.right_text_arrow);

        titleTextView.setText(title);
        titleTextView.setTextColor(titleColor);
        if (titleSize != 0) {
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        if (mediumText) {
            TextViewUtils.setTextMedium(titleTextView);
        }
        if (backIcon != null) {
            // The back_icon attribute is shown in the left image view, not in backImage.
            leftImageView.setImageDrawable(backIcon);
        }
        if (backImageColor != 0) {
            backImage.setColorFilter(backImageColor);
        }
        setBackgroundResource(titleBarBackground);
        if (titleBarHeight != -1) {
            // Changing the existing params is enough here because the first layout pass has not
            // run yet.
            titleBarLayout.getLayoutParams().height = (int) titleBarHeight;
        }
        if (defaultTopMargin) {
            // Reads the window flags of the current top activity rather than of this view's own
            // context.
            int windowFlags = ActivityUtils.getTopActivity().getWindow().getAttributes().flags;
            // 非全屏时为状态栏留出高度
            if ((windowFlags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN) == windowFlags) {
                topSpace.getLayoutParams().height = DeviceInfoUtils.getSystemDimensionPixelSize(getContext());
            }
        }
        if (hideUnderLine) {
            underLine.setVisibility(GONE);
        } else {
            underLine.setVisibility(VISIBLE);
        }
        // Applies hide_back through the same method callers use at runtime.
        setBackButtonHide(hideBack);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 设置返回按钮隐藏
     *
     * @param hide true隐藏，否则显示
     */
    public void setBackButtonHide(boolean hide) {
        if (hide) {
            backImage.setVisibility(GONE);
        } else {
            backImage.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置左侧图片，同时隐藏返回按钮
     *
     * @param resId 图片资源id
     */
    public void setLeftImage(@DrawableRes int resId) {
        // Before inflation leftImageView is null and the call does nothing; otherwise the back
        // button is hidden and replaced by the left image.
        if (leftImageView != null) {
            backImage.setVisibility(GONE);
            leftImageLayout.setVisibility(VISIBLE);
            leftImageView.setImageResource(resId);
        }
    }

    public ImageView getBackImage() {
        return backImage;
    }

    public LinearLayout getLeftImageLayout() {
        return leftImageLayout;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public LinearLayout getRightImageLayout() {
        return rightImageLayout;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public ImageView getRightTextArrowImage() {
        return rightTextArrowImage;
    }

    public LinearLayout getRightTextLayout() {
        return rightTextLayout;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public View getTopSpace() {
        return topSpace;
    }

    public View getUnderLine() {
        return underLine;
    }

    /**
     * 设置返回按钮点击事件
     *
     * @param listener 点击事件监听
     */
    public void setOnBackClickListener(OnClickListener listener) {
        backImage.setOnClickListener(listener);
    }

    /**
     * 设置右侧图片
     *
     * @param resId 图片资源id
     */
    public void setRightImage(@DrawableRes int resId) {
        // No-op before inflation; otherwise makes the right image container visible with the given
        // image.
        if (rightImageView != null) {
            rightImageLayout.setVisibility(VISIBLE);
            rightImageView.setImageResource(resId);
        }
    }

    /**
     * 设置右侧文字
     *
     * @param text 文字
     */
    public void setRightText(String text) {
        // Unlike the image setters this one has no null check, so it needs the views found in
        // onFinishInflate.
        rightTextLayout.setVisibility(VISIBLE);
        rightTextView.setText(text);
    }

    /**
     * 设置标题栏背景色
     *
     * @param color 颜色值
     */
    public void setTitleBarBackgroundColor(int color) {
        // Once inflated, titleBar is this view, so this replaces the background set from
        // title_bar_background_color; before inflation the call is ignored.
        if (titleBar != null) {
            try {
                titleBar.setBackgroundColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置标题栏背景Drawable
     */
    public void setTitleBarBackgroundDrawable(Drawable drawable) {
        if (titleBar != null) {
            try {
                titleBar.setBackground(drawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置标题栏高度
     *
     * @param height 标题栏高度
     */
    public void setTitleBarHeight(int height) {
        if (titleBarLayout != null) {
            // Only the params are changed; the new height shows once a layout pass runs, which
            // this method does not request.
            titleBarLayout.getLayoutParams().height = height;
        }
    }


    /**
     * 设置标题内容
     *
     * @param title 标题内容
     */
    public void setTitleText(String title) {
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    /**
     * 设置标题栏的top,当非全屏的时候,状态栏占用一定高度,此时需要设置topMargin,否则会遮盖
     *
     * @param topMargin 高度
     */
    public void setTopMargin(int topMargin) {
        // Overrides the status bar height set in onFinishInflate; like setTitleBarHeight it needs
        // inflation done and does not request a layout.
        topSpace.getLayoutParams().height = topMargin;
    }
}
