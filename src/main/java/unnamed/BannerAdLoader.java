/*
 * A deprecated banner loader that never loads an ad itself. After init it records a load failure
 * and hands off to the next source. It opts out of caching. When shown, it only makes the banner
 * container from the worker params visible.
 */
package unnamed;

import static com.quavafen.callshow.StringDecryptor.decrypt;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BannerAdLoader extends AdLoader {

    public BannerAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener,
                          AdWorkerParams params, String requestId) {
        super(context, adSource, adPositionItem, adListener, params, requestId);
        new AtomicBoolean(false);
    }

    @Override
    public boolean isSupportCache() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Returning false keeps this loader's result out of the ad cache.
        return false;
    }

    @Override
    protected void loadAfterInit() {
        // The failure with code -100 is recorded before loadNext, so the stats show this source
        // failing before the next one is tried.
        loadFailStat(-100, decrypt("yqqI3YyV3YeB0Za80oC71r691I2Z1byc3oyh1IucyoKN3ai4"));
        loadNext();

        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    public void destroy() {
        super.destroy();

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // Requires params to carry a non-null banner container, or this throws.
        params.getBannerContainer().setVisibility(View.VISIBLE);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
