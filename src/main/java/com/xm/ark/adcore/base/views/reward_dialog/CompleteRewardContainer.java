/*
 * Panel for a completed daily reward. bindData keeps the bean and fills in the total award, the
 * user's coins, a banner image and the title. Each click handler casts the listener to
 * DayRewardDialog. Continue dismisses the dialog and reports an event. Earn-more and the banner go
 * through handleAction, which reports the recommend protocol, dismisses the dialog, finishes the
 * activity and reports an event. Close only dismisses. Any click is also passed to
 * SensorsDataAutoTrackHelper.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.DayRewardDialog;
import com.xm.ark.adcore.utils.common.RewardUnitHelper;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.statistics.StatisticsReporter;

import java.util.HashMap;

import unnamed.StringHelper;

public class CompleteRewardContainer extends BaseRewardContainer implements View.OnClickListener {

    private final TextView totalAwardCoinText;
    private final TextView totalCoinText;
    private final ImageView banner;
    private final TextView title;

    /**
     * Set by bindData and read by the click handlers; it stays null until bindData gets a non-null
     * bean.
     */
    private AdModuleExcitationBean excitationBean;

    public CompleteRewardContainer(Context context, ViewGroup parent, RewardDialogListener listener) {
        // Passes null rather than parent, so the root view is inflated with no parent layout
        // parameters.
        super(context, null, listener);
        totalAwardCoinText = findView(R.id.total_award_coin_tv);
        totalCoinText = findView(R.id.total_coin_tv);
        banner = findView(R.id.banner);
        banner.setOnClickListener(this);
        // These three lookups are dereferenced directly, so the layout must contain each id or the
        // constructor throws NullPointerException.
        findView(R.id.continue_btn).setOnClickListener(this);
        findView(R.id.earn_more_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
        title = findView(R.id.title);
    }

    @Override
    int getLayoutId() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return R.layout.scenesdk_day_reward_complete_layout;
    }

    @Override
    public void bindData(AdModuleExcitationBean bean) {
        // A null bean leaves the views and the stored bean unchanged.
        if (bean == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        excitationBean = bean;
        if (totalAwardCoinText != null) {
            // The format string takes the total award first and then the reward unit; the coin
            // line below takes them in the opposite order, unit then user coin.
            totalAwardCoinText.setText(String.format(StringDecryptor.decrypt(""), bean.getTotalAward(), RewardUnitHelper.getRewardUnit2()));
        }

        if (banner != null) {
            // Loads the banner image from the bean's URL with the default image options.
            ImageLoader.getInstance().displayImage(bean.getRecommendModuleBanner(), banner, ImageOptionUtils.getDefaultOption());
        }

        if (totalCoinText != null) {
            totalCoinText.setText(String.format(StringDecryptor.decrypt(""), RewardUnitHelper.getRewardUnit2(), bean.getUserCoin()));
        }

        // Unlike the other views, title is not null-checked, so the layout must contain
        // R.id.title.
        title.setText(String.format(StringDecryptor.decrypt(""), excitationBean != null ? excitationBean.getModuleName() : ""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Shared by earn-more and banner clicks; text identifies which one was clicked in the report.
     * Nothing happens when there is no listener.
     */
    private void handleAction(Context context, String text) {
        if (listener != null) {
            // The recommend protocol is reported before the dialog is dismissed, and only when it
            // is non-empty.
            if (excitationBean != null && !TextUtils.isEmpty(excitationBean.getRecommendProtocol())) {
                ((DayRewardDialog) listener).reportExtraData(excitationBean.getRecommendProtocol());
            }
            ((DayRewardDialog) listener).dismissDialog();
            ((DayRewardDialog) listener).finishActivity();

            // With no bound bean, the dialog still closes, but no event is sent.
            if (excitationBean != null) {
                HashMap params = new HashMap<>();

                params.put(StringDecryptor.decrypt(""), excitationBean.getModuleName());

                // StringHelper.putDecodedAndReturn receives params and returns the key used on the
                // next line.
                String name = StringHelper.putDecodedAndReturn("yISE3Zi/3rij", params, StringDecryptor.decrypt(""), "SVpXVFlUZ0RaW0RdUQ==");
                // The value put under that key depends on whether the dialog allows going back.
                params.put(name,StringDecryptor.decrypt(((DayRewardDialog) listener).getAllowBack() ? "" : ""));
                params.put(StringDecryptor.decrypt(""), text);

                params.put(StringDecryptor.decrypt(""), excitationBean.getRecommendModuleName());
                StatisticsReporter.getInstance(context).reportMapEvent(StringDecryptor.decrypt(""), params);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id.
        int id = v.getId();
        if(id == R.id.continue_btn) {
            // Continue dismisses the dialog but, unlike handleAction, does not finish the activity
            // or report the recommend protocol.
            if (this.listener != null) {
                ((DayRewardDialog) this.listener).dismissDialog();
                if (excitationBean != null) {
                    HashMap params = new HashMap<>();

                    params.put(StringDecryptor.decrypt(""), excitationBean.getModuleName());

                    String name = StringHelper.putDecodedAndReturn("yISE3Zi/3rij", params, StringDecryptor.decrypt(""), "SVpXVFlUZ0RaW0RdUQ==");
                    // The key is built through StringHelper from one of two arguments, chosen by
                    // getAllowBack.
                    params.put(StringHelper.putDecodedAndReturn(((DayRewardDialog) listener).getAllowBack() ? "xbSc3byb3YyK06qJ" : "yrGP3bGI3YyK06qJ", params, name, "SVpXVFlUZ1NfXw=="),
                            StringDecryptor.decrypt(""));
                    StatisticsReporter.getInstance(v.getContext()).reportMapEvent(StringDecryptor.decrypt(""), params);
                }
            }
        } else if (id == R.id.earn_more_btn) {
            handleAction(v.getContext(), StringDecryptor.decrypt(""));
        } else if (id == R.id.banner) {
            handleAction(v.getContext(), StringDecryptor.decrypt(""));
        } else if (id == R.id.close_btn) {
            if (this.listener != null) {
                ((DayRewardDialog) this.listener).dismissDialog();
            }
        }
        // Runs after every branch, including clicks whose id matches none of them.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
