package com.xm.ark.base.beans.sign;

import java.io.Serializable;

/**
 * Whether the close ad is shown after the sign-in dialog (1 = show).
 */
public class SignInShowAdBean implements Serializable {
    private int isShow;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
