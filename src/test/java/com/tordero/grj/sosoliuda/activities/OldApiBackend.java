/*
 * Runs an HTTP server on a free loopback port that answers the app's form-posted calls from
 * in-memory maps of accounts, phone codes and per-day step counts. handle() reads the form body
 * and logs it with its path in requests. It then picks a reply by the last path segment and writes
 * it back as UTF-8 JSON. Step uploads and direct test calls to addSteps and newUser fill the maps,
 * and login, profile, rank and purse replies are computed from them. Money is always derived from
 * steps at 10000 steps per yuan. handle, addSteps and newUser lock the instance, so a test holding
 * the backend's monitor keeps every request waiting.
 */
package com.tordero.grj.sosoliuda.activities;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Stand-in for the older version's backend (the form-posted ".mobile" and "/stepcount" API the
 * xUtils screens call), on 127.0.0.1. It answers from what it was sent and stored: accounts,
 * phone codes, profiles and each account's steps per day (10000 steps earn 1 yuan). Every request
 * is kept in {@link #requests} as its path and form fields.
 */
public class OldApiBackend implements HttpHandler {
    /**
     * The list is synchronized because the server thread appends to it while the test thread reads
     * it. Each entry is the form fields with a "path" key added last.
     */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /* account -> profile fields (u_account, u_telephone, u_password, u_nickName ...) */
    public final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    /* telephone -> last code sent */
    public final Map<String, String> codes = new HashMap<>();
    /* account -> sdate (yyyy-MM-dd) -> steps */
    public final Map<String, TreeMap<String, Integer>> steps = new HashMap<>();
    private final Random random = new Random();
    /**
     * Set by start(), so stop() must follow start().
     */
    private HttpServer server;

    public String start() throws IOException {
        // Port 0 lets the system pick a free port; backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
        // The port is read back after binding; the tests put this URL into the HttpUtils base URL
        // property.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        // This is a copy, so adding "path" does not reach the form handed to answer().
        Map<String, String> logged = new LinkedHashMap<>(form);
        logged.put("path", path);
        requests.add(logged);
        String body;
        try {
            // Only the last path segment picks the reply: a path ending in /daily gives "daily",
            // and a .mobile call gives its file name.
            body = answer(path.substring(path.lastIndexOf('/') + 1), form).toString();
        } catch (JSONException e) {
            // JSON errors surface as an IOException, the only checked type handle may throw.
            throw new IOException(e);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * Unknown names fall to the default and get an empty JSON object.
     */
    private JSONObject answer(String name, Map<String, String> f) throws JSONException {
        switch (name) {
            case "opr":
                return stepUpload(f);
            case "daily":
                return daily(f.get("account"), f.get("sdate"));
            case "monthly":
                return monthly(f.get("account"), f.get("sdate"));
            case "getPhoneCode.mobile":
                // 100000 plus a value from 0 to 899999 always gives six digits. A new request for
                // the same number replaces the earlier code.
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(f.get("telephone"), code);
                return result(1, "验证码已发送").put("data", Integer.parseInt(code));
            case "login.mobile":
                return login(f);
            case "updateUserInfo.mobile":
                return updateUserInfo(f);
            case "updateTelephone.mobile":
            case "updatePassword.mobile":
                return updateWithCode(name, f);
            case "loginOut.mobile":
                Map<String, String> user = users.get(f.get("u_account"));
                // Logging out needs the account's current token; a match clears it.
                if (user == null || !user.get("u_token").equals(f.get("u_token"))) {
                    return result(0, "未登录");
                }
                user.put("u_token", "");
                return result(1, "注销成功");
            case "getMyLastDayTopList.mobile":
                // Yesterday's ranking counts only that day's steps. The all-time ranking below
                // passes null, so money sums every day.
                return rankList(f.get("v_account"), yesterday());
            case "getMyLastCountTopList.mobile":
                return rankList(f.get("v_account"), null);
            case "getMyPurseList.mobile":
                return purseList(f);
            default:
                return new JSONObject();
        }
    }

    private JSONObject stepUpload(Map<String, String> f) throws JSONException {
        String account = f.get("account");
        if (account == null || account.isEmpty()) {
            // An upload without an account creates one with no phone, and the reply's account
            // field returns its number.
            account = newUser("").get("u_account");
        }
        String count = f.get("stepCount");
        // A missing or empty stepCount adds nothing but still creates the day's entry.
        int added = count == null || count.isEmpty() ? 0 : Integer.parseInt(count);
        addSteps(account, f.get("sdate"), added);
        // counter is the day's total after this upload, and moneyCount is the all-time total. For
        // example, 4321 stored and then 1000 uploaded on the same day gives counter 5321 and
        // moneyCount 0.5321.
        return new JSONObject().put("msg", "success").put("account", account)
                .put("counter", steps.get(account).get(f.get("sdate"))).put("moneyCount", money(account, null));
    }

    public synchronized void addSteps(String account, String sdate, int count) {
        // TreeMap keeps the yyyy-MM-dd keys in date order, which purseList's newest-first paging
        // relies on.
        if (!steps.containsKey(account)) {
            steps.put(account, new TreeMap<String, Integer>());
        }
        Integer before = steps.get(account).get(sdate);
        // Counts add rather than replace, so repeated uploads for one day accumulate.
        steps.get(account).put(sdate, (before == null ? 0 : before) + count);
    }

    /**
     * With sdate null every day counts; otherwise only that date counts. An unknown account or
     * date gives 0.
     */
    private double money(String account, String sdate) {
        int total = 0;
        if (steps.containsKey(account)) {
            for (Map.Entry<String, Integer> day : steps.get(account).entrySet()) {
                if (sdate == null || day.getKey().equals(sdate)) {
                    total += day.getValue();
                }
            }
        }
        // Floating division: 4321 steps give 0.4321 and 12000 give 1.2.
        return total / 10000.0;
    }

    private JSONObject daily(String account, String sdate) throws JSONException {
        // Only a day with no entry is nodata, so a zero-step upload still counts as data.
        if (!steps.containsKey(account) || !steps.get(account).containsKey(sdate)) {
            return new JSONObject().put("msg", "nodata");
        }
        return new JSONObject().put("msg", "success").put("result", new JSONObject()
                .put("counter", steps.get(account).get(sdate)).put("amount", money(account, sdate)));
    }

    private JSONObject monthly(String account, String month) throws JSONException {
        JSONArray days = new JSONArray();
        if (steps.containsKey(account)) {
            for (Map.Entry<String, Integer> day : steps.get(account).entrySet()) {
                // The trailing dash matches only days of the given yyyy-MM month.
                if (day.getKey().startsWith(month + "-")) {
                    // Unlike in daily, counter and amount go out as strings here.
                    days.put(new JSONObject().put("sdate", day.getKey()).put("counter", String.valueOf(day.getValue()))
                            .put("amount", String.valueOf(money(account, day.getKey()))));
                }
            }
        }
        return new JSONObject().put("msg", days.length() > 0 ? "success" : "nodata").put("result", days);
    }

    public synchronized Map<String, String> newUser(String telephone) {
        Map<String, String> user = new LinkedHashMap<>();
        // Accounts are numbered in creation order: the first is U10001, the second U10002.
        user.put("u_account", "U" + (10001 + users.size()));
        user.put("u_telephone", telephone);
        // With an empty password, password login fails until updatePassword sets one.
        user.put("u_password", "");
        user.put("u_token", "");
        user.put("u_nickName", "");
        user.put("u_sex", "0");
        user.put("u_height", "0");
        user.put("u_weight", "0");
        user.put("u_birthDay", "");
        user.put("u_address", "");
        // The stored map itself is returned, so a test can edit a field such as u_nickName
        // directly.
        users.put(user.get("u_account"), user);
        return user;
    }

    /**
     * Scans in creation order, and the first account with that phone is returned.
     */
    private Map<String, String> userByPhone(String telephone) {
        for (Map<String, String> user : users.values()) {
            if (user.get("u_telephone").equals(telephone)) {
                return user;
            }
        }
        return null;
    }

    private JSONObject login(Map<String, String> f) throws JSONException {
        String telephone = f.get("telephone");
        Map<String, String> user = userByPhone(telephone);
        // type "1" is password login; any other value is a code login.
        if ("1".equals(f.get("type"))) {
            if (user == null || user.get("u_password").isEmpty() || !user.get("u_password").equals(f.get("password"))) {
                return result(0, "用户名或密码错误");
            }
        } else {
            // Code login needs the last code sent to this phone, and the code is removed after a
            // match so it works only once.
            if (!f.get("code").equals(codes.get(telephone))) {
                return result(0, "验证码错误");
            }
            codes.remove(telephone);
            if (user == null) {
                // A phone with no account gets one at its first code login.
                user = newUser(telephone);
            }
        }
        // Each login issues a new token that replaces any earlier one.
        user.put("u_token", UUID.randomUUID().toString());
        return result(1, "登录成功").put("data", profile(user));
    }

    private JSONObject profile(Map<String, String> user) throws JSONException {
        JSONObject data = new JSONObject();
        for (Map.Entry<String, String> field : user.entrySet()) {
            // These three fields go out as numbers and the password is never sent; every other
            // field goes out as stored text.
            if (field.getKey().equals("u_sex") || field.getKey().equals("u_height") || field.getKey().equals("u_weight")) {
                data.put(field.getKey(), Integer.parseInt(field.getValue()));
            } else if (!field.getKey().equals("u_password")) {
                data.put(field.getKey(), field.getValue());
            }
        }
        return data;
    }

    private JSONObject updateUserInfo(Map<String, String> f) throws JSONException {
        Map<String, String> user = users.get(f.get("u_account"));
        if (user == null) {
            return result(0, "账号不存在");
        }
        // Only fields present in the form are overwritten, so a form without u_sex keeps the
        // stored sex.
        for (String key : new String[]{"u_nickName", "u_sex", "u_height", "u_weight", "u_birthDay", "u_address"}) {
            if (f.containsKey(key)) {
                user.put(key, f.get(key));
            }
        }
        return result(1, "修改成功").put("data", profile(user));
    }

    private JSONObject updateWithCode(String name, Map<String, String> f) throws JSONException {
        Map<String, String> user = users.get(f.get("u_account"));
        String telephone = f.get("u_telephone");
        // The code is checked against the number in the form, which for a phone change is the new
        // number.
        if (user == null || !f.get("code").equals(codes.get(telephone))) {
            return result(0, "验证码错误");
        }
        // The code is spent even when the password branch below then rejects the number.
        codes.remove(telephone);
        if (name.equals("updateTelephone.mobile")) {
            user.put("u_telephone", telephone);
            return result(1, "手机号修改成功");
        }
        // A password change needs the form's number to equal the account's current phone.
        if (!telephone.equals(user.get("u_telephone"))) {
            return result(0, "手机号不符");
        }
        user.put("u_password", f.get("u_password"));
        return result(1, "密码修改成功");
    }

    /* The caller's own row first, then the row of every account that walked, most steps first. */
    private JSONObject rankList(String account, final String sdate) throws JSONException {
        // Only accounts with steps in the period take part, so an account with none gets no row,
        // not even its own first row.
        List<String> accounts = new ArrayList<>();
        for (String walker : steps.keySet()) {
            if (money(walker, sdate) > 0) {
                accounts.add(walker);
            }
        }
        Collections.sort(accounts, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // The arguments are reversed to sort in descending order: 12000, 8000 and 5000
                // steps sort in that order.
                return Double.compare(money(b, sdate), money(a, sdate));
            }
        });
        JSONArray rows = new JSONArray();
        for (int i = 0; i < accounts.size(); i++) {
            // With those three accounts, a caller holding 5000 gets its own row first at rank 3,
            // followed by all three rows ranked 1 to 3.
            if (accounts.get(i).equals(account)) {
                rows.put(rankRow(account, i + 1, sdate));
            }
        }
        for (int i = 0; i < accounts.size(); i++) {
            rows.put(rankRow(accounts.get(i), i + 1, sdate));
        }
        return result(1, "").put("data", rows);
    }

    private JSONObject rankRow(String account, int rowNo, String sdate) throws JSONException {
        Map<String, String> user = users.get(account);
        // The name shown is the nickname, or the phone when the nickname is empty, or the account
        // string for an unknown account.
        String nickName = user == null ? account : user.get("u_nickName").isEmpty() ? user.get("u_telephone") : user.get("u_nickName");
        double money = money(account, sdate);
        return new JSONObject().put("nickName", nickName).put("rowNo", rowNo)
                .put("stepCounter", (int) Math.round(money * 10000)).put("rewardMoney", String.valueOf(money));
    }

    /* Income (p_status 0) is each day's step reward, dated by p_Date; nothing is spent here, so expenses are empty. */
    private JSONObject purseList(Map<String, String> f) throws JSONException {
        // Any p_status other than "0" gets an empty page and totalCount 0.
        String account = f.get("p_Account");
        JSONArray page = new JSONArray();
        int total = 0;
        if ("0".equals(f.get("p_status")) && steps.containsKey(account)) {
            total = steps.get(account).size();
            // Pages hold ten days each and pageIndex starts at 1, so page 2 of 12 days covers
            // indexes 10 and 11.
            int from = (Integer.parseInt(f.get("pageIndex")) - 1) * 10;
            List<String> days = new ArrayList<>(steps.get(account).descendingKeySet());
            for (int i = from; i < Math.min(from + 10, days.size()); i++) {
                page.put(new JSONObject().put("p_detailName", "步数奖励").put("p_Date", days.get(i))
                        .put("p_Amount", money(account, days.get(i))));
            }
        }
        // useSum and incomeSum are the same all-time total, whatever p_status was asked for.
        String income = String.valueOf(money(account, null));
        return result(1, "").put("useSum", income).put("incomeSum", income).put("expendSum", "0")
                .put("data", new JSONObject().put("totalCount", total).put("page", page));
    }

    private static JSONObject result(int result, String message) throws JSONException {
        return new JSONObject().put("result", result).put("message", message);
    }

    private static String yesterday() {
        // This is exactly 24 hours before now in the default time zone; the rank test computes
        // yesterday the same way.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads to end of stream, so an empty body gives an empty form.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new LinkedHashMap<>();
        // Pairs are split on & and URL-decoded as UTF-8, so a plus becomes a space; a repeated key
        // keeps its last value.
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
