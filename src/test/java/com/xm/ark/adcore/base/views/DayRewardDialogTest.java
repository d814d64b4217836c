package com.xm.ark.adcore.base.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.obraren.tool.utils.ShadowMMKV;
import com.xm.ark.ModuleServicesHost;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.AdModuleExcitationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class)
public class DayRewardDialogTest {

    /** 网页给出的奖励还没领完：弹出“未完成”容器，进度条显示今日已得 / 总奖励 */
    @Test
    public void unfinishedRewardShowsProgressOfToday() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdModuleExcitationBean bean = JSON.parseObject(
                "{\"usableAwardCount\":2,\"totalAward\":100,\"todayAward\":40}", AdModuleExcitationBean.class);

        new DayRewardDialog(activity).showReward(bean, false);
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        DayRewardProgressBar bar = dialog.findViewById(R.id.reward_progress);
        assertEquals(100, bar.getMax());
        assertEquals(40, bar.getProgress());
    }

    /** 奖励已领完（样式 0）：SDK 初始化后弹出“已完成”容器，横幅经 ImageLoader 加载 */
    @Test
    public void usedUpRewardShowsCompleteDialogAfterSdkInit() throws Exception {
        ModuleServicesHost.install(RuntimeEnvironment.getApplication());
        AdSdkLauncher.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().setNetMode(1).build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdModuleExcitationBean bean = JSON.parseObject(
                "{\"usableAwardCount\":0,\"bouncedStyle\":0,\"totalAward\":100}", AdModuleExcitationBean.class);

        new DayRewardDialog(activity).showReward(bean, false);
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.earn_more_btn));
    }
}
