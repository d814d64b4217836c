/*
 * Holds one set of analytics and product settings and builds it through the nested Builder.
 * Callers chain the Builder's setters, which fill the Builder's own fields, then call build. build
 * creates a fresh SensorsConfig, copies most values across, pins several fields to fixed values,
 * applies a user-id fallback, and copies the product ids and keys last. The outer class has no
 * setters, so a built config only changes if another build call creates a new one. The getters
 * read the stored fields, except that both server-URL getters first check a JVM system property.
 */
package com.obraren.tool.bucket;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obraren.tool.utils.FeatureToggle;
import com.obraren.tool.utils.RootDetector;

import java.util.List;

import unnamed.EventReporter;
import unnamed.PushClient;

/**
 * Instances made by build carry the Builder's values. An instance made with the implicit public
 * constructor keeps the field initializers below, for example an empty networkType, a null
 * userAgent and a sessionTimeout of 0.
 */
public class SensorsConfig {
    private String networkType = "";
    private String userAgent;
    private int sessionTimeout;
    private String osVersion = "";
    private int flushInterval;
    private String brand = "";
    /**
     * This default survives only on a directly constructed instance, because build always assigns
     * the Builder's own serverUrl over it.
     */
    private String serverUrl = "https://sensors.analytics.example:4006/sa?project=demo_app";
    private EventReporter notifier;
    private String appVersion;
    private List<Class<?>> trackedClasses;
    private String appKey = "";
    private String carrierName = "";
    private String userId = "";
    private String deviceModel = "";
    /**
     * The timeout is kept as text and handed back unchanged by getConnectTimeout; nothing in this
     * class parses it into a number.
     */
    private String connectTimeout = "200000";
    private boolean enableLocation;
    private String debugServerUrl = "http://sensorstest.analytics.example/sa?project=demo_app_test";
    private String accountId = "";
    private String projectName = "";
    private String channel;
    private String referrer = "";
    private PushClient pushClient;
    private String deviceId;
    private String pushToken = "";
    private String sdkVersion = "";
    private boolean autoTrackEnabled;
    private String androidId = "";
    private boolean crashReportEnabled = false;
    private boolean debugMode;

    // The product's ids and keys (set by the app's start, read by the tool configuration).
    private String appCode = "";
    private String appId = "";
    private String productCode = "";
    private String statProductId = "";
    private String extraId = "";
    private String extraKey = "";
    private String appSecret = "";
    private String signKey = "";
    private String accessKey = "";
    private String secretKey = "";
    private int icon;
    private String prdId = "";
    private String channelCode = "";
    private String brandToken = "";
    private String adConfig = "";
    private String region = "";
    private int netMode;
    private int launchMode;

    /**
     * Many Builder fields share names with fields of the outer class, so inside the Builder
     * "this.x" always means the Builder's copy. Every setter returns the same Builder so calls can
     * be chained. build reads the current field values each time, so one Builder can produce
     * several configs, and setters called in between affect only later builds.
     */
    public static final class Builder {
        private String appCode = "";
        private String appId = "";
        private String productCode = "";
        private String statProductId = "";
        private String extraId = "";
        private String extraKey = "";
        private String appSecret = "";
        private String signKey = "";
        private String accessKey = "";
        private String secretKey = "";
        private int icon;
        private String prdId = "";
        private String appKey = "";
        private String channelCode = "";
        private String brandToken = "";
        private String adConfig = "";
        private String region = "";
        private int netMode;
        private int launchMode;

        public Builder setProductId(String prdId) {
            this.prdId = prdId;
            return this;
        }

        /**
         * build first clears appKey to an empty string and assigns this value again only at the
         * very end, so getAppKey returns whatever was passed here, or an empty string if this
         * setter was not called.
         */
        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /** The debug log switch is the debug mode. */
        public Builder setDebugLog(boolean enable) {
            return setDebugMode(enable);
        }

        public Builder setChannelCode(String channelCode) {
            this.channelCode = channelCode;
            return this;
        }

        public Builder setBrandToken(String brandToken) {
            this.brandToken = brandToken;
            return this;
        }

        public Builder setAdConfig(String adConfig) {
            this.adConfig = adConfig;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setNetMode(int netMode) {
            this.netMode = netMode;
            return this;
        }

        public Builder setLaunchMode(int launchMode) {
            this.launchMode = launchMode;
            return this;
        }

        /**
         * Like the other id and key setters, this stores its argument without any check, so null
         * or an empty string is accepted and returned later by the matching getter.
         */
        public Builder setAppCode(String appCode) {
            this.appCode = appCode;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setProductCode(String productCode) {
            this.productCode = productCode;
            return this;
        }

        public Builder setStatProductId(String statProductId) {
            this.statProductId = statProductId;
            return this;
        }

        public Builder setExtraId(String extraId) {
            this.extraId = extraId;
            return this;
        }

        public Builder setExtraKey(String extraKey) {
            this.extraKey = extraKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setSignKey(String signKey) {
            this.signKey = signKey;
            return this;
        }

        public Builder setAccessKey(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        /**
         * The Builder's default equals the outer class's default, so a config built without
         * setConnectTimeout still reports "200000".
         */
        private String connectTimeout = "200000";

        /**
         * The text is stored exactly as passed, including null, and build copies it straight into
         * the config's connectTimeout.
         */
        public Builder setConnectTimeout(String seconds) {
            this.connectTimeout = seconds;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * This writes the Builder's androidId field, which is declared further down with an
         * empty-string default; build copies it unchanged.
         */
        public Builder setAndroidId(String androidId) {
            this.androidId = androidId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * The login id feeds two outputs in build: it always becomes accountId, and it replaces
         * userId when the brand is empty or null.
         */
        private String loginId = "";

        /**
         * The network type is stored on the Builder and copied unchanged into the config's
         * networkType.
         */
        public Builder setNetworkType(String networkType) {
            this.networkType = networkType;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        /**
         * Besides becoming the config's brand, this value is first copied into userId by build. An
         * empty or null brand makes build put the login id in userId instead.
         */
        public Builder setBrand(String deviceBrand) {
            this.brand = deviceBrand;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        /**
         * Overrides the Builder's default of 1, which build copies into the config's
         * sessionTimeout.
         */
        public Builder setSessionTimeout(int sessionTimeout) {
            this.sessionTimeout = sessionTimeout;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        private boolean debugMode;
        public Builder setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        @NonNull
        private Class<?> activityClass;
        /**
         * Sets the value build copies into accountId and, when no brand is set, into userId.
         */
        public Builder setLoginId(String loginId) {
            this.loginId = loginId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        private boolean enableEncrypt;
        /**
         * The Builder's pushToken field has no initializer, so when this setter is not called the
         * built config holds null, not the empty string the outer field starts with.
         */
        public Builder setPushToken(String pushToken) {
            this.pushToken = pushToken;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        private boolean enableAutoTrack;
        private String pushToken;

        /**
         * build uses this flag in three places: autoTrackEnabled on the config,
         * FeatureToggle.setEnabled and RootDetector.detectRoot.
         */
        public Builder setEnableAutoTrack(boolean enableAutoTrack) {
            this.enableAutoTrack = enableAutoTrack;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * A config built without setSessionTimeout reports 1 here, while a directly constructed
         * SensorsConfig reports 0.
         */
        private int sessionTimeout = 1;

        /**
         * Only the reference is kept, so the built config and getTrackedClasses return this same
         * list object, and later changes to it by the caller show through.
         */
        public Builder setTrackedClasses(@NonNull List<Class<?>> trackedClasses) {
            this.trackedClasses = trackedClasses;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        private String referrer = "";
        private String networkType = "";
        /**
         * Without an initializer this stays null until setUserId is called, and build copies it
         * into the config's userAgent.
         */
        private String userId;
        /**
         * build copies the value stored here into the config's userAgent field, while the config's
         * userId comes from the brand or the login id.
         */
        public Builder setUserId(String userId) {
            this.userId = userId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        private String androidId = "";


        /**
         * The stored URL is what getServerUrl returns only while the system property it checks is
         * unset.
         */
        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Stored on the Builder's carrierName field and copied unchanged into the config.
         */
        public Builder setCarrierName(String carrierName) {
            this.carrierName = carrierName;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * Each call creates a new SensorsConfig and copies field by field. Several outputs are
         * fixed here rather than taken from setters: sdkVersion is empty, enableLocation is true,
         * flushInterval is 0, crash reporting is off, and notifier, pushClient, deviceId and
         * appVersion are null. The order matters in two places: appKey is cleared early and set
         * again near the end, and userId is set from the brand and then possibly replaced by the
         * login id.
         */
        public SensorsConfig build() {
            SensorsConfig config = new SensorsConfig();

            // Always an empty string for a built config, whatever the Builder holds.
            config.sdkVersion = "";
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            config.osVersion = osVersion;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            config.brand = brand;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // accountId takes the login id whether or not a brand is set, so with brand "acme" and
            // login "u1" accountId is "u1" while userId is "acme".
            config.accountId = loginId;
            for (int i = 0; i < 10; i++) {}
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            config.serverUrl = serverUrl;
            for (int i = 0; i < 10; i++) {}

            config.pushToken = pushToken;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            // This empty value is provisional; the assignment near the end of build overwrites it
            // with the Builder's appKey.
            config.appKey = "";
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            config.connectTimeout = connectTimeout;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            config.androidId = androidId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            config.deviceModel = deviceModel;
            for (int i = 0; i < 10; i++) {}
            config.carrierName = carrierName;
            for (int i = 0; i < 10; i++) {}
            for (int i = 0; i < 10; i++) {}
            // The Builder's debugServerUrl has no initializer, so without setDebugServerUrl this
            // copies null over the outer default.
            config.debugServerUrl = debugServerUrl;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            // At this point userId holds the brand; the empty-brand check further down may still
            // replace it with the login id.
            config.userId = brand;
            for (int i = 0; i < 10; i++) {}
            for (int i = 0; i < 10; i++) {}
            config.referrer = referrer;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            config.networkType = networkType;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            // projectName is filled from the referrer, so getProjectName and getReferrer return
            // the same string for a built config.
            config.projectName = referrer;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            config.sessionTimeout = sessionTimeout;
            for (int i = 0; i < 10; i++) {}
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            // Location is switched on for every built config; the Builder offers no setter that
            // changes it.
            config.enableLocation = true;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            // channel receives the Builder's debugServerUrl, so it is null unless
            // setDebugServerUrl was called.
            config.channel = debugServerUrl;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            // userAgent takes the value given to setUserId, or null when that setter was not
            // called.
            config.userAgent = userId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            config.debugMode = debugMode;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            // Built configs carry no notifier, so getNotifier returns null for them.
            config.notifier = null;
            for (int i = 0; i < 10; i++) {}

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            for (int i = 0; i < 10; i++) {}
            long currentTimeMillis = System.currentTimeMillis();
            int sdkInt = Build.VERSION.SDK_INT;
            if (currentTimeMillis < sdkInt) {
                System.out.println("i am a java");
            }

            // Fixed at 0 for built configs; the Builder holds no flush interval of its own.
            config.flushInterval = 0;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            // The Builder's list reference is passed on unchanged, so Builder and config share the
            // same list object.
            config.trackedClasses = trackedClasses;
            for (int i = 0; i < 10; i++) {}

            // deviceId and appVersion are both left null here for every built config.
            config.deviceId = null;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            config.appVersion = null;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            // Crash reporting is off for every built config.
            config.crashReportEnabled = false;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            String buildBrand = Build.BRAND;
            if (buildBrand.equals("noah") && System.currentTimeMillis() < sdkInt) {
                System.out.println("code to eat roast chicken");
            }
            // Built configs hold no push client, so getPushClient returns null for them.
            config.pushClient = null;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }


            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }


            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }


            if (buildBrand.equals("noah") && System.currentTimeMillis() < sdkInt) {
                System.out.println("code to eat roast chicken");
            }

            // The auto-track flag is stored here and then passed to both static calls that follow.
            config.autoTrackEnabled = enableAutoTrack;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // These two static calls run on every build call with the current flag, so building
            // twice repeats them.
            FeatureToggle.setEnabled(enableAutoTrack);
            RootDetector.detectRoot(enableAutoTrack);
            // Without a brand the user id falls back to the login id
            if (TextUtils.isEmpty(brand)) {
                // TextUtils.isEmpty is true for null or "", so with brand "" and login "u1" userId
                // becomes "u1", with brand "acme" it stays "acme", and with neither set it becomes
                // "".
                config.userId = loginId;
                for (int i = 0; i < 10; i++) {}
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            // The product ids and keys are copied last. The appKey line here is what overrides the
            // earlier empty assignment.
            config.appCode = appCode;
            config.appId = appId;
            config.productCode = productCode;
            config.statProductId = statProductId;
            config.extraId = extraId;
            config.extraKey = extraKey;
            config.appSecret = appSecret;
            config.signKey = signKey;
            config.accessKey = accessKey;
            config.secretKey = secretKey;
            config.icon = icon;
            config.prdId = prdId;
            config.appKey = appKey;
            config.channelCode = channelCode;
            config.brandToken = brandToken;
            config.adConfig = adConfig;
            config.region = region;
            config.netMode = netMode;
            config.launchMode = launchMode;
            return config;
        }

        /**
         * Stored on the Builder's osVersion field, which defaults to an empty string, and copied
         * unchanged into the config.
         */
        public Builder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        private String osVersion = "";

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        private String brand = "";

        private List<Class<?>> trackedClasses;

        private String deviceModel = "";

        /**
         * setDebugLog routes here as well; build copies the flag into the config's debugMode.
         */
        public Builder setDebugMode(boolean enable) {
            this.debugMode = enable;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        private int retryCount = 0;
        public Builder setStagingServerUrl(String stagingServerUrl) {
            this.stagingServerUrl = stagingServerUrl;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        private String debugServerUrl;
        /**
         * The value set here feeds two config fields: debugServerUrl and channel.
         */
        public Builder setDebugServerUrl(String serverUrl) {
            this.debugServerUrl = serverUrl;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        private String eventIdPrefix = "17305_prdid_";
        public Builder setEventIdPrefix(String eventIdPrefix) {
            this.eventIdPrefix = eventIdPrefix;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        private String stagingServerUrl = "http://sensorstest.analytics.example/sa?project=demo_app_test";
        public Builder setEnableEncrypt(boolean encrypt) {
            this.enableEncrypt = encrypt;
            String buildBrand = Build.BRAND;
            if (buildBrand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        private String serverUrl = "https://sensors.analytics.example:4006/sa?project=demo_app";

        public Builder setActivityClass(@NonNull Class<?> activityClass) {
            this.activityClass = activityClass;
            String buildBrand = Build.BRAND;
            if (buildBrand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * The referrer feeds both the config's referrer and its projectName.
         */
        public Builder setReferrer(String referrer) {
            this.referrer = referrer;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        private String carrierName = "";
    }

    /**
     * Like the other product getters below, this returns the value copied in at the end of build,
     * or the empty-string default on a directly constructed instance.
     */
    public String getPrdId() {
        return prdId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getBrandToken() {
        return brandToken;
    }

    public String getAdConfig() {
        return adConfig;
    }

    public String getRegion() {
        return region;
    }

    public int getNetMode() {
        return netMode;
    }

    public int getLaunchMode() {
        return launchMode;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getSignKey() {
        return signKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    /** The product id that the statistics are counted under. */
    public String getStatsKey() {
        return statProductId;
    }

    /**
     * Returns false for any config from build, because build pins this field to false.
     */
    public boolean isCrashReportEnabled() {
        boolean data = crashReportEnabled;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return data;
    }

    public String getNetworkType() {
        String data = networkType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return data;
    }
    public String getAndroidId() {
        String data = androidId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }
    public String getUserAgent() {
        String data = userAgent;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }
    /**
     * Returns 1 for a built config when setSessionTimeout was not called, and the stored value
     * otherwise.
     */
    public int getSessionTimeout() {
        int data = sessionTimeout;
        for (int i = 0; i < 10; i++) {}
        return data;
    }
    public String getOsVersion() {
        String data = osVersion;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return data;
    }
    /**
     * Returns 0 for configs produced by build.
     */
    public int getFlushInterval() {
        int data = flushInterval;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }
    public String getBrand() {
        String data = brand;
        for (int i = 0; i < 10; i++) {}
        return data;
    }
    public String getServerUrl() {
        // A set system property takes precedence over the stored URL, and "sa" is appended to its
        // value. For example, a property "P" gives "Psa", while an unset property returns the
        // stored serverUrl, which may be null if it was set to null.
        String data = System.getProperty("callshow.server.url") == null ? serverUrl : System.getProperty("callshow.server.url") + "sa";
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return data;
    }
    public String getDeviceModel() {
        String data = deviceModel;
        for (int i = 0; i < 10; i++) {}
        return data;
    }
    /**
     * Returns null for configs produced by build.
     */
    public String getAppVersion() {
        String data = appVersion;
        for (int i = 0; i < 10; i++) {}
        return data;
    }
    public List<Class<?>> getTrackedClasses() {
        List<Class<?>> data = trackedClasses;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return data;
    }
    /**
     * Returns the Builder's appKey as copied at the end of build, not the empty value assigned
     * earlier in it.
     */
    public String getAppKey() {
        String data = appKey;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return data;
    }
    /**
     * Returns the brand, or the login id when the brand was empty or null at build time.
     */
    public String getUserId() {
        String data = userId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return data;
    }
    /**
     * Returns the debug server URL copied in by build, or null when none was set.
     */
    public String getChannel() {
        String data = channel;
        for (int i = 0; i < 10; i++) {}
        return data;
    }
    public PushClient getPushClient() {
        PushClient data = pushClient;
        String buildBrand = Build.BRAND;
        if (buildBrand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return data;
    }
    public String getAccountId() {
        String data = accountId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return data;
    }
    /**
     * Returns the flag passed to setDebugMode or setDebugLog before build.
     */
    public boolean isDebugMode() {
        boolean res = debugMode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return res;
    }
    public String getCarrierName() {
        String data = carrierName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }
    public String getReferrer() {
        String data = referrer;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }
    /**
     * Returns null for a built config if setPushToken was not called.
     */
    public String getPushToken() {
        String res = pushToken;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return res;
    }
    public EventReporter getNotifier() {
        EventReporter data = notifier;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }
    /**
     * Returns true for any config made by build.
     */
    public boolean isEnableLocation() {
        boolean data = enableLocation;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }

    public String getDeviceId() {
        String data = deviceId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }
    /**
     * Uses the same system-property override as getServerUrl, so while that property is set both
     * getters return the same string.
     */
    public String getDebugServerUrl() {
        String data = System.getProperty("callshow.server.url") == null ? debugServerUrl : System.getProperty("callshow.server.url") + "sa";
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }
    public boolean isAutoTrackEnabled() {
        boolean data = autoTrackEnabled;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }
    /**
     * Returns an empty string for configs made by build.
     */
    public String getSdkVersion() {
        String sdkVersion = this.sdkVersion;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sdkVersion;
    }
    /**
     * For a built config this equals getReferrer, because build fills both from the referrer.
     */
    public String getProjectName() {
        String res = projectName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return res;
    }
    /**
     * Returns the timeout text unchanged, "200000" unless setConnectTimeout supplied another
     * value.
     */
    public String getConnectTimeout() {
        String times = connectTimeout;
        for (int i = 0; i < 10; i++) {}
        return times;
    }
}
