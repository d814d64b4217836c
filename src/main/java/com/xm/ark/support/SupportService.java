/*
 * Implements ISupportService as a set of launchers: each method either forwards its arguments to
 * another component (FunctionEntrance, ExtraRewardController, AddCoinDialog, JddFirstDialog) or
 * builds an Intent for a dialog-style or full-screen activity and starts it. Intents carry the
 * caller's data, and usually the SceneAdPath, as extras, and every Intent built here sets
 * FLAG_ACTIVITY_NEW_TASK. Methods taking JSON text parse it first; a parse failure is printed and
 * nothing is started. No state is kept between calls, so methods can be called in any order; some
 * use the caller's Context, others the application context from AdSdkLauncher.
 */
package com.xm.ark.support;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.extra_reward.controller.ExtraRewardController;
import com.xm.ark.support.functions.jddFirstDialog.JddFirstDialog;
import com.xm.ark.support.functions.qzxSignInDialog.QzxSignInDialog;
import com.xm.ark.support.functions.signInDialog.SignInDialog;
import com.xm.ark.support.functions.sign_fuli.SceneSdkSignFuliActivity;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;
import com.xm.ark.support.functions.zjtxNewUserDialog.ZjtxNewUserDialog;
import com.xm.ark.support.functions.zjtxSignInDialog.ZjtxSignInDialog;
import com.xm.ark.support.views.others.AddCoinDialog;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class SupportService extends BaseModuleService implements ISupportService {

    /**
     * 启动普通弹窗
     *
     * @param context        上下文
     * @param dialogType     对话框样式，2 时使用 GeneralWinningDialog2
     * @param data           弹窗数据
     * @param sceneAdRequest 业务场景路径
     */

    @Override
    public void LaunchGeneralDialog(Context context, int dialogType, String data, SceneAdPath sceneAdRequest) {
        // Only dialogType 2 selects GeneralWinningDialog2; any other value, for example 0, 1 or 3,
        // falls through to GeneralWinningDialog. The data string is passed on unparsed, unlike
        // showGeneralWinningDialog(String), which extracts one field first.
        Intent intent = new Intent();
        if (dialogType == 2) {
            intent.setClass(context, GeneralWinningDialog2.class);
        } else {
            intent.setClass(context, GeneralWinningDialog.class);
        }
        intent.putExtra(StringDecryptor.decrypt(""), data);
        intent.putExtra(StringDecryptor.decrypt(""), sceneAdRequest);
        // NEW_TASK is needed because the given context may not be an Activity; the launch goes
        // through AppUtils.startActivitySafely with the caller's context, not the application
        // context used by the show methods.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 拉起用户协议界面
     */
    @Override
    public void launchAgreementPage(Context context) {
        // Delegates entirely to FunctionEntrance; launchPolicyPage does the same for the policy
        // page.
        FunctionEntrance.launchAgreementPage(context);

        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 拉起隐私政策界面
     */
    @Override
    public void launchPolicyPage(Context context) {
        FunctionEntrance.launchPolicyPage(context);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 拉起提现界面
     */
    @Override
    public void launchWithdrawActivity(Context context) {
        // No extras are needed, so a null intent lets startActivityCommon create a fresh one
        // targeting WithdrawActivity.
        startActivityCommon(context, WithdrawActivity.class, null);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 是否需要展示播放结束弹窗
     */
    @Override
    public boolean needShowPlayEndDialog(AdModuleExcitationBean haveWatchVideoBean) {
        // The decision comes from the controller returned by ExtraRewardController.getIns for the
        // application context; this method only passes the bean through and returns the answer
        // unchanged.
        boolean endDialog = ExtraRewardController.getIns(AdSdkLauncher.getAppContext()).needShowPlayEndDialog(haveWatchVideoBean);

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return endDialog;
    }

    /**
     * 打开加币弹窗
     */
    @Override
    public void openAddCoinDialog(Context context, JSONObject jsonValue) {
        // The JSON object reaches AddCoinDialog.open as given; no field is read or checked here.
        AddCoinDialog.open(context, jsonValue);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 打开 JddFirstDialog 弹窗
     */
    @Override
    public void openJddDialog(Context context, int value, long delayTime, SceneAdPath adRequest) {
        // All four arguments, including delayTime, go straight to JddFirstDialog.open; no delay is
        // applied in this method.
        JddFirstDialog.open(context, value, delayTime, adRequest);

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 打开签到福利界面
     */
    @Override
    public void openSignFuliActivity(Context context, Intent intent) {
        // The caller's intent keeps its extras, but startActivityCommon overwrites its target
        // class and its flags; a null intent is replaced by an empty one.
        startActivityCommon(context, SceneSdkSignFuliActivity.class, intent);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 记录上次自动展示奖励弹窗的时间
     */
    @Override
    public void recordLastAutoShowRewardDialogTime(String posId) {
        // Uses the same getIns lookup as needShowPlayEndDialog; posId is forwarded unchecked, so a
        // null or empty id reaches the controller as given.
        ExtraRewardController.getIns(AdSdkLauncher.getAppContext()).recordLastAutoShowRewardDialogTime(posId);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 展示普通弹窗
     *
     * @param data JSON 格式的弹窗数据
     */

    @Override
    public void showGeneralWinningDialog(String data, @NonNull SceneAdPath sceneAdPath) {
        try {
            // Malformed JSON throws here, before any Intent exists, so nothing is shown and the
            // exception is only printed. Only one string field is forwarded; optString gives an
            // empty string when it is absent, so a missing field still opens the dialog.
            JSONObject jsonObject = new JSONObject(data);
            String content = jsonObject.optString(StringDecryptor.decrypt(""));
            Intent intent = new Intent(AdSdkLauncher.getAppContext(), GeneralWinningDialog.class);
            intent.putExtra(StringDecryptor.decrypt(""), content);
            intent.putExtra(StringDecryptor.decrypt(""), sceneAdPath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Started directly on the application context rather than through
            // AppUtils.startActivitySafely, unlike LaunchGeneralDialog.
            AdSdkLauncher.getAppContext().startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 展示普通弹窗2
     *
     * @param dialogBean 普通弹窗数据
     */
    @Override
    public void showGeneralWinningDialog2(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath sceneAdPath) {
        // The bean must be Parcelable or Serializable for this putExtra call to compile; it
        // travels together with the scene path.
        Intent intent = new Intent(AdSdkLauncher.getAppContext(), GeneralWinningDialog2.class);
        intent.putExtra(StringDecryptor.decrypt(""), dialogBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecryptor.decrypt(""), sceneAdPath);
        AdSdkLauncher.getAppContext().startActivity(intent);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 展示签到对话框
     */
    @Override
    public void showQzxSignInDialog(QzxSignInDialogBean signInDialogBean, SceneAdPath sceneAdPath) {
        // Same pattern as showGeneralWinningDialog2 but targets QzxSignInDialog; sceneAdPath is
        // not marked @NonNull here, so a null path is stored as the extra value.
        final Intent intent = new Intent(AdSdkLauncher.getAppContext(), QzxSignInDialog.class);
        intent.putExtra(StringDecryptor.decrypt(""), signInDialogBean);
        intent.putExtra(StringDecryptor.decrypt(""), sceneAdPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSdkLauncher.getAppContext().startActivity(intent);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * 展示签到对话框，数据中的类型字段为 1 时展示 ZjtxSignInDialog
     *
     * @param data 签到数据
     */
    @Override
    public void showSignInDialog(String data, SceneAdPath sceneAdPath) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String content = jsonObject.optString(StringDecryptor.decrypt(""));
            // A type field equal to 1 picks ZjtxSignInDialog. optInt returns 0 when the field is
            // missing or not numeric, so an absent field, 0 or 2 all pick SignInDialog. Both
            // branches forward the same content string and scene path.
            boolean showZjtxSignInDialog = jsonObject.optInt(StringDecryptor.decrypt("")) == 1;
            if (showZjtxSignInDialog) {
                final Intent intent = new Intent(AdSdkLauncher.getAppContext(), ZjtxSignInDialog.class);
                intent.putExtra(StringDecryptor.decrypt(""), content);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecryptor.decrypt(""), sceneAdPath);
                AdSdkLauncher.getAppContext().startActivity(intent);
            } else {
                final Intent intent = new Intent(AdSdkLauncher.getAppContext(), SignInDialog.class);
                intent.putExtra(StringDecryptor.decrypt(""), content);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecryptor.decrypt(""), sceneAdPath);
                AdSdkLauncher.getAppContext().startActivity(intent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * 展示新人弹窗
     *
     * @param data 数据
     */
    @Override
    public void showZjtxNewUserDialog(String data) {
        // The data string is forwarded unparsed, and unlike the other dialogs no SceneAdPath extra
        // is added.
        Intent intent = new Intent();
        intent.setClass(AdSdkLauncher.getAppContext(), ZjtxNewUserDialog.class);
        intent.putExtra(StringDecryptor.decrypt(""), data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(AdSdkLauncher.getAppContext(), intent);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 展示普通弹窗
     *
     * @param dialogBean 普通弹窗数据
     */
    @Override
    public void showGeneralWinningDialog(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath sceneAdPath) {

        // Overload that takes an already built bean instead of JSON text, so there is no parsing
        // step or JSONException path; it opens the same GeneralWinningDialog as the String
        // variant.
        Intent intent = new Intent(AdSdkLauncher.getAppContext(), GeneralWinningDialog.class);
        intent.putExtra(StringDecryptor.decrypt(""), dialogBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecryptor.decrypt(""), sceneAdPath);
        AdSdkLauncher.getAppContext().startActivity(intent);

        for (int i = 0; i < 10; i++) {
        }
    }
    /**
     * 展示签到对话框
     *
     * @param signInDialogBean 签到数据
     */
    @Override
    public void showSignInDialog(SignInDialogBean signInDialogBean, SceneAdPath sceneAdPath) {
        // Bean overload of showSignInDialog; with no type field to read, it always opens
        // SignInDialog and never ZjtxSignInDialog.
        final Intent intent = new Intent(AdSdkLauncher.getAppContext(), SignInDialog.class);
        intent.putExtra(StringDecryptor.decrypt(""), signInDialogBean);
        intent.putExtra(StringDecryptor.decrypt(""), sceneAdPath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdSdkLauncher.getAppContext().startActivity(intent);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * 启动activity通用公共方法
     */
    private void startActivityCommon(Context context, Class<?> cls, Intent intent) {
        // Callers without extras may pass null; a supplied intent is changed in place rather than
        // copied.
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cls);
        // setFlags replaces any flags the caller already set, leaving only NEW_TASK, which a
        // launch from a non-Activity context requires.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.startActivitySafely(context, intent);
        for (int i = 0; i < 10; i++) {
        }
    }

}
