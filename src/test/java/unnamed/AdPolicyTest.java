package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.utils.ShadowMMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launch state kept in the MMKV settings, and the ad policy that follows from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class)
public class AdPolicyTest {

    @Before
    public void setUp() {
        ShadowMMKV.reset();
    }

    @Test
    public void launchStateIsKeptInTheSettings() {
        assertFalse(AdPolicy.isPrivacyAgreed());
        AdPolicy.setPrivacyAgreed(true);
        AdPolicy.saveChannel("oppo_12");
        AdPolicy.setLaunchConfirmed(true);

        assertTrue(AdPolicy.isPrivacyAgreed());
        assertEquals("oppo_12", AdPolicy.getSavedChannel());
        assertTrue(AdPolicy.isLaunchDone());
    }

    @Test
    public void organicUsersAndReviewGetNoAds() {
        AdPolicy.setPrivacyAgreed(true);
        assertTrue(EventTracker.isAdEnabled());

        AdPolicy.setNatureChannel(true);
        assertFalse(EventTracker.isAdEnabled());
        assertEquals("1", AdPolicy.getPolicyValue());

        AdPolicy.setNatureChannel(false);
        AdPolicy.setRemoteFlag(true);
        assertFalse(EventTracker.canShowAd());
        assertTrue(AdPolicy.isLiteStyle());
    }
}
