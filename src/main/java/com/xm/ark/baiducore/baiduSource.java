/*
 * Ad source for the Baidu mobile ads SDK. init reads the Baidu app id from SceneAdParams, and when
 * the current process belongs to the app it builds and starts a BDAdConfig, then marks this source
 * as initialised. It then starts the MSA identifier SDK with OaidListener. When an activity
 * starts, initWhenActivityStart sets Baidu permission switches from the activity's runtime
 * permission state, and does so only once because it clears needHandleActivityStart afterwards.
 * The source also reports that caching is allowed and which switch positions count as video ads.
 */
package com.xm.ark.baiducore;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class baiduSource extends AdSource {

    /**
     * Read by OaidListener.OnSupport.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Preference key that records whether the app-list permission setting has already been
     * switched on.
     */
    private static final String MDID_KEY = StringDecryptor.decrypt("");

    /**
     * Returned by getSourceType, and compared by baiduAdLoaderGenerator to decide whether it
     * builds loaders for a request.
     */
    private static final String SOURCE_TYPE = StringDecryptor.decrypt("");

    @Override
    public String getSourceType() {
        String sourceType = SOURCE_TYPE;
        for (int i = 0; i < 10; i++) {
        }
        return sourceType;
    }

    @Override
    public void init(Context context, SceneAdParams params) {
        // Without a Baidu app id, init stops here: no SDK config is built, initSucceed is not
        // called and the identifier SDK is not started.
        if (TextUtils.isEmpty(params.getBaiduAppId())) {
            StringDecryptor.decrypt("");
            return;
        }

        String processName = AppUtils.getCurProcessName(context);
        // From Android P onward, WebView data directories cannot be shared between processes, so
        // each secondary process gets its own suffix. This must happen before that process creates
        // a WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // the Baidu SDK is only set up in the app's own processes
        if (processName != null && processName.startsWith(context.getPackageName())) {
            // Uses the application context, so the config does not hold on to whatever Context was
            // passed in.
            BDAdConfig config = new BDAdConfig.Builder()
                    .setAppName(params.getAppName())
                    .setAppsid(params.getBaiduAppId())
                    .build(context.getApplicationContext());
            config.init();
            MobadsPermissionSettings.setPermissionReadDeviceID(true);

            // Reached only inside the process check, so a process whose name is null or does not
            // start with the package name never reports success.
            initSucceed();
        }

        // Catches Throwable rather than Exception, so a missing or failing identifier SDK,
        // including class-loading errors, is printed and does not abort init.
        try {
            MdidSdkHelper.InitSdk(AdSdkLauncher.getAppContext(), true, OaidListener.INSTANCE);
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }


    /**
     * The parent call runs first; the flag is cleared at the end whatever the branch, so later
     * activity starts skip all permission handling.
     */
    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);

        if (needHandleActivityStart) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // checkSelfPermission returns 0 for PERMISSION_GRANTED, so each block runs only
                // when the permission is not granted.
                if (activity.checkSelfPermission(StringDecryptor.decrypt("")) != 0) {
                    MobadsPermissionSettings.setPermissionReadDeviceID(true);
                }

                if (activity.checkSelfPermission(StringDecryptor.decrypt("")) != 0) {
                    MobadsPermissionSettings.setPermissionStorage(true);
                }

                // Either of the two permissions being denied is enough to switch on the location
                // setting.
                if (activity.checkSelfPermission(StringDecryptor.decrypt(""))
                        != 0
                        || activity.checkSelfPermission(StringDecryptor.decrypt(""))
                        != 0) {
                    MobadsPermissionSettings.setPermissionLocation(true);
                }

                // The flag is persisted in shared preferences, so the app-list setting is switched
                // on only the first time, until the preferences are cleared.
                SharePrefenceUtils sp = new SharePrefenceUtils(activity, StringDecryptor.decrypt(""));
                String key = MDID_KEY;
                boolean isRequest = sp.getBoolean(key, false);
                if (!isRequest) {
                    // 只请求一次，动态获取一次后就不在请求
                    sp.putBoolean(key, true);
                    MobadsPermissionSettings.setPermissionAppList(true);
                }
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }
        needHandleActivityStart = false;

    }

    @Override
    public boolean canCache(int position) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    @Override
    public boolean isVideoAd(int switchPosid) {
        boolean isSwitchPosid = switchPosid == 6
                || switchPosid == 5;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isSwitchPosid;
    }



}
