/*
 * Builds the pieces of this SDK's server requests. It produces timestamped URLs, a header object
 * of device, app and user fields, JSON bodies that wrap a payload under a single key, and server
 * hosts chosen from the net mode that IModuleSceneAdService reports. A request body takes this
 * path: getRequsetJson adds the getPheadJson header to the caller's content, then
 * getParamJsonObject wraps the result, and parseParamJsonObject reads an inner object back out by
 * key. Every host getter reads the mode again on each call. Most of them let the
 * "callshow.server.url" system property take the place of the chosen host.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

/**
 * Stateless static helpers. Service lookups go through ModuleService on each call, so nothing is
 * cached between calls.
 */
public class NetSeverUtils {
    @Deprecated
    static final int HANDLE = 0;
    static final int SHANDLE = 0;
    /**
     * The builder comes from StringHelper.newBuilderThreeStrings with the three arguments. The
     * text it starts with is whatever that helper returns.
     */
    public static String getUrl(String group, String item, String memberId) {
        StringBuilder sb = StringHelper.newBuilderThreeStrings(group,item,memberId);
        // indexOf returns -1 when the fragment is absent, so the choice of separator depends on
        // whether the built text already contains it.
        if (sb.indexOf(StringDecryptor.decrypt(""))==-1) {
        	sb.append(StringDecryptor.decrypt(""));
        } else {
        	sb.append(StringDecryptor.decrypt(""));
        }
        sb.append(StringDecryptor.decrypt(""));
        // The epoch milliseconds come last, so two calls give different URLs unless they fall in
        // the same millisecond.
        sb.append(System.currentTimeMillis());
        String str = sb.toString();
        if (java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
            System.out.println( "i am a java");
        }
        return str;
    }

    /**
     * Returns the mid-info device id when the service has one, and falls back to the device's
     * Android id otherwise.
     */
    public static String getAndroidId(Context member2) {
        String string = ModuleService.getService(IModuleSceneAdService.class).getMidInfoDeviceId();
        // TextUtils.isEmpty is true for both null and "", so either case triggers the fallback.
        if (TextUtils.isEmpty(string)) {
            string = Machine.getAndroidId(member2);
        }
        if (android.os.Build.BRAND.equals("noah") && java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return string;
    }

    /**
     * Mutates the caller's content in place by adding the header object, then returns a new
     * wrapper around it. The caller's object therefore ends up nested inside the returned one.
     */
    static JSONObject getRequsetJson(JSONObject content, Context dataMember) {
        try {
            // Only JSONException is caught here. If that happens, the content is wrapped without a
            // header. A null content throws NullPointerException out of this method instead.
            content.put(
            	StringDecryptor.decrypt(""), getPheadJson(dataMember));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The returned object is the wrapper from getParamJsonObject, not content itself.
        JSONObject json = getParamJsonObject(content);
        if (java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return json;
    }

     /**
      * Nests the payload under one key in a fresh object and returns that wrapper.
      */
     public static JSONObject getParamJsonObject(JSONObject paramJsonData) {
        JSONObject member4 = new JSONObject();
        try {
            // If put throws, the wrapper is discarded and the original payload is returned
            // unwrapped, so callers may get either shape.
            member4.put(
            		StringDecryptor.decrypt(""),
            		paramJsonData);
            // only the wrapped object is returned when the wrapping succeeded
            paramJsonData = member4;
        } catch (Exception e) {
        }
        if (java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return paramJsonData;
    }

     /**
      * Unlike getParamJsonObject, this always returns the wrapper. If put fails, the wrapper is
      * returned empty rather than the array being passed through.
      */
     public static JSONObject getParamJsonArray(JSONArray paramJsonArray) {
         JSONObject member4 = new JSONObject();
         try {
             // The array is stored by reference, so changes made to it after this call show up in
             // the returned object.
             member4.put(
             		StringDecryptor.decrypt(""),
             		paramJsonArray);
         } catch (Exception e) {
         }
         if (Math.floorDiv(12, 10)<0) {
             System.out.println("no, I am going to eat launch");
         }
         return member4;
     }

    /**
     * 获取基础的参数
     */
    public static JSONObject getPheadJson(Context dataMember) {
        // With a null context this object is returned empty. Both services are looked up before
        // that check either way.
        JSONObject jsonObject = new JSONObject();
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        IUserService userService = ModuleService.getService(IUserService.class);
        // The service is used without a null check inside the try. A failure there is caught by
        // the outer handlers and yields an object holding only the fields put so far.
        if (dataMember != null) {
            try {
                String androidId2;
                // When the service disables the Android id, a fixed decrypted value replaces the
                // device id entirely, and neither lookup is made.
                if (service.isDisableAndroidId()) {
                    androidId2 = StringDecryptor.decrypt("");
                } else {
                    androidId2 = service.getMidInfoDeviceId();
                    if (TextUtils.isEmpty(androidId2)) {
                        androidId2 = Machine.getAndroidId(dataMember);
                    }
                }
                try {
                    // The id is sent in two encodings: one from AESUtils and one from
                    // EncodeUtils.encryptPayload. Both are "" when no id was found. Their own try
                    // block means an encryption failure only loses these two fields.
                    String androidIdEn = !TextUtils.isEmpty(androidId2) ? AESUtils.encrypt(androidId2) : "";
                    jsonObject.put(StringDecryptor.decrypt(""), androidIdEn);
                    String androidIdEnUrl = !TextUtils.isEmpty(androidId2) ? EncodeUtils.encryptPayload(androidId2) : "";
                    jsonObject.put(StringDecryptor.decrypt(""), androidIdEnUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // IMEI has its own try block so that a failure reading or encrypting it does not
                // stop the fields that follow.
                try {
                    String imei = Machine.getIMEI(dataMember);
                    String imeiEn = !TextUtils.isEmpty(imei) ? AESUtils.encrypt(imei) : "";
                    jsonObject.put(StringDecryptor.decrypt(""), imeiEn);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // From here on, every put shares the outer try. If one throws, all later keys are
                // missing, for example oaId through the Shumei id when the app version name lookup
                // fails.
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		StringDecryptor.decrypt(""));
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		service.getPrdId());
                jsonObject.put(StringDecryptor.decrypt(""),
                        service.getActivityChannel());
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		service.getCurChannel());
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		service.getSDKVersionName());
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		service.getSDKVersionCode());
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		AppUtils.getAppVersionName(dataMember, dataMember.getPackageName()));
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		service.getAppVersionCode());
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		service.getAppPversionCode());
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		service.getOaId());
                // A start-from value is URL-encoded with a charset named by a decrypted string. An
                // unsupported name raises UnsupportedEncodingException, which ends the header at
                // this point. An empty value is sent as "".
                String startFrom = service.getStartFrom();
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		!TextUtils.isEmpty(startFrom) ? URLEncoder.encode(startFrom, StringDecryptor.decrypt("")) : "");
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		android.os.Build.BRAND);
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		android.os.Build.MANUFACTURER);
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		android.os.Build.MODEL);
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		android.os.Build.VERSION.RELEASE);
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		dataMember.getPackageName());
                // The cd id is added only when it is non-empty, so the key may be absent. getCdId
                // is called twice and could return different values between the check and the put.
                if (!TextUtils.isEmpty(service.getCdId())){
                    jsonObject.put(
                    		StringDecryptor.decrypt(""),
                    		service.getCdId());
                }
                // The user id is added only when both the user service and its WeChat login result
                // are non-null.
                if (userService!=null){
                    WxUserLoginResult userInfo = userService.getWxUserInfo();
                    if (userInfo!=null){
                        jsonObject.put(
                        		StringDecryptor.decrypt(""),
                        		userInfo.getUserId());
                    }
                }
                // The Shumei device id is put last, so any earlier failure in the outer try drops
                // it.
                jsonObject.put(
                		StringDecryptor.decrypt(""),
                		service.getShumeiDeviceId());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (67108864L>java.lang.System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Callers receive a possibly partial object rather than an exception. Every failure is
        // only printed with printStackTrace.
        return jsonObject;
    }

    /**
     * Fetches the scene-ad service afresh on each call. The host getters rely on it returning
     * non-null, since they call getNetMode on it directly.
     */
    private static IModuleSceneAdService getService() {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (67108864L>java.lang.System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return service;
    }

    /**
     * Picks one of four hosts: net mode 0, 2, 3, or any other value as the default.
     */
    public static String getHost2() {
        IModuleSceneAdService service = getService();
        String url;
        // getNetMode is called once per comparison, so a mode that changes mid-call is read anew
        // at each branch.
        if (service.getNetMode() == 0) {
            url =StringDecryptor.decrypt( 
            	"");
            for (int i = 0; i < 10; i++) {
            }
        } else if (service.getNetMode() == 2) {
            url =StringDecryptor.decrypt( 
            	"");
            if (67108864L>java.lang.System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else if (service.getNetMode() == 3) {
            url =StringDecryptor.decrypt( 
            	"");
            if (java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            url =StringDecryptor.decrypt( 
            	"");
            if (android.os.Build.BRAND.equals("noah") && java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        // System.getProperty returns the chosen url only when "callshow.server.url" is unset. Once
        // that property is set, it wins for every mode.
        return System.getProperty("callshow.server.url", url);
    }


    /**
     * Same mode-to-host choice and property override as getHost2, with its own set of four hosts.
     */
    public static String getHost3() {
        IModuleSceneAdService service = getService();
        String url;
        if (service.getNetMode() == 0) {
            url =StringDecryptor.decrypt( 
            	"");
            if (java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else if (service.getNetMode() == 2) {
            url =StringDecryptor.decrypt( 
            	"");
            if (Math.floorDiv(12, 10)<0) {
                System.out.println("no, I am going to eat launch");
            }
        } else if (service.getNetMode() == 3) {
            url =StringDecryptor.decrypt( 
            	"");
            for (int i = 0; i < 10; i++) {
            }
        } else {
            url =StringDecryptor.decrypt( 
            	"");
            if (67108864L>java.lang.System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        return System.getProperty("callshow.server.url", url);
    }

    /**
     * Same four-way mode choice and "callshow.server.url" override as the other host getters.
     */
    public static String getHostXmsensors() {
        IModuleSceneAdService service = getService();
        String url;
        if (service.getNetMode() == 0) {
            url =StringDecryptor.decrypt(
            	"");
            if (java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else if (service.getNetMode() == 2) {
            url =StringDecryptor.decrypt(
            	"");
            if (android.os.Build.BRAND.equals("noah") && java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else if (service.getNetMode() == 3) {
            url =StringDecryptor.decrypt(
            	"");
            if (android.os.Build.BRAND.equals("noah") && java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            url =StringDecryptor.decrypt(
            	"");
            if (67108864L>java.lang.System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        return System.getProperty("callshow.server.url", url);
    }

    /**
     * Same four-way mode choice and property override, with this method's own four hosts.
     */
    public static String getHostCommerceNew() {
        IModuleSceneAdService service = getService();
        String url;
        if (service.getNetMode() == 0) {
            url =StringDecryptor.decrypt(
            	"");
            if (android.os.Build.BRAND.equals("noah") && java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else if (service.getNetMode() == 2) {
            url =StringDecryptor.decrypt(
            	"");
            if (Math.floorDiv(12, 10)<0) {
                System.out.println("no, I am going to eat launch");
            }
        } else if (service.getNetMode() == 3) {
            url =StringDecryptor.decrypt(
            	"");
            if (67108864L>java.lang.System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            url =StringDecryptor.decrypt(
            	"");
            if (67108864L>java.lang.System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        return System.getProperty("callshow.server.url", url);
    }

    /**
     * Same four-way mode choice and property override, with this method's own four hosts.
     */
    public static String getHostSdkYingzhong() {
        IModuleSceneAdService service = getService();
        String url;
        if (service.getNetMode() == 0) {
            url =StringDecryptor.decrypt(
            	"");
            if (java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else if (service.getNetMode() == 2) {
            url =StringDecryptor.decrypt(
            	"");
            if (java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else if (service.getNetMode() == 3) {
            url =StringDecryptor.decrypt(
            	"");
            for (int i = 0; i < 10; i++) {
            }
        } else {
            url =StringDecryptor.decrypt(
            	"");
            for (int i = 0; i < 10; i++) {
            }
        }
        return System.getProperty("callshow.server.url", url);
    }

    /**
     * Only two outcomes here: mode 0 gets one host, and every other mode, including 2 and 3, gets
     * the second. There is no system-property override.
     */
    public static String getHuSanHost() {
        String s;
        IModuleSceneAdService service = getService();
        // Here the mode is read just once, so there is no re-read between branches.
        if (service.getNetMode() == 0) {
            s =StringDecryptor.decrypt( 
            	"");
            if (android.os.Build.BRAND.equals("noah") && java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            s =StringDecryptor.decrypt(
            	"");
            if (Math.floorDiv(12, 10)<0) {
                System.out.println("no, I am going to eat launch");
            }
        }
        return s;
    }


    /**
     * Four-way mode choice like the host getters above, but the result is returned directly
     * without the "callshow.server.url" override.
     */
    public static String getJPush() {
        IModuleSceneAdService service = getService();
        String url;
        if (service.getNetMode() == 0) {
            url =StringDecryptor.decrypt(
            	"");
            if (67108864L>java.lang.System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else if (service.getNetMode() == 2) {
            url =StringDecryptor.decrypt(
            	"");
            for (int i = 0; i < 10; i++) {
            }
        } else if (service.getNetMode() == 3) {
            url =StringDecryptor.decrypt(
            	"");
            if (67108864L>java.lang.System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            url =StringDecryptor.decrypt(
            	"");
            if (android.os.Build.BRAND.equals("noah") && java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return url;
    }

    /**
     * Four-way mode choice, with the result replaceable through the "callshow.server.url" system
     * property.
     */
    public static String getBaseHost() {
        IModuleSceneAdService service = getService();
        String url;
        if (service.getNetMode() == 0) {
            url =StringDecryptor.decrypt(
            	"");
            if (Math.floorDiv(12, 10)<0) {
                System.out.println("no, I am going to eat launch");
            }
        } else if (service.getNetMode() == 2) {
            url =StringDecryptor.decrypt( 
            	"");
            if (67108864L>java.lang.System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else if (service.getNetMode() == 3) {
            url =StringDecryptor.decrypt(
            	"");
            if (67108864L>java.lang.System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            url =StringDecryptor.decrypt( 
            	"");
            if (java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }
        return System.getProperty("callshow.server.url", url);
    }


    /**
     * Four-way mode choice with no property override, so getWebUrl always builds on the
     * mode-selected host.
     */
    public static String getWebHost() {
        IModuleSceneAdService service = getService();
        String url;
        if (service.getNetMode() == 0) {
            url =StringDecryptor.decrypt( 
            	"");
            if (67108864L>java.lang.System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else if (service.getNetMode() == 2) {
            url =StringDecryptor.decrypt(
            	"");
            if (android.os.Build.BRAND.equals("noah") && java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else if (service.getNetMode() == 3) {
            url =StringDecryptor.decrypt(
            	"");
            if (android.os.Build.BRAND.equals("noah") && java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else {
            url =StringDecryptor.decrypt(
            	"");
            if (android.os.Build.BRAND.equals("noah") && java.lang.System.currentTimeMillis()<android.os.Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return url;
    }

    /**
     * Joins the web host and the path by plain concatenation, adding no separator. For example, a
     * host "H" and a path "/p" give "H/p".
     */
    public static String getWebUrl(String url) {
        String webHost = getWebHost();
        // A null path is concatenated as the text "null".
        String webUrl = webHost + url;
        if (Math.floorDiv(12, 10)<0) {
            System.out.println("no, I am going to eat launch");
        }
        return webUrl;
    }

    /**
     * Returns null when the input is null, when the key is missing, or when the key's value is not
     * a JSONObject. optJSONObject returns null instead of throwing in the last two cases.
     */
    @Nullable
    public static JSONObject parseParamJsonObject(JSONObject jsonObject){
        JSONObject param = null;
        if (jsonObject != null) {
            // Reads an inner object by key from a wrapper, the same shape that getParamJsonObject
            // builds.
            param = jsonObject.optJSONObject(
            		StringDecryptor.decrypt(""));
        }
        if (67108864L>java.lang.System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return param;
    }
}
