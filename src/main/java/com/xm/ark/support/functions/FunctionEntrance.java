/*
 * Opens app pages by building deep-link strings and handing each one, with the caller's Context,
 * to DeepLinkLauncher.launch. Most page URLs start from NetSeverUtils.getHost2(), and the
 * game-style pages start from getBaseHost(). Several pages also splice in the product id and
 * channel read from the IModuleSceneAdService, which is fetched through ModuleService on every
 * call. The policy and agreement pages prefer a URL supplied by that service and fall back to a
 * composed one when it is empty. The class holds no state, so each static call stands alone; the
 * promote methods pass straight through to the PromoteManager instance for the given context.
 */
package com.xm.ark.support.functions;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.launch.DeepLinkLauncher;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.promote.IPromoteCallback;
import com.xm.ark.support.functions.promote.PromoteManager;
import com.xm.ark.support.functions.setting.SettingBean;

/**
 * Function 功能入口,
 */
public class FunctionEntrance {

    /**
     * 启动提现页面
     *
     * @param context
     */
    public static void launchWithDrawActivity(Context context) {
        // The host is read on every call and placed between a decrypted prefix and suffix, so a
        // host change in NetSeverUtils takes effect on the next launch.
        DeepLinkLauncher.launch(context, StringDecryptor.decrypt("") + NetSeverUtils.getHost2() + StringDecryptor.decrypt(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 启动用户数据列表页面
     *
     * @param context
     */
    public static void launchUserDataList(Context context) {
        // The service supplies the product id and channel; the service is looked up again on each
        // call rather than cached.
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = moduleSceneAdService.getPrdId();
        String curChannel = moduleSceneAdService.getCurChannel();
        // Parts are joined in a fixed order: host, a decrypted segment, prdId, another decrypted
        // segment, curChannel. For example, with prdId "123" and channel "abc" the result is host
        // + segment + "123" + segment + "abc"; a null prdId or channel would appear as the text
        // "null".
        String fromUrl = NetSeverUtils.getHost2() + StringDecryptor.decrypt("") + prdId + StringDecryptor.decrypt("") + curChannel;
        // The composed URL is wrapped once more in a decrypted prefix and suffix before it is
        // launched.
        DeepLinkLauncher.launch(context, StringDecryptor.decrypt("") + fromUrl + StringDecryptor.decrypt(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 启动 CallPay 页面
     *
     * @param context
     */
    public static void launchCallPayPage(Context context) {
        // Same host-between-segments shape as the withdraw page, with no product or channel data.
        DeepLinkLauncher.launch(context, StringDecryptor.decrypt("") + NetSeverUtils.getHost2() + StringDecryptor.decrypt(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 启动App权限页面
     *
     * @param context
     */
    public static void appPermissionsPage(Context context) {
        // Builds the URL the same way as launchUserDataList: host, then product id and channel
        // separated by decrypted segments, then wrapped.
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = moduleSceneAdService.getPrdId();
        String curChannel = moduleSceneAdService.getCurChannel();
        String fromUrl = NetSeverUtils.getHost2() + StringDecryptor.decrypt("") + prdId + StringDecryptor.decrypt("") + curChannel;
        DeepLinkLauncher.launch(context, StringDecryptor.decrypt("") + fromUrl + StringDecryptor.decrypt(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * 启动用户反馈页面
     *
     * @param context
     */
    public static void launchUserFeedBackActivity(Context context) {
        // The feedback page URL is the current host2 between a decrypted prefix and suffix.
        DeepLinkLauncher.launch(context, StringDecryptor.decrypt("") + NetSeverUtils.getHost2() + StringDecryptor.decrypt(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 启动用户私隐协议页面
     *
     * @param context
     */
    public static void launchPolicyPage(Context context) {
        // Fetches the product id and channel even when a policy URL is available, because the
        // default URL is composed before the emptiness check.
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = moduleSceneAdService.getPrdId();
        String curChannel = moduleSceneAdService.getCurChannel();
        String privacyPageUrl = moduleSceneAdService.getPolicyPageUrl();
        String defaultUrl = NetSeverUtils.getHost2() + StringDecryptor.decrypt("") + prdId + StringDecryptor.decrypt("") + curChannel;
        // TextUtils.isEmpty is true for both null and "", so a missing or blank service URL falls
        // back to the composed default.
        if(TextUtils.isEmpty(privacyPageUrl)){
            privacyPageUrl = defaultUrl;
        }
        // Either the service URL or the default gets the same prefix and suffix wrapping, so a
        // service-supplied URL must not already contain them.
        DeepLinkLauncher.launch(context, StringDecryptor.decrypt("") + privacyPageUrl + StringDecryptor.decrypt(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 启动所依赖的第三方SDK页面
     *
     * @param context
     */
    public static void relyThirdSDKPage(Context context) {
        // Third-party SDK page: same product-id and channel URL construction as the user data
        // list.
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = moduleSceneAdService.getPrdId();
        String curChannel = moduleSceneAdService.getCurChannel();
        String fromUrl = NetSeverUtils.getHost2() + StringDecryptor.decrypt("") + prdId + StringDecryptor.decrypt("") + curChannel;
        DeepLinkLauncher.launch(context, StringDecryptor.decrypt("") + fromUrl + StringDecryptor.decrypt(""));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 启动协议页面，优先使用服务提供的链接
     *
     * @param context
     */
    public static void launchAgreementPage(Context context) {
        IModuleSceneAdService moduleSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        String prdId = moduleSceneAdService.getPrdId();
        String curChannel = moduleSceneAdService.getCurChannel();
        // The agreement URL from the service takes priority; the steps mirror launchPolicyPage,
        // including building defaultUrl up front.
        String agreementPageUrl = moduleSceneAdService.getAgreementPageUrl();
        String defaultUrl = NetSeverUtils.getHost2() + StringDecryptor.decrypt("") + prdId + StringDecryptor.decrypt("") + curChannel;
        // A null or empty agreement URL is replaced by the host, product id and channel default.
        if(TextUtils.isEmpty(agreementPageUrl)){
            agreementPageUrl = defaultUrl;
        }
        DeepLinkLauncher.launch(context, StringDecryptor.decrypt("") + agreementPageUrl + StringDecryptor.decrypt(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 启动设置页面
     *
     * @param context
     */
    public static void launchSettingActivity(Context context, SettingBean settingBean) {
        // The settings path is only host2 plus one decrypted segment; it is then wrapped like the
        // other pages.
        String settingPagePath = NetSeverUtils.getHost2() + StringDecryptor.decrypt("");
        DeepLinkLauncher.launch(context, StringDecryptor.decrypt("") + settingPagePath + StringDecryptor.decrypt(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 大转盘页面入口，当前不做跳转
     *
     * @param context
     */
    public static void launchWheelActivity(Context context) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 启动成语页面
     *
     * @param context
     */
    public static void launchNewIdiomActivity(Context context) {
        // Game pages use getBaseHost() instead of getHost2(), and the builder's text is launched
        // as is, with no outer wrapping step.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecryptor.decrypt(""));
        stringBuilder.append(NetSeverUtils.getBaseHost());
        stringBuilder.append(StringDecryptor.decrypt(""));
        DeepLinkLauncher.launch(context, stringBuilder.toString());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 启动水果机页面
     *
     * @param context
     */
    public static void launchFruitMachine(Context context) {
        // The fruit machine link is a decrypted prefix, the base host and a decrypted suffix, in
        // that order.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecryptor.decrypt(""));
        stringBuilder.append(NetSeverUtils.getBaseHost());
        stringBuilder.append(StringDecryptor.decrypt(""));
        DeepLinkLauncher.launch(context, stringBuilder.toString());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 启动刮刮卡页面
     *
     * @param context
     */
    public static void launchScratchCard(Context context) {
        // Scratch card link: same three-part base-host construction as the idiom page.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecryptor.decrypt(""));
        stringBuilder.append(NetSeverUtils.getBaseHost());
        stringBuilder.append(StringDecryptor.decrypt(""));
        DeepLinkLauncher.launch(context, stringBuilder.toString());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 启动魔法商店页面
     *
     * @param context
     */
    public static void launchMagicStore(Context context) {
        // Magic store link: decrypted prefix, base host, decrypted suffix.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecryptor.decrypt(""));
        stringBuilder.append(NetSeverUtils.getBaseHost());
        stringBuilder.append(StringDecryptor.decrypt(""));
        DeepLinkLauncher.launch(context, stringBuilder.toString());
        int looperCount = 10;
        for (int i = 0; i < looperCount; i++) {

        }
    }

    /**
     * 启动寻宝页面
     *
     * @param context
     */
    public static void launchTreasureActivity(Context context) {
        // Treasure page link: same three-part base-host layout as the other game pages.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecryptor.decrypt(""));
        stringBuilder.append(NetSeverUtils.getBaseHost());
        stringBuilder.append(StringDecryptor.decrypt(""));
        DeepLinkLauncher.launch(context, stringBuilder.toString());
        int m = 10;
        for (int i = 0; i < m; i++) {

        }

    }

    /**
     * 获取用户标记的APP 推荐链接
     *
     * @param context
     */
    public static void getPromoteLink(Context context, int source, IPromoteCallback callback) {
        // Nothing is returned here; source and callback are passed unchanged to the context's
        // PromoteManager, and any link reaches the caller only through callback.
        PromoteManager.getInstance(context).getLink(source,callback);
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }
    /**
     * 跳转用户标记的APP 推荐链接
     *
     * @param context
     */
    public static void launchPromoteLinkPage(Context context, int source) {
        // The jump is delegated entirely to PromoteManager.jumpLink for the given source; this
        // method builds no URL itself.
        PromoteManager.getInstance(context).jumpLink(source);
        if(67108864L> System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
