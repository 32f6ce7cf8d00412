// Stand-in for the app's loan server: computes every reply from the request and the project's own catalog (Json.testJson, Json.jsons).
package server;

import com.example.mjxjyb.main.info.bean.Json;
import com.example.mjxjyb.net.CallUrls;
import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class LoanServer {
    private static final String BASE = CallUrls.BASE, ROOT = URI.create(BASE).getPath(), SECRET = "YOUR_SIGN_SECRET";
    private static final int ARTICLES = 12, PAGE = 10, APK_SIZE = 300 * 1024;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final List<JsonObject> PRODUCTS = list(Json.testJson), NEWS = list(Json.jsons);
    /** Loans-page tabs 0-3: 小额极速, 大额低息, 不查征信, 分期贷款. */
    private static final List<Predicate<JsonObject>> TABS = Arrays.asList(p -> upper(p) <= 5000,
            p -> upper(p) >= 20000, p -> f(p, "tag").equals("现金贷"), p -> f(p, "repay_type").trim().equals("每月还款"));
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d{1,9})-");
    private static final Map<String, String> MEMBERS = new ConcurrentHashMap<>(); // phone -> member id
    private static boolean started;

    /** Serves BASE; a second call, or a port already served by another class loader, does nothing. */
    public static synchronized void start() {
        if (started) return;
        URI u = URI.create(BASE);
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(u.getHost(), u.getPort() < 0 ? 80 : u.getPort()), 0);
            s.createContext(ROOT, LoanServer::handle);
            s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "loan-server");
                t.setDaemon(true);
                return t;
            }));
            Thread t = new Thread(s::start); // the dispatcher thread inherits daemon status from its starter
            t.setDaemon(true);
            t.start();
            t.join();
        } catch (BindException e) {
            // an earlier class loader in this JVM already serves the port
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        started = true;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = params(ex);
            String path = ex.getRequestURI().getPath().substring(ROOT.length());
            Object reply;
            switch (path) {
                case "api/consult": reply = consult(q); break;
                case "api/newhome": reply = newHome(); break;
                case "api/hotlist":
                    reply = page(PRODUCTS.stream().sorted(Comparator.comparingInt((JsonObject p) -> Integer.parseInt(f(p, "app_amount"))).reversed())
                            .collect(Collectors.toList()), q);
                    break;
                case "api/classlist":
                    int tab = Arrays.asList("0", "1", "2", "3").indexOf(q.get("type"));
                    reply = tab < 0 ? err(400, "参数错误") : page(PRODUCTS.stream().filter(TABS.get(tab)).collect(Collectors.toList()), q);
                    break;
                case "api/prodinfo": reply = product(q, "getProdInfo"); break;
                case "api/clickapply": reply = product(q, "clickApply"); break;
                case "api/login": reply = login(q.getOrDefault("phone", "").trim(), q.getOrDefault("password", "")); break;
                default: files(ex, path); return;
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Object consult(Map<String, String> q) {
        boolean banner = "1".equals(q.get("class"));
        if (!banner && !"0".equals(q.get("class"))) return err(400, "参数错误");
        if (!md5("service" + (banner ? "Raiders.getList" : "Consult.getList") + SECRET).equals(q.get("sign"))) return err(403, "签名错误");
        List<Object> list = new ArrayList<>();
        if (banner) {
            for (int n = 1; n <= 3; n++) list.add(m("thumb", BASE + "img/article_" + n + ".png", "url", BASE + "article/" + n));
        } else {
            int size = num(q.get("pagesize"), 8);
            long from = (num(q.get("page"), 1) - 1L) * size;
            for (int n = (int) Math.min(from, ARTICLES) + 1; n <= Math.min(from + size, ARTICLES); n++) {
                JsonObject a = article(n);
                list.add(m("title", title(n), "subtitle", f(a, "subtitle"), "time", f(a, "time"),
                        "thumb", BASE + "img/article_" + n + ".png", "url", BASE + "article/" + n));
            }
        }
        return ok(m("list", list));
    }

    private static Object newHome() {
        List<JsonObject> hot = PRODUCTS.stream().filter(p -> f(p, "is_hot").equals("1")).collect(Collectors.toList());
        JsonObject h = hot.get(0);
        return ok(m("banner", m("is_start", 1, "list", Arrays.asList(m("linkState", "0", "linkUrl", BASE + "article/1"),
                        m("linkState", "1", "linkUrl", f(hot.get(1), "id")), m("linkState", "1", "linkUrl", f(hot.get(2), "id")))),
                "prod_class", m("is_start", 1),
                "hotProduct", m("id", f(h, "id"), "title", f(h, "name"), "maxMoney", String.valueOf(upper(h)), "logo", logo(h)),
                "loanInfo", m("is_start", 1), "classList", m("is_start", 1)));
    }

    private static Object page(List<JsonObject> all, Map<String, String> q) {
        List<Object> list = new ArrayList<>();
        int from = (int) Math.min((num(q.get("page"), 1) - 1L) * PAGE, all.size());
        for (JsonObject p : all.subList(from, Math.min(from + PAGE, all.size()))) {
            list.add(m("id", f(p, "id"), "name", f(p, "name"), "logo", logo(p), "money_str", f(p, "money_str"),
                    "lending_time", f(p, "lending_time"), "rate", f(p, "rate")));
        }
        return ok(m("total", (all.size() + PAGE - 1) / PAGE, "list", list));
    }

    /** PRODINFO and CLICKAPPLY: same sign, method getProdInfo or clickApply. */
    private static Object product(Map<String, String> q, String method) {
        String s = "channel_id" + q.getOrDefault("channel_id", "") + "id" + q.getOrDefault("id", "") + "member_id" + q.getOrDefault("member_id", "")
                + "product_id" + q.getOrDefault("product_id", "") + "serviceProd." + method + SECRET;
        if (!md5(s).equals(q.get("sign"))) return err(403, "签名错误");
        if (method.equals("clickApply") && !MEMBERS.containsValue(q.getOrDefault("member_id", ""))) return err(401, "请先登录");
        JsonObject p = find(q.get("id"));
        if (p == null) return err(404, "产品不存在");
        if (method.equals("clickApply")) return ok(BASE + "apply/" + f(p, "id"));
        String tag = f(p, "tag");
        List<String> application = Arrays.asList("年满18周岁的中国大陆居民", "实名手机号使用满6个月",
                tag.equals("学生贷") ? "全日制在校大学生" : tag.equals("信用贷") ? "信用记录良好，无逾期" : "有稳定的收入来源");
        List<String> required = new ArrayList<>(Arrays.asList("身份证", "本人实名银行卡"));
        if (tag.equals("学生贷")) required.add("学生证或学信网信息");
        if (upper(p) >= 20000) required.add("近6个月银行流水");
        return ok(m("name", f(p, "name"), "logo", logo(p), "money_str", f(p, "money_str"), "rate", f(p, "rate"),
                "deadline", f(p, "deadline"), "repay_type", f(p, "repay_type").trim(), "application", application, "required", required));
    }

    private static synchronized Object login(String phone, String password) {
        if (phone.isEmpty() || password.isEmpty()) return err(400, "手机号或密码不能为空");
        return ok(MEMBERS.computeIfAbsent(phone, k -> String.valueOf(10001 + MEMBERS.size())));
    }

    /** GET img/*.png, apply/<id>, apk/<id>.apk, article/<n>; anything else 404. */
    private static void files(HttpExchange ex, String path) throws IOException {
        String[] s = path.split("/", 2);
        String name = s.length < 2 ? "" : s[1];
        JsonObject p = find(s[0].equals("apk") && name.endsWith(".apk") ? name.substring(0, name.length() - 4) : s[0].equals("apply") ? name : null);
        int n = num(name, 0);
        if (s[0].equals("img") && name.endsWith(".png")) {
            send(ex, 200, "image/png", png(path.hashCode() & 0xFFFFFF));
        } else if (s[0].equals("apply") && p != null) {
            html(ex, f(p, "name"), "<p>" + f(p, "money_str") + " · " + f(p, "rate") + "</p><a href=\"" + BASE + "apk/" + f(p, "id") + ".apk\">下载</a>");
        } else if (s[0].equals("apk") && p != null) {
            byte[] b = new byte[APK_SIZE];
            new Random(Long.parseLong(f(p, "id"))).nextBytes(b);
            Matcher r = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            int from = r.matches() ? Integer.parseInt(r.group(1)) : -1; // -1: no Range, the whole file
            if (from >= 0) ex.getResponseHeaders().set("Content-Range", from < b.length ? "bytes " + from + "-" + (b.length - 1) + "/" + b.length : "bytes */" + b.length);
            send(ex, from < 0 ? 200 : from < b.length ? 206 : 416, "application/vnd.android.package-archive", Arrays.copyOfRange(b, Math.max(0, Math.min(from, b.length)), b.length));
        } else if (s[0].equals("article") && n >= 1 && n <= ARTICLES) {
            html(ex, title(n), "<p>" + f(article(n), "subtitle") + " · " + f(article(n), "time") + "</p>");
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(UTF_8));
        }
    }

    private static void html(HttpExchange ex, String title, String body) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>").getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        // Large bodies (the .apk) go out at a network's pace, so a download shows progress and can be paused.
        for (int i = 0; i < body.length; i += 32768) {
            ex.getResponseBody().write(body, i, Math.min(32768, body.length - i));
            if (body.length > 32768) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** An 8x8 PNG of one RGB colour. */
    private static byte[] png(int rgb) throws IOException {
        byte[] raw = new byte[8 * 25];
        for (int i = 0; i < raw.length; i++) raw[i] = i % 25 == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((i % 25 - 1) % 3)));
        ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(UTF_8));
        crc.update(data);
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> q = new HashMap<>();
        for (String kv : ((query == null ? "" : query) + "&" + new String(ex.getRequestBody().readAllBytes(), UTF_8)).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return q;
    }

    private static List<JsonObject> list(String json) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("list")) list.add(e.getAsJsonObject());
        return list;
    }

    /** Articles 1-12 cycle through Json.jsons; the repeats carry their number in the title. */
    private static JsonObject article(int n) {
        return NEWS.get((n - 1) % NEWS.size());
    }

    private static String title(int n) {
        return f(article(n), "title") + (n > NEWS.size() ? "（第" + n + "篇）" : "");
    }

    private static JsonObject find(String id) {
        for (JsonObject p : PRODUCTS) if (f(p, "id").equals(id)) return p;
        return null;
    }

    /** A positive int, else def. */
    private static int num(String s, int def) {
        try {
            int n = Integer.parseInt(s);
            return n > 0 ? n : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String f(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static int upper(JsonObject p) {
        return Integer.parseInt(f(p, "money_str").replace("元", "").split("-")[1]);
    }

    private static String logo(JsonObject p) {
        return BASE + "img/logo_" + f(p, "id") + ".png";
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> ok(Object data) {
        return m("ret", 200, "msg", "ok", "data", data);
    }

    private static Map<String, Object> err(int ret, String msg) {
        return m("ret", ret, "msg", msg);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
