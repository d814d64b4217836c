package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The backend stand-in pages, filters and stores for real (requests in the app's envelopes). */
public class AppServerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pagesFiltersAndStores() throws Exception {
        File data = tmp.newFolder("data");
        File store = tmp.newFolder("store");
        StringBuilder themes = new StringBuilder("[");
        for (int i = 1; i <= 5; i++) {
            themes.append("{\"id\":\"t").append(i).append("\",\"categoryId\":7,\"type\":1},");
        }
        themes.append("{\"id\":\"other\",\"categoryId\":8,\"type\":1}]");
        Files.writeString(new File(data, "themes.json").toPath(), themes);
        Files.writeString(new File(data, "categories.json").toPath(),
                "[{\"id\":2,\"type\":12,\"orders\":2},{\"id\":3,\"type\":13,\"orders\":1},{\"id\":1,\"type\":12,\"orders\":1}]");

        AppServer server = AppServer.start(data, store);
        try {
            // page 2 of size 2 within category 7: t3, t4; 5 hits, 3 pages
            JSONObject page = JSON.parseObject(URLDecoder.decode(post(server,
                    AppServer.THEME_LIST, "{\"SVJCWQ==\":{\"categoryId\":7,\"pageNum\":2,\"pageSize\":2}}")
                    .getString("SVJCWQ=="), "UTF-8"));
            assertEquals("t3", page.getJSONArray("records").getJSONObject(0).getString("id"));
            assertEquals(2, page.getJSONArray("records").size());
            assertEquals(5, page.getIntValue("total"));
            assertEquals(3, page.getIntValue("pages"));

            // categories of type 12 (sent under the code's hidden key), in "orders" order
            JSONArray cats = post(server, AppServer.REAL_CATEGORY, "{\"SVJCWQ==\":{\"\":12}}").getJSONArray("SVJCWQ==");
            assertEquals("[1,2]", JSON.toJSONString(cats.stream().map(c -> ((JSONObject) c).get("id")).toArray()));

            // a repeated push id is stored once
            post(server, AppServer.PUSH_ID, "{\"SVJCWQ==\":{\"pushId\":\"p1\",\"type\":1}}");
            post(server, AppServer.PUSH_ID, "{\"SVJCWQ==\":{\"pushId\":\"p1\",\"type\":1}}");
            assertEquals(1, server.records("pushIds").size());
        } finally {
            server.stop();
        }
        // stored records outlive a restart on the same store
        AppServer again = AppServer.start(data, store);
        try {
            assertEquals(1, again.records("pushIds").size());
            assertFalse(again.records("pushIds").get(0).getString("pushId").isEmpty());
        } finally {
            again.stop();
        }
    }

    @Test
    public void hiddenRootRequestsAreToldApartByWhatTheyCarry() throws Exception {
        File data = tmp.newFolder("data");
        Files.writeString(new File(data, "categories.json").toPath(),
                "[{\"id\":1,\"type\":12,\"orders\":1},{\"id\":2,\"type\":13,\"orders\":1}]");
        AppServer server = AppServer.start(data, tmp.newFolder("store"));
        try {
            // a bare GET / can be any of several hidden requests: refused, like an unknown path
            assertEquals(404, status(server, "GET", "", null));
            assertEquals(404, status(server, "POST", "tool-activity-service/api/none", "{}"));
            // mapOf(decrypt("") to type): the categories of that type
            JSONArray cats = post(server, "", "{\"SVJCWQ==\":{\"\":13}}").getJSONArray("SVJCWQ==");
            assertEquals(1, cats.size());
            assertEquals(2, cats.getJSONObject(0).getIntValue("id"));
            // any other parameters: a report, stored
            post(server, "", "{\"SVJCWQ==\":{\"\":\"13800000000\"}}");
            assertEquals(1, server.records("reports").size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void timeStampedSdkPathAndSensorsUploadAreStored() throws Exception {
        AppServer server = AppServer.start(tmp.newFolder("data"), tmp.newFolder("store"));
        try {
            // NetSeverUtils.getUrl: host + funName + path + System.currentTimeMillis()
            JSONObject ack = post(server, AppServer.STAT_FUN + AppServer.CACHE_STAT + "1765555555555",
                    "{\"\":{\"event\":\"launch\"}}").getJSONObject("");
            assertEquals(1, ack.getIntValue("total"));
            assertEquals("launch", server.records("stats").get(0).getString("event"));

            java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
            try (OutputStream gz = new java.util.zip.GZIPOutputStream(zipped)) {
                gz.write("[{\"event\":\"a\"},{\"event\":\"b\"}]".getBytes(StandardCharsets.UTF_8));
            }
            String list = java.net.URLEncoder.encode(java.util.Base64.getEncoder().encodeToString(zipped.toByteArray()), "UTF-8");
            assertEquals(200, status(server, "POST", AppServer.SENSORS_SA + "?project=p", "crc=1&gzip=1&data_list=" + list));
            assertEquals("b", server.records("sensors").get(1).getString("event"));
        } finally {
            server.stop();
        }
    }

    private static int status(AppServer server, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c.getResponseCode();
    }

    private static JSONObject post(AppServer server, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        byte[] bytes;
        try (InputStream in = c.getInputStream()) {
            bytes = in.readAllBytes();
        }
        if (bytes.length > 1 && (bytes[0] & 0xff) == 0x1f) {
            bytes = new GZIPInputStream(new ByteArrayInputStream(bytes)).readAllBytes();
        }
        return JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
    }
}
