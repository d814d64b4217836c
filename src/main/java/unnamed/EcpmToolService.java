package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.SensorsConfig;
import com.obraren.tool.bucket.ToolInitializer;

/** The ecpm service (ARouter /toolecpm/ecpm): the product's secret key and sign key sign the web ad results. */
@Route(path = "/toolecpm/ecpm")
public class EcpmToolService implements AdConfigService {
    @Override
    public void init(Context context) {
    }

    @Override
    public String getEncryptKey() {
        SensorsConfig config = ToolInitializer.getConfig();
        return config != null ? config.getSecretKey() : "";
    }

    @Override
    public String getEncryptIv() {
        SensorsConfig config = ToolInitializer.getConfig();
        return config != null ? config.getSignKey() : "";
    }

    /** The red-packet tip goes with the reward ads, so it is off where ads are. */
    @Override
    public boolean isRedPacketTipEnabled() {
        return !AdPolicy.isAdsDisabled();
    }
}
