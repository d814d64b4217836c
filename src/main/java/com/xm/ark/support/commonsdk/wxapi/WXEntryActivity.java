/*
 * Receives WeChat SDK callbacks for incoming requests and login responses, and turns a successful
 * authorization into a WxLoginResult that it delivers to IWeChatService. onCreate and onNewIntent
 * pass the intent to IWXAPI.handleIntent, which calls onReq or onResp. For a successful SendAuth
 * response, onResp starts an HttpsThread whose reply reaches MyHandler as what 1. MyHandler parses
 * that JSON into loginResult and, if its error code is 0, starts a second request whose reply
 * (what 4) fills in the user info before notifyResult. The static tempFrom is read and reset once
 * per auth response and becomes loginFrom, which sendToFromMessage maps through
 * WeChatService.toFrom and posts to the handler as its from field.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecryptor;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

/**
 * The activity finishes itself after every onReq and onResp, so it stays alive only long enough
 * for the SDK to dispatch one intent. Network results arrive later on the handler, which holds the
 * activity only through a weak reference.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String tag = StringDecryptor.decrypt("");
    private IWXAPI api;

    /**
     * Raw caller id for the current auth response. It is copied from tempFrom when that is nonzero
     * and reset to 0 for any non-auth response.
     */
    private int loginFrom;

    /**
     * Set from outside before an auth request. onResp consumes it once and resets it to 0, so a
     * later response without a new value keeps the previous loginFrom.
     */
    public static int tempFrom;

    /**
     * Created in onCreate on the main thread with the no-argument Handler constructor, so it runs
     * on the main looper. HttpsThread results and what 11 messages are processed there in the
     * order they are posted.
     */
    private MyHandler handler;

    /**
     * Maps loginFrom through toFrom, returns the mapped value at once, and posts it as what 11.
     * The handler's from field is updated only when the looper later dispatches that message, not
     * during this call.
     */
    private int sendToFromMessage() {
        int from = WeChatService.toFrom(loginFrom);

        Message message = Message.obtain();
        message.what = 11;
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecryptor.decrypt(""), from);
        message.setData(bundle);
        handler.sendMessage(message);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return from;
    }


    /**
     * Receives the results of both HTTP requests and the caller id, and keeps the partly built
     * loginResult between the token reply and the user-info reply.
     */
    private static class MyHandler extends Handler {


        private final WeakReference<WXEntryActivity> activityRef;
        /**
         * Last value received in a what 11 message. It has already been mapped by toFrom and is
         * passed through toFrom again when the handler notifies.
         */
        private int from;
        /**
         * Created in case 1 and completed in case 4. Case 4 depends on case 1 having run first,
         * which holds because only the case 1 success path starts the what 4 request.
         */
        private WxLoginResult loginResult;

        public MyHandler(WXEntryActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        /**
         * A failed request arrives as an empty message with the same what value and an empty
         * Bundle, so each case must cope with missing entries.
         */
        @Override
        public void handleMessage(Message msg) {
            int msgWhat = msg.what;
            StringDecryptor.decrypt("");
            Bundle data = msg.getData();
            switch (msgWhat) {
                case 1:
                    StringDecryptor.decrypt("");
                    if (activityRef.get() != null) {
                        Objects.requireNonNull(activityRef.get());
                        for (String key : data.keySet()) {
                            StringHelper.decrypt("YFpVSll+S1c=").append(StringDecryptor.decrypt("")).append(key)
                                    .append(StringDecryptor.decrypt("")).append(data.get(key)).toString();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                    try {
                        // After a failed request the Bundle holds no string, so constructing the
                        // JSONObject throws and the catch below notifies null.
                        JSONObject jsonObject = new JSONObject(data.getString(StringDecryptor.decrypt("")));
                        String jsonText = StringDecryptor.decrypt("") + jsonObject;
                        // errCode defaults to 0 when absent, so a reply without an error field
                        // counts as success; expires_in defaults to 7200.
                        int errCode = jsonObject.optInt(StringDecryptor.decrypt(""), 0);
                        String errMsg = jsonObject.optString(StringDecryptor.decrypt(""));
                        String access_token = jsonObject.optString(StringDecryptor.decrypt(""));
                        String refresh_token = jsonObject.optString(StringDecryptor.decrypt(""));
                        String openId = jsonObject.optString(StringDecryptor.decrypt(""));
                        String scope = jsonObject.optString(StringDecryptor.decrypt(""));
                        String unionID = jsonObject.optString(StringDecryptor.decrypt(""));
                        int expires_in = jsonObject.optInt(StringDecryptor.decrypt(""), 7200);
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        loginResult = new WxLoginResult();
                        loginResult.setResultCode(errCode);
                        loginResult.setErrMsg(errMsg);
                        loginResult.setOpenId(openId);
                        loginResult.setAccessToken(access_token);
                        loginResult.setRefreshToken(refresh_token);
                        loginResult.setScope(scope);
                        loginResult.setExpireIn(expires_in);
                        loginResult.setUnionId(unionID);
                        // On success the access token and openId are formatted into a second URL.
                        // The caller is notified only after that request returns in case 4.
                        if (errCode == 0) {
                            sendWxAPI(this, String.format(StringDecryptor.decrypt(""), access_token, openId), 4);
                        } else {
                            ModuleService.getService(IWeChatService.class).notifyResult(WeChatService.toFrom(this.from), loginResult);
                        }
                    } catch (Exception e) {
                        ModuleService.getService(IWeChatService.class).notifyResult(WeChatService.toFrom(this.from), null);
                    }
                    break;
                case 11:
                    try {
                        // getInt returns 0 when the key is missing, so an empty message sets from
                        // to 0.
                        from = data.getInt(StringDecryptor.decrypt(""));
                    } catch (Exception e) {
                    }
                    break;
                case 4:
                    try {
                        String dataString = data.getString(StringDecryptor.decrypt(""));
                        // An empty or absent reply skips parsing, but the finally block still
                        // notifies loginResult, without user info.
                        if (!TextUtils.isEmpty(dataString)) {
                            JSONObject jsonObject = new JSONObject(dataString);
                            String headImgUrl = jsonObject.getString(StringDecryptor.decrypt(""));
                            // detectCharset returns the name of the first candidate that
                            // round-trips the nickname; the nickname is then encoded in that
                            // charset and decoded with a fixed one. If no candidate fits, the name
                            // is empty, getBytes throws UnsupportedEncodingException, and the user
                            // info is dropped.
                            String nickName = detectCharset(jsonObject.getString(StringDecryptor.decrypt("")));
                            nickName = new String(jsonObject.getString(StringDecryptor.decrypt("")).getBytes(nickName), StringDecryptor.decrypt(""));
                            int gender = jsonObject.optInt(StringDecryptor.decrypt(""));
                            // getString throws JSONException for any missing key, which drops all
                            // user info. Gender uses optInt and defaults to 0.
                            String province = jsonObject.getString(StringDecryptor.decrypt(""));
                            String city = StringDecryptor.decrypt("") + jsonObject.getString(StringDecryptor.decrypt(""));
                            String country = jsonObject.getString(StringDecryptor.decrypt(""));
                            String language = jsonObject.getString(StringDecryptor.decrypt(""));
                            WxLoginResult.UserInfo userInfo = new WxLoginResult.UserInfo();
                            userInfo.setCity(city);
                            userInfo.setCountry(country);
                            userInfo.setNickName(nickName);
                            userInfo.setProvince(province);
                            userInfo.setSex(gender);
                            userInfo.setIconUrl(headImgUrl);
                            userInfo.setLanguage(language);
                            loginResult.setUserInfo(userInfo);
                        }
                    } catch (JSONException | UnsupportedEncodingException e) {
                    } finally {
                        // Runs on every exit from the try, so the caller is notified once for what
                        // 4 whether or not parsing succeeded.
                        int from = WeChatService.toFrom(this.from);
                        ModuleService.getService(IWeChatService.class).notifyResult(from, loginResult);
                    }
                    break;
                default:
                    break;
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
    }

    // Returns the first charset in which the string survives an encode/decode round trip
    static String detectCharset(String fileName) {
        // Candidates are tried in array order, so the order decides the answer when several
        // round-trip. A name the platform does not support makes getBytes throw, and that
        // candidate is skipped. For example, a string of plain ASCII letters round-trips in every
        // ASCII-compatible candidate, so the first such one is returned.
        String[] set = {StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
        for (String aSet : set) {
            try {
                if (fileName.equals(new String(fileName.getBytes(aSet), aSet))) {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return aSet;
                }
            } catch (Exception ignored) {
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Reached when no candidate matched or every one threw; callers then receive an empty
        // charset name.
        return "";
    }

    /**
     * Starts one new thread per call and returns at once. The result comes back as a Message whose
     * what equals code, on the looper of the given handler.
     */
    public static void sendWxAPI(Handler handler, String url, int code) {
        HttpsThread httpsThread = new HttpsThread(handler, url, code);
        httpsThread.start();
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Performs one blocking request off the main thread and reports the outcome through a single
     * Message with what set to code.
     */
    static class HttpsThread extends Thread {

        private Handler handler;
        private String url;
        private int code;

        public HttpsThread(Handler handler, String url, int code) {
            this.handler = handler;
            this.url = url;
            this.code = code;
        }

        @Override
        public void run() {
            Message msg;
            try {
                // Code 5 downloads raw bytes through fetch; every other code reads a text body
                // over HTTPS.
                if (code == 5) {
                    byte[] bytes = fetch(url);
                    msg = Message.obtain();
                    msg.what = code;
                    Bundle bundle = new Bundle();
                    bundle.putByteArray(StringDecryptor.decrypt(""), bytes);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } else {
                    URL httpsUrl = new URL(url);
                    // A URL that is not https makes this cast throw ClassCastException, which the
                    // catch turns into an empty message.
                    HttpsURLConnection conn = (HttpsURLConnection) httpsUrl.openConnection();
                    conn.setAllowUserInteraction(false);
                    conn.setInstanceFollowRedirects(true);
                    conn.setRequestMethod(StringDecryptor.decrypt(""));
                    conn.connect();
                    int responseCode = conn.getResponseCode();
                    // Only status 200 is read. Each line is appended with a newline, so the
                    // delivered text always ends with one when the body is non-empty.
                    if (responseCode == 200) {
                        // 正常
                        InputStream is = conn.getInputStream();
                        // The 8-character buffer only sets how often the reader refills; it does
                        // not limit line length.
                        BufferedReader br = new BufferedReader(new InputStreamReader(is, StringDecryptor.decrypt("")), 8);
                        StringBuilder sb = new StringBuilder();
                        String line = null;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                            sb.append("\n");
                        }
                        is.close();
                        String message = sb.toString();
                        Message msgToMain = Message.obtain();
                        msgToMain.what = code;
                        Bundle bundle = new Bundle();
                        bundle.putString(StringDecryptor.decrypt(""), message);
                        msgToMain.setData(bundle);
                        handler.sendMessage(msgToMain);
                    } else {
                        // Non-200 replies send an empty message, so the receiver sees a Bundle
                        // without the expected key.
                        handler.sendEmptyMessage(code);
                    }
                }
            } catch (Exception e) {
                // Any exception, including connection and parse failures, is reported the same way
                // as a non-200 reply.
                handler.sendEmptyMessage(code);
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        /**
         * Reads the whole body into memory in 1024-byte chunks when the status is below 300.
         * Otherwise it disconnects and returns null, which run stores in the Bundle unchanged.
         */
        private static byte[] fetch(String url) throws Exception {
            URL imageUrl = new URL(url);
            //创建连接
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            if (conn == null) {
                StringDecryptor.decrypt("");
            }
            if (conn.getResponseCode() < 300) {
                InputStream inputStream = conn.getInputStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                while ((len = inputStream.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                byte[] data = bos.toByteArray();
                bos.close();
                inputStream.close();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                conn.disconnect();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return data;
            }
            conn.disconnect();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from the SDK launch parameters; onResp uses the same id to build the
        // token URL.
        api = WXAPIFactory.createWXAPI(this, AdSdkLauncher.getSceneAdParams().getWxAppId(), false);
        handler = new MyHandler(this);
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent keeps getIntent consistent with the intent the SDK is now handling.
        setIntent(intent);
        api.handleIntent(intent, this);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Handles requests that come from WeChat rather than responses to this app's own calls.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                // Brings the app's own package to the front, then closes this activity.
                AppUtils.launchApp(getApplicationContext(), getPackageName());
                finish();
                for (int i = 0; i < 10; i++) {}
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
                WXMediaMessage wxMsg = showReq.message;
                // The cast requires the message's mediaObject to be a WXAppExtendObject; any other
                // type throws ClassCastException.
                WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
                StringBuffer msg = new StringBuffer(); // 组织一个待显示的消息内容
                msg.append(StringDecryptor.decrypt("")).append(wxMsg.description)
                        .append("\n").append(StringDecryptor.decrypt("")).append(obj.extInfo).append("\n")
                        .append(StringDecryptor.decrypt("")).append(obj.filePath);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                break;
            default:
                break;
        }
        // Finishes for every request type, including unknown ones.
        finish();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        String result;
        // result holds a text for the error code. It is used only as errMsg on the failed-auth
        // path.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = StringDecryptor.decrypt("");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = StringDecryptor.decrypt("");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = StringDecryptor.decrypt("");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = StringDecryptor.decrypt("");
                break;
            default:
                result = StringDecryptor.decrypt("");
                break;
        }
        StringDecryptor.decrypt("");
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp resp1 = (SendAuth.Resp) resp;
            String code = resp1.code;
            // tempFrom is consumed here and cleared, so the next response falls back to the
            // previous loginFrom unless tempFrom is set again.
            int from = tempFrom;
            if (from != 0) {
                loginFrom = from;
            }
            tempFrom = 0;
            // Both a non-empty code and errCode 0 are required. The URL receives app id, secret
            // and code in that order, and its reply returns as what 1.
            if (!TextUtils.isEmpty(code) && resp.errCode == 0) {
                StringDecryptor.decrypt("");
                String url = String.format(StringDecryptor.decrypt(""), AdSdkLauncher.getSceneAdParams().getWxAppId(),
                        AdSdkLauncher.getSceneAdParams().getWxSecret(), code);
                sendWxAPI(handler, url, 1);
            } else {
                StringDecryptor.decrypt("");
                WxLoginResult loginResult = new WxLoginResult();
                loginResult.setResultCode(resp.errCode);
                loginResult.setErrMsg(result);
                // Failures are notified at once with only the code and message; no HTTP request is
                // made.
                from = sendToFromMessage();
                ModuleService.getService(IWeChatService.class).notifyResult(from, loginResult);
            }
        } else {
            // Non-auth responses clear the caller id, so the toFrom mapping below receives 0.
            loginFrom = 0;
        }
        // Runs for every response type after the auth branch, so a failed auth posts two what 11
        // messages carrying the same value.
        int from = sendToFromMessage();
        ModuleService.getService(IWeChatService.class).notifyOnResp(from, resp);
        // The activity finishes right away. A token request started above keeps running and
        // reports through the handler, which does not need the activity.
        finish();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
