/*
 * Checks that the online-service screen shows the QQ and mail contacts from the channel info, and
 * hides each row that has none. The io scheduler is swapped for a trampoline and the API domain is
 * pointed at a mock server, so fetches finish synchronously against canned JSON. The screen is
 * always opened through its own start helper, from a host activity.
 */
package com.yb.ballworld.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bfw.tydomain.provider.bean.DomainBean;
import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.common.api.DomainCacheManager;
import com.yb.ballworld.manager.ChannelInfoManager;
import com.yb.ballworld.user.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineServiceActivityTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Runs io() work on the calling thread so the fetch is done before the asserts. tearDown
        // resets RxJavaPlugins so later tests get the real scheduler back.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = new MockWebServer();
        server.start();
        // Makes the app resolve its API requests against the mock server's base URL.
        DomainCacheManager.getInstance().setNewDomain(new DomainBean(server.url("/").toString(), ""));
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        CoreTestSupport.stop(server);
    }

    /**
     * Starts the screen as the app does, through Companion.start on a host activity. It then
     * builds the activity from the intent that start recorded, so any extras the helper adds are
     * kept.
     */
    private OnlineServiceActivity open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OnlineServiceActivity.Companion.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(OnlineServiceActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheServiceContactsOfTheChannelInfo() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"code\":200,\"data\":{\"qqService\":\"800123\",\"emailService\":\"help@mail.invalid\"}}"));
        // ChannelInfoManager is a shared object. init fetches the channel info, and idling the
        // main looper lets the result be stored before the screen is opened.
        ChannelInfoManager.INSTANCE.init();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/live-product/anonymous/v1/get/channel/info", server.takeRequest(5, TimeUnit.SECONDS).getPath());

        OnlineServiceActivity activity = open();
        // Both contacts from the response must appear verbatim, and both rows must be visible.
        assertEquals("800123", ((TextView) activity.findViewById(R.id.tv_qq)).getText().toString());
        assertEquals("help@mail.invalid", ((TextView) activity.findViewById(R.id.tv_email)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_qq).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_mail).getVisibility());

        // The title bar's left view acts as back and finishes the screen.
        activity.findViewById(R.id.tv_title_bar_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hidesRowsWithoutContacts() {
        // No channel info is fetched in this test, and both contact rows are expected to be GONE.
        OnlineServiceActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.fl_qq).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_mail).getVisibility());
    }
}
