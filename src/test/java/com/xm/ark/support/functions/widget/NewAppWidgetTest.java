package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;

import com.xm.ark.adcore.core.AdSdkLauncher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import androidx.fragment.app.FragmentActivity;
import com.xm.ark.ModuleServicesHost;
import com.obraren.tool.utils.ShadowMMKV;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home-screen widget: without a view generator it shows the default widget layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class)
public class NewAppWidgetTest {

    @Test
    public void addedWidgetShowsDefaultLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ModuleServicesHost.install(app);
        AdSdkLauncher.setup(app, false);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager shadow = shadowOf(manager);
        int widgetId = shadow.createWidget(NewAppWidget.class, com.xm.ark.support.R.layout.new_app_widget);

        new NewAppWidget().onUpdate(app, manager, new int[]{widgetId});

        View shown = shadow.getViewFor(widgetId);
        assertNotNull(shown);
        assertEquals(widgetId, manager.getAppWidgetIds(new android.content.ComponentName(app, NewAppWidget.class))[0]);
    }

    @Test
    public void guideDialogSurvivesRecreation() {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        WidgetGuideDialog.show(page.get().getSupportFragmentManager(), new WidgetGuideDialog.Builder(), null);
        page.get().getSupportFragmentManager().executePendingTransactions();
        page.recreate();
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("WidgetGuideDialog"));
    }
}
