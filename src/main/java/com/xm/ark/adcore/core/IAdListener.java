package com.xm.ark.adcore.core;

/**
 * 广告回调
 */
public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    /** 激励视频播放完毕 */
    default void onRewardFinish() {
    }

    void onSkippedVideo();

    /** 激励视频奖励校验成功 */
    default void onStimulateSuccess() {
    }

    void onVideoFinish();
}
