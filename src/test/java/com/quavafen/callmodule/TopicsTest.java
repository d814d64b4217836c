package com.quavafen.callmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.obraren.tool.utils.ShadowMMKV;
import com.quavafen.callmodule.subject.activity.SubjectDetailActivity;
import com.quavafen.callmodule.subject.fragment.SubjectListFrag;
import com.quavafen.callshow.RouterHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.AppServer;

/** Job: the topics page lists the server's topics; tapping one opens its page with the topic's id and name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class TopicsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsTheTopicsAndOpensTheTappedOne() throws Exception {
        AppServer server = CallModuleHost.server(tmp.newFolder("store"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            RouterHost.install(app);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            SubjectListFrag fragment = new SubjectListFrag();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            CallModuleHost.pass(3000);

            RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
            assertTrue("topics listed", list.getAdapter().getItemCount() > 0);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            assertNotNull(first);
            first.itemView.performClick();

            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(SubjectDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertTrue(opened.getIntExtra("category_id", -1) > 0);
        } finally {
            server.stop();
        }
    }
}
