package unnamed;

import android.content.Context;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.utils.FeatureToggle;

/** The web view service (ARouter /toolwebview/provider/webviewService): sets up the app's web views. */
@Route(path = "/toolwebview/provider/webviewService")
public class WebViewProvider implements ModuleInitProvider {
    @Override
    public void init(Context context) {
    }

    /** Web pages can be inspected in the test build (the one the feature toggle marks). */
    @Override
    public void initModule(Context context) {
        WebView.setWebContentsDebuggingEnabled(FeatureToggle.isEnabled());
    }
}
