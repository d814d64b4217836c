package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The tip laid over the top of the reward video's screen while it plays (e.g. "watch the whole video to open the red packet"),
 * shown when the ad shows and taken away when the video finishes.
 */
public class VideoTipHelper {

    private static final VideoTipHelper INSTANCE = new VideoTipHelper();

    private TextView tipView;

    public static VideoTipHelper getInstance() {
        return INSTANCE;
    }

    public void show(String tip, int iconRes) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        dismiss();
        TextView view = new TextView(activity);
        view.setText(tip);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCC000000);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(24, 12, 24, 12);
        view.setCompoundDrawablePadding(12);
        view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        tipView = view;
    }

    public void dismiss() {
        TextView view = tipView;
        tipView = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
