/*
 * Builds a WeChat message that shares a mini program card to a chat, and sends it. It is a
 * Runnable so that WechatUtils can run it on a worker thread. All inputs are fixed in final fields
 * at construction, and run reads them once to fill a WXMiniProgramObject, wraps that in a
 * WXMediaMessage and sends it through an IWXAPI keyed by the SDK's WeChat app id.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;
import android.graphics.Bitmap;

import com.quavafen.callshow.StringDecryptor;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdSdkLauncher;

public final class WechatShareTask implements Runnable {
    public final Context context;
    public final boolean isRelease;
    public final String userName;
    public final String path;
    public final String title;
    public final Bitmap thumbnail;

    @Override
    public final void run() {
        Context $context = this.context;
        boolean $isRelease = this.isRelease;
        String $userName = this.userName;
        String $path = this.path;
        String $title = this.title;
        Bitmap $bitmap = this.thumbnail;
        // A new API object is created on each run, keyed by the app id that AdSdkLauncher
        // supplies.
        IWXAPI api = WXAPIFactory.createWXAPI($context, AdSdkLauncher.getWxAppId());
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = StringDecryptor.decrypt("");     // 兼容低版本的网页链接
        miniProgramObject.miniprogramType = $isRelease ? 0 : 2; // 正式版:0，开发版:2
        miniProgramObject.userName = $userName;     // 小程序原始id
        miniProgramObject.path = $path;            // 小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = $title;
        // The thumbnail is the image that WechatUtils.shareMiniProgram loaded before it created
        // this task.
        msg.setThumbImage($bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        // WXSceneSession sends the card to a single chat session, not to Moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public WechatShareTask(Context context, boolean isRelease, String userName, String path, String title, Bitmap bitmap) {
        this.context = context;
        this.isRelease = isRelease;
        this.userName = userName;
        this.path = path;
        this.title = title;
        this.thumbnail = bitmap;
    }
}
