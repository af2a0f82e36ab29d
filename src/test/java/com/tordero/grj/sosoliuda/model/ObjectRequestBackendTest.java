package com.tordero.grj.sosoliuda.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import sosobackend.SosoBackend;

/**
 * Drives the requests the start screens make (send a code, register, log in, read the user back)
 * against the backend stand-in, keeping the token in the app's cache as the screens do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SosoliudaApp.class)
public class ObjectRequestBackendTest {

    private static final String PHONE = "13912345678";

    @BeforeClass
    public static void startBackend() throws Exception {
        int port = SosoBackend.start(0);
        System.setProperty(SosoHttp.BACKEND_PROPERTY, "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void stopBackend() {
        SosoBackend.stop();
        System.clearProperty(SosoHttp.BACKEND_PROPERTY);
    }

    @Test
    public void registeredAccountLogsInAndReadsItself() {
        // CodeVerifyActivity: the code comes back in string_result and by SMS.
        UserResponse sent = await(ObjectRequest.getInstance().sendOtherCode(PHONE, "注册", false));
        String code = sent.string_result_response.string_result;
        assertEquals(SosoBackend.sentCode(PHONE), code);

        UserResponse wrongCode = await(StringRequest.getInstance().mobilePhoneRegiste(PHONE, "secret1", "000000"));
        assertNull(wrongCode.login_response);
        assertNotNull(wrongCode.error_response);

        UserResponse registered = await(StringRequest.getInstance().mobilePhoneRegiste(PHONE, "secret1", code));
        assertTrue(registered.login_response.first_login);

        // LoginActivity: the token of the login is kept in the cache.
        UserResponse badLogin = await(StringRequest.getInstance().userLogin(PHONE, "wrong"));
        assertNull(badLogin.login_response);
        UserResponse login = await(StringRequest.getInstance().userLogin(PHONE, "secret1"));
        SosoliudaApp.getACache().put("user_token", login.login_response.token);
        SosoliudaApp.getACache().put("user_id", login.login_response.user_id);

        // The next request reads the token from the cache; the backend knows the user by it.
        UserResponse user = await(ObjectRequest.getInstance().getUserInfo());
        assertEquals(PHONE, user.get_user_response.user.mobile);
        assertEquals(login.login_response.user_id, user.get_user_response.user.user_id);

        UserResponse center = await(StringRequest.getInstance().getUserInfo());
        assertEquals(PHONE, center.my_center_response.user.mobile);

        // Without a kept token the same request is refused.
        SosoliudaApp.getACache().put("user_token", "");
        assertNull(await(ObjectRequest.getInstance().getUserInfo()).get_user_response);
    }

    /**
     * Subscribes like a screen and runs the main looper until the answer is delivered there.
     */
    private static <T> T await(Observable<T> observable) {
        final Object[] result = new Object[1];
        final Throwable[] failure = new Throwable[1];
        observable.subscribe(new HttpSubscriber<T>() {
            @Override
            public void onNext(T t) {
                result[0] = t;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                failure[0] = e == null ? new AssertionError("request failed") : e;
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (result[0] == null && failure[0] == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        assertNotNull("no answer within 10 s", result[0]);
        @SuppressWarnings("unchecked")
        T answer = (T) result[0];
        return answer;
    }
}
