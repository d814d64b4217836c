package com.xm.ark.deviceActivate;

import java.io.Serializable;

/**
 * Secondary attribution details of an activated device: when it was recalled.
 */
public class SecondaryAttributionBean implements Serializable {
    public long reCallTime;

    public long getReCallTime() {
        return reCallTime;
    }

    public void setReCallTime(long reCallTime) {
        this.reCallTime = reCallTime;
    }
}
