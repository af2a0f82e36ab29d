/*
 * Drives the app's event, release, lease, map, video and step-reward screens through Robolectric
 * as a user would, checking what each screen shows or starts after taps, typed text and delivered
 * activity results. Each test seeds server data through the EventMethods, MallMethods and
 * OrderMethods helpers or raw method posts via EventsLogin.post, signed with the session read back
 * from the app cache as user_token. The screens are then opened with open, given time with settle,
 * and followed with nextScreen. Shared helpers build longer paths: leasePaidFromTheWallet runs
 * pillowLeaseOrdered and the wallet payment and records the order in tradeId, and openRequirements
 * stores the release page and its request for later result delivery. setUp and tearDown bracket
 * every test with fixed coordinate properties and a login.
 */
package com.tordero.grj.sosoliuda.ui.event;

import static com.tordero.grj.sosoliuda.ui.StartDriver.nextScreen;
import static com.tordero.grj.sosoliuda.ui.StartDriver.open;
import static com.tordero.grj.sosoliuda.ui.StartDriver.screenText;
import static com.tordero.grj.sosoliuda.ui.StartDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.ui.shift.MyLeaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sosobackend.EventMethods;
import sosobackend.MallMethods;
import sosobackend.OrderMethods;

/**
 * The events jobs as a user does them: the event list and an event's page, a requirement released
 * on the map (with its place and service time) and then found in the release list, the recycle
 * good published from the release page, and a good leased from its page and found in my leases.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsJobsTest {
    /** The object a page's bridge script sends its calls to. */
    private static final String NATIVE = "WebViewJavascriptBridgeNative";

    /**
     * Runs before each test. It sets the two coordinate properties, which the map tests below
     * place adverts, red packets and coupons just beside, and then logs the test user in. Every
     * test therefore starts with a session that the raw posts read back from the cache as
     * user_token.
     */
    @Before
    public void setUp() throws Exception {
        System.setProperty("sosoliuda.lat", "31.2304");
        System.setProperty("sosoliuda.lng", "121.4737");
        EventsLogin.logIn("13900139000");
    }

    /**
     * Clears both coordinate properties so that later tests in the same JVM do not inherit them.
     * The static release helper also calls this after setting them itself.
     */
    @After
    public void tearDown() {
        System.clearProperty("sosoliuda.lat");
        System.clearProperty("sosoliuda.lng");
    }

    /**
     * The seeded event id 7 must come back both as the detail screen's event_id extra and in the
     * detail page's text.
     */
    @Test
    public void listTheEventsAndOpenOne() throws Exception {
        EventMethods.put(7, "万步挑战", "每天走一万步");
        Activity campaign = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CampaignActivity.class));
        settle(1500);
        assertTrue(screenText(campaign).contains("万步挑战"));

        RecyclerView list = (RecyclerView) campaign.findViewById(R.id.working_rv);
        // This relies on the seeded event being the first laid-out row of the running list.
        list.getChildAt(0).findViewById(R.id.root).performClick();
        Intent detail = nextScreen(2000);
        assertEquals(TargetDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Because getIntExtra falls back to 0 here, a missing extra fails the equality check
        // instead of throwing.
        assertEquals(7, detail.getIntExtra("event_id", 0));
        Activity page = open(detail);
        settle(1500);
        assertTrue(screenText(page).contains("万步挑战"));
    }

    /**
     * Joining is checked twice: once on the live page, and again on a freshly opened page. The
     * second check proves the join was kept outside the first page's views.
     */
    @Test
    public void joinAnEvent() throws Exception {
        EventMethods.put(11, "健步走", "每天八千步");
        Activity page = openEvent();
        header(page).findViewById(R.id.event_join).performClick();
        settle(1000);
        // After the tap, the join button's label is expected to switch to the cancel-registration
        // text.
        assertEquals("取消报名", ((TextView) header(page).findViewById(R.id.event_join)).getText().toString());
        // The first page is finished before openEvent runs again, so only one event page is alive
        // when the second one is read.
        page.finish();

        // The joined event shows so when the page opens again, with its one participant.
        Activity again = openEvent();
        assertEquals("取消报名", ((TextView) header(again).findViewById(R.id.event_join)).getText().toString());
        // Only this user joined the new event, so the participant count reads exactly 1.
        assertEquals("1", ((TextView) header(again).findViewById(R.id.people_count)).getText().toString());
        again.finish();
    }

    /**
     * The user joins first and then uploads today's steps. The ranking on the reopened page and on
     * the full ranking screen must then show that step count in first place.
     */
    @Test
    public void seeAnEventsRanking() throws Exception {
        EventMethods.put(15, "千人健走", "看谁走得多");
        Activity page = openEvent();
        header(page).findViewById(R.id.event_join).performClick();
        settle(1000);
        page.finish();
        // Local-time yyyy-MM-dd, the same date form that the step upload's JSON carries.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The stepdatas value is a JSON array of one day, URL-encoded because it holds quotes,
        // braces and commas that would otherwise break the form body.
        EventsLogin.post("method=soosoa.uploadstepdatas.upload&session=" + SosoliudaApp.getACache().getAsString("user_token")
                + "&stepdatas=" + java.net.URLEncoder.encode("[{\"date\":\"" + today + "\",\"stepcount\":\"5200\",\"duration\":\"3600\"}]", "UTF-8"));

        Activity again = openEvent();
        RecyclerView rows = (RecyclerView) again.findViewById(R.id.recyclerView);
        // The screen text is given as the failure message, so a failed run prints what the page
        // actually showed.
        assertTrue(screenText(again), screenText(again).contains("5200"));
        // Row 1 is the first row after the header, which header() takes as row 0. Its all_btn
        // opens the full ranking.
        tap(rows.getChildAt(1).findViewById(R.id.all_btn));
        Activity tops = open(nextScreen(2000));
        settle(1500);
        assertTrue(screenText(tops), screenText(tops).contains("5200") && screenText(tops).contains("第1名")
                && screenText(tops).contains("总榜") && screenText(tops).contains("好友榜"));
        tops.finish();
        again.finish();
    }

    /**
     * The rules screen is opened from the event page's own rule control, not from a list row.
     */
    @Test
    public void readAnEventsRules() throws Exception {
        EventMethods.put(12, "城市毅行", "三十天走完一百公里");
        Activity page = openEvent();
        page.findViewById(R.id.event_rule).performClick();
        Activity rules = open(nextScreen(1000));
        settle(1000);
        String shown = screenText(rules);
        // (?s) lets the dots cross newlines, so matches() can test the whole text for a yyyy-MM-dd
        // HH:mm:ss timestamp followed by " - ", as in "2020-01-02 03:04:05 - ".
        assertTrue(shown, shown.contains("城市毅行") && shown.matches("(?s).*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d - .*"));
        rules.finish();
        page.finish();
    }

    /**
     * One running and one coming event are seeded. Each of the two filtered screens must list its
     * own event and not the other.
     */
    @Test
    public void runningAndComingEventsAreListedApart() throws Exception {
        EventMethods.put(13, "晨跑打卡", "早起走三千步");
        // The overload with a trailing 3 seeds an event that the assertions here treat as coming
        // rather than running.
        EventMethods.put(14, "周末远足", "下周开始", 3);
        Activity campaign = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CampaignActivity.class));
        settle(1500);
        // The running list on the campaign page itself must not hold the coming event.
        assertFalse(titles(campaign, R.id.working_rv).contains("周末远足"));

        campaign.findViewById(R.id.ll_event_underway).performClick();
        Activity running = open(nextScreen(1000));
        settle(1500);
        assertTrue(screenText(running).contains("晨跑打卡") && !screenText(running).contains("周末远足"));
        running.finish();
        // The second click goes through tap, so the clock moves a second past the first click. The
        // first click's one-second window would otherwise drop it.
        tap(campaign.findViewById(R.id.ll_event_coming_soon));
        Activity coming = open(nextScreen(1000));
        settle(1500);
        assertTrue(screenText(coming).contains("周末远足") && !screenText(coming).contains("晨跑打卡"));
        coming.finish();
        campaign.finish();
    }

    /**
     * A coming event must appear in the campaign page's coming list and be absent from its running
     * list.
     */
    @Test
    public void comingEventsAreShownOnTheCampaignPage() throws Exception {
        EventMethods.put(16, "秋日徒步", "三天后开始", 3);
        Activity campaign = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CampaignActivity.class));
        settle(1500);
        assertTrue(titles(campaign, R.id.comming_rv).contains("秋日徒步"));
        assertFalse(titles(campaign, R.id.working_rv).contains("秋日徒步"));
        campaign.finish();
    }

    /** The titles of the rows of one of the campaign page's lists, one a line. */
    private static String titles(Activity campaign, int list) {
        // Only the rows currently laid out as children are read. With no children the result is an
        // empty string.
        RecyclerView rows = (RecyclerView) campaign.findViewById(list);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each title is followed by a newline, so a contains check cannot match text joined
            // across two titles.
            titles.append(((TextView) rows.getChildAt(i).findViewById(R.id.event_title)).getText()).append('\n');
        }
        return titles.toString();
    }

    /**
     * Clicking the tier view named two shows a dialog, and its content4 field must hold the exact
     * tier explanation text.
     */
    @Test
    public void explainATier() throws Exception {
        Activity campaign = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CampaignActivity.class));
        campaign.findViewById(R.id.two).performClick();
        settle(100);
        // getLatestDialog returns the most recently shown dialog, which is the one this click
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("十万级业余段：钱脚忙达十万级的业余选手。", ((TextView) dialog.findViewById(R.id.content4)).getText().toString());
        dialog.dismiss();
        campaign.finish();
    }

    /** An event page's head (title, join button), the first row of its ranking list. */
    private static View header(Activity page) {
        // Row 0 of the ranking list is the page head, so it exists only once the list has laid out
        // its first child.
        return ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(0);
    }

    /** The campaign page's first running event, opened from its row. */
    private static Activity openEvent() throws Exception {
        // Opens the first row of the campaign page's running list and returns the event page it
        // starts. The campaign page is finished afterwards, so callers hold only the event page.
        // Tests seed one event before calling it, so that event is the row taken.
        Activity campaign = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CampaignActivity.class));
        settle(1500);
        // tap is used here because the campaign page was just opened, and it keeps this click
        // outside the one-second tap window.
        tap(((RecyclerView) campaign.findViewById(R.id.working_rv)).getChildAt(0).findViewById(R.id.root));
        Activity page = open(nextScreen(2000));
        settle(1500);
        campaign.finish();
        return page;
    }

    @Test
    public void releaseARequirementAndSeeItListed() throws Exception {
        // released fills and submits the form, and the form is expected to finish with result code
        // 2002.
        Activity requirements = released("收旧家电");
        assertEquals(2002, shadowOf(requirements).getResultCode());

        // The release page hands the request on to the audit page, whose pay button leads to the list.
        Activity release = releasePage;
        // The form's result is handed to the release page under the intent that started the form.
        // This is only possible because openRequirements stored both the page and the intent
        // first.
        shadowOf(release).receiveResult(requirementsIntent, 2002, shadowOf(requirements).getResultIntent());
        Activity audit = open(nextScreen(1000));
        assertTrue(screenText(audit).contains("已成功提交"));
        // A request that is still under audit shows its submitted text without a pay button.
        assertFalse(audit.findViewById(R.id.btn_pay).isShown());

        // The release list is started from the release page's context, and the new request must be
        // listed as under review.
        Activity list = open(new Intent(release, ReleaseListActivity.class));
        settle(1500);
        String shown = screenText(list);
        assertTrue(shown, shown.contains("收旧家电") && shown.contains("正在审核"));
    }

    @Test
    public void stopRepublishAndDeleteAnAuditedAdvert() throws Exception {
        // An advert with only a title is posted, then passed with audit result 1, which is the
        // code openAnAuditedAdvertOnTheMap's comment calls passing.
        EventsLogin.post("method=soosoa.activitybaidu.mapadvert.add&session=" + SosoliudaApp.getACache().getAsString("user_token")
                + "&activitytitle=" + java.net.URLEncoder.encode("收旧书", "UTF-8"));
        EventMethods.audit("收旧书", 1);
        Activity list = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReleaseListActivity.class));
        settle(1500);
        assertTrue(screenText(list).contains("发布中"));

        // The steps run in this order: the stop control sets the status to "已终止", the restore
        // control brings back "发布中" with a toast, and a second stop comes before the delete
        // control removes the row.
        confirm(list, R.id.tv_release_item_shanchu);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Row 0 is read directly because the list holds only this one advert.
        assertEquals("已终止", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_release_item_status)).getText().toString());
        confirm(list, R.id.tv_release_item_huifu);
        assertEquals("恢复发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screenText(list).contains("发布中"));
        confirm(list, R.id.tv_release_item_shanchu);
        confirm(list, R.id.tv_release_item_del);
        assertFalse(screenText(list).contains("收旧书"));
        list.finish();
    }

    @Test
    public void payTheServiceTimeOfAReleasedAdvert() throws Exception {
        // The wallet is funded with 200 and the pay password is set through the wallet tests'
        // helpers, so the wallet payment and password screen below can succeed.
        com.tordero.grj.sosoliuda.ui.wallet.WalletJobsTest.refundIntoTheWallet("200");
        com.tordero.grj.sosoliuda.ui.wallet.WalletJobsTest.call(com.tordero.grj.sosoliuda.model.StringRequest.getInstance().setPayPassword("135790"));
        // At 0.50 per minute, the two-minute adverts below cost 2 × 0.50 = 1.00, the ¥1.00 the pay
        // screen must show.
        EventMethods.putMinutePrice("0.50");
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // 86400000 ms is one day. One advert is given tomorrow's service day and the other
        // yesterday's, so only the first can still be paid.
        releaseWithServiceTime("收旧书", day.format(new java.util.Date(System.currentTimeMillis() + 86400000L)));
        releaseWithServiceTime("收旧报", day.format(new java.util.Date(System.currentTimeMillis() - 86400000L)));
        EventMethods.audit("收旧书", 1);
        EventMethods.audit("收旧报", 1);
        Activity list = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReleaseListActivity.class));
        settle(1500);
        // yesterday's service time is over
        tap(row(list, "收旧报").findViewById(R.id.tv_release_item_pay));
        settle(1000);
        assertEquals("服务时间已过期或服务时间已被支付，请修改服务时间", ShadowToast.getTextOfLatestToast());

        tap(row(list, "收旧书").findViewById(R.id.tv_release_item_pay));
        Activity pay = open(nextScreen(5000));
        settle(1000);
        assertTrue(screenText(pay), screenText(pay).contains("收旧书") && screenText(pay).contains("¥1.00"));
        // The wallet is chosen before the pay button, so the payment leads to the password screen
        // and not to another channel.
        tap(pay.findViewById(R.id.rl_wallet_pay));
        tap(pay.findViewById(R.id.btn_pay));
        Activity password = open(nextScreen(5000));
        ((EditText) password.findViewById(R.id.password_et)).setText("135790");
        settle(1500);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_sucess) != null);
        ShadowDialog.getLatestDialog().dismiss();
        // Once the dialog is dismissed, a new release list is started, and the paid advert's row
        // there no longer shows its pay button.
        Activity again = open(nextScreen(2000));
        settle(1500);
        assertFalse(row(again, "收旧书").findViewById(R.id.tv_release_item_pay).isShown());
        again.finish();
        list.finish();
    }

    /** The release list's row of the advert of that title, scrolled to. */
    private static View row(Activity list, String title) throws Exception {
        // Finds a row by title in a list that may be longer than the screen. It scrolls to each
        // adapter position, settles so the row is laid out, and then scans the laid-out children.
        // The first title match is returned, and if nothing matches, an AssertionError naming the
        // title fails the test.
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        for (int at = 0; at < rows.getAdapter().getItemCount(); at++) {
            // Without the scroll, rows beyond the laid-out children would never become views, and
            // their titles could not be compared.
            rows.scrollToPosition(at);
            settle(300);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (title.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_release_item_title)).getText().toString())) {
                    return rows.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no advert " + title + " in the list");
    }

    /** An advert released with two minutes of service time (10:11 and 10:12) on the day. */
    private static void releaseWithServiceTime(String title, String date) throws Exception {
        // counttime=2 agrees with the two minute entries (11 and 12) under hour 10 in jsondata, so
        // the advert holds two paid minutes of service time.
        EventsLogin.post("method=soosoa.activitybaidu.mapadvert.add&session=" + SosoliudaApp.getACache().getAsString("user_token")
                + "&activitytitle=" + java.net.URLEncoder.encode(title, "UTF-8") + "&isneedshowother=1&counttime=2&jsondata="
                + java.net.URLEncoder.encode("{\"hour\":\"10\",\"date\":\"" + date + "\",\"minuteListBean\":[{\"minute\":\"11\",\"selectState\":3},"
                + "{\"minute\":\"12\",\"selectState\":3}]}", "UTF-8"));
    }

    /** Taps the button of the release list's first row and confirms the dialog. */
    private static void confirm(Activity list, int button) throws Exception {
        // The tap always hits the given button on row 0, so callers use it only while the wanted
        // advert is the first row. The dialog's ok control confirms, and the settle lets the reply
        // update the row.
        tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(button));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        settle(1500);
    }

    @Test
    public void chooseACategoryForARequirement() throws Exception {
        // A single category is seeded, so it is the first row of the category screen.
        EventMethods.putCategory(3, "家电回收", 0);
        Activity requirements = openRequirements();
        requirements.findViewById(R.id.tv_requirement_classification).performClick();
        Activity categories = open(nextScreen(1000));
        settle(1500);
        ((RecyclerView) categories.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.tv_class).performClick();
        assertTrue(categories.isFinishing());
        // The short settle lets the form take the picked category before its text is read.
        settle(300);
        assertTrue(screenText(requirements).contains("家电回收"));
        requirements.finish();
    }

    @Test
    public void pickAServiceTime() throws Exception {
        Activity requirements = openRequirements();
        requirements.findViewById(R.id.tv_requirement_service_time).performClick();
        Intent request = nextScreen(1000);
        Activity serviceTime = open(request);
        serviceTime.findViewById(R.id.al_date2).performClick();//明天，整小时都可选
        settle(1000);
        RecyclerView minutes = (RecyclerView) serviceTime.findViewById(R.id.recyclerview);
        // The taps go to minute rows 10 and 12. The form then reads "3分钟", meaning the two taps
        // mark the span from 10 through 12 inclusive: 12 − 10 + 1 = 3.
        minutes.getChildAt(10).findViewById(R.id.ll_item).performClick();
        minutes.getChildAt(12).findViewById(R.id.ll_item).performClick();
        serviceTime.findViewById(R.id.btn_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(serviceTime).getResultCode());

        // The service-time screen's result is delivered to the form under the request that started
        // that screen, which is how the form picks up the chosen minutes.
        shadowOf(requirements).receiveResult(request, Activity.RESULT_OK, shadowOf(serviceTime).getResultIntent());
        assertTrue(screenText(requirements).contains("3分钟"));
    }

    @Test
    public void publishARecycleGoodAndSeeItsDetail() throws Exception {
        // The recycle button on the release page opens a web page whose loaded URL must be the
        // recycle issue page with a token parameter.
        Activity release = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReleaseActivity.class));
        release.findViewById(R.id.fl_release_huishou).performClick();
        Activity publish = open(nextScreen(1000));
        BridgeWebView page = (BridgeWebView) publish.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("GoodsRecycle/Issue?token="));

        // The publish page, once the good is saved, calls back with its id.
        Object bridge = shadowOf(page).getJavascriptInterface(NATIVE);
        // getMethod finds the public send(String). setAccessible lets invoke go through even if
        // the object's class itself is not public.
        java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        // The message names the goodsPublishSuccess handler, and its data is itself a JSON string,
        // hence the double escaping. The id 42 must arrive as the detail screen's goodsId string
        // extra.
        send.invoke(bridge, "{\"handlerName\":\"goodsPublishSuccess\",\"data\":\"{\\\"id\\\":\\\"42\\\"}\"}");
        Intent detail = nextScreen(1000);
        assertEquals(GoodsRecycleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("42", detail.getStringExtra("goodsId"));
        // After the callback the publish page finishes, so returning does not land on the web form
        // again.
        assertTrue(publish.isFinishing());
    }

    @Test
    public void followARecycleGoodAndUnfollowIt() throws Exception {
        // The good is seeded under subject 9 with id 901, which the detail screen is then opened
        // with as its goodsId.
        MallMethods.put(9, "回收", 901, "旧台灯", 20.0, 1);
        Activity detail = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsRecycleDetailActivity.class).putExtra("goodsId", "901"));
        settle(1500);
        tap(detail.findViewById(R.id.good_like_ll));
        settle(1000);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The second tap on the same control undoes the first, and each tap's reply shows as a
        // toast. tap keeps the two clicks a second apart.
        tap(detail.findViewById(R.id.good_like_ll));
        settle(1000);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        detail.finish();
    }

    @Test
    public void seeTheSellerAndStateOfSecondHandGoods() throws Exception {
        // The user's name is changed first, so the seller line of the user's own goods must show
        // that name followed by "今日发布".
        EventsLogin.post("method=yun.user.username.modify&username=" + java.net.URLEncoder.encode("老王", "UTF-8") + "&session=" + SosoliudaApp.getACache().getAsString("user_token"));
        String me = SosoliudaApp.getACache().getAsString("user_id");
        MallMethods.put(9, "回收", 902, "旧台灯", 20.0, 1);
        MallMethods.put(9, "回收", 903, "旧书架", 35.0, 1);
        // Two repurchase records are seeded for goods published by this user. The second is given
        // empty price and date strings.
        EventMethods.putRepurchase(902, me, "黄浦区人民路1号", 1, "120", "2019-05-01", 24, 1, 2);
        EventMethods.putRepurchase(903, me, "徐汇区漕溪路8号", 2, "", "", 15, 2, 3);
        // as my published goods open them
        Activity detail = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsRecycleDetailActivity.class).putExtra("goodsId", "902"));
        settle(1500);
        String shown = screenText(detail);
        // The expected texts pair the seeded 24 with "2年" and the later 15 with "1年3个月", which is
        // consistent with both numbers counting months.
        assertTrue(shown, shown.contains("老王\n今日发布\n") && shown.contains("黄浦区人民路1号") && shown.contains("购买\n¥120\n2019-05-01\n2年\n完好\n八九成新"));
        detail.finish();
        detail = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodsRecycleDetailActivity.class).putExtra("goodsId", "903"));
        settle(1500);
        shown = screenText(detail);
        // Where the seeded price and date are empty, the expected text holds the bracketed field
        // hints in their place.
        assertTrue(shown, shown.contains("徐汇区漕溪路8号") && shown.contains("赠予\n[buy money]\n[buy date]\n1年3个月\n有瑕疵\n五成新"));
        detail.finish();
    }

    @Test
    public void placeAndTitleAreNeededAndConfirmWaitsForPlaces() throws Exception {
        // Submitting with nothing filled in first warns about the title. Only once a title is set
        // does the same button warn about the place, so the title is checked first.
        Activity requirements = openRequirements();
        requirements.findViewById(R.id.btn_requirement_submit).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) requirements.findViewById(R.id.et_requirement_title)).setText("收旧家电");
        requirements.findViewById(R.id.btn_requirement_submit).performClick();
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());

        requirements.findViewById(R.id.tv_requirement_location).performClick();
        Activity seek = open(nextScreen(1000));
        // Confirming in the place picker before its data has loaded is refused with a toast, and
        // the picker stays open.
        seek.findViewById(R.id.tv_location_seek_ok).performClick();
        assertEquals("请等待数据加载完成。", ShadowToast.getTextOfLatestToast());
        assertFalse(seek.isFinishing());
    }

    @Test
    public void bookedMinutesAreClosedAndTenMinutesAtMost() throws Exception {
        // An advert released before holds 00:11 of tomorrow.
        String tomorrow = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        // An advert holding minute 11 of hour 00 tomorrow is posted first, so that minute is shown
        // as booked on tomorrow's minute grid.
        EventsLogin.post("method=soosoa.activitybaidu.mapadvert.add&session=" + SosoliudaApp.getACache().getAsString("user_token") + "&activitytitle=" + java.net.URLEncoder.encode("旧书", "UTF-8")
                + "&isneedshowother=1&counttime=1&jsondata=" + java.net.URLEncoder.encode("{\"hour\":\"00\",\"date\":\"" + tomorrow
                + "\",\"minuteListBean\":[{\"minute\":\"11\",\"selectState\":3}]}", "UTF-8"));
        Activity requirements = openRequirements();
        requirements.findViewById(R.id.tv_requirement_service_time).performClick();
        Activity serviceTime = open(nextScreen(1000));
        serviceTime.findViewById(R.id.al_date2).performClick();
        settle(1000);
        RecyclerView minutes = (RecyclerView) serviceTime.findViewById(R.id.recyclerview);
        // Row 11 is the booked minute and row 12 is free, so only row 11 shows the tv_isYuyue
        // mark.
        assertTrue(minutes.getChildAt(11).findViewById(R.id.tv_isYuyue).isShown());
        assertFalse(minutes.getChildAt(12).findViewById(R.id.tv_isYuyue).isShown());

        // Taps on rows 0 and 12 would span 12 − 0 + 1 = 13 minutes, more than the 10 allowed. The
        // sure button therefore toasts and the screen stays open.
        minutes.getChildAt(0).findViewById(R.id.ll_item).performClick();
        minutes.getChildAt(12).findViewById(R.id.ll_item).performClick();
        serviceTime.findViewById(R.id.btn_sure).performClick();
        assertEquals("服务时间最多可选择10分钟", ShadowToast.getTextOfLatestToast());
        assertFalse(serviceTime.isFinishing());
    }

    @Test
    public void leaseAGoodAndSeeTheLeaseOrder() throws Exception {
        // the mall's subjects in the order the mall's tests put them; the pillow is leased
        MallMethods.put(7, "运动装备", 701, "轻跑鞋", 199.0, 0);
        // The lease path uses good 801. putLease marks it leasable before its page is opened.
        MallMethods.put(8, "家居", 801, "竹枕", 59.0, 5);
        EventMethods.putLease(801);
        Activity pay = open(pillowLeaseOrdered());
        settle(1000);
        // This run pays through the alipay option and not the wallet. The failure dialog is the
        // result expected here.
        tap(pay.findViewById(R.id.rl_alipay));
        tap(pay.findViewById(R.id.btn_pay));
        settle(2000);
        // the Alipay stand-in answers unpaid; the result leads to my leases
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.tv_pay_failure)).getText().toString());
        result.dismiss();
        // After the dialog is dismissed, the next screen is the lease list, and the unpaid order
        // must be listed there as awaiting payment.
        Intent leases = nextScreen(2000);
        assertEquals(MyLeaseActivity.class.getName(), leases.getComponent().getClassName());
        Activity list = open(leases);
        settle(1500);
        assertTrue(screenText(list), screenText(list).contains("竹枕") && screenText(list).contains("待付款"));

        // Row 0's ll_root opens the order's detail, which must show the good and its ¥59.00 price.
        tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ll_root));
        Activity detail = open(nextScreen(2000));
        settle(1500);
        assertTrue(screenText(detail), screenText(detail).contains("竹枕") && screenText(detail).contains("¥59.00"));
    }

    @Test
    public void aLeasePaidFromTheWalletIsLeasedOnceReceivedUntilItGoesBack() throws Exception {
        // tradeId is set by this call, and the next line uses it to mark the order as sent.
        Intent leases = leasePaidFromTheWallet(0);
        // the shop sends the pillow; its renter receives it in my leases, where the pay led
        OrderMethods.setStatus(tradeId, "WAIT_BUYER_CONFIRM_GOODS");
        Activity list = open(leases);
        settle(1500);
        // On the to-receive tab, row 0's buy_order asks for confirmation, and queding confirms
        // that the good was received.
        tap(list.findViewById(R.id.order_receive));
        settle(1500);
        tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.buy_order));
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        settle(1500);
        // The screen started after receipt is read and discarded. The test continues in the same
        // list by switching to the leasing tab instead.
        nextScreen(2000).getComponent();
        tap(list.findViewById(R.id.order_leasing));
        settle(1500);
        assertTrue(screenText(list), screenText(list).contains("竹枕") && screenText(list).contains("租赁中"));

        // ending it: its rent of the day begun, paid from the wallet; it then waits to go back to the shop
        tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.buy_order));
        // The local named settle does not clash with the imported settle method, since Java keeps
        // variable and method names apart.
        Activity settle = open(nextScreen(2000));
        settle(1500);
        assertTrue(screenText(settle), screenText(settle).contains("共计：¥ 59.00元"));
        tap(settle.findViewById(R.id.btn_pay));
        Activity password = open(nextScreen(5000));
        ((EditText) password.findViewById(R.id.password_et)).setText("135790");
        settle(1500);
        ShadowDialog.getLatestDialog().dismiss();
        // Once the settlement is paid and its dialog dismissed, the app starts the return screen.
        // Its intent is kept and later handed to sendByParcel.
        Intent back = nextScreen(2000);
        assertEquals(com.tordero.grj.sosoliuda.ui.shift.GoodsGobackActivity.class.getName(), back.getComponent().getClassName());
        tap(list.findViewById(R.id.order_waiting_back));
        settle(1500);
        assertTrue(screenText(list), screenText(list).contains("竹枕") && screenText(list).contains("等待回仓"));

        // sent back by parcel, it is on its way back
        sosobackend.OrderMethods.putLogisticsCompany("顺丰速运", "shunfeng");
        sendByParcel(back, "SF1001");
        // After the parcel is sent, the order moves from the waiting-back tab to the
        // on-its-way-back tab.
        tap(list.findViewById(R.id.order_back));
        settle(1500);
        assertTrue(screenText(list), screenText(list).contains("竹枕") && screenText(list).contains("回仓中"));
        list.finish();
    }

    @Test
    public void redeemTheDepositOfALease() throws Exception {
        // The lease is paid with its default 50 deposit, which the wallet's deposit screen must
        // then list under the shop.
        leasePaidFromTheWallet(0);
        // the wallet's lease deposits, by the shop they were paid to
        Activity wallet = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.wallet.MyWalletActivity.class).putExtra("CASHYUE", "0"));
        settle(1500);
        tap(wallet.findViewById(R.id.al_lease_money));
        Activity deposits = open(nextScreen(2000));
        settle(1500);
        assertTrue(screenText(deposits), screenText(deposits).contains("嗖嗖商城") && screenText(deposits).contains("50.00"));
        tap(((RecyclerView) deposits.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.root_view));
        Activity redeem = open(nextScreen(2000));
        settle(1500);
        assertTrue(screenText(redeem), screenText(redeem).contains("¥50.00") && screenText(redeem).contains("竹枕"));
        tap(((RecyclerView) redeem.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.redeem_btn));
        // The dialog's confirm control has the id login. Once it is confirmed and the next dialog
        // dismissed, the redeem button reads "审核中".
        ShadowDialog.getLatestDialog().findViewById(R.id.login).performClick();
        settle(1500);
        ShadowDialog.getLatestDialog().dismiss();
        settle(1500);
        assertEquals("审核中", ((TextView) ((RecyclerView) redeem.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.redeem_btn)).getText().toString());
        redeem.finish();
        deposits.finish();
        wallet.finish();
    }

    @Test
    public void aLeaseOrderShowsItsLeaseOnceReceived() throws Exception {
        leasePaidFromTheWallet(0);
        // The order is marked as sent but not yet received. Until it is received, the detail's
        // lease_user_name is empty.
        OrderMethods.setStatus(tradeId, "WAIT_BUYER_CONFIRM_GOODS");
        // the me tab's leases: sent, not received yet, it is no lease yet
        Activity main = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.MainActivity.class).putExtra("main_position", 4));
        settle(1500);
        tap(main.findViewById(R.id.shift_lease_ll));
        Activity list = open(nextScreen(2000));
        settle(1500);
        tap(list.findViewById(R.id.order_receive));
        settle(1500);
        tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ll_root));
        Activity detail = open(nextScreen(2000));
        settle(1500);
        assertEquals("待收货", ((TextView) detail.findViewById(R.id.status_text_img)).getText().toString());
        assertEquals("", ((TextView) detail.findViewById(R.id.lease_user_name)).getText().toString());
        detail.finish();
        // received, it is leased from the shop, which owns it, until its renter ends it
        tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.buy_order));
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        settle(1500);
        nextScreen(2000);
        tap(list.findViewById(R.id.order_leasing));
        settle(1500);
        tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ll_root));
        detail = open(nextScreen(2000));
        settle(1500);
        assertEquals("租赁中", ((TextView) detail.findViewById(R.id.status_text_img)).getText().toString());
        assertTrue(screenText(detail), screenText(detail).contains("结束租赁"));
        assertEquals("嗖嗖商城", ((TextView) detail.findViewById(R.id.lease_user_name)).getText().toString());
        assertEquals("嗖嗖商城", ((TextView) detail.findViewById(R.id.lease_shop_name)).getText().toString());
        detail.finish();
        list.finish();
        main.finish();
    }

    /** The deposits' detail (租赁押金 > 明细): two deposits paid, one of them asked back, each row dated. */
    @Test
    public void theDepositDetailListsEachDepositWithItsDay() throws Exception {
        leasePaidFromTheWallet(0);
        // The first trade id is saved here because the second leasePaidFromTheWallet call
        // overwrites tradeId.
        String first = tradeId;
        leasePaidFromTheWallet(0);
        // Redemption is asked for the first deposit only, with the pay account built as "user"
        // plus the user id. One deposit then shows as paid and one as in review.
        EventsLogin.post("method=yun.pay.deposit.redemption.apply&depositid=" + first + "&expenditure_pay_account_id=user"
                + SosoliudaApp.getACache().getAsString("user_id") + "&session=" + SosoliudaApp.getACache().getAsString("user_token"));
        Activity wallet = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.wallet.MyWalletActivity.class).putExtra("CASHYUE", "0"));
        settle(1500);
        tap(wallet.findViewById(R.id.al_lease_money));
        Activity deposits = open(nextScreen(2000));
        settle(1500);
        // The action bar's right text opens the deposits' detail screen.
        tap(((com.tordero.grj.sosoliuda.ui.view.ActionBar) deposits.findViewById(R.id.action_bar)).getRightTextView());
        Activity detail = open(nextScreen(2000));
        settle(1500);
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1. The day has no zero padding, so for example
        // the seventh of March gives "3.7".
        String day = (today.get(java.util.Calendar.MONTH) + 1) + "." + today.get(java.util.Calendar.DAY_OF_MONTH);
        String shown = screenText(detail);
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces is one more
        // than the number of matches. Three pieces mean the date followed by a newline appears
        // exactly twice, once per deposit row, as in "a3.7\nb3.7\n" splitting into "a", "b" and
        // "".
        assertTrue(shown, shown.contains("已支付") && shown.contains("审核中") && shown.split(java.util.regex.Pattern.quote(day + "\n"), -1).length == 3);
        detail.finish();
        deposits.finish();
        wallet.finish();
    }

    /**
     * A pillow (59.00, of it 50.00 deposit; with that delivery template, 0 for none) leased from
     * its page and paid from the wallet's balance with the pay password; my leases, where the paid
     * pay leads.
     */
    private String tradeId;

    /**
     * The wallet is funded and the pay password set, the pillow is seeded with a 50 deposit and
     * the given template, and the pay screen comes from pillowLeaseOrdered. The wallet payment
     * goes through the password screen. The order's trade id is then stored in tradeId, where each
     * call overwrites the last, and the lease-list intent that follows is returned.
     */
    private Intent leasePaidFromTheWallet(int distributionTemplateId) throws Exception {
        com.tordero.grj.sosoliuda.ui.wallet.WalletJobsTest.refundIntoTheWallet("200");
        com.tordero.grj.sosoliuda.ui.wallet.WalletJobsTest.call(com.tordero.grj.sosoliuda.model.StringRequest.getInstance().setPayPassword("135790"));
        MallMethods.put(8, "家居", 801, "竹枕", 59.0, 5);
        // The "50" here is the deposit that the redeem and deposit-detail tests later expect to
        // see as 50.00.
        EventMethods.putLease(801, "50", distributionTemplateId);
        Intent next = pillowLeaseOrdered();
        Activity pay = open(next);
        settle(1000);
        tap(pay.findViewById(R.id.rl_wallet_pay));
        tap(pay.findViewById(R.id.btn_pay));
        Activity password = open(nextScreen(5000));
        ((EditText) password.findViewById(R.id.password_et)).setText("135790");
        settle(1500);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_sucess) != null);
        ShadowDialog.getLatestDialog().dismiss();
        // The trade id comes from the pay screen's own intent, the first entry of its trade_id
        // list, since one good is ordered.
        tradeId = next.getStringArrayListExtra("trade_id").get(0);
        Intent leases = nextScreen(2000);
        assertEquals(MyLeaseActivity.class.getName(), leases.getComponent().getClassName());
        return leases;
    }

    /** The pillow leased from its page to the user's address (saved); the pay screen the order leads to. */
    private static Intent pillowLeaseOrdered() throws Exception {
        // A default delivery address is saved before the order screen opens, so that submitting
        // the order has one to use.
        EventsLogin.post("method=chenggou.user.address.save&isdefault=1&name=" + java.net.URLEncoder.encode("王小明", "UTF-8")
                + "&mobile=13700137000&detail=" + java.net.URLEncoder.encode("和平路1号", "UTF-8") + "&session=" + SosoliudaApp.getACache().getAsString("user_token"));
        Activity good = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GoodDetailActivity1.class).putExtra("good_id", "801"));
        settle(1500);
        // tv_zulin on the good's page opens the lease order screen, and tv_submit_order there
        // starts the pay screen.
        tap(good.findViewById(R.id.tv_zulin));
        Activity order = open(nextScreen(5000));
        settle(1500);
        tap(order.findViewById(R.id.tv_submit_order));
        Intent pay = nextScreen(5000);
        // Both screens are finished once the pay intent is read, leaving only the pay screen for
        // the caller to open.
        good.finish();
        order.finish();
        return pay;
    }

    @Test
    public void aLeaseEndedAtAPlaceIsSubletOnTheMapAndShippedOnceLeased() throws Exception {
        // Template 1 is passed here, where every other caller passes 0. The lease is then marked
        // sent and confirmed through raw posts instead of the list.
        Intent leases = leasePaidFromTheWallet(1);
        String session = SosoliudaApp.getACache().getAsString("user_token");
        OrderMethods.setStatus(tradeId, "WAIT_BUYER_CONFIRM_GOODS");
        EventsLogin.post("method=chenggou.trade.confirm&tradeid=" + tradeId + "&session=" + session);
        // ended at a place picked here and paid from the wallet, the pillow is put on the map
        Activity list = open(leases);
        settle(1500);
        tap(list.findViewById(R.id.order_leasing));
        settle(1500);
        // Ending a lease from the leasing tab here first starts the place picker. placePicked
        // drives it, and its result is delivered to the list under result code 2001.
        tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.buy_order));
        Intent request = nextScreen(1000);
        shadowOf(list).receiveResult(request, 2001, placePicked(request, "人民广场"));
        Activity settle = open(nextScreen(2000));
        settle(1500);
        tap(settle.findViewById(R.id.btn_pay));
        Activity password = open(nextScreen(5000));
        ((EditText) password.findViewById(R.id.password_et)).setText("135790");
        settle(1500);
        ShadowDialog.getLatestDialog().dismiss();
        settle(300);
        // After payment, the second dialog's content must say the good was put on the map.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().contains("商品自动发布到地图"));
        list.finish();

        // another user finds it on his map and leases it from its page
        String renter = EventsLogin.logInAnother("13900139002");
        SosoliudaApp.getACache().put("user_token", renter);
        Activity map = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.map.BaiduMapActivity.class));
        settle(2500);
        tap(((android.view.ViewGroup) map.findViewById(R.id.bmapView)).getChildAt(0));
        assertEquals("801", nextScreen(2000).getStringExtra("good_id"));
        map.finish();
        String placed = EventsLogin.post("method=chenggou.trade.multiexpress.add&items=801,1&session=" + renter);
        // The original session is put back before the sublet screen opens, since that screen
        // belongs to the first renter.
        SosoliudaApp.getACache().put("user_token", session);

        // paid, it is the first renter's sublet to send
        OrderMethods.setStatus(placed.replaceAll(".*\\[\"?([0-9]+).*", "$1"), "WAIT_SELLER_SEND_GOODS");
        Activity sublets = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.shift.MySubletActivity.class));
        settle(1500);
        assertTrue(screenText(sublets), screenText(sublets).contains("竹枕"));
        OrderMethods.putLogisticsCompany("顺丰速运", "shunfeng");
        tap(((RecyclerView) sublets.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.buy_order));
        sendByParcel(nextScreen(2000), "SF2002");
        sublets.finish();
    }

    /** On the sending screen the intent opens: the first company listed and the tracking number, sent. */
    private static void sendByParcel(Intent sending, String number) throws Exception {
        // The intent's sending screen is opened. Its company control shows a list dialog, the
        // first company is picked, the tracking number is typed, and sending must toast success.
        Activity send = open(sending);
        settle(1000);
        tap(send.findViewById(R.id.express_ll));
        settle(1000);
        android.widget.ListView companies = (android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        // populateItems makes the dialog's ListView create its item views, since in the test they
        // are not laid out otherwise and getChildAt(0) would be null.
        shadowOf(companies).populateItems();
        companies.getChildAt(0).findViewById(R.id.ll_item).performClick();
        ((EditText) send.findViewById(R.id.express_number_tv)).setText(number);
        tap(send.findViewById(R.id.send_tv));
        settle(1500);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
    }

    /** A reason picked for a paid lease, whose cancel is then closed, is asked for again on the next cancel. */
    @Test
    public void cancellingAPaidLeaseAsksForTheReasonEachTime() throws Exception {
        // The order is marked as waiting for the seller to send, so it appears under the
        // order_send tab, where it can be cancelled.
        Intent leases = leasePaidFromTheWallet(0);
        OrderMethods.setStatus(tradeId, "WAIT_SELLER_SEND_GOODS");
        Activity list = open(leases);
        settle(1500);
        tap(list.findViewById(R.id.order_send));
        settle(1500);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        tap(rows.getChildAt(0).findViewById(R.id.cancel_order));
        settle(300);
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((RecyclerView) cancel.findViewById(R.id.recycler_view_reasons)).getChildAt(0).performClick();
        cancel.findViewById(R.id.tv_no).performClick();
        tap(rows.getChildAt(0).findViewById(R.id.cancel_order));
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        settle(1500);
        assertEquals("请先选择取消订单原因", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        list.finish();
    }

    /** A cancelled lease order is deleted from its detail with the button that says so. */
    @Test
    public void deleteACancelledLeaseOrderFromItsDetail() throws Exception {
        leasePaidFromTheWallet(0);
        // The order is marked cancelled and its detail opened directly by order_id. The buy_order
        // button then reads "删除订单", and confirming it finishes the detail.
        OrderMethods.setStatus(tradeId, "CANCELLED");
        Activity detail = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.shift.LeaseOrderDetailActivity.class)
                .putExtra("order_id", tradeId));
        settle(1500);
        TextView delete = (TextView) detail.findViewById(R.id.buy_order);
        assertEquals("删除订单", delete.getText().toString());
        tap(delete);
        settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.queding).performClick();
        settle(1500);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void payALeaseFromItsDetail() throws Exception {
        MallMethods.put(8, "家居", 802, "藤椅", 89.0, 5);
        EventMethods.putLease(802);
        // An unpaid lease order for a second good is placed through a raw post, with no payment,
        // so its detail offers "付款".
        EventsLogin.post("method=chenggou.trade.multiexpress.add&items=802,1&session=" + SosoliudaApp.getACache().getAsString("user_token"));
        Activity list = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyLeaseActivity.class));
        // the leases arrive from the stand-in; under load that takes a while
        RecyclerView leases = (RecyclerView) list.findViewById(R.id.recyclerView);
        // This polls in steps of 100 ms, up to 100 times or about ten seconds, until the first
        // lease row exists, since the list fills only after its reply arrives.
        for (int i = 0; i < 100 && leases.getChildAt(0) == null; i++) {
            settle(100);
        }
        tap(leases.getChildAt(0).findViewById(R.id.ll_root));
        Activity detail = open(nextScreen(2000));
        // "付款" is the layout's own text: wait for the order's status, which the pay tap reads
        TextView status = (TextView) detail.findViewById(R.id.status_text_img);
        // The status is polled the same way. The pay button's text comes from the layout before
        // the order's status loads.
        for (int i = 0; i < 100 && !"待付款".equals(status.getText().toString()); i++) {
            settle(100);
        }
        TextView pay = (TextView) detail.findViewById(R.id.buy_order);
        assertEquals("付款", pay.getText().toString());
        tap(pay);
        // the pay tap first asks the stand-in whether the good is still on sale
        Intent next = nextScreen(10000);
        assertEquals(com.tordero.grj.sosoliuda.ui.shift.LeasePayActivity.class.getName(), next.getComponent().getClassName());
        detail.finish();
        list.finish();
    }

    @Test
    public void chooseTheCompanyToReturnALeasedGood() throws Exception {
        sosobackend.OrderMethods.putLogisticsCompany("顺丰速运", "shunfeng");
        // as the lease list opens it for a lease waiting to go back to its owner
        Activity back = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.shift.GoodsGobackActivity.class)
                .putExtra("seller_id", "1").putExtra("lease_id", "1"));
        settle(1000);
        tap(back.findViewById(R.id.express_ll));
        settle(1000);
        android.widget.ListView companies = (android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
        shadowOf(companies).populateItems();
        companies.getChildAt(0).findViewById(R.id.ll_item).performClick();
        assertEquals("顺丰速运", ((TextView) back.findViewById(R.id.express_name_tv)).getText().toString());
        back.finish();
    }

    @Test
    public void theMapSearchSaysWhatToEnter() throws Exception {
        // as the map's search bar opens it
        Activity seek = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MapRedSeekActivity.class).putExtra("city", "上海"));
        String shown = screenText(seek);
        // The expected text holds the search button's label and two bracketed hints for the empty
        // fields.
        assertTrue(shown, shown.contains("搜索\n") && shown.contains("[请输入搜索内容]") && shown.contains("[选择地点]"));
        ((EditText) seek.findViewById(R.id.et_seek_textview)).setText("红包");
        tap(seek.findViewById(R.id.tv_seek));
        // Searching with text finishes the search screen.
        settle(100);
        assertTrue(seek.isFinishing());
    }

    @Test
    public void openAnAuditedAdvertOnTheMap() throws Exception {
        // another user's two adverts released some metres from here: one passes the audit, one is refused
        String publisher = EventsLogin.logInAnother("13900139003");
        // Two adverts are posted by another user at latitudes just north of setUp's point.
        // releaseAdvert returns the first one's id.
        String advert = releaseAdvert(publisher, "收旧家电", "31.2305");
        releaseAdvert(publisher, "修自行车", "31.2306");
        EventMethods.audit("收旧家电", 1);
        EventMethods.audit("修自行车", 2);
        Activity map = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.map.BaiduMapActivity.class));
        settle(2500);
        android.view.ViewGroup places = (android.view.ViewGroup) map.findViewById(R.id.bmapView);
        // Only the passed advert becomes a child of the map view. The refused one is not placed.
        assertEquals(1, places.getChildCount());
        tap(places.getChildAt(0));
        // The & after the id makes sure the id ends there, so advert 12 would not match a URL
        // holding AdvertId=123&.
        assertTrue(nextScreen(2000).getStringExtra("url").contains("/CommercialActivity/MapAdvert?AdvertId=" + advert + "&"));
        // deleted by its publisher while this map still shows it
        EventsLogin.post("method=soosoa.activitybaidu.advert.delete&advertid=" + advert + "&session=" + publisher);
        tap(places.getChildAt(0));
        settle(1500);
        assertEquals("广告不存在", ShadowToast.getTextOfLatestToast());
        map.finish();
    }

    /** An advert released as its publisher's app does, at that latitude here; its id. */
    private static String releaseAdvert(String session, String title, String latitude) throws Exception {
        // Posts the advert as the given session, at that latitude and setUp's longitude. Its id is
        // taken as the digits after the last "number_result": in the reply. If the key is missing,
        // replaceAll leaves the whole reply as the returned string.
        return EventsLogin.post("method=soosoa.activitybaidu.mapadvert.add&session=" + session + "&activitytitle=" + java.net.URLEncoder.encode(title, "UTF-8")
                + "&latitude=" + latitude + "&longitude=121.4737").replaceAll("(?s).*\"number_result\":(\\d+).*", "$1");
    }

    @Test
    public void openTheActivitiesOnTheMap() throws Exception {
        EventMethods.put(21, "江边健步走", "沿江五公里");
        EventMethods.put(22, "公园夜跑", "每周三晚");
        // Both events are put on the map at nearby points. Marker 0 must lead to event 21 and
        // marker 1 to event 22, and endsWith makes each id match exactly.
        EventMethods.putOnMap(21, 31.2305, 121.4737, "外滩");
        EventMethods.putOnMap(22, 31.2310, 121.4740, "人民公园");
        Activity map = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.map.BaiduMapActivity.class));
        settle(2500);
        android.view.ViewGroup places = (android.view.ViewGroup) map.findViewById(R.id.bmapView);
        tap(places.getChildAt(0));
        assertTrue(nextScreen(2000).getStringExtra("url").endsWith("/CommercialActivity/MapActivity?ActivityId=21"));
        tap(places.getChildAt(1));
        assertTrue(nextScreen(2000).getStringExtra("url").endsWith("/CommercialActivity/MapActivity?ActivityId=22"));
        map.finish();
    }

    @Test
    public void seeTheToys() throws Exception {
        EventMethods.putToy(1, "积木小车", "可拼装的木质小车");
        // A single toy is seeded, and both its name and its description must appear on the toy
        // screen.
        Activity toys = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ToyActivity.class));
        settle(1500);
        assertTrue(screenText(toys), screenText(toys).contains("积木小车") && screenText(toys).contains("可拼装的木质小车"));
        toys.finish();
    }

    @Test
    public void seeTheVideos() throws Exception {
        EventMethods.putVideo(1, "v-201", "城市夜跑集锦");
        // A single video is seeded, and its title must appear in the list.
        Activity videos = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoListActivity.class));
        settle(1500);
        assertTrue(screenText(videos), screenText(videos).contains("城市夜跑集锦"));
        videos.finish();
    }

    @Test
    public void playAVideoOfTheList() throws Exception {
        // a video of a minute and five seconds that the server's people uploaded to the video cloud, and one it doesn't hold
        java.io.File video = java.io.File.createTempFile("run", ".mp4");
        java.io.File cover = java.io.File.createTempFile("run", ".jpg");
        // Fixed bytes are written into both temporary files before they are uploaded.
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        java.nio.file.Files.write(cover.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8});
        // addMediaInfo gives the player a duration of 65000 ms for that path. 65000 ms is 65 s,
        // shown as "01:05".
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(video.getAbsolutePath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(65000, 0));
        EventMethods.putVideo(2, uploaded(video, cover), "江边夜跑");
        // This video id was never uploaded, so its player's end time is expected to stay empty.
        EventMethods.putVideo(3, "gone0001", "已下架的视频");
        // Both permissions are granted before the list opens, so the player is not held back by a
        // permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE);
        Activity videos = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoListActivity.class));
        settle(1500);
        assertEquals("01:05", played(videos, "江边夜跑"));
        assertEquals("", played(videos, "已下架的视频"));
        videos.finish();
    }

    /** Taps the video of that title in the list; the length its player shows once loaded. */
    private static String played(Activity videos, String title) throws Exception {
        // Every row whose title equals the given one is tapped. The next started screen is then
        // opened as the player, and its end-time text is read before it is finished.
        RecyclerView list = (RecyclerView) videos.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_video_list)).getText().toString().equals(title)) {
                tap(list.getChildAt(i).findViewById(R.id.ll_video_list));
            }
        }
        Activity player = open(nextScreen(2000));
        settle(1500);
        String length = ((TextView) player.findViewById(R.id.app_video_endTime)).getText().toString();
        player.finish();
        return length;
    }

    /** The video and cover uploaded to the video cloud (the Aliyun stand-in); the video's id. */
    private static String uploaded(java.io.File video, java.io.File cover) throws Exception {
        // A one-element array holds the id because the anonymous callback can only capture
        // effectively final locals. Only the success callback writes it, and the other callbacks
        // are left empty.
        final String[] id = new String[1];
        new com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl(org.robolectric.RuntimeEnvironment.getApplication()).uploadWithVideoAndImg(
                new com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo.Builder().setVideoPath(video.getAbsolutePath())
                        .setImagePath(cover.getAbsolutePath()).build(), new com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback() {
                    public void onUploadSucceed(String videoId, String imageUrl) {
                        id[0] = videoId;
                    }

                    public void onUploadFailed(String code, String message) {
                    }

                    public void onUploadProgress(long uploadedSize, long totalSize) {
                    }

                    public void onSTSTokenExpried() {
                    }

                    public void onUploadRetry(String code, String message) {
                    }

                    public void onUploadRetryResume() {
                    }
                });
        // This waits in 50 ms steps, up to 100 times or five seconds, for the upload callback. If
        // the upload never succeeds, the result is null.
        for (int i = 0; i < 100 && id[0] == null; i++) {
            Thread.sleep(50);
        }
        return id[0];
    }

    @Test
    public void seeTheGoodsOfQianJiaoMang() throws Exception {
        // Good 1001 is seeded under subject 10, so tapping that subject in the side menu must list
        // it without a load-failure message.
        MallMethods.put(10, "护具", 1001, "护膝", 39.0, 3);
        Activity coupons = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CouponsEventAcitity.class));
        settle(1500);
        RecyclerView subjects = (RecyclerView) coupons.findViewById(R.id.recycler_view_menu);
        for (int i = 0; i < subjects.getChildCount(); i++) {
            TextView subject = (TextView) subjects.getChildAt(i).findViewById(R.id.tv_menu_item);
            if (subject.getText().toString().equals("护具")) {
                tap(subject);
            }
        }
        settle(1500);
        String shown = screenText(coupons);
        assertTrue(shown, shown.contains("护膝") && !shown.contains("加载数据失败"));
        coupons.finish();
    }

    @Test
    public void seeTheStepRewardsOfQianJiaoMang() throws Exception {
        // yesterday's 5200 steps, whose reward the user claimed
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        String session = SosoliudaApp.getACache().getAsString("user_token");
        EventsLogin.post("method=soosoa.uploadstepdatas.upload&session=" + session + "&stepdatas="
                + java.net.URLEncoder.encode("[{\"date\":\"" + yesterday + "\",\"stepcount\":\"5200\",\"duration\":\"3600\"}]", "UTF-8"));
        EventsLogin.post("method=soosoa.systermmessage.userincome.add&session=" + session);
        Activity coupons = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CouponsEventAcitity.class));
        settle(1500);
        // the bar's popup of points by kind
        tap(coupons.findViewById(R.id.ll_coupons_event));
        // The popup is not part of the activity's views, so its content is reached through the
        // latest popup window that Robolectric tracks for the application.
        tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ceqi_jb));
        Activity records = open(nextScreen(2000));
        settle(1500);
        String shown = screenText(records);
        assertTrue(shown, shown.contains("计步奖励") && shown.contains(yesterday) && shown.contains("26"));
        records.finish();
        coupons.finish();
    }

    @Test
    public void pickUpARedPacketOnTheMapAndSeeItInMyRedPackets() throws Exception {
        // another user's red packet of 20 钱脚忙, placed some ten metres from here
        String giver = EventsLogin.logInAnother("13900139001");
        // The red packet is posted by another user at a latitude just north of setUp's point, so
        // exactly one marker shows on this user's map.
        EventsLogin.post("method=soosoa.locationbaidu.locationredpacket.insert&remark=hi&modeofdistribution=1&redenvelopefunds=1&totalquantity=1"
                + "&totalamount=20&overmoney=0&onlinemoney=0&latitude=31.2305&longitude=121.4737&session=" + giver);
        Activity map = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.map.BaiduMapActivity.class));
        settle(2500);
        android.view.ViewGroup places = (android.view.ViewGroup) map.findViewById(R.id.bmapView);
        assertEquals(1, places.getChildCount());
        tap(places.getChildAt(0));
        settle(1500);
        // Tapping the marker picks the packet up, and the gift count becomes 1. Tapping the count
        // opens the user's packets, where the 20 must be listed.
        assertEquals("礼包数 1", ((TextView) map.findViewById(R.id.tv_map_libaoshu)).getText().toString());
        tap(map.findViewById(R.id.tv_map_libaoshu));
        Activity bags = open(nextScreen(2000));
        settle(1500);
        assertTrue(screenText(bags), screenText(bags).contains("获得20厘钱脚忙"));
        bags.finish();
        map.finish();
        // picked up, it is off the map, and counted as the user's
        map = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.map.BaiduMapActivity.class));
        settle(2500);
        assertEquals(0, ((android.view.ViewGroup) map.findViewById(R.id.bmapView)).getChildCount());
        assertEquals("礼包数 1", ((TextView) map.findViewById(R.id.tv_map_libaoshu)).getText().toString());
        map.finish();
    }

    @Test
    public void claimCouponsOnTheMapAndFindThemInMyCoupons() throws Exception {
        // the shop's two coupons placed some ten metres from here, the first one at two places
        MallMethods.put(8, "家居", 801, "竹枕", 59.0, 5);
        // Two coupons are made and three places set, with the 5-off coupon at two of them, so the
        // map starts with 3 markers.
        MallMethods.putCoupon(801, "满50减5", "50", "5", "2026-01-01 00:00:00", "2027-12-31 23:59:59");
        MallMethods.putCoupon(801, "满100减10", "100", "10", "2026-01-01 00:00:00", "2027-12-31 23:59:59");
        MallMethods.placeCoupon(801, "满50减5", 31.2305, 121.4737);
        MallMethods.placeCoupon(801, "满100减10", 31.2306, 121.4737);
        MallMethods.placeCoupon(801, "满50减5", 31.2304, 121.4738);
        Activity map = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.map.BaiduMapActivity.class));
        settle(2500);
        android.view.ViewGroup places = (android.view.ViewGroup) map.findViewById(R.id.bmapView);
        assertEquals(3, places.getChildCount());
        tap(places.getChildAt(0));
        settle(1500);
        Dialog claimed = ShadowDialog.getLatestDialog();
        assertEquals("获得一张5元优惠券", ((TextView) claimed.findViewById(R.id.tv_dialog_yhj_title)).getText().toString());
        // Claiming removes the tapped marker, leaving 2. Marker 1 is the 5-off coupon's second
        // place and toasts that it was already claimed. Marker 0 is the 10-off coupon.
        claimed.dismiss();
        // the same coupon at its other place is not the user's twice, and that place goes too
        assertEquals(2, places.getChildCount());
        tap(places.getChildAt(1));
        settle(1500);
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
        tap(places.getChildAt(0));
        settle(1500);
        claimed = ShadowDialog.getLatestDialog();
        assertEquals("获得一张10元优惠券", ((TextView) claimed.findViewById(R.id.tv_dialog_yhj_title)).getText().toString());
        claimed.dismiss();
        map.finish();
        // On a reopened map no marker is left, the already-claimed duplicate place included.
        map = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.map.BaiduMapActivity.class));
        settle(2500);
        assertEquals(0, ((android.view.ViewGroup) map.findViewById(R.id.bmapView)).getChildCount());
        map.finish();
        // claimed, they are the user's coupons
        Activity coupons = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.user.CouponsActivity.class));
        settle(1500);
        assertTrue(screenText(coupons), screenText(coupons).contains("满50减5") && screenText(coupons).contains("满100减10"));
        coupons.finish();
    }

    /** A user's tap, a moment after the last one (the screens drop taps within a second). */
    private static void tap(View view) {
        // idleFor advances the main looper's clock by one second and runs whatever falls due. The
        // click that follows then lies outside the one-second window in which screens drop taps.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        com.tordero.grj.sosoliuda.utils.ToastUtils.resetTime();
        view.performClick();
    }

    /**
     * This field and the next are set by openRequirements. JUnit makes a new instance for each
     * test, so they are null in any test that has not called it.
     */
    private Activity releasePage;
    /**
     * This is kept so the form's result can be delivered under the exact intent that started the
     * form.
     */
    private Intent requirementsIntent;

    /** The release page's advert button opens the requirement form. */
    private Activity openRequirements() throws Exception {
        // The release page's tv_release_ad opens the requirement form. Both the page and the
        // request are stored before the form is opened.
        releasePage = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReleaseActivity.class));
        releasePage.findViewById(R.id.tv_release_ad).performClick();
        requirementsIntent = nextScreen(1000);
        return open(requirementsIntent);
    }

    /** A requirement of that title released at 人民广场 from the release page's form; the form. */
    private Activity released(String title) throws Exception {
        // A title is typed and the place picked before submitting. Both are required, as
        // placeAndTitleAreNeededAndConfirmWaitsForPlaces shows.
        Activity requirements = openRequirements();
        ((EditText) requirements.findViewById(R.id.et_requirement_title)).setText(title);
        pickPlace(requirements, "人民广场");
        requirements.findViewById(R.id.btn_requirement_submit).performClick();
        settle(1500);
        return requirements;
    }

    /** Releases a requirement of that title as a user does, from the release page's form, on a device by 人民广场; the screens are finished. */
    public static void release(String title) throws Exception {
        // This sets the same coordinates as setUp but does not call setUp, so it does not log in.
        // It works with whatever session the caller has.
        System.setProperty("sosoliuda.lat", "31.2304");
        System.setProperty("sosoliuda.lng", "121.4737");
        EventsJobsTest test = new EventsJobsTest();
        test.released(title).finish();
        test.releasePage.finish();
        // Both screens are finished before tearDown clears the coordinate properties again.
        test.tearDown();
    }

    /** Searches the place in the location picker and confirms the found one. */
    private void pickPlace(Activity requirements, String keyword) throws Exception {
        requirements.findViewById(R.id.tv_requirement_location).performClick();
        Intent request = nextScreen(1000);
        // The picker's result is delivered to the form under result code 2001, and the form must
        // then show the place keyword.
        shadowOf(requirements).receiveResult(request, 2001, placePicked(request, keyword));
        assertTrue(screenText(requirements).contains(keyword));
    }

    /** Searches the place in the location picker that the request opens and confirms the found one; the picker's result. */
    private static Intent placePicked(Intent request, String keyword) throws Exception {
        // The request's picker is opened and its search control tapped. The keyword is typed, the
        // first result picked, and the picker confirmed. The picker's result code must be 2001,
        // and its result intent is returned for the caller to deliver.
        Activity locationSeek = open(request);
        locationSeek.findViewById(R.id.img_seek).performClick();
        Activity seek = open(nextScreen(1000));
        ((EditText) seek.findViewById(R.id.et_seek_textview)).setText(keyword);
        // The settle gives the search results time to fill the list before its first row is read.
        settle(500);
        ((RecyclerView) seek.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ll_seek).performClick();
        settle(300);
        locationSeek.findViewById(R.id.tv_location_seek_ok).performClick();
        assertEquals(2001, shadowOf(locationSeek).getResultCode());
        return shadowOf(locationSeek).getResultIntent();
    }

    @Test
    public void aRedPacketOfQianJiaoMangPickedUpOnTheMapShowsItsUnit() throws Exception {
        // another user's red packet of 30 钱脚忙, placed some ten metres from here
        String giver = EventsLogin.logInAnother("13900139002");
        // A packet of 30 is posted from another account beside setUp's point, and tapping its
        // marker opens the pickup dialog.
        EventsLogin.post("method=soosoa.locationbaidu.locationredpacket.insert&remark=hi&modeofdistribution=1&redenvelopefunds=1&totalquantity=1"
                + "&totalamount=30&overmoney=0&onlinemoney=0&latitude=31.2305&longitude=121.4737&session=" + giver);
        Activity map = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.tordero.grj.sosoliuda.ui.map.BaiduMapActivity.class));
        settle(2500);
        tap(((android.view.ViewGroup) map.findViewById(R.id.bmapView)).getChildAt(0));
        settle(1500);
        // the amount with the 钱脚忙 label, not the yuan one
        Dialog got = ShadowDialog.getLatestDialog();
        assertEquals("30", ((TextView) got.findViewById(R.id.red_zje_tv)).getText().toString());
        // The second amount label is visible while the red_zje_ll group is gone, so the dialog
        // shows the other unit's label and not the yuan one.
        assertEquals(View.VISIBLE, got.findViewById(R.id.red_zje_tv2).getVisibility());
        assertEquals(View.GONE, got.findViewById(R.id.red_zje_ll).getVisibility());
        got.dismiss();
        map.finish();
    }
}
