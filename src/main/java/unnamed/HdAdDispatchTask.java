/*
 * Runnable that, when run, wraps a stored HdAdBean in HdAdData, which also holds the listener, and
 * delivers it to that listener.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.common.HdAdBean;

class HdAdDispatchTask implements Runnable {
    final HdAdListener listener;
    final HdAdBean adBean;

    HdAdDispatchTask(HdAdListener listener, HdAdBean hdAdBean) {
        this.listener = listener;
        this.adBean = hdAdBean;
    }

    @Override
    public void run() {
        // onAdLoaded fires on whatever thread executes this task.
        this.listener.onAdLoaded(new HdAdData(this.adBean, this.listener));
        for (int i = 0; i < 10; i++) {
        }
    }
}
