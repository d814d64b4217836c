/*
 * Shows a full-screen dialog summarizing a daily reward's progress from the bean passed to
 * showExitTip, with give-up, continue and close buttons. onCreate fills a title, play count, total
 * reward, progress bar and remaining count from that bean. Give-up finishes the host activity.
 * Every button press dismisses the dialog, reports an exit event with a type through
 * StatisticsReporter when a bean is set, and records the click for analytics.
 */
package com.xm.ark.adcore.base.views;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.adcore.utils.common.RewardUnitHelper;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.common.CustomDialog;
import com.xm.ark.statistics.StatisticsReporter;
import com.xm.ark.utils.StatusBarUtil;

import java.util.HashMap;

public class DayRewardExitTipDialog extends CustomDialog implements View.OnClickListener {

    private AdModuleExcitationBean bean;

    /**
     * Host activity passed to the constructor; finished only on give-up.
     */
    private Activity activity;

    public DayRewardExitTipDialog(Activity activity) {
        super(activity, R.layout.scenesdk_day_reward_exit_tip_dialog);
        this.activity = activity;
    }

    private void reportExit(String type) {
        // Nothing is reported without a bean. The completed count is total minus usable awards,
        // e.g. 10 total and 3 usable reports 7.
        if (bean != null) {
            HashMap<String, Object> extraMap = new HashMap<>();
            extraMap.put(StringDecryptor.decrypt(""), bean.getModuleName());
            extraMap.put(StringDecryptor.decrypt(""), type);
            extraMap.put(StringDecryptor.decrypt(""), bean.getTotalAwardCount() - bean.getUsableAwardCount());
            StatisticsReporter.getInstance(getContext()).reportMapEvent(StringDecryptor.decrypt(""), extraMap);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Match-parent width and height make the window fill the screen; the attributes are set
        // back after StatusBarUtil.translateDialog runs.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        StatusBarUtil.translateDialog(window);
        window.setAttributes(params);

        TextView title = findViewById(R.id.title);
        TextView playTimeTv = findViewById(R.id.play_time_tv);
        TextView totalReward = findViewById(R.id.total_reward);
        DayRewardProgressBar progressBar = findViewById(R.id.progress_bar);
        TextView residueTv = findViewById(R.id.remaing_time_tv);
        findViewById(R.id.give_up_btn).setOnClickListener(this);
        findViewById(R.id.continue_play_btn).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);
        // Without a bean, the texts keep their layout defaults and the progress bar is not
        // updated.
        if (bean != null) {
            title.setText(String.format(StringDecryptor.decrypt("") , bean.getModuleName()));
            // The format receives the action, the total award count and the reward unit, in that
            // order.
            playTimeTv.setText(String.format(StringDecryptor.decrypt("") , bean.getModuleAction() , bean.getTotalAwardCount() , RewardUnitHelper.getRewardUnit2()));
            totalReward.setText(String.valueOf(bean.getTotalAward()));
            // Total award first, then today's award.
            progressBar.updateProgress(bean.getTotalAward() , bean.getTodayAward());
            residueTv.setText(String.format(StringDecryptor.decrypt("") , bean.getUsableAwardCount()));
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void showExitTip(AdModuleExcitationBean bean) {
        // onCreate reads the bean on first display and runs only once per dialog, so a later call
        // with a new bean does not refresh the texts.
        this.bean = bean;
        super.show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Give-up dismisses, finishes the activity, then reports. Continue and close share one
        // other report type. Any other id only gets click tracking.
        if (id == R.id.give_up_btn) {
            dismiss();
            if (activity != null) {
                activity.finish();
            }
            reportExit(StringDecryptor.decrypt(""));
        } else if (id == R.id.continue_play_btn || id == R.id.close_btn) {
            dismiss();
            reportExit(StringDecryptor.decrypt(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
