package com.xm.ark.support.functions.sign_fuli.fragment;

import com.xm.ark.adcore.web.SceneWebFragment;

/**
 * The sign-in welfare page inside SceneSdkSignFuliActivity: the SDK's web page fragment with the page's own settings.
 */
public class SceneSdkSignFragment extends SceneWebFragment {
    private boolean isHideStatusBar;
    private String startFrom;

    public static SceneSdkSignFragment newInstance() {
        return new SceneSdkSignFragment();
    }

    public void setIsHideStatusBar(boolean isHideStatusBar) {
        this.isHideStatusBar = isHideStatusBar;
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }
}
