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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.StartBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sosobackend.SosoBackend;

/**
 * The user centre's jobs, each from the screen the app opens it from, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {
    private static final String PHONE = "13800138001";
    private static final String FRIEND = "13800138002";
    private static final String PASSWORD = "walk1234";

    @Before
    public void setUp() throws Exception {
        StartBackend.start();
    }

    private static Activity screen(Class<? extends Activity> type) throws Exception {
        Activity activity = open(new Intent(SosoliudaApp.getInstance(), type));
        settle(1000);
        return activity;
    }

    @Test
    public void registerWithAnSmsCode() throws Exception {
        Activity login = screen(LoginActivity.class);
        tap(login, R.id.tv_now_register);
        Activity register = next(RegisterActivity.class);
        type(register, R.id.et_register_phone, PHONE);
        type(register, R.id.et_register_password, PASSWORD);
        tap(register, R.id.btn_register);
        Activity verify = next(CodeVerifyActivity.class);
        tap(verify, R.id.tv_get_code);
        settle(1000);
        type(verify, R.id.et_code, SosoBackend.sentCode(PHONE));
        tap(verify, R.id.btn_finish);
        opens(MainActivity.class);
        assertEquals(PHONE, SosoliudaApp.getACache().getAsString("user_phone"));
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        StartBackend.registerAccount(PHONE, PASSWORD);
        Activity login = screen(LoginActivity.class);
        type(login, R.id.et_main_phone, PHONE);
        type(login, R.id.et_main_password, PASSWORD);
        tap(login, R.id.btn_login);
        opens(MainActivity.class);
        assertFalse(SosoliudaApp.getACache().getAsString("user_token").isEmpty());
    }

    @Test
    public void changePassword() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity safe = screen(SafeActivity.class);
        tap(safe, R.id.modify_pwd_rl);
        Activity modify = next(ModifyPasswordActivity.class);
        type(modify, R.id.et_old_pwd, PASSWORD);
        type(modify, R.id.et_new_pwd, "stroll5678");
        type(modify, R.id.et_new_pwd_again, "stroll5678");
        tap(modify, R.id.btn_modify);
        settle(1000);
        assertEquals("密码重置成功", dialogText());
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
        Activity home = open(new Intent(SosoliudaApp.getInstance(), OtherUserInfoActivity.class).putExtra("user_id", userId));
        settle(1000);
        tap(home, R.id.edit_tv);
        Activity info = next(UserInfoActivity.class);
        settle(1000);
        tap(info, R.id.set_nick_ll);
        Activity nick = next(UpdateNickNameActivity.class);
        type(nick, R.id.et_name, "walker_01");
        tap(nick, R.id.actionbar_right_text_click);
        settle(1000);
        assertEquals("修改成功", toast());
        assertTrue(screenText(info), screenText(info).contains("walker_01"));
    }

    @Test
    public void addAndEditAnAddress() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity manager = screen(AddressMangerActivity.class);
        tap(manager, R.id.actionbar_right_text_click);
        Activity add = next(AddAddressActivity.class);
        type(add, R.id.user_name, "张三");
        type(add, R.id.user_phone, PHONE);
        type(add, R.id.et_detail_address, "人民路1号");
        tap(add, R.id.set_address);
        Intent picked = new Intent().putExtra("province", "浙江省").putExtra("provinceid", 11).putExtra("city", "杭州市")
                .putExtra("cityid", 1101).putExtra("area", "西湖区").putExtra("areaid", 110101).putExtra("townid", 0);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, picked);
        tap(add, R.id.actionbar_right_text_click);
        settle(1500);
        assertEquals("添加成功", toast());
        assertTrue(screenText(manager).contains("浙江省杭州市西湖区人民路1号"));

        RecyclerView rows = manager.findViewById(R.id.recyclerView);
        rows.getChildAt(0).findViewById(R.id.edit_tv).performClick();
        Activity modify = next(ModifyAddressActivity.class);
        type(modify, R.id.et_detail_address, "人民路2号");
        tap(modify, R.id.actionbar_right_text_click);
        settle(1500);
        assertEquals("修改成功", toast());
        assertTrue(screenText(manager).contains("人民路2号"));
    }

    @Test
    public void findAndAddAFriend() throws Exception {
        signIn(FRIEND, PASSWORD);
        String friendToken = SosoliudaApp.getACache().getAsString("user_token");
        signIn(PHONE, PASSWORD);
        Activity add = screen(AddFriendActivity.class);
        tap(add, R.id.search_ll);
        Activity find = next(FindFriendActivity.class);
        type(find, R.id.search_et, FRIEND);
        tap(find, R.id.search_btn);
        settle(1500);
        RecyclerView found = find.findViewById(R.id.recyclerView);
        found.getChildAt(0).findViewById(R.id.ll_item).performClick();
        Activity page = next(OtherUserInfoActivity.class);
        settle(1000);
        tap(page, R.id.state_iv);
        settle(1000);
        assertEquals("好友申请已发送，等待对方审核", toast());

        SosoliudaApp.getACache().put("user_token", friendToken);
        Activity apply = screen(FriendsApplyActivity.class);
        RecyclerView invitations = apply.findViewById(R.id.recyclerView);
        invitations.getChildAt(0).findViewById(R.id.pass_tv).performClick();
        settle(1500);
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
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void writeACalendarNote() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity calendar = screen(CalendarActivity.class);
        tap(calendar, R.id.add_note);
        Activity note = next(AddNoteActivity.class);
        type(note, R.id.et_title, "晨走");
        type(note, R.id.et_content, "绕湖一圈");
        tap(note, R.id.actionbar_right_text_click);
        settle(1000);
        assertEquals("添加成功", toast());

        settle(1000);
        tap(calendar, R.id.add_note);
        Activity opened = next(AddNoteActivity.class);
        settle(1000);
        assertTrue(screenText(opened).contains("绕湖一圈"));
        // Left open, the calendar would hear later tests' "getnowstepconfig" (an event joined posts "true").
        org.simple.eventbus.EventBus.getDefault().unregister(calendar);
    }
}
