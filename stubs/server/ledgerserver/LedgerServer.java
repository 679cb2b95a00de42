/*
 * Stand-in for the app's server (Request.HOST), written for this project because the real one
 * can't be had. An in-memory HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that
 * serves the endpoints of network/request/Request.java under /api/ and answers in the app's
 * Response envelope {code, msg, data}: code 200 = success, 3000 = login expired (unknown "token"
 * header), other codes carry an error text in msg. It keeps what the app sends per user and per
 * book and gives it back. Sign-in is a plain stand-in: SMS codes are printed to System.out and
 * readable through smsCode(phone); a WeChat auth code is taken as the openid itself. Payment is a
 * billing stand-in: orders stay unpaid until a test calls markOrderPaid(orderId). Periodic tasks
 * are stored only, never executed. Uploaded files are served back under /api/files/.
 */
package ledgerserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class LedgerServer {

    private static final Gson GSON = new Gson();

    /** A book with its members (user id -> role 1..4), its collections by kind and its record logs. */
    private static class Book {
        JsonObject info;
        final Map<Long, Integer> roles = new LinkedHashMap<>();
        final Map<String, Map<Long, JsonObject>> items = new HashMap<>();
        final List<JsonObject> logs = new ArrayList<>();

        Map<Long, JsonObject> items(String kind) {
            return items.computeIfAbsent(kind, k -> new LinkedHashMap<>());
        }
    }

    /** An error answered inside the envelope (HTTP status stays 200, as the app expects). */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final Random random = new Random();
    private final Map<String, Long> counters = new HashMap<>();
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();      // verification id -> {phone, code, "1" once verified}
    private final Map<String, String> lastSms = new HashMap<>();    // phone -> last code sent
    private final Map<Long, Book> books = new LinkedHashMap<>();
    private final Map<String, long[]> invites = new HashMap<>();    // "B" code -> {book id, inviter id}
    private final Map<String, long[]> webLogins = new HashMap<>();  // "L" code -> {scanning user id, confirmed 0/1}
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JsonArray products = new JsonArray();

    private LedgerServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handle);
        products.add(json("id", 1, "created_at", 0, "updated_at", 0, "days", 30, "subject", "VIP一个月",
                "name", "VIP会员（月）", "description", "VIP会员一个月",
                "price", new BigDecimal("9.9"), "price_discount", new BigDecimal("9.9"), "is_checked", true));
        products.add(json("id", 2, "created_at", 0, "updated_at", 0, "days", 365, "subject", "VIP一年",
                "name", "VIP会员（年）", "description", "VIP会员一年",
                "price", new BigDecimal("68"), "price_discount", new BigDecimal("68"), "is_checked", false));
    }

    public static LedgerServer start(int port) throws IOException {
        LedgerServer server = new LedgerServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        LedgerServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Ledger server stand-in: " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL for the app's Retrofit, e.g. http://127.0.0.1:8080/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Billing stand-in: only a test marks an order paid; its user becomes VIP for the product's days. */
    public synchronized void markOrderPaid(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        touch(order).addProperty("payment_status", 1);
        order.addProperty("payment_id", "paid-" + orderId);
        JsonObject user = users.get(num(order, "user_id"));
        long from = Math.max(System.currentTimeMillis(), num(user, "vip_expiration"));
        long days = num(product(num(order, "product_id")), "days");
        touch(user).addProperty("vip_expiration", from + days * 24 * 3600 * 1000);
    }

    /** A web-login QR code ("L..."), as a web page would show it, for scanCode/confirmAuthorization. */
    public synchronized String webLoginCode() {
        String code = "L" + randomCode(10);
        webLogins.put(code, new long[]{0, 0});
        return code;
    }

    /** The user who scanned and confirmed this web-login code, or null while not confirmed. */
    public synchronized Long webLoginUser(String code) {
        long[] login = webLogins.get(code);
        return login != null && login[1] == 1 ? login[0] : null;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                raw.write(buf, 0, n);
            }
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                out = files.getOrDefault(path.substring("files/".length()), new byte[0]);
                type = "application/octet-stream";
            } else {
                JsonObject envelope;
                try {
                    envelope = json("code", 200, "msg", "ok", "data", route(ex, path, raw.toByteArray()));
                } catch (Fail f) {
                    envelope = json("code", f.code, "msg", f.getMessage());
                } catch (RuntimeException e) {
                    envelope = json("code", 400, "msg", "请求有误: " + e);
                }
                out = envelope.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(out.length == 0 ? 404 : 200, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(HttpExchange ex, String path, byte[] raw) {
        // Numeric segments become "#" and are collected in ids, so literal segments such as
        // "sort" and "exit" never match an id route.
        String[] segs = path.split("/");
        List<Long> ids = new ArrayList<>();
        StringBuilder sb = new StringBuilder(ex.getRequestMethod()).append(' ');
        for (int i = 0; i < segs.length; i++) {
            boolean number = segs[i].matches("\\d+");
            if (number) {
                ids.add(Long.parseLong(segs[i]));
            }
            sb.append(i > 0 ? "/" : "").append(number ? "#" : segs[i]);
        }
        String route = sb.toString();
        String kind = segs.length > 3 ? segs[3] : "";
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonElement body = raw.length == 0 || contentType.startsWith("multipart/") ? JsonNull.INSTANCE
                : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));

        // Sign-in routes need no token.
        switch (route) {
            case "GET account/common/verification/sms":
                return sendSms(query.get("recipient"));
            case "POST account/common/verification":
                return verify(obj(body));
            case "POST account/login/phone": {
                String phone = str(obj(body), "phone");
                consume(str(obj(body), "code"), phone);
                JsonObject user = find("phone", phone);
                return login(user != null ? user : newUser(phone, "", num(obj(body), "referrer")));
            }
            case "POST account/login/wx": {
                String openid = str(obj(body), "code");
                if (openid.isEmpty()) {
                    throw new Fail(400, "微信授权失败");
                }
                JsonObject user = find("wx_openid", openid);
                return login(user != null ? user : newUser("", openid, num(obj(body), "referrer")));
            }
            default:
        }

        String token = ex.getRequestHeaders().getFirst("token");
        Long meId = token == null ? null : tokens.get(token);
        if (meId == null) {
            throw new Fail(3000, "登录状态已失效");
        }
        long me = meId;
        JsonObject user = users.get(me);
        if (route.startsWith("GET vip/orders/")) {
            JsonObject order = orders.get(segs[2]);
            if (order == null || num(order, "user_id") != me) {
                throw new Fail(404, "订单不存在");
            }
            return order;
        }
        switch (route) {
            case "GET account/verification/sms": {
                String recipient = query.get("recipient");
                return sendSms(recipient == null || recipient.isEmpty() ? str(user, "phone") : recipient);
            }
            case "POST account/verification":
                return verify(obj(body));
            case "GET account/info":
                return userView(user);
            case "GET account/logout":
                tokens.remove(token);
                return true;
            case "POST account/delete":
                if (!str(user, "wx_openid").isEmpty() && !str(user, "wx_openid").equals(str(obj(body), "wx_code"))) {
                    throw new Fail(403, "微信验证失败");
                }
                if (!str(user, "phone").isEmpty()) {
                    consume(str(obj(body), "phone_code"), str(user, "phone"));
                }
                users.remove(me);
                tokens.values().removeIf(id -> id == me);
                books.values().removeIf(b -> b.roles.get(me) != null && b.roles.get(me) == 4);
                books.values().forEach(b -> b.roles.remove(me));
                return true;
            case "POST account/info/avatar_base64": {
                String avatar = str(obj(body), "avatar");
                String url = store(Base64.getMimeDecoder().decode(avatar.substring(avatar.indexOf(',') + 1)));
                touch(user).addProperty("avatar", url);
                return url;
            }
            case "POST account/info/nickname":
                touch(user).addProperty("nickname", str(obj(body), "nickname"));
                return str(user, "nickname");
            case "POST account/bind/phone":
                consume(str(obj(body), "code"), str(obj(body), "phone"));
                return bind(user, "phone", str(obj(body), "phone"));
            case "POST account/bind/wx":
                return bind(user, "wx_openid", str(obj(body), "code"));
            case "GET account/friends": {
                JsonArray friends = new JsonArray();
                for (JsonObject u : users.values()) {
                    if (num(u, "referrer") == me) {
                        friends.add(userView(u));
                    }
                }
                return json("total", friends.size(), "page", 1, "data", friends);
            }
            case "POST account/scan_code":
            case "POST account/confirm_authorization": {
                long[] login = webLogins.get(str(obj(body), "code"));
                boolean scan = route.endsWith("scan_code");
                if (login == null || login[1] == 1 || (!scan && login[0] != me)) {
                    throw new Fail(404, "二维码已失效");
                }
                login[scan ? 0 : 1] = scan ? me : 1;
                return true;
            }

            case "POST book/books": {
                Book b = new Book();
                long id = next("book");
                // Log ids count across all books, so a device that first sees this book can start
                // its pull after the last id given out before the book existed.
                b.info = json("id", id, "admin", me, "user_id", me, "created_at", now(),
                        "ct_record_max_id", counters.getOrDefault("record_log", 0L));
                setBook(b, obj(body));
                b.roles.put(me, 4);
                books.put(id, b);
                return id;
            }
            case "GET book/books": {
                List<JsonObject> list = new ArrayList<>();
                for (Book b : books.values()) {
                    if (b.roles.containsKey(me)) {
                        list.add(bookView(b));
                    }
                }
                return list;
            }
            case "PUT book/books/sort": {
                // Only the creator's own ranking is kept on the server, as the app's pull expects.
                JsonArray order = body.getAsJsonArray();
                for (int i = 0; i < order.size(); i++) {
                    Book b = books.get(order.get(i).getAsLong());
                    if (b != null && b.roles.get(me) != null && b.roles.get(me) == 4) {
                        b.info.addProperty("ranking", i);
                    }
                }
                return (long) order.size();
            }
            case "DELETE book/books/#":
                book(ids.get(0), me, 4);
                books.remove(ids.get(0));
                return ids.get(0);
            case "PUT book/books/#":
                setBook(book(ids.get(0), me, 3), obj(body));
                return ids.get(0);

            case "POST book/books/#/accounts":
            case "POST book/books/#/classifications":
            case "POST book/books/#/budgets":
            case "POST book/books/#/wishes":
            case "POST book/books/#/periodic_tasks":
                return newItem(book(ids.get(0), me, 2), kind, me, obj(body));
            case "PUT book/books/#/accounts/#":
            case "PUT book/books/#/classifications/#":
            case "PUT book/books/#/budgets/#":
            case "PUT book/books/#/wishes/#":
            case "PUT book/books/#/periodic_tasks/#":
                copy(obj(body), touch(item(book(ids.get(0), me, 2), kind, ids.get(1))));
                return ids.get(1);
            case "DELETE book/books/#/accounts/#":
            case "DELETE book/books/#/classifications/#":
            case "DELETE book/books/#/budgets/#":
            case "DELETE book/books/#/wishes/#":
            case "DELETE book/books/#/periodic_tasks/#": {
                Book b = book(ids.get(0), me, 2);
                item(b, kind, ids.get(1));
                b.items(kind).remove(ids.get(1));
                // A parent classification goes with its children, as the app deletes them locally.
                b.items(kind).values().removeIf(item -> num(item, "parent_id") == ids.get(1));
                return ids.get(1);
            }
            case "PUT book/books/#/accounts/sort":
            case "PUT book/books/#/classifications/sort":
            case "PUT book/books/#/budgets/sort": {
                Book b = book(ids.get(0), me, 2);
                JsonArray order = body.getAsJsonArray();
                for (int i = 0; i < order.size(); i++) {
                    JsonObject item = b.items(kind).get(order.get(i).getAsLong());
                    if (item != null) {
                        item.addProperty("ranking", i);
                    }
                }
                return (long) order.size();
            }
            case "GET book/books/#/accounts":
            case "GET book/books/#/classifications":
            case "GET book/books/#/budgets":
            case "GET book/books/#/wishes":
            case "GET book/books/#/periodic_tasks":
                return book(ids.get(0), me, 1).items(kind).values();
            case "DELETE book/books/#/budgets":
                book(ids.get(0), me, 2).items("budgets").clear();
                return true;
            case "POST book/books/#/classifications/push": {
                // Keys are the ids the app sent (its local ids); a parent_id naming one of them
                // is moved to the new id.
                Book b = book(ids.get(0), me, 2);
                Map<String, Long> newIds = new LinkedHashMap<>();
                for (JsonElement e : body.getAsJsonArray()) {
                    newIds.put(String.valueOf(num(e.getAsJsonObject(), "id")),
                            newItem(b, "classifications", me, e.getAsJsonObject()));
                }
                for (long id : newIds.values()) {
                    JsonObject item = b.items("classifications").get(id);
                    Long parent = newIds.get(String.valueOf(num(item, "parent_id")));
                    if (parent != null && num(item, "parent_id") != 0) {
                        item.addProperty("parent_id", parent);
                    }
                }
                return newIds;
            }

            case "GET book/books/#/users":
                return members(book(ids.get(0), me, 1));
            case "GET book/books/#/users/invite": {
                book(ids.get(0), me, 3);
                String code = "B" + randomCode(8);
                invites.put(code, new long[]{ids.get(0), me});
                // The QR code holds the invite link that the app's scanner accepts.
                return json("qrcode", "data:image/png;base64," + picture("https://www.app-host.example/code.html?code=" + code), "code", code);
            }
            case "POST book/books/users/invite_info": {
                long[] invite = invite(str(obj(body), "code"));
                Book b = books.get(invite[0]);
                return json("book", bookView(b),
                        "user", b.roles.containsKey(invite[1]) ? member(b, invite[1]) : userView(users.get(invite[1])));
            }
            case "POST book/books/users/accept": {
                long[] invite = invite(str(obj(body), "code"));
                books.get(invite[0]).roles.putIfAbsent(me, 2);
                return invite[0];
            }
            case "PUT book/books/#/users": {
                Book b = book(ids.get(0), me, 4);
                long member = num(obj(body), "member_id");
                int role = (int) num(obj(body), "role");
                if (!b.roles.containsKey(member) || b.roles.get(member) == 4 || role < 1 || role > 3) {
                    throw new Fail(400, "无法修改该成员");
                }
                b.roles.put(member, role);
                return member;
            }
            case "DELETE book/books/#/users/exit":
                if (book(ids.get(0), me, 1).roles.get(me) == 4) {
                    throw new Fail(400, "创建者不能退出账本");
                }
                books.get(ids.get(0)).roles.remove(me);
                return ids.get(0);
            case "DELETE book/books/#/users/#": {
                Book b = book(ids.get(0), me, 4);
                Integer role = b.roles.get(ids.get(1));
                if (role == null || role == 4) {
                    throw new Fail(400, "无法移除该成员");
                }
                b.roles.remove(ids.get(1));
                return ids.get(1);
            }

            case "POST book/books/#/records/push": {
                // Each change becomes a log with the next id; user_id stays the record's creator.
                Book b = book(ids.get(0), me, 2);
                JsonArray list = body.getAsJsonArray();
                for (JsonElement e : list) {
                    JsonObject log = json("id", next("record_log"));
                    copy(e.getAsJsonObject(), log);
                    log.addProperty("book_id", ids.get(0));
                    log.addProperty("user_id", creator(b, str(log, "uuid"), me));
                    log.addProperty("update_user_id", num(log, "update_user_id") != 0 ? num(log, "update_user_id") : me);
                    log.addProperty("sync_at", now());
                    b.logs.add(log);
                }
                return list.size();
            }
            case "GET book/books/#/records/pull": {
                Book b = book(ids.get(0), me, 1);
                long lastId = query.containsKey("last_id") ? Long.parseLong(query.get("last_id")) : 0;
                int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 100;
                JsonArray data = new JsonArray();
                boolean hasNext = false;
                for (JsonObject log : b.logs) {
                    if (num(log, "id") > lastId && !(hasNext = data.size() >= limit)) {
                        data.add(log);
                    }
                }
                return json("has_next", hasNext, "data", data);
            }
            case "GET book/books/#/records/last_id": {
                List<JsonObject> logs = book(ids.get(0), me, 1).logs;
                return logs.isEmpty() ? 0L : num(logs.get(logs.size() - 1), "id");
            }
            case "POST book/books/#/background": {
                Book b = book(ids.get(0), me, 3);
                String url = store(filePart(contentType, raw));
                touch(b.info).addProperty("background_image", url);
                return url;
            }
            case "POST book/images/upload":
                return store(filePart(contentType, raw));

            case "GET vip/products":
                return products;
            case "POST vip/orders/wx": {
                JsonObject order = newOrder(me, "wx", num(obj(body), "product_id"));
                return json("pay_param", json("appid", "standin-appid", "partnerid", "standin-partner",
                        "prepayid", str(order, "order_id"), "package", "Sign=WXPay", "noncestr", randomCode(16),
                        "timestamp", String.valueOf(now()), "sign", "standin-unsigned"), "order_id", order.get("order_id"));
            }
            case "POST vip/orders/alipay": {
                JsonObject order = newOrder(me, "alipay", num(obj(body), "product_id"));
                return json("order_id", order.get("order_id"), "pay_param", "out_trade_no=" + str(order, "order_id")
                        + "&total_amount=" + str(order, "amount") + "&standin=unsigned");
            }
            case "GET vip/activity/giftcard":
            case "POST vip/activity/giftcard":
                return false;
            default:
                throw new Fail(404, "接口不存在: " + route);
        }
    }

    // ---- users and sign-in ----

    private String sendSms(String phone) {
        if (phone == null || phone.isEmpty()) {
            throw new Fail(400, "手机号不能为空");
        }
        String id = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(id, new String[]{phone, code, "0"});
        lastSms.put(phone, code);
        System.out.println("[ledger server] SMS code for " + phone + ": " + code);
        return id;
    }

    private boolean verify(JsonObject req) {
        String[] s = sms.get(str(req, "id"));
        boolean ok = s != null && s[1].equals(str(req, "value"));
        if (ok) {
            s[2] = "1";
        }
        return ok;
    }

    /** Uses up a verified verification id for this phone. */
    private void consume(String id, String phone) {
        String[] s = sms.get(id);
        if (s == null || !s[0].equals(phone) || !s[2].equals("1")) {
            throw new Fail(400, "验证码无效");
        }
        sms.remove(id);
    }

    private JsonObject newUser(String phone, String openid, long referrer) {
        long id = next("user");
        JsonObject u = json("id", id, "created_at", now(), "updated_at", now(), "nickname", "", "phone", phone,
                "vip_expiration", 0, "avatar", "", "wx_openid", openid, "referrer", users.containsKey(referrer) ? referrer : 0);
        users.put(id, u);
        return u;
    }

    private JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, num(user, "id"));
        return json("token", token, "user", userView(user));
    }

    private boolean bind(JsonObject user, String field, String value) {
        JsonObject other = find(field, value);
        if (value.isEmpty() || (other != null && other != user)) {
            throw new Fail(400, "已被其他账号绑定");
        }
        touch(user).addProperty(field, value);
        return true;
    }

    private JsonObject find(String field, String value) {
        for (JsonObject u : users.values()) {
            if (!value.isEmpty() && str(u, field).equals(value)) {
                return u;
            }
        }
        return null;
    }

    /** ResUserInfo: is_vip holds while vip_expiration (ms) is ahead. */
    private JsonObject userView(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.addProperty("is_vip", num(user, "vip_expiration") > System.currentTimeMillis());
        return v;
    }

    // ---- books ----

    private Book book(long id, long me, int minRole) {
        Book b = books.get(id);
        if (b == null) {
            throw new Fail(404, "账本不存在");
        }
        if (b.roles.get(me) == null || b.roles.get(me) < minRole) {
            throw new Fail(403, "没有该账本的权限");
        }
        return b;
    }

    /** The app compares name, remark and background_image with equals, so none may be null. */
    private void setBook(Book b, JsonObject req) {
        copy(req, touch(b.info));
        for (String k : new String[]{"name", "remark", "background_image"}) {
            b.info.addProperty(k, str(b.info, k));
        }
    }

    private JsonObject bookView(Book b) {
        JsonObject v = b.info.deepCopy();
        v.add("users", GSON.toJsonTree(members(b)));
        return v;
    }

    private List<JsonObject> members(Book b) {
        List<JsonObject> list = new ArrayList<>();
        for (long id : b.roles.keySet()) {
            list.add(member(b, id));
        }
        return list;
    }

    private JsonObject member(Book b, long userId) {
        JsonObject v = userView(users.get(userId));
        v.addProperty("role", b.roles.get(userId));
        return v;
    }

    private long[] invite(String code) {
        long[] invite = invites.get(code);
        if (invite == null || !books.containsKey(invite[0])) {
            throw new Fail(404, "邀请码无效");
        }
        return invite;
    }

    private long newItem(Book b, String kind, long me, JsonObject req) {
        long id = next(kind);
        JsonObject item = json("id", id, "book_id", num(b.info, "id"), "user_id", me, "created_at", now(), "updated_at", now());
        copy(req, item);
        b.items(kind).put(id, item);
        return id;
    }

    private JsonObject item(Book b, String kind, long id) {
        JsonObject item = b.items(kind).get(id);
        if (item == null) {
            throw new Fail(404, "数据不存在");
        }
        return item;
    }

    private long creator(Book b, String uuid, long me) {
        for (JsonObject log : b.logs) {
            if (str(log, "uuid").equals(uuid)) {
                return num(log, "user_id");
            }
        }
        return me;
    }

    // ---- payment stand-in ----

    private JsonObject product(long id) {
        for (JsonElement p : products) {
            if (num(p.getAsJsonObject(), "id") == id) {
                return p.getAsJsonObject();
            }
        }
        throw new Fail(404, "商品不存在");
    }

    private JsonObject newOrder(long me, String channel, long productId) {
        String id = "HAB" + (100000 + next("order"));
        JsonObject order = json("order_id", id, "payment_id", "", "payment_channel", channel, "product_id", productId,
                "amount", product(productId).get("price_discount"), "payment_status", 0, "user_id", me,
                "ip", "127.0.0.1", "created_at", now(), "updated_at", now());
        orders.put(id, order);
        return order;
    }

    // ---- files ----

    private String store(byte[] bytes) {
        String name = "f" + next("file");
        files.put(name, bytes);
        return baseUrl() + "files/" + name;
    }

    /** The bytes of the first multipart/form-data part that is not the "uuid" field. */
    private static byte[] filePart(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        for (int at = s.indexOf(boundary), end; at >= 0 && (end = s.indexOf("\r\n" + boundary, at + 1)) >= 0; at = end + 2) {
            String part = s.substring(at + boundary.length(), end);
            int sep = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(sep < 0 ? "" : part.substring(0, sep));
            if (m.find() && !m.group(1).equals("uuid")) {
                return part.substring(sep + 4).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        throw new Fail(400, "缺少文件");
    }

    /** A small PNG drawn from the code (a stand-in picture, not a scannable QR code). */
    private static String picture(String code) {
        BufferedImage img = new BufferedImage(21, 21, BufferedImage.TYPE_INT_RGB);
        Random bits = new Random(code.hashCode());
        for (int i = 0; i < 21 * 21; i++) {
            img.setRGB(i % 21, i / 21, bits.nextBoolean() ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---- helpers ----

    private long next(String kind) {
        long id = counters.getOrDefault(kind, 0L) + 1;
        counters.put(kind, id);
        return id;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static JsonObject touch(JsonObject o) {
        o.addProperty("updated_at", now());
        return o;
    }

    /** Builds a JSON object from key, value pairs. */
    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** Copies the sent fields, except the id, which the server owns. */
    private static void copy(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getKey().equals("id")) {
                to.add(e.getKey(), e.getValue());
            }
        }
    }

    private static JsonObject obj(JsonElement body) {
        if (!body.isJsonObject()) {
            throw new Fail(400, "请求内容有误");
        }
        return body.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private String randomCode(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        }
        return sb.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return query;
    }
}
