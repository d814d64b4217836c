package com.quavafen.web.handle.ecpm.model;

/** What is signed for the web page: the ad's eCPM, whether the ad gave it, the ad source and the time. */
public class EncryptBean {
    private double ecpm;
    private boolean ecpmSuccess;
    private String sourceId;
    private Long timestamp;

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setEcpmSuccess(boolean ecpmSuccess) {
        this.ecpmSuccess = ecpmSuccess;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
