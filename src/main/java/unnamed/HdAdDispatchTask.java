package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.common.HdAdBean;

class HdAdDispatchTask implements Runnable {
    final HdAdSourceHolder holder;
    final HdAdBean adBean;

    HdAdDispatchTask(HdAdSourceHolder holder, HdAdBean hdAdBean) {
        this.holder = holder;
        this.adBean = hdAdBean;
    }

    @Override
    public void run() {
        this.holder.listener.onAdLoaded(new HdAdData(this.adBean, this.holder.listener));
        for (int i = 0; i < 10; i++) {
        }
    }
}
