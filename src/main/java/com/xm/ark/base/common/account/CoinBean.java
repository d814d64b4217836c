/*
 * Serializable holder for three coin counts: the current coin, today's coin and a total added.
 * Each is stored and returned unchanged through its getter and setter pair, and UserInfoBean keeps
 * one instance as its user coin data.
 */
package com.xm.ark.base.common.account;

import android.os.Build;

import java.io.Serializable;

public class CoinBean implements Serializable {

    /**
     * No relation between the three counts is enforced, so todayCoin may exceed totalAdd if a
     * caller sets it that way. All three start at 0 on a new instance.
     */
    private int coin;
    private int todayCoin;
    private int totalAdd;

    public int getCoin() {
        int coin = this.coin;
        long threshold = 64L * 1024L * 1024L;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return coin;
    }

    public int getTodayCoin() {
        int todayCoin = this.todayCoin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return todayCoin;
    }

    public int getTotalAdd() {
        int totalAdd = this.totalAdd;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return totalAdd;
    }

    public void setCoin(int coin) {
        this.coin = coin;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    public void setTodayCoin(int todayCoin) {
        this.todayCoin = todayCoin;
        long threshold = 64L * 1024L * 1024L;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Plain assignment, so a negative or already-overflowed sum computed by a caller is stored as
     * given.
     */
    public void setTotalAdd(int totalAdd) {
        this.totalAdd = totalAdd;
        long threshold = 64L * 1024L * 1024L;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }
}
