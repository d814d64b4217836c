/*
 * Plugs the TTAdSdk ad network into the ad core as an AdSource. init resolves an app id, either
 * set explicitly or the first key registered under this source's type, and starts TTAdSdk with a
 * custom controller that supplies device identifiers. initSucceed runs only from the SDK's success
 * callback. Other methods report which channel ad types are cacheable or video and push a
 * personalization flag to the SDK as JSON. On the first activity start they also request any of
 * four runtime permissions that are missing.
 */
package com.xm.ark.csjcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.utils.device.Machine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CSJSource extends AdSource {

    /**
     * CSJAdLoaderGenerator compares this value with its own constant to decide whether to build a
     * loader for this source.
     */
    @Override
    public String getSourceType() {
        String sourceType = StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sourceType;
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        String scrType = StringDecryptor.decrypt("");
        // The explicit app id wins; only when it is null or empty is the first key registered for
        // this source type used.
        String csjAppId = sceneAdParams.getCsjAppId();
        if (TextUtils.isEmpty(csjAppId)) {
            List<String> appIds = sceneAdParams.getKeysByAdSource(scrType);
            if (appIds != null && appIds.size() > 0) {
                csjAppId = appIds.get(0);
            }
        }
        // With no app id at all, TTAdSdk.init is skipped, so initSucceed is not called for this
        // source.
        if (TextUtils.isEmpty(csjAppId)) {
            StringDecryptor.decrypt("");
            return;
        }
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(csjAppId)
                .useTextureView(true)
                .appName(sceneAdParams.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(sceneAdParams.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
        // 设置自定控制器
        builder.customController(new DeviceInfoController(context));

        // Initialization is asynchronous: initSucceed runs only when the SDK calls success, and a
        // failure leaves this source uninitialized.
        TTAdSdk.init(context, builder.build(), new TTAdSdk.InitCallback() {
            @Override
            public void fail(int i, String s) {
                String.format(Locale.CHINA, StringDecryptor.decrypt(""), i, s);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void success() {
                initSucceed();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
    }

    /**
     * 是否可以缓存
     *
     * @param csjApiType 穿山甲渠道adType
     */
    @Override
    public boolean canCache(int csjApiType) {
        // Only ad types 2, 4, 6, 8 and 12 are cacheable; for example, 2 gives true while 1 or 16
        // give false.
        boolean cacheable = csjApiType == 2
                || csjApiType == 4
                || csjApiType == 6
                || csjApiType == 8
                || csjApiType == 12;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return cacheable;
    }

    /**
     * 是否是视频广告
     *
     * @param csjApiType 穿山甲渠道adType
     */
    @Override
    public boolean isVideoAd(int csjApiType) {
        // Only ad types 2 and 5 count as video ads here; for example, 27 gives false.
        boolean videoAd = csjApiType == 2
                || csjApiType == 5;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return videoAd;
    }

    @Override
    public void personalEnable(boolean enable) {
        // The flag is sent as a JSON array string through TTAdSdk.updateAdConfig, which replaces
        // the SDK's data config with this one entry.
        String data = configData(enable);
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(data)
                .build());
        getSourceType();
        StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds a one-element JSON array holding one object with two keys, the second key's value
     * chosen by enable. If a put throws, the object is never added and the result is "[]".
     */
    private String configData(boolean enable) {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            jsonObject.put(StringDecryptor.decrypt(""), enable ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
            jsonArray.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = jsonArray.toString();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return data;
    }

    /**
     * Checks four permissions and collects those not granted. Any missing ones are requested in a
     * single call with request code 0x401 (1025), so the activity receives the result under that
     * code. When all four are granted, nothing is requested.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Activity activity) {
        List<String> lackedPermission = new ArrayList<>();
        if (!(activity.checkSelfPermission(StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecryptor.decrypt(""));
        }

        if (!(activity.checkSelfPermission(StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecryptor.decrypt(""));
        }

        if (!(activity.checkSelfPermission(StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecryptor.decrypt(""));
        }

        if (!(activity.checkSelfPermission(StringDecryptor.decrypt("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecryptor.decrypt(""));
        }

        // 申请缺少的权限
        if (lackedPermission.size() > 0) {
            String[] reqPermission = new String[lackedPermission.size()];
            lackedPermission.toArray(reqPermission);
            // Activity.requestPermissions exists only from API 23, which is why the method is
            // marked for M and its caller checks SDK_INT.
            activity.requestPermissions(reqPermission, 0x401);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        if (needHandleActivityStart && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission(activity);
        }
        // The inherited flag is cleared even on devices below M, so the permission request happens
        // at most once per source instance.
        needHandleActivityStart = false;
    }

    /**
     * TTCustomController subclass through which TTAdSdk gets device identifiers from the app
     * instead of collecting them itself.
     */
    private final static class DeviceInfoController extends TTCustomController {

        private Context appContext;

        DeviceInfoController(Context appContext) {
            // Only the application context is kept, so the controller never holds on to an
            // Activity passed in as the context.
            this.appContext = appContext.getApplicationContext();
        }

        @Override
        public String getDevImei() {
            String imei = Machine.getIMEI(appContext);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return imei;
        }

        @Override
        public String getDevOaid() {
            // The OAID comes from the identifier info that AdSdkLauncher holds, not from the
            // context.
            String oaid = AdSdkLauncher.getMdidInfo().getOaid();
            for (int i = 0; i < 10; i++) {}
            return oaid;
        }

        @Override
        public boolean isCanUsePhoneState() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            // Returning false reports that the SDK may not use phone-state access; the IMEI is
            // supplied only through getDevImei.
            return false;
        }
    }
}
