/*
 * Robolectric tests that drive the user-centre screens the way a user would, against the test
 * backend that StartBackend starts fresh before each test. Most tests sign in through
 * UserDriver.signIn, which puts the login's token and id into the app's cache, then open a screen,
 * type and tap, and follow each screen the app starts with next or opens. Results are checked on
 * what the app shows (toasts, dialogs, screen text, widget state) and, where the screen alone
 * can't prove it, by asking the backend directly through call. A few tests swap the cached
 * user_token between two accounts to act as each in turn. Tests that leave a CalendarActivity open
 * unregister it from EventBus before they end.
 */
package com.tordero.grj.sosoliuda.ui.user;

import static com.tordero.grj.sosoliuda.ui.StartDriver.open;
import static com.tordero.grj.sosoliuda.ui.StartDriver.screenText;
import static com.tordero.grj.sosoliuda.ui.StartDriver.settle;
import static com.tordero.grj.sosoliuda.ui.user.UserDriver.dialogText;
import static com.tordero.grj.sosoliuda.ui.user.UserDriver.next;
import static com.tordero.grj.sosoliuda.ui.user.UserDriver.opens;
import static com.tordero.grj.sosoliuda.ui.user.UserDriver.signIn;
import static com.tordero.grj.sosoliuda.ui.user.UserDriver.tap;
import static com.tordero.grj.sosoliuda.ui.user.UserDriver.toast;
import static com.tordero.grj.sosoliuda.ui.user.UserDriver.type;
import static org.junit.Assert.assertEquals;
import static com.tordero.grj.sosoliuda.ui.wallet.WalletJobsTest.call;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddressResponse;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.StartBackend;
import com.tordero.grj.sosoliuda.ui.adapter.CalendarAdapter;
import com.tordero.grj.sosoliuda.ui.mall.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import sosobackend.MallMethods;
import sosobackend.SosoBackend;
import sosobackend.UserMethods;

/**
 * The user centre's jobs, each from the screen the app opens it from, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {
    /**
     * The first account, the one most tests sign in as and look through.
     */
    private static final String PHONE = "13800138001";
    /**
     * A second account, used as the friend in the friendship, agent-pay, share and reward tests;
     * it signs up with the same PASSWORD.
     */
    private static final String FRIEND = "13800138002";
    private static final String PASSWORD = "walk1234";

    @Before
    public void setUp() throws Exception {
        // Restarting the backend before every test gives each test empty accounts, so signIn's
        // registration and the data each test puts never carry over from an earlier test.
        StartBackend.start();
    }

    /**
     * Opens the screen straight from an explicit intent, skipping the screens that would normally
     * lead to it.
     */
    private static Activity screen(Class<? extends Activity> type) throws Exception {
        Activity activity = open(new Intent(SosoliudaApp.getInstance(), type));
        // The settle lets the screen's first requests answer before the caller reads or taps it;
        // without it, lists and texts loaded from the backend may still be empty.
        settle(1000);
        return activity;
    }

    @Test
    public void registerWithAnSmsCode() throws Exception {
        Activity login = screen(LoginActivity.class);
        // The register link on the login screen is the only way into RegisterActivity here, so the
        // test also checks that the link opens it.
        tap(login, R.id.tv_now_register);
        Activity register = next(RegisterActivity.class);
        type(register, R.id.et_register_phone, PHONE);
        type(register, R.id.et_register_password, PASSWORD);
        tap(register, R.id.btn_register);
        Activity verify = next(CodeVerifyActivity.class);
        // Asking for the code makes the backend record it for this phone, which
        // SosoBackend.sentCode then reads back in place of the SMS.
        tap(verify, R.id.tv_get_code);
        settle(1000);
        type(verify, R.id.et_code, SosoBackend.sentCode(PHONE));
        tap(verify, R.id.btn_finish);
        // Finishing the code check must lead to MainActivity, and registration must leave the
        // phone in the cache under user_phone.
        opens(MainActivity.class);
        assertEquals(PHONE, SosoliudaApp.getACache().getAsString("user_phone"));
    }

    /** The user agreement, from the register screen: the page the app ships in its assets, titled 用户协议. */
    @Test
    public void readTheUserAgreement() throws Exception {
        Activity login = screen(LoginActivity.class);
        tap(login, R.id.tv_now_register);
        Activity register = next(RegisterActivity.class);
        tap(register, R.id.tv_user_register_agreement);
        Activity protocol = next(UserProtocolActivity.class);
        // The WebView's last loaded URL shows which page the agreement screen asked for, without
        // rendering it.
        String url = shadowOf((WebView) protocol.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("file:///android_asset/user_protocol.html", url);
        // Stripping the asset URL prefix leaves the path inside the app's assets, so the test
        // reads the very file the WebView was pointed at and checks its title.
        try (java.io.InputStream page = protocol.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<title>用户协议</title>"));
        }
        // Finishing the three screens in reverse order of opening leaves no activity of this test
        // running into the next.
        protocol.finish();
        register.finish();
        login.finish();
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        // Only the account is registered here; the login itself goes through the login screen,
        // unlike signIn.
        StartBackend.registerAccount(PHONE, PASSWORD);
        Activity login = screen(LoginActivity.class);
        type(login, R.id.et_main_phone, PHONE);
        type(login, R.id.et_main_password, PASSWORD);
        tap(login, R.id.btn_login);
        opens(MainActivity.class);
        // A successful login must have stored a token; a null token would fail this line with an
        // exception rather than an assertion.
        assertFalse(SosoliudaApp.getACache().getAsString("user_token").isEmpty());
    }

    @Test
    public void changePassword() throws Exception {
        signIn(PHONE, PASSWORD);
        // signIn already put the token in the cache, so the safety screen opens as the signed-in
        // user.
        Activity safe = screen(SafeActivity.class);
        tap(safe, R.id.modify_pwd_rl);
        Activity modify = next(ModifyPasswordActivity.class);
        type(modify, R.id.et_old_pwd, PASSWORD);
        // The new password is typed twice; both fields must match for the change to go through.
        type(modify, R.id.et_new_pwd, "stroll5678");
        type(modify, R.id.et_new_pwd_again, "stroll5678");
        tap(modify, R.id.btn_modify);
        settle(1000);
        // The success message comes in a dialog, not a toast, so dialogText reads it from the
        // latest dialog.
        assertEquals("密码重置成功", dialogText());
        // Logging in with the new password through the login screen proves the change reached the
        // backend, not only the screen.
        logIn(PHONE, "stroll5678");
    }

    /** Logs in again with the login screen, so the backend holds the new password. */
    private static void logIn(String phone, String password) throws Exception {
        Activity login = screen(LoginActivity.class);
        type(login, R.id.et_main_phone, phone);
        type(login, R.id.et_main_password, password);
        tap(login, R.id.btn_login);
        opens(MainActivity.class);
    }

    @Test
    public void editTheNickname() throws Exception {
        String userId = signIn(PHONE, PASSWORD);
        // Opening another user's page with the signed-in user's own id shows the edit button the
        // test taps next.
        Activity home = open(new Intent(SosoliudaApp.getInstance(), OtherUserInfoActivity.class).putExtra("user_id", userId));
        settle(1000);
        tap(home, R.id.edit_tv);
        Activity info = next(UserInfoActivity.class);
        // UserInfoActivity loads the profile before its rows can be used, hence the settle.
        settle(1000);
        tap(info, R.id.set_nick_ll);
        Activity nick = next(UpdateNickNameActivity.class);
        type(nick, R.id.et_name, "walker_01");
        tap(nick, R.id.actionbar_right_text_click);
        settle(1000);
        assertEquals("修改成功", toast());
        // After the nickname screen closes, the profile screen left open below must show the new
        // name, so it refreshed itself.
        assertTrue(screenText(info), screenText(info).contains("walker_01"));
    }

    @Test
    public void theNicknameScreenShowsAChineseName() throws Exception {
        signIn(PHONE, PASSWORD);
        // The nickname is set through the request itself, and call returns its answer, so the name
        // is saved before the profile screen opens.
        call(StringRequest.getInstance().modifyUserInfo("跑友小李"));
        Activity info = screen(UserInfoActivity.class);
        tap(info, R.id.set_nick_ll);
        Activity nick = next(UpdateNickNameActivity.class);
        // The nickname field must come prefilled with the saved Chinese name unchanged.
        assertEquals("跑友小李", ((TextView) nick.findViewById(R.id.et_name)).getText().toString());
        nick.finish();
        info.finish();
    }

    @Test
    public void addAndEditAnAddress() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity manager = screen(AddressMangerActivity.class);
        // The action bar's right-hand text on the address list is the add button.
        tap(manager, R.id.actionbar_right_text_click);
        Activity add = next(AddAddressActivity.class);
        type(add, R.id.user_name, "张三");
        type(add, R.id.user_phone, PHONE);
        type(add, R.id.et_detail_address, "人民路1号");
        // Tapping the region row starts the region picker; the test does not open it but answers
        // for it on the next line.
        tap(add, R.id.set_address);
        // The picked region as the picker would return it: names for display and numeric ids for
        // province, city and area, with town id 0.
        Intent picked = new Intent().putExtra("province", "浙江省").putExtra("provinceid", 11).putExtra("city", "杭州市")
                .putExtra("cityid", 1101).putExtra("area", "西湖区").putExtra("areaid", 110101).putExtra("townid", 0);
        // Feeds the picked region back to AddAddressActivity as the result of the activity it just
        // started, as if the user had chosen it.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, picked);
        tap(add, R.id.actionbar_right_text_click);
        settle(1500);
        assertEquals("添加成功", toast());
        // The list shows the full address as province, city, area and street joined without
        // separators.
        assertTrue(screenText(manager).contains("浙江省杭州市西湖区人民路1号"));

        RecyclerView rows = manager.findViewById(R.id.recyclerView);
        // Only one address was added, so the first row of the list is that address.
        rows.getChildAt(0).findViewById(R.id.edit_tv).performClick();
        Activity modify = next(ModifyAddressActivity.class);
        type(modify, R.id.et_detail_address, "人民路2号");
        tap(modify, R.id.actionbar_right_text_click);
        settle(1500);
        assertEquals("修改成功", toast());
        assertTrue(screenText(manager).contains("人民路2号"));
        // The region was not picked again, so its ids stay.
        AddressResponse.AddressBean.AddressDetail saved =
                call(ObjectRequest.getInstance().getAddressList()).get_addresses_response.addresses.address.get(0);
        // The ids must match the ones picked at the add step (11, 1101, 110101), so editing only
        // the street kept the region ids already stored.
        assertEquals("11/1101/110101", saved.province_id + "/" + saved.city_id + "/" + saved.area_id);
        manager.finish();
    }

    @Test
    public void findAndAddAFriend() throws Exception {
        signIn(FRIEND, PASSWORD);
        // The friend's token is kept so the test can later act as the friend by putting it back
        // into the cache.
        String friendToken = SosoliudaApp.getACache().getAsString("user_token");
        // Signing in as the first account replaces the cached token, so the search and the request
        // that follow come from this account.
        signIn(PHONE, PASSWORD);
        Activity add = screen(AddFriendActivity.class);
        tap(add, R.id.search_ll);
        Activity find = next(FindFriendActivity.class);
        type(find, R.id.search_et, FRIEND);
        tap(find, R.id.search_btn);
        settle(1500);
        RecyclerView found = find.findViewById(R.id.recyclerView);
        // The search is by the friend's phone, so the first row is expected to be that account.
        found.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Activity page = next(OtherUserInfoActivity.class);
        settle(1000);
        // The state icon on another user's page sends the friend request, confirmed by the toast
        // below.
        tap(page, R.id.state_iv);
        settle(1000);
        assertEquals("好友申请已发送，等待对方审核", toast());

        // With the friend's token in the cache, the apply screen lists the invitations sent to the
        // friend, not to the first account.
        SosoliudaApp.getACache().put("user_token", friendToken);
        Activity apply = screen(FriendsApplyActivity.class);
        RecyclerView invitations = apply.findViewById(R.id.recyclerView);
        // The pass button on the first invitation accepts it.
        invitations.getChildAt(0).findViewById(R.id.pass_tv).performClick();
        settle(1500);
        // showedToast passes if any toast showed that text, not only the latest one.
        assertTrue(ShadowToast.showedToast("已通过好友验证"));
    }

    @Test
    public void sendFeedback() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity feedback = screen(FeedBackActivity.class);
        type(feedback, R.id.et_feekback, "计步很准");
        type(feedback, R.id.et_phone, PHONE);
        tap(feedback, R.id.actionbar_right_text_click);
        settle(1000);
        assertEquals("发布成功", toast());
        // A successful feedback must also close the screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void writeACalendarNote() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity calendar = screen(CalendarActivity.class);
        // The calendar's add-note button opens the note editor for the day.
        tap(calendar, R.id.add_note);
        Activity note = next(AddNoteActivity.class);
        type(note, R.id.et_title, "晨走");
        type(note, R.id.et_content, "绕湖一圈");
        tap(note, R.id.actionbar_right_text_click);
        settle(1000);
        assertEquals("添加成功", toast());

        // The settle lets the calendar reload its notes before the same button is tapped again.
        settle(1000);
        tap(calendar, R.id.add_note);
        // With a note saved for the day, the same button must open the editor showing that note's
        // content.
        Activity opened = next(AddNoteActivity.class);
        settle(1000);
        assertTrue(screenText(opened).contains("绕湖一圈"));
        // Left open, the calendar would hear later tests' "getnowstepconfig" (an event joined posts "true").
        org.simple.eventbus.EventBus.getDefault().unregister(calendar);
    }

    /** Makes the two accounts friends, as accepting an invitation does; signs in the first. */
    private static void friends(String name) throws Exception {
        // Sign in as the friend first so the name change applies to the friend's account.
        String friend = signIn(FRIEND, PASSWORD);
        // The name given here is what the share and search screens are expected to show for the
        // friend.
        call(StringRequest.getInstance().modifyUsername(name));
        signIn(PHONE, PASSWORD);
        // Sent as the first account, bulidFriendShip with the friend's id makes the two friends
        // without an invitation to accept.
        call(ObjectRequest.getInstance().bulidFriendShip(friend, 0, 0, ""));
    }

    /** MainActivity on its me tab. */
    private static Activity meTab() throws Exception {
        Activity main = open(new Intent(SosoliudaApp.getInstance(), MainActivity.class).putExtra("main_position", 4));
        settle(1500);
        return main;
    }

    /** Whether the calendar's month shown shows the step flag (target reached) on the day. */
    private static boolean stepFlagOn(Activity calendar, int day) {
        // Page 50 of the pager is taken as the month containing today, so subtracting 50 turns the
        // current item into the month offset the fragments carry as position.
        ViewPager pager = calendar.findViewById(R.id.view_pager);
        // The ViewPager keeps neighbouring months' fragments alive too, so each fragment is
        // checked and only the one whose position matches the page shown is searched.
        for (Fragment page : ((FragmentActivity) calendar).getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("position") == pager.getCurrentItem() - 50) {
                GridView grid = page.getView().findViewById(R.id.gridview);
                for (int i = 0; i < grid.getChildCount(); i++) {
                    View cell = grid.getChildAt(i);
                    // A cell is found by the day number it shows; the first cell in the grid with
                    // that text is used.
                    if (String.valueOf(day).equals(((TextView) cell.findViewById(R.id.tvtext)).getText().toString())) {
                        return cell.findViewById(R.id.step_flag_iv).getVisibility() == View.VISIBLE;
                    }
                }
            }
        }
        // Reached when no fragment matches the page shown or its grid has no cell with that day,
        // so a wrong month fails loudly instead of returning false.
        throw new AssertionError("the calendar shows no day " + day);
    }

    /** A trade the signed-in user placed in the mall, waiting for payment. */
    private static String order() throws Exception {
        // Puts good 701 at price 199.0 into the mall so that the order below has something to buy.
        MallMethods.put(7, "运动装备", 701, "轻跑鞋", 199.0, 5);
        // Placing the order through the request returns its trade ids; the first one is the trade
        // the pay screen will be opened for.
        return call(StringRequest.getInstance().submitOrder("1", "701,1", "", "0", "", "", "", ""))
                .create_express_list_response.trade_ids.trade_id.get(0);
    }

    /** The pay screen that agentPayPicker opens. */
    private Activity pay;

    /** A friend, and the order's pay screen's agent pay opening the friend picker. */
    private Activity agentPayPicker() throws Exception {
        // The friend is named so the picker and its search have a name to show and find.
        friends("跑友老王");
        Intent payIntent = new Intent(SosoliudaApp.getInstance(), PayActivity.class);
        // PayActivity reads the trade ids as a string list extra; the amount is passed as text
        // matching the good's price.
        payIntent.putStringArrayListExtra("trade_id", new ArrayList<>(Collections.singletonList(order())));
        payIntent.putExtra("money", "199.00");
        pay = open(payIntent);
        settle(1000);
        // Choosing agent pay first reveals its button; the short settle lets the screen update
        // before that button is tapped.
        tap(pay, R.id.rl_agent_pay);
        settle(200);
        tap(pay, R.id.btn_agent_pay);
        // The agent-pay button must open the friend picker, ShareFriendsActivity2.
        Activity picker = next(ShareFriendsActivity2.class);
        settle(1000);
        return picker;
    }

    @Test
    public void searchAFriendToPayAnOrder() throws Exception {
        Activity picker = agentPayPicker();
        tap(picker, R.id.con_search);
        Activity search = next(ShareFriendSrchActivity.class);
        // Typing part of the friend's name must be enough for the search to find them.
        type(search, R.id.search_et, "老王");
        settle(1500);
        assertTrue(screenText(search), screenText(search).contains("跑友老王"));
        // A name that matches no friend must clear the friend from the results, so the list
        // follows each new search text.
        type(search, R.id.search_et, "小李");
        settle(1500);
        assertFalse(screenText(search).contains("跑友老王"));
        search.finish();
        picker.finish();
        pay.finish();
    }

    @Test
    public void theCalendarShowsTheMonthsUploadedDays() throws Exception {
        signIn(PHONE, PASSWORD);
        // The current month as a prefix such as yyyy-MM-, so the steps below land on days 1, 2 and
        // 3 of the month the calendar opens on.
        String month = new SimpleDateFormat("yyyy-MM-").format(new Date());
        // Days 1 and 2 carry 6000 and 7000 steps, day 3 only 800, so the flag is expected on the
        // first two and off on the third.
        call(StringRequest.getInstance().getUploadSteps("[{\"stepcount\":6000,\"date\":\"" + month + "01\",\"distance\":\"4.2\",\"calorie\":\"200\"},"
                + "{\"stepcount\":7000,\"date\":\"" + month + "02\",\"distance\":\"4.9\",\"calorie\":\"230\"},"
                + "{\"stepcount\":800,\"date\":\"" + month + "03\",\"distance\":\"0.5\",\"calorie\":\"20\"}]"));
        Activity calendar = screen(CalendarActivity.class);
        settle(1000);
        assertTrue(stepFlagOn(calendar, 1));
        assertTrue(stepFlagOn(calendar, 2));
        assertFalse(stepFlagOn(calendar, 3));
        // Unregistering keeps the closed calendar from receiving EventBus events posted by later
        // tests.
        org.simple.eventbus.EventBus.getDefault().unregister(calendar);
    }

    /** Taps the day's cell in the calendar's month shown. */
    private static void tapDay(Activity calendar, int day) {
        ViewPager pager = calendar.findViewById(R.id.view_pager);
        for (Fragment page : ((FragmentActivity) calendar).getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("position") == pager.getCurrentItem() - 50) {
                GridView grid = page.getView().findViewById(R.id.gridview);
                // The cell index is getStartPositon() - 7 + day - 1; for example, if
                // getStartPositon() returns 10, day 1 maps to cell 3 and day 15 to cell 17.
                int cell = ((CalendarAdapter) grid.getAdapter()).getStartPositon() - 7 + day - 1;
                // performItemClick runs the grid's item-click listener as a real tap on that cell
                // would.
                grid.performItemClick(grid.getChildAt(cell), cell, cell);
                return;
            }
        }
        // Reached only when no fragment matches the month shown, so a tap never goes to the wrong
        // month silently.
        throw new AssertionError("the calendar shows no month");
    }

    @Test
    public void tappingTodayKeepsTheSignInHint() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity calendar = screen(CalendarActivity.class);
        TextView hint = calendar.findViewById(R.id.sign_tv);
        // Before any tap the hint shows the sign-in reward text; the test checks that tapping
        // today leaves it unchanged.
        assertEquals("获得+0厘钱脚忙奖励~", hint.getText().toString());
        tapDay(calendar, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        settle(500);
        assertEquals("获得+0厘钱脚忙奖励~", hint.getText().toString());
        org.simple.eventbus.EventBus.getDefault().unregister(calendar);
    }

    @Test
    public void todaysDayNumberInAnEarlierMonthIsNotToday() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity calendar = screen(CalendarActivity.class);
        View signButton = calendar.findViewById(R.id.sign_btn);
        // The sign-in button shows while the calendar opens on today.
        assertEquals(View.VISIBLE, signButton.getVisibility());
        // back to the latest earlier month that has today's day number
        Calendar month = Calendar.getInstance();
        // Today's day number, which the test will tap in an earlier month.
        int day = month.get(Calendar.DAY_OF_MONTH);
        int back = 0;
        // Goes back a month at a time until that month has at least today's day; for example, from
        // the 31st of March, February is skipped for having fewer days and January is used,
        // leaving back at 2.
        do {
            back++;
            // Moving to the 1st before stepping back keeps the month step from depending on the
            // day of the month.
            month.set(Calendar.DAY_OF_MONTH, 1);
            month.add(Calendar.MONTH, -1);
        } while (month.getActualMaximum(Calendar.DAY_OF_MONTH) < day);
        ((ViewPager) calendar.findViewById(R.id.view_pager)).setCurrentItem(50 - back);
        // The pager was moved back by that many months from page 50 just above; the settle lets
        // that month's fragment load before its cell is tapped.
        settle(1000);
        tapDay(calendar, day);
        settle(500);
        // The same day number in an earlier month is not today, so tapping it must hide the
        // sign-in button.
        assertEquals(View.GONE, signButton.getVisibility());
        org.simple.eventbus.EventBus.getDefault().unregister(calendar);
    }

    @Test
    public void setTheProfileCity() throws Exception {
        signIn(PHONE, PASSWORD);
        // putCity returns the new province's id, which is then used as the parent of the city
        // added below.
        int province = UserMethods.putCity(0, "浙江省");
        UserMethods.putCity(province, "杭州市");
        Activity info = screen(UserInfoActivity.class);
        tap(info, R.id.set_address_ll);
        Activity cities = next(SetCityActivity.class);
        settle(1000);
        RecyclerView rows = cities.findViewById(R.id.recyclerView);
        // The first tap picks the province; the list then shows that province's cities, which the
        // next line checks.
        rows.getChildAt(0).findViewById(R.id.city_item_rl).performClick();
        settle(1000);
        assertTrue(screenText(cities).contains("杭州市"));
        // The second tap on the first row picks the city, which saves it.
        rows.getChildAt(0).findViewById(R.id.city_item_rl).performClick();
        settle(1000);
        assertEquals("设置成功", toast());
        // Reading the profile back from the backend proves the city was saved, not only shown.
        assertEquals("杭州市", call(ObjectRequest.getInstance().getUserInfo()).get_user_response.user.city);
        info.finish();
    }

    @Test
    public void setTheStepTargetFromTheProfile() throws Exception {
        signIn(PHONE, PASSWORD);
        // MainActivity is opened on its first tab before the profile, and the profile must then
        // show a step target of 10000.
        Activity main = open(new Intent(SosoliudaApp.getInstance(), MainActivity.class).putExtra("main_position", 0));
        settle(1500);
        Activity info = screen(UserInfoActivity.class);
        assertTrue(screenText(info), screenText(info).contains("10000步"));
        tap(info, R.id.set_target_ll);
        // The target screen must receive the shown target as its target extra.
        assertEquals(10000, opens(SetTargetActivity.class).getIntExtra("target", 0));
        info.finish();
        main.finish();
    }

    @Test
    public void openTheStepTargetBeforeAnyIsKnown() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity info = screen(UserInfoActivity.class);
        tap(info, R.id.set_target_ll);
        // Without MainActivity opened first, the target row must still open SetTargetActivity.
        opens(SetTargetActivity.class);
        info.finish();
    }

    @Test
    public void changeTheBoundPhone() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity safe = screen(SafeActivity.class);
        tap(safe, R.id.phone_btn);
        Activity bind = next(BindingPhoneActivity.class);
        type(bind, R.id.et_phone_number, "13900139009");
        tap(bind, R.id.get_code);
        settle(1000);
        // The code the backend sent to the new number is read back and typed in as the user would.
        type(bind, R.id.et_code, SosoBackend.sentCode("13900139009"));
        tap(bind, R.id.btn_binding);
        settle(1000);
        assertEquals("绑定成功", toast());
        // The bound number must be the one the backend now holds for the user.
        assertEquals("13900139009", call(ObjectRequest.getInstance().getUserInfo()).get_user_response.user.mobile);
        safe.finish();
        bind.finish();
    }

    @Test
    public void viewCoupons() throws Exception {
        String self = signIn(PHONE, PASSWORD);
        // This coupon's validity runs far into the future, so it is expected on the list.
        UserMethods.putCoupon(self, "新人礼券", "10", "99", "嗖嗖商城", "2020-01-01 00:00:00", "2099-12-31 23:59:59");
        // This coupon's validity ended long ago, so it must not be listed.
        UserMethods.putCoupon(self, "旧券", "5", "50", "嗖嗖商城", "2020-01-01 00:00:00", "2020-12-31 23:59:59");
        Activity main = meTab();
        tap(main, R.id.coupon_ll);
        Activity coupons = next(CouponsActivity.class);
        settle(1000);
        assertTrue(screenText(coupons), screenText(coupons).contains("新人礼券"));
        assertFalse(screenText(coupons).contains("旧券"));
        coupons.finish();
        main.finish();
    }

    @Test
    public void carRestrictionOfTheCity() throws Exception {
        signIn(PHONE, PASSWORD);
        // The restriction is for today, formatted without leading zeros as yyyy-M-d.
        UserMethods.putRestriction("beijing", "北京", new SimpleDateFormat("yyyy-M-d").format(new Date()), "1和6");
        Activity calendar = screen(CalendarActivity.class);
        settle(1000);
        assertEquals("今日限行", ((TextView) calendar.findViewById(R.id.xianxing_tv)).getText().toString());
        // The calendar shows today's restricted plate endings taken from the restriction's text.
        assertEquals("尾号1和6停驶", ((TextView) calendar.findViewById(R.id.xianxing_num_tv)).getText().toString());
        tap(calendar, R.id.address_tv);
        Activity cities = next(CalendarCityActivity.class);
        settle(1000);
        // The city picker must list the city the restriction was put for.
        assertTrue(screenText(cities), screenText(cities).contains("北京"));
        cities.finish();
        org.simple.eventbus.EventBus.getDefault().unregister(calendar);
    }

    @Test
    public void readSystemNotices() throws Exception {
        signIn(PHONE, PASSWORD);
        // The notice put here is the one the notice screen is expected to list.
        UserMethods.putNotice(1, "系统维护", "今晚零点系统维护一小时");
        Activity main = meTab();
        tap(main, R.id.system_layout);
        Activity notices = next(SystemNoticeActivity.class);
        settle(1000);
        assertTrue(screenText(notices), screenText(notices).contains("今晚零点系统维护一小时"));
        notices.finish();
        main.finish();
    }

    @Test
    public void readHelp() throws Exception {
        signIn(PHONE, PASSWORD);
        // Puts a help entry whose title the help screen is expected to show.
        UserMethods.putHelp("小米", "后台计步设置", "打开自启动管理，允许嗖嗖溜达自启动");
        Activity main = meTab();
        tap(main, R.id.help_layout);
        Activity help = next(HelpActivity.class);
        settle(1000);
        assertTrue(screenText(help), screenText(help).contains("后台计步设置"));
        help.finish();
        main.finish();
    }

    /** With no help entry for any phone yet, the help screen still opens with the phone's brand as its title. */
    @Test
    public void readHelpWithoutEntries() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity main = meTab();
        tap(main, R.id.help_layout);
        Activity help = next(HelpActivity.class);
        settle(1000);
        // With no entries at all, the title must still carry the device's brand as reported by
        // Build.BRAND.
        assertTrue(screenText(help), screenText(help).contains(Build.BRAND));
        help.finish();
        main.finish();
    }

    @Test
    public void aboutUs() throws Exception {
        signIn(PHONE, PASSWORD);
        // The three settings put here give the contact lines the about screen shows.
        UserMethods.setting("Phone", "400-800-1234");
        UserMethods.setting("Email", "hi@soso.example");
        UserMethods.setting("Weibo", "@嗖嗖溜达");
        Activity setting = screen(SettingActivity.class);
        tap(setting, R.id.about_rl);
        Activity about = next(AboutUsActivity.class);
        settle(1000);
        String shown = screenText(about);
        // Each value must appear after its label and a spaced colon.
        assertTrue(shown, shown.contains("客服电话 : 400-800-1234") && shown.contains("合作邮箱 : hi@soso.example") && shown.contains("官方微博 : @嗖嗖溜达"));
        about.finish();
        setting.finish();
    }

    @Test
    public void feedbackPage() throws Exception {
        signIn(PHONE, PASSWORD);
        // The feedback screen loads the page from this setting instead of a form of its own.
        UserMethods.setting("feedbackurl", "https://help.soso.example/feedback");
        Activity main = meTab();
        tap(main, R.id.feedback_layout);
        Activity feedback = next(FeedBackActivityNew.class);
        settle(1000);
        // The URL loaded must be exactly the setting's value.
        assertEquals("https://help.soso.example/feedback", shadowOf((WebView) feedback.findViewById(R.id.webview)).getLastLoadedUrl());
        feedback.finish();
        main.finish();
    }

    @Test
    public void checkTheVersion() throws Exception {
        signIn(PHONE, PASSWORD);
        // The version put here, with its note and download link, is what the version check
        // compares against.
        UserMethods.putVersion("2.5.01", "计步更准", "https://soso.example/app.apk");
        Activity setting = screen(SettingActivity.class);
        tap(setting, R.id.version_rl);
        settle(1000);
        // The expected toast is the already-latest message, so no update is offered.
        assertEquals("您已是最新版本", toast());
        setting.finish();
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        signIn(PHONE, PASSWORD);
        // The token is kept to check after logout that it no longer works.
        String session = SosoliudaApp.getACache().getAsString("user_token");
        // the user saw the sign-in guide (SignGuideActivity) before, so the me tab doesn't open it
        SosoliudaApp.getInstance().getSharedPreferences("sosoliuda", android.content.Context.MODE_PRIVATE).edit().putString("issign", "true").commit();
        Activity main = meTab();
        tap(main, R.id.setting_layout);
        Activity setting = next(SettingActivity.class);
        tap(setting, R.id.exit);
        // Logging out must return to the login screen, confirm with a toast and close the settings
        // screen.
        opens(LoginActivity.class);
        assertEquals("退出成功", toast());
        assertTrue(setting.isFinishing());
        // the old session no longer opens the user's data
        SosoliudaApp.getACache().put("user_token", session);
        // The backend must refuse with its please-log-in-first message, so logout ended the
        // session on the server as well.
        assertEquals("请先登录", call(StringRequest.getInstance().getUserInfo()).error_response.sub_msg);
        main.finish();
    }

    @Test
    public void shareTheApp() throws Exception {
        signIn(PHONE, PASSWORD);
        // The invite link and rule are what the share screen builds its QR code and text from.
        UserMethods.setting("inviteurl", "https://share.soso.example/invite?userid=");
        UserMethods.setting("inviterule", "邀请好友注册得积分");
        Activity setting = screen(SettingActivity.class);
        tap(setting, R.id.friend_rl);
        Activity share = next(MyShareActivity.class);
        settle(1000);
        assertFalse(share.isFinishing());
        // The QR code must have been drawn as a bitmap, so the screen produced one from the invite
        // link.
        assertTrue(((android.widget.ImageView) share.findViewById(R.id.qr_iv)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        share.finish();
        setting.finish();
    }

    @Test
    public void shareToAChatFriend() throws Exception {
        friends("跑友老王");
        Activity share = screen(SoSoShareActivity.class);
        // The share screen must list the friend under the name set through friends.
        assertTrue(screenText(share), screenText(share).contains("跑友老王"));
        share.finish();
    }

    /** A note shared (share mode 10) to a chat friend found with the share screen's search: the chat picked goes back to the note's share. */
    @Test
    public void shareANoteToAChatFriendFoundBySearch() throws Exception {
        friends("跑友老王");
        // The AtyClazz extra selects share mode 10, the note share.
        Activity share = open(new Intent(SosoliudaApp.getInstance(), SoSoShareActivity.class).putExtra("AtyClazz", 10));
        settle(1000);
        tap(share, R.id.con_search);
        // Opening the search must leave the share screen open, as it must still take the search's
        // answer.
        assertFalse(share.isFinishing());
        Activity search = next(SoSoShareSrchFriendChatActivity.class);
        type(search, R.id.search_et, "老王");
        settle(1500);
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        // The first row is the only friend matching the search.
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        // Picking a friend asks for confirmation; pressing ok sends the pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        settle(500);
        // The search screen must end with RESULT_OK after the confirmation.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // Hands the search screen's result to the share screen as the result of the activity it
        // started for result, as Android would on return.
        shadowOf(share).receiveResult(shadowOf(share).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertTrue(share.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        // The share screen must pass the picked friend's name back to whoever opened it and
        // finish.
        assertEquals("跑友老王", shadowOf(share).getResultIntent().getStringExtra("name"));
        search.finish();
        share.finish();
    }

    @Test
    public void askAFriendToPayAnOrder() throws Exception {
        Activity picker = agentPayPicker();
        // The picker must list the friend made by agentPayPicker.
        assertTrue(screenText(picker), screenText(picker).contains("跑友老王"));
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        rows.getChildAt(0).findViewById(R.id.ll_item).performClick();
        // The confirmation dialog's ok button sends the agent-pay request to the picked friend.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        settle(1500);
        // A sent request must close the picker.
        assertTrue(picker.isFinishing());
        picker.finish();
        pay.finish();
    }

    @Test
    public void bestResults() throws Exception {
        String self = signIn(PHONE, PASSWORD);
        // Two days of steps, the second with 12000 steps and 8.40 km, which the best-result screen
        // is expected to pick.
        call(StringRequest.getInstance().getUploadSteps("[{\"stepcount\":6000,\"date\":\"2026-11-01\",\"distance\":\"4.20\",\"calorie\":\"200\"},"
                + "{\"stepcount\":12000,\"date\":\"2026-11-02\",\"distance\":\"8.40\",\"calorie\":\"400\"}]"));
        Activity home = open(new Intent(SosoliudaApp.getInstance(), OtherUserInfoActivity.class).putExtra("user_id", self));
        settle(1000);
        tap(home, R.id.best_result_ll);
        Activity best = next(BestResultActivity.class);
        settle(1000);
        String shown = screenText(best);
        // The best result shown must be the larger day's distance and its date.
        assertTrue(shown, shown.contains("8.40km") && shown.contains("2026-11-02"));
        assertEquals("2", ((TextView) best.findViewById(R.id.five_times)).getText().toString());
        best.finish();
        home.finish();
    }

    @Test
    public void theMeTabShowsMemberCodeAndOrderCounts() throws Exception {
        String self = signIn(PHONE, PASSWORD);
        // One order waiting for payment, so the me tab's unpaid count must read 1.
        order();
        // Binds a member code to the user, so the bind button below must answer with the
        // already-bound dialog.
        UserMethods.bindCode(self);
        Activity main = meTab();
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_no_paid_num)).getText().toString());
        tap(main, R.id.bind_xana);
        // With a code already bound, tapping bind must show the dialog saying there is no need to
        // bind again.
        assertEquals("您已激活蓝海会员，无需重复绑定会员编码。会员权益即将推出。", dialogText());
        main.finish();
    }

    /** The app's start from the launcher to the screen after the splashes (past the guide of a first launch). */
    private static Activity launch() throws Exception {
        // Starts the app as the launcher does, from the intent StartDriver.launcherIntent gives.
        Activity screen = open(com.tordero.grj.sosoliuda.ui.StartDriver.launcherIntent());
        // Steps through the splash screens and the guide until a screen of another kind opens,
        // which is returned.
        while (screen instanceof SplashActivity || screen instanceof SplashActivity2 || screen instanceof GuideActivity) {
            if (screen instanceof GuideActivity) {
                // The guide does not move on by itself; its start button must be tapped.
                screen.findViewById(R.id.btn_guide_start).performClick();
            }
            Intent next = com.tordero.grj.sosoliuda.ui.StartDriver.nextScreen(20000);
            // A splash or guide screen that opens nothing within the wait fails with that screen's
            // name.
            assertTrue(screen.getClass().getSimpleName() + " opened no screen", next != null);
            screen = open(next);
        }
        return screen;
    }

    @Test
    public void theLaunchAdvertCountsDownAndOpensItsGood() throws Exception {
        MallMethods.put(8, "跑步装备", 801, "竞速跑鞋", 299.0, 3);
        // The advert picture is served from the backend, whose address comes from the
        // sosoliuda.backend system property.
        String pic = System.getProperty("sosoliuda.backend") + "/files/advert.png";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A time one day ago, ending the first advert and starting the second.
        String yesterday = format.format(new Date(System.currentTimeMillis() - 86400000L));
        // the first always shown, but its time is over
        UserMethods.putLaunchAdvert("旧活动", pic, 1, 0, "https://soso.example/old", 3, true, "2020-01-01 00:00:00", yesterday);
        // The second advert is current, links to good 801 and carries 5, which the skip label's
        // countdown is expected to start from.
        UserMethods.putLaunchAdvert("跑鞋上新", pic, 2, 801, "", 5, true, yesterday, "2099-12-31 23:59:59");
        // The first launch goes past the guide and is closed; only the second launch is expected
        // to land on the advert.
        launch().finish();
        Activity advert = launch();
        assertTrue(advert.getClass().getName(), advert instanceof AdvertisingActivity);
        // The skip label starts at the current advert's 5, not the expired advert's 3.
        assertEquals("跳过(5)", ((TextView) advert.findViewById(R.id.tv_ad)).getText().toString());
        tap(advert, R.id.sdv_ad);
        Activity good = next(com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1.class);
        // Tapping the advert must open the good it links to, passing the good's id as text.
        assertEquals("801", good.getIntent().getStringExtra("good_id"));
        good.finish();

        // a stand-in without adverts: the advert kept from the last start is forgotten, the login comes next
        StartBackend.start();
        Activity login = launch();
        // Without adverts from the backend, the next launch must land on the login screen, not on
        // the advert shown before.
        assertTrue(login.getClass().getName(), login instanceof LoginActivity);
        login.finish();
    }

    @Test
    public void myProfileShowsMyDaysInRings() throws Exception {
        signIn(PHONE, PASSWORD);
        // The user's step target, which the rings are expected to fill towards.
        call(StringRequest.getInstance().setUserStep("8000"));
        call(StringRequest.getInstance().getUploadSteps("[{\"stepcount\":6000,\"date\":\"2026-11-01\",\"distance\":\"4.20\",\"calorie\":\"200\"},"
                + "{\"stepcount\":12000,\"date\":\"2026-11-02\",\"distance\":\"8.40\",\"calorie\":\"400\"}]"));
        Activity main = meTab();
        tap(main, R.id.linear_user_info);
        Activity home = next(OtherUserInfoActivity.class);
        settle(1000);
        ViewPager days = home.findViewById(R.id.view_pager);
        // Two uploaded days give two pages in the days pager.
        assertEquals(2, days.getAdapter().getCount());
        // the newest day shows first; the rings fill towards the user's target
        assertEquals(1, days.getCurrentItem());
        String shown = screenText(home);
        // The days are shown as month and day with step counts grouped by thousands.
        assertTrue(shown, shown.contains("11月02日") && shown.contains("12,000/步") && shown.contains("11月01日") && shown.contains("6,000/步"));
        // Reads the ring view's private maxStep field by reflection, since nothing shown exposes
        // it; it must equal the target set above.
        assertEquals(8000, (int) org.robolectric.util.ReflectionHelpers.getField(days.getChildAt(0).findViewById(R.id.step_ringview), "maxStep"));
        home.finish();
        main.finish();
    }

    @Test
    public void sendFeedbackWithAPercentSign() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity feedback = screen(FeedBackActivity.class);
        // A percent sign in the text must still reach the backend and give the success toast.
        type(feedback, R.id.et_feekback, "计步准确率100%");
        type(feedback, R.id.et_phone, PHONE);
        tap(feedback, R.id.actionbar_right_text_click);
        settle(1000);
        assertEquals("发布成功", toast());
        assertTrue(feedback.isFinishing());
    }

    /** Eleven rewards from a friend in a rank: scrolled to the end, the reward record (打赏记录) brings the eleventh. */
    @Test
    public void theRewardRecordLoadsItsNextPage() throws Exception {
        String friend = signIn(FRIEND, PASSWORD);
        String friendToken = SosoliudaApp.getACache().getAsString("user_token");
        String self = signIn(PHONE, PASSWORD);
        String selfToken = SosoliudaApp.getACache().getAsString("user_token");
        // Sent as the first account, the friendship is made before acting as the friend.
        call(ObjectRequest.getInstance().bulidFriendShip(friend, 0, 0, ""));
        // From here on requests go out as the friend.
        SosoliudaApp.getACache().put("user_token", friendToken);
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
        // A day of steps for the friend, uploaded before the rewards are given.
        call(StringRequest.getInstance().getUploadSteps("[{\"stepcount\":5200,\"date\":\"" + yesterday + "\",\"distance\":\"3.60\",\"calorie\":\"170\"}]"));
        call(StringRequest.getInstance().getQJM());
        for (int i = 0; i < 11; i++) {
            // Eleven rewards to the first account in rank list 7, one more than the record's first
            // page.
            call(StringRequest.getInstance().getLargeUserDo(self, "1", "1", "0", "7", "common"));
        }
        // Back as the first account, whose reward record the screen is to show.
        SosoliudaApp.getACache().put("user_token", selfToken);
        Activity record = open(new Intent(SosoliudaApp.getInstance(), PlayRecordActivity.class).putExtra("TargetUserId", self)
                .putExtra("ranklist_id", "7").putExtra("reward_type", "1").putExtra("ranklist_type", "0"));
        settle(1000);
        RecyclerView rows = record.findViewById(R.id.recyclerView);
        // The first page holds 10 records, so the eleventh is still to load.
        assertEquals(10, rows.getAdapter().getItemCount());
        // Flinging to the end of the list is what must trigger the next page's load.
        rows.fling(0, 8000);
        settle(1500);
        // After the load the list holds all eleven records.
        assertEquals(11, rows.getAdapter().getItemCount());
        record.finish();
    }

    /** A nickname and a user id set on the user id screen: both are saved. */
    @Test
    public void setTheNicknameAndTheUserId() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity set = screen(SetUserIdActivity.class);
        type(set, R.id.et_username, "walker_01");
        type(set, R.id.et_userid, "soso_2026");
        // The confirm button saves the nickname and the user id together.
        tap(set, R.id.btn_sure);
        settle(1500);
        assertEquals("设置成功", toast());
        assertTrue(set.isFinishing());
        // The user id typed must come back from the backend in the user's nick field.
        assertEquals("soso_2026", call(ObjectRequest.getInstance().getUserInfo()).get_user_response.user.nick);
    }
}
