// Stands in for the events part of the app's backend (POST /router/rest): the step events and their
// details, the map adverts ("requirements") users release, edit and list, the minutes of an hour
// already booked for advert service time, and the lease side of the mall's goods: leased goods and
// the goods lines, shop and goods type of placed trades (what the order and lease lists show).
// Events and leased goods exist only after a test put them in (put, putLease: test setup, not
// called by the app); adverts, booked minutes and trade lines come from what the app sent.
package sosobackend;

import static sosobackend.SosoBackend.error;
import static sosobackend.SosoBackend.map;
import static sosobackend.SosoBackend.value;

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
    private static int nextAdvertId = 1;
    private static int nextLineId = 9001;
    private static SosoBackend backend;

    /**
     * Test setup: a running step event (isway "1") with its title and subtitle.
     */
    public static synchronized void put(int id, String title, String otherTitle) {
        EVENTS.add(map("id", id, "title", title, "othertitle", otherTitle, "isway", "1", "attend", "0", "icon", "",
                "pageimg", "", "usercount", "0", "about", "", "status_time_txt", "", "clearing_time_txt", "", "is_have_draw", false));
    }

    /**
     * Test setup: a good put in before (MallMethods.put) is leased, not sold.
     */
    public static synchronized void putLease(int goodId) {
        for (Map<String, Object> good : MallMethods.GOODS) {
            if (good.get("goodsid").equals(goodId)) {
                good.put("type", "LEASE_POSTPAID");
            }
        }
    }

    /**
     * What a trade the mall placed holds besides the buyer's form: a goods line for each good it
     * names ("itemid,count,skuid", ';' between goods) at its SKU's price, the shop, the money and
     * the goods' type (by which the lease list finds it).
     */
    @SuppressWarnings("unchecked")
    static synchronized Map<String, Object> lines(String items, Object amount) {
        List<Object> lines = new ArrayList<>();
        Object type = "NEW";
        for (String entry : items.split(";")) {
            String[] part = entry.split(",");
            for (Map<String, Object> good : MallMethods.GOODS) {
                if (String.valueOf(good.get("goodsid")).equals(part[0])) {
                    type = good.getOrDefault("type", "NEW");
                    Object price = good.get("price");
                    for (Map<String, Object> sku : (List<Map<String, Object>>) good.getOrDefault("skus", new ArrayList<>())) {
                        price = part.length > 2 && sku.get("id").equals(part[2]) ? sku.get("price") : price;
                    }
                    lines.add(map("id", String.valueOf(nextLineId++), "item_id", part[0], "sku_id", part.length > 2 ? part[2] : "",
                            "item_title", good.get("goodsname"), "price", String.valueOf(price), "quantity", part[1],
                            "thumb", "", "trade_status", "WAIT_BUYER_PAY", "goods_type", type, "refund_status", "NORMAL",
                            "money", new java.math.BigDecimal(String.valueOf(price)).multiply(new java.math.BigDecimal(part[1])).toString()));
                }
            }
        }
        return map("orders", map("order", lines), "money", amount, "goods_type", type, "shop_name", "嗖嗖商城",
                "shop_basic_info", map("shop_id", "1", "shop_title", "嗖嗖商城", "picture", ""));
    }

    /** Whether a trade has the goods type a list asks for (goodstype, e.g. the lease list's LEASE_POSTPAID). */
    static boolean ofGoodsType(Map<String, Object> trade, Map<String, String> p) {
        return value(p, "goodstype").isEmpty() || value(p, "goodstype").equals(trade.get("goods_type"));
    }

    static boolean knows(String method) {
        return method != null && (method.startsWith("soosoa.activitybaidu.") || method.equals("soosoa.user.pulishinfobaidu.get")
                || method.equals("soosoa.getactivityawardlist.getlist") || method.equals("soosoa.getactivitydetails.get"));
    }

    static synchronized Object answer(SosoBackend asked, String method, Map<String, String> p, String self) {
        if (asked != backend) {
            backend = asked;
            ADVERTS.clear();
        }
        switch (method) {
            case "soosoa.getactivityawardlist.getlist":
                return map("useractivityhome_response", map("useractivityhomemodel",
                        map("underways", map("underway", EVENTS), "comings", map("coming", new ArrayList<>()))));
            case "soosoa.getactivitydetails.get":
                for (Map<String, Object> event : EVENTS) {
                    if (String.valueOf(event.get("id")).equals(p.get("id"))) {
                        return map("activitydetails_response", map("activitydetailsmodel", event));
                    }
                }
                return error("活动不存在");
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
                advert.put("json_choose_time", value(p, "jsondata"));
                return map("number_result_response", map("number_result", advert.get("id")));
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
            default:
                return map();
        }
    }

    private static Map<String, Object> advert(String self, String id) {
        for (Map<String, Object> advert : ADVERTS) {
            if (String.valueOf(advert.get("id")).equals(id) && self.equals(advert.get("publisher_user_id"))) {
                return advert;
            }
        }
        return null;
    }

    private static double coordinate(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
