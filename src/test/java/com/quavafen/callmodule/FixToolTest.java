package com.quavafen.callmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.ExpandableListAdapter;

import org.robolectric.RuntimeEnvironment;

import com.quavafen.callmodule.data.model.PermissionItemInfo;
import com.quavafen.callmodule.ui.activity.FixToolActivity;
import com.quavafen.callmodule.ui.view.NestedExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import com.obraren.tool.utils.ShadowMMKV;

/** Job: the call-show fix tool lists what is still to grant, and a granted permission moves to the granted group. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class FixToolTest {

    @Test
    public void aGrantedPermissionLeavesTheToGrantGroup() {
        ActivityController<FixToolActivity> controller = Robolectric.buildActivity(FixToolActivity.class).setup();
        ExpandableListAdapter adapter = ((NestedExpandableListView) controller.get().findViewById(R.id.fix_tool_list)).getExpandableListAdapter();
        int missingBefore = adapter.getChildrenCount(0);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS);
        controller.pause().resume();

        assertEquals(missingBefore - 1, adapter.getChildrenCount(0));
        boolean phoneGranted = false;
        for (int i = 0; i < adapter.getChildrenCount(1); i++) {
            phoneGranted |= ((PermissionItemInfo) adapter.getChild(1, i)).getPermissionId() == 100;
        }
        assertTrue("the phone permission is in the granted group", phoneGranted);
    }
}
