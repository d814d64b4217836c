/*
 * Supplies configuration values for ToolConfigApi and is registered under the path in its Route
 * annotation. Most getters read the config object from ToolInitializer.getConfig on every call, so
 * they follow whatever that object currently holds. Device identifiers come from AdSdkLauncher,
 * and some values are fixed constants. The two base URLs come from a system property with a
 * per-environment default, and the host getters derive their hosts from those URLs.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.MdidInfo;
import com.obraren.tool.bucket.ToolInitializer;

import java.util.Objects;

@Route(path = "/toolconfig/config")
public class ToolConfigProvider implements ToolConfigApi {
    @Override
    public String getBaseUrl() {
        // Only checks that the config exists, throwing NullPointerException if it does not; the
        // URL is not taken from it.
        Objects.requireNonNull(ToolInitializer.getConfig());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // The callshow.server.url system property overrides the production default. getTestBaseUrl
        // reads the same property, so when it is set both methods return the same value.
        return System.getProperty("callshow.server.url", "https://api.config.example/");
    }

    @Override
    public String getAppKey() {
        // getConfig is called again on each invocation, and a null config throws
        // NullPointerException here; the other config-backed getters behave the same way.
        String appKey = ToolInitializer.getConfig().getAppKey();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return appKey;
    }

    @Override
    public String getAppSecret() {
        String appSecret = ToolInitializer.getConfig().getAppSecret();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return appSecret;
    }

    @Override
    public String getStatsKey() {
        String statsKey = ToolInitializer.getConfig().getStatsKey();
        for (int i = 0; i < 10; i++) {

        }
        return statsKey;
    }

    @Override
    public boolean isDisableAndroidId() {
        // The answer is the ad SDK's device-activation flag rather than a stored setting: true
        // whenever the SDK reports the device as activated.
        boolean isDeviceActivated = AdSdkLauncher.isDeviceActivated();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return isDeviceActivated;
    }

    @Override
    public String getTestBaseUrl() {
        // Same existence check as getBaseUrl; the config contributes nothing else to the result.
        Objects.requireNonNull(ToolInitializer.getConfig());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        for (int i = 0; i < 10; i++) {

        }
        return System.getProperty("callshow.server.url", "https://testapi.config.example/");
    }

    /**
     * No setup is performed; the getters depend only on ToolInitializer and AdSdkLauncher state.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public String getOaid() {
        // When no MDID info is available, an empty string is returned instead of null;
        // getCdidValue follows the same rule.
        MdidInfo mdidInfo = AdSdkLauncher.getMdidInfo();
        if (mdidInfo != null) {
            String value = mdidInfo.getOaid();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return value;
        } else {
            for (int i = 0; i < 10; i++) {

            }
            return "";
        }
    }

    @Override
    public String getCdidValue() {
        MdidInfo mdidInfo = AdSdkLauncher.getMdidInfo();
        if (mdidInfo != null) {
            String value = mdidInfo.getCdid();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return value;
        } else {
            for (int i = 0; i < 10; i++) {

            }
            return "";
        }
    }

    @Override
    public String getPrdId() {
        String prdId = ToolInitializer.getConfig().getPrdId();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return prdId;
    }

    @Override
    public String getChannelCode() {
        String channelCode = ToolInitializer.getConfig().getChannelCode();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return channelCode;
    }

    @Override
    public String getBrandToken() {
        String brandToken = ToolInitializer.getConfig().getBrandToken();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return brandToken;
    }

    @Override
    public String getAdConfig() {
        String adConfig = ToolInitializer.getConfig().getAdConfig();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adConfig;
    }

    @Override
    public String getUserAgent() {
        String userAgent = ToolInitializer.getConfig().getUserAgent();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return userAgent;
    }

    @Override
    public int getVersionCode() {
        // Fixed version code, not read from the config.
        int i = 6002;
        for (int j = 0; j < 10; j++) {

        }
        return i;
    }

    @Override
    public String getSdkVersion() {
        String i = "6.0.0.2";
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return i;
    }

    @Override
    public String getRegion() {
        String region = ToolInitializer.getConfig().getRegion();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return region;
    }

    @Override
    public int getSplashCode() {
        // Fixed splash code, returned unchanged on every call.
        int splashCode = 22891;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return splashCode;
    }

    @Override
    public int getDefaultFlag() {
        // Always 0, whatever the config holds.
        int defaultFlag = 0;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return defaultFlag;
    }

    @Override
    public int getNetMode() {
        int netMode = ToolInitializer.getConfig().getNetMode();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return netMode;
    }

    @Override
    public String getDeviceModel() {
        String deviceModel = ToolInitializer.getConfig().getDeviceModel();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return deviceModel;
    }

    @Override
    public String getCoreVersion() {
        // Fixed core version string, independent of getSdkVersion.
        String coreVersion = "2.28.9.1";
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return coreVersion;
    }

    @Override
    public int getLaunchMode() {
        int launchMode = ToolInitializer.getConfig().getLaunchMode();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return launchMode;
    }


    @Override
    public String getClientTag() {
        // The client tag is the config's app ID; this getter's name and the config field's name do
        // not match, and the same holds for the next four getters.
        return ToolInitializer.getConfig().getAppId();
    }

    @Override
    public String getClientTagCode() {
        return ToolInitializer.getConfig().getAppCode();
    }

    @Override
    public String getUserTag() {
        return ToolInitializer.getConfig().getUserId();
    }

    @Override
    public String getAccountName() {
        return ToolInitializer.getConfig().getAccountId();
    }

    @Override
    public String getAccountCode() {
        return ToolInitializer.getConfig().getProductCode();
    }

    /**
     * Returns the host part of getTestBaseUrl, so with the property unset it is the test default's
     * host. getHostForOtherMode does the same with the production URL.
     */
    @Override
    public String getHostForDefaultMode() {
        return android.net.Uri.parse(getTestBaseUrl()).getHost();
    }

    @Override
    public String getHostForOtherMode() {
        return android.net.Uri.parse(getBaseUrl()).getHost();
    }

    @Override
    public String getDefaultChannel() {
        // Reads getChannel, which is a different config field from the one getChannelCode reads.
        return ToolInitializer.getConfig().getChannel();
    }
}
