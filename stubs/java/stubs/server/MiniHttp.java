/*
 * Stand-in backend's HTTP layer (part of the stubs.server stand-in for the app's own backend): a minimal HTTP/1.1
 * server on a loopback port, one request per connection. com.sun.net.httpserver can't serve the app: it refuses
 * the header the app sends its common parameters in, whose name the code hides as decrypt("") (an empty name).
 * Plain Java 17.
 */
package stubs.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class MiniHttp {

    /** One request as received. Header names are kept as sent (lower-cased); an empty name is allowed. */
    static final class Exchange {
        String method;
        String target;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];
        int status = 200;
        String contentType = "application/octet-stream";
        byte[] response = new byte[0];

        String rawPath() {
            int q = target.indexOf('?');
            return q < 0 ? target : target.substring(0, q);
        }

        String rawQuery() {
            int q = target.indexOf('?');
            return q < 0 ? null : target.substring(q + 1);
        }

        void reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.response = body;
        }
    }

    interface Handler {
        void handle(Exchange ex) throws Exception;
    }

    private final ServerSocket socket;
    private final ExecutorService pool;
    private final Handler handler;
    private volatile boolean running = true;

    MiniHttp(Handler handler) throws IOException {
        this.handler = handler;
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        });
        pool.execute(this::acceptLoop);
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        running = false;
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing
        }
        pool.shutdownNow();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = socket.accept();
                pool.execute(() -> serve(s));
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            }
        }
    }

    private void serve(Socket s) {
        try (s) {
            s.setSoTimeout(30_000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            Exchange ex = new Exchange();
            String requestLine = line(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) {
                return;
            }
            ex.method = parts[0];
            ex.target = parts[1];
            String h;
            while ((h = line(in)) != null && !h.isEmpty()) {
                int colon = h.indexOf(':');
                if (colon >= 0) {
                    ex.headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
                }
            }
            if ("chunked".equalsIgnoreCase(ex.headers.get("transfer-encoding"))) {
                ex.body = chunked(in);
            } else if (ex.headers.containsKey("content-length")) {
                ex.body = in.readNBytes(Integer.parseInt(ex.headers.get("content-length")));
            }
            try {
                handler.handle(ex);
            } catch (Exception e) {
                ex.reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            OutputStream out = s.getOutputStream();
            String head = "HTTP/1.1 " + ex.status + " " + (ex.status == 200 ? "OK" : "Error") + "\r\n"
                    + "Content-Type: " + ex.contentType + "\r\n"
                    + "Content-Length: " + ex.response.length + "\r\n"
                    + "Connection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            if (!"HEAD".equals(ex.method)) {
                out.write(ex.response);
            }
            out.flush();
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static byte[] chunked(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            String sizeLine = line(in);
            if (sizeLine == null) {
                break;
            }
            int semi = sizeLine.indexOf(';');
            int size = Integer.parseInt((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
            if (size == 0) {
                while (true) {
                    String trailer = line(in);
                    if (trailer == null || trailer.isEmpty()) {
                        break;
                    }
                }
                break;
            }
            out.write(in.readNBytes(size));
            line(in);
        }
        return out.toByteArray();
    }

    /** One CRLF- (or LF-) ended line, as UTF-8; null at end of stream. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            buf.write(b);
        }
        if (b == -1 && buf.size() == 0) {
            return null;
        }
        String s = buf.toString(StandardCharsets.UTF_8);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }
}
