package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

/** The window type of an overlay drawn over other apps, and the navigation bar's height. */
public final class WindowUtil {
    private WindowUtil() {
    }

    @SuppressWarnings("deprecation")
    public static int getOverlayWindowType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
