package com.tordero.grj.sosoliuda.ui;

import static com.tordero.grj.sosoliuda.ui.StartDriver.launcherIntent;
import static com.tordero.grj.sosoliuda.ui.StartDriver.nextScreen;
import static com.tordero.grj.sosoliuda.ui.StartDriver.open;
import static com.tordero.grj.sosoliuda.ui.StartDriver.screenText;

import android.app.Activity;
import android.content.Intent;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.user.GuideActivity;
import com.tordero.grj.sosoliuda.ui.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (mvn -B -q test -Dtest=StartApp): starts the backend stand-in, then the
 * launcher in Robolectric, and prints each screen that opens with the text it shows, up to the
 * login screen. On a first launch the guide comes between; its start button is pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + StartBackend.start());
        Activity screen = open(launcherIntent());
        while (true) {
            String text = screenText(screen);
            System.out.println("== " + screen.getClass().getSimpleName());
            System.out.print(text.isEmpty() ? "(no text)\n" : text);
            if (screen instanceof LoginActivity) {
                break;
            }
            if (screen instanceof GuideActivity) {
                System.out.println("-> " + screen.getString(R.string.guide_start));
                screen.findViewById(R.id.btn_guide_start).performClick();
            }
            Intent next = nextScreen(20000);
            if (next == null) {
                System.out.println("(no further screen opens)");
                break;
            }
            screen = open(next);
        }
    }
}
