/*
 * Robolectric tests that drive the order screens: the status tabs, an order's detail, receiving
 * and rating, after-sale requests, lease returns and the second-hand lists. Each test first builds
 * its trades and refunds through the backend's setup methods and the app's own request objects,
 * read through WalletJobsTest.call. It then opens the activity with the extras its caller would
 * send. Results are checked through screen text, the next started intent, toasts, or a fresh query
 * of the backend. The field apply holds the after-sale form that the instance helpers tap, type
 * and pick reasons on, so openApply() or an assignment must come before them.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import static com.tordero.grj.sosoliuda.ui.StartDriver.nextScreen;
import static com.tordero.grj.sosoliuda.ui.StartDriver.open;
import static com.tordero.grj.sosoliuda.ui.StartDriver.screenText;
import static com.tordero.grj.sosoliuda.ui.StartDriver.settle;
import static com.tordero.grj.sosoliuda.ui.wallet.WalletJobsTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CreateRefundBean;
import com.tordero.grj.sosoliuda.model.bean.EvaluateBean;
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.wallet.WalletJobsTest;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sosobackend.EventMethods;
import sosobackend.MallMethods;
import sosobackend.OrderMethods;

/**
 * An order's jobs from the screens the app opens them from: the order list as the user centre's
 * tabs open it, an order's detail from its goods row, receiving and rating, and the after-sale
 * screen ("申请售后"), against the backend stand-in. Goods lines and the seller's steps are test setup.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * The after-sale form the instance tap, type and pickReason act on; null until openApply()
     * runs or a test assigns the screen it opened.
     */
    private Activity apply;

    @Before
    public void setUp() throws Exception {
        // Each test runs as this signed-in buyer; tests that need a seller log in a second phone
        // themselves.
        WalletJobsTest.signIn("13600136000");
    }

    /** A trade placed by the signed-in user with one goods line, moved on to the status. */
    private static String order(String title, String status) throws Exception {
        // Item 701 with SKU 7011 is the goods the submitted order string refers to; both are put
        // again on every call.
        MallMethods.put(7, "运动装备", 701, "轻跑鞋", 199.0, 0);
        MallMethods.putSku(701, 7011, "颜色", "红色", 189.0, 2);
        // Only the first trade id of the create response is used.
        String tradeId = call(StringRequest.getInstance().submitOrder("1", "701,1,7011", "", "0", "", "", "", ""))
                .create_express_list_response.trade_ids.trade_id.get(0);
        // Gives the trade a goods line with this title priced "20", which is why screens built on
        // order() show 20.00, while placed() trades show the SKU's 189.00.
        OrderMethods.putLine(tradeId, title, "20");
        OrderMethods.setStatus(tradeId, status);
        return tradeId;
    }

    /** The after-sale screen a paid order's goods row opens ("申请售后"). */
    private void openApply() throws Exception {
        // The form gets its goods by hand, with the same 20 as the trade's line; refundRules
        // relies on this, where a typed 99 is cut back to 20.00.
        OrderGoods goods = new OrderGoods();
        goods.id = order("轻跑鞋", "WAIT_SELLER_SEND_GOODS");
        goods.item_title = "轻跑鞋";
        goods.price = "20";
        goods.money = "20";
        goods.quantity = "1";
        apply = open(new Intent(RuntimeEnvironment.getApplication(), OrderSellBackAppActivity.class)
                .putExtra("flag", 0).putExtra("orderGoods", goods));
    }

    /** Taps the view showing the text, or the nearest of its parents that listens for taps. */
    private static void tapText(View root, String text) {
        // The text must be shown, because a missing view fails here rather than as a null pointer
        // below.
        View view = find(root, text);
        assertTrue("no " + text, view != null);
        // The climb needs the matched view or one of its ancestors to have a click listener, as a
        // row's title does through its row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // Every tap helper resets ToastUtils' time first; the refusal checks read the latest toast
        // straight after each tap.
        ToastUtils.resetTime();
        view.performClick();
    }

    private static View find(View view, String text) {
        // Searches depth-first in child order and returns the first visible TextView whose text is
        // exactly equal. A hidden view is never matched itself, but its children are still
        // searched. Buttons are TextViews too, so their labels match.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void tap(int id) {
        ToastUtils.resetTime();
        apply.findViewById(id).performClick();
    }

    private void type(int id, String text) {
        ((TextView) apply.findViewById(id)).setText(text);
    }

    private void pickReason(String reason) throws Exception {
        // Opens the reason dialog, waits for it to show, then taps the reason's text in the latest
        // dialog.
        tap(R.id.order_selete_yuanyinll);
        settle(300);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reason);
    }

    /** The order list as a tab of the user centre opens it ("status" extra). */
    private static Activity orderList(String status, String commentStatus) throws Exception {
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("status", status).putExtra("comment_status", commentStatus));
        // The 1500 wait lets the list load from the backend before its text is read.
        settle(1500);
        return list;
    }

    @Test
    public void listOrdersByStatus() throws Exception {
        order("轻跑鞋", "WAIT_BUYER_CONFIRM_GOODS");
        order("运动袜", "WAIT_SELLER_SEND_GOODS");
        Activity list = orderList("SEND", "");
        String shown = screenText(list);
        assertTrue(shown, shown.contains("轻跑鞋") && shown.contains("待收货") && !shown.contains("运动袜"));
        list.findViewById(R.id.order_send).performClick();
        settle(1500);
        shown = screenText(list);
        assertTrue(shown, shown.contains("运动袜") && shown.contains("待发货") && !shown.contains("轻跑鞋"));
    }

    @Test
    public void theToPayTabListsWhatItsStartListed() throws Exception {
        order("运动袜", "WAIT_BUYER_PAY");
        // The list started with "NOT_PAID" and its own order_pay tab are both expected to list the
        // same unpaid order.
        Activity list = orderList("NOT_PAID", "");
        assertTrue(screenText(list), screenText(list).contains("运动袜"));
        list.findViewById(R.id.order_pay).performClick();
        settle(1500);
        assertTrue(screenText(list), screenText(list).contains("运动袜"));
        list.finish();
    }

    @Test
    public void openAnOrdersDetail() throws Exception {
        String tradeId = order("轻跑鞋", "WAIT_BUYER_CONFIRM_GOODS");
        // An empty status opens the list of all orders; tapping the title climbs to its row's
        // listener.
        tapText(orderList("", "").getWindow().getDecorView(), "轻跑鞋");
        // Waits for the started intent, up to the limit of 10000, and checks that it carries the
        // trade id as "order_id".
        Intent next = nextScreen(10000);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(tradeId, next.getStringExtra("order_id"));
        Activity detail = open(next);
        settle(1500);
        String shown = screenText(detail);
        // ¥20.00 is the price put on the line by order().
        assertTrue(shown, shown.contains("轻跑鞋") && shown.contains("¥20.00") && shown.contains("待收货") && shown.contains("确认收货"));
    }

    @Test
    public void evaluateAReceivedOrder() throws Exception {
        order("轻跑鞋", "WAIT_BUYER_CONFIRM_GOODS");
        // Confirming receipt needs the tap on the row's button and then on the dialog's queding
        // button.
        tapText(orderList("SEND", "").getWindow().getDecorView(), "确认收货");
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        Intent next = nextScreen(10000);
        assertEquals(SuccessfulDealActivity.class.getName(), next.getComponent().getClassName());
        open(next).findViewById(R.id.tv_evaluation).performClick();
        next = nextScreen(10000);
        assertEquals(EvaluateGoodsActivity.class.getName(), next.getComponent().getClassName());
        Activity evaluate = open(next);
        settle(1500);
        ((TextView) evaluate.findViewById(R.id.et_evaluate_content)).setText("很合脚");
        tapText(evaluate.getWindow().getDecorView(), evaluate.getString(R.string.submit));
        settle(1500);
        assertTrue(ShadowToast.showedToast("评价成功") && evaluate.isFinishing());
        // The rated order is expected in the list opened with "SUCCESS" and "BUYER_HAS_COMMENT".
        String rated = screenText(orderList("SUCCESS", "BUYER_HAS_COMMENT"));
        assertTrue(rated, rated.contains("轻跑鞋") && rated.contains("已完成"));
    }

    @Test
    public void askForARefundWithAReason() throws Exception {
        openApply();
        pickReason("质量问题");
        type(R.id.order_selete_miaoshu, "鞋底开胶");
        tap(R.id.order_selete_bt);
        Intent next = nextScreen(10000);
        assertEquals(OrderSellBackActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = open(next);
        settle(1500);
        String shown = screenText(detail);
        // The refund detail shows the chosen reason and the full 20.00, since no amount was typed.
        assertTrue(shown, shown.contains("质量问题") && shown.contains("20.00"));
    }

    @Test
    public void refundRules() throws Exception {
        openApply();
        // The checks run in this order: reason, then amount, then description. Each later case
        // fixes the earlier fields first.
        tap(R.id.order_selete_bt);
        assertEquals("退款原因不能为空", ShadowToast.getTextOfLatestToast());
        pickReason("退运费");
        type(R.id.order_selete_jineet, "99");
        // 99 is above the goods' 20, so the field is expected to hold "20.00" instead.
        assertEquals("20.00", ((TextView) apply.findViewById(R.id.order_selete_jineet)).getText().toString());
        type(R.id.order_selete_jineet, "0");
        tap(R.id.order_selete_bt);
        assertEquals("退款金额必须大于0元", ShadowToast.getTextOfLatestToast());
        type(R.id.order_selete_jineet, "5");
        tap(R.id.order_selete_bt);
        assertEquals("问题描述不能为空", ShadowToast.getTextOfLatestToast());
        // No refund reached the backend through any of the refused submissions.
        assertEquals(0, call(StringRequest.getInstance().getMyrefunds(1)).get_refunds_response.total_item);
    }

    @Test
    public void aPointAloneAsTheRefundAmount() throws Exception {
        openApply();
        pickReason("质量问题");
        // A lone "." gets the empty-amount message, not the must-be-above-zero one.
        type(R.id.order_selete_jineet, ".");
        type(R.id.order_selete_miaoshu, "鞋底开胶");
        tap(R.id.order_selete_bt);
        assertEquals("退款金额不能为空", ShadowToast.getTextOfLatestToast());
        apply.finish();
    }

    /** A lease trade of the signed-in user, paid, with a return asked for its goods line; the refund's id. */
    private static String leaseReturn(String tradeIdOut[]) throws Exception {
        MallMethods.put(8, "家居", 801, "竹枕", 59.0, 5);
        EventMethods.putLease(801);
        String tradeId = call(StringRequest.getInstance().submitOrder("1", "801,1", "", "0", "", "", "", ""))
                .create_express_list_response.trade_ids.trade_id.get(0);
        OrderMethods.setStatus(tradeId, "WAIT_SELLER_SEND_GOODS");
        String line = call(ObjectRequest.getInstance().getUserOrderList(1, "", "", "", "", "LEASE_POSTPAID"))
                .get_trades_response.trades.trade.get(0).orders.order.get(0).id;
        tradeIdOut[0] = tradeId;
        // The return asks for the full 59 with quantity "1" on the trade's first goods line.
        return call(ObjectRequest.getInstance().createRefundOrder(line, "不想租了", "没用过", "59", "", "1")).create_refund_response.refund_data.value;
    }

    @Test
    public void aLessorAnswersALeaseReturnFromHisList() throws Exception {
        String[] tradeId = new String[1];
        leaseReturn(tradeId);
        // The trade's seller becomes what WalletJobsTest.logIn returns for the second phone, with
        // the "LEASE_POSTPAID" kind, before the return list is opened with no extras.
        OrderMethods.setSeller(tradeId[0], WalletJobsTest.logIn("13900139000"), "LEASE_POSTPAID");
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), OrderLeaseBackListActivity.class));
        settle(1500);
        assertTrue(screenText(list), screenText(list).contains("竹枕") && screenText(list).contains("退货退款"));
        ToastUtils.resetTime();
        ((ViewGroup) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.item_orderbacklist_view).performClick();
        Intent next = nextScreen(10000);
        assertEquals(OrderLeaseSellBackActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = open(next);
        settle(1500);
        assertTrue(screenText(detail), screenText(detail).contains("等待卖家审核") && screenText(detail).contains("不想租了"));
        // Agreeing takes the button's tap and the dialog's ok. The status then moves on and the
        // agree button is no longer shown.
        tapText(detail.getWindow().getDecorView(), "同意退货");
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        settle(1500);
        assertTrue(screenText(detail), screenText(detail).contains("等待买家寄回商品") && !screenText(detail).contains("同意退货"));
        list.finish();
        detail.finish();
    }

    /** A trade as the mall places it (its goods lines are the stand-in's), moved on to the status. */
    private static String placed(String status) throws Exception {
        MallMethods.put(7, "运动装备", 701, "轻跑鞋", 199.0, 0);
        MallMethods.putSku(701, 7011, "颜色", "红色", 189.0, 2);
        String tradeId = call(StringRequest.getInstance().submitOrder("1", "701,1,7011", "", "0", "", "", "", ""))
                .create_express_list_response.trade_ids.trade_id.get(0);
        OrderMethods.setStatus(tradeId, status);
        return tradeId;
    }

    /** An after-sale request for the goods line of a placed trade, as the form sends it; its id. */
    private static String refund(String status, String reason) throws Exception {
        placed(status);
        // Takes the first goods line of the user's first listed trade, which is the one just
        // placed when no other trade exists.
        String line = call(ObjectRequest.getInstance().getUserOrderList(1, "", "", "", "", ""))
                .get_trades_response.trades.trade.get(0).orders.order.get(0).id;
        // Returns the refund id of a request for the full 189 with the given reason.
        return call(ObjectRequest.getInstance().createRefundOrder(line, reason, "鞋底开胶", "189", "", "1")).create_refund_response.refund_data.value;
    }

    /** The after-sale detail as the after-sale list opens it. */
    private static Activity refundDetail(String refundId) throws Exception {
        // Opened by refund id alone, with an empty order id and "isback" false, as the after-sale
        // list opens it.
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), OrderSellBackActivity.class)
                .putExtra("isback", false).putExtra("refundid", refundId).putExtra("orderid", ""));
        settle(1500);
        return detail;
    }

    /**
     * The same tap as the instance one, but for any screen rather than the after-sale form.
     */
    private static void tap(Activity screen, int id) {
        ToastUtils.resetTime();
        screen.findViewById(id).performClick();
    }

    @Test
    public void remindTheSellerAndCancelAPaidOrder() throws Exception {
        placed("WAIT_SELLER_SEND_GOODS");
        Activity list = orderList("PAID", "");
        tapText(list.getWindow().getDecorView(), "提醒发货");
        settle(300);
        // Reminding shows a dialog whose content is checked, then dismissed so that the next
        // dialog found is the cancel one.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().contains("我们已帮您提醒发货"));
        ShadowDialog.getLatestDialog().dismiss();
        tapText(list.getWindow().getDecorView(), "申请取消订单");
        settle(300);
        // Cancelling a paid order picks a reason in the dialog and confirms with tv_yes. It is
        // checked as a refund request carrying that reason.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我不想买了");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        settle(1500);
        assertEquals("我不想买了", call(StringRequest.getInstance().getMyrefunds(1)).get_refunds_response.refunds.refund.get(0).reason);
        // Once the cancel is asked for, the row no longer offers a reminder.
        assertTrue(screenText(list), find(list.getWindow().getDecorView(), "提醒发货") == null);
        list.finish();
    }

    @Test
    public void applyForAfterSaleOnAReceivedOrder() throws Exception {
        String tradeId = placed("WAIT_BUYER_CONFIRM_GOODS");
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", tradeId));
        settle(1500);
        tapText(detail.getWindow().getDecorView(), "申请售后");
        Intent next = nextScreen(10000);
        assertEquals(OrderSellBackAppActivity.class.getName(), next.getComponent().getClassName());
        apply = open(next);
        // The form opened from a received order's detail starts with the line's full 189.00.
        assertEquals("189.00", ((TextView) apply.findViewById(R.id.order_selete_jineet)).getText().toString());
        detail.finish();
    }

    @Test
    public void deleteACancelledOrderFromItsDetail() throws Exception {
        String tradeId = placed("CANCELLED");
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", tradeId));
        settle(1500);
        // A cancelled order's main button reads as delete. Confirming it in the dialog closes the
        // detail.
        assertEquals("删除订单", ((TextView) detail.findViewById(R.id.buy_order)).getText().toString());
        tap(detail, R.id.buy_order);
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        settle(1500);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void applyAgainAfterTheSellerRefused() throws Exception {
        String refundId = refund("WAIT_SELLER_SEND_GOODS", "质量问题");
        OrderMethods.sellerDecides(refundId, "SELLER_REFUSE_BUYER");
        Activity detail = refundDetail(refundId);
        // The refused refund's detail offers to ask again, which opens the form already filled
        // with 189.00.
        tap(detail, R.id.head_orderback_zcsqtv);
        Intent next = nextScreen(10000);
        assertEquals(OrderSellBackAppActivity.class.getName(), next.getComponent().getClassName());
        apply = open(next);
        assertEquals("189.00", ((TextView) apply.findViewById(R.id.order_selete_jineet)).getText().toString());
        type(R.id.order_selete_miaoshu, "鞋面也开线了");
        // No reason is picked this time, yet the submit succeeds, so the reapply form is expected
        // to carry the earlier reason.
        tap(R.id.order_selete_bt);
        settle(1500);
        CreateRefundBean.GetRefundDetailResponseBean.RefundBean again = call(ObjectRequest.getInstance().refundOrderInfo("", refundId)).get_refund_detail_response.refund;
        assertEquals("WAIT_SELLER_AGREE", again.status);
        // The new description is expected as the third history entry of the same refund, whose
        // status is back to waiting for the seller.
        assertEquals("鞋面也开线了", again.refund_histories.refund_history.get(2).remark);
        assertTrue(apply.isFinishing());
        detail.finish();
    }

    @Test
    public void sendAMessageAboutARefund() throws Exception {
        String refundId = refund("WAIT_SELLER_SEND_GOODS", "质量问题");
        Activity detail = refundDetail(refundId);
        tap(detail, R.id.head_orderback_xieshangtv);
        Intent next = nextScreen(10000);
        assertEquals(OrderBackConsultActivity.class.getName(), next.getComponent().getClassName());
        Activity consult = open(next);
        ((TextView) consult.findViewById(R.id.order_back_et)).setText("请尽快处理");
        tap(consult, R.id.order_back_bt);
        settle(1500);
        assertTrue(consult.isFinishing());
        // The message is checked as the refund's second history entry, after the request's own.
        assertEquals("请尽快处理", call(ObjectRequest.getInstance().refundOrderInfo("", refundId)).get_refund_detail_response.refund.refund_histories.refund_history.get(1).remark);
        detail.finish();
    }

    @Test
    public void sendTheGoodsBackAfterTheSellerAgreed() throws Exception {
        String refundId = refund("WAIT_BUYER_CONFIRM_GOODS", "质量问题");
        // The company must exist before the seller agrees, because the parcel's company dialog
        // lists it as its first row.
        OrderMethods.putLogisticsCompany("顺丰速运", "SF");
        OrderMethods.sellerAgreesToReturn(refundId, "李店长", "13800138000", "和平路1号");
        Activity detail = refundDetail(refundId);
        // The detail shows the return address the seller gave.
        assertTrue(screenText(detail), screenText(detail).contains("和平路1号"));
        tap(detail, R.id.head_orderback_jhspbt);
        Intent next = nextScreen(10000);
        assertEquals(BackGoodsActivity.class.getName(), next.getComponent().getClassName());
        Activity back = open(next);
        settle(1500);
        View parcel = ((ViewGroup) back.findViewById(R.id.recyclerView)).getChildAt(0);
        parcel.findViewById(R.id.item_back_goods_kdgs).performClick();
        settle(300);
        View company = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview)).getChildAt(0);
        assertEquals("顺丰速运", ((TextView) company.findViewById(R.id.tv_title)).getText().toString());
        // Picking the company, then typing the tracking number and tapping the action bar's right
        // text, sends the return.
        company.findViewById(R.id.ll_item).performClick();
        ((TextView) parcel.findViewById(R.id.item_back_goods_dh)).setText("SF1234567");
        ToastUtils.resetTime();
        ((ActionBar) back.findViewById(R.id.action_bar)).getRightTextView().performClick();
        settle(1500);
        CreateRefundBean.GetRefundDetailResponseBean.RefundBean sent = call(ObjectRequest.getInstance().refundOrderInfo("", refundId)).get_refund_detail_response.refund;
        assertEquals("WAIT_SELLER_CONFIRM_GOODS", sent.status);
        // The status moves to waiting for the seller to confirm, with the typed number as the
        // first logistics record.
        assertEquals("SF1234567", sent.return_goods_logistics_records.return_goods_logistics_record.get(0).tracking_number);
        assertTrue(back.isFinishing());
        detail.finish();
    }

    @Test
    public void aTrackingNumberStaysAfterScrollingThroughManyParcels() throws Exception {
        String refundId = refund("WAIT_BUYER_CONFIRM_GOODS", "质量问题");
        OrderMethods.putLogisticsCompany("顺丰速运", "SF");
        OrderMethods.sellerAgreesToReturn(refundId, "李店长", "13800138000", "和平路1号");
        Activity detail = refundDetail(refundId);
        tap(detail, R.id.head_orderback_jhspbt);
        Activity back = open(nextScreen(10000));
        settle(1500);
        RecyclerView rows = back.findViewById(R.id.recyclerView);
        ((TextView) rows.getChildAt(0).findViewById(R.id.item_back_goods_dh)).setText("SF0");
        for (int i = 0; i < 19; i++) {
            back.findViewById(R.id.back_goods_footer_bt).performClick();
        }
        settle(300);
        // Thirty steps of 100 down and then thirty of 100 up end where they started. The first row
        // must still hold SF0 after its view has been scrolled away and back.
        for (int i = 0; i < 60; i++) {
            rows.scrollBy(0, i < 30 ? 100 : -100);
        }
        settle(300);
        assertEquals("SF0", ((TextView) rows.getChildAt(0).findViewById(R.id.item_back_goods_dh)).getText().toString());
        back.finish();
        detail.finish();
    }

    @Test
    public void secondHandOrdersSold() throws Exception {
        String tradeId = placed("WAIT_BUYER_PAY");
        // The trade's seller becomes the second phone's login with the "PRIVATE" kind; the sold
        // list is then expected to show it.
        OrderMethods.setSeller(tradeId, WalletJobsTest.logIn("13900139000"), "PRIVATE");
        Activity sold = open(new Intent(RuntimeEnvironment.getApplication(), OrderActivity1.class));
        settle(1500);
        assertTrue(screenText(sold), screenText(sold).contains("轻跑鞋"));
        sold.finish();
    }

    @Test
    public void secondHandAfterSale() throws Exception {
        // The refund's goods title is expected in this list with no extras.
        refund("WAIT_SELLER_SEND_GOODS", "质量问题");
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), OrderBackListActivity1.class));
        settle(1500);
        assertTrue(screenText(list), screenText(list).contains("轻跑鞋"));
        list.finish();
    }

    @Test
    public void theSellersTabAfterTheBuyersRows() throws Exception {
        refund("WAIT_SELLER_SEND_GOODS", "质量问题");
        OrderBackListActivity1 list = (OrderBackListActivity1) open(new Intent(RuntimeEnvironment.getApplication(), OrderBackListActivity1.class));
        settle(1500);
        assertTrue(screenText(list), screenText(list).contains("轻跑鞋"));
        // the user sold nothing: his seller's tab is empty
        list.findViewById(R.id.al_seller).performClick();
        settle(1500);
        // The empty seller tab must load without the network-error toast, and the loading view
        // must report status 4.
        assertTrue(!ShadowToast.showedToast(list.getString(R.string.network_load_error)) && list.loadingFv.isStatus(4));
        assertTrue(screenText(list), !screenText(list).contains("轻跑鞋"));
        list.finish();
    }

    @Test
    public void askThePlatformToStepInOnARefund() throws Exception {
        String refundId = refund("WAIT_SELLER_SEND_GOODS", "质量问题");
        OrderMethods.sellerDecides(refundId, "SELLER_REFUSE_BUYER");
        Activity detail = refundDetail(refundId);
        // A second detail of the same refund, opened before the ask, keeps its ask button so the
        // ask can be sent again.
        Activity before = refundDetail(refundId);
        tap(detail, R.id.head_orderback_ptjrtv);
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        settle(1500);
        // it waits for the platform: no second ask, only a message to the seller
        assertEquals(View.GONE, detail.findViewById(R.id.head_orderback_ptjrtv).getVisibility());
        assertEquals(detail.getString(R.string.order_back_jindu5), ((TextView) detail.findViewById(R.id.head_orderback_jindutv)).getText().toString());
        assertEquals("PROOF_ING", call(ObjectRequest.getInstance().refundOrderInfo("", refundId)).get_refund_detail_response.refund.external_intervention_state);
        // asked again from a screen opened before
        tap(before, R.id.head_orderback_ptjrtv);
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        settle(1500);
        // The repeat is refused by the backend with a toast, not by the screen.
        assertEquals("该售后不能申请平台介入", ShadowToast.getTextOfLatestToast());
        detail.finish();
        before.finish();
    }

    @Test
    public void theTypedRatingTextIsSent() throws Exception {
        order("轻跑鞋", "WAIT_BUYER_CONFIRM_GOODS");
        tapText(orderList("SEND", "").getWindow().getDecorView(), "确认收货");
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        open(nextScreen(10000)).findViewById(R.id.tv_evaluation).performClick();
        Activity evaluate = open(nextScreen(10000));
        settle(1500);
        TextView content = evaluate.findViewById(R.id.et_evaluate_content);
        // The content field is given focus before its text is set; the records query then expects
        // that text among the rates.
        content.requestFocus();
        content.setText("鞋底很软");
        tapText(evaluate.getWindow().getDecorView(), evaluate.getString(R.string.submit));
        settle(1500);
        String shown = "";
        for (EvaluateBean rate : call(StringRequest.getInstance().turnToGetEvaluationRecords(1, "1", "false")).get_evaluates_record_response.evaluates.evaluate) {
            // Joins every rate's text with ";", so the assertion message shows all of them if the
            // typed one is missing.
            shown += rate.evaluate + ";";
        }
        assertTrue(shown, shown.contains("鞋底很软"));
    }

    @Test
    public void payAnUnpaidOrderListedAfterAFrozenOne() throws Exception {
        // a paid order whose cancelling waits for the seller has neither pay nor remind
        refund("WAIT_SELLER_SEND_GOODS", "我不想买了");
        // The unpaid order is added after the frozen paid one.
        order("运动袜", "WAIT_BUYER_PAY");
        Activity list = orderList("PAID", "");
        assertTrue(screenText(list), screenText(list).contains("待发货") && find(list.getWindow().getDecorView(), "提醒发货") == null);
        // the unpaid order, in the row the frozen one showed
        list.findViewById(R.id.order_pay).performClick();
        // Polls up to 100 times, 100 apart, until the unpaid order's title shows.
        for (int i = 0; i < 100 && !screenText(list).contains("运动袜"); i++) settle(100);
        // The row that showed the frozen order must now offer paying.
        assertTrue(screenText(list), screenText(list).contains("运动袜") && find(list.getWindow().getDecorView(), "支付") != null);
        list.finish();
    }
}
