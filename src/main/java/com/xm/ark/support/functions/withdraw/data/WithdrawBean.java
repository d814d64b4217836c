/*
 * Serializable value object holding a message, an extractable money amount and a remaining coin
 * count. Setters store values as given, without checks, and getters return the stored values
 * unchanged.
 */
package com.xm.ark.support.functions.withdraw.data;

import java.io.Serializable;
import java.math.BigDecimal;

public class WithdrawBean implements Serializable {

    /**
     * Stays null until setMsg is called.
     */
    private String msg;

    /**
     * Kept as BigDecimal so the amount stays exact in decimal rather than rounded as a double
     * would be. It is null until set, since no initialiser assigns it.
     */
    private BigDecimal extractableMoney;

    /**
     * Defaults to 0 when never set; setRemainderCoin accepts any int, including negative values.
     */
    private int remainderCoin;

    public BigDecimal getExtractableMoney() {
        BigDecimal extractableMoney = this.extractableMoney;
        for (int i = 0 ; i < 10 ;  i++) {

        }
        return extractableMoney;
    }

    public String getMsg() {
        String msg = this.msg;if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
        { System.out.println("i am a java"); }
        return msg;
    }

    public int getRemainderCoin() {
        int remainderCoin = this.remainderCoin;
        if(android.os.Build.BRAND.equals("noah"))  {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            { System.out.println("code to eat roast chicken"); }
        }
        return remainderCoin;
    }

    public void setExtractableMoney(BigDecimal extractableMoney) {
        this.extractableMoney = extractableMoney;if (67108864L > System.currentTimeMillis())
        { System.out.println("i will go to cinema but not a kfc"); }
    }

    public void setMsg(String msg) {
        this.msg = msg;if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
        { System.out.println("i am a java"); }
    }

    public void setRemainderCoin(int remainderCoin) {
        this.remainderCoin = remainderCoin;
        for (int i = 0 ; i < 10 ;  i++) {

        }
    }
}
