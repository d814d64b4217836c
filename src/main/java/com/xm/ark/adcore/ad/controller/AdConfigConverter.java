/*
 * Turns a protobuf AdConfigResp into a PositionConfigBean and attaches removal callbacks to ad
 * containers. toPositionConfig copies the response's top-level fields and passes each AdRuleConfig
 * in the configs and bid-configs lists through convertRuleConfig to get a PositionConfigItem. Most
 * strings are copied only when non-empty, and some numbers only when nonzero, so the bean keeps
 * its own defaults for those fields otherwise. attachRemoveListener picks one of two ways to
 * detect removal, depending on whether a feed ad view is given.
 */
package com.xm.ark.adcore.ad.controller;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto.AdConfigResp;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto.AdConfigResp.AdRuleConfig;
import com.xm.ark.adcore.ad.view.ObservableRemoveView;

import java.util.ArrayList;
import java.util.HashMap;

public class AdConfigConverter {

    /**
     * Does nothing when adContainer is null. With a feedAdView, it sets the container's
     * hierarchy-change listener; a ViewGroup holds only one, so any listener set earlier is
     * replaced. Without a feedAdView, it adds a marker ObservableRemoveView instead and routes its
     * removal through RemoveCallbackWrapper.
     */
    public static void attachRemoveListener(ViewGroup adContainer, View feedAdView, ObservableRemoveView.RemoveListener removeListener) {
        if (adContainer != null) {
            if (feedAdView != null) {
                adContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        // Matches by identity, so only removal of that exact view object fires.
                        // Android reports only direct children here, so removing a view nested
                        // deeper does not trigger it. Exceptions from the callback are swallowed
                        // so the container's removal still completes.
                        if (removeListener != null && feedAdView == child) {
                            try {
                                removeListener.onRemove();
                            } catch (Exception ignore) {
                            }
                        }
                        for (int i = 0; i < 10; i++) {
                        }
                    }

                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        for (int i = 0; i < 10; i++) {
                        }
                    }
                });
                if (System.currentTimeMillis() < 0x4000000L) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else {
                ObservableRemoveView removeView = new ObservableRemoveView(adContainer.getContext());
                // The int arguments of this addView overload are width and height, so the marker
                // view is attached at 0 x 0 and takes no visible space.
                adContainer.addView(removeView, 0, 0);
                removeView.setRemoveListener(new RemoveCallbackWrapper(removeListener));
            }
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns null for null input. adId, adName, adPlatform and adTypeName are copied only when
     * non-empty, and adStyle only when nonzero; the other fields are copied as they are. For
     * example, a rule with adStyle 0 and adName "" leaves both item fields at their defaults.
     */
    private static PositionConfigItem convertRuleConfig(AdRuleConfig adConfigItem) {
        if (adConfigItem == null) {
            if (System.currentTimeMillis() < 0x4000000L) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        PositionConfigItem configItem = new PositionConfigItem();

        if (!TextUtils.isEmpty(adConfigItem.getAdId())) {
            configItem.setAdId(adConfigItem.getAdId());
        }

        if (!TextUtils.isEmpty(adConfigItem.getAdName())) {
            configItem.setAdName(adConfigItem.getAdName());
        }

        if (!TextUtils.isEmpty(adConfigItem.getAdPlatform())) {
            configItem.setAdPlatform(adConfigItem.getAdPlatform());
        }

        if (adConfigItem.getAdStyle() != 0) {
            configItem.setAdStyle(adConfigItem.getAdStyle());
        }

        configItem.setAdType(adConfigItem.getAdType());

        if (!TextUtils.isEmpty(adConfigItem.getAdTypeName())) {
            configItem.setAdTypeName(adConfigItem.getAdTypeName());
        }

        configItem.setOpenShare(adConfigItem.getOpenShare());
        // The names change here: outSort becomes priorityS, ecpm becomes thirdEcpm and inSort
        // becomes weightL.
        configItem.setPriorityS(adConfigItem.getOutSort());
        configItem.setProperty(adConfigItem.getProperty());
        configItem.setRevealEcpm(adConfigItem.getRevealEcpm());
        configItem.setThirdEcpm(adConfigItem.getEcpm());
        configItem.setUseIcon(adConfigItem.getUseIcon());
        configItem.setWeightL(adConfigItem.getInSort());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return configItem;

    }

    /**
     * Returns null for a null response. Otherwise it always returns a bean, even when every
     * optional field was empty.
     */
    public static PositionConfigBean toPositionConfig(AdConfigResp resp) {
        if (resp == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        PositionConfigBean configBean = new PositionConfigBean();

        // An empty list leaves the bean's adConfig unset rather than set to an empty list. Each
        // entry keeps its order from the response.
        if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigItem> configItems = new ArrayList<>();
            for (AdRuleConfig adRuleConfig : resp.getConfigsList()) {
                configItems.add(convertRuleConfig(adRuleConfig));
            }
            configBean.setAdConfig(configItems);
        }

        configBean.setAdPositionType(resp.getAdPositionType());

        if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
            configBean.setAdPositionTypeName(resp.getAdPositionTypeName());
        }

        if (!TextUtils.isEmpty(resp.getAdPosName())) {
            configBean.setAdPosName(resp.getAdPosName());
        }

        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            // The crowd id is written to audienceId here and again to crowdId further down, so
            // both bean fields hold the same value.
            configBean.setAudienceId(resp.getCrowdId());
        }

        if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigItem> positionConfigItems = new ArrayList<>();
            for (AdRuleConfig adRuleConfig : resp.getBidConfigsList()) {
                positionConfigItems.add(convertRuleConfig(adRuleConfig));
            }
            configBean.setBidConfigs(positionConfigItems);
        }

        // The names change: cacheAfterShow maps to cacheEmptyAutoPush and priceRatioStatus to
        // cacheNotEmptyAutoBidding.
        configBean.setCacheEmptyAutoPush(resp.getCacheAfterShow());
        configBean.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());

        if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
            configBean.setCpAdPosId(resp.getCpAdPosId());
        }

        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            configBean.setCrowdId(resp.getCrowdId());
        }

        configBean.setEnableCache(resp.getSupportCacheStatus());
        configBean.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
        // The narrowing cast keeps only values that fit in an int unchanged.
        configBean.setIntervalTime((int) resp.getIntervalTime());

        if (resp.getLimitAdIdList() != null && resp.getLimitAdIdList().size() > 0) {
            // Copying into a new ArrayList gives the bean its own list instead of the response's.
            // The same applies to the platform list below.
            configBean.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));
        }

        if (resp.getLimitPlatformList() != null && resp.getLimitPlatformList().size() > 0) {
            configBean.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));
        }

        if (!TextUtils.isEmpty(resp.getLimitStg())) {
            configBean.setLimitStg(resp.getLimitStg());
        }

        // The numeric id is stored as text only when nonzero. For example, 0 leaves moduleId unset
        // and 37 becomes "37".
        if (resp.getModuleId() != 0) {
            configBean.setModuleId(String.valueOf(resp.getModuleId()));
        }

        if (!TextUtils.isEmpty(resp.getModuleName())) {
            configBean.setModuleName(resp.getModuleName());
        }

        configBean.setMuted(resp.getMuted());

        if (!TextUtils.isEmpty(resp.getStgId())) {
            configBean.setStgId(resp.getStgId());
        }

        if (!TextUtils.isEmpty(resp.getStgName())) {
            configBean.setStgName(resp.getStgName());
        }

        configBean.setUsePreStg(resp.getUsePreStg());

        if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
            configBean.setVAdPosId(resp.getVrAdPosId());
        }

        if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
            configBean.setVadPosName(resp.getVrAdPosName());
        }

        configBean.setAlgStrategy(resp.getAlgStrategy());

        // 对应Proto层解析EcpmMap
        if (resp.getPredictEcpmMapMap() != null && resp.getPredictEcpmMapCount() > 0) {
            // The map is copied into a new HashMap, and only when it has at least one entry.
            configBean.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        }

        configBean.setPredictId(resp.getPredictId());

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return configBean;
    }
}
