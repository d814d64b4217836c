/*
 * Renders a NativeAd into a banner container. If the ad has an advanced view, that view is
 * attached and later resized by a global-layout listener, chosen by videoMode. Otherwise the ad's
 * first image URL is loaded with Universal Image Loader, allowing one retry, into a generated
 * ImageView. TryShowRunnable then sizes the container from the bitmap. Layout work reads
 * mImageStyle when it runs. The retry counter and the pre-draw flag and counter belong to the
 * instance and are not reset by render.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.RoundImageView;
import com.xm.ark.adcore.ad.view.media.MediaViewLayout;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import unnamed.StringHelper;

public class AdvancedBannerRender extends AbstractBannerRender {
    public static final String TAG = StringDecryptor.decrypt("");

    protected ViewGroup bannerContainer;
    /**
     * Together with checkAndRetry this allows two load attempts in total: the first and one retry.
     */
    public static final int MAX_RETRY_TIMES = 1;
    /**
     * Counts failed image loads across the instance's lifetime. Each constructor starts it at 0.
     */
    private int mCurrentRetryTimes;

    /**
     * Values for mImageStyle. The layout code only tests for HORIZONTAL, so UNSPECIFY and VERTICAL
     * behave the same way.
     */
    public  @interface ImageStyle {
        int UNSPECIFY = 0;
        int HORIZONTAL = 1;
        int VERTICAL = 2;

    }
    /**
     * DEFAULT_MODE resizes with tryAndShow(View) and MODE_1 with tryAndShow1. Any other value
     * attaches the advanced view with no resize listener.
     */
    public  @interface VideoMode {
        int DEFAULT_MODE = 0;
        int MODE_1 = 1;

    }

    /**
     * 是否使用圆形图片
     */
    private boolean mUseCircleImageView;
    /**
     * 是否使用部分圆角
     */
    private boolean mIsPartCorner;

    /**
     * 自定义圆角弧度值
     */
    private int mCusRoundCorner;
    // 左上
    private int mLeftTopCorner;
    // 右上
    private int mRightTopCorner;
    // 右下
    private int mRightBottomCorner;
    // 左下
    private int mLeftBottomCorner;

    @ImageStyle
    private int mImageStyle = ImageStyle.HORIZONTAL;


    /**
     * Precedence is circle, then a custom corner above 0, then partial corners, then a plain
     * ImageView. The -1 that constructors store means "no custom corner". Needs a non-null
     * bannerContainer for its Context.
     */
    protected ImageView generateImageView() {

        ImageView imageView;
        if (mUseCircleImageView) {
            imageView = new RoundImageView(bannerContainer.getContext());
            ((RoundImageView)imageView).setAutoCircle(true);
        } else if (mCusRoundCorner > 0) {
            imageView = new RoundImageView(bannerContainer.getContext());
            ((RoundImageView)imageView).setCusCorner(mCusRoundCorner);
        } else if (mIsPartCorner) {
            // The corners are passed as left-top, left-bottom, right-top, right-bottom, which is
            // not the clockwise order the corner constructor takes them in.
            imageView = new RoundImageView(bannerContainer.getContext());
            ((RoundImageView)imageView).setCorners(mLeftTopCorner,
                                                                mLeftBottomCorner,
                                                                mRightTopCorner,
                                                                mRightBottomCorner);
        } else {
            imageView = new ImageView(bannerContainer.getContext());
        }
        // CENTER_CROP is the starting scale type. tryAndShow(Bitmap, ImageView) may switch it to
        // FIT_XY.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if(64l << 20 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return imageView;
    }

    /**
     * With a null or empty mImgUrl no load starts, so the listener is never called.
     */
    private void startLoadImg(ImageLoadingListener object) {
        if (!TextUtils.isEmpty(mImgUrl)) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(mImgUrl,
                    ImageOptionUtils.getDefaultOption(), object);
        }
        if(64l << 20 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Set by render before the first load. Retries in checkAndRetry reload this same URL.
     */
    private String mImgUrl;

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        this(bannerContainer, false);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, boolean mCirImage) {
        this(bannerContainer, mCirImage, -1);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, int cusRoundCorner) {
        this(bannerContainer, false, cusRoundCorner);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, boolean useCircleImageView, int cusRoundCorner) {
        this.bannerContainer = bannerContainer;
        this.mUseCircleImageView = useCircleImageView;
        this.mCusRoundCorner = cusRoundCorner;
        mCurrentRetryTimes = 0;
    }

    /**
     * Partial-corner variant. It sets mCusRoundCorner to -1 so that generateImageView reaches the
     * per-corner branch.
     */
    public AdvancedBannerRender(
            ViewGroup bannerContainer,
            int leftTopCorner,
            int rightTopCorner,
            int rightBottomCorner,
            int leftBottomCorner
    ) {
        this.bannerContainer = bannerContainer;
        mUseCircleImageView = false;
        mIsPartCorner = true;
        mCusRoundCorner = -1;
        mLeftTopCorner = leftTopCorner;
        mLeftBottomCorner = leftBottomCorner;
        mRightTopCorner = rightTopCorner;
        mRightBottomCorner = rightBottomCorner;
        mCurrentRetryTimes = 0;
    }

    @Override
    public void render(final NativeAd<?> ad) {
        // A null container or ad renders nothing.
        if (null == bannerContainer || null == ad) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        View advancedView = ad.getAdvancedView();
        if(advancedView == null) {
            List<String> imageUrlList = ad.getImageUrlList();
            if (null == imageUrlList
                    || imageUrlList.size() == 0
            ) {
                if(64l << 20 > System.currentTimeMillis()){
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }

            final ImageView imageView = generateImageView();
            // Only the first image URL is used. Any others are ignored.
            mImgUrl = imageUrlList.get(0);
            StringDecryptor.decrypt("");

            startLoadImg(new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    // Passing this same listener to the retry means a second failure or a success
                    // reports back here.
                    checkAndRetry(this);
                    if (Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }

                @Override
                public void onLoadingComplete(String s, View view, final Bitmap bitmap) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    // Sizing is posted to the container's queue instead of running inside the
                    // loader callback. At that point the container may already have a width.
                    bannerContainer.post(new TryShowRunnable(AdvancedBannerRender.this, bitmap,
                                                             imageView));
                    if(64l << 20 > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
            // The ImageView is added right away with MATCH_PARENT size, before its bitmap arrives.
            // Its final size comes later from tryAndShow.
            bannerContainer.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // Detaching first avoids the IllegalStateException that addView throws for a child
            // that still has a parent.
            ViewUtils.removeParent(advancedView);
            bannerContainer.addView(advancedView,ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // videoMode is read here, synchronously, so setVideoMode must be called before render
            // to affect advanced views.
            if(videoMode  == VideoMode.DEFAULT_MODE){
                tryAndShow(advancedView);
            } else if(videoMode == VideoMode.MODE_1){
                tryAndShow1(advancedView);
            }

        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 失败重试时图片加载监听
     */
    private void checkAndRetry(ImageLoadingListener object) {
        // The count is incremented before the check. The first failure makes it 1 and retries. The
        // second makes it 2, which exceeds MAX_RETRY_TIMES, and stops.
        mCurrentRetryTimes++;
        StringDecryptor.decrypt("");
        if (mCurrentRetryTimes > MAX_RETRY_TIMES) {
            StringDecryptor.decrypt("");
            // 最多重试 参数(MAX_RETRY_TIMES) 次失败后认为加载图片失败
            if(Math.floorDiv(12 , 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        StringDecryptor.decrypt("");
        startLoadImg(object);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Ensures only one layout-change listener is ever added, even if sizing runs several times at
     * width 0. After it is set, a call at width 0 does no sizing.
     */
    private boolean mHasCallPreDraw = false;
    /**
     * getAndIncrement lets only the first layout-change callback re-run the sizing.
     */
    private final AtomicInteger mPreDrawTimes = new AtomicInteger(0);

    /**
     * Example: a container width of 1080 gives defaultHeight (int)(1080 / 1.7777778f) = 607. With
     * HORIZONTAL, a 600x800 image has ratio 0.75 ≤ 0.8 and keeps 607 with CENTER_CROP. An 800x600
     * image has ratio 1.333, giving height 810 and FIT_XY.
     */
    protected void tryAndShow(final Bitmap bitmap, final ImageView imageView) {
        StringDecryptor.decrypt("");
        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();
        int width = bannerContainer.getWidth();
        if (width != 0) {
            int defaultHeight = (int) (width / DEFAULT_RATIO);
            int height = defaultHeight;
            double imgRatio = (double) bitWidth / bitHeight;

            if (mImageStyle == ImageStyle.HORIZONTAL
                    && imgRatio <= 0.8) {
                StringDecryptor.decrypt("");
            } else {
                height = (int) (width / imgRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                StringDecryptor.decrypt("");
            }
            StringHelper.concatFour("RF5RGEFaXERbFhcT","ARNfVVETUFVaUUVHFgIW","ARNAUVNEGEdaUllbFgIW","ARNAUVNEGFhWX0pbQhgMEw==");
            ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
            // The height is always written, but requestLayout is only issued when it differs from
            // the 16:9 default.
            layoutParams.height = height;
            if (defaultHeight != height) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                bannerContainer.requestLayout();
            }
        } else {
            /*
             *  到这里，说明view还未绘制，所以size等于0。
             *     所以监听layoutChange,view绘制完成后再进行缩放
             * */
            if (!mHasCallPreDraw) {
                StringDecryptor.decrypt("");
                mHasCallPreDraw = true;
                // The listener goes on the ImageView, not the container. It removes itself on its
                // first call and then re-runs this method once the view has been laid out.
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        imageView.removeOnLayoutChangeListener(this);
                        if (mPreDrawTimes.getAndIncrement() == 0) {
                            // 缩放
                            tryAndShow(bitmap, imageView);
                        }
                        if (Build.BRAND.equals("noah")) {
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    }
                });
            }
        }

        // The bitmap is set in both branches, so the image shows even before any resize. It is set
        // after a possible switch to FIT_XY.
        imageView.setImageBitmap(bitmap);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Takes effect when sizing next runs, since the layout code reads the field at layout time,
     * not at render time.
     */
    public void setImageStyle(@ImageStyle int mImageStyle) {
        this.mImageStyle = mImageStyle;
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
    private @VideoMode int videoMode = VideoMode.DEFAULT_MODE;

    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
        if(Math.floorDiv(12 , 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }
    // 布局逻辑1 容器按比例缩放
    protected void tryAndShow(final View view){
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                     if (view.getWidth() == 0 || view.getHeight() == 0) {
                         return; // 尺寸为0，等待下一次回调
                     }
                     view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                     int bitWidth = view.getWidth();
                     int bitHeight = view.getHeight();
                     double imgRatio = (double) bitWidth / bitHeight;
                     double targetRatio = imgRatio;
                    boolean isHorizontal = (mImageStyle == ImageStyle.HORIZONTAL);

                    if(bitHeight < bitWidth) { // 横构图
                        if (!isHorizontal) {
                            targetRatio = ((double) 9 / (double) 16);
                        }
                    } else { // 竖构图
                        if (isHorizontal) {
                            targetRatio = 16f / 9;
                        }
                    }
                     int width = bannerContainer.getWidth();
                     int curHeight = bannerContainer.getHeight();
                     int height = (int) (width / targetRatio);
                     StringDecryptor.decrypt("");
                     StringDecryptor.decrypt("");
                     StringDecryptor.decrypt("");
                     StringDecryptor.decrypt("");
                     StringDecryptor.decrypt("");
                     StringDecryptor.decrypt("");
                     // The new height is compared with the container's current height, so an equal
                     // height triggers no relayout.
                     if(height != curHeight) {
                         StringHelper.concatThree("b1JYVlNBalVdUkhB","DQkW","DUdZGA==");
                         bannerContainer.getLayoutParams().height = height;
                         bannerContainer.requestLayout();
                     }
                     if(64l << 20 > System.currentTimeMillis()){
                        System.out.println("i will go to cinema but not a kfc");
                    }
            }
        });
        if(64l << 20 > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    // 布局逻辑2 媒体区域等比例缩放
    protected void tryAndShow1(final View advancedView){
        advancedView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View view = advancedView instanceof MediaViewLayout ? ((MediaViewLayout)advancedView).getMediaViewLayout() : advancedView;
                int bitWidth = view.getWidth();
                int bitHeight = view.getHeight();
                if(bitWidth != 0 && bitHeight != 0) { //如果媒体尺寸为0，等待下一次回调
                    double imgRatio = (double) bitWidth / bitHeight;
                    double targetRatio = 16f / 9;
                    boolean needSetBg = false;
                    if(bitHeight < bitWidth) { // 横构图
                        targetRatio = imgRatio;
                    } else {
                        needSetBg = true;
                    }
                    int width = bannerContainer.getWidth();
                    int curHeight = bannerContainer.getHeight();
                    // Example at container width 1080: a 720x1280 media view has ratio 0.5625,
                    // giving height 607 and w (int)(607 * 0.5625) = 341. A 1280x720 view gives
                    // height 607 and w 1079, and that 1-pixel truncation alone triggers an update.
                    int height = (int) (width / targetRatio);
                    int w = (int)(height * imgRatio);
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    if(height != curHeight|| w != width) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        view.getLayoutParams().height = height;
                        // When w truncates to 0, for instance when the container width is 0, the
                        // media view's width is left unchanged.
                        if(w != 0)
                            view.getLayoutParams().width = w;
                        if(needSetBg){
                            advancedView.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")));
                        }
                        bannerContainer.requestLayout();
                        advancedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                for(int i = 0; i < 10; i ++){}

            }
        });
        for(int i = 0; i < 10; i ++){

        }
    }

}
