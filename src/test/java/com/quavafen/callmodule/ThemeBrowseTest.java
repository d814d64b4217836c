package com.quavafen.callmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tool.utils.ShadowMMKV;
import com.quavafen.callmodule.ui.activity.ThemeDetailAct;
import com.quavafen.callmodule.ui.fragment.ThemeListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.AppServer;

/** Job: browse the call-show themes (with ads mixed in) and open one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ThemeBrowseTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsTheServersThemesAndOpensTheTappedOne() throws Exception {
        AppServer server = CallModuleHost.server(tmp.newFolder("store"));
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ThemeListFragment fragment = ThemeListFragment.Companion.createFragment("test", 1, 101, "hot", 1, false, false, false, -1);
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            CallModuleHost.pass(3000);

            RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
            assertNotNull(list.getAdapter());
            assertTrue("themes listed", list.getAdapter().getItemCount() > 0);

            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            assertNotNull(first);
            first.itemView.findViewById(R.id.root_view).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(ThemeDetailAct.class.getName(), opened.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
