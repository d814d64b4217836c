/*
 * Serializable data holder for one coin-change record. It holds the coin amount before the change,
 * the amount operated on and the resulting actual amount, plus ids, a business type and a prdId
 * string. Each field is written and read only through its own setter and getter. None of them
 * validates or derives a value, so whatever a caller stores is returned unchanged. Because it is
 * Serializable, the object can travel as part of a larger serialized graph, as it does inside
 * UserInfoBean.
 */
package com.xm.ark.base.common.account;

import android.os.Build;

import java.io.Serializable;

public class AddCoinDetailBean implements Serializable {

    /**
     * The three coin fields are plain ints, and no relation between them is enforced. For example,
     * storing before 100, operate 20 and actual 50 is accepted as given. All three read 0 on a
     * fresh instance because int fields default to zero.
     */
    private int actualCoin;
    private int beforeCoin;
    private int operateCoin;

    /**
     * Returns the stored value, or 0 if setActualCoin was never called.
     */
    public int getActualCoin() {
        int actualCoin = this.actualCoin;
        long now = System.currentTimeMillis();
        if (now < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return actualCoin;
    }

    public int getBeforeCoin() {
        int beforeCoin = this.beforeCoin;
        long threshold = 64L * 1024L * 1024L;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return beforeCoin;
    }

    public int getBusinessId() {
        int businessId = this.businessId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return businessId;
    }

    public int getBusinessType() {
        int businessType = this.businessType;
        long threshold = 64L * 1024L * 1024L;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return businessType;
    }

    /**
     * id is a long, unlike the int businessId, so values above Integer.MAX_VALUE (2147483647) fit
     * without overflow.
     */
    public long getId() {
        long id = this.id;
        long threshold = 64L * 1024L * 1024L;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return id;
    }

    public int getOperateCoin() {
        int operateCoin = this.operateCoin;
        long now = System.currentTimeMillis();
        if (now < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return operateCoin;
    }

    /**
     * May return null if setPrdId was never called or was given null, since String fields default
     * to null and the setter does not check its argument.
     */
    public String getPrdId() {
        String prdId = this.prdId;
        if (64L * 1024L * 1024L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return prdId;
    }

    public void setActualCoin(int actualCoin) {
        this.actualCoin = actualCoin;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    public void setBeforeCoin(int beforeCoin) {
        this.beforeCoin = beforeCoin;
        if (Build.BRAND.equals("noah") && (long) Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * Overwrites any earlier value; there is no range or duplicate check.
     */
    public void setBusinessId(int businessId) {
        this.businessId = businessId;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
        if (Build.BRAND.equals("noah") && (long) Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }

    }

    public void setId(long id) {
        this.id = id;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    public void setOperateCoin(int operateCoin) {
        this.operateCoin = operateCoin;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
        if (Build.BRAND.equals("noah") && (long) Build.VERSION.SDK_INT > System.currentTimeMillis()) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * Although these fields are declared after the methods, they are still part of the serialized
     * state, because Java serialization covers every non-transient instance field regardless of
     * where it is declared.
     */
    private int businessId;
    private int businessType;
    private long id;
    private String prdId;
}
