/*
 * Starts a Robolectric application whose domain points at a local MockWebServer before
 * BaseApplication.onCreate runs, then checks which startup requests reach that server. startServer
 * runs in @BeforeClass, so the static server field is live when SavedDomainApp.onCreate reads its
 * URL. The dispatcher answers every path with a code-200 envelope and gives data "1" only on the
 * current-time path. The test takes five requests, strips their query strings and compares the
 * sorted set of paths, so the order they arrive in does not matter.
 */
package com.yb.ballworld.common.baseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bfw.tydomain.provider.bean.DomainBean;
import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.common.api.DomainCacheManager;

import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplicationStartTest.SavedDomainApp.class)
public class BaseApplicationStartTest {
    /**
     * Static because the application's onCreate can only reach class state; startServer sets it
     * before any application is built.
     */
    static MockWebServer server;

    /** The app with its domain saved before it starts. */
    public static class SavedDomainApp extends BaseApplication {
        @Override
        public void onCreate() {
            AppContext.init(this);
            // The domain is saved before super.onCreate so that the requests BaseApplication makes
            // while starting go to the mock server.
            DomainCacheManager.getInstance().setNewDomain(new DomainBean(server.url("/").toString(), ""));
            super.onCreate();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the current-time path gets a non-empty data string; every other path gets
                // the same envelope with data as an empty string.
                String data = request.getPath().contains("/current/time") ? "1" : "";
                return new MockResponse().setBody("{\"code\":200,\"data\":\"" + data + "\"}");
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        CoreTestSupport.stop(server);
    }

    @Test
    public void startLoadsServerConfigAndMenuSwitchesFromTheSavedDomain() throws Exception {
        TreeSet<String> paths = new TreeSet<>();
        // Each take waits up to ten seconds; a null means fewer than five startup requests arrived
        // in time.
        for (int i = 0; i < 5; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(request);
            assertEquals("android", request.getHeader("client-type"));
            // The query is cut off and the TreeSet sorts and removes duplicates, so
            // "/qiutx-support/domain/config?x=1" counts as "/qiutx-support/domain/config"; a
            // repeated path would leave fewer than five entries and fail the comparison.
            paths.add(request.getPath().replaceAll("\\?.*", ""));
        }
        assertEquals("[/live-product/anonymous/v1/get/channel/info, /qiutx-support/current/time, /qiutx-support/domain/config, "
                + "/qiutx-support/get/sign/public/key, /qiutx-support/v2/support/menu/list]", paths.toString());
    }
}
