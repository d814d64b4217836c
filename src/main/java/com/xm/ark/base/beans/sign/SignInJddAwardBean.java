package com.xm.ark.base.beans.sign;

import java.io.Serializable;

/**
 * Award of the third-day sign-in.
 */
public class SignInJddAwardBean implements Serializable {
    private int coinCount;

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }
}
