package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The app's provider for the SDK's debug tools: the debug switch, the channel, and the activity to show ads in. */
public interface DebugConfigService extends IProvider {
    void setDebug(boolean debug);

    boolean isDebug();

    void bindActivity(Activity activity);

    String getChannel();
}
