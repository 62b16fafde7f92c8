/*
 * Tests the two pieces of state ResourceConfigApi keeps in statics. One is the server clock, which
 * getServerTime samples and getCurrentServerTime advances by elapsed time. The other is the
 * resource config and sign key, which are fetched, stored, and retried on a timer after a failure.
 * setUp clears RESOURCE_CONFIG after startServer so each test starts from the defaults. Time moves
 * only when Robolectric's main looper is idled for a duration, which also advances SystemClock.
 */
package com.yb.ballworld.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.yb.ballworld.common.utils.SpUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceConfigApiTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        CoreTestSupport.clearStatic(ResourceConfigApi.class, "RESOURCE_CONFIG");
    }

    @After
    public void tearDown() throws Exception {
        CoreTestSupport.stop(server);
    }

    /**
     * Wraps data in the 200 envelope the API unwraps. data is inserted as raw JSON, so string
     * values must already be quoted.
     */
    private static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"data\":" + data + "}");
    }

    @Test
    public void serverTimeIsKeptAndAdvancedButNeverBehindTheLocalClock() throws Exception {
        // One hour ahead of the device, so the stored server time cannot be mistaken for the local
        // clock.
        long ahead = System.currentTimeMillis() + 3_600_000L;
        server.enqueue(ok("\"" + ahead + "\""));
        new ResourceConfigApi().getServerTime();
        assertEquals(ahead, ResourceConfigApi.getCurrentServerTime());
        // Five seconds of idling move the elapsed-time clock by 5000 ms, and the server time
        // advances by exactly that amount: ahead + 5000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ahead + 5000, ResourceConfigApi.getCurrentServerTime());

        // A new process after a reboot, whose boot clock is behind the saved one's: the saved
        // sample is placed by the wall-clock time since it was taken.
        Field serverTime = ResourceConfigApi.class.getDeclaredField("serverTime");
        serverTime.setAccessible(true);
        // Zeroing the in-memory sample makes the getter rebuild it from what is saved in the
        // settings.
        serverTime.setLong(null, 0);
        // The saved boot-clock reading is written one hour past the current one, so it looks newer
        // than the present boot time. The assertion then allows 60 000 ms of slack around ahead
        // rather than requiring it exactly.
        SpUtil.put("LOCAL_CURRENT_TIME", SystemClock.elapsedRealtime() + 3_600_000L);
        assertEquals(ahead, ResourceConfigApi.getCurrentServerTime(), 60_000);

        // A server answer of 1000 ms is far behind the device clock; the stored time must still be
        // at least the local time read just before the call.
        server.enqueue(ok("\"1000\""));
        long before = System.currentTimeMillis();
        new ResourceConfigApi().getServerTime();
        assertTrue(ResourceConfigApi.getCurrentServerTime() >= before);
    }

    /**
     * The first config fetch gets a 500 envelope, so nothing is stored and the defaults remain. A
     * retry fires 600 seconds later: it has not run at 599 s and has run by 600 s, and its answer
     * is then kept. getSignKey succeeds at once and fills SignKeyHelper.
     */
    @Test
    public void configAndSignKeyAreFetchedKeptAndRetriedOnFailure() throws Exception {
        // Defaults before any answer: the QQ numbers from resources, the share URL from the domain.
        ResourceConfig defaults = ResourceConfigApi.getNewResourceConfig();
        assertEquals("40680615", defaults.getOnlineCustomerServiceQq());
        // The default share domain is the saved domain plus "/m/", which here is the
        // MockWebServer.
        assertEquals(server.url("/m/").toString(), defaults.getNewsShareDomain());

        AtomicInteger configCalls = new AtomicInteger();
        // A dispatcher replaces the response queue, so each path answers by rule on every call and
        // any other path gets 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/qiutx-support/domain/config")) {
                    return configCalls.getAndIncrement() == 0
                            ? new MockResponse().setBody("{\"code\":500,\"msg\":\"busy\"}")
                            : ok("{\"videoDomain\":\"https://v.cfg.example\",\"liveContractQq\":\"123\",\"isShowLiveAd\":true}");
                }
                if (request.getPath().equals("/qiutx-support/get/sign/public/key")) {
                    return ok("{\"appId\":\"app-key-1\",\"publicKey\":\"pk\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        ResourceConfigApi api = new ResourceConfigApi();
        api.getResourceConfig();
        api.getSignKey();
        assertEquals("app-key-1", SignKeyHelper.getInstance().getSignKeyAppId());
        assertEquals(1, configCalls.get());
        // After the failed fetch, the config still equals the default object read before any
        // request.
        assertEquals(defaults, ResourceConfigApi.getNewResourceConfig());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(599));
        assertEquals(1, configCalls.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The count is only required to reach 2, so the check does not depend on how many further
        // fetches the idle allows.
        assertTrue(configCalls.get() >= 2);

        // Kept in memory and in the settings, where the video referer is read from.
        CoreTestSupport.clearStatic(ResourceConfigApi.class, "RESOURCE_CONFIG");
        ResourceConfig config = ResourceConfigApi.getNewResourceConfig();
        assertEquals("123", config.getLiveContractQq());
        assertTrue(config.isShowLiveAd());
        // isShowMatch was absent from the answer yet reads true. newsShareDomain is null because
        // the answer had none, and the domain default is not applied to a fetched config.
        assertTrue(config.isShowMatch());
        assertNull(config.getNewsShareDomain());
        assertEquals("https://v.cfg.example", DomainCacheManager.getInstance().getVideoPlayUrl());
    }
}
