/*
 * Updates CommonWebViewActivity as its page loads. Every progress report moves the progress bar.
 * The first report of 100 settles the page into either a shown WebView with the right bars or the
 * error view. webLoadFinished keeps that settling to once while it stays set, and webPageFailed
 * carries an offline result from earlier reports into it. The activity's timeout runnable is
 * removed on either outcome. Page titles go to the title view and action bar only when the
 * activity has no title text of its own.
 */
package com.xm.ark.adcore.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.base.utils.device.Machine;

/**
 * 浏览器ChromeClient
 */
class CommonWebViewActivityChromeClient extends FileChooserChromeClient {

    /**
     * webview宿主
     */
    final CommonWebViewActivity activity;

    CommonWebViewActivityChromeClient(CommonWebViewActivity activity, final FileChooserChromeClient.FileChooserListener listener) {
        super(listener);
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        //更新进度条
        CommonWebViewActivity.updateProgress(activity, newProgress);

        //如果webpage已置为已加载，则不做后续逻辑
        if (!activity.webLoadFinished && newProgress >= 100) {
            // Set before anything else. Later reports of 100 then fall to the else-if below, where
            // an offline check can still set webPageFailed.
            activity.webLoadFinished = true;
            if (!activity.webPageFailed) {
                activity.pageLoaded = true;

                //停止页面加载提示
                activity.hideLoadingPage();
                activity.showWebView();

                // Full screen hides both bars and the fade status view, whatever showTitleBar and
                // loadingOnly say.
                if (activity.fullScreen) {
                    activity.hideActionBar();
                    activity.hideWebGuideBar();
                    activity.findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
                } else {
                    // loadingOnly overrides showTitleBar. With both true, the action bar is hidden
                    // and the guide bar shown. With loadingOnly false, the guide bar is hidden and
                    // showTitleBar alone decides the action bar.
                    if (activity.showTitleBar && !activity.loadingOnly) {
                        activity.showActionBar();
                    } else {
                        activity.hideActionBar();
                    }
                    if (activity.loadingOnly) {
                        activity.showWebGuideBar();
                    } else {
                        activity.hideWebGuideBar();
                    }
                }
                activity.updateBackButton();
            } else {
                // 加载失败，显示错误页
                CommonWebViewActivity.showErrorView(activity);
                activity.hideLoadingPage();
                activity.hideLoadingDialog();
                CommonWebViewActivity.hideWebView(activity);
                // Cleared so that one failed load does not mark the next one as failed.
                activity.webPageFailed = false;
            }

            if (activity.mainHandler != null && activity.timeoutRunnable != null) {
                activity.mainHandler.removeCallbacks(activity.timeoutRunnable);
            }
        } else if (!Machine.isNetworkOK(activity.getApplicationContext())) {
            // Being offline while loading records a failure, so the completion branch shows the
            // error view instead of the page.
            activity.webPageFailed = true;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A non-empty titleText keeps its fixed title. Otherwise the page title is shown, with
        // null turned into an empty string.
        if(TextUtils.isEmpty(activity.titleText)){
            activity.titleView.setText(title != null ? title : "");
            activity.actionBar.setTitle(title != null ? title : "");
        }
    }
}
