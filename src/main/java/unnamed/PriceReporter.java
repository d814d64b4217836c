package unnamed;

import android.os.Build;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.quavafen.callshow.StringDecryptor;

import java.math.BigDecimal;

public final class PriceReporter implements PriceFetcher.PriceListener {
    public final AdLoader adLoader;

    public final ActivateListener.PriceCallback callback;

    @Override
    public final void onEcpm(BigDecimal price) {
        AdLoader adLoader = this.adLoader;
        ActivateListener.PriceCallback callback = this.callback;
        adLoader.getPositionId();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        price.toString();
        callback.onPrice(price.toString());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public PriceReporter(AdLoader adLoader, ActivateListener.PriceCallback callback) {
        this.adLoader = adLoader;
        this.callback = callback;
    }
}
