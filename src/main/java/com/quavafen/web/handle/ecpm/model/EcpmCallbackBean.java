package com.quavafen.web.handle.ecpm.model;

/**
 * The answer posted back to the web page that asked for an eCPM ad (event AppReturnEcpm): a code (0 signed,
 * 1 network failed, 2 ad failed, 3 ad show failed, 4 same sign as before), the ad's eCPM, an error message and the
 * signed result.
 */
public class EcpmCallbackBean {
    private int code;
    private double ecpm;
    private String error_message;
    private String signE = "";

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public String getSignE() {
        return signE;
    }

    public void setSignE(String signE) {
        this.signE = signE;
    }
}
