/*
 * Stand-in for the shop's HTTP server, which cannot be reached here: the API hosts 203.0.113.10:8080 and
 * 203.0.113.1:8080 (servlet contexts shop_pc/, mall_pc/, milelio_pc/, app_pc/, app/), the PHP login of
 * www.shop.example (http and https), the parcel tracking of www.express.example (kd.php) and the image
 * hosts. The app reaches it through the system property shop.server (HttpManager's interceptor) and,
 * for images loaded outside that client, through http.proxyHost/http.proxyPort. It keeps users,
 * sessions, carts, addresses, orders, refunds, reviews, questions and collections in memory while it
 * runs; the goods catalogue comes from catalog.json beside this class. JSON shapes follow the app's
 * callbacks. Payment stays with the billing stand-in: orders paid online stay unpaid until setPaid.
 * Run: java -cp <gson.jar>:stubs/server/resources stubs/server/java/shopserver/ShopServer.java PORT
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class ShopServer {

    static final int PAGE = 10;
    static final Pattern ACTION = Pattern.compile("/(shop_pc|mall_pc|milelio_pc|app_pc|app)/(\\w+)\\.action");
    static final Pattern PHONE = Pattern.compile("1\\d{10}");
    static final String WWW = "http://www.shop.example/";
    static final Pattern FILE = Pattern.compile(".*\\.(png|jpg|jpeg|gif|apk)");

    final Gson gson = new Gson();
    final HttpServer http;
    final JsonObject cat;
    final Random random = new Random();
    int seq = 1;

    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Row> cart = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<int[]> collects = new ArrayList<>();          // {rec_id, user_id, goods_id}
    final List<Comment> reviews = new ArrayList<>();
    final List<Comment> questions = new ArrayList<>();
    final Set<String> votes = new HashSet<>();               // "user:comment"
    final Set<String> praises = new HashSet<>();             // "user:goods"
    final Map<String, Integer> smsSent = new HashMap<>();    // "phone day" -> codes sent
    final Map<String, String> smsCodes = new HashMap<>();    // phone -> last code
    final List<Map<String, Object>> wants = new ArrayList<>();
    final List<Map<String, Object>> refunds = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();       // "images/..." -> uploaded bytes

    static final class Session { String phone, code, verified; Integer user; }

    static final class User {
        int user_id, pay_points;
        String token, user_name, mobile_phone, image = "images/head/default.png", h_coin = "0", birthday = "1990/01/01";
        boolean sex = true;
        transient String password, invite, signDay = "";
        transient int defaultAddress;
        transient Map<String, String> village;
    }

    static final class Address {
        String consignee, mobile, province, city, district, address;
        int address_id;
        transient int user;
    }

    /** Cart row and order line (the app's Goods). */
    static final class Row {
        int rec_id, goods_id, goods_number, seller_id, shipping_id, start;
        String goods_name, goods_img, goods_sn, returnstatus = "0", deliverystatus = "0", receivingstate = "0", paystatus = "0", code = "";
        double goods_price;
        boolean isChoose = true, is_shipping;
        transient int user;
        transient String attrs, refund;
        transient boolean reviewed;
    }

    static final class Order {
        int order_id, pay_status, shipping_status;
        String order_sn, shipping_name = "", invoice_no = "", pay_name, consignee, mobile, province, city, district, address;
        double order_amount, shipping_fee;
        long add_time;
        List<Row> goodslist = new ArrayList<>();
        transient int user;
        transient boolean reminded;
        transient List<Map<String, Object>> trace = new ArrayList<>();
    }

    /** Review (ecsCommentFroms) and buyer question (ecsComments). */
    static final class Comment {
        int comment_id, id_value, user_id, comment_rank, comment_type, status, well, bad, describes, delivery, service, parent_id;
        long add_time, action_time;
        String user_name, image, content, eval_img = "", province = "", city = "", address = "", email = "", ip_address = "", action_ip = "";
    }

    static final class Req {
        String path, host;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject json;
        Session s;
        String id;

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            try {
                return (int) Double.parseDouble(get(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    ShopServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(ShopServer.class.getResourceAsStream("catalog.json"), StandardCharsets.UTF_8)) {
            cat = JsonParser.parseReader(in).getAsJsonObject();
        }
        // otherwise the JDK server answers each request after a delayed ACK (~40 ms)
        System.setProperty("sun.net.httpserver.nodelay", "true");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port (see port()). */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop server on " + s.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the system property shop.server. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued to this phone (the stand-in of the text message), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The seller ships an order that was paid or placed cash on delivery; false when it cannot. */
    public synchronized boolean ship(int orderId) {
        Order o = order(orderId);
        if (o == null || o.pay_status == 4 || o.shipping_status != 0) return false;
        JsonObject ex = cat.getAsJsonObject("express");
        o.shipping_status = 1;
        o.shipping_name = ex.get("code").getAsString();
        o.invoice_no = ex.get("prefix").getAsString() + (1000000000L + o.order_id * 7919L);
        o.trace.add(m("context", "卖家已发货，快件已揽收", "time", time(System.currentTimeMillis())));
        codes(o);
        return true;
    }

    /** Marks an unpaid order paid; only the billing stand-in or a test calls this. */
    public synchronized boolean setPaid(int orderId) {
        Order o = order(orderId);
        if (o == null || o.pay_status != 4) return false;
        o.pay_status = 2;
        codes(o);
        return true;
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        try {
            Req q = read(ex);
            Object r;
            synchronized (this) {
                r = route(q);
            }
            if (r instanceof byte[]) {
                out = (byte[]) r;
                type = q.path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
            } else {
                if (r == null) {
                    status = 404;
                    r = m("retcode", "-1", "code", "-1", "msg", "unknown path " + q.path);
                }
                out = gson.toJson(r).getBytes(StandardCharsets.UTF_8);
            }
            // The cookie names the host the app asked for, so the app's cookie handler finds it under that URL.
            String domain = q.host.matches("[\\w.-]+\\.[\\w-]+") ? "; Domain=" + q.host : "";
            if (q.id != null) ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + q.id + "; Path=/" + domain);
        } catch (Exception e) {
            status = 500;
            out = gson.toJson(m("retcode", "-1", "code", "-1", "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    Req read(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.path = ex.getRequestURI().getPath().trim();
        String host = ex.getRequestHeaders().getFirst("Host");
        q.host = host == null ? "" : host.replaceAll(":\\d+$", "");
        form(q.p, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            form(q.p, new String(body, StandardCharsets.UTF_8));
        } else if (ct.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            q.json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } else if (ct.startsWith("multipart/")) {
            multipart(q, body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (FILE.matcher(q.path).matches()) return q;
        synchronized (this) {
            for (String c : cookies == null ? List.<String>of() : cookies) {
                Matcher m = Pattern.compile("JSESSIONID=(\\w+)").matcher(c);
                while (q.s == null && m.find()) {
                    q.s = sessions.get(m.group(1));
                    q.id = m.group(1);
                }
            }
            if (q.s == null) {
                q.id = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Integer.toHexString(seq++);
                sessions.put(q.id, q.s = new Session());
            }
        }
        return q;
    }

    static void form(Map<String, String> p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void multipart(Req q, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) q.files.put(name.group(1), bytes);
            else q.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    Object route(Req q) throws IOException {
        String path = q.path;
        // Any .apk path gets this short text body, which handle sends with the Android package
        // content type, so a download here is not an installable package as the real server's
        // would be.
        if (path.endsWith(".apk")) return ("stand-in package " + cat.getAsJsonObject("version")).getBytes(StandardCharsets.UTF_8);
        if (FILE.matcher(path).matches()) return image(path);
        if (path.equals("/kd.php")) return track(q);
        if (path.equals("/app/login_app.php")) return login(q);
        Matcher a = ACTION.matcher(path);
        if (!a.matches()) return null;
        switch (a.group(2)) {
            // home, categories, search
            case "logo_queryAllLogo": return home(q);
            case "logo_checkCategoryById": return subCategories(q);
            case "logo_queryAllClassify": return classify();
            case "queryGoods_queryByScene": return scenario(q);
            case "ecsWant_savaWantGoods": return want(q);
            case "logo_checkByGoodName": return suggest(q);
            case "logo_checkGoogsByNname": return search(q, "kw", "saving");
            case "logo_checkGoogsByhighprice": return search(q, "kw", "highprice");
            case "logo_checkGoogsBypriority": return search(q, "kw", "priority");
            case "logo_checkGoogsByluxury": return search(q, "kw", "luxury");
            case "queryGoods_queryByGoodsSceneBysaving": return search(q, "sc", "saving");
            case "queryGoods_checkGoogsByhighprice": return search(q, "sc", "highprice");
            case "queryGoods_queryByGoodsSceneBypriority": return search(q, "sc", "priority");
            case "queryGoods_queryByGoodsSceneByluxury": return search(q, "sc", "luxury");
            case "logo_checkThreeClass": return search(q, "cat", "saving");
            case "logo_checkThreeClassByhighprice": return search(q, "cat", "highprice");
            case "logo_checkThreeClassBypriority": return search(q, "cat", "priority");
            case "logo_checkThreeClassByluxury": return search(q, "cat", "luxury");
            // goods detail
            case "queryGoods_queryById": return detail(q);
            case "getOrderNumber_queryGoods": return addToCart(q);
            case "queryGoods_queryByCount": return users.containsKey(q.i("user_id")) ? ok("num", cartCount(q.i("user_id")) + "") : code("1");
            case "queryGoods_checkCollectGoods": return collect(q);
            case "queryGoods_delCollectGoods": return code(collects.removeIf(c -> c[1] == q.i("user_id") && c[2] == q.i("goods_id")) ? "0" : "1");
            case "queryGoods_savaZambia": return praise(q);
            case "queryGoods_checkDelivery": return checkDelivery(q);
            case "queryGoods_shopSee": return supplierGoods(q);
            case "queryGoods_queryAcquaintance": return reviews(q);
            case "queryGoods_commentGood": return vote(q, true);
            case "queryGoods_commentPoor": return vote(q, false);
            case "queryGoods_queryAllByService": return goodsServices(q);
            case "queryGoods_savaComment": return q.p.containsKey("rec_id") ? review(q) : ask(q);
            case "queryGoods_queryAllPconsultation": return questions(q);
            case "queryGoods_queryAllService": return stores(q, s -> true, q.i("page"));
            // cart and checkout
            case "getOrderNumber_queryOrderNumber": return cart(q);
            case "getOrderNumber_setReductionNum": return quantity(q, -1);
            case "getOrderNumber_setNum": return quantity(q, 1);
            case "getOrderNumber_delShopping": return code(cart.removeIf(r -> r.rec_id == q.i("rec_id")) ? "0" : "1");
            case "getOrderNumber_setStart": return select(q);
            case "getOrderNumber_setAllStart":
                cart.stream().filter(r -> r.user == q.i("user_id")).forEach(r -> r.isChoose = "0".equals(q.get("start")));
                return code("0");
            case "settlement_getAccounts": return accounts(q);
            case "settlement_accounts": return placeOrder(q, false);
            case "settlement_getDelivery": return placeOrder(q, true);
            // addresses
            case "address_checkUsersAddress": return ok("list", addressesOf(q.i("user_id")));
            case "address_updateUserAdd": return setDefault(q);
            case "address_updateDistribution": return editAddress(q, address(q.i("address_id"), q.i("user_id")));
            case "address_addDistribution": return users.containsKey(q.i("user_id")) ? editAddress(q, new Address()) : code("1");
            case "address_delUserAddress": return deleteAddress(q);
            // orders
            case "orderInfo_queryByOrderInfo": return orders(q, o -> true);
            case "orderInfo_queryAllByPay": return orders(q, o -> o.pay_status == 4);
            case "orderInfo_queryAllGoodsByStockup": return orders(q, o -> o.pay_status != 4 && o.shipping_status == 0);
            case "orderInfo_queryAllByShopping": return orders(q, o -> o.shipping_status == 1);
            case "orderInfo_queryAllByShoppingStart": return orders(q, o -> o.goodslist.stream().anyMatch(r -> r.start == 1));
            case "orderInfo_queryByOrderDetails": return orderDetail(q);
            case "orderInfo_remindDelivery": return remind(q);
            case "orderInfo_goodsReceipt": return receipt(q);
            case "orderInfo_setCancelOrder": return code(orders.removeIf(o -> o.order_id == q.i("order_id") && o.pay_status == 4) ? "0" : "1");
            case "orderInfo_queryAllRefund":
                List<Object> reasons = new ArrayList<>();
                cat.getAsJsonArray("refund_reasons").forEach(r -> reasons.add(m("refund_contentName", r.getAsString())));
                return ok("contents", reasons);
            case "orderInfo_returnGoods": return refund(q);
            // me
            case "login_signOutAction":
                if (q.s.user == null) return code("1");
                q.s.user = null;
                return code("0");
            case "login_addSup": return users.containsKey(q.i("user_id")) ? ok("lianjie", users.get(q.i("user_id")).invite) : code("1");
            case "sign_eqsSign": return users.containsKey(q.i("user_id")) ? code(today().equals(users.get(q.i("user_id")).signDay) ? "2" : "1") : code("3");
            case "sign_sign": return sign(q);
            case "queryGoods_queryColltionCount":
                return ok("code", collectsOf(q.i("user_id"), false).size() + "", "collectionCount", collectsOf(q.i("user_id"), true).size() + "");
            case "queryGoods_queryCollectByGoods": return collection(q, false);
            case "queryGoods_queryCollectByGoodsOut": return collection(q, true);
            case "collect_delGoodCollectAll": return deleteCollects(q);
            case "upd_setImage": return avatar(q);
            case "upd_setUser": return profile(q);
            // register and password
            case "login_register": return sendCode(q, true);
            case "login_sendPhone": return sendCode(q, false);
            case "login_excuteBind": return verifyCode(q);
            case "login_getRegister": return register(q);
            case "login_setPassword": return setPassword(q);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> code(String c) {
        return m("retcode", c);
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = code("0");
        m.putAll(m(kv));
        return m;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static <T> List<T> page(List<T> l, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + PAGE)));
    }

    static String s(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    static double d(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsDouble() : 0;
    }

    static int n(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    List<JsonObject> list(String k) {
        List<JsonObject> l = new ArrayList<>();
        cat.getAsJsonArray(k).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    JsonObject goods(int id) {
        return list("goods").stream().filter(g -> n(g, "goods_id") == id).findFirst().orElse(null);
    }

    List<JsonObject> onSale() {
        return list("goods").stream().filter(g -> g.get("on_sale").getAsBoolean()).collect(Collectors.toList());
    }

    JsonObject supplier(JsonObject g) {
        return list("suppliers").stream().filter(s -> n(s, "suppliers_id") == n(g, "suppliers_id")).findFirst().orElse(new JsonObject());
    }

    boolean deliverable(JsonObject g, String province) {
        for (JsonElement e : g.getAsJsonArray("exclude"))
            if (!province.isEmpty() && (province.startsWith(e.getAsString()) || e.getAsString().startsWith(province))) return false;
        return true;
    }

    int praiseCount(int goodsId) {
        return (int) praises.stream().filter(p -> p.endsWith(":" + goodsId)).count();
    }

    Map<String, Object> brief(JsonObject g, boolean fullUrl) {
        return m("goods_id", n(g, "goods_id"), "goods_name", s(g, "goods_name"), "shop_price", d(g, "shop_price"),
                "original_img", (fullUrl ? WWW : "") + s(g, "original_img"), "goods_img", s(g, "original_img"),
                "goods_brief", s(g, "goods_brief"), "number", n(g, "number"));
    }

    JsonObject userJson(User u) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        Address a = address(u.defaultAddress, u.user_id);
        if (a != null) o.add("address", gson.toJsonTree(a));
        return o;
    }

    Address address(int id, int user) {
        return addresses.stream().filter(a -> a.address_id == id && a.user == user).findFirst().orElse(null);
    }

    List<Address> addressesOf(int user) {
        List<Address> l = addresses.stream().filter(a -> a.user == user).collect(Collectors.toList());
        User u = users.get(user);
        l.sort(Comparator.comparing(a -> u == null || a.address_id != u.defaultAddress));
        return l;
    }

    int cartCount(int user) {
        return cart.stream().filter(r -> r.user == user).mapToInt(r -> r.goods_number).sum();
    }

    Order order(int id) {
        return orders.stream().filter(o -> o.order_id == id).findFirst().orElse(null);
    }

    /** The per-goods state the order screens show (Goods.code, start and the status strings). */
    static void codes(Order o) {
        for (Row r : o.goodslist) {
            r.code = r.refund != null ? r.refund : o.pay_status == 4 ? "" : o.shipping_status == 0 ? "003" : "004";
            r.start = o.shipping_status == 2 && !r.reviewed ? 1 : 0;
            r.paystatus = o.pay_status + "";
            r.deliverystatus = o.shipping_status + "";
            r.receivingstate = o.shipping_status == 2 ? "1" : "0";
            r.returnstatus = r.refund != null ? "1" : "0";
        }
    }

    byte[] image(String path) throws IOException {
        String key = path.contains("images/") ? path.substring(path.indexOf("images/")) : path;
        byte[] b = files.get(key);
        if (b != null) return b;
        // A path with no uploaded bytes gets a 16 by 16 PNG in one colour whose hue comes from the
        // key's hash, so the same path always looks the same; the image hosts serve the real
        // product pictures instead, and handle labels every such body image/png whatever the
        // extension.
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    String upload(String dir, byte[] bytes) {
        String key = "images/" + dir + "/" + (seq++) + ".png";
        files.put(key, bytes);
        return key;
    }

    // ---------------------------------------------------------------- home, categories, search

    Object home(Req q) {
        int p = Math.max(q.i("page"), 1);
        List<Object> goods = page(onSale(), p).stream().map(g -> m("goods_id", n(g, "goods_id"), "goods_name", s(g, "goods_name"),
                "shop_price", d(g, "shop_price"), "original_img", s(g, "original_img"))).collect(Collectors.toList());
        Map<String, Object> r = ok("code", goods.isEmpty() ? "1" : "0", "sum", (double) onSale().size(), "goods", goods);
        if (p == 1) {
            r.put("version", "0");
            r.put("ecsVersion", cat.get("version"));
            r.put("ecsAds", cat.get("ads"));
            r.put("ecsCategories", list("categories").stream().filter(c -> n(c, "parent_id") == 0).collect(Collectors.toList()));
            r.put("ecsSubjectScenes", cat.get("subjects"));
            r.put("ecsScenarios", cat.get("scenarios"));
        }
        return r;
    }

    List<Object> children(int parent) {
        return list("categories").stream().filter(c -> n(c, "parent_id") == parent)
                .map(c -> m("cat_id", n(c, "cat_id"), "cat_name", s(c, "cat_name"), "cat_img", s(c, "cat_img"))).collect(Collectors.toList());
    }

    Object subCategories(Req q) {
        List<Object> l = children(q.i("cat_id"));
        return l.isEmpty() ? code("1") : ok("categories", l);
    }

    Object classify() {
        return ok("list", list("categories").stream().filter(c -> n(c, "parent_id") == 0)
                .map(c -> m("name", s(c, "cat_name"), "list", children(n(c, "cat_id")))).collect(Collectors.toList()));
    }

    Object scenario(Req q) {
        List<Object> scenes = new ArrayList<>();
        for (JsonObject sc : list("scenes")) {
            if (n(sc, "scenario_id") != q.i("scenario_id")) continue;
            List<Object> goods = onSale().stream().filter(g -> n(g, "sc_cat_id") == n(sc, "sc_cat_id"))
                    .map(g -> brief(g, false)).collect(Collectors.toList());
            scenes.add(m("sc_cat_id", n(sc, "sc_cat_id"), "sc_cat_name", s(sc, "sc_cat_name"), "ecsScenarioGoods", goods.isEmpty() ? null : goods));
        }
        return scenes.isEmpty() ? code("1") : ok("goodsScenes", scenes);
    }

    Object want(Req q) {
        if (q.get("content").isEmpty()) return code("1");
        wants.add(m("user_id", q.i("user_id"), "content", q.get("content"), "time", System.currentTimeMillis()));
        return code("0");
    }

    Object suggest(Req q) {
        String k = q.get("goods_name").toLowerCase();
        return ok("ecsGoods", onSale().stream().filter(g -> !k.isEmpty() && s(g, "goods_name").toLowerCase().contains(k)).limit(PAGE)
                .map(g -> m("goods_name", s(g, "goods_name"))).collect(Collectors.toList()));
    }

    /** Search by name ("kw", paged), by scene category ("sc", paged) or by category ("cat", all), in one of four orders. */
    Object search(Req q, String mode, String order) {
        String k = q.get("goods_name").toLowerCase();
        int catId = q.i("cat_id"), scene = q.i("sc_cat_id");
        Predicate<JsonObject> f = mode.equals("kw") ? g -> !k.isEmpty() && s(g, "goods_name").toLowerCase().contains(k)
                : mode.equals("sc") ? g -> n(g, "sc_cat_id") == scene
                : g -> n(g, "cat_id") == catId || n(goodsCategory(g), "parent_id") == catId;
        Comparator<JsonObject> c = order.equals("saving") ? Comparator.comparingDouble(g -> d(g, "shop_price"))
                : order.equals("highprice") ? Comparator.comparingDouble(g -> -d(g, "shop_price"))
                : order.equals("priority") ? Comparator.comparingInt(g -> -n(g, "number"))
                : Comparator.comparingInt(g -> -n(g, "click_count"));
        List<JsonObject> all = onSale().stream().filter(f).sorted(c).collect(Collectors.toList());
        List<Object> l = (mode.equals("cat") ? all : page(all, q.i("page"))).stream().map(g -> brief(g, mode.equals("kw"))).collect(Collectors.toList());
        return m("retcode", l.isEmpty() ? "1" : "0", "sum", (double) all.size(), mode.equals("kw") ? "ecsGoods" : "threeClassifications", l);
    }

    JsonObject goodsCategory(JsonObject g) {
        return list("categories").stream().filter(c -> n(c, "cat_id") == n(g, "cat_id")).findFirst().orElse(new JsonObject());
    }

    // ---------------------------------------------------------------- goods detail

    Object detail(Req q) {
        JsonObject g = goods(q.i("goods_id"));
        if (g == null) return code("1");
        g.addProperty("click_count", n(g, "click_count") + 1);
        User u = users.get(q.i("user_id"));
        int id = n(g, "goods_id");
        List<Object> imgs = new ArrayList<>();
        for (int i = 0; i < 3; i++) imgs.add(m("img_url", s(g, "original_img").replace(".png", i == 0 ? ".png" : "_" + i + ".png")));
        String province = !q.get("province").isEmpty() ? q.get("province") : u != null && u.village != null ? u.village.get("province") : "";
        JsonObject sup = supplier(g);
        List<JsonObject> supGoods = list("goods").stream().filter(x -> n(x, "suppliers_id") == n(g, "suppliers_id")).collect(Collectors.toList());
        Map<String, Object> r = ok("goodsImgs", List.of(m("goodsImgForms", imgs, "shop_price", d(g, "shop_price"), "goods_name", s(g, "goods_name"))),
                "ecsZamb", u != null && praises.contains(u.user_id + ":" + id) ? "0" : "1",
                "location", u != null && u.village != null ? "0" : "1",
                "ecsVillage", u == null ? null : u.village,
                "housekeeper", list("stores").stream().anyMatch(st -> st.getAsJsonArray("goods").contains(g.get("goods_id"))) ? "0" : "1",
                "isn", deliverable(g, province) ? "0" : "1",
                "collection", u != null && collects.stream().anyMatch(c -> c[1] == u.user_id && c[2] == id) ? "0" : "1",
                "num", (u == null ? 0 : cartCount(u.user_id)) + "",
                "youfei", s(g, "youfei"),
                "goodsSpecifications", List.of(m("goods_brief", s(g, "goods_brief"), "goodsSpecificationsForms", g.get("specs"))),
                "ecsSuppliers", m("suppliers_logo", s(sup, "suppliers_logo"), "suppliers_name", s(sup, "suppliers_name")),
                "ecsgd", m("click_count", n(g, "click_count")),
                "praise", supGoods.stream().mapToInt(x -> praiseCount(n(x, "goods_id"))).sum() + "",
                "number", collects.stream().filter(c -> supGoods.stream().anyMatch(x -> n(x, "goods_id") == c[2])).count() + "",
                "count", praiseCount(id) + "");
        return r;
    }

    Object addToCart(Req q) {
        User u = users.get(q.i("user_id"));
        JsonObject g = goods(q.i("goods_id"));
        if (u == null) return code("1");
        if (g == null || !g.get("on_sale").getAsBoolean()) return code("2");
        if (!deliverable(g, q.get("province"))) return code("3");
        String attrs = q.get("goods_attr_id");
        Row row = cart.stream().filter(r -> r.user == u.user_id && r.goods_id == n(g, "goods_id") && r.attrs.equals(attrs)).findFirst().orElse(null);
        int add = Math.max(q.i("goods_number"), 1);
        if ((row == null ? 0 : row.goods_number) + add > n(g, "stock")) return code("4");
        if (row == null) {
            row = new Row();
            row.rec_id = seq++;
            row.user = u.user_id;
            row.goods_id = n(g, "goods_id");
            row.goods_name = s(g, "goods_name");
            row.goods_img = s(g, "original_img");
            row.goods_sn = String.format("SN%06d", row.goods_id);
            row.seller_id = n(g, "suppliers_id");
            row.is_shipping = s(g, "youfei").isEmpty();
            row.attrs = attrs;
            row.goods_price = d(g, "shop_price");
            for (JsonElement form : g.getAsJsonArray("specs"))
                for (JsonElement sp : form.getAsJsonObject().getAsJsonArray("specis"))
                    if (Arrays.asList(attrs.split(",")).contains(s(sp.getAsJsonObject(), "goods_attr_id")))
                        row.goods_price += Integer.parseInt(s(sp.getAsJsonObject(), "attr_price"));
            cart.add(row);
        }
        row.goods_number += add;
        return ok("code", cartCount(u.user_id) + "");
    }

    Object collect(Req q) {
        if (!users.containsKey(q.i("user_id")) || goods(q.i("goods_id")) == null) return code("1");
        if (collects.stream().noneMatch(c -> c[1] == q.i("user_id") && c[2] == q.i("goods_id")))
            collects.add(new int[]{seq++, q.i("user_id"), q.i("goods_id")});
        return code("0");
    }

    Object praise(Req q) {
        if (!users.containsKey(q.i("user_id")) || goods(q.i("goods_id")) == null) return m("retcode", "2", "count", "0");
        boolean added = praises.add(q.i("user_id") + ":" + q.i("goods_id"));
        return m("retcode", added ? "0" : "1", "count", praiseCount(q.i("goods_id")) + "");
    }

    Object checkDelivery(Req q) {
        User u = users.get(q.i("user_id"));
        JsonObject g = goods(q.i("goods_id"));
        if (u == null || g == null) return code("1");
        u.village = new LinkedHashMap<>();
        for (String k : new String[]{"province", "city", "district", "vname"}) u.village.put(k, q.get(k));
        return ok("isn", deliverable(g, q.get("province")) ? "0" : "1", "youfei", s(g, "youfei"));
    }

    Object supplierGoods(Req q) {
        JsonObject g = goods(q.i("goods_id"));
        List<JsonObject> all = g == null ? List.of() : onSale().stream().filter(x -> n(x, "suppliers_id") == n(g, "suppliers_id")).collect(Collectors.toList());
        List<Object> l = page(all, q.i("page")).stream().map(x -> brief(x, false)).collect(Collectors.toList());
        return m("retcode", l.isEmpty() ? "1" : "0", "page", q.get("page"), "pageSize", PAGE + "", "sum", (double) all.size(), "ecsGoods", l, "list", List.of());
    }

    /** Reviews of one goods, newest first, in both of the app's forms: ecsCommentFroms1 carries times in seconds. */
    Object reviews(Req q) {
        List<Comment> all = reviews.stream().filter(c -> c.id_value == q.i("id_value")).collect(Collectors.toList());
        Collections.reverse(all);
        List<JsonObject> l = new ArrayList<>(), l1 = new ArrayList<>();
        for (Comment c : page(all, q.i("page"))) {
            JsonObject o = gson.toJsonTree(c).getAsJsonObject();
            l.add(o.deepCopy());
            o.addProperty("add_time", c.add_time / 1000);
            o.addProperty("action_time", c.action_time / 1000);
            l1.add(o);
        }
        String code = l.isEmpty() ? "1" : "0";
        return m("code", code, "retcode", code, "page", q.get("page"), "pageSize", PAGE + "", "sum", (double) all.size(),
                "ecsCommentFroms", l, "ecsCommentFroms1", l1);
    }

    Object vote(Req q, boolean good) {
        Comment c = reviews.stream().filter(x -> x.comment_id == q.i("comment_id")).findFirst().orElse(null);
        if (c == null || !users.containsKey(q.i("user_id"))) return code("1");
        if (!votes.add(q.i("user_id") + ":" + c.comment_id)) return code("2");
        if (good) c.well++;
        else c.bad++;
        return code("0");
    }

    /** Stores stocking a goods (or all stores), nearest first; num is the distance in metres. */
    List<Object> storeList(Req q, Predicate<JsonObject> f) {
        double lat = Double.parseDouble(q.get("latitude").isEmpty() ? "0" : q.get("latitude"));
        double lng = Double.parseDouble(q.get("longitude").isEmpty() ? "0" : q.get("longitude"));
        List<JsonObject> l = list("stores").stream().filter(f).map(JsonObject::deepCopy).collect(Collectors.toList());
        for (JsonObject st : l) {
            double dLat = Math.toRadians(d(st, "latitude") - lat), dLng = Math.toRadians(d(st, "longitude") - lng);
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(d(st, "latitude"))) * Math.pow(Math.sin(dLng / 2), 2);
            st.addProperty("num", (int) (2 * 6371000 * Math.asin(Math.sqrt(h))));
            st.remove("goods");
        }
        l.sort(Comparator.comparingInt(st -> n(st, "num")));
        return new ArrayList<>(l);
    }

    Object stores(Req q, Predicate<JsonObject> f, int page) {
        List<Object> all = storeList(q, f), l = page(all, page);
        return m("retcode", l.isEmpty() ? "1" : "0", "page", page + "", "pageSize", PAGE + "", "sum", (double) all.size(), "ecsGoodsServices", l);
    }

    Object goodsServices(Req q) {
        @SuppressWarnings("unchecked")
        Map<String, Object> r = (Map<String, Object>) stores(q, st -> st.getAsJsonArray("goods").contains(new JsonPrimitive(q.i("id_value"))), 1);
        List<Comment> asks = page(questionsOf(q.i("id_value")), 1);
        r.put("code", asks.isEmpty() ? "1" : "0");
        r.put("ecsComments", asks);
        return r;
    }

    List<Comment> questionsOf(int goodsId) {
        List<Comment> l = questions.stream().filter(c -> c.id_value == goodsId).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    Object ask(Req q) {
        User u = users.get(q.i("user_id"));
        if (u == null || q.get("content").isEmpty() || goods(q.i("id_value")) == null) return code("1");
        Comment c = new Comment();
        c.comment_id = seq++;
        c.id_value = q.i("id_value");
        c.user_id = u.user_id;
        c.user_name = u.user_name;
        c.image = u.image;
        c.content = q.get("content");
        c.comment_type = 1;
        c.status = 1;
        c.add_time = c.action_time = System.currentTimeMillis();
        questions.add(c);
        return ok("sum", (double) questionsOf(c.id_value).size(), "ecsComment", c);
    }

    Object questions(Req q) {
        List<Comment> all = questionsOf(q.i("id_value")), l = page(all, q.i("page"));
        return m("retcode", l.isEmpty() ? "1" : "0", "code", l.isEmpty() ? "1" : "0", "page", q.get("page"), "pageSize", PAGE + "",
                "sum", (double) all.size(), "ecsComments", l);
    }

    // ---------------------------------------------------------------- cart and checkout

    Object cart(Req q) {
        int user = q.i("user_id");
        List<Row> rows = cart.stream().filter(r -> r.user == user).collect(Collectors.toList());
        if (rows.isEmpty()) {
            return m("retcode", "2", "goods", onSale().stream().sorted(Comparator.comparingInt(g -> -n(g, "number"))).limit(6)
                    .map(g -> brief(g, false)).collect(Collectors.toList()));
        }
        List<Address> adds = addressesOf(user);
        return adds.isEmpty() ? m("retcode", "1", "cats", rows) : ok("cats", rows, "adds", adds);
    }

    Object quantity(Req q, int delta) {
        Row r = cart.stream().filter(x -> x.rec_id == q.i("rec_id")).findFirst().orElse(null);
        if (r == null) return code("1");
        if (delta < 0 && r.goods_number <= 1) return code("1");
        if (delta > 0 && r.goods_number + 1 > n(goods(r.goods_id), "stock")) return code("2");
        r.goods_number += delta;
        return ok("goods_number", r.goods_number);
    }

    Object select(Req q) {
        Row r = cart.stream().filter(x -> x.rec_id == q.i("rec_id")).findFirst().orElse(null);
        if (r == null) return code("1");
        r.isChoose = !r.isChoose;
        return code("0");
    }

    /** The cart rows named in a checkout body ({user_id, province, city, lists:[{rec_id, goods_id, ...}]}). */
    List<Row> rows(Req q) {
        List<Row> l = new ArrayList<>();
        int user = q.json == null || !q.json.has("user_id") ? 0 : q.json.get("user_id").getAsInt();
        if (q.json != null && q.json.has("lists"))
            for (JsonElement e : q.json.getAsJsonArray("lists"))
                cart.stream().filter(r -> r.user == user && r.rec_id == n(e.getAsJsonObject(), "rec_id")).findFirst().ifPresent(l::add);
        return l;
    }

    double sum(List<Row> rows) {
        return rows.stream().mapToDouble(r -> r.goods_price * r.goods_number).sum();
    }

    double freight(List<Row> rows) {
        return rows.stream().mapToDouble(r -> s(goods(r.goods_id), "youfei").isEmpty() ? 0 : Double.parseDouble(s(goods(r.goods_id), "youfei"))).max().orElse(0);
    }

    boolean cod(List<Row> rows) {
        return rows.stream().allMatch(r -> goods(r.goods_id).get("cod").getAsBoolean());
    }

    Object accounts(Req q) {
        List<Row> rows = rows(q);
        if (rows.isEmpty()) return code("2");
        String province = q.json.has("province") ? q.json.get("province").getAsString() : "";
        if (rows.stream().anyMatch(r -> !deliverable(goods(r.goods_id), province))) return code("1");
        double sum = sum(rows), freight = freight(rows);
        return ok("sum", String.format("%.2f", sum + freight), "freight", String.format("%.2f", freight), "ordeamount", String.format("%.2f", sum),
                "delivery", cod(rows) ? "0" : "1", "deliverymoney", String.format("%.2f", d(cat, "cod_fee")));
    }

    /** Turns the named cart rows into an order: online payment leaves it unpaid (pay_status 4), cash on delivery places it. */
    Object placeOrder(Req q, boolean cashOnDelivery) {
        List<Row> rows = rows(q);
        if (rows.isEmpty()) return code("2");
        User u = users.get(rows.get(0).user);
        Address a = address(u.defaultAddress, u.user_id);
        if (a == null || (cashOnDelivery && !cod(rows))) return code("1");
        Order o = new Order();
        o.order_id = orders.stream().mapToInt(x -> x.order_id).max().orElse(0) + 1;
        o.user = u.user_id;
        o.add_time = System.currentTimeMillis();
        o.order_sn = new SimpleDateFormat("yyyyMMdd").format(new Date(o.add_time)) + String.format("%06d", o.order_id);
        o.pay_status = cashOnDelivery ? 0 : 4;
        o.pay_name = cashOnDelivery ? "货到付款" : "在线支付";
        o.shipping_fee = freight(rows);
        o.order_amount = sum(rows) + o.shipping_fee + (cashOnDelivery ? d(cat, "cod_fee") : 0);
        o.consignee = a.consignee;
        o.mobile = a.mobile;
        o.province = a.province;
        o.city = a.city;
        o.district = a.district;
        o.address = a.address;
        o.goodslist.addAll(rows);
        cart.removeAll(rows);
        codes(o);
        orders.add(o);
        if (cashOnDelivery)
            return ok("delivery", "0", "sum", o.order_amount, "ecsOrderInfos", List.of(m("pay_name", o.pay_name, "order_sn", o.order_sn, "add_time", o.add_time + "")));
        return ok("order_sn", o.order_sn, "order_id", o.order_id, "sum", o.order_amount);
    }

    // ---------------------------------------------------------------- addresses

    Object setDefault(Req q) {
        User u = users.get(q.i("user_id"));
        if (u == null || address(q.i("address_id"), u.user_id) == null) return code("1");
        u.defaultAddress = q.i("address_id");
        return code("0");
    }

    Object editAddress(Req q, Address a) {
        if (a == null) return code("1");
        a.consignee = q.get("consignee");
        a.mobile = q.get("tel");
        a.province = q.get("province_id");
        a.city = q.get("city_id");
        a.district = q.get("region_id");
        a.address = q.get("address");
        if (a.address_id == 0) {
            a.address_id = seq++;
            a.user = q.i("user_id");
            addresses.add(a);
            User u = users.get(a.user);
            if (address(u.defaultAddress, u.user_id) == null) u.defaultAddress = a.address_id;
        }
        return ok("userAddress", a);
    }

    Object deleteAddress(Req q) {
        Address a = address(q.i("address_id"), q.i("user_id"));
        if (a == null) return code("1");
        addresses.remove(a);
        User u = users.get(a.user);
        if (u.defaultAddress == a.address_id) {
            List<Address> rest = addressesOf(u.user_id);
            u.defaultAddress = rest.isEmpty() ? 0 : rest.get(0).address_id;
        }
        return code("0");
    }

    // ---------------------------------------------------------------- orders

    Object orders(Req q, Predicate<Order> f) {
        List<Order> all = orders.stream().filter(o -> o.user == q.i("user_id")).filter(f).collect(Collectors.toList());
        Collections.reverse(all);
        List<Order> l = page(all, q.i("page"));
        return l.isEmpty() ? code("1") : ok("orderForms", l);
    }

    Object orderDetail(Req q) {
        Order o = order(q.i("order_id"));
        if (o == null || o.user != q.i("user_id")) return code("1");
        return ok("orderForms", List.of(o), "sum", o.goodslist.stream().mapToInt(r -> r.goods_number).sum(), "sum_price", sum(o.goodslist));
    }

    Object remind(Req q) {
        Order o = order(q.i("order_id"));
        if (o == null || o.user != q.i("user_id") || o.pay_status == 4 || o.shipping_status != 0) return code("1");
        if (o.reminded) return code("2");
        o.reminded = true;
        return code("0");
    }

    Object receipt(Req q) {
        Order o = order(q.i("order_id"));
        if (o == null || o.shipping_status != 1) return code("1");
        o.shipping_status = 2;
        if (o.pay_status == 0) o.pay_status = 2;
        o.trace.add(m("context", "已签收，签收人：" + o.consignee, "time", time(System.currentTimeMillis())));
        codes(o);
        return code("0");
    }

    Object track(Req q) {
        Order o = orders.stream().filter(x -> !x.invoice_no.isEmpty() && x.invoice_no.equals(q.get("nu")) && x.shipping_name.equals(q.get("com")))
                .findFirst().orElse(null);
        if (o == null) return m("status", "201", "message", "快递单号不存在");
        return m("status", "200", "message", "ok", "com", o.shipping_name, "nu", o.invoice_no, "data", o.trace);
    }

    Row orderRow(Order o, int recId) {
        return o == null ? null : o.goodslist.stream().filter(r -> r.rec_id == recId).findFirst().orElse(null);
    }

    Object refund(Req q) {
        Order o = order(q.i("order_id"));
        Row r = orderRow(o, q.i("rec_id"));
        int reason = q.i("refund_sel");
        JsonArray reasons = cat.getAsJsonArray("refund_reasons");
        if (r == null || o.pay_status == 4 || r.refund != null || reason < 1 || reason > reasons.size()) return code("1");
        List<String> imgs = new ArrayList<>();
        q.files.values().forEach(b -> imgs.add(WWW + upload("refund", b)));
        r.refund = "1".equals(q.get("type")) ? "001" : "002";
        refunds.add(m("order_id", o.order_id, "rec_id", r.rec_id, "type", q.get("type"), "reason", reasons.get(reason - 1).getAsString(),
                "content", q.get("refund_content"), "images", imgs));
        codes(o);
        return code("0");
    }

    /** Review of a received order line: user_id, rec_id, id_value, content, comment_rank, status, describes, service, delivery, image files. */
    Object review(Req q) {
        Order o = orders.stream().filter(x -> x.user == q.i("user_id") && orderRow(x, q.i("rec_id")) != null).findFirst().orElse(null);
        Row r = orderRow(o, q.i("rec_id"));
        User u = users.get(q.i("user_id"));
        if (r == null || u == null || r.start != 1 || q.get("content").isEmpty()) return m("code", "1", "retcode", "1");
        Comment c = new Comment();
        c.comment_id = seq++;
        c.id_value = r.goods_id;
        c.user_id = u.user_id;
        c.user_name = "1".equals(q.get("status")) ? "匿名用户" : u.user_name;
        c.image = u.image;
        c.content = q.get("content");
        c.comment_rank = q.i("comment_rank");
        c.describes = q.i("describes");
        c.delivery = q.i("delivery");
        c.service = q.i("service");
        c.status = 1;
        c.province = o.province;
        c.city = o.city;
        c.address = o.address;
        c.add_time = c.action_time = System.currentTimeMillis();
        c.eval_img = q.files.values().stream().map(b -> WWW + upload("comment", b)).collect(Collectors.joining(","));
        reviews.add(c);
        r.reviewed = true;
        codes(o);
        return m("code", "0", "retcode", "0");
    }

    // ---------------------------------------------------------------- me

    Object sign(Req q) {
        User u = users.get(q.i("user_id"));
        if (u == null || today().equals(u.signDay)) return code("1");
        u.signDay = today();
        u.pay_points += 5;
        return ok("jifen", u.pay_points + "");
    }

    List<int[]> collectsOf(int user, boolean offSaleOnly) {
        return collects.stream().filter(c -> c[1] == user && (!offSaleOnly || !goods(c[2]).get("on_sale").getAsBoolean())).collect(Collectors.toList());
    }

    Object collection(Req q, boolean offSaleOnly) {
        List<Object> l = new ArrayList<>();
        for (int[] c : collectsOf(q.i("user_id"), offSaleOnly)) {
            JsonObject g = goods(c[2]);
            l.add(m("goods_brief", s(g, "goods_brief"), "goods_id", c[2], "goods_img", s(g, "original_img"), "goods_name", s(g, "goods_name"),
                    "rec_id", c[0], "shop_price", d(g, "shop_price")));
        }
        return m("retcode", l.isEmpty() ? "1" : "0", "sum", (double) l.size(), "ecsGoodsCollects", l);
    }

    Object deleteCollects(Req q) {
        Set<Integer> ids = new HashSet<>();
        if (q.json != null && q.json.has("lists")) q.json.getAsJsonArray("lists").forEach(e -> ids.add(e.getAsInt()));
        return code(collects.removeIf(c -> ids.contains(c[0])) ? "0" : "1");
    }

    Object avatar(Req q) {
        User u = users.get(q.i("user_id"));
        byte[] head = q.files.get("user_head");
        if (u == null || head == null) return code("1");
        u.image = upload("head", head);
        return ok("ecsUsers", userJson(u));
    }

    Object profile(Req q) {
        User u = users.get(q.i("user_id"));
        if (u == null) return code("1");
        String name = q.get("user_name"), birthday = q.get("user_birthdy");
        if (!name.isEmpty() && users.values().stream().anyMatch(x -> x != u && x.user_name.equals(name))) return code("8080");
        if (!birthday.isEmpty() && !birthday.matches("\\d{8}")) return code("1");
        if (!name.isEmpty()) u.user_name = name;
        if (!birthday.isEmpty()) u.birthday = birthday.substring(0, 4) + "/" + birthday.substring(4, 6) + "/" + birthday.substring(6);
        if (!q.get("user_sex").isEmpty()) u.sex = "1".equals(q.get("user_sex"));
        return ok("ecsUsers", userJson(u));
    }

    // ---------------------------------------------------------------- login, register, password

    User byPhone(String phone) {
        return users.values().stream().filter(u -> u.mobile_phone.equals(phone)).findFirst().orElse(null);
    }

    Object login(Req q) {
        User u = byPhone(q.get("mobile_phone"));
        if (u == null) return code("1");
        if (!u.password.equals(q.get("user_password"))) return code("2");
        u.token = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        q.s.user = u.user_id;
        JsonObject o = userJson(u);
        o.addProperty("retcode", "0");
        return o;
    }

    /** Issues an SMS code for registering (the number must be new) or for a new password (it must exist). */
    Object sendCode(Req q, boolean forRegister) {
        String phone = q.get("mobile_phone");
        if (!PHONE.matcher(phone).matches()) return code("2");
        if ((byPhone(phone) != null) == forRegister) return code("1");
        String day = phone + " " + today();
        if (smsSent.getOrDefault(day, 0) >= 5) return code("3");
        smsSent.merge(day, 1, Integer::sum);
        q.s.phone = phone;
        q.s.code = String.format("%06d", random.nextInt(1000000));
        q.s.verified = null;
        smsCodes.put(phone, q.s.code);
        System.out.println("shop server: SMS code " + q.s.code + " to " + phone);
        return code("0");
    }

    Object verifyCode(Req q) {
        if (q.s.code == null || !q.s.code.equals(q.get("mobile_code"))) return code("7");
        q.s.verified = q.s.phone;
        return code("6");
    }

    static boolean badPassword(String p) {
        return p.length() < 6 || p.length() > 20;
    }

    Object register(Req q) {
        String phone = q.get("mobile_phone"), password = q.get("user_password");
        if (!PHONE.matcher(phone).matches()) return code("2");
        if (byPhone(phone) != null) return code("1");
        if (badPassword(password)) return code("4");
        if (!phone.equals(q.s.verified)) return code("3");
        User u = new User();
        u.user_id = users.size() + 1;
        u.mobile_phone = phone;
        u.user_name = phone;
        u.password = password;
        u.invite = Integer.toString(100000 + u.user_id * 7 + random.nextInt(7), 36).toUpperCase();
        users.put(u.user_id, u);
        q.s.verified = null;
        return code("0");
    }

    Object setPassword(Req q) {
        User u = byPhone(q.get("mobile_phone"));
        if (u == null || badPassword(q.get("user_password")) || !u.mobile_phone.equals(q.s.verified)) return code("1");
        u.password = q.get("user_password");
        q.s.verified = null;
        return code("0");
    }
}
