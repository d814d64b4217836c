package com.xm.ark.base.services;

import android.app.Application;
import android.content.Context;

import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.wx.IWxLoginCallback;

import org.json.JSONObject;

import java.util.List;

/**
 * The ad SDK's own parameters and services as the other modules see them (implemented by SceneAdModuleService).
 */
public interface IModuleSceneAdService extends IModuleService {
    Application getApplication();

    Context getApplicationContext();

    IWxLoginCallback getWxLoginCallback();

    int getAppVersionCode();

    boolean isDebug();

    boolean isTest();

    boolean isOnlyPreInit();

    String getMidInfoDeviceId();

    String getDeviceId();

    String getOaId();

    String getCdId();

    String getPrdId();

    int getNetMode();

    int getSDKVersionCode();

    String getSDKVersionName();

    String getAk();

    String getSk();

    JSONObject getRequestHeader();

    String getActivityChannel();

    String getCurChannel();

    int getAppPversionCode();

    String getAgreementPageUrl();

    String getPolicyPageUrl();

    boolean isSceneAdParamEmpty();

    boolean isUseLocalAndroid();

    Class<? extends IThirdPartyStatistics> getThirdPartyStatisticsClass();

    void launch(Context context, String linkUrl);

    String getShumeiDeviceId();

    boolean isDisableAndroidId();

    boolean hasCsjUroiSdkInit();

    void trackError(JSONObject params);

    void trackEvent(String events, JSONObject params);

    boolean onlySpecialGroupUploadStatistics();

    List<String> getFilterUploadEventList();

    String getStartFrom();
}
