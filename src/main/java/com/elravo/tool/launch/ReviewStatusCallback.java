package com.elravo.tool.launch;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;

import unnamed.AdPolicy;

/**
 * The server's answer to "is this app under review?": kept as the ad policy's review flag, then handed on.
 * The server answers true/false, or an object with its "review" field.
 */
public class ReviewStatusCallback implements IResponse<Object> {
    private final IResponse<Object> response;

    public ReviewStatusCallback(IResponse<Object> response) {
        this.response = response;
    }

    @Override
    public void onSuccess(Object data) {
        boolean underReview;
        if (data instanceof Boolean) {
            underReview = (Boolean) data;
        } else if (data instanceof JSONObject) {
            underReview = ((JSONObject) data).getBooleanValue("review");
        } else {
            underReview = data != null && Boolean.parseBoolean(data.toString());
        }
        AdPolicy.setRemoteFlag(underReview);
        if (response != null) {
            response.onSuccess(underReview);
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        if (response != null) {
            response.onFailure(code, msg);
        }
    }
}
