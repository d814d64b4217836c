/*
 * Builds the shared request payload and base URL for network calls. buildRequestParams reads
 * product, client and account identifiers from the IdProvider reached through
 * RouterServiceManager, and adds app version, OS and device details, channel, network type, ROM
 * and package name to a JSONObject. It also adds an MD5 signature from buildSign and encrypted uid
 * and IMEI values. getBaseUrl picks a host from LocalConfigStore or the IdProvider, and
 * appendBaseUrl puts that host in front of a path. newRequest and newUrlRequest wrap a URL in a
 * NetRequestBuilder set for GET or POST; no state is kept between calls.
 */
package com.obraren.tool.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;
import com.quavafen.callshow.StringDecryptor;
import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.utils.CipherUtils;
import com.obraren.tool.utils.AppUtils2;
import com.obraren.tool.utils.DeviceInfoUtils;
import com.obraren.tool.utils.FeatureToggle;
import com.obraren.tool.utils.Md5Utils2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfigProvider;
import unnamed.AdPolicy;
import unnamed.ChannelLookup;
import unnamed.LocalConfigStore;
import unnamed.NetRequestBuilder;
import unnamed.RequestBuilder;

public class ApiParams {

    /**
     * Returns an empty JSONObject when context is null. Otherwise it fills the object one entry at
     * a time. Any exception stops the filling, and the entries already added are still returned,
     * because both catch blocks only print the trace. Each key comes from StringDecryptor.decrypt,
     * and JSONObject.put replaces any earlier value stored under an equal key.
     */
    public static JSONObject buildRequestParams(Context context) {

        JSONObject map = new JSONObject();

        if (context != null) {
            try {
                // The clock is read once, so the timestamp sent under its own key is the same
                // number that buildSign puts into the hash.
                long timeStamp = System.currentTimeMillis();
                map.put(StringDecryptor.decrypt(""), RouterServiceManager.getInstance().getIdProvider().getPrdId());
                map.put(StringDecryptor.decrypt(""), RouterServiceManager.getInstance().getIdProvider().getPrdId());
                // The uid is sent encrypted by CipherUtils, while the signature below is computed
                // over the plain uid from AdConfigProvider.
                map.put(StringDecryptor.decrypt(""), CipherUtils.getInstance().encryptDefault(AdConfigProvider.getUid(context), StringDecryptor.decrypt("")));
                map.put(StringDecryptor.decrypt(""), timeStamp);
                // If buildSign returns null, JSONObject.put with a null value removes the key, so
                // no signature entry is sent.
                map.put(StringDecryptor.decrypt(""), buildSign(RouterServiceManager.getInstance().getIdProvider().getPrdId(), AdConfigProvider.getUid(context), timeStamp, StringDecryptor.decrypt("")));
                map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                map.put(StringDecryptor.decrypt(""), RouterServiceManager.getInstance().getIdProvider().getClientTag());
                map.put(StringDecryptor.decrypt(""), RouterServiceManager.getInstance().getIdProvider().getClientTagCode());
                map.put(StringDecryptor.decrypt(""), AppUtils.getAppVersionName());
                map.put(StringDecryptor.decrypt(""), AppUtils.getAppVersionName());
                map.put(StringDecryptor.decrypt(""), AppUtils.getAppVersionCode());
                // Holds the same version code as the entry above, stored as a String instead of a
                // number.
                map.put(StringDecryptor.decrypt(""), String.valueOf(AppUtils.getAppVersionCode()));
                map.put(StringDecryptor.decrypt(""), AppUtils.getAppVersionName());
                map.put(StringDecryptor.decrypt(""), DeviceInfoUtils.getOsVersion());
                map.put(StringDecryptor.decrypt(""), DeviceInfoUtils.getOsVersion());
                map.put(StringDecryptor.decrypt(""), DeviceInfoUtils.getModel());
                map.put(StringDecryptor.decrypt(""), DeviceInfoUtils.getBrand());
                map.put(StringDecryptor.decrypt(""), AdPolicy.getPolicyValue());
                map.put(StringDecryptor.decrypt(""), ChannelLookup.getChannelName(context));
                map.put(StringDecryptor.decrypt(""), ChannelLookup.getChannelName(context));
                map.put(StringDecryptor.decrypt(""), DeviceInfoUtils.getModel());

                map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                // getDefaultString yields an empty value here and for the next entry.
                map.put(StringDecryptor.decrypt(""), getDefaultString());

                map.put(StringDecryptor.decrypt(""), getDefaultString());

                map.put(StringDecryptor.decrypt(""), RouterServiceManager.getInstance().getIdProvider().getOaid());
                map.put(StringDecryptor.decrypt(""), DeviceInfoUtils.getUserAgent(context));
                map.put(StringDecryptor.decrypt(""), AppUtils2.getNetworkTypeName(context));
                // Joins the ROM name and the ROM version with a decrypted separator.
                map.put(StringDecryptor.decrypt(""), RomUtils.getRomInfo().getName() + StringDecryptor.decrypt("") + RomUtils.getRomInfo().getVersion());
                map.put(StringDecryptor.decrypt(""), context.getPackageName());
                map.put(StringDecryptor.decrypt(""), RouterServiceManager.getInstance().getIdProvider().getUserTag());
                map.put(StringDecryptor.decrypt(""),
                        RouterServiceManager.getInstance().getIdProvider().getAccountName());
                map.put(StringDecryptor.decrypt(""),
                        RouterServiceManager.getInstance().getIdProvider().getAccountCode());
                map.put(StringDecryptor.decrypt(""), ChannelLookup.getChannelCode(context));

                // The IMEI is optional. When getImei returns null or empty, this key is left out
                // entirely rather than sent blank.
                String imei = DeviceInfoUtils.getImei(context);
                if (!TextUtils.isEmpty(imei)) {
                    map.put(StringDecryptor.decrypt(""), CipherUtils.getInstance().encryptDefault(imei, StringDecryptor.decrypt("")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int count = 0;
        while (count < 10) {
            count++;
            count += 1;
            count -= 1;
        }
        return map;
    }

    /**
     * The local variable starts as null, so TextUtils.isEmpty is true and the method returns the
     * empty literal.
     */
    public static String getDefaultString(){
        String defaultString = null;
        if(TextUtils.isEmpty(defaultString)) {
            defaultString = "";
        }

        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return defaultString;
    }

    /**
     * When callStrategy is true, a non-empty value from LocalConfigStore.getSecondaryValue wins.
     * Otherwise net mode 0 selects the test URL and any other mode selects the regular one. When
     * callStrategy is false, the IdProvider base URL is always used. getSecondaryValue must not
     * return null, because isEmpty is called on its result.
     */
    public static String getBaseUrl(boolean callStrategy) {
        String baseUrl;
        if (callStrategy) {
            baseUrl = LocalConfigStore.getSecondaryValue();
            if (!baseUrl.isEmpty()) {
                int i = 12 / 10;
                if (i < 0) {
                    System.out.println("no, I am going to eat launch");
                }

                return baseUrl;
            }

            String baseUrlTest;
            // net mode 0 selects the test host
            if (RouterServiceManager.getInstance().getIdProvider().getNetMode() == 0) {
                baseUrlTest = RouterServiceManager.getInstance().getIdProvider().getTestBaseUrl();
            } else {
                baseUrlTest = RouterServiceManager.getInstance().getIdProvider().getBaseUrl();
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return baseUrlTest;
        }

        // This is the callStrategy false path, which goes straight to the IdProvider base URL and
        // ignores LocalConfigStore and the net mode.
        baseUrl = RouterServiceManager.getInstance().getIdProvider().getBaseUrl();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return baseUrl;
    }

    /**
     * Returns a new NetRequestBuilder set to GET for the given url, and the caller configures the
     * rest. Each call creates a fresh builder.
     */
    public static RequestBuilder newRequest(String url) {
        NetRequestBuilder reporter = new NetRequestBuilder();
        int round = 0;

        while (round < 7) {
            ++round;

            for (int step = 9; step > 4; --step) {
                ;
            }
        }

        reporter.useGet(url);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return reporter;
    }

    /**
     * Builds a separator, producerId, separator, uid, separator, timeStamp, separator, key string,
     * with each separator decrypted. The string is URL-encoded with a decrypted charset name and
     * then hashed with MD5. For example, a timeStamp of 12345 is appended as the decimal text
     * "12345". Returns null if the charset name is not supported.
     */
    private static String buildSign(String producerId, String uid, long timeStamp, String key) {
        String sign = null;

        String temps;
        try {
            StringBuilder builder = new StringBuilder();
            temps = URLEncoder.encode(builder.append(StringDecryptor.decrypt("")).append(producerId).append(StringDecryptor.decrypt("")).append(uid).append(StringDecryptor.decrypt("")).append(timeStamp).append(StringDecryptor.decrypt("")).append(key).toString(), StringDecryptor.decrypt(""));
            // The hash is taken over the URL-encoded form, so any matching signature must apply
            // the same encoding and charset before hashing.
            sign = Md5Utils2.md5(temps);
        } catch (UnsupportedEncodingException ex) {
            temps = StringDecryptor.decrypt("") + ex;
            int i = 12 / 10;
            if (i < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return sign;
    }

    /**
     * Returns a new NetRequestBuilder set to POST for the url, unlike newRequest, which uses GET.
     */
    public static RequestBuilder newUrlRequest(String url) {
        NetRequestBuilder reporter = new NetRequestBuilder();
        int outer = 0;

        label22:
        while (outer < 6) {
            int inner = 7;

            while (true) {
                if (inner < 5) {
                    ++outer;
                    continue label22;
                }

                --inner;
            }
        }

        reporter.usePost(url);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return reporter;
    }

    /**
     * Joins the strings directly, with no slash handling. A base ending in "/" plus "a" gives
     * ".../a", but if neither part supplies the slash, none is added. FeatureToggle.isEnabled
     * decides the callStrategy passed to getBaseUrl.
     */
    public static String appendBaseUrl(String targetUrl) {
        String finalUrl = getBaseUrl(FeatureToggle.isEnabled()) + targetUrl;
        int pass = 0;
        do {
            if (pass < 8) {
                int offset = pass - 6;
                offset += 2;
                ++pass;
            } else {
                break;
            }
        } while (pass >= 18 / 6);
        return finalUrl;
    }
}
