/*
 * Drives the login screen through its real views against a mock HTTP server. Each test starts
 * logged out with a freshly set-up activity. A success must save the user, finish the screen and
 * post the finish event; a refusal must toast the server's message and keep the user logged out.
 * An empty field must stop the request from being sent at all.
 */
package com.yb.ballworld.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.common.manager.MgrTestSupport;
import com.yb.ballworld.user.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {
    private MockWebServer server;
    private LoginRegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server is where the login request is expected to arrive, as the path check below
        // shows. Logging out first makes isLogin start false in every test.
        server = CoreTestSupport.startServer();
        MgrTestSupport.logout();
        activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        CoreTestSupport.stop(server);
    }

    /**
     * Types both fields, taps login, then idles the main thread so the click's follow-up work has
     * run before any assert.
     */
    private void logIn(String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        CoreTestSupport.idleMain();
    }

    @Test
    public void goodLoginSavesTheUserAndTellsTheWaitingScreens() throws Exception {
        List<Boolean> finished = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every value posted under this key is added
        // to the list.
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).observeForever(finished::add);
        // Code 200 with a uid and a token is the success case: uid 7 must become LoginManager's
        // uid.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":{\"uid\":7,\"token\":\"tk\"}}"));
        logIn("13800000000", "pw");
        assertEquals("/qiutx-passport/app/login", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertTrue(LoginManager.isLogin());
        assertEquals(7L, LoginManager.getUid());
        assertTrue(activity.isFinishing());
        // The finish event is checked only after another idle, because it is not in the list until
        // queued main-thread work has run.
        CoreTestSupport.idleMain();
        assertEquals(List.of(true), finished);
    }

    @Test
    public void emptyFieldSendsNothingAndARefusalShowsTheServersMessage() throws Exception {
        // An empty password is refused on the device with the fill-in toast, and the server
        // receives no request.
        logIn("13800000000", "");
        assertEquals(activity.getString(R.string.ui_login_fill_in), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        // A non-200 code shows the server's msg as the toast, leaves the user logged out and keeps
        // the screen open.
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"msg\":\"wrong password\"}"));
        logIn("13800000000", "bad");
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.isLogin());
        assertFalse(activity.isFinishing());
    }
}
