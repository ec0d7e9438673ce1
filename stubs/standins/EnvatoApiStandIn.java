/*
 * Stand-in for the Envato market API and its OAuth sign-in, which can't be had here.
 * It serves an Android app's requests from a data file (envato-api-data.json, loaded from the
 * class path next to this class) on 127.0.0.1: the OAuth authorization redirect and token grants,
 * then the account, user, earnings, sales, statement and item search endpoints for a bearer token
 * it issued. Dates in the data file are relative to today (days_ago + time, Australia/Sydney) and
 * are turned into real dates at request time. Codes and tokens live in memory only.
 */
package standins;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EnvatoApiStandIn {
    private static final ZoneId SYDNEY = ZoneId.of("Australia/Sydney");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int TOKEN_SECONDS = 3600;

    private final JsonObject data;
    private final Map<Long, JsonObject> itemsById = new LinkedHashMap<>(); // in data file order
    private final int latestTodaySecond; // latest time of day among the data file's entries of today
    private final Set<String> codes = ConcurrentHashMap.newKeySet();           // issued, not yet used
    private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();  // token -> expiry (ms)
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);

    /** An entry of the data file with the real date it stands for. */
    private record Dated(ZonedDateTime at, JsonObject entry) {}

    private EnvatoApiStandIn(JsonObject data, int port) throws IOException {
        this.data = data;
        for (JsonElement item : data.getAsJsonArray("items")) {
            itemsById.put(item.getAsJsonObject().get("id").getAsLong(), item.getAsJsonObject());
        }
        int latest = 0;
        for (String list : new String[] {"sales", "statement"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("days_ago").getAsInt() == 0) {
                    latest = Math.max(latest, LocalTime.parse(o.get("time").getAsString()).toSecondOfDay());
                }
            }
        }
        latestTodaySecond = latest;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    public static EnvatoApiStandIn start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = EnvatoApiStandIn.class.getResourceAsStream("envato-api-data.json")) {
            if (in == null) throw new IOException("envato-api-data.json not found next to EnvatoApiStandIn");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        EnvatoApiStandIn standIn = new EnvatoApiStandIn(data, port);
        standIn.server.start();
        return standIn;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        long started = System.nanoTime();
        try {
            String path = ex.getRequestURI().getPath(); // decoded, so user%3Aname arrives as user:name
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            if (path.equals("/authorization")) {
                authorize(ex, query);
            } else if (path.equals("/token")) {
                if (!ex.getRequestMethod().equals("POST")) {
                    send(ex, 405, error("invalid_request", "use POST"));
                } else {
                    token(ex, form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                }
            } else if (!hasValidToken(ex)) {
                ex.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
                send(ex, 401, error("invalid_token", "missing, unknown or expired access token"));
            } else {
                JsonElement reply = api(path, query, started);
                if (reply == null) send(ex, 404, error("not_found", "no such resource: " + path));
                else send(ex, 200, reply);
            }
        } catch (IllegalArgumentException e) {
            send(ex, 400, error("invalid_request", String.valueOf(e.getMessage())));
        } catch (RuntimeException e) {
            send(ex, 500, error("server_error", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void authorize(HttpExchange ex, Map<String, String> q) throws IOException {
        String redirect = q.get("redirect_uri");
        if (!text(data, "client_id").equals(q.get("client_id"))) {
            send(ex, 400, error("invalid_client", "unknown client_id"));
        } else if (redirect == null || redirect.isEmpty()) {
            send(ex, 400, error("invalid_request", "redirect_uri is required"));
        } else if (!"code".equals(q.get("response_type"))) {
            send(ex, 400, error("unsupported_response_type", "response_type must be code"));
        } else {
            // Issues a code at once and redirects with 302, where the real Envato sign-in first
            // shows the user a login and approval page.
            String code = newSecret();
            codes.add(code);
            String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + encode(code);
            if (q.containsKey("state")) location += "&state=" + encode(q.get("state"));
            ex.getResponseHeaders().set("Location", location);
            ex.sendResponseHeaders(302, -1);
        }
    }

    private void token(HttpExchange ex, Map<String, String> f) throws IOException {
        if (!text(data, "client_id").equals(f.get("client_id"))
                || !text(data, "client_secret").equals(f.get("client_secret"))) {
            send(ex, 401, error("invalid_client", "unknown client_id or wrong client_secret"));
            return;
        }
        String grant = f.getOrDefault("grant_type", "");
        String refresh;
        if (grant.equals("authorization_code")) {
            String code = f.get("code");
            if (code == null || !codes.remove(code)) { // each code works once
                send(ex, 400, error("invalid_grant", "unknown or already used code"));
                return;
            }
            refresh = newSecret();
            refreshTokens.add(refresh);
        } else if (grant.equals("refresh_token")) {
            refresh = f.get("refresh_token");
            if (refresh == null || !refreshTokens.contains(refresh)) {
                send(ex, 400, error("invalid_grant", "unknown refresh_token"));
                return;
            }
        } else {
            send(ex, 400, error("invalid_grant", "unsupported grant_type: " + grant));
            return;
        }
        String access = newSecret();
        accessTokens.put(access, System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", TOKEN_SECONDS);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        send(ex, 200, o);
    }

    private boolean hasValidToken(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return false;
        Long expiry = accessTokens.get(h.substring(7).trim());
        return expiry != null && expiry > System.currentTimeMillis();
    }

    /** The answer to an authorized API call, or null for an unknown resource. */
    private JsonElement api(String path, Map<String, String> q, long started) {
        switch (path) {
            case "/v1/market/private/user/account.json":
                return wrap("account", data.get("account").deepCopy());
            case "/v1/market/private/user/username.json":
                return wrap("username", data.get("username").deepCopy());
            case "/v1/market/private/user/earnings-and-sales-by-month.json":
                return wrap("earnings-and-sales-by-month", months());
            case "/v3/market/author/sales":
                // Returns every sale in one answer and reads no page parameter, where the Envato
                // API hands out sales a page at a time.
                return sales();
            case "/v3/market/user/statement":
                // Returns every statement entry in one answer and reads no query parameter, where
                // the Envato API serves the statement a page at a time.
                JsonArray results = statement();
                JsonObject s = new JsonObject();
                s.addProperty("count", results.size());
                s.add("results", results);
                return s;
            case "/v1/discovery/search/search/item":
                JsonArray matches = search(q);
                JsonObject r = new JsonObject();
                r.addProperty("took", (System.nanoTime() - started) / 1_000_000);
                // The answer carries only took and matches, while the Envato search also reports
                // the total number of hits.
                r.add("matches", matches);
                return r;
            default:
                if (path.startsWith("/v1/market/user:") && path.endsWith(".json")) {
                    String name = path.substring("/v1/market/user:".length(), path.length() - ".json".length());
                    JsonObject user = data.getAsJsonObject("user");
                    return name.equalsIgnoreCase(text(user, "username")) ? wrap("user", user.deepCopy()) : null;
                }
                return null;
        }
    }

    private JsonArray months() {
        SimpleDateFormat fmt = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        fmt.setTimeZone(TimeZone.getTimeZone(SYDNEY));
        JsonArray months = data.getAsJsonArray("months");
        LocalDate thisMonth = LocalDate.now(SYDNEY).withDayOfMonth(1);
        JsonArray out = new JsonArray();
        for (int i = 0; i < months.size(); i++) { // oldest first, the last one is this month
            JsonObject m = months.get(i).getAsJsonObject();
            LocalDate first = thisMonth.minusMonths(months.size() - 1 - i);
            JsonObject o = new JsonObject();
            o.addProperty("month", fmt.format(Date.from(first.atStartOfDay(SYDNEY).toInstant())));
            o.addProperty("sales", String.valueOf(m.get("sales").getAsLong()));
            o.addProperty("earnings", money(m.get("earnings")));
            out.add(o);
        }
        return out;
    }

    private JsonArray sales() {
        JsonArray out = new JsonArray();
        for (Dated d : newestFirst("sales")) {
            JsonObject e = d.entry();
            JsonObject o = new JsonObject();
            o.addProperty("amount", money(e.get("amount")));
            o.addProperty("sold_at", format(d.at(), "yyyy-MM-dd'T'HH:mm:ssZ"));
            o.add("item", item(e).deepCopy());
            o.add("license", e.get("license"));
            o.addProperty("support_amount", e.has("support_amount") ? money(e.get("support_amount")) : "0.00");
            o.add("supported_until", e.has("supported_until") ? e.get("supported_until") : JsonNull.INSTANCE);
            out.add(o);
        }
        return out;
    }

    private JsonArray statement() {
        JsonArray out = new JsonArray();
        for (Dated d : newestFirst("statement")) {
            JsonObject e = d.entry();
            JsonObject o = new JsonObject();
            o.addProperty("date", format(d.at(), "yyyy-MM-dd HH:mm:ss Z"));
            if (e.has("order_id")) o.add("order_id", e.get("order_id"));
            o.add("type", e.get("type"));
            o.add("detail", e.get("detail"));
            o.add("item_id", e.has("item_id") ? e.get("item_id") : JsonNull.INSTANCE);
            o.add("document", e.has("document") ? e.get("document") : JsonNull.INSTANCE);
            o.add("price", e.has("price") ? e.get("price") : JsonNull.INSTANCE);
            o.add("amount", e.get("amount"));
            o.add("site", e.has("item_id") ? item(e).get("site") : e.has("site") ? e.get("site") : JsonNull.INSTANCE);
            JsonObject buyer = e.getAsJsonObject("buyer");
            if (buyer != null) {
                for (String k : new String[] {"country", "region", "city", "zipcode"}) {
                    o.add("other_party_" + k, buyer.has(k) ? buyer.get(k) : JsonNull.INSTANCE);
                }
            }
            out.add(o);
        }
        return out;
    }

    private JsonArray search(Map<String, String> q) {
        String username = q.get("username");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : itemsById.values()) {
            if (username == null || username.isEmpty() || username.equalsIgnoreCase(text(item, "author_username"))) {
                items.add(item);
            }
        }
        Comparator<JsonObject> order = switch (q.getOrDefault("sort_by", "")) {
            case "date" -> Comparator.comparing(i -> OffsetDateTime.parse(text(i, "published_at")).toInstant());
            case "updated" -> Comparator.comparing(i -> OffsetDateTime.parse(text(i, "updated_at")).toInstant());
            case "sales" -> Comparator.comparingLong(i -> i.get("number_of_sales").getAsLong());
            case "price" -> Comparator.comparingLong(i -> i.get("price_cents").getAsLong());
            case "rating" -> Comparator.comparingDouble(i -> i.getAsJsonObject("rating").get("rating").getAsDouble());
            case "name" -> Comparator.comparing(i -> text(i, "name"), String.CASE_INSENSITIVE_ORDER);
            default -> null; // unknown: keep the data file's order
        };
        if (order != null) {
            items.sort("asc".equalsIgnoreCase(q.get("sort_direction")) ? order : order.reversed());
        }
        // Only page_size is read: there is no page parameter, so no page of the search after the
        // first can be asked for.
        int pageSize = q.containsKey("page_size") ? Integer.parseInt(q.get("page_size")) : 30;
        JsonArray out = new JsonArray();
        items.stream().limit(Math.max(0, pageSize)).forEach(i -> out.add(i.deepCopy()));
        return out;
    }

    // ---- helpers ----

    private JsonObject item(JsonObject entry) {
        JsonObject item = itemsById.get(entry.get("item_id").getAsLong());
        if (item == null) throw new IllegalStateException("data file: no item " + entry.get("item_id"));
        return item;
    }

    /** The entries of a list in the data file with their real dates, newest first (ties keep file order). */
    private List<Dated> newestFirst(String list) {
        ZonedDateTime now = ZonedDateTime.now(SYDNEY);
        List<Dated> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            out.add(new Dated(when(e.getAsJsonObject(), now), e.getAsJsonObject()));
        }
        out.sort(Comparator.comparing((Dated d) -> d.at().toInstant()).reversed());
        return out;
    }

    /** days_ago + time of day, relative to now in Sydney. */
    private ZonedDateTime when(JsonObject e, ZonedDateTime now) {
        LocalDate day = now.toLocalDate().minusDays(e.get("days_ago").getAsInt());
        int second = LocalTime.parse(e.get("time").getAsString()).toSecondOfDay();
        int nowSecond = now.toLocalTime().toSecondOfDay();
        if (day.equals(now.toLocalDate()) && latestTodaySecond >= nowSecond) {
            // today's entries whose hour has not come yet: squeeze all of today's entries into
            // the part of the day that has passed, keeping their order
            second = (int) ((long) second * nowSecond / (latestTodaySecond + 1));
        }
        return day.atStartOfDay(SYDNEY).plusSeconds(second);
    }

    private static String format(ZonedDateTime t, String pattern) {
        SimpleDateFormat fmt = new SimpleDateFormat(pattern, Locale.US);
        fmt.setTimeZone(TimeZone.getTimeZone(SYDNEY));
        return fmt.format(Date.from(t.toInstant()));
    }

    private static String money(JsonElement value) {
        return new BigDecimal(value.getAsString()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String text(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject error(String code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("error_description", description);
        return o;
    }

    private static String newSecret() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
