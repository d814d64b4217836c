package unnamed;

import com.imusic.ringshow.accessibilitysuper.util.AccessibilityGuideManager;
import com.test.rommatch.util.GuideToastHelper;

/** What the permission repair holds while it runs (the accessibility guide, the guide toast), let go when it ends. */
public final class ServiceController {
    private static final ServiceController INSTANCE = new ServiceController();

    private ServiceController() {}

    public static ServiceController getInstance() {
        return INSTANCE;
    }

    public void release() {
        AccessibilityGuideManager.getInstance().release();
        GuideToastHelper.dismiss();
    }
}
