package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 原生插屏广告视图：展示标题、描述、大图与关闭按钮；关闭按钮在倒计时结束后出现，
 * 按误点率把部分关闭点击当作广告点击
 */
public class NativeInteractionView2 extends FrameLayout {

    private final int adStyle;
    private final AdWorkerParams params;
    private final NativeAd<?> nativeAd;
    private final IAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private int errorClickRate;
    private int totalCountdownTime;

    public NativeInteractionView2(Context context, int adStyle, AdWorkerParams params, NativeAd<?> nativeAd,
                                  IAdListener listener) {
        super(context);
        this.adStyle = adStyle;
        this.params = params;
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    /** 误点率（百分比） */
    public void setErrorClickRate(int errorClickRate) {
        this.errorClickRate = errorClickRate;
    }

    /** 关闭按钮出现前的倒计时（秒） */
    public void setTotalCountdownTime(int totalCountdownTime) {
        this.totalCountdownTime = totalCountdownTime;
    }

    /**
     * 子类可以替换样式（例如放进平台要求的容器）
     */
    protected IInteractionAdRender wrapRender(IInteractionAdRender render) {
        return render;
    }

    public void initView() {
        IInteractionAdRender render = wrapRender(new DefaultRender(getContext()));
        ViewGroup container = render.getAdContainer();
        LayoutParams lp = new LayoutParams(PxUtils.dip2px(300), LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(container, lp);
        render.setNativeDate(nativeAd);
        final View close = render.getCloseBtn();
        if (close != null) {
            close.setVisibility(totalCountdownTime > 0 ? INVISIBLE : VISIBLE);
            if (totalCountdownTime > 0) {
                handler.postDelayed(() -> close.setVisibility(VISIBLE), totalCountdownTime * 1000L);
            }
            close.setOnClickListener(v -> {
                if (errorClickRate > 0 && random.nextInt(100) < errorClickRate && nativeAd != null) {
                    nativeAd.notifyAdClick();
                    return;
                }
                if (listener != null) {
                    listener.onAdClosed();
                }
            });
        }
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    /** 默认插屏样式 */
    private static final class DefaultRender implements IInteractionAdRender {
        private final LinearLayout root;
        private final TextView title;
        private final TextView desc;
        private final ImageView image;
        private final TextView close;

        DefaultRender(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            int pad = PxUtils.dip2px(12);
            root.setPadding(pad, pad, pad, pad);
            close = new TextView(context);
            close.setText("关闭");
            close.setTextColor(Color.DKGRAY);
            close.setGravity(Gravity.END);
            root.addView(close, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, PxUtils.dip2px(160)));
            title = new TextView(context);
            title.setTextColor(Color.BLACK);
            title.setTextSize(16);
            root.addView(title);
            desc = new TextView(context);
            desc.setTextColor(Color.GRAY);
            root.addView(desc);
        }

        @Override
        public ViewGroup getAdContainer() {
            return root;
        }

        @Override
        public View getCloseBtn() {
            return close;
        }

        @Override
        public void setNativeDate(NativeAd<?> nativeAd) {
            if (nativeAd == null) {
                return;
            }
            title.setText(nativeAd.getTitle());
            desc.setText(nativeAd.getDescription());
            List<String> images = nativeAd.getImageUrlList();
            if (images != null && !images.isEmpty() && !TextUtils.isEmpty(images.get(0))) {
                Glide.with(image).load(images.get(0)).into(image);
            }
            List<View> clickViews = new ArrayList<>();
            clickViews.add(image);
            clickViews.add(title);
            nativeAd.registerView(root, clickViews);
        }
    }
}
