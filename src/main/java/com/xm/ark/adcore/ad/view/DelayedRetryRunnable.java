/*
 * Retry hook that WebTaskHolder hands to a data dispatch: unless the task view has finished, it
 * posts the view's networkWaitRunnable three seconds later.
 */
package com.xm.ark.adcore.ad.view;

import android.os.Build;

class DelayedRetryRunnable implements Runnable {

    final WebTaskView.WebTaskHolder owner;
    DelayedRetryRunnable(WebTaskView.WebTaskHolder w) {owner = w;}

    @Override
    public void run() {
        // stop sets finished, so a retry arriving after the view is stopped schedules nothing.
        if (owner.taskView.finished) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        owner.taskView.postDelayed(owner.taskView.networkWaitRunnable, 3000);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
