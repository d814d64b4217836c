package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.bucket.SensorsConfig;
import com.obraren.tool.bucket.ToolInitializer;

/** The statistics service (ARouter /toolstatistics/statistics): the analytics servers from the tool configuration. */
@Route(path = "/toolstatistics/statistics")
public class ToolStatisticsService implements ToolStateProvider {
    @Override
    public void init(Context context) {
    }

    @Override
    public String getServerUrl() {
        SensorsConfig config = ToolInitializer.getConfig();
        return config != null ? config.getServerUrl() : "";
    }

    @Override
    public String getAlternateServerUrl() {
        SensorsConfig config = ToolInitializer.getConfig();
        return config != null ? config.getDebugServerUrl() : "";
    }

    /** The attribution channel from device activation, else the channel the app was packed with. */
    @Override
    public String getOriginChannel() {
        String channel = AdPolicy.getActivityChannel();
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        SensorsConfig config = ToolInitializer.getConfig();
        return config != null && config.getChannel() != null ? config.getChannel() : "";
    }
}
