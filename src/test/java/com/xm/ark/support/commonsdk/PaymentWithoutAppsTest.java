package com.xm.ark.support.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.support.commonsdk.wxapi.WeChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat pay on a device without WeChat: the payment fails at once and nothing is paid.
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
}
