package com.tordero.grj.sosoliuda.ui.base;

import android.os.Looper;

import com.tordero.grj.sosoliuda.ui.user.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens talk through the event bus: a screen registers when it is created, and a tagged event
 * reaches its subscriber on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBusScreenTest {

    @Test
    public void taggedEventClosesARegisteredScreen() {
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        EventBus.getDefault().post("", "another_tag");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());

        EventBus.getDefault().post("", "title_goBack");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
