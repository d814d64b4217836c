/*
 * A feed render for video draw ads that finds its views by id in scenesdk_video_draw_style_layout.
 * It styles the action button with a rounded diagonal gradient and an optional text color, and
 * builds an AdvancedBannerRender over the banner container. Button colors and text color live in
 * fields that the setters change. getBtnTV reads them each time it is called, so a setter only
 * affects buttons styled by a later getBtnTV call. No banner image view and no close button are
 * supplied.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.xm.ark.adcore.utils.graphics.PxUtils;

public class VideoDrawStyle extends BaseFeedRender {

    /**
     * setBtnBackgroundColors keeps this array at two or more entries, which the gradient
     * constructor in getBtnTV needs.
     */
    private int[] colors = new int[]{0xFFF5454D , 0xFFC835F4};
    /**
     * Parsed once per instance; a value of 0 makes getBtnTV leave the layout's own text color.
     */
    private int btnTextColor = Color.parseColor(StringDecryptor.decrypt(""));

    public VideoDrawStyle(Context context , ViewGroup container) {
        super(context , container);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.scenesdk_video_draw_style_layout;
    }

    @Override
    public ImageView getAdTagIV() {
        ImageView adTagIV = mAdContainer.findViewById(R.id.ad_tag);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adTagIV;
    }

    @Override
    public TextView getAdTitleTV() {
        TextView adTitleTV = mAdContainer.findViewById(R.id.ad_title);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adTitleTV;
    }

    @Override
    public ViewGroup getBannerContainer() {
        ViewGroup bannerContainer = mAdContainer.findViewById(R.id.ad_view_container);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return bannerContainer;
    }

    @Override
    public ImageView getBannerIV() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        TextView btnTV = mAdContainer.findViewById(R.id.ad_btn);
        if (colors != null && colors.length >= 2) {
            // BL_TR runs the colors from bottom-left to top-right; the 22dp radius is converted to
            // pixels for the current screen.
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
            drawable.setCornerRadius(PxUtils.dip2px(22.0f));
            drawable.setShape(GradientDrawable.RECTANGLE);
            btnTV.setBackground(drawable);
        }
        // 0 (fully transparent black) is treated as unset rather than applied.
        if (btnTextColor != 0) {
            btnTV.setTextColor(btnTextColor);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return btnTV;
    }

    @NonNull
    @Override
    public View getClickView() {
        return mAdContainer.findViewById(R.id.click_view);
    }


    @Override
    public TextView getDesTV() {
        TextView desTV = mAdContainer.findViewById(R.id.ad_des);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return desTV;
    }

    @Override
    public ImageView getIconIV() {
        ImageView iconIV = mAdContainer.findViewById(R.id.ad_icon);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return iconIV;
    }

    @Override
    protected void initBannerRender() {
        AdvancedBannerRender renderer = new AdvancedBannerRender(getBannerContainer());
        renderer.setImageStyle(getDrawStyle());
        setBannerRender(renderer);
    }

    public void setBtnBackgroundColors(int[] colors) {
        // Two or more colors are stored as the caller's array itself, so later edits to it show
        // up. One color is doubled into a flat gradient, e.g. {0xFF00FF00} becomes {0xFF00FF00,
        // 0xFF00FF00}. Null or empty keeps the current colors.
        if (colors != null && colors.length >= 2) {
            this.colors = colors;
        } else if (colors != null && colors.length == 1) {
            this.colors = new int[]{colors[0] , colors[0]};
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setBtnTextColor(int btnTextColor) {
        // Stored only; a later getBtnTV applies it, and 0 turns the override off.
        this.btnTextColor = btnTextColor;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    @AdvancedBannerRender.ImageStyle
    protected int getDrawStyle() {
        return 2;
    }

}
