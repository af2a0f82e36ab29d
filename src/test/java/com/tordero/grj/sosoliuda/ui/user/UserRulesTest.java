package com.tordero.grj.sosoliuda.ui.user;

import static com.tordero.grj.sosoliuda.ui.StartDriver.open;
import static com.tordero.grj.sosoliuda.ui.StartDriver.settle;
import static com.tordero.grj.sosoliuda.ui.user.UserDriver.dialogText;
import static com.tordero.grj.sosoliuda.ui.user.UserDriver.signIn;
import static com.tordero.grj.sosoliuda.ui.user.UserDriver.tap;
import static com.tordero.grj.sosoliuda.ui.user.UserDriver.toast;
import static com.tordero.grj.sosoliuda.ui.user.UserDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.StartBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sosobackend.SosoBackend;

/**
 * The rules the user centre's jobs rest on: what the register, code, login, password and address
 * forms refuse, each with the app's own message and without going on to the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRulesTest {
    private static final String PHONE = "13800138003";
    private static final String PASSWORD = "walk1234";

    @Before
    public void setUp() throws Exception {
        StartBackend.start();
    }

    private static Activity screen(Intent intent) throws Exception {
        Activity activity = open(intent);
        settle(500);
        return activity;
    }

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(SosoliudaApp.getInstance(), type);
    }

    /** Taps the button with the given field contents and returns the dialog's message. */
    private static String refusal(Activity screen, int button, int[] fields, String... texts) throws Exception {
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], texts[i]);
        }
        tap(screen, button);
        settle(500);
        return dialogText();
    }

    private static void noNextScreen() {
        Intent next;
        while ((next = shadowOf(SosoliudaApp.getInstance()).getNextStartedActivity()) != null) {
            assertNull("opened " + next.getComponent(), next.getComponent());
        }
    }

    @Test
    public void registerRefusesAnEmptyOrMalformedPhoneAndAShortPassword() throws Exception {
        Activity register = screen(intent(RegisterActivity.class));
        int[] fields = {R.id.et_register_phone, R.id.et_register_password};
        assertEquals("请输入正确的手机号", refusal(register, R.id.btn_register, fields, "", PASSWORD));
        assertEquals("请输入正确的手机号", refusal(register, R.id.btn_register, fields, "1380013800", PASSWORD));
        assertEquals("请输入正确的手机号", refusal(register, R.id.btn_register, fields, "23800138003", PASSWORD));
        assertEquals("密码不能为空", refusal(register, R.id.btn_register, fields, PHONE, "  "));
        assertEquals("密码不能少于6个字符", refusal(register, R.id.btn_register, fields, PHONE, "walk1"));
        noNextScreen();
    }

    @Test
    public void codeVerifyRefusesAnEmptyOrWrongCode() throws Exception {
        Activity verify = screen(intent(CodeVerifyActivity.class).putExtra("phonenumber", PHONE)
                .putExtra("password", PASSWORD).putExtra("from_type", 1));
        int[] code = {R.id.et_code};
        assertEquals("请输入正确的验证码", refusal(verify, R.id.btn_finish, code, ""));
        tap(verify, R.id.tv_get_code);
        settle(1000);
        assertEquals("请输入正确的验证码", refusal(verify, R.id.btn_finish, code, ""));
        String wrong = SosoBackend.sentCode(PHONE).equals("123456") ? "654321" : "123456";
        assertEquals("请输入正确的验证码", refusal(verify, R.id.btn_finish, code, wrong));
        noNextScreen();
    }

    @Test
    public void loginRefusesAMalformedPhoneAnEmptyOrWrongPassword() throws Exception {
        StartBackend.registerAccount(PHONE, PASSWORD);
        Activity login = screen(intent(LoginActivity.class));
        int[] fields = {R.id.et_main_phone, R.id.et_main_password};
        assertEquals("请输入正确的手机号", refusal(login, R.id.btn_login, fields, "", PASSWORD));
        assertEquals("请输入正确的手机号", refusal(login, R.id.btn_login, fields, "138001380031", PASSWORD));
        assertEquals("密码不能为空", refusal(login, R.id.btn_login, fields, PHONE, ""));
        type(login, R.id.et_main_password, "walk9999");
        tap(login, R.id.btn_login);
        settle(1500);
        assertEquals("手机号或密码错误", dialogText());
        noNextScreen();
    }

    @Test
    public void changePasswordRefusesAMismatchAShortOrUnchangedPassword() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity modify = screen(intent(ModifyPasswordActivity.class).putExtra("hasPwd", true));
        int[] fields = {R.id.et_old_pwd, R.id.et_new_pwd, R.id.et_new_pwd_again};
        assertEquals("密码不能为空", refusal(modify, R.id.btn_modify, fields, "", "stroll5678", "stroll5678"));
        assertEquals("密码不能少于6个字符", refusal(modify, R.id.btn_modify, fields, PASSWORD, "abc", "abc"));
        assertEquals("原密码与新密码一致", refusal(modify, R.id.btn_modify, fields, PASSWORD, PASSWORD, PASSWORD));
        assertEquals("两次输入密码不一致", refusal(modify, R.id.btn_modify, fields, PASSWORD, "stroll5678", "stroll5679"));
    }

    @Test
    public void addressFormRefusesAMissingNameAMalformedPhoneOrNoRegion() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity add = screen(intent(AddAddressActivity.class));
        String[][] cases = {
                {"", PHONE, "收件人不能为空"},
                {"张三", "", "手机号不能为空"},
                {"张三", "1380013800a", "请输入正确的手机号"},
                {"张三", PHONE, "省市区不能为空"}};
        for (String[] given : cases) {
            type(add, R.id.user_name, given[0]);
            type(add, R.id.user_phone, given[1]);
            type(add, R.id.et_detail_address, "人民路1号");
            tap(add, R.id.actionbar_right_text_click);
            assertEquals(given[2], toast());
        }
    }
}
