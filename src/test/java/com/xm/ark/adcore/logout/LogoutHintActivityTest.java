package com.xm.ark.adcore.logout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.obraren.tool.utils.ShadowMMKV;
import com.xm.ark.ModuleServicesHost;
import com.xm.ark.R;
import com.xm.ark.adcore.core.AdSdkLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The account-deletion page: with no deletion under way it shows only the deleted state; "cancel" on the
 * deleting state asks for confirmation and "back" returns to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class)
public class LogoutHintActivityTest {

    @Test
    public void showsTheDeletedStateAndTheCancelConfirmationToggles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ModuleServicesHost.install(app);
        AdSdkLauncher.setup(app, false);
        LogoutHintActivity page = Robolectric.setupActivity(LogoutHintActivity.class);

        assertEquals(View.VISIBLE, page.findViewById(R.id.view_logouted).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.view_logouting).getVisibility());

        page.findViewById(R.id.btn_logouting_cancel).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_cancel_confirm).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.view_logouting).getVisibility());

        page.findViewById(R.id.btn_cancel_cancel).performClick();
        assertEquals(View.INVISIBLE, page.findViewById(R.id.view_cancel_confirm).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_logouting).getVisibility());
    }
}
