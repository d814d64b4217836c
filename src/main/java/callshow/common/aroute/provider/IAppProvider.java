package callshow.common.aroute.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/** What the app module offers the other modules through ARouter (registered as "/app/callShowAppProvider"). */
public interface IAppProvider extends IProvider {
    void setDebug(boolean debug);

    boolean isDebug();

    /** Shows the app's home splash ad over the given page. */
    void bindActivity(Activity activity);

    String getChannel();
}
