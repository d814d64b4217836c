/*
 * Base for source-specific native ad wrappers. It holds the SDK ad object, an optional listener
 * and a renderer, and declares the getters that subclasses fill from their SDK. The single-view
 * registerView calls doRegister at once and posts a RegisterViewRunnable 200 ms later. The list
 * registerView clears pending posts and runs its doRegister only on its first call per instance.
 * notifyAdShow, notifyAdShowFailed and notifyAdClick each run a runnable on the UI thread so
 * listener callbacks arrive there. toJSONData packs the text and image getters into a JSONObject.
 */
package com.xm.ark.adcore.ad.data.result;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NativeAd<T> {
    /**
     * Set by the first list registerView and never cleared here, so later list registrations on
     * the same instance are ignored.
     */
    private boolean hasCallRegisterNew;
    protected T mNativeAdObj;
    /**
     * Cache that subclasses may fill lazily; it stays null until they do.
     */
    protected List<String> mImageUrlList;
    protected INativeAdRender render;

    /**
     * Bound to the main looper in the constructor, so delayed posts run on the UI thread whichever
     * thread built the ad.
     */
    protected Handler handler;

    /**
     * Computed once, when the class loads, and shared by all subclasses as the fallback button
     * text.
     */
    protected static final String DEFAULT_BTN_TEXT = StringDecryptor.decrypt("");

    protected IAdListener mAdListener;

    public NativeAd(T nativeAdObj, @Nullable IAdListener adListener) {
        mNativeAdObj = nativeAdObj;
        setAdListener(adListener);
        handler = new Handler(Looper.getMainLooper());
        hasCallRegisterNew = false;
    }

    @Nullable
    public IAdListener getAdListener() {
        return mAdListener;
    }

    /**
     * Resource id under which a view can be tagged with its renderer; subclasses may override it.
     */
    protected int getRenderTagKey() {
        return R.id.tag_native_render;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrlList();

    public abstract String getSource();

    public abstract String getSourceType();

    @DrawableRes
    public abstract int getAdTag();

    public abstract String getBtnText();

    public abstract boolean isIsApp();

    /**
     * 获取可能存在的视频view
     */
    public abstract View getAdvancedView();



    protected ViewGroup getAdTagVG(ViewGroup rootView) {
        return null;
    }

    public String getAdDiscountTag() {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    public String getDownloadUrl() {
        return null;
    }

    public String getAdTagUrl() {
        return null;
    }

    /**
     * 用于做点击、曝光等回调
     */
    protected void doRegister(@NonNull ViewGroup viewGroup, @NonNull View view){

    }

    /**
     * 用于做点击、曝光等回调
     */
    protected void doRegister(@NonNull ViewGroup viewGroup, @NonNull List<View> views) {

    }

    /**
     * 注册相关View 用于做点击、曝光等回调
     *
     * @param rootView     整个布局的根View
     * @param clickViewChildView 点击view
     */
    public void registerView(@NonNull ViewGroup rootView, @NonNull View clickViewChildView) {
        doRegister(rootView,clickViewChildView);
        // If the list registerView runs within these 200 ms, its removeCallbacksAndMessages
        // cancels this pending runnable.
        handler.postDelayed(new RegisterViewRunnable(this, clickViewChildView, rootView), 200);

    }

    /**
     * 注册相关View 用于做点击、曝光等回调
     *
     * @param rootView    整个布局的根View
     * @param clickViews 点击view
     */
    public void registerView(@NonNull ViewGroup rootView, @NonNull List<View> clickViews) {
        // Passing null removes every pending callback and message on this handler, including a
        // delayed RegisterViewRunnable.
        handler.removeCallbacksAndMessages(null);
        if (!hasCallRegisterNew) {
            hasCallRegisterNew = true;
            doRegister(rootView,clickViews);
        }else{
            StringDecryptor.decrypt("");
        }
    }

    public abstract void unRegisterView();

    public void notifyAdShow() {
        // The listener is read when the runnable runs, not when it is posted, so a listener set in
        // between still gets the call.
        ThreadUtils.runInUIThread(new ShowNotifier(this), false);
    }

    public void notifyAdShowFailed(ErrorInfo errorInfo) {
        ThreadUtils.runInUIThread(new ShowFailedRunnable(this, errorInfo), false);
    }

    public void notifyAdClick() {
        ThreadUtils.runInUIThread(new ClickRunnable(this), false);
    }

    /**
     * set listener
     */
    public void setAdListener(IAdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * 设置自定义Render
     */
    public void setRender(INativeAdRender render) {
        this.render = render;
    }

    /**
     * 将广告信息数据转为json
     */
    public JSONObject toJSONData() {
        // A JSONException is swallowed, so fields put before the failure stay in the returned
        // object. With org.json, putting a null value removes the key, so null getters leave their
        // key out.
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecryptor.decrypt(""), getTitle());
            object.put(StringDecryptor.decrypt(""), getDescription());
            object.put(StringDecryptor.decrypt(""), getIconUrl());
            object.put(StringDecryptor.decrypt(""), getImageUrlList());
            object.put(StringDecryptor.decrypt(""), getBtnText());
        } catch (JSONException ignored) {
        }
        return object;
    }

}
