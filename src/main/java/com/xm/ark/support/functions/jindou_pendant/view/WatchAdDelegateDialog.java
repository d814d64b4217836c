package com.xm.ark.support.functions.jindou_pendant.view;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.xm.ark.common.CustomDialog;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

/**
 * The transition shown while a reward video loads after a winning dialog: the coins the video gives and a tip.
 */
public class WatchAdDelegateDialog extends CustomDialog {

    public WatchAdDelegateDialog(Context context) {
        super((Activity) context, R.layout.scenesdk_watch_ad_delegate_dialog);
        setCancelable(false);
    }

    public void show(VideoAdTransitionBean bean) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        show();
        if (bean != null && bean.isShowDialogContent()) {
            ((TextView) findViewById(R.id.watch_ad_coin)).setText("+" + bean.getCoin());
            ((TextView) findViewById(R.id.watch_ad_tips)).setText(bean.getTips());
        }
    }
}
