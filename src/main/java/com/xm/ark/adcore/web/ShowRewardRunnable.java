/*
 * Runnable that shows a reward view for the given AdModuleExcitationBean on the interface's web
 * view container.
 */
package com.xm.ark.adcore.web;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

public final class ShowRewardRunnable implements Runnable {
    public final AdModuleExcitationBean bean;
    public final SceneSdkBaseWebInterface webInterface;

    public ShowRewardRunnable(SceneSdkBaseWebInterface sceneSdkBaseWebInterface, AdModuleExcitationBean adModuleExcitationBean) {
        this.webInterface = sceneSdkBaseWebInterface;
        this.bean = adModuleExcitationBean;
    }

    @Override
    public final void run() {
        // The container is looked up when the runnable runs and skipped if null; the bean is
        // passed on unchanged, and the container decides how to show it.
        IBaseWebViewContainer container = this.webInterface.getContainer();
        if (container != null) {
            container.showRewardView(this.bean);
        }
        for (int i = 0; i < 10; i++) {}
    }
}
