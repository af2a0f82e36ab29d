// Stands in for the events part of the app's backend (POST /router/rest): the step events and their
// details, the map adverts ("requirements") users release, edit and list, the minutes of an hour
// already booked for advert service time, and the lease side of the mall's goods: leased goods and
// the goods lines, shop and goods type of placed trades (what the order and lease lists show), the
// leases a renter received (IN_LEASE), the deposits paid with them and the renter's redemption asks,
// and the goods of settled leases sublet on the map (in the LBS cloud's table) until another user leases them.
// Audited adverts and the events put at a place are on the map too; second-hand goods are told of by
// their sellers, and videos held by the Aliyun stand-in may be played (a play auth).
// Events and leased goods exist only after a test put them in (put, putLease: test setup, not
// called by the app); adverts, booked minutes and trade lines come from what the app sent.
package sosobackend;

import static sosobackend.SosoBackend.error;
import static sosobackend.SosoBackend.map;
import static sosobackend.SosoBackend.value;

import com.baidu.mapapi.cloud.CloudManager;
import com.baidu.mapapi.cloud.CloudPoiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registered in SosoBackend.answer with one line (its default branch):
 * {@code return EventMethods.knows(method) ? EventMethods.answer(this, method, p, self) : map();}
 * The adverts belong to the backend instance that was asked; the events put in by a test stay for
 * the process.
 */
public class EventMethods {

    private static final List<Map<String, Object>> EVENTS = new ArrayList<>();
    private static final List<Map<String, Object>> ADVERTS = new ArrayList<>();
    private static final List<Map<String, Object>> CATEGORIES = new ArrayList<>();
    private static final List<Map<String, Object>> TOYS = new ArrayList<>();
    private static final List<Map<String, Object>> TOY_MENUS = new ArrayList<>();
    private static final List<Map<String, Object>> VIDEOS = new ArrayList<>();
    /** What the sellers of second-hand goods told of them (by good id). */
    private static final Map<String, Map<String, Object>> REPURCHASES = new java.util.HashMap<>();
    /** "event id:user id" of each user who joined an event. */
    private static final java.util.Set<String> JOINED = new java.util.HashSet<>();
    /** The status of each lease trade's deposit that is no longer just paid (by trade id). */
    private static final Map<String, String> DEPOSITS = new java.util.HashMap<>();
    /** When the redemption of each deposit was asked for (by trade id). */
    private static final Map<String, String> REDEEM_ASKED = new java.util.HashMap<>();
    /** The status of each lease that is no longer just leased (by its trade id). */
    private static final Map<String, String> LEASES = new java.util.HashMap<>();
    /** How each lease sent back to its owner went (its company and tracking number, by trade id). */
    private static final Map<String, Map<String, Object>> RETURNS = new java.util.HashMap<>();
    /** The pays that settle a lease: its id, its good, and the place ("lng,lat") where it is sublet, or "". */
    private static final Map<String, Map<String, Object>> SETTLEMENTS = new java.util.HashMap<>();
    private static int nextAdvertId = 1;
    /** What a minute of an advert's service time costs (yuan), as the server's people set it (putMinutePrice). */
    private static String minutePrice = "0";
    private static int nextLineId = 9001;
    private static SosoBackend backend;

    /**
     * Test setup: a running step event (isway "1") with its title and subtitle, started a day ago (listed
     * before the events put in earlier).
     */
    public static synchronized void put(int id, String title, String otherTitle) {
        put(id, title, otherTitle, -1);
    }

    /**
     * Test setup: a step event that starts in that many days (before today when negative) and
     * lasts thirty days.
     */
    public static synchronized void put(int id, String title, String otherTitle, int startsInDays) {
        long start = System.currentTimeMillis() + startsInDays * 86400000L;
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        EVENTS.add(0, map("id", id, "title", title, "othertitle", otherTitle, "isway", "1", "attend", "0", "icon", "",
                "pageimg", "", "usercount", "0", "about", "", "status_time_txt", startsInDays > 0 ? startsInDays + "天" : "",
                "clearing_time_txt", "", "is_have_draw", false, "timetype", 1, "timestart", format.format(new java.util.Date(start)),
                "timeend", format.format(new java.util.Date(start + 30 * 86400000L))));
    }

    /**
     * Test setup: an advert category the server offers (parentId 0 for a first-level one).
     */
    public static synchronized void putCategory(int id, String name, int parentId) {
        CATEGORIES.add(map("id", id, "name", name, "parentid", parentId));
    }

    /**
     * Test setup: a toy (玩具漂移) the server pushes, with its introduction.
     */
    public static synchronized void putToy(int id, String title, String introduction) {
        TOYS.add(map("id", id, "title", title, "commodityintroduction", introduction, "titleimg", "",
                "createdate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
    }

    /**
     * Test setup: a bottom menu entry of the toy page that opens the toy list (a topic, typeid 3, of projecttypeid 0).
     */
    public static synchronized void putToyMenu(String name) {
        TOY_MENUS.add(map("id", TOY_MENUS.size() + 1, "menuname", name, "typeid", 3, "projecttypeid", 0, "topicid", TOY_MENUS.size() + 1, "level", 1));
    }

    /**
     * Test setup: a video of the events' home page (its short video id and title).
     */
    public static synchronized void putVideo(int id, String videoId, String title) {
        VIDEOS.add(map("id", id, "video_id", videoId, "title", title, "video_preview_img", "", "ordernum", VIDEOS.size() + 1));
    }

    /**
     * Test setup: what a minute of a map advert's service time costs (yuan); adverts released or edited after it
     * are priced with it.
     */
    public static synchronized void putMinutePrice(String yuan) {
        minutePrice = yuan;
    }

    /**
     * Test setup: an event put in before (put) is held at a place, and is on the map as an activity.
     */
    public static synchronized void putOnMap(int id, double latitude, double longitude, String address) {
        Map<String, Object> event = event(String.valueOf(id));
        event.put("latitude", latitude);
        event.put("longitude", longitude);
        event.put("address", address);
        CloudManager.put(SosoBackend.mapPlace(latitude, longitude, id, "activity", event.get("title")));
    }

    /**
     * Test setup: a second-hand good (MallMethods.put) a user sells at an address: how he got it (source 1 bought,
     * 2 given), its bill ("" for none), the months he used it, its appearance (1 intact, 2 flawed, 3 damaged) and
     * how new it is (1 new, 2 eighty to ninety per cent, 3 half).
     */
    public static synchronized void putRepurchase(int goodId, String sellerId, String address, int source, String billPrice, String billDate,
                                                  int usedMonths, int appearance, int depreciation) {
        REPURCHASES.put(String.valueOf(goodId), map("address", address, "releaseuserid", sellerId, "market_price", billPrice,
                "timestamp_release_time", System.currentTimeMillis() / 1000, "history", map("id", String.valueOf(goodId), "commodity_exchange_id", String.valueOf(goodId),
                        "source", source, "has_bill", billPrice.isEmpty() ? "0" : "1", "bill_price", billPrice, "bill_date", billDate, "market_price", billPrice,
                        "used_years", String.valueOf(usedMonths / 12), "used_month", String.valueOf(usedMonths % 12), "appearance_case", appearance, "depreciation", depreciation)));
    }

    /**
     * Test setup: the server's people audit the released adverts of that title (1 passed, 2 refused).
     */
    public static synchronized void audit(String title, int status) {
        for (Map<String, Object> advert : ADVERTS) {
            if (advert.get("activity_title").equals(title)) {
                advert.put("auditstatus", status);
                onMap(advert);
            }
        }
    }

    /**
     * Test setup: a good put in before (MallMethods.put) is leased, not sold; it is on the shelf
     * (item_state 1) for a year from now.
     */
    public static synchronized void putLease(int goodId) {
        putLease(goodId, "0");
    }

    /**
     * Test setup: a leased good, that much of whose price is a deposit (paid with the lease and
     * redeemable after); it is the deposit rule of the good's shop, charged with each lease from it.
     */
    public static synchronized void putLease(int goodId, String deposit) {
        putLease(goodId, deposit, 0);
    }

    /**
     * Test setup: a leased good with a delivery template (its id, 0 for none): its renter ends its
     * lease at a place he picks, where the good is sublet.
     */
    public static synchronized void putLease(int goodId, String deposit, int distributionTemplateId) {
        for (Map<String, Object> good : MallMethods.GOODS) {
            if (good.get("goodsid").equals(goodId)) {
                good.put("type", "LEASE_POSTPAID");
                good.put("deposit", deposit);
                good.put("distribution_template_id", distributionTemplateId);
                MallMethods.DEPOSIT_RULES.put(MallMethods.seller(good).get("shop_id"), deposit);
                good.put("item_state", "1");
                good.put("off_shelf_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 365 * 86400000L)));
            }
        }
    }

    /**
     * What a trade the mall placed holds besides the buyer's form: a goods line for each good it
     * names ("itemid,count,skuid"; goods joined by ';' or '^', shops by '|') at its SKU's price, the shop, the money and
     * the goods' type (by which the lease list finds it).
     */
    @SuppressWarnings("unchecked")
    static synchronized Map<String, Object> lines(String items, Object amount) {
        List<Object> lines = new ArrayList<>();
        Object type = "NEW";
        Map<String, Object> shop = MallMethods.seller(map());
        for (String entry : items.split("[;^|]")) {
            String[] part = entry.split(",");
            for (Map<String, Object> good : MallMethods.GOODS) {
                if (String.valueOf(good.get("goodsid")).equals(part[0])) {
                    type = good.getOrDefault("type", "NEW");
                    shop = MallMethods.seller(good);
                    Object price = good.get("price");
                    for (Map<String, Object> sku : (List<Map<String, Object>>) good.getOrDefault("skus", new ArrayList<>())) {
                        price = part.length > 2 && sku.get("id").equals(part[2]) ? sku.get("price") : price;
                    }
                    lines.add(map("id", String.valueOf(nextLineId++), "item_id", part[0], "sku_id", part.length > 2 ? part[2] : "",
                            "item_title", good.get("goodsname"), "price", String.valueOf(price), "quantity", part[1],
                            "thumb", "", "trade_status", "WAIT_BUYER_PAY", "goods_type", type, "refund_status", "NORMAL",
                            "deposit", "LEASE_POSTPAID".equals(type) ? MallMethods.DEPOSIT_RULES.getOrDefault(shop.get("shop_id"), "0") : "0",
                            "distribution_template_id", good.getOrDefault("distribution_template_id", 0),
                            "money", new java.math.BigDecimal(String.valueOf(price)).multiply(new java.math.BigDecimal(part[1])).toString()));
                }
            }
        }
        return map("orders", map("order", lines), "money", amount, "goods_type", type, "shop_name", shop.get("shop_title"),
                "shop_basic_info", shop);
    }

    /** Whether a trade has the goods type a list asks for (goodstype, e.g. the lease list's LEASE_POSTPAID). */
    static boolean ofGoodsType(Map<String, Object> trade, Map<String, String> p) {
        return value(p, "goodstype").isEmpty() || value(p, "goodstype").equals(trade.get("goods_type"));
    }

    static boolean knows(String method) {
        return method != null && (method.startsWith("soosoa.activitybaidu.") || method.equals("soosoa.user.pulishinfobaidu.get")
                || method.equals("soosoa.getactivityawardlist.getlist") || method.equals("soosoa.getactivitydetails.get")
                || method.equals("soosoa.getactivityrules.get") || method.equals("soosoa.applyactivity.apply")
                || method.equals("soosoa.activity.categories.get")
                || method.equals("soosoa.pushsend.get") || method.equals("soosoa.getactivityhomelist.get")
                || method.equals("soosoa.activityadvertbaidu.get") || method.equals("soosoa.mapactivity.get")
                || method.equals("soosoa.repurchasebaidu.commodityinfo.get") || method.equals("yun.aliyun.vod.playauth.get")
                || method.equals("yun.goods.subject.list.get") || method.equals("yun.goods.apply.subject.list.get")
                || method.equals("yun.trade.lease.info.find") || method.equals("yun.trade.lease.info.get") || method.startsWith("yun.pay.deposit.")
                || method.equals("yun.trade.lease.cost.get") || method.equals("yun.trade.lease.payment.create")
                || method.equals("chenggou.user.score.list.get") || method.equals("yun.trade.lease.returngoods.to.owner"));
    }

    static synchronized Object answer(SosoBackend asked, String method, Map<String, String> p, String self) {
        if (asked != backend) {
            backend = asked;
            ADVERTS.clear();
            JOINED.clear();
            DEPOSITS.clear();
            REDEEM_ASKED.clear();
            LEASES.clear();
            SETTLEMENTS.clear();
            RETURNS.clear();
        }
        switch (method) {
            case "soosoa.getactivityawardlist.getlist": {
                // Split by start time: status 1 asks for a page of the running ones, 3 for the coming
                // ones, 0 (the campaign page) for both.
                String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
                List<Object> underway = new ArrayList<>();
                List<Object> coming = new ArrayList<>();
                for (Map<String, Object> event : EVENTS) {
                    (String.valueOf(event.get("timestart")).compareTo(now) > 0 ? coming : underway).add(shown(event, self));
                }
                if (value(p, "status").equals("0")) {
                    return map("useractivityhome_response", map("useractivityhomemodel",
                            map("underways", map("underway", underway), "comings", map("coming", coming))));
                }
                List<Object> listed = value(p, "status").equals("3") ? coming : underway;
                int size = SosoBackend.toInt(p.get("pagesize"));
                int from = Math.min(listed.size(), Math.max(0, (SosoBackend.toInt(p.get("pagenum")) - 1) * size));
                return map("activity_page_list_response", map("activitypagelist", map("total_item", String.valueOf(listed.size()),
                        "activitypages", listed.subList(from, Math.min(listed.size(), from + size)))));
            }
            case "soosoa.getactivitydetails.get":
            case "soosoa.getactivityrules.get":
                for (Map<String, Object> event : EVENTS) {
                    if (String.valueOf(event.get("id")).equals(p.get("id"))) {
                        return method.endsWith("details.get") ? map("activitydetails_response", map("activitydetailsmodel", shown(event, self)))
                                : map("activityrules_response", map("activityrulesmodel", shown(event, self)));
                    }
                }
                return error("活动不存在");
            case "soosoa.applyactivity.apply": {
                // isapply 1 joins, 2 leaves; number_result 0 is success.
                if (self == null || event(value(p, "activityid")) == null) {
                    return error("活动不存在");
                }
                if (value(p, "isapply").equals("1")) {
                    JOINED.add(value(p, "activityid") + ":" + self);
                } else {
                    JOINED.remove(value(p, "activityid") + ":" + self);
                }
                return map("number_result_response", map("number_result", 0));
            }
            case "soosoa.activitybaidu.mapadvert.add":
            case "soosoa.activitybaidu.mapadvert.edit": {
                if (self == null || value(p, "activitytitle").isEmpty()) {
                    return error("标题不能为空");
                }
                Map<String, Object> advert = method.endsWith(".add") ? null : advert(self, value(p, "advertid"));
                if (advert == null) {
                    advert = map("id", nextAdvertId++, "publisher_user_id", self, "create_date", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date()),
                            "isonline", 1, "pay_status", "0", "show_time_price", "0");
                    ADVERTS.add(0, advert);
                }
                // A released or edited advert waits for audit again.
                advert.put("auditstatus", 0);
                onMap(advert);
                advert.put("pic", value(p, "img"));
                advert.put("activity_title", value(p, "activitytitle"));
                advert.put("detail", value(p, "detail"));
                advert.put("latitude", coordinate(value(p, "latitude")));
                advert.put("longitude", coordinate(value(p, "longitude")));
                advert.put("location_name", value(p, "locationname"));
                advert.put("original_price", value(p, "originalprice"));
                advert.put("sell_price", value(p, "sellprice"));
                advert.put("publisher_phone", value(p, "publisherphone"));
                advert.put("is_need_show_other", value(p, "isneedshowother"));
                advert.put("count_time", value(p, "counttime"));
                // its service time is paid apart, at the price of a minute then
                advert.put("show_time_price", new java.math.BigDecimal(minutePrice).multiply(java.math.BigDecimal.valueOf(SosoBackend.toInt(p.get("counttime"))))
                        .setScale(2, java.math.RoundingMode.HALF_UP).toString());
                advert.put("pay_status", "0");
                advert.put("json_choose_time", value(p, "jsondata"));
                advert.put("one_classification", SosoBackend.toInt(p.get("oneclassification")));
                advert.put("two_classification", SosoBackend.toInt(p.get("twoclassification")));
                for (Map<String, Object> category : CATEGORIES) {
                    if (category.get("id").equals(advert.get("one_classification"))) {
                        advert.put("oneclassificationname", category.get("name"));
                    }
                }
                return map("number_result_response", map("number_result", advert.get("id")));
            }
            case "yun.goods.subject.list.get": {
                // 钱脚忙's goods: the mall's subjects, and the goods of one of them.
                List<Object> subjects = new ArrayList<>();
                for (Map<String, Object> subject : MallMethods.SUBJECTS) {
                    subjects.add(map("id", String.valueOf(subject.get("id")), "title", subject.get("title"), "img_url", ""));
                }
                return map("get_subject_list_response", map("subjects", map("subject", subjects)));
            }
            case "yun.goods.apply.subject.list.get": {
                List<Object> goods = new ArrayList<>();
                for (Map<String, Object> good : MallMethods.GOODS) {
                    if (String.valueOf(good.get("subject")).equals(value(p, "subjectid"))) {
                        goods.add(map("goods_id", String.valueOf(good.get("goodsid")), "goods_detail", map("picture", "", "item_title", good.get("goodsname"),
                                "price", String.valueOf(good.get("price")), "integral_limit", "0", "integral_quantity", "0")));
                    }
                }
                int size = SosoBackend.toInt(p.get("pagesize"));
                int from = Math.min(goods.size(), Math.max(0, (SosoBackend.toInt(p.get("pagenum")) - 1) * size));
                return map("get_apply_subject_list_response", map("total_item", String.valueOf(goods.size()),
                        "applysubjects", map("applysubject", goods.subList(from, Math.min(goods.size(), from + size)))));
            }
            case "yun.trade.lease.info.find": {
                // The renter's leases: a lease trade he received is leased to him (IN_LEASE) until he
                // pays for it (settle); it then waits to be sublet or to go back to its owner, and is
                // on its way back once sent.
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> trade : asked.trades) {
                    String status = LEASES.getOrDefault(String.valueOf(trade.get("id")), "IN_LEASE");
                    if ("LEASE_POSTPAID".equals(trade.get("goods_type")) && "TRADE_FINISHED".equals(trade.get("trade_status"))
                            && trade.get("user_id").equals(value(p, "renteruserid")) && String.valueOf(trade.get("orders")).contains(value(p, "itemtitle"))
                            && (value(p, "status").isEmpty() || java.util.Arrays.asList(value(p, "status").split(",")).contains(status))) {
                        Map<?, ?> line = (Map<?, ?>) ((List<?>) ((Map<?, ?>) trade.get("orders")).get("order")).get(0);
                        Map<String, Object> shop = map("name", "嗖嗖商城", "object_id", "1", "object_type", "SHOP", "unique_seller_id", "1");
                        Map<String, Object> lease = map("id", trade.get("id"), "trade_id", trade.get("id"), "order_id", line.get("id"), "item_id", line.get("item_id"),
                                "item_title", line.get("item_title"), "item_image", "", "rent", line.get("price"), "quantity", line.get("quantity"),
                                "distribution_template_id", line.get("distribution_template_id"),
                                "paid_money", trade.get("money"), "is_pay", "true", "status", status, "create_time", trade.get("create_time"),
                                "lessor_profile", shop, "owner_profile", shop, "renter_profile", map("user_id", trade.get("user_id")));
                        lease.putAll(RETURNS.getOrDefault(String.valueOf(trade.get("id")), map()));
                        list.add(lease);
                    }
                }
                return map("get_lease_list_response", map("total_item", String.valueOf(list.size()), "server_now_time", SosoBackend.now(),
                        "lease_info_list", map("lease_info", list)));
            }
            case "yun.trade.lease.info.get": {
                // The lease of a trade (the app names it orderid) as its renter's list shows it; none before it is leased.
                for (Map<String, Object> trade : asked.trades) {
                    if (trade.get("id").equals(value(p, "orderid"))) {
                        Map<String, String> renter = new java.util.HashMap<>();
                        renter.put("renteruserid", String.valueOf(trade.get("user_id")));
                        Map<?, ?> leases = (Map<?, ?>) ((Map<?, ?>) answer(asked, "yun.trade.lease.info.find", renter, self)).get("get_lease_list_response");
                        for (Object lease : (List<?>) ((Map<?, ?>) leases.get("lease_info_list")).get("lease_info")) {
                            if (((Map<?, ?>) lease).get("id").equals(trade.get("id"))) {
                                return map("get_lease_info_response", map("lease_info", lease, "server_now_time", SosoBackend.now()));
                            }
                        }
                    }
                }
                return map("get_lease_info_response", map("server_now_time", SosoBackend.now()));
            }
            case "yun.trade.lease.returngoods.to.owner": {
                // The renter sends a settled lease back to its owner (回仓中).
                for (Map<String, Object> trade : asked.trades) {
                    if (trade.get("id").equals(value(p, "leaseid")) && trade.get("user_id").equals(self)
                            && String.valueOf(LEASES.get(value(p, "leaseid"))).matches("WAITING_BACK|WAITING_LEASE")) {
                        LEASES.put(value(p, "leaseid"), "BACK");
                        CloudManager.remove(SosoBackend.MAP_TABLE, map("maptype", "lease", "leaseid", value(p, "leaseid")));
                        RETURNS.put(value(p, "leaseid"), map("back_delivery_name", value(p, "expressname"), "back_tracking_number", value(p, "trackingnumber")));
                        return map("number_result_response", map("number_result", 1));
                    }
                }
                return error("租赁不能回仓");
            }
            case "chenggou.user.score.list.get": {
                // 钱脚忙 records of one kind (integraltype, the app sends it in lower case): the step
                // rewards the user claimed (StepMethods), the latest first; no other kind has records here.
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> reward : StepMethods.REWARDS.entrySet()) {
                    String[] key = reward.getKey().split(",");
                    if (key[0].equals(value(p, "userid")) && Integer.valueOf(2).equals(reward.getValue().get("status"))
                            && value(p, "integraltype").matches("(?i)|STEPINCOME")) {
                        list.add(0, map("id", reward.getKey(), "user_id", key[0], "credit_type", "STEPINCOME", "detail", "计步奖励",
                                "score", String.valueOf(reward.getValue().get("income")), "create_time", key[1]));
                    }
                }
                int size = SosoBackend.toInt(p.get("pagesize"));
                int from = Math.min(list.size(), Math.max(0, (SosoBackend.toInt(p.get("pagenum")) - 1) * size));
                return map("get_user_score_list_response", map("total_item", String.valueOf(list.size()),
                        "credits", map("credit", list.subList(from, Math.min(list.size(), from + size)))));
            }
            case "yun.trade.lease.cost.get":
            case "yun.trade.lease.payment.create": {
                // What a lease costs so far: its rent for each day begun since it was placed; the
                // renter pays that to end it, like a pay outside the mall (paid: see settled).
                Map<String, Object> lease = null;
                for (Map<String, Object> trade : asked.trades) {
                    lease = trade.get("id").equals(value(p, "leaseid")) && trade.get("user_id").equals(self) && "TRADE_FINISHED".equals(trade.get("trade_status"))
                            && "LEASE_POSTPAID".equals(trade.get("goods_type")) && !LEASES.containsKey(trade.get("id")) ? trade : lease;
                }
                if (lease == null) {
                    return error("租赁不存在");
                }
                Map<?, ?> line = (Map<?, ?>) ((List<?>) ((Map<?, ?>) lease.get("orders")).get("order")).get(0);
                long days = 0;
                try {
                    days = (System.currentTimeMillis() - new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) lease.get("create_time")).getTime()) / 86400000L + 1;
                } catch (java.text.ParseException e) {
                    throw new IllegalStateException(e);
                }
                String cost = new java.math.BigDecimal(String.valueOf(line.get("price"))).multiply(new java.math.BigDecimal(String.valueOf(line.get("quantity"))))
                        .multiply(java.math.BigDecimal.valueOf(days)).setScale(2, java.math.RoundingMode.HALF_UP).toString();
                if (method.endsWith("cost.get")) {
                    return map("get_rental_fee_response", map("total_amount", cost));
                }
                String payId = MallMethods.pay(asked, cost);
                java.util.regex.Matcher place = java.util.regex.Pattern.compile("\"coordinate\":\"([^\"]*)\"").matcher(value(p, "ext"));
                SETTLEMENTS.put(payId, map("lease", lease.get("id"), "item", line.get("item_id"), "title", line.get("item_title"), "coordinate", place.find() ? place.group(1) : ""));
                return map("number_result_response", map("number_result", Integer.parseInt(payId)));
            }
            case "yun.pay.deposit.statistics.get":
            case "yun.pay.deposit.list.find": {
                // The deposits the pay account paid with its leases, by their status; the statistics sum
                // them by the account they went to (the shop's).
                List<Object> deposits = new ArrayList<>();
                List<Object> statistics = new ArrayList<>();
                for (Map<String, Object> trade : asked.trades) {
                    if (!"LEASE_POSTPAID".equals(trade.get("goods_type")) || !String.valueOf(trade.get("trade_status")).matches("WAIT_SELLER_SEND_GOODS|WAIT_BUYER_CONFIRM_GOODS|TRADE_FINISHED")
                            || !("user" + trade.get("user_id")).equals(value(p, "expenditure_pay_account_id"))) {
                        continue;
                    }
                    Map<?, ?> line = (Map<?, ?>) ((List<?>) ((Map<?, ?>) trade.get("orders")).get("order")).get(0);
                    if (new java.math.BigDecimal(String.valueOf(line.get("deposit"))).signum() == 0) {
                        continue;
                    }
                    String status = DEPOSITS.getOrDefault(String.valueOf(trade.get("id")), "PAY");
                    statistics.add(map("money", line.get("deposit"), "status", status));
                    if ((value(p, "income_pay_account_id").isEmpty() || value(p, "income_pay_account_id").equals("shop1"))
                            && (value(p, "status").isEmpty() || java.util.Arrays.asList(value(p, "status").split(",")).contains(status))) {
                        deposits.add(map("id", trade.get("id"), "money", line.get("deposit"), "status", status, "type", "1",
                                "trade_no", "DEP" + trade.get("id"), "subject", line.get("item_title"), "create_time", trade.get("create_time"),
                                // paid with its lease; its last change, if any, the redemption asked for
                                "last_modify_time", REDEEM_ASKED.getOrDefault(String.valueOf(trade.get("id")), String.valueOf(trade.get("create_time"))),
                                "apply_redeem_time", REDEEM_ASKED.getOrDefault(String.valueOf(trade.get("id")), ""),
                                "income_pay_account_profile", map("real_name", "嗖嗖商城", "icon", "", "unique_name", "嗖嗖商城")));
                    }
                }
                if (method.endsWith("statistics.get")) {
                    return map("get_deposit_statistics_response", map("deposit_summary_list", map("deposit_summary", statistics.isEmpty() ? statistics
                            : java.util.Collections.singletonList(map("income_pay_account_id", "shop1", "income_pay_account_profile",
                            map("real_name", "嗖嗖商城", "icon", "", "unique_name", "嗖嗖商城"), "deposit_statistics_list", map("deposit_statistics", statistics))))));
                }
                int size = SosoBackend.toInt(p.get("pagesize"));
                int from = Math.min(deposits.size(), Math.max(0, (SosoBackend.toInt(p.get("pagenum")) - 1) * size));
                return map("find_deposit_list_response", map("total_item", String.valueOf(deposits.size()),
                        "deposits", map("deposit", deposits.subList(from, Math.min(deposits.size(), from + size)))));
            }
            case "yun.pay.deposit.redemption.apply": {
                // The renter asks for a paid deposit back; it waits for the shop.
                for (Map<String, Object> trade : asked.trades) {
                    if (trade.get("id").equals(value(p, "depositid")) && ("user" + trade.get("user_id")).equals(value(p, "expenditure_pay_account_id"))
                            && DEPOSITS.getOrDefault(value(p, "depositid"), "PAY").matches("PAY|REFUSE_REDEEM")) {
                        DEPOSITS.put(value(p, "depositid"), "APPLY_REDEMPTION");
                        REDEEM_ASKED.put(value(p, "depositid"), SosoBackend.now());
                        return map("number_result_response", map("number_result", 1));
                    }
                }
                return error("押金不能赎回");
            }
            case "soosoa.getactivityhomelist.get":
                return map("activity_home_page_list_response", map("activity_videos_list", map("activity_videos", VIDEOS),
                        "redpackets_num", asked.chat().giftBags(self).size()));
            case "soosoa.pushsend.get":
                return map("get_commodity_menu", map("commodity_list", map("commodity", TOYS), "menu_list", map("menu", TOY_MENUS)));
            case "soosoa.activity.categories.get": {
                int size = SosoBackend.toInt(p.get("pagesize"));
                int from = Math.min(CATEGORIES.size(), Math.max(0, (SosoBackend.toInt(p.get("pagenum")) - 1) * size));
                return map("get_categories_response", map("total_item", CATEGORIES.size(), "advert_categories_list",
                        map("advert_categories", CATEGORIES.subList(from, Math.min(CATEGORIES.size(), from + size)))));
            }
            case "soosoa.activitybaidu.mapadvert.delete":
            case "soosoa.activitybaidu.mapadvert.recover":
            case "soosoa.activitybaidu.advert.delete": {
                // Terminate (offline), publish again (online) or delete an advert; the app sends no session.
                Map<String, Object> advert = null;
                for (Map<String, Object> each : ADVERTS) {
                    advert = String.valueOf(each.get("id")).equals(value(p, "advertid")) ? each : advert;
                }
                if (advert == null) {
                    return error("广告不存在");
                }
                if (method.equals("soosoa.activitybaidu.advert.delete")) {
                    ADVERTS.remove(advert);
                } else {
                    advert.put("isonline", method.endsWith(".recover") ? 1 : 0);
                }
                onMap(advert);
                return map(method.endsWith("mapadvert.delete") ? "delete_mapadvert_response" : "number_result_response",
                        map("number_result", advert.get("id")));
            }
            case "soosoa.activitybaidu.ispossiblepayadvert.check": {
                // An audited advert online whose service time, at the price it shows, is still to come and unpaid
                // gets a pay of that money (number_result its id); otherwise 0.
                Map<String, Object> advert = self == null ? null : advert(self, value(p, "advertid"));
                boolean payable = advert != null && Integer.valueOf(1).equals(advert.get("auditstatus")) && Integer.valueOf(1).equals(advert.get("isonline"))
                        && "1".equals(advert.get("is_need_show_other")) && "0".equals(advert.get("pay_status"))
                        && value(p, "money").equals(advert.get("show_time_price")) && serviceTimeToCome(advert);
                if (payable) {
                    advert.put("pay_id", MallMethods.pay(asked, value(p, "money")));
                }
                return map("number_result_response", map("number_result", payable ? Long.parseLong((String) advert.get("pay_id")) : 0));
            }
            case "soosoa.activitybaidu.payadvert.update": {
                // The app tells that an advert's service time was paid: it is, once its pay went through.
                Map<String, Object> advert = self == null ? null : advert(self, value(p, "advertid"));
                boolean paid = advert != null && MallMethods.payDone(advert.get("pay_id"));
                if (paid) {
                    advert.put("pay_status", "1");
                }
                return map("bool_result_response", map("bool_result", String.valueOf(paid)));
            }
            case "soosoa.user.pulishinfobaidu.get": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> advert : ADVERTS) {
                    if (advert.get("publisher_user_id").equals(self)
                            && (value(p, "isonline").isEmpty() || value(p, "isonline").equals(String.valueOf(advert.get("isonline"))))) {
                        list.add(advert);
                    }
                }
                return map("get_activity_advert_list", map("total_item", list.size(), "activity_advert_list", map("activity_advert", list)));
            }
            case "soosoa.activitybaidu.advertshowtime.get": {
                // The minutes of that date and hour that released adverts chose, as the app's jsondata told.
                List<Object> booked = new ArrayList<>();
                for (Map<String, Object> advert : ADVERTS) {
                    String json = String.valueOf(advert.get("json_choose_time"));
                    if (json.contains("\"date\":\"" + value(p, "date") + "\"") && json.contains("\"hour\":\"" + value(p, "hour") + "\"")) {
                        java.util.regex.Matcher minute = java.util.regex.Pattern.compile("\"minute\":\"(\\d+)\"").matcher(json);
                        while (minute.find()) {
                            booked.add(map("activity_advert_id", advert.get("id"), "show_date", value(p, "date"),
                                    "show_hour", value(p, "hour"), "show_minute", Integer.parseInt(minute.group(1)), "show_statue", "1"));
                        }
                    }
                }
                return map("get_advert_show_time", map("activity_advert_show_time_list", map("activity_advert_show_time", booked)));
            }
            case "soosoa.activityadvertbaidu.get": {
                // An advert found on the map (or in a circle), with its publisher's name and avatar.
                for (Map<String, Object> advert : ADVERTS) {
                    if (String.valueOf(advert.get("id")).equals(value(p, "advertid"))) {
                        Map<String, Object> publisher = asked.users.getOrDefault(String.valueOf(advert.get("publisher_user_id")), map());
                        Map<String, Object> shown = new java.util.LinkedHashMap<>(advert);
                        shown.put("real_name", publisher.containsKey("real_name") ? publisher.get("real_name") : publisher.get("nick"));
                        shown.put("avatar", publisher.get("avatar"));
                        return map("get_activity_advert", map("advert", shown));
                    }
                }
                return error("广告不存在");
            }
            case "soosoa.mapactivity.get": {
                Map<String, Object> event = event(value(p, "activityid"));
                return event == null || !event.containsKey("latitude") ? error("活动不存在")
                        : map("get_map_activity", map("activity_info", shown(event, self)));
            }
            case "soosoa.repurchasebaidu.commodityinfo.get": {
                // A second-hand good with its seller and what he told of it (putRepurchase).
                Map<String, Object> sold = REPURCHASES.get(value(p, "itemid"));
                Map<String, Object> seller = sold == null ? null : asked.users.get(String.valueOf(sold.get("releaseuserid")));
                if (seller == null) {
                    return error("商品不存在");
                }
                Map<String, Object> exchange = map("itemid", value(p, "itemid"), "real_name", seller.containsKey("real_name") ? seller.get("real_name") : seller.get("nick"),
                        "avatar", seller.get("avatar"), "sex", seller.get("sex"));
                exchange.putAll(sold);
                exchange.remove("history");
                return map("get_commodity_exchange_response", map("commodity_exchange", exchange, "commodity_exchange_history", sold.get("history")));
            }
            case "yun.aliyun.vod.playauth.get": {
                // The video cloud (the Aliyun stand-in, in this process) lets a video it holds be played.
                if (com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl.videoFile(value(p, "videoid")) == null) {
                    return error("视频不存在");
                }
                Object title = "";
                for (Map<String, Object> video : VIDEOS) {
                    title = video.get("video_id").equals(value(p, "videoid")) ? video.get("title") : title;
                }
                return map("get_video_play_auth_response", map("video_play_auth", map("video_id", value(p, "videoid"), "title", title,
                        "play_auth", java.util.UUID.randomUUID().toString(), "status", "Normal")));
            }
            default:
                return map();
        }
    }

    /** An advert is on the map (the LBS cloud's table) while it is audited (passed), online and not deleted. */
    private static void onMap(Map<String, Object> advert) {
        CloudManager.remove(SosoBackend.MAP_TABLE, map("maptype", "advert", "typeid", advert.get("id")));
        if (ADVERTS.contains(advert) && Integer.valueOf(1).equals(advert.get("auditstatus")) && Integer.valueOf(1).equals(advert.get("isonline"))) {
            CloudManager.put(SosoBackend.mapPlace((Double) advert.get("latitude"), (Double) advert.get("longitude"), (Integer) advert.get("id"),
                    "advert", advert.get("activity_title")));
        }
    }

    /**
     * An event's ranking (paths api/getactivitytops and, with tag 2 for the user's friends only,
     * api/getactivityalltops): the users who joined it, by the steps they uploaded since it started.
     */
    static synchronized Object tops(String path, Map<String, String> p, Map<String, Map<String, Object>> users, Map<String, List<String>> friends) {
        Map<String, Object> event = event(p.containsKey("Activityid") ? p.get("Activityid") : "");
        List<Map<String, Object>> rows = new ArrayList<>();
        String self = value(p, "userid");
        for (String joined : JOINED) {
            String user = joined.substring(joined.indexOf(':') + 1);
            if (event == null || !joined.startsWith(event.get("id") + ":") || !users.containsKey(user)
                    || "2".equals(p.get("tag")) && !user.equals(self) && !friends.getOrDefault(self, new ArrayList<>()).contains(user)) {
                continue;
            }
            long steps = 0;
            for (Map<String, String> fragment : StepMethods.FRAGMENTS) {
                if (user.equals(fragment.get("userid")) && String.valueOf(fragment.get("date")).compareTo(String.valueOf(event.get("timestart")).substring(0, 10)) >= 0) {
                    steps += Long.parseLong(fragment.get("stepcount"));
                }
            }
            Map<String, Object> shown = users.get(user);
            rows.add(map("userid", SosoBackend.toInt(user), "nick", shown.get("nick"), "avatar", shown.get("avatar"), "sex", shown.get("sex"),
                    "step_count", String.valueOf(steps), "score", steps));
        }
        rows.sort((a, b) -> Long.compare((Long) b.get("score"), (Long) a.get("score")));
        Map<String, Object> mine = null;
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("topnum", i + 1);
            mine = String.valueOf(rows.get(i).get("userid")).equals(self) ? rows.get(i) : mine;
        }
        if (path.endsWith("getactivitytops")) {
            return map("get_activity_tops", SosoBackend.toInt(p.get("Pagenum")) > 1 ? new ArrayList<>()
                    : java.util.Collections.singletonList(map("activity_top", rows)));
        }
        int from = Math.min(rows.size(), Math.max(0, (SosoBackend.toInt(p.get("pagenum")) - 1) * 20));
        return map("activity_all_tops", map("all_top", rows.subList(from, Math.min(rows.size(), from + 20)), "my_top", mine,
                "clearing_date", event == null ? "" : event.get("timeend")));
    }

    /**
     * A pay of the wallet's balance went through (MallMethods, chenggou.pay.complete): a lease it
     * settled waits to be sublet (WAITING_LEASE: its good is put on the map at the place given, in
     * the LBS cloud's table) or to go back to its owner (WAITING_BACK).
     */
    static synchronized void settled(String payId) {
        Map<String, Object> settlement = SETTLEMENTS.remove(payId);
        if (settlement != null) {
            String[] at = ((String) settlement.get("coordinate")).split(",");
            LEASES.put(String.valueOf(settlement.get("lease")), at.length == 2 ? "WAITING_LEASE" : "WAITING_BACK");
            if (at.length == 2) {
                CloudPoiInfo place = SosoBackend.mapPlace(Double.parseDouble(at[1]), Double.parseDouble(at[0]),
                        Integer.parseInt(String.valueOf(settlement.get("item"))), "lease", settlement.get("title"));
                place.extras.put("leaseid", String.valueOf(settlement.get("lease")));
                CloudManager.put(place);
            }
        }
    }

    /**
     * A lease trade placed (MallMethods): when another user sublets its good, it is his sold trade,
     * his lease is done and the good leaves the map.
     */
    static synchronized void leased(SosoBackend asked, Map<String, Object> trade) {
        if (asked != backend || !"LEASE_POSTPAID".equals(trade.get("goods_type"))) {
            return;
        }
        Object item = ((Map<?, ?>) ((List<?>) ((Map<?, ?>) trade.get("orders")).get("order")).get(0)).get("item_id");
        for (Map<String, Object> sublet : asked.trades) {
            if ("WAITING_LEASE".equals(LEASES.get(String.valueOf(sublet.get("id")))) && !sublet.get("user_id").equals(trade.get("user_id"))
                    && ((Map<?, ?>) ((List<?>) ((Map<?, ?>) sublet.get("orders")).get("order")).get(0)).get("item_id").equals(item)) {
                trade.put("seller_user_id", sublet.get("user_id"));
                LEASES.put(String.valueOf(sublet.get("id")), "DONE");
                CloudManager.remove(SosoBackend.MAP_TABLE, map("maptype", "lease", "leaseid", String.valueOf(sublet.get("id"))));
                return;
            }
        }
    }

    private static Map<String, Object> event(String id) {
        for (Map<String, Object> event : EVENTS) {
            if (String.valueOf(event.get("id")).equals(id)) {
                return event;
            }
        }
        return null;
    }

    /** An event as the user sees it: whether he joined it, and how many did. */
    private static Map<String, Object> shown(Map<String, Object> event, String self) {
        Map<String, Object> copy = new java.util.LinkedHashMap<>(event);
        int count = 0;
        for (String joined : JOINED) {
            count += joined.startsWith(event.get("id") + ":") ? 1 : 0;
        }
        copy.put("attend", JOINED.contains(event.get("id") + ":" + self) ? "1" : "0");
        copy.put("usercount", String.valueOf(count));
        return copy;
    }

    private static Map<String, Object> advert(String self, String id) {
        for (Map<String, Object> advert : ADVERTS) {
            if (String.valueOf(advert.get("id")).equals(id) && self.equals(advert.get("publisher_user_id"))) {
                return advert;
            }
        }
        return null;
    }

    /** Whether the last minute an advert chose for its service time (its jsondata: date, hour, minutes) is still to come. */
    private static boolean serviceTimeToCome(Map<String, Object> advert) {
        String json = String.valueOf(advert.get("json_choose_time"));
        java.util.regex.Matcher date = java.util.regex.Pattern.compile("\"date\":\"([^\"]*)\"").matcher(json);
        java.util.regex.Matcher hour = java.util.regex.Pattern.compile("\"hour\":\"(\\d+)\"").matcher(json);
        java.util.regex.Matcher minute = java.util.regex.Pattern.compile("\"minute\":\"(\\d+)\"").matcher(json);
        int last = -1;
        while (minute.find()) {
            last = Math.max(last, Integer.parseInt(minute.group(1)));
        }
        if (!date.find() || !hour.find() || last < 0) {
            return false;
        }
        String end = String.format("%s %02d:%02d", date.group(1), Integer.parseInt(hour.group(1)), last);
        return end.compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())) > 0;
    }

    private static double coordinate(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
