/*
 * Drives the chat features of a signed-in user end to end in Robolectric against an in-process
 * backend: private and group chats, input-bar plugins, cards, red packets paid with points or from
 * the wallet, group settings, circle-space posts, history search, collections and sending messages
 * on. Before each test, signIn leaves two accounts, the user and friend, with the user's session
 * in the app cache. The requests read their token from that cache, so helpers that act as another
 * account swap user_token and then put the saved session back. Lists are read by binding every
 * adapter row by hand, and await blocks on an Rx request by settling the looper. Screens that go
 * on hearing events are destroyed in the @After methods.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoRecordActivity;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CircleSpaceBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.StartBackend;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.StartDriver;
import com.tordero.grj.sosoliuda.ui.friends.GroupInviteFriendActivity;
import com.tordero.grj.sosoliuda.ui.friends.GroupSettingActivity;
import com.tordero.grj.sosoliuda.ui.mall.PayActivity;
import com.tordero.grj.sosoliuda.ui.topic.Subject1Activity;
import com.tordero.grj.sosoliuda.ui.topic2.SubjectPublishActivity2;
import com.tordero.grj.sosoliuda.ui.user.ShareFriendsActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.CardUserInfo;
import io.rong.imkit.NLCardMessage;
import io.rong.imkit.RedPacket2Message;
import io.rong.imkit.RedPacketInfo;
import io.rong.imkit.RedPacketMessage;
import io.rong.imkit.UserCard;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import rx.Observable;

/**
 * The chat jobs as a signed-in user meets them: a private chat opened the way the app opens it
 * (RongIMManager.startPrivateChat), a text typed into its input bar, a card and a red packet sent
 * into it, a message collected and found under the collections.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /** The user chatted with: an account of its own on the backend. */
    public static String friend;

    /**
     * JUnit runs this before every test, so each test signs in 13900000001 on a new backend, with
     * 13900000009 as friend.
     */
    @Before
    public void signIn() throws Exception {
        signIn("13900000001");
    }

    /** A fresh backend stand-in, an account on it logged in as the login screen keeps it, and the chat connected. */
    public static void signIn(String phone) throws Exception {
        // The friend is registered and logged in first only to learn its user_id. That login's
        // token is never stored, so after the second login the cache holds only the user's own
        // session.
        StartBackend.start();
        StartBackend.registerAccount("13900000009", "secret9");
        friend = await(StringRequest.getInstance().userLogin("13900000009", "secret9")).login_response.user_id;
        StartBackend.registerAccount(phone, "secret1");
        UserResponse login = await(StringRequest.getInstance().userLogin(phone, "secret1"));
        // These are the cache keys the app's requests and screens read; user_token is what the
        // backend recognises the caller by, and user_phone is shown as the sender's name in rows.
        SosoliudaApp.getACache().put("user_token", login.login_response.token);
        SosoliudaApp.getACache().put("user_id", login.login_response.user_id);
        SosoliudaApp.getACache().put("user_phone", phone);
        SosoliudaApp.getACache().put("USER_RongToken", "");
        // Both callbacks are empty and the outcome of connect is not checked; the second of
        // settling afterwards lets the connection finish before any chat is opened.
        RongIMManager.getInstance().connect(new RongIMManager.RongIMManagerListener() {
            @Override
            public void onSuccess(String userid) {
            }

            @Override
            public void onError() {
            }
        });
        StartDriver.settle(1000);
    }

    private Activity openChat() throws Exception {
        // Returns a plain Activity although the object is a ConversationActivity; callers cast it
        // when they need its methods.
        return openChat(friend);
    }

    /** Opens a private chat the way the app does: the kit's rong:// intent, resolved by the manifest. */
    public static ConversationActivity openChat(String friend) throws Exception {
        // startPrivateChat starts an implicit intent. It is resolved against the manifest and
        // given an explicit class here, because StartDriver.open reads the component's class name
        // and has no component to read otherwise.
        RongIMManager.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), friend, "Bob", "");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return (ConversationActivity) StartDriver.open(intent);
    }

    /**
     * Reads up to 100 messages of the private chat with friend straight from the client. The tests
     * treat the last element as the newest message, so that ordering is relied on throughout.
     */
    private static List<Message> history() {
        return RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, friend, -1, 100);
    }

    @Test
    public void textAndCardShowInTheConversation() throws Exception {
        // The first EditText and the first Button found in the chat's view tree are taken as the
        // input bar's field and its send button.
        ConversationActivity chat = (ConversationActivity) openChat();
        EditText input = find(chat.getWindow().getDecorView(), EditText.class);
        input.setText("hello Bob");
        find(chat.getWindow().getDecorView(), Button.class).performClick();
        StartDriver.settle(300);
        assertTrue(StartDriver.screenText(chat).contains("hello Bob"));

        // The card plugin's action: pick a friend, whose card goes into the chat.
        ToastUtils.resetTime();
        // userCardJumper(1) is the card plugin's action. It starts ShareFriendsActivity for a
        // result; the picker is never opened here, and the test hands the result back itself.
        chat.userCardJumper(1);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(ShareFriendsActivity.class.getName(), pick.getComponent().getClassName());
        // A card built by hand, userid 3 and realname Carol, goes into the result bundle under
        // userCard, inside the extra userCardBundle.
        CardUserInfo card = new CardUserInfo();
        card.userinfor = new UserCard();
        card.userinfor.userid = "3";
        card.userinfor.realname = "Carol";
        Bundle bundle = new Bundle();
        bundle.putSerializable("userCard", card);
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("userCardBundle", bundle));
        StartDriver.settle(300);
        // The newest history entry must be an NLCardMessage whose JSON content decodes back to
        // Carol's card, and the chat's ListView must hold one row per message in history.
        Message last = history().get(history().size() - 1);
        NLCardMessage sent = (NLCardMessage) last.getContent();
        assertEquals("Carol", new Gson().fromJson(sent.getContent(), CardUserInfo.class).userinfor.realname);
        assertEquals(history().size(), find(chat.getWindow().getDecorView(), ListView.class).getCount());
        // The card shows what it holds, in the chat and in the chat tab's list.
        assertTrue(StartDriver.screenText(chat).contains("Carol"));
        // main_position 1 opens MainActivity on the chat tab, whose conversation list is expected
        // to show the last message as [名片] followed by the card's name.
        Activity main = StartDriver.open(new Intent(chat, MainActivity.class).putExtra("main_position", 1));
        StartDriver.settle(1000);
        assertTrue(StartDriver.screenText(main).contains("[名片]Carol"));
        main.finish();
    }

    /** Taps the input bar's plugin of the given title; answers the screen it starts. */
    public static Intent tapPlugin(Activity chat, int title) throws InterruptedException {
        // The plugin is found by its exact title text. The tap timer is reset because a tap within
        // a second of the last one is dropped.
        ToastUtils.resetTime();
        withText(chat.getWindow().getDecorView(), chat.getString(title)).performClick();
        StartDriver.settle(300);
        Intent started = shadowOf(chat).getNextStartedActivity();
        // Some plugins start their screen plainly and others for a result, so the plain start is
        // checked first. If neither kind was started, reading .intent from the null result throws.
        return started != null ? started : shadowOf(chat).getNextStartedActivityForResult().intent;
    }

    @Test
    public void inputBarPluginsOpenTheirScreens() throws Exception {
        // All four permissions are granted before the chat opens; each tap below must then start
        // the screen named next to it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity chat = openChat();
        assertEquals(ShareFriendsActivity.class.getName(), tapPlugin(chat, R.string.rc_plugin_card).getComponent().getClassName());
        assertEquals(SendRedActivity.class.getName(), tapPlugin(chat, R.string.rc_plugin_red_packet).getComponent().getClassName());
        assertEquals(SubjectPublishActivity2.class.getName(), tapPlugin(chat, R.string.rc_plugin_subject).getComponent().getClassName());
        assertEquals(Subject1Activity.class.getName(), tapPlugin(chat, R.string.rc_plugin_subject_list).getComponent().getClassName());
        assertEquals(SosoRecordActivity.class.getName(), tapPlugin(chat, R.string.rc_plugin_snap_video).getComponent().getClassName());
        assertEquals(CollectionActivity.class.getName(), tapPlugin(chat, R.string.rc_plugin_collection).getComponent().getClassName());
    }

    @Test
    public void cardPluginListsFriendsAndSendsThePickedOnesCard() throws Exception {
        // Making the friend a real friend of the user first is what puts 13900000009 into the card
        // picker's list.
        await(ObjectRequest.getInstance().bulidFriendShip(friend, 0, 0, ""));
        Activity chat = openChat();
        int before = history().size();
        Intent pick = tapPlugin(chat, R.string.rc_plugin_card);
        // The picker is told through AtyClazz which kind of caller it serves; the card plugin
        // passes 2.
        assertEquals(2, pick.getIntExtra("AtyClazz", 0));
        Activity picker = StartDriver.open(pick);
        StartDriver.settle(1000);
        RecyclerView list = find(picker.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(listText(list).contains("13900000009"));
        // Row 0 is created and bound directly through the adapter, as listText does, to get a row
        // view that carries the adapter's click listener.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.ll_item).performClick();
        // The row click asks for confirmation in a dialog. Its ok button sets the picker's result,
        // which is then delivered to the chat as if the picker had finished.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StartDriver.settle(300);
        // Exactly one new message arrives: a card carrying the friend's user_id. The chat shows
        // the friend's phone number.
        assertEquals(before + 1, history().size());
        NLCardMessage sent = (NLCardMessage) history().get(before).getContent();
        assertEquals(friend, new Gson().fromJson(sent.getContent(), CardUserInfo.class).userinfor.userid);
        assertTrue(StartDriver.screenText(chat).contains("13900000009"));
    }

    @Test
    public void redPacketKindDecidesTheMessage() throws Exception {
        openChat();
        RedPacketInfo info = new RedPacketInfo();
        info.redPacketId = "7";
        info.remarkStr = "恭喜发财";
        int before = history().size();
        // Kinds 1, 0 and 2 are sent in that order, but only two messages arrive. Kind 1 arrives as
        // a RedPacketMessage and kind 0 as a RedPacket2Message carrying packet id 7; kind 2 adds
        // nothing.
        RongIMManager.getInstance().redMessage(friend, info, 1, Conversation.ConversationType.PRIVATE, null);
        RongIMManager.getInstance().redMessage(friend, info, 0, Conversation.ConversationType.PRIVATE, null);
        RongIMManager.getInstance().redMessage(friend, info, 2, Conversation.ConversationType.PRIVATE, null);
        StartDriver.settle(300);
        List<Message> all = history();
        assertEquals(before + 2, all.size());
        assertTrue(all.get(before).getContent() instanceof RedPacketMessage);
        RedPacket2Message ordinary = (RedPacket2Message) all.get(before + 1).getContent();
        assertEquals("7", new Gson().fromJson(ordinary.getContent(), CardUserInfo.class).redPacketInfo.redPacketId);
    }

    @Test
    public void receivedRedPacketOpensFromItsRow() throws Exception {
        // The friend sends a packet of 10 points to this user, from their own session.
        String self = SosoliudaApp.getACache().getAsString("user_id");
        // To send as the friend, the user's token is saved and the friend's login token goes into
        // the cache for addRed. The saved token is restored right after; user_id is left as the
        // user's throughout.
        String session = SosoliudaApp.getACache().getAsString("user_token");
        SosoliudaApp.getACache().put("user_token", await(StringRequest.getInstance().userLogin("13900000009", "secret9")).login_response.token);
        // One packet with totalamount 10 addressed to self, with the same field values that
        // pointsPacket uses.
        RedHttpBean bean = new RedHttpBean();
        bean.remark = "恭喜发财";
        bean.modeofdistribution = 1;
        bean.redenvelopefunds = 1;
        bean.totalquantity = 1;
        bean.totalamount = 10;
        bean.receivingpersonnel = self;
        RedPacketInfo info = new RedPacketInfo();
        // addRed answers the packet's number, which becomes the string id that the chat message
        // carries.
        info.redPacketId = "" + await(StringRequest.getInstance().addRed(bean)).add_red_packets.number_result;
        info.remarkStr = "恭喜发财";
        SosoliudaApp.getACache().put("user_token", session);
        CardUserInfo card = new CardUserInfo();
        card.redPacketInfo = info;
        // The friend is passed as both target and sender, so the packet lands in the private chat
        // as if it had been received, without anything being sent.
        RongIMClient.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, friend, friend, RedPacketMessage.obtain(new Gson().toJson(card)), null);

        ConversationActivity chat = openChat(friend);
        ListView list = find(chat.getWindow().getDecorView(), ListView.class);
        // The packet is the last row. Its view is built from the adapter so that the shown remark
        // can be read and the row clicked.
        int row = list.getCount() - 1;
        View view = list.getAdapter().getView(row, null, list);
        assertEquals("恭喜发财", ((TextView) view.findViewById(R.id.tv_message_text)).getText().toString());
        ToastUtils.resetTime();
        list.performItemClick(view, row, row);
        StartDriver.settle(1000);
        // The first tap opens a dialog whose open button takes the packet. That starts
        // RedDetailActivity and raises the user's score from 0 to 10.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_red_bt).performClick();
        StartDriver.settle(1000);
        assertEquals(RedDetailActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertEquals("10", await(StringRequest.getInstance().getUserInfo()).my_center_response.user.score);

        // Opened once, the row leads to the packet's details.
        ToastUtils.resetTime();
        // getNextStartedActivity consumed the earlier start, so the assertion below sees only what
        // this second tap started.
        list.performItemClick(view, row, row);
        StartDriver.settle(1000);
        assertEquals(RedDetailActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    /** A red packet of points from the signed-in user to another; answers its id. */
    private static String pointsPacket(int amount, String to) throws InterruptedException {
        // The packet is sent with whatever token the cache holds at the call, so callers swap
        // user_token to send as another account.
        RedHttpBean bean = new RedHttpBean();
        bean.remark = "恭喜发财";
        bean.modeofdistribution = 1;
        bean.redenvelopefunds = 1;
        bean.totalquantity = 1;
        bean.totalamount = amount;
        bean.receivingpersonnel = to;
        return "" + await(StringRequest.getInstance().addRed(bean)).add_red_packets.number_result;
    }

    @Test
    public void redPacketRecordListsTheReceivedAndTheSent() throws Exception {
        // The friend sends this user 10 points, which are taken; this user sends the friend 5 and 7.
        String self = SosoliudaApp.getACache().getAsString("user_id");
        String session = SosoliudaApp.getACache().getAsString("user_token");
        SosoliudaApp.getACache().put("user_token", await(StringRequest.getInstance().userLogin("13900000009", "secret9")).login_response.token);
        // Order matters here: the friend's packet is created under the friend's token, and only
        // after the session is restored can the user take it with receiveRed.
        String received = pointsPacket(10, self);
        SosoliudaApp.getACache().put("user_token", session);
        // After this the user holds one received packet of 10, plus two sent packets of 5 and 7
        // that nobody takes.
        await(StringRequest.getInstance().receiveRed(received));
        pointsPacket(5, friend);
        pointsPacket(7, friend);

        // The packet's details (as its chat row opens them) > 红包记录.
        Activity details = keep(new Intent(RuntimeEnvironment.getApplication(), RedDetailActivity.class).putExtra("redenvelopeid", received));
        details.findViewById(R.id.red_record).performClick();
        Activity record = keep(shadowOf(details).getNextStartedActivity());
        RecyclerView list = find(record.getWindow().getDecorView(), RecyclerView.class);
        String shown = listText(list);
        // Row texts are joined with a newline after every TextView, so the labels are matched
        // together with their trailing newline. The received count row must show 1.
        assertTrue(shown, shown.contains("共收到\n") && shown.contains("13900000009\n") && shown.contains("10厘"));
        assertEquals("1", ((TextView) row(list, "共收到").findViewById(R.id.tv_number)).getText().toString());

        // The action bar's right button opens a dialog whose btn_send switches the record to sent
        // packets. After the switch 10厘 must be gone, and the total reads 5 + 7 = 12.
        record.findViewById(R.id.actionbar_right_view_click).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_send).performClick();
        StartDriver.settle(1500);
        shown = listText(list);
        assertTrue(shown, shown.contains("共发出\n") && shown.contains("5厘") && shown.contains("7厘") && !shown.contains("10厘"));
        assertEquals("12", ((TextView) row(list, "共发出").findViewById(R.id.tv_total)).getText().toString());
    }

    /** Opens a circle's group chat the way the app does (RongIMManager.startGroupChat). */
    private static ConversationActivity openGroupChat(String groupId) throws Exception {
        // Resolved against the manifest like openChat. The second of settling matters because the
        // screen checks membership after it opens, and it may finish itself.
        RongIMManager.getInstance().startGroupChat(RuntimeEnvironment.getApplication(), groupId, "Walkers", "");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        ConversationActivity chat = (ConversationActivity) StartDriver.open(intent);
        StartDriver.settle(1000);
        return chat;
    }

    @Test
    public void groupChatOfACircleShowsItsMembers() throws Exception {
        // groupAdd creates the circle Walkers with the user as its only member. Its chat id is
        // read back as the first joined group in the list for that name.
        await(StringRequest.getInstance().groupAdd("Walkers", "", "", "", "", "", "", "", "false", "", null));
        String groupId = await(StringRequest.getInstance().getGroupList("Walkers")).my_groups_response.joined_groups.joined_group.get(0).rongyun_groupid;
        ConversationActivity chat = openGroupChat(groupId);
        assertFalse(chat.isFinishing());
        // con_left shows the group name followed by its member count, (1) here.
        assertEquals("Walkers(1)", ((TextView) chat.findViewById(R.id.con_left)).getText().toString());
        ToastUtils.resetTime();
        chat.findViewById(R.id.con_group_detail).performClick();
        assertEquals(GroupSettingActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        chat.finish();

        // Someone outside the circle is told so, and the chat closes.
        UserResponse other = await(StringRequest.getInstance().userLogin("13900000009", "secret9"));
        // Both the token and user_id are switched to the friend, so the screen and the backend
        // treat the friend as the user opening a group the friend never joined.
        SosoliudaApp.getACache().put("user_token", other.login_response.token);
        SosoliudaApp.getACache().put("user_id", other.login_response.user_id);
        chat = openGroupChat(groupId);
        // The membership check has already run during openGroupChat's settle, so the screen is
        // finishing by the time it is returned.
        assertTrue(chat.isFinishing());
        assertEquals("您已经不在本群", ShadowToast.getTextOfLatestToast());
    }

    /** The screens the group chat and record tests opened: destroyed after each test, so that none hears a later test's events. */
    private final List<ActivityController<? extends Activity>> kept = new ArrayList<>();

    @After
    public void closeKept() {
        // Walks from the end so later screens go first. Each one is paused, stopped, destroyed and
        // removed from the list.
        for (int i = kept.size() - 1; i >= 0; i--) {
            kept.remove(i).pause().stop().destroy();
        }
    }

    /** Opens the screen the intent names, as StartDriver.open does, and keeps it to be closed after the test. */
    private Activity keep(Intent intent) throws Exception {
        ToastUtils.resetTime();
        // Unlike StartDriver.open, this holds on to the controller. It also settles for a second,
        // so the screen's first requests are answered before it is returned.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        kept.add(screen);
        StartDriver.settle(1000);
        return screen.get();
    }

    /** The list's row that shows the text, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, String text) {
        // Binds each position into a new holder in turn and returns the first row that holds a
        // TextView whose whole text equals text. If no row does, the error lists every row's text.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            if (withText(row.itemView, text) != null) {
                return row.itemView;
            }
        }
        throw new AssertionError(text + " not in " + listText(list));
    }

    /** Makes the chat's friend and a second account (13900000008) the user's friends; answers the second's id. */
    private static String twoFriends() throws Exception {
        // 13900000008 is registered and logged in only to learn its user_id. The user's token is
        // then restored so that both friendships below are made by the user.
        StartBackend.registerAccount("13900000008", "secret8");
        String session = SosoliudaApp.getACache().getAsString("user_token");
        String second = await(StringRequest.getInstance().userLogin("13900000008", "secret8")).login_response.user_id;
        SosoliudaApp.getACache().put("user_token", session);
        await(ObjectRequest.getInstance().bulidFriendShip(friend, 0, 0, ""));
        await(ObjectRequest.getInstance().bulidFriendShip(second, 0, 0, ""));
        return second;
    }

    /**
     * Collects every TextView of the latest dialog, visible or not, one per line.
     */
    private static String dialogText() {
        StringBuilder text = new StringBuilder();
        collectText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        return text.toString();
    }

    @Test
    public void groupChatIsStartedWithTwoFriends() throws Exception {
        twoFriends();
        // main_position 1 opens the chat tab, whose con_add button opens a popup window. The
        // popup's menu is a RecyclerView found through the application's latest popup.
        Activity main = keep(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_position", 1));
        main.findViewById(R.id.con_add).performClick();
        RecyclerView menu = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        row(menu, "发起群聊").findViewById(R.id.ll_home_top_item).performClick();
        Activity invite = keep(shadowOf(main).getNextStartedActivity());
        RecyclerView friends = (RecyclerView) invite.findViewById(R.id.recyclerView);
        // With only the friend ticked, confirm must refuse and show a dialog asking for at least
        // two members.
        row(friends, "13900000009").findViewById(R.id.iv_checkBox).performClick();
        invite.findViewById(R.id.tv_confirm).performClick();
        assertTrue(dialogText().contains("至少选择两个成员进行操作"));

        // Ticking the second friend makes confirm go ahead; the timer is reset so that this tap is
        // not dropped.
        row(friends, "13900000008").findViewById(R.id.iv_checkBox).performClick();
        ToastUtils.resetTime();
        invite.findViewById(R.id.tv_confirm).performClick();
        // Three seconds of real time for the group to be created and for its greeting to be sent.
        StartDriver.settle(3000);
        // The greeting goes into the new group, whose chat opens with the three of them.
        Intent opened = shadowOf(invite).getNextStartedActivity();
        // The group chat intent carries the group id as the targetId query parameter of its data
        // URI.
        String groupId = opened.getData().getQueryParameter("targetId");
        List<Message> said = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, groupId, -1, 10);
        assertEquals("大家好，新群已组建", ((TextMessage) said.get(said.size() - 1).getContent()).getContent());
        ConversationActivity chat = openGroupChat(groupId);
        assertFalse(chat.isFinishing());
        // (3) counts the user and the two friends.
        assertTrue(((TextView) chat.findViewById(R.id.con_left)).getText().toString().endsWith("(3)"));
        chat.finish();
    }

    /** 发起群聊's search by name finds the user's own friend. */
    @Test
    public void groupChatFriendIsFoundByName() throws Exception {
        twoFriends();
        Activity invite = keep(new Intent(RuntimeEnvironment.getApplication(), GroupInviteFriendActivity.class));
        ((EditText) invite.findViewById(R.id.et_search)).setText("13900000008");
        // No search button is pressed; settling after the text changes is enough for the list to
        // show only 13900000008.
        StartDriver.settle(1500);
        String shown = listText((RecyclerView) invite.findViewById(R.id.recyclerView));
        assertTrue(shown, shown.contains("13900000008") && !shown.contains("13900000009"));
    }

    /** A group chat of the user, the friend and a second friend, started as 发起群聊 starts it; answers its id. */
    private static String groupChat(String name) throws Exception {
        // createGroup is given both member ids joined by a comma. The number it answers is the
        // group id used for the chat.
        String second = twoFriends();
        return "" + await(StringRequest.getInstance().createGroup(name, friend + "," + second, "")).number_result_response.number_result;
    }

    @Test
    public void groupSettingsShowTheGroupAndKeepARename() throws Exception {
        // The user created Hikers, so the settings show it as the creator sees it.
        ConversationActivity chat = openGroupChat(groupChat("Hikers"));
        ToastUtils.resetTime();
        chat.findViewById(R.id.con_group_detail).performClick();
        // The settings screen is kept and the chat is finished at once, so only the kept screens
        // are left open.
        Activity settings = keep(shadowOf(chat).getNextStartedActivity());
        chat.finish();
        assertEquals("Hikers", ((TextView) settings.findViewById(R.id.tv_user_name)).getText().toString());
        // 3/200 shows the three members against the group's limit; the creator's quit button reads
        // 解散群组.
        assertEquals("3/200", ((TextView) settings.findViewById(R.id.tv_member_num)).getText().toString());
        assertEquals("解散群组", ((TextView) settings.findViewById(R.id.tv_quit)).getText().toString());

        // Its info: the creator renames it and writes its notice.
        settings.findViewById(R.id.rl_user_info).performClick();
        // Rename and notice are edited in screens started for a result. Each result is handed back
        // by hand with receiveResult, and only then does the info screen show the new value.
        Activity info = keep(shadowOf(settings).getNextStartedActivity());
        info.findViewById(R.id.ll_group_name).performClick();
        ShadowActivity.IntentForResult rename = shadowOf(info).getNextStartedActivityForResult();
        Activity update = keep(rename.intent);
        ((EditText) update.findViewById(R.id.et_name)).setText("Hill walkers");
        update.findViewById(R.id.tv_save).performClick();
        StartDriver.settle(1000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Only the result code is passed back, with a null intent; the info screen shows the new
        // name only after this call.
        shadowOf(info).receiveResult(rename.intent, shadowOf(update).getResultCode(), null);
        StartDriver.settle(1000);
        assertEquals("Hill walkers", ((TextView) info.findViewById(R.id.tv_group_name)).getText().toString());
        ToastUtils.resetTime();
        info.findViewById(R.id.ll_group_notice).performClick();
        ShadowActivity.IntentForResult notice = shadowOf(info).getNextStartedActivityForResult();
        update = keep(notice.intent);
        ((EditText) update.findViewById(R.id.et_notice)).setText("Sunday at eight");
        update.findViewById(R.id.tv_save).performClick();
        StartDriver.settle(1000);
        shadowOf(info).receiveResult(notice.intent, shadowOf(update).getResultCode(), null);
        StartDriver.settle(1000);
        assertEquals("Sunday at eight", ((TextView) info.findViewById(R.id.tv_notice)).getText().toString());
        // The notice's editor line starts with the editor's phone number followed by 于.
        assertTrue(((TextView) info.findViewById(R.id.tv_editor)).getText().toString().startsWith("13900000001于"));

        // All its members are listed.
        ToastUtils.resetTime();
        // rl_check_all_member lists every member, and the user is counted among the three.
        settings.findViewById(R.id.rl_check_all_member).performClick();
        Activity members = keep(shadowOf(settings).getNextStartedActivity());
        String listed = listText(members);
        assertTrue(listed, listed.contains("13900000009") && listed.contains("13900000008") && listed.contains("13900000001"));
    }

    @Test
    public void myGroupChatsAreListed() throws Exception {
        // Two groups are made in two ways, Hikers through createGroup and Walkers through
        // groupAdd. Both must appear in the list that rl_look_my_group opens.
        String hikers = groupChat("Hikers");
        await(StringRequest.getInstance().groupAdd("Walkers", "", "", "", "", "", "", "", "false", "", null));
        Activity invite = keep(new Intent(RuntimeEnvironment.getApplication(), GroupInviteFriendActivity.class));
        invite.findViewById(R.id.rl_look_my_group).performClick();
        Activity mine = keep(shadowOf(invite).getNextStartedActivity());
        RecyclerView list = find(mine.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(listText(list).contains("Walkers"));
        row(list, "Hikers").findViewById(R.id.ll_item).performClick();
        // The chat for the tapped row is started through the application context, so it is read
        // from the application rather than from the list screen.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(hikers, chat.getData().getQueryParameter("targetId"));
    }

    /** A circle of the user with the friend and a second friend in it, and the user's post "Dawn" in its space, open to all; answers its id. */
    private static String circleWithAPost() throws Exception {
        // Both friends are added to the circle with addFriendToGroup. The post text is Base64
        // encoded before postMessageFromSo.
        String second = twoFriends();
        await(StringRequest.getInstance().groupAdd("Walkers", "", "", "", "", "", "", "", "false", "", null));
        String circle = await(StringRequest.getInstance().getGroupList("Walkers")).my_groups_response.joined_groups.joined_group.get(0).rongyun_groupid;
        await(StringRequest.getInstance().addFriendToGroup(circle, friend + "," + second, "1"));
        String text = android.util.Base64.encodeToString("Found a quiet path".getBytes("UTF-8"), android.util.Base64.DEFAULT);
        // The circle id is passed as an int, so it must parse as a number.
        await(StringRequest.getInstance().postMessageFromSo("Dawn", text, "", "[]", "1", Integer.parseInt(circle), ""));
        return circle;
    }

    /** The post's ⋯ menu entry, from the circle's chat: its icon > 圈子空间 > the post > ⋯. */
    private View postMenu(String circle, int entry) throws Exception {
        // Goes from the circle's chat to its settings, then the space, then the post's detail,
        // keeping each screen on the way. The chat is finished as soon as the settings are open.
        ConversationActivity chat = openGroupChat(circle);
        ToastUtils.resetTime();
        chat.findViewById(R.id.con_group_detail).performClick();
        Activity settings = keep(shadowOf(chat).getNextStartedActivity());
        chat.finish();
        settings.findViewById(R.id.circle_ll_quan).performClick();
        Activity space = keep(shadowOf(settings).getNextStartedActivity());
        space.findViewById(R.id.space_ll_content).performClick();
        Activity detail = keep(shadowOf(space).getNextStartedActivity());
        detail.findViewById(R.id.cs_iv_more).performClick();
        // The ⋯ menu is a popup window found through the application. The entry of the given id is
        // returned without being clicked.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry);
    }

    @Test
    public void circleSpacePostIsEdited() throws Exception {
        String circle = circleWithAPost();
        postMenu(circle, R.id.circle_edit).performClick();
        // The edit screen opened from the popup entry is read from the application's started
        // activities.
        Activity edit = keep(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        EditText title = (EditText) edit.findViewById(R.id.et_title);
        assertEquals("Dawn", title.getText().toString());
        // A title of one space counts as empty: posting is refused with 请输入标题 and the screen stays
        // open.
        title.setText(" ");
        edit.findViewById(R.id.tv_post).performClick();
        StartDriver.settle(300);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        title.setText("Dusk");
        // The content field is an EditText nested somewhere inside et_content.
        find(edit.findViewById(R.id.et_content), EditText.class).setText("The path by the mill");
        ToastUtils.resetTime();
        edit.findViewById(R.id.tv_post).performClick();
        StartDriver.settle(1500);
        assertTrue(edit.isFinishing());
        // The edit is checked at the backend: the first topic of page 1 of the circle's space must
        // carry the new title and content.
        CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean post
                = await(StringRequest.getInstance().getCircleSpace(circle, "1", "")).get_chat_topic_list_response.chat_topics.chat_topic.get(0);
        assertEquals("Dusk", post.title);
        assertTrue(post.content.contains("The path by the mill"));
    }

    /** How many posts of the circle's space the account sees. */
    private static int postsSeenBy(String phone, String password, String circle) throws InterruptedException {
        // Logs in as the given account, reads page 1 of the space and restores the session. The
        // count is the size of the topic list returned.
        String session = SosoliudaApp.getACache().getAsString("user_token");
        SosoliudaApp.getACache().put("user_token", await(StringRequest.getInstance().userLogin(phone, password)).login_response.token);
        int seen = await(StringRequest.getInstance().getCircleSpace(circle, "1", "")).get_chat_topic_list_response.chat_topics.chat_topic.size();
        SosoliudaApp.getACache().put("user_token", session);
        return seen;
    }

    @Test
    public void circleSpacePostIsShownToTheMemberPicked() throws Exception {
        String circle = circleWithAPost();
        postMenu(circle, R.id.circle_setting).performClick();
        Activity audience = keep(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // rl_all_can_look is shown when the screen opens. The confirm and the ll_all_can_look tap
        // run in this order before members are chosen.
        assertTrue(audience.findViewById(R.id.rl_all_can_look).isShown());
        audience.findViewById(R.id.tv_confirm).performClick();
        audience.findViewById(R.id.ll_all_can_look).performClick();
        audience.findViewById(R.id.rl_choose_member).performClick();
        // The member picker is started for a result. It lists the two friends but not the user,
        // and its result is handed back by hand.
        ShadowActivity.IntentForResult pick = shadowOf(audience).getNextStartedActivityForResult();
        Activity members = keep(pick.intent);
        RecyclerView list = (RecyclerView) members.findViewById(R.id.recyclerView);
        String shown = listText(list);
        assertTrue(shown, shown.contains("13900000009") && shown.contains("13900000008") && !shown.contains("13900000001"));
        // A name typed finds the members whose name holds it.
        ((EditText) members.findViewById(R.id.et_search)).setText("0008");
        StartDriver.settle(1500);
        shown = listText(list);
        assertTrue(shown, shown.contains("13900000008") && !shown.contains("13900000009"));
        row(list, "13900000008").findViewById(R.id.iv_checkBox).performClick();
        members.findViewById(R.id.tv_confirm).performClick();
        // The picker's result code and intent carry the ticked member, 13900000008, back to the
        // audience screen.
        shadowOf(audience).receiveResult(pick.intent, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        ToastUtils.resetTime();
        audience.findViewById(R.id.tv_confirm).performClick();
        StartDriver.settle(1500);
        assertTrue(audience.isFinishing());
        // Once saved, the friend sees no post and the second friend sees one.
        assertEquals(0, postsSeenBy("13900000009", "secret9", circle));
        assertEquals(1, postsSeenBy("13900000008", "secret8", circle));
    }

    @Test
    public void chatHistorySearchFindsAMessageAndOpensItsLog() throws Exception {
        ConversationActivity chat = openChat(friend);
        // Two texts are sent into the chat; a search for bridge must find the first one only.
        RongIMManager.getInstance().sendForMessage(friend, TextMessage.obtain("meet at the bridge"), Conversation.ConversationType.PRIVATE);
        RongIMManager.getInstance().sendForMessage(friend, TextMessage.obtain("see you"), Conversation.ConversationType.PRIVATE);
        StartDriver.settle(300);
        ToastUtils.resetTime();
        // The timer is reset so the tap on the search icon is not dropped.
        chat.findViewById(R.id.con_search).performClick();
        Activity search = StartDriver.open(shadowOf(chat).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.search_et)).setText("bridge");
        search.findViewById(R.id.search_bt).performClick();
        StartDriver.settle(1500);
        assertTrue(listText(search).contains("meet at the bridge"));
        assertFalse(listText(search).contains("see you"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView list = find(search.getWindow().getDecorView(), RecyclerView.class);
        // Position 0 is the single result; its rc_searchlist_rl row opens the chat log.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rc_searchlist_rl).performClick();
        Activity log = StartDriver.open(shadowOf(search).getNextStartedActivity());
        StartDriver.settle(1500);
        ListView rows = find(log.getWindow().getDecorView(), ListView.class);
        // The ListView rows are built one at a time with getView. The log must hold both messages
        // next to each other, in the order they were sent.
        StringBuilder logText = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            collectText(rows.getAdapter().getView(i, null, rows), logText);
        }
        assertTrue(logText.toString().contains("meet at the bridge\nsee you"));
    }

    @Test
    public void searchFromTheChatTabListsChatsAndCircles() throws Exception {
        // A circle named walk club, and a chat with two messages that contain walk. Searching from
        // the chat tab must list the circle under groups, and the chat once with a count of 2.
        await(StringRequest.getInstance().groupAdd("walk club", "", "", "", "", "", "", "", "false", "", null));
        // The chat is opened and closed before the messages are sent into it.
        openChat(friend).finish();
        RongIMManager.getInstance().sendForMessage(friend, TextMessage.obtain("walk on Sunday"), Conversation.ConversationType.PRIVATE);
        RongIMManager.getInstance().sendForMessage(friend, TextMessage.obtain("walk at nine"), Conversation.ConversationType.PRIVATE);
        Activity main = StartDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("main_position", 1));
        StartDriver.settle(1000);
        main.findViewById(R.id.con_search).performClick();
        Activity search = StartDriver.open(shadowOf(main).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.search_et)).setText("walk");
        StartDriver.settle(1500);
        assertTrue(listText((RecyclerView) search.findViewById(R.id.sosrch_group_listview)).contains("walk club"));
        RecyclerView chats = (RecyclerView) search.findViewById(R.id.sosrch_chat_listView);
        // The label comes from the count of matching messages: two texts containing walk give
        // 2条相关聊天记录.
        assertTrue(listText(chats).contains("2条相关聊天记录"));

        // Two messages found in the chat: its messages are listed.
        ToastUtils.resetTime();
        // The first chat result opens a screen that lists both matching messages.
        chats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sosrch_item2).performClick();
        Activity found = StartDriver.open(shadowOf(search).getNextStartedActivity());
        StartDriver.settle(1500);
        assertTrue(listText(found).contains("walk on Sunday"));
        assertTrue(listText(found).contains("walk at nine"));
        main.finish();
    }

    /** The pay screens a test opened: destroyed after it, so that none hears a later test's pay. */
    private final List<ActivityController<PayActivity>> payScreens = new ArrayList<>();

    @After
    public void closePayScreens() {
        // Only destroy is called and the list is never cleared. JUnit builds a new instance for
        // every test, so each test starts with an empty list.
        for (ActivityController<PayActivity> screen : payScreens) {
            screen.destroy();
        }
    }

    /** A red packet of 5 yuan from the chat's red packet plugin, up to the pay screen it opens. */
    private Activity payScreenOfARedPacket(ConversationActivity chat) throws Exception {
        ToastUtils.resetTime();
        // userCardJumper(2) is the red packet plugin's action; its screen is opened and given a
        // second to load.
        chat.userCardJumper(2);
        Activity red = StartDriver.open(shadowOf(chat).getNextStartedActivity());
        StartDriver.settle(1000);
        EditText amount = (EditText) red.findViewById(R.id.red_qjm_et);
        // Typing 300 into the amount field leaves 200 in it.
        amount.setText("300");
        // One packet holds at most 200 yuan.
        assertEquals("200", amount.getText().toString());
        amount.setText("5");
        ((EditText) red.findViewById(R.id.red_gxfc_et)).setText("Happy new year");
        red.findViewById(R.id.red_sqjhb_tv).performClick();
        // PayActivity is built through a controller instead of StartDriver.open, so that
        // closePayScreens can destroy it.
        payScreens.add(Robolectric.buildActivity(PayActivity.class, shadowOf(red).getNextStartedActivity()).setup());
        StartDriver.settle(1000);
        return payScreens.get(payScreens.size() - 1).get();
    }

    private static void tap(Activity screen, int id) throws InterruptedException {
        // Resets the tap timer, clicks, and settles for 1.5 s so the answer reaches the screen
        // before the next assertion.
        ToastUtils.resetTime();
        screen.findViewById(id).performClick();
        StartDriver.settle(1500);
    }

    @Test
    public void redPacketPaidFromTheBalanceShowsInTheConversation() throws Exception {
        // Money comes into the wallet from a refund the seller agrees to.
        WalletJobsTest.refundIntoTheWallet("20");
        // The refund has put 20 into the wallet before the chat opens.
        ConversationActivity chat = openChat(friend);
        int before = history().size();

        // The pay screen offers to set the pay password, then pays from the balance with it.
        Activity pay = payScreenOfARedPacket(chat);
        // With no pay password set yet, tv_set_pay_pwd is shown. The set screen gets the same six
        // digits typed twice, with a settle in between.
        assertTrue(pay.findViewById(R.id.tv_set_pay_pwd).isShown());
        tap(pay, R.id.tv_set_pay_pwd);
        Activity set = StartDriver.open(shadowOf(pay).getNextStartedActivity());
        ((EditText) set.findViewById(R.id.password_et)).setText("135790");
        StartDriver.settle(300);
        ((EditText) set.findViewById(R.id.password_et)).setText("135790");
        StartDriver.settle(1500);
        // The wallet is chosen as the source before the pay button, which then starts the password
        // screen.
        tap(pay, R.id.rl_wallet_pay);
        tap(pay, R.id.btn_pay);
        Activity password = StartDriver.open(shadowOf(pay).getNextStartedActivity());
        ((EditText) password.findViewById(R.id.password_et)).setText("246802");
        StartDriver.settle(1500);
        // The wrong password 246802 brings up the error dialog and sends nothing; the right one
        // pays.
        assertEquals("支付密码输入错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        ((EditText) password.findViewById(R.id.password_et)).setText("135790");
        StartDriver.settle(1500);
        // After the right password, exactly one RedPacket2Message carries the remark, and the
        // chat's list holds one row per message in history.
        assertEquals(before + 1, history().size());
        RedPacket2Message sent = (RedPacket2Message) history().get(before).getContent();
        assertEquals("Happy new year", new Gson().fromJson(sent.getContent(), CardUserInfo.class).redPacketInfo.remarkStr);
        assertEquals(history().size(), find(chat.getWindow().getDecorView(), ListView.class).getCount());
        // 20 in the wallet minus the 5 yuan packet leaves 15.00.
        assertEquals("15.00", await(StringRequest.getInstance().getUserInfo()).my_center_response.user.money);

        // Alipay (the stand-in) answers unpaid: the pay fails and no red packet goes into the chat.
        pay = payScreenOfARedPacket(chat);
        // The second packet goes through the Alipay option instead of the wallet.
        tap(pay, R.id.rl_alipay);
        tap(pay, R.id.btn_pay);
        // The failure dialog shows, and the history still holds before + 1 messages.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_failure).isShown());
        assertEquals(before + 1, history().size());
    }

    @Test
    public void balanceUnderTheAmountCannotBeChosen() throws Exception {
        // A pay password is set, but no money has come into the wallet.
        await(StringRequest.getInstance().setPayPassword("135790"));
        Activity pay = payScreenOfARedPacket(openChat(friend));
        assertTrue(pay.findViewById(R.id.tv_account_balance).isShown());
        // For a 5 yuan packet, the balance row is shown but cannot be tapped.
        assertFalse(pay.findViewById(R.id.rl_wallet_pay).isClickable());
    }

    @Test
    public void collectedMessageIsListedUnderCollections() throws Exception {
        ConversationActivity chat = (ConversationActivity) openChat();
        // The text is sent into the open chat, so it becomes the last row of the list.
        RongIMManager.getInstance().sendForMessage(friend, TextMessage.obtain("keep this"), Conversation.ConversationType.PRIVATE);
        StartDriver.settle(300);
        ListView list = find(chat.getWindow().getDecorView(), ListView.class);
        int row = list.getCount() - 1;
        // The long-press listener is called directly for the last row. Item 2 of its menu collects
        // the message.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        StartDriver.settle(1000);

        ToastUtils.resetTime();
        // userCardJumper(4) opens the collections screen, which is given a second to load.
        chat.userCardJumper(4);
        Activity collections = StartDriver.open(shadowOf(chat).getNextStartedActivity());
        StartDriver.settle(1000);
        assertTrue(listText(collections).contains("keep this"));
        // The row names who sent it and the day it was collected.
        assertTrue(listText(collections).contains("13900000001"));
        // The date is today's, formatted yyyy-MM-dd in the default time zone.
        assertTrue(listText(collections).contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
    }

    /** A friend's message sent on (发送给朋友) to a group chat found by the share screen's search goes into that group's chat. */
    @Test
    public void messageSentOnToAGroupFoundBySearchReachesTheGroup() throws Exception {
        // Hikers is created with the friend and the second friend, so it can be found by name in
        // the share search.
        String hikers = groupChat("Hikers");
        // Inserted with the friend as sender, so it stands as a received message and is the last
        // row when the chat opens.
        RongIMClient.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, friend, friend, TextMessage.obtain("lunch at noon"), null);
        ConversationActivity chat = openChat(friend);
        ListView list = find(chat.getWindow().getDecorView(), ListView.class);
        int row = list.getCount() - 1;
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
        // Item 1 of the long-press menu opens the share screen; the chat is then finished and the
        // share screen kept.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Activity share = keep(shadowOf(chat).getNextStartedActivity());
        chat.finish();
        share.findViewById(R.id.con_search).performClick();
        Activity search = keep(shadowOf(share).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.search_et)).setText("Hikers");
        StartDriver.settle(1500);
        row(find(search.getWindow().getDecorView(), RecyclerView.class), "Hikers").findViewById(R.id.ll_item).performClick();
        // Picking Hikers asks for confirmation. After ok, the group history must hold just this
        // one message.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        StartDriver.settle(500);
        List<Message> said = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, hikers, -1, 10);
        // The group was new, so the message passed on is the only one in its history.
        assertEquals(1, said.size());
        assertEquals("lunch at noon", ((TextMessage) said.get(0).getContent()).getContent());
    }

    /** The texts of every row of the screen's list, each row bound as the list binds it. */
    @SuppressWarnings("unchecked")
    public static String listText(Activity activity) {
        // Reads the first RecyclerView found in the screen's view tree.
        return listText(find(activity.getWindow().getDecorView(), RecyclerView.class));
    }

    @SuppressWarnings("unchecked")
    public static String listText(RecyclerView list) {
        // Every position is bound into a new holder, so rows outside the visible area are read as
        // well.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row gets the holder type the adapter reports for its position, so lists with
            // mixed row kinds bind correctly.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            collectText(row.itemView, text);
        }
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        // Appends each TextView's text with a newline, empty and hidden ones included. Matches
        // such as 共收到\n rely on that newline.
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The shown text view whose text is the given one, or null. */
    public static View withText(View view, String text) {
        // Searches depth-first and returns the first TextView whose whole text equals text. The
        // loop condition ends at views that are not groups.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Children are searched in order, and the first match found deep inside an earlier child
        // wins over later siblings.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View view, Class<V> type) {
        // Depth-first: the view itself is checked first, then its children in order, so the first
        // match in layout order is returned, or null if none matches.
        if (type.isInstance(view)) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only onNext is overridden, so on an error the result stays null. Callers that read fields of
     * the answer then throw a NullPointerException.
     */
    public static <T> T await(Observable<T> observable) throws InterruptedException {
        final Object[] result = new Object[1];
        observable.subscribe(new HttpSubscriber<T>() {
            @Override
            public void onNext(T t) {
                result[0] = t;
            }
        });
        // Up to 100 rounds of settle(100), that is at least 10 s of real time; the loop stops as
        // soon as an answer has arrived.
        for (int i = 0; i < 100 && result[0] == null; i++) {
            StartDriver.settle(100);
        }
        @SuppressWarnings("unchecked")
        T answer = (T) result[0];
        return answer;
    }

    @Test
    public void redPacketOfYuanAndCentsAsksForTheWholeAmount() throws Exception {
        ConversationActivity chat = openChat(friend);
        ToastUtils.resetTime();
        chat.userCardJumper(2);
        Activity red = StartDriver.open(shadowOf(chat).getNextStartedActivity());
        StartDriver.settle(1000);
        ((EditText) red.findViewById(R.id.red_qjm_et)).setText("1.13");
        // 1.13 is typed with no remark, and the send button starts the pay screen.
        red.findViewById(R.id.red_sqjhb_tv).performClick();
        payScreens.add(Robolectric.buildActivity(PayActivity.class, shadowOf(red).getNextStartedActivity()).setup());
        StartDriver.settle(1000);
        // get(0) is this test's pay screen because payScreens is new for every test instance. The
        // pay button must show the whole 1.13, cents included.
        assertEquals("确认支付¥1.13", ((TextView) payScreens.get(0).get().findViewById(R.id.btn_pay)).getText().toString());
    }

    @Test
    public void moreOnAFriendsMessageLeavesItInTheChat() throws Exception {
        RongIMClient.getInstance().insertMessage(Conversation.ConversationType.PRIVATE, friend, friend, TextMessage.obtain("lunch at noon"), null);
        // Counted after the insert, so before already includes the friend's message.
        int before = history().size();
        ConversationActivity chat = openChat(friend);
        ListView list = find(chat.getWindow().getDecorView(), ListView.class);
        int row = list.getCount() - 1;
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
        // Item 5 of the long-press menu is checked to be 更多 before it is clicked.
        assertEquals("更多", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(5).toString());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        StartDriver.settle(1000);
        assertEquals(before, history().size());
        // Choosing 更多 neither adds nor removes a message, and the inserted text stays last.
        assertEquals("lunch at noon", ((TextMessage) history().get(before - 1).getContent()).getContent());
        chat.finish();
    }
}
