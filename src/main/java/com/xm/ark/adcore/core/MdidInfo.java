package com.xm.ark.adcore.core;

/**
 * 设备标识信息：oaid、cdid（数盟）与 deviceId
 */
public class MdidInfo {

    private volatile String oaid;
    private volatile String cdid;
    private volatile String deviceid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }
}
