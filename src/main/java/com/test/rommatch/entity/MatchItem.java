package com.test.rommatch.entity;

import com.test.rommatch.bean.BaseModel;

import java.util.List;

/** A device group of the permission config: the features that pick it and the permission ids it needs. */
public class MatchItem extends BaseModel {
    private List<FeatureItem> feature_items;
    private List<Integer> permissions;
    private List<Integer> allpermissions;

    public List<FeatureItem> getFeature_items() {
        return feature_items;
    }

    public List<Integer> getPermissions() {
        return permissions;
    }

    public List<Integer> getAllpermissions() {
        return allpermissions;
    }
}
