package com.xm.ark.support.functions.innerbuy;

import static org.junit.Assert.assertEquals;

import com.android.volley.NoConnectionError;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.services.function.common.CommonResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * In-app purchase errors reach the app as CommonResp: the server's own code and message when the server refused,
 * -1 when the request never got an answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PurchaseErrorTest {

    @Test
    public void serverRefusalKeepsServerCodeAndNetworkFailureIsMinusOne() {
        final CommonResp[] got = new CommonResp[1];
        CallBackErrorAdapter adapter = new CallBackErrorAdapter(resp -> got[0] = resp);

        QuavafenServerError refused = new QuavafenServerError();
        refused.setErrorCode(4003);
        refused.setMessage("order closed");
        adapter.onErrorResponse(refused);
        assertEquals(4003, got[0].getCode());
        assertEquals("order closed", got[0].getMsg());

        new AlipayErrorAdapter(resp -> got[0] = resp).onErrorResponse(new NoConnectionError());
        assertEquals(-1, got[0].getCode());
    }
}
