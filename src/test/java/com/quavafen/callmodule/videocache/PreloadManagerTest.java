package com.quavafen.callmodule.videocache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.danikula.videocache.HttpProxyCacheServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import stubs.server.AppServer;

/** Job: video pre-cache; a theme video is fetched through the cache proxy ahead of its show and kept whole in the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreloadManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aPreloadedVideoIsServedFromTheCache() throws Exception {
        File data = tmp.newFolder("data");
        File media = new File(data, "media");
        assertTrue(media.mkdirs());
        byte[] video = new byte[64 * 1024];
        new Random(7).nextBytes(video);
        Files.write(new File(media, "theme.mp4").toPath(), video);
        AppServer server = AppServer.start(data, tmp.newFolder("store"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Utils.init(app);
            String url = server.baseUrl() + "media/theme.mp4";
            PreloadManager manager = new PreloadManager(app);
            HttpProxyCacheServer proxy = ProxyServerProvider.getProxyServer(app);

            manager.preload(url, 100);
            long end = System.currentTimeMillis() + 15_000;
            while (!proxy.getCacheFile(url).exists() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }

            assertArrayEquals(video, Files.readAllBytes(proxy.getCacheFile(url).toPath()));
            Thread.sleep(500); // the preload task ends and is taken off the list
            assertEquals(proxy.getProxyUrl(url), manager.getCachedUrl(url));
        } finally {
            server.stop();
        }
    }
}
