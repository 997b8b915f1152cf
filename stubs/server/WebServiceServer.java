// Stand-in for the app's own web service (a remote service, not rebuilt): a small HTTP server on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;

/**
 * Serves the app's web service on a free port of 127.0.0.1 and sets the system property
 * service.url to its address, which Global.urlMain reads. It keeps the records it holds in memory
 * and answers from them in JSON:
 * <ul>
 * <li>GET v1/proxy/ (any query): the next proxy record in turn, 503 while it holds none;</li>
 * <li>GET v1/version: the newest version, 404 while none is set;</li>
 * <li>GET v1/stickers?feed=N: the sticker items of feed N, in the order they were added.</li>
 * </ul>
 * The system property service.seed may name a JSON file to start from:
 * <pre>
 * {
 *   "proxies": [{"ip": "10.0.0.1", "usr": "user", "pwd": "secret", "prt": 1080, "ttl": 3600}],
 *   "version": {"version": 2, "url": "https://download.example/app.apk"}
 * }
 * </pre>
 * An endpoint is one line in addEndpoints: endpoint(method, path, request -> answer), where the
 * answer is json(object) or error(status, message) and the request gives the method, the path, the
 * query values and the body.
 */
public class WebServiceServer {

    public interface Endpoint {
        Answer answer(Request request);
    }

    public static class Request {
        public final String method;
        public final String path;
        public final HashMap<String, String> query = new HashMap<>();
        public final String body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }

    public static class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private static class Seed {
        ArrayList<JsonObject> proxies = new ArrayList<>();
        JsonObject version;
    }

    private static WebServiceServer instance;

    private final HttpServer http;
    private final HashMap<String, Endpoint> endpoints = new HashMap<>();
    private final ArrayList<JsonObject> proxies = new ArrayList<>();
    private int nextProxy;
    private JsonObject version;
    private final ArrayList<JsonObject> stickers = new ArrayList<>();

    /**
     * Starts the server once and points service.url at it; later calls return the same server.
     */
    public static synchronized WebServiceServer start() {
        if (instance == null) {
            try {
                instance = new WebServiceServer();
            } catch (IOException e) {
                throw new IllegalStateException("web service stand-in: cannot start", e);
            }
            System.setProperty("service.url", instance.url());
        }
        return instance;
    }

    private WebServiceServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        addEndpoints();
        reset();
        http.start();
    }

    private void addEndpoints() {
        endpoint("GET", "/v1/proxy/", request -> nextProxy());
        endpoint("GET", "/v1/version", request -> version == null ? error(404, "no version") : json(version));
        endpoint("GET", "/v1/stickers", request -> json(stickers(request.query.get("feed"))));
    }

    public void endpoint(String method, String path, Endpoint endpoint) {
        endpoints.put(method + " " + path, endpoint);
    }

    /**
     * The base address, ending with "/".
     */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Back to the start: nothing held, or what the file named by service.seed holds.
     */
    public synchronized void reset() {
        proxies.clear();
        nextProxy = 0;
        version = null;
        stickers.clear();
        String seedPath = System.getProperty("service.seed");
        if (seedPath != null && !seedPath.isEmpty()) {
            try (Reader reader = new FileReader(seedPath)) {
                Seed seed = new Gson().fromJson(reader, Seed.class);
                proxies.addAll(seed.proxies);
                version = seed.version;
            } catch (IOException e) {
                throw new IllegalStateException("service.seed: cannot read " + seedPath, e);
            }
        }
    }

    public synchronized void addProxy(String ip, int port, String user, String password, int ttl) {
        JsonObject proxy = new JsonObject();
        proxy.addProperty("ip", ip);
        proxy.addProperty("prt", port);
        proxy.addProperty("usr", user);
        proxy.addProperty("pwd", password);
        proxy.addProperty("ttl", ttl);
        proxies.add(proxy);
    }

    public synchronized void setVersion(int code, String url) {
        version = new JsonObject();
        version.addProperty("version", code);
        version.addProperty("url", url);
    }

    /**
     * A sticker of feed 1, 2 or 3: its id and its picture as PNG bytes.
     */
    public synchronized void addSticker(int feed, int id, byte[] png) {
        JsonObject sticker = new JsonObject();
        sticker.addProperty("feed", String.valueOf(feed));
        sticker.addProperty("id", id);
        sticker.addProperty("image", Base64.getEncoder().encodeToString(png));
        stickers.add(sticker);
    }

    private ArrayList<JsonObject> stickers(String feed) {
        ArrayList<JsonObject> list = new ArrayList<>();
        for (JsonObject sticker : stickers) {
            if (sticker.get("feed").getAsString().equals(feed)) {
                list.add(sticker);
            }
        }
        return list;
    }

    private Answer nextProxy() {
        if (proxies.isEmpty()) {
            return error(503, "no proxy server");
        }
        return json(proxies.get(nextProxy++ % proxies.size()));
    }

    public static Answer json(Object value) {
        return new Answer(200, new Gson().toJson(value));
    }

    public static Answer error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return new Answer(status, body.toString());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Request request = new Request(exchange);
            Endpoint endpoint = endpoints.get(request.method + " " + request.path);
            synchronized (this) {
                answer = endpoint == null ? error(404, "no such endpoint") : endpoint.answer(request);
            }
        } catch (RuntimeException e) {
            answer = error(500, String.valueOf(e));
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
