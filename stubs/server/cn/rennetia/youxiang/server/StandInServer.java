// Stand-in for the app's API, data and weather servers (none of them can be reached here): answers on 127.0.0.1,
// reached through the JVM's http proxy properties, from an in-memory store seeded from stubs/server/seed.json.
package cn.rennetia.youxiang.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Routes every request by its path, with the API prefix cut off, to a handler in a table filled by
 * the constructor and the install calls, after merging query, urlencoded and multipart parameters
 * into one map. Each JSON answer is wrapped in an envelope whose success and refusal codes depend
 * on whether the path is the weather path or one OldApi owns. All endpoints read and change the
 * one shared store object loaded from the seed file; reseed puts it back and clears uploads, and
 * stop needs start to have run first. Any path ending in an image extension gets the same 32x32
 * grey PNG, sent as image/png even for jpg, gif or webp names, where a real image host returns
 * each file's own bytes and type.
 */
public class StandInServer {

    /** Path prefix of the main program's API. */
    public static final String API_PREFIX = "/tourmobile/tour/mobile/native/";
    /** The weather service's path; it answers {status, msg, result} with status 0 for success. */
    public static final String WEATHER_PATH = "/weather/query";

    /** One endpoint: request parameters in, the envelope's data out; a thrown ApiError answers code 0. */
    interface Handler {
        Object handle(Map<String, String> params);
    }

    /** An endpoint that answers a file's bytes rather than an envelope. */
    interface FileHandler extends Handler {
        byte[] file(Map<String, String> params);

        @Override
        default Object handle(Map<String, String> params) {
            return file(params);
        }
    }

    /** A refusal the app shows: answered as {"code":"0","msg":...}. */
    static class ApiError extends RuntimeException {
        ApiError(String msg) {
            super(msg);
        }
    }

    /** A handler's answer with envelope fields beside "data" (the old host's pageNumber, totalPage, commentsNum...). */
    static final class Beside {
        final Object data;
        final JSONObject fields = new JSONObject(true);

        Beside(Object data) {
            this.data = data;
        }

        Beside put(String name, Object value) {
            fields.put(name, value);
            return this;
        }
    }

    public final JSONObject store;
    private final Map<String, Handler> endpoints = new HashMap<>();
    private HttpServer http;

    public StandInServer(JSONObject seed) {
        this.store = seed;
        endpoints.put("about/checkappversion", this::checkAppVersion);
        endpoints.put("about/downloadupdatepackage", (FileHandler) this::updatePackage);
        endpoints.put("home/getIndexInfoByAreaCode", this::indexInfo);
        endpoints.put("secnic/getHotSecnicList", this::hotSpots);
        endpoints.put(WEATHER_PATH, this::weather);
        AccountApi.install(this);
        ScenicApi.install(this);
        CommunityApi.install(this);
        OrderApi.install(this);
        OldApi.install(this);
        OldPersonApi.install(this);
        OldCommunityApi.install(this);
        OldLiveApi.install(this);
        OldShopApi.install(this);
        OldTravelApi.install(this);
        OldSpotApi.install(this);
    }

    /** Adds an endpoint to the table; the path is relative to the API prefix, or a full path for other hosts. */
    void register(String path, Handler handler) {
        endpoints.put(path, handler);
    }

    public static StandInServer fromSeedFile() throws IOException {
        return new StandInServer(readSeed());
    }

    /** Puts the store back to the seed data and forgets uploads, as a freshly started server has them. */
    public void reseed() throws IOException {
        JSONObject seed = readSeed();
        store.clear();
        store.putAll(seed);
        uploads.clear();
    }

    private static JSONObject readSeed() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        return JSON.parseObject(text);
    }

    /** Starts on a free port of 127.0.0.1 and returns the port. */
    public int start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        try {
            if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                send(exchange, 200, "image/png", plainPng());
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(uri.getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(type, body, params);
            }
            String key = path.startsWith(API_PREFIX) ? path.substring(API_PREFIX.length()) : path;
            Handler handler = endpoints.get(key);
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (handler instanceof FileHandler) {
                send(exchange, 200, "application/octet-stream", ((FileHandler) handler).file(params));
                return;
            }
            boolean weather = WEATHER_PATH.equals(key);
            JSONObject envelope = new JSONObject(true);
            try {
                Object data = handler.handle(params);
                envelope.put(weather ? "status" : "code", weather ? "0" : OldApi.owns(key) ? (Object) 0 : "1");
                envelope.put("msg", weather ? "ok" : "成功");
                if (data instanceof Beside) {
                    envelope.putAll(((Beside) data).fields);
                    data = ((Beside) data).data;
                }
                envelope.put(weather ? "result" : "data", data);
            } catch (ApiError refusal) {
                envelope.put(weather ? "status" : "code", weather ? "201" : OldApi.owns(key) ? (Object) (-1) : "0");
                envelope.put("msg", refusal.getMessage());
            }
            send(exchange, 200, "application/json;charset=utf-8", envelope.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException ex) {
            send(exchange, 500, "text/plain", String.valueOf(ex).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- endpoints

    /** updFlg "1" forces the update below the minimum version, "0" offers it below the newest, "2" means none. */
    private Object checkAppVersion(Map<String, String> params) {
        JSONObject app = store.getJSONObject("appVersion");
        String version = required(params, "version");
        JSONObject answer = new JSONObject(true);
        answer.put("newVersion", app.getString("newVersion"));
        answer.put("updDesc", app.getString("updDesc"));
        answer.put("updAddress", app.getString("updAddress"));
        if (compareVersions(version, app.getString("minVersion")) < 0) {
            answer.put("updFlg", "1");
        } else if (compareVersions(version, app.getString("newVersion")) < 0) {
            answer.put("updFlg", "0");
        } else {
            answer.put("updFlg", "2");
        }
        return answer;
    }

    /** The newest version's package: here a small file naming the version, not an installable APK. */
    private byte[] updatePackage(Map<String, String> params) {
        return ("youxiang " + store.getJSONObject("appVersion").getString("newVersion")).getBytes(StandardCharsets.UTF_8);
    }

    /** The city's cover image and its news titles. */
    private Object indexInfo(Map<String, String> params) {
        JSONObject city = city(required(params, "areaCode"));
        JSONObject answer = new JSONObject(true);
        answer.put("coverImage", city.getString("coverImage"));
        JSONArray news = new JSONArray();
        for (Object title : city.getJSONArray("news")) {
            JSONObject item = new JSONObject(true);
            item.put("title", title instanceof JSONObject ? ((JSONObject) title).getString("title") : title);
            news.add(item);
        }
        answer.put("newsList", news);
        return answer;
    }

    /** Every scenic spot, nearest first, with its distance in metres from the given "lon,lat". */
    private Object hotSpots(Map<String, String> params) {
        String[] at = required(params, "location").split(",");
        double lon = Double.parseDouble(at[0]), lat = Double.parseDouble(at[1]);
        List<JSONObject> spots = new ArrayList<>();
        for (Object o : store.getJSONArray("spots")) {
            JSONObject spot = (JSONObject) ((JSONObject) o).clone();
            JSONObject city = city(spot.getString("areaCode"));
            spot.put("province", city.getString("province"));
            spot.put("city", city.getString("name"));
            double metres = distanceMetres(lat, lon, spot.getDoubleValue("latitude"), spot.getDoubleValue("longitude"));
            spot.put("distance", String.valueOf(Math.round(metres)));
            spots.add(spot);
        }
        spots.sort(Comparator.comparingDouble(spot -> spot.getDoubleValue("distance")));
        JSONObject answer = new JSONObject(true);
        answer.put("hotList", spots);
        return answer;
    }

    /** The weather of a city, by name. */
    private Object weather(Map<String, String> params) {
        String name = required(params, "city");
        for (Object o : store.getJSONArray("cities")) {
            JSONObject city = (JSONObject) o;
            if (name.startsWith(city.getString("name"))) {
                JSONObject now = city.getJSONObject("weather");
                JSONObject answer = new JSONObject(true);
                for (String field : new String[]{"temp", "templow", "temphigh", "weather", "img"}) {
                    answer.put(field, now.getString(field));
                }
                JSONObject aqi = new JSONObject(true);
                aqi.put("pm2_5", now.getString("pm2_5"));
                answer.put("aqi", aqi);
                forecast(now, answer);
                return answer;
            }
        }
        throw new ApiError("城市不存在");
    }

    /** The seeded forecast as the weather service answers it: "daily" from today, "hourly" from this hour on. */
    private static void forecast(JSONObject seed, JSONObject answer) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        java.text.SimpleDateFormat date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        JSONArray daily = new JSONArray();
        for (Object o : seed.getJSONArray("daily")) {
            JSONObject given = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("date", date.format(day.getTime()));
            item.put("week", weeks[day.get(java.util.Calendar.DAY_OF_WEEK) - 1]);
            // Sunrise and sunset are the same fixed times for every day and city, where a real
            // forecast gives times that vary with date and place.
            item.put("sunrise", "06:50");
            item.put("sunset", "19:20");
            item.put("day", new JSONObject(true).fluentPut("weather", given.getString("weather"))
                    .fluentPut("temphigh", given.getString("temphigh")).fluentPut("img", given.getString("img")));
            item.put("night", new JSONObject(true).fluentPut("weather", given.getString("nightWeather"))
                    .fluentPut("templow", given.getString("templow")).fluentPut("img", given.getString("nightImg")));
            daily.add(item);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        answer.put("daily", daily);
        JSONArray hours = seed.getJSONArray("hourly");
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        JSONArray hourly = new JSONArray();
        for (int i = 0; i < hours.size(); i++) {
            int at = (hour + i) % hours.size();
            JSONObject item = new JSONObject(true);
            item.put("time", String.format(java.util.Locale.ROOT, "%02d:00", at));
            item.putAll(hours.getJSONObject(at));
            hourly.add(item);
        }
        answer.put("hourly", hourly);
    }

    // ---- helpers

    JSONObject city(String areaCode) {
        for (Object o : store.getJSONArray("cities")) {
            if (areaCode.equals(((JSONObject) o).getString("areaCode"))) {
                return (JSONObject) o;
            }
        }
        throw new ApiError("城市不存在");
    }

    /** A registered user (the store's "users", kept by AccountApi), by id; refused when there is none. */
    JSONObject user(String userId) {
        for (Object o : store.getJSONArray("users")) {
            if (userId.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        throw new ApiError("用户不存在");
    }

    static double distanceMetres(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(h));
    }

    /** {totalcount, result}: the page asked for by page (from 1) and pagesize (10 when absent). */
    static JSONObject page(List<JSONObject> all, Map<String, String> params) {
        int page = Math.max(1, parseInt(params.get("page"), 1));
        int size = Math.max(1, parseInt(params.get("pagesize"), 10));
        int from = Math.min(all.size(), (page - 1) * size);
        JSONObject answer = new JSONObject(true);
        answer.put("totalcount", String.valueOf(all.size()));
        answer.put("result", new JSONArray(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)))));
        return answer;
    }

    /** holder's array under key, made when missing. */
    static JSONArray array(JSONObject holder, String key) {
        JSONArray array = holder.getJSONArray(key);
        if (array == null) {
            array = new JSONArray();
            holder.put(key, array);
        }
        return array;
    }

    /** The objects of array that filter takes, in order. */
    static List<JSONObject> select(JSONArray array, Predicate<JSONObject> filter) {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : array) {
            if (o instanceof JSONObject && filter.test((JSONObject) o)) {
                all.add((JSONObject) o);
            }
        }
        return all;
    }

    static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException ex) {
            return otherwise;
        }
    }

    static double parseDouble(String text, double otherwise) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException ex) {
            return otherwise;
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    static String required(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError("缺少参数 " + name);
        }
        return value;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Files received in multipart requests, by the path a handler gets for them (see parseMultipart). */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * A multipart/form-data body: text parts become params; each file part is kept in {@link #uploads} under
     * "upload/N/filename", and its part name maps to that path (several files under one name: their paths
     * joined with ",", in order).
     */
    private void parseMultipart(String type, byte[] body, Map<String, String> into) {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = "--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(boundary); start >= 0; ) {
            int partStart = start + boundary.length();
            if (text.startsWith("--", partStart)) {
                break;
            }
            int next = text.indexOf(boundary, partStart);
            if (next < 0) {
                break;
            }
            int headEnd = text.indexOf("\r\n\r\n", partStart);
            if (headEnd > 0 && headEnd < next) {
                String head = text.substring(partStart, headEnd);
                String name = headerParam(head, "name");
                String fileName = headerParam(head, "filename");
                int end = next - 2; // the CRLF before the boundary
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                if (name != null && fileName != null) {
                    String stored = "upload/" + (uploads.size() + 1) + "/" + fileName;
                    uploads.put(stored, content);
                    into.merge(name, stored, (a, b) -> a + "," + b);
                } else if (name != null) {
                    into.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String headerParam(String head, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small plain PNG: one solid 32x32 grey square. */
    static byte[] plainPng() throws IOException {
        int size = 32;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(0x9e);
                raw.write(0x9e);
                raw.write(0x9e);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            zipped.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
