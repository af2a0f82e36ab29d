// Stands in for the mall part of the app's backend (model/MallService's execute/* pages and the
// mall methods of POST /router/rest): subjects (the mall's categories) and their goods, and the
// cart count. Goods exist only after a test put them in (put: test setup, not called by the app).
package sosobackend;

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
    private static final List<Map<String, Object>> GOODS = new ArrayList<>();
    private static SosoBackend backend;
    private static Map<String, Integer> cartCounts = new LinkedHashMap<>();

    /**
     * Test setup: a good in a subject of the mall (the subject is made on first use).
     */
    public static synchronized void put(int subjectId, String subjectTitle, int goodId, String name, double price) {
        boolean known = false;
        for (Map<String, Object> subject : SUBJECTS) {
            known |= subject.get("id").equals(subjectId);
        }
        if (!known) {
            SUBJECTS.add(map("id", subjectId, "title", subjectTitle, "othertitle", subjectTitle));
        }
        GOODS.add(map("subject", subjectId, "goodsid", goodId, "goodsname", name, "price", price,
                "market_price", price, "imgurl", "", "subtitle", ""));
    }

    static boolean knows(String path, Map<String, String> p) {
        return path.startsWith("/execute/") || "chenggou.shoppingcart.items.count".equals(p.get("method"));
    }

    static synchronized Object answer(SosoBackend asked, String path, Map<String, String> p, String self) {
        if (asked != backend) {
            backend = asked;
            cartCounts = new LinkedHashMap<>();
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
                Integer count = self == null ? null : cartCounts.get(self);
                return map("get_cart_count_response", map("total_buy_quantity", count == null ? 0 : count));
        }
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

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
