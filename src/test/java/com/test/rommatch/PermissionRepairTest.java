package com.test.rommatch;

import com.obraren.tool.utils.ShadowMMKV;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.fragment.PermissionListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** The ROM permission guide: the repair list opens each missing permission's settings page and marks it once granted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class PermissionRepairTest {

    @Test
    public void theRepairOpensTheFloatingWindowSettingsAndMarksItGrantedOnReturn() {
        PermissionListActivity activity = Robolectric.buildActivity(PermissionListActivity.class).setup().get();
        PermissionListFragment list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PermissionListFragment) list = (PermissionListFragment) f;
        }
        int row = PermissionListFragment.indexOfPermission(list, 1);

        activity.findViewById(R.id.permission_repair_btn).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        AutoPermission floating = list.permissions.get(row);
        assertEquals(1, floating.getStatus());
    }

    @Test
    public void aRecreatedListKeepsOneSetOfPages() {
        PermissionListActivity activity = Robolectric.buildActivity(PermissionListActivity.class).setup().recreate().get();
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }
}
