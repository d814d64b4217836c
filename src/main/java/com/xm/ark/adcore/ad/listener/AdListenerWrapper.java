package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.Placeholder;

import java.util.ArrayList;
import java.util.List;

/**
 * 把广告回调转发给业务回调以及额外注册的回调
 */
public class AdListenerWrapper implements IAdListener2 {

    private IAdListener listener;
    private final List<IAdListener> listeners;

    public AdListenerWrapper(IAdListener listener, List<IAdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    /**
     * 替换（或以 null 清除）业务回调
     */
    public void setListener(IAdListener listener) {
        this.listener = listener;
    }

    private List<IAdListener> targets() {
        List<IAdListener> all = new ArrayList<>();
        if (listener != null) {
            all.add(listener);
        }
        if (listeners != null) {
            all.addAll(listeners);
        }
        return all;
    }

    @Override
    public void onAdLoaded() {
        for (IAdListener l : targets()) {
            l.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed(String msg) {
        for (IAdListener l : targets()) {
            l.onAdFailed(msg);
        }
    }

    @Override
    public void onAdClicked() {
        for (IAdListener l : targets()) {
            l.onAdClicked();
        }
    }

    @Override
    public void onAdShowed() {
        for (IAdListener l : targets()) {
            l.onAdShowed();
        }
    }

    @Override
    public void onAdShowFailed() {
        for (IAdListener l : targets()) {
            l.onAdShowFailed();
        }
    }

    @Override
    public void onAdClosed() {
        for (IAdListener l : targets()) {
            l.onAdClosed();
        }
    }

    @Override
    public void onRewardFinish() {
        for (IAdListener l : targets()) {
            l.onRewardFinish();
        }
    }

    @Override
    public void onSkippedVideo() {
        for (IAdListener l : targets()) {
            l.onSkippedVideo();
        }
    }

    @Override
    public void onStimulateSuccess() {
        for (IAdListener l : targets()) {
            l.onStimulateSuccess();
        }
    }

    @Override
    public void onVideoFinish() {
        for (IAdListener l : targets()) {
            l.onVideoFinish();
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        for (IAdListener l : targets()) {
            if (l instanceof IAdListener2) {
                ((IAdListener2) l).onAdShowFailed(errorInfo);
            }
        }
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        for (IAdListener l : targets()) {
            if (l instanceof IAdListener2) {
                ((IAdListener2) l).onStimulateFail(errorInfo);
            }
        }
    }

    @Override
    public void onAdExtraReward(Placeholder nativeAd) {
        for (IAdListener l : targets()) {
            if (l instanceof IAdListener2) {
                ((IAdListener2) l).onAdExtraReward(nativeAd);
            }
        }
    }
}
