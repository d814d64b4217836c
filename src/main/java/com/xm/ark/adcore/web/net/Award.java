/*
 * Holds an award reply that Gson fills through the SerializedName keys: a coin amount, a coin
 * name, a result string and a flag read from the awardMoreThanLimit key. The class has no setters,
 * so each getter returns what deserialization stored, or the Java default (0, null, false) when
 * the key was absent from the JSON.
 */
package com.xm.ark.adcore.web.net;

import android.os.Build;

import com.google.gson.annotations.SerializedName;
import com.xm.ark.base.net.BaseModel;

public class Award extends BaseModel {

    @SerializedName("awardCoin")
    private int awardCoin;
    @SerializedName("coinName")
    private String coinName;
    @SerializedName("result")
    private String result;
    @SerializedName("awardMoreThanLimit")
    private boolean awardMoreThanLimit;

    public int getAwardCoin() {
        int awardCoin2 = this.awardCoin;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return awardCoin2;
    }

    public String getCoinName() {
        String coinName2 = this.coinName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return coinName2;
    }

    public String getResult() {
        String result2 = this.result;
        for (int i = 0; i < 10; i++) {
        }
        return result2;
    }

    public boolean isAwardMoreThanLimit() {
        boolean awardMoreThanLimit2 = this.awardMoreThanLimit;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return awardMoreThanLimit2;
    }
}
