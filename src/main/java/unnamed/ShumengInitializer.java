/*
 * Runs the device-id (cdid) setup in order: init checks the app key, restores a cached cdid,
 * initialises and configures Main, then asks for a query id. The query callback validates the
 * result, retries once if it is invalid, and then reports to the listener held by AdSdkLauncher. A
 * valid new cdid is set on AdSdkLauncher and uploaded to the user service if WeChat user info
 * exists; otherwise it is parked until flushPendingCdid runs. A successful upload writes the cdid
 * to the same preferences init reads, so the next launch starts from it. The singleton's context,
 * retry counter and pending cdid are shared across these calls.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.toast.ToastUtils;

/**
 * 数盟SDK初始化器
 * <p>
 * 流程: Main.init → setConfig → getQueryID → cdid 更新到用户表
 */
public class ShumengInitializer {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ShumengInitializer instance;
    /**
     * Set only by applyCdid when no WeChat user info is present; a later value overwrites an
     * earlier one, and flushPendingCdid clears it.
     */
    private String pendingCdid;

    // 单例模式
    public static ShumengInitializer getInstance() {
        // The outer check skips the lock after first creation; the inner check stops two threads
        // that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (ShumengInitializer.class) {
                if (instance == null) {
                    instance = new ShumengInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * Set by init only when the app key is present; the query callback, the debug toast and the
     * upload success handler all read it.
     */
    private Context context;
    /**
     * Only ever incremented, never reset, so only the first invalid result in the instance's
     * lifetime is retried.
     */
    private int retryCount = 0;
    // 数盟SDK初始化
    public void init(Application application, SceneAdParams appParams) {
        String shumengAppKey = appParams.getShuMengAppKey();
        // An empty key reports false with a null cdid, and nothing is initialised; context stays
        // unset.
        if (TextUtils.isEmpty(shumengAppKey)) {
            ResultCallback shumengInitListener = appParams.getShumengInitListener();
            if (shumengInitListener!=null) shumengInitListener.onResult(false, null);
            StringDecryptor.decrypt("");
            return;
        }
        context = application;

        // 加载已保存的cdid（SharePrefs 缓存）
        SharePrefenceUtils sp = new SharePrefenceUtils(application, StringDecryptor.decrypt(""));
        String savedCdid = sp.getString(StringDecryptor.decrypt(""));
        // Gives AdSdkLauncher a cdid before the query returns; this cached value is only written
        // after an earlier successful upload.
        if (!TextUtils.isEmpty(savedCdid)) {
            AdSdkLauncher.setCdid(savedCdid);
        }

        // 第1步: 初始化SDK
        Main.init(application, shumengAppKey);
        // 第2步: SDK配置
        Main.setConfig(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        Main.setConfig(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // 第3步: 请求数盟QUERYID
        requestQueryId();
    }

    private void requestQueryId() {
        // The result arrives asynchronously in onQueryIdResult; the request carries the launcher's
        // activity channel.
        Main.getQueryID(context,  AdSdkLauncher.getActivityChannel(), null, 1, result -> onQueryIdResult(result));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private void onQueryIdResult(String result) {
        // 非空且不全为 '0' 才算有效
        boolean isValidCdid = false;
        if (!TextUtils.isEmpty(result)) {
            for (char c : result.trim().toCharArray()) {
                if (c != '0') {
                    isValidCdid = true;
                    break;
                }
            }
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (!isValidCdid) {
            String description = StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // The toast shows only in debug mode and only when the network is up.
            if (AdSdkLauncher.isDebugMode() && Machine.isNetworkOK(context)) {
                ToastUtils.showSingleToast(context, description, true);
            }

            // First invalid result: the counter goes to 1, the query is sent again and nothing is
            // reported yet. Second invalid result: the counter goes to 2, and control falls
            // through to report false.
            if (++retryCount <= 1) {
                requestQueryId();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return;
            }
        } else {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            applyCdid(result);
        }
        // 回调初始化结果
        ResultCallback shumengInitListener = AdSdkLauncher.getSceneAdParams().getShumengInitListener();
        if (shumengInitListener!=null) shumengInitListener.onResult(isValidCdid, AdSdkLauncher.getMdidInfo().getCdid());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void applyCdid(String cdid) {
        // A result equal to the launcher's current cdid is neither set nor uploaded, so an id that
        // matches the restored cache causes no upload.
        if (!cdid.equals(AdSdkLauncher.getMdidInfo().getCdid())) {
            AdSdkLauncher.setCdid(cdid);
            if (ModuleService.getService(IUserService.class).getWxUserInfo() == null) {
                // 用户信息为空，暂存cdid
                pendingCdid = cdid;
                if (67108864L > StringHelper.currentTimeMillis("VV5FW1NdXUNXXXJmZX1k", "y6sA536feRYT2WP378rzSylKIU==")) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return;
            }
            // User info exists, so the cdid is uploaded right away instead of being parked.
            uploadCdid(cdid);
        } else {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void uploadCdid(String cdid) {
        // Only the success handler persists the cdid; errors go to VolleyErrorLogger2 and leave
        // the cache unchanged.
        ModuleService.getService(IUserService.class).updateUserCdid(
                cdid,
                res -> {
                    // 服务端反馈成功后持久化cdid
                    new SharePrefenceUtils(context, StringDecryptor.decrypt(""))
                            .putString(StringDecryptor.decrypt(""), cdid);
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                },
                VolleyErrorLogger2.INSTANCE);
        for (int i = 0; i < 10; i++) {}
    }

    // 补报暂存的cdid
    public void flushPendingCdid() {
        // The upload is asynchronous, and the pending value is cleared whether or not it later
        // succeeds.
        if (!TextUtils.isEmpty(pendingCdid)) {
            uploadCdid(pendingCdid);
            pendingCdid = null;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
