/*
 * Drives the mall's screens end to end under Robolectric against the backend that StartBackend
 * starts. Goods, SKUs, shops, coupons, leases and gifts are put in through MallMethods,
 * EventMethods, UserMethods and OrderMethods before the screens load them. Most flows go tap,
 * nextScreen for the intent the tap started, open to build that activity, then settle to let its
 * requests answer. Every screen built through open is kept in the static screens list so tearDown
 * can destroy them. The signed-in account lives in SosoliudaApp's ACache and is whichever was
 * signed in last, by the login screen in loggedInMallTab or directly by signIn.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import static com.tordero.grj.sosoliuda.ui.StartDriver.nextScreen;
import static com.tordero.grj.sosoliuda.ui.StartDriver.screenText;
import static com.tordero.grj.sosoliuda.ui.StartDriver.settle;
import static com.tordero.grj.sosoliuda.ui.StartDriver.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.GiftBean;
import com.tordero.grj.sosoliuda.model.bean.NewGiftRequestBean;
import com.tordero.grj.sosoliuda.model.bean.OrderInfo;
import com.tordero.grj.sosoliuda.model.bean.SubmitMultiOrderItemInfo;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.gift.GiftDetailsActivity;
import com.tordero.grj.sosoliuda.ui.gift.NewGiftActivity;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.StartBackend;
import com.tordero.grj.sosoliuda.ui.event.ToyActivity;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.ui.wallet.WalletJobsTest;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sosobackend.EventMethods;
import sosobackend.MallMethods;
import sosobackend.UserMethods;
import sosobackend.OrderMethods;

/**
 * The mall's jobs, from the mall tab of MainActivity (main_position 3), against the backend
 * stand-in; the goods are put in as test setup.
 */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {
    /**
     * The main buyer's phone, registered with the password walk1234 by loggedInMallTab,
     * giftFromAFriend and filterToysByProperty; signIn(PHONE) switches back to this account after
     * a friend has been signed in.
     */
    private static final String PHONE = "13900139000";

    @Before
    public void setUp() throws Exception {
        // The backend is started before anything is put in, since the puts below and in each test
        // write into it. Many tests rely on this fixture: subject 7 shows at mall position 1 with
        // the shoe 701, whose red SKU 7011 costs 189.0 with 2 in stock and whose blue SKU 7012 has
        // 0. Subject 8 shows at position 2 with the pillow 801 at 59.0.
        StartBackend.start();
        MallMethods.put(7, "运动装备", 701, "轻跑鞋", 199.0, 0);
        MallMethods.putSku(701, 7011, "颜色", "红色", 189.0, 2);
        MallMethods.putSku(701, 7012, "颜色", "蓝色", 209.0, 0);
        MallMethods.put(8, "家居", 801, "竹枕", 59.0, 5);
    }

    /**
     * Controllers of every activity opened through open, in opening order; tearDown destroys and
     * clears them. A test that destroys a screen itself must also remove it from here, as
     * anOfferCountdownStopsWhenTheMallIsClosed does, or tearDown would destroy it a second time.
     */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Opens the screen as StartDriver.open does, kept to be closed after the test. */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Reset before each screen is built, as tap does before each click, so the new screen's
        // first action is not held back by the app's previous toast or tap time.
        ToastUtils.resetTime();
        // The activity class is looked up by the component's class name; asSubclass fails with
        // ClassCastException if the intent names a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist and its first requests are sent before open returns; the new controller is the
        // last element, which the next line returns.
        screens.add(Robolectric.buildActivity(type, intent).setup());
        return screens.get(screens.size() - 1).get();
    }

    /**
     * The last tap's debounce (ButterKnife's, one for all views) ends before the next test; the
     * screens opened are closed, so they no longer hear the event bus.
     */
    @After
    public void tearDown() {
        // Pending main-looper tasks run before the screens are destroyed, so a delayed task posted
        // by the last tap does not fire in the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // Screens are destroyed in the order they were opened.
        for (ActivityController<? extends Activity> screen : screens) {
            screen.destroy();
        }
        // The list is static and outlives the test instance, so it is emptied here or the next
        // test would destroy these controllers again.
        screens.clear();
    }

    private static MallFragment mallTab() throws Exception {
        // The mall tab without signing in: a plain MainActivity intent, which the overload below
        // points at position 3.
        return mallTab(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Logs in on the login screen with an account registered on the stand-in. */
    private static MallFragment loggedInMallTab() throws Exception {
        // The account must exist on the backend before the login screen can sign it in.
        StartBackend.registerAccount(PHONE, "walk1234");
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_main_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_main_password)).setText("walk1234");
        // The login screen starts its next screen once the backend answers; that intent is then
        // reused as the MainActivity intent below.
        login.findViewById(R.id.btn_login).performClick();
        // Up to ten seconds are allowed for the login answer. The intent received is expected to
        // name MainActivity, as the cast in mallTab(Intent) requires.
        return mallTab(nextScreen(10000));
    }

    private static MallFragment mallTab(Intent mainIntent) throws Exception {
        // putExtra changes and returns the same intent, so the caller's intent also gets the tab
        // position.
        Intent intent = mainIntent.putExtra("main_position", 3);
        MainActivity main = (MainActivity) open(intent);
        // The fragment shown for position 3 is expected to be the MallFragment; another fragment
        // fails the cast.
        MallFragment mall = (MallFragment) shownFragment(main);
        // the subjects arrive from the stand-in; under load that takes a while
        for (int i = 0; i < 50 && mall.mRecyclerView.findViewHolderForAdapterPosition(1) == null; i++) {
            settle(200);
        }
        return mall;
    }

    @Test
    public void browseACategory() throws Exception {
        // Browsing needs no account, so the tab is opened without logging in.
        MallFragment mall = mallTab();
        // the first subject's banner opens its list of goods
        mall.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.banner).performClick();
        // The banner tap must start MallListActivity within five seconds.
        Intent next = nextScreen(5000);
        assertEquals(MallListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = open(next);
        settle(1500);
        // The list of subject 7 holds the shoe, and the pillow of subject 8 must not be in it.
        assertTrue(screenText(list), screenText(list).contains("轻跑鞋"));
        assertTrue(!screenText(list).contains("竹枕"));
    }

    @Test
    public void sortACategoryByPriceAndListItsItemCategories() throws Exception {
        // A second good of subject 7 at 99.0, cheaper than the shoe's 199.0, so the price sort
        // changes the order; each is given its own item category.
        MallMethods.put(7, "运动装备", 703, "羽毛球拍", 99.0, 3);
        MallMethods.putCategory(701, 71, "跑步");
        MallMethods.putCategory(703, 72, "球类");
        MallFragment mall = mallTab();
        mall.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.banner).performClick();
        Activity list = open(nextScreen(5000));
        settle(1500);
        // the goods come as put in; the category tab's drawer lists their item categories
        String shown = screenText(list);
        // Before any sort the shoe, put in setUp, comes before the racket put in this test.
        assertTrue(shown, shown.indexOf("轻跑鞋") < shown.indexOf("羽毛球拍"));
        tap(list.findViewById(R.id.ll_category));
        settle(500);
        // (the drawer slides in as it is drawn, which Robolectric doesn't: its list is read)
        ViewGroup categories = (ViewGroup) list.findViewById(R.id.listview);
        // Three rows: a first row for all categories, then the two categories put in, in the order
        // they were put.
        assertEquals(3, categories.getChildCount());
        assertEquals("全部分类", ((TextView) categories.getChildAt(0)).getText().toString());
        assertEquals("跑步", ((TextView) categories.getChildAt(1)).getText().toString());
        assertEquals("球类", ((TextView) categories.getChildAt(2)).getText().toString());
        // closing the drawer reloads the list too: its answer is let in before the price tab's
        tap(list.findViewById(R.id.iv_close));
        settle(1500);
        // the price tab sorts up, and tapped again down
        tap(list.findViewById(R.id.ll_price));
        settle(1500);
        shown = screenText(list);
        // Sorted up by price the 99.0 racket leads the 199.0 shoe; the second tap below turns the
        // order back.
        assertTrue(shown, shown.indexOf("羽毛球拍") < shown.indexOf("轻跑鞋"));
        tap(list.findViewById(R.id.ll_price));
        settle(1500);
        shown = screenText(list);
        assertTrue(shown, shown.indexOf("轻跑鞋") < shown.indexOf("羽毛球拍"));
    }

    @Test
    public void aSubjectsStripShowsItsGoodsSideBySide() throws Exception {
        MallMethods.put(7, "运动装备", 703, "羽毛球拍", 99.0, 3);
        MallFragment mall = mallTab();
        RecyclerView strip = (RecyclerView) mall.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycle_view);
        View second = strip.findViewHolderForAdapterPosition(1).itemView;
        // The second good of the strip lies right of the first and inside the strip's width, so
        // the strip runs sideways and both goods fit.
        assertTrue(second.getLeft() > 0 && second.getRight() <= strip.getWidth());
    }

    /** A user's tap, a moment after the last one (the screens drop taps within a second). */
    private static void tap(View view) {
        // Advancing the main looper's clock by one second lets the screens' one-second tap guard
        // pass, so taps in a row are each taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Reset just before the click, as open does, so the tap is not held back by the previous
        // one.
        ToastUtils.resetTime();
        view.performClick();
    }

    /** Taps the good shown at the given place of the given subject's strip and opens its details. */
    private static GoodDetailActivity1 openGood(MallFragment mall, int subject, int place) throws Exception {
        // The subject's row in the mall list holds its own horizontal RecyclerView of goods; place
        // is the good's adapter position in it.
        RecyclerView strip = (RecyclerView) mall.mRecyclerView.findViewHolderForAdapterPosition(subject).itemView.findViewById(R.id.recycle_view);
        strip.findViewHolderForAdapterPosition(place).itemView.findViewById(R.id.ll_item).performClick();
        // The good tapped must open GoodDetailActivity1, or the cast fails.
        GoodDetailActivity1 detail = (GoodDetailActivity1) open(nextScreen(5000));
        settle(1500);
        return detail;
    }

    @Test
    public void openAGoodAndChooseASku() throws Exception {
        // Subject 1, place 0 is the shoe 701; buying needs the account, so the logged-in tab is
        // used.
        GoodDetailActivity1 detail = openGood(loggedInMallTab(), 1, 0);
        assertTrue(screenText(detail), screenText(detail).contains("轻跑鞋"));
        tap(detail.findViewById(R.id.tv_buy_now));
        Activity sku = open(nextScreen(5000));
        settle(1500);
        // The first value is the red SKU 7011, so the sheet then shows its stock of 2 and price of
        // 189.00.
        chooseFirstValue(sku);
        assertEquals("(库存2)", ((TextView) sku.findViewById(R.id.tv_sku_stock)).getText().toString());
        assertEquals("¥189.00", ((TextView) sku.findViewById(R.id.tv_sku_price)).getText().toString());
        // the count stops at the SKU's stock
        for (int i = 0; i < 3; i++) {
            tap(sku.findViewById(R.id.iv_sku_add));
        }
        assertEquals("2", ((TextView) sku.findViewById(R.id.tv_sku_num)).getText().toString());
        assertEquals("数量超出范围", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aColourWithLessInStockBringsTheCountDownToIt() throws Exception {
        // A third colour, white, with 1 in stock; it is put after red and blue, so it takes value
        // position 2 on the sheet.
        MallMethods.putSku(701, 7013, "颜色", "白色", 199.0, 1);
        GoodDetailActivity1 detail = openGood(loggedInMallTab(), 1, 0);
        tap(detail.findViewById(R.id.tv_buy_now));
        Activity sku = chooseFirstValue(open(nextScreen(5000)));
        tap(sku.findViewById(R.id.iv_sku_add));
        // With red chosen, one tap on the add button brings the count to 2.
        assertEquals("2", ((TextView) sku.findViewById(R.id.tv_sku_num)).getText().toString());
        // the white one has 1 left: the count comes down to it, and one is bought
        RecyclerView values = (RecyclerView) sku.findViewById(R.id.recyclerview_sku);
        // Position 2 is the white SKU 7013 put in this test.
        tap(values.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text));
        settle(500);
        assertEquals("1", ((TextView) sku.findViewById(R.id.tv_sku_num)).getText().toString());
        tap(sku.findViewById(R.id.tv_buy_now));
        Intent next = nextScreen(5000);
        assertEquals(SubmitOrderActivity.class.getName(), next.getComponent().getClassName());
        // Both extras are joined so one assertion checks that one piece of SKU 7013 goes to the
        // order form.
        assertEquals("1 7013", next.getStringExtra("goodCount") + " " + next.getStringExtra("skuid"));
    }

    /** Opens the SKU sheet with the given button of the good's page and chooses the first value. */
    private static Activity chooseFirstValue(Activity sku) throws Exception {
        // Waits for the sheet's values as mallTab waits for the subjects: at most 50 times 200 ms.
        RecyclerView values = (RecyclerView) sku.findViewById(R.id.recyclerview_sku);
        for (int i = 0; i < 50 && values.findViewHolderForAdapterPosition(0) == null; i++) {
            settle(200);
        }
        // The tap goes to the value's text view, which is what takes the click; the sheet is
        // returned so calls can be chained.
        tap(values.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text));
        settle(500);
        return sku;
    }

    @Test
    public void addToCartAndChangeTheCount() throws Exception {
        GoodDetailActivity1 detail = openGood(loggedInMallTab(), 1, 0);
        // The add-to-cart button opens the same kind of SKU sheet as buy-now.
        tap(detail.findViewById(R.id.tv_join_shopcart));
        Activity sku = open(nextScreen(5000));
        settle(1500);
        // With the red value chosen, the sheet's add-to-cart button sends the good to the cart.
        tap(chooseFirstValue(sku).findViewById(R.id.tv_add_shopcart));
        settle(1000);
        // The toast shows the backend accepted the good.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The good's page has its own cart button; the detail screen is still open under the
        // sheet.
        tap(detail.findViewById(R.id.fl_shopcart));
        Activity cart = open(nextScreen(5000));
        settle(1500);
        assertTrue(screenText(cart), screenText(cart).contains("轻跑鞋"));
        TextView count = (TextView) cart.findViewById(R.id.num);
        // The cart row starts at the one piece added.
        assertEquals("1", count.getText().toString());
        tap(cart.findViewById(R.id.add));
        settle(1000);
        // The cart's plus button raises the count on the backend and the row shows 2.
        assertEquals("2", ((TextView) cart.findViewById(R.id.num)).getText().toString());
        // the red one has 2 in stock
        tap(cart.findViewById(R.id.add));
        settle(1000);
        assertEquals("超过库存了", ShadowToast.getTextOfLatestToast());
        // The refused third piece leaves the count at 2, the red SKU's stock.
        assertEquals("2", ((TextView) cart.findViewById(R.id.num)).getText().toString());
    }

    @Test
    public void submitAnOrderToAnAddressAndPayUnpaid() throws Exception {
        // orderOfTwo saves the default address and buys two red ones: 2 x 189.00 = 378.00 to pay.
        Activity order = orderOfTwo(loggedInMallTab());
        String shown = screenText(order);
        assertTrue(shown, shown.contains("王小明") && shown.contains("和平路1号") && shown.contains("应付金额：¥378.00"));

        // Submitting the order creates the trade and moves on to PayActivity, which gets the trade
        // ids in the trade_id extra.
        tap(order.findViewById(R.id.tv_submit_order));
        Intent next = nextScreen(5000);
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // the trade went to the address shown
        OrderInfo trade = WalletJobsTest.call(StringRequest.getInstance().getOrderDetailsById(
                next.getStringArrayListExtra("trade_id").get(0))).get_trade_response.trade;
        // The trade is read back from the backend to check it carries the saved default address.
        assertEquals("13700137000 王小明 和平路1号", trade.mobile + " " + trade.real_name + " " + trade.address);
        Activity pay = open(next);
        settle(1000);
        // The Alipay row is chosen before paying, so the pay request goes that way.
        tap(pay.findViewById(R.id.rl_alipay));
        tap(pay.findViewById(R.id.btn_pay));
        settle(2000);
        // the Alipay stand-in answers unpaid
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // The pay result dialog must be showing its failure text.
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.tv_pay_failure)).getText().toString());
    }

    @Test
    public void settleTheCartIntoAnOrder() throws Exception {
        // cartOrder puts two red ones and the pillow in the cart, checks all and settles them into
        // the multi-order form.
        Activity order = cartOrder(loggedInMallTab());
        tap(order.findViewById(R.id.tv_submit_order));
        Intent next = nextScreen(5000);
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // one trade holds both goods, 2 x 189.00 + 59.00
        OrderInfo trade = WalletJobsTest.call(StringRequest.getInstance().getOrderDetailsById(
                next.getStringArrayListExtra("trade_id").get(0))).get_trade_response.trade;
        // The first trade id holds both orders: the red one and the pillow.
        assertEquals(2, trade.orders.order.size());
        // 2 x 189.00 + 59.00 = 437.00 is the amount passed to the pay screen.
        assertEquals("437.00", next.getStringExtra("money"));
    }

    @Test
    public void theCartsTabsEachSettleTheirOwnGoods() throws Exception {
        // a tent leased with a deposit of 50.00, in the cart beside the goods for sale
        MallMethods.put(8, "家居", 802, "帐篷", 80.0, 3);
        // The tent 802 is made a lease good with a deposit of 50, so the cart files it under the
        // lease tab, not the sale tab.
        EventMethods.putLease(802, "50");
        MallFragment mall = loggedInMallTab();
        // The tent goes into the cart directly through the request; cart() then adds the shoe and
        // pillow and settles before opening the cart.
        StringRequest.getInstance().addGoodsToShoppingCard("802", "1", "").subscribe();
        Activity cart = cart(mall);
        // The cart opens on the sale tab: the pillow is listed, the lease tent is not.
        assertTrue(screenText(cart), screenText(cart).contains("竹枕") && !screenText(cart).contains("帐篷"));
        // Settling the sale tab checks all of its goods and submits their order form.
        tap(settled(cart).findViewById(R.id.tv_submit_order));
        // next skips any other screen started meanwhile and waits for PayActivity.
        Activity pay = open(next(PayActivity.class));
        // (meanwhile the cart lets go of the goods ordered)
        settle(1500);
        // The pay screen shows the mall's shop name and 437.00, the sale goods only, without the
        // tent's 80.0.
        assertEquals("嗖嗖商城 ¥437.00", ((TextView) pay.findViewById(R.id.tv_pay_shop_name)).getText() + " "
                + ((TextView) pay.findViewById(R.id.tv_pay_money)).getText());
        // 租赁: the tent alone, its order with the deposit, paid as a lease
        tap(cart.findViewById(R.id.tv_zulin));
        settle(1500);
        assertTrue(screenText(cart), screenText(cart).contains("帐篷") && !screenText(cart).contains("竹枕"));
        Activity lease = settled(cart);
        // The lease form shows the tent's deposit of 50.00.
        assertEquals("¥50.00", ((TextView) lease.findViewById(R.id.tv_deposit)).getText().toString());
        tap(lease.findViewById(R.id.tv_submit_order));
        Intent next = next(PayActivity.class);
        // The lease pay is told apart by the intent_type extra, expected to be 2 here.
        assertEquals(2, next.getIntExtra("intent_type", 0));
        OrderInfo trade = WalletJobsTest.call(StringRequest.getInstance().getOrderDetailsById(
                next.getStringArrayListExtra("trade_id").get(0))).get_trade_response.trade;
        // The trade's first order is the tent, of goods type LEASE_POSTPAID, carrying the deposit
        // 50.
        assertEquals("帐篷 LEASE_POSTPAID 50", trade.orders.order.get(0).item_title + " " + trade.orders.order.get(0).goods_type
                + " " + trade.orders.order.get(0).deposit);
    }

    @Test
    public void theGoodsChosenOnTheOtherTabStayWhenTheLeaseOneIsDeleted() throws Exception {
        MallMethods.put(8, "家居", 802, "帐篷", 80.0, 3);
        EventMethods.putLease(802, "50");
        MallFragment mall = loggedInMallTab();
        StringRequest.getInstance().addGoodsToShoppingCard("802", "1", "").subscribe();
        Activity cart = cart(mall);
        // all the goods for sale chosen; on the lease tab the tent alone is chosen and deleted
        tap(cart.findViewById(R.id.ll_bottom).findViewById(R.id.checkbox_view));
        tap(cart.findViewById(R.id.tv_zulin));
        settle(1500);
        // The edit button puts the lease tab into deleting mode, where the bottom button deletes
        // the checked goods.
        tap(cart.findViewById(R.id.edit));
        // Only the first row on the lease tab, the tent, is checked.
        tap(((ViewGroup) cart.findViewById(R.id.ex_listview)).getChildAt(0).findViewById(R.id.checkbox_view));
        // In edit mode this button deletes the checked tent from the cart.
        tap(cart.findViewById(R.id.buyBtn));
        settle(1500);
        assertTrue(screenText(cart), !screenText(cart).contains("帐篷"));
        // Back on the sale tab, the shoe and the pillow must both still be in the cart.
        tap(cart.findViewById(R.id.tv_changgui));
        settle(1500);
        assertTrue(screenText(cart), screenText(cart).contains("轻跑鞋") && screenText(cart).contains("竹枕"));
    }

    @Test
    public void aCartOfTwoShopsIsTwoOrdersPaidAtOnce() throws Exception {
        // The mall's own shop is put with no phones and no chat.
        MallMethods.putShop("嗖嗖商城", "", "", false, "");
        // The pillow 801 moves to a second shop, id 9, so the cart spans two shops.
        MallMethods.putInShop(801, "9", "竹林生活馆");
        MallFragment mall = loggedInMallTab();
        // The pillow's page names its new shop before the cart is built.
        assertEquals("竹林生活馆", ((TextView) openGood(mall, 2, 0).findViewById(R.id.std_recommend_shop)).getText().toString());
        // 500.00 in the wallet, for the 437.00 of both
        walletOf400();
        // 400.00 from walletOf400 plus this 100.00 makes 500.00, more than the 437.00 to pay.
        WalletJobsTest.refundIntoTheWallet("100");
        Activity order = cartOrder(mall);
        // a block a shop (in the cart's hash order), each named; the pillow has no spec to show
        RecyclerView blocks = (RecyclerView) order.findViewById(R.id.recyclerView);
        // A TreeSet sorts the shop names, so the assertion does not depend on the order in which
        // the cart lists its shops.
        java.util.Set<String> names = new java.util.TreeSet<>();
        for (int i = 0; i < blocks.getChildCount(); i++) {
            names.add(((TextView) blocks.getChildAt(i).findViewById(R.id.tv_shop_name)).getText().toString());
        }
        assertEquals("[嗖嗖商城, 竹林生活馆]", names.toString());
        // No row may show the text null, which a missing spec could produce for the pillow.
        assertTrue(screenText(order), !screenText(order).contains("null"));
        tap(order.findViewById(R.id.tv_submit_order));
        Intent next = next(PayActivity.class);
        Activity pay = open(next);
        settle(1000);
        // Two trades paid together are shown as a merge of 2 orders on the pay screen.
        assertEquals("合并 | 2笔订单", ((TextView) pay.findViewById(R.id.tv_pay_shop_name)).getText().toString());
        // The password screen, the pay password 135790 and the success dialog are all checked
        // inside paidFromTheWallet.
        paidFromTheWallet(pay);
        // each shop's trade paid: both wait for their goods to be sent
        for (String id : next.getStringArrayListExtra("trade_id")) {
            OrderInfo trade = WalletJobsTest.call(StringRequest.getInstance().getOrderDetailsById(id)).get_trade_response.trade;
            assertEquals("WAIT_SELLER_SEND_GOODS", trade.trade_status);
        }
    }

    /** Two red ones and the pillow in the cart, all checked and settled: the order form the cart opens. */
    private static Activity cartOrder(MallFragment mall) throws Exception {
        // The cart opens on its sale tab, so this settles the shoe and the pillow.
        return settled(cart(mall));
    }

    /** Two red ones and the pillow put in the cart, and the cart opened from the mall tab. */
    private static Activity cart(MallFragment mall) throws Exception {
        // The address is saved first, so the order form that settled() opens has a default address
        // to show.
        saveAddress();
        // Two of the red SKU 7011; the pillow below is added with an empty SKU id.
        StringRequest.getInstance().addGoodsToShoppingCard("701", "2", "7011").subscribe();
        StringRequest.getInstance().addGoodsToShoppingCard("801", "1", "").subscribe();
        // The two requests are only subscribed, not awaited; the second of settling lets them land
        // before the cart loads.
        settle(1000);
        // The mall tab's own cart button opens the cart screen.
        tap(mall.getView().findViewById(R.id.fl_shopcart));
        Activity cart = open(nextScreen(5000));
        settle(1500);
        return cart;
    }

    /** The cart's tab shown, all checked and settled: the order form the cart opens. */
    private static Activity settled(Activity cart) throws Exception {
        // The bottom bar's check box checks all goods of the tab shown.
        tap(cart.findViewById(R.id.ll_bottom).findViewById(R.id.checkbox_view));
        // The settle button with goods checked must open the multi-order form,
        // SubmitMultiOrderActivity.
        tap(cart.findViewById(R.id.buyBtn));
        Intent submit = nextScreen(5000);
        assertEquals(SubmitMultiOrderActivity.class.getName(), submit.getComponent().getClassName());
        Activity order = open(submit);
        settle(1500);
        return order;
    }

    /** The signed-in user's default address, as the address screen saves it. */
    private static void saveAddress() {
        // Keys are the ones the address screen sends; isdefault "1" makes this the user's default
        // address.
        Map<String, String> address = new HashMap<>();
        address.put("name", "王小明");
        address.put("mobile", "13700137000");
        address.put("detail", "和平路1号");
        address.put("isdefault", "1");
        // Subscribed and not awaited; the screens opened after it settle for long enough to see
        // the address.
        ObjectRequest.getInstance().saveAddress(address).subscribe();
    }

    /** Two of the good's red one bought now, to the saved address: the order screen. */
    private static Activity orderOfTwo(MallFragment mall) throws Exception {
        // The order form reads the default address, so it is saved before the good is opened.
        saveAddress();
        GoodDetailActivity1 detail = openGood(mall, 1, 0);
        tap(detail.findViewById(R.id.tv_buy_now));
        Activity sku = chooseFirstValue(open(nextScreen(5000)));
        // One tap on the add button from the chosen red value makes the count 2.
        tap(sku.findViewById(R.id.iv_sku_add));
        // Buy-now on the sheet goes straight to the single-good order form, 2 x 189.00 = 378.00.
        tap(sku.findViewById(R.id.tv_buy_now));
        Activity order = open(nextScreen(5000));
        settle(1500);
        return order;
    }

    /** The deduction screen, sent the order's goods as the order form sends them, while the network is down. */
    @Test
    public void theDeductionScreenListsTheGoodsWhenTheWalletCantBeHad() throws Exception {
        // One good as the multi-order form passes it in the useSoosoaLists extra.
        SubmitMultiOrderItemInfo good = new SubmitMultiOrderItemInfo();
        good.item_id = "701";
        good.item_title = "轻跑鞋";
        good.price = "189";
        good.integral_limit = "0.5";
        good.integral_quantity = "100";
        good.item_count = 1;
        ArrayList<SubmitMultiOrderItemInfo> goods = new ArrayList<>();
        goods.add(good);
        // The current backend address is kept so the finally block can put it back for later
        // tests.
        String backend = System.getProperty("sosoliuda.backend");
        // Port 1 on the loopback address is expected to refuse the connection, so the wallet
        // request fails while the screen is built.
        System.setProperty("sosoliuda.backend", "http://127.0.0.1:1");
        try {
            Activity deduction = open(new Intent(RuntimeEnvironment.getApplication(), UseSooSoaDedctionActivity.class).putExtra("useSoosoaLists", goods));
            settle(1500);
            // Even without the wallet's answer, the screen lists the good it was sent.
            assertTrue(screenText(deduction), screenText(deduction).contains("轻跑鞋"));
        } finally {
            // Restored in finally so a failed assertion does not leave later tests pointed at the
            // refused port.
            System.setProperty("sosoliuda.backend", backend);
        }
    }

    @Test
    public void payAnOrderFromTheBalance() throws Exception {
        MallFragment mall = loggedInMallTab();
        // 400.00 put in the wallet covers the 378.00 of the two red ones.
        WalletJobsTest.refundIntoTheWallet("400");
        // The pay password that paidFromTheWallet types.
        WalletJobsTest.call(StringRequest.getInstance().setPayPassword("135790"));
        // orderOfTwo saves the address and opens the form for two red ones, which is submitted at
        // once.
        tap(orderOfTwo(mall).findViewById(R.id.tv_submit_order));
        Intent next = nextScreen(5000);
        Activity pay = open(next);
        settle(1000);
        // the pay dialog, and the trade waits for its goods to be sent
        paidFromTheWallet(pay);
        // After the wallet pay the trade waits for the seller to send the goods.
        assertEquals("WAIT_SELLER_SEND_GOODS", WalletJobsTest.call(StringRequest.getInstance().getOrderDetailsById(
                next.getStringArrayListExtra("trade_id").get(0))).get_trade_response.trade.trade_status);
    }

    @Test
    public void favouriteAGood() throws Exception {
        GoodDetailActivity1 detail = openGood(loggedInMallTab(), 1, 0);
        // The heart on the good's page follows the shoe for the signed-in account.
        tap(detail.findViewById(R.id.good_like_ll));
        settle(1000);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // the page's menu leads to the favourites
        tap(detail.findViewById(R.id.dialog_iv));
        // The page menu's favourites entry must open FavoriteActivity.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.good_like));
        Intent next = nextScreen(5000);
        assertEquals(FavoriteActivity.class.getName(), next.getComponent().getClassName());
        Activity favorites = open(next);
        settle(1500);
        assertTrue(screenText(favorites), screenText(favorites).contains("轻跑鞋"));
    }

    @Test
    public void unfavouriteOneOfElevenAndScrollOn() throws Exception {
        GoodDetailActivity1 detail = openGood(loggedInMallTab(), 1, 0);
        // Ten cushions, 810 to 819, are put in and followed by request; with the shoe followed
        // from its page that makes eleven.
        for (int i = 0; i < 10; i++) {
            MallMethods.put(8, "家居", 810 + i, "靠垫" + i, 29.0, 5);
            WalletJobsTest.call(ObjectRequest.getInstance().setGoodLike(String.valueOf(810 + i)));
        }
        tap(detail.findViewById(R.id.good_like_ll));
        settle(1000);
        tap(detail.findViewById(R.id.dialog_iv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.good_like));
        Activity favorites = open(nextScreen(5000));
        settle(1500);
        RecyclerView rows = (RecyclerView) favorites.findViewById(R.id.recyclerView);
        // The first load lists 10 of the eleven.
        assertEquals(10, rows.getAdapter().getItemCount());
        // The unfollow button of the first row takes that good out of the favourites.
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unlike_tv));
        settle(1000);
        // the second page is empty now; the nine left stay in the list
        rows.fling(0, 8000);
        settle(1500);
        // The list stays shown and the no-data view stays hidden even though the next page adds
        // nothing.
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.refresh_view).getVisibility());
        assertEquals(View.GONE, favorites.findViewById(R.id.no_data_ll).getVisibility());
        // Ten loaded, one unfollowed, none added by the empty page: 9 rows.
        assertEquals(9, rows.getAdapter().getItemCount());
    }

    @Test
    public void shopCouponsAndProperties() throws Exception {
        // A shop coupon on the shoe: 10 off orders of at least 100, valid for a window around now.
        MallMethods.putCoupon(701, "新客券", "100", "10", "2026-01-01 00:00:00", "2027-12-31 23:59:59");
        MallMethods.putProp(701, "材质", "网布");
        GoodDetailActivity1 detail = openGood(loggedInMallTab(), 1, 0);
        // The coupon row on the page opens the shop's coupon list.
        tap(detail.findViewById(R.id.rl_coupon));
        Activity coupons = open(nextScreen(5000));
        settle(1500);
        // The coupon shows its value of 10.00 and its threshold of 100.00 with two decimals.
        assertTrue(screenText(coupons), screenText(coupons).contains("¥10.00") && screenText(coupons).contains("满100.00元使用"));
        // The parameter row opens the good's properties, here the one property put in.
        tap(detail.findViewById(R.id.tv_good_parameter));
        Activity properties = open(nextScreen(5000));
        settle(500);
        assertTrue(screenText(properties), screenText(properties).contains("材质") && screenText(properties).contains("网布"));
    }

    @Test
    public void goodsBrowsed() throws Exception {
        GoodDetailActivity1 detail = openGood(loggedInMallTab(), 1, 0);
        // the page's menu leads to the goods browsed
        tap(detail.findViewById(R.id.dialog_iv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.good_jilu));
        Intent next = nextScreen(5000);
        assertEquals(BrowseRecordActivity.class.getName(), next.getComponent().getClassName());
        Activity browsed = open(next);
        settle(1500);
        assertTrue(screenText(browsed), screenText(browsed).contains("轻跑鞋"));
    }

    @Test
    public void sendAGift() throws Exception {
        GoodDetailActivity1 detail = openGood(loggedInMallTab(), 1, 0);
        // The page menu's gift entry opens NewGiftActivity.
        tap(detail.findViewById(R.id.dialog_iv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.good_libao));
        NewGiftActivity gift = (NewGiftActivity) open(nextScreen(5000));
        // Submitting with no friend chosen is refused with a toast asking for a friend.
        tap(gift.findViewById(R.id.tv_submit));
        assertEquals("请选择收礼的好友", ShadowToast.getTextOfLatestToast());
        Activity pay = giftPayScreen(gift, "42");
        // one share for the one friend, at the good's price
        assertTrue(screenText(pay), screenText(pay).contains("确认支付 ¥199.00"));
        // Paying the gift through Alipay gets the same unpaid answer as an order does.
        tap(pay.findViewById(R.id.rl_alipay));
        tap(pay.findViewById(R.id.btn_pay));
        settle(2000);
        assertEquals("支付失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_failure)).getText().toString());
    }

    /** The gift screen of the good's page menu. */
    private static NewGiftActivity newGift(GoodDetailActivity1 detail) throws Exception {
        tap(detail.findViewById(R.id.dialog_iv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.good_libao));
        return (NewGiftActivity) open(nextScreen(5000));
    }

    /** The friend picker answers with the friend; the gift's pay screen. */
    private static Activity giftPayScreen(NewGiftActivity gift, String friendId) throws Exception {
        // The add-friend button starts the friend picker; its intent is taken so its result can be
        // sent back.
        tap(gift.findViewById(R.id.tv_add_friend));
        Intent picker = nextScreen(5000);
        MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean friend =
                new MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean();
        friend.id = friendId;
        friend.realname = "李雷";
        ArrayList<MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean> friends = new ArrayList<>();
        friends.add(friend);
        // The picker is never built; its OK result carrying the friends list is handed to the gift
        // screen as if it had answered.
        shadowOf(gift).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("friends", friends));
        // The count of friends chosen shows 1.
        assertEquals("1", ((TextView) gift.findViewById(R.id.tv_select_num)).getText().toString());
        // With a friend chosen, submitting opens the gift's pay screen.
        tap(gift.findViewById(R.id.tv_submit));
        Activity pay = open(nextScreen(5000));
        settle(1000);
        return pay;
    }

    /** Money in the signed-in user's wallet (a refund) and his pay password. */
    private static void walletOf400() throws Exception {
        // 400.00 refunded into the signed-in account's wallet, more than the 378.00 or 199.00 paid
        // from it in the tests that call this.
        WalletJobsTest.refundIntoTheWallet("400");
        WalletJobsTest.call(StringRequest.getInstance().setPayPassword("135790"));
    }

    @Test
    public void aGiftPaidFromTheBalanceShowsItsDetails() throws Exception {
        GoodDetailActivity1 detail = openGood(loggedInMallTab(), 1, 0);
        // The wallet is filled for the account the page was opened with, the one that pays the
        // gift.
        walletOf400();
        Activity pay = giftPayScreen(newGift(detail), "42");
        // The wallet row is chosen, so paying opens the pay password screen.
        tap(pay.findViewById(R.id.rl_wallet_pay));
        tap(pay.findViewById(R.id.btn_pay));
        Activity password = open(nextScreen(5000));
        ((EditText) password.findViewById(R.id.password_et)).setText("135790");
        // The pay password typed alone is enough to pay; the wait lets the pay and its dialog
        // come.
        settle(1500);
        // the pay dialog closed, the gift's details
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the pay dialog opens the gift's details.
        Intent next = nextScreen(5000);
        assertEquals(GiftDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity details = open(next);
        settle(1500);
        String shown = screenText(details);
        // The details show the shoe, the 199.00 paid and one share left of one.
        assertTrue(shown, shown.contains("轻跑鞋") && shown.contains("¥199.00") && shown.contains("1/1"));
    }

    @Test
    public void receiveAGift() throws Exception {
        // After this the friend is signed in, holding a paid gift of the shoe.
        giftFromAFriend("13800138222");
        Activity list = giftList();
        // This tab lists the gifts received, where the friend's gift appears.
        tap(list.findViewById(R.id.tv_title_lq));
        settle(1500);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Activity details = open(nextScreen(5000));
        settle(1500);
        // A gift not yet received shows as available to receive.
        assertTrue(screenText(details), screenText(details).contains("可领取"));
        // The same bottom button receives the gift.
        tap(details.findViewById(R.id.tv_comment));
        settle(1000);
        assertEquals("礼包领取成功", ShadowToast.getTextOfLatestToast());
        // Once received, the gift shows as waiting to be used.
        assertTrue(screenText(details), screenText(details).contains("待使用"));
    }

    /** Signs the account in as the login screen keeps it; returns its user id. */
    private static String signIn(String phone) throws Exception {
        // The login goes through the backend request, not the login screen.
        UserResponse login = WalletJobsTest.call(StringRequest.getInstance().userLogin(phone, "walk1234"));
        // Token and user id go where the login screen keeps them, so later requests and screens
        // act for this account.
        SosoliudaApp.getACache().put("user_token", login.login_response.token);
        SosoliudaApp.getACache().put("user_id", login.login_response.user_id);
        // The user id is returned so it can be put into a gift, a coupon or a friendship.
        return login.login_response.user_id;
    }

    /** The signed-in user's gifts: the user centre's gift page, then its list. */
    private static Activity giftList() throws Exception {
        // Position 4 of MainActivity is the user centre, whose gift row opens the gift page.
        MainActivity main = (MainActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_position", 4));
        tap(shownFragment(main).getView().findViewById(R.id.libao_ll));
        // The gift page opens first; its button leads to the gift list.
        Activity web = open(nextScreen(5000));
        // The gift page's button opens the list of the signed-in account's gifts.
        tap(web.findViewById(R.id.tv_libao));
        Activity list = open(nextScreen(5000));
        settle(1500);
        return list;
    }

    /**
     * A gift of the good for the friend (one share), made by a new account and paid from its
     * balance as the gift's pay screen does it; the friend is signed in after.
     */
    private static void giftFromAFriend(String friendPhone) throws Exception {
        // The shoe 701 at 199, paid, so the friend ends signed in with it to receive.
        giftFromAFriend(friendPhone, "701", "199", true);
    }

    /** A gift of a good and money for the friend, made by this test's account, paid or not; its gift order. */
    private static GiftBean giftFromAFriend(String friendPhone, String goodId, String money, boolean paid) throws Exception {
        // The friend is registered and signed in only to learn his user id for the gift.
        StartBackend.registerAccount(friendPhone, "walk1234");
        String friend = signIn(friendPhone);
        // The maker is signed in after the friend, so the gift and its pay below are the main
        // account's.
        StartBackend.registerAccount(PHONE, "walk1234");
        signIn(PHONE);
        // The maker's wallet is filled so the gift can be paid from it.
        walletOf400();
        NewGiftRequestBean gift = new NewGiftRequestBean();
        gift.goodId = goodId;
        gift.shopName = "嗖嗖商城";
        gift.giftmoney = money;
        // One share, for the one friend in userids; the whole money is paid from the balance, with
        // 0.00 online.
        gift.total = "1";
        gift.userids = friend;
        gift.overmoney = money;
        gift.onlinemoney = "0.00";
        // The gift order is created on the backend; it holds the pay id and the order id.
        GiftBean made = WalletJobsTest.call(StringRequest.getInstance().newGift(gift));
        if (paid) {
            // Paid from the maker's balance with the password walletOf400 set.
            WalletJobsTest.call(StringRequest.getInstance().walletPay(made.get_payid_orderid.getPayid(), "135790"));
            // Only a paid gift switches to the friend; an unpaid one leaves the maker signed in,
            // so he can pay it later.
            signIn(friendPhone);
        }
        return made;
    }

    @Test
    public void giftsSentAndReceived() throws Exception {
        // The friend is signed in after this call.
        giftFromAFriend("13800138111");
        // the maker sees it sent, with its one share left
        signIn(PHONE);
        Activity list = giftList();
        // The maker's list of gifts sent shows the mall's shop and one share left of one.
        assertTrue(screenText(list), screenText(list).contains("嗖嗖商城") && screenText(list).contains("1/1"));
        // the friend has it to receive
        signIn("13800138111");
        // The same list screen, now for the friend, who finds the gift on the received tab.
        list = giftList();
        tap(list.findViewById(R.id.tv_title_lq));
        settle(1500);
        assertTrue(screenText(list), screenText(list).contains("嗖嗖商城") && screenText(list).contains("可领取"));
    }

    @Test
    public void searchAndSeeTheHistory() throws Exception {
        MallFragment mall = mallTab();
        mall.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.banner).performClick();
        Activity list = open(nextScreen(5000));
        tap(list.findViewById(R.id.iv_search));
        Intent searchIntent = nextScreen(5000);
        Activity search = open(searchIntent);
        EditText field = (EditText) search.findViewById(R.id.auto_complete_textview);
        // the keyboard's search key
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty field is refused with a toast and opens nothing.
        assertEquals("输入框不能为空哦，请输入", ShadowToast.getTextOfLatestToast());

        // The word typed is searched by the keyboard's search action.
        field.setText("跑鞋");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = open(nextScreen(5000));
        settle(1500);
        // Only the shoe's title holds the word; the pillow must not appear.
        assertTrue(screenText(results), screenText(results).contains("轻跑鞋"));
        assertTrue(!screenText(results).contains("竹枕"));

        // the next visit to the search screen lists the word searched
        Activity again = open(searchIntent);
        settle(500);
        assertTrue(screenText(again), screenText(again).contains("跑鞋"));
    }

    @Test
    public void cartTotalsAndAnEmptyCartRefused() throws Exception {
        // The cart needs the account, so the logged-in tab is used.
        MallFragment mall = loggedInMallTab();
        tap(mall.getView().findViewById(R.id.fl_shopcart));
        Activity cart = open(nextScreen(5000));
        settle(1000);
        // nothing to settle: the empty cart shows no settle bar
        assertEquals(View.VISIBLE, cart.findViewById(R.id.no_content).getVisibility());
        // An empty cart shows its empty view and hides the bottom bar with the settle button.
        assertEquals(View.GONE, cart.findViewById(R.id.ll_bottom).getVisibility());

        // The two red ones and the pillow are added by request, as cart() does but without the
        // address.
        StringRequest.getInstance().addGoodsToShoppingCard("701", "2", "7011").subscribe();
        StringRequest.getInstance().addGoodsToShoppingCard("801", "1", "").subscribe();
        settle(1000);
        // the cart opened again
        cart = open(new Intent(cart, ShoppingCartActivity.class));
        // A new cart screen is opened so it loads the goods just added.
        settle(1500);
        View bottom = cart.findViewById(R.id.ll_bottom);
        TextView total = (TextView) bottom.findViewById(R.id.good_price);
        // Nothing is checked when the cart opens, so the total is 0.00 and the settle button is
        // disabled.
        assertEquals("¥0.00", total.getText().toString());
        assertTrue(!cart.findViewById(R.id.buyBtn).isEnabled());
        // Checking all adds up every row in the cart.
        tap(bottom.findViewById(R.id.checkbox_view));
        settle(500);
        // 2 x 189.00 + 59.00
        assertEquals("¥437.00", total.getText().toString());
        // With goods checked the settle button is enabled.
        assertTrue(cart.findViewById(R.id.buyBtn).isEnabled());
    }

    @Test
    public void claimAShopCouponAndUseItAtCheckout() throws Exception {
        // The shop coupon: 10 off orders of at least 100, claimable from the shoe's page.
        MallMethods.putCoupon(701, "新客券", "100", "10", "2026-01-01 00:00:00", "2027-12-31 23:59:59");
        MallFragment mall = loggedInMallTab();
        // the user's coupons that an order of 378.00 can't use: one above it, one run out
        String self = SosoliudaApp.getACache().getAsString("user_id");
        // A coupon of the user's worth 50 with a threshold of 500, above the order's 378.00.
        UserMethods.putCoupon(self, "大额券", "50", "500", "嗖嗖商城", "2026-01-01 00:00:00", "2027-12-31 23:59:59");
        // A small coupon whose validity window has ended, so the order cannot use it either.
        UserMethods.putCoupon(self, "旧券", "5", "50", "嗖嗖商城", "2025-01-01 00:00:00", "2025-12-31 23:59:59");
        GoodDetailActivity1 detail = openGood(mall, 1, 0);
        tap(detail.findViewById(R.id.rl_coupon));
        Activity coupons = open(nextScreen(5000));
        settle(1500);
        // The first coupon's claim button takes it for the signed-in account.
        tap(((RecyclerView) coupons.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_get_a_coupon));
        settle(1000);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // the page opened again has it claimed
        tap(detail.findViewById(R.id.rl_coupon));
        coupons = open(nextScreen(5000));
        settle(1500);
        // The same coupon claimed again is refused with a toast that it was already claimed.
        tap(((RecyclerView) coupons.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_get_a_coupon));
        assertEquals("您已经领取过了", ShadowToast.getTextOfLatestToast());

        Activity order = orderOfTwo(mall);
        tap(order.findViewById(R.id.rl_coupon));
        Intent choose = nextScreen(5000);
        Activity offered = open(choose);
        settle(1500);
        ListView rows = (ListView) offered.findViewById(R.id.listview);
        // The shadow fills the ListView's children from its adapter, so getChildAt finds the row
        // below.
        shadowOf(rows).populateItems();
        // Of the three coupons only the claimed shop coupon fits the order of 378.00.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("¥10.00，满100.00元使用", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_coupon)).getText().toString());
        tap(rows.getChildAt(0).findViewById(R.id.ll_item));
        // The coupon screen's result is handed to the order form by hand, as Robolectric does not
        // pass it between the two screens built here.
        shadowOf(order).receiveResult(choose, Activity.RESULT_OK, shadowOf(offered).getResultIntent());
        settle(1500);
        // 378.00 less the 10.00 coupon is 368.00 to pay.
        assertTrue(screenText(order), screenText(order).contains("应付金额：¥368.00"));
        tap(order.findViewById(R.id.tv_submit_order));
        // The pay screen is asked for the reduced amount.
        assertEquals("368.00", nextScreen(5000).getStringExtra("money"));
    }

    @Test
    public void theDeliveryFeeOfAGoodsTemplate() throws Exception {
        // ¥10.00 the first piece, ¥5.00 each one after
        MallMethods.putDelivery(701, 1, "10", "5");
        // The red one's delivery template: 10.00 for the first piece, 5.00 for each one after.
        MallFragment mall = loggedInMallTab();
        // the address the good pages were last given
        SosoliudaApp.getACache().put("address_of_good_detail", "和平路1号");
        GoodDetailActivity1 detail = openGood(mall, 1, 0);
        // The good's page shows the template's first and further piece fees.
        assertEquals("快递 首件¥10.00，续件¥5.00", ((TextView) detail.findViewById(R.id.tv_delivery)).getText().toString());
        Activity order = orderOfTwo(mall);
        // Two pieces: 10.00 + 5.00 = 15.00.
        assertEquals("快递 ¥15.00", ((TextView) order.findViewById(R.id.tv_delivery)).getText().toString());
        // 2 x 189.00 + 15.00 = 393.00.
        assertTrue(screenText(order), screenText(order).contains("应付金额：¥393.00"));
        tap(order.findViewById(R.id.iv_reduce));
        settle(1500);
        // One piece after the minus button: the first fee alone, 10.00.
        assertEquals("快递 ¥10.00", ((TextView) order.findViewById(R.id.tv_delivery)).getText().toString());
        // 189.00 + 10.00 = 199.00.
        assertTrue(screenText(order), screenText(order).contains("应付金额：¥199.00"));
        // its template made free: 包邮
        MallMethods.putDelivery(701, 2, "0", "0");
        tap(order.findViewById(R.id.iv_add));
        settle(1500);
        // A template of 0 and 0 put on the good, then the plus button reprices: the form shows
        // free delivery.
        assertEquals("快递 包邮", ((TextView) order.findViewById(R.id.tv_delivery)).getText().toString());
    }

    @Test
    public void aLeaseShowsTheDepositItsGoodWasGiven() throws Exception {
        // The pillow 801 becomes a lease good with a deposit of 50.
        EventMethods.putLease(801, "50");
        MallFragment mall = loggedInMallTab();
        saveAddress();
        GoodDetailActivity1 detail = openGood(mall, 2, 0);
        // The lease button on the pillow's page opens the lease order form.
        tap(detail.findViewById(R.id.tv_zulin));
        Activity order = open(nextScreen(5000));
        settle(1500);
        TextView deposit = (TextView) order.findViewById(R.id.give_deposit_tv);
        // The deposit line shows 50.00 times the count of 1.
        assertEquals("您需要为此产品交纳押金：¥50.00 x1", deposit.getText().toString());
        tap(order.findViewById(R.id.iv_add));
        settle(1500);
        // The plus button raises the count, and the deposit line follows it to x2.
        assertEquals("您需要为此产品交纳押金：¥50.00 x2", deposit.getText().toString());
    }

    @Test
    public void aLeaseGoodsPageShowsADepositWithCents() throws Exception {
        // A deposit with cents, 50.5, which the page shows with two decimals as 50.50.
        EventMethods.putLease(801, "50.5");
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("good_id", "801"));
        settle(1500);
        // Opened straight from a good_id, without the mall tab or an account.
        assertEquals("50.50元押金", ((TextView) detail.findViewById(R.id.tv_yajin)).getText().toString());
    }

    @Test
    public void aLeaseGoodsSkuSheetShowsADepositWithCents() throws Exception {
        // The same cents deposit on the shoe, shown on the lease SKU sheet.
        EventMethods.putLease(701, "50.5");
        GoodDetailActivity1 detail = openGood(loggedInMallTab(), 1, 0);
        tap(detail.findViewById(R.id.tv_zulin));
        Activity sku = open(nextScreen(5000));
        settle(1500);
        // The sheet formats the deposit with two decimals too.
        assertEquals("50.50元押金", ((TextView) sku.findViewById(R.id.tv_yajin)).getText().toString());
    }

    @Test
    public void theOtherGoodsPagesSkuSheetShowsADepositWithCents() throws Exception {
        loggedInMallTab();
        EventMethods.putLease(701, "50.5");
        // The other detail screen, GoodDetailActivity, opened by good id.
        Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("good_id", "701"));
        settle(1500);
        // Its lease button must open SkuActivity, whose deposit is then read.
        tap(detail.findViewById(R.id.shift_zulin));
        Intent next = nextScreen(5000);
        assertEquals(SkuActivity.class.getName(), next.getComponent().getClassName());
        Activity sku = open(next);
        settle(1500);
        assertEquals("50.50元押金", ((TextView) sku.findViewById(R.id.tv_yajin)).getText().toString());
    }

    @Test
    public void twoLeaseGoodsOfAShopChargeTheDepositTheirFormsShow() throws Exception {
        // A second lease good in the pillow's subject: the pillow at 80 deposit, the chair at 30.
        MallMethods.put(8, "家居", 802, "藤椅", 89.0, 5);
        EventMethods.putLease(801, "80");
        EventMethods.putLease(802, "30");
        MallFragment mall = loggedInMallTab();
        saveAddress();
        // Places 0 and 1 of subject 2 are the pillow and the chair; each is leased on its own.
        for (int place = 0; place < 2; place++) {
            GoodDetailActivity1 detail = openGood(mall, 2, place);
            tap(detail.findViewById(R.id.tv_zulin));
            Activity order = open(nextScreen(5000));
            settle(1500);
            // the shop's one rule, which the trade charges
            assertEquals("您需要为此产品交纳押金：¥30.00 x1", ((TextView) order.findViewById(R.id.give_deposit_tv)).getText().toString());
            // Submitting opens the pay screen; the trade id it gets is read back below.
            tap(order.findViewById(R.id.tv_submit_order));
            OrderInfo trade = WalletJobsTest.call(StringRequest.getInstance().getOrderDetailsById(
                    nextScreen(5000).getStringArrayListExtra("trade_id").get(0))).get_trade_response.trade;
            // Each trade carries the 30 that its form showed.
            assertEquals("30", trade.orders.order.get(0).deposit);
        }
    }

    @Test
    public void aGoodsPartnerStoresAreListedFromItsPage() throws Exception {
        // Two partner stores of the pillow, each with address, phone, hours and map position.
        MallMethods.putPartner(801, 31, "竹枕和平路店", "和平路2号", "0571-1234", "9:00-21:00", 30.27, 120.15);
        MallMethods.putPartner(801, 32, "竹枕湖滨店", "湖滨路8号", "0571-5678", "10:00-22:00", 30.26, 120.16);
        MallFragment mall = mallTab();
        // the shoe has none: no row
        assertEquals(View.GONE, openGood(mall, 1, 0).findViewById(R.id.std_show_list).getVisibility());
        // The pillow's page shows the partner-store row, which opens the store list.
        GoodDetailActivity1 detail = openGood(mall, 2, 0);
        tap(detail.findViewById(R.id.std_show_list));
        Activity stores = open(nextScreen(5000));
        settle(1500);
        String shown = screenText(stores);
        // Both stores are listed with their addresses.
        assertTrue(shown, shown.contains("竹枕和平路店") && shown.contains("和平路2号") && shown.contains("竹枕湖滨店") && shown.contains("湖滨路8号"));
    }

    @Test
    public void theInvoiceTitleOfTheLastOrderThatHadOne() throws Exception {
        MallFragment mall = loggedInMallTab();
        // Three orders in turn: with one invoice title, with another, and with none.
        for (String title : new String[]{"甲公司", "乙公司", null}) {
            // Submitted by request for the pillow, to the saved address fields.
            WalletJobsTest.call(StringRequest.getInstance().submitOrder("13700137000", "801,1,0", "", "0", "王小明", "和平路1号", title, ""));
        }
        Activity order = orderOfTwo(mall);
        tap(order.findViewById(R.id.rl_invoice));
        Intent asked = nextScreen(5000);
        Activity invoice = open(asked);
        settle(1000);
        tap(invoice.findViewById(R.id.rl_yes));
        // The invoice screen fills in the last title given, skipping the order with none.
        assertEquals("乙公司", ((EditText) invoice.findViewById(R.id.et_invoice_content)).getText().toString());
    }

    @Test
    public void anOrderRefusedListsTheGoodsThatCantBeHad() throws Exception {
        Activity order = cartOrder(loggedInMallTab());
        // meanwhile the red one sold down to one
        MallMethods.putSku(701, 7011, "颜色", "红色", 189.0, 1);
        // Submitting the form for two red ones now that only one is left.
        tap(order.findViewById(R.id.tv_submit_order));
        Intent next = nextScreen(5000);
        // The backend refuses the trade, and the app opens TradeFailedActivity instead of pay.
        assertEquals(TradeFailedActivity.class.getName(), next.getComponent().getClassName());
        Activity refused = open(next);
        settle(1000);
        String shown = screenText(refused);
        // Only the red shoe is listed, with its colour and the one piece left; the pillow, which
        // can be had, is not.
        assertTrue(shown, shown.contains("轻跑鞋") && shown.contains("红色") && shown.contains("仅剩1件") && !shown.contains("竹枕"));
    }

    @Test
    public void aFreeGoodIsOrderedWithoutPaying() throws Exception {
        // A good priced 0.0 in the pillow's subject, at place 1 after the pillow.
        MallMethods.put(8, "家居", 802, "试用装", 0.0, 5);
        MallFragment mall = loggedInMallTab();
        saveAddress();
        // Subject 2, place 1 is the free good.
        GoodDetailActivity1 detail = openGood(mall, 2, 1);
        tap(detail.findViewById(R.id.tv_buy_now));
        Activity order = open(nextScreen(5000));
        settle(1500);
        // The form shows 0.00 to pay.
        assertTrue(screenText(order), screenText(order).contains("应付金额：¥0.00"));
        tap(order.findViewById(R.id.tv_submit_order));
        settle(1500);
        Dialog paid = ShadowDialog.getLatestDialog();
        // Submitting goes straight to the pay success dialog with no pay screen in between.
        assertTrue(paid.isShowing() && paid.findViewById(R.id.tv_pay_sucess) != null);
        paid.dismiss();
        // Dismissing the dialog opens the orders list.
        Activity orders = open(nextScreen(5000));
        settle(1500);
        // The free order waits to be sent.
        assertTrue(screenText(orders), screenText(orders).contains("试用装") && screenText(orders).contains("待发货"));
        // an order that costs something is not done without its pay
        String priced = WalletJobsTest.call(StringRequest.getInstance().submitOrder("13700137000", "801,1,0", "", "0", "王小明", "和平路1号", null, ""))
                .create_express_list_response.trade_ids.trade_id.get(0);
        // A priced order of the pillow asked to be done without pay is answered false.
        assertEquals("false", WalletJobsTest.call(StringRequest.getInstance().generatePayWithoutMoney(priced)).bool_result_response.bool_result);
    }

    @Test
    public void aGoodsGiftPromotionsGroupBuyAndBox() throws Exception {
        // Two gift promotions for spending 199 and 399.
        MallMethods.putRewardGift(701, "满199赠袜子", "199", "运动袜");
        MallMethods.putRewardGift(701, "满399赠鞋垫", "399", "鞋垫");
        // A group buy of 3 people, ending far in the future.
        MallMethods.putGroupBuy(701, "9001", 3, "2099-12-31 23:59:59");
        MallMethods.put(7, "运动装备", 702, "轻跑鞋宽楦", 199.0, 4);
        // The shoe and its wide-fit twin 702 are put into one box, each with its own label.
        MallMethods.putBox("轻跑鞋", 701, "标准楦");
        MallMethods.putBox("轻跑鞋", 702, "宽楦");
        GoodDetailActivity1 detail = openGood(mallTab(), 1, 0);
        // Two promotions put in, so the promotion line starts with a count of 2.
        assertTrue(((TextView) detail.findViewById(R.id.tv_reward_plan)).getText().toString().startsWith("共2种满赠促销"));
        // The group buy needs 3 people and nobody has joined, so progress is 0%.
        assertEquals("3人", ((TextView) detail.findViewById(R.id.tv_pintuan_require)).getText().toString());
        // Nobody has joined the group buy yet.
        assertEquals("完成0%", ((TextView) detail.findViewById(R.id.tv_pintuan_progress)).getText().toString());
        // the box's grid: the two goods of the kind
        assertEquals(View.VISIBLE, detail.findViewById(R.id.al_reward).getVisibility());
        String grid = screenText(detail);
        assertTrue(grid, grid.contains("标准楦") && grid.contains("宽楦"));
        // a good with none of them
        GoodDetailActivity1 plain = openGood(mallTab(), 2, 0);
        // The pillow has no promotions and no box, so both sections are hidden.
        assertEquals(View.GONE, plain.findViewById(R.id.al_reward_plan).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.al_reward).getVisibility());
    }

    @Test
    public void aGoodsShopPhonesChatAndOrderForm() throws Exception {
        // The shop's customer-service account, whose user id becomes the chat target.
        StartBackend.registerAccount("13800138333", "walk1234");
        String service = signIn("13800138333");
        // The shop with two phones in one space-separated string and chat turned on for the
        // service account.
        MallMethods.putShop("嗖嗖运动旗舰店", "", "021-55550001 021-55550002", true, service);
        MallFragment mall = loggedInMallTab();
        GoodDetailActivity1 detail = openGood(mall, 1, 0);
        tap(detail.findViewById(R.id.std_icon_tel));
        android.support.v7.app.AlertDialog phones = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The phone dialog lists the two numbers, split at the space.
        assertEquals("021-55550001", phones.getListView().getAdapter().getItem(0));
        assertEquals("021-55550002", phones.getListView().getAdapter().getItem(1));
        phones.dismiss();
        // 客服: a chat with the shop's customer service (a chat not yet connected connects on the
        // first tap, 连接服务器失败,请稍后重试, and the user taps again)
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Drains the screens already started, such as the me tab's sign-in guide, so the next
            // check sees only what the chat button starts.
            settle(0);
        }
        tap(detail.findViewById(R.id.tv_chat));
        settle(1500);
        // The first chat tap may only connect; when nothing was started, a second tap opens the
        // chat.
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            tap(detail.findViewById(R.id.tv_chat));
        }
        Intent chat = nextScreen(5000);
        // The chat's URI names the service account as its target.
        assertEquals(service, chat.getData().getQueryParameter("targetId"));
        // the order form shows the shop and offers an invoice
        Activity order = orderOfTwo(mall);
        assertTrue(screenText(order), screenText(order).contains("嗖嗖运动旗舰店"));
        // The shop offers an invoice, so the invoice row is shown on the form.
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_invoice).getVisibility());
        // a shop without phones
        MallMethods.putShop("嗖嗖运动旗舰店", "", "", false, service);
        tap(openGood(mall, 1, 0).findViewById(R.id.std_icon_tel));
        // The shop put again without phones: the phone button shows a toast instead of a dialog.
        assertEquals("暂无联系电话!", ShadowToast.getTextOfLatestToast());
    }

    /** A new buyer's trade of the red one, received and rated with the words and pictures. */
    private static void boughtAndRated(String phone, String words, String pictures) throws Exception {
        // A new buyer for each rating, registered and signed in so the trade is his.
        StartBackend.registerAccount(phone, "walk1234");
        signIn(phone);
        // One red shoe ordered by request; the first trade id is kept to move it along.
        String tradeId = WalletJobsTest.call(StringRequest.getInstance().submitOrder("1", "701,1,7011", "", "0", "", "", "", ""))
                .create_express_list_response.trade_ids.trade_id.get(0);
        // The trade is set to wait for the buyer's confirm, which the backend requires before it
        // can be confirmed and rated.
        OrderMethods.setStatus(tradeId, "WAIT_BUYER_CONFIRM_GOODS");
        WalletJobsTest.call(ObjectRequest.getInstance().orderConfrimById(tradeId));
        // A GOOD rating with the words and, when given, the picture link.
        WalletJobsTest.call(ObjectRequest.getInstance().orderEvaluate(tradeId, "GOOD", words, "", pictures));
    }

    @Test
    public void aGoodsReviewsAllAndWithPictures() throws Exception {
        boughtAndRated("13800138444", "很合脚", "");
        boughtAndRated("13800138555", "颜色正", "http://127.0.0.1/files/shoe.jpg");
        GoodDetailActivity1 detail = openGood(loggedInMallTab(), 1, 0);
        // Two ratings put in, so the link counts 2 records.
        assertEquals("查看全部2条评论记录", ((TextView) detail.findViewById(R.id.tv_view_evaluation_records)).getText().toString());
        tap(detail.findViewById(R.id.tv_view_evaluation_records));
        Activity records = open(nextScreen(5000));
        settle(1500);
        // the latest first; the user scrolls to the other
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.recyclerView);
        assertTrue(screenText(records), screenText(records).contains("颜色正"));
        // The second row is scrolled into view before its text is read.
        rows.scrollToPosition(1);
        settle(500);
        assertTrue(screenText(records), screenText(records).contains("很合脚"));
        tap(records.findViewById(R.id.rl_evaluations_with_pics));
        settle(1500);
        String shown = screenText(records);
        // The filter for ratings with pictures keeps only the one that has a picture link.
        assertTrue(shown, !shown.contains("很合脚") && shown.contains("颜色正") && rows.getAdapter().getItemCount() == 1);
        // a good nobody rated hides the link
        GoodDetailActivity1 other = openGood(mallTab(), 2, 0);
        // The pillow has no ratings, so its records link is hidden.
        assertEquals(View.GONE, other.findViewById(R.id.tv_view_evaluation_records).getVisibility());
    }

    @Test
    public void buyNowOnAGoodTheMallNoLongerHas() throws Exception {
        // a link to a good that is gone: its page never gets the good, and buying it does nothing
        Activity good = open(new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity1.class).putExtra("good_id", "799"));
        // Good 799 was never put in, so the page gets no good.
        settle(1500);
        tap(good.findViewById(R.id.tv_buy_now));
        // With no good, buy-now starts nothing within a second.
        assertEquals(null, nextScreen(1000));
        // The page stays open rather than closing itself.
        assertTrue(!good.isFinishing());
    }

    @Test
    public void aSaleReminderOfASoldOutColour() throws Exception {
        // The shoe gets a sale reminder, whose message comes back as a toast once set.
        MallMethods.putReservation(701, "到货后短信提醒您");
        GoodDetailActivity1 detail = openGood(loggedInMallTab(), 1, 0);
        Activity sku = soldOutBlue(detail);
        TextView reminder = (TextView) sku.findViewById(R.id.tv_reservation);
        // The blue SKU is sold out, so the sheet offers to set a sale reminder.
        assertEquals("设置开售提醒", reminder.getText().toString());
        tap(reminder);
        settle(1500);
        assertEquals("到货后短信提醒您", ShadowToast.getTextOfLatestToast());
        // Once set, the button text changes.
        assertEquals("已设置开售提醒", reminder.getText().toString());
        tap(reminder);
        // A second tap does not set it again and says it was already set.
        assertEquals("亲，您已经设置过开售提醒了哟", ShadowToast.getTextOfLatestToast());
        // the sheet opened again reads the reminder from the list
        sku = soldOutBlue(detail);
        assertEquals("已设置开售提醒", ((TextView) sku.findViewById(R.id.tv_reservation)).getText().toString());
    }

    /** The good's SKU sheet of 立即购买 with the blue one (none in stock) chosen. */
    private static Activity soldOutBlue(GoodDetailActivity1 detail) throws Exception {
        // The sheet is opened with buy-now, a fresh sheet on each call.
        tap(detail.findViewById(R.id.tv_buy_now));
        Activity sku = open(nextScreen(5000));
        settle(1500);
        RecyclerView values = (RecyclerView) sku.findViewById(R.id.recyclerview_sku);
        // Position 1 is the blue SKU 7012, with 0 in stock.
        tap(values.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text));
        settle(1000);
        return sku;
    }

    @Test
    public void searchShowsHotWordsAndCountsByCategory() throws Exception {
        // Two hot search words under the same text key.
        MallMethods.putText("soosoa-hot-search-view", "护膝");
        MallMethods.putText("soosoa-hot-search-view", "瑜伽垫");
        MallMethods.put(7, "运动装备", 704, "篮球鞋", 299.0, 3);
        MallMethods.putCategory(701, 71, "跑步");
        MallMethods.putCategory(704, 72, "球类");
        MallFragment mall = mallTab();
        mall.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.banner).performClick();
        Activity list = open(nextScreen(5000));
        tap(list.findViewById(R.id.iv_search));
        Activity search = open(nextScreen(5000));
        settle(1000);
        String shown = screenText(search);
        assertTrue(shown, shown.contains("护膝") && shown.contains("瑜伽垫"));
        EditText field = (EditText) search.findViewById(R.id.auto_complete_textview);
        field.setText("鞋");
        settle(1000);
        shown = screenText(search);
        // Typing a word lists it under each category holding a match, with a count of goods; only
        // the shoe is in 跑步, shown as 1.
        assertTrue(shown, shown.contains("跑步>鞋") && shown.contains("球类>鞋") && shown.contains("共1件"));
        // no good matches
        field.setText("茶杯");
        settle(1000);
        // No good matches, so the hint shows and the category list hides.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_remind).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.recycler_view_category).getVisibility());
    }

    /** Taps the shown text's view, or the nearest of its parents that takes taps. */
    private static void tapText(View root, String text) {
        // shownText finds the first visible TextView with that text, depth first.
        View view = shownText(root, text);
        assertTrue("no " + text, view != null);
        // Climbs parent by parent to the first that has a click listener, as row layouts often
        // take the tap rather than their text.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View shownText(View view, String text) {
        // Only a visible TextView whose text equals the given one matches; a hidden or gone view
        // is not matched itself, though its children are still searched.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Children are searched in order, depth first, so the first match in layout order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Null when no view under the root matches.
        return null;
    }

    @Test
    public void filterToysByProperty() throws Exception {
        // The toy list's bottom menu gets its entry, and a toy with its category 1.
        EventMethods.putToyMenu("全部玩具");
        MallMethods.put(9, "玩具", 901, "积木", 59.0, 5);
        MallMethods.putCategory(901, 1, "玩具");
        StartBackend.registerAccount(PHONE, "walk1234");
        signIn(PHONE);
        // chat tab > + > 玩具漂移 > the toy list
        MainActivity main = (MainActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_position", 1));
        settle(1000);
        tap(main.findViewById(R.id.con_add));
        // (Robolectric doesn't draw a popup: its list is laid out as the popup's window would)
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is measured at most 480 wide and 2000 high and laid out, so tapText
        // can find its rows.
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        // The menu row opens ToyActivity.
        tapText(menu, "玩具漂移");
        Activity toys = open(nextScreen(5000));
        assertTrue(toys instanceof ToyActivity);
        settle(1500);
        // The bottom menu's entry opens the toy list that holds the filter button.
        tapText(toys.findViewById(R.id.ll_toy_bottom), "全部玩具");
        Activity piaoyi = open(nextScreen(5000));
        settle(1000);
        // no property yet: the filter closes
        tap(piaoyi.findViewById(R.id.ll_shaixuan));
        // With no property put yet, the filter screen opens and closes itself.
        Activity filter = open(nextScreen(5000));
        settle(1000);
        assertEquals("无筛选属性!", ShadowToast.getTextOfLatestToast());
        // It shows a toast that there are no properties and finishes.
        assertTrue(filter.isFinishing());

        // Properties put in now, for two toys of category 1, so the filter has values.
        MallMethods.putProp(901, "适用年龄", "3-6岁");
        MallMethods.put(9, "玩具", 902, "拼图", 39.0, 5);
        MallMethods.putCategory(902, 1, "玩具");
        MallMethods.putProp(902, "适用年龄", "6-12岁");
        MallMethods.putProp(902, "材质", "纸");
        // The filter opened again loads the properties now put in.
        tap(piaoyi.findViewById(R.id.ll_shaixuan));
        Intent asked = nextScreen(5000);
        filter = open(asked);
        settle(1000);
        String shown = screenText(filter);
        assertTrue(shown, shown.contains("适用年龄") && shown.contains("3-6岁") && shown.contains("6-12岁") && shown.contains("材质") && shown.contains("纸"));
        // The text is tapped in the whole window, as the values lie in lists inside the filter
        // screen.
        tapText(filter.getWindow().getDecorView(), "6-12岁");
        tap(filter.findViewById(R.id.iv_sure));
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The filter answers OK with the ids of the values chosen as one string.
        assertEquals("102", shadowOf(filter).getResultIntent().getStringExtra("selected_property_ids"));
    }

    @Test
    public void theMallTabShowsTheTimeLimitedOffers() throws Exception {
        String day = "yyyy-MM-dd HH:mm:ss";
        // One day is 86400000 ms: the pillow's offer began a day ago and ends in a day, so it is
        // running.
        MallMethods.putOffer(801, "49.00", new java.text.SimpleDateFormat(day).format(new java.util.Date(System.currentTimeMillis() - 86400000L)),
                new java.text.SimpleDateFormat(day).format(new java.util.Date(System.currentTimeMillis() + 86400000L)));
        // The shoe's offer lies wholly in the past, so it shows as ended.
        MallMethods.putOffer(701, "150.00", "2020-01-01 00:00:00", "2020-01-31 00:00:00");
        MallFragment mall = mallTab();
        View banner = mall.viewHolder.convenientBanner;
        // the offers arrive beside the subjects
        for (int i = 0; i < 50 && banner.getVisibility() != View.VISIBLE; i++) {
            // Polls at most 50 times 100 ms for the banner to be shown once the offers answer.
            settle(100);
        }
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's first child holds its pages, one view per offer.
        ViewGroup pages = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        View pillow = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            TextView title = (TextView) pages.getChildAt(i).findViewById(R.id.tv_item_title);
            // Keeps the page whose title is the pillow; the last match wins if there are several.
            pillow = "竹枕".equals(title.getText().toString()) ? pages.getChildAt(i) : pillow;
        }
        String shown = screenText(mall.getActivity());
        // The offer price and the pillow's own price are both shown.
        assertTrue(shown, shown.contains("¥49.00") && shown.contains("¥59.00"));
        // the one that ended says so
        assertTrue(shown, shown.contains("轻跑鞋") && shown.contains("限时折扣结束"));
        // Tapping the pillow's page opens its good page.
        tap(pillow.findViewById(R.id.rl_item));
        Intent next = nextScreen(5000);
        assertEquals(GoodDetailActivity1.class.getName(), next.getComponent().getClassName());
        // The good page is given the pillow's id.
        assertEquals("801", next.getStringExtra("good_id"));
    }

    @Test
    public void anOfferCountdownStopsWhenTheMallIsClosed() throws Exception {
        String day = "yyyy-MM-dd HH:mm:ss";
        MallMethods.putOffer(801, "49.00", new java.text.SimpleDateFormat(day).format(new java.util.Date(System.currentTimeMillis() - 86400000L)),
                new java.text.SimpleDateFormat(day).format(new java.util.Date(System.currentTimeMillis() + 86400000L)));
        MallFragment mall = mallTab();
        View banner = mall.viewHolder.convenientBanner;
        for (int i = 0; i < 50 && banner.getVisibility() != View.VISIBLE; i++) {
            settle(100);
        }
        // The countdown's first child is the text that shows the time left.
        TextView countdown = (TextView) ((ViewGroup) banner.findViewById(R.id.count_down)).getChildAt(0);
        String shown = countdown.getText().toString();
        // Three seconds of the main looper's clock pass while the mall is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // it counts down while the mall is shown
        assertTrue(shown + " " + countdown.getText(), !shown.equals(countdown.getText().toString()));
        // the user leaves the mall a day before the offer ends
        Activity main = mall.getActivity();
        // Back on the main screen finishes it.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The main screen is the last opened, so its controller is taken out of the list and
        // destroyed here, and tearDown will not destroy it again.
        screens.remove(screens.size() - 1).pause().stop().destroy();
        shown = countdown.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the screen is destroyed, three more seconds leave the text as it was.
        assertEquals(shown, countdown.getText().toString());
    }

    /** Pays on the pay screen from the wallet balance with the pay password 135790: the pay dialog, which says it went through. */
    private static Dialog paidFromTheWallet(Activity pay) throws Exception {
        // The wallet row is chosen before pay, so pay opens the password screen.
        tap(pay.findViewById(R.id.rl_wallet_pay));
        tap(pay.findViewById(R.id.btn_pay));
        // next skips any other screen started on the way to InputPayPwdActivity.
        Activity password = open(next(InputPayPwdActivity.class));
        ((EditText) password.findViewById(R.id.password_et)).setText("135790");
        // The password typed alone sends the pay; the wait lets the answer and dialog come.
        settle(1500);
        Dialog paid = ShadowDialog.getLatestDialog();
        // The success dialog is told by its success text view.
        assertTrue(paid.findViewById(R.id.tv_pay_sucess) != null);
        return paid;
    }

    /** The next screen of that kind the app opens (others it opens meanwhile, such as the me tab's sign-in guide, are passed). */
    private static Intent next(Class<? extends Activity> type) throws Exception {
        // Each nextScreen call waits up to five seconds for the next started intent.
        Intent next = nextScreen(5000);
        // Intents of other classes are dropped; a null ends the loop, so null is returned when no
        // screen of that kind comes.
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = nextScreen(5000);
        }
        return next;
    }

    @Test
    public void payAnUnpaidGiftLater() throws Exception {
        // The pillow, 59, not paid, so the maker stays signed in and owes it.
        giftFromAFriend("13800138333", "801", "59", false);
        Activity list = giftList();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // The unpaid mark shows on the gift's row.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status_nopay).getVisibility());
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Activity details = open(nextScreen(5000));
        settle(1500);
        TextView pay = (TextView) details.findViewById(R.id.tv_comment);
        // An unpaid gift's bottom button offers to pay.
        assertEquals("付款", pay.getText().toString());
        tap(pay);
        Activity payScreen = open(nextScreen(5000));
        settle(1000);
        assertTrue(screenText(payScreen), screenText(payScreen).contains("确认支付 ¥59.00"));
        // The maker's wallet was filled in giftFromAFriend; the dialog is dismissed before the
        // screens are read.
        paidFromTheWallet(payScreen).dismiss();
        settle(1500);
        // paid: the gift goes out to the friend, its details and the list no longer ask for the pay
        assertTrue(payScreen.isFinishing());
        // The details now show the gift as available to the friend, without the pay button.
        assertTrue(screenText(details), !screenText(details).contains("付款") && screenText(details).contains("可领取"));
        // The list row loses its unpaid mark too.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status_nopay).getVisibility());
        // paid once, it is not due again
        Activity again = open(new Intent(list, com.tordero.grj.sosoliuda.ui.gift.GiftNoPayActivity.class).putExtras(payScreen.getIntent()));
        // A new pay screen built from the paid screen's extras, the same gift.
        settle(1000);
        tap(again.findViewById(R.id.btn_pay));
        settle(1500);
        // Paying an already paid gift is refused with a toast.
        assertEquals("支付失败，请稍后重试...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void useAReceivedGift() throws Exception {
        // a gift of 40.00 for the pillow (59.00), received
        String giftOrder = giftFromAFriend("13800138444", "801", "40", true).get_payid_orderid.getOrderid();
        // The friend claims the gift with his own user id, taken from the cache where signIn put
        // it.
        WalletJobsTest.call(StringRequest.getInstance().getGIft(giftOrder, SosoliudaApp.getACache().getAsString("user_id")));
        saveAddress();
        walletOf400();
        Activity list = giftList();
        tap(list.findViewById(R.id.tv_title_lq));
        settle(1500);
        tap(((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        // The received gift row opens GiftDetailsActivity.
        Activity details = open(next(GiftDetailsActivity.class));
        settle(1500);
        // A received gift's button offers to use it.
        assertEquals("使用礼包", ((TextView) details.findViewById(R.id.tv_comment)).getText().toString());
        tap(details.findViewById(R.id.tv_comment));
        // Using the gift opens the screen of its good.
        Activity good = open(next(com.tordero.grj.sosoliuda.ui.gift.GiftGoodActivity.class));
        // The action bar's right text moves on to the gift's order form.
        tap(((com.tordero.grj.sosoliuda.ui.view.ActionBar) good.findViewById(R.id.action_bar)).getRightTextView());
        // The gift order form is opened with the saved default address.
        Activity order = open(next(com.tordero.grj.sosoliuda.ui.gift.SubmitGiftOrderActivity.class));
        settle(2000);
        // the gift's money lowers the order; the rest is paid
        assertTrue(screenText(order), screenText(order).contains("-¥40.00") && screenText(order).contains("应付金额：¥19.00"));
        // 59.00 less the gift's 40.00 leaves 19.00 to pay.
        tap(order.findViewById(R.id.tv_submit_order));
        Activity pay = open(next(com.tordero.grj.sosoliuda.ui.gift.GiftUsePayActivity.class));
        settle(1000);
        assertTrue(screenText(pay), screenText(pay).contains("确认支付 ¥19.00"));
        // Paid from the friend's wallet, filled above.
        paidFromTheWallet(pay).dismiss();
        settle(1500);
        // the gift is used; its order shows the gift's part
        assertTrue(screenText(details), screenText(details).contains("已使用"));
        // The used gift's button now opens the order made with it.
        tap(details.findViewById(R.id.tv_comment));
        Activity orderDetail = open(next(com.tordero.grj.sosoliuda.ui.user.order.OrderDetailActivity.class));
        settle(1500);
        // The order shows the gift's part taken off.
        assertEquals("-¥40.00", ((TextView) orderDetail.findViewById(R.id.tv_total_price_gift)).getText().toString());
        // And the 19.00 actually paid.
        assertEquals("¥19.00", ((TextView) orderDetail.findViewById(R.id.order_price)).getText().toString());
    }

    @Test
    public void askFriendsToPayAnOrder() throws Exception {
        MallFragment mall = loggedInMallTab();
        // The buyer's user id, the sender of the cards the friends receive.
        String buyer = SosoliudaApp.getACache().getAsString("user_id");
        // Two friends with names, one to refuse and one to pay; each is signed in while named.
        String refuser = friendNamed("13800138555", "李雷");
        String payer = friendNamed("13800138666", "韩梅梅");
        // The wallet of the last signed-in friend, the payer, is filled; his 400.00 is used below.
        walletOf400();
        signIn(PHONE);
        // The buyer makes both friends his friends, so the picker lists them.
        WalletJobsTest.call(ObjectRequest.getInstance().bulidFriendShip(refuser + "," + payer, 0, 0, ""));
        // the order's pay screen asks each friend in turn
        tap(orderOfTwo(mall).findViewById(R.id.tv_submit_order));
        // The order of two red ones, 378.00, is submitted and its pay screen taken.
        Intent payIntent = next(PayActivity.class);
        String tradeId = payIntent.getStringArrayListExtra("trade_id").get(0);
        Activity pay = open(payIntent);
        settle(1000);
        // The friend-pay row is chosen, which shows the ask button.
        tap(pay.findViewById(R.id.rl_agent_pay));
        String[] cards = new String[2];
        // Asked twice, once for each friend, on the same pay screen.
        for (int i = 0; i < 2; i++) {
            tap(pay.findViewById(R.id.btn_agent_pay));
            Activity picker = open(next(com.tordero.grj.sosoliuda.ui.user.ShareFriendsActivity2.class));
            settle(1500);
            // The first pass picks the friend who refuses, the second the one who pays.
            tapRow(picker.getWindow().getDecorView(), i == 0 ? "李雷" : "韩梅梅");
            // The confirm dialog's OK sends the card to the friend.
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            settle(1500);
            // The last message in the private conversation with that friend is the card just sent.
            List<io.rong.imlib.model.Message> sent = io.rong.imlib.RongIMClient.getInstance().getHistoryMessages(
                    io.rong.imlib.model.Conversation.ConversationType.PRIVATE, i == 0 ? refuser : payer, -1, 1);
            // The card's content is kept so the friend's chat can be given the same card.
            cards[i] = ((io.rong.imkit.AgentPayMessage) sent.get(0).getContent()).getContent();
        }

        // the first friend refuses from the card the chat brings him
        signIn("13800138555");
        // The refusing friend is signed in and sees the card from the buyer.
        Activity detail = agentPayCard(buyer, cards[0]);
        // The card's details show the trade id, the shoe and the 378.00.
        assertTrue(screenText(detail), screenText(detail).contains(tradeId) && screenText(detail).contains("轻跑鞋") && screenText(detail).contains("¥378.00"));
        tap(detail.findViewById(R.id.btn_df_refuse));
        settle(1500);
        assertEquals("拒绝支付成功!", ShadowToast.getTextOfLatestToast());
        // After refusing, the friend's buttons are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_friend_df_oprt).getVisibility());
        assertTrue(screenText(detail), screenText(detail).contains(detail.getString(R.string.df_status_tip_refuse)));

        // the second pays it from his wallet; the buyer's order is then paid
        signIn("13800138666");
        // The paying friend opens his own copy of the card.
        detail = agentPayCard(buyer, cards[1]);
        tap(detail.findViewById(R.id.btn_df_zhifu));
        Activity friendsPay = open(next(PayActivity.class));
        settle(1000);
        paidFromTheWallet(friendsPay);
        // 400.00 less the 378.00 paid leaves 22.00 in his wallet.
        assertEquals("22.00", WalletJobsTest.call(StringRequest.getInstance().getUserInfo()).my_center_response.user.money);
        signIn(PHONE);
        // The buyer's trade is paid by the friend and waits to be sent.
        assertEquals("WAIT_SELLER_SEND_GOODS", WalletJobsTest.call(StringRequest.getInstance().getOrderDetailsById(tradeId)).get_trade_response.trade.trade_status);
    }

    /** An account of a friend, with the name he gave himself; his user id. */
    private static String friendNamed(String phone, String name) throws Exception {
        // Registered and signed in so his id and name can be set.
        StartBackend.registerAccount(phone, "walk1234");
        String id = signIn(phone);
        // The name is set while he is signed in, so it becomes his.
        WalletJobsTest.call(StringRequest.getInstance().modifyUsername(name));
        return id;
    }

    /** Taps the row of the friend's name. */
    private static void tapRow(View root, String name) {
        // The row is the name text's parent, and its ll_item takes the tap.
        tap(((View) find(root, name).getParent()).findViewById(R.id.ll_item));
    }

    private static View find(View view, String text) {
        // Unlike shownText, any TextView with the text matches, visible or not.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Depth first, in layout order; the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static android.widget.ListView list(View view) {
        // A ListView found is not searched into; the first ListView in layout order is returned.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof android.widget.ListView) && i < ((ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Null when the tree holds no ListView.
        return view instanceof android.widget.ListView ? (android.widget.ListView) view : null;
    }

    /** The request card the chat brings the signed-in friend from the buyer, tapped in their conversation: its details. */
    private static Activity agentPayCard(String buyer, String card) throws Exception {
        // The card is put into the conversation as if the buyer had sent it to the signed-in
        // friend.
        io.rong.imlib.RongIMClient.getInstance().insertMessage(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, buyer, buyer,
                io.rong.imkit.AgentPayMessage.obtain(card), null);
        // The empty loop drains every started screen, so next below finds the detail screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens opened before (the me tab's sign-in guide) are passed
        }
        // The chat screen with the buyer is opened by ChatJobsTest's helper.
        Activity chat = com.tordero.grj.sosoliuda.ui.conversation.ChatJobsTest.openChat(buyer);
        // The messages list is the first ListView in the chat's window.
        android.widget.ListView rows = list(chat.getWindow().getDecorView());
        // The last row is the card just inserted.
        int row = rows.getCount() - 1;
        ToastUtils.resetTime();
        // The adapter builds the row view so the click can be passed as the user's.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        Activity detail = open(next(AgentPayDetailActivity.class));
        settle(1500);
        // The chat is closed once the detail is open.
        chat.finish();
        return detail;
    }
}
