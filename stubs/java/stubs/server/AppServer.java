/*
 * Stand-in for the app's own backend, which can't be had: a small HTTP server on the loopback interface that answers
 * the requests the app's code makes (main tabs, theme/wallpaper/ringtone pages, categories, guide config, commerce
 * config, launch reports, review status, product info, push ids and statistics uploads) in the forms the code's parsers
 * read, from the JSON data files of a directory it is given. Paging, filtering and storing are done for real.
 * Plain Java 17 (sockets + fastjson); no Android. Paths and keys the code hides behind
 * StringDecryptor.decrypt("...") are served as the code sends them (the stand-in decoders return their input).
 * The app reaches it through the system property callshow.server.url (see URL_PROPERTY).
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Use: {@code AppServer s = AppServer.start(new File("stubs/data")).pointAppHere(); ... s.stop();}
 * <p>Data files (all optional, JSON; "{server}" in them stands for the base URL):
 * tabs.json [MainTabBean objects]; themes.json and wallpapers.json [ThemeData objects, filtered on categoryId and
 * type, paged by pageNum/pageSize]; categories.json [CategoryBean objects, filtered on type, ordered by orders];
 * guide.json [guide config list]; config.json {"review": under review (boolean), "prdInfo": product info object
 * (its "channels" map: per-channel overrides), "commerce": commerce config object}; media/ files served at
 * /media/NAME. Uploads (launches, reports, pushIds, stats, sensors, sdkRequests) go to STORE_DIR/NAME.jsonl.
 */
public final class AppServer {

    /** System property the app's host choice reads (ToolConfigProvider, NetSeverUtils); value: baseUrl(). */
    public static final String URL_PROPERTY = "callshow.server.url";

    // Envelope keys as the code writes them (hidden keys kept as they are).
    /** ApiJsonRequest.deliverResponse: response.optBoolean(decrypt("")) must be true. */
    static final String TOOL_OK_KEY = "";
    /** VolleyRequestExecutor: request params and response data sit under decrypt("SVJCWQ=="). */
    static final String TOOL_DATA_KEY = "SVJCWQ==";
    /** NetSeverUtils.getParamJsonObject / QuavafenJsonObjectRequest: body and data under decrypt(""). */
    static final String XM_KEY = "";

    // Routes: the paths as the code builds them, compared with every '/' removed (see norm()).
    static final String ROOT = "";
    /** Files for the data's image/audio URLs. */
    static final String MEDIA = "/media/";
    static final String THEME_LIST = "tool-activity-service/api/lazyWallPaper/new/list";
    static final String PAPER_LIST = "tool-activity-service/api/lazyWallPaper/new/paper";
    static final String CATEGORY = "tool-activity-service/api/lazyWallPaper/category";
    static final String REAL_CATEGORY = "tool-activity-service/api/lazyWallPaper/realCategory";
    static final String PUSH_ID = "push-service-api/api/pushId/post";
    /** ToolLaunchService.requestReviewStatus (read by ReviewStatusCallback). */
    static final String REVIEW_STATUS = "tool-launch-service/api/review/status";
    /** ConfigRequester.requestPrdInfo. */
    static final String PRD_INFO = "tool-config-service/api/prd/info";
    /** The Sensors analytics SDK's uploads (SensorsConfig's server URL pointed here: base URL + "sa"). */
    static final String SENSORS_SA = "sa";
    /** GuideManager.getConfigByNetAndStartGuide. */
    static final String GUIDE = "WVxZVBtATFVDG15WRE5fUF0fUkZEHFhdQXBZQ1sZSlZCbFdRVFVjWkxCQ111XFZWWlE=";
    /** CommerceNetController: getFunName(), then the requestCommerceConfig path. */
    static final String COMMERCE_FUN = "TlxbVVNBW1VsVUJeW1dYbEtVQUBEUFM=";
    static final String COMMERCE = "AlJGURlSW1NcQ0NHGUpTQExfQVNsUFVXQ11M";
    /** StatCacheBaseController / SensorsNetController: getFunName(). */
    static final String STAT_FUN = "XlBTVlNSXG9AXkhdVV1pQF1CRV9OVg==";
    /** SensorsNetController.postJson path. */
    static final String SENSORS_STAT = "AlJGURlQV11eWUMcQ0haXFlUYF5IXVVdY0BdQmNEQkNTSkJK";
    /** StatCacheNetController.uploadStats: hostKey. */
    static final String CACHE_STAT = "AlJGURlAXV5AWV8cU05TXUw=";

    private final File dataDir;
    private final Store store;
    private final MiniHttp server;

    private AppServer(File dataDir, File storeDir) throws IOException {
        this.dataDir = dataDir;
        this.store = new Store(storeDir);
        server = new MiniHttp(this::handle);
    }

    /** Starts on a free loopback port, serving dataDir; uploads are kept in a fresh temporary store. */
    public static AppServer start(File dataDir) throws IOException {
        return start(dataDir, Files.createTempDirectory("app-server-store").toFile());
    }

    /** Starts on a free loopback port, serving dataDir and keeping uploads in storeDir (records already there are kept). */
    public static AppServer start(File dataDir, File storeDir) throws IOException {
        return new AppServer(dataDir, storeDir);
    }

    public int port() {
        return server.port();
    }

    /** http://127.0.0.1:PORT/ : the value for URL_PROPERTY. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Points the app's hosts here (sets URL_PROPERTY) and returns this. */
    public AppServer pointAppHere() {
        System.setProperty(URL_PROPERTY, baseUrl());
        return this;
    }

    /** The records stored so far in one collection (launches, reports, pushIds, stats, sensors, sdkRequests). */
    public List<JSONObject> records(String collection) {
        return store.list(collection);
    }

    /** Stops serving; clears URL_PROPERTY if it points here. */
    public void stop() {
        String url = baseUrl();
        server.stop();
        if (url.equals(System.getProperty(URL_PROPERTY))) {
            System.clearProperty(URL_PROPERTY);
        }
    }

    /** Manual run: java stubs.server.AppServer DATA_DIR [STORE_DIR]; prints the base URL, stops on end of input. */
    public static void main(String[] args) throws IOException {
        File data = new File(args.length > 0 ? args[0] : "stubs/data");
        AppServer s = args.length > 1 ? start(data, new File(args[1])) : start(data);
        System.out.println(s.baseUrl());
        while (System.in.read() != -1) {
            // wait
        }
        s.stop();
    }

    // ------------------------------------------------------------------ requests

    /** One decoded request. */
    static final class Call {
        String method;
        String path;
        JSONObject params = new JSONObject();
        boolean xmEnvelope;
        /** The body came encrypted (SecurityNetRequest): the answer goes back the same way. */
        boolean encrypted;
        boolean binary;
        /** The body as text (after gunzip). */
        String text = "";
        String header;
    }

    static String norm(String path) {
        return path.replace("/", "");
    }

    /** NetSeverUtils.getUrl ends every ad SDK url with the time in milliseconds: that stamp is no part of the route. */
    static String route(String rawPath) {
        return norm(rawPath).replaceFirst("\\d{13}$", "");
    }

    /** An ad SDK path: BaseNetController's host(path) forms give host + funName + path, or host + path. */
    private static boolean is(String p, String fun, String path) {
        return p.equals(norm(fun + path)) || p.equals(norm(path));
    }

    private void handle(MiniHttp.Exchange ex) throws IOException {
        String raw = ex.rawPath();
        if (raw.startsWith(MEDIA)) {
            sendMedia(ex, URLDecoder.decode(raw.substring(MEDIA.length()), StandardCharsets.UTF_8));
            return;
        }
        Call call = decode(ex);
        send(ex, dispatch(call), call.encrypted);
    }

    /** The files of DATA_DIR/media/ (covers, ringtones) that the data files point at as {server}media/NAME. */
    private void sendMedia(MiniHttp.Exchange ex, String name) throws IOException {
        File f = new File(new File(dataDir, "media"), name);
        if (name.contains("..") || name.contains("/") || !f.isFile()) {
            ex.reply(404, "text/plain", new byte[0]);
            return;
        }
        String type = Files.probeContentType(f.toPath());
        ex.reply(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
    }

    private static Call decode(MiniHttp.Exchange ex) throws IOException {
        Call call = new Call();
        call.method = ex.method;
        call.path = route(ex.rawPath());
        call.header = ex.headers.get("");
        byte[] body = ex.body;
        if (body.length > 2 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                body = in.readAllBytes();
            }
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String plain = unwrap(text);
        if (plain != null && plain.startsWith("{")) {
            // SecurityNetRequest: EncodeUtils.encryptPayloadV3 of the JSON body
            call.encrypted = true;
            text = plain;
        }
        call.text = text;
        if (text.startsWith("{")) {
            JSONObject json = JSON.parseObject(text);
            if (json.containsKey(TOOL_DATA_KEY) && json.get(TOOL_DATA_KEY) instanceof JSONObject) {
                call.params.putAll(json.getJSONObject(TOOL_DATA_KEY));
            } else if (json.containsKey(XM_KEY) && json.get(XM_KEY) instanceof JSONObject) {
                call.xmEnvelope = true;
                call.params.putAll(json.getJSONObject(XM_KEY));
            } else if (json.containsKey(XM_KEY) && json.get(XM_KEY) instanceof JSONArray) {
                call.xmEnvelope = true;
                call.params.put("list", json.getJSONArray(XM_KEY));
            } else {
                call.params.putAll(json);
            }
        } else if (!text.isEmpty()) {
            call.binary = true;
        }
        String query = ex.rawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                call.params.putIfAbsent(k, v);
            }
        }
        return call;
    }

    /** What to answer: data in the tool form ({"":true,"SVJCWQ==":data}) or the ad SDK form (gzip {"":data}). */
    static final class Reply {
        final int status;
        final boolean xmForm;
        final Object data;

        Reply(int status, boolean xmForm, Object data) {
            this.status = status;
            this.xmForm = xmForm;
            this.data = data;
        }
    }

    private Reply dispatch(Call c) throws IOException {
        String p = c.path;
        if (p.equals(norm(ROOT))) {
            // The code's hidden paths (StringDecryptor.decrypt("") is "") all arrive here: told apart by what they carry.
            if (c.binary) {
                // PositionConfigNetController / bidding controllers post protobuf: its messages are not defined here
                return new Reply(501, false, "unreadable body (protobuf)");
            }
            if (c.xmEnvelope) {
                // the ad SDK's requests with hidden paths (device activation, global config, user, coin, sign-in,
                // statistics ...; plain or encrypted): stored and acknowledged
                JSONObject rec = new JSONObject();
                rec.put("device", c.header == null ? "" : c.header);
                rec.put("params", c.params);
                JSONObject ack = new JSONObject();
                ack.put("seq", store.add("sdkRequests", rec).get("_seq"));
                return new Reply(200, true, ack);
            }
            if ("GET".equals(c.method)) {
                if (c.params.isEmpty()) {
                    // launch config, user flag, status switch, first-launch report: the same bare GET, nothing to answer
                    return new Reply(404, false, "GET / names no resource");
                }
                // LaunchReporter.reportEvent: its report comes as one value, AdSdkLauncher.encrypt of a JSON object
                JSONObject launch = new JSONObject(true);
                launch.putAll(c.params);
                for (Object v : c.params.values()) {
                    String plain = v instanceof String ? unwrap((String) v) : null;
                    if (plain != null && plain.startsWith("{")) {
                        launch.put("decoded", JSON.parseObject(plain));
                    }
                }
                return new Reply(200, false, store.add("launches", launch));
            }
            if (c.params.isEmpty()) {
                return new Reply(200, false, tabs());
            }
            if (c.params.containsKey("pageNum") || c.params.containsKey("pageSize")) {
                // ThemeDataRepository.requestRealPageTheme (ThemeRequestData's names)
                return new Reply(200, false, urlEncoded(page(loadArray("themes.json"), c.params)));
            }
            if (c.params.size() == 1 && c.params.get("") instanceof Number) {
                // ThemeDataRepository.requestRealPageCategory: mapOf(decrypt("") to type)
                return new Reply(200, false, categories(c.params));
            }
            // DeviceInfoReporter's reports (device info, account)
            return new Reply(200, false, store.add("reports", c.params));
        }
        if (p.equals(norm(REVIEW_STATUS))) {
            JSONObject review = new JSONObject();
            review.put("review", loadObject("config.json").getBooleanValue("review"));
            return new Reply(200, false, review);
        }
        if (p.equals(norm(PRD_INFO))) {
            return new Reply(200, false, prdInfo(c.params.getString("channel")));
        }
        if (p.equals(SENSORS_SA)) {
            return new Reply(200, false, sensors(c));
        }
        if (p.equals(norm(THEME_LIST))) {
            return new Reply(200, false, urlEncoded(page(loadArray("themes.json"), c.params)));
        }
        if (p.equals(norm(PAPER_LIST))) {
            return new Reply(200, false, urlEncoded(page(loadArray("wallpapers.json"), c.params)));
        }
        if (p.equals(norm(CATEGORY)) || p.equals(norm(REAL_CATEGORY))) {
            return new Reply(200, false, categories(c.params));
        }
        if (p.equals(norm(GUIDE))) {
            return new Reply(200, false, loadArray("guide.json"));
        }
        if (p.equals(norm(PUSH_ID))) {
            return new Reply(200, false, pushId(c.params));
        }
        if (is(p, COMMERCE_FUN, COMMERCE)) {
            JSONObject commerce = loadObject("config.json").getJSONObject("commerce");
            return new Reply(200, true, commerce == null ? new JSONObject() : commerce);
        }
        if (is(p, STAT_FUN, SENSORS_STAT) || is(p, STAT_FUN, CACHE_STAT)) {
            JSONObject rec = store.add("stats", c.params);
            JSONObject ack = new JSONObject();
            ack.put("seq", rec.get("_seq"));
            ack.put("total", store.list("stats").size());
            return new Reply(200, true, ack);
        }
        return new Reply(404, c.xmEnvelope, "no route: " + c.method + " /" + c.path);
    }

    /**
     * The app's payload encryption as the test host's stand-in for its native library does it
     * (ShadowEncodeUtils: Base64 of the UTF-8 bytes); null when text is not in that form.
     */
    static String unwrap(String text) {
        if (text.isEmpty() || text.startsWith("{") || text.startsWith("[")) {
            return null;
        }
        try {
            return new String(java.util.Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static void send(MiniHttp.Exchange ex, Reply reply, boolean encrypted) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (reply.status != 200) {
            out = String.valueOf(reply.data).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } else if (encrypted) {
            // SecurityNetRequest reads EncodeUtils.decryptPayload(body): {"": data} encrypted the same way
            JSONObject env = new JSONObject();
            env.put(XM_KEY, reply.data);
            out = java.util.Base64.getEncoder().encode(
                    JSON.toJSONString(env, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
            type = "text/plain; charset=utf-8";
        } else if (reply.xmForm) {
            JSONObject env = new JSONObject();
            env.put(XM_KEY, reply.data);
            // QuavafenJsonObjectRequest.parseNetworkResponse reads FileUtil.getUnZipString(response.data)
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try (OutputStream gz = new GZIPOutputStream(bos)) {
                gz.write(JSON.toJSONString(env, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
            }
            out = bos.toByteArray();
        } else {
            JSONObject env = new JSONObject();
            env.put(TOOL_OK_KEY, true);
            env.put(TOOL_DATA_KEY, reply.data);
            out = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        }
        ex.reply(reply.status, type, out);
    }

    // ------------------------------------------------------------------ jobs

    /** MainViewModel.loadTab: the tab list (MainTabBean fields) in index order. */
    private JSONArray tabs() throws IOException {
        return new JSONArray(new ArrayList<>(sorted(loadArray("tabs.json"), "index")));
    }

    /**
     * Theme / wallpaper / ringtone pages (ThemeRequestData names: categoryId, type, pageNum, pageSize), answered in
     * ThemeList's form: records, current, size, total, pages, hasNext.
     */
    static JSONObject page(List<JSONObject> items, JSONObject params) {
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject item : items) {
            if (matches(item, params, "categoryId") && matches(item, params, "type")) {
                hits.add(item);
            }
        }
        int size = Math.max(1, Math.min(100, intParam(params, "pageSize", 10)));
        int num = Math.max(1, intParam(params, "pageNum", 1));
        int total = hits.size();
        int pages = (total + size - 1) / size;
        int from = (int) Math.min(total, (long) (num - 1) * size);
        int to = Math.min(total, from + size);
        JSONObject page = new JSONObject(true);
        page.put("records", new JSONArray(new ArrayList<>(hits.subList(from, to))));
        page.put("current", num);
        page.put("size", size);
        page.put("total", total);
        page.put("pages", pages);
        page.put("hasNext", num < pages);
        return page;
    }

    /**
     * The list parsers read URLDecoder.decode(EncodeUtils.decryptByPublic(data)): data goes out URL-encoded. The RSA
     * layer (a native method in the app) has no key here, so the text is not encrypted.
     */
    private static String urlEncoded(JSONObject json) {
        return URLEncoder.encode(json.toJSONString(), StandardCharsets.UTF_8);
    }

    /**
     * Categories (CategoryBean fields) of one type, in "orders" order. The type comes under "type", or under the
     * hidden key the code sends it with (ThemeDataRepository: mapOf(decrypt("") to type)).
     */
    private JSONArray categories(JSONObject params) throws IOException {
        Object type = params.containsKey("type") ? params.get("type") : params.get("");
        JSONArray out = new JSONArray();
        for (JSONObject cat : sorted(loadArray("categories.json"), "orders")) {
            if (type == null || Objects.equals(String.valueOf(type), String.valueOf(cat.get("type")))) {
                out.add(cat);
            }
        }
        return out;
    }

    /** PushIdReporter.uploadPushId: one record per (type, pushId); a repeat upload updates its time. */
    private JSONObject pushId(JSONObject params) {
        String pushId = params.getString("pushId");
        if (pushId == null || pushId.isEmpty()) {
            throw new IllegalArgumentException("pushId missing");
        }
        JSONObject rec = new JSONObject();
        rec.put("pushId", pushId);
        rec.put("type", params.get("type"));
        return store.upsert("pushIds", rec, "pushId", "type");
    }

    /** Product info (config.json "prdInfo"), with the overrides its "channels" map holds for the asked channel. */
    private JSONObject prdInfo(String channel) throws IOException {
        JSONObject info = loadObject("config.json").getJSONObject("prdInfo");
        JSONObject out = new JSONObject(true);
        if (info == null) {
            return out;
        }
        out.putAll(info);
        JSONObject channels = (JSONObject) out.remove("channels");
        if (channel != null && channels != null && channels.get(channel) instanceof JSONObject) {
            out.putAll(channels.getJSONObject(channel));
        }
        return out;
    }

    /**
     * The Sensors SDK's upload: a form crc=..&gzip=..&data_list=.. whose data_list is base64 of the gzipped JSON event
     * list (gzip=9: encrypted with the SDK's key, kept as it came). Each event is stored in "sensors".
     */
    private JSONObject sensors(Call c) throws IOException {
        JSONObject form = new JSONObject();
        for (String pair : c.text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String data = form.getString("data_list");
        if (data == null) {
            throw new IllegalArgumentException("data_list missing");
        }
        int stored = 0;
        if ("9".equals(form.getString("gzip"))) {
            JSONObject rec = new JSONObject();
            rec.put("encrypted", data);
            store.add("sensors", rec);
            stored++;
        } else {
            byte[] raw = java.util.Base64.getMimeDecoder().decode(data);
            if ("1".equals(form.getString("gzip"))) {
                try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
                    raw = in.readAllBytes();
                }
            }
            Object events = JSON.parse(new String(raw, StandardCharsets.UTF_8));
            JSONArray list = events instanceof JSONArray ? (JSONArray) events : new JSONArray(List.of(events));
            for (int i = 0; i < list.size(); i++) {
                store.add("sensors", list.getJSONObject(i));
                stored++;
            }
        }
        JSONObject ack = new JSONObject();
        ack.put("stored", stored);
        ack.put("total", store.list("sensors").size());
        return ack;
    }

    // ------------------------------------------------------------------ data

    private static boolean matches(JSONObject item, JSONObject params, String key) {
        Object want = params.get(key);
        if (want == null || String.valueOf(want).isEmpty()) {
            return true;
        }
        return String.valueOf(want).equals(String.valueOf(item.get(key)));
    }

    private static int intParam(JSONObject params, String key, int def) {
        Object v = params.get(key);
        if (v == null) {
            return def;
        }
        try {
            return Integer.parseInt(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static List<JSONObject> sorted(List<JSONObject> list, String key) {
        List<JSONObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingInt(o -> o.getIntValue(key)));
        return out;
    }

    /** A data file's text, with {server} standing for baseUrl() (for the URLs of media files). */
    private String read(File f) throws IOException {
        return Files.readString(f.toPath()).replace("{server}", baseUrl());
    }

    /** A JSON array file of the data directory (missing file: empty). */
    List<JSONObject> loadArray(String name) throws IOException {
        File f = new File(dataDir, name);
        List<JSONObject> out = new ArrayList<>();
        if (f.isFile()) {
            JSONArray arr = JSON.parseArray(read(f));
            for (int i = 0; i < arr.size(); i++) {
                out.add(arr.getJSONObject(i));
            }
        }
        return out;
    }

    /** A JSON object file of the data directory (missing file: empty). */
    JSONObject loadObject(String name) throws IOException {
        File f = new File(dataDir, name);
        return f.isFile() ? JSON.parseObject(read(f)) : new JSONObject();
    }
}
