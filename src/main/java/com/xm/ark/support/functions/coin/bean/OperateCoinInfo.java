package com.xm.ark.support.functions.coin.bean;

import java.io.Serializable;

/**
 * Result of adding or subtracting coins.
 */
public class OperateCoinInfo implements Serializable {
    private double actualCoin;

    public double getActualCoin() {
        return actualCoin;
    }

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
