/*
 * Holds the single audit state and one of two ways to change it. With flag bit 1 set, only
 * dispatchAuditResult updates the state and informs the app. With the bit clear, only
 * updateAuditing does. A change from auditing to not auditing calls
 * AdSdkLauncher.checkLegacyBrand.
 */
package com.xm.ark.adcore.core;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;

/**
 * 审核状态管理
 */
public class AuditStateController {

    // 是否支持实时更新审核状态
    private int flags = 0;

    // 当前是否是审核状态
    private boolean auditing = false;

    // 审核表态是否已经通知应用
    private boolean notified = true;

    private AuditStateController() {
    }


    private void setAuditing(boolean auditing) {
        // True only for a change from auditing to not auditing; setting the same value again does
        // nothing extra.
        boolean isAuditReset = !auditing && this.auditing;
        this.auditing = auditing;
        if (isAuditReset) {
            AdSdkLauncher.checkLegacyBrand();
        }
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public static AuditStateController getInstance() {
        AuditStateController result = InstanceHolder.INSTANCE;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }


    public void dispatchAuditResult(boolean audit) {
        // Example: with flags 3, bit 1 is set, so the state changes; with flags 2 it is clear and
        // the call does nothing.
        if (((this.flags & 1) != 0)) {
            setAuditing(audit);
            final SceneAdParams sceneParams = AdSdkLauncher.getSceneAdParams();
            ResultCallback<Boolean> callback = sceneParams == null ? null : sceneParams.getAuditModeHandler();
            // notified starts true and is only ever cleared here, so the app callback runs at most
            // once; later results still update the state.
            if (notified && callback != null) {
                notified = false;
                callback.onResult(audit);
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public void updateAuditing(boolean auditing) {
        // With bit 1 set, pushed results from dispatchAuditResult own the state, so this call is
        // ignored.
        if (((this.flags & 1) != 0)) {
            StringDecryptor.decrypt("");
            if (0x4000000L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        setAuditing(auditing);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public void setFlags(int flags) {
        this.flags = flags;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private static class InstanceHolder {
        private static final AuditStateController INSTANCE = new AuditStateController();
    }
}
