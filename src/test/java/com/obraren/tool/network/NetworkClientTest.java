package com.obraren.tool.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.core.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.FeatureToggle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.LocalConfigStore;

/** Requests through ApiParams/RequestBuilder/NetworkClient (Volley) to a local server that the test build's setting names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkClientTest {
    private ServerSocket server;
    private Thread serverThread;
    private final AtomicReference<String> requestBody = new AtomicReference<>();
    private volatile int status = 200;
    private volatile String answer = "";

    /** A bare HTTP/1.1 server: it reads one request (headers as they come, then the body) and answers it. */
    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                BufferedInputStream in = new BufferedInputStream(socket.getInputStream());
                int length = 0;
                String line;
                while (!(line = readLine(in)).isEmpty()) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                byte[] body = new byte[length];
                int read = 0;
                while (read < length) {
                    read += in.read(body, read, length - read);
                }
                requestBody.set(new String(body, StandardCharsets.UTF_8));
                byte[] out = answer.getBytes(StandardCharsets.UTF_8);
                OutputStream os = socket.getOutputStream();
                os.write(("HTTP/1.1 " + status + " X\r\nContent-Type: application/json\r\nContent-Length: " + out.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                os.write(out);
                os.flush();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    @Before
    public void setUp() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        serverThread = new Thread(this::serve);
        serverThread.start();
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // the test build's local setting points the app's server at this machine
        FeatureToggle.setEnabled(true);
        app.getSharedPreferences(LocalConfigStore.PREFS, Context.MODE_PRIVATE).edit()
                .putString(LocalConfigStore.KEY_BASE_URL, "http://127.0.0.1:" + server.getLocalPort() + "/")
                .commit();
        NetworkClient.getInstance().init(app);
    }

    @After
    public void tearDown() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        FeatureToggle.setEnabled(false);
    }

    private static final class Result implements IResponse<Object> {
        volatile Object data;
        volatile String code;
        volatile boolean done;

        @Override
        public void onSuccess(Object value) {
            data = value;
            done = true;
        }

        @Override
        public void onFailure(String failureCode, String msg) {
            code = failureCode;
            done = true;
        }
    }

    private static void await(Result result) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", result.done);
    }

    @Test
    public void postsParamsToTheConfiguredServerAndHandsBackItsData() throws Exception {
        // the server's envelope: success flag and data under the app's (hidden, as written) keys
        answer = "{\"\":true,\"SVJCWQ==\":{\"page\":2}}";
        Result result = new Result();

        ApiParams.newUrlRequest(ApiParams.appendBaseUrl("tool-activity-service/api/test"))
                .withParam("page", 1)
                .request(result);
        await(result);

        assertNull(result.code);
        assertEquals(2, ((JSONObject) result.data).getIntValue("page"));
        assertEquals(1, JSONObject.parseObject(requestBody.get()).getJSONObject("SVJCWQ==").getIntValue("page"));
    }

    @Test
    public void aListCallbackGetsAnAnswerWithoutData() throws Exception {
        // as the main tabs' callback (IResponse<MutableList<MainTabBean>>) when the server has no list
        answer = "{\"\":true,\"SVJCWQ==\":null}";
        Result result = new Result();

        ApiParams.newRequest(ApiParams.appendBaseUrl("tool-activity-service/api/test")).request(new IResponse<java.util.List<Object>>() {
            public void onSuccess(java.util.List<Object> data) { result.onSuccess(data); }
            public void onFailure(String code, String msg) { result.onFailure(code, msg); }
        });
        await(result);

        assertNull(result.code);
    }

    @Test
    public void aServerFailureReachesTheCallerWithItsHttpStatus() throws Exception {
        status = 500;
        answer = "{}";
        Result result = new Result();

        ApiParams.newRequest(ApiParams.appendBaseUrl("tool-activity-service/api/test")).request(result);
        await(result);

        assertEquals("500", result.code);
    }
}
