package com.test.rommatch.entity;

import com.test.rommatch.bean.BaseModel;

import java.util.List;

/** The permission config file: its device groups, the first that matches the device is used. */
public class PermissionConfig extends BaseModel {
    private List<MatchItem> match_items;

    public List<MatchItem> getMatch_items() {
        return match_items;
    }
}
