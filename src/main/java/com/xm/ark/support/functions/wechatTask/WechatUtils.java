/*
 * Static helpers that open or share a WeChat mini program through the Open SDK, using the app id
 * from AdSdkLauncher. launchMiniProgram sends a launch request at once. shareMiniProgram first
 * loads the thumbnail asynchronously with Universal Image Loader and, once it arrives, hands a
 * WechatShareTask to a global worker thread. Both methods return without doing anything when
 * userName is null or empty.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.ImageLoadAdapter;

public class WechatUtils {
    public static void launchMiniProgram(Context context, String userName, String wxPath, boolean isRelease) {
        // Without a mini program id the request could not name a target, so an empty userName
        // makes the call a no-op.
        if (TextUtils.isEmpty(userName)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // A new API object is created on every call rather than kept.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, AdSdkLauncher.getWxAppId());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;  // 填小程序原始id
        if (!TextUtils.isEmpty(wxPath)) {
            req.path = wxPath;                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = isRelease ? 0 : 2;// 正式版:0，开发版:2
        msgApi.sendReq(req);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void shareMiniProgram(Context context, String userName, String wechatPath, String imageUrl, String wechatTitle, boolean isRelease) {
        if (TextUtils.isEmpty(userName)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // The share starts only in onLoadingComplete, and no other callback is overridden here, so
        // nothing is shared until the image has loaded. The loaded bitmap becomes the card's
        // thumbnail, and the send runs on a global worker thread.
        ImageLoader.getInstance().loadImage(imageUrl, ImageOptionUtils.getDefaultOption(), new ImageLoadAdapter() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // 在子线程中做耗时操作
                ThreadUtils.runInGlobalWorkThread(new WechatShareTask(context, isRelease, userName, wechatPath, wechatTitle, loadedImage));
                for (int i = 0; i < 10; i++) {
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
