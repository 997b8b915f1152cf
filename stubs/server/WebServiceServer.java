// Stand-in for the app's own web service (a remote service, not rebuilt): a small HTTP server on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves the app's web service on a free port of 127.0.0.1 and sets the system property
 * service.url to its address, which Global.urlMain reads. It keeps the records it holds in memory
 * and answers from them in JSON:
 * <ul>
 * <li>GET v1/proxy/ (any query): the next proxy record in turn, 503 while it holds none;</li>
 * <li>GET v1/version: the newest version, 404 while none is set;</li>
 * <li>GET v1/profiles?user_id=N: the profile records held for user N (name, date, save "0"/"1",
 * id_tl: the user the record is about), [] for none; DELETE v1/profiles?user_id=N removes them
 * and answers [].</li>
 * <li>the radar, on the users' posted locations: POST v1/radar/location (lat, lng, name, user_id,
 * city, sex, username) stores one; GET v1/radar/location?user_id= answers it, or one record named
 * "not_available"; DELETE v1/radar/location?user_id= removes it; GET v1/radar/search (lat, lng,
 * radius in km, sex left out for any) answers those within the radius, nearest first.</li>
 * <li>GET v3/config (any query): the settings, among them "set-1046", the filter list of
 * channels as a JSON array in a string;</li>
 * <li>GET v12/Health/cif?u=client id&amp;c=channel id: whether that channel is filtered;</li>
 * <li>GET v1/image?name=name: a PNG image put under that name, 404 while there is none.</li>
 * <li>GET v1/stickers?feed=N: the sticker items of feed N, in the order they were added.</li>
 * </ul>
 * The system property service.seed may name a JSON file to start from:
 * <pre>
 * {
 *   "proxies": [{"ip": "10.0.0.1", "usr": "user", "pwd": "secret", "prt": 1080, "ttl": 3600}],
 *   "version": {"version": 2, "url": "https://download.example/app.apk"},
 *   "profiles": {"1": [{"id_tl": 2, "name": "Ann Lee", "date": "2024-01-02", "save": "1"}]}
 *   "filters": [{"channelId": 30, "isFilter": true}]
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
        final byte[] image;

        Answer(int status, String body) {
            this(status, body, null);
        }

        Answer(int status, String body, byte[] image) {
            this.status = status;
            this.body = body;
            this.image = image;
        }
    }

    private static class Seed {
        ArrayList<JsonObject> proxies = new ArrayList<>();
        JsonObject version;
        HashMap<Integer, ArrayList<JsonObject>> profiles = new HashMap<>();
        ArrayList<JsonObject> filters = new ArrayList<>();
    }

    private static WebServiceServer instance;

    private final HttpServer http;
    private final HashMap<String, Endpoint> endpoints = new HashMap<>();
    private final ArrayList<JsonObject> proxies = new ArrayList<>();
    private int nextProxy;
    private JsonObject version;
    private final HashMap<Integer, ArrayList<JsonObject>> profiles = new HashMap<>();
    /** The radar's posted locations by user id. */
    private final LinkedHashMap<Integer, JsonObject> locations = new LinkedHashMap<>();
    private final LinkedHashMap<Integer, Boolean> filters = new LinkedHashMap<>();
    private final HashMap<String, byte[]> images = new HashMap<>();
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
        reset();
        http.start();
    }

    private void addEndpoints() {
        endpoint("GET", "/v1/proxy/", request -> nextProxy());
        endpoint("GET", "/v1/version", request -> version == null ? error(404, "no version") : json(version));
        endpoint("GET", "/v1/profiles", request -> json(profiles.getOrDefault(userId(request), new ArrayList<>())));
        endpoint("DELETE", "/v1/profiles", request -> {
            profiles.remove(userId(request));
            return json(new ArrayList<>());
        });
        // the radar
        endpoint("POST", "/v1/radar/location", request -> json(Collections.singletonList(addLocation(
                Integer.parseInt(request.query.get("user_id")), request.query.get("name"), request.query.get("username"),
                Integer.parseInt(request.query.get("sex")), Double.parseDouble(request.query.get("lat")),
                Double.parseDouble(request.query.get("lng")), request.query.get("city")))));
        endpoint("GET", "/v1/radar/location", request -> json(Collections.singletonList(locations.getOrDefault(
                Integer.parseInt(request.query.get("user_id")), notAvailable()))));
        endpoint("DELETE", "/v1/radar/location", request -> {
            locations.remove(Integer.parseInt(request.query.get("user_id")));
            return json(new ArrayList<>());
        });
        endpoint("GET", "/v1/radar/search", request -> json(searchLocations(request.query)));
        endpoint("GET", "/v3/config", request -> filterConfig());
        endpoint("GET", "/v12/Health/cif", this::channelFilter);
        endpoint("GET", "/v1/image", request -> images.containsKey(request.query.get("name")) ? new Answer(200, null, images.get(request.query.get("name"))) : error(404, "no image"));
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
     * Back to the start: the endpoints of addEndpoints, nothing held, or what the file named by
     * service.seed holds.
     */
    public synchronized void reset() {
        addEndpoints();
        proxies.clear();
        nextProxy = 0;
        version = null;
        profiles.clear();
        locations.clear();
        filters.clear();
        images.clear();
        stickers.clear();
        String seedPath = System.getProperty("service.seed");
        if (seedPath != null && !seedPath.isEmpty()) {
            try (Reader reader = new FileReader(seedPath)) {
                Seed seed = new Gson().fromJson(reader, Seed.class);
                proxies.addAll(seed.proxies);
                version = seed.version;
                profiles.putAll(seed.profiles);
                for (JsonObject filter : seed.filters) {
                    filters.put(filter.get("channelId").getAsInt(), filter.get("isFilter").getAsBoolean());
                }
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
     * A profile record held for userId: about the user idTl, save "0" (not saved) or "1".
     */
    public synchronized void addProfile(int userId, int idTl, String name, String date, String save) {
        JsonObject profile = new JsonObject();
        profile.addProperty("id_tl", idTl);
        profile.addProperty("name", name);
        profile.addProperty("date", date);
        profile.addProperty("save", save);
        profiles.computeIfAbsent(userId, id -> new ArrayList<>()).add(profile);
    }

    public synchronized ArrayList<JsonObject> getProfiles(int userId) {
        return new ArrayList<>(profiles.getOrDefault(userId, new ArrayList<>()));
    }

    private static int userId(Request request) {
        return Integer.parseInt(request.query.get("user_id"));
    }

    /**
     * Stores the user's radar record, in place of an earlier one; a missing city is stored empty.
     */
    public synchronized JsonObject addLocation(int userId, String name, String username, int sex, double lat, double lng, String city) {
        JsonObject record = new JsonObject();
        record.addProperty("name", name);
        record.addProperty("city", city == null ? "" : city);
        record.addProperty("sex", sex);
        record.addProperty("username", username);
        record.addProperty("lat", lat);
        record.addProperty("lng", lng);
        locations.put(userId, record);
        return record;
    }

    public synchronized JsonObject getLocation(int userId) {
        return locations.get(userId);
    }

    private static JsonObject notAvailable() {
        JsonObject record = new JsonObject();
        record.addProperty("name", "not_available");
        return record;
    }

    private ArrayList<JsonObject> searchLocations(HashMap<String, String> query) {
        double lat = Double.parseDouble(query.get("lat"));
        double lng = Double.parseDouble(query.get("lng"));
        double radius = Double.parseDouble(query.get("radius"));
        String sex = query.get("sex");
        ArrayList<JsonObject> found = new ArrayList<>();
        for (JsonObject record : locations.values()) {
            if ((sex == null || record.get("sex").getAsInt() == Integer.parseInt(sex)) && distanceKm(lat, lng, record) <= radius) {
                found.add(record);
            }
        }
        found.sort(Comparator.comparingDouble(record -> distanceKm(lat, lng, record)));
        return found;
    }

    /**
     * The great-circle distance from lat, lng to the record's location (haversine, mean Earth
     * radius 6371 km).
     */
    private static double distanceKm(double lat, double lng, JsonObject record) {
        double lat2 = record.get("lat").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat);
        double dLng = Math.toRadians(record.get("lng").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    public synchronized void setFilter(int channelId, boolean isFilter) {
        filters.put(channelId, isFilter);
    }

    public synchronized void putImage(String name, byte[] png) {
        images.put(name, png);
    }

    private Answer filterConfig() {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Boolean> filter : filters.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("channelId", filter.getKey());
            item.addProperty("isFilter", filter.getValue());
            list.add(item);
        }
        JsonObject setting = new JsonObject();
        setting.addProperty("key", "set-1046");
        setting.addProperty("value", list.toString());
        JsonArray settings = new JsonArray();
        settings.add(setting);
        JsonObject data = new JsonObject();
        data.add("settings", settings);
        return data(data);
    }

    /**
     * A channel that is not on the filter list is not filtered.
     */
    private Answer channelFilter(Request request) {
        if (request.query.get("u") == null || request.query.get("c") == null) {
            return error(400, "u and c are required");
        }
        int channelId = Integer.parseInt(request.query.get("c"));
        JsonObject data = new JsonObject();
        data.addProperty("channelId", channelId);
        data.addProperty("isFilter", filters.getOrDefault(channelId, false));
        return data(data);
    }

    private static Answer data(JsonObject data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return json(body);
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
        byte[] bytes = answer.image != null ? answer.image : answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.image != null ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
