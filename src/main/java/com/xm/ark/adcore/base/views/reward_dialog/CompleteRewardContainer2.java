/*
 * Second layout for a completed daily reward. bindData shows the module title and either formatted
 * coin and award lines or two custom text lines from the bean, then loads a quit banner image.
 * Close dismisses the dialog. A click on the recommendation image reports the recommend protocol,
 * dismisses the dialog and reports an event that includes the banner image name. The listener is
 * cast to DayRewardDialog in every handler.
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

public class CompleteRewardContainer2 extends BaseRewardContainer implements View.OnClickListener {

    private final TextView titleText, myCoinText, todayRewardText;
    private AdModuleExcitationBean excitationBean;
    private final ImageView recImage;

    public CompleteRewardContainer2(Context context, ViewGroup parent, RewardDialogListener listener) {
        // null is passed as the parent, so the root view is inflated without parent layout
        // parameters.
        super(context, null, listener);

        titleText = findView(R.id.title);
        myCoinText = findView(R.id.my_coin);
        todayRewardText = findView(R.id.today_reward);
        findView(R.id.close_btn).setOnClickListener(this);
        recImage = findView(R.id.rec_img);
        // Both the close button and the recommendation image must exist in the layout, because
        // their lookups are used without a null check.
        recImage.setOnClickListener(this);
    }

    @Override
    int getLayoutId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return R.layout.scenesdk_day_reward_complete_layout_2;
    }

    @Override
    public void bindData(AdModuleExcitationBean bean) {
        if (bean == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        excitationBean = bean;
        titleText.setText(String.format(StringDecryptor.decrypt(""), bean.getModuleName()));
        if (TextUtils.isEmpty(excitationBean.getTextLine1())) {
            myCoinText.setText(String.format(StringDecryptor.decrypt(""), RewardUnitHelper.getRewardUnit2(), bean.getUserCoin()));
            todayRewardText.setText(String.format(StringDecryptor.decrypt(""), bean.getTotalAward(), RewardUnitHelper.getRewardUnit2()));
        } else {
            myCoinText.setText(excitationBean.getTextLine1());
            myCoinText.setTextColor(0xFFFFFFFF);
            if (!TextUtils.isEmpty(excitationBean.getTextLine2())) {
                todayRewardText.setText(excitationBean.getTextLine2());
            }
            // Both custom lines are cleared on the bean, so binding the same bean again shows the
            // formatted coin and award lines.
            excitationBean.setTextLine1("");
            excitationBean.setTextLine2("");
        }

        // When the URL is empty, no image is loaded and recImage keeps whatever it showed before.
        if (!TextUtils.isEmpty(bean.getQuitBannerImgUrl())) {
            ImageLoader.getInstance().displayImage(bean.getQuitBannerImgUrl(), recImage, ImageOptionUtils.getDefaultOption());
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_btn) {
            if (this.listener != null) {
                ((DayRewardDialog) this.listener).dismissDialog();
            }
        } else if (id == R.id.rec_img) {
            Context context = v.getContext();
            // Passed as the click's block name in the report below.
            String blockName = StringDecryptor.decrypt("");

            if (listener != null) {
                if (excitationBean != null && !TextUtils.isEmpty(excitationBean.getRecommendProtocol())) {
                    ((DayRewardDialog) listener).reportExtraData(excitationBean.getRecommendProtocol());
                }
                ((DayRewardDialog) listener).dismissDialog();

                // With no bound bean, the dialog is dismissed but no event is reported.
                if (excitationBean != null) {
                    HashMap params = new HashMap<>();

                    params.put(StringDecryptor.decrypt(""), excitationBean.getModuleName());

                    String name = StringHelper.putDecodedAndReturn("yISE3Zi/3rij", params, StringDecryptor.decrypt(""), "SVpXVFlUZ0RaW0RdUQ==");
                    params.put(name, StringDecryptor.decrypt(((DayRewardDialog) listener).getAllowBack() ? "" : ""));
                    params.put(StringDecryptor.decrypt(""), blockName);

                    params.put(StringDecryptor.decrypt(""), excitationBean.getRecommendModuleName());
                    // Adds the quit banner image name, which the first completed-reward panel does
                    // not report.
                    params.put(StringDecryptor.decrypt(""), excitationBean.getQuitBannerImgName());
                    StatisticsReporter.getInstance(context).reportMapEvent(StringDecryptor.decrypt(""), params);
                }
            }
            int i = 0;
            for (; i < 10; i++) {

            }
        }
        // Every click is forwarded to SensorsDataAutoTrackHelper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
