// Stands in for the user-centre part of the app's backend (see SosoBackend): a user's home page (the
// user, steps and friend state), the friend invitations a user received, and the calendar notes
// (diaries: add, edit, detail, and the month the calendar shows with its days' uploaded steps), the
// friend pickers' list, the step target, requests to a friend to pay an order, the user's best day,
// order counts by status, chat partners; and what the server's own people put in (set-up calls, never
// called by the app): regions, coupons, car restrictions, system notices, help pages, the about/feedback/
// share settings, published versions, member-code binding. It keeps them in memory and answers each
// call from what it was sent and what it stored.
package sosobackend;

import static sosobackend.SosoBackend.error;
import static sosobackend.SosoBackend.map;
import static sosobackend.SosoBackend.now;
import static sosobackend.SosoBackend.number;
import static sosobackend.SosoBackend.toInt;
import static sosobackend.SosoBackend.value;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * invitestatus as the home page reads it: 1 friends, 0 an invitation of the viewer waits, -1 none.
 * A note's diarydate is kept as "yyyy-MM-dd HH:mm:ss", the form the calendar parses. Registered in
 * answer with one line before its switch:
 * {@code Object centre = UserMethods.of(this, users, friends, invitations).answer(method, p, self); if (centre != null) return centre;}
 * The site's own paths (/api/...) are answered by {@link #page} before the router's methods. A user
 * who never set a step target has 10000, the standard the circles' statistics count with.
 */
public class UserMethods {

    private static final Map<SosoBackend, UserMethods> RUNNING = new WeakHashMap<>();
    private final Map<String, Map<String, Object>> users;
    private final Map<String, List<String>> friends;
    /** The stand-in's invitations: id to "inviter,invited". */
    private final Map<String, String> invitations;
    private final List<Map<String, Object>> diaries = new ArrayList<>();
    private final List<Map<String, Object>> agencies = new ArrayList<>();
    private int nextId = 1;
    private SosoBackend backend;

    private static final List<Map<String, Object>> CITIES = new ArrayList<>();
    private static final List<Map<String, Object>> COUPONS = new ArrayList<>();
    private static final List<Map<String, Object>> RESTRICTIONS = new ArrayList<>();
    private static final List<Map<String, Object>> NOTICES = new ArrayList<>();
    private static final List<String> NOTICES_READ = new ArrayList<>();
    private static final List<Map<String, Object>> HELPS = new ArrayList<>();
    private static final List<Map<String, Object>> VERSIONS = new ArrayList<>();
    private static final Map<String, String> SETTINGS = new LinkedHashMap<>();
    private static final List<String> BOUND_CODES = new ArrayList<>();
    private static final List<Map<String, Object>> LAUNCH_ADVERTS = new ArrayList<>();

    /** Forgets what the server's people put in for an earlier stand-in (SosoBackend.start). */
    static synchronized void clear() {
        for (List<?> list : java.util.Arrays.asList(CITIES, COUPONS, RESTRICTIONS, NOTICES, NOTICES_READ, HELPS, VERSIONS, BOUND_CODES)) {
            list.clear();
        }
        SETTINGS.clear();
        LAUNCH_ADVERTS.clear();
    }

    /** Set-up: a region (province, city, area or town) under parentId (0 for a province); returns its id. */
    public static synchronized int putCity(int parentId, String name) {
        int id = CITIES.size() + 1;
        CITIES.add(map("id", id, "name", name, "parent_id", String.valueOf(parentId), "sort", String.valueOf(id), "state", 1));
        return id;
    }

    /** Set-up: a cash coupon bound to the user, valid from begin to end ("yyyy-MM-dd HH:mm:ss"). */
    public static synchronized void putCoupon(String userId, String name, String credit, String minPrice, String shopName, String begin, String end) {
        COUPONS.add(map("id", String.valueOf(COUPONS.size() + 1), "bind_user_id", userId, "name", name, "credit", credit,
                "min_price", minPrice, "shop_name", shopName, "begin_time", begin, "end_time", end, "has_bind", "true",
                "has_used", "false", "bind_time", now()));
    }

    /** The users' cash coupons (those put in and those claimed, MallMethods), for the mall's checkout. */
    static synchronized List<Map<String, Object>> coupons() {
        return COUPONS;
    }

    /** Set-up: the car restriction of a city (key and name) on a day ("yyyy-M-d"): the tail numbers kept off the road. */
    public static synchronized void putRestriction(String city, String cityName, String date, String number) {
        RESTRICTIONS.add(map("city", city, "city_name", cityName, "date", date, "number", number));
    }

    /** Set-up: a system notice to every user (type as the notice list reads it: 2 announcement ...). */
    public static synchronized void putNotice(int type, String title, String content) {
        NOTICES.add(0, map("id", NOTICES.size() + 1, "type", type, "title", title, "content", content, "create_time", now()));
    }

    /** Set-up: a help entry (how to keep the step counting running) for a phone type. */
    public static synchronized void putHelp(String phoneName, String title, String prompt) {
        HELPS.add(map("id", String.valueOf(HELPS.size() + 1), "phonename", phoneName, "title", title, "prompt", prompt));
    }

    /** Set-up: a published version of the app. */
    public static synchronized void putVersion(String version, String note, String url) {
        VERSIONS.add(map("version", version, "note", note, "url", url, "update_time", now(), "is_enforce_update", "false"));
    }

    /**
     * Set-up: a setting of the server's people: Phone, Email, Weibo, WeiXin, QQ (about us), feedbackurl
     * (the feedback page), inviteurl (the invitation page, the user id is added) and inviterule;
     * invite, the invite bonus in 厘 (read by soosoa.getsyssettings.get, FriendsMethods).
     */
    public static synchronized void setting(String key, String value) {
        SETTINGS.put(key, value);
    }

    /** A setting of the server's people (see setting), or null when none was put in. */
    static synchronized String settingOf(String key) {
        return SETTINGS.get(key);
    }

    /**
     * Set-up: a launch advert (the guide page's), shown from begin to end ("yyyy-MM-dd HH:mm:ss") for countdown
     * seconds; a tap opens its page (advertType 1, url), good (2) or subject (3) of forwardId. An advert not always
     * shown is shown only once its picture is cached; of those always shown, the one put in first.
     */
    public static synchronized void putLaunchAdvert(String title, String pic, int advertType, long forwardId, String url,
                                                    int countdown, boolean alwaysShow, String begin, String end) {
        Object subject = null;
        for (Map<String, Object> each : MallMethods.SUBJECTS) {
            subject = advertType == 3 && each.get("id").equals((int) forwardId) ? each.get("title") : subject;
        }
        LAUNCH_ADVERTS.add(map("id", LAUNCH_ADVERTS.size() + 1, "pic", pic, "activity_url", url, "detail", "", "activity_title", title,
                "showplace", 2, "create_date", now(), "countdown", countdown, "advert_type", advertType, "forwardid", forwardId,
                "update_time", now(), "start_show_time", begin, "endshowtime", end, "alwaysshow", alwaysShow ? 1 : 0,
                "sort", LAUNCH_ADVERTS.size() + 1, "subject_title", subject));
    }

    /** Set-up: the user bound a member code (on the server's web page). */
    public static synchronized void bindCode(String userId) {
        BOUND_CODES.add(userId);
    }

    private UserMethods(Map<String, Map<String, Object>> users, Map<String, List<String>> friends, Map<String, String> invitations) {
        this.users = users;
        this.friends = friends;
        this.invitations = invitations;
    }

    /**
     * The user-centre methods of a running stand-in, over its users, friends and invitations.
     */
    static synchronized UserMethods of(SosoBackend backend, Map<String, Map<String, Object>> users,
                                       Map<String, List<String>> friends, Map<String, String> invitations) {
        if (!RUNNING.containsKey(backend)) {
            RUNNING.put(backend, new UserMethods(users, friends, invitations));
            RUNNING.get(backend).backend = backend;
        }
        return RUNNING.get(backend);
    }

    /** The running stand-in's requests to a friend to pay an order (soosoa.payment.agency.add), which the mall's pays answer. */
    static synchronized List<Map<String, Object>> agencies(SosoBackend backend) {
        return RUNNING.containsKey(backend) ? RUNNING.get(backend).agencies : new ArrayList<Map<String, Object>>();
    }

    /**
     * The answer to a signed-in user's call, or null when the method is not one of these or no one
     * is signed in.
     */
    Object answer(String method, Map<String, String> p, String self) {
        if ("soosoa.activity.guidepageadvert.get".equals(method)) {
            // the launch adverts, asked before login
            return map("get_guide_page_advert_response", map("total_item", LAUNCH_ADVERTS.size(),
                    "activity_advert_list", map("activity_advert", pageOf(new ArrayList<Object>(LAUNCH_ADVERTS), p))));
        }
        if (self == null) {
            return null;
        }
        switch (method) {
            case "soosoa.personalhomepage.get": {
                String target = value(p, "targetuserid");
                Map<String, Object> user = users.get(target);
                if (user == null) {
                    return error("用户不存在");
                }
                int state = friendsOf(self).contains(target) ? 1
                        : invitations.containsValue(self + "," + target) ? 0 : -1;
                Map<String, Object> steps = map("stepcount", stored(user, "stepcount"),
                        "distance", stored(user, "distance"), "calorie", stored(user, "calorie"));
                return map("get_personal_home_page_response", map("personalhomepage",
                        map("user", publicUser(user), "stepcount", steps, "invitestatus", state)));
            }
            case "yun.user.friend.invatehistory.list.get": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, String> invitation : invitations.entrySet()) {
                    String[] fromTo = invitation.getValue().split(",");
                    if (fromTo[1].equals(self)) {
                        list.add(map("id", invitation.getKey(), "target_user_id", fromTo[0],
                                "state", friendsOf(self).contains(fromTo[0]) ? 1 : 0,
                                "target_user_info", publicUser(users.get(fromTo[0]))));
                    }
                }
                return map("get_invite_friends_list_response", map("total_item", list.size(),
                        "invite_friend_histories", map("invite_friend_history", list)));
            }
            case "soosoa.friends.list": {
                List<Object> list = new ArrayList<>();
                for (String id : friendsOf(self)) {
                    Map<String, Object> user = publicUser(users.get(id));
                    if (String.valueOf(user.get("real_name")).contains(value(p, "friendrealname"))) {
                        list.add(map("userid", id, "realname", user.get("real_name"), "nick", user.get("nick"),
                                "sex", user.get("sex"), "avatar", user.get("avatar"), "stepcount", user.get("stepcount"),
                                "score", user.get("score")));
                    }
                }
                return map("get_friends_list_response", map("totalitem", list.size(), "friendses", map("friends", pageOf(list, p))));
            }
            case "soosoa.notifycountwithtype.get": {
                // The friend invitations waiting for the user, the join requests to the user's circles, the unread system notices.
                int invited = 0;
                for (String fromTo : invitations.values()) {
                    String[] pair = fromTo.split(",");
                    invited += pair[1].equals(self) && !friendsOf(self).contains(pair[0]) ? 1 : 0;
                }
                int unread = 0;
                for (Map<String, Object> notice : NOTICES) {
                    unread += NOTICES_READ.contains(self + "," + notice.get("id")) ? 0 : 1;
                }
                return map("get_notify_count_with_type_response", map("friendrequest", invited,
                        "grouprequest", backend.circles().requestsWaitingFor(self), "systemnotify", unread));
            }
            case "chenggou.city.list.get": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> city : CITIES) {
                    if (city.get("parent_id").equals(value(p, "parentid"))) {
                        int next = 0;
                        for (Map<String, Object> below : CITIES) {
                            next += below.get("parent_id").equals(String.valueOf(city.get("id"))) ? 1 : 0;
                        }
                        Map<String, Object> copy = new LinkedHashMap<>(city);
                        copy.put("next_level_count", next);
                        list.add(copy);
                    }
                }
                return map("get_cities_response", map("total_item", String.valueOf(list.size()), "cities", map("city", list)));
            }
            case "soosoa.user.setusertarget":
                users.get(self).put("usertarget", toInt(p.get("target")));
                return map("bool_result_response", map("bool_result", "true"));
            case "chenggou.cashcoupon.find": {
                List<Object> list = new ArrayList<>();
                String today = now();
                for (Map<String, Object> coupon : COUPONS) {
                    boolean used = "true".equals(coupon.get("has_used"));
                    boolean expired = String.valueOf(coupon.get("end_time")).compareTo(today) < 0;
                    String status = used ? "-1" : expired ? "-2" : "0";
                    if (self.equals(coupon.get("bind_user_id")) && status.equals(value(p, "tradeid"))) {
                        list.add(coupon);
                    }
                }
                return map("find_cash_coupon_response", map("total_item", list.size(), "cash_coupons", map("cash_coupon", pageOf(list, p))));
            }
            case "yun.third.car.restriction.city.list.get": {
                Map<String, Object> cities = new LinkedHashMap<>();
                for (Map<String, Object> restriction : RESTRICTIONS) {
                    cities.put(String.valueOf(restriction.get("city")), map("city", restriction.get("city"), "city_name", restriction.get("city_name")));
                }
                return map("get_car_restriction_city_list_response", map("citys", map("city", new ArrayList<>(cities.values()))));
            }
            case "yun.third.car.restriction.data.get":
                for (Map<String, Object> restriction : RESTRICTIONS) {
                    if (restriction.get("city").equals(value(p, "city")) && restriction.get("date").equals(value(p, "date"))) {
                        return map("get_car_restriction_data_response", map("car_restriction", restriction));
                    }
                }
                return map("get_car_restriction_data_response", map("car_restriction", map("city", value(p, "city"), "date", value(p, "date"), "number", "不限行")));
            case "soosoa.systermmessage.systermmessage.get": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> notice : NOTICES) {
                    Map<String, Object> copy = new LinkedHashMap<>(notice);
                    copy.put("is_read", NOTICES_READ.contains(self + "," + notice.get("id")));
                    list.add(copy);
                }
                return map("find_station_message_response", map("total_item", list.size(), "station_messages", map("station_message", pageOf(list, p))));
            }
            case "soosoa.systermmessage.messageread.update": {
                int read = 0;
                for (Map<String, Object> notice : NOTICES) {
                    if (!NOTICES_READ.contains(self + "," + notice.get("id"))) {
                        NOTICES_READ.add(self + "," + notice.get("id"));
                        read++;
                    }
                }
                return number(read);
            }
            case "soosoa.setting.helpsteadyrunandphonetype.list": {
                Map<String, Object> types = new LinkedHashMap<>();
                for (Map<String, Object> help : HELPS) {
                    if (!types.containsKey(String.valueOf(help.get("phonename")))) {
                        types.put(String.valueOf(help.get("phonename")), map("id", types.size() + 1, "name", help.get("phonename")));
                    }
                }
                String phone = types.containsKey(value(p, "phonebrand")) || types.isEmpty() ? value(p, "phonebrand") : types.keySet().iterator().next();
                List<Object> helps = new ArrayList<>();
                for (Map<String, Object> help : HELPS) {
                    if (help.get("phonename").equals(phone)) {
                        Map<String, Object> copy = new LinkedHashMap<>(help);
                        copy.put("phonetypeid", String.valueOf(((Map<?, ?>) types.get(phone)).get("id")));
                        helps.add(copy);
                    }
                }
                return map("get_help_steady_run_and_phone_type_list_response", map("helpphonetypes",
                        map("helpphonetype", new ArrayList<>(types.values())), "helpsteadyruns", map("helpsteadyrun", helps)));
            }
            case "yun.site.version.latest.get":
                return VERSIONS.isEmpty() ? error("没有版本") : map("get_the_latest_version_request", map("version", VERSIONS.get(VERSIONS.size() - 1)));
            case "soosoa.user.searchchatlist.get": {
                List<Object> list = new ArrayList<>();
                for (String id : friendsOf(self)) {
                    Map<String, Object> user = publicUser(users.get(id));
                    if (!java.util.Arrays.asList(value(p, "filteruserids").split(",\\s*")).contains(id)
                            && String.valueOf(user.get("real_name")).contains(value(p, "realname"))) {
                        list.add(map("id", id, "channel_type", "PERSON", "target_id", id, "user_id", self, "to_user_id", id,
                                "real_name", user.get("real_name"), "nick", user.get("nick"), "avatar", user.get("avatar"),
                                "mobile", user.get("mobile"), "sex", user.get("sex")));
                    }
                }
                if (!"PERSON".equals(value(p, "channeltype"))) {
                    // the user's group chats, by their name
                    Map<String, Object> mine = (Map<String, Object>) ((Map<String, Object>) backend.chat().answer("yun.im.rongcloud.group.search.list",
                            java.util.Collections.singletonMap("page_size", "1000"), self, users)).get("get_im_group_search_list_response");
                    for (Object one : (List<Object>) ((Map<String, Object>) mine.get("im_groups")).get("im_group")) {
                        Map<String, Object> group = (Map<String, Object>) one;
                        if (String.valueOf(group.get("group_name")).contains(value(p, "realname"))) {
                            list.add(map("id", group.get("id"), "channel_type", "GROUP", "target_id", group.get("id"), "user_id", self,
                                    "group_name", group.get("group_name"), "avatar", group.get("avatar")));
                        }
                    }
                }
                return map("get_user_chat_list_response", map("total_item", list.size(), "user_chats", map("user_chat", pageOf(list, p))));
            }
            case "soosoa.payment.agency.add": {
                if (!friendsOf(self).contains(value(p, "paymentagencyid"))) {
                    return map("get_payment_agency_response", map("paymentagencyid", 0, "status", "对方不是您的好友"));
                }
                int id = nextId++;
                agencies.add(map("id", id, "user_id", self, "order_id", value(p, "orderid"), "friend_id", value(p, "paymentagencyid"),
                        "create_time", now()));
                return map("get_payment_agency_response", map("paymentagencyid", id, "status", "申请成功"));
            }
            case "soosoa.personalbestrecord.get": {
                String target = value(p, "targetuserid").isEmpty() ? self : value(p, "targetuserid");
                Map<String, double[]> days = new TreeMap<>();
                for (Map<String, String> row : StepMethods.FRAGMENTS) {
                    if (target.equals(row.get("userid"))) {
                        double[] day = days.containsKey(row.get("date")) ? days.get(row.get("date")) : new double[3];
                        day[0] += toInt(row.get("stepcount"));
                        day[1] += Double.parseDouble(row.get("distance") == null ? "0" : row.get("distance"));
                        day[2] += Double.parseDouble(row.get("calorie") == null ? "0" : row.get("calorie"));
                        days.put(row.get("date"), day);
                    }
                }
                String best = null;
                int[] over = new int[4];
                int[] limits = {3000, 5000, 10000, 20000};
                for (Map.Entry<String, double[]> day : days.entrySet()) {
                    best = best == null || day.getValue()[0] > days.get(best)[0] ? day.getKey() : best;
                    for (int i = 0; i < limits.length; i++) {
                        over[i] += day.getValue()[0] >= limits[i] ? 1 : 0;
                    }
                }
                double[] top = best == null ? new double[3] : days.get(best);
                return map("get_personal_best_record_response", map("personalbestrecord", map("maxstepcount", String.valueOf((int) top[0]),
                        "distance", String.format("%.2f", top[1]), "calorie", String.valueOf((int) top[2]), "createtime", best == null ? "" : best,
                        "threethousand", String.valueOf(over[0]), "fivethousand", String.valueOf(over[1]),
                        "tenthousand", String.valueOf(over[2]), "twentythousand", String.valueOf(over[3]))));
            }
            case "soosoa.user.isbindcode":
                return number(BOUND_CODES.contains(self) ? 1 : 0);
            case "chenggou.buyer.trade.count": {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (Map<String, Object> trade : backend.trades) {
                    if (self.equals(trade.get("user_id")) && "false".equals(trade.get("is_delete"))) {
                        String status = String.valueOf(trade.get("trade_status"));
                        counts.put(status, (counts.containsKey(status) ? counts.get(status) : 0) + 1);
                    }
                }
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, Integer> count : counts.entrySet()) {
                    list.add(map("status", count.getKey(), "trade_count", String.valueOf(count.getValue())));
                }
                return map("get_trade_count_response", map("trade_counts", map("trade_count", list)));
            }
            case "soosoa.calender.diary.add": {
                if (value(p, "title").isEmpty() || value(p, "content").isEmpty()) {
                    return error("内容不能为空");
                }
                String date;
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(new SimpleDateFormat("yyyy-M-d").parse(value(p, "diarydate")));
                } catch (ParseException e) {
                    return error("日期错误");
                }
                String id = String.valueOf(nextId++);
                diaries.add(map("id", Integer.parseInt(id), "user_id", self, "title", p.get("title"),
                        "imgurl", value(p, "imgurl"), "content", p.get("content"), "diarydate", date,
                        "createdate", now()));
                return number(Integer.parseInt(id));
            }
            case "soosoa.calender.diary.edit": {
                Map<String, Object> diary = diary(self, value(p, "id"));
                if (diary == null) {
                    return error("日记不存在");
                }
                for (String key : new String[]{"title", "imgurl", "content"}) {
                    diary.put(key, value(p, key));
                }
                return number(1);
            }
            case "soosoa.location.userdiarydetailed.get": {
                Map<String, Object> diary = diary(self, value(p, "id"));
                if (diary == null) {
                    return error("日记不存在");
                }
                List<Object> images = new ArrayList<>();
                for (String url : String.valueOf(diary.get("imgurl")).split(",")) {
                    if (!url.isEmpty()) {
                        images.add(map("diary_id", diary.get("id"), "imgurl", url));
                    }
                }
                return map("get_trajectoryrecord_detailed", map("trajectory_record_model", diary,
                        "diaryimgs_list", map("diaryimgs", images)));
            }
            case "soosoa.calender.calendersteps.get": {
                String month = String.format("%04d-%02d-", toInt(p.get("year")), toInt(p.get("month")));
                List<Object> notes = new ArrayList<>();
                for (Map<String, Object> diary : diaries) {
                    if (self.equals(diary.get("user_id")) && String.valueOf(diary.get("diarydate")).startsWith(month)) {
                        notes.add(diary);
                    }
                }
                Map<Integer, Integer> days = new TreeMap<>();
                for (Map<String, String> row : StepMethods.FRAGMENTS) {
                    if (self.equals(row.get("userid")) && String.valueOf(row.get("date")).startsWith(month)) {
                        int day = toInt(row.get("date").substring(month.length()));
                        days.put(day, (days.containsKey(day) ? days.get(day) : 0) + toInt(row.get("stepcount")));
                    }
                }
                List<Object> steps = new ArrayList<>();
                for (Map.Entry<Integer, Integer> day : days.entrySet()) {
                    steps.add(map("calenderday", String.valueOf(day.getKey()), "stepcount", day.getValue()));
                }
                return map("get_calender_steps", map("registrationdate", users.get(self).get("create_time"),
                        "calenderlist", map("calender", steps), "diary_list", map("diary", notes)));
            }
            default:
                return null;
        }
    }

    /** The page of the list that pagenum and pagesize ask for (all of it without a page size). */
    private static List<Object> pageOf(List<Object> list, Map<String, String> p) {
        int size = toInt(p.get("pagesize")) > 0 ? toInt(p.get("pagesize")) : Math.max(1, list.size());
        int from = Math.min(list.size(), (Math.max(1, toInt(p.get("pagenum"))) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /**
     * The answer to a call of one of the site's own paths (/api/...), or null for other paths. The
     * caller is the user whose token came with the call, if any.
     */
    Object page(String path, Map<String, String> p, String self) {
        switch (path) {
            case "/api/getStepAndScore": {
                if (self == null) {
                    return map("status", 401, "error", "请先登录");
                }
                Map<String, Object> user = users.get(self);
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
                int steps = 0;
                for (Map<String, String> row : StepMethods.FRAGMENTS) {
                    steps += self.equals(row.get("userid")) && today.equals(row.get("date")) ? toInt(row.get("stepcount")) : 0;
                }
                return map("status", 200, "data", map("userid", self, "sumstep", steps,
                        "usertarget", user.containsKey("usertarget") ? user.get("usertarget") : 10000,
                        "residuescore", stored(user, "score"), "sumscore", stored(user, "score")));
            }
            case "/api/getabout/":
                return map("Phone", SETTINGS.get("Phone"), "Email", SETTINGS.get("Email"), "Weibo", SETTINGS.get("Weibo"),
                        "WeiXin", SETTINGS.get("WeiXin"), "QQ", SETTINGS.get("QQ"));
            case "/api/getappserverurl/":
                return map("url", SETTINGS.get("feedbackurl"));
            case "/api/GetShareInfo": {
                Map<String, Object> info = map("title", SETTINGS.get("sharetitle"), "description", SETTINGS.get("sharedescription"));
                java.util.regex.Matcher field = java.util.regex.Pattern.compile("\"(\\w+)\":\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(value(p, "json"));
                while (field.find()) {
                    info.put(field.group(1), field.group(2));
                }
                if ("friend".equals(value(p, "type")) && SETTINGS.containsKey("inviteurl") && info.containsKey("userid")) {
                    info.put("inviteurl", SETTINGS.get("inviteurl") + info.get("userid"));
                    info.put("inviterule", SETTINGS.get("inviterule"));
                }
                return map("shareinfo", info);
            }
            default:
                return null;
        }
    }

    private Map<String, Object> diary(String self, String id) {
        for (Map<String, Object> diary : diaries) {
            if (self.equals(diary.get("user_id")) && String.valueOf(diary.get("id")).equals(id)) {
                return diary;
            }
        }
        return null;
    }

    private List<String> friendsOf(String user) {
        return friends.containsKey(user) ? friends.get(user) : new ArrayList<String>();
    }

    /** The user as others may read it: no password, the nick in place of a missing real name. */
    private static Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.remove("password");
        copy.remove("oauthid");
        copy.put("real_name", user.get("real_name") == null ? user.get("nick") : user.get("real_name"));
        copy.put("height", toInt(user.get("height")));
        copy.put("weight", toInt(user.get("weight")));
        return copy;
    }

    private static Object stored(Map<String, Object> user, String key) {
        return user.get(key) == null ? "0" : user.get(key);
    }
}
