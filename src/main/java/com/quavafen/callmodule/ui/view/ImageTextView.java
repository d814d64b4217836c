/*
 * Configures one button, an icon beside a label on a background, for several screens. Each public
 * set method chooses the background, icon and text for one case. Several of them branch on
 * BrandModelChecker and EventTracker, and they use the alternate gradients and text color only
 * when the brand matches and events are not paused. Code here only ever hides the icon and never
 * shows it again, so a later call that sets an icon image leaves it invisible after a hiding call.
 */
package com.quavafen.callmodule.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callshow.common.util.BrandModelChecker;

import com.quavafen.callmodule.R;
import com.quavafen.callshow.StringDecryptor;

import unnamed.EventTracker;

/**
 * 满足各种业务情况的按钮
 */

public class ImageTextView extends LinearLayout {

    private LinearLayout llContainer;

    private ImageView imageView;

    public TextView textView;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The system service is cast to LayoutInflater, so the name from StringDecryptor must
        // resolve to that service or construction fails.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecryptor.decrypt(""));
        inflater.inflate(R.layout.view_image_text, this);

        llContainer = findViewById(R.id.ll_btn_container);
        imageView = findViewById(R.id.iv_left_icon);
        textView = findViewById(R.id.tv_content);
    }

    public void setWallpaperTextView() {
        imageView.setVisibility(GONE);
        textView.setText(StringDecryptor.decrypt(""));
    }

    public void setSettingSuccessResource() {
        // The new gradient and the custom text color are used only when all three checks pass.
        // Otherwise the default gradient is set and the text color is left as it was.
        if (BrandModelChecker.isBrandMatched() && EventTracker.isEventEnabled() && !EventTracker.isEventPaused()) {
            llContainer.setBackgroundResource(R.drawable.bg_ruyi_new_btn_gradient_trial_horizontal);
            textView.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
        } else  {
            llContainer.setBackgroundResource(R.drawable.bg_btn_gradient_trial_horizontal);
        }
    }

    public void setThemeResource(boolean check) {
        // isRNewFit implies isRFit. Example: with the brand matched, events enabled and not
        // paused, and check false, the button gets the new gradient, the custom color and the
        // white phone icon. With events disabled, it gets the older gradient, wider margins and no
        // icon.
        boolean isRFit = BrandModelChecker.isBrandMatched() && !EventTracker.isEventPaused();
        boolean isRNewFit = BrandModelChecker.isBrandMatched() && EventTracker.isEventEnabled() && !EventTracker.isEventPaused();
        // When checked, only the background and the label change. The icon section below still
        // follows the brand and event checks.
        if (check) {
            llContainer.setBackgroundResource(R.drawable.bg_btn_setted);
            textView.setText(StringDecryptor.decrypt(""));
        } else {
            if (isRFit) {
                textView.setTextColor(Color.parseColor(StringDecryptor.decrypt("")));
                if (isRNewFit) {
                    llContainer.setBackgroundResource(R.drawable.bg_ruyi_new_btn_gradient_trial_horizontal);
                } else {
                    llContainer.setBackgroundResource(R.drawable.bg_ruyi_btn_gradient_trial_horizontal);
                    setButtonMarginWidth();
                }
            } else {
                llContainer.setBackgroundResource(R.drawable.bg_btn_gradient_trial_horizontal);
            }
            textView.setText(StringDecryptor.decrypt(""));
        }

        if (isRFit) {
            if (isRNewFit) {
                imageView.setImageResource(R.drawable.icon_phone_black_24_white);
            } else {
                imageView.setVisibility(GONE);
            }
        } else {
            imageView.setImageResource(R.drawable.icon_phone_black_24);
        }
    }

    public void setWechatResource(boolean check) {
        if (check) {
            llContainer.setBackgroundResource(R.drawable.bg_btn_setted);
            textView.setText(StringDecryptor.decrypt(""));
        } else {
            llContainer.setBackgroundResource(R.drawable.bg_btn_wx_call_gradient_trial_horizontal);
            textView.setText(StringDecryptor.decrypt(""));
        }

        imageView.setImageResource(R.drawable.icon_wechat_black_24);
    }

    public void setGotoVideo() {
        imageView.setImageResource(R.drawable.icon_sys_ad_black_24);
        textView.setText(StringDecryptor.decrypt(""));
    }

    public void setWallpaperOk() {
        imageView.setVisibility(GONE);
        textView.setText(StringDecryptor.decrypt(""));
    }

    /**
     * Margins apply only when the view already has margin-type layout params, for example after it
     * has been added to a parent. Before that, getLayoutParams is null and the step is skipped.
     * The base_dp_16 value serves as both the side margin and the text size in pixels, so if it
     * resolves to 32 px, the margins and the text size are each 32 px.
     */
    private void setButtonMarginWidth() {
        int width = getResources().getDimensionPixelOffset(R.dimen.base_dp_16);
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) getLayoutParams();
            margin.setMargins(width, 0, width, getResources().getDimensionPixelOffset(R.dimen.base_dp_41));
        }
        int size2 = getResources().getDimensionPixelOffset(R.dimen.base_dp_13);
        textView.setPadding(0, size2, 0, size2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, width);
    }


}
