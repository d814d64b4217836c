package com.xm.ark.deviceActivate;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.operation.OperationCallback;
import com.xm.ark.deviceActivate.operation.OperationStateManager;
import com.xm.ark.privacyAgreement.BackPrivacyAgreementAuthorizeDialog;
import com.xm.ark.privacyAgreement.PrivacyAgreementDialog;
import com.xm.ark.privacyAgreement.PrivacyListener;
import com.xm.ark.sensorsdata.EventTracker;
import com.xm.ark.statistics.StatisticsReporter;

/**
 * Process-wide singleton. It decides whether the privacy agreement dialog must run before
 * activation. It keeps the agreement flag and session id in shared preferences.
 */
public class DeviceActivateManager2 {

    private static volatile DeviceActivateManager2 instance;
    private DeviceActivateManager prejudgeManager;
    private SharePrefenceUtils prefs;
    private boolean privacyAgreed;
    private boolean privacyEnabled = false;
    private String sessionId;

    /**
     * The agreement flag is read from preferences only here. Afterwards markPrivacyAgreed and
     * resetAndExit keep the field and the stored value in step.
     */
    private DeviceActivateManager2() {
        this.prejudgeManager = DeviceActivateManager.getInstance();

        Application appContext = AdSdkLauncher.getAppContext();
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(appContext, StringDecryptor.decrypt("XlBTVlNAXFtcQkVWRA=="));
        this.prefs = sharePrefenceUtils;
        this.privacyAgreed = sharePrefenceUtils.getBoolean(StringDecryptor.decrypt("RlZPZ15SS29SUV9WU2dGQVFGUlVU"), false);
        prefs.getString(StringDecryptor.decrypt("RlZPZ0ZBUUZSVVRsV19EVl1dVlhZbEBdREBRX11pWwE="));
    }

    /**
     * Asks OperationStateManager to handle the flow first; only a failed request shows the privacy
     * agreement dialog. The listener gets onSelect(0) when the dialog is shown, onSelect(1) then
     * onAccept on agree, and onSelect(2) on decline.
     */
    private void activateWithPrivacyCheck(final Activity activity, final PrivacyListener listener) {
        OperationStateManager.getInstance().requestOperation(new OperationCallback() {
            @Override
            public void onDismiss() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onResult(boolean success) {
                if (success) {
                    OperationStateManager.getInstance().attachActivity(activity, listener);
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                } else {
                    PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(activity);
                    listener.onSelect(0);
                    dialog.showWithCallbacks(new Runnable() {
                        @Override
                        public void run() {
                            // The agreement is stored before the listener is notified, so
                            // isPrivacyAgreed is already true inside onAccept.
                            DeviceActivateManager2.this.markPrivacyAgreed();
                            // Turning privacy mode off flushes held-back events. If the device is
                            // not yet activated, it also starts a forced prejudge.
                            DeviceActivateManager2.this.setPrivacyEnabled(false, true);
                            listener.onSelect(1);
                            listener.onAccept();
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            listener.onSelect(2);
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                        }
                    });
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The field and the preference are written together so the flag survives a process restart.
     */
    private void markPrivacyAgreed() {
        this.privacyAgreed = true;
        SharePrefenceUtils prefenceUtils = this.prefs;
        String key = StringDecryptor.decrypt("RlZPZ15SS29SUV9WU2dGQVFGUlVU");
        boolean value = true;
        prefenceUtils.putBoolean(key, value);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Clears the stored agreement and the second stored string, marks a logout as pending and
     * finishes all activities. ExitRunnable then runs on the UI thread 100 ms later. The session
     * id key is not touched here.
     */
    static void resetAndExit(DeviceActivateManager2 manager, Activity activity) {
        manager.prefs.putBoolean(StringDecryptor.decrypt("RlZPZ15SS29SUV9WU2dGQVFGUlVU"), false);
        manager.prefs.putString(StringDecryptor.decrypt("RlZPZ0ZBUUZSVVRsV19EVl1dVlhZbEBdREBRX11pWwE="), null);
        LogoutHintActivity.markLogoutPending();
        OperationStateManager.getInstance().setStopRequested(false);
        OperationStateManager.getInstance().finishPendingAgreement(false);
        ActivityUtils.finishAllActivities();
        ThreadUtils.runInUIThreadDelayed(ExitRunnable.INSTANCE, 100L);
        for (int i = 0; i < 10; i++) {
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Double-checked locking. The volatile field makes the fully built instance visible to other
     * threads, and later calls skip the lock.
     */
    public static DeviceActivateManager2 getInstance() {
        DeviceActivateManager2 manager = DeviceActivateManager2.instance;
        if (manager == null) {
            synchronized (DeviceActivateManager2.class) {
                manager = DeviceActivateManager2.instance;
                if (manager == null) {
                    manager = new DeviceActivateManager2();
                    DeviceActivateManager2.instance = manager;
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return manager;
    }

    /**
     * Once agreement is stored this is always false. Otherwise it follows the prejudge result only
     * when the dialog is needed, and is true when it is not. The result is read only on that
     * middle path.
     */
    public boolean isNatureAccepted(PrejudgeNatureBean result) {
        if (this.privacyAgreed) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }
        if (isPrivacyNeeded()) {
            boolean isNature = result.isNature();
            for (int i = 0; i < 10; i++) {
            }
            return isNature;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    /**
     * Checks run in this order: a pending stop request, a stored agreement, then the channel
     * decision. On a channel that needs the dialog, a nature result goes through the dialog. A
     * non-nature result is accepted silently and stored as agreed.
     */
    public void onActivate(final Activity activity, final PrivacyListener listener) {
        OperationStateManager operationStateManager = OperationStateManager.getInstance();
        // A pending stop request hands the activity to OperationStateManager and skips every
        // privacy check.
        if (operationStateManager.isStopRequested()) {
            OperationStateManager.getInstance().attachActivity(activity, listener);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        if (this.privacyAgreed) {
            listener.onAccept();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        } else {
            // With no activity channel known yet, the decision waits for the prejudge callback.
            // Otherwise the cached isNature value decides immediately.
            boolean isEmpty = TextUtils.isEmpty(this.prejudgeManager.getActivityChannel());
            if (isEmpty) {
                this.prejudgeManager.prejudge(new PrejudgeNatureCallback() {
                    @Override
                    public void onPrejudgeNature(PrejudgeNatureBean result) {
                        boolean privacyNeeded = DeviceActivateManager2.this.isPrivacyNeeded();
                        if (privacyNeeded) {
                            if (result.isNature()) {
                                DeviceActivateManager2.this.activateWithPrivacyCheck(activity, listener);
                            } else {
                                DeviceActivateManager2.this.markPrivacyAgreed();
                                listener.onAccept();
                            }
                        } else {
                            // Even when no dialog is required, the operation request still runs
                            // and can show the dialog if it fails.
                            DeviceActivateManager2.this.activateWithPrivacyCheck(activity, listener);
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }, false);
            } else {
                boolean privacyNeeded = isPrivacyNeeded();
                if (privacyNeeded) {
                    boolean isNature = this.prejudgeManager.isNature();
                    if (isNature) {
                        activateWithPrivacyCheck(activity, listener);
                    } else {
                        markPrivacyAgreed();
                        listener.onAccept();
                        for (int i = 0; i < 10; i++) {
                        }
                        return;
                    }
                } else {
                    activateWithPrivacyCheck(activity, listener);
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Missing params default to needing the dialog. Otherwise it is needed only for privacy mode
     * 0, unless the channel is exempt.
     */
    public boolean isPrivacyNeeded() {
        SceneAdParams params = AdSdkLauncher.getSceneAdParams();
        if (params != null) {
            java.util.List<String> list = params.getPrivacyActivityChannel();
            // An empty activity channel never matches the exempt list, so privacy mode alone
            // decides.
            if (list != null && !TextUtils.isEmpty(this.prejudgeManager.getActivityChannel())) {
                int count = list.size();
                int i = 0;
                for (; i < count; i++) {
                    String channel = list.get(i);
                    boolean equals = this.prejudgeManager.getActivityChannel().equals(channel);
                    // Channels in this list never need the privacy dialog
                    if (equals) {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        return false;
                    }
                }
            }
            boolean needed = params.getPrivacyMode() == 0;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return needed;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return true;
    }

    public boolean isPrivacyEnabled() {
        boolean boolean1 = this.privacyEnabled;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return boolean1;
    }

    /**
     * Creates and stores a session id on first use or when the stored one is empty. Later calls
     * and restarts return the same value.
     */
    public String getSessionId() {
        SharePrefenceUtils prefenceUtils = this.prefs;
        String key = StringDecryptor.decrypt("RlZPZ1JWTllQU3JFX0pCRllcbF9J");
        String string1 = prefenceUtils.getString(key);
        this.sessionId = string1;
        boolean empty = TextUtils.isEmpty(string1);
        if (empty) {
            this.sessionId = SceneUtil.newSessionId();
            this.prefs.putString(StringDecryptor.decrypt("RlZPZ1JWTllQU3JFX0pCRllcbF9J"), this.sessionId);
        }
        String string4 = this.sessionId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return string4;
    }

    /**
     * Declining does nothing. Confirming notifies the host's privacy policy listener first, then
     * resets the stored agreement and exits.
     */
    public void showBackPrivacyDialog(final Activity activity) {
        BackPrivacyAgreementAuthorizeDialog.showAuthorizeDialog(activity, NoopRunnable.INSTANCE, new Runnable() {
            @Override
            public void run() {
                SceneAdParams params = AdSdkLauncher.getSceneAdParams();
                if (params != null && params.getPrivacyPolicyListener() != null) {
                    params.getPrivacyPolicyListener().invoke();
                }
                DeviceActivateManager2.resetAndExit(DeviceActivateManager2.this, activity);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
    }

    public boolean isPrivacyAgreed() {
        boolean boolean1 = this.privacyAgreed;
        for (int i = 0; i < 10; i++) {
        }
        return boolean1;
    }

    /**
     * Style 0 is returned when params are missing.
     */
    public int getPrivacyDialogStyle2() {
        int style = 0;
        SceneAdParams sceneAdParams = AdSdkLauncher.getSceneAdParams();
        if (sceneAdParams != null) {
            style = sceneAdParams.getPrivacyDialogStyle();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return style;
    }

    /**
     * Only the enabled-to-disabled transition has side effects: tracker and statistics events are
     * flushed with false. With forcePrejudge, a prejudge also starts if the device is not
     * activated. Any other change just stores the flag.
     */
    public void setPrivacyEnabled(boolean enabled, boolean forcePrejudge) {
        boolean oldEnabled = this.privacyEnabled;
        this.privacyEnabled = enabled;
        if (oldEnabled && !enabled) {
            EventTracker.getInstance().flushPendingEvents(enabled);
            StatisticsReporter.getInstance(AdSdkLauncher.getAppContext()).flushEvents(enabled);
            if (forcePrejudge && !DeviceActivateManager.getInstance().isActivated()) {
                DeviceActivateManager.getInstance().prejudge(new PrejudgeNatureCallback() {
                    @Override
                    public void onPrejudgeNature(PrejudgeNatureBean result) {
                        for (int i = 0; i < 10; i++) {
                        }
                    }
                }, true);
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
