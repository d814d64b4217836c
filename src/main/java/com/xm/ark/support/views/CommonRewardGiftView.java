/*
 * Shows a full-screen reward gift animation over a dimmed backdrop. The constructor builds the
 * view hidden, inflating the gift layout into a centered 228dp square. openGiftAnimation later
 * makes it visible and starts a tween animation on each of six images. Only the left-top coin
 * animation's end is watched: when it finishes, the caller's listener is told and the view hides
 * itself again, so the same instance can be played again.
 */
package com.xm.ark.support.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.views.others.SimpleAnimationListener;

public class CommonRewardGiftView extends RelativeLayout {
    public CommonRewardGiftView(Context context) {
        this(context, null);
    }

    public CommonRewardGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Starts hidden so the dimmed overlay does not cover the parent until openGiftAnimation is
        // called.
        setVisibility(View.GONE);

        // attachToRoot is false, so the layout is not added here and the fixed-size, centered
        // params built below are the ones used when it is added.
        View v = LayoutInflater.from(context).inflate(R.layout.scenesdk_common_get_gift_layout, this, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = PxUtils.dip2px(228.0F);
        lp.height = PxUtils.dip2px(228.0F);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(v, lp);
        // Alpha 0x88 is 136 of 255, about 53 percent, giving a translucent black scrim around the
        // gift.
        setBackgroundColor(0x88000000);
    }

    public void openGiftAnimation(IAnimationListener listener) {
        ImageView ivBg = findViewById(R.id.scene_ad_sdk_gift_anim_bg);
        ivBg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_bg));
        ImageView ivGift = findViewById(R.id.scene_ad_sdk_gift_anim_gift);
        ivGift.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_gift));
        ImageView ivGold = findViewById(R.id.scene_ad_sdk_gift_anim_big_coin);
        ivGold.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_big_coin));

        ImageView leftCoin = findViewById(R.id.scene_ad_sdk_gift_anim_left_top_coin);
        Animation leftCoinAnim = AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_left_top_coin);
        leftCoin.startAnimation(leftCoinAnim);
        // Only this coin's end triggers the callback and the hiding, whatever the durations of the
        // other five animations.
        leftCoinAnim.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener may be null; the view still hides.
                if (listener != null) {
                    listener.onEnd();
                }
                setVisibility(GONE);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        ImageView rightCoin = findViewById(R.id.scene_ad_sdk_gift_anim_right_top_coin);
        rightCoin.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.sceneadsdk_gift_anim_right_top_coin));
        // The view becomes visible here and stays so until the left-top coin animation ends.
        setVisibility(View.VISIBLE);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Single callback, fired when the left-top coin animation ends, just before the view is set to
     * GONE.
     */
    public interface IAnimationListener {
        void onEnd();
    }
}
