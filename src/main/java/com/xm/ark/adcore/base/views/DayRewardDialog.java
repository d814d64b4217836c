/*
 * A full-screen, non-cancelable dialog for a daily reward. showReward stores the reward bean and a
 * back-allowed flag and then shows the dialog. onCreate picks a content container from that bean,
 * sets its root view as content and binds the bean to it. Each container is given this dialog as
 * its RewardDialogListener, so it can dismiss the dialog, finish the host activity, read the back
 * flag or open the launch page with extra data. onCreate runs once per dialog, so a later
 * showReward on the same instance updates the fields but not the built container.
 */
package com.xm.ark.adcore.base.views;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.base.views.reward_dialog.BaseRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer2;
import com.xm.ark.adcore.base.views.reward_dialog.NoCompleteRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.RewardDialogListener;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.common.CustomDialog;
import com.xm.ark.utils.StatusBarUtil;

import org.json.JSONObject;

public class DayRewardDialog extends CustomDialog implements RewardDialogListener {

    private AdModuleExcitationBean bean;
    private boolean allowBack;

    public DayRewardDialog(Context context) {
        super(context);
        // The back key and outside taps cannot cancel the dialog; whether back is allowed is left
        // to the containers through getAllowBack.
        setCancelable(false);
    }

    /**
     * With no bean, or with usable awards left, the not-complete container is used. Otherwise
     * bouncedStyle 1 picks CompleteRewardContainer2 and any other style picks
     * CompleteRewardContainer. E.g. usable 0 with style 1 gives CompleteRewardContainer2, while
     * usable 3 gives NoCompleteRewardContainer whatever the style.
     */
    private BaseRewardContainer createRewardContainer(AdModuleExcitationBean bean) {
        BaseRewardContainer rewardContainer;
        if (bean == null || bean.getUsableAwardCount() > 0) {
            rewardContainer = new NoCompleteRewardContainer(getContext(), null , this);
        } else {
            if (bean.getBouncedStyle() == 1) {
                rewardContainer = new CompleteRewardContainer2(getContext(), null , this);
            } else {
                rewardContainer = new CompleteRewardContainer(getContext(), null , this);
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return rewardContainer;
    }

    public void dismissDialog() {
        dismiss();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void reportExtraData(String extraData) {
        // Null or empty extra data opens nothing.
        if (TextUtils.isEmpty(extraData)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        Context context = getContext();
        String firstValue = StringDecryptor.decrypt("");
        String secondValue = StringDecryptor.decrypt("");
        // The extra data is parsed as JSON, a nested object is created under a fixed key if
        // absent, two fixed values are written into it, and the result is re-serialized. Invalid
        // JSON is logged and the original string is passed on unchanged, since extraData is only
        // reassigned at the end.
        try {
            JSONObject extraJson = new JSONObject(extraData);
            JSONObject nestedObject = extraJson.optJSONObject(StringDecryptor.decrypt(""));
            if (nestedObject == null) {
                nestedObject = new JSONObject();
                extraJson.put(StringDecryptor.decrypt(""), nestedObject);
            }
            nestedObject.put(StringDecryptor.decrypt(""), firstValue);
            nestedObject.put(StringDecryptor.decrypt(""), secondValue);
            extraData = extraJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        // Runs whether or not the JSON merge succeeded.
        AdSdkLauncher.openLaunchPage(context, extraData);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public boolean getAllowBack() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return allowBack;
    }

    public void finishActivity() {
        // activity is the field inherited from CustomDialog; when it is null nothing is finished.
        final Activity activity = this.activity;
        if (activity != null){
            activity.finish();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseRewardContainer rewardContainer = createRewardContainer(bean);
        setContentView(rewardContainer.getRootView());
        rewardContainer.bindData(bean);

        // 设置窗口宽高
        Window window = getWindow();
        // Match-parent width and height make the window fill the screen; the attributes are set
        // back only after StatusBarUtil.translateDialog runs.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        StatusBarUtil.translateDialog(window);
        window.setAttributes(params);
    }

    public void showReward(AdModuleExcitationBean bean , boolean allowBack) {
        // The fields must be set before super.show(), because the first show runs onCreate, which
        // reads bean; a plain show leaves bean null and selects the not-complete container.
        this.bean = bean;
        this.allowBack = allowBack;
        super.show();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
