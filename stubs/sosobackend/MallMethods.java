// Stands in for the mall part of the app's backend (model/MallService's execute/* pages and the
// mall methods of POST /router/rest): subjects (the mall's categories) and their goods, and the
// cart count. Goods exist only after a test put them in (put: test setup, not called by the app).
package sosobackend;

import static sosobackend.SosoBackend.error;
import static sosobackend.SosoBackend.map;
import static sosobackend.SosoBackend.now;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered in SosoBackend.serve with one line:
 * {@code answer = MallMethods.knows(path, params) ? MallMethods.answer(this, path, params, sessions.get(params.get("session"))) : answer(params.get("method"), params, parts);}
 * What users do (their carts) belongs to the backend instance that was asked; the goods put in by
 * a test stay for the process.
 */
public class MallMethods {

    static final List<Map<String, Object>> SUBJECTS = new ArrayList<>();
    static final List<Map<String, Object>> GOODS = new ArrayList<>();
    private static SosoBackend backend;
    private static Map<String, List<Map<String, Object>>> carts = new LinkedHashMap<>();
    private static int nextCartId = 1;
    private static int nextShareId = 1;
    private static Map<String, Map<String, Object>> trades = new LinkedHashMap<>();
    private static Map<String, Map<String, Object>> pays = new LinkedHashMap<>();
    private static Map<String, Map<String, String>> favorites = new LinkedHashMap<>();
    private static Map<String, Map<String, String>> browsed = new LinkedHashMap<>();
    /** Shop 1 as set up (putShop); a new stand-in forgets it, as its customer service is one of that stand-in's users. */
    static final Map<String, Object> SHOP = new LinkedHashMap<>();
    private static final List<Map<String, Object>> BOXES = new ArrayList<>();
    private static final List<Map<String, Object>> TEXTS = new ArrayList<>();
    private static Map<String, List<Map<String, Object>>> books = new LinkedHashMap<>();
    private static int nextBookId = 1;

    /**
     * Test setup: a good in a subject of the mall (the subject is made on first use).
     */
    public static synchronized void put(int subjectId, String subjectTitle, int goodId, String name, double price, int stock) {
        boolean known = false;
        for (Map<String, Object> subject : SUBJECTS) {
            known |= subject.get("id").equals(subjectId);
        }
        if (!known) {
            SUBJECTS.add(map("id", subjectId, "title", subjectTitle, "othertitle", subjectTitle));
        }
        // a good put in again keeps its place
        int at = GOODS.indexOf(good(String.valueOf(goodId)));
        Map<String, Object> good = map("subject", subjectId, "goodsid", goodId, "goodsname", name, "price", price,
                "market_price", price, "imgurl", "", "subtitle", "", "stock", stock, "category", 0, "category_name", "");
        if (at < 0) {
            GOODS.add(good);
        } else {
            GOODS.set(at, good);
        }
    }

    /**
     * Test setup: the item category of a good put in before.
     */
    public static synchronized void putCategory(int goodId, int categoryId, String categoryName) {
        good(String.valueOf(goodId)).put("category", categoryId);
        good(String.valueOf(goodId)).put("category_name", categoryName);
    }

    /**
     * Test setup: a SKU of a good put in before, one value of its single spec (e.g. 颜色: 红色).
     */
    public static synchronized void putSku(int goodId, int skuId, String specName, String value, double price, int stock) {
        Map<String, Object> good = good(String.valueOf(goodId));
        List<Map<String, Object>> skus = list(good, "skus");
        skus.removeIf(sku -> sku.get("id").equals(String.valueOf(skuId)));
        skus.add(map("id", String.valueOf(skuId), "spec_ids_str", String.valueOf(skuId), "price", String.valueOf(price),
                "stock", String.valueOf(stock), "value", value));
        good.put("spec_name", specName);
    }

    /**
     * Test setup: a coupon of the shop, shown with a good put in before (the shop's people make it).
     */
    public static synchronized void putCoupon(int goodId, String name, String minPrice, String credit, String beginTime, String endTime) {
        List<Map<String, Object>> coupons = list(good(String.valueOf(goodId)), "coupons");
        coupons.add(map("id", String.valueOf(goodId * 100 + coupons.size() + 1), "coupon_type", "店铺通用优惠券", "status", "1", "shop_name", "嗖嗖商城",
                "name", name, "min_price", minPrice, "credit", credit, "begin_time", beginTime, "end_time", endTime, "has_received", "false"));
    }

    /**
     * Test setup: a property of a good put in before (e.g. 材质: 网布).
     */
    public static synchronized void putProp(int goodId, String name, String value) {
        List<Map<String, Object>> props = list(good(String.valueOf(goodId)), "props");
        String id = String.valueOf(props.size() + 1);
        props.add(map("id", id, "name", name, "values", map("value", java.util.Collections.singletonList(map("id", id, "parent_id", id, "value", value)))));
    }

    /**
     * Test setup: the delivery template of a good put in before: its id, the fee of the first piece and of each
     * piece after it (yuan; both 0 for 包邮).
     */
    public static synchronized void putDelivery(int goodId, int templateId, String firstFee, String nextFee) {
        TEMPLATES.put(String.valueOf(templateId), new String[]{firstFee, nextFee});
        good(String.valueOf(goodId)).put("freight_template_id", String.valueOf(templateId));
    }

    /**
     * Test setup: a coupon of the shop put in before (putCoupon, by its name) placed on the map, where users claim it.
     */
    public static synchronized void placeCoupon(int goodId, String name, double latitude, double longitude) {
        for (Map<String, Object> coupon : list(good(String.valueOf(goodId)), "coupons")) {
            if (coupon.get("name").equals(name)) {
                com.baidu.mapapi.cloud.CloudPoiInfo place = SosoBackend.mapPlace(latitude, longitude, Integer.parseInt((String) coupon.get("id")), "coupons", name);
                place.extras.put("coordinate", longitude + "," + latitude);
                com.baidu.mapapi.cloud.CloudManager.put(place);
            }
        }
    }

    /**
     * Test setup: the shop the goods belong to (shop 1): its title, picture, phones (split by spaces),
     * whether it gives invoices and the user id of its default customer service.
     */
    public static synchronized void putShop(String title, String picture, String phone, boolean allowInvoice, String serviceUserId) {
        SHOP.putAll(map("title", title, "picture", picture, "phone", phone, "allow_invoice", allowInvoice ? "1" : "0", "service", serviceUserId));
    }

    /**
     * Test setup: a good put in before is sold by another shop than shop 1 (the server's people make shops): its id and title.
     */
    public static synchronized void putInShop(int goodId, String shopId, String shopTitle) {
        good(String.valueOf(goodId)).put("shop", map("shop_id", shopId, "shop_title", shopTitle, "picture", ""));
    }

    /**
     * Test setup: a full-gift promotion (满赠) of a good put in before: an order of that total gets the gift.
     */
    public static synchronized void putRewardGift(int goodId, String name, String totalPrice, String giftTitle) {
        List<Map<String, Object>> gifts = list(good(String.valueOf(goodId)), "reward_gifts");
        String id = String.valueOf(goodId * 100 + gifts.size() + 1);
        gifts.add(map("id", id, "name", name, "shop_id", "1", "items", String.valueOf(goodId), "child_rewardgifts", map("child_rewardgift",
                java.util.Collections.singletonList(map("total_price", totalPrice, "is_amount_over", "true", "is_send_gift", "true",
                        "gifts", map("gift", java.util.Collections.singletonList(map("gift_id", id, "gift_title", giftTitle, "gift_count", "1"))))))));
    }

    /**
     * Test setup: a group buy (拼团) of a good put in before, formed at that many buyers, ending at endTime.
     */
    public static synchronized void putGroupBuy(int goodId, String activityId, int buyers, String endTime) {
        Map<String, Object> good = good(String.valueOf(goodId));
        list(good, "promotions").add(map("activity_id", activityId, "activity_type", "1", "end_time", endTime, "item_id", String.valueOf(goodId)));
        good.put("groupbuy", map("activity_id", activityId, "buyers", buyers, "end_time", endTime));
    }

    /**
     * Test setup: a good put in before goes into the box of that name (goods of one kind, told apart by their tag).
     */
    public static synchronized void putBox(String boxName, int goodId, String tag) {
        Map<String, Object> box = null;
        for (Map<String, Object> each : BOXES) {
            box = each.get("item_box_name").equals(boxName) ? each : box;
        }
        if (box == null) {
            box = map("item_box_id", String.valueOf(BOXES.size() + 1), "item_box_name", boxName);
            BOXES.add(box);
        }
        list(box, "members").add(map("item_id", String.valueOf(goodId), "tag", tag));
    }

    /**
     * Test setup: a good put in before takes reservations (开售提醒) while sold out; the message is shown on booking.
     */
    public static synchronized void putReservation(int goodId, String message) {
        good(String.valueOf(goodId)).put("is_support_reservation", true);
        good(String.valueOf(goodId)).put("reservation_msg", message);
    }

    /**
     * Test setup: a text of a site module (e.g. the mall search's hot words, module soosoa-hot-search-view).
     */
    public static synchronized void putText(String moduleFlag, String title) {
        TEXTS.add(map("id", String.valueOf(TEXTS.size() + 1), "module_flag", moduleFlag, "title", title, "display", "true", "sort", String.valueOf(TEXTS.size() + 1)));
    }

    /** The time-limited offers set up (putOffer); a new stand-in forgets them. */
    static final List<Map<String, Object>> OFFERS = new ArrayList<>();

    /**
     * Test setup: a time-limited offer of a good put in before, at that price from start to end
     * ("yyyy-MM-dd HH:mm:ss"), shown on the mall tab's banner.
     */
    public static synchronized void putOffer(int goodId, String price, String startTime, String endTime) {
        Map<String, Object> good = good(String.valueOf(goodId));
        OFFERS.add(map("id", OFFERS.size() + 1, "activityid", OFFERS.size() + 1, "goodsid", goodId, "picture", "",
                "itemtitle", good.get("goodsname"), "price", price, "original_price", java.math.BigDecimal.valueOf((Double) good.get("price")).setScale(2).toString(),
                "start_time", startTime, "end_time", endTime, "integral_limit", 0));
    }

    /** The partner stores (实体店) set up (putPartner), by their ids. */
    private static final Map<String, Map<String, Object>> STORES = new LinkedHashMap<>();

    /**
     * Test setup: a partner store (实体店) of a good put in before: its id, title, address, phones (split by
     * spaces), opening hours and place.
     */
    @SuppressWarnings("unchecked")
    public static synchronized void putPartner(int goodId, int storeId, String title, String address, String phone, String hours,
                                               double latitude, double longitude) {
        STORES.put(String.valueOf(storeId), map("id", String.valueOf(storeId), "title", title, "address", address, "phone", phone,
                "hours", hours, "coordinate", longitude + "," + latitude));
        ((List<String>) good(String.valueOf(goodId)).computeIfAbsent("partners", k -> new ArrayList<String>())).add(String.valueOf(storeId));
    }

    /** The lease deposit rule of each shop (by its id): a deposit with each lease, as much as putLease gave the last of its lease goods. */
    static final Map<Object, String> DEPOSIT_RULES = new LinkedHashMap<>();

    static boolean knows(String path, Map<String, String> p) {
        return PATHS.contains(path) || METHODS.contains(p.get("method")) || CHECKOUT.contains(path) || CHECKOUT.contains(p.get("method"))
                || PAYS_AND_GIFT_USES.contains(p.get("method")) || "oodso.buyer.apply.subject.goods.get".equals(p.get("method"));
    }

    /** A friend asked to pay an order, a received gift used in an order, an unpaid gift's pay, the time-limited offers. */
    private static final List<String> PAYS_AND_GIFT_USES = java.util.Arrays.asList("soosoa.payment.agency.get", "soosoa.payment.agency.edit",
            "soosoa.payment.agency.payid.get", "soosoa.payment.agency.end", "soosoa.gift.giftuse.add", "soosoa.gift.gifttrade.get",
            "soosoa.gift.end", "soosoa.gift.getgiftorderpayid", "buyer.exchange.limit.choose.list.get");

    private static final List<String> PATHS = java.util.Arrays.asList("/execute/getsubjects", "/execute/getsubjectInfo", "/execute/getItems");
    private static final List<String> METHODS = java.util.Arrays.asList("chenggou.shoppingcart.items.count", "chenggou.item.get",
            "chenggou.shop.get", "chenggou.shops.get", "yun.permission.customerservice.online.info.get", "yun.promotionmisc.mjs.activity.find", "yun.item.box.find",
            "chenggou.promotionmisc.groupbuy.activity.get", "yun.trade.evaluates.get", "chenggou.item.book.add", "chenggou.item.book.list.get",
            "chenggou.site.element.gettexts", "yun.item.count.groupbycat.get", "chenggou.itemcats.get",
            "chenggou.shoppingcart.add", "chenggou.shoppingcart.items.get", "chenggou.shoppingcart.update", "chenggou.shoppingcart.remove",
            "yun.order.precreate.amount", "chenggou.trade.multiexpress.add", "chenggou.trade.pay.generate", "yun.pay.alipay.app.payparameter.get",
            "yun.item.favorites.add", "yun.item.favorites.delete", "yun.item.favorites.get",
            "yun.item.browse.record.add", "yun.item.browse.record.list", "soosoa.gift.paymentsuccess", "soosoa.gift.orderdetailed.get",
            "soosoa.gift.status", "soosoa.gift.receive", "soosoa.gift.mysend.get", "soosoa.gift.myreceive.get", "yun.item.cashcoupon.list.get", "soosoa.gift.add", "chenggou.items.get", "chenggou.pay.complete",
            "chenggou.combinepay.generate");

    /** The checkout's methods (coupons, delivery fees, deposit rule, invoice, refused and free orders) and the map's coupons. */
    private static final List<String> CHECKOUT = java.util.Arrays.asList("/buyer/getordererrlist", "yun.trade.expressfee.price.get",
            "buyer.delivery.template.text.get", "yun.trade.lease.deposit.paymentmethod.get", "chenggou.cashcoupon.category.get",
            "chenggou.cashcoupon.my.get", "chenggou.cashcoupon.user.receive", "yun.user.lastinvoice.get", "chenggou.trade.nopaid.complete",
            "soosoa.locationbaidu.mapcouponcoordinate.delete");
    /** The delivery templates: id to the fees of the first piece and of each one after it. */
    private static final Map<String, String[]> TEMPLATES = new LinkedHashMap<>();

    /** A pay of the amount (yuan) for what is paid like an order outside the mall (a red packet); returns its id. */
    static synchronized String pay(SosoBackend asked, String amount) {
        answer(asked, "", java.util.Collections.singletonMap("method", ""), null); // forgets the pays of an earlier stand-in
        String payId = String.valueOf(5000 + pays.size() + 1);
        pays.put(payId, map("trade", "", "amount", amount));
        return payId;
    }

    static synchronized Object answer(SosoBackend asked, String path, Map<String, String> p, String self) {
        if (asked != backend) {
            backend = asked;
            carts = new LinkedHashMap<>();
            trades = new LinkedHashMap<>();
            pays = new LinkedHashMap<>();
            favorites = new LinkedHashMap<>();
            browsed = new LinkedHashMap<>();
            books = new LinkedHashMap<>();
        }
        Object checkout = checkout(path, p, self);
        if (checkout != null) {
            return checkout;
        }
        int page = toInt(p.get("pageindex"), 1);
        switch (path) {
            case "/execute/getsubjects": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> subject : page(SUBJECTS, page, toInt(p.get("pagesize"), 10))) {
                    List<Map<String, Object>> goods = goodsOf((Integer) subject.get("id"));
                    Map<String, Object> shown = new LinkedHashMap<>(subject);
                    shown.put("goodscount", goods.size());
                    shown.put("subjectgoods", goods);
                    list.add(shown);
                }
                return map("total", SUBJECTS.size(), "subjectlist", list);
            }
            case "/execute/getsubjectInfo": {
                List<Map<String, Object>> goods = goodsOf(toInt(p.get("subjectid"), 0));
                goods.removeIf(good -> toInt(p.get("itemid"), 0) != 0 && !good.get("category").equals(toInt(p.get("itemid"), 0)));
                if (String.valueOf(p.get("orderby")).startsWith("price")) {
                    goods.sort(java.util.Comparator.comparing(good -> (Double) good.get("price")));
                    if ("pricedesc".equals(p.get("orderby"))) {
                        java.util.Collections.reverse(goods);
                    }
                }
                return map("total", goods.size(), "subject_goods", page(goods, page, 10));
            }
            case "/execute/getItems": {
                // the item categories of the subject's goods, each once
                Map<Object, Object> categories = new LinkedHashMap<>();
                for (Map<String, Object> good : goodsOf(toInt(p.get("subjectid"), 0))) {
                    if (!good.get("category").equals(0)) {
                        categories.put(good.get("category"), map("Id", good.get("category"), "Name", good.get("category_name")));
                    }
                }
                return map("item_list", new ArrayList<>(categories.values()));
            }
            default:
                break;
        }
        switch (p.get("method")) {
            case "buyer.exchange.limit.choose.list.get": {
                // the offers the mall tab's banner shows, signed in or not
                return map("get_exchange_limit_choose_response", map("server_now_time", new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date()),
                        "exchange_limit_element_list", map("exchange_limit_elements", page(new ArrayList<Object>(OFFERS), toInt(p.get("pageindex"), 1), toInt(p.get("pagesize"), 10)))));
            }
            case "chenggou.items.get": {
                List<Object> found = new ArrayList<>();
                for (Map<String, Object> good : GOODS) {
                    if (((String) good.get("goodsname")).contains(p.getOrDefault("itemtitle", ""))) {
                        found.add(item(good));
                    }
                }
                return map("get_items_response", map("total_item", found.size(),
                        "items", map("item", page(found, toInt(p.get("pagenum"), 1), toInt(p.get("pagesize"), 10)))));
            }
            case "oodso.buyer.apply.subject.goods.get": {
                // the featured goods of the step tab: the subjects' goods, a page of them
                List<Object> goods = new ArrayList<>();
                for (Map<String, Object> good : GOODS) {
                    goods.add(map("id", String.valueOf(good.get("goodsid")), "goodsid", String.valueOf(good.get("goodsid")), "goods_name", good.get("goodsname"),
                            "goods_img", good.get("imgurl"), "shopsid", "1", "status", "1", "subject_id", String.valueOf(good.get("subject"))));
                }
                return map("get_apply_subject_goods_response", map("total_item", goods.size(),
                        "apply_subject_goods_list", map("apply_subject_goods", page(goods, page, toInt(p.get("pagesize"), 10)))));
            }
            case "chenggou.item.get": {
                Map<String, Object> good = good(p.get("id"));
                String collected = self == null || !favorites.containsKey(self) ? null : favorites.get(self).get(p.get("id"));
                return good == null ? error("商品不存在") : map("get_item_response", map("item", item(good),
                        "user_association", collected == null ? null : map("collected_time", collected)));
            }
            case "chenggou.shops.get": {
                // the partner stores of those ids (shopids), a page of them
                List<Object> stores = new ArrayList<>();
                for (String id : p.getOrDefault("shopids", "").split(",")) {
                    if (STORES.containsKey(id)) {
                        stores.add(STORES.get(id));
                    }
                }
                return map("get_shops_response", map("shops", map("shop", page(stores, toInt(p.get("pagenum"), 1), toInt(p.get("pagesize"), 10)))));
            }
            case "chenggou.shop.get":
                // shop 1 as set up; another as putInShop made it, with no phones, invoices or customer service
                for (Map<String, Object> good : GOODS) {
                    Map<String, Object> shop = seller(good);
                    if (!"1".equals(p.get("shopid")) && shop.get("shop_id").equals(p.get("shopid"))) {
                        return map("get_shop_response", map("shop", map("id", shop.get("shop_id"), "title", shop.get("shop_title"), "picture", shop.get("picture"))));
                    }
                }
                return map("get_shop_response", "1".equals(p.get("shopid")) && !SHOP.isEmpty() ? map("shop", shop()) : map());
            case "yun.permission.customerservice.online.info.get": {
                Object service = "1".equals(p.get("shop_id")) && !SHOP.isEmpty() ? shop().get("default_customer_services") : null;
                return map("get_shop_customer_service_info_response", service == null ? map() : map("random_customer_service_profile",
                        map("user_id", ((Map<?, ?>) service).get("user_id"), "username", ((Map<?, ?>) service).get("realname"), "avatar", ((Map<?, ?>) service).get("avatar"))));
            }
            case "yun.promotionmisc.mjs.activity.find": {
                Map<String, Object> good = good(p.get("item_id"));
                return map("find_reward_gift_response", map("reward_gift_promotion_list",
                        map("reward_gift_promotion", good == null ? new ArrayList<>() : list(good, "reward_gifts"))));
            }
            case "yun.item.box.find": {
                // the boxes that hold the good, each with all its goods
                List<Object> boxes = new ArrayList<>();
                for (Map<String, Object> box : BOXES) {
                    List<Object> summaries = new ArrayList<>();
                    boolean holds = false;
                    for (Map<String, Object> member : list(box, "members")) {
                        Map<String, Object> good = good((String) member.get("item_id"));
                        holds |= member.get("item_id").equals(p.get("item_id"));
                        summaries.add(map("item_id", member.get("item_id"), "tag", member.get("tag"), "item_title", good.get("goodsname"),
                                "price", String.valueOf(good.get("price")), "thumb", "", "type", good.getOrDefault("type", "NEW")));
                    }
                    if (holds) {
                        boxes.add(map("item_box_id", box.get("item_box_id"), "item_box_name", box.get("item_box_name"),
                                "item_box_count", String.valueOf(summaries.size()), "item_summary_list", map("item_summary", summaries)));
                    }
                }
                return map("find_item_box_list_response", map("total_item", String.valueOf(boxes.size()),
                        "item_box_list", map("item_box", page(boxes, toInt(p.get("page_num"), 1), toInt(p.get("page_size"), 10)))));
            }
            case "chenggou.promotionmisc.groupbuy.activity.get":
                for (Map<String, Object> good : GOODS) {
                    Map<?, ?> buy = (Map<?, ?>) good.get("groupbuy");
                    if (buy != null && buy.get("activity_id").equals(p.get("activity_id"))) {
                        return map("get_group_buy_response", map("group_buy", groupBuy(good, buy)));
                    }
                }
                return error("团购活动不存在");
            case "yun.trade.evaluates.get": {
                // the ratings (yun.buyer.traderate.add) of the trades that hold the good, the latest first
                List<Object> found = new ArrayList<>();
                for (Map<String, Object> trade : backend.trades) {
                    Map<?, ?> rate = (Map<?, ?>) trade.get("rate");
                    for (Map<String, Object> line : rate == null ? new ArrayList<Map<String, Object>>() : linesOf(trade)) {
                        if (String.valueOf(line.get("item_id")).equals(p.get("itemid")) && (!"true".equals(p.get("hasimages")) || !"".equals(rate.get("imgs")))) {
                            found.add(evaluation(trade, line, rate));
                        }
                    }
                }
                return map("get_evaluates_record_response", map("total_item", String.valueOf(found.size()),
                        "evaluates", map("evaluate", page(found, toInt(p.get("pagenum"), 1), toInt(p.get("pagesize"), 10)))));
            }
            case "chenggou.site.element.gettexts": {
                List<Object> texts = new ArrayList<>();
                for (Map<String, Object> text : TEXTS) {
                    if (text.get("module_flag").equals(p.get("moduleflag")) && texts.size() < toInt(p.get("num"), 10)) {
                        texts.add(text);
                    }
                }
                return map("get_texts_response", map("texts", map("text", texts)));
            }
            case "yun.item.count.groupbycat.get": {
                // the goods whose name holds the words, counted by their item category
                Map<Object, Map<String, Object>> categories = new LinkedHashMap<>();
                for (Map<String, Object> good : GOODS) {
                    if (((String) good.get("goodsname")).contains(p.getOrDefault("goodsname", ""))) {
                        Map<String, Object> category = categories.computeIfAbsent(good.get("category"), id -> map("cat_id", String.valueOf(id),
                                "cat_name", good.get("category_name"), "keywords", p.get("goodsname"), "goods_count", 0));
                        category.put("goods_count", (Integer) category.get("goods_count") + 1);
                    }
                }
                return map("get_itemcount_groupby_cat_response", map("items_group_by_cat", map("item_group_by_cat", new ArrayList<>(categories.values()))));
            }
            case "chenggou.itemcats.get": {
                // the properties (putProp) of the goods of the item category: each name once, with its values
                Map<Object, Map<String, Object>> names = new LinkedHashMap<>();
                for (Map<String, Object> good : GOODS) {
                    for (Map<String, Object> prop : String.valueOf(good.get("category")).equals(p.get("itemcatid")) ? list(good, "props") : new ArrayList<Map<String, Object>>()) {
                        Map<String, Object> name = names.computeIfAbsent(prop.get("name"), k -> map("ItemId", names.size() + 1, "ItemName", k, "HasChild", true));
                        List<Map<String, Object>> values = list(name, "itemcat");
                        Object value = ((Map<?, ?>) ((List<?>) ((Map<?, ?>) prop.get("values")).get("value")).get(0)).get("value");
                        if (values.stream().noneMatch(known -> known.get("ItemName").equals(value))) {
                            values.add(map("ItemId", (Integer) name.get("ItemId") * 100 + values.size() + 1, "ItemName", value));
                        }
                    }
                }
                List<Object> shown = new ArrayList<>();
                for (Map<String, Object> name : names.values()) {
                    shown.add(map("ItemId", name.get("ItemId"), "ItemName", name.get("ItemName"), "HasChild", true, "itemcat_list", map("itemcat", name.get("itemcat"))));
                }
                return map("itemcat_list_response", map("prop_names", map("prop_name", shown)));
            }
            case "yun.item.cashcoupon.list.get": {
                Map<String, Object> good = good(p.get("itemid"));
                return good == null ? error("商品不存在") : map("get_item_cash_coupon_response", map("cash_coupon_cateogries_with_receive_status",
                        map("cash_coupon_cateogry_with_receive_status", withReceived(self, list(good, "coupons")))));
            }
            case "soosoa.gift.paymentsuccess": {
                // the app's report that a gift's pay went through: the gift is paid when its pay is
                Map<String, Object> pay = pays.get(p.get("payid"));
                return map("number_result_response", map("number_result", pay != null && pay.containsKey("paid") ? 1 : 0));
            }
            case "soosoa.gift.orderdetailed.get": {
                Map<String, Object> gift = trades.get(p.get("giftorderid"));
                if (gift == null || !gift.containsKey("giftmoney")) {
                    return error("礼包不存在");
                }
                List<Object> shares = new ArrayList<>();
                for (Map<String, Object> share : list(gift, "shares")) {
                    shares.add(share(p.get("giftorderid"), gift, share));
                }
                Map<String, Object> maker = backend.users.getOrDefault(String.valueOf(gift.get("user")), map());
                return map("get_order_detailed_steps", map("user", map("user_id", toInt(String.valueOf(gift.get("user")), 0),
                        "avatar", maker.getOrDefault("avatar", ""), "real_name", maker.getOrDefault("real_name", maker.get("nick"))),
                        "order", giftOrder(p.get("giftorderid"), gift), "gifttotal", toInt((String) gift.get("total"), 1),
                        "giftreceivetotal", received(gift), "gift_list", map("gift", shares),
                        "commodity", item(good(String.valueOf(gift.get("commodityid"))))));
            }
            case "soosoa.gift.status":
            case "soosoa.gift.receive": {
                // a friend's share of a paid gift: to receive (可领取), then received (待使用)
                Map<String, Object> gift = trades.get(p.get(p.containsKey("giftorderid") ? "giftorderid" : "orderid"));
                String user = p.get(p.containsKey("userid") ? "userid" : "authid");
                Map<String, Object> share = null;
                for (Map<String, Object> each : gift == null || !paid(gift) ? new ArrayList<Map<String, Object>>() : list(gift, "shares")) {
                    share = user.equals(each.get("user_id")) ? each : share;
                }
                if (p.get("method").endsWith("status")) {
                    return map("get_gift_status", map("status", share == null ? -1 : share.get("gift_status"), "status_ch", share == null ? "不可领取" : status(share)));
                }
                if (share == null) {
                    return error("礼包不可领取");
                }
                share.put("gift_status", 1);
                share.put("action_date", now());
                return map("get_gift_receive_steps", map("gift", share.get("id"), "status", 1, "status_ch", status(share)));
            }
            case "soosoa.gift.mysend.get":
            case "soosoa.gift.myreceive.get": {
                // the gifts the user (authid) made, or the shares of paid gifts he was given
                boolean sent = p.get("method").endsWith("mysend.get");
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> trade : trades.entrySet()) {
                    Map<String, Object> gift = trade.getValue();
                    if (gift.containsKey("giftmoney") && sent && p.get("authid").equals(gift.get("user"))) {
                        list.add(0, giftOrder(trade.getKey(), gift));
                    }
                    for (Map<String, Object> share : gift.containsKey("giftmoney") && !sent && paid(gift) ? list(gift, "shares") : new ArrayList<Map<String, Object>>()) {
                        if (p.get("authid").equals(share.get("user_id"))) {
                            list.add(0, share(trade.getKey(), gift, share));
                        }
                    }
                }
                List<Object> shown = page(list, toInt(p.get("pagenum"), 1), toInt(p.get("pagesize"), 10));
                return sent ? map("get_order_steps", map("order_models", map("order_model", shown), "totalitem", list.size()))
                        : map("get_gift_steps", map("gift_models", map("gift_model", shown), "totalitem", list.size()));
            }
            default:
                break;
        }
        if (self == null) {
            return error("请先登录");
        }
        List<Map<String, Object>> cart = carts.computeIfAbsent(self, k -> new ArrayList<>());
        if (p.containsKey("payment_id")) {
            // the first step of a pay made outside the mall (MapAdPayActivity: a map advert's service time), by its pay id
            Map<String, Object> pay = pays.get(p.get("payment_id"));
            String money = p.containsKey("over_money") ? p.get("over_money") : p.getOrDefault("online_money", "");
            return map("number_result_response", map("number_result", pay != null && !pay.containsKey("paid") && money.matches("\\d+(\\.\\d+)?")
                    && new java.math.BigDecimal(money).compareTo(new java.math.BigDecimal(String.valueOf(pay.get("amount")))) == 0 ? "1" : "0"));
        }
        switch (p.get("method")) {
            case "chenggou.shoppingcart.add": {
                Map<String, Object> sku = sku(p.get("itemid"), p.get("skuid"));
                if (sku == null) {
                    return map("number_result_response", map("number_result", "-1"));
                }
                Map<String, Object> line = null;
                for (Map<String, Object> existing : cart) {
                    if (existing.get("skuid").equals(sku.get("id"))) {
                        line = existing;
                    }
                }
                int quantity = toInt(p.get("quantity"), 0) + (line == null ? 0 : (Integer) line.get("quantity"));
                if (quantity > Integer.parseInt((String) sku.get("stock"))) {
                    return map("number_result_response", map("number_result", "-3"));
                }
                if (line == null) {
                    line = map("card_id", String.valueOf(nextCartId++), "itemid", p.get("itemid"), "skuid", sku.get("id"));
                    cart.add(line);
                }
                line.put("quantity", quantity);
                return map("number_result_response", map("number_result", line.get("card_id")));
            }
            case "chenggou.item.book.add": {
                // a reminder of the good's sale, once a user
                Map<String, Object> good = good(p.get("itemid"));
                if (good == null || !Boolean.TRUE.equals(good.get("is_support_reservation"))) {
                    return error("商品不支持预约");
                }
                List<Map<String, Object>> mine = books.computeIfAbsent(self, k -> new ArrayList<>());
                for (Map<String, Object> book : mine) {
                    if (book.get("item_id").equals(p.get("itemid"))) {
                        return map("number_result_response", map("number_result", book.get("id")));
                    }
                }
                mine.add(map("id", String.valueOf(nextBookId++), "item_id", p.get("itemid"), "sku_id", p.get("skuid"), "quantity", p.get("quantity"),
                        "mobile", p.get("mobile"), "user_id", self, "user_name", p.get("bookername"), "item_title", good.get("goodsname"),
                        "shop_id", "1", "status", "0", "create_time", now()));
                return map("number_result_response", map("number_result", mine.get(mine.size() - 1).get("id")));
            }
            case "chenggou.item.book.list.get": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> book : books.getOrDefault(self, new ArrayList<>())) {
                    if (p.getOrDefault("itemid", "").isEmpty() || book.get("item_id").equals(p.get("itemid"))) {
                        list.add(book);
                    }
                }
                return map("get_item_book_list_response", map("total_item", String.valueOf(list.size()), "item_books", map("item_book", list)));
            }
            case "chenggou.shoppingcart.update":
                for (Map<String, Object> line : cart) {
                    if (line.get("card_id").equals(p.get("cartid"))) {
                        line.put("quantity", toInt(p.get("quantity"), 1));
                        return map("bool_result_response", map("bool_result", "true"));
                    }
                }
                return map("bool_result_response", map("bool_result", "false"));
            case "chenggou.shoppingcart.remove":
                return map("bool_result_response", map("bool_result", String.valueOf(
                        cart.removeIf(line -> java.util.Arrays.asList(p.get("cartids").split(",")).contains(line.get("card_id"))))));
            case "chenggou.shoppingcart.items.get": {
                // the lines of the goods type asked for (the cart's tabs: NEW, LEASE_POSTPAID), each with its good's shop
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> line : cart) {
                    Map<String, Object> good = good((String) line.get("itemid"));
                    Map<String, Object> sku = sku((String) line.get("itemid"), (String) line.get("skuid"));
                    Object type = good.getOrDefault("type", "NEW");
                    if (p.containsKey("goodstype") && !type.equals(p.get("goodstype"))) {
                        continue;
                    }
                    items.add(map("card_id", line.get("card_id"), "quantity", line.get("quantity"), "type", type, "associated_shop_info", seller(good),
                            "item_info", map("item_id", line.get("itemid"), "sku_id", sku.get("id"), "shop_id", seller(good).get("shop_id"), "item_state", "1",
                                    "product", good.get("goodsname"), "price", sku.get("price"), "max_store", sku.get("stock"), "image", "",
                                    "sku_info", map("sku_info", specs(good, sku)))));
                }
                return map("get_carts_response", items.isEmpty() ? map() : map("items", map("item", items)));
            }
            case "yun.order.precreate.amount": {
                Object amount = amount(p.get("items"));
                return amount == null ? error("库存不足") : map("get_order_amount_response", map("pay_amount", charged(amount, p, self, false)));
            }
            case "chenggou.trade.multiexpress.add": {
                Object amount = amount(p.get("items"));
                if (amount == null) {
                    return refused(p.get("items"));
                }
                // a trade a shop (shops joined by '|'), each with its shop's place of the values sent for each shop
                List<String> ids = new ArrayList<>();
                String[] shops = p.get("items").split("\\|");
                for (int i = 0; i < shops.length; i++) {
                    Map<String, String> one = new LinkedHashMap<>(p);
                    one.put("items", shops[i]);
                    for (String key : shops.length > 1 ? new String[]{"cashcouponid", "remark", "invoicecontent"} : new String[0]) {
                        String[] each = p.getOrDefault(key, "").split(",", -1);
                        one.put(key, i < each.length ? each[i] : "");
                    }
                    String id = String.valueOf(1000 + trades.size() + 1);
                    Map<String, Object> trade = new LinkedHashMap<String, Object>(one);
                    trade.put("user", self);
                    trade.put("amount", amount = charged(amount(shops[i]), one, self, true));
                    trade.put("status", "WAIT_BUYER_PAY");
                    trades.put(id, trade);
                    Map<String, Object> kept = backend.keepTrade(id, self, one);
                    kept.putAll(EventMethods.lines(shops[i], amount));
                    kept.put("total_funds", amount);
                    EventMethods.leased(backend, kept);
                    ids.add(id);
                }
                return map("create_express_list_response", map("trade_ids", map("trade_id", ids)));
            }
            case "chenggou.trade.pay.generate": {
                Map<String, Object> trade = trades.get(p.get("id"));
                if (trade == null || !self.equals(trade.get("user"))) {
                    return map("error_response", map("code", "40", "msg", "订单不存在", "sub_code", "isv.Id-error:Id", "sub_msg", "订单不存在"));
                }
                String payId = String.valueOf(5000 + pays.size() + 1);
                pays.put(payId, map("trade", p.get("id"), "amount", trade.get("amount")));
                return map("string_result_response", map("string_result", payId));
            }
            case "chenggou.combinepay.generate": {
                // the user's unpaid trades paid at once: one pay of all they cost, which pays each of them
                java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
                for (String id : p.getOrDefault("ids", "").split(",")) {
                    Map<String, Object> trade = trades.get(id);
                    if (trade == null || !self.equals(trade.get("user")) || !unpaid(id)) {
                        return map("error_response", map("code", "40", "msg", "订单不存在", "sub_code", "isv.Id-error:Id", "sub_msg", "订单不存在"));
                    }
                    sum = sum.add(new java.math.BigDecimal(String.valueOf(trade.get("amount"))));
                }
                String payId = String.valueOf(5000 + pays.size() + 1);
                pays.put(payId, map("trade", p.get("ids"), "amount", sum.setScale(2, java.math.RoundingMode.HALF_UP).toString()));
                return map("number_result_response", map("number_result", payId));
            }
            case "yun.pay.alipay.app.payparameter.get": {
                Map<String, Object> pay = pays.get(p.get("id"));
                return pay == null ? error("支付单不存在") : map("get_alipay_app_pay_parameter_response", map("alipay_app_pay_parameter",
                        map("order_info", "out_trade_no=" + p.get("id") + "&total_amount=" + pay.get("amount"))));
            }
            case "soosoa.gift.add": {
                // a gift is paid like an order: its money is each share's money times the shares
                java.math.BigDecimal amount = new java.math.BigDecimal(p.get("giftmoney")).multiply(new java.math.BigDecimal(p.get("total")));
                String id = String.valueOf(1000 + trades.size() + 1);
                Map<String, Object> gift = new LinkedHashMap<String, Object>(p);
                gift.put("user", self);
                gift.put("amount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toString());
                // the screens read a gift's create_date as the time it lapses (GiftDetailsActivity.isDate): a day on
                gift.put("create_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 86400000L)));
                for (String friend : p.getOrDefault("userids", "").split(",")) {
                    if (!friend.isEmpty()) {
                        list(gift, "shares").add(map("id", nextShareId++, "user_id", friend, "gift_status", 0, "action_date", ""));
                    }
                }
                trades.put(id, gift);
                String payId = String.valueOf(5000 + pays.size() + 1);
                gift.put("payid", payId);
                pays.put(payId, map("trade", id, "amount", gift.get("amount")));
                return map("get_payid_orderid", map("orderid", id, "payid", payId));
            }
            case "chenggou.pay.complete": {
                if (!p.containsKey("paypassword")) {
                    // the first step of a trade's pay from the balance (PayActivity): its pay, as chenggou.trade.pay.generate makes it
                    Map<String, String> generate = new LinkedHashMap<>(p);
                    generate.put("method", "chenggou.trade.pay.generate");
                    return answer(asked, path, generate, self);
                }
                // a pay from the wallet's balance, with the pay password (InputPayPwdActivity)
                Map<String, Object> pay = pays.get(p.get("id"));
                if (pay == null || pay.containsKey("paid")) {
                    return error("支付单不存在");
                }
                Map<String, Object> answer = OrderMethods.payFromBalance(self, p.getOrDefault("paypassword", ""), String.valueOf(pay.get("amount")),
                        "".equals(pay.get("trade")) ? "RED_ENVELOP" : "BUY", shopOf(pay.get("trade")));
                if (answer.containsKey("bool_result_response")) {
                    OrderMethods.paid(p.get("id"));
                    EventMethods.settled(p.get("id"));
                    backend.chat().paid(p.get("id"));
                    pay.put("paid", now());
                    // a mall trade paid (each of a joint pay's) waits for the seller to send its goods
                    for (Map<String, Object> kept : backend.trades) {
                        if (java.util.Arrays.asList(String.valueOf(pay.get("trade")).split(",")).contains(kept.get("id")) && trades.get(kept.get("id")).containsKey("status")) {
                            kept.put("trade_status", "WAIT_SELLER_SEND_GOODS");
                        }
                    }
                }
                return answer;
            }
            case "soosoa.payment.agency.get": {
                // a request to pay an order (UserMethods keeps them): one that names the user, or (id -1) all the asker's for the order
                List<Object> friends = new ArrayList<>();
                Map<String, Object> first = null;
                for (Map<String, Object> agency : UserMethods.agencies(backend)) {
                    if ("-1".equals(p.get("id")) ? self.equals(agency.get("user_id")) && agency.get("order_id").equals(p.get("orderid"))
                            : String.valueOf(agency.get("id")).equals(p.get("id")) && (self.equals(agency.get("friend_id")) || self.equals(agency.get("user_id")))) {
                        first = first == null ? agency : first;
                        Map<String, Object> friend = person(agency.get("friend_id"));
                        friend.putAll(map("id", agency.get("id"), "payment_agency_id", agency.get("id"), "initiated_user_id", toInt((String) agency.get("user_id"), 0),
                                "order_id", toInt((String) agency.get("order_id"), 0), "payment_status", agency.getOrDefault("payment_status", 0), "create_date", agency.get("create_time")));
                        friends.add(friend);
                    }
                }
                return first == null ? error("代付不存在") : map("get_payment_agency", map("applicationdate", first.get("create_time"),
                        "initiateduser", map("user", person(first.get("user_id"))), "paymentagencyusermodels", map("paymentagencyusermodel", friends)));
            }
            case "soosoa.payment.agency.edit": {
                // the friend refuses to pay an order still unpaid
                Map<String, Object> agency = agency(null, p.get("id"), self);
                if (agency == null || !unpaid(agency.get("order_id"))) {
                    return error("代付不能拒绝");
                }
                agency.put("payment_status", 2);
                return map("number_result_response", map("number_result", agency.get("id")));
            }
            case "soosoa.payment.agency.payid.get": {
                // the friend pays the asker's order: its pay, as chenggou.trade.pay.generate makes it
                Map<String, Object> agency = agency(p.get("id"), null, self);
                Map<String, Object> trade = trades.getOrDefault(p.get("id"), map());
                if (agency == null || !unpaid(p.get("id"))) {
                    return map("get_pay_id_response", map("payid", 0, "status", agency == null ? "代付已失效" : "订单已支付"));
                }
                String payId = String.valueOf(5000 + pays.size() + 1);
                pays.put(payId, map("trade", p.get("id"), "amount", trade.get("amount")));
                return map("get_pay_id_response", map("payid", Integer.parseInt(payId), "status", "申请成功"));
            }
            case "soosoa.payment.agency.end": {
                // the order is paid: the request of the friend who paid it is settled
                Map<String, Object> agency = agency(p.get("id"), null, self);
                boolean paid = trades.containsKey(p.get("id")) && !unpaid(p.get("id"));
                if (agency != null && paid) {
                    agency.put("payment_status", 1);
                }
                return map("number_result_response", map("number_result", paid ? 1 : 0));
            }
            case "soosoa.gift.giftuse.add": {
                // with tradeid: the received gift (giftid) pays its money towards the user's unpaid order, which the rest is due of;
                // with orderid: the use of the user's (authid) gift of that gift order
                Map<String, Object> share = null;
                Map<String, Object> gift = null;
                for (Map.Entry<String, Map<String, Object>> each : trades.entrySet()) {
                    for (Map<String, Object> one : each.getValue().containsKey("giftmoney") ? list(each.getValue(), "shares") : new ArrayList<Map<String, Object>>()) {
                        if (p.containsKey("orderid") ? each.getKey().equals(p.get("orderid")) && one.get("user_id").equals(p.get("authid")) && one.containsKey("tradeid")
                                : String.valueOf(one.get("id")).equals(p.get("giftid")) && one.get("user_id").equals(self)) {
                            share = one;
                            gift = each.getValue();
                        }
                    }
                }
                if (p.containsKey("orderid")) {
                    return share == null ? error("礼包未使用") : map("get_gift", map("tradeid", share.get("tradeid"), "usemoney", share.get("use_money"),
                            "usedate", share.get("action_date"), "gift", map("id", share.get("id"), "order_id", toInt(p.get("orderid"), 0),
                                    "gift_money", Double.parseDouble((String) gift.get("giftmoney")), "gift_status", share.get("gift_status"),
                                    "gift_status_ch", status(share), "action_date", share.get("action_date"))));
                }
                Map<String, Object> trade = trades.get(p.get("tradeid"));
                if (share == null || !share.get("gift_status").equals(1) || share.containsKey("tradeid") || now().compareTo((String) gift.get("create_date")) > 0
                        || trade == null || !self.equals(trade.get("user")) || !unpaid(p.get("tradeid")) || trade.containsKey("gift")) {
                    return error("礼包不能使用");
                }
                java.math.BigDecimal amount = new java.math.BigDecimal((String) trade.get("amount"));
                java.math.BigDecimal part = amount.min(new java.math.BigDecimal((String) gift.get("giftmoney")));
                share.put("tradeid", p.get("tradeid"));
                share.put("use_money", part.setScale(2, java.math.RoundingMode.HALF_UP).toString());
                trade.put("gift", share);
                trade.put("amount", amount.subtract(part).setScale(2, java.math.RoundingMode.HALF_UP).toString());
                return map("get_gift_use", map("finallymoney", trade.get("amount"), "prepaidcardnum", "", "prepaidcardid", String.valueOf(gift.get("commodityid")),
                        "gift", map("id", share.get("id"), "gift_money", Double.parseDouble((String) gift.get("giftmoney")), "gift_status", share.get("gift_status"),
                                "order_id", 0, "action_date", share.get("action_date"), "create_date", gift.get("create_date"))));
            }
            case "soosoa.gift.gifttrade.get": {
                // the gift an order of the user's used: its part of the money (actuallypaidmoney) and the rest (finallymoney)
                Map<String, Object> trade = trades.get(p.get("tradeid"));
                if (trade == null || !self.equals(trade.get("user"))) {
                    return error("订单不存在");
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> share = (Map<String, Object>) trade.get("gift");
                Map<String, Object> gift = share == null ? null : giftOf(share);
                return map("get_order_steps", share == null ? map("actuallypaidmoney", "0.00", "finallymoney", trade.get("amount"), "prepaidcardnum", "")
                        : map("actuallypaidmoney", share.get("use_money"), "finallymoney", trade.get("amount"), "prepaidcardnum", "", "prepaidcardid", String.valueOf(gift.get("commodityid")),
                        "gift", map("id", share.get("id"), "order_id", 0, "commodity_id", toInt(String.valueOf(gift.get("commodityid")), 0),
                                "gift_money", Double.parseDouble((String) gift.get("giftmoney")), "gift_status", share.get("gift_status"),
                                "action_date", share.get("action_date"), "create_date", gift.get("create_date"))));
            }
            case "soosoa.gift.end": {
                // the order a gift went into is paid: the gift is used
                Map<String, Object> share = null;
                for (Map<String, Object> gift : trades.values()) {
                    for (Map<String, Object> one : gift.containsKey("giftmoney") ? list(gift, "shares") : new ArrayList<Map<String, Object>>()) {
                        share = String.valueOf(one.get("id")).equals(p.get("giftid")) && one.get("user_id").equals(self) && one.containsKey("tradeid") ? one : share;
                    }
                }
                if (share == null || unpaid(share.get("tradeid"))) {
                    return error("礼包订单未付款");
                }
                share.put("gift_status", 2);
                share.put("action_date", now());
                return map("number_result_response", map("number_result", 1));
            }
            case "soosoa.gift.getgiftorderpayid": {
                // the pay of the user's gift not paid yet, before it lapses
                Map<String, Object> gift = trades.get(p.get("giftorderid"));
                boolean due = gift != null && gift.containsKey("giftmoney") && self.equals(gift.get("user")) && !paid(gift)
                        && now().compareTo((String) gift.get("create_date")) <= 0;
                return map("number_result_response", map("number_result", due ? Integer.parseInt((String) gift.get("payid")) : 0));
            }
            case "yun.item.favorites.add":
            case "yun.item.favorites.delete": {
                // a favourite's id is its good's id
                String itemId = p.containsKey("itemids") ? p.get("itemids") : p.get("favoriteids");
                Map<String, String> mine = favorites.computeIfAbsent(self, k -> new LinkedHashMap<>());
                boolean done = good(itemId) != null && (p.get("method").endsWith("add")
                        ? mine.put(itemId, now()) == null : mine.remove(itemId) != null);
                Map<String, Object> results = map("results", map("result", java.util.Collections.singletonList(
                        map("state", done ? "success" : "fail", "id", itemId))));
                return map(p.get("method").endsWith("add") ? "add_favorites_item_response" : "delete_favorites_item_response", results);
            }
            case "yun.item.favorites.get": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, String> favorite : favorites.getOrDefault(self, new LinkedHashMap<>()).entrySet()) {
                    Map<String, Object> good = good(favorite.getKey());
                    list.add(map("id", favorite.getKey(), "item_id", favorite.getKey(), "shop_id", "1", "createtime", favorite.getValue(),
                            "collected_title", good.get("goodsname"), "collected_price", String.valueOf(good.get("price")),
                            "now_price", String.valueOf(good.get("price")), "goods_detail", item(good)));
                }
                return map("get_favorites_item_response", map("total_item", String.valueOf(list.size()),
                        "commodity_favorites", map("commodity_favorite", page(list, toInt(p.get("pagenum"), 1), 10))));
            }
            case "yun.item.browse.record.add": {
                // the goods a user opened, the last one first
                Map<String, String> mine = browsed.computeIfAbsent(self, k -> new LinkedHashMap<>());
                mine.remove(p.get("itemid"));
                if (good(p.get("itemid")) != null) {
                    mine.put(p.get("itemid"), now());
                }
                return map("bool_result_response", map("bool_result", String.valueOf(mine.containsKey(p.get("itemid")))));
            }
            case "yun.item.browse.record.list": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, String> browse : browsed.getOrDefault(self, new LinkedHashMap<>()).entrySet()) {
                    list.add(0, map("id", browse.getKey(), "createtime", browse.getValue(), "goods_detail", item(good(browse.getKey()))));
                }
                return map("get_item_browse_record_response", map("total_item", String.valueOf(list.size()),
                        "item_browses", map("item_browse", page(list, toInt(p.get("pagenum"), 1), toInt(p.get("pagesize"), 10)))));
            }
            default: {
                int count = 0;
                for (Map<String, Object> line : cart) {
                    count += (Integer) line.get("quantity");
                }
                return map("get_cart_count_response", map("total_buy_quantity", count));
            }
        }
    }

    /** Whether the pay of that id (pay) went through. */
    static synchronized boolean payDone(Object payId) {
        return pays.containsKey(String.valueOf(payId)) && pays.get(String.valueOf(payId)).containsKey("paid");
    }

    /**
     * The user's request to pay (by the order's id or its own id) that he was asked as a friend and
     * has not answered; null when none.
     */
    private static Map<String, Object> agency(String orderId, String id, String self) {
        for (Map<String, Object> agency : UserMethods.agencies(backend)) {
            if ((orderId == null || agency.get("order_id").equals(orderId)) && (id == null || String.valueOf(agency.get("id")).equals(id))
                    && self.equals(agency.get("friend_id")) && agency.getOrDefault("payment_status", 0).equals(0)) {
                return agency;
            }
        }
        return null;
    }

    /** Whether the placed trade waits for its pay. */
    private static boolean unpaid(Object tradeId) {
        for (Map<String, Object> kept : backend.trades) {
            if (kept.get("id").equals(tradeId)) {
                return "WAIT_BUYER_PAY".equals(kept.get("trade_status"));
            }
        }
        return false;
    }

    /** A user as the pay requests show him. */
    private static Map<String, Object> person(Object id) {
        Map<String, Object> user = backend.users.getOrDefault(String.valueOf(id), map());
        return map("user_id", toInt(String.valueOf(id), 0), "nick", user.get("nick"), "real_name", user.getOrDefault("real_name", user.get("nick")),
                "avatar", user.get("avatar"), "sex", user.get("sex"), "mobile", user.get("mobile"));
    }

    /** The gift a friend's share belongs to. */
    private static Map<String, Object> giftOf(Map<String, Object> share) {
        for (Map<String, Object> gift : trades.values()) {
            if (gift.containsKey("giftmoney") && list(gift, "shares").contains(share)) {
                return gift;
            }
        }
        return null;
    }

    /** A trade the user was asked to pay by a friend (soosoa.payment.agency.add), which he may see. */
    static synchronized Map<String, Object> askedToPay(SosoBackend asked, String self, String tradeId) {
        for (Map<String, Object> agency : UserMethods.agencies(asked)) {
            for (Map<String, Object> kept : agency.get("order_id").equals(tradeId) && agency.get("friend_id").equals(self) ? asked.trades : new ArrayList<Map<String, Object>>()) {
                if (kept.get("id").equals(tradeId)) {
                    return kept;
                }
            }
        }
        return null;
    }

    /** Whether the gift's pay went through. */
    private static boolean paid(Map<String, Object> gift) {
        Map<String, Object> pay = pays.get(gift.get("payid"));
        return pay != null && pay.containsKey("paid");
    }

    private static int received(Map<String, Object> gift) {
        int received = 0;
        for (Map<String, Object> share : list(gift, "shares")) {
            received += share.get("gift_status").equals(0) ? 0 : 1;
        }
        return received;
    }

    private static String status(Map<String, Object> share) {
        return share.get("gift_status").equals(0) ? "可领取" : share.get("gift_status").equals(1) ? "待使用" : "已使用";
    }

    /** A gift as its maker's order (the sent list, the details' order). */
    private static Map<String, Object> giftOrder(String id, Map<String, Object> gift) {
        Map<String, Object> good = good(String.valueOf(gift.get("commodityid")));
        int total = toInt((String) gift.get("total"), 1);
        return map("id", toInt(id, 0), "order_no", id, "order_name", gift.get("giftname"), "order_money", Double.parseDouble((String) gift.get("amount")),
                "gift_total", total, "gift_receive_total", received(gift), "order_gift_total", total, "user_id", toInt(String.valueOf(gift.get("user")), 0),
                "order_pay_id", toInt((String) gift.get("payid"), 0), "order_status_ch", paid(gift) ? "进行中" : "未付款",
                "commodity_id", toInt(String.valueOf(gift.get("commodityid")), 0), "commodity_name", good == null ? "" : good.get("goodsname"),
                "commodity_img", "", "create_date", gift.get("create_date"));
    }

    /** A friend's share of a gift (the received list, the details' list). */
    private static Map<String, Object> share(String id, Map<String, Object> gift, Map<String, Object> share) {
        Map<String, Object> good = good(String.valueOf(gift.get("commodityid")));
        Map<String, Object> friend = backend.users.getOrDefault(String.valueOf(share.get("user_id")), map());
        return map("id", share.get("id"), "order_id", toInt(id, 0), "order_no", id, "order_name", gift.get("giftname"),
                "commodity_id", toInt(String.valueOf(gift.get("commodityid")), 0), "commodity_name", good == null ? "" : good.get("goodsname"),
                "commodity_img", "", "user_id", share.get("user_id"), "name", friend.getOrDefault("real_name", friend.getOrDefault("nick", "")),
                "avatar", friend.getOrDefault("avatar", ""), "gift_money", Double.parseDouble((String) gift.get("giftmoney")),
                "gift_status", share.get("gift_status"), "gift_status_ch", status(share), "action_date", share.get("action_date"),
                "create_date", gift.get("create_date"));
    }

    /**
     * A good as the item of chenggou.item.get: its SKUs under item_skus, their spec values under
     * iitem_specs (one spec), the stock the SKUs' stocks added up.
     */
    private static Map<String, Object> item(Map<String, Object> good) {
        List<Map<String, Object>> skus = list(good, "skus");
        List<Object> values = new ArrayList<>();
        int stock = 0;
        for (Map<String, Object> sku : skus) {
            values.add(map("id", sku.get("id"), "value", sku.get("value")));
            stock += Integer.parseInt((String) sku.get("stock"));
        }
        return map("id", String.valueOf(good.get("goodsid")), "item_title", good.get("goodsname"), "price", String.valueOf(good.get("price")),
                "market_price", "0", "stock", String.valueOf(skus.isEmpty() ? good.get("stock") : stock), "has_sku", skus.isEmpty() ? "0" : "1",
                "shop_id", seller(good).get("shop_id"), "shop_name", seller(good).get("shop_title"), "picture", "", "type", good.getOrDefault("type", "NEW"),
                "item_deposit", good.containsKey("deposit") ? map("type", "1", "deposit_amount", good.get("deposit")) : null, "item_state", good.get("item_state"), "off_shelf_time", good.get("off_shelf_time"), "pictures", "", "integral_limit", "0", "integral_quantity", "0",
                "item_skus", map("item_sku", skus), "item_props", map("item_prop", list(good, "props")),
                "freight_template_id", good.getOrDefault("freight_template_id", "0"), "partners", map("partner", good.getOrDefault("partners", new ArrayList<>())),
                "promotions_in_item", map("promotion_in_item", list(good, "promotions")), "is_support_reservation", good.getOrDefault("is_support_reservation", false), "reservation_msg", good.get("reservation_msg"),
                "iitem_specs", map("item_spec", skus.isEmpty() ? new ArrayList<>() : java.util.Collections.singletonList(
                        map("id", "1", "name", good.get("spec_name"), "values", map("value", values)))));
    }

    /**
     * What the goods of an order cost ("itemid,count,skuid" a good; goods joined by ';' or '^', shops by '|'), as text
     * with two decimals; null when a good is unknown or the count is over its stock.
     */
    private static Object amount(String items) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (String entry : items.split("[;^|]")) {
            String[] part = entry.split(",");
            Map<String, Object> sku = sku(part[0], part.length > 2 ? part[2] : "0");
            int count = toInt(part[1], 0);
            if (sku == null || count < 1 || count > Integer.parseInt((String) sku.get("stock"))) {
                return null;
            }
            sum = sum.add(new java.math.BigDecimal((String) sku.get("price")).multiply(java.math.BigDecimal.valueOf(count)));
        }
        return sum.setScale(2, java.math.RoundingMode.HALF_UP).toString();
    }

    /** A SKU of a good, or the good itself as its only SKU when it has none. */
    private static Map<String, Object> sku(String itemId, String skuId) {
        Map<String, Object> good = good(itemId);
        if (good == null) {
            return null;
        }
        for (Map<String, Object> sku : list(good, "skus")) {
            if (sku.get("id").equals(skuId)) {
                return sku;
            }
        }
        return list(good, "skus").isEmpty() && ("0".equals(skuId) || "".equals(skuId) || itemId.equals(skuId)) ? map("id", itemId, "price", String.valueOf(good.get("price")),
                "stock", String.valueOf(good.get("stock")), "value", "") : null;
    }

    /** The shop a placed trade or a gift was bought from (none for a pay of no trade). */
    private static Object shopOf(Object tradeId) {
        for (Map<String, Object> kept : backend.trades) {
            if (kept.get("id").equals(tradeId)) {
                return ((Map<?, ?>) kept.get("shop_basic_info")).get("shop_title");
            }
        }
        Map<String, Object> gift = trades.get(tradeId);
        return gift == null ? null : item(good(String.valueOf(gift.get("commodityid")))).get("shop_name");
    }

    /** A SKU's spec value under its good's spec name; none for a good without specs (or no SKU). */
    private static List<Object> specs(Map<String, Object> good, Map<String, Object> sku) {
        return sku == null || "".equals(sku.get("value")) ? new ArrayList<>()
                : java.util.Collections.singletonList(map("key", good.get("spec_name"), "value", sku.get("value")));
    }

    /** The shop that sells a good: shop 1, unless put in another (putInShop). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> seller(Map<String, Object> good) {
        return new LinkedHashMap<>((Map<String, Object>) good.getOrDefault("shop", map("shop_id", "1", "shop_title", "嗖嗖商城", "picture", "")));
    }

    /** Shop 1 as set up, its customer service read from the user it names. */
    private static Map<String, Object> shop() {
        Map<String, Object> service = backend.users.get(String.valueOf(SHOP.get("service")));
        return map("id", "1", "title", SHOP.get("title"), "picture", SHOP.get("picture"), "phone", SHOP.get("phone"), "allow_invoice", SHOP.get("allow_invoice"),
                "default_customer_services", service == null ? null : map("user_id", service.get("user_id"), "user_name", service.get("nick"),
                        "realname", service.getOrDefault("real_name", service.get("nick")), "avatar", service.get("avatar")));
    }

    /** A good's group buy: its buyers so far are those of the paid trades that hold the good. */
    private static Map<String, Object> groupBuy(Map<String, Object> good, Map<?, ?> buy) {
        java.util.Set<Object> buyers = new java.util.HashSet<>();
        java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
        for (Map<String, Object> trade : backend.trades) {
            boolean paid = !String.valueOf(trade.get("trade_status")).matches("WAIT_BUYER_PAY|TRADE_CLOSED.*|CANCELLED");
            for (Map<String, Object> line : paid ? linesOf(trade) : new ArrayList<Map<String, Object>>()) {
                if (String.valueOf(line.get("item_id")).equals(String.valueOf(good.get("goodsid")))) {
                    buyers.add(trade.get("user_id"));
                    amount = amount.add(new java.math.BigDecimal(String.valueOf(line.get("money"))));
                }
            }
        }
        return map("activity_id", buy.get("activity_id"), "name", good.get("goodsname"), "end_time", buy.get("end_time"), "shop_id", "1",
                "items_groupbuy", map("item_groupbuy", java.util.Collections.singletonList(map("item_id", String.valueOf(good.get("goodsid")),
                        "item_title", good.get("goodsname"), "end_time", buy.get("end_time"), "passed_unit", "0", "passed_unit_content", String.valueOf(buy.get("buyers")),
                        "buyer_number", String.valueOf(buyers.size()), "trade_amount", amount.doubleValue()))));
    }

    /** A goods line of a trade, as the rating its buyer gave the trade (yun.trade.evaluates.get). */
    private static Map<String, Object> evaluation(Map<String, Object> trade, Map<String, Object> line, Map<?, ?> rate) {
        Map<String, Object> buyer = backend.users.getOrDefault(String.valueOf(trade.get("user_id")), map());
        Map<String, Object> sku = sku(String.valueOf(line.get("item_id")), String.valueOf(line.get("sku_id")));
        Map<String, Object> good = good(String.valueOf(line.get("item_id")));
        return map("id", line.get("id"), "item_id", line.get("item_id"), "product", line.get("item_title"), "price", line.get("price"), "quantity", line.get("quantity"),
                "user_id", trade.get("user_id"), "nick", buyer.getOrDefault("nick", ""), "user_avatar", buyer.get("avatar"),
                "evaluate", rate.get("content"), "evaluate_imgs", rate.get("imgs"), "sku_names", map("sku_name", specs(good, sku)));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> linesOf(Map<String, Object> trade) {
        Object orders = trade.get("orders");
        return orders instanceof Map && ((Map<?, ?>) orders).get("order") instanceof List ? (List<Map<String, Object>>) ((Map<?, ?>) orders).get("order") : new ArrayList<>();
    }

    private static Map<String, Object> good(String id) {
        for (Map<String, Object> good : GOODS) {
            if (String.valueOf(good.get("goodsid")).equals(id)) {
                return good;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> owner, String key) {
        if (!owner.containsKey(key)) {
            owner.put(key, new ArrayList<Map<String, Object>>());
        }
        return (List<Map<String, Object>>) owner.get(key);
    }

    private static List<Map<String, Object>> goodsOf(int subjectId) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> good : GOODS) {
            if (good.get("subject").equals(subjectId)) {
                goods.add(good);
            }
        }
        return goods;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int toInt(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The answer of a checkout method (CHECKOUT), or null for the answer's own methods. */
    private static Object checkout(String path, Map<String, String> p, String self) {
        switch (CHECKOUT.contains(path) ? path : String.valueOf(p.get("method"))) {
            case "/buyer/getordererrlist": {
                // the refused goods that the order's refusal named ("itemid,skuid,result" each, see refused)
                List<Object> items = new ArrayList<>();
                for (String entry : p.getOrDefault("suberrmsg", "").split(";")) {
                    String[] part = entry.split(",");
                    Map<String, Object> good = part.length == 3 ? good(part[0]) : null;
                    Map<String, Object> sku = good == null ? null : sku(part[0], part[1]);
                    if (part.length == 3) {
                        items.add(map("id", toInt(part[0], 0), "sku_id", toInt(part[1], 0), "result", toInt(part[2], 0), "picture", "",
                                "item_title", good == null ? "" : good.get("goodsname"), "price", sku == null ? "" : sku.get("price"),
                                "stock", sku == null ? 0 : toInt((String) sku.get("stock"), 0), "item_state", 1, "is_delete", good == null,
                                "sku_names", specs(good, sku)));
                    }
                }
                return map("err_items", items);
            }
            case "yun.trade.expressfee.price.get": {
                List<String[]> lines = new ArrayList<>();
                java.util.regex.Matcher line = java.util.regex.Pattern.compile("\"item_id\":(\\d+),\"quantity\":(\\d+)").matcher(p.getOrDefault("boughtgoods", ""));
                while (line.find()) {
                    lines.add(new String[]{line.group(1), line.group(2)});
                }
                return map("get_express_fee_price_response", map("price", fee(lines).toString()));
            }
            case "buyer.delivery.template.text.get": {
                String[] fees = TEMPLATES.getOrDefault(p.get("id"), new String[]{"0", "0"});
                boolean free = new java.math.BigDecimal(fees[0]).signum() == 0 && new java.math.BigDecimal(fees[1]).signum() == 0;
                return map("get_express_template_text_response", map("express_text_list", map("expresstexts", java.util.Collections.singletonList(
                        free ? "快递 包邮" : "快递 首件¥" + yuan(fees[0]) + "，续件¥" + yuan(fees[1])))));
            }
            case "yun.trade.lease.deposit.paymentmethod.get": {
                // the shop's rule (DEPOSIT_RULES), which its lease trades charge
                String deposit = DEPOSIT_RULES.getOrDefault(p.get("shopid"), "0");
                return map("get_deposit_payment_method_response", map("deposit_payment_method", new java.math.BigDecimal(deposit).signum() > 0
                        ? map("type", "EVERY_TIME", "deposit_amount", deposit, "create_time", now()) : null));
            }
            case "chenggou.cashcoupon.category.get":
                return map("get_cash_coupon_category_response", map("cashcoupon_cateogry", couponCategory(p.getOrDefault("categoryid", "").split(",")[0]),
                        "server_now_time", now()));
            default:
                break;
        }
        if (self == null) {
            return null;
        }
        switch (String.valueOf(p.get("method"))) {
            case "chenggou.cashcoupon.my.get": {
                // the user's coupons that the order's goods (itempricejson, else tradeprice) may use
                java.math.BigDecimal reach = p.containsKey("tradeprice") ? new java.math.BigDecimal(p.get("tradeprice")) : null;
                java.util.regex.Matcher price = java.util.regex.Pattern.compile("\"item_total_price\":([0-9.]+)").matcher(p.getOrDefault("itempricejson", ""));
                for (boolean first = true; price.find(); first = false) {
                    reach = (first ? java.math.BigDecimal.ZERO : reach).add(new java.math.BigDecimal(price.group(1)));
                }
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> coupon : UserMethods.coupons()) {
                    if (usable(self, (String) coupon.get("id"), reach) != null) {
                        Map<String, Object> shown = new LinkedHashMap<>(coupon);
                        shown.put("status", "0");
                        list.add(shown);
                    }
                }
                return map("get_my_cash_coupons_response", map("total_item", list.size(), "cash_coupons", map("cash_coupon", list)));
            }
            case "chenggou.cashcoupon.user.receive": {
                // a coupon of the category bound to the user, once
                Map<String, Object> category = couponCategory(p.get("cashcouponcatid"));
                if (category == null) {
                    return error("优惠券不存在");
                }
                for (Map<String, Object> coupon : UserMethods.coupons()) {
                    if (self.equals(coupon.get("bind_user_id")) && category.get("id").equals(coupon.get("category_id"))) {
                        return error("您已领取过该优惠券");
                    }
                }
                String id = String.valueOf(UserMethods.coupons().size() + 1);
                UserMethods.coupons().add(map("id", id, "bind_user_id", self, "category_id", category.get("id"), "name", category.get("name"),
                        "credit", category.get("credit"), "min_price", category.get("min_price"), "shop_name", category.get("shop_name"),
                        "begin_time", category.get("begin_time"), "end_time", category.get("end_time"), "has_bind", "true", "has_used", "false",
                        "bind_time", now()));
                return map("number_result_response", map("number_result", id));
            }
            case "yun.user.lastinvoice.get": {
                String header = "";
                for (Map<String, Object> trade : trades.values()) {
                    header = self.equals(trade.get("user")) && trade.get("invoicecontent") != null && !"".equals(trade.get("invoicecontent"))
                            ? (String) trade.get("invoicecontent") : header;
                }
                return map("get_lasttime_invoice_response", map("invoice", map("invoice_header", header, "invoice_content", "")));
            }
            case "chenggou.trade.nopaid.complete": {
                // trades that cost nothing (their ids joined with commas) are done without a pay:
                // they wait for their goods to be sent
                boolean done = true;
                for (String id : p.get("tradeid").split(",")) {
                    Map<String, Object> trade = trades.get(id);
                    boolean one = false;
                    for (Map<String, Object> kept : backend.trades) {
                        if (trade != null && self.equals(trade.get("user")) && new java.math.BigDecimal(String.valueOf(trade.get("amount"))).signum() == 0
                                && kept.get("id").equals(id) && "WAIT_BUYER_PAY".equals(kept.get("trade_status"))) {
                            kept.put("trade_status", "WAIT_SELLER_SEND_GOODS");
                            one = true;
                        }
                    }
                    done = done && one;
                }
                return map("bool_result_response", map("bool_result", String.valueOf(done)));
            }
            case "soosoa.locationbaidu.mapcouponcoordinate.delete":
                // the coupon's place at the coordinate ("lng,lat") leaves the map
                com.baidu.mapapi.cloud.CloudManager.remove(SosoBackend.MAP_TABLE, map("typeid", toInt(p.get("couponid"), 0), "maptype", "coupons",
                        "coordinate", p.get("coordinate")));
                return map("number_result_response", map("number_result", 1));
            default:
                return null;
        }
    }

    /**
     * The refusal of an order some of whose goods ("itemid,count,skuid") can't be had: its sub_msg names them
     * ("itemid,skuid,result" joined by ';'; result -1 no such good, -4 short of stock, -6 a wrong count), which
     * buyer/getordererrlist lists.
     */
    private static Object refused(String items) {
        StringBuilder refused = new StringBuilder();
        for (String entry : items.split("[;^|]")) {
            String[] part = entry.split(",");
            String skuId = part.length > 2 ? part[2] : "0";
            Map<String, Object> sku = sku(part[0], skuId);
            int count = toInt(part.length > 1 ? part[1] : "", 0);
            int result = sku == null ? -1 : count < 1 ? -6 : count > Integer.parseInt((String) sku.get("stock")) ? -4 : 0;
            if (result != 0) {
                refused.append(refused.length() == 0 ? "" : ";").append(part[0]).append(',').append(skuId).append(',').append(result);
            }
        }
        return map("error_response", map("code", "40", "msg", "库存不足", "sub_code", "isv.invalid", "sub_msg", refused.toString()));
    }

    /**
     * What an order costs: its goods, their delivery fee, less the credit of each of the user's coupons
     * (cashcouponid) that the goods may use (and use, when placed); never below 0.
     */
    private static String charged(Object goods, Map<String, String> p, String self, boolean use) {
        List<String[]> lines = new ArrayList<>();
        for (String entry : p.get("items").split("[;^|]")) {
            lines.add(entry.split(","));
        }
        java.math.BigDecimal sum = new java.math.BigDecimal(String.valueOf(goods)).add(fee(lines));
        for (String id : p.getOrDefault("cashcouponid", "").split(",")) {
            Map<String, Object> coupon = usable(self, id, new java.math.BigDecimal(String.valueOf(goods)));
            if (coupon != null) {
                sum = sum.subtract(new java.math.BigDecimal((String) coupon.get("credit")));
                if (use) {
                    coupon.put("has_used", "true");
                    coupon.put("use_time", now());
                }
            }
        }
        return sum.max(java.math.BigDecimal.ZERO).setScale(2, java.math.RoundingMode.HALF_UP).toString();
    }

    /** The delivery fee of goods lines (item id, count): by each template, its first piece and each one after. */
    private static java.math.BigDecimal fee(List<String[]> lines) {
        Map<String, Integer> pieces = new LinkedHashMap<>();
        for (String[] line : lines) {
            Map<String, Object> good = good(line[0]);
            String template = good == null ? "0" : String.valueOf(good.getOrDefault("freight_template_id", "0"));
            pieces.put(template, pieces.getOrDefault(template, 0) + toInt(line.length > 1 ? line[1] : "", 0));
        }
        java.math.BigDecimal fee = java.math.BigDecimal.ZERO;
        for (Map.Entry<String, Integer> template : pieces.entrySet()) {
            String[] fees = TEMPLATES.get(template.getKey());
            if (fees != null && template.getValue() > 0) {
                fee = fee.add(new java.math.BigDecimal(fees[0])).add(new java.math.BigDecimal(fees[1]).multiply(java.math.BigDecimal.valueOf(template.getValue() - 1)));
            }
        }
        return fee.setScale(2, java.math.RoundingMode.HALF_UP);
    }

    private static String yuan(String amount) {
        return new java.math.BigDecimal(amount).setScale(2, java.math.RoundingMode.HALF_UP).toString();
    }

    /** The user's coupon of that id if unused, in its time, and goods worth reach (when known) reach its min_price. */
    private static Map<String, Object> usable(String self, String id, java.math.BigDecimal reach) {
        String today = now();
        for (Map<String, Object> coupon : UserMethods.coupons()) {
            if (coupon.get("id").equals(id) && self.equals(coupon.get("bind_user_id")) && "false".equals(coupon.get("has_used"))
                    && today.compareTo(String.valueOf(coupon.get("begin_time"))) >= 0 && today.compareTo(String.valueOf(coupon.get("end_time"))) <= 0
                    && (reach == null || reach.compareTo(new java.math.BigDecimal((String) coupon.get("min_price"))) >= 0)) {
                return coupon;
            }
        }
        return null;
    }

    /** A coupon category of the shop (putCoupon), by its id. */
    private static Map<String, Object> couponCategory(String id) {
        for (Map<String, Object> good : GOODS) {
            for (Map<String, Object> coupon : list(good, "coupons")) {
                if (coupon.get("id").equals(id)) {
                    return coupon;
                }
            }
        }
        return null;
    }

    /** A good's coupon categories, each marked received when the user holds one of it. */
    private static List<Object> withReceived(String self, List<Map<String, Object>> categories) {
        List<Object> shown = new ArrayList<>();
        for (Map<String, Object> category : categories) {
            Map<String, Object> copy = new LinkedHashMap<>(category);
            for (Map<String, Object> coupon : UserMethods.coupons()) {
                if (coupon.get("bind_user_id").equals(self) && category.get("id").equals(coupon.get("category_id"))) {
                    copy.put("has_received", "true");
                }
            }
            shown.add(copy);
        }
        return shown;
    }
}
