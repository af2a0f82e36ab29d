package com.tordero.grj.sosoliuda.ui.step;

import static com.tordero.grj.sosoliuda.ui.StartDriver.nextScreen;
import static com.tordero.grj.sosoliuda.ui.StartDriver.screenText;
import static com.tordero.grj.sosoliuda.ui.StartDriver.settle;
import static com.tordero.grj.sosoliuda.ui.StartDriver.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.StartBackend;
import com.tordero.grj.sosoliuda.ui.conversation.ChatJobsTest;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.ui.user.OtherUserInfoActivity;
import com.tordero.grj.sosoliuda.ui.user.SoSoShareActivity;
import com.tordero.grj.sosoliuda.ui.wallet.WalletJobsTest;
import com.tordero.grj.sosoliuda.utils.DbUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import sosobackend.StepMethods;

/**
 * The step tab: the step counter sensor feeds the step service, the tab shows the day's steps, the
 * service uploads them (fragment and hour rows) when the user logs out, and the statistics show them.
 */
@RunWith(RobolectricTestRunner.class)
public class StepJobsTest {
    private static final String PHONE = "13700137000";
    private static final String PASSWORD = "steps123";

    private Application app;
    private SensorManager sensors;
    private Sensor counter;

    @Before
    public void setUp() throws Exception {
        StartBackend.start();
        // The step database stays open from test to test: start each on an empty one.
        if (DbUtils.getLiteOrm() != null) {
            DbUtils.deleteAll(StepBean.class);
            DbUtils.deleteAll(StepFragmentBean.class);
            DbUtils.deleteAll(StepHour.class);
        }
        StartBackend.registerAccount(PHONE, PASSWORD);
        app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
    }

    /** Logs in through the login screen; returns the intent of MainActivity it opens. */
    private Intent logIn() throws Exception {
        return logIn(PHONE);
    }

    private Intent logIn(String phone) throws Exception {
        Activity login = open(new Intent(app, LoginActivity.class));
        // A user still logged in is taken to the main screen; logging in again there would wipe the session under it.
        Intent main = shadowOf(app).getNextStartedActivity();
        if (main != null) {
            return main;
        }
        ((EditText) login.findViewById(R.id.et_main_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_main_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        main = nextScreen(20000);
        assertNotNull("no screen after logging in", main);
        return main;
    }

    /** The step service of the last login (the one before it is stopped at each login). */
    private StepService running;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Ends the test's screens and its step service, so none hears a later test's logout. */
    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.remove(i).pause().stop().destroy();
        }
        if (running != null) {
            running.onDestroy();
        }
    }

    private Activity open(Intent intent) throws Exception {
        ToastUtils.resetTime();
        opened.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        return opened.get(opened.size() - 1).get();
    }

    /** Logs in and opens MainActivity on its step tab, which binds the step service (Robolectric hands it the service). */
    private StepFragment2 stepTab() throws Exception {
        Intent main = logIn();
        if (running != null) {
            running.onDestroy();
        }
        StepService service = Robolectric.setupService(StepService.class);
        running = service;
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, StepService.class),
                new ComponentName(app, StepService.class), service.onBind(null));
        MainActivity activity = (MainActivity) open(main);
        settle(1500);
        for (int i = 0; i < 1000 && !shadowOf(sensors).hasListener(service); i++) {
            Thread.sleep(10);
        }
        // The service takes the day from the server as it starts; steps counted before that answer would be replaced by it.
        for (int i = 0; i < 100 && (Boolean) ReflectionHelpers.getField(service, "isupdate"); i++) {
            settle(100);
        }
        return (StepFragment2) shownFragment(activity);
    }

    /**
     * Logs out as the walker does, by the me tab's 设置 > 退出. Its answer opens the login screen and has the service send
     * its uploads, and wipe the session 500 ms later; settle runs the looper faster than the clock, so the uploads are
     * given those 500 ms first.
     */
    private void logOut(StepFragment2 tab) throws Exception {
        // The walker has seen the sign-in guide that the me tab opens until then.
        app.getSharedPreferences("sosoliuda", Context.MODE_PRIVATE).edit().putString("issign", "true").commit();
        tab.getActivity().findViewById(R.id.tab_user).performClick();
        settle(1500);
        tab.getActivity().findViewById(R.id.setting_layout).performClick();
        open(nextScreen(5000)).findViewById(R.id.exit).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(5000).getComponent().getClassName());
        Thread.sleep(500);
        settle(2000);
    }

    /** A reading of the step counter sensor: the steps since the device started. */
    private void count(float total) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{total}).build());
    }

    private static String distanceShown(StepFragment2 tab) {
        return ((TextView) tab.getView().findViewById(R.id.step_tv_km)).getText().toString();
    }

    @Test
    public void sensorStepsShowOnTheStepTabAreUploadedOnLogoutAndShowInTheStatistics() throws Exception {
        StepFragment2 tab = stepTab();
        count(1000);
        count(1050);
        settle(500);
        assertEquals(StringUtils.getSistance(50), distanceShown(tab));

        // The settings screen's logout; the tab has the service upload the day first.
        logOut(tab);
        Map<String, String> fragment = StepMethods.FRAGMENTS.get(StepMethods.FRAGMENTS.size() - 1);
        assertEquals("50", fragment.get("stepcount"));
        assertEquals(StringUtils.getSistance(50, ""), fragment.get("distance"));

        // Back in, the user centre's sport entry opens the statistics: today is the day page's last bar.
        Intent main = logIn();
        main.putExtra("main_position", 4);
        MainActivity activity = (MainActivity) open(main);
        settle(1500);
        activity.findViewById(R.id.sport_ll).performClick();
        Activity statistics = open(nextScreen(5000));
        settle(1500);
        assertEquals("50", ((TextView) statistics.findViewById(R.id.steps_num_tv)).getText().toString());
    }

    /** The counter's first reading is only a baseline; a lower one (the counter restarted) adds nothing. */
    @Test
    public void onlyTheCounterRiseCounts() throws Exception {
        StepFragment2 tab = stepTab();
        count(1000);
        settle(300);
        assertEquals(StringUtils.getSistance(0), distanceShown(tab));
        count(1050);
        count(900);
        count(930);
        settle(500);
        assertEquals(StringUtils.getSistance(80), distanceShown(tab));
    }

    /** The step tab's target opens the target screen; the target saved there shows on the tab. */
    @Test
    public void theDailyTargetSetFromTheStepTabShowsOnIt() throws Exception {
        StepFragment2 tab = stepTab();
        tab.getView().findViewById(R.id.target_ll).performClick();
        Activity target = open(nextScreen(5000));
        settle(500);
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) target.findViewById(R.id.recycle_view);
        String before = ((TextView) target.findViewById(R.id.step_number)).getText().toString();
        rows.scrollBy(0, 3 * ((com.tordero.grj.sosoliuda.ui.adapter.TargetAdapter) rows.getAdapter()).getItemHeight());
        settle(300);
        String chosen = ((TextView) target.findViewById(R.id.step_number)).getText().toString();
        assertEquals(Integer.parseInt(before) + 3000, Integer.parseInt(chosen));
        target.findViewById(R.id.save_btn).performClick();
        settle(1500);
        assertTrue(target.isFinishing());
        count(1000);
        settle(500);
        assertEquals(chosen, ((TextView) tab.getView().findViewById(R.id.target)).getText().toString());
        tab.getActivity().finish();
    }

    /** A part of the day's target walked: the step ring paints the walked arc unlike the rest of the ring under it. */
    @Test
    public void theRingShowsTheWalkedPartApart() throws Exception {
        StepFragment2 tab = stepTab();
        count(1000);
        count(1500);
        settle(500);
        View ring = tab.getView().findViewById(R.id.step_ringview);
        Canvas canvas = new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888));
        ring.draw(canvas);
        // The whole ring is painted first, then the walked arc on it.
        Paint whole = shadowOf(canvas).getDrawnPathPaint(0);
        Paint walked = shadowOf(canvas).getDrawnPathPaint(1);
        assertFalse(whole.getShader() == walked.getShader() && whole.getColor() == walked.getColor());
        tab.getActivity().finish();
    }

    /** The settings' track entry: the track opened to others is kept and shows open when the screen opens again. */
    @Test
    public void theTrackOpenedToOthersStaysOpen() throws Exception {
        Intent main = logIn();
        main.putExtra("main_position", 4);
        MainActivity activity = (MainActivity) open(main);
        settle(1500);
        activity.findViewById(R.id.setting_layout).performClick();
        Activity settings = open(nextScreen(5000));
        settings.findViewById(R.id.open_map).performClick();
        Activity openMap = open(nextScreen(5000));
        settle(1000);
        assertEquals(View.GONE, openMap.findViewById(R.id.al_all).getVisibility());
        openMap.findViewById(R.id.iv_open_map).performClick();
        settle(1000);
        openMap.finish();
        settings.findViewById(R.id.open_map).performClick();
        Activity again = open(nextScreen(5000));
        settle(1000);
        assertEquals(View.VISIBLE, again.findViewById(R.id.al_all).getVisibility());
        again.finish();
        settings.finish();
        activity.finish();
    }

    /** The step tab's share in the app: the day's card is captured as an image and handed to the app's share screen. */
    @Test
    public void theDaysCardIsSharedInTheApp() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StepFragment2 tab = stepTab();
        count(1000);
        count(1200);
        settle(500);
        tab.getView().findViewById(R.id.share_img).performClick();
        Activity share = open(nextScreen(5000));
        // The screen draws the card as it shows it.
        View card = share.findViewById(R.id.step_share_sv);
        card.draw(new Canvas(Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888)));
        share.findViewById(R.id.share_soso).performClick();
        Intent next = nextScreen(30000);
        assertEquals(SoSoShareActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(SosoliudaApp.imageUris.get(0)).length() > 0);
        // The images to share wait for the next login otherwise; the app's start (the splash) forgets them.
        SosoliudaApp.imageUris = null;
        share.finish();
        tab.getActivity().finish();
    }

    /**
     * A walker walks in three logins and logs out after each: the logout leaves the day's steps and hours with the
     * backend, whose day the step tab shows at the next login, while the ended session is refused for the rest (签到).
     * Another user opens the walker's profile: the day's ring, and the walk records, where a day of three uploads links
     * to its hours.
     */
    @Test
    public void theDayIsKeptAtEachLogoutAndShowsOnTheWalkersProfile() throws Exception {
        String walker = null;
        String session = null;
        for (int walked = 0; walked < 3000; walked += 1000) {
            StepFragment2 tab = stepTab();
            assertEquals(StringUtils.getSistance(walked), distanceShown(tab));
            walker = SosoliudaApp.getACache().getAsString("user_id");
            session = SosoliudaApp.getACache().getAsString("user_token");
            count(400);
            count(900);
            count(1400);
            // The screen goes off as the walker walks on: the service books the day's steps to the hour.
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            settle(500);
            logOut(tab);
            tab.getActivity().finish();
            assertEquals(walked + 1000, uploaded(walker));
            assertEquals(walked + 1000, steps(StepMethods.HOURS.values(), walker));
        }
        SosoliudaApp.getACache().put("user_token", session);
        assertEquals("请先登录", WalletJobsTest.call(StringRequest.getInstance().userSign()).error_response.sub_msg);
        SosoliudaApp.getACache().put("user_token", "");

        StartBackend.registerAccount("13700137001", PASSWORD);
        logIn("13700137001");
        Activity profile = open(new Intent(app, OtherUserInfoActivity.class).putExtra("user_id", walker));
        settle(1500);
        assertEquals(StringUtils.getSteps("3000") + "/步", ((TextView) profile.findViewById(R.id.step_num)).getText().toString());
        profile.findViewById(R.id.record_ll).performClick();
        Activity records = open(nextScreen(5000));
        settle(1500);
        String text = screenText(records);
        assertTrue(text, text.contains("+3000"));
        ExpandableListView days = (ExpandableListView) records.findViewById(R.id.payment_detail_lv);
        days.performItemClick(days.getChildAt(0), 0, days.getItemIdAtPosition(0));
        // The link is under the day's last upload.
        days.setSelectedChild(0, days.getExpandableListAdapter().getChildrenCount(0) - 1, true);
        settle(500);
        ChatJobsTest.withText(days, records.getString(R.string.details_item)).performClick();
        Activity hours = open(nextScreen(5000));
        settle(1500);
        assertEquals(app.getString(R.string.details_info_tv1, 3000L), ((TextView) hours.findViewById(R.id.activity_walk_tv)).getText().toString());
        hours.finish();
        records.finish();
        profile.finish();
    }

    /** A walker's records of more than a page (ten days): scrolling down to the last day shown brings the older days. */
    @Test
    public void theWalkRecordsBringTheOlderDaysOnScrolling() throws Exception {
        logIn();
        String walker = SosoliudaApp.getACache().getAsString("user_id");
        // Eleven days walked in October, uploaded as the step service uploads a day.
        List<StepFragmentBean> walked = new ArrayList<>();
        for (int day = 1; day <= 11; day++) {
            StepFragmentBean fragment = new StepFragmentBean();
            fragment.date = String.format("2026-10-%02d", day);
            fragment.stepcount = 1000;
            fragment.distance = "0.7";
            fragment.calorie = "30";
            fragment.starttime = 1790000000L + day * 86400L;
            fragment.endtime = fragment.starttime + 600;
            fragment.userid = walker;
            walked.add(fragment);
        }
        WalletJobsTest.call(StringRequest.getInstance().getUploadSteps(new com.google.gson.Gson().toJson(walked)));
        Activity profile = open(new Intent(app, OtherUserInfoActivity.class).putExtra("user_id", walker));
        settle(1500);
        profile.findViewById(R.id.record_ll).performClick();
        Activity records = open(nextScreen(5000));
        settle(1500);
        ExpandableListView days = (ExpandableListView) records.findViewById(R.id.payment_detail_lv);
        assertEquals(10, days.getExpandableListAdapter().getGroupCount());
        days.setSelectedGroup(9);
        settle(1500);
        days.setSelectedGroup(days.getExpandableListAdapter().getGroupCount() - 1);
        settle(500);
        String text = screenText(records);
        assertTrue(text, text.contains("2026-10-01"));
        records.finish();
        profile.finish();
    }

    /** The steps a user's uploads brought the backend. */
    private static long uploaded(String user) {
        return steps(StepMethods.FRAGMENTS, user);
    }

    /** The steps of a user's rows (uploaded fragments or hours) at the backend. */
    private static long steps(Iterable<Map<String, String>> rows, String user) {
        long steps = 0;
        for (Map<String, String> row : rows) {
            steps += user.equals(row.get("userid")) ? Long.parseLong(row.get("stepcount")) : 0;
        }
        return steps;
    }

    /** Walks 450 steps today, uploaded when the user logs out; logs in again and returns the step tab. */
    private StepFragment2 walkAndComeBack(boolean dayPasses) throws Exception {
        StepFragment2 tab = stepTab();
        count(1000);
        count(1450);
        settle(500);
        logOut(tab);
        tab.getActivity().finish();
        if (dayPasses) {
            StepMethods.dayPasses();
        }
        return stepTab();
    }

    /** The step tab's points open today's income: the reward of the steps uploaded today, to be issued. */
    @Test
    public void todaysPointsShowTheStepReward() throws Exception {
        StepFragment2 tab = walkAndComeBack(false);
        tab.getView().findViewById(R.id.score_tv).performClick();
        settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One 厘 for 200 steps, as the step tab counts it.
        String reward = String.valueOf(uploaded(SosoliudaApp.getACache().getAsString("user_id")) / 200);
        assertEquals(reward, ((TextView) dialog.findViewById(R.id.jibu_qjm_num)).getText().toString());
        assertEquals("待发放", ((TextView) dialog.findViewById(R.id.jibu_qjm_state)).getText().toString());
        dialog.dismiss();
        tab.getActivity().finish();
    }

    /** Yesterday's step reward: the tab offers it only the day after; claiming it adds it to the user's points. */
    @Test
    public void yesterdaysStepRewardIsClaimed() throws Exception {
        StepFragment2 tab = walkAndComeBack(false);
        View offer = tab.getView().findViewById(R.id.get_money_ll);
        assertEquals(View.GONE, offer.getVisibility());
        tab.getActivity().finish();
        StepMethods.dayPasses();
        tab = stepTab();
        offer = tab.getView().findViewById(R.id.get_money_ll);
        assertEquals(View.VISIBLE, offer.getVisibility());
        String reward = String.valueOf(uploaded(SosoliudaApp.getACache().getAsString("user_id")) / 200);
        assertEquals(reward, ((TextView) tab.getView().findViewById(R.id.get_money_num)).getText().toString());
        tab.getView().findViewById(R.id.qjm_get).performClick();
        settle(1000);
        assertEquals(View.GONE, offer.getVisibility());
        assertEquals(2, StepMethods.REWARDS.values().iterator().next().get("status"));
        ShadowDialog.getLatestDialog().dismiss();
        tab.getActivity().finish();
    }

    /** Yesterday's step reward given up after the user confirms: the offer goes and nothing is added to the points. */
    @Test
    public void yesterdaysStepRewardIsGivenUp() throws Exception {
        StepFragment2 tab = walkAndComeBack(true);
        View offer = tab.getView().findViewById(R.id.get_money_ll);
        assertEquals(View.VISIBLE, offer.getVisibility());
        tab.getView().findViewById(R.id.qjm_give_up).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.login).performClick();
        settle(1000);
        assertEquals(View.GONE, offer.getVisibility());
        assertEquals(0, StepMethods.REWARDS.values().iterator().next().get("status"));
        tab.getActivity().finish();
    }

    /** A past day's points report, opened from the statistics' day page: the step reward claimed for that day. */
    @Test
    public void aPastDaysPointsReportShowsTheClaimedReward() throws Exception {
        StepFragment2 tab = walkAndComeBack(true);
        tab.getView().findViewById(R.id.qjm_get).performClick();
        settle(1000);
        ShadowDialog.getLatestDialog().dismiss();
        tab.getActivity().finish();

        Intent main = logIn();
        main.putExtra("main_position", 4);
        MainActivity activity = (MainActivity) open(main);
        settle(1500);
        activity.findViewById(R.id.sport_ll).performClick();
        Activity statistics = open(nextScreen(5000));
        settle(1500);
        // The last bar is today, whose report is not made yet; the one before is the day walked.
        statistics.findViewById(R.id.stepstatistics_ten6).performClick();
        statistics.findViewById(R.id.steps_daily_ll).performClick();
        Activity report = open(nextScreen(5000));
        settle(1500);
        int reward = (int) (uploaded(SosoliudaApp.getACache().getAsString("user_id")) / 200);
        assertEquals(StringUtils.getAllMoneyStr(reward, false), ((TextView) report.findViewById(R.id.qjmdaily_srtvfl1)).getText().toString());
        report.finish();
        statistics.finish();
        activity.finish();
    }

    /** The mall tab's points open the score list: today's change is the step reward claimed. */
    @Test
    public void theScoreListShowsTheClaimedReward() throws Exception {
        StepFragment2 tab = walkAndComeBack(true);
        tab.getView().findViewById(R.id.qjm_get).performClick();
        settle(1000);
        ShadowDialog.getLatestDialog().dismiss();
        tab.getActivity().finish();

        MainActivity activity = (MainActivity) open(logIn().putExtra("main_position", 3));
        settle(1500);
        activity.findViewById(R.id.qjm_iv).performClick();
        Activity list = open(nextScreen(5000));
        settle(1500);
        // The server's day is a day ahead of the machine's (dayPasses).
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DATE, 1);
        int reward = (int) (uploaded(SosoliudaApp.getACache().getAsString("user_id")) / 200);
        String text = screenText(list);
        assertTrue(text, text.contains(new SimpleDateFormat("yyyy-MM-dd").format(today.getTime())));
        assertTrue(text, text.contains(StringUtils.getAllMoneyStr(reward, true)));
        list.finish();
        activity.finish();
    }

    /** The featured goods strip shows the mall's subject goods; a tap opens the good. */
    @Test
    public void theFeaturedGoodsStripOpensAGood() throws Exception {
        sosobackend.MallMethods.put(7, "运动装备", 701, "轻跑鞋", 199.0, 5);
        sosobackend.MallMethods.put(8, "家居", 801, "竹枕", 59.0, 5);
        StepFragment2 tab = stepTab();
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.step_aprvll).getVisibility());
        android.support.v7.widget.RecyclerView strip = tab.getView().findViewById(R.id.step_aprv);
        View good = null;
        for (String name : new String[]{"轻跑鞋", "竹枕"}) {
            // the strip scrolls on by itself; the good comes round
            int at = 0;
            while (!name.equals(((com.tordero.grj.sosoliuda.ui.adapter.AutoPollAdapter) strip.getAdapter()).getItme(at).goods_name)) {
                at++;
            }
            strip.scrollToPosition(at);
            settle(300);
            good = ChatJobsTest.withText(strip, name);
            assertNotNull(name + " not in the strip", good);
        }
        good.performClick();
        Intent opened = nextScreen(5000);
        assertEquals(com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1.class.getName(), opened.getComponent().getClassName());
        assertEquals("801", opened.getStringExtra("good_id"));
        tab.getActivity().finish();
    }

    /** Days the server flags as abnormal steps are told in a notice once: its 好的 marks them read. */
    @Test
    public void abnormalDaysAreToldOnce() throws Exception {
        logIn();
        StepMethods.flagAbnormal(SosoliudaApp.getACache().getAsString("user_id"), "2026-11-01");
        StepMethods.flagAbnormal(SosoliudaApp.getACache().getAsString("user_id"), "2026-11-02");
        String told = String.format(app.getString(R.string.step_try), "2026年11月01日2026年11月02日");
        StepFragment2 tab = stepTab();
        // The notice comes with the server's answer, which may come after the tab has opened.
        Dialog notice = null;
        for (int i = 0; i < 50 && notice == null; i++) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView content = dialog.findViewById(R.id.content);
                notice = content != null && told.equals(content.getText().toString()) ? dialog : notice;
            }
            settle(100);
        }
        assertNotNull(told, notice);
        notice.findViewById(R.id.login).performClick();
        settle(1000);
        tab.getActivity().finish();

        int shown = ShadowDialog.getShownDialogs().size();
        tab = stepTab();
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            TextView content = dialog.findViewById(R.id.content);
            assertTrue(content == null || !told.equals(content.getText().toString()));
        }
        tab.getActivity().finish();
    }
}
