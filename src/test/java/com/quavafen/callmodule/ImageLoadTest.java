package com.quavafen.callmodule;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obraren.tool.image.api.ImageLoadKt;
import com.obraren.tool.image.glide.GlideApp;
import com.obraren.tool.image.glide.GlideRequests;
import com.obraren.tool.utils.ShadowMMKV;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

/** An image loaded into a view through the app's Glide (ImageLoad.kt): Glide takes the app's module and hands out GlideRequests. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ImageLoadTest {

    @After
    public void tearDown() {
        GlideApp.tearDown();
    }

    @Test
    public void anImageLoadsThroughTheAppsGlide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the module asks for the activity manager by a hidden service name: the host serves it there
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService("", app.getSystemService(Context.ACTIVITY_SERVICE));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(100, 100));

        assertTrue(GlideApp.with(view) instanceof GlideRequests);
        ImageLoadKt.load(view, request -> {
            request.source(R.mipmap.ic_launcher);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }
}
