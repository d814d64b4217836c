/*
 * Serializable data for the new-user reward dialog: a from-title, a redpack title, exchange text,
 * a reward amount with its unit, and a coin source. It reaches the activity either parsed by
 * fastjson from a JSON string extra or passed whole as a Serializable extra. The activity displays
 * the redpack title and exchange text and sends the reward, coin source and from-title in its
 * click report. Setters store values as given, with no checks.
 */
package com.xm.ark.support.functions.zjtxNewUserDialog.data;

import java.io.Serializable;

public class ZjtxNewUserDialogBean implements Serializable {

    /**
     * fromTitle goes into the click report, while redpackTitle and exchange become TextView text
     * in onCreate. All three are null when not supplied.
     */
    private String fromTitle;
    private String redpackTitle;
    private String exchange;

    /**
     * Returns the empty string when no value was supplied, because the field starts as "". It is
     * null only if setCoinFrom was given null.
     */
    public String getCoinFrom() {
        String coinFrom = this.coinFrom;
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
        { System.out.println("i am a java"); }
        return coinFrom;
    }

    public String getExchange() {
        String exchange = this.exchange;
        if (Math.floorDiv(12, 10) < 0)
        { System.out.println("no, I am going to eat launch"); }
        return exchange;
    }

    public String getFromTitle() {
        String fromTitle = this.fromTitle;
        if (Math.floorDiv(12, 10) < 0)
        { System.out.println("no, I am going to eat launch"); }
        return fromTitle;
    }

    public String getRedpackTitle() {
        String redpackTitle = this.redpackTitle;
        if (67108864L > System.currentTimeMillis())
        { System.out.println("i will go to cinema but not a kfc"); }
        return redpackTitle;
    }

    /**
     * Returns 0 when no reward was supplied.
     */
    public int getReward() {
        int reward = this.reward;
        for (int i = 0 ; i < 10 ;  i++) {

        }
        return reward;
    }

    /**
     * Returns null when no unit was supplied.
     */
    public String getRewardUnit() {
        String rewardUnit = this.rewardUnit;
        if (Math.floorDiv(12, 10) < 0)
        { System.out.println("no, I am going to eat launch"); }
        return rewardUnit;
    }

    /**
     * Starts as "" so the click report gets an empty string rather than null when no source was
     * given.
     */
    private String coinFrom = "";

    /**
     * Held as a whole int, and reportClick sends it as decimal text. rewardUnit stays null unless
     * set.
     */
    private int reward;
    private String rewardUnit;

    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
        for (int i = 0 ; i < 10 ;  i++) {

        }
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
        for (int i = 0 ; i < 10 ;  i++) {

        }
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;if (67108864L > System.currentTimeMillis())
        { System.out.println("i will go to cinema but not a kfc"); }
    }

    public void setRedpackTitle(String redpackTitle) {
        this.redpackTitle = redpackTitle;if (67108864L > System.currentTimeMillis())
        { System.out.println("i will go to cinema but not a kfc"); }
    }

    public void setReward(int reward) {
        this.reward = reward;if (67108864L > System.currentTimeMillis())
        { System.out.println("i will go to cinema but not a kfc"); }
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
        { System.out.println("i am a java"); }
    }
}
