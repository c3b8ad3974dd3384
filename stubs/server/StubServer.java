// Local stand-in for the app's backend: the API under /app, the storage buckets, the release file and the policy pages.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class StubServer implements HttpHandler {

    /** Starting data (seed.json and files/); run from the project folder or set -Dxxbaby.serverData. */
    static final File DATA = new File(System.getProperty("xxbaby.serverData", "stubs/server/data"));
    static HttpServer http;

    static final class State {
        Map<String, String> codes = new HashMap<>();
        Map<String, JsonObject> customers = new HashMap<>();
        // "menus:<customerId>" / "cards:<customerId>" -> that customer's own rows (properties 1)
        Map<String, JsonArray> own = new HashMap<>();
        JsonArray feedback = new JsonArray(), reports = new JsonArray();
        long nextId = 100000;
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    final Random random = new Random();
    final File stateDir;
    final JsonObject seed;
    State st = new State();

    StubServer(File stateDir) throws IOException {
        this.stateDir = stateDir;
        seed = read(new File(DATA, "seed.json")).getAsJsonObject();
        for (JsonElement m : seed.getAsJsonArray("menus")) m.getAsJsonObject().add("id", m.getAsJsonObject().get("menuId"));
        JsonArray cards = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("cards")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("cardCount")) {
                cards.add(c);
                continue;
            }
            // A rule entry: cardCount cards numbered from firstId, pictures taken in turn from imgUrl.
            JsonArray imgs = c.getAsJsonArray("imgUrl");
            for (int i = 0; i < c.get("cardCount").getAsInt(); i++) {
                JsonObject n = new JsonObject();
                n.addProperty("id", c.get("firstId").getAsLong() + i);
                n.add("menuId", c.get("menuId"));
                n.add("imgUrl", imgs.get(i % imgs.size()));
                n.addProperty("wordCn", c.get("wordCn").getAsString() + (i + 1));
                n.addProperty("wordEn", c.get("wordEn").getAsString() + " " + (i + 1));
                cards.add(n);
            }
        }
        seed.add("cards", cards);
        File f = new File(stateDir, "state.json");
        if (f.isFile()) st = gson.fromJson(read(f), State.class);
    }

    public static void main(String[] args) throws IOException {
        int port = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "target/server-state");
        System.out.println("StubServer: http://127.0.0.1:" + port + " (API under /app), data " + DATA.getAbsolutePath());
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port; stateDir null = a fresh temp folder); returns the port. */
    public static synchronized int start(int port, String stateDir) throws IOException {
        stop();
        File dir = stateDir == null ? Files.createTempDirectory("xxbaby-server").toFile() : new File(stateDir);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new StubServer(dir));
        http.start();
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    JsonElement read(File f) throws IOException {
        try (InputStreamReader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        }
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        System.out.println(method + " " + ex.getRequestURI());
        try {
            if (path.startsWith("/app/")) {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(api(path.substring(4), params(ex))).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.contains("..")) {
                send(ex, 400, "text/plain", new byte[0]);
                return;
            }
            File mine = new File(stateDir, "files" + path);
            if (method.equals("PUT")) {
                mine.getParentFile().mkdirs();
                Files.write(mine.toPath(), ex.getRequestBody().readAllBytes());
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            File f = mine.isFile() ? mine : new File(DATA, "files" + path);
            if (!f.isFile()) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            String n = f.getName();
            send(ex, 200, n.endsWith(".png") ? "image/png" : n.endsWith(".wav") ? "audio/wav" : n.endsWith(".txt")
                    ? "text/plain; charset=utf-8" : n.endsWith(".html") ? "text/html; charset=utf-8" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream",
                    Files.readAllBytes(f.toPath()));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query parameters, plus the form body of a POST (UTF-8 url-encoded). */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery(), body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String s : ((q == null ? "" : q) + "&" + body).split("&")) {
            int i = s.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(s.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(s.substring(i + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    static String need(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException("缺少参数 " + name);
        return v;
    }

    /** The envelope every API answer travels in. */
    static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    Reply api(String path, Map<String, String> p) throws IOException {
        try {
            Object data = answer(path, p);
            return data instanceof Reply ? (Reply) data : new Reply(200, "success", data);
        } catch (RuntimeException e) {
            return new Reply(400, e.getMessage(), null);
        }
    }

    Object answer(String path, Map<String, String> p) throws IOException {
        String cid = p.getOrDefault("customerId", "0");
        long now = System.currentTimeMillis();
        switch (path) {
            case "/user/getCode": {
                String phone = need(p, "phone"), code = String.valueOf(100000 + random.nextInt(900000));
                st.codes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                save();
                return null;
            }
            case "/user/login": {
                JsonObject c = st.customers.get(need(p, "phone"));
                if (c == null) return new Reply(4063, "该手机号未注册", null);
                return codeOk(p) ? c : new Reply(4001, "验证码错误", null);
            }
            case "/user/register": {
                String phone = need(p, "phone");
                if (st.customers.containsKey(phone)) return new Reply(4002, "该手机号已注册", null);
                if (!codeOk(p)) return new Reply(4001, "验证码错误", null);
                JsonObject c = new JsonObject();
                long id = st.nextId++;
                c.addProperty("id", id);
                c.addProperty("customerId", id);
                c.addProperty("nickName", "宝贝" + phone.substring(Math.max(0, phone.length() - 4)));
                c.addProperty("phone", phone);
                c.addProperty("createTime", now);
                c.addProperty("updateTime", now);
                c.addProperty("appId", 1);
                c.addProperty("visitor", 0);
                st.customers.put(phone, c);
                save();
                return c;
            }
            case "/card/getAllMenuListV2":
            case "/card/getAllCardsV2": {
                // version 0: every server row plus the customer's own; later versions: only the customer's own.
                String kind = path.contains("Menu") ? "menus" : "cards";
                JsonArray a = new JsonArray();
                if (Long.parseLong(p.getOrDefault("version", "0")) == 0) a.addAll(seed.getAsJsonArray(kind));
                a.addAll(own(kind + ":" + cid));
                return a;
            }
            case "/card/getMenuList":
                return where(menus(cid), "parentId", "0");
            case "/card/getChildMenus":
                return where(menus(cid), "parentId", need(p, "menuId"));
            case "/card/getCards": {
                JsonArray all = new JsonArray();
                all.addAll(seed.getAsJsonArray("cards"));
                for (Map.Entry<String, JsonArray> e : st.own.entrySet()) if (e.getKey().startsWith("cards:")) all.addAll(e.getValue());
                JsonArray a = where(all, "menuId", need(p, "menuId"));
                return a.size() == 0 ? null : a;
            }
            case "/card/addMenu":
            case "/card/addCard": {
                if (need(p, "customerId").equals("0")) return new Reply(4010, "请先登陆", null);
                boolean menu = path.endsWith("Menu");
                JsonObject o = new JsonObject();
                if (menu) {
                    o.addProperty("parentId", Long.parseLong(need(p, "parentId")));
                    o.addProperty("title", need(p, "title"));
                } else {
                    o.addProperty("menuId", Long.parseLong(need(p, "menuId")));
                    o.addProperty("wordCn", need(p, "wordCn"));
                    o.addProperty("wordEn", need(p, "wordEn"));
                    o.addProperty("isDelete", 0);
                }
                o.addProperty("imgUrl", need(p, "imgUrl"));
                long id = st.nextId++;
                o.addProperty("id", id);
                if (menu) {
                    o.addProperty("menuId", id);
                    o.addProperty("defaultId", id);
                }
                o.addProperty("properties", 1);
                o.addProperty("createTime", now);
                o.addProperty("updateTime", now);
                own((menu ? "menus:" : "cards:") + cid).add(o);
                save();
                return o;
            }
            case "/card/getSpeakListV2":
                return seed.get("speaks");
            case "/card/getStoryListV2":
                return seed.get("stories");
            case "/config/res":
                return seed.get("res");
            case "/user/addFeedBackInfo":
            case "/user/report": {
                JsonObject o = gson.toJsonTree(p).getAsJsonObject();
                o.addProperty("time", now);
                (path.endsWith("report") ? st.reports : st.feedback).add(o);
                save();
                return true;
            }
            default:
                return new Reply(404, "no such endpoint: " + path, null);
        }
    }

    boolean codeOk(Map<String, String> p) {
        String phone = need(p, "phone");
        if (!need(p, "verifyCode").equals(st.codes.get(phone))) return false;
        st.codes.remove(phone);
        return true;
    }

    JsonArray own(String key) {
        return st.own.computeIfAbsent(key, k -> new JsonArray());
    }

    JsonArray menus(String cid) {
        JsonArray a = new JsonArray();
        a.addAll(seed.getAsJsonArray("menus"));
        a.addAll(own("menus:" + cid));
        return a;
    }

    static JsonArray where(JsonArray rows, String field, String value) {
        JsonArray a = new JsonArray();
        for (JsonElement e : rows) {
            JsonElement v = e.getAsJsonObject().get(field);
            if ((v == null ? "0" : v.getAsString()).equals(value)) a.add(e);
        }
        return a;
    }

    void save() throws IOException {
        stateDir.mkdirs();
        File tmp = new File(stateDir, "state.json.tmp");
        Files.write(tmp.toPath(), gson.toJson(st).getBytes(StandardCharsets.UTF_8));
        // replaced in one step, so a reader never sees half a file
        Files.move(tmp.toPath(), new File(stateDir, "state.json").toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING, java.nio.file.StandardCopyOption.ATOMIC_MOVE);
    }
}
