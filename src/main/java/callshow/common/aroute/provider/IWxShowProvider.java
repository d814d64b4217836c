package callshow.common.aroute.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The WeChat video-call show module's service (registered as "/wxshow/provider"). */
public interface IWxShowProvider extends IProvider {
    /** Starts the show's accessibility service, or opens the repair page when it may not run yet. */
    boolean ensureAccessibilityService(Activity context, int requestCode, String fromPath);

    void openAccessibilitySettings(Activity context);

    boolean isAccessibilityServiceEnabled(Context context);
}
