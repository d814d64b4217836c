/*
 * Sets up the GDT ad network as an AdSource. init resolves the app id, starts GDTAdSdk with
 * multi-process mode and reports success. initWhenActivityStart asks for missing runtime
 * permissions on Android 6.0 and above. The remaining overrides report which ad types are video (6
 * and 12) or cacheable (only 6), and pass the privacy consent flag to the SDK's GlobalSetting. The
 * appId field is written by init and read back by getAppId.
 */
package com.xm.ark.gdtcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.ArrayList;
import java.util.List;

public class GDTSource extends AdSource {

    /**
     * Stays null until init runs. It stays null or empty if no id is configured, in which case the
     * SDK is never initialised.
     */
    private String appId;

    /**
     * Checks three permissions and collects each one not yet granted. It requests all of them in a
     * single call, and makes no request when none are missing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Activity activity) {
        List<String> lackedPermissions = new ArrayList<>();
        if (!(activity.checkSelfPermission(StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermissions.add(StringDecryptor.decrypt(""));
        }
        if (!(activity.checkSelfPermission(StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermissions.add(StringDecryptor.decrypt(""));
        }

        if (!(activity.checkSelfPermission(StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermissions.add(StringDecryptor.decrypt(""));
        }

        if (lackedPermissions.size() > 0) {
            // 权限没有获取到
            String[] requestPermissions = new String[lackedPermissions.size()];
            lackedPermissions.toArray(requestPermissions);
            // The grant result comes back to the activity's onRequestPermissionsResult with
            // request code 1024.
            activity.requestPermissions(requestPermissions, 1024);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void init(Context context, SceneAdParams adParams) {
        String str_groFlag = StringDecryptor.decrypt("");

        // An explicit GDT app id wins. Only when it is empty is the first key configured for this
        // source used. For example, keys ["a", "b"] give "a", and an empty or null list leaves the
        // id empty.
        appId = adParams.getGdtAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> appKeys = adParams.getKeysByAdSource(str_groFlag);
            if (appKeys != null && appKeys.size() > 0) {
                appId = appKeys.get(0);
            }
        }

        // Returns before GDTAdSdk.init and initSucceed, so the source is not reported as
        // initialised.
        if (TextUtils.isEmpty(appId)) {
            String log_to_show = StringDecryptor.decrypt("");
            return;
        }
        GDTAdSdk.init(context, appId);
        // Runs only after a successful id lookup and the SDK init above.
        MultiProcessFlag.setMultiProcess(true);
        initSucceed();

    }

    @Override
    public String getVersionName() {
        String versionName = StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return versionName;
    }

    @Override
    public int getVersionCode() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // A fixed version code, independent of the device or of init.
        return 23103;
    }

    @Override
    public String getSourceType() {
        String sourceType = StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sourceType;
    }

    /**
     * Returns null if called before init or when no id was found.
     */
    public String getAppId() {
        getSourceType();
        StringDecryptor.decrypt("");
        String id = appId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return id;
    }

    @Override
    public boolean canCache(int adType) {
        // Only type 6 can be cached. Type 12 is a video type but is not cacheable.
        boolean cacheable = adType == 6;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return cacheable;
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        // The base behaviour runs before the permission check.
        super.initWhenActivityStart(activity);

        // 动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission(activity);
        }
    }

    @Override
    public boolean isVideoAd(int adType) {
        // These are the same two types that GDTAdLoaderGenerator builds loaders for.
        boolean videoAd = adType == 6 || adType == 12;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return videoAd;
    }

    @Override
    public void personalEnable(boolean open) {
        // Passing false withdraws consent in the GDT global setting. Unlike KuaiShouSource, the
        // base personalEnable is not called.
        GlobalSetting.setAgreePrivacyStrategy(open);
        getSourceType();
        StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
