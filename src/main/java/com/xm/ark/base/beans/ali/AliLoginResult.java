package com.xm.ark.base.beans.ali;

import java.io.Serializable;

/**
 * The Alipay user id of an Alipay login.
 */
public class AliLoginResult implements Serializable {
    private String aliUserId;

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }
}
