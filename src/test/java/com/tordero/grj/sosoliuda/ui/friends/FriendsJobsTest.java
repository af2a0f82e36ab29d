/*
 * Drives the friends' circle features end to end under Robolectric: each test logs in through the
 * real login screen, opens MainActivity and the screens it starts, and checks both what they show
 * and what the local backend then answers. Before each test, setUp starts the backend and
 * registers two accounts. The tests then prepare data either through the screens or by posting
 * forms straight to the backend with call(), in the signed-in user's session or in FRIEND's
 * session. Every screen is built through screen(), which records it in the static opened list, and
 * closeScreens tears all of them down after the test. Helpers such as circle, circleDetail,
 * stateRows and row hold the repeated paths to a circle's pages and their rows.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import static com.tordero.grj.sosoliuda.ui.StartDriver.nextScreen;
import static com.tordero.grj.sosoliuda.ui.StartDriver.screenText;
import static com.tordero.grj.sosoliuda.ui.StartDriver.settle;
import static com.tordero.grj.sosoliuda.ui.StartDriver.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.StartBackend;
import com.tordero.grj.sosoliuda.ui.conversation.RedDetailActivity;
import com.tordero.grj.sosoliuda.ui.conversation.WebViewActivity;
import com.tordero.grj.sosoliuda.ui.event.EventsJobsTest;
import com.tordero.grj.sosoliuda.ui.friends.subject.SubjectDetailActivity;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.ui.user.UserInfoActivity;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.ImageCropUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.XanaShareInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import sosobackend.EventMethods;
import sosobackend.FriendsMethods;

/**
 * The jobs of the friends' circle, from the circle tab of MainActivity and the screens it opens,
 * against the backend stand-in: dynamics on the wall, the friends' rank, circles and invitations.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest {
    /**
     * The signed-in user of every test: setUp registers this phone with PASSWORD, and logIn types
     * both into the login screen, so tests match this phone in screen texts as the user's own
     * name.
     */
    private static final String PHONE = "13900139000";
    private static final String PASSWORD = "circle12";
    /**
     * The second account, registered with the same PASSWORD. befriend makes it the user's friend,
     * and friendSession logs it in separately, so backend calls can act as this account.
     */
    private static final String FRIEND = "13700137000";

    /**
     * Runs before each test, so every test starts with both accounts registered. Tests that need
     * more accounts register them on their own and derive their sessions or ids from the backend's
     * answers.
     */
    @Before
    public void setUp() throws Exception {
        StartBackend.start();
        StartBackend.registerAccount(PHONE, PASSWORD);
        StartBackend.registerAccount(FRIEND, PASSWORD);
    }

    /** The screens a test opened: destroyed after it, so that none hears a later test's events. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /**
     * Destroys the screens the test opened, walking the opened list from last to first. Without
     * this teardown, screens from one test would stay alive in the static list and still receive
     * the broadcasts and callbacks of later tests.
     */
    @After
    public void closeScreens() {
        // The loop counts down so that screens opened later are paused, stopped and destroyed
        // before the screens that opened them. remove(i) empties the static list as it goes, so
        // the next test starts with nothing left to close.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.remove(i).pause().stop().destroy();
        }
    }

    /** Opens the screen the intent names, as StartDriver.open does, and keeps it to be closed after the test. */
    private static Activity screen(Intent intent) throws Exception {
        // ToastUtils' time is reset before each screen opens. Tests that assert a second toast
        // after an earlier one reset it again first (rankPraiseIsTakenBack,
        // friendIsRewardedFromTheRank).
        ToastUtils.resetTime();
        // Builds the activity class named by the intent's component and runs Robolectric's
        // setup(), which takes it through create, start and resume so its views can be clicked at
        // once. The intent must name a component: an implicit intent gives a null component and
        // fails here, and a class that is not an Activity fails in asSubclass.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** A call to the backend stand-in in the signed-in user's session, as another device of the user makes it. */
    private static String call(String form) throws Exception {
        // Uses the token the login screen stored in the app's cache. Backend calls made this way
        // therefore act as the user whom the screens show, and they only work after logIn has run.
        return call(SosoliudaApp.getACache().getAsString("user_token"), form);
    }

    /**
     * Posts a form to the backend's /router/rest endpoint and returns the whole answer body as
     * text. The form must already be URL-encoded, because it is sent exactly as given.
     */
    private static String call(String session, String form) throws Exception {
        // The backend address is read from the system property on every call. Changing that
        // property, as groupChatsLoadOnRetryAfterAFailure does, therefore moves these calls as
        // well until the old value is restored.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("sosoliuda.backend") + "/router/rest").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // The session is added as the last form field. For a login, the session is "", so the
            // field goes out empty, e.g. "method=...&password=circle12&session=".
            out.write((form + "&session=" + session).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token. An empty body has no token, and next() then throws.
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** Logs FRIEND in on another device; returns the session. */
    private static String friendSession() throws Exception {
        // The greedy leading .* keeps the last "token" field of the answer, and \w+ accepts
        // letters, digits and underscores only. If nothing matches, replaceAll returns the answer
        // unchanged. Because . does not cross line breaks, an answer spread over several lines
        // would keep its other lines.
        return call("", "method=chenggou.user.login&username=" + FRIEND + "&password=" + PASSWORD).replaceAll(".*\"token\":\"(\\w+)\".*", "$1");
    }

    /** Makes the account of FRIEND the user's friend. */
    private static void befriend() throws Exception {
        // The search runs in the user's session by FRIEND's phone, and its answer carries the
        // user_id that the relationship call needs.
        String found = call("method=soosoa.user.searchusers&searchkey=" + FRIEND);
        // The regex keeps the digits of the last "user_id" in the search answer, e.g.
        // {"user_id":"42"} becomes 42, and the relationship is built in the signed-in user's
        // session.
        call("method=yun.user.friend.relationships.build&targetuserids=" + found.replaceAll(".*\"user_id\":\"(\\d+)\".*", "$1"));
    }

    /** Logs in through the login screen; returns the intent of the main screen on its circle tab. */
    private static Intent logIn() throws Exception {
        // Goes through the real login screen, so the token, user_id and other values it caches are
        // the ones that call() and the tests later read from SosoliudaApp's cache.
        Activity login = screen(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_main_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_main_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // The main screen's intent is not opened here. The extra is added so that callers can add
        // more extras first, such as friendsRankListsTheFriend calling befriend, or replace
        // main_position as signInShowsInTheCircle does with 4.
        return nextScreen(20000).putExtra("main_position", 2);
    }

    /**
     * Opens the main screen from the given intent and lets it load. Callers reopen the same intent
     * to get a fresh MainActivity that reloads from the backend, as
     * praisersOfTheNewestDynamicAreListed and friendIsRewardedFromTheRank do.
     */
    private static MainActivity circleTab(Intent main) throws Exception {
        MainActivity activity = (MainActivity) screen(main);
        // This pause gives the tab's first backend answers time to arrive before the tests read
        // its views.
        settle(1500);
        return activity;
    }

    /**
     * For tests that need nothing from the backend before the tab's first load. Tests that prepare
     * friends or settings first call logIn and circleTab(intent) separately.
     */
    private static MainActivity circleTab() throws Exception {
        return circleTab(logIn());
    }

    /** From the tab's comment field through the publish dialog to the publish screen. */
    private static Activity publishScreen(MainActivity main) throws Exception {
        // The click has to come first because it shows the dialog that getLatestDialog reads next.
        // The dialog's normal-dynamic option then starts the publish screen, which is built from
        // the next started intent.
        main.findViewById(R.id.et_comment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dynamic_normal).performClick();
        return screen(nextScreen(5000));
    }

    /**
     * Types the text, saves it, and checks that the publish screen finished. That check is the
     * test's sign that the backend accepted the dynamic. The caller still settles again before
     * reading the wall.
     */
    private static void publish(MainActivity main, String text) throws Exception {
        Activity publish = publishScreen(main);
        ((EditText) publish.findViewById(R.id.et_content)).setText(text);
        publish.findViewById(R.id.tv_save).performClick();
        settle(1500);
        // A refused publish leaves the screen open, as emptyDynamicIsRefused shows, so this assert
        // separates success from refusal.
        assertTrue(publish.isFinishing());
    }

    @Test
    public void publishedDynamicIsListedOnTheWall() throws Exception {
        MainActivity main = circleTab();
        publish(main, "Walked to the lake");
        // A second pause after publish lets the wall reload once the publish screen has closed,
        // before its text is searched.
        settle(1500);
        assertTrue(screenText(main).contains("Walked to the lake"));
    }

    @Test
    public void emptyDynamicIsRefused() throws Exception {
        MainActivity main = circleTab();
        Activity publish = publishScreen(main);
        publish.findViewById(R.id.tv_save).performClick();
        settle(1000);
        // Saving with no text has to show this exact toast and keep the screen open.
        assertEquals("请输入你想说的话", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        // Nothing was published, so the tab's empty-wall view must still be visible.
        assertTrue(main.findViewById(R.id.al_no_dynamic).getVisibility() == View.VISIBLE);
    }

    @Test
    public void commentAndPraiseTheWallDynamic() throws Exception {
        MainActivity main = circleTab();
        publish(main, "Morning walk");
        settle(1500);

        // The add-comment icon opens a popup window, not a dialog. Its buttons are therefore
        // reached through the application shadow's latest popup window.
        main.findViewById(R.id.iv_add_comment).performClick();
        PopupWindow praise = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        praise.getContentView().findViewById(R.id.al_zan).performClick();
        settle(1000);
        // The praise count is read from the same popup, which updates in place after the backend
        // answers.
        assertEquals("1", ((TextView) praise.getContentView().findViewById(R.id.tv_zan_num)).getText().toString());

        // The same popup's comment entry starts the comment screen, and the comment is sent from
        // there.
        praise.getContentView().findViewById(R.id.al_add_comment).performClick();
        Activity comment = screen(nextScreen(5000));
        ((EditText) comment.findViewById(R.id.et_comment)).setText("Nice route");
        comment.findViewById(R.id.iv_send_comment).performClick();
        settle(2000);
        assertTrue(screenText(main).contains("Nice route"));
        // After the comment is sent, no further screen may have been started.
        assertNull(nextScreen(500));
    }

    /** A comment on the wall's dynamic reloads the tab without listing the weeks' ranks twice. */
    @Test
    public void commentLeavesTheRanksListedOnce() throws Exception {
        MainActivity main = circleTab();
        publish(main, "Evening walk");
        settle(1500);
        // The rank list is inside the circle tab's fragment, so it is looked up through the shown
        // fragment's view rather than through the activity.
        RecyclerView ranks = (RecyclerView) shownFragment(main).getView().findViewById(R.id.recyclerView);
        int listed = ranks.getAdapter().getItemCount();
        // A positive count makes the later equality meaningful. A doubled list after the reload
        // would then show as a larger count.
        assertTrue(listed > 0);

        main.findViewById(R.id.iv_add_comment).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.al_add_comment).performClick();
        Activity comment = screen(nextScreen(5000));
        ((EditText) comment.findViewById(R.id.et_comment)).setText("Nice route");
        comment.findViewById(R.id.iv_send_comment).performClick();
        settle(2000);
        assertTrue(screenText(main).contains("Nice route"));
        // The comment reloads the tab. The same adapter has to report the same number of rank
        // items after that reload as it did before.
        assertEquals(listed, ranks.getAdapter().getItemCount());
    }

    /** A chat group of eleven, opened from its settings: the member list's title counts them all, not the first page. */
    @Test
    public void groupMemberListCountsAllMembers() throws Exception {
        circleTab();
        StringBuilder others = new StringBuilder();
        // i runs from 10 to 19, so the phones are 13500135010 to 13500135019: ten more accounts,
        // which together with the user make a group of eleven.
        for (int i = 10; i < 20; i++) {
            StartBackend.registerAccount("135001350" + i, PASSWORD);
            // Each found user_id is added with a trailing comma, e.g. "7,8,...,16,". The list is
            // sent to the backend with that comma as it is.
            others.append(call("method=soosoa.user.searchusers&searchkey=135001350" + i).replaceAll(".*\"user_id\":\"(\\d+)\".*", "$1")).append(',');
        }
        // The number_result field of the group-add answer is taken as the new group's id and
        // passed to the settings screen as touserid.
        String group = call("method=yun.im.rongcloud.group.add&group_name=Eleven&avatar=&user_ids=" + others).replaceAll(".*\"number_result\":(\\d+).*", "$1");
        Activity setting = screen(new Intent(RuntimeEnvironment.getApplication(), GroupSettingActivity.class).putExtra("touserid", group).putExtra("channeltype", "GROUP"));
        // The settings screen loads the group before its member list can be opened.
        settle(1500);
        setting.findViewById(R.id.rl_check_all_member).performClick();
        Activity members = screen(nextScreen(5000));
        settle(1500);
        // The title must count all eleven members, the ten added plus the user, even though the
        // list itself may page.
        assertEquals("成员列表（11）", ((TextView) members.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Writes a small picture to the file, as the gallery or the crop screen would. */
    private static File picture(File file) throws Exception {
        // Writes a 40 by 40 blank bitmap as PNG. PNG compression is lossless and ignores the
        // quality argument of 100, so the file is a small valid image wherever the screens decode
        // it.
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Reads the most recently shown popup window, so it must be called right after the click that
     * shows the popup and before any other popup appears.
     */
    private static View popupView(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void createdCircleIsInMyCircles() throws Exception {
        MainActivity main = circleTab();
        Activity create = filledCreateScreen(main, "Lake walkers");
        create.findViewById(R.id.btn_create).performClick();
        settle(1500);
        // A finishing create screen is the sign that the backend accepted the new circle.
        assertTrue(create.isFinishing());

        // The more menu is a popup window. Its "my circle" entry starts the screen that lists the
        // user's circles.
        main.findViewById(R.id.iv_more).performClick();
        popupView(R.id.ll_my_circle).performClick();
        Activity myCircles = screen(nextScreen(5000));
        settle(1500);
        assertTrue(screenText(myCircles).contains("Lake walkers"));
    }

    /** The create screen, opened from the tab, with the circle's name, an avatar from the gallery and its place filled in. */
    private static Activity filledCreateScreen(MainActivity main, String name) throws Exception {
        // The create screen is reached through the tab's more popup and then its create entry.
        main.findViewById(R.id.iv_more).performClick();
        popupView(R.id.ll_create_group).performClick();
        Activity create = screen(nextScreen(5000));
        // The shadow records the intents the create screen starts for a result, so the test can
        // answer them as the gallery, crop and city screens would.
        ShadowActivity screen = shadowOf(create);
        ((EditText) create.findViewById(R.id.et_circle_name)).setText(name);

        // The permission is granted before the avatar click, so the screen goes straight on to the
        // photo dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        create.findViewById(R.id.sv_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo).performClick();
        // Taking the gallery intent removes it from the shadow's queue. The crop intent only
        // appears after the gallery result is delivered, so these steps must stay in this order.
        Intent gallery = screen.getNextStartedActivityForResult().intent;
        File photo = picture(new File(create.getCacheDir(), "photo.png"));
        // The gallery's result carries a file URI of a real PNG, because the screen goes on to
        // crop that picture.
        screen.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        // The crop result carries no data. The screen reads the cropped picture from
        // ImageCropUtils.cropImageUri, so a picture is written to that path before the result is
        // delivered.
        picture(new File(ImageCropUtils.cropImageUri.getPath()));
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent());
        settle(1500);

        // The place field starts a picker for a result. Its answer carries the names and ids of a
        // province, a city and an area.
        create.findViewById(R.id.al_set_circleaddr).performClick();
        Intent city = screen.getNextStartedActivityForResult().intent;
        screen.receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("province", "浙江").putExtra("provinceid", 11)
                .putExtra("city", "杭州").putExtra("cityid", 101).putExtra("area", "西湖").putExtra("areaid", 1001));
        return create;
    }

    /** The introduction written on the create screen is sent with the new circle. */
    @Test
    public void createdCircleKeepsItsIntroduction() throws Exception {
        // The circle's introduction is filled on the create screen before the circle is created.
        Activity create = filledCreateScreen(circleTab(), "Dawn walkers");
        create.findViewById(R.id.circle_ll_introduction).performClick();
        Intent asked = shadowOf(create).getNextStartedActivityForResult().intent;
        // The introduction screen is built from the intent the create screen started, so it
        // receives the same extras.
        Activity intro = screen(asked);
        ((EditText) intro.findViewById(R.id.circle_intro)).setText("Walks at six");
        intro.findViewById(R.id.circle_back).performClick();
        // The two screens are built separately, so the result code and intent that the
        // introduction screen set when it was left are handed to the create screen by hand.
        shadowOf(create).receiveResult(asked, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        create.findViewById(R.id.btn_create).performClick();
        settle(1500);
        assertTrue(create.isFinishing());
        // The backend's circle list, queried by the name Dawn, must carry the typed introduction
        // as the circle's introduction field.
        assertTrue(call("method=soosoa.group.list&name=Dawn").contains("\"introduction\":\"Walks at six\""));
    }

    @Test
    public void friendsRankListsTheFriend() throws Exception {
        Intent intent = logIn();
        // The friendship is made after login but before the tab opens, so the tab's first load
        // already ranks the friend.
        befriend();
        MainActivity main = circleTab(intent);
        publish(main, "Rank day");
        settle(1500);
        // The friend shows on the wall by phone number once a dynamic has been published.
        assertTrue(screenText(main).contains(FRIEND));
    }

    /** Creates a circle in the given session (null: the signed-in user's); returns its id. */
    private static String circle(String session, String name) throws Exception {
        String self = session == null ? SosoliudaApp.getACache().getAsString("user_token") : session;
        // audit=false lets members join without the owner's approval.
        // ownerAcceptsJoinsAndAloneDismisses switches audit on afterwards.
        call(self, "method=soosoa.group.add&audit=false&name=" + name);
        // The circle's id is read back from the list by name. The greedy regex keeps the last
        // groupid, so the id is the circle's own only while its name matches no other circle in
        // that list.
        return call(self, "method=soosoa.group.list&name=" + name).replaceAll(".*\"groupid\":\"(\\d+)\".*", "$1");
    }

    private static Activity circleDetail(String id) throws Exception {
        // Opens the circle's page directly by id and lets it load, so the tests can start at any
        // circle.
        Activity detail = screen(new Intent(RuntimeEnvironment.getApplication(), CircleDetailAFActivity.class).putExtra("circle_id", id));
        settle(1500);
        return detail;
    }

    @Test
    public void ownerInvitesAFriendToTheCircle() throws Exception {
        circleTab();
        befriend();
        String id = circle(null, "Walkers");
        Activity detail = circleDetail(id);
        // A new circle counts only its owner, out of the 500 places the page shows.
        assertEquals("1/500", ((TextView) detail.findViewById(R.id.circle_tv_qun_number)).getText().toString());
        detail.findViewById(R.id.circle_ll_add).performClick();
        Activity invite = screen(nextScreen(5000));
        settle(1500);
        RecyclerView friends = (RecyclerView) invite.findViewById(R.id.recyclerView);
        // The first laid-out row is the only friend the user has here, FRIEND.
        friends.getChildAt(0).findViewById(R.id.iv_checkBox).performClick();
        invite.findViewById(R.id.tv_confirm).performClick();
        settle(1500);
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
        // The page is opened again so that it reloads the count, which must now include the
        // invited friend.
        assertEquals("2/500", ((TextView) circleDetail(id).findViewById(R.id.circle_tv_qun_number)).getText().toString());
    }

    @Test
    public void onlyMembersMayInvite() throws Exception {
        circleTab();
        String friend = friendSession();
        // The circle belongs to FRIEND, and the user is not a member of it.
        Activity detail = circleDetail(circle(friend, "Runners"));
        detail.findViewById(R.id.circle_ll_add).performClick();
        assertEquals("你还不是群组成员，无法邀请", ShadowToast.getTextOfLatestToast());
        // A non-member gets this toast and no invite screen.
        assertNull(nextScreen(500));
        // The join icon stays visible for a non-member.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.circle_iv_add).getVisibility());
    }

    /** Signs in on the user centre; the circle's sign-in list shows it; signed in, the button opens the details instead. */
    @Test
    public void signInShowsInTheCircle() throws Exception {
        // The replaced main_position opens the main screen on the user centre, where the sign-in
        // button is, rather than on the circle tab.
        Intent main = logIn().putExtra("main_position", 4);
        // The circle is created before the centre opens, so the sign-in made there can be seen on
        // this circle's sign-in list later.
        String id = circle(null, "Signers");
        MainActivity centre = circleTab(main);
        centre.findViewById(R.id.sign_btn).performClick();
        settle(1500);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("今日已签到", ((TextView) centre.findViewById(R.id.tv_sign_tag)).getText().toString());
        // Tapped again after signing in, the same button starts the web view screen instead of
        // signing in a second time.
        centre.findViewById(R.id.sign_btn).performClick();
        assertEquals(WebViewActivity.class.getName(), nextScreen(2000).getComponent().getClassName());

        circleDetail(id).findViewById(R.id.sign).performClick();
        Activity sign = screen(nextScreen(5000));
        settle(1500);
        // The sign-in list must show the user's first accumulated day.
        assertTrue(screenText(sign).contains("累计第1天签到"));
    }

    /** A join to a circle with audit waits for its owner; a member's settings are the roles, and only the owner may dismiss. */
    @Test
    public void ownerAcceptsJoinsAndAloneDismisses() throws Exception {
        circleTab();
        String friend = friendSession();
        String id = circle(friend, "Hikers");
        // FRIEND owns the circle and turns audit on, so the user's join has to wait for the owner.
        call(friend, "method=soosoa.group.update&audit=true&groupid=" + id);
        circleDetail(id).findViewById(R.id.circle_iv_add).performClick();
        settle(1000);
        assertEquals("等待群主审核", ShadowToast.getTextOfLatestToast());
        // The owner approves the user's join by the user_id cached at login.
        call(friend, "method=soosoa.groupusers.audit&groupid=" + id + "&targetuserid=" + SosoliudaApp.getACache().getAsString("user_id"));
        Activity member = circleDetail(id);
        // With the join approved, the circle counts two members.
        assertEquals("2/500", ((TextView) member.findViewById(R.id.circle_tv_qun_number)).getText().toString());
        member.findViewById(R.id.circle_iv_set).performClick();
        // For a member who is not the owner, the settings icon starts RoleGroupActivity.
        assertEquals(RoleGroupActivity.class.getName(), nextScreen(2000).getComponent().getClassName());
        // A delete by a member who is not the owner is refused by the backend with this message.
        assertTrue(call("method=soosoa.group.delete&id=" + id).contains("只有圈主可以解散圈子"));

        // For the user's own circle, the same icon opens the settings screen that has the dissolve
        // button.
        circleDetail(circle(null, "Mine")).findViewById(R.id.circle_iv_set).performClick();
        screen(nextScreen(5000)).findViewById(R.id.btn_dissolve).performClick();
        // The dissolve button only opens a confirmation dialog, and its dissolve button is what
        // sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.dissolve).performClick();
        settle(1000);
        assertEquals("操作成功，圈子已解散", ShadowToast.getTextOfLatestToast());
        // An empty name lists all of the user's circles, and the dissolved circle must no longer
        // be among them.
        assertFalse(call("method=soosoa.group.list&name=").contains("Mine"));
    }

    /** A post in the circle's space, opened from the circle's page: liked in the list, replied to and deleted by its author in its detail. */
    @Test
    public void circleSpacePostIsLikedRepliedAndDeleted() throws Exception {
        circleTab();
        String id = circle(null, "Posters");
        // The post's content is sent Base64-encoded, and out_id ties the post to the circle's
        // space.
        call("method=yun.im.chat.topic.add&is_all_see=true&content=" + java.util.Base64.getEncoder().encodeToString("Lake at dawn".getBytes()) + "&out_id=" + id);
        // The circle's space screen is opened from the circle's page.
        circleDetail(id).findViewById(R.id.circle_ll_quan).performClick();
        Activity space = screen(nextScreen(5000));
        settle(1500);
        assertTrue(screenText(space).contains("Lake at dawn"));
        space.findViewById(R.id.space_iv_like).performClick();
        settle(1000);
        // The like in the list has to update the count shown on that list.
        assertEquals("1", ((TextView) space.findViewById(R.id.space_tv_like)).getText().toString());

        space.findViewById(R.id.space_ll_content).performClick();
        Activity detail = screen(nextScreen(5000));
        settle(1500);
        // The detail must show the like that was given in the list.
        assertEquals("1", ((TextView) detail.findViewById(R.id.space_tv_like)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_reply)).setText("Lovely light");
        detail.findViewById(R.id.tv_send).performClick();
        settle(1500);
        assertTrue(screenText(detail).contains("Lovely light"));

        detail.findViewById(R.id.cs_iv_more).performClick();
        popupView(R.id.circle_delete).performClick();
        // The delete confirmation's button has the id login in the dialog's layout.
        ShadowDialog.getLatestDialog().findViewById(R.id.login).performClick();
        settle(1000);
        assertTrue(detail.isFinishing());
        // The backend's topic list for the circle must no longer carry the deleted post.
        assertFalse(call("method=yun.im.chat.topic.get.list&out_id=" + id).contains("Lake at dawn"));
    }

    /** In a space post's detail, the user opens the reply field and taps into it to type: the keyboard stays open. */
    @Test
    public void replyFieldTappedToTypeKeepsTheKeyboard() throws Exception {
        circleTab();
        String id = circle(null, "Typists");
        call("method=yun.im.chat.topic.add&is_all_see=true&content=" + java.util.Base64.getEncoder().encodeToString("Morning mist".getBytes()) + "&out_id=" + id);
        circleDetail(id).findViewById(R.id.circle_ll_quan).performClick();
        Activity space = screen(nextScreen(5000));
        settle(1500);
        space.findViewById(R.id.space_ll_content).performClick();
        Activity detail = screen(nextScreen(5000));
        settle(1500);
        // The keyboard's state is read from Robolectric's shadow of the screen's input method
        // manager.
        InputMethodManager keyboard = (InputMethodManager) detail.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Tapping the reply text opens the reply field and the keyboard.
        detail.findViewById(R.id.tv_reply).performClick();
        settle(500);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // Tapping into the field that is already open must not close the keyboard.
        detail.findViewById(R.id.et_reply).performClick();
        settle(500);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    /** The newer of two own dynamics, opened from the wall's list, is deleted there and from the stand-in. */
    @Test
    public void ownDynamicIsDeleted() throws Exception {
        MainActivity main = circleTab();
        // Two dynamics are published one after the other, so the wall's first card is the newer
        // one.
        publish(main, "Kept thought");
        publish(main, "Passing thought");
        settle(1500);
        ((RecyclerView) main.findViewById(R.id.recyclerView_dynamic)).getChildAt(0).performClick();
        Activity list = screen(nextScreen(5000));
        settle(1500);
        assertTrue(screenText(list).contains("Passing thought"));
        // The list's first delete icon belongs to the newer dynamic. Its confirmation dialog's
        // button has the id login.
        list.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.login).performClick();
        settle(1500);
        assertFalse(screenText(list).contains("Passing thought"));
        assertTrue(screenText(list).contains("Kept thought"));
        // The backend's list of the user's own dynamics must no longer carry the deleted one.
        assertFalse(call("method=soosoa.dynamicwall.topical.get&showmine=true&showtype=1&pagenum=1&pagesize=10").contains("Passing thought"));
    }

    /** A friend in the wall's step rank is praised once; the praise counts. */
    @Test
    public void friendIsPraisedInTheRank() throws Exception {
        Intent intent = logIn();
        befriend();
        MainActivity main = circleTab(intent);
        publish(main, "Rank day");
        settle(1500);
        // The praise button sits on the tab's rank card, which is shown once a dynamic has been
        // published.
        main.findViewById(R.id.ll_dianzanb).performClick();
        settle(1500);
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_dianzanb)).getText().toString());
        // The trailing comma keeps a count of 10 or 11 from matching: "givepraiseuserscount":1,
        // only matches the value 1.
        assertTrue(call("method=soosoa.ranklist.list").contains("\"givepraiseuserscount\":1,"));
    }

    /** The newest of two notices the server's people posted shows on the tab and atop the dynamics of the newest-dynamic card. */
    @Test
    public void circleNoticeShows() throws Exception {
        Intent intent = logIn();
        // Two notices are put straight into the backend, the second after the first, before the
        // tab loads.
        sosobackend.FriendsMethods.putNotice("Old notice");
        sosobackend.FriendsMethods.putNotice("Walk day on Sunday");
        MainActivity main = circleTab(intent);
        // The newer notice must show on the tab.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_notice_title).getVisibility());
        assertEquals("Walk day on Sunday", ((TextView) main.findViewById(R.id.tv_notice)).getText().toString());
        publish(main, "Notice day");
        settle(1500);
        ((RecyclerView) main.findViewById(R.id.recyclerView_dynamic)).getChildAt(0).performClick();
        Activity list = screen(nextScreen(5000));
        settle(1500);
        assertTrue(screenText(list).contains("Walk day on Sunday"));
        // The list of dynamics opened from the card must show the newer notice and not the older
        // one.
        assertFalse(screenText(list).contains("Old notice"));
    }

    /** The invite bonus on the tab is the server's setting, kept for the friends list. */
    @Test
    public void inviteBonusIsTheSetting() throws Exception {
        // The invite bonus is set in the backend before the tab loads.
        sosobackend.UserMethods.setting("invite", "5");
        MainActivity main = circleTab();
        assertEquals("+5", ((TextView) main.findViewById(R.id.tv_invite_gold)).getText().toString());
        // The tab keeps the setting in the app's cache under invite_max.
        assertEquals("5", SosoliudaApp.getACache().getAsString("invite_max"));
    }

    /** The user and a friend praise the newest dynamic: the card's › lists both. */
    @Test
    public void praisersOfTheNewestDynamicAreListed() throws Exception {
        Intent intent = logIn();
        befriend();
        MainActivity main = circleTab(intent);
        publish(main, "Lake loop");
        settle(1500);
        main.findViewById(R.id.iv_add_comment).performClick();
        popupView(R.id.al_zan).performClick();
        settle(1000);
        // The lazy .*? stops at the first "id" in the answer, so the id is that of the newest
        // dynamic, the one just praised.
        String id = call("method=soosoa.dynamicwall.topical.get&showmine=true&showtype=1&pagenum=1&pagesize=10").replaceAll(".*?\"id\":\"(\\d+)\".*", "$1");
        // FRIEND praises the same dynamic from another session. optiontype=0 is the value used
        // here to praise a dynamic.
        call(friendSession(), "method=soosoa.dynamicwall.setpraise.set&optiontype=0&ispraise=true&placeid=" + id);
        // A new MainActivity loads the praise count again, so both praisers are counted.
        MainActivity again = circleTab(intent);
        assertTrue(screenText(again).contains("2人点赞"));
        again.findViewById(R.id.iv_dianzan_more).performClick();
        Activity praisers = screen(nextScreen(5000));
        settle(1500);
        // The praisers' list must name both accounts by phone.
        assertTrue(screenText(praisers).contains(PHONE) && screenText(praisers).contains(FRIEND));
    }

    /** A praise given on the tab's rank is taken back and given again in the day's rank; once taken back elsewhere, the tab's card can't take it back. */
    @Test
    public void rankPraiseIsTakenBack() throws Exception {
        Intent intent = logIn();
        befriend();
        MainActivity main = circleTab(intent);
        publish(main, "Rank day");
        settle(1500);
        main.findViewById(R.id.ll_dianzanb).performClick();
        settle(1500);
        main.findViewById(R.id.ll_rank_list1).performClick();
        Activity rank = screen(nextScreen(5000));
        // The day's rank needs a longer pause to load.
        settle(3000);
        // The friend's row is the first one laid out in the day's rank.
        View friendRow = ((RecyclerView) rank.findViewById(R.id.recyclerView)).getChildAt(0);
        TextView count = (TextView) friendRow.findViewById(R.id.tv_dianzan);
        assertEquals("1", count.getText().toString());
        friendRow.findViewById(R.id.ll_dianzan).performClick();
        settle(1000);
        assertEquals("0", count.getText().toString());
        // The taken-back praise must no longer count in the backend.
        assertFalse(call("method=soosoa.ranklist.list").contains("\"givepraiseuserscount\":1,"));
        // The toast time is reset before the praise is given again.
        ToastUtils.resetTime();
        friendRow.findViewById(R.id.ll_dianzan).performClick();
        settle(1000);
        assertEquals("1", count.getText().toString());

        // Taken back on another device of the user, the praise can't be taken back on the tab's card.
        java.util.regex.Matcher praise = java.util.regex.Pattern.compile("\"praiseid\":([1-9]\\d*)").matcher(call("method=soosoa.ranklist.list"));
        assertTrue(praise.find());
        // The praise is cancelled in the backend behind the tab's back.
        assertTrue(call("method=soosoa.givepraise.cancel&praiseid=" + praise.group(1)).contains("true"));
        ToastUtils.resetTime();
        main.findViewById(R.id.ll_dianzanb).performClick();
        settle(1000);
        // The tab's card still shows the praise, so taking it back there fails with this toast.
        assertEquals("取消点赞失败", ShadowToast.getTextOfLatestToast());
    }

    /** The user rewards a friend from the tab's rank with points of yesterday's steps: more than the balance is refused; the giver shows in the rank and in the friend's reward record. */
    @Test
    public void friendIsRewardedFromTheRank() throws Exception {
        Intent intent = logIn();
        befriend();
        // Yesterday's date is now minus 86,400,000 ms, one day, formatted in the default time
        // zone. The steps are uploaded for that day.
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        // The step data is a JSON array and is URL-encoded so that it can go into the form.
        call("method=soosoa.uploadstepdatas.upload&stepdatas=" + java.net.URLEncoder.encode("[{\"date\":\"" + yesterday + "\",\"stepcount\":\"5200\",\"duration\":\"3600\"}]", "UTF-8"));
        // Turns the uploaded steps into points, and the reward is paid from those points.
        call("method=soosoa.systermmessage.userincome.add");
        MainActivity main = circleTab(intent);
        publish(main, "Rank day");
        settle(1500);
        // The reward button on the tab's rank opens the reward screen.
        main.findViewById(R.id.ll_dashangb).performClick();
        Activity reward = screen(nextScreen(5000));
        settle(1500);
        reward.findViewById(R.id.al_common).performClick();
        EditText amount = (EditText) reward.findViewById(R.id.dashang_edit);
        amount.setText("30");
        reward.findViewById(R.id.btn_sure).performClick();
        // The asserts imply a balance of 26 (21 left after giving 5). An amount of 30 is over that
        // balance, so the dialog says the balance is short.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString().contains("余额不足"));
        ToastUtils.resetTime();
        amount.setText("");
        amount.setText("5");
        reward.findViewById(R.id.btn_sure).performClick();
        settle(1500);
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reward.isFinishing());
        // 26 minus the 5 given leaves the balance of 21.
        assertTrue(call("method=chenggou.user.score.statistics").contains("\"balance\":\"21\""));

        MainActivity again = circleTab(intent);
        // The reopened tab counts one reward.
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_dashangb)).getText().toString());
        again.findViewById(R.id.ll_iconb).performClick();
        Activity records = screen(nextScreen(5000));
        settle(1500);
        // The friend's reward record names the giver by phone.
        assertTrue(screenText(records).contains(PHONE));
    }

    /** Two friend requests and two join requests to the user's circle wait: the chat and circle tabs and the chat list show them. */
    @Test
    public void waitingRequestsShowAsBadges() throws Exception {
        // main_position 1 opens the main screen on another tab, so the circle tab's badge is
        // checked while that tab is not shown.
        Intent intent = logIn().putExtra("main_position", 1);
        String self = SosoliudaApp.getACache().getAsString("user_id");
        String id = circle(null, "Waiting");
        // The circle is switched to audit, so join requests wait for the owner.
        call("method=soosoa.group.update&audit=true&name=Waiting&groupid=" + id);
        StartBackend.registerAccount("13600136000", PASSWORD);
        String third = call("", "method=chenggou.user.login&username=13600136000&password=" + PASSWORD).replaceAll(".*\"token\":\"(\\w+)\".*", "$1");
        // Both FRIEND and the third account send a friend request and a join request, which makes
        // two of each.
        for (String session : new String[]{friendSession(), third}) {
            call(session, "method=soosoa.friendrequest.send&targetuserid=" + self);
            call(session, "method=soosoa.groupusers.request&groupid=" + id);
        }
        MainActivity main = circleTab(intent);
        // Each tab's badge is found among the visible texts of the tab view.
        assertTrue(shownText(main.findViewById(R.id.tab_chat)).contains("2"));
        assertTrue(shownText(main.findViewById(R.id.tab_circle)).contains("2"));
        assertEquals("2", ((TextView) main.findViewById(R.id.total_num_tv)).getText().toString());
    }

    /** The texts of the shown text views in the view, one a line. */
    private static String shownText(View view) {
        // The view's own visibility is checked before anything else, so a hidden view's whole
        // subtree yields nothing. Ancestors are not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A TextView adds its text and a line break. A tab holding a visible badge that reads 2
        // therefore yields a line "2".
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        // The children of a ViewGroup are visited in order, depth first.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            text.append(shownText(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** The circle's step rank, from its page, lists its members. */
    @Test
    public void circleRankListsTheMembers() throws Exception {
        circleTab();
        String id = circle(null, "Rankers");
        // audit=false lets FRIEND's request make it a member at once.
        call(friendSession(), "method=soosoa.groupusers.request&groupid=" + id);
        circleDetail(id).findViewById(R.id.circle_ll_ph_all).performClick();
        Activity rank = screen(nextScreen(5000));
        settle(1500);
        // The circle's rank must list both members by phone.
        assertTrue(screenText(rank).contains(FRIEND));
        assertTrue(screenText(rank).contains(PHONE));
    }

    /** The circle's name on its home page (CircleDetailActivity, which no screen opens) opens its info: its id, owner and members. */
    @Test
    public void circleInfoShowsTheCircle() throws Exception {
        circleTab();
        String id = circle(null, "Strollers");
        call(friendSession(), "method=soosoa.groupusers.request&groupid=" + id);
        // CircleDetailActivity is opened directly, by circle_id.
        Activity home = screen(new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", id));
        settle(1500);
        home.findViewById(R.id.ll_circle_name).performClick();
        Activity info = screen(nextScreen(5000));
        settle(1500);
        assertEquals(id, ((TextView) info.findViewById(R.id.tv_circleId)).getText().toString());
        // The view with id tv_circleName is expected to show the owner's phone.
        assertEquals(PHONE, ((TextView) info.findViewById(R.id.tv_circleName)).getText().toString());
        // The owner and FRIEND make two members.
        assertEquals("2人", ((TextView) info.findViewById(R.id.tv_circleUsers)).getText().toString());
    }

    /** The owner reviews the join requests from the tab's menu: each shows its circle and the day it was made. */
    @Test
    public void ownerReviewsJoinRequests() throws Exception {
        MainActivity main = circleTab();
        String id = circle(null, "Audited");
        // The circle is set to audit, so FRIEND's request waits in the owner's review list.
        call("method=soosoa.group.update&audit=true&name=Audited&groupid=" + id);
        call(friendSession(), "method=soosoa.groupusers.request&groupid=" + id);
        main.findViewById(R.id.iv_more).performClick();
        popupView(R.id.ll_apply_circle).performClick();
        Activity verify = screen(nextScreen(5000));
        settle(1500);
        // Each request shows the day it was made, which here is today in yyyy-MM-dd. The screen
        // text is the assert's message if the check fails.
        assertTrue(screenText(verify), screenText(verify).contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        assertTrue(screenText(verify).contains("Audited"));
    }

    /** A post written on the circle's space is listed with its text. */
    @Test
    public void circleSpacePostShowsItsText() throws Exception {
        circleTab();
        String id = circle(null, "Writers");
        circleDetail(id).findViewById(R.id.circle_ll_quan).performClick();
        Activity space = screen(nextScreen(5000));
        settle(1500);
        // The space's more popup holds the entry that opens the post screen.
        space.findViewById(R.id.iv_more).performClick();
        popupView(R.id.tv_dynamic).performClick();
        Activity post = screen(nextScreen(5000));
        ((EditText) post.findViewById(R.id.et_title)).setText("Dawn");
        ((EditText) firstEditText(post.findViewById(R.id.et_content))).setText("Found a quiet path");
        post.findViewById(R.id.tv_post).performClick();
        settle(1500);
        assertTrue(post.isFinishing());
        // The space screen, which was left open, lists the new post.
        assertTrue(screenText(space).contains("Found a quiet path"));
    }

    /**
     * Searches depth first, before its children, and returns the view itself if it is an EditText.
     * It returns null when there is none.
     */
    private static View firstEditText(View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = firstEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** My dynamics, from a dynamic of the list, show the dynamic published. */
    @Test
    public void myDynamicsAreListed() throws Exception {
        MainActivity main = circleTab();
        publish(main, "Hill climb");
        settle(1500);
        ((RecyclerView) main.findViewById(R.id.recyclerView_dynamic)).getChildAt(0).performClick();
        Activity list = screen(nextScreen(5000));
        settle(1500);
        // The list's "my dynamic" entry opens the user's own dynamics.
        list.findViewById(R.id.al_my_dynamic).performClick();
        Activity mine = screen(nextScreen(5000));
        settle(1500);
        assertTrue(screenText(mine).contains("Hill climb"));
    }

    /** The friends' step rank, from the wall's rank, lists the user and both friends. */
    @Test
    public void friendsRankListsAllFriends() throws Exception {
        Intent intent = logIn();
        befriend();
        // A third account is made a friend, through the same search and relationship calls that
        // befriend uses.
        StartBackend.registerAccount("13600136000", PASSWORD);
        String found = call("method=soosoa.user.searchusers&searchkey=13600136000");
        call("method=yun.user.friend.relationships.build&targetuserids=" + found.replaceAll(".*\"user_id\":\"(\\d+)\".*", "$1"));
        MainActivity main = circleTab(intent);
        publish(main, "Rank day");
        settle(1500);
        main.findViewById(R.id.ll_rank_list1).performClick();
        Activity rank = screen(nextScreen(5000));
        // The friends' rank needs a longer pause to load.
        settle(3000);
        String text = screenText(rank);
        // The rank lists the user and both friends by phone.
        assertTrue(text.contains(PHONE) && text.contains(FRIEND) && text.contains("13600136000"));
    }

    /** The circle's member dynamics, on its page's state, list another member's dynamic. */
    @Test
    public void circleMemberDynamicsAreListed() throws Exception {
        circleTab();
        String id = circle(null, "Sharers");
        String friend = friendSession();
        // FRIEND joins the circle, which has no audit, and then publishes a dynamic.
        call(friend, "method=soosoa.groupusers.request&groupid=" + id);
        // The + in the form decodes to a space, so the screens show "River run".
        call(friend, "method=soosoa.dynamicwall.topicalrequest.add&detail=River+run");
        assertTrue(screenText(circleState(id)).contains("River run"));
    }

    /** The first comment on a member's dynamic in the circle's 状态, by a user who has seen his profile, is counted on its row. */
    @Test
    public void firstCommentOnACircleMemberDynamicCounts() throws Exception {
        circleTab();
        // The user's profile screen is opened first. The docstring says the comment is made after
        // the user has seen his profile.
        screen(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        settle(1000);
        String id = circle(null, "Talkers");
        String friend = friendSession();
        call(friend, "method=soosoa.groupusers.request&groupid=" + id);
        call(friend, "method=soosoa.dynamicwall.topicalrequest.add&detail=River+run");
        RecyclerView rows = stateRows(id);
        // The first row of the circle's state is FRIEND's dynamic, and its comment entry opens the
        // comment screen.
        row(rows, 0).findViewById(R.id.al_comment).performClick();
        Activity comment = screen(nextScreen(5000));
        ((EditText) comment.findViewById(R.id.et_comment)).setText("Nice pace");
        comment.findViewById(R.id.iv_send_comment).performClick();
        settle(1500);
        assertTrue(comment.isFinishing());
        // The row is found again after the comment, because its view holder may have been bound
        // again.
        assertEquals("1", ((TextView) row(rows, 0).findViewById(R.id.tv_comment)).getText().toString());
    }

    /** A subject is praised in its detail: the count goes up and the stand-in has the praise. */
    @Test
    public void subjectIsPraisedInItsDetail() throws Exception {
        circleTab();
        // topicaltype=2 is the type used here for a subject.
        call("method=soosoa.dynamicwall.topicalrequest.add&topicaltype=2&detail=Lake+day");
        // The lazy regex takes the first id, the subject's.
        String id = call("method=soosoa.dynamicwall.topical.get&showmine=true&showtype=1&pagenum=1&pagesize=10").replaceAll(".*?\"id\":\"(\\d+)\".*", "$1");
        Activity detail = screen(new Intent(RuntimeEnvironment.getApplication(), SubjectDetailActivity.class).putExtra("topicalId", id));
        settle(1500);
        detail.findViewById(R.id.al_dianzan).performClick();
        settle(1000);
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_dianzan_num)).getText().toString());
        // The backend's detail must report that the user has praised the subject.
        assertTrue(call("method=soosoa.dynamicwall.topicaldetail.get&topicalid=" + id).contains("\"user_has_praise\":true"));
    }

    /** Two adverts released in the app and put into a circle by the server's people show first in its 状态 and open their pages; a circle without adverts shows none. */
    @Test
    public void circleStateShowsItsAdverts() throws Exception {
        circleTab();
        String id = circle(null, "Sellers");
        // A second circle gets no adverts. It is the one that has to show none.
        String plain = circle(null, "Walkers");
        // The user's dynamic gives the circles' state lists a row that is not an advert.
        call("method=soosoa.dynamicwall.topicalrequest.add&detail=Lake+walk");
        for (String title : new String[]{"收旧家电", "修自行车"}) {
            // Each advert is released through EventsJobsTest's helper and then audited with 1 in
            // the backend.
            EventsJobsTest.release(title);
            EventMethods.audit(title, 1);
        }
        java.util.Map<String, String> ids = new java.util.HashMap<>();
        // The pattern takes an advert's numeric id and its title from the backend's list, provided
        // no closing brace comes between them.
        java.util.regex.Matcher advert = java.util.regex.Pattern.compile("\"id\":(\\d+),\"publisher_user_id\"[^}]*\"activity_title\":\"([^\"]*)\"")
                .matcher(call("method=soosoa.user.pulishinfobaidu.get"));
        while (advert.find()) {
            ids.put(advert.group(2), advert.group(1));
            // Each advert found is put into the Sellers circle by id.
            FriendsMethods.putAdvert(id, advert.group(1));
        }
        RecyclerView rows = stateRows(id);
        // The two adverts must take the first two rows, in either order.
        for (int i = 0; i < 2; i++) {
            View row = row(rows, i);
            String title = ((TextView) row.findViewById(R.id.tv_advert_title)).getText().toString();
            row.findViewById(R.id.al_advert).performClick();
            // Each row's title points to its id, and removing it means each id is matched once.
            // The trailing & keeps id 1 from matching 12.
            assertTrue(nextScreen(2000).getStringExtra("url").contains("/CommercialActivity/MapAdvert?AdvertId=" + ids.remove(title) + "&"));
        }
        // An empty map shows that both adverts were listed.
        assertTrue(ids.isEmpty());
        // The third row is the dynamic, and it shows no advert.
        assertFalse(row(rows, 2).findViewById(R.id.al_advert).isShown());
        rows = stateRows(plain);
        // The plain circle lists only the dynamic.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertFalse(row(rows, 0).findViewById(R.id.al_advert).isShown());
    }

    /** The list's row at that place, scrolled to. */
    private static View row(RecyclerView rows, int at) throws Exception {
        // Scrolls to the row and settles, so a view holder is bound for it.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rows.scrollToPosition(at);
        settle(300);
        return rows.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The circle's 状态, opened from the circle's page. */
    private static Activity circleState(String id) throws Exception {
        // The circle page's state button opens the member dynamics page.
        circleDetail(id).findViewById(R.id.state).performClick();
        Activity state = screen(nextScreen(5000));
        settle(1500);
        return state;
    }

    /** The rows of the circle's 状态 (its member dynamics page). */
    private static RecyclerView stateRows(String id) throws Exception {
        // The state screen is a FragmentActivity, and its rows are inside the shown fragment's
        // view.
        return (RecyclerView) shownFragment((FragmentActivity) circleState(id)).getView().findViewById(R.id.recyclerView);
    }

    /** The circle's state lists the trajectories its members recorded. */
    @Test
    public void circleStateListsMembersTracks() throws Exception {
        circleTab();
        String id = circle(null, "Trackers");
        String friend = friendSession();
        call(friend, "method=soosoa.groupusers.request&groupid=" + id);
        // FRIEND, now a member, records a track from Bridge to Tower.
        call(friend, "method=soosoa.locationbaidu.addrecord&stepcount=900&distance=1.5&startpoint=Bridge&endpoint=Tower&type=1");
        // CircleStateActivity is opened directly, by groupstateid.
        Activity state = screen(new Intent(RuntimeEnvironment.getApplication(), CircleStateActivity.class).putExtra("groupstateid", id));
        settle(1500);
        // The track's start is shown after the start label.
        assertTrue(screenText(state).contains("起：Bridge"));
        assertTrue(screenText(state).contains(FRIEND));
    }

    /** The find screen shows the circles the server recommends, and the circles of the user's city. */
    @Test
    public void findShowsRecommendedCircles() throws Exception {
        MainActivity main = circleTab();
        String friend = friendSession();
        // FRIEND's circle is placed by province, city and area, URL-encoded.
        call(friend, "method=soosoa.group.add&audit=false&name=Chosen&location=" + java.net.URLEncoder.encode("浙江,杭州,西湖", "UTF-8"));
        // The circle's id is taken from FRIEND's list, and the backend marks the circle as
        // recommended.
        sosobackend.FriendsMethods.recommend(call(friend, "method=soosoa.group.list&name=Chosen").replaceAll(".*\"groupid\":\"(\\d+)\".*", "$1"));
        main.findViewById(R.id.iv_more).performClick();
        popupView(R.id.ll_find_cirle).performClick();
        Activity find = screen(nextScreen(5000));
        settle(1500);
        // The recommended section's heading must be visible.
        assertEquals(View.VISIBLE, find.findViewById(R.id.tv_recommend).getVisibility());
        assertTrue(screenText(find).contains("Chosen"));
    }

    /** Fourth in the tab's rank behind three friends, the user picks his own row for a reward: it isn't picked, and sure asks for a friend. */
    @Test
    public void userCantPickHimselfForARewardInTheRank() throws Exception {
        Intent intent = logIn();
        befriend();
        // Two more friends are registered and befriended, so three friends rank alongside the
        // user.
        for (String phone : new String[]{"13600136000", "13500135000"}) {
            StartBackend.registerAccount(phone, PASSWORD);
            call("method=yun.user.friend.relationships.build&targetuserids="
                    + call("method=soosoa.user.searchusers&searchkey=" + phone).replaceAll(".*\"user_id\":\"(\\d+)\".*", "$1"));
        }
        MainActivity main = circleTab(intent);
        publish(main, "Rank day");
        settle(1500);
        // Walks up from the user's row until the parent is the RecyclerView. header is then the
        // rank card's item view, which holds the reward controls.
        View header = main.findViewById(R.id.al_dashang_detail4);
        while (!(header.getParent() instanceof RecyclerView)) {
            header = (View) header.getParent();
        }
        // Opens the card's reward choice, which marks the user's own row.
        header.findViewById(R.id.ll_to_reward).performClick();
        settle(500);
        assertEquals(View.VISIBLE, header.findViewById(R.id.tv_self1).getVisibility());
        header.findViewById(R.id.al_dashang_detail4).performClick();
        // The user's own row cannot be picked.
        assertEquals(View.GONE, header.findViewById(R.id.iv_is_dashang1).getVisibility());
        header.findViewById(R.id.tv_sure).performClick();
        // With no friend picked, sure shows this dialog text.
        assertEquals("至少选择一个好友进行打赏", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        // No reward screen is started.
        assertNull(nextScreen(1000));
    }

    /** An own dynamic with a place, edited from the wall's list and saved as it is, keeps its place. */
    @Test
    public void editedDynamicKeepsItsPlace() throws Exception {
        Intent intent = logIn();
        // topicaltype=0 creates a plain dynamic with a place, before the tab loads.
        call("method=soosoa.dynamicwall.topicalrequest.add&topicaltype=0&detail=Lake+loop&locationname=Lakeside");
        MainActivity main = circleTab(intent);
        ((RecyclerView) main.findViewById(R.id.recyclerView_dynamic)).getChildAt(0).performClick();
        Activity list = screen(nextScreen(5000));
        settle(1500);
        list.findViewById(R.id.iv_edit).performClick();
        Activity edit = screen(nextScreen(5000));
        // The edit screen must show the saved place.
        assertEquals("Lakeside", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
        edit.findViewById(R.id.tv_save).performClick();
        settle(1500);
        String mine = call("method=soosoa.dynamicwall.topical.get&showmine=true&showtype=1&pagenum=1&pagesize=10");
        // Splitting with limit -1 keeps trailing empty strings, so pieces minus one counts every
        // occurrence. For example, "a X b X" splits into 3 pieces, which gives 2. Two occurrences
        // of the place are expected.
        assertEquals(2, mine.split("\"location_name\":\"Lakeside\"", -1).length - 1);
    }

    /** The introduction written while creating a circle, opened again and left without typing, stays. */
    @Test
    public void circleIntroductionLeftUntouchedStays() throws Exception {
        MainActivity main = circleTab();
        main.findViewById(R.id.iv_more).performClick();
        popupView(R.id.ll_create_group).performClick();
        Activity create = screen(nextScreen(5000));
        // The first pass types an introduction. The second pass, null, opens the screen again and
        // leaves it without typing.
        for (String typed : new String[]{"Morning walks", null}) {
            create.findViewById(R.id.circle_ll_introduction).performClick();
            Intent asked = shadowOf(create).getNextStartedActivityForResult().intent;
            Activity intro = screen(asked);
            if (typed != null) {
                ((EditText) intro.findViewById(R.id.circle_intro)).setText(typed);
            }
            intro.findViewById(R.id.circle_back).performClick();
            assertTrue(intro.isFinishing());
            // Each result is passed back to the create screen by hand.
            shadowOf(create).receiveResult(asked, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        }
        // The untouched second pass must not clear the introduction from the first.
        assertEquals("Morning walks", ((TextView) create.findViewById(R.id.circle_tv_introduction)).getText().toString());
    }

    /** The user's group chats, opened when the server answers without the list: the page leaves its progress. */
    @Test
    public void groupChatsShowWhenTheReplyHasNoList() throws Exception {
        logIn();
        // The user's session is exited in the backend, so the next answer carries no list.
        call("method=yun.user.exit");
        Activity invite = screen(new Intent(RuntimeEnvironment.getApplication(), GroupInviteFriendActivity.class));
        settle(1000);
        invite.findViewById(R.id.rl_look_my_group).performClick();
        Activity groups = screen(nextScreen(5000));
        settle(1500);
        // The test expects status 0, the same status that follows a successful retry in
        // groupChatsLoadOnRetryAfterAFailure.
        assertTrue(((LoadingFrameView) groups.findViewById(R.id.loading_fv)).isStatus(0));
    }

    /** The red packet record (红包记录) of the user, logged in, after taking the friend's packets of 1 to count points. */
    private static Activity redPacketRecord(int count) throws Exception {
        logIn();
        String self = SosoliudaApp.getACache().getAsString("user_id");
        String friend = friendSession();
        String packet = null;
        // Makes count packets with amounts 1 to count. With count 21, that is 21 packets worth 1,
        // 2, up to 21.
        for (int amount = 1; amount <= count; amount++) {
            packet = call(friend, "method=soosoa.locationbaidu.locationredpacket.insert&remark=hi&modeofdistribution=1&redenvelopefunds=1"
                    + "&totalquantity=1&totalamount=" + amount + "&receivingpersonnel=" + self).replaceAll(".*\"number_result\":(\\d+).*", "$1");
            // The user takes each packet in its own session.
            call("method=yun.game.redpackets.receive&redenvelopeid=" + packet);
        }
        // The last packet's details open the record. With a count of 0, packet stays null and the
        // extra is null.
        Activity details = screen(new Intent(RuntimeEnvironment.getApplication(), RedDetailActivity.class).putExtra("redenvelopeid", packet));
        settle(1000);
        details.findViewById(R.id.red_record).performClick();
        Activity record = screen(nextScreen(5000));
        settle(1500);
        return record;
    }

    /** Scrolls the record to its end and, while its next page loads, picks a type from the title's menu. */
    private static void chooseWhileTheNextPageLoads(Activity record, RecyclerView rows, int type) throws Exception {
        // A slow network: the stand-in answers nothing while its lock is held.
        java.lang.reflect.Field running = sosobackend.SosoBackend.class.getDeclaredField("running");
        // The backend's running field is private, so it is opened by reflection before its lock is
        // taken.
        running.setAccessible(true);
        // While this block holds the backend's lock, the backend answers nothing, so the next
        // page's request stays in flight during the menu choice.
        synchronized (running.get(null)) {
            // The fling reaches the end of the list and starts loading the next page.
            rows.fling(0, 8000);
            settle(1000);
            ToastUtils.resetTime();
            record.findViewById(R.id.actionbar_right_view_click).performClick();
            // The title's menu is a dialog. The given id picks the received or the sent packets.
            ShadowDialog.getLatestDialog().findViewById(type).performClick();
            settle(500);
        }
        // Once the lock is released, the delayed answers arrive.
        settle(2000);
    }

    /** The red packet record refreshed (收到的红包) while its next page loads keeps its rows once each, in order. */
    @Test
    public void redPacketRecordRefreshedWhileANextPageLoads() throws Exception {
        Activity record = redPacketRecord(21);
        RecyclerView rows = (RecyclerView) record.findViewById(R.id.recyclerView);
        // The first page shows 11 items: a header and 10 packets.
        assertEquals(11, rows.getAdapter().getItemCount());

        chooseWhileTheNextPageLoads(record, rows, R.id.btn_get);
        StringBuilder shown = new StringBuilder();
        // Starts at 1 to skip the header row.
        for (int at = 1; at < rows.getAdapter().getItemCount(); at++) {
            shown.append(((TextView) row(rows, at).findViewById(R.id.tv_money_count)).getText()).append(' ');
        }
        assertEquals("共收到", ((TextView) row(rows, 0).findViewById(R.id.tv_type_money)).getText().toString());
        // The first twelve packet rows must read 1 to 12 once each. A doubled or reordered page
        // would break this prefix.
        assertTrue(shown.toString(), shown.toString().startsWith("1厘 2厘 3厘 4厘 5厘 6厘 7厘 8厘 9厘 10厘 11厘 12厘 "));
    }

    /** The red packet record switched to 发出的红包 while its next page loads shows the sent packets only (none here). */
    @Test
    public void redPacketRecordSwitchedToSentWhileANextPageLoads() throws Exception {
        Activity record = redPacketRecord(11);
        RecyclerView rows = (RecyclerView) record.findViewById(R.id.recyclerView);
        assertEquals(11, rows.getAdapter().getItemCount());

        chooseWhileTheNextPageLoads(record, rows, R.id.btn_send);
        assertEquals("共发出", ((TextView) row(rows, 0).findViewById(R.id.tv_type_money)).getText().toString());
        // No packets were sent, so only the header remains.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    /** Eleven group chats: scrolled to the end, the user's group chats bring the eleventh. */
    @Test
    public void elevenGroupChatsAreAllListed() throws Exception {
        logIn();
        for (int i = 1; i <= 11; i++) {
            // Eleven circles make eleven group chats.
            circle(null, "Circle" + i);
        }
        Activity invite = screen(new Intent(RuntimeEnvironment.getApplication(), GroupInviteFriendActivity.class));
        settle(1000);
        invite.findViewById(R.id.rl_look_my_group).performClick();
        Activity groups = screen(nextScreen(5000));
        settle(1500);
        RecyclerView rows = (RecyclerView) groups.findViewById(R.id.recyclerView);
        // The first load lists ten chats.
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.fling(0, 8000);
        settle(1500);
        // Scrolling to the end brings the eleventh.
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    /** Eleven packets taken: scrolled to the end, the red packet record brings the eleventh. */
    @Test
    public void elevenTakenRedPacketsAreAllListed() throws Exception {
        RecyclerView rows = (RecyclerView) redPacketRecord(11).findViewById(R.id.recyclerView);
        // The first page holds a header and ten packets.
        assertEquals(11, rows.getAdapter().getItemCount());
        rows.fling(0, 8000);
        settle(1500);
        assertEquals(12, rows.getAdapter().getItemCount());
        // Row 11 is the eleventh packet, worth 11.
        assertEquals("11厘", ((TextView) row(rows, 11).findViewById(R.id.tv_money_count)).getText().toString());
    }

    /** The user's group chats, first asked while the network is down: the error page's retry lists them. */
    @Test
    public void groupChatsLoadOnRetryAfterAFailure() throws Exception {
        logIn();
        circle(null, "Walkers");
        Activity invite = screen(new Intent(RuntimeEnvironment.getApplication(), GroupInviteFriendActivity.class));
        settle(1000);
        String backend = System.getProperty("sosoliuda.backend");
        // Nothing answers at port 1 on the local host, so the first load fails. call() reads the
        // same property, so no backend call comes before the old value is restored.
        System.setProperty("sosoliuda.backend", "http://127.0.0.1:1");
        invite.findViewById(R.id.rl_look_my_group).performClick();
        Activity groups = screen(nextScreen(5000));
        settle(1500);
        LoadingFrameView loading = (LoadingFrameView) groups.findViewById(R.id.loading_fv);
        // Status 2 is the error page that the failure leads to.
        assertTrue(loading.isStatus(2));
        // The address is restored before the retry.
        System.setProperty("sosoliuda.backend", backend);
        loading.getTvTry().performClick();
        settle(1500);
        // The retry reaches the backend and lists the circle.
        assertTrue(loading.isStatus(0));
        assertTrue(screenText(groups).contains("Walkers"));
    }

    /** A reply recorded for about two seconds in a space post's detail reaches the reply screen with that length. */
    @Test
    public void recordedReplyKeepsItsLength() throws Exception {
        circleTab();
        String post = call("method=yun.im.chat.topic.add&is_all_see=true&content=" + java.util.Base64.getEncoder().encodeToString("Birdsong".getBytes())
                + "&out_id=" + circle(null, "Singers")).replaceAll(".*\"number_result\":\"?(\\d+).*", "$1");
        Activity detail = screen(new Intent(RuntimeEnvironment.getApplication(), CircleSpaceDetailActivity.class).putExtra("topic_id", post));
        settle(1500);
        View voice = detail.findViewById(R.id.bt_voice_contanier);
        // Pressing down on the voice button starts the recording.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The host's recorder writes no sound: the recording's file is written here, as a microphone would fill it.
        java.lang.reflect.Field recorder = CircleSpaceDetailActivity.class.getDeclaredField("recoder");
        recorder.setAccessible(true);
        // MyMediaRecoder's filePath is private and is read by reflection.
        java.lang.reflect.Field path = com.tordero.grj.sosoliuda.utils.MyMediaRecoder.class.getDeclaredField("filePath");
        path.setAccessible(true);
        try (OutputStream out = new FileOutputStream((String) path.get(recorder.get(detail)))) {
            out.write("#!AMR\n".getBytes(StandardCharsets.UTF_8));
        }
        // Real time passes while recording: 1800 ms of sleep plus the 200 ms settle makes about
        // two seconds.
        Thread.sleep(1800);
        settle(200);
        // Lifting the finger ends the recording and starts the reply screen.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        settle(1500);
        Activity reply = screen(nextScreen(5000));
        // The reply screen shows the length rounded to 2 seconds.
        assertEquals("2\"", ((TextView) reply.findViewById(R.id.tv_voice_long)).getText().toString());
    }

    /** The red packet record of a user the server has no profile of: the page leaves its progress. */
    @Test
    public void redPacketRecordWithoutAProfileLeavesItsProgress() throws Exception {
        logIn();
        // 999999 is an id for which the backend has no profile.
        Activity record = screen(new Intent(RuntimeEnvironment.getApplication(), MoneyDetailActivity.class).putExtra("To_MoneyDetail", "999999"));
        settle(1500);
        // The test expects status 0, the same status as after a successful load.
        assertTrue(((LoadingFrameView) record.findViewById(R.id.loading_fv)).isStatus(0));
    }

    /** A link shared from another app without a remark is posted to the circle with the default remark. */
    @Test
    public void linkShareWithoutARemarkKeepsTheDefault() throws Exception {
        circleTab();
        XanaShareInfo link = new XanaShareInfo();
        // type1 "2" is the type used here for a link.
        link.type1 = "2";
        link.title = "Air check";
        link.downloadurl = "https://files.example/air";
        // The share helper starts the publish screen for the shared link.
        ShareUtil.shareFromXanaToCircle(RuntimeEnvironment.getApplication(), link);
        Activity share = screen(nextScreen(5000));
        ((EditText) share.findViewById(R.id.et_content)).setText("Clean air");
        share.findViewById(R.id.tv_save).performClick();
        settle(1500);
        // The remark field must hold the default remark.
        assertTrue(call("method=soosoa.dynamicwall.topical.get&showmine=true&showtype=1&pagenum=1&pagesize=10").contains("\"remark\":\"甲醛检测鼠\""));
    }

    /** A video shot for a dynamic whose upload token the server won't give is dropped with a message; the dynamic is published without it. */
    @Test
    public void videoWithoutAnUploadTokenIsDroppedAndTheDynamicPublished() throws Exception {
        MainActivity main = circleTab();
        publish(main, "Hill climb");
        settle(1500);
        ((RecyclerView) main.findViewById(R.id.recyclerView_dynamic)).getChildAt(0).performClick();
        Activity dynamics = screen(nextScreen(5000));
        settle(1500);
        // The dynamics list's action bar opens the same publish dialog.
        dynamics.findViewById(R.id.actionbar_right_text_click).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dynamic_normal).performClick();
        Activity publish = screen(nextScreen(5000));
        ((EditText) publish.findViewById(R.id.et_content)).setText("Lake at dusk");

        // The camera, audio and storage permissions are granted before recording, so the recorder
        // is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        publish.findViewById(R.id.move_iv).performClick();
        // The short-video entry starts the recorder for a result.
        publish.findViewById(R.id.short_cut_px).performClick();
        Intent recorder = shadowOf(publish).getNextStartedActivityForResult().intent;
        File video = new File(publish.getCacheDir(), "lake.mp4");
        // 1024 zero bytes stand in as the video's contents.
        try (OutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        }
        // Gives the video a frame at time 1, so the screen can take a picture from it.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        // result_type 4002 and output_path make up the recorder's answer with the video.
        shadowOf(publish).receiveResult(recorder, Activity.RESULT_OK, new Intent().putExtra("result_type", 4002).putExtra("output_path", video.getPath()));
        // The upload token request fails, and the longer pause lets it end.
        settle(3000);
        assertEquals("上传视频失败", ShadowToast.getTextOfLatestToast());

        publish.findViewById(R.id.tv_save).performClick();
        settle(1500);
        // The dynamic is published without the video.
        assertTrue(publish.isFinishing());
    }
}
