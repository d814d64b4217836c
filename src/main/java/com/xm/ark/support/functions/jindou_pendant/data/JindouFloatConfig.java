package com.xm.ark.support.functions.jindou_pendant.data;

import java.io.Serializable;

/**
 * The floating coin pendant's reward.
 */
public class JindouFloatConfig implements Serializable {
    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
