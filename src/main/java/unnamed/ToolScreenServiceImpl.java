package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The screen service (ARouter /toolscreen/provider/ToolScreenService): brings the app's start screen up. */
@Route(path = "/toolscreen/provider/ToolScreenService")
public class ToolScreenServiceImpl implements LauncherProvider {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void launch(Context activity, LauncherCallback callback) {
        Context from = activity != null ? activity : context;
        if (from == null) {
            return;
        }
        Intent intent = from.getPackageManager().getLaunchIntentForPackage(from.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            from.startActivity(intent);
        }
    }

    @Override
    public void release() {
        context = null;
    }
}
