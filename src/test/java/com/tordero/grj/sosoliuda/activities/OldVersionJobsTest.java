/*
 * Drives the app through whole user tasks from MainActivity on: code login, step counting, the
 * rank list, profile changes, the day and month details, and purse paging. Each test runs against
 * a fresh OldApiBackend. Each screen is built in Robolectric from the intent the previous screen
 * started. Backend replies come from the server thread and reach the app through the main looper,
 * so each step uses waitFor, which idles that looper until a condition holds. Tests seed the
 * backend's maps directly, then check what the screens show and what the backend or the
 * data_stored preferences hold. Two tests lock the backend to hold a reply back while the screen
 * changes.
 */
package com.tordero.grj.sosoliuda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.activities.personal.PersonSettingActivity;
import com.tordero.grj.sosoliuda.activities.personal.settings.BaseDataActivity;
import com.tordero.grj.sosoliuda.activities.personal.settings.NameChangeActivity;
import com.tordero.grj.sosoliuda.activities.personal.settings.PhoneChangeActivity;
import com.tordero.grj.sosoliuda.activities.personal.settings.PwdChangeActivity;
import com.tordero.grj.sosoliuda.activities.sportdetails.DetailMonthActivity;
import com.tordero.grj.sosoliuda.activities.sportdetails.SportDetailActivity;
import com.tordero.grj.sosoliuda.stepcount.StepCounterService;
import com.tordero.grj.sosoliuda.stepcount.StepDetector;
import com.tordero.grj.sosoliuda.utils.GetTimeUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The older version's jobs from its own start (WelcomeActivity opens MainActivity), against the
 * old API's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OldVersionJobsTest {
    private static final String PHONE = "13800138000";
    /**
     * Used as the day key for seeded steps and, cut to seven characters, as the month page's key.
     */
    private final String today = GetTimeUtils.getTimeDay();
    private OldApiBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new OldApiBackend();
        System.setProperty(HttpUtils.BASE_URL_PROPERTY, backend.start());
        // These counters are static, so they are zeroed to keep one test's steps out of the next.
        MainActivity.total_step = 0;
        MainActivity.step_times = 0;
        StepDetector.CURRENT_STEP = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(HttpUtils.BASE_URL_PROPERTY);
    }

    @Test
    public void welcomeScreenStopsAtTheGifDecoderThisHostCannotLoad() {
        try {
            Robolectric.buildActivity(WelcomeActivity.class).setup();
            fail("the GIF decoder loaded");
        } catch (Throwable t) {
            String causes = "";
            // The whole cause chain is joined because the library name may sit on any nested
            // cause; the joined text is also the failure message.
            for (Throwable cause = t; cause != null; cause = cause.getCause()) {
                causes += cause + "\n";
            }
            assertTrue(causes, causes.contains("libpl_droidsonroids_gif.so"));
        }
    }

    @Test
    public void loginWithCodeShowsTheDaysStepsAndCountsNewOnes() throws Exception {
        // The phone's account exists with 4321 steps today, so the code login finds it by phone
        // instead of creating one.
        backend.addSteps(backend.newUser(PHONE).get("u_account"), today, 4321);
        MainActivity main = logInWithCode();
        assertEquals(4321, MainActivity.total_step);
        // 4321 steps are 0.4321 yuan in the backend, shown here with two decimals.
        assertEquals("0.43", text(main, R.id.tv_main_total_money));

        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensorManager = shadowOf(sensorManager);
        // Registers an accelerometer so that getDefaultSensor returns one for the service.
        shadowSensorManager.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Robolectric.buildService(StepCounterService.class).create();
        for (int i = 0; i < 11; i++) {
            // z alternates between 9.8 and 13.5. Timestamps are in nanoseconds, so the eleven
            // samples are 0.4 s apart.
            float z = i % 2 == 0 ? 9.8f : 13.5f;
            shadowSensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[]{0, 0, z}).setTimestamp(400000000L * (i + 1)).build());
        }
        assertEquals(4, StepDetector.CURRENT_STEP);
        // step_times catches up asynchronously, so the test waits for it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MainActivity.step_times == 4;
            }
        });
    }

    @Test
    public void rankListShowsOwnPlaceAndEveryone() throws Exception {
        // This is the same 24-hour-back date as the backend's yesterday(), so these steps count in
        // the day ranking.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        Map<String, String> red = backend.newUser("13700000001");
        // newUser returns the stored map, so this sets the nickname that the ranking shows.
        red.put("u_nickName", "小红");
        backend.addSteps(red.get("u_account"), yesterday, 12000);
        backend.addSteps(backend.newUser("13700000002").get("u_account"), yesterday, 8000);
        MainActivity main = logInWithCode();
        // These steps are added after login, once account() holds the signed-in number.
        backend.addSteps(account(), yesterday, 5000);

        main.findViewById(R.id.btn_rank_list).performClick();
        final RankListActivity rankList = (RankListActivity) next(main, RankListActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ListView) rankList.findViewById(R.id.lv_rank_list)).getAdapter() != null;
            }
        });
        // Sorted by steps the order is 12000, 8000, then the signed-in 5000, so the own row reads
        // third place with 0.50 yuan.
        assertEquals("第3名", text(rankList, R.id.tv_first_ranklist));
        assertEquals("5000", text(rankList, R.id.tv_first_steps));
        assertEquals("0.50", text(rankList, R.id.tv_first_money));
        ListView listView = (ListView) rankList.findViewById(R.id.lv_rank_list);
        // Three accounts have steps, so the list holds three rows below the own-row views.
        assertEquals(3, listView.getAdapter().getCount());
        View first = listView.getAdapter().getView(0, null, listView);
        // Row 0 is the top walker, named by nickname, with 12000 steps as 1.20 yuan.
        assertEquals("小红", ((TextView) first.findViewById(R.id.tv_rank_list_nickname)).getText().toString());
        assertEquals("1.20", ((TextView) first.findViewById(R.id.tv_rank_list_money)).getText().toString());
    }

    @Test
    public void changeNameFromPersonalSettings() throws Exception {
        final NameChangeActivity nameChange = (NameChangeActivity) fromSettings(logInWithCode(), R.id.rl_nicknameInfo, NameChangeActivity.class);
        ((EditText) nameChange.findViewById(R.id.et_name_change)).setText("溜达达人");
        nameChange.findViewById(R.id.btn_name_change).performClick();
        waitForFinish(nameChange);
        // The new name must reach both the backend's profile and the local preferences.
        assertEquals("溜达达人", backend.users.get(account()).get("u_nickName"));
        assertEquals("溜达达人", preferences().getString("nickName", ""));
    }

    @Test
    public void changePhoneWithTheCodeSentToTheNewNumber() throws Exception {
        PhoneChangeActivity phoneChange = (PhoneChangeActivity) fromSettings(logInWithCode(), R.id.rl_phoneNumInfo, PhoneChangeActivity.class);
        ((EditText) phoneChange.findViewById(R.id.et_phone_change)).setText("13900139000");
        phoneChange.findViewById(R.id.btn_verify_change).performClick();
        waitForToast("验证码已发送");
        ((EditText) phoneChange.findViewById(R.id.et_verifyNum_change)).setText(backend.codes.get("13900139000"));
        phoneChange.findViewById(R.id.btn_sure_change).performClick();
        waitForFinish(phoneChange);
        assertEquals("13900139000", backend.users.get(account()).get("u_telephone"));
        assertEquals("13900139000", preferences().getString("phoneNum", ""));
    }

    @Test
    public void changePasswordWithTheCodeSentToThePhone() throws Exception {
        PwdChangeActivity pwdChange = (PwdChangeActivity) fromSettings(logInWithCode(), R.id.rl_passwordInfo, PwdChangeActivity.class);
        ((EditText) pwdChange.findViewById(R.id.et_pwd_new)).setText("walk2017");
        ((EditText) pwdChange.findViewById(R.id.et_pwd_again)).setText("walk2017");
        pwdChange.findViewById(R.id.btn_pwd_verifyNum).performClick();
        waitForToast("验证码已发送");
        ((EditText) pwdChange.findViewById(R.id.et_pwd_verifyNum)).setText(backend.codes.get(PHONE));
        pwdChange.findViewById(R.id.btn_pwd_change).performClick();
        waitForFinish(pwdChange);
        assertEquals("walk2017", backend.users.get(account()).get("u_password"));
    }

    @Test
    public void dayAndMonthDetailsShowTheUploadedSteps() throws Exception {
        backend.addSteps(backend.newUser(PHONE).get("u_account"), today, 4321);
        MainActivity main = logInWithCode();
        main.findViewById(R.id.ll_step_counter).performClick();
        SportDetailActivity sportDetail = (SportDetailActivity) next(main, SportDetailActivity.class);
        // Picks the day page whose date argument is a dash followed by today's day from the app's
        // helper.
        final View day = fragmentView(sportDetail, "date", "-" + GetTimeUtils.getDay());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(day, R.id.tv_detail_steps).equals("4321");
            }
        });
        assertEquals("3.0km", text(day, R.id.tv_detail_kilometer));
        assertEquals("0.43元", text(day, R.id.tv_detail_money));
        assertEquals("205kcal", text(day, R.id.tv_detail_cal));

        sportDetail.findViewById(R.id.btn_record_month).performClick();
        DetailMonthActivity monthDetail = (DetailMonthActivity) next(sportDetail, DetailMonthActivity.class);
        final View month = fragmentView(monthDetail, "monthData", today.substring(0, 7));
        // The per-day average is an integer division by the days in this month, so 4321 over 30
        // days gives 144.
        final String perDay = String.valueOf(4321 / GetTimeUtils.getDays(GetTimeUtils.getYear(), GetTimeUtils.getMonth()));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(month, R.id.tv_per_step).equals(perDay);
            }
        });
    }

    /* From MainActivity, as WelcomeActivity opens it, to the code login and back. */
    private MainActivity logInWithCode() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the first screen has stored an account in data_stored.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !preferences().getString("account", "").isEmpty();
            }
        });
        // Without a login this button is expected to start LoginActivity, and next() checks that.
        main.findViewById(R.id.btn_rank_list).performClick();
        final LoginActivity login = (LoginActivity) next(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phoneNum)).setText(PHONE);
        login.findViewById(R.id.btn_verify).performClick();
        waitForToast("验证码已发送");
        ((EditText) login.findViewById(R.id.et_verifyNum)).setText(backend.codes.get(PHONE));
        login.findViewById(R.id.btn_sure).performClick();
        waitForFinish(login);
        assertTrue(preferences().getBoolean("isLogin", false));
        // After login the login screen starts MainActivity again, so it is built here and waited
        // on until its money text is filled in.
        final MainActivity loggedIn = (MainActivity) next(login, MainActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(loggedIn, R.id.tv_main_total_money).isEmpty();
            }
        });
        return loggedIn;
    }

    /* The title bar's menu, "个人中心", then one of its rows. */
    private Activity fromSettings(MainActivity main, int row, Class<? extends Activity> screen) {
        main.findViewById(R.id.iv_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item with id 2 is passed straight to the menu's listener, as a tap on it would be.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        PersonSettingActivity settings = (PersonSettingActivity) next(main, PersonSettingActivity.class);
        // Lets the settings screen finish loading before its row is clicked.
        idle();
        settings.findViewById(row).performClick();
        return next(settings, screen);
    }

    private Activity next(Activity from, Class<? extends Activity> expected) {
        // Builds the next screen from the intent the previous one started, through create, start
        // and resume. The class check fails the test if a different screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private View fragmentView(FragmentActivity activity, String key, String value) {
        // Idling first lets pending fragment transactions attach their pages.
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by an argument value, such as the yyyy-MM key of a month page.
            if (value.equals(fragment.getArguments().getString(key))) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page for " + value);
    }

    private String account() {
        return preferences().getString("account", "");
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data_stored", Context.MODE_PRIVATE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForFinish(final Activity activity) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    private static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /* Runs the main looper until the condition holds: the xUtils callbacks arrive on it. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 200 rounds 25 ms apart, about five seconds, before the test fails.
        for (int i = 0; i < 200; i++) {
            // Runs queued main-looper work so that callbacks posted from the HTTP thread are
            // delivered.
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    @Test
    public void baseDataKeepsTheSexWhenOnlyTheHeightChanges() throws Exception {
        // The account has sex 1 before login, so only the height differs from what is stored.
        backend.newUser(PHONE).put("u_sex", "1");
        BaseDataActivity baseData = (BaseDataActivity) fromSettings(logInWithCode(), R.id.ll_baseInfo, BaseDataActivity.class);
        idle();
        ((EditText) baseData.findViewById(R.id.et_height)).setText("175");
        baseData.findViewById(R.id.btn_base_data_change).performClick();
        waitForFinish(baseData);
        assertEquals("175", backend.users.get(account()).get("u_height"));
        // The sex survives only if the screen resends it or leaves it out, since the backend
        // overwrites every field it receives.
        assertEquals("1", backend.users.get(account()).get("u_sex"));
    }

    @Test
    public void pullingThePurseListShowsItsNextPage() throws Exception {
        String account = backend.newUser(PHONE).get("u_account");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < 12; i++) {
            // Day i back from today gets 10000 + i steps, giving twelve days over two pages of
            // ten.
            backend.addSteps(account, day.format(new Date(System.currentTimeMillis() - i * 24L * 3600 * 1000)), 10000 + i);
        }
        MainActivity main = logInWithCode();
        main.findViewById(R.id.iv_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(0));
        PersonSettingActivity settings = (PersonSettingActivity) next(main, PersonSettingActivity.class);
        final PullToRefreshListView pull = (PullToRefreshListView) settings.findViewById(R.id.pull_refresh_purse);
        final ListView listView = pull.getRefreshableView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listView.getAdapter() != null && listView.getCount() == 10;
            }
        });

        /* The next page's reply comes half a second after the screen asks for it. */
        synchronized (backend) {
            // Down at y 10, a move to 200 and up at 400 make a downward pull long enough to start
            // a refresh while the backend is locked.
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 50, 200, 0));
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 50, 400, 0));
            assertTrue(pull.isRefreshing());
            // While the lock is held the page-2 request cannot be answered. The sleep lets it
            // reach the server, and the looper is advanced half a second on its clock.
            Thread.sleep(2500);
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        }
        // Releasing the lock lets the reply through. The list then grows to twelve rows and the
        // refresh ends.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listView.getCount() == 12 && !pull.isRefreshing();
            }
        });
        View last = listView.getAdapter().getView(11, null, listView);
        // Row 11 is the oldest day, i = 11, with 10011 steps, which shows as +1.00.
        assertEquals(day.format(new Date(System.currentTimeMillis() - 11 * 24L * 3600 * 1000)), text(last, R.id.tv_purse_item_date));
        assertEquals("+1.00", text(last, R.id.tv_purse_item_amount));
        // Both screens are closed and the looper is run, so their teardown happens within this
        // test.
        settings.finish();
        main.finish();
        idle();
    }

    @Test
    public void leavingThePurseBeforeTheExpensesArriveKeepsTheAppRunning() throws Exception {
        MainActivity main = logInWithCode();
        main.findViewById(R.id.iv_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(0));
        // Built through a controller so that the screen can be paused, stopped and destroyed by
        // hand.
        ActivityController<PersonSettingActivity> controller = Robolectric.buildActivity(PersonSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        final PersonSettingActivity settings = controller.get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(settings, R.id.tv_purse_totalget).isEmpty();
            }
        });
        /* The expenses' reply comes after the user has gone back. */
        synchronized (backend) {
            // Asks for expenses while the backend is locked, so the request is held until the
            // screen is gone.
            settings.findViewById(R.id.tv_purse_right_expend).performClick();
            settings.onBackPressed();
            controller.pause().stop().destroy();
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // handle logs a request only after it gets the lock, so this sees the expense
                // request (p_status 1) reach the backend.
                return "1".equals(backend.requests.get(backend.requests.size() - 1).get("p_status"));
            }
        });
        // Gives the reply time to return, then delivers its callback to the destroyed screen; the
        // test passes if nothing throws.
        Thread.sleep(500);
        idle();
        main.finish();
        idle();
    }
}
