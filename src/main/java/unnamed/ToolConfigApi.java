package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The tool modules' configuration (hosts, keys, ids, modes), handed out by ARouter at /toolconfig/config. */
public interface ToolConfigApi extends IProvider {
    String getBaseUrl();

    String getAppKey();

    String getAppSecret();

    String getStatsKey();

    boolean isDisableAndroidId();

    String getTestBaseUrl();

    @Override
    void init(Context context);

    String getOaid();

    String getCdidValue();

    String getPrdId();

    String getChannelCode();

    String getBrandToken();

    String getAdConfig();

    String getUserAgent();

    int getVersionCode();

    String getSdkVersion();

    String getRegion();

    int getSplashCode();

    int getDefaultFlag();

    int getNetMode();

    String getDeviceModel();

    String getCoreVersion();

    int getLaunchMode();

    /** The product's client id and code, the user and account the requests are made for. */
    String getClientTag();

    String getClientTagCode();

    String getUserTag();

    String getAccountName();

    String getAccountCode();

    /** The host of the test server (net mode 0) and of the real one. */
    String getHostForDefaultMode();

    String getHostForOtherMode();

    /** The channel the app was packed with. */
    String getDefaultChannel();
}
