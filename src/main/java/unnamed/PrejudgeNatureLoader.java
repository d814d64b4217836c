package unnamed;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

/**
 * 预判定性质加载器接口
 * 功能：根据预判定性质信息发起请求，并通过回调接口通知
 */
public interface PrejudgeNatureLoader {

    /**
     * 预判定加载回调接口
     */
    interface Callback2 {

    }

    /**
     * 请求预判定性质数据
     * @param adInfo 预判定性质信息
     * @param callback2 预判定加载回调
     */
    void requestPrejudgeNature(PrejudgeNatureBean adInfo, Callback2 callback2);
}
