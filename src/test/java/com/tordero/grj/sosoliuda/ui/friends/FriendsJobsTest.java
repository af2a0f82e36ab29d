package com.tordero.grj.sosoliuda.ui.friends;

import static com.tordero.grj.sosoliuda.ui.StartDriver.nextScreen;
import static com.tordero.grj.sosoliuda.ui.StartDriver.open;
import static com.tordero.grj.sosoliuda.ui.StartDriver.screenText;
import static com.tordero.grj.sosoliuda.ui.StartDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.MainActivity;
import com.tordero.grj.sosoliuda.ui.StartBackend;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The friends' circle tab of MainActivity: publishing a dynamic, then commenting and praising it
 * on the wall, all through the screens and against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest {
    private static final String PHONE = "13900139000";
    private static final String PASSWORD = "circle12";

    @Before
    public void setUp() throws Exception {
        StartBackend.start();
        StartBackend.registerAccount(PHONE, PASSWORD);
    }

    /** Logs in through the login screen and opens MainActivity on its circle tab. */
    private static MainActivity circleTab() throws Exception {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_main_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_main_password)).setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        Intent main = nextScreen(20000);
        main.putExtra("main_position", 2);
        MainActivity activity = (MainActivity) open(main);
        settle(1500);
        return activity;
    }

    /** From the tab's comment field through the publish dialog to the publish screen. */
    private static Activity publishScreen(MainActivity main) throws Exception {
        main.findViewById(R.id.et_comment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dynamic_normal).performClick();
        return open(nextScreen(5000));
    }

    private static void publish(MainActivity main, String text) throws Exception {
        Activity publish = publishScreen(main);
        ((EditText) publish.findViewById(R.id.et_content)).setText(text);
        publish.findViewById(R.id.tv_save).performClick();
        settle(1500);
        assertTrue(publish.isFinishing());
    }

    @Test
    public void publishedDynamicIsListedOnTheWall() throws Exception {
        MainActivity main = circleTab();
        publish(main, "Walked to the lake");
        settle(1500);
        assertTrue(screenText(main).contains("Walked to the lake"));
    }

    @Test
    public void emptyDynamicIsRefused() throws Exception {
        MainActivity main = circleTab();
        Activity publish = publishScreen(main);
        publish.findViewById(R.id.tv_save).performClick();
        settle(1000);
        assertEquals("请输入你想说的话", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        assertTrue(main.findViewById(R.id.al_no_dynamic).getVisibility() == View.VISIBLE);
    }

    @Test
    public void commentAndPraiseTheWallDynamic() throws Exception {
        MainActivity main = circleTab();
        publish(main, "Morning walk");
        settle(1500);

        main.findViewById(R.id.iv_add_comment).performClick();
        PopupWindow praise = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        praise.getContentView().findViewById(R.id.al_zan).performClick();
        settle(1000);
        assertEquals("1", ((TextView) praise.getContentView().findViewById(R.id.tv_zan_num)).getText().toString());

        praise.getContentView().findViewById(R.id.al_add_comment).performClick();
        Activity comment = open(nextScreen(5000));
        ((EditText) comment.findViewById(R.id.et_comment)).setText("Nice route");
        comment.findViewById(R.id.iv_send_comment).performClick();
        settle(2000);
        assertTrue(screenText(main).contains("Nice route"));
        assertNull(nextScreen(500));
    }
}
