/*
 * Panel shown while the daily reward is not yet complete. bindData fills in the play count and
 * award text, the remaining count, the user's coins, a progress bar of today's award against the
 * total, and the title. Continue-play dismisses the dialog and reports an event; close only
 * dismisses.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.DayRewardDialog;
import com.xm.ark.adcore.base.views.DayRewardProgressBar;
import com.xm.ark.adcore.utils.common.RewardUnitHelper;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.statistics.StatisticsReporter;

import java.util.HashMap;
import java.util.Locale;

import unnamed.StringHelper;

public class NoCompleteRewardContainer extends BaseRewardContainer implements View.OnClickListener {

    private final TextView remainingTimeText;
    private final TextView totalCoinText;
    private final TextView playTimeText;
    private final TextView titleText;
    private final DayRewardProgressBar progressBar;

    private AdModuleExcitationBean excitationBean;


    /**
     * The constructor dereferences both button lookups directly, so the layout must contain both
     * ids.
     */
    public NoCompleteRewardContainer(Context context, ViewGroup parent, RewardDialogListener listener) {
        super(context, null, listener);

        playTimeText = findView(R.id.play_time_tv);
        progressBar = findView(R.id.reward_progress);
        remainingTimeText = findView(R.id.remaing_time_tv);
        totalCoinText = findView(R.id.total_coin_tv);
        titleText = findView(R.id.title);
        findView(R.id.continue_play_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return R.layout.scenesdk_day_reward_no_complete_layout;
    }

    @Override
    public void bindData(AdModuleExcitationBean bean) {
        // The bean is stored before the null check, so a null bean clears the stored one and the
        // next continue-play click sends no event.
        excitationBean = bean;
        if (bean == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        if (playTimeText != null) {
            // Html.fromHtml renders markup in the formatted string, and Locale.CHINESE fixes how
            // the numbers are formatted.
            playTimeText.setText(Html.fromHtml(String.format(Locale.CHINESE, StringDecryptor.decrypt(""), bean.getModuleAction(), bean.getTotalAwardCount(), bean.getTotalAward(), RewardUnitHelper.getRewardUnit2())));
        }

        if (remainingTimeText != null) {
            remainingTimeText.setText(Html.fromHtml(String.format(Locale.CHINESE, StringDecryptor.decrypt(""), bean.getUsableAwardCount())));
        }

        if (totalCoinText != null) {
            totalCoinText.setText(String.format(StringDecryptor.decrypt(""), RewardUnitHelper.getRewardUnit2(), bean.getUserCoin()));
        }

        if (progressBar != null) {
            // Passes the total award and today's award to the progress bar, in that order.
            progressBar.setProgress(bean.getTotalAward(), bean.getTodayAward());
        }
        // titleText is not null-checked, so the layout must contain R.id.title.
        titleText.setText(String.format(StringDecryptor.decrypt(""), excitationBean.getModuleName()));

        for (int i = 0; i < 10; i++) {

        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.continue_play_btn) {
            if (this.listener != null) {
                ((DayRewardDialog) this.listener).dismissDialog();
            }
            // The event is reported whenever a bean is bound, even when there is no listener to
            // dismiss the dialog.
            if (excitationBean != null) {
                HashMap params = new HashMap<>();

                params.put(StringDecryptor.decrypt(""), excitationBean.getModuleName());

                String name = StringHelper.putDecodedAndReturn("y6+c3Zi/3rij", params, StringDecryptor.decrypt(""), "SVpXVFlUZ0RaW0RdUQ==");
                params.put(StringHelper.putDecodedAndReturn("yrGP3bGI3YyK06qJ", params, name, "SVpXVFlUZ1NfXw=="),
                        StringDecryptor.decrypt(""));
                StatisticsReporter.getInstance(v.getContext()).reportMapEvent(StringDecryptor.decrypt(""), params);
            }
        } else if (id == R.id.close_btn) {
            if (this.listener != null) {
                ((DayRewardDialog) this.listener).dismissDialog();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
