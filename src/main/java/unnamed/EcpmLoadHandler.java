/*
 * Forwards the eCPM of each loader whose position type is 6 or 4 to ArpuTracker, wrapping the
 * loader and callback in a PriceReporter. Other types and a null loader cause no call. getAdType
 * reports 7, and setCallback ignores its argument.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * ECPM收益上报处理器
 */
public class EcpmLoadHandler implements AdLoadRequest {

    private static final String logTag = StringDecryptor.decrypt("");

    @Override
    public void loadAd(AdLoader loader, LoadCallback callback) {
        // 空指针检查
        if (loader == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        int positionType = loader.getPositionType();
        if (positionType == 6 || positionType == 4) {
            // 上报ECPM收益
            ArpuTracker.getInstance().notifyEcpm(
                    loader.getEcpm(),
                    new PriceReporter(loader, callback)
            );
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void setCallback(LoadCallback callback) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public int getAdType() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return 7;
    }
}
