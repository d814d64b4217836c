/*
 * Adapts ArpuTracker's eCPM callback to an AdLoadRequest.LoadCallback. When a price arrives, it
 * passes the price's string form to the callback given at construction.
 */
package unnamed;

import android.os.Build;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.quavafen.callshow.StringDecryptor;

import java.math.BigDecimal;

public final class PriceReporter implements ArpuTracker.EcpmCallback {
    public final AdLoader adLoader;

    public final AdLoadRequest.LoadCallback callback;

    @Override
    public final void onEcpm(BigDecimal price) {
        AdLoader adLoader = this.adLoader;
        AdLoadRequest.LoadCallback callback = this.callback;
        adLoader.getPositionId();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        price.toString();
        // BigDecimal.toString can use exponent form; for example, 1000 with scale -3 becomes
        // "1E+3", and the callback receives exactly that. A null price throws here before the
        // callback is reached.
        callback.onResult(price.toString());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public PriceReporter(AdLoader adLoader, AdLoadRequest.LoadCallback callback) {
        this.adLoader = adLoader;
        this.callback = callback;
    }
}
