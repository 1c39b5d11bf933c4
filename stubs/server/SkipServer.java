// Stand-in for the app's backend server (the real one can't be had): a small HTTP server on this
// machine with an in-memory store seeded from the seed*.json files beside it. It answers the calls
// the app makes, in the app's envelope {code, msg, data}, computing each answer from the store.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SkipServer {
    /** One call: the JSON parameters (or the raw body of an upload) and the signed-in user. */
    public static class Call {
        public final JsonObject params;
        public final byte[] body;
        public final Map<String, String> query;
        final JsonObject user;

        Call(JsonObject params, byte[] body, Map<String, String> query, JsonObject user) {
            this.params = params;
            this.body = body;
            this.query = query;
            this.user = user;
        }

        /** The signed-in user; a call without a valid token fails with 401. */
        public JsonObject user() {
            if (user == null) throw new Fail(401, "请先登录");
            return user;
        }

        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int num(String key, int def) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : (int) e.getAsDouble();
        }
    }

    /** A refused call: the envelope carries this code and message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Route {
        Object handle(Call call);
    }

    static final Gson GSON = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonArray> tables = new ConcurrentHashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** Files served as they are at HOST_URL + "files/<name>" (firmware, uploaded videos). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The last code sent to each phone number, as a user would read it off the SMS. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private HttpServer http;
    private int nextId = 1000;

    public SkipServer(File dataDir) throws IOException {
        File[] seeds = dataDir.listFiles((d, name) -> name.startsWith("seed") && name.endsWith(".json"));
        if (seeds != null) {
            for (File seed : seeds) {
                JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : all.entrySet()) table(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
        LoginRoutes.register(this);
        BleRoutes.register(this);
        TrainRoutes.register(this);
        CourseRoutes.register(this);
        CompetitionRoutes.register(this);
        ShopRoutes.register(this);
        MineRoutes.register(this);
        FindRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The rows of a table, created empty on first use. */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    public List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(table)) list.add(e.getAsJsonObject());
        return list;
    }

    public JsonObject find(String table, String key, String value) {
        for (JsonObject row : rows(table)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value)) return row;
        }
        return null;
    }

    /** Adds a row with a fresh id and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId++);
        table(table).add(row);
        return row;
    }

    public String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    /** Starts on 127.0.0.1 at the port (0: any free one) and returns the base address. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return baseUrl();
    }

    /** The address the server answers at, once started. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String filePath = ex.getRequestURI().getPath().substring(1);
        if (filePath.startsWith("files/")) {
            byte[] file = files.get(filePath.substring(6));
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream os = ex.getResponseBody()) {
                if (file != null) os.write(file);
            }
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath().substring(1);
            Route route = routes.get(path);
            if (route == null) throw new Fail(404, "没有这个接口: " + path);
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            boolean json = body.length > 0 && !"application/octet-stream".equals(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject params = json ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
            Object data = route.handle(new Call(params, body, query, userOf(ex)));
            if (data instanceof byte[]) {
                ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(200, ((byte[]) data).length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write((byte[]) data);
                }
                return;
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "success");
            envelope.add("data", GSON.toJsonTree(data));
        } catch (Fail f) {
            envelope.addProperty("code", f.code);
            envelope.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", "服务器错误: " + e);
        }
        byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The user of the token sent as the cookie "token=..." or as the Authorization header. */
    private JsonObject userOf(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                if (part.trim().startsWith("token=")) token = part.trim().substring(6);
            }
        }
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "id", String.valueOf(id));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the server on its own: java ... server.SkipServer [port] */
    public static void main(String[] args) throws IOException {
        System.out.println(new SkipServer(new File("stubs/server")).start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
