package com.tordero.grj.sosoliuda.ui.topic2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.Gson;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.StartDriver;
import com.tordero.grj.sosoliuda.ui.conversation.ConversationActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.rong.imkit.CardUserInfo;
import io.rong.imkit.SubjectMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import rx.Observable;
import sosobackend.SosoBackend;

/**
 * Topics as a signed-in user meets them from a chat: a subject published from the conversation
 * (its topic action) goes into the chat as a subject card and is listed among the user's topics.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {
    private static final String FRIEND = "99";

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty(SosoHttp.BACKEND_PROPERTY, "http://127.0.0.1:" + SosoBackend.start(0));
    }

    @AfterClass
    public static void stopBackend() {
        SosoBackend.stop();
        System.clearProperty(SosoHttp.BACKEND_PROPERTY);
    }

    @Before
    public void signIn() throws Exception {
        String phone = "13900000001";
        String code = await(ObjectRequest.getInstance().sendOtherCode(phone, "注册", false)).string_result_response.string_result;
        await(StringRequest.getInstance().mobilePhoneRegiste(phone, "secret1", code));
        UserResponse login = await(StringRequest.getInstance().userLogin(phone, "secret1"));
        SosoliudaApp.getACache().put("user_token", login.login_response.token);
        SosoliudaApp.getACache().put("user_id", login.login_response.user_id);
        SosoliudaApp.getACache().put("user_phone", phone);
        SosoliudaApp.getACache().put("USER_RongToken", "");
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

    @Test
    public void publishedSubjectGoesIntoTheChatAndIsListed() throws Exception {
        RongIMManager.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), FRIEND, "Bob", "");
        ConversationActivity chat = (ConversationActivity) StartDriver.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ToastUtils.resetTime();
        chat.userCardJumper(6);
        Activity publish = StartDriver.open(shadowOf(chat).getNextStartedActivity());
        ((EditText) publish.findViewById(R.id.et_title)).setText("Weekend walk");
        ((EditText) publish.findViewById(R.id.et_content)).setText("Who walks the river path on Saturday?");
        publish.findViewById(R.id.button_commit).performClick();
        StartDriver.settle(1500);
        assertTrue(publish.isFinishing());

        List<Message> history = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, FRIEND, -1, 10);
        SubjectMessage card = (SubjectMessage) history.get(history.size() - 1).getContent();
        assertEquals("Weekend walk", new Gson().fromJson(card.getContent(), CardUserInfo.class).subjectInfo.subject_name);

        ToastUtils.resetTime();
        chat.userCardJumper(7);
        Activity topics = StartDriver.open(shadowOf(chat).getNextStartedActivity());
        StartDriver.settle(1500);
        assertTrue(StartDriver.screenText(topics).contains("Weekend walk"));
    }

    private static <T> T await(Observable<T> observable) throws InterruptedException {
        final Object[] result = new Object[1];
        observable.subscribe(new HttpSubscriber<T>() {
            @Override
            public void onNext(T t) {
                result[0] = t;
            }
        });
        for (int i = 0; i < 100 && result[0] == null; i++) {
            StartDriver.settle(100);
        }
        @SuppressWarnings("unchecked")
        T answer = (T) result[0];
        return answer;
    }
}
