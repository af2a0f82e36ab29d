// Stands in for the orders and wallet part of the app's backend (POST /router/rest): receiving and
// rating a trade, after-sale requests (refunds: a line's or a paid order's whole, applying again,
// messages, sending the goods back) and their steps, the trades a user sold and their requests (his
// answers as seller), the pay password, real-name applications, bank cards and the wallet's trade
// records with their monthly totals and the balance they add up to, withdrawals, transfers to a
// friend and recharge orders. Answers come from what the app sent and what was stored; a refund that
// succeeds pays its amount back into the buyer's wallet, a pay from the balance and a withdrawal take
// it out, a transfer moves it to the friend; a recharge order is paid like a mall order (Alipay
// answers unpaid), so it credits nothing. Sellers, audits and logistics companies are test set-up.
package sosobackend;

import static sosobackend.SosoBackend.bool;
import static sosobackend.SosoBackend.error;
import static sosobackend.SosoBackend.map;
import static sosobackend.SosoBackend.now;
import static sosobackend.SosoBackend.toInt;
import static sosobackend.SosoBackend.value;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered in SosoBackend.answer with one line (its default branch):
 * {@code if (OrderMethods.knows(method)) return OrderMethods.answer(this, method, p, self, trades);}
 */
public class OrderMethods {

    private static final Map<String, String> PAY_PASSWORDS = new LinkedHashMap<>();
    private static final List<Map<String, Object>> CARDS = new ArrayList<>();
    private static final List<Map<String, Object>> REFUNDS = new ArrayList<>();
    private static final List<Map<String, Object>> RECORDS = new ArrayList<>();
    private static final List<Map<String, Object>> WITHDRAWALS = new ArrayList<>();
    private static final Map<String, Map<String, Object>> REAL_NAMES = new LinkedHashMap<>();
    private static final Map<String, Map<String, Object>> TRANSFERS = new LinkedHashMap<>();
    private static final List<Map<String, Object>> COMPANIES = new ArrayList<>();
    private static List<Map<String, Object>> trades = new ArrayList<>();
    private static int nextId = 1;

    /**
     * Test setup: the seller's side, which the app does not do (a trade paid or shipped).
     */
    public static synchronized void setStatus(String tradeId, String status) {
        find(runningTrades(), tradeId).put("trade_status", status);
    }

    /**
     * Test setup: a goods line of a placed trade and its shop (what the mall's goods put into it).
     */
    public static synchronized void putLine(String tradeId, String title, String price) {
        Map<String, Object> trade = find(runningTrades(), tradeId);
        List<Object> lines = new ArrayList<>();
        lines.add(map("id", String.valueOf(nextId++), "item_id", "1", "item_title", title, "price", price, "money", price,
                "quantity", "1", "thumb", "", "trade_status", trade.get("trade_status"), "refund_status", "NORMAL"));
        trade.put("orders", map("order", lines));
        trade.put("shop_basic_info", map("shop_id", "1", "shop_title", "", "picture", ""));
    }

    /**
     * Test setup: the seller answers an after-sale request (agrees, refuses, confirms the goods).
     */
    public static synchronized void sellerDecides(String refundId, String status) {
        runningTrades();
        Map<String, Object> refund = find(REFUNDS, refundId);
        changeStatus(refund, status, null);
    }

    /**
     * Test setup: the seller agrees to a return and gives the address the goods go back to.
     */
    public static synchronized void sellerAgreesToReturn(String refundId, String realname, String mobile, String address) {
        runningTrades();
        Map<String, Object> refund = find(REFUNDS, refundId);
        refund.put("return_goods_address", map("id", String.valueOf(nextId++), "realname", realname, "mobile", mobile,
                "address", address, "create_time", now()));
        changeStatus(refund, "WAIT_BUYER_RETURN_GOODS", null);
    }

    /**
     * Test setup: a logistics company the platform lists for sending goods back.
     */
    public static synchronized void putLogisticsCompany(String cnName, String enName) {
        COMPANIES.add(map("cn_name", cnName, "en_name", enName));
    }

    /**
     * Test setup: the trade sold a user's own good (a second-hand "PRIVATE" or a lease "LEASE_POSTPAID"
     * good): he is its seller and answers its after-sale requests.
     */
    public static synchronized void setSeller(String tradeId, String sellerId, String goodsType) {
        Map<String, Object> trade = find(runningTrades(), tradeId);
        trade.put("seller_user_id", sellerId);
        trade.put("goods_type", goodsType);
    }

    /**
     * Test setup: the platform's audit of the user's real-name application (passed or refused).
     */
    public static synchronized void auditRealName(String userId, boolean passed) {
        REAL_NAMES.get(userId).put("authenticated_state", passed ? "2" : "3");
    }

    /**
     * A pay of the wallet's balance went through (MallMethods, chenggou.pay.complete): a transfer
     * it paid goes into the friend's wallet.
     */
    static synchronized void paid(String payId) {
        Map<String, Object> transfer = TRANSFERS.remove(payId);
        if (transfer != null) {
            Map<String, Object> out = RECORDS.get(0);
            out.put("trade_type", "TRANSFER");
            out.put("description", "转账-" + transfer.get("targetnick"));
            out.put("income_pay_account_profile", profile(transfer.get("targetnick")));
            RECORDS.add(0, map("id", String.valueOf(nextId++), "user_id", transfer.get("targetuserid"), "trade_type", "TRANSFER",
                    "direction", "INCOME", "status", "SUCCESS", "total_amount", out.get("total_amount"), "description", "转账",
                    "create_time", now(), "pay_time", now(), "expenditure_pay_account_profile", out.get("expenditure_pay_account_profile"),
                    "income_pay_account_profile", profile(transfer.get("targetnick"))));
        }
    }

    /** Forgets the users' wallets, cards and requests of an earlier stand-in (SosoBackend.start). */
    static synchronized void clear() {
        PAY_PASSWORDS.clear();
        CARDS.clear();
        REFUNDS.clear();
        RECORDS.clear();
        WITHDRAWALS.clear();
        REAL_NAMES.clear();
        TRANSFERS.clear();
        COMPANIES.clear();
    }

    /** The user as soosoa.mycenter.get shows him, with his balance and whether he set a pay password. */
    static synchronized Map<String, Object> withWallet(String user, Map<String, Object> shown) {
        shown.put("money", balance(user).toString());
        shown.put("is_set_pay_password", PAY_PASSWORDS.containsKey(user));
        shown.putAll(REAL_NAMES.getOrDefault(user, map("authenticated_state", "0", "authenticated_name", "", "id_card", "", "id_card_image", "")));
        return shown;
    }

    /**
     * The answer to a pay of the amount (yuan) from the user's balance (chenggou.pay.complete) to the
     * payee (a shop, a card's holder; none for a red packet): a wrong pay password or a balance
     * under the amount is refused, else the amount goes out of it.
     */
    static synchronized Map<String, Object> payFromBalance(String user, String password, String amount, String tradeType, Object payee) {
        if (!password.equals(PAY_PASSWORDS.get(user))) {
            return map("error_response", map("code", "40", "msg", "支付密码错误", "sub_code", "isv.password authentication failed", "sub_msg", "支付密码错误"));
        }
        if (balance(user).compareTo(new BigDecimal(amount)) < 0) {
            return error("账户余额不足");
        }
        RECORDS.add(0, map("id", String.valueOf(nextId++), "user_id", user, "trade_type", tradeType, "direction", "EXPENDITURE",
                "status", "SUCCESS", "total_amount", amount, "description", "余额支付", "create_time", now(), "pay_time", now(),
                "expenditure_pay_account_profile", profile(SosoBackend.running.users.get(user).get("nick")),
                "income_pay_account_profile", payee == null ? null : profile(payee)));
        return map("bool_result_response", map("bool_result", "true"));
    }

    /** What came into the user's wallet less what went out of it. */
    private static BigDecimal balance(String user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> record : RECORDS) {
            if (record.get("user_id").equals(user)) {
                BigDecimal amount = new BigDecimal((String) record.get("total_amount"));
                sum = "INCOME".equals(record.get("direction")) ? sum.add(amount) : sum.subtract(amount);
            }
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    /** The trades of the running stand-in, for the test setup above. */
    private static List<Map<String, Object>> runningTrades() {
        trades = SosoBackend.running.trades;
        return trades;
    }

    /** The trade statuses each tab of the order lists asks for (tradestatus), as patterns. */
    private static final Map<String, String> TABS = new LinkedHashMap<>();

    static {
        TABS.put("NOT_PAID", "WAIT_BUYER_PAY|STAGE_PAYMENT_PART");
        TABS.put("PAID", "WAIT_SELLER_SEND_GOODS");
        TABS.put("SEND", "WAIT_BUYER_CONFIRM_GOODS");
        TABS.put("SUCCESS", "TRADE_FINISHED");
        TABS.put("DROP", "TRADE_CLOSED.*|CANCELLED");
    }

    /**
     * Whether chenggou.trades.buy.get lists the trade: its status is the tab's (tradestatus), it is
     * rated or not as commentstatus asks, and a goods line has the searched title (itemtitle).
     */
    static boolean listed(Map<String, Object> trade, Map<String, String> p) {
        String status = value(p, "tradestatus");
        String comment = value(p, "commentstatus");
        return (status.isEmpty() || String.valueOf(trade.get("trade_status")).matches(TABS.getOrDefault(status, status)))
                && (comment.isEmpty() || String.valueOf(comment.equals("BUYER_HAS_COMMENT")).equals(trade.get("buyer_rating")))
                && String.valueOf(trade.get("orders")).contains(value(p, "itemtitle"));
    }

    static boolean knows(String method) {
        return method != null && (method.startsWith("chenggou.trade.refund.") || method.equals("chenggou.trade.myrefunds.get")
                || method.equals("chenggou.trade.confirm") || method.equals("yun.buyer.traderate.add")
                || method.startsWith("yun.user.paypassword.") || method.startsWith("yun.im.third.bankcard.")
                || method.startsWith("chenggou.pay.userbankcard.") || method.startsWith("chenggou.pay.withdrawals.") || method.equals("yun.pay.recharge.order.create") || method.equals("yun.payment.orders.list.get")
                || method.equals("yun.pay.payment.bill.statistics.get") || method.equals("yun.pay.payaccount.id.get") || method.equals("yun.pay.payaccount.balance.list.get")
                || method.equals("yun.trade.refund.all.create") || method.equals("yun.trade.refund.resubmit") || method.equals("yun.refund.remark.add")
                || method.equals("chenggou.trades.sold.get") || method.equals("chenggou.trade.delivery") || method.equals("chenggou.trade.sellerrefunds.get")
                || method.equals("yun.user.realnameauthentication.apply") || method.equals("chenggou.pay.transfers")
                || method.equals("chenggou.logistics.companies.get") || method.equals("yun.trade.refund.returngoods")
                || method.equals("yun.site.refund.coordinate.apply"));
    }

    static synchronized Object answer(SosoBackend backend, String method, Map<String, String> p, String self, List<Map<String, Object>> all) {
        trades = all;
        switch (method) {
            case "chenggou.trade.confirm": {
                Map<String, Object> trade = trade(self, value(p, "tradeid"));
                if (trade == null || !"WAIT_BUYER_CONFIRM_GOODS".equals(trade.get("trade_status"))) {
                    return error("订单不能确认收货");
                }
                trade.put("trade_status", "TRADE_FINISHED");
                trade.put("buyer_rating", "false");
                return map("number_result_response", map("number_result", "1"));
            }
            case "yun.buyer.traderate.add": {
                Map<String, Object> trade = tradeOfOrder(self, value(p, "orderid"));
                if (trade == null || !"false".equals(trade.get("buyer_rating"))) {
                    return error("订单不能评价");
                }
                trade.put("buyer_rating", "true");
                trade.put("rate", map("result", value(p, "rateresult"), "content", value(p, "content"), "imgs", value(p, "imgs")));
                return map("bool_result_response", map("bool_result", "true"));
            }
            case "chenggou.trade.refund.create": {
                Map<String, Object> trade = tradeOfOrder(self, value(p, "orderid"));
                double money = toDouble(value(p, "money"));
                if (trade == null) {
                    return error("订单不存在");
                }
                if (value(p, "reason").isEmpty()) {
                    return error("退款原因不能为空");
                }
                if (money <= 0) {
                    return error("退款金额不正确");
                }
                String id = newRefund(trade, value(p, "orderid"), self, value(p, "reason"), value(p, "remark"), value(p, "images"), money,
                        (int) toDouble(value(p, "refundtype")));
                return map("create_refund_response", map("refund_data", map("key", "id", "value", id)));
            }
            case "yun.trade.refund.all.create": {
                // The buyer cancels a paid order: a refund of each goods line, for its money.
                Map<String, Object> trade = trade(self, value(p, "tradeid"));
                if (trade == null || !"WAIT_SELLER_SEND_GOODS".equals(trade.get("trade_status"))) {
                    return error("订单不能取消");
                }
                List<Object> results = new ArrayList<>();
                for (Object line : (List<?>) ((Map<?, ?>) trade.get("orders")).get("order")) {
                    Map<?, ?> order = (Map<?, ?>) line;
                    results.add(map("refund_id", newRefund(trade, String.valueOf(order.get("id")), self, value(p, "reason"), "", "",
                            toDouble(String.valueOf(order.get("money"))), 0)));
                }
                return map("create_trade_refund_response", map("create_refund_results", map("create_refund_result", results)));
            }
            case "yun.trade.refund.resubmit": {
                // The buyer applies again after the seller refused.
                Map<String, Object> refund = find(REFUNDS, value(p, "orderrefundid"));
                if (refund == null || !self.equals(refund.get("buyer_user_id")) || !"SELLER_REFUSE_BUYER".equals(refund.get("status"))) {
                    return error("不能重新申请");
                }
                if (toDouble(value(p, "money")) <= 0) {
                    return error("退款金额不正确");
                }
                refund.put("reason", value(p, "reason"));
                refund.put("balance", toDouble(value(p, "money")));
                refund.put("refund_type", (int) toDouble(value(p, "refundtype")));
                changeStatus(refund, "WAIT_SELLER_AGREE", self);
                remark(refund, value(p, "remark"), value(p, "images"));
                return map("number_result_response", map("number_result", 1));
            }
            case "yun.refund.remark.add": {
                // A message of the buyer or the seller about the request.
                Map<String, Object> refund = find(REFUNDS, value(p, "orderrefundid"));
                if (refund == null || !(self.equals(refund.get("buyer_user_id")) || self.equals(sellerOf(refund)))) {
                    return error("售后不存在");
                }
                step(refund, (String) refund.get("status"), self);
                remark(refund, value(p, "remark"), value(p, "images"));
                return map("number_result_response", map("number_result", 1));
            }
            case "yun.site.refund.coordinate.apply": {
                // The buyer asks the platform to step in on his request while it is under way; it then waits for proof.
                Map<String, Object> refund = find(REFUNDS, value(p, "orderrefundid"));
                if (refund == null || !self.equals(refund.get("buyer_user_id")) || !"NOT_INTERVENE".equals(refund.get("external_intervention_state"))
                        || String.valueOf(refund.get("status")).matches("SUCCESS|CLOSED")) {
                    return error("该售后不能申请平台介入");
                }
                refund.put("external_intervention_state", "PROOF_ING");
                step(refund, (String) refund.get("status"), self);
                remark(refund, "申请平台介入", "");
                return map("number_result_response", map("number_result", 1));
            }
            case "chenggou.logistics.companies.get":
                return map("get_logistics_company_name_response", map("logistics_company_names", map("logistics_company_name", COMPANIES)));
            case "yun.trade.refund.returngoods": {
                // The buyer sent the goods back (delivergoodsinfo: the parcels as JSON); the seller confirms them.
                Map<String, Object> refund = find(REFUNDS, value(p, "orderrefundid"));
                if (refund == null || !self.equals(refund.get("buyer_user_id")) || !"WAIT_BUYER_RETURN_GOODS".equals(refund.get("status"))) {
                    return error("不能寄回商品");
                }
                List<Object> records = new ArrayList<>();
                java.util.regex.Matcher parcel = java.util.regex.Pattern.compile("\\{([^}]*)\\}").matcher(value(p, "delivergoodsinfo"));
                while (parcel.find()) {
                    records.add(map("id", String.valueOf(nextId++), "refund_id", refund.get("id"), "delivery_id", field(parcel.group(1), "express_en_name"),
                            "delivery_name", field(parcel.group(1), "express_name"), "tracking_number", field(parcel.group(1), "tracking_number"), "create_time", now()));
                }
                refund.put("return_goods_logistics_records", map("return_goods_logistics_record", records));
                changeStatus(refund, "WAIT_SELLER_CONFIRM_GOODS", self);
                return map("number_result_response", map("number_result", 1));
            }
            case "chenggou.trades.sold.get": {
                // The trades of the user's own goods (setSeller), as chenggou.trades.buy.get lists the bought ones.
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> trade : trades) {
                    if (self.equals(trade.get("seller_user_id")) && listed(trade, p) && EventMethods.ofGoodsType(trade, p)) {
                        list.add(trade);
                    }
                }
                return map("get_trades_response", map("total_item", list.size(), "trades", map("trade", list), "server_now_time", now()));
            }
            case "chenggou.trade.delivery": {
                // The seller of a user's own good (a sublet lease) sends the paid trade.
                Map<String, Object> trade = find(trades, value(p, "orderid"));
                if (trade == null || !self.equals(trade.get("seller_user_id")) || !"WAIT_SELLER_SEND_GOODS".equals(trade.get("trade_status"))) {
                    return error("订单不能发货");
                }
                trade.put("trade_status", "WAIT_BUYER_CONFIRM_GOODS");
                trade.put("delivery_name", value(p, "expressname"));
                trade.put("tracking_number", value(p, "trackingnumber"));
                trade.put("delivery_time", now());
                return map("string_result_response", map("string_result", "1"));
            }
            case "chenggou.trade.sellerrefunds.get": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> refund : REFUNDS) {
                    Map<String, Object> trade = find(trades, (String) refund.get("trade_id"));
                    if (self.equals(sellerOf(refund)) && (value(p, "tradeid").isEmpty() || value(p, "tradeid").equals(refund.get("trade_id")))
                            && (value(p, "orderrefundid").isEmpty() || value(p, "orderrefundid").equals(refund.get("id")))
                            && (value(p, "receivermobile").isEmpty() || value(p, "receivermobile").equals(trade.get("mobile")))) {
                        list.add(refund);
                    }
                }
                return map("get_refunds_response", map("total_item", list.size(), "server_now_time", now(), "refunds", map("refund", list)));
            }
            case "yun.user.realnameauthentication.apply":
                // Waits for the platform's audit (auditRealName).
                if (value(p, "authenticationname").isEmpty() || value(p, "idcard").isEmpty()) {
                    return error("姓名和身份证号不能为空");
                }
                REAL_NAMES.put(self, map("authenticated_state", "1", "authenticated_name", value(p, "authenticationname"), "id_card", value(p, "idcard"),
                        "id_card_image", value(p, "positiveidentitycard") + "," + value(p, "backofidcard") + "," + value(p, "idcardhandheld")));
                return map("number_result_response", map("number_result", "1"));
            case "chenggou.pay.transfers": {
                // Paid from the balance like a red packet (chenggou.pay.complete, see paid).
                Map<String, Object> target = SosoBackend.running.users.get(value(p, "targetuserid"));
                if (target == null || value(p, "targetuserid").equals(self)) {
                    return error("收款人不存在");
                }
                if (toDouble(value(p, "money")) <= 0) {
                    return error("转账金额不正确");
                }
                String payId = MallMethods.pay(backend, value(p, "money"));
                TRANSFERS.put(payId, map("targetuserid", value(p, "targetuserid"), "targetnick", target.get("nick")));
                return map("number_result_response", map("number_result", payId));
            }
            case "chenggou.trade.refund.get":
                for (Map<String, Object> refund : REFUNDS) {
                    if (refund.get("id").equals(value(p, "refundid")) || (value(p, "refundid").isEmpty() && refund.get("order_id").equals(value(p, "orderid")))) {
                        return map("get_refund_detail_response", map("refund", refund));
                    }
                }
                return error("售后不存在");
            case "chenggou.trade.myrefunds.get": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> refund : REFUNDS) {
                    if (refund.get("buyer_user_id").equals(self)) {
                        list.add(refund);
                    }
                }
                return map("get_refunds_response", map("total_item", list.size(), "server_now_time", now(), "refunds", map("refund", list)));
            }
            case "chenggou.trade.refund.changeprocedure": {
                Map<String, Object> refund = find(REFUNDS, value(p, "orderrefundid"));
                // The buyer may only cancel his own request; the seller (setSeller) takes the steps
                // that wait for him: agree to or refuse the request, confirm the goods came back.
                boolean buyer = refund != null && "NORMAL".equals(value(p, "status")) && self.equals(refund.get("buyer_user_id"));
                boolean seller = refund != null && self.equals(sellerOf(refund)) && String.valueOf(refund.get("status")).equals(SELLER_STEPS.get(value(p, "status")));
                if (!buyer && !seller) {
                    return error("不能修改售后状态");
                }
                changeStatus(refund, buyer ? "CLOSED" : value(p, "status"), self);
                return map("number_result_response", map("number_result", 1));
            }
            case "yun.pay.payaccount.id.get":
                // One pay account a user, named after the account it belongs to.
                return map("number_result_response", map("number_result", value(p, "contenttype") + value(p, "associatedaccountid")));
            case "yun.user.paypassword.modify":
                if (!value(p, "password").matches("\\d{6}")) {
                    return error("支付密码须为6位数字");
                }
                PAY_PASSWORDS.put(self, value(p, "password"));
                return map("number_result_response", map("number_result", 1));
            case "yun.user.paypassword.verify":
                if (!value(p, "password").equals(PAY_PASSWORDS.get(self))) {
                    return error("支付密码不正确");
                }
                return map("number_result_response", map("number_result", 1));
            case "yun.im.third.bankcard.information.get":
                if (!luhn(value(p, "bankno"))) {
                    return error("银行卡号不正确");
                }
                return map("get_bankcard_information_response", map("bankcard_information", map("bankno", value(p, "bankno"), "card_type", "借记卡")));
            case "yun.im.third.bankcard.security.get":
                return map("number_result_response", map("number_result",
                        luhn(value(p, "acctpan")) && !value(p, "acctname").isEmpty() && !value(p, "phonenum").isEmpty() ? "1" : "0"));
            case "chenggou.pay.userbankcard.add": {
                for (Map<String, Object> card : CARDS) {
                    if (card.get("user_id").equals(self) && card.get("bank_account").equals(value(p, "banknum"))) {
                        return error("该银行卡已绑定");
                    }
                }
                CARDS.add(map("id", String.valueOf(nextId++), "user_id", self, "real_name", value(p, "realname"), "bank_name", value(p, "bankname"),
                        "bank_account", value(p, "banknum"), "phone", value(p, "phone"), "create_time", now(), "is_default", false));
                return map("number_result_response", map("number_result", "1"));
            }
            case "chenggou.pay.userbankcard.delete": {
                Map<String, Object> card = find(CARDS, value(p, "bankcardid"));
                if (card == null || !card.get("user_id").equals(self)) {
                    return error("银行卡不存在");
                }
                CARDS.remove(card);
                return map("number_result_response", map("number_result", "1"));
            }
            case "chenggou.pay.userbankcard.list.get": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> card : CARDS) {
                    if (card.get("user_id").equals(self)) {
                        list.add(card);
                    }
                }
                return map("get_band_banks_response", map("total_item", String.valueOf(list.size()), "banks", map("bank", list)));
            }
            case "chenggou.pay.userbankcard.update": {
                // The card chosen as default; the user's other cards stop being it.
                Map<String, Object> chosen = find(CARDS, value(p, "bankcardid"));
                if (chosen == null || !chosen.get("user_id").equals(self)) {
                    return bool(false);
                }
                for (Map<String, Object> card : CARDS) {
                    if (card.get("user_id").equals(self)) {
                        card.put("is_default", false);
                    }
                }
                chosen.put("is_default", "true".equals(value(p, "isdefault")));
                return bool(true);
            }
            case "chenggou.pay.withdrawals.apply": {
                // Out of the balance (with the pay password) to one of the user's cards, waiting for review.
                Map<String, Object> card = find(CARDS, value(p, "bankcardid"));
                if (card == null || !card.get("user_id").equals(self)) {
                    return error("银行卡不存在");
                }
                if (toDouble(value(p, "money")) <= 0) {
                    return error("提现金额不正确");
                }
                Map<String, Object> paid = payFromBalance(self, value(p, "paypassword"), value(p, "money"), "WITHDRAWALS", card.get("real_name"));
                if (!paid.containsKey("bool_result_response")) {
                    return paid;
                }
                RECORDS.get(0).put("description", "提现");
                String id = String.valueOf(nextId++);
                WITHDRAWALS.add(0, map("id", id, "pay_account_id", "user" + self, "real_name", card.get("real_name"), "bank_name", card.get("bank_name"),
                        "bank_account", card.get("bank_account"), "money", value(p, "money"), "remain_money", balance(self).toString(), "status", "0", "create_time", now()));
                return map("number_result_response", map("number_result", id));
            }
            case "chenggou.pay.withdrawals.list.get": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> withdrawal : WITHDRAWALS) {
                    if (withdrawal.get("pay_account_id").equals(value(p, "payaccountid"))) {
                        list.add(withdrawal);
                    }
                }
                int size = toInt(value(p, "pagesize"));
                int from = Math.min(list.size(), Math.max(0, toInt(value(p, "pagenum")) - 1) * size);
                return map("get_withdrawals_detail_list_response", map("total_item", list.size(),
                        "withdrawals_details", map("withdrawals_detail", list.subList(from, Math.min(list.size(), from + size)))));
            }
            case "yun.pay.recharge.order.create":
                // Paid like an order outside the mall (its pay id is the order's number).
                if (toDouble(value(p, "money")) <= 0) {
                    return error("充值金额不正确");
                }
                return map("number_result_response", map("number_result", MallMethods.pay(backend, value(p, "money"))));
            case "yun.payment.orders.list.get": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> record : RECORDS) {
                    if (record.get("user_id").equals(value(p, "userid"))) {
                        list.add(record);
                    }
                }
                return map("get_payment_orders_response", map("total_item", String.valueOf(list.size()), "payment_trade_records", map("payment_trade_record", list)));
            }
            case "yun.pay.payaccount.balance.list.get": {
                // The balance changes of a pay account ("user" + the user's id, see payaccount.id.get).
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> record : RECORDS) {
                    if (("user" + record.get("user_id")).equals(value(p, "pay_account_id"))) {
                        list.add(map("id", record.get("id"), "pay_account_id", value(p, "pay_account_id"), "money", record.get("total_amount"),
                                "direction", "INCOME".equals(record.get("direction")) ? "0" : "1", "detail", record.get("description"), "create_time", record.get("create_time")));
                    }
                }
                return map("get_pay_account_record_list_response", map("total_item", String.valueOf(list.size()),
                        "pay_account_balance_list", map("pay_account_balance", list)));
            }
            case "yun.pay.payment.bill.statistics.get": {
                double income = 0;
                double expenditure = 0;
                for (Map<String, Object> record : RECORDS) {
                    String time = (String) record.get("create_time");
                    if (record.get("user_id").equals(value(p, "userid")) && time.compareTo(value(p, "start_time")) >= 0 && time.compareTo(value(p, "end_time")) <= 0) {
                        double amount = toDouble((String) record.get("total_amount"));
                        income += "INCOME".equals(record.get("direction")) ? amount : 0;
                        expenditure += "EXPENDITURE".equals(record.get("direction")) ? amount : 0;
                    }
                }
                return map("get_payment_bill_statistics_response", map("total_time", value(p, "start_time").substring(0, Math.min(7, value(p, "start_time").length())),
                        "total_income", String.valueOf(income), "total_expenditure", String.valueOf(expenditure)));
            }
            default:
                return map();
        }
    }

    /**
     * A new step of a request, written into its history; a refund that succeeds is paid back into
     * the buyer's wallet.
     */
    private static void changeStatus(Map<String, Object> refund, String status, String by) {
        refund.put("status", status);
        ((Map<String, Object>) refund.get("order_info")).put("refund_status", status);
        step(refund, status, by);
        if ("SUCCESS".equals(status)) {
            RECORDS.add(0, map("id", String.valueOf(nextId++), "user_id", refund.get("buyer_user_id"), "trade_type", "REFUND",
                    "direction", "INCOME", "status", "SUCCESS", "total_amount", String.valueOf(refund.get("balance")),
                    "description", "退款-" + refund.get("reason"), "create_time", now(), "pay_time", now(),
                    "expenditure_pay_account_profile", profile(((Map<?, ?>) find(trades, (String) refund.get("trade_id")).get("shop_basic_info")).get("shop_title")),
                    "income_pay_account_profile", profile(SosoBackend.running.users.get(refund.get("buyer_user_id")).get("nick"))));
        }
    }

    /** An entry of a request's history: by the user (his name and picture) or, without one, by the platform. */
    @SuppressWarnings("unchecked")
    private static void step(Map<String, Object> refund, String status, String by) {
        Map<String, Object> user = by == null ? map() : SosoBackend.running.users.get(by);
        Map<String, Object> histories = (Map<String, Object>) refund.get("refund_histories");
        ((List<Object>) histories.get("refund_history")).add(map("id", String.valueOf(nextId++), "remark", "", "images", "",
                "create_time", now(), "status", status, "is_system", by == null,
                "creator_profile", map("user_id", by, "realname", user.get("nick"), "avatar", user.get("avatar"))));
    }

    /** The seller's steps of a request (chenggou.trade.refund.changeprocedure) and the status each waits for. */
    private static final Map<String, String> SELLER_STEPS = new LinkedHashMap<>();

    static {
        SELLER_STEPS.put("WAIT_BUYER_RETURN_GOODS", "WAIT_SELLER_AGREE");
        SELLER_STEPS.put("SELLER_REFUSE_BUYER", "WAIT_SELLER_AGREE");
        SELLER_STEPS.put("SUCCESS", "WAIT_SELLER_CONFIRM_GOODS");
    }

    /** A new after-sale request of the buyer for a goods line (or the trade): its id. */
    @SuppressWarnings("unchecked")
    private static String newRefund(Map<String, Object> trade, String orderId, String self, String reason, String remark, String images,
                                    double money, int type) {
        String id = String.valueOf(nextId++);
        Map<String, Object> refund = map("id", id, "trade_id", trade.get("id"), "order_id", orderId,
                "buyer_user_id", self, "status", "WAIT_SELLER_AGREE", "reason", reason,
                "refund_type", type, "balance", money, "online", 0,
                "create_time", now(), "end_time", now(), "external_intervention_state", "NOT_INTERVENE",
                "order_info", orderInfo(trade, orderId));
        ((Map<String, Object>) refund.get("order_info")).put("refund_status", "WAIT_SELLER_AGREE");
        refund.put("refund_histories", map("refund_history", new ArrayList<>()));
        step(refund, "WAIT_SELLER_AGREE", self);
        remark(refund, remark, images);
        REFUNDS.add(0, refund);
        return id;
    }

    /** The words and pictures of the step just written into a request's history. */
    @SuppressWarnings("unchecked")
    private static void remark(Map<String, Object> refund, String remark, String images) {
        List<Map<String, Object>> history = (List<Map<String, Object>>) ((Map<String, Object>) refund.get("refund_histories")).get("refund_history");
        history.get(history.size() - 1).put("remark", remark);
        history.get(history.size() - 1).put("images", images);
    }

    /** The user who sold the refunded trade's good (setSeller), or null for the mall's own goods. */
    private static Object sellerOf(Map<String, Object> refund) {
        Map<String, Object> trade = find(trades, (String) refund.get("trade_id"));
        return trade == null ? null : trade.get("seller_user_id");
    }

    /** A text field of a flat JSON object's body ("" when absent). */
    private static String field(String json, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    /** A pay account's owner as the bills show him. */
    private static Map<String, Object> profile(Object name) {
        return map("real_name", name, "icon", "", "unique_name", name);
    }

    private static Map<String, Object> trade(String user, String id) {
        for (Map<String, Object> trade : trades) {
            if (trade.get("id").equals(id) && user.equals(trade.get("user_id"))) {
                return trade;
            }
        }
        return null;
    }

    /**
     * The buyer's trade holding the order line with this id (a trade without lines is its own line).
     */
    private static Map<String, Object> tradeOfOrder(String user, String orderId) {
        for (Map<String, Object> trade : trades) {
            if (user.equals(trade.get("user_id")) && (trade.get("id").equals(orderId) || orderInfo(trade, orderId) != trade)) {
                return trade;
            }
        }
        return null;
    }

    private static Object orderInfo(Map<String, Object> trade, String orderId) {
        Object orders = trade.get("orders");
        if (orders instanceof Map && ((Map<?, ?>) orders).get("order") instanceof List) {
            for (Object order : (List<?>) ((Map<?, ?>) orders).get("order")) {
                if (order instanceof Map && orderId.equals(String.valueOf(((Map<?, ?>) order).get("id")))) {
                    return order;
                }
            }
        }
        return trade;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> item : list) {
            if (item.get("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** The check digit rule of bank card numbers (16 to 19 digits). */
    private static boolean luhn(String number) {
        if (!number.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return sum % 10 == 0;
    }

    private static double toDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
