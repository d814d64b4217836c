package com.obraren.tool.statistics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.bucket.SensorsConfig;
import com.obraren.tool.bucket.ToolInitializer;
import com.obraren.tool.utils.ShadowMMKV;
import com.quavafen.callshow.RouterHost;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

import stubs.server.AppServer;

/** Job: the statistics upload; the first launch's user profile reaches the analytics server the tool configuration names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class)
public class StatisticsUploadTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        for (int i = 0; !condition.getAsBoolean() && System.currentTimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (i % 50 == 0) {
                // the SDK stores a tracked event on its own thread: ask again until the event is in the upload
                SensorsDataAPI.sharedInstance().flush();
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void theFirstLaunchProfileIsUploaded() throws Exception {
        AppServer server = AppServer.start(tmp.newFolder("data"), tmp.newFolder("store")).pointAppHere();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Utils.init(app);
            ToolInitializer.init(app, new SensorsConfig.Builder().build());
            RouterHost.install(app);
            // the device: on Wi-Fi, with the network permissions the installed app holds
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE);
            ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

            SensorsAnalyticsHelper.init(app, true, false);

            BooleanSupplier uploaded = () -> server.records("sensors").stream()
                    .anyMatch(e -> "profile_set_once".equals(e.getString("type")));
            await(uploaded);
            assertTrue(uploaded.getAsBoolean());
        } finally {
            server.stop();
        }
    }
}
