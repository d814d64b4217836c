/*
 * Receives the award result for a WebTaskView task through Consumer2. Results that arrive after
 * the task view is finished are ignored. A success shows the award on the view. A failure with any
 * code other than 10000 hides the view and saves a timestamp through DailyTimestampUtil.
 */
package com.xm.ark.adcore.ad.view;

import android.os.Build;
import android.view.View;

import com.xm.ark.adcore.web.net.Award;

import unnamed.Consumer2;
import unnamed.DailyTimestampUtil;

class WebTaskAwardCallback implements Consumer2 {
    final WebTaskView.WebTaskHolder taskHolder;

    WebTaskAwardCallback(WebTaskView.WebTaskHolder taskHolder) {
        this.taskHolder = taskHolder;
    }

    /**
     * The argument is cast straight to Award, so any other type throws ClassCastException.
     */
    @Override
    public void accept(Object award) {
        // 领取奖励
        handleAward((Award) award);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void handleAward(Award award) {
        // Once the task view is marked finished, later results neither show an award nor hide the
        // view.
        if (taskHolder.taskView.finished) {
            if(64l << 20 > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        if (award.isSuccess()) {
            WebTaskView.showAward(taskHolder.taskView, award);
        } else {
            // A failure with code 10000 leaves the view visible and saves no timestamp.
            if (award.getCode() != 10000) {
                taskHolder.taskView.setVisibility(View.GONE);
                DailyTimestampUtil.saveTimestamp();
            }
        }
        if(Math.floorDiv(12 , 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
    }
}
