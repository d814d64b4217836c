/*
 * Implements the AdLoadRequest contract by passing a loaded ad's eCPM to the ArpuTracker
 * singleton, but only for loaders whose position type is 5. The callback handed to loadAd, not the
 * one given to setCallback, travels with that value inside a DecimalForwarder together with the
 * position id. No state is kept between calls.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.ad.loader.AdLoader;

public class AdEcpmReporter implements AdLoadRequest {

    private static final String TAG = StringDecryptor.decrypt("");

    @Override
    public void setCallback(AdLoadRequest.LoadCallback loadCallback) {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    @Override
    public void loadAd(AdLoader adLoader, AdLoadRequest.LoadCallback callback) {
        // A null loader ends the call at once, and the callback is not touched.
        if (adLoader == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return;
        }
        // Loaders of any other position type fall through, so loadAd never reaches the callback
        // for them.
        if (adLoader.getPositionType() == 5) {
            String positionId = adLoader.getPositionId();
            ArpuTracker.getInstance().notifyEcpm(adLoader.getEcpm(), new DecimalForwarder(positionId, callback));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public int getAdType() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Fixed type code 6, returned on every call.
        return 6;

    }
}
