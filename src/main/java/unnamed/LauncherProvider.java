package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A service that launches a screen of the app. */
public interface LauncherProvider extends IProvider {
    @Override
    void init(Context context);

    void launch(Context activity, LauncherCallback callback);

    void release();
}
