package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.elravo.tool.launch.ReviewStatusCallback;
import com.obraren.tool.bucket.SensorsConfig;

/** The launch service: set up and started as the user reaches the home screen; it also asks for the review status. */
public interface ToolLaunchProvider extends IProvider {
    void init(Application application, SensorsConfig config);

    void start();

    void requestReviewStatus(ReviewStatusCallback callback);
}
