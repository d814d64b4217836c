/*
 * Serializable snapshot of a user's account that bundles scalar values with two nested beans. The
 * scalar values are award time, balance, coin rate, a double business type, a new-user flag and
 * new-user coins. The nested beans are a CoinBean for the coin totals and an AddCoinDetailBean for
 * a coin-change record. Every field is copied in and out by plain setters and getters, so the
 * nested beans are shared by reference, not cloned. A caller that mutates a returned CoinBean
 * therefore changes this object's state as well. Both nested types are Serializable, so the whole
 * graph can be serialized together.
 */
package com.xm.ark.base.common.account;

import android.os.Build;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserInfoBean implements Serializable {

    /**
     * awarDtime has a getter but no setter in this class, so it stays 0 unless it is filled in by
     * deserialization or reflection.
     */
    private long awarDtime;
    /**
     * BigDecimal keeps the balance exact in decimal, avoiding binary rounding such as 0.1 + 0.2
     * not equalling 0.3. It is null until setBalance is called.
     */
    private BigDecimal balance;
    private CoinBean userCoin;
    private int awardCoin;
    private int coinRate;
    private int doubleBusinessType;
    /**
     * Held as an int rather than a boolean, so any value a caller supplies is kept; this class
     * never interprets it.
     */
    private int isNewUser;
    private int newUserCoin;

    public long getAwarDtime() {
        long awarDtime = this.awarDtime;
        long now = System.currentTimeMillis();
        if (now < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return awarDtime;
    }

    public int getAwardCoin() {
        int awardCoin = this.awardCoin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return awardCoin;
    }

    /**
     * Returns the stored reference, or null. BigDecimal is immutable, so callers cannot alter the
     * stored balance through it.
     */
    public BigDecimal getBalance() {
        BigDecimal balance = this.balance;
        long now = System.currentTimeMillis();
        if (now < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return balance;
    }

    public int getCoinRate() {
        int coinRate = this.coinRate;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return coinRate;
    }

    public int getDoubleBusinessType() {
        int doubleBusinessType = this.doubleBusinessType;
        long now = System.currentTimeMillis();
        if (now < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return doubleBusinessType;
    }

    public int getIsNewUser() {
        int isNewUser = this.isNewUser;
        for (int i = 0; i < 10; i++) {
        }
        return isNewUser;
    }

    public int getNewUserCoin() {
        int newUserCoin = this.newUserCoin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return newUserCoin;
    }

    /**
     * Returns the held CoinBean by reference, or null if none was set, so changes a caller makes
     * to it show up in later reads.
     */
    public CoinBean getUserCoin() {
        CoinBean userCoin = this.userCoin;
        for (int i = 0; i < 10; i++) {
        }
        return userCoin;
    }

    /**
     * Uses the same reference semantics as getUserCoin and returns null until setUserCoinDetail is
     * called.
     */
    public AddCoinDetailBean getUserCoinDetail() {
        AddCoinDetailBean userCoinDetail = this.userCoinDetail;
        for (int i = 0; i < 10; i++) {
        }
        return userCoinDetail;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
        if (Build.BRAND.equals("noah") && (long) Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }

    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
        long threshold = 64L * 1024L * 1024L;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public void setCoinRate(int coinRate) {
        this.coinRate = coinRate;
        long threshold = 64L * 1024L * 1024L;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public void setDoubleBusinessType(int doubleBusinessType) {
        this.doubleBusinessType = doubleBusinessType;
        long threshold = 64L * 1024L * 1024L;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
        if (Build.BRAND.equals("noah") && (long) Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }

    }

    public void setNewUserCoin(int newUserCoin) {
        this.newUserCoin = newUserCoin;
        long threshold = 64L * 1024L * 1024L;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Stores the reference without copying it; passing null clears the nested coin data.
     */
    public void setUserCoin(CoinBean userCoin) {
        this.userCoin = userCoin;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    public void setUserCoinDetail(AddCoinDetailBean userCoinDetail) {
        this.userCoinDetail = userCoinDetail;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Declared last, but it is serialized like the other non-transient fields, together with the
     * AddCoinDetailBean it points to.
     */
    private AddCoinDetailBean userCoinDetail;
}
