package com.tordero.grj.sosoliuda.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.StartBackend;
import com.tordero.grj.sosoliuda.ui.StartDriver;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the user-centre tests share: an account signed in as LoginActivity keeps it (token and id
 * in the cache), taps as a user makes them, and what a screen answers (its dialog, its toast, the
 * screen it opens).
 */
class UserDriver {

    /** Registers the account on the backend stand-in and keeps its login as the login screen does. */
    static String signIn(String phone, String password) throws Exception {
        StartBackend.registerAccount(phone, password);
        final UserResponse[] answer = new UserResponse[1];
        StringRequest.getInstance().userLogin(phone, password).subscribe(new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                answer[0] = userResponse;
            }
        });
        for (int i = 0; i < 100 && answer[0] == null; i++) {
            StartDriver.settle(100);
        }
        SosoliudaApp.getACache().put("user_token", answer[0].login_response.token);
        SosoliudaApp.getACache().put("user_id", answer[0].login_response.user_id);
        return answer[0].login_response.user_id;
    }

    /** A tap on the view, not taken for a repeat of the last one. */
    static void tap(Activity screen, int id) {
        ToastUtils.resetTime();
        View view = screen.findViewById(id);
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id), view);
        view.performClick();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Runs the app until it opens the next screen of its own (not a system one), and checks which. */
    static Intent opens(Class<? extends Activity> expected) throws Exception {
        Intent intent;
        do {
            intent = StartDriver.nextScreen(10000);
            assertNotNull("no screen opened", intent);
        } while (intent.getComponent() == null);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the app until it opens the next screen, and opens it. */
    static Activity next(Class<? extends Activity> expected) throws Exception {
        return StartDriver.open(opens(expected));
    }

    /** The text of the message dialog shown last (UserDialog's content). */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return ((TextView) dialog.findViewById(R.id.content)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
