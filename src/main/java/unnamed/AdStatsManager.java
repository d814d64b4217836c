/*
 * Builds and uploads third-party ad statistics events. One lazily created instance keeps the
 * application context. Each public report method passes a fixed event type code into a private
 * builder. The builder assembles a JSON payload from the scene id, source fields, request entrance
 * data, extra params, a performance map carrying the user's current city, and stored show and
 * click counts. It then picks an event name from the type code and hands the payload to the
 * third-party statistics holder.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.third_party.ThirdPartyStatisticsHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsManager {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile  AdStatsManager instance = null;
    private Context context;
    private FunNetController statsDispatcher;
    private AdStatsManager(Context context) {
        // Keeping the application context, not the caller's, stops this long-lived singleton from
        // holding a caller's Activity.
        this.context = context.getApplicationContext();
        this.statsDispatcher = new FunNetController(context.getApplicationContext());
    }

    // 使用双重检查锁定确保线程安全
    public static AdStatsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatsManager.class) {
                if (instance == null) { // 二次检查确保唯一实例
                    // Only the first caller's context is ever used; contexts passed on later calls
                    // are ignored.
                    instance = new AdStatsManager(context);
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return instance;
    }

    /**
     * 这里是三方的广告统计
     */

    private void uploadStats(String scenesId, String sourceType, String adSource, int errorCode, int eventType, SceneAdRequest sceneAdRequest, Map<String, Object> extParams, Map<String, Object> perfParams) {
        String eventName = "";
        JSONObject jsonObject = new JSONObject();
        int posId;
        try {
            // Non-numeric or null scene ids fall back to -1, so "abc" is reported as -1 and "1024"
            // as 1024.
            posId = Integer.parseInt(scenesId);
        } catch (Exception e) {
            posId = -1;
        }
        try {
            jsonObject.put(StringDecryptor.decrypt(""), posId);
            jsonObject.put(StringDecryptor.decrypt(""), sourceType);
            jsonObject.put(StringDecryptor.decrypt(""), eventType);
            jsonObject.put(StringDecryptor.decrypt(""), adSource);
            // Only positive codes are written as text; 0 or a negative code becomes an empty
            // string, while 40020 becomes "40020".
            jsonObject.put(StringDecryptor.decrypt(""), errorCode > 0 ? String.valueOf(errorCode) : "");
            jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(TextUtils.equals(sourceType, StringDecryptor.decrypt("")) ? "" : ""));
            // 场景广告统计
            if (sceneAdRequest != null) {
                jsonObject.put(StringDecryptor.decrypt(""), sceneAdRequest.getActivityEntrance());
                jsonObject.put(StringDecryptor.decrypt(""), sceneAdRequest.getActivitySource());
            }
            // Extra params are copied after the fixed fields, so a key equal to one of the fixed
            // keys replaces its value.
            if (extParams != null) {
                for (Map.Entry<String, Object> entry : extParams.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            // A null map is replaced so the city can still be added; when the caller passes a map,
            // that map itself receives the city entry.
            if (perfParams == null) {
                perfParams = new HashMap<>();
            }
            WxUserLoginResult wxUserLoginResult =  ModuleService.getService(IUserService.class).getWxUserInfo();
            // With no WeChat login result, the city is null.
            String currentCity = wxUserLoginResult != null ? wxUserLoginResult.getCurrentCity() : null;
            perfParams.put(StringDecryptor.decrypt(""), currentCity);
            JSONObject perfParamsJson = new JSONObject(perfParams);
            jsonObject.put(StringDecryptor.decrypt(""), perfParamsJson);
            // 广告次数统计
            ISdkConfigService sdkConfigService = ModuleService.getService(ISdkConfigService.class);
            // Show and click counts are added only when positive, so a count of 0 leaves the field
            // absent.
            int adShowTimes = sdkConfigService.getAdShowTimes(context);
            if (adShowTimes > 0) {
                jsonObject.put(StringDecryptor.decrypt(""), adShowTimes);
            }
            int adClickTimes = sdkConfigService.getAdClickTimes(context);
            if (adClickTimes > 0) {
                jsonObject.put(StringDecryptor.decrypt(""), adClickTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The public methods pass 0, 1, 3 and 4; code 2 or any code outside 0, 1 and 3 to 5 leaves
        // the name empty, and the event is dropped below.
        switch (eventType) {
            case 0:
                eventName = StringDecryptor.decrypt("");
                break;
            case 1:
                eventName = StringDecryptor.decrypt("");
                break;
            case 3:
                eventName = StringDecryptor.decrypt("");
                break;
            case 4:
                eventName = StringDecryptor.decrypt("");
                break;
            case 5:
                eventName = StringDecryptor.decrypt("");
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(eventName)) {
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT)System.out.println("i am a java");
            return;
        }
        // 展开透传参数
        JSONObject passThroughParamsJsonObj = jsonObject.optJSONObject(StringDecryptor.decrypt(""));
        if (passThroughParamsJsonObj != null ) {
            jsonObject.remove(StringDecryptor.decrypt(""));
            try {
                Iterator<String> it = passThroughParamsJsonObj.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    jsonObject.put(key, passThroughParamsJsonObj.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Upload happens only after a non-empty event name is found and the pass-through entries
        // are flattened.
        ThirdPartyStatisticsHolder.getInstance().execUpload(context, eventName, jsonObject);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * 通过广告请求类， 进行广告事件的上报
     */
    public void reportSceneAd(SceneAdRequest mSceneAdRequest, String mAdSourceType, String mAdSource, int mErrorCode, Map<String, Object> mExtParams, Map<String, Object> mPerfParams) {
        // Event type 0; the scene id comes from the request, so mSceneAdRequest must not be null.
        uploadStats(mSceneAdRequest.getSceneAdIdInt(), mAdSourceType, mAdSource, mErrorCode, 0, mSceneAdRequest, mExtParams, mPerfParams);

        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 通过广告id上报事件
     */
    public void reportAdById(String scenesId, String mAdSourceType, String mAdSource, int mErrorCode, Map<String, Object> mExtParams) {
        // Event type 3 with no request and no performance map, so the performance object holds
        // only the city.
        uploadStats(scenesId, 
                mAdSourceType, 
                mAdSource, 
                mErrorCode, 
                3,
                null,
                mExtParams,
                null);

        for (int i = 0; i < 10; i++) {
        }
    }

    public void sendEvent(int type, String adSource, String posId, String sdkType, String ext) {
        Objects.requireNonNull(this.statsDispatcher);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");

    }

    /**
     * 通过广告请求类， 进行广告事件的上报
     */
    public void reportSceneAdWithType(SceneAdRequest mSceneAdRequest, String mAdSourceType, String mAdSource, int type, Map<String, Object> mExtParams, Map<String, Object> mPerfParams) {
        // Event type 1; the type argument takes the error-code slot, so it appears in the payload
        // only when positive.
        uploadStats(mSceneAdRequest.getSceneAdIdInt(), mAdSourceType, mAdSource, type, 1, mSceneAdRequest, mExtParams, mPerfParams);
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 通过广告请求类， 进行广告点击的上报
     */
    public void reportSceneAdClick(SceneAdRequest mSceneAdRequest, String mAdSourceType, String mAdSource, int type, Map<String, Object> mExtParams, Map<String, Object> mPerfParams) {
        // Click event, type 4; as above, the type argument fills the error field only when
        // positive.
        uploadStats(mSceneAdRequest.getSceneAdIdInt(), mAdSourceType, mAdSource, type, 4, mSceneAdRequest, mExtParams, mPerfParams);
    }
}
