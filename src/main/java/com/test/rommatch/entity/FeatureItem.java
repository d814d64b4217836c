package com.test.rommatch.entity;

import com.test.rommatch.bean.BaseModel;

/** One device feature test of a match item: which key, compared how (condition), against what value. */
public class FeatureItem extends BaseModel {
    private String key;
    private String value;
    private String condition;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getCondition() {
        return condition;
    }
}
