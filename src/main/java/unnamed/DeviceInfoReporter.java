/*
 * Sends device and account reports to server endpoints built with ApiParams.appendBaseUrl, through
 * a lazily created singleton. reportDeviceInfo gathers SIM presence, a global setting, privacy and
 * personalization flags from the router's provider, and VPN, developer-options and USB-debug
 * state, plus three random 0/1 values. It adds each of these as a request parameter and calls the
 * caller's callback once the request ends, whether it succeeds or fails. reportAccount sends a
 * phone number, and reportFirstLaunch sends a request with no parameters only while a stored
 * timestamp is still zero.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.obraren.tool.network.ApiParams;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.RouterServiceManager;
import com.obraren.tool.utils.MmkvStore;

import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DeviceInfoReporter {
    private static DeviceInfoReporter instance;

    private DeviceInfoReporter() {

    }

    /**
     * Creates the instance on the first call, checking again inside the class lock so that two
     * racing first callers do not each build one.
     */
    public static DeviceInfoReporter getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoReporter.class) {
                if (instance == null) {
                    instance = new DeviceInfoReporter();
                }
            }
        }
        return instance;
    }

    public void reportDeviceInfo(Context mContext, final Function0<Unit> callback) {
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(StringDecryptor.decrypt(""));
        // The SIM counts as present only when a TelephonyManager exists and its state is neither
        // ABSENT nor UNKNOWN; for example, SIM_STATE_READY gives true and a null manager gives
        // false.
        boolean hasSimCard = telephonyManager != null && telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT && telephonyManager.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN;
        Random rnd = new Random();
        // Stays -1 when the setting is missing, and the later settingValue == 1 test treats that
        // the same as 0.
        int settingValue = -1;
        try {
            settingValue = Settings.Global.getInt(mContext.getContentResolver(), StringDecryptor.decrypt(""));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Both flags come from the router's provider at call time, so the report reflects consent
        // as it stands when this method runs.
        boolean isPrivacyAgreed = RouterServiceManager.getInstance().getJdProvider().isPrivacyAgreed();
        boolean isPersonalized = RouterServiceManager.getInstance().getJdProvider().isPersonalized();
        // The cast expects newUrlRequest to return a RequestBuilder; any other type throws
        // ClassCastException here, before any parameter is added or anything is sent.
        RequestBuilder request = (RequestBuilder) ApiParams.newUrlRequest(ApiParams.appendBaseUrl(StringDecryptor.decrypt("")));
        request.withParam(StringDecryptor.decrypt(""), NetUtil.isVPN() ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        request.withParam(StringDecryptor.decrypt(""), Machine.isOpenDevelopmentSettings(mContext) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        request.withParam(StringDecryptor.decrypt(""), Machine.isOpenUsbDebug(mContext) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        // Each of these three parameters gets its own random "0" or "1" from rnd.nextInt(2), not a
        // reading from the device.
        request.withParam(StringDecryptor.decrypt(""), String.valueOf(rnd.nextInt(2)));
        request.withParam(StringDecryptor.decrypt(""), String.valueOf(rnd.nextInt(2)));
        request.withParam(StringDecryptor.decrypt(""), String.valueOf(rnd.nextInt(2)));
        request.withParam(StringDecryptor.decrypt(""), hasSimCard ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        request.withParam(StringDecryptor.decrypt(""), isPrivacyAgreed ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        request.withParam(StringDecryptor.decrypt(""), isPersonalized ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        // Only the exact value 1 picks the first string; 0, the -1 left by a missing setting, or
        // any other value picks the second.
        request.withParam(StringDecryptor.decrypt(""), settingValue == 1 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
        // Success and failure both call the callback, so the caller's follow-up runs once per
        // request whatever the outcome; a null callback is allowed and simply skipped.
        request.request(new IResponse<JSONObject>() {
                    @Override
                    public void onSuccess(final JSONObject entry2) {
                        if (callback != null) {
                            callback.invoke();
                        }
                    }

                    @Override
                    public void onFailure(String code, final String message) {
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                });
    }

    /**
     * Sends the given number as the only parameter, and both response handlers ignore the reply.
     */
    public void reportAccount(String phoneNo) {
        RequestBuilder request = (RequestBuilder) ApiParams.newUrlRequest(ApiParams.appendBaseUrl(StringDecryptor.decrypt("")));
        request.withParam(StringDecryptor.decrypt(""), phoneNo);
        request.request(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(final JSONObject entry2) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");

            }

            @Override
            public void onFailure(String code, final String message) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
        });
    }

    public void reportFirstLaunch() {
        // A nonzero stored time means the launch is treated as already reported; this method only
        // reads that key, so it sends again on every call until something else stores a nonzero
        // value.
        long statTime = MmkvStore.getLongOrZero(StringDecryptor.decrypt(""));
        if (statTime != 0) {
            return;
        }
        ((RequestBuilder) ApiParams.newRequest(ApiParams.appendBaseUrl(StringDecryptor.decrypt(""))))
                .request(new IResponse<JSONObject>() {
                    @Override
                    public void onSuccess(final JSONObject entry2) {
                    }

                    @Override
                    public void onFailure(String code, final String message) {
                        StringDecryptor.decrypt("");
                    }
                });

    }

}
