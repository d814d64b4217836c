package com.quavafen.callshow.main;

import com.obraren.tool.utils.ShadowMMKV;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import callshow.common.error.ErrorFragment;

import com.alibaba.fastjson.JSON;
import com.quavafen.callshow.RouterHost;
import com.quavafen.callshow.bean.MainTabBean;
import com.telderix.heartbeat.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The home shell: its tab list (server answer, cache fallback) and one page per tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class MainShellTest {

    @Before
    public void setUp() throws Exception {
        RouterHost.install(RuntimeEnvironment.getApplication());
    }

    private static MainTabBean tab(int id, int type, String url, int index) {
        MainTabBean bean = new MainTabBean();
        bean.setId(id);
        bean.setType(type);
        bean.setUrl(url);
        bean.setIndex(index);
        bean.setTitle("tab" + id);
        return bean;
    }

    @Test
    public void aServerListIsCachedAndAnEmptyAnswerFallsBackToTheCache() {
        AtomicReference<List<? extends MainTabBean>> shown = new AtomicReference<>();
        List<MainTabBean> fromServer = new ArrayList<>();
        fromServer.add(tab(7, 2, "/mine/MineFragment", 0));
        new TabListResponse(tabs -> { shown.set(tabs); return null; }, msg -> null).onSuccess(fromServer);
        assertEquals(1, shown.get().size());

        shown.set(null);
        new TabListResponse(tabs -> { shown.set(tabs); return null; }, msg -> null).onSuccess(null);
        assertNotNull("the cached list is used when the server sends none", shown.get());
        assertEquals(7, shown.get().get(0).getId());
    }

    @Test
    public void eachTabGetsItsPageInTabOrderAndAnUnknownTabAnErrorPage() {
        MainViewModel model = new MainViewModel();
        List<MainTabBean> tabs = new ArrayList<>();
        tabs.add(tab(2, 9, "unknown", 1));
        tabs.add(tab(1, 2, "/mine/MineFragment", 0));
        model.createFragments(null, tabs);
        List<Fragment> pages = model.getFragmentsLive().getValue();
        assertEquals(2, pages.size());
        assertTrue(pages.get(0) instanceof MineFragment);
        assertTrue(pages.get(1) instanceof ErrorFragment);
    }

    @Test
    public void aNewTabListReplacesTheShownPages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        activity.setContentView(pager);
        MainPagerAdapter adapter = new MainPagerAdapter(activity);
        pager.setAdapter(adapter);
        adapter.setFragments(Collections.singletonList(new Fragment(android.R.layout.simple_list_item_1)));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fresh = new Fragment(android.R.layout.simple_list_item_1);
        adapter.setFragments(Collections.singletonList(fresh));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the new list's page is shown", fresh.isAdded());
    }
}
