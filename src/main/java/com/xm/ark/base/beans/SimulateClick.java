package com.xm.ark.base.beans;

import java.io.Serializable;

/**
 * Simulated-click setting of a winning dialog: after how many shows it starts, every how many shows it repeats, and the count so far.
 */
public class SimulateClick implements Serializable {
    private int currentCount;
    private int afterHowMannyTimes;
    private int everyNumTimes;

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getAfterHowMannyTimes() {
        return afterHowMannyTimes;
    }

    public void setAfterHowMannyTimes(int afterHowMannyTimes) {
        this.afterHowMannyTimes = afterHowMannyTimes;
    }

    public int getEveryNumTimes() {
        return everyNumTimes;
    }

    public void setEveryNumTimes(int everyNumTimes) {
        this.everyNumTimes = everyNumTimes;
    }
}
