/*
 * Checks the start of the app end to end in Robolectric. Each test starts a fresh in-process
 * backend with one registered account, walks from the launcher screen by screen until the login
 * screen appears, types the account in and follows the intent that login starts. The two static
 * helpers share this path between both tests. The tests then check which fragment MainActivity
 * shows and which tab view is selected, settling the main looper first so fragment work and
 * backend answers have landed.
 */
package com.tordero.grj.sosoliuda.ui;

import static com.tordero.grj.sosoliuda.ui.StartDriver.launcherIntent;
import static com.tordero.grj.sosoliuda.ui.StartDriver.nextScreen;
import static com.tordero.grj.sosoliuda.ui.StartDriver.open;
import static com.tordero.grj.sosoliuda.ui.StartDriver.settle;
import static com.tordero.grj.sosoliuda.ui.StartDriver.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.friends.FriendCircleFragmentNew1;
import com.tordero.grj.sosoliuda.ui.mall.MallFragment;
import com.tordero.grj.sosoliuda.ui.step.StepFragment2;
import com.tordero.grj.sosoliuda.ui.user.GuideActivity;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;
import com.tordero.grj.sosoliuda.ui.user.UserCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the launcher leads a new user to the login screen; logging in with an account the
 * backend stand-in holds lands on MainActivity with its first tab (steps); "main_position" picks the
 * tab, also when MainActivity is brought forward again.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setUp registers this pair and logIn types it, so a successful login depends on both places
     * using the same values.
     */
    private static final String PHONE = "13800138000";
    private static final String PASSWORD = "walk1234";

    /**
     * Runs before each test, so every test begins from a backend that holds just this one account.
     */
    @Before
    public void setUp() throws Exception {
        // start stops any earlier backend and records the new address that registerAccount posts
        // to, so it has to come before the registration.
        StartBackend.start();
        StartBackend.registerAccount(PHONE, PASSWORD);
    }

    /** From the launcher through the splash screens (and the guide of a first launch) to login. */
    static LoginActivity launchToLogin() throws Exception {
        // Screens are followed one intent at a time until a LoginActivity comes up; each hop opens
        // the next intent with StartDriver.open.
        Activity screen = open(launcherIntent());
        // GuideActivity only moves on after its start button is pressed, so it is clicked before
        // waiting for the next intent.
        while (!(screen instanceof LoginActivity)) {
            if (screen instanceof GuideActivity) {
                screen.findViewById(R.id.btn_guide_start).performClick();
            }
            // If a screen starts nothing within 20 s of real time, the assertion fails and names
            // that screen, so the loop cannot run forever.
            Intent next = nextScreen(20000);
            assertNotNull(screen.getClass().getSimpleName() + " opened no screen", next);
            screen = open(next);
        }
        return (LoginActivity) screen;
    }

    /** Types the account into the login screen and returns the screen that login opens. */
    static Intent logIn(LoginActivity login) throws Exception {
        ((EditText) login.findViewById(R.id.et_main_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_main_password)).setText(PASSWORD);
        // The login answer arrives asynchronously; nextScreen runs the looper until login starts a
        // screen or 20 s pass.
        login.findViewById(R.id.btn_login).performClick();
        Intent next = nextScreen(20000);
        assertNotNull("login opened no screen", next);
        return next;
    }

    @Test
    public void launcherLogsInToTheStepTab() throws Exception {
        // logIn returns the intent rather than an opened activity, so the target class can be
        // checked before MainActivity is created.
        Intent next = logIn(launchToLogin());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // settle gives the main looper one second of real time so fragment transactions and
        // backend answers land before the assertions.
        MainActivity main = (MainActivity) open(next);
        settle(1000);
        assertTrue(shownFragment(main) instanceof StepFragment2);
        assertTrue(main.findViewById(R.id.tab_step).isSelected());
    }

    @Test
    public void mainPositionSwitchesTabs() throws Exception {
        Intent intent = logIn(launchToLogin());
        // The extra goes onto the same intent that login produced; with position 2, MainActivity
        // is expected to open on the circle tab instead of steps.
        intent.putExtra("main_position", 2);
        // The controller is kept here instead of calling StartDriver.open, because newIntent below
        // needs it to hand an intent to the same, already running activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        settle(1000);
        assertTrue(shownFragment(main) instanceof FriendCircleFragmentNew1);
        assertTrue(main.findViewById(R.id.tab_circle).isSelected());

        // Position 3, delivered through newIntent, must switch the tab inside the same instance:
        // the mall fragment shows, its tab is selected and the circle tab is no longer selected.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("main_position", 3));
        settle(1000);
        assertTrue(shownFragment(main) instanceof MallFragment);
        assertTrue(main.findViewById(R.id.tab_mall).isSelected());
        assertTrue(!main.findViewById(R.id.tab_circle).isSelected());

        // A tap on the user tab switches fragments on its own, without any main_position extra.
        main.findViewById(R.id.tab_user).performClick();
        settle(1000);
        assertTrue(shownFragment(main) instanceof UserCenterFragment);
    }
}
