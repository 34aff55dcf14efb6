/*
 * Stand-in for the hospital's server, which can't be had here (not part of the app). It answers the
 * calls that ApiWrapper makes, in the app's envelope, computed from the request and the in-memory state
 * seeded from stubs/seed.json. Run it by hand with main(); the tests start it in-process.
 */
package hospitalstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in hospital server: routes, envelope, token check, seed, update description. */
public class HospitalServer {
    /** Path of NetPathConstants.URL_APP_UPDATE on this server. */
    static final String UPDATE_PATH = "/pub/app/q/yzhqyy_android.json";
    static final String BASE_PATH = "/ehospital5/";
    static final Gson GSON = new Gson();

    public interface Handler { Object handle(Req req) throws Refusal; }

    /** A business failure: answered as {"success":false,"error":{errorCode,errorMsg}}. */
    public static class Refusal extends Exception {
        public final String errorCode;

        public Refusal(String errorCode, String errorMsg) {
            super(errorMsg);
            this.errorCode = errorCode;
        }
    }

    /** One request's envelope. */
    public static class Req {
        public final JsonObject data;
        public final String token;
        public final int pageNumber, pageSize;
        private final Accounts accounts;

        Req(JsonObject body, Accounts accounts) {
            JsonElement d = body.get("requestData");
            this.data = d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
            this.token = text(body, "requestToken");
            this.pageNumber = number(body, "pageNumber", 1);
            this.pageSize = number(body, "pageSize", 0);
            this.accounts = accounts;
        }

        /** The requestData field as text, "" when absent or null. */
        public String str(String key) {
            return text(data, key);
        }

        /** The account of the request's token, or token_invalid. */
        public Account account() throws Refusal {
            Account a = accounts.session(token);
            if (a == null) throw new Refusal("token_invalid", "登录已失效，请重新登录");
            return a;
        }

        /** The page asked for (pageNumber from 1, pageSize 0 = all). */
        public <T> List<T> page(List<T> all) {
            if (pageSize <= 0) return all;
            int from = Math.max(0, (pageNumber - 1) * pageSize);
            if (from >= all.size()) return new ArrayList<>();
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
        }
    }

    /** JSON {"list": [...]} for a CommonListResponse. */
    public static Map<String, Object> list(List<?> items) {
        return Collections.singletonMap("list", items);
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int number(JsonObject o, String key, int absent) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? absent : e.getAsInt();
    }

    public final JsonObject seed;
    public final Accounts accounts;
    /** The state that other calls read too, set by their register. */
    AppointmentCalls appointments;
    PayCalls pay;
    ExamCalls exams;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Plain HTML pages answered on GET, by path. */
    private final Map<String, String> pages = new HashMap<>();
    private final HttpServer http;

    HospitalServer(int port) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/seed.json"),
                StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        }
        accounts = new Accounts(seed);
        AccountCalls.register(this);
        PatientCalls.register(this);
        HospitalCalls.register(this);
        ReportCalls.register(this);
        FeedbackCalls.register(this);
        RemindCalls.register(this);
        AppointmentCalls.register(this);
        PayCalls.register(this);
        ExamCalls.register(this);
        GuideCalls.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public static HospitalServer start(int port) {
        try {
            HospitalServer s = new HospitalServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return address() + BASE_PATH;
    }

    public String updateUrl() {
        return address() + UPDATE_PATH;
    }

    String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    void page(String path, String html) {
        pages.put(path, html);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = read(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod()) && UPDATE_PATH.equals(path)) {
                JsonObject update = seed.getAsJsonObject("update").deepCopy();
                if (text(update, "downloadUrl").startsWith("/")) {
                    update.addProperty("downloadUrl", address() + text(update, "downloadUrl"));
                }
                answer(ex, 200, GSON.toJson(update));
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && pages.containsKey(path)) {
                answer(ex, 200, pages.get(path), "text/html; charset=utf-8");
                return;
            }
            Handler h = "POST".equals(ex.getRequestMethod()) && path.startsWith(BASE_PATH)
                    ? routes.get(path.substring(BASE_PATH.length())) : null;
            if (h == null) {
                answer(ex, 404, failure("not_found", path));
                return;
            }
            JsonElement parsed = body.trim().isEmpty() ? null : new JsonParser().parse(body);
            Req req = new Req(parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject(), accounts);
            Map<String, Object> out = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (this) {
                    data = h.handle(req);
                }
                out.put("success", true);
                out.put("data", data);
                answer(ex, 200, GSON.toJson(out));
            } catch (Refusal r) {
                answer(ex, 200, failure(r.errorCode, r.getMessage()));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(ex, 500, failure("server_error", String.valueOf(e)));
        }
    }

    private static String failure(String errorCode, String errorMsg) {
        Map<String, String> err = new LinkedHashMap<>();
        err.put("errorCode", errorCode);
        err.put("errorMsg", errorMsg);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", false);
        out.put("error", err);
        return GSON.toJson(out);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange ex, int status, String json) throws IOException {
        answer(ex, status, json, "application/json; charset=utf-8");
    }

    private static void answer(HttpExchange ex, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    public static void main(String[] args) {
        HospitalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("hospital stand-in: -Dhquser.server.url=" + s.baseUrl());
        System.out.println("update description: -Dhquser.update.url=" + s.updateUrl());
    }
}
