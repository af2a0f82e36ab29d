// Stands in for the app's backend (the router behind POST /router/rest and the form/upload calls of
// model/ConsumSoService, SosoService, MallService and model/util/UploadUtil). It keeps accounts,
// sessions, SMS codes, addresses, friends, feedback, posted dynamics and orders in memory and answers
// each call from what it was sent and what it stored.
package sosobackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Start: {@code java -cp target/classes sosobackend.SosoBackend [port]} (default 8080), then
 * run the app with -Dsosoliuda.backend=http://127.0.0.1:port. Tests call {@link #start(int)}.
 * Each answer is one JSON object keyed like the app's beans read it (login_response,
 * bool_result_response, ...); a failed call answers error_response.
 */
public class SosoBackend {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The LBS cloud table that the map searches (BaiduMapActivity's tabid): red packets and sublet goods placed there. */
    static final int MAP_TABLE = 185325;

    final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Sessions ended at logout, by their user: the app uploads the day's steps and hours with them as it logs out. */
    private final Map<String, String> ended = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> addresses = new ConcurrentHashMap<>();
    private final Map<String, List<String>> friends = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final ChatMethods chatMethods = new ChatMethods(this);
    final List<Map<String, Object>> trades = new ArrayList<>();
    private final Map<String, String> invitations = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int nextId = 1;
    private String baseUrl;

    static SosoBackend running;
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on http://127.0.0.1:" + port);
    }

    /**
     * Starts a server on 127.0.0.1 (port 0 picks a free one) and returns the bound port.
     */
    public static synchronized int start(int port) throws IOException {
        SosoBackend backend = new SosoBackend();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                running.serve(exchange);
            }
        });
        backend.server.setExecutor(Executors.newCachedThreadPool());
        backend.server.start();
        int bound = backend.server.getAddress().getPort();
        backend.baseUrl = "http://127.0.0.1:" + bound;
        running = backend;
        StepMethods.clear();
        OrderMethods.clear();
        UserMethods.clear();
        MallMethods.SHOP.clear();
        MallMethods.OFFERS.clear();
        com.baidu.mapapi.cloud.CloudManager.remove(MAP_TABLE, map());
        return bound;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /**
     * The last code sent to a phone, as the phone's owner would read it from the SMS.
     */
    public static String sentCode(String phone) {
        return running.codes.get(phone);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
            byte[] data = files.get(path.substring("/files/".length()));
            reply(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data);
            return;
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> parts = new LinkedHashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, parts);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        if (exchange.getRequestURI().getRawQuery() != null) {
            parseForm(exchange.getRequestURI().getRawQuery(), params);
        }
        Object answer;
        synchronized (this) {
            Object page = UserMethods.of(this, users, friends, invitations).page(path, params, sessions.get(value(params, "token")));
            page = page != null ? page : StepMethods.scores(path, params, sessions.get(value(params, "token")));
            answer = page != null ? page : MallMethods.knows(path, params) ? MallMethods.answer(this, path, params, sessions.get(params.get("session")))
                    : path.startsWith("/api/getactivity") ? EventMethods.tops(path, params, users, friends) : answer(params.get("method"), params, parts);
        }
        reply(exchange, 200, toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object answer(String method, Map<String, String> p, Map<String, byte[]> parts) {
        String self = sessions.get(value(p, "session"));
        if (method == null) {
            return map();
        }
        Object step = StepMethods.answer(method, p, self == null && method.startsWith("soosoa.upload") ? ended.get(value(p, "session")) : self); if (step != null) return step;
        Object centre = UserMethods.of(this, users, friends, invitations).answer(method, p, self); if (centre != null) return centre;
        switch (method) {
            case "chenggou.user.verificationcode.send": {
                String phone = value(p, "target").isEmpty() ? value(p, "userflag") : value(p, "target");
                if (phone.isEmpty()) {
                    return error("手机号不能为空");
                }
                String code = String.valueOf(100000 + RANDOM.nextInt(900000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return map("string_result_response", map("string_result", code));
            }
            case "chenggou.user.verificationcode.inquiry":
                return bool(value(p, "code").equals(codes.get(value(p, "userflag"))));
            case "chenggou.user.exist":
                return bool(userByPhone(value(p, "content")) != null);
            case "chenggou.user.mobilephone.register": {
                String phone = value(p, "phone");
                if (!codeMatches(phone, value(p, "code"))) {
                    return error("验证码错误");
                }
                if (userByPhone(phone) != null) {
                    return error("该手机号已注册");
                }
                Map<String, Object> user = newUser(phone, value(p, "password"));
                return login(user, true);
            }
            case "chenggou.user.mobilephone.login": {
                String phone = value(p, "phone");
                if (!codeMatches(phone, value(p, "code"))) {
                    return error("验证码错误");
                }
                Map<String, Object> user = userByPhone(phone);
                boolean first = user == null;
                return login(first ? newUser(phone, "") : user, first);
            }
            case "chenggou.user.login": {
                Map<String, Object> user = userByPhone(value(p, "username"));
                if (user == null || !value(p, "password").equals(user.get("password")) || value(p, "password").isEmpty()) {
                    return error("用户名或密码错误");
                }
                return login(user, false);
            }
            case "chenggou.oauth2.login": {
                Map<String, Object> user = null;
                for (Map<String, Object> candidate : users.values()) {
                    if (value(p, "oauthid").equals(candidate.get("oauthid")) && !value(p, "oauthid").isEmpty()) {
                        user = candidate;
                    }
                }
                if (user == null) {
                    if ("true".equals(value(p, "donot_create_account"))) {
                        return map("oauth2_login_response", map("first_login", true));
                    }
                    user = newUser(value(p, "phone"), "");
                    user.put("oauthid", value(p, "oauthid"));
                    user.put("real_name", value(p, "realname"));
                    user.put("avatar", value(p, "avatar"));
                }
                Map<String, Object> answer = login(user, false);
                return map("oauth2_login_response", answer.get("login_response"));
            }
            case "chenggou.user.password.reset": {
                Map<String, Object> user = userByPhone(value(p, "phone"));
                if (user == null || !codeMatches(value(p, "phone"), value(p, "code"))) {
                    return error("验证码错误");
                }
                user.put("password", value(p, "password"));
                return bool(true);
            }
            default:
                break;
        }
        if (self == null) {
            return error("请先登录");
        }
        Map<String, Object> me = users.get(self);
        Object chat = chatMethods.answer(method, p, self, users);
        if (chat != null) {
            return chat;
        }
        switch (method) {
            case "yun.user.token.lasttime.get":
                return map("get_access_token_response", map("user_token", value(p, "session")));
            case "chenggou.user.get": {
                Map<String, Object> user = p.containsKey("userid") ? users.get(value(p, "userid")) : me;
                return user == null ? error("用户不存在") : map("get_user_response", map("user", publicUser(user)));
            }
            case "soosoa.mycenter.get":
                return map("my_center_response", map("user", OrderMethods.withWallet(self, publicUser(me)), "notifycount", 0,
                        "sign_in_statistics", map("sign_in_today", FriendsMethods.signedToday(me), "next_sign_in", 0)));
            case "chenggou.user.modify":
                if (p.containsKey("realname")) {
                    me.put("real_name", p.get("realname"));
                }
                for (String key : new String[]{"age", "height", "weight", "avatar", "province", "city", "area", "town"}) {
                    if (p.containsKey(key)) {
                        me.put(key, p.get(key));
                    }
                }
                if (p.containsKey("ismale")) {
                    me.put("sex", "1".equals(p.get("ismale")) ? "男" : "女");
                }
                if (parts.containsKey("file_byte")) {
                    me.put("avatar", store(parts.get("file_byte")));
                }
                return number(1);
            case "chenggou.file.upload":
                List<Object> urls = new ArrayList<>();
                for (byte[] part : parts.values()) {
                    urls.add(store(part));
                }
                return map("file_result_response", map("file_urls", map("file_url", urls)));
            case "yun.user.username.modify":
                me.put("nick", value(p, "username"));
                return number(1);
            case "chenggou.user.password.modify":
                if (!value(p, "password").equals(me.get("password"))) {
                    return error("原密码错误");
                }
                me.put("password", value(p, "newpassword"));
                return bool(true);
            case "yun.user.exit":
                // Logging out ends the session it was sent with; the step uploads sent after it are still taken for the user.
                ended.put(value(p, "session"), sessions.remove(value(p, "session")));
                return bool(true);
            case "chenggou.user.mobilephone.bind":
                if (!codeMatches(value(p, "phone"), value(p, "code"))) {
                    return error("验证码错误");
                }
                if (userByPhone(value(p, "phone")) != null) {
                    return error("该手机号已被其他账号绑定");
                }
                me.put("mobile", value(p, "phone"));
                return bool(true);
            case "chenggou.user.address.save":
                return saveAddress(self, p);
            case "chenggou.user.addresses.get":
                return map("get_addresses_response", map("addresses", map("address", addressesOf(self))));
            case "chenggou.user.address.get":
            case "chenggou.user.address.default.get": {
                for (Map<String, Object> address : addressesOf(self)) {
                    if (String.valueOf(address.get("id")).equals(value(p, "id"))
                            || (!p.containsKey("id") && Boolean.TRUE.equals(address.get("is_default")))) {
                        return map("get_address_response", map("address", address));
                    }
                }
                return map("get_address_response", map());
            }
            case "chenggou.user.address.delete":
                return bool(addressesOf(self).removeIf(a -> String.valueOf(a.get("id")).equals(value(p, "id"))));
            case "chenggou.user.address.default.set": {
                boolean found = false;
                for (Map<String, Object> address : addressesOf(self)) {
                    boolean match = String.valueOf(address.get("id")).equals(value(p, "id"));
                    address.put("is_default", match);
                    found |= match;
                }
                return bool(found);
            }
            case "yun.site.ask.question":
                if (value(p, "content").isEmpty()) {
                    return error("内容不能为空");
                }
                feedbacks.add(map("user_id", self, "content", value(p, "content"), "ext", value(p, "ext"), "create_time", now()));
                return number(feedbacks.size());
            case "soosoa.user.searchusers": {
                List<Object> found = new ArrayList<>();
                for (Map<String, Object> user : users.values()) {
                    String content = value(p, "searchkey");
                    if (!content.isEmpty() && (String.valueOf(user.get("mobile")).contains(content)
                            || String.valueOf(user.get("nick")).contains(content))) {
                        found.add(publicUser(user));
                    }
                }
                return map("get_users_response", map("total_item", found.size(), "users", map("user", found)));
            }
            case "yun.user.friend.relationships.build": {
                int added = 0;
                for (String target : value(p, "targetuserids").split(",")) {
                    if (users.containsKey(target) && !target.equals(self) && !friendsOf(self).contains(target)) {
                        friendsOf(self).add(target);
                        friendsOf(target).add(self);
                        added++;
                    }
                }
                return number(added);
            }
            case "soosoa.user.removefriendrelationship": {
                String target = value(p, "targetuserid");
                boolean removed = friendsOf(self).remove(target);
                friendsOf(target).remove(self);
                return number(removed ? 1 : 0);
            }
            case "soosoa.friendrequest.send": {
                String target = value(p, "targetuserid");
                if (!users.containsKey(target) || target.equals(self)) {
                    return error("用户不存在");
                }
                if (friendsOf(self).contains(target)) {
                    return error("已经是好友");
                }
                invitations.put(String.valueOf(nextId++), self + "," + target);
                return bool(true);
            }
            case "soosoa.user.refuseinvitations":
                return bool(invitations.remove(value(p, "id")) != null);
            case "yun.user.friend.list.get": {
                // the friends of the user asked for
                List<Object> list = new ArrayList<>();
                for (String id : friendsOf(value(p, "userid"))) {
                    Map<String, Object> user = users.get(id);
                    if (!String.valueOf(user.get("nick")).contains(value(p, "friendrealname"))) {
                        continue;
                    }
                    list.add(map("friend_info", map("id", id, "user_id", id, "username", user.get("mobile"),
                            "realname", user.get("nick"), "avatar", user.get("avatar"), "mobile", user.get("mobile"),
                            "sex", user.get("sex")), "create_time", user.get("create_time")));
                }
                return map("get_user_friends_response", map("total_item", list.size(), "friends", map("friend", list)));
            }
            case "chenggou.trades.buy.get": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> trade : trades) {
                    if (self.equals(trade.get("user_id")) && "false".equals(trade.get("is_delete"))
                            && OrderMethods.listed(trade, p) && EventMethods.ofGoodsType(trade, p)) {
                        list.add(trade);
                    }
                }
                return map("get_trades_response", map("total_item", list.size(), "trades", map("trade", list), "server_now_time", now()));
            }
            case "chenggou.trade.get": {
                Map<String, Object> trade = tradeOf(self, value(p, "id"));
                // a friend the buyer asked to pay it sees it too
                trade = trade != null ? trade : MallMethods.askedToPay(this, self, value(p, "id"));
                return trade == null ? error("订单不存在") : map("get_trade_response", map("trade", trade, "server_now_time", now()));
            }
            case "chenggou.trade.close": {
                Map<String, Object> trade = tradeOf(self, value(p, "id"));
                if (trade == null || !"WAIT_BUYER_PAY".equals(trade.get("trade_status"))) {
                    return map("bool_result_response", map("bool_result", "false"));
                }
                trade.put("trade_status", "TRADE_CLOSED_BY_BUYER");
                trade.put("close_reason", value(p, "closereason"));
                return map("bool_result_response", map("bool_result", "true"));
            }
            case "chenggou.trade.recyclebin.put": {
                Map<String, Object> trade = tradeOf(self, value(p, "tradeid"));
                if (trade != null) {
                    trade.put("is_delete", "true");
                }
                return map("number_result_response", map("number_result", trade == null ? "0" : "1"));
            }
            default:
                if (OrderMethods.knows(method)) return OrderMethods.answer(this, method, p, self, trades);
                if (EventMethods.knows(method)) return EventMethods.answer(this, method, p, self);
                return FriendsMethods.of(this, users, friends).answer(method, p, self, map());
        }
    }

    /** A place for the map's table: what it is (maptype), its id as such (typeid) and its title. */
    static com.baidu.mapapi.cloud.CloudPoiInfo mapPlace(double latitude, double longitude, int typeid, String maptype, Object title) {
        com.baidu.mapapi.cloud.CloudPoiInfo place = new com.baidu.mapapi.cloud.CloudPoiInfo();
        place.geotableId = MAP_TABLE;
        place.latitude = latitude;
        place.longitude = longitude;
        place.extras.put("typeid", typeid);
        place.extras.put("maptype", maptype);
        place.extras.put("title", title);
        return place;
    }

    /** The chat methods of this stand-in (the red packets). */
    ChatMethods chat() {
        return chatMethods;
    }

    /** The circle methods of this stand-in: the circles are the chat's groups. */
    FriendsMethods circles() {
        return FriendsMethods.of(this, users, friends);
    }

    private Map<String, Object> tradeOf(String user, String id) {
        for (Map<String, Object> trade : trades) {
            if (trade.get("id").equals(id) && user.equals(trade.get("user_id"))) {
                return trade;
            }
        }
        return null;
    }

    private Map<String, Object> saveAddress(String self, Map<String, String> p) {
        Map<String, Object> address = null;
        for (Map<String, Object> existing : addressesOf(self)) {
            if (String.valueOf(existing.get("id")).equals(value(p, "id"))) {
                address = existing;
            }
        }
        if (address == null) {
            address = map("id", nextId++, "create_time", now());
            addressesOf(self).add(address);
        }
        for (String key : new String[]{"name", "mobile", "province", "city", "area", "town", "street", "detail"}) {
            address.put(key, value(p, key));
        }
        address.put("province_id", value(p, "provinceid"));
        address.put("city_id", value(p, "cityid"));
        address.put("area_id", value(p, "areaid"));
        address.put("town_id", value(p, "townid"));
        boolean isDefault = "1".equals(value(p, "isdefault")) || "true".equals(value(p, "isdefault"));
        if (isDefault) {
            for (Map<String, Object> other : addressesOf(self)) {
                other.put("is_default", false);
            }
        }
        address.put("is_default", isDefault);
        return bool(true);
    }

    private Map<String, Object> newUser(String phone, String password) {
        String id = String.valueOf(nextId++);
        Map<String, Object> user = map("user_id", id, "mobile", phone, "password", password, "nick", phone,
                "create_time", now(), "sex", "", "avatar", "", "age", "", "height", "0", "weight", "0",
                "stepcount", "0", "score", "0");
        users.put(id, user);
        return user;
    }

    private Map<String, Object> login(Map<String, Object> user, boolean first) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, (String) user.get("user_id"));
        return map("login_response", map("user_id", user.get("user_id"), "token", token, "first_login", first));
    }

    private Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.remove("password");
        copy.remove("oauthid");
        copy.put("real_name", user.get("real_name") == null ? user.get("nick") : user.get("real_name"));
        copy.put("is_set_password", !"".equals(user.get("password")));
        copy.put("height", toInt(user.get("height")));
        copy.put("weight", toInt(user.get("weight")));
        return copy;
    }

    private Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> user : users.values()) {
            if (!phone.isEmpty() && phone.equals(user.get("mobile"))) {
                return user;
            }
        }
        return null;
    }

    private boolean codeMatches(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    private List<Map<String, Object>> addressesOf(String user) {
        return addresses.computeIfAbsent(user, k -> new ArrayList<>());
    }

    List<String> friendsOf(String user) {
        return friends.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private String store(byte[] data) {
        String name = UUID.randomUUID().toString();
        files.put(name, data);
        return baseUrl + "/files/" + name;
    }

    static Map<String, Object> bool(boolean result) {
        return map("bool_result_response", map("bool_result", result));
    }

    static Map<String, Object> number(int result) {
        return map("number_result_response", map("number_result", result));
    }

    static Map<String, Object> error(String message) {
        return map("error_response", map("code", "40", "msg", message, "sub_code", "isv.invalid", "sub_msg", message));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Keeps a trade the mall placed (MallMethods answers chenggou.trade.multiexpress.add) for the
     * order list and OrderMethods.
     */
    synchronized Map<String, Object> keepTrade(String id, String self, Map<String, String> p) {
        trades.add(0, map("id", id, "user_id", self, "trade_status", "WAIT_BUYER_PAY", "create_time", now(),
                "mobile", value(p, "mobile"), "real_name", value(p, "realname"), "address", value(p, "address"),
                "remark", value(p, "remark"), "ext", value(p, "ext"), "is_delete", "false"));
        return trades.get(0);
    }

    static String value(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    static int toInt(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void parseForm(String body, Map<String, String> params) throws IOException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /**
     * Splits a multipart body: parts with a filename go to files, the others to params.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) {
                continue;
            }
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(name, bytes);
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    static String toJson(Object value) {
        StringBuilder out = new StringBuilder();
        if (value == null) {
            out.append("null");
        } else if (value instanceof Map) {
            out.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(first ? "" : ",").append(toJson(String.valueOf(entry.getKey()))).append(':').append(toJson(entry.getValue()));
                first = false;
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            boolean first = true;
            for (Object item : (List<?>) value) {
                out.append(first ? "" : ",").append(toJson(item));
                first = false;
            }
            out.append(']');
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else {
            out.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        }
        return out.toString();
    }
}
