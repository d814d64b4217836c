package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elravo.tool.launch.LaunchReporter;
import com.elravo.tool.launch.ReviewStatusCallback;
import com.obraren.tool.bucket.SensorsConfig;
import com.obraren.tool.network.ApiParams;

/** The launch service (ARouter /toollaunch/provider/ToolLaunchService). */
@Route(path = "/toollaunch/provider/ToolLaunchService")
public class ToolLaunchService implements ToolLaunchProvider {
    static final String REVIEW_STATUS_PATH = "tool-launch-service/api/review/status";

    private Application application;
    private SensorsConfig config;
    private boolean started;

    @Override
    public void init(Context context) {
    }

    @Override
    public void init(Application application, SensorsConfig config) {
        this.application = application;
        this.config = config;
    }

    /** Reports the launch once per process, then refreshes the server-driven switches when they are due. */
    @Override
    public void start() {
        if (started) {
            return;
        }
        started = true;
        LaunchReporter.reportEvent(false, config != null ? config.getChannel() : null, application != null, null);
        LaunchReporter.fetchStatusIfDue();
    }

    @Override
    public void requestReviewStatus(ReviewStatusCallback callback) {
        ApiParams.newRequest(ApiParams.appendBaseUrl(REVIEW_STATUS_PATH)).request(callback);
    }
}
