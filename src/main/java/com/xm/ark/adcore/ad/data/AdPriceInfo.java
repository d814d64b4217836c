package com.xm.ark.adcore.ad.data;

/**
 * 广告价格信息
 */
public class AdPriceInfo {
   
    private String source;
    
    /**
     * Stays 0.0 until setEcpm is called.
     */
    private double ecpm;

    public String getSource() {
        return source;
    }

    // the source id the statistics keep for the ad (AdLoader sets it from the source type, as it sets source)
    public String getSourceId() {
        return source;
    }

    /**
     * This also changes getSourceId, because both getters read this one field.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    // the value is not stored
    public void setExtraInfo(String extraInfo) {
    }

    // the value is not stored
    public void setRemark(String remark) {
    }
}
