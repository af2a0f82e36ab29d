/*
 * Checks that four screens refuse bad input on the spot. Each test fills a field with a value the
 * screen must reject and clicks the send button. It then requires the latest toast to carry the
 * expected message and the backend to have logged no request. A fresh OldApiBackend per test
 * starts with an empty request log, and the HttpUtils base URL property sends the app's calls to
 * it.
 */
package com.tordero.grj.sosoliuda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.personal.settings.BaseDataActivity;
import com.tordero.grj.sosoliuda.activities.personal.settings.NameChangeActivity;
import com.tordero.grj.sosoliuda.activities.personal.settings.PwdChangeActivity;
import com.lidroid.xutils.HttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The older screens' input rules: a rejected input is told to the user and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class InputCheckRulesTest {
    private OldApiBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new OldApiBackend();
        // start() binds a free port and returns its base URL, so each test has its own server.
        System.setProperty(HttpUtils.BASE_URL_PROPERTY, backend.start());
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(HttpUtils.BASE_URL_PROPERTY);
    }

    @Test
    public void codeIsAskedOnlyForAWellFormedPhoneNumber() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Five digits cannot be a well-formed phone number, so the code request must stop before
        // any network call.
        type(login, R.id.et_phoneNum, "12345");
        login.findViewById(R.id.btn_verify).performClick();
        assertRejected("输入的电话号码格式不正确，请重新输入");
    }

    @Test
    public void nicknameNeedsTwoCharacters() {
        // An empty nickName extra starts the screen with no current name.
        NameChangeActivity nameChange = Robolectric.buildActivity(NameChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NameChangeActivity.class).putExtra("nickName", "")).setup().get();
        type(nameChange, R.id.et_name_change, "王");
        nameChange.findViewById(R.id.btn_name_change).performClick();
        assertRejected("最少输入两个汉字");
    }

    @Test
    public void newPasswordMustBeTypedTwiceTheSame() {
        // The account and phone are put in data_stored before the screen is built, so it starts as
        // for a signed-in user.
        RuntimeEnvironment.getApplication().getSharedPreferences("data_stored", 0).edit()
                .putString("account", "U10001").putString("phoneNum", "13800138000").commit();
        PwdChangeActivity pwdChange = Robolectric.buildActivity(PwdChangeActivity.class).setup().get();
        type(pwdChange, R.id.et_pwd_new, "walk2017");
        // The second entry differs from the first, so the screen must refuse before asking for a
        // code.
        type(pwdChange, R.id.et_pwd_again, "walk2018");
        pwdChange.findViewById(R.id.btn_pwd_verifyNum).performClick();
        assertRejected("输入密码格式不正确，请重新输入");
    }

    @Test
    public void heightMustLieBetween100And220() {
        // 250 is above the 220 bound in the test's name. The other extras are ordinary values, so
        // only the height can trip the check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseDataActivity.class)
                .putExtra("height", "250").putExtra("weight", "60")
                .putExtra("born_date", "1990年1月1日").putExtra("address", "北京市朝阳区");
        BaseDataActivity baseData = Robolectric.buildActivity(BaseDataActivity.class, intent).setup().get();
        baseData.findViewById(R.id.btn_base_data_change).performClick();
        assertRejected("身高或体重输入有误");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void assertRejected(String message) {
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // An empty log proves that nothing reached the backend, not merely that a toast appeared.
        assertTrue(backend.requests.isEmpty());
    }
}
