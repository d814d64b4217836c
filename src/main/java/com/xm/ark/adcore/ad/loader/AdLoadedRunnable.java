/*
 * Runs after a loader in a stratified group finishes loading: when the group has an AdWorker, it
 * appends five debug entries (the loader's source type, the group type, the loader weight, the
 * worker's cache mode and the position id), then calls onAdLoaded on the group's listener if one
 * is set.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 广告加载成功后的回调
 * 1.记录调试信息
 * 2.回调onAdLoaded
 */
public final class AdLoadedRunnable implements Runnable {
    public final BaseStratifyGroup group;
    public final AdLoader loader;

    public AdLoadedRunnable(BaseStratifyGroup group, AdLoader loader) {
        this.group = group;
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdLoaderStratifyGroup group = this.group;
        AdLoader loader = this.loader;

        // 记录当前广告源的调试信息
        AdWorker adWorker = group.adWorker;
        if (adWorker != null) {
            adWorker.appendDebugMessage(StringDecryptor.decrypt("") + loader.getSource().getSourceType());
            group.adWorker.appendDebugMessage(StringDecryptor.decrypt("") + group.type);
            group.adWorker.appendDebugMessage(StringDecryptor.decrypt("") + loader.getWeightL());
            group.adWorker.appendDebugMessage(StringDecryptor.decrypt("") + group.adWorker.isCacheMode());
            group.adWorker.appendDebugMessage(StringDecryptor.decrypt("") + loader.getPositionId());
        }

        // 当前广告源 加载成功回调
        StringDecryptor.decrypt("");
        // The listener is checked separately from the worker, so a group without an AdWorker still
        // reports the load.
        IAdListener listener = group.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }

    }
}
