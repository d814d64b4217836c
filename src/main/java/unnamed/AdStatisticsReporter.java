/*
 * Builds and uploads advertising statistics events. Each public report method copies fields from
 * an ad statistics bean, plus values specific to that call, into a JSONObject and hands it to the
 * single instance's sendStatistics or sendStatisticsLocal. Most ad-level events start from
 * fillAdBeanJson, which itself starts with fillPositionInfo, and end with addEventData, so any
 * custom event data on the bean is copied in after the standard fields. Both send methods go
 * through buildCommonParams, which merges the event fields into a fixed map of device and app
 * details captured when the singleton is first created, adds network, city and time, and passes
 * the result to AdReportController. sendStatistics also forwards two particular event names to
 * ThirdPartyStatisticsHolder, while reportAdRequest alone filters events through
 * isErrorMessageMatch.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.controller.AdReportController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBaseBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;
import com.xm.ark.statistics.third_party.ThirdPartyStatisticsHolder;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {


    /**
     * 需要上报统计的错误码及错误信息
     */
    private static final Map<Integer, String> errorMessages = new HashMap<>();

    static {
        // Table read only by isErrorMessageMatch, filled once during class initialisation and not
        // changed by any code in this class afterwards. Keys are error codes. Each value is one of
        // three forms: empty, meaning every message for that code qualifies; a single message that
        // must match exactly; or several messages joined by the separator that isErrorMessageMatch
        // splits on. A code missing from the table never qualifies, whatever its message.
        errorMessages.put(310001, StringDecryptor.decrypt(""));
        errorMessages.put(40021,
                StringDecryptor.decrypt(""));
        errorMessages.put(40006, StringDecryptor.decrypt(""));
        errorMessages.put(40004, StringDecryptor.decrypt(""));
        errorMessages.put(40003, StringDecryptor.decrypt(""));
        errorMessages.put(20001,
                StringDecryptor.decrypt(""));
        errorMessages.put(6000, StringDecryptor.decrypt(""));
        errorMessages.put(5004, StringDecryptor.decrypt(""));
        errorMessages.put(200, "");
    }

    public static String reportTag = StringDecryptor.decrypt("");

    private AdStatisticsReporter() {
        // Collects the device and app fields that are merged into every uploaded event. The
        // constructor only runs when SingletonHolder initialises, so the map is built once. Values
        // such as screen rotation, version or Android ID are therefore snapshots from the first
        // report, and later changes during the process are not picked up.
        Map<String, Object> params = new HashMap<>();
        // StringHelper.putAndNextKey is called with params and its return value is then used as a
        // map key. The inner call runs first and its result is passed into the outer call, whose
        // result becomes releaseKey for the OS release entry just below.
        String releaseKey = StringHelper.putAndNextKey("", params,
                StringHelper.putAndNextKey("", params, StringDecryptor.decrypt(""), ""),
                "");
        String release = Build.VERSION.RELEASE;
        // The OS release is stored under two keys, and each of them falls back to a fixed string
        // when Build.VERSION.RELEASE is null, so the common fields always carry a value there.
        params.put(releaseKey, release == null ? StringDecryptor.decrypt("") : release);
        params.put(StringDecryptor.decrypt(""),
                release == null ? StringDecryptor.decrypt("") : release);
        // The manufacturer from StatisticsDataAUtils is written under two keys so both field names
        // carry the same value; the brand is stored exactly as the platform reports it.
        params.put(StringDecryptor.decrypt(""), StatisticsDataAUtils.getManufacturer());
        params.put(StringDecryptor.decrypt(""), StatisticsDataAUtils.getManufacturer());
        params.put(StringDecryptor.decrypt(""), Build.BRAND);
        String model = Build.MODEL;
        // An empty or null model is replaced by a fixed value stored through putAndNextKey.
        // Otherwise the trimmed model is written under two keys, so surrounding whitespace in the
        // model name never reaches the report.
        if (TextUtils.isEmpty(model)) {
            params.put(StringHelper.putAndNextKey("", params, StringDecryptor.decrypt(""),
                    ""), StringDecryptor.decrypt(""));
        } else {
            params.put(StringDecryptor.decrypt(""), model.trim());
            params.put(StringDecryptor.decrypt(""), model.trim());
        }
        // Looks up this app's own package to record version name and version code. If the lookup
        // throws, the exception is swallowed and the version fields are simply absent from every
        // event instead of aborting construction of the reporter.
        try {
            PackageInfo packageInfo = AdSdkLauncher.getAppContext().getPackageManager()
                    .getPackageInfo(AdSdkLauncher.getAppContext().getPackageName(), 0);
            params.put(StringDecryptor.decrypt(""), packageInfo.versionName);
            params.put(StringDecryptor.decrypt(""), packageInfo.versionCode);
            params.put(StringDecryptor.decrypt(""), packageInfo.versionName);
        } catch (Exception e) {
            // 忽略
        }
        // The DisplayMetrics sizes serve as starting values and as the fallback below. They can be
        // smaller than the physical screen because they may leave out system decorations, which is
        // why the real size is requested next.
        DisplayMetrics displayMetrics = AdSdkLauncher.getAppContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        try {
            // Reads the default display's rotation and real size, then stores four values computed
            // by StatisticsDataAUtils.selectValue and pickValue from rotation, width and height.
            // The rotation is read only once here, so every later event carries the orientation
            // that was current at construction time.
            Display defaultDisplay = ((WindowManager) AdSdkLauncher.getAppContext()
                    .getSystemService(StringDecryptor.decrypt(""))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            widthPixels = point.x;
            heightPixels = point.y;
            params.put(StringDecryptor.decrypt(""),
                    StatisticsDataAUtils.selectValue(rotation, widthPixels, heightPixels));
            params.put(StringDecryptor.decrypt(""),
                    StatisticsDataAUtils.pickValue(rotation, widthPixels, heightPixels));
            params.put(StringDecryptor.decrypt(""),
                    StatisticsDataAUtils.selectValue(rotation, widthPixels, heightPixels));
            params.put(StringDecryptor.decrypt(""),
                    StatisticsDataAUtils.pickValue(rotation, widthPixels, heightPixels));
        } catch (Exception e) {
            // Reached when any step of the display lookup throws. Width and height are written
            // directly, each under two keys, without the rotation-based selection. If getRealSize
            // had already succeeded before the failure, widthPixels and heightPixels hold the real
            // size, so those values are what gets written.
            params.put(StringDecryptor.decrypt(""), widthPixels);
            params.put(StringDecryptor.decrypt(""), heightPixels);
            params.put(StringDecryptor.decrypt(""), widthPixels);
            params.put(StringDecryptor.decrypt(""), heightPixels);
        }
        // The Android ID is written under two keys only when non-empty, so devices that return
        // nothing simply lack those fields instead of carrying an empty value.
        String deviceAndroidId = Machine.getDeviceAndroidId(AdSdkLauncher.getAppContext());
        if (!TextUtils.isEmpty(deviceAndroidId)) {
            params.put(StringDecryptor.decrypt(""), deviceAndroidId);
            params.put(StringDecryptor.decrypt(""), deviceAndroidId);
        }
        // The client id comes from AdSdkLauncher at construction time, next to a fixed numeric
        // value; both then stay constant for the life of the process.
        params.put(StringDecryptor.decrypt(""), AdSdkLauncher.getClientId());
        params.put(StringDecryptor.decrypt(""), 23122);
        // Nested putAndNextKey calls again produce the key for the final fixed entry, the inner
        // call running first and feeding the outer one.
        params.put(StringHelper.putAndNextKey("", params,
                StringHelper.putAndNextKey("", params,
                        StringDecryptor.decrypt(""), ""),
                ""), StringDecryptor.decrypt(""));
        // The map is wrapped read-only before being stored, so the shared commonParams cannot be
        // changed through this reference. buildCommonParams copies it into a fresh JSONObject for
        // each event instead of writing into it.
        Map<String, Object> unmodifiableParams = Collections.unmodifiableMap(params);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        commonParams = unmodifiableParams;
    }

    /**
     * Creates the single reporter the first time instance() touches this class. JVM class
     * initialisation guarantees the constructor runs once, even when several threads report at the
     * same moment.
     */
    private static class SingletonHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

    private static AdStatisticsReporter instance() {
        // Every send in this class goes through this shared reporter, and the first call pays for
        // the package, display and ID lookups done in the constructor.
        AdStatisticsReporter reporter = SingletonHolder.instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return reporter;
    }

    /**
     * Read-only device and app fields built by the constructor and copied into every outgoing
     * event by buildCommonParams.
     */
    private final Map<String, Object> commonParams;



    /**
     * Writes the ad-level fields shared by most report methods: position data from
     * fillPositionInfo first, then source, placement, mediation, strategy, module, creative, ecpm,
     * session, SDK, fill, share and prediction fields. Many optional values are written only when
     * present, so absent data yields a missing key rather than an empty one. JSONException is
     * caught here, so a failing put stops only the remaining fields and the caller keeps the
     * partly filled object.
     */
    private static void fillAdBeanJson(StatisticsAdBean statisticsAdBean, JSONObject jsonObject) {
        fillPositionInfo(statisticsAdBean, jsonObject);

        try {
            // JSONObject.put with a null object value removes the key, so any of these getters
            // returning null just leaves that field out. A later write under an existing key
            // replaces the earlier value.
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getSourceId());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getPlacementId());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getMediation());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getMediationId());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStgId());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStgName());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getCrowdId());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdModule());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdModuleName());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStgType());

            // -1 marks an unset stratify wait and is left out; any other value, including 0, is
            // written. For example, a bean holding 1500 adds 1500, while one holding -1 adds
            // nothing.
            long stratifyBestWaiting = statisticsAdBean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1) {
                jsonObject.put(StringDecryptor.decrypt(""), stratifyBestWaiting);
            }


            // The optional text fields below use TextUtils.isEmpty, so both null and zero-length
            // values skip the field instead of writing it.
            if (!TextUtils.isEmpty(statisticsAdBean.getAderIds())) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAderIds());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdFromId())) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdFromId());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppName())) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdAppName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppPackageName())) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppDeveloperName())) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdReflectionAbnormalClassName())) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdvertiser())) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdTitle())) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdTitle());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdDesc())) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdDesc());
            }
            // Promotion ecpm is checked for null rather than emptiness, so any non-null value,
            // zero included, is written.
            if (statisticsAdBean.getPromotionPrdEcpm() != null) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getPromotionPrdEcpm());
            }
            // Ecpm, revealed ecpm, ad type, style and mode are written on every call; the style
            // name between them is added only when non-empty.
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdEcpm());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdEcpmReveal());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdType());
            String adStyleName = statisticsAdBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                jsonObject.put(StringDecryptor.decrypt(""), adStyleName);
            }
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdStyle());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdMode());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getPriority());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getWeight());

            // Session id and request session id are always written, dropping out only when null,
            // while the source session id appears only when non-empty.
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getSessionId());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getReqSessionId());
            if (!TextUtils.isEmpty(statisticsAdBean.getSourceSessionId())) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getSourceSessionId());
            }
            // The SDK version code is tied to the version name: both are written only when the
            // name is non-empty, so a bean holding a code but no name reports neither.
            if (!TextUtils.isEmpty(statisticsAdBean.getAdSdkVersionName())) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getAdSdkVersionCode());
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getAdSdkVersionName());
            }
            // Likewise the fill type is written only when the fill ad position is non-empty,
            // keeping the two fields together.
            if (!TextUtils.isEmpty(statisticsAdBean.getFillAdpos())) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getFillType());
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getFillAdpos());
            }
            // The share flag is always written. The frequency value is added only when
            // AdConfigManager reports frequency as enabled and returns a non-null value. A NaN or
            // infinite value would make put throw JSONException, ending this method's remaining
            // fields, including the prediction fields below.
            boolean adFrequencyEnabled = AdConfigManager.isAdFrequencyEnabled();
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.isOpenShare());
            if (adFrequencyEnabled) {
                Double adFrequencyValue = AdConfigManager.getAdFrequencyValue();
                if (adFrequencyValue != null) {
                    jsonObject.put(StringDecryptor.decrypt(""), adFrequencyValue.doubleValue());
                }
            }

            // The prediction flag is always written; predicted ecpm and prediction id are strings
            // and appear only when non-empty.
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.isPredict());
            if (!TextUtils.isEmpty(statisticsAdBean.getPredictEcpm())) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getPredictId())) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getPredictId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }



    /**
     * 生成新的会话ID
     */
    public static String newSessionId() {
        // Session ids come from SceneUtil, so every caller shares its format and generation rules.
        String id = SceneUtil.newSessionId();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return id;
    }

    /**
     * Reports placement information. A null bean returns without sending. Otherwise the shared ad
     * fields, request start, finish and duration, and wxLocationSuc converted to a string are sent
     * through sendStatistics. For example, wxLocationSuc 1 is stored as the text "1", not as a
     * number.
     */
    public static void reportPlacementInfo(StatisticsAdBean statisticsAdBean, int wxLocationSuc) {
        if (statisticsAdBean == null) {
            if (StringHelper.checkAndGetTime("VV5FW1NdXUNXXXJycmd6fHl0dmRyenhsc2F7dWNi",
                    "yYu86anO0n+73a+P5HJxyn4TX9nTHGrGKytuGUYiCMecFRalFDLSdj/OndIEa7VWZ9fHUeIIN6PCbJi3GRRYIRjHDJ8SHaQ=")
                    < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        statisticsAdBean.getPlacementId();
        StringDecryptor.decrypt("");
      JSONObject jsonObject = new JSONObject();
        try {

            fillAdBeanJson(statisticsAdBean, jsonObject);
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdRequestTake());
            jsonObject.put(StringDecryptor.decrypt(""), String.valueOf(wxLocationSuc));
            // Custom event data from the bean is copied after all fixed fields and just before
            // sending. Both this copy and the send sit inside the same try, so if any put above
            // throws, nothing is sent for this call.
            addEventData(jsonObject, statisticsAdBean);
            instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reports ad detail from an AdStatisticsBean through sendStatisticsLocal, so it is never
     * forwarded to third-party statistics. The bean must be non-null: a null bean throws
     * NullPointerException from putAdInfo, which the JSONException handler does not catch. A
     * failing put is printed and the partly filled object is still sent, since the send sits after
     * the try.
     */
    public static void reportAdDetail(AdStatisticsBean statisticsAdBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(statisticsAdBean, jsonObject);

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getDurationUnused());

          jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getVisible());
        } catch (JSONException e) {

            e.printStackTrace();

        }
        instance().sendStatisticsLocal(StringDecryptor.decrypt(""), jsonObject);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Sends source, message and summary from an AdStatisticsBean through sendStatisticsLocal. As
     * in reportAdDetail, the object is still sent if a put fails, and the bean must be non-null.
     */
    public static void reportAdSummary(AdStatisticsBean statisticsAdBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getSource());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getMessage());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getSummary());

        } catch (JSONException e) {
           e.printStackTrace();
        }
        instance().sendStatisticsLocal(StringDecryptor.decrypt(""), jsonObject);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reports the outcome of fetching a position's strategy configuration: position fields,
     * strategy and module ids, config result code and message, request timing, session id and
     * limit fields. addEventData and the send sit outside the try, so the event is still uploaded,
     * with its custom data, when a put fails part way. The bean must be non-null.
     */
    public static void reportConfigResult(StatisticsAdBean statisticsAdBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            fillPositionInfo(statisticsAdBean, jsonObject);
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStgType());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStgId());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStgName());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getCrowdId());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdModule());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdModuleName());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getConfigResultCode());
            jsonObject.put(StringDecryptor.decrypt(""),
                    statisticsAdBean.getConfigResultMessage());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdRequestTake());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getSessionId());

            // Limit fields appear only when the bean holds them; applyPositionLimit is where the
            // bean receives them from the position config.
            putLimitInfo(jsonObject, statisticsAdBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        addEventData(jsonObject, statisticsAdBean);

        instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Writes the position-level fields shared by fillAdBeanJson, reportConfigResult and
     * reportPlacementDetailLocal. Its own JSONException handler means a failing put ends only this
     * method's fields, and the caller carries on writing its own.
     */
    private static void fillPositionInfo(StatisticsAdBean adBean, JSONObject jsonObject) {
        try {
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getPositionId());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPosId());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPosDbId());

            // A non-empty virtual ad position id takes precedence: its id and name are written
            // under these two keys. Otherwise the real position id and name fill the same two
            // keys, so the pair is always present. For example, an empty vAdPosId with adPosId
            // "123" writes "123" there.
            String vAdPosId = adBean.getvAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPosId());
                jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPosName());
            } else {
                jsonObject.put(StringDecryptor.decrypt(""), vAdPosId);
                jsonObject.put(StringDecryptor.decrypt(""), adBean.getvAdPosName());
            }

            // The real position name is also written under its own key regardless of the branch
            // above, so both the real and the chosen name reach the report.
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPosName());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPositionType());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPositionTypeName());


            jsonObject.put(StringDecryptor.decrypt(""), adBean.getShowLimit());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getEcpmLimit());
            // Project id and group-package support come from global SDK state rather than the
            // bean, so every event carries the configuration current at report time.
            jsonObject.put(StringDecryptor.decrypt(""), AdConfigManager.getInstance().getProjectId());
            jsonObject.put(StringDecryptor.decrypt(""),
                    AdSdkLauncher.getSceneAdParams().isSupportGroupPackages());

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getLoadMode());
            // Request ids from the two sources are written only when non-empty.
            if (!TextUtils.isEmpty(adBean.getCsjRequestId())) {
                jsonObject.put(StringDecryptor.decrypt(""), adBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(adBean.getPlacementRequestId())) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        adBean.getPlacementRequestId());
            }


            // IP and city come from the user module's login result. The service lookup and the
            // result are each null-checked, so without a registered service or a login result
            // these fields are left out instead of failing.
            IUserService iUserService = ModuleService.getService(IUserService.class);
            if (iUserService != null) {
                WxUserLoginResult wxUserLoginResult = iUserService.getWxUserInfo();
                if (wxUserLoginResult != null) {
                    String currentIp = wxUserLoginResult.getCurrentIp();
                    String currentCity = wxUserLoginResult.getCurrentCity();
                    jsonObject.put(StringDecryptor.decrypt(""), currentIp);
                    jsonObject.put(StringDecryptor.decrypt(""), currentCity);
                }
            }




            // The hash code of the target ad worker is taken as stored on the bean.
            jsonObject.put(StringDecryptor.decrypt(""),
                    adBean.getTargetAdWorkerHashCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }



    /**
     * Reports an ad source request together with an error code and message. A null bean returns at
     * once. Nothing is sent when the bean is not marked for source-request upload, or when the
     * filter below sets skip; in both cases the debug-mode block only builds a payload and calls
     * neither send method. Otherwise the shared ad fields, error, timing and any positive S2S
     * timings go through sendStatistics.
     */
    public static void reportAdRequest(StatisticsAdBean statisticsAdBean, int errorCode, String errorMsg ) {
        if (statisticsAdBean == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
          return;
        }

        // First gate: beans not marked for source-request upload never reach sendStatistics.
        if (!statisticsAdBean.isSourceRequestUpload()) {
            if (AdSdkLauncher.isDebugMode()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // 覆盖填充 errorCode & errorMsg
                    fillAdBeanJson(statisticsAdBean, jsonObject);
                    jsonObject.put(StringDecryptor.decrypt(""), errorCode);
                    jsonObject.put(StringDecryptor.decrypt(""), errorMsg);

                    jsonObject.put(StringDecryptor.decrypt(""),
                            statisticsAdBean.getStartRequestTime());
                    jsonObject.put(StringDecryptor.decrypt(""),
                            statisticsAdBean.getFinishRequestTime());
                    jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdRequestTake());
                    long prTime = statisticsAdBean.getS2SRequestPriceTake();
                    // S2S price and material times are written only when positive, so zero or
                    // negative values leave the key out.
                    if (prTime > 0) {
                        jsonObject.put(StringDecryptor.decrypt(""),
                                statisticsAdBean.getS2SRequestPriceTake());
                    }
                    long meTime = statisticsAdBean.getS2SRequestMaterialTake();
                    if (meTime > 0) {
                        jsonObject.put(StringDecryptor.decrypt(""),
                                statisticsAdBean.getS2SRequestMaterialTake());
                    }
                    JSONObject finalJson = new JSONObject();
                    finalJson.put(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                    finalJson.put(StringDecryptor.decrypt(""), jsonObject);
                    JsonUtils.formatJson(finalJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return ;
        }

        // Second gate. It applies only when the strategy type equals one particular value, and
        // getStgType must then be non-null because equals is called on it. Within that type, a
        // priority equal to a second particular value is always reported, and any other priority
        // only if isErrorMessageMatch accepts the pair. For example, an error code absent from
        // errorMessages sets skip and the request is not sent.
        boolean skip = false;
        if (statisticsAdBean.getStgType().equals(StringDecryptor.decrypt(""))) {
            if (StringDecryptor.decrypt("").equals(statisticsAdBean.getPriority())) {
                StringDecryptor.decrypt("");
            } else {
              if (!isErrorMessageMatch(errorCode, errorMsg)) {
                skip = true;
              }
            }
        }
        if (skip) {

            if (AdSdkLauncher.isDebugMode()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // 覆盖填充 errorCode & errorMsg
                    fillAdBeanJson(statisticsAdBean, jsonObject);
                    jsonObject.put(StringDecryptor.decrypt(""), errorCode);
                    jsonObject.put(StringDecryptor.decrypt(""), errorMsg);

                    jsonObject.put(StringDecryptor.decrypt(""),
                            statisticsAdBean.getStartRequestTime());
                    jsonObject.put(StringDecryptor.decrypt(""),
                            statisticsAdBean.getFinishRequestTime());
                    jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdRequestTake());
                    long prTime = statisticsAdBean.getS2SRequestPriceTake();
                    if (prTime > 0) {
                        jsonObject.put(StringDecryptor.decrypt(""),
                                statisticsAdBean.getS2SRequestPriceTake());
                    }
                    long meTime = statisticsAdBean.getS2SRequestMaterialTake();
                    if (meTime > 0) {
                        jsonObject.put(StringDecryptor.decrypt(""),
                                statisticsAdBean.getS2SRequestMaterialTake());
                    }
                    JSONObject finalJson = new JSONObject();
                    finalJson.put(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""));
                    finalJson.put(StringDecryptor.decrypt(""), jsonObject);
                    JsonUtils.formatJson(finalJson.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; i < 10; i++) {}
            return;
        }

        // Upload path. The error code and message are written after fillAdBeanJson's fields, then
        // timings, custom event data and the send follow in one try, so a failing put drops the
        // whole event.
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdBeanJson(statisticsAdBean, jsonObject);
            jsonObject.put(StringDecryptor.decrypt(""), errorCode);
            jsonObject.put(StringDecryptor.decrypt(""), errorMsg);
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdRequestTake());
            long prTime = statisticsAdBean.getS2SRequestPriceTake();
            if (prTime > 0) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getS2SRequestPriceTake());
            }
            long meTime = statisticsAdBean.getS2SRequestMaterialTake();
            if (meTime > 0) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getS2SRequestMaterialTake());
            }
            addEventData(jsonObject, statisticsAdBean);
            instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 判断errorCode & errorMessage 是否需要上报统计
     */
    private static boolean isErrorMessageMatch (int errorCode, String errorMessage) {
        // Decides whether an error code and message pair qualifies for reportAdRequest's filter. A
        // code with no entry falls through to false at the end. An entry that is null or empty
        // returns true for any message, a null message included.
        if (errorMessages.containsKey(errorCode)) {
            String value = errorMessages.get(errorCode);
            if (TextUtils.isEmpty(value)) {
                // 返回空时，代表所有errorMessage都需要上报统计
                for (int i = 0; i < 10; i++) {}
                return true;
            }

            if (value != null) {
                // An entry containing the separator is split into alternatives, and the message
                // must equal one of them exactly; with no match the loop ends and false is
                // returned below. For example, an entry holding two messages joined by the
                // separator accepts either message whole, but not a part of one, and a null
                // message never matches.
                if (value.contains( StringDecryptor.decrypt("") )) {
                    String[] values = value.split(StringDecryptor.decrypt(""));
                    for ( String msg : values) {
                        if (msg.equals(errorMessage)) {
                            if (Math.floorDiv(12, 10) < 0) {
                                System.out.println("no, I am going to eat launch");
                            }
                            return true;
                        }
                    }
                } else {
                    // Without the separator the whole entry must equal the message. equals is
                    // called on the entry, so a null message gives false rather than an exception.
                    boolean equals = value.equals(errorMessage);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                    return equals;
                }
            }
        }
        for (int i = 0; i < 10; i++) {}
        return false;
    }

    /**
     * Writes the general ad fields used by reportAdDetail and reportAdEcpm, passing JSONException
     * to its caller instead of catching it. When the bean's name is empty, source and package name
     * take the places of name and tag, so those two keys are filled either way.
     */
    private static void putAdInfo(AdStatisticsBean statisticsAdBean, JSONObject jsonObject) throws JSONException {

        jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getSource());
        jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getMessage());
        jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getSummary());
        jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getPackageName());
        jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getType());
        jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getChannel());
        if (TextUtils.isEmpty(statisticsAdBean.getName())) {
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getSource());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getPackageName());
        } else {
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getName());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getTag());
        }

        jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getUrl());

        jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getDescription());

        jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getLabel());

        jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getPriority());

        jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getWeight());
        jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getProgress());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Adds limit strategy, limited ad ids and limited platforms only when non-empty; null or empty
     * lists leave their keys out. Exceptions go to the caller.
     */
    private static void putLimitInfo(JSONObject jsonObject, StatisticsAdBean statisticsAdBean) throws JSONException {

        if (!TextUtils.isEmpty (statisticsAdBean.getLimitStg())) {
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getLimitStg());
        }

        if (statisticsAdBean.getLimitAdId() != null && statisticsAdBean.getLimitAdId().size() > 0) {

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getLimitAdId());
        }

        if (statisticsAdBean.getLimitPlatform() != null && statisticsAdBean.getLimitPlatform().size() > 0) {

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getLimitPlatform());
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Copies a position config's limit settings onto the statistics bean before reporting. Limit
     * type is set to 7 when a limit strategy is present and to 0 otherwise, so it is overwritten
     * on every call. The ad id and platform lists are set only when non-empty, so a bean reused
     * across configs keeps earlier lists if the new config has none. positionConfigBean must be
     * non-null.
     */
    public static void applyPositionLimit(StatisticsAdBean statisticsAdBean, PositionConfigBean positionConfigBean) {
        if (!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            positionConfigBean.getLimitStg();

            statisticsAdBean.setLimitStg(positionConfigBean.getLimitStg());
            statisticsAdBean.setLimitType(7);
        } else {
            statisticsAdBean.setLimitType(0);
        }

        if (positionConfigBean.getLimitAdId() != null && positionConfigBean.getLimitAdId().size() > 0) {

            if (AdSdkLauncher.isDebugMode()) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                JSON.toJSONString(positionConfigBean.getLimitAdId());
            }

            statisticsAdBean.setLimitAdId(positionConfigBean.getLimitAdId());
        }

        if (positionConfigBean.getLimitPlatform() != null && positionConfigBean.getLimitPlatform().size() > 0) {

            if (AdSdkLauncher.isDebugMode()) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                JSON.toJSONString(positionConfigBean.getLimitPlatform());
            }

            statisticsAdBean.setLimitPlatform(positionConfigBean.getLimitPlatform());
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Reports an ad taken from or filled into the cache pool. A null bean returns without sending.
     * The pool index is always written, fill position and fill source only when non-empty,
     * followed by the shared fields, impression type and order, timings, and today's and total
     * impression counts.
     */
    public static void reportCachePoolAd(StatisticsAdBean statisticsAdBean, String cachePoolFillSource, int cachePoolIndex,
                                         String cachePoolFillAdPos) {
        if (statisticsAdBean == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {

            fillAdBeanJson(statisticsAdBean, jsonObject);

            jsonObject.put(StringDecryptor.decrypt(""), cachePoolIndex);
            if (!TextUtils.isEmpty(cachePoolFillAdPos)) {
                jsonObject.put(StringDecryptor.decrypt(""), cachePoolFillAdPos);
            }
            if (!TextUtils.isEmpty(cachePoolFillSource)) {
                jsonObject.put(StringDecryptor.decrypt(""), cachePoolFillSource);
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getCachePoolStrWhenAdShow())) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getCachePoolStrWhenAdShow());
            }
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getImpressionType());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getImpressionOrder());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());

          // The pool position id is checked only for null, and the cached placement ecpm uses -1
          // as its unset value, skipped the same way as the stratify wait in fillAdBeanJson.
          if (statisticsAdBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdpoolAdposId());
            }

            if(statisticsAdBean.getAdPoolCachePlacementEcpm() != -1) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getAdPoolCachePlacementEcpm());
            }

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getTodayImpTimes());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getTotalImpTimes());

            addEventData(jsonObject, statisticsAdBean);

            instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Reports an ad impression. A null statisticsAdBean returns without sending, while
     * adStatisticsBean may be null and then contributes nothing. Besides the shared ad fields it
     * records trueImp, the ecpm description, pool and timing data, impression counts, view and
     * resource flags when set, and three device state checks.
     */
    public static void reportAdImpression(StatisticsAdBean statisticsAdBean,
            AdStatisticsBean adStatisticsBean, int trueImp, String ecpmDes) {
        if (statisticsAdBean == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdBeanJson(statisticsAdBean, jsonObject);

            jsonObject.put(StringDecryptor.decrypt(""), trueImp);
            jsonObject.put(StringDecryptor.decrypt(""), ecpmDes);

            if (!TextUtils.isEmpty(statisticsAdBean.getCachePoolStrWhenAdShow())) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getCachePoolStrWhenAdShow());
            }

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getImpressionType());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getImpressionOrder());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());

          if (statisticsAdBean.getAdpoolAdposId() != null)  {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdpoolAdposId());
            }

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdImpressionTake());

            if(statisticsAdBean.getAdPoolCachePlacementEcpm() != -1) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getAdPoolCachePlacementEcpm());
            }

            // Impressing time is written only when positive, so zero or negative durations leave
            // the key out.
            long adImpressingTake = statisticsAdBean.getAdImpressingTake();
            if (adImpressingTake > 0) {

                jsonObject.put(StringDecryptor.decrypt(""), adImpressingTake);
            }

            // From the second bean, the message is added only when non-empty and the valid flag
            // only when non-null.
            if (adStatisticsBean != null) {
              if (!TextUtils.isEmpty(adStatisticsBean.getMessage())) {
                    jsonObject.put(StringDecryptor.decrypt(""), adStatisticsBean.getMessage());
                }
              if (null != adStatisticsBean.getValid()) {
                    jsonObject.put(StringDecryptor.decrypt(""), adStatisticsBean.getValid());
                }
            }

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getTodayImpTimes());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getTotalImpTimes());
          if (statisticsAdBean.getIsShowWithView() != null) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getIsShowWithView());
            }
          if (statisticsAdBean.getIsSameResource() != null) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getIsSameResource());
            }

            // Developer settings, USB debugging and VPN state are sampled for each impression,
            // unlike the device fields fixed once in commonParams.
            jsonObject.put(StringDecryptor.decrypt(""),
                    Machine.isOpenDevelopmentSettings(AdSdkLauncher.getAppContext()));
            jsonObject.put(StringDecryptor.decrypt(""),
                    Machine.isOpenUsbDebug(AdSdkLauncher.getAppContext()));
            jsonObject.put(StringDecryptor.decrypt(""), NetUtil.isVPN());

            addEventData(jsonObject, statisticsAdBean);

            // trueImp picks the event name: exactly 200 uses one name, and any other value, such
            // as 0 or 201, the other. The payload is identical in both cases.
            if (trueImp == 200) {
                instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
            } else {

              instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Reports per-placement detail. Despite the name it sends through sendStatistics, so the
     * third-party forwarding check applies. Timing comes from the startMillis, finishMillis and
     * prdRequestTake arguments rather than the bean, and the stratify wait is written even when it
     * is -1, unlike in fillAdBeanJson. The bean must be non-null.
     */
    public static void reportPlacementDetailLocal(StatisticsAdBean statisticsAdBean, long startMillis,
            long finishMillis, long prdRequestTake) {
        JSONObject jsonObject = new JSONObject();
        try {
            fillPositionInfo(statisticsAdBean, jsonObject);
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getSourceId());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getPlacementId());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStgId());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStgName());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getCrowdId());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdModule());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdModuleName());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStgType());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdEcpm());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdEcpmReveal());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getFillCount());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getUnitRequestType());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getPriority());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getWeight());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getStratifyBestWaiting());

            jsonObject.put(StringDecryptor.decrypt(""), startMillis);
            jsonObject.put(StringDecryptor.decrypt(""), finishMillis);
            jsonObject.put(StringDecryptor.decrypt(""), prdRequestTake);
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getSessionId());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.isUseLocalStg());

          // Cache and current placement data: each ecpm uses -1 as its unset value and is skipped
          // then, while the placement id, source id and priority are always written.
          jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getCachePlacementId());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getCacheSourceId());
            if(statisticsAdBean.getCachePlacementEcpm() != -1) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getCachePlacementEcpm());
            }
            jsonObject.put(StringDecryptor.decrypt(""),
                    statisticsAdBean.getCachePlacementPriority());
            jsonObject.put(StringDecryptor.decrypt(""),
                    statisticsAdBean.getCurrentPlacementId());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getCurrentSourceId());
            if(statisticsAdBean.getCurrentPlacementEcpm() != -1) {
                jsonObject.put(StringDecryptor.decrypt(""),
                        statisticsAdBean.getCurrentPlacementEcpm());
            }
            jsonObject.put(StringDecryptor.decrypt(""),
                    statisticsAdBean.getCurrentPlacementPriority());

            // Cache take is written only when positive, while the limit type is written on every
            // call.
            long cacheTake = statisticsAdBean.getCacheTake();
            if (cacheTake > 0) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getCacheTake());
            }
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getLimitType());
            if (!TextUtils.isEmpty(statisticsAdBean.getLimitStg())) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getLimitStg());
            }

            if (statisticsAdBean.getLimitAdId() != null && statisticsAdBean.getLimitAdId().size() > 0) {

                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getLimitAdId());
            }

            if (statisticsAdBean.getLimitPlatform() != null && statisticsAdBean.getLimitPlatform().size() > 0) {

                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getLimitPlatform());
            }

            // The M session id appears only when non-empty; the preload type is always written.
            if (!TextUtils.isEmpty(statisticsAdBean.getMSessionId())) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getMSessionId());
            }
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getPreloadType());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.isPredict());
            if (!TextUtils.isEmpty(statisticsAdBean.getPredictEcpm())) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getPredictId())) {
                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getPredictId());
            }
            putLimitInfo(jsonObject, statisticsAdBean);
            addEventData(jsonObject, statisticsAdBean);

            instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Reports a bidding result. A null bean returns without sending. success chooses between two
     * fixed strings, and bidCode is stored as its decimal text, so 3 becomes "3". The session
     * field prefers the request session id, then the session id, and otherwise gets an empty
     * value, so that key is always present.
     */
    public static void reportBidResult(StatisticsAdBean statisticsAdBean, boolean success, int bidCode) {
        if (statisticsAdBean == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(success ? "" : ""));
            jsonObject.put(StringDecryptor.decrypt(""), String.valueOf(bidCode));

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getSourceId());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getPlacementId());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getAdEcpm());
            if (!TextUtils.isEmpty(statisticsAdBean.getReqSessionId())) {

                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getReqSessionId());
            } else if (!TextUtils.isEmpty(statisticsAdBean.getSessionId())) {

                jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getSessionId());
            } else {
              jsonObject.put(StringDecryptor.decrypt(""), "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // addEventData and the send are outside the try, so the event still goes out if a put
        // failed.
        addEventData(jsonObject, statisticsAdBean);

        instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Reports ecpm details from an AdStatisticsBean through sendStatisticsLocal, after putAdInfo's
     * general fields. The bean must be non-null, and the object is sent even if a put fails.
     */
    public static void reportAdEcpm(AdStatisticsBean statisticsAdBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            putAdInfo(statisticsAdBean, jsonObject);

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getEnabled());

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getLevelUnused());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getTitle());

          jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getErrorLevel());

          // The second duration is written only when positive.
          long duration2 = statisticsAdBean.getDuration2();
            if (duration2 > 0) {
                jsonObject.put(StringDecryptor.decrypt(""), duration2);
            }

            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getDuration());
            jsonObject.put(StringDecryptor.decrypt(""), statisticsAdBean.getSequence());
            // A negative count is replaced by a fixed marker string, so the field holds either a
            // non-negative number or that marker; -1 becomes the marker and 0 stays 0. A level of
            // zero or below is normalised to -1, so 0 and -3 both report -1 while 5 reports 5.
            int count = statisticsAdBean.getCount();
            if (count < 0){
                jsonObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            } else {
                jsonObject.put(StringDecryptor.decrypt(""), count);
            }
            int level = statisticsAdBean.getLevel();
            if (level <= 0) {
                jsonObject.put(StringDecryptor.decrypt(""), -1);
            } else {
                jsonObject.put(StringDecryptor.decrypt(""), level);
            }

            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            statisticsAdBean.getDuration();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            statisticsAdBean.getSequence();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");

        } catch (JSONException e) {

            e.printStackTrace();
        }
        instance().sendStatisticsLocal(StringDecryptor.decrypt(""), jsonObject);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }


    }

    /**
     * Reports an ad close. A null bean returns without sending. The shared fields, unit request
     * number and type, timings and close duration are written, plus the click-same flag when it is
     * non-null.
     */
    public static void reportAdClose(StatisticsAdBean adBean) {
        if (adBean == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();

        try {

            fillAdBeanJson(adBean, jsonObject);

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getUnitRequestNum());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getUnitRequestType());

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdCloseTake());

            if (adBean.getIsCilckSame() != null) {

                jsonObject.put(StringDecryptor.decrypt(""),
                        adBean.getIsCilckSame());
            }

            addEventData(jsonObject, adBean);

            instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }


    }

    /**
     * Reports click detail: the same fields as reportAdClick plus the click-same flag when
     * non-null. A null bean returns without sending.
     */
    public static void reportAdClickDetail(StatisticsAdBean adBean) {
        if (adBean == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdBeanJson(adBean, jsonObject);
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getUnitRequestNum());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getUnitRequestType());

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());

          if (adBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdpoolAdposId());
            }

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdClickTake());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.isInstall());
            if (adBean.getIsCilckSame() != null) {

                jsonObject.put(StringDecryptor.decrypt(""),
                        adBean.getIsCilckSame());
            }

            addEventData(jsonObject, adBean);

            instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reports a click without a null check: a null bean makes fillAdBeanJson throw
     * NullPointerException, which the JSONException handler does not catch. The fields match
     * reportAdClickDetail apart from the click-same flag.
     */
    public static void reportAdClick(StatisticsAdBean adBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdBeanJson(adBean, jsonObject);
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getUnitRequestNum());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getUnitRequestType());

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());

          if (adBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdpoolAdposId());
            }

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdClickTake());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.isInstall());
            addEventData(jsonObject, adBean);
            instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reports reward verification with the shared fields, unit request data, timings and reward
     * duration. A null bean returns without sending.
     */
    public static void reportRewardVerify(StatisticsAdBean adBean) {
        if (adBean == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdBeanJson(adBean, jsonObject);

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getUnitRequestNum());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getUnitRequestType());

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdRewardTake());
            addEventData(jsonObject, adBean);

            instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reports a reward with the same fields as reportRewardVerify, plus the show-with-view flag
     * when non-null. A null bean returns without sending.
     */
    public static void reportAdReward(StatisticsAdBean adBean) {
        if (adBean == null) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdBeanJson(adBean, jsonObject);

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getUnitRequestNum());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getUnitRequestType());

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdRewardTake());

            if (adBean.getIsShowWithView() != null) {
                jsonObject.put(StringDecryptor.decrypt(""), adBean.getIsShowWithView());
            }

            addEventData(jsonObject, adBean);

            instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reports an ad error with the code and message from errorInfo, which must be non-null. The
     * duration field here is read from getAdRewardTake. A null adBean returns without sending.
     */
    public static void reportAdError(StatisticsAdBean adBean, ErrorInfo errorInfo) {
        if (adBean == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdBeanJson(adBean, jsonObject);

            jsonObject.put(StringDecryptor.decrypt(""), errorInfo.getCode());
            jsonObject.put(StringDecryptor.decrypt(""), errorInfo.getMessage());

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdRewardTake());
            addEventData(jsonObject, adBean);

            instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }



    /**
     * Reports a position id with session, project id and group-package flag. The bean must be
     * non-null; event data and the send sit outside the try, so the event goes out even if a put
     * failed.
     */
    public static void reportAdPosId(StatisticsAdBean adBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPosId());

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getSessionId());
            jsonObject.put(StringDecryptor.decrypt(""), AdConfigManager.getInstance().getProjectId());
            jsonObject.put(StringDecryptor.decrypt(""),
                    AdSdkLauncher.getSceneAdParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        addEventData(jsonObject, adBean);

        instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Sends a position and message pair through sendStatisticsLocal without any bean fields or
     * custom event data.
     */
    public static void reportKeyValue(String position, String dotMsg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decrypt(""), position);

            jsonObject.put(StringDecryptor.decrypt(""), dotMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        instance().sendStatisticsLocal(StringDecryptor.decrypt(""), jsonObject);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Reports putting an ad into the pool, with the shared fields, request timing and bottomIndex.
     * A null bean returns without sending.
     */
    public static void reportAdPoolPut(StatisticsAdBean adBean, int bottomIndex) {
        if (adBean == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdBeanJson(adBean, jsonObject);

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdRequestTake());
            jsonObject.put(StringDecryptor.decrypt(""), bottomIndex);
            addEventData(jsonObject, adBean);
            instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {}

    }

    /**
     * Reports an error code and message through sendEvent, which uses the local path. The call
     * sits inside the try, so a failing put skips the send entirely and the exception is ignored.
     */
    public static void reportErrorCode(int errorCode, String errorMessage) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decrypt(""), errorCode);
            jsonObject.put(StringDecryptor.decrypt(""), errorMessage);
            sendEvent (StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {

            // 忽略
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Public entry for sending any prepared object through sendStatisticsLocal, without
     * third-party forwarding.
     */
    public static void sendEvent(String eventName, JSONObject jsonObject) {
        instance().sendStatisticsLocal(eventName, jsonObject);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reports a finished request with the shared fields and request timing. A null bean returns
     * without sending.
     */
    public static void reportAdRequestDone(StatisticsAdBean adBean) {
        if (adBean == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdBeanJson(adBean, jsonObject);

            jsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());
            jsonObject.put(StringDecryptor.decrypt(""), adBean.getAdRequestTake());
            addEventData(jsonObject, adBean);
            instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 创建统计上报参数集合
     *
     * @param event 事件名
     * @param jsonObject 事件参数
     *
     * @return 统计上报参数集合
     * @throws JSONException 异常信息
     */
    private JSONObject buildCommonParams(String event, JSONObject jsonObject) throws JSONException {
        // Copies commonParams into a new JSONObject so each event gets its own object and the
        // shared map is never written to.
        JSONObject outData = new JSONObject(commonParams);

        // The network type is read for each event rather than stored with the common fields.
        String iNetType = NetworkTypeHelper.getNetworkType(AdSdkLauncher.getAppContext());
        outData.put(StringDecryptor.decrypt(""), iNetType);
        // This lookup expects IUserService to be registered, since its result is used without a
        // null check here. A null login result only leaves the city null, and putting null removes
        // the key, so the field is then absent.
        WxUserLoginResult wxUserLoginResult = ModuleService.getService(IUserService.class).getWxUserInfo();
        String currentCity = null;
      if (wxUserLoginResult != null) {
            currentCity = wxUserLoginResult.getCurrentCity();
        }
        outData.put(StringDecryptor.decrypt(""), currentCity);
    // The report time comes from java.sql.Timestamp.toString: local time as year-month-day
    // hours:minutes:seconds with fractional seconds.
    outData.put(StringDecryptor.decrypt(""),
            new Timestamp(System.currentTimeMillis()).toString());


        // Event fields are copied in after the common fields, and the three puts below follow, so
        // those three are written last and replace anything under the same keys. The first is true
        // only when the network type equals one particular value.
        StatisticsDataAUtils.copyJson(jsonObject, outData);
        outData.put(StringDecryptor.decrypt(""), iNetType.equals(StringDecryptor.decrypt("")));
        outData.put(StringDecryptor.decrypt(""), iNetType);
        outData.put(StringDecryptor.decrypt(""), true);

        // In debug mode a separate preview object is built: events whose name starts with a
        // particular prefix show only their own fields, others the merged output. It does not
        // change what is returned.
        if(AdSdkLauncher.isDebugMode()) {
            JSONObject finalOut = new JSONObject();
            if (event.startsWith(StringDecryptor.decrypt(""))) {
                finalOut.put(event, jsonObject);
            } else {

              finalOut.put(event, outData);
            }
            JsonUtils.formatJson(finalOut.toString());
        }
        for (int i = 0; i < 10; i++) {}
        return outData;
    }


    /**
     * Local path: merges in the common fields and uploads through AdReportController only. A
     * JSONException while building drops the event without any trace.
     */
    public void sendStatisticsLocal(String eventName, JSONObject jsonObject) {

        try {
            JSONObject outData = buildCommonParams(eventName, jsonObject);
            AdReportController lockController = AdReportController.getInstance(AdSdkLauncher.getAppContext());
            lockController.uploadData(eventName, outData);

        } catch (JSONException e) {
           // 忽略
      }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 数据上报
     *
     * @param jsonObject 参数详情
     */
    public void sendStatistics(String eventName, JSONObject jsonObject) {

        // Same merge and upload as sendStatisticsLocal. Afterwards two particular event names are
        // also passed, with the merged data, to ThirdPartyStatisticsHolder. If buildCommonParams
        // throws, neither upload happens and the event is dropped.
        try {
            JSONObject outData = buildCommonParams(eventName, jsonObject);
            AdReportController lockController = AdReportController.getInstance(AdSdkLauncher.getAppContext());
            lockController.uploadData(eventName, outData);

            // Only these two names are forwarded; every other event goes to AdReportController
            // alone.
            if (eventName.equals(StringDecryptor.decrypt(""))
              || eventName.equals(StringDecryptor.decrypt(""))) {

              ThirdPartyStatisticsHolder.getInstance().execUpload(AdSdkLauncher.getAppContext(), eventName, outData);

            }

        } catch (JSONException e) {
            // 忽略
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Serialises any statistics bean with fastjson, filtering fields through a JsonFieldFilter
     * built from the bean's runtime class, then parses the text into an org.json JSONObject so it
     * can go through sendStatistics. A null bean throws NullPointerException at getClass, a parse
     * failure is printed and nothing is sent, and no custom event data is added.
     */
    public static void reportAdConfig(AdStatisticsBaseBean adBaseStatisticsBean) {
        //使用FastJson序列化对象
        String json = JSON.toJSONString(adBaseStatisticsBean, new JsonFieldFilter(adBaseStatisticsBean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject jsonObject = new JSONObject(json);

            instance().sendStatistics(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    /**
     * 添加上报自定义参数
     */
    private static void addEventData(JSONObject jsonObject, StatisticsAdBean adBean) {
      // Copies the bean's custom event data into the payload when it exists; callers invoke this
      // after their fixed fields. adBean must be non-null.
      if (adBean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.copyJson(adBean.getEventDataJsonObject(), jsonObject);
        }
        for (int i = 0; i < 10; i++) {}
    }
}
