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

    private static final List<Map<String, Object>> SUBJECTS = new ArrayList<>();
    static final List<Map<String, Object>> GOODS = new ArrayList<>();
    private static SosoBackend backend;
    private static Map<String, List<Map<String, Object>>> carts = new LinkedHashMap<>();
    private static int nextCartId = 1;
    private static Map<String, Map<String, Object>> trades = new LinkedHashMap<>();
    private static Map<String, Map<String, Object>> pays = new LinkedHashMap<>();
    private static Map<String, Map<String, String>> favorites = new LinkedHashMap<>();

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
        GOODS.remove(good(String.valueOf(goodId)));
        GOODS.add(map("subject", subjectId, "goodsid", goodId, "goodsname", name, "price", price,
                "market_price", price, "imgurl", "", "subtitle", "", "stock", stock));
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

    static boolean knows(String path, Map<String, String> p) {
        return PATHS.contains(path) || METHODS.contains(p.get("method"));
    }

    private static final List<String> PATHS = java.util.Arrays.asList("/execute/getsubjects", "/execute/getsubjectInfo", "/execute/getItems");
    private static final List<String> METHODS = java.util.Arrays.asList("chenggou.shoppingcart.items.count", "chenggou.item.get",
            "chenggou.shoppingcart.add", "chenggou.shoppingcart.items.get", "chenggou.shoppingcart.update", "chenggou.shoppingcart.remove",
            "yun.order.precreate.amount", "chenggou.trade.multiexpress.add", "chenggou.trade.pay.generate", "yun.pay.alipay.app.payparameter.get",
            "yun.item.favorites.add", "yun.item.favorites.delete", "yun.item.favorites.get", "soosoa.gift.add", "chenggou.items.get", "chenggou.pay.complete");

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
                return map("total", goods.size(), "subject_goods", page(goods, page, 10));
            }
            case "/execute/getItems":
                return map("item_list", new ArrayList<>());
            default:
                break;
        }
        switch (p.get("method")) {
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
            case "chenggou.item.get": {
                Map<String, Object> good = good(p.get("id"));
                String collected = self == null || !favorites.containsKey(self) ? null : favorites.get(self).get(p.get("id"));
                return good == null ? error("商品不存在") : map("get_item_response", map("item", item(good),
                        "user_association", collected == null ? map() : map("collected_time", collected)));
            }
            default:
                break;
        }
        if (self == null) {
            return error("请先登录");
        }
        List<Map<String, Object>> cart = carts.computeIfAbsent(self, k -> new ArrayList<>());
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
                if (cart.isEmpty()) {
                    return map("get_carts_response", map());
                }
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> line : cart) {
                    Map<String, Object> good = good((String) line.get("itemid"));
                    Map<String, Object> sku = sku((String) line.get("itemid"), (String) line.get("skuid"));
                    items.add(map("card_id", line.get("card_id"), "quantity", line.get("quantity"),
                            "associated_shop_info", map("shop_id", "1", "shop_name", "嗖嗖商城"),
                            "item_info", map("item_id", line.get("itemid"), "sku_id", sku.get("id"), "shop_id", "1", "item_state", "1",
                                    "product", good.get("goodsname"), "price", sku.get("price"), "max_store", sku.get("stock"), "image", "",
                                    "sku_info", map("sku_info", java.util.Collections.singletonList(map("key", good.get("spec_name"), "value", sku.get("value")))))));
                }
                return map("get_carts_response", map("items", map("item", items)));
            }
            case "yun.order.precreate.amount": {
                Object amount = amount(p.get("items"));
                return amount == null ? error("库存不足") : map("get_order_amount_response", map("pay_amount", amount));
            }
            case "chenggou.trade.multiexpress.add": {
                Object amount = amount(p.get("items"));
                if (amount == null) {
                    return error("库存不足");
                }
                String id = String.valueOf(1000 + trades.size() + 1);
                Map<String, Object> trade = new LinkedHashMap<String, Object>(p);
                trade.put("user", self);
                trade.put("amount", amount);
                trade.put("status", "WAIT_BUYER_PAY");
                trades.put(id, trade);
                backend.keepTrade(id, self, p).putAll(EventMethods.lines(p.get("items"), amount));
                return map("create_express_list_response", map("trade_ids", map("trade_id", java.util.Collections.singletonList(id))));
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
                trades.put(id, gift);
                String payId = String.valueOf(5000 + pays.size() + 1);
                pays.put(payId, map("trade", id, "amount", gift.get("amount")));
                return map("get_payid_orderid", map("orderid", id, "payid", payId));
            }
            case "chenggou.pay.complete": {
                // a pay from the wallet's balance, with the pay password (InputPayPwdActivity)
                Map<String, Object> pay = pays.get(p.get("id"));
                if (pay == null || pay.containsKey("paid")) {
                    return error("支付单不存在");
                }
                Map<String, Object> answer = OrderMethods.payFromBalance(self, p.getOrDefault("paypassword", ""), String.valueOf(pay.get("amount")),
                        "".equals(pay.get("trade")) ? "RED_ENVELOP" : "BUY");
                if (answer.containsKey("bool_result_response")) {
                    OrderMethods.paid(p.get("id"));
                    pay.put("paid", now());
                }
                return answer;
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
            default: {
                int count = 0;
                for (Map<String, Object> line : cart) {
                    count += (Integer) line.get("quantity");
                }
                return map("get_cart_count_response", map("total_buy_quantity", count));
            }
        }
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
                "shop_id", "1", "shop_name", "嗖嗖商城", "picture", "", "type", good.getOrDefault("type", "NEW"), "pictures", "", "integral_limit", "0", "integral_quantity", "0",
                "item_skus", map("item_sku", skus),
                "iitem_specs", map("item_spec", skus.isEmpty() ? new ArrayList<>() : java.util.Collections.singletonList(
                        map("id", "1", "name", good.get("spec_name"), "values", map("value", values)))));
    }

    /**
     * What the goods of an order cost ("itemid,count,skuid" a good, ';' between goods), as text
     * with two decimals; null when a good is unknown or the count is over its stock.
     */
    private static Object amount(String items) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (String entry : items.split(";")) {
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
}
