/*
 * Declares the callbacks other modules use to open pages and dialogs such as withdrawal, policy,
 * agreement, sign-in, winning and coin dialogs, plus EmptyService, a fallback that shows nothing.
 * Each EmptyService void method returns without reading its arguments, and needShowPlayEndDialog
 * reports false. Code running against the fallback therefore sees no UI and never decides to show
 * the play-end dialog. Several dialogs come in two forms, one taking a bean and one taking a JSON
 * string, and the fallback ignores both.
 */
package com.xm.ark.base.services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.beans.sign.SignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

import org.json.JSONObject;

/**
 * description ：外部模块回调接口定义类
 */
@Keep
public interface ISupportService extends IModuleService {

    /**
     * 展示通用dialog
     */
    void LaunchGeneralDialog(Context activity, int type, String userId, SceneAdPath scenePath);


    void launchWithdrawActivity(Context activity);

    void launchPolicyPage(Context activity);

    void launchAgreementPage(Context activity);

    void openSignFuliActivity(Context context, Intent intent);

     void recordLastAutoShowRewardDialogTime(String day);

    boolean needShowPlayEndDialog(AdModuleExcitationBean bean);

    void showZjtxNewUserDialog(String uniQid);

    /**
     * There are three showGeneralWinningDialog variants: this bean form, a second bean form under
     * a different name, and a JSON-string form below; scenePath is declared non-null in each.
     */
    void showGeneralWinningDialog(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath scenePath);

    void showGeneralWinningDialog2(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath scenePath);

    /*主动拉起金币弹窗*/
    void openAddCoinDialog(Context mActivity, JSONObject extras);

    void showGeneralWinningDialog(String json,@NonNull SceneAdPath scenePath);

    /**
     * The sign-in dialog has a String form and a SignInDialogBean form; EmptyService ignores both.
     */
    void showSignInDialog(String json, SceneAdPath scenePath);

    void  showSignInDialog(SignInDialogBean bean, SceneAdPath scenePath);

    void showQzxSignInDialog(QzxSignInDialogBean bean, SceneAdPath scenePath);

    /**
     * 局中点弹窗，倒计时弹窗
     */
    void openJddDialog(Context activity,int type, long defaultShowTime, SceneAdPath scenePath);


    /**
     * Fallback in which every method is a no-op for the caller: it opens no Activity, shows no
     * dialog and records nothing.
     */
    @Keep
    final class EmptyService extends BaseModuleService implements ISupportService {

        /**
         * Public error text, decoded once at class initialization.
         */
        public static final String ERROR_MSG = StringDecryptor.decrypt("y6+c3byT0I2OFl5GRkhZQUwQ1Z6M1quv");

        /**
         * type, userId and scenePath are not read, and no dialog appears.
         */
        @Override
        public void LaunchGeneralDialog(Context activity, int type, String userId, SceneAdPath scenePath) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * No withdrawal page is started for the given Context.
         */
        @Override
        public void launchWithdrawActivity(Context activity) {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void launchPolicyPage(Context activity) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }

        @Override
        public void launchAgreementPage(Context activity) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * The Intent is neither forwarded nor started.
         */
        @Override
        public void openSignFuliActivity(Context context, Intent mIntent) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }

        /**
         * The day value is not persisted, so nothing later can read it back.
         */
        @Override
        public void recordLastAutoShowRewardDialogTime(String day) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }

        /**
         * Returns false for any bean, including null, so the play-end dialog is never requested.
         */
        @Override
        public boolean needShowPlayEndDialog(AdModuleExcitationBean bean) {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }

        /**
         * The parameter name differs from the interface's uniQid, but the value is ignored either
         * way.
         */
        @Override
        public void showZjtxNewUserDialog(String newUserDialogShowTime) {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * No dialog is shown for the bean, and scenePath is not checked despite its non-null
         * annotation.
         */
        @Override
        public void showGeneralWinningDialog(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath scenePath) {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void showGeneralWinningDialog2(GeneralWinningDialogBean dialogBean, @NonNull SceneAdPath scenePath) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * The extras JSONObject is not read, and no coin dialog opens.
         */
        @Override
        public void openAddCoinDialog(Context mActivity, JSONObject jsonObject) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

        @Override
        public void showGeneralWinningDialog(String json, @NonNull SceneAdPath scenePath) {
            if (67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        /**
         * The JSON is not parsed.
         */
        @Override
        public void showSignInDialog(String json, SceneAdPath scenePath) {
            if (Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
        }

        /**
         * type and defaultShowTime are ignored, so no countdown is shown.
         */
        @Override
        public void openJddDialog(Context activity, int type, long defaultShowTime, SceneAdPath scenePath) {
            int i = 0;
            while (i < 10) {

                i++;
            }
        }

        @Override
        public void showSignInDialog(SignInDialogBean bean, SceneAdPath scenePath) {
            int i = 0;
            while (i < 10) {

                i++;
            }
        }

        /**
         * The QzxSignInDialogBean is ignored, and no sign-in dialog is shown.
         */
        @Override
        public void showQzxSignInDialog(QzxSignInDialogBean bean, SceneAdPath scenePath) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }
    }
}
