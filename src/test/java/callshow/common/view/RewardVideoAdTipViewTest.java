package callshow.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.view.NewAdTipView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoAdTipViewTest {

    @Test
    public void tipShowsOverThePageAndGoesAwayByItselfWhenAsked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        RewardVideoAdTipView tip = new RewardVideoAdTipView(activity);

        tip.showTip("watch to unlock", false);
        TextView text = content.findViewById(R.id.common_reward_tip_text);
        assertNotNull(text);
        assertEquals("watch to unlock", text.getText().toString());
        ShadowLooper.idleMainLooper(RewardVideoAdTipView.AUTO_DISMISS_MILLIS + 1, TimeUnit.MILLISECONDS);
        assertNotNull(content.findViewById(R.id.common_reward_tip_text));

        tip.showTip("unlocked", true);
        ShadowLooper.idleMainLooper(RewardVideoAdTipView.AUTO_DISMISS_MILLIS + 1, TimeUnit.MILLISECONDS);
        assertNull(content.findViewById(R.id.common_reward_tip_text));
    }

    @Test
    public void aNewAdTipReplacesTheOneAlreadyShown() {
        Utils.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        new NewAdTipView(activity).showAdTip();
        new NewAdTipView(activity).showAdTip();
        ShadowLooper.idleMainLooper();
        assertEquals(1, content.getChildCount());
    }
}
