/*
 * Drives the wallet screens end to end under Robolectric against the local backend that
 * StartBackend starts, checking what each screen shows and what the backend then reports. Each
 * test builds its data through the app's own request classes, read back with call(), or through
 * the backend's MallMethods and OrderMethods. It then opens a screen, clicks and types through the
 * helpers, and follows every screen change with next(). The signed-in account lives in
 * SosoliudaApp's ACache, so switching users means calling useAccount before the requests that
 * should run as that user. The static helpers are public so other tests can reuse sign-in, call
 * and refundIntoTheWallet.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import static com.tordero.grj.sosoliuda.ui.StartDriver.nextScreen;
import static com.tordero.grj.sosoliuda.ui.StartDriver.open;
import static com.tordero.grj.sosoliuda.ui.StartDriver.screenText;
import static com.tordero.grj.sosoliuda.ui.StartDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CreateRefundBean;
import com.tordero.grj.sosoliuda.model.bean.TradeResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.StartBackend;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import rx.Observable;
import sosobackend.MallMethods;
import sosobackend.OrderMethods;
import sosobackend.SosoBackend;

/**
 * The wallet's jobs from the screens the app opens them from (the user centre opens the wallet),
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * The account every test signs in with in setUp; passPhoneCheck also reads the SMS code sent
     * to this number, whichever account is signed in.
     */
    private static final String PHONE = "13700137000";

    /**
     * Runs before each test, so every test starts from a fresh StartBackend.start() with PHONE
     * registered and its login written to the cache.
     */
    @Before
    public void setUp() throws Exception {
        signIn(PHONE);
    }

    /** A new stand-in with the account registered and signed in, kept as the login screen does. */
    public static void signIn(String phone) throws Exception {
        StartBackend.start();
        logIn(phone);
    }

    /** Another account registered on the running stand-in and signed in; its user id. */
    public static String logIn(String phone) throws Exception {
        // Every account gets the same password, which is what lets useAccount sign back in with
        // only the phone number.
        StartBackend.registerAccount(phone, "walk1234");
        return useAccount(phone);
    }

    /** Signs in again with an account registered before; its user id. */
    public static String useAccount(String phone) throws Exception {
        // The login goes through call(), so if no answer comes, login is null and the next line
        // throws.
        UserResponse login = call(StringRequest.getInstance().userLogin(phone, "walk1234"));
        // The token, user id and phone are written under the cache keys user_token, user_id and
        // user_phone; bindACardOnlyWithAVerifiedRealName later reads user_id back from here.
        SosoliudaApp.getACache().put("user_token", login.login_response.token);
        SosoliudaApp.getACache().put("user_id", login.login_response.user_id);
        SosoliudaApp.getACache().put("user_phone", phone);
        return login.login_response.user_id;
    }

    /** Runs a request of the app's model layer and waits for its answer. */
    public static <T> T call(Observable<T> request) throws Exception {
        // A one-slot array, because the anonymous subscriber can only write to a final local.
        final Object[] answer = new Object[1];
        request.subscribe(new HttpSubscriber<T>() {
            @Override
            public void onNext(T t) {
                answer[0] = t;
            }
        });
        // Polls up to 100 times, settling 100 ms each time, until onNext has stored a value; if
        // none arrives, null is returned and the caller fails on its first field access.
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            settle(100);
        }
        // An unchecked cast; the slot only ever holds the value onNext received for this request.
        return (T) answer[0];
    }

    /** The next screen of the app's own (system screens, such as a permission request, are passed). */
    private static Activity next(Class<?> expected) throws Exception {
        Intent intent;
        do {
            // Intents without a component, such as a permission request, are skipped; only
            // explicit intents to the app's own activities end the loop.
            intent = nextScreen(10000);
        } while (intent.getComponent() == null);
        // Fails the test when the app opened a different activity than the one expected, before
        // that screen is started.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private static void tap(Activity screen, int id) {
        // ToastUtils.resetTime runs before every click, so each tap starts from the same
        // ToastUtils state.
        ToastUtils.resetTime();
        screen.findViewById(id).performClick();
    }

    /** Into the field as the user does (the field takes the focus, which Robolectric keeps apart). */
    private static void type(Activity screen, int id, String text) throws InterruptedException {
        // Focus is set through the shadow because Robolectric does not give a view focus just
        // because its text changes.
        Shadows.shadowOf(screen).setCurrentFocus(screen.findViewById(id));
        ((TextView) screen.findViewById(id)).setText(text);
        // Settles 300 ms so that text-change listeners, such as the password field's check after
        // six digits, have run before the test looks.
        settle(300);
    }

    private static String dialogText() {
        // Reads the content TextView of the newest dialog; if no dialog has been shown yet,
        // getLatestDialog gives null and this throws.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString();
    }

    private static void dismissDialog() throws InterruptedException {
        // Dismissed so that the next dialogText() call reads a new dialog rather than this one.
        ShadowDialog.getLatestDialog().dismiss();
        settle(300);
    }

    /** Money comes into the wallet from a refund (yuan) the seller agrees to. */
    public static void refundIntoTheWallet(String amount) throws Exception {
        // Puts good 701 in category 7 into the mall, then SKU 7011 priced at 189.0, which the
        // order below names.
        MallMethods.put(7, "运动装备", 701, "轻跑鞋", 199.0, 0);
        MallMethods.putSku(701, 7011, "颜色", "红色", 189.0, 2);
        // Submits an order as the signed-in user for good 701 with SKU 7011; the backend answers
        // with the new trade id.
        TradeResponse order = call(StringRequest.getInstance().submitOrder("1", "701,1,7011", "", "0", "", "", "", ""));
        String tradeId = order.create_express_list_response.trade_ids.trade_id.get(0);
        // Moves the order into the waiting-to-ship state before the refund request is made for it.
        OrderMethods.setStatus(tradeId, "WAIT_SELLER_SEND_GOODS");
        // The amount is passed through as the given text, so refundIntoTheWallet("12.5") later
        // shows as +¥12.50 in the bill lists.
        CreateRefundBean refund = call(ObjectRequest.getInstance().createRefundOrder(tradeId, "质量问题", "坏了", amount, "", "0"));
        // The seller accepts the refund by its id from the create response, which is the step that
        // puts the amount into the wallet balance.
        OrderMethods.sellerDecides(refund.create_refund_response.refund_data.value, "SUCCESS");
    }

    /** The wallet (its balance loaded), then one of its items. */
    private static Activity fromWallet(int item, Class<?> screen) throws Exception {
        // Starts the wallet with CASHYUE "0" and settles 1.5 s so that it has loaded the balance
        // before the item is tapped.
        Activity wallet = open(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("CASHYUE", "0"));
        settle(1500);
        tap(wallet, item);
        return next(screen);
    }

    /** The wallet's menu, then the SMS code of the phone. */
    private static Activity fromWalletMenu(int item, Class<?> screen) throws Exception {
        Activity wallet = open(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("CASHYUE", "0"));
        ((ActionBar) wallet.findViewById(R.id.action_bar)).getRightImageView().performClick();
        // The menu opened by the action bar's right image is the latest dialog; the item is
        // clicked inside it.
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(item).performClick();
        return next(screen);
    }

    private static Activity passPhoneCheck(Activity testPhone, Class<?> screen) throws Exception {
        // Asks for the SMS code and settles 1.5 s so the backend has recorded the code before
        // sentCode reads it.
        tap(testPhone, R.id.get_code);
        settle(1500);
        // The code is always read for PHONE, so this helper only suits flows run as that account.
        type(testPhone, R.id.et_code, SosoBackend.sentCode(PHONE));
        tap(testPhone, R.id.next_btn);
        return next(screen);
    }

    @Test
    public void setThePayPassword() throws Exception {
        Activity testPhone = fromWalletMenu(R.id.tv_password_shezhi, TestPhoneActivity.class);
        Activity set = passPhoneCheck(testPhone, PayPasswordSetActivity.class);
        // The same field takes both the first entry and the confirmation; after the second entry
        // the screen submits without a button tap.
        type(set, R.id.password_et, "135790");
        type(set, R.id.password_et, "135790");
        settle(1500);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        // A result of 1 from checkPayPassword shows that the backend stored exactly this password.
        assertEquals(1, call(StringRequest.getInstance().checkPayPassword("135790")).number_result_response.number_result);
    }

    @Test
    public void payPasswordRules() throws Exception {
        // Opened directly with password_type 1, skipping the wallet menu and phone check that
        // setThePayPassword goes through.
        Activity set = open(new Intent(RuntimeEnvironment.getApplication(), PayPasswordSetActivity.class).putExtra("password_type", 1));
        type(set, R.id.password_et, "123456");
        // 123456 is refused as soon as it is typed, before any button tap.
        assertEquals("支付密码不能是连续，重复的数字", dialogText());
        dismissDialog();
        // Five digits are only refused once next_btn is tapped.
        type(set, R.id.password_et, "13579");
        tap(set, R.id.next_btn);
        assertEquals("支付密码输入有误，请重试", dialogText());
        dismissDialog();
        type(set, R.id.password_et, "135790");
        // A confirmation that differs from the first entry is refused, and the checkPayPassword
        // below shows that no password reached the backend.
        type(set, R.id.password_et, "135791");
        assertEquals("两次密码输入不一致，请重试", dialogText());
        assertTrue(call(StringRequest.getInstance().checkPayPassword("135790")).error_response != null);
    }

    @Test
    public void addABankCard() throws Exception {
        Activity testPhone = open(new Intent(RuntimeEnvironment.getApplication(), TestPhoneActivity.class).putExtra("test_type", 2));
        Activity bind = passPhoneCheck(testPhone, BindCardActivity.class);
        type(bind, R.id.et_name, "张三");
        // This number is refused with a dialog, while the one below, differing only in its last
        // digit, is accepted.
        type(bind, R.id.et_bank_num, "6222021234567890");
        tap(bind, R.id.btn_bind);
        assertEquals("请输入正确的银行卡号", dialogText());
        // No dismissDialog is needed here; the next dialog or toast is what the following asserts
        // read.
        type(bind, R.id.et_bank_num, "6222021234567894");
        tap(bind, R.id.btn_bind);
        settle(2000);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Activity cards = open(new Intent(RuntimeEnvironment.getApplication(), BankCardActivity.class));
        settle(1500);
        // The card list is checked for the card's last four digits, 7894.
        assertTrue(screenText(cards), screenText(cards).contains("7894"));
    }

    @Test
    public void listTheWalletBills() throws Exception {
        refundIntoTheWallet("12.5");
        Activity bills = fromWalletMenu(R.id.tv_detail, WalletDetailListActivity.class);
        settle(2000);
        String shown = screenText(bills);
        // The refund row must carry its type, the signed amount, its state and the income total,
        // all from the 12.5 refund.
        assertTrue(shown, shown.contains("退款") && shown.contains("+¥12.50") && shown.contains("已退款") && shown.contains("收入 ¥12.50"));
    }

    @Test
    public void withdrawToTheDefaultCard() throws Exception {
        refundIntoTheWallet("12.5");
        // The pay password and card are set through requests, so the screens under test are only
        // the withdrawal itself.
        call(StringRequest.getInstance().setPayPassword("135790"));
        call(StringRequest.getInstance().addUserBankCrad("张三", "工商银行", "6222021234567894", PHONE, ""));
        Activity withdraw = fromWallet(R.id.al_withdraw, WithDrawActivity.class);
        settle(1500);
        type(withdraw, R.id.et_tixian_total, "5");
        tap(withdraw, R.id.al_select_card);
        Activity cards = next(BankCardActivity.class);
        settle(1500);
        // Tapping the card row picks it and returns to the withdrawal screen, which stays open in
        // the test.
        tap(cards, R.id.content_layout);
        settle(1500);
        tap(withdraw, R.id.btn_tixian);
        Activity password = next(InputPayPasswordActivity.class);
        // Six digits typed into the password screen complete the payment with no further tap, and
        // the app moves on to the withdrawal records.
        type(password, R.id.password_et, "135790");
        Activity records = next(WithDrawRecordActivity.class);
        settle(1500);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screenText(records), screenText(records).contains("7894") && screenText(records).contains("(待审核)"));
        // 12.50 refunded minus 5 withdrawn leaves 7.50 on the backend, even though the record is
        // still awaiting review.
        assertEquals("7.50", call(StringRequest.getInstance().getUserInfo()).my_center_response.user.money);
    }

    @Test
    public void withdrawalAmountRules() throws Exception {
        Activity withdraw = fromWallet(R.id.al_withdraw, WithDrawActivity.class);
        settle(1500);
        // An empty amount is checked before a card is chosen.
        type(withdraw, R.id.et_tixian_total, "");
        tap(withdraw, R.id.btn_tixian);
        assertEquals("请输入提现金额", dialogText());
        dismissDialog();
        type(withdraw, R.id.et_tixian_total, "1.239");
        // The field cuts input to two decimals, so 1.239 becomes 1.23.
        assertEquals("1.23", ((TextView) withdraw.findViewById(R.id.et_tixian_total)).getText().toString());
        tap(withdraw, R.id.btn_tixian);
        assertEquals("请选择提现银行卡", dialogText());
        dismissDialog();
        // Adds a card and marks it as the default through the backend, bypassing the card screens.
        call(StringRequest.getInstance().addUserBankCrad("张三", "工商银行", "6222021234567894", PHONE, ""));
        String card = call(StringRequest.getInstance().getUserBankCardList("", "1")).get_band_banks_response.banks.bank.get(0).id;
        call(StringRequest.getInstance().updateUserBankCrad(card, "true"));
        // Posts the defaultsuccess event with the defaultsuccess tag; after this post and the
        // settle, the next tap no longer shows the card dialog but the balance one.
        EventBus.getDefault().post("defaultsuccess", "defaultsuccess");
        settle(1500);
        tap(withdraw, R.id.btn_tixian);
        // No refund was made in this test, so the balance is 0 and 1.23 is more than it.
        assertEquals("提现金额不能大于余额", dialogText());
    }

    @Test
    public void aWithdrawalKeepsTheCentsTyped() throws Exception {
        Activity wallet = wallet();
        tap(wallet, R.id.al_withdraw);
        Activity withdraw = next(WithDrawActivity.class);
        settle(1500);
        // A seven-digit amount with cents, so the check is that the field keeps every digit after
        // the tap.
        type(withdraw, R.id.et_tixian_total, "1234567.89");
        tap(withdraw, R.id.btn_tixian);
        assertEquals("请选择提现银行卡", dialogText());
        // The tap only raised the card dialog and left the typed text as it was.
        assertEquals("1234567.89", ((TextView) withdraw.findViewById(R.id.et_tixian_total)).getText().toString());
        dismissDialog();
        withdraw.finish();
        wallet.finish();
    }

    @Test
    public void aRechargePaidWithAlipayStaysUnpaid() throws Exception {
        Activity recharge = fromWallet(R.id.al_recharge, WalletRechargeActivity.class);
        // An empty amount is refused with a toast here, where the withdrawal screen uses a dialog.
        type(recharge, R.id.et_recharge_amount, "");
        tap(recharge, R.id.btn_pay);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.et_recharge_amount, "10");
        // Chooses the Alipay option before paying; the payment then fails, shown as 支付失败 in a
        // dialog.
        tap(recharge, R.id.rl_alipay);
        settle(300);
        tap(recharge, R.id.btn_pay);
        settle(2000);
        assertEquals("支付失败", dialogText());
        // The failed payment leaves the balance at 0.00 on the backend.
        assertEquals("0.00", call(StringRequest.getInstance().getUserInfo()).my_center_response.user.money);
    }

    /** 充值 tapped before the amount field has taken the focus. */
    @Test
    public void aRechargeTappedBeforeAnyFieldHasTheFocus() throws Exception {
        Activity wallet = wallet();
        tap(wallet, R.id.al_recharge);
        Activity recharge = next(WalletRechargeActivity.class);
        // No type() call comes before this tap, so no field has the focus when pay is tapped.
        tap(recharge, R.id.btn_pay);
        settle(300);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        recharge.finish();
        wallet.finish();
    }

    /** The wallet with the user's balance and real-name state loaded. */
    private static Activity wallet() throws Exception {
        // Same start as fromWallet, but the screen is returned untapped so a test can tap several
        // items and finish it itself.
        Activity wallet = open(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("CASHYUE", "0"));
        settle(1500);
        return wallet;
    }

    private static void applyForRealName() throws Exception {
        // Sends a real-name application with a name, ID number and three photo URLs; it stays
        // under review until auditRealName is called.
        call(StringRequest.getInstance().realNameApply("张三", "110101199001011234", "http://img/front.jpg", "http://img/back.jpg", "http://img/hand.jpg"));
    }

    @Test
    public void bindACardOnlyWithAVerifiedRealName() throws Exception {
        Activity wallet = wallet();
        tap(wallet, R.id.al_bind_card);
        // Without an application the wallet refuses card binding with this dialog.
        assertEquals("您还未进行实名认证，无法绑定银行卡", dialogText());
        dismissDialog();
        wallet.finish();
        applyForRealName();
        // Approves the application for the user id cached at login, then opens a new wallet so
        // that it loads the approved state.
        OrderMethods.auditRealName(SosoliudaApp.getACache().getAsString("user_id"), true);
        wallet = wallet();
        tap(wallet, R.id.al_bind_card);
        // The card binding then goes to the phone check with test_type 2, the same extra that
        // addABankCard opens TestPhoneActivity with.
        assertEquals(2, nextScreen(10000).getIntExtra("test_type", 0));
        wallet.finish();
    }

    @Test
    public void openTheRealNameApplication() throws Exception {
        applyForRealName();
        Activity wallet = wallet();
        assertTrue(screenText(wallet), screenText(wallet).contains("认证中"));
        tap(wallet, R.id.al_real_name);
        Activity identity = next(IdentityActivity.class);
        String shown = screenText(identity);
        assertTrue(shown, shown.contains("张三") && shown.contains("110101199001011234"));
        wallet.finish();
    }

    /**
     * The real-name form, from the card binding's 前去认证 past the phone's SMS code: the three photos
     * picked from the gallery and cropped, sent for review; reopened from the wallet, it shows the
     * cached state; once passed, 绑定银行卡 goes on to the card.
     */
    @Test
    public void applyForTheRealNameWithThreePhotos() throws Exception {
        Activity wallet = wallet();
        tap(wallet, R.id.al_bind_card);
        // The dialog's login button starts the real-name flow, which goes through the phone check
        // before IdentityActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.login).performClick();
        Activity identity = passPhoneCheck(next(TestPhoneActivity.class), IdentityActivity.class);
        wallet.finish();
        type(identity, R.id.et_name, "张三");
        type(identity, R.id.et_shenfenzheng, "110101199001011237");
        // The read permission is granted before any frame is tapped, so picking from the gallery
        // does not stop on a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int frame : new int[]{R.id.fl_up, R.id.fl_down, R.id.fl_hand}) {
            identity.findViewById(frame).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo).performClick();
            // Writes a PNG into the cache directory and hands its Uri back as the gallery result
            // for the request the frame started.
            android.net.Uri photo = android.net.Uri.fromFile(picture(new java.io.File(identity.getCacheDir(), "photo.png")));
            Shadows.shadowOf(identity).receiveResult(Shadows.shadowOf(identity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
            // The crop result carries no data, so the cropped image must already be at
            // ImageCropUtils.cropImageUri when the result arrives.
            picture(new java.io.File(com.tordero.grj.sosoliuda.utils.ImageCropUtils.cropImageUri.getPath()));
            // Answers the crop request the gallery result started, then settles 1 s so the frame
            // shows its photo before the next frame is tapped.
            Shadows.shadowOf(identity).receiveResult(Shadows.shadowOf(identity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
            settle(1000);
        }
        ((ActionBar) identity.findViewById(R.id.action_bar)).getRightTextView().performClick();
        // The action bar's right text sends the form; after 1.5 s the screen shows the
        // under-review message in place of the form.
        settle(1500);
        assertTrue(screenText(identity), screenText(identity).contains("您提交的实名认证正在审核"));
        identity.finish();

        // Reopening the wallet shows 认证中 and the identity screen shows the submitted name, so the
        // state is kept after the form is closed.
        wallet = wallet();
        assertTrue(screenText(wallet), screenText(wallet).contains("认证中"));
        tap(wallet, R.id.al_real_name);
        Activity again = next(IdentityActivity.class);
        assertTrue(screenText(again), screenText(again).contains("您提交的实名认证正在审核") && screenText(again).contains("张三"));
        again.finish();
        wallet.finish();
        // Only after the audit does 绑定银行卡 lead to the card binding, checked by the test_type extra
        // as in bindACardOnlyWithAVerifiedRealName.
        OrderMethods.auditRealName(SosoliudaApp.getACache().getAsString("user_id"), true);
        wallet = wallet();
        tap(wallet, R.id.al_bind_card);
        assertEquals(2, nextScreen(10000).getIntExtra("test_type", 0));
        wallet.finish();
    }

    /** Writes a small picture to the file, as the gallery or the crop screen would. */
    private static java.io.File picture(java.io.File file) throws Exception {
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            // A 40 by 40 ARGB bitmap compressed to PNG; try-with-resources closes the stream
            // before the file is handed on.
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void unbindACard() throws Exception {
        call(StringRequest.getInstance().addUserBankCrad("张三", "工商银行", "6222021234567894", PHONE, ""));
        Activity withdraw = fromWallet(R.id.al_withdraw, WithDrawActivity.class);
        settle(1500);
        type(withdraw, R.id.et_tixian_total, "");
        tap(withdraw, R.id.al_select_card);
        Activity cards = next(BankCardActivity.class);
        settle(1500);
        // unlike_tv on the only card row asks for confirmation, which the dialog's login button
        // gives.
        tap(cards, R.id.unlike_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.login).performClick();
        settle(1500);
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        // total_item comes back as the text "0" once the only card is unbound.
        assertEquals("0", call(StringRequest.getInstance().getUserBankCardList("", "1")).get_band_banks_response.total_item);
        cards.finish();
        withdraw.finish();
    }

    /** A bill of each kind the detail names its other side for: a refund, then a good bought from the balance. */
    @Test
    public void openABillsDetail() throws Exception {
        refundIntoTheWallet("12.5");
        call(StringRequest.getInstance().setPayPassword("135790"));
        // A second SKU at 9.9, so the wallet purchase below is a different amount from the 12.5
        // refund.
        MallMethods.putSku(701, 7012, "颜色", "蓝色", 9.9, 2);
        String tradeId = call(StringRequest.getInstance().submitOrder("1", "701,1,7012", "", "0", "", "", "", "")).create_express_list_response.trade_ids.trade_id.get(0);
        // generateWalletPay makes a payment id for the trade and walletPay pays it from the
        // balance with the password set above.
        String payId = call(StringRequest.getInstance().generateWalletPay(tradeId, "9.90", "")).string_result_response.string_result;
        call(StringRequest.getInstance().walletPay(payId, "135790"));
        Activity bills = fromWalletMenu(R.id.tv_detail, WalletDetailListActivity.class);
        settle(2000);
        RecyclerView rows = (RecyclerView) bills.findViewById(R.id.recyclerView);
        // Row 0 is the purchase made last, so the list is expected newest first; its detail names
        // the merchant and 9.90.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_wallet_detail_item).performClick();
        Activity detail = next(WalletDetailActivity.class);
        String shown = screenText(detail);
        assertTrue(shown, shown.contains("商户名称") && shown.contains("嗖嗖商城") && shown.contains("9.90"));
        detail.finish();
        // Row 1 is the earlier refund, whose detail names the refunding side and 12.50.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_wallet_detail_item).performClick();
        detail = next(WalletDetailActivity.class);
        shown = screenText(detail);
        assertTrue(shown, shown.contains("退款方") && shown.contains("嗖嗖商城") && shown.contains("12.50"));
        detail.finish();
        bills.finish();
    }

    @Test
    public void listTheBalanceChanges() throws Exception {
        refundIntoTheWallet("12.5");
        Activity changes = fromWallet(R.id.al_detail, BillingDetailListActivity.class);
        settle(2000);
        assertTrue(screenText(changes), screenText(changes).contains("+¥12.50"));
        changes.finish();
    }

    @Test
    public void transferToAFriend() throws Exception {
        // Registers and signs in the friend, which replaces PHONE's login in the cache, then
        // switches back before the refund so the money lands in PHONE's wallet.
        String friend = logIn("13900139001");
        useAccount(PHONE);
        refundIntoTheWallet("12.5");
        call(StringRequest.getInstance().setPayPassword("135790"));
        call(ObjectRequest.getInstance().bulidFriendShip(friend, 0, 0, ""));
        Activity transfer = fromWallet(R.id.al_transfer, ZhuanZhangActivity.class);
        tap(transfer, R.id.choose_friend_ll);
        Intent asked = nextScreen(10000);
        // The picker is opened from the raw intent because that same intent is needed below to
        // return its result.
        Activity picker = open(asked);
        settle(1500);
        assertTrue(screenText(picker), screenText(picker).contains("13900139001"));
        tap(picker, R.id.ll_item);
        // Feeds the picker's result code and intent back to the transfer screen as if the picker
        // had finished.
        Shadows.shadowOf(transfer).receiveResult(asked, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        assertTrue(screenText(transfer), screenText(transfer).contains("13900139001"));
        type(transfer, R.id.pay_price, "5");
        tap(transfer, R.id.next_btn);
        Activity password = next(InputPayPasswordActivity.class);
        settle(1500);
        type(password, R.id.password_et, "135790");
        next(ZhuanZhangSuccessActivity.class);
        // 12.50 refunded minus 5 sent leaves 7.50 for PHONE.
        assertEquals("7.50", call(StringRequest.getInstance().getUserInfo()).my_center_response.user.money);
        useAccount("13900139001");
        // Signing in as the friend shows the 5 received as 5.00.
        assertEquals("5.00", call(StringRequest.getInstance().getUserInfo()).my_center_response.user.money);
    }
}
