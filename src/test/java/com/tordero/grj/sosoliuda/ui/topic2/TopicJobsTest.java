/*
 * Robolectric tests that drive the topic screens as a signed-in user and check what lists, toasts,
 * chat history and the backend show afterwards. Before each test the user 13900000002 is signed in
 * through ChatJobsTest.signIn. Each test seeds topics and replies by awaiting StringRequest calls,
 * then opens screens with StartDriver.open or with keep, clicks their views and settles. Results
 * of screens started for a result are handed back by hand with receiveResult. Screens opened with
 * keep are held as controllers and torn down after each test, so none of them receives events from
 * a later test.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.MyFriendListResponse;
import com.tordero.grj.sosoliuda.model.bean.SubjectReplyListBean;
import com.tordero.grj.sosoliuda.ui.StartDriver;
import com.tordero.grj.sosoliuda.ui.conversation.ChatJobsTest;
import com.tordero.grj.sosoliuda.ui.conversation.ConversationActivity;
import com.tordero.grj.sosoliuda.ui.topic.Subject1Activity;
import com.tordero.grj.sosoliuda.ui.topic.TopicChildDetailActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.CardUserInfo;
import io.rong.imkit.SubjectMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Topics as a signed-in user meets them from a chat: a subject published from the conversation
 * (its topic action) goes into the chat as a subject card and is listed among the user's topics;
 * a reply written in a subject's detail, opened from the topic list, is listed there.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {

    /**
     * Runs before every test, so each test acts as 13900000002; the filter test expects that
     * number among the repliers and the tests' "my" topics and replies belong to it.
     */
    @Before
    public void signIn() throws Exception {
        ChatJobsTest.signIn("13900000002");
    }

    /** The screens the filter test opened: destroyed after it, so that none hears a later test's events. */
    private final List<ActivityController<? extends Activity>> kept = new ArrayList<>();

    /**
     * Walks the list from its end, so the screens opened last (those started from earlier ones)
     * are paused, stopped and destroyed first; remove empties the list, so the next test starts
     * with none kept.
     */
    @After
    public void closeKept() {
        for (int i = kept.size() - 1; i >= 0; i--) {
            kept.remove(i).pause().stop().destroy();
        }
    }

    /**
     * Builds the activity named by the intent's component with that intent and runs setup to bring
     * it to resumed, then records its controller for closeKept. The intent must name a component,
     * or getComponent().getClassName() throws. The 1500 ms settle lets the screen's first loading
     * finish before the caller reads it.
     */
    private Activity keep(Intent intent) throws Exception {
        ToastUtils.resetTime();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        kept.add(screen);
        StartDriver.settle(1500);
        return screen.get();
    }

    @Test
    public void repliesAreFilteredByTheMemberPicked() throws Exception {
        // The new topic's id is read from add_chat_topic_response and is used below both for
        // posting replies and for the filter.
        String topic = ChatJobsTest.await(StringRequest.getInstance().addNewDynamicWall("", "River walk", "Saturday at nine", "", "", "", "", "1", ""))
                .getAdd_chat_topic_response().getChat_topic_result();
        // The saved token is swapped for the token of 13900000009, so the next reply is posted as
        // that other user.
        String session = SosoliudaApp.getACache().getAsString("user_token");
        SosoliudaApp.getACache().put("user_token", ChatJobsTest.await(StringRequest.getInstance().userLogin("13900000009", "secret9")).login_response.token);
        ChatJobsTest.await(StringRequest.getInstance().turnAddReplyNew(topic, "I bring tea", "0", "1", "0", "", ""));
        // The token is restored before the second reply; without this, "Count me in" would also
        // come from 13900000009 and the filter could not separate the two replies.
        SosoliudaApp.getACache().put("user_token", session);
        ChatJobsTest.await(StringRequest.getInstance().turnAddReplyNew(topic, "Count me in", "0", "1", "0", "", ""));

        // The topic, from the list, > its second page's filter > 选择成员.
        Activity topics = keep(new Intent(RuntimeEnvironment.getApplication(), Subject1Activity.class));
        // Row 0 is created and bound through the adapter itself, which gives a row view with its
        // click listener set without reading the RecyclerView's children.
        RecyclerView list = (RecyclerView) topics.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.al_all).performClick();
        FragmentActivity detail = (FragmentActivity) keep(shadowOf(topics).getNextStartedActivity());
        View filtered = null;
        // The loop keeps the last ReplyListFragment whose "type" argument is "1" and does not stop
        // at a match; if no page matches, filtered stays null and the click below throws.
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            filtered = page instanceof ReplyListFragment && "1".equals(page.getArguments().getString("type")) ? page.getView() : filtered;
        }
        filtered.findViewById(R.id.iv_set).performClick();
        // The filter screen is started for a result, so it is found with
        // getNextStartedActivityForResult and not getNextStartedActivity.
        Activity apply = keep(shadowOf(detail).getNextStartedActivityForResult().intent);
        apply.findViewById(R.id.tv_select_people).performClick();
        // The whole IntentForResult is kept because its intent is needed again to hand the member
        // screen's result back to the filter screen.
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        Activity people = keep(pick.intent);
        RecyclerView repliers = (RecyclerView) people.findViewById(R.id.recycler_view);
        String shown = ChatJobsTest.listText(repliers);
        // Both the other account and the signed-in user replied, so both must be offered.
        assertTrue(shown, shown.contains("13900000009") && shown.contains("13900000002"));
        // Confirming with nobody picked must be refused with a toast asking for a commenter.
        people.findViewById(R.id.tv_ok).performClick();
        StartDriver.settle(300);
        assertEquals("请选择评论人", ShadowToast.getTextOfLatestToast());

        // Each replier row is bound by hand at position i with view type 0, and only the row that
        // shows 13900000009 is clicked, so exactly that user is picked.
        for (int i = 0; i < repliers.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder replier = repliers.getAdapter().createViewHolder(repliers, 0);
            repliers.getAdapter().bindViewHolder(replier, i);
            if (ChatJobsTest.withText(replier.itemView, "13900000009") != null) {
                replier.itemView.findViewById(R.id.ll_content).performClick();
            }
        }
        people.findViewById(R.id.tv_ok).performClick();
        StartDriver.settle(300);
        // The member screen's result code and intent are passed back to the filter screen by hand;
        // the filter screen only sees the pick after this.
        shadowOf(apply).receiveResult(pick.intent, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        // Applying the filter reloads the second page, which must then show the reply of
        // 13900000009 and not the signed-in user's reply.
        apply.findViewById(R.id.tv_to_select).performClick();
        StartDriver.settle(1500);
        shown = ChatJobsTest.listText((RecyclerView) filtered.findViewById(R.id.id_stickynavlayout_innerscrollview));
        assertTrue(shown, shown.contains("I bring tea") && !shown.contains("Count me in"));
    }

    @Test
    public void publishedSubjectGoesIntoTheChatAndIsListed() throws Exception {
        // The argument 6 leads to the publish screen here (read as the next started activity), and
        // 7 leads to the topic list further down.
        ConversationActivity chat = ChatJobsTest.openChat(ChatJobsTest.friend);
        ToastUtils.resetTime();
        chat.userCardJumper(6);
        Activity publish = StartDriver.open(shadowOf(chat).getNextStartedActivity());
        StartDriver.settle(1000);
        ((EditText) publish.findViewById(R.id.et_title)).setText("Weekend walk");
        ((EditText) publish.findViewById(R.id.et_content)).setText("Who walks the river path on Saturday?");
        // A tag added on the tag screen goes with the subject.
        publish.findViewById(R.id.linear_tag).performClick();
        // The tag screen is started for a result; its intent is kept so that the tag screen's
        // result can be delivered back to the publish screen.
        ShadowActivity.IntentForResult forTags = shadowOf(publish).getNextStartedActivityForResult();
        Activity tags = StartDriver.open(forTags.intent);
        ((EditText) tags.findViewById(R.id.et_tag)).setText("picnic ");
        // The complete button is found by its text, since the test looks it up through the string
        // resource and not by an id.
        ChatJobsTest.withText(tags.getWindow().getDecorView(), tags.getString(R.string.complete)).performClick();
        // Without this hand-over the publish screen would not hold the tag, and the topic list
        // could not show "picnic".
        shadowOf(publish).receiveResult(forTags.intent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        publish.findViewById(R.id.button_commit).performClick();
        StartDriver.settle(1500);
        // Finishing after the commit is the sign that publishing succeeded.
        assertTrue(publish.isFinishing());

        // The newest of the last ten private messages with the friend must be the subject card; if
        // it is any other content, the cast throws.
        List<Message> history = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, ChatJobsTest.friend, -1, 10);
        SubjectMessage card = (SubjectMessage) history.get(history.size() - 1).getContent();
        // The card carries its subject as JSON, parsed here into CardUserInfo to read the subject
        // name.
        assertEquals("Weekend walk", new Gson().fromJson(card.getContent(), CardUserInfo.class).subjectInfo.subject_name);
        assertTrue(StartDriver.screenText(chat).contains("Weekend walk"));

        ToastUtils.resetTime();
        // The topic list opened from the chat must show both the title and the tag added on the
        // tag screen.
        chat.userCardJumper(7);
        Activity topics = StartDriver.open(shadowOf(chat).getNextStartedActivity());
        StartDriver.settle(1500);
        assertTrue(ChatJobsTest.listText(topics).contains("Weekend walk"));
        assertTrue(ChatJobsTest.listText(topics).contains("picnic"));
    }

    @Test
    public void replyShowsInTheSubjectDetail() throws Exception {
        // At least one topic must exist so that row 0 of the list can be bound and opened.
        ChatJobsTest.await(StringRequest.getInstance().addNewDynamicWall("", "River walk", "Saturday at nine", "", "", "", "", "1", ""));
        Activity topics = StartDriver.open(new Intent(RuntimeEnvironment.getApplication(), Subject1Activity.class));
        StartDriver.settle(1500);
        RecyclerView list = (RecyclerView) topics.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.al_all).performClick();
        Activity detail = StartDriver.open(shadowOf(topics).getNextStartedActivity());
        StartDriver.settle(1500);
        // The reply action opens the input, and send posts the text written into it.
        detail.findViewById(R.id.tv_reply).performClick();
        ((EditText) detail.findViewById(R.id.et_reply)).setText("Count me in");
        detail.findViewById(R.id.tv_send).performClick();
        StartDriver.settle(1500);
        // The first page of the pager lists all replies.
        assertTrue(ChatJobsTest.listText((RecyclerView) detail.findViewById(R.id.id_stickynavlayout_innerscrollview)).contains("Count me in"));
    }

    /** The user's older subject, edited from the chat's subject list (✎): the text can't be left empty; the new title and text are listed. */
    @Test
    public void editedSubjectIsListed() throws Exception {
        // Two subjects are created; row 1 of the list must open "River walk", the first one, or
        // the title check below fails.
        ChatJobsTest.await(StringRequest.getInstance().addNewDynamicWall("", "River walk", "Saturday at nine", "", "", "", "", "1", ""));
        ChatJobsTest.await(StringRequest.getInstance().addNewDynamicWall("", "Hill run", "Sunday at eight", "", "", "", "", "1", ""));
        ConversationActivity chat = ChatJobsTest.openChat(ChatJobsTest.friend);
        ToastUtils.resetTime();
        chat.userCardJumper(7);
        Activity topics = StartDriver.open(shadowOf(chat).getNextStartedActivity());
        StartDriver.settle(1500);
        RecyclerView list = (RecyclerView) topics.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.iv_edit).performClick();
        Activity edit = StartDriver.open(shadowOf(topics).getNextStartedActivity());
        StartDriver.settle(1500);
        EditText title = (EditText) edit.findViewById(R.id.et_title);
        EditText text = (EditText) edit.findViewById(R.id.et_content);
        assertEquals("River walk", title.getText().toString());
        // An empty text must be refused with a toast before anything is sent.
        text.setText("");
        edit.findViewById(R.id.button_commit).performClick();
        assertEquals("请输入主题内容", ShadowToast.getTextOfLatestToast());
        title.setText("River walk moved");
        text.setText("Saturday at ten");
        // Reset again before the second commit, as at the start of the test, before checking the
        // success toast.
        ToastUtils.resetTime();
        edit.findViewById(R.id.button_commit).performClick();
        StartDriver.settle(1500);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // The list shown under the edit screen must show the new title and text, keep the other
        // subject, and no longer show the old text.
        String listed = ChatJobsTest.listText(topics);
        assertTrue(listed.contains("River walk moved") && listed.contains("Saturday at ten") && listed.contains("Hill run"));
        assertFalse(listed.contains("Saturday at nine"));
        topics.finish();
        chat.finish();
    }

    /** My reply in a sub-topic, set (⋯) to be seen by one user: the setting asks for someone first, then is kept on the reply. */
    @Test
    public void replySeenByOneUser() throws Exception {
        String parent = ChatJobsTest.await(StringRequest.getInstance().addNewDynamicWall("", "River walk", "Saturday at nine", "", "", "", "", "1", "")).number_result_response.number_result;
        String child = ChatJobsTest.await(StringRequest.getInstance().addNewDynamicWall(parent, "Picnic", "Who brings bread?", "", "", "", "", "1", "")).number_result_response.number_result;
        ChatJobsTest.await(StringRequest.getInstance().turnAddReplyNew(child, "I do", "", "1", "1", "", ""));
        // The child detail screen is opened directly with the ids of the child and the parent.
        Activity detail = StartDriver.open(new Intent(RuntimeEnvironment.getApplication(), TopicChildDetailActivity.class)
                .putExtra("topicalid", child).putExtra("partentid", parent));
        StartDriver.settle(1500);
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recyclerview);
        // Row 2 is bound with its own view type; the test expects the reply there, holding the ⋯
        // button.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(2));
        list.getAdapter().bindViewHolder(row, 2);
        row.itemView.findViewById(R.id.tv_more).performClick();
        ShadowActivity.IntentForResult forSetting = shadowOf(detail).getNextStartedActivityForResult();
        Activity setting = StartDriver.open(forSetting.intent);
        StartDriver.settle(1000);
        // Turning on seen-by-friends and saving with no friend picked must give the toast and
        // leave the setting screen open.
        setting.findViewById(R.id.iv_friend_open).performClick();
        View save = ChatJobsTest.withText(setting.getWindow().getDecorView(), setting.getString(R.string.save));
        save.performClick();
        assertEquals("至少需要选择一位可见好友", ShadowToast.getTextOfLatestToast());

        // The friend list screen is not driven; a result holding one friend bean, with the
        // friend's id as both id and user_id, is delivered to the setting screen instead.
        setting.findViewById(R.id.al_friend_select).performClick();
        ShadowActivity.IntentForResult forFriends = shadowOf(setting).getNextStartedActivityForResult();
        MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean seer = new MyFriendListResponse.GetUserFriendsResponseBean.FriendsBean.FriendBean.FriendInfoBean();
        seer.id = ChatJobsTest.friend;
        seer.user_id = ChatJobsTest.friend;
        shadowOf(setting).receiveResult(forFriends.intent, Activity.RESULT_OK, new Intent().putExtra("friends", new ArrayList<>(Collections.singletonList(seer))));
        // With a friend now picked, saving finishes the setting screen, and its result is handed
        // back so that the detail screen saves the setting and shows the success toast.
        save.performClick();
        assertTrue(setting.isFinishing());
        shadowOf(detail).receiveResult(forSetting.intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        StartDriver.settle(1500);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // The reply is read back from the backend, so the check covers what was stored and not
        // just what the screen showed.
        SubjectReplyListBean.GetChatTopicReplyListResponseBean.ChatTopicReplysBean.ChatTopicReplyBean reply = ChatJobsTest.await(StringRequest.getInstance()
                .getTopicReplyList("1", "10", "", child, "", "", "")).getGet_chat_topic_reply_list_response().getChat_topic_replys().getChat_topic_reply().get(0);
        // The reply must no longer be visible to all, and its one relevant user must be the picked
        // friend.
        assertFalse(reply.is_all_see);
        assertEquals(ChatJobsTest.friend, reply.getRelevant_users().getRelevant_user().get(0).getUser_id());
        detail.finish();
    }

    /** Send (发送) tapped on the reply screen before anything is written: the screen asks for content and stays open. */
    @Test
    public void emptyReplyAsksForContentAndStaysOpen() throws Exception {
        String topic = ChatJobsTest.await(StringRequest.getInstance().addNewDynamicWall("", "River walk", "Saturday at nine", "", "", "", "", "1", ""))
                .number_result_response.number_result;
        // The reply screen is kept, so it is destroyed after the test even though it stays open.
        Activity reply = keep(new Intent(RuntimeEnvironment.getApplication(), ReplyActivity.class).putExtra("topicid", topic));
        // Send with nothing written must give the toast asking for content and must not finish the
        // screen.
        reply.findViewById(R.id.tv_send).performClick();
        StartDriver.settle(500);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
    }

    /** The voice of a draft reply, played (▶) on a phone without a headset: it sounds from the speaker. */
    @Test
    public void draftVoicePlaysFromTheSpeakerWithoutAHeadset() throws Exception {
        // A draft reply with a voice entry and a 3000 duration is passed under
        // "topic_reply_detail", so the screen opens with a voice to play.
        ReplyActivity.ReplyInfoBean draft = new ReplyActivity.ReplyInfoBean();
        draft.voiceUrl = "voice-1";
        draft.audio_duration = 3000;
        Activity reply = keep(new Intent(RuntimeEnvironment.getApplication(), ReplyActivity.class).putExtra("topicid", "1").putExtra("topic_reply_detail", draft));
        reply.findViewById(R.id.iv_voice).performClick();
        StartDriver.settle(300);
        // After play is tapped, the audio manager must have its speakerphone turned on.
        assertTrue(((AudioManager) reply.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
    }

    /** One of my two answers under a reply, deleted from that reply's answers (⋯ 更多回复): the other answer is still listed. */
    @Test
    public void deletedAnswerLeavesTheOtherListed() throws Exception {
        String topic = ChatJobsTest.await(StringRequest.getInstance().addNewDynamicWall("", "River walk", "Saturday at nine", "", "", "", "", "1", ""))
                .number_result_response.number_result;
        // The reply's id becomes the parent of the two answers created next.
        String reply = ChatJobsTest.await(StringRequest.getInstance().turnAddReplyNew(topic, "Count me in", "", "1", "0", "", "")).number_result_response.number_result;
        ChatJobsTest.await(StringRequest.getInstance().turnAddReplyNew(topic, "I bring tea", reply, "1", "0", "", ""));
        ChatJobsTest.await(StringRequest.getInstance().turnAddReplyNew(topic, "I bring bread", reply, "1", "0", "", ""));
        // The answers screen is opened for the signed-in user's answers under that reply in that
        // topic.
        Activity answers = keep(new Intent(RuntimeEnvironment.getApplication(), PersonalReplyListActivity.class)
                .putExtra("reply_user_id", SosoliudaApp.getACache().getAsString("user_id")).putExtra("reply_parent_id", reply).putExtra("reply_topic_id", topic));
        RecyclerView list = (RecyclerView) answers.findViewById(R.id.recyclerview);
        assertTrue(ChatJobsTest.listText(list), ChatJobsTest.listText(list).contains("I bring tea"));
        // Row 0 may hold either answer, so the test reads which text it shows and then expects the
        // other answer to stay listed after the delete.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        String deleted = ChatJobsTest.withText(row.itemView, "I bring tea") != null ? "I bring tea" : "I bring bread";
        row.itemView.findViewById(R.id.iv_delete).performClick();
        // The dialog's button with id login confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.login).performClick();
        StartDriver.settle(1500);
        String shown = ChatJobsTest.listText(list);
        assertTrue(shown, !shown.contains(deleted) && shown.contains(deleted.equals("I bring tea") ? "I bring bread" : "I bring tea"));
    }

    /** My topics' filter (筛选): a time range picked, a title searched, then the range confirmed (确定): the found topic is listed once. */
    @Test
    public void timeRangeConfirmedAfterASearchListsTheFoundTopicOnce() throws Exception {
        ChatJobsTest.await(StringRequest.getInstance().addNewDynamicWall("", "Lake swim", "Sunday at seven", "", "", "", "", "1", ""));
        Activity topics = keep(new Intent(RuntimeEnvironment.getApplication(), Subject1Activity.class));
        // The action bar's right view opens the filter and search screen.
        topics.findViewById(R.id.actionbar_right_view_click).performClick();
        Activity search = keep(shadowOf(topics).getNextStartedActivity());
        // Pressing the positive button accepts the time range the dialog offers.
        search.findViewById(R.id.ll_time).performClick();
        StartDriver.settle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) search.findViewById(R.id.search_et)).setText("Lake");
        // The search runs first, and only afterwards is the range confirmed; the found topic must
        // then appear exactly once, so a count of two would fail the check.
        search.findViewById(R.id.search_bt).performClick();
        StartDriver.settle(1500);
        search.findViewById(R.id.tv_ok).performClick();
        StartDriver.settle(1500);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerView);
        assertEquals(ChatJobsTest.listText(list), 1, list.getAdapter().getItemCount());
    }
}
