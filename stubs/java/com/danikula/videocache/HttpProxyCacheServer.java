// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry serves:
// a small caching HTTP proxy on 127.0.0.1. A player asks it for a url's proxy address; the proxy streams the
// origin to the player and writes what it streams from the start onwards into the url's cache file; once the whole
// resource is cached, the proxy address is the cached file itself.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpProxyCacheServer {
    private static final String HOST = "127.0.0.1";
    private static final long DEFAULT_MAX_CACHE_SIZE = 512L * 1024 * 1024;
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");
    private static final Pattern CONTENT_RANGE_TOTAL = Pattern.compile("/(\\d+)$");

    private final File cacheRoot;
    private final long maxCacheSize;
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final Set<String> writing = ConcurrentHashMap.newKeySet();
    private final Map<String, HttpProxyCacheServerClients> clients = new ConcurrentHashMap<>();
    private final ServerSocket serverSocket;
    private final int port;

    public HttpProxyCacheServer(Context context) {
        this(new File(context.getCacheDir(), "video-cache"), DEFAULT_MAX_CACHE_SIZE);
    }

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
        cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(HOST));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting the video cache proxy", e);
        }
        port = serverSocket.getLocalPort();
        Thread accept = new Thread(this::acceptLoop, "video-cache-proxy");
        accept.setDaemon(true);
        accept.start();
    }

    public static class Builder {
        private final Context context;
        private File cacheDirectory;
        private long maxCacheSize = DEFAULT_MAX_CACHE_SIZE;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder cacheDirectory(File directory) { this.cacheDirectory = directory; return this; }

        public Builder maxCacheSize(long bytes) { this.maxCacheSize = bytes; return this; }

        public HttpProxyCacheServer build() {
            File root = cacheDirectory != null ? cacheDirectory : new File(context.getCacheDir(), "video-cache");
            return new HttpProxyCacheServer(root, maxCacheSize);
        }
    }

    /** Where a player should read the url from: the cached file once complete, else this proxy. */
    public String getProxyUrl(String url) {
        File cached = getCacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        try {
            return "http://" + HOST + ":" + port + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    /** The url's complete cache file (it exists only once the whole resource is cached). */
    public File getCacheFile(String url) {
        return new File(cacheRoot, fileName(url));
    }

    /** The url's partial cache file, growing while it is fetched. */
    public File getTempCacheFile(String url) {
        return new File(cacheRoot, fileName(url) + ".download");
    }

    public HttpProxyCacheServerClients getClients(String url) {
        return clients.computeIfAbsent(url, u -> new HttpProxyCacheServerClients(this, u));
    }

    public void shutdown() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
            // already closed
        }
        workers.shutdownNow();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                workers.submit(() -> serve(socket));
            } catch (IOException e) {
                if (serverSocket.isClosed()) return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            if (requestLine == null) return;
            long offset = 0;
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                if (line.toLowerCase(Locale.US).startsWith("range:")) {
                    Matcher m = RANGE.matcher(line);
                    if (m.find()) offset = Long.parseLong(m.group(1));
                }
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2 || parts[1].length() < 2) return;
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            File cached = getCacheFile(url);
            if (cached.exists()) {
                serveFile(cached, offset, s.getOutputStream());
            } else {
                serveOrigin(url, offset, s.getOutputStream());
            }
        } catch (IOException e) {
            // the player went away or the origin failed: nothing more to send
        }
    }

    private void serveFile(File file, long offset, OutputStream out) throws IOException {
        long total = file.length();
        writeHeaders(out, offset, total, "application/octet-stream");
        try (InputStream in = new FileInputStream(file)) {
            if (in.skip(offset) == offset) copy(in, out, null);
        }
    }

    private void serveOrigin(String url, long offset, OutputStream out) throws IOException {
        File temp = getTempCacheFile(url);
        // one stream at a time writes a url's cache: it sends what is cached, then goes on from the origin
        boolean caching = writing.add(url);
        long cachedLength = caching ? temp.length() : 0;
        if (caching && offset > cachedLength) {
            writing.remove(url);
            caching = false;
        }
        long from = caching ? cachedLength : offset;
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        if (from > 0) conn.setRequestProperty("Range", "bytes=" + from + "-");
        RandomAccessFile cacheOut = null;
        long total = -1;
        try {
            total = totalLength(conn, from);
            String type = conn.getContentType() != null ? conn.getContentType() : "application/octet-stream";
            writeHeaders(out, offset, total, type);
            if (caching && offset < cachedLength) {
                try (InputStream cached = new FileInputStream(temp)) {
                    if (cached.skip(offset) != offset || !copyRange(cached, out, cachedLength - offset)) return;
                }
            }
            if (caching) {
                cacheOut = new RandomAccessFile(temp, "rw");
                cacheOut.seek(cachedLength);
            }
            try (InputStream in = conn.getInputStream()) {
                // an origin that ignores the range sends the whole resource: skip to where we go on
                if (from > 0 && conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL && !skipFully(in, from)) return;
                copy(in, out, cacheOut);
            }
        } finally {
            conn.disconnect();
            if (cacheOut != null) cacheOut.close();
            if (caching) {
                writing.remove(url);
                if (total > 0 && temp.length() == total && temp.renameTo(getCacheFile(url))) trim();
            }
        }
    }

    /** The full length of the resource a response is part of, or -1 when not known. */
    static long totalLength(HttpURLConnection conn, long offset) throws IOException {
        String contentRange = conn.getHeaderField("Content-Range");
        if (conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL && contentRange != null) {
            Matcher m = CONTENT_RANGE_TOTAL.matcher(contentRange.trim());
            if (m.find()) return Long.parseLong(m.group(1));
        }
        long length = conn.getContentLengthLong();
        return length < 0 ? -1 : length + (conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL ? offset : 0);
    }

    private static void writeHeaders(OutputStream out, long offset, long total, String type) throws IOException {
        StringBuilder headers = new StringBuilder();
        headers.append(offset > 0 ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\n");
        if (total >= 0) headers.append("Content-Length: ").append(total - offset).append("\r\n");
        if (offset > 0 && total >= 0) {
            headers.append("Content-Range: bytes ").append(offset).append('-').append(total - 1).append('/').append(total).append("\r\n");
        }
        headers.append("Content-Type: ").append(type).append("\r\n");
        headers.append("Connection: close\r\n\r\n");
        out.write(headers.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Copies to the player (and into the cache, if given) until the end or until the player goes away. */
    private static void copy(InputStream in, OutputStream out, RandomAccessFile cache) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            if (cache != null) cache.write(buffer, 0, n);
            out.write(buffer, 0, n);
        }
        out.flush();
    }

    private static boolean skipFully(InputStream in, long count) throws IOException {
        byte[] buffer = new byte[8192];
        while (count > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
            if (n == -1) return false;
            count -= n;
        }
        return true;
    }

    /** Copies count bytes to the player; false when the input ends early. */
    private static boolean copyRange(InputStream in, OutputStream out, long count) throws IOException {
        byte[] buffer = new byte[8192];
        while (count > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
            if (n == -1) return false;
            out.write(buffer, 0, n);
            count -= n;
        }
        return true;
    }

    /** Deletes the least recently used complete files while the cache is over its size. */
    private synchronized void trim() {
        File[] files = cacheRoot.listFiles(f -> f.isFile() && !f.getName().endsWith(".download"));
        if (files == null) return;
        long size = 0;
        for (File f : files) size += f.length();
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File f : files) {
            if (size <= maxCacheSize) break;
            long length = f.length();
            if (f.delete()) size -= length;
        }
    }

    /** The cache file name of a url: the MD5 of the url, with the url's extension. */
    private static String fileName(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        String extension = dot >= 0 && path.length() - dot <= 5 ? path.substring(dot) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format(Locale.US, "%02x", b));
            return hex + extension;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
