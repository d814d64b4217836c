package com.xm.ark.support.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.xm.ark.ModuleServicesHost;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.commonsdk.wxapi.WXEntryActivity;
import com.xm.ark.support.commonsdk.wxapi.WeChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat pay on a device without WeChat: the payment fails at once and nothing is paid. WeChat login whose token request
 * fails (offline) reports the failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentWithoutAppsTest {

    @Test
    public void weChatPayWithoutWeChatFails() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkLauncher.setup(app, false);
        WeChatService service = new WeChatService();
        service.init(app);
        final boolean[] paid = {false};
        final int[] failCode = {0};
        service.pay(app, "{\"appid\":\"wx0\",\"prepayid\":\"p1\"}", new IWXPayCallBack() {
            @Override
            public void paySuccess() {
                paid[0] = true;
            }

            @Override
            public void payFail(int errCode, String msg) {
                failCode[0] = errCode;
            }
        });
        assertFalse(paid[0]);
        assertEquals(2, failCode[0]);
    }

    @Test
    public void weChatLoginWhoseTokenRequestFailsReportsTheFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ModuleServicesHost.install(app);
        AdSdkLauncher.initLite(app, SceneAdParams.builder().build());
        final WxLoginResult[] result = {null};
        ModuleService.getService(IWeChatService.class).setWebWxLoginCallback(new IWxCallback() {
            @Override
            public void onWxLoginAuthorizeResult(WxLoginResult loginResult) {
                result[0] = loginResult;
            }

            @Override
            public void loginCallback(WxUserLoginResult loginResult) {
            }
        });
        // the login screen's handler (as its onCreate makes it: the WeChat SDK it also makes fails the JVM's verifier)
        // asks for the token, as onResp does for WeChat's code; nothing answers at the address
        Handler handler = ReflectionHelpers.callConstructor(Class.forName(WXEntryActivity.class.getName() + "$MyHandler")
                .asSubclass(Handler.class), ReflectionHelpers.ClassParameter.from(WXEntryActivity.class, null));
        WXEntryActivity.sendWxAPI(handler, "https://127.0.0.1:9/token", 1);
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(result[0]);
        assertFalse(result[0].isSuccess());
    }
}
