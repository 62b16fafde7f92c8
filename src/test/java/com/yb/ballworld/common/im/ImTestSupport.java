/*
 * startServer returns a running server that the caller must stop, and only after it has saved the
 * server's root URL as the domain will API calls reach it. envelope takes raw JSON, so a string
 * value must be quoted by the caller. await gives background replies up to five seconds to land on
 * the main looper.
 */
package com.yb.ballworld.common.im;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bfw.tydomain.provider.bean.DomainBean;
import com.yb.ballworld.common.api.DomainCacheManager;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Test helpers of the IM area: the app pointed at MockWebServer, waiting on the main looper. */
public final class ImTestSupport {
    private ImTestSupport() {
    }

    public static MockWebServer startServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        DomainCacheManager.getInstance().setNewDomain(new DomainBean(server.url("/").toString(), ""));
        return server;
    }

    public static MockResponse envelope(String dataJson) {
        // dataJson is pasted in unescaped, so a string must carry its own quotes, and "{}" gives
        // an empty data object.
        return new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":" + dataJson + "}");
    }

    /** Runs main-looper work (and lets background work finish) until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Five-second wall-clock deadline; each pass runs due main-looper tasks, checks, then
        // sleeps 10 ms so background threads can post.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        // A last check after the deadline, so a condition met during the final sleep still passes.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
