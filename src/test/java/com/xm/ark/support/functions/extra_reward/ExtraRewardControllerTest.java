package com.xm.ark.support.functions.extra_reward;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.support.functions.extra_reward.controller.ExtraRewardController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The end-of-video reward dialog shows by itself only while awards are left, and once a day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExtraRewardControllerTest {

    @Test
    public void showsWhileAwardsLeftAndOnceADay() {
        ExtraRewardController controller = ExtraRewardController.getIns(RuntimeEnvironment.getApplication());
        AdModuleExcitationBean none = new AdModuleExcitationBean();
        AdModuleExcitationBean some = new AdModuleExcitationBean();
        some.setUsableAwardCount(2);

        assertFalse(controller.needShowPlayEndDialog(none));
        assertTrue(controller.needShowPlayEndDialog(some));
        controller.recordLastAutoShowRewardDialogTime("pos-1");
        assertFalse(controller.needShowPlayEndDialog(some));
    }
}
