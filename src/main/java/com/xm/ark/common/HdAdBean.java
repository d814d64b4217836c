package com.xm.ark.common;

import java.io.Serializable;

/**
 * An interactive (hd) ad entry: image, label, jump protocol and click callback.
 */
public class HdAdBean implements Serializable {
    private String clickCallbackUrl;
    private String image;
    private String jumpProtocol;
    private String label;

    public String getClickCallbackUrl() {
        return clickCallbackUrl;
    }

    public void setClickCallbackUrl(String clickCallbackUrl) {
        this.clickCallbackUrl = clickCallbackUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJumpProtocol() {
        return jumpProtocol;
    }

    public void setJumpProtocol(String jumpProtocol) {
        this.jumpProtocol = jumpProtocol;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
