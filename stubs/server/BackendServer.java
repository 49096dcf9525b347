/*
 * Stand-in for the app's backend (not a rebuild of it): a small HTTP server on a loopback port.
 * The app reaches it through the JVM's proxy setting (http.proxyHost/http.proxyPort), so the
 * fixed hosts in the code stay as they are. Each POST body is decoded with the app's own Des3 and
 * recorded with its path; the answer is the JSON document held for that path (set by a test, or
 * the file data/<path>.json), Des3-encoded, else {"re_code":"0","re_msg":"ok"}. A GET is answered
 * with the file data/<path>, or 404.
 */
package server;

import com.evriren.util.des.Des3;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One request as the server received it. */
    public static class Received {
        public final String method;
        public final String path;
        /** The decoded body (the raw body where it is not Des3 text). */
        public final String body;
        public final Map<String, List<String>> headers;

        Received(String method, String path, String body, Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    public static final String DEFAULT_ANSWER = "{\"re_code\":\"0\",\"re_msg\":\"ok\"}";

    private final HttpServer http;
    private final File dataDir;
    private final Map<String, String> documents = new ConcurrentHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();

    private BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on the loopback port, with its seed files under dataDir. */
    public static BackendServer start(int port, File dataDir) throws IOException {
        BackendServer server = new BackendServer(port, dataDir);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Sets the JSON document answered for path (such as "uapp/verApp/IGetVersion.action"). */
    public void put(String path, String json) {
        documents.put(strip(path), json);
    }

    /** Forgets the documents set by put and the requests received. */
    public void reset() {
        documents.clear();
        received.clear();
    }

    public List<Received> received() {
        return new ArrayList<>(received);
    }

    /** The requests received for path, oldest first. */
    public List<Received> received(String path) {
        List<Received> list = new ArrayList<>();
        for (Received r : received) {
            if (r.path.equals(strip(path))) {
                list.add(r);
            }
        }
        return list;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = strip(exchange.getRequestURI().getPath());
        byte[] raw = readAll(exchange.getRequestBody());
        if ("GET".equals(exchange.getRequestMethod())) {
            received.add(new Received("GET", path, "", exchange.getRequestHeaders()));
            File file = new File(dataDir, path);
            if (path.isEmpty() || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            send(exchange, 200, Files.readAllBytes(file.toPath()));
            return;
        }
        String text = new String(raw, StandardCharsets.UTF_8);
        String body;
        try {
            body = text.isEmpty() ? "" : Des3.decode(text);
        } catch (Exception e) {
            body = text;
        }
        received.add(new Received(exchange.getRequestMethod(), path, body, exchange.getRequestHeaders()));
        String json = documents.get(path);
        if (json == null) {
            File file = new File(dataDir, path + ".json");
            json = file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : DEFAULT_ANSWER;
        }
        try {
            send(exchange, 200, Des3.encode(json).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String strip(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    /** Runs the server as a process: BackendServer [port [dataDir]]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 18090);
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        start(port, data);
        System.out.println("backend stand-in on 127.0.0.1:" + port + ", data " + data.getAbsolutePath());
    }
}
